/*
 * Connects MyWalletActivity's annotated fields to views in its layout and routes clicks on
 * lin_finish to onViewClicked. ButterKnife.bind(this) in the activity's initData creates it, and
 * unbind clears those fields and the click listener exactly once.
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

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View linFinishView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout lacking
    // one of these views fails at bind time rather than later.
    target.imgIsG = Utils.findRequiredViewAsType(source, R.id.img_is_g, "field 'imgIsG'", ImageView.class);
    View view;
    // The description names both the field and the click method for the error raised if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    // Kept so unbind can detach the click listener.
    linFinishView = view;
    // The debouncing listener ignores clicks arriving in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.txtStarName = Utils.findRequiredViewAsType(source, R.id.txt_StarName, "field 'txtStarName'", TextView.class);
    target.linStar = Utils.findRequiredViewAsType(source, R.id.lin_star, "field 'linStar'", LinearLayout.class);
    target.txtSensationIntegral = Utils.findRequiredViewAsType(source, R.id.txt_sensation_integral, "field 'txtSensationIntegral'", TextView.class);
    target.linNull = Utils.findRequiredViewAsType(source, R.id.lin_null, "field 'linNull'", LinearLayout.class);
    target.recryclerWallet = Utils.findRequiredViewAsType(source, R.id.recrycler_wallet, "field 'recryclerWallet'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.linData = Utils.findRequiredViewAsType(source, R.id.lin_data, "field 'linData'", LinearLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind throws IllegalStateException because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIsG = null;
    target.linFinish = null;
    target.txtStarName = null;
    target.linStar = null;
    target.txtSensationIntegral = null;
    target.linNull = null;
    target.recryclerWallet = null;
    target.refreshLayout = null;
    target.linData = null;
    target.avi = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    linFinishView.setOnClickListener(null);
    linFinishView = null;
  }
}
