/*
 * Binds VipSetActivity's annotated fields to views found in its layout and routes clicks on the
 * finish area and the complete button to onViewClicked. The constructor looks up each view by id,
 * casts it and assigns it, and keeps the two clickable views so their listeners can be removed
 * later. unbind clears the fields and listeners and can run only once.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.wang.avi.AVLoadingIndicatorView;

public class VipSetActivity_ViewBinding implements Unbinder {
  private VipSetActivity target;

  private View linFinishView;
  private View btnSetCompleteView;

  @UiThread
  public VipSetActivity_ViewBinding(VipSetActivity target) {
    // With this constructor, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipSetActivity_ViewBinding(final VipSetActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    // The view is kept so unbind can detach its listener.
    linFinishView = view;
    // Both listeners call the same onViewClicked, which tells the two views apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtAm = Utils.findRequiredViewAsType(source, R.id.txt_am, "field 'txtAm'", TextView.class);
    target.edVipAcmout = Utils.findRequiredViewAsType(source, R.id.ed_vip_acmout, "field 'edVipAcmout'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_set_complete, "field 'btnSetComplete' and method 'onViewClicked'");
    target.btnSetComplete = Utils.castView(view, R.id.btn_set_complete, "field 'btnSetComplete'", Button.class);
    btnSetCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.txtTimeType = Utils.findRequiredViewAsType(source, R.id.txt_timeType, "field 'txtTimeType'", TextView.class);
    target.txtVipTips = Utils.findRequiredViewAsType(source, R.id.txt_vip_tips, "field 'txtVipTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipSetActivity target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linFinish = null;
    target.txtAm = null;
    target.edVipAcmout = null;
    target.btnSetComplete = null;
    target.avi = null;
    target.txtTimeType = null;
    target.txtVipTips = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    linFinishView.setOnClickListener(null);
    linFinishView = null;
    btnSetCompleteView.setOnClickListener(null);
    btnSetCompleteView = null;
  }
}
