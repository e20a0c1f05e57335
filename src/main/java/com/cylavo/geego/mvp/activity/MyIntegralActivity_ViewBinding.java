/*
 * Connects MyIntegralActivity's fields to the views in its layout and detaches them again. The
 * constructor looks up every view by id and checks its type, failing immediately if one is missing
 * or of the wrong class. Only the back area gets a debounced click listener, which forwards to
 * onViewClicked. unbind nulls the fields and removes that listener, and it may run only once.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.cylavo.geego.customview.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses that to reject a second call.
   */
  private MyIntegralActivity target;

  /**
   * Kept only so unbind can detach the back area's listener.
   */
  private View linFinishClick;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // Binding to the decor view requires the content layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    target.imgIsG = Utils.findRequiredViewAsType(source, R.id.img_is_g, "field 'imgIsG'", ImageView.class);
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutIntegralSummary = Utils.findRequiredViewAsType(source, R.id.layout_integral_summary, "field 'layoutIntegralSummary'", RelativeLayout.class);
    target.imgSensationHeand = Utils.findRequiredViewAsType(source, R.id.img_sensation_heand, "field 'imgSensationHeand'", RoundImageView.class);
    target.txtIntegralBalance = Utils.findRequiredViewAsType(source, R.id.txt_integral_balance, "field 'txtIntegralBalance'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
    target.recryclerIntegral = Utils.findRequiredViewAsType(source, R.id.recrycler_integral, "field 'recryclerIntegral'", RecyclerView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.linNull = Utils.findRequiredViewAsType(source, R.id.lin_null, "field 'linNull'", LinearLayout.class);
    target.linData = Utils.findRequiredViewAsType(source, R.id.lin_data, "field 'linData'", LinearLayout.class);
    // The activity configures refreshLayout in initData, so it must be bound before initData runs.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralActivity target = this.target;
    // Calling unbind again throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIsG = null;
    target.tvNavTitle = null;
    target.linFinish = null;
    target.layoutIntegralSummary = null;
    target.imgSensationHeand = null;
    target.txtIntegralBalance = null;
    target.tvSymbol = null;
    target.recryclerIntegral = null;
    target.avi = null;
    target.linNull = null;
    target.linData = null;
    target.refreshLayout = null;

    // Detaching the listener removes the view's reference to the activity through the anonymous
    // listener.
    linFinishClick.setOnClickListener(null);
    linFinishClick = null;
  }
}
