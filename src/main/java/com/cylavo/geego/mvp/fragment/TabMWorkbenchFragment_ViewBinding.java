/*
 * Puts nineteen views of a TabMWorkbenchFragment layout into the fragment's fields. Clicks on
 * three of them, lin_share_tips, lin_my_left_list and lin_issue_tips, go to the fragment's single
 * onViewClicked(View). The constructor needs every id present with the stated type. unbind nulls
 * all nineteen fields, removes the three listeners and can run only once.
 */
package com.cylavo.geego.mvp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.cylavo.geego.R;
import com.viewpagerindicator.InfiniteCircleStretchPageIndicator;
import com.wang.avi.AVLoadingIndicatorView;

public class TabMWorkbenchFragment_ViewBinding implements Unbinder {
  private TabMWorkbenchFragment target;

  /**
   * The three clickable views, kept so unbind can remove their listeners; each listener holds the
   * fragment.
   */
  private View linShareTipsView;
  private View linMyLeftListView;
  private View linIssueTipsView;

  /**
   * target is final because the three anonymous listeners capture it and call it until unbind
   * detaches them.
   */
  @UiThread
  public TabMWorkbenchFragment_ViewBinding(final TabMWorkbenchFragment target, View source) {
    this.target = target;

    View view;
    target.myHeand = Utils.findRequiredViewAsType(source, R.id.my_heand, "field 'myHeand'", ImageView.class);
    target.myHeandWrapper = Utils.findRequiredViewAsType(source, R.id.my_heand_wrapper, "field 'myHeandWrapper'", FrameLayout.class);
    target.txtMyName = Utils.findRequiredViewAsType(source, R.id.txt_my_name, "field 'txtMyName'", TextView.class);
    target.txtFocusUpdateCount = Utils.findRequiredViewAsType(source, R.id.txt_focus_update_count, "field 'txtFocusUpdateCount'", TextView.class);
    target.card_view_my = Utils.findRequiredViewAsType(source, R.id.card_view_my, "field 'card_view_my'", CardView.class);
    target.card_view_data = Utils.findRequiredViewAsType(source, R.id.card_view_data, "field 'card_view_data'", CardView.class);
    target.card_view_admin = Utils.findRequiredViewAsType(source, R.id.card_view_admin, "field 'card_view_admin'", CardView.class);
    target.card_view_setup = Utils.findRequiredViewAsType(source, R.id.card_view_setup, "field 'card_view_setup'", CardView.class);
    // A clickable view is looked up once as a plain View; that one result then feeds the field,
    // the kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.lin_share_tips, "field 'linShareTips' and method 'onViewClicked'");
    // Despite the lin prefix this view is cast to CardView, so the layout must use a CardView for
    // lin_share_tips; lin_issue_tips below follows the same rule.
    target.linShareTips = Utils.castView(view, R.id.lin_share_tips, "field 'linShareTips'", CardView.class);
    linShareTipsView = view;
    // The debouncing listener passes a click on only when no earlier debounced click is still
    // pending, filtering rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my_left_list, "field 'linMyLeftList' and method 'onViewClicked'");
    target.linMyLeftList = Utils.castView(view, R.id.lin_my_left_list, "field 'linMyLeftList'", LinearLayout.class);
    linMyLeftListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_issue_tips, "field 'linIssueTips' and method 'onViewClicked'");
    target.linIssueTips = Utils.castView(view, R.id.lin_issue_tips, "field 'linIssueTips'", CardView.class);
    linIssueTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner pager and its indicator must be the InfiniteViewPager and
    // InfiniteCircleStretchPageIndicator types, or castView throws IllegalStateException.
    target.viewPagerBanners = Utils.findRequiredViewAsType(source, R.id.view_pager_banners, "field 'viewPagerBanners'", InfiniteViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'", InfiniteCircleStretchPageIndicator.class);
    target.viewPagerWrapper = Utils.findRequiredViewAsType(source, R.id.view_pager_wrapper, "field 'viewPagerWrapper'", ConstraintLayout.class);
    target.grid_view_mine = Utils.findRequiredViewAsType(source, R.id.grid_view_mine, "field 'grid_view_mine'", GridView.class);
    target.grid_view_manage = Utils.findRequiredViewAsType(source, R.id.grid_view_manage, "field 'grid_view_manage'", GridView.class);
    target.grid_view_data = Utils.findRequiredViewAsType(source, R.id.grid_view_data, "field 'grid_view_data'", GridView.class);
    target.grid_view_setting = Utils.findRequiredViewAsType(source, R.id.grid_view_setting, "field 'grid_view_setting'", GridView.class);
    // The field is aviLoading but the id is avi; the lookup goes by id, so renaming the field does
    // not change which view is found.
    target.aviLoading = Utils.findRequiredViewAsType(source, R.id.avi, "field 'aviLoading'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabMWorkbenchFragment target = this.target;
    // target is cleared before any field, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myHeand = null;
    target.myHeandWrapper = null;
    target.txtMyName = null;
    target.txtFocusUpdateCount = null;
    target.card_view_my = null;
    target.card_view_data = null;
    target.card_view_admin = null;
    target.card_view_setup = null;
    target.linShareTips = null;
    target.linMyLeftList = null;
    target.linIssueTips = null;
    target.viewPagerBanners = null;
    target.viewPagerIndicator = null;
    target.viewPagerWrapper = null;
    target.grid_view_mine = null;
    target.grid_view_manage = null;
    target.grid_view_data = null;
    target.grid_view_setting = null;
    target.aviLoading = null;

    // Listeners come off before the references are nulled, so views that outlive this binding do
    // not keep the fragment reachable.
    linShareTipsView.setOnClickListener(null);
    linShareTipsView = null;
    linMyLeftListView.setOnClickListener(null);
    linMyLeftListView = null;
    linIssueTipsView.setOnClickListener(null);
    linIssueTipsView = null;
  }
}
