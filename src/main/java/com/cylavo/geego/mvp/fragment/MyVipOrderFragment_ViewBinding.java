/*
 * Wires the fragment's view fields to views looked up by id in the inflated layout, and clears
 * them again. The constructor fills five fields with Utils.findRequiredViewAsType, which fails
 * when a view is missing or has the wrong type. unbind nulls the same five fields and drops the
 * target, so calling it a second time throws IllegalStateException.
 */
package com.cylavo.geego.mvp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class MyVipOrderFragment_ViewBinding implements Unbinder {
  /**
   * Held only from construction until unbind. Null afterwards, which is how unbind tells that the
   * bindings were already cleared.
   */
  private MyVipOrderFragment target;

  @UiThread
  public MyVipOrderFragment_ViewBinding(MyVipOrderFragment target, View source) {
    this.target = target;

    target.vipData = Utils.findRequiredViewAsType(source, R.id.vip_data, "field 'vipData'", LinearLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.recyclerMyVip = Utils.findRequiredViewAsType(source, R.id.recycler_my_vip, "field 'recyclerMyVip'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.null_rl = Utils.findRequiredViewAsType(source, R.id.null_rl, "field 'null_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVipOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipData = null;
    target.avi = null;
    target.recyclerMyVip = null;
    target.refreshlayout = null;
    target.null_rl = null;
  }
}
