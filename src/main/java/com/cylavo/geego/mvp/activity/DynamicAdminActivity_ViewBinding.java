/*
 * Binds the views of DynamicAdminActivity's list screen: the data and empty-state containers, the
 * create row, the refresh layout, the recycler view and the loading indicator. Two views, the back
 * row and the floating add icon, send debounced clicks to onViewClicked. unbind nulls the seven
 * target fields and removes both listeners.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class DynamicAdminActivity_ViewBinding implements Unbinder {
  private DynamicAdminActivity target;

  private View linFinishView;
  private View ivFloatActionAddView;

  @UiThread
  public DynamicAdminActivity_ViewBinding(DynamicAdminActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicAdminActivity_ViewBinding(final DynamicAdminActivity target, View source) {
    this.target = target;

    View view;
    target.linData = Utils.findRequiredViewAsType(source, R.id.lin_data, "field 'linData'", LinearLayout.class);
    // The empty-state view is required too, so a layout without null_rl fails binding.
    target.nullRl = Utils.findRequiredViewAsType(source, R.id.null_rl, "field 'nullRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linCreateDynamic = Utils.findRequiredViewAsType(source, R.id.lin_create_dynamic, "field 'linCreateDynamic'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerDynamic = Utils.findRequiredViewAsType(source, R.id.recycler_dynamic, "field 'recyclerDynamic'", RecyclerView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    // The floating add icon has no field on the activity; only its click is bound. The reference
    // kept here is the only handle unbind has to detach it.
    view = Utils.findRequiredView(source, R.id.iv_float_action_add, "method 'onViewClicked'");
    ivFloatActionAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicAdminActivity target = this.target;
    // Throws on a second call, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linData = null;
    target.nullRl = null;
    target.linFinish = null;
    target.linCreateDynamic = null;
    target.refreshLayout = null;
    target.recyclerDynamic = null;
    target.avi = null;

    linFinishView.setOnClickListener(null);
    linFinishView = null;
    // Both listeners hold the activity, so they are removed as well as the fields being nulled.
    ivFloatActionAddView.setOnClickListener(null);
    ivFloatActionAddView = null;
  }
}
