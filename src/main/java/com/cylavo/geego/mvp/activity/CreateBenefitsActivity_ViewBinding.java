/*
 * Connects CreateBenefitsActivity's view fields to the views of its layout and wires five of them
 * to the activity's onViewClicked. The constructor looks up each id under a root view, checks its
 * type and stores it on the target; clickable views are also kept here. unbind later nulls every
 * target field and detaches those five listeners. The constructor needs the activity's content
 * view to be set already, and unbind may run only once.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.suke.widget.SwitchButton;
import com.wang.avi.AVLoadingIndicatorView;

public class CreateBenefitsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private CreateBenefitsActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View linFinishView;
  private View txtOnlineItemsView;
  private View txtRealView;
  private View imgBenefitsPicView;
  private View btnPreservationView;

  @UiThread
  public CreateBenefitsActivity_ViewBinding(CreateBenefitsActivity target) {
    // Binds against the window's decor view, so each id is searched in the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateBenefitsActivity_ViewBinding(final CreateBenefitsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    // castView throws if the view is not a LinearLayout, so a type change in the layout must be
    // mirrored in the field's type.
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread runs its next posted task, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view lands in the same handler, which must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views use findRequiredViewAsType, which does the lookup and the type check in
    // one call.
    target.imgIsG = Utils.findRequiredViewAsType(source, R.id.img_is_g, "field 'imgIsG'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_online_items, "field 'txtOnlineItems' and method 'onViewClicked'");
    target.txtOnlineItems = Utils.castView(view, R.id.txt_online_items, "field 'txtOnlineItems'", TextView.class);
    txtOnlineItemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_real, "field 'txtReal' and method 'onViewClicked'");
    target.txtReal = Utils.castView(view, R.id.txt_real, "field 'txtReal'", TextView.class);
    txtRealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vBgOnlineOrReal = Utils.findRequiredViewAsType(source, R.id.v_bg_online_or_real, "field 'vBgOnlineOrReal'", View.class);
    target.edBenefitsName = Utils.findRequiredViewAsType(source, R.id.ed_benefits_name, "field 'edBenefitsName'", EditText.class);
    target.edBenefitsNum = Utils.findRequiredViewAsType(source, R.id.ed_benefits_num, "field 'edBenefitsNum'", EditText.class);
    target.edPerMaxNum = Utils.findRequiredViewAsType(source, R.id.ed_per_max_num, "field 'edPerMaxNum'", EditText.class);
    target.edOriginalPrice = Utils.findRequiredViewAsType(source, R.id.ed_original_price, "field 'edOriginalPrice'", EditText.class);
    target.edCurrentPrice = Utils.findRequiredViewAsType(source, R.id.ed_current_price, "field 'edCurrentPrice'", EditText.class);
    target.txtTokenPrice = Utils.findRequiredViewAsType(source, R.id.txt_token_price, "field 'txtTokenPrice'", TextView.class);
    target.txtTokenSymbol = Utils.findRequiredViewAsType(source, R.id.txt_token_symbol, "field 'txtTokenSymbol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_benefits_pic, "field 'imgBenefitsPic' and method 'onViewClicked'");
    target.imgBenefitsPic = Utils.castView(view, R.id.img_benefits_pic, "field 'imgBenefitsPic'", ImageView.class);
    imgBenefitsPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editBenefitsContent = Utils.findRequiredViewAsType(source, R.id.edit_benefits_content, "field 'editBenefitsContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_preservation, "field 'btnPreservation' and method 'onViewClicked'");
    target.btnPreservation = Utils.castView(view, R.id.btn_preservation, "field 'btnPreservation'", TextView.class);
    btnPreservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtMaxLeath = Utils.findRequiredViewAsType(source, R.id.txt_max_leath, "field 'txtMaxLeath'", TextView.class);
    target.linBg = Utils.findRequiredViewAsType(source, R.id.lin_bg, "field 'linBg'", LinearLayout.class);
    target.layoutVipLimit = Utils.findRequiredViewAsType(source, R.id.layout_vip_limit, "field 'layoutVipLimit'", LinearLayout.class);
    target.sbVipExclusive = Utils.findRequiredViewAsType(source, R.id.sb_vip_exclusive, "field 'sbVipExclusive'", SwitchButton.class);
    // Last lookup. A missing id anywhere above throws before this point, leaving the target only
    // partly bound.
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateBenefitsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding drops its reference to the activity.
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on. Activity
    // code that runs after unbind must not touch these fields.
    target.linFinish = null;
    target.imgIsG = null;
    target.txtOnlineItems = null;
    target.txtReal = null;
    target.vBgOnlineOrReal = null;
    target.edBenefitsName = null;
    target.edBenefitsNum = null;
    target.edPerMaxNum = null;
    target.edOriginalPrice = null;
    target.edCurrentPrice = null;
    target.txtTokenPrice = null;
    target.txtTokenSymbol = null;
    target.imgBenefitsPic = null;
    target.editBenefitsContent = null;
    target.btnPreservation = null;
    target.txtMaxLeath = null;
    target.linBg = null;
    target.layoutVipLimit = null;
    target.sbVipExclusive = null;
    target.avi = null;

    // Each anonymous listener holds the activity, so removing the listeners breaks that link from
    // the views back to the target.
    linFinishView.setOnClickListener(null);
    linFinishView = null;
    txtOnlineItemsView.setOnClickListener(null);
    txtOnlineItemsView = null;
    txtRealView.setOnClickListener(null);
    txtRealView = null;
    imgBenefitsPicView.setOnClickListener(null);
    imgBenefitsPicView = null;
    btnPreservationView.setOnClickListener(null);
    btnPreservationView = null;
  }
}
