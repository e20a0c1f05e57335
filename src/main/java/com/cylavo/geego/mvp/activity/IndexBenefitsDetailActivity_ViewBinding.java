/*
 * Binds the views of an IndexBenefitsDetailActivity layout to the activity's fields and sends
 * clicks on four of those views to its onViewClicked(View). unbind later undoes all of this. The
 * constructor finds each view by id under a root view and casts it to the field's type. For each
 * clickable view it also keeps that view in a field of its own, so unbind can remove the listener
 * later. unbind must be called once, after construction; a second call throws.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.cylavo.geego.customview.SquareFrameLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class IndexBenefitsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private IndexBenefitsDetailActivity target;

  /**
   * This field and the next three hold the clickable views so unbind can clear their listeners.
   * The share layout is bound only for its click, so layoutNavShareView is the only reference to
   * it here.
   */
  private View linFinishView;

  private View txtDoTaskView;

  private View txtExchangeBenefitsView;

  private View layoutNavShareView;

  /**
   * Uses the decor view of the activity's window as the search root, so every id is looked up
   * across the whole window; the window's content must already be set.
   */
  @UiThread
  public IndexBenefitsDetailActivity_ViewBinding(IndexBenefitsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a description naming the field or method, and Butter Knife puts it in the
   * error it throws when the id is missing or the view has the wrong type.
   */
  @UiThread
  public IndexBenefitsDetailActivity_ViewBinding(final IndexBenefitsDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view. The view is first found untyped so the same instance can be
    // cast into the target field and also kept for unbind.
    View view;
    target.imgIsG = Utils.findRequiredViewAsType(source, R.id.img_is_g, "field 'imgIsG'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    // Rapid repeat clicks are dropped by the debouncing listener. The clicked view is passed on,
    // so a single onViewClicked handles all four sources and can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtSurplusNum = Utils.findRequiredViewAsType(source, R.id.txt_surplus_num, "field 'txtSurplusNum'", TextView.class);
    target.txtLimitNum = Utils.findRequiredViewAsType(source, R.id.txt_limit_num, "field 'txtLimitNum'", TextView.class);
    target.txtBenefitsDetail = Utils.findRequiredViewAsType(source, R.id.txt_benefits_detail, "field 'txtBenefitsDetail'", TextView.class);
    target.layoutBenefitsCover = Utils.findRequiredViewAsType(source, R.id.layout_benefits_cover, "field 'layoutBenefitsCover'", SquareFrameLayout.class);
    target.imgBenefits = Utils.findRequiredViewAsType(source, R.id.img_benefits, "field 'imgBenefits'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_do_task, "field 'txtDoTask' and method 'onViewClicked'");
    target.txtDoTask = Utils.castView(view, R.id.txt_do_task, "field 'txtDoTask'", TextView.class);
    txtDoTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_exchange_benefits, "field 'txtExchangeBenefits' and method 'onViewClicked'");
    target.txtExchangeBenefits = Utils.castView(view, R.id.txt_exchange_benefits, "field 'txtExchangeBenefits'", TextView.class);
    txtExchangeBenefitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txt_benefits_title = Utils.findRequiredViewAsType(source, R.id.txt_benefits_title, "field 'txt_benefits_title'", TextView.class);
    target.txtOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txt_original_price, "field 'txtOriginalPrice'", TextView.class);
    target.layoutSymbolPrice = Utils.findRequiredViewAsType(source, R.id.layout_symbol_price, "field 'layoutSymbolPrice'", LinearLayout.class);
    target.txtSymbolPrice = Utils.findRequiredViewAsType(source, R.id.txt_symbol_price, "field 'txtSymbolPrice'", TextView.class);
    target.txtSymbolName = Utils.findRequiredViewAsType(source, R.id.txt_symbol_name, "field 'txtSymbolName'", TextView.class);
    target.layoutCnyPrice = Utils.findRequiredViewAsType(source, R.id.layout_cny_price, "field 'layoutCnyPrice'", LinearLayout.class);
    target.txtCnyPrice = Utils.findRequiredViewAsType(source, R.id.txt_cny_price, "field 'txtCnyPrice'", TextView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    // The share layout is found with no cast and no field assignment because only its click is
    // bound.
    view = Utils.findRequiredView(source, R.id.layout_nav_share, "method 'onViewClicked'");
    layoutNavShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target and then nulling the field before clearing means a second unbind hits the
    // null check and throws.
    IndexBenefitsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer holds these views
    // after unbinding.
    target.imgIsG = null;
    target.linFinish = null;
    target.txtSurplusNum = null;
    target.txtLimitNum = null;
    target.txtBenefitsDetail = null;
    target.layoutBenefitsCover = null;
    target.imgBenefits = null;
    target.txtDoTask = null;
    target.txtExchangeBenefits = null;
    target.txt_benefits_title = null;
    target.txtOriginalPrice = null;
    target.layoutSymbolPrice = null;
    target.txtSymbolPrice = null;
    target.txtSymbolName = null;
    target.layoutCnyPrice = null;
    target.txtCnyPrice = null;
    target.avi = null;

    // The anonymous listeners capture target, so removing them from the views drops that reference
    // too.
    linFinishView.setOnClickListener(null);
    linFinishView = null;
    txtDoTaskView.setOnClickListener(null);
    txtDoTaskView = null;
    txtExchangeBenefitsView.setOnClickListener(null);
    txtExchangeBenefitsView = null;
    layoutNavShareView.setOnClickListener(null);
    layoutNavShareView = null;
  }
}
