/*
 * Connects TabMSpaceFragment's 29 view fields to views found under source and routes clicks on
 * nine of them to the fragment's single onViewClicked(View). Views that are only read are fetched
 * with findRequiredViewAsType. Clickable ones are fetched with findRequiredView, cast into the
 * field, stored in a private field here and given a DebouncingOnClickListener. unbind reverses all
 * of it once: it nulls the 29 fields and removes the nine listeners, and a second call throws.
 */
package com.cylavo.geego.mvp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylavo.geego.R;
import com.cylavo.geego.customview.CollapsingFitsLayout;
import com.cylavo.geego.customview.NetworkCircleImageView;
import com.cylavo.geego.mvp.base.list.TdRecyclerView;
import com.cylavo.geego.utils.StatusBarHeightView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class TabMSpaceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; it is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private TabMSpaceFragment target;

  /**
   * These nine fields keep the clickable views so unbind can detach their listeners even after the
   * fragment's own fields are nulled.
   */
  private View ivFloatActionAddView;

  private View ivShareFocusView;

  private View imgSensationBgView;

  private View linMyLeftListView;

  private View imgSensationHeandView;

  private View txtSensationNameView;

  private View txtFollowView;

  private View linFansView;

  private View linZhishuView;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id or a view of another type
   * throws, using the quoted description to name the field, so the layout must contain all 29 ids.
   */
  @UiThread
  public TabMSpaceFragment_ViewBinding(final TabMSpaceFragment target, View source) {
    this.target = target;

    // Reused for each clickable view between its lookup and the setup of its listener.
    View view;
    target.txtFans = Utils.findRequiredViewAsType(source, R.id.txt_fans, "field 'txtFans'", TextView.class);
    target.recyclerTags = Utils.findRequiredViewAsType(source, R.id.recycler_tags, "field 'recyclerTags'", TdRecyclerView.class);
    // The id avi is bound to the field named loading; the quoted string names the field, not the
    // id.
    target.loading = Utils.findRequiredViewAsType(source, R.id.avi, "field 'loading'", AVLoadingIndicatorView.class);
    // Found first as a plain View so that one reference can be cast into the field, stored for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_float_action_add, "field 'ivFloatActionAdd' and method 'onViewClicked'");
    target.ivFloatActionAdd = Utils.castView(view, R.id.iv_float_action_add, "field 'ivFloatActionAdd'", ImageView.class);
    ivFloatActionAddView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until it re-enables
    // itself on the next main-thread pass, so a quick second tap does not reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call this same method, so onViewClicked has to tell them apart by
        // view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_focus, "field 'ivShareFocus' and method 'onViewClicked'");
    target.ivShareFocus = Utils.castView(view, R.id.iv_share_focus, "field 'ivShareFocus'", ImageView.class);
    ivShareFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgG = Utils.findRequiredViewAsType(source, R.id.img_g, "field 'imgG'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_sensation_bg, "field 'imgSensationBg' and method 'onViewClicked'");
    target.imgSensationBg = Utils.castView(view, R.id.img_sensation_bg, "field 'imgSensationBg'", ImageView.class);
    imgSensationBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three header views are bound as plain fields, with no listener attached.
    target.myHeandWrapper = Utils.findRequiredViewAsType(source, R.id.my_heand_wrapper, "field 'myHeandWrapper'", FrameLayout.class);
    target.myHeand = Utils.findRequiredViewAsType(source, R.id.my_heand, "field 'myHeand'", ImageView.class);
    target.txtMyName = Utils.findRequiredViewAsType(source, R.id.txt_my_name, "field 'txtMyName'", TextView.class);
    target.txtFocusUpdateCount = Utils.findRequiredViewAsType(source, R.id.txt_focus_update_count, "field 'txtFocusUpdateCount'", TextView.class);
    // lin_my_left_list is both a field and a click target, like the other findRequiredView plus
    // castView pairs.
    view = Utils.findRequiredView(source, R.id.lin_my_left_list, "field 'linMyLeftList' and method 'onViewClicked'");
    target.linMyLeftList = Utils.castView(view, R.id.lin_my_left_list, "field 'linMyLeftList'", LinearLayout.class);
    linMyLeftListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // castView fails here if the layout declares a type other than NetworkCircleImageView at this
    // id.
    view = Utils.findRequiredView(source, R.id.img_sensation_heand, "field 'imgSensationHeand' and method 'onViewClicked'");
    target.imgSensationHeand = Utils.castView(view, R.id.img_sensation_heand, "field 'imgSensationHeand'", NetworkCircleImageView.class);
    imgSensationHeandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sensation_name, "field 'txtSensationName' and method 'onViewClicked'");
    target.txtSensationName = Utils.castView(view, R.id.txt_sensation_name, "field 'txtSensationName'", TextView.class);
    txtSensationNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_follow, "field 'txtFollow' and method 'onViewClicked'");
    target.txtFollow = Utils.castView(view, R.id.txt_follow, "field 'txtFollow'", TextView.class);
    txtFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtZhishu = Utils.findRequiredViewAsType(source, R.id.txt_zhishu, "field 'txtZhishu'", TextView.class);
    target.ivZhishu = Utils.findRequiredViewAsType(source, R.id.iv_zhishu, "field 'ivZhishu'", ImageView.class);
    target.layoutFocusInfoGroup = Utils.findRequiredViewAsType(source, R.id.layout_focus_info_group, "field 'layoutFocusInfoGroup'", LinearLayout.class);
    target.layoutSpaceInfoGroup = Utils.findRequiredViewAsType(source, R.id.layout_space_info_group, "field 'layoutSpaceInfoGroup'", LinearLayout.class);
    target.txtSpaceFans = Utils.findRequiredViewAsType(source, R.id.txt_space_fans, "field 'txtSpaceFans'", TextView.class);
    // lin_fans and lin_zhishu take clicks, while txt_space_fans, txt_zhishu and iv_zhishu near
    // them are bound without listeners.
    view = Utils.findRequiredView(source, R.id.lin_fans, "field 'linFans' and method 'onViewClicked'");
    target.linFans = Utils.castView(view, R.id.lin_fans, "field 'linFans'", LinearLayout.class);
    linFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zhishu, "field 'linZhishu' and method 'onViewClicked'");
    target.linZhishu = Utils.castView(view, R.id.lin_zhishu, "field 'linZhishu'", LinearLayout.class);
    linZhishuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linZhishuWrapper = Utils.findRequiredViewAsType(source, R.id.lin_zhishu_wrapper, "field 'linZhishuWrapper'", LinearLayout.class);
    target.collaplayout = Utils.findRequiredViewAsType(source, R.id.collaplayout, "field 'collaplayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.txt_bar = Utils.findRequiredViewAsType(source, R.id.txt_bar, "field 'txt_bar'", StatusBarHeightView.class);
    target.layoutFragmentWrapper = Utils.findRequiredViewAsType(source, R.id.layout_fragment_wrapper, "field 'layoutFragmentWrapper'", CollapsingFitsLayout.class);
    // Last lookup. If any earlier lookup threw, the fields assigned before it and the listeners
    // already set stay in place, because nothing in the constructor undoes a partial bind.
    target.layoutChildFragmentContainer = Utils.findRequiredViewAsType(source, R.id.layout_child_fragment_container, "field 'layoutChildFragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled before the rest of the cleanup.
    TabMSpaceFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree.
    target.txtFans = null;
    target.recyclerTags = null;
    target.loading = null;
    target.ivFloatActionAdd = null;
    target.ivShareFocus = null;
    target.imgG = null;
    target.refreshLayout = null;
    target.imgSensationBg = null;
    target.myHeandWrapper = null;
    target.myHeand = null;
    target.txtMyName = null;
    target.txtFocusUpdateCount = null;
    target.linMyLeftList = null;
    target.imgSensationHeand = null;
    target.txtSensationName = null;
    target.txtFollow = null;
    target.txtZhishu = null;
    target.ivZhishu = null;
    target.layoutFocusInfoGroup = null;
    target.layoutSpaceInfoGroup = null;
    target.txtSpaceFans = null;
    target.linFans = null;
    target.linZhishu = null;
    target.linZhishuWrapper = null;
    target.collaplayout = null;
    target.appBarLayout = null;
    target.txt_bar = null;
    target.layoutFragmentWrapper = null;
    target.layoutChildFragmentContainer = null;

    // Each listener captures target, so removing it keeps the views from holding the fragment; the
    // stored view reference is then dropped as well.
    ivFloatActionAddView.setOnClickListener(null);
    ivFloatActionAddView = null;
    ivShareFocusView.setOnClickListener(null);
    ivShareFocusView = null;
    imgSensationBgView.setOnClickListener(null);
    imgSensationBgView = null;
    linMyLeftListView.setOnClickListener(null);
    linMyLeftListView = null;
    imgSensationHeandView.setOnClickListener(null);
    imgSensationHeandView = null;
    txtSensationNameView.setOnClickListener(null);
    txtSensationNameView = null;
    txtFollowView.setOnClickListener(null);
    txtFollowView = null;
    linFansView.setOnClickListener(null);
    linFansView = null;
    linZhishuView.setOnClickListener(null);
    linZhishuView = null;
  }
}
