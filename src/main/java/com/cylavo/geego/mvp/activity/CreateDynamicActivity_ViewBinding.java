/*
 * Connects a CreateDynamicActivity to the views in its layout and routes their clicks back to it,
 * using ButterKnife's Unbinder contract. The constructor looks up each view by resource id, stores
 * it in the activity's matching field, and attaches a debounced click listener to eight of them.
 * All eight listeners call the same onViewClicked method, so the activity must tell the views
 * apart itself. The unbind method later clears every field and listener, and it may be called only
 * once.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.EditText;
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
import com.wang.avi.AVLoadingIndicatorView;

public class CreateDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind runs. A null value here is how unbind detects a
   * second call.
   */
  private CreateDynamicActivity target;

  /**
   * These eight fields each hold the same view as one of the activity's clickable fields. They are
   * kept here because unbind nulls the activity's fields before it detaches the listeners.
   */
  private View linFinishClickTarget;

  private View linNowClickTarget;

  private View linTimingClickTarget;

  private View linNowDateClickTarget;

  private View btnPreservationClickTarget;

  private View imgPublicClickTarget;

  private View imgHoldIntegralClickTarget;

  private View imgIntegralPayClickTarget;

  @UiThread
  public CreateDynamicActivity_ViewBinding(CreateDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateDynamicActivity_ViewBinding(final CreateDynamicActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found once and then cast, so the same View object becomes both the
    // activity field and the listener owner.
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishClickTarget = view;
    // The debouncing listener drops rapid repeat taps. The handler passes the tapped view along,
    // and onViewClicked has to branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that have no click handler are found and cast in one step. No reference to them is
    // kept in this class.
    target.editBenefitsContent = Utils.findRequiredViewAsType(source, R.id.edit_benefits_content, "field 'editBenefitsContent'", EditText.class);
    target.recyclerTaskPhotos = Utils.findRequiredViewAsType(source, R.id.recycler_task_photos, "field 'recyclerTaskPhotos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_now, "field 'linNow' and method 'onViewClicked'");
    target.linNow = Utils.castView(view, R.id.lin_now, "field 'linNow'", LinearLayout.class);
    linNowClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_timing, "field 'linTiming' and method 'onViewClicked'");
    target.linTiming = Utils.castView(view, R.id.lin_timing, "field 'linTiming'", LinearLayout.class);
    linTimingClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // txtNowDate is only a field, while the enclosing linNowDate below receives the clicks.
    target.txtNowDate = Utils.findRequiredViewAsType(source, R.id.txt_now_date, "field 'txtNowDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_now_date, "field 'linNowDate' and method 'onViewClicked'");
    target.linNowDate = Utils.castView(view, R.id.lin_now_date, "field 'linNowDate'", LinearLayout.class);
    linNowDateClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_preservation, "field 'btnPreservation' and method 'onViewClicked'");
    target.btnPreservation = Utils.castView(view, R.id.btn_preservation, "field 'btnPreservation'", TextView.class);
    btnPreservationClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A loading indicator view. It must match AVLoadingIndicatorView exactly, or at least be a
    // subclass, for the cast to succeed.
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.imgNow = Utils.findRequiredViewAsType(source, R.id.img_now, "field 'imgNow'", ImageView.class);
    target.imgTiming = Utils.findRequiredViewAsType(source, R.id.img_timing, "field 'imgTiming'", ImageView.class);
    target.txtMaxLeath = Utils.findRequiredViewAsType(source, R.id.txt_max_leath, "field 'txtMaxLeath'", TextView.class);
    target.edSetHoldNum = Utils.findRequiredViewAsType(source, R.id.ed_set_hold_num, "field 'edSetHoldNum'", EditText.class);
    target.relHoldNum = Utils.findRequiredViewAsType(source, R.id.rel_hold_num, "field 'relHoldNum'", RelativeLayout.class);
    target.edSetIntegralNum = Utils.findRequiredViewAsType(source, R.id.ed_set_integral_num, "field 'edSetIntegralNum'", EditText.class);
    target.relIntegralPay = Utils.findRequiredViewAsType(source, R.id.rel_integral_pay, "field 'relIntegralPay'", RelativeLayout.class);
    // Each of the three image toggles below gets its own listener but shares onViewClicked with
    // the rows above.
    view = Utils.findRequiredView(source, R.id.img_public, "field 'imgPublic' and method 'onViewClicked'");
    target.imgPublic = Utils.castView(view, R.id.img_public, "field 'imgPublic'", ImageView.class);
    imgPublicClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hold_integral, "field 'imgHoldIntegral' and method 'onViewClicked'");
    target.imgHoldIntegral = Utils.castView(view, R.id.img_hold_integral, "field 'imgHoldIntegral'", ImageView.class);
    imgHoldIntegralClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_integral_pay, "field 'imgIntegralPay' and method 'onViewClicked'");
    target.imgIntegralPay = Utils.castView(view, R.id.img_integral_pay, "field 'imgIntegralPay'", ImageView.class);
    imgIntegralPayClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateDynamicActivity target = this.target;
    // A second unbind call fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a call that re-enters finds it null and stops.
    this.target = null;

    // Nulling the activity's view fields lets the views be released independently of the activity.
    target.linFinish = null;
    target.editBenefitsContent = null;
    target.recyclerTaskPhotos = null;
    target.linNow = null;
    target.linTiming = null;
    target.txtNowDate = null;
    target.linNowDate = null;
    target.btnPreservation = null;
    target.avi = null;
    target.imgNow = null;
    target.imgTiming = null;
    target.txtMaxLeath = null;
    target.edSetHoldNum = null;
    target.relHoldNum = null;
    target.edSetIntegralNum = null;
    target.relIntegralPay = null;
    target.imgPublic = null;
    target.imgHoldIntegral = null;
    target.imgIntegralPay = null;

    // Each anonymous listener holds a reference to the activity. Detaching it breaks the link from
    // a view back to the activity. These fields cannot be null here, because the constructor
    // either sets all eight or throws before an instance exists.
    linFinishClickTarget.setOnClickListener(null);
    linFinishClickTarget = null;
    linNowClickTarget.setOnClickListener(null);
    linNowClickTarget = null;
    linTimingClickTarget.setOnClickListener(null);
    linTimingClickTarget = null;
    linNowDateClickTarget.setOnClickListener(null);
    linNowDateClickTarget = null;
    btnPreservationClickTarget.setOnClickListener(null);
    btnPreservationClickTarget = null;
    imgPublicClickTarget.setOnClickListener(null);
    imgPublicClickTarget = null;
    imgHoldIntegralClickTarget.setOnClickListener(null);
    imgHoldIntegralClickTarget = null;
    imgIntegralPayClickTarget.setOnClickListener(null);
    imgIntegralPayClickTarget = null;
  }
}
