/*
 * Connects a TabMGhomeFragment to the views of an inflated layout, and later releases them. The
 * constructor finds each required view under source by id, casts it where a fragment field exists,
 * and stores it. Eight views get a debouncing click listener that forwards to the fragment's
 * onViewClicked. Two of those eight, the create-equity and create-task floating actions, have no
 * fragment field and exist only as click targets. All eight clickable views are kept here so that
 * unbind, called once, can remove their listeners after clearing every fragment field.
 */
package com.cylavo.geego.mvp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylavo.geego.R;
import com.cylavo.geego.customview.CollapsingFitsLayout;
import com.cylavo.geego.customview.NetworkCircleImageView;
import com.cylavo.geego.utils.StatusBarHeightView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.viewpagerindicator.InfiniteCircleStretchPageIndicator;
import com.wang.avi.AVLoadingIndicatorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Ties the fragment to these bindings: target stays non-null from construction until the single
 * permitted unbind call.
 */
public class TabMGhomeFragment_ViewBinding implements Unbinder {
  private TabMGhomeFragment target;

  /**
   * Untyped handles to each view that received a listener. unbind needs them because the fragment
   * fields are cleared first, and two of these views never had a fragment field at all.
   */
  private View ivFloatActionAddView;
  private View linMyLeftListView;
  private View linYaoqingView;
  private View imgSensationHeandView;
  private View txtSensationNameView;
  private View btnOpenVipView;
  private View ivFloatActionCreateEquityView;
  private View ivFloatActionCreateTaskView;

  /**
   * Runs on the main thread against a root that must contain every listed id. A missing id, or a
   * view of another type, stops binding with an IllegalStateException whose message carries the
   * quoted description, such as field 'loading' for R.id.avi.
   */
  @UiThread
  public TabMGhomeFragment_ViewBinding(final TabMGhomeFragment target, View source) {
    this.target = target;

    View view;
    target.loading = Utils.findRequiredViewAsType(source, R.id.avi, "field 'loading'", AVLoadingIndicatorView.class);
    // For clickable views the plain View is found first and then cast. This lets the one object be
    // stored typed in the fragment and kept untyped here for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_float_action_add, "field 'ivFloatActionAdd' and method 'onViewClicked'");
    target.ivFloatActionAdd = Utils.castView(view, R.id.iv_float_action_add, "field 'ivFloatActionAdd'", ImageView.class);
    ivFloatActionAddView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. The anonymous
    // class captures target, which keeps the fragment reachable from the view until the listener
    // is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutFloatActionAddPop = Utils.findRequiredViewAsType(source, R.id.layout_float_action_add_pop, "field 'layoutFloatActionAddPop'", RelativeLayout.class);
    target.imgG = Utils.findRequiredViewAsType(source, R.id.img_g, "field 'imgG'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.myHeandWrapper = Utils.findRequiredViewAsType(source, R.id.my_heand_wrapper, "field 'myHeandWrapper'", FrameLayout.class);
    target.myHeand = Utils.findRequiredViewAsType(source, R.id.my_heand, "field 'myHeand'", ImageView.class);
    target.txtMyName = Utils.findRequiredViewAsType(source, R.id.txt_my_name, "field 'txtMyName'", TextView.class);
    target.txtFocusUpdateCount = Utils.findRequiredViewAsType(source, R.id.txt_focus_update_count, "field 'txtFocusUpdateCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_my_left_list, "field 'linMyLeftList' and method 'onViewClicked'");
    target.linMyLeftList = Utils.castView(view, R.id.lin_my_left_list, "field 'linMyLeftList'", LinearLayout.class);
    linMyLeftListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yaoqing, "field 'linYaoqing' and method 'onViewClicked'");
    target.linYaoqing = Utils.castView(view, R.id.lin_yaoqing, "field 'linYaoqing'", LinearLayout.class);
    linYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBannersWrapper = Utils.findRequiredViewAsType(source, R.id.layout_banners_wrapper, "field 'layoutBannersWrapper'", ConstraintLayout.class);
    target.viewPagerBanners = Utils.findRequiredViewAsType(source, R.id.view_pager_banners, "field 'viewPagerBanners'", InfiniteViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'", InfiniteCircleStretchPageIndicator.class);
    // The circular image and the name text below are both clickable, and both forward to the same
    // handler as every other listener here.
    view = Utils.findRequiredView(source, R.id.img_sensation_heand, "field 'imgSensationHeand' and method 'onViewClicked'");
    target.imgSensationHeand = Utils.castView(view, R.id.img_sensation_heand, "field 'imgSensationHeand'", NetworkCircleImageView.class);
    imgSensationHeandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sensation_name, "field 'txtSensationName' and method 'onViewClicked'");
    target.txtSensationName = Utils.castView(view, R.id.txt_sensation_name, "field 'txtSensationName'", TextView.class);
    txtSensationNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTaskAmount = Utils.findRequiredViewAsType(source, R.id.txt_task_amount, "field 'txtTaskAmount'", TextView.class);
    target.txtTaskIntegral = Utils.findRequiredViewAsType(source, R.id.txt_task_integral, "field 'txtTaskIntegral'", TextView.class);
    target.txtHolder = Utils.findRequiredViewAsType(source, R.id.txt_holder, "field 'txtHolder'", TextView.class);
    target.collaplayout = Utils.findRequiredViewAsType(source, R.id.collaplayout, "field 'collaplayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // The field is written under its underscored name, so the assignment depends on the fragment
    // field being spelled exactly txt_bar. Renaming one side alone stops this line compiling.
    target.txt_bar = Utils.findRequiredViewAsType(source, R.id.txt_bar, "field 'txt_bar'", StatusBarHeightView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_vip, "field 'btnOpenVip' and method 'onViewClicked'");
    target.btnOpenVip = Utils.castView(view, R.id.btn_open_vip, "field 'btnOpenVip'", TextView.class);
    btnOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutFragmentWrapper = Utils.findRequiredViewAsType(source, R.id.layout_fragment_wrapper, "field 'layoutFragmentWrapper'", CollapsingFitsLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewpager'", ViewPager.class);
    // Bound for its click only. The description lists just the method, no fragment field is
    // assigned, and afterwards the view is reachable only through ivFloatActionCreateEquityView.
    view = Utils.findRequiredView(source, R.id.iv_float_action_create_equity, "method 'onViewClicked'");
    ivFloatActionCreateEquityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only binding as above. All eight listeners call the one onViewClicked, so the
    // fragment has to tell the clicked views apart from the View it receives.
    view = Utils.findRequiredView(source, R.id.iv_float_action_create_task, "method 'onViewClicked'");
    ivFloatActionCreateTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabMGhomeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clears all 26 fragment fields set in the constructor, so the fragment keeps no views from
    // the discarded layout. Code that touches them afterwards gets null.
    target.loading = null;
    target.ivFloatActionAdd = null;
    target.layoutFloatActionAddPop = null;
    target.imgG = null;
    target.refreshLayout = null;
    target.myHeandWrapper = null;
    target.myHeand = null;
    target.txtMyName = null;
    target.txtFocusUpdateCount = null;
    target.linMyLeftList = null;
    target.linYaoqing = null;
    target.layoutBannersWrapper = null;
    target.viewPagerBanners = null;
    target.viewPagerIndicator = null;
    target.imgSensationHeand = null;
    target.txtSensationName = null;
    target.txtTaskAmount = null;
    target.txtTaskIntegral = null;
    target.txtHolder = null;
    target.collaplayout = null;
    target.appBarLayout = null;
    target.txt_bar = null;
    target.btnOpenVip = null;
    target.layoutFragmentWrapper = null;
    target.magicIndicator = null;
    target.homeViewpager = null;

    // Listener removal uses the fields saved here, because the fragment fields are null by now and
    // the two create actions never had one. Skipping this would leave each view holding a listener
    // that still references the fragment.
    ivFloatActionAddView.setOnClickListener(null);
    ivFloatActionAddView = null;
    linMyLeftListView.setOnClickListener(null);
    linMyLeftListView = null;
    linYaoqingView.setOnClickListener(null);
    linYaoqingView = null;
    imgSensationHeandView.setOnClickListener(null);
    imgSensationHeandView = null;
    txtSensationNameView.setOnClickListener(null);
    txtSensationNameView = null;
    btnOpenVipView.setOnClickListener(null);
    btnOpenVipView = null;
    ivFloatActionCreateEquityView.setOnClickListener(null);
    ivFloatActionCreateEquityView = null;
    ivFloatActionCreateTaskView.setOnClickListener(null);
    ivFloatActionCreateTaskView = null;
  }
}
