/*
 * Binds IntegralDetailActivity's eight view fields from a root view and sends clicks on the back
 * row to its no-argument onViewClicked. unbind clears those fields and that listener; it works
 * once and throws on a second call.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  private IntegralDetailActivity target;

  /**
   * The back row is the only view with a listener, so it is the only view kept here for unbind to
   * detach.
   */
  private View linFinishView;

  /**
   * Searches the whole window through the activity's decor view; the content must already be set.
   */
  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailActivity_ViewBinding(final IntegralDetailActivity target, View source) {
    this.target = target;

    View view;
    target.imgIsG = Utils.findRequiredViewAsType(source, R.id.img_is_g, "field 'imgIsG'", ImageView.class);
    // Using findRequiredView followed by castView gives one reference that serves both the field
    // and linFinishView.
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is ignored because the target handler takes no argument.
        target.onViewClicked();
      }
    });
    target.txtIntegralNul = Utils.findRequiredViewAsType(source, R.id.txt_integral_nul, "field 'txtIntegralNul'", TextView.class);
    target.txtIntegralSurplus = Utils.findRequiredViewAsType(source, R.id.txt_integral_surplus, "field 'txtIntegralSurplus'", TextView.class);
    target.txtIntegralIssued = Utils.findRequiredViewAsType(source, R.id.txt_integral_issued, "field 'txtIntegralIssued'", TextView.class);
    target.recyclerIntegralRecord = Utils.findRequiredViewAsType(source, R.id.recycler_integral_record, "field 'recyclerIntegralRecord'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any second unbind throw.
    this.target = null;

    target.imgIsG = null;
    target.linFinish = null;
    target.txtIntegralNul = null;
    target.txtIntegralSurplus = null;
    target.txtIntegralIssued = null;
    target.recyclerIntegralRecord = null;
    target.refreshLayout = null;
    target.avi = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    linFinishView.setOnClickListener(null);
    linFinishView = null;
  }
}
