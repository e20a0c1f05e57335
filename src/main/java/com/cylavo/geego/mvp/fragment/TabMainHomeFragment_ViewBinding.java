/*
 * Connects the home tab fragment to the views of its inflated layout: the constructor looks up
 * each required view by id, stores it in a field of the fragment, and for ten of them attaches a
 * click listener that forwards to the fragment's single onViewClicked handler. The binding keeps
 * the fragment and those ten clickable views in its own fields, so that unbind can later null the
 * fragment's view fields and detach every listener. The constructor must run once per inflated
 * layout, before the fragment touches any bound field, and unbind must run at most once after it.
 */
package com.cylavo.geego.mvp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylavo.geego.R;
import com.cylavo.geego.customview.CollapsingFitsLayout;
import com.cylavo.geego.customview.NetworkCircleImageView;
import com.cylavo.geego.mvp.base.list.TdRecyclerView;
import com.cylavo.geego.utils.StatusBarHeightView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.viewpagerindicator.InfiniteCircleStretchPageIndicator;
import com.wang.avi.AVLoadingIndicatorView;

public class TabMainHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private TabMainHomeFragment target;

  /**
   * Each of the ten clickable-view fields keeps a reference to a view that got a listener, so
   * unbind can remove that listener even after the fragment's own field has been nulled.
   */
  private View imgSensationBgClick;

  private View linMyLeftListClick;

  private View linYaoqingClick;

  private View imgSensationHeandClick;

  private View txtSensationNameClick;

  private View txtFollowClick;

  private View txtHolderClick;

  private View linFansClick;

  private View linZhishuClick;

  private View btnOpenVipClick;

  /**
   * Runs on the UI thread against the inflated root view. Every id below must exist in that layout
   * with a compatible type, or the lookup throws IllegalStateException partway through, leaving
   * later fields unassigned.
   */
  @UiThread
  public TabMainHomeFragment_ViewBinding(final TabMainHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is of another class; the
    // quoted description, such as "field 'txtFans'", is what appears in that error message.
    target.txtFans = Utils.findRequiredViewAsType(source, R.id.txt_fans, "field 'txtFans'", TextView.class);
    target.recyclerTags = Utils.findRequiredViewAsType(source, R.id.recycler_tags, "field 'recyclerTags'", TdRecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.avi, "field 'loading'", AVLoadingIndicatorView.class);
    target.imgG = Utils.findRequiredViewAsType(source, R.id.img_g, "field 'imgG'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // One local is reused for each view that needs both a typed field and a listener.
    View view;
    // The view is looked up untyped first so the same instance can be cast into the field and also
    // have a listener attached; the longer description names both uses in any error.
    view = Utils.findRequiredView(source, R.id.img_sensation_bg, "field 'imgSensationBg' and method 'onViewClicked'");
    target.imgSensationBg = Utils.castView(view, R.id.img_sensation_bg, "field 'imgSensationBg'", ImageView.class);
    imgSensationBgClick = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous click is still
    // pending, so a fast double tap on this image calls onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All ten listeners call the same handler with the clicked view, so the fragment must tell
        // the sources apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    target.myHeandWrapper = Utils.findRequiredViewAsType(source, R.id.my_heand_wrapper, "field 'myHeandWrapper'", FrameLayout.class);
    target.myHeand = Utils.findRequiredViewAsType(source, R.id.my_heand, "field 'myHeand'", ImageView.class);
    target.txtMyName = Utils.findRequiredViewAsType(source, R.id.txt_my_name, "field 'txtMyName'", TextView.class);
    // Same pattern as above: typed field plus forwarding listener for the left list layout.
    view = Utils.findRequiredView(source, R.id.lin_my_left_list, "field 'linMyLeftList' and method 'onViewClicked'");
    target.linMyLeftList = Utils.castView(view, R.id.lin_my_left_list, "field 'linMyLeftList'", LinearLayout.class);
    linMyLeftListClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutFocusPromotion = Utils.findRequiredViewAsType(source, R.id.layout_focus_promotion, "field 'layoutFocusPromotion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_yaoqing, "field 'linYaoqing' and method 'onViewClicked'");
    target.linYaoqing = Utils.castView(view, R.id.lin_yaoqing, "field 'linYaoqing'", LinearLayout.class);
    linYaoqingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The banner wrapper, pager and indicator are plain lookups with no listener.
    target.layoutBannersWrapper = Utils.findRequiredViewAsType(source, R.id.layout_banners_wrapper, "field 'layoutBannersWrapper'", ConstraintLayout.class);
    target.viewPagerBanners = Utils.findRequiredViewAsType(source, R.id.view_pager_banners, "field 'viewPagerBanners'", InfiniteViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'", InfiniteCircleStretchPageIndicator.class);
    // This view is cast to NetworkCircleImageView, so the layout must declare that class or a
    // subclass at this id, not a plain ImageView.
    view = Utils.findRequiredView(source, R.id.img_sensation_heand, "field 'imgSensationHeand' and method 'onViewClicked'");
    target.imgSensationHeand = Utils.castView(view, R.id.img_sensation_heand, "field 'imgSensationHeand'", NetworkCircleImageView.class);
    imgSensationHeandClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sensation_name, "field 'txtSensationName' and method 'onViewClicked'");
    target.txtSensationName = Utils.castView(view, R.id.txt_sensation_name, "field 'txtSensationName'", TextView.class);
    txtSensationNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_follow, "field 'txtFollow' and method 'onViewClicked'");
    target.txtFollow = Utils.castView(view, R.id.txt_follow, "field 'txtFollow'", TextView.class);
    txtFollowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These lookups only fill fields; the fragment handles their contents itself.
    target.txtZhishu = Utils.findRequiredViewAsType(source, R.id.txt_zhishu, "field 'txtZhishu'", TextView.class);
    target.ivZhishu = Utils.findRequiredViewAsType(source, R.id.iv_zhishu, "field 'ivZhishu'", ImageView.class);
    target.layoutIntegralHold = Utils.findRequiredViewAsType(source, R.id.layout_integral_hold, "field 'layoutIntegralHold'", LinearLayout.class);
    target.txtTaskAmount = Utils.findRequiredViewAsType(source, R.id.txt_task_amount, "field 'txtTaskAmount'", TextView.class);
    target.txtTaskIntegral = Utils.findRequiredViewAsType(source, R.id.txt_task_integral, "field 'txtTaskIntegral'", TextView.class);
    // Another forwarding listener; its clicks reach onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.txt_holder, "field 'txtHolder' and method 'onViewClicked'");
    target.txtHolder = Utils.castView(view, R.id.txt_holder, "field 'txtHolder'", TextView.class);
    txtHolderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutFocusInfoGroup = Utils.findRequiredViewAsType(source, R.id.layout_focus_info_group, "field 'layoutFocusInfoGroup'", LinearLayout.class);
    target.layoutSpaceInfoGroup = Utils.findRequiredViewAsType(source, R.id.layout_space_info_group, "field 'layoutSpaceInfoGroup'", LinearLayout.class);
    target.txtSpaceFans = Utils.findRequiredViewAsType(source, R.id.txt_space_fans, "field 'txtSpaceFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_fans, "field 'linFans' and method 'onViewClicked'");
    target.linFans = Utils.castView(view, R.id.lin_fans, "field 'linFans'", LinearLayout.class);
    linFansClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zhishu, "field 'linZhishu' and method 'onViewClicked'");
    target.linZhishu = Utils.castView(view, R.id.lin_zhishu, "field 'linZhishu'", LinearLayout.class);
    linZhishuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.collaplayout = Utils.findRequiredViewAsType(source, R.id.collaplayout, "field 'collaplayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // The field name txt_bar is used exactly as the fragment declares it; the type check is
    // against StatusBarHeightView.
    target.txt_bar = Utils.findRequiredViewAsType(source, R.id.txt_bar, "field 'txt_bar'", StatusBarHeightView.class);
    // Last of the ten clickable views; btnOpenVip is bound as a TextView.
    view = Utils.findRequiredView(source, R.id.btn_open_vip, "field 'btnOpenVip' and method 'onViewClicked'");
    target.btnOpenVip = Utils.castView(view, R.id.btn_open_vip, "field 'btnOpenVip'", TextView.class);
    btnOpenVipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The final two lookups bind the fragment's outer wrapper and the container for child
    // fragments, so both fields are set only if every earlier lookup succeeded.
    target.layoutFragmentWrapper = Utils.findRequiredViewAsType(source, R.id.layout_fragment_wrapper, "field 'layoutFragmentWrapper'", CollapsingFitsLayout.class);
    target.layoutChildFragmentContainer = Utils.findRequiredViewAsType(source, R.id.layout_child_fragment_container, "field 'layoutChildFragmentContainer'", FrameLayout.class);
  }

  /**
   * Call at most once, after the constructor has completed. A second call throws
   * IllegalStateException with "Bindings already cleared." because this.target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after this.target is reset.
    TabMainHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Resetting before clearing makes any later call fail at the null check above rather than
    // touching the fragment again.
    this.target = null;

    // Nulling all 35 view fields releases the fragment's hold on the view hierarchy, so bound
    // fields must not be read after this point.
    target.txtFans = null;
    target.recyclerTags = null;
    target.loading = null;
    target.imgG = null;
    target.refreshLayout = null;
    target.imgSensationBg = null;
    target.myHeandWrapper = null;
    target.myHeand = null;
    target.txtMyName = null;
    target.linMyLeftList = null;
    target.layoutFocusPromotion = null;
    target.linYaoqing = null;
    target.layoutBannersWrapper = null;
    target.viewPagerBanners = null;
    target.viewPagerIndicator = null;
    target.imgSensationHeand = null;
    target.txtSensationName = null;
    target.txtFollow = null;
    target.txtZhishu = null;
    target.ivZhishu = null;
    target.layoutIntegralHold = null;
    target.txtTaskAmount = null;
    target.txtTaskIntegral = null;
    target.txtHolder = null;
    target.layoutFocusInfoGroup = null;
    target.layoutSpaceInfoGroup = null;
    target.txtSpaceFans = null;
    target.linFans = null;
    target.linZhishu = null;
    target.collaplayout = null;
    target.appBarLayout = null;
    target.txt_bar = null;
    target.btnOpenVip = null;
    target.layoutFragmentWrapper = null;
    target.layoutChildFragmentContainer = null;

    // Each anonymous listener captured the fragment, so leaving it on a view would keep the
    // fragment reachable through that view. Removing it and then dropping the stored view clears
    // both links for all ten clickable views.
    imgSensationBgClick.setOnClickListener(null);
    imgSensationBgClick = null;
    linMyLeftListClick.setOnClickListener(null);
    linMyLeftListClick = null;
    linYaoqingClick.setOnClickListener(null);
    linYaoqingClick = null;
    imgSensationHeandClick.setOnClickListener(null);
    imgSensationHeandClick = null;
    txtSensationNameClick.setOnClickListener(null);
    txtSensationNameClick = null;
    txtFollowClick.setOnClickListener(null);
    txtFollowClick = null;
    txtHolderClick.setOnClickListener(null);
    txtHolderClick = null;
    linFansClick.setOnClickListener(null);
    linFansClick = null;
    linZhishuClick.setOnClickListener(null);
    linZhishuClick = null;
    btnOpenVipClick.setOnClickListener(null);
    btnOpenVipClick = null;
  }
}
