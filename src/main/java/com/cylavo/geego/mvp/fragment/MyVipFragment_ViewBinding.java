/*
 * Binds MyVipFragment's views from its inflated layout and routes clicks on the VIP introduction
 * text to onViewClicked; unbind reverses all of it. Each required lookup throws if its id is
 * missing from the layout, which names the field in the error.
 */
package com.cylavo.geego.mvp.fragment;

import android.view.View;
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

public class MyVipFragment_ViewBinding implements Unbinder {
  private MyVipFragment target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View txtVipIntroduceView;

  @UiThread
  public MyVipFragment_ViewBinding(final MyVipFragment target, View source) {
    this.target = target;

    View view;
    target.vipData = Utils.findRequiredViewAsType(source, R.id.vip_data, "field 'vipData'", LinearLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.recyclerMyVip = Utils.findRequiredViewAsType(source, R.id.recycler_my_vip, "field 'recyclerMyVip'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_vip_introduce, "field 'txtVipIntroduce' and method 'onViewClicked'");
    target.txtVipIntroduce = Utils.castView(view, R.id.txt_vip_introduce, "field 'txtVipIntroduce'", TextView.class);
    txtVipIntroduceView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVipFragment target = this.target;
    // Calling unbind a second time throws. The target is nulled first, then every bound field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipData = null;
    target.avi = null;
    target.recyclerMyVip = null;
    target.refreshlayout = null;
    target.txtVipIntroduce = null;
    target.linNoData = null;

    txtVipIntroduceView.setOnClickListener(null);
    txtVipIntroduceView = null;
  }
}
