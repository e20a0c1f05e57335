/*
 * Attaches TabCelebrityDetailsFragment's view fields to views found by id in the given root, and
 * routes clicks on six of them to the fragment's onViewClicked. For each clickable view it also
 * keeps a private reference, so unbind can remove the listener after the fragment's fields are
 * nulled. The constructor is marked to run on the UI thread, and unbind may be called only once.
 */
package com.cylavo.geego.mvp.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.cylavo.geego.customview.ExpandableTextView;
import com.cylavo.geego.mcalendarview.views.ExpCalendarView;
import com.cylavo.geego.mvp.base.list.TdRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.viewpagerindicator.CirclePageIndicator;

public class TabCelebrityDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is what makes a second unbind throw.
   */
  private TabCelebrityDetailsFragment target;

  /**
   * These six fields hold the click-bound views apart from the fragment's own fields, so unbind
   * can still reach them after clearing the target.
   */
  private View imgShareDetailView;

  private View recryPhotoWallView;

  private View txtAssetsView;

  private View textSevenDayView;

  private View textMonthView;

  private View linCalendarTypeView;

  /**
   * Binds fields in layout order, mixing plain lookups with click-bound ones. A missing id in any
   * lookup throws before later fields are set, leaving the fragment partly bound.
   */
  @UiThread
  public TabCelebrityDetailsFragment_ViewBinding(final TabCelebrityDetailsFragment target,
      View source) {
    this.target = target;

    // Each description string only labels the field in the error raised when the view is absent or
    // has the wrong type.
    target.imgMainStar = Utils.findRequiredViewAsType(source, R.id.img_main_star, "field 'imgMainStar'", ImageView.class);
    target.txtMainStarName = Utils.findRequiredViewAsType(source, R.id.txt_main_star_name, "field 'txtMainStarName'", TextView.class);
    target.imgG = Utils.findRequiredViewAsType(source, R.id.img_g, "field 'imgG'", ImageView.class);
    // The view variable is reused for every click-bound lookup, and its value is copied into the
    // matching private field before the next lookup overwrites it.
    View view;
    // The lookup is split into findRequiredView and castView so the untyped View can carry the
    // listener while the field gets the typed cast.
    view = Utils.findRequiredView(source, R.id.img_share_detail, "field 'imgShareDetail' and method 'onViewClicked'");
    target.imgShareDetail = Utils.castView(view, R.id.img_share_detail, "field 'imgShareDetail'", ImageView.class);
    imgShareDetailView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // reset, so a quick double tap reaches onViewClicked once. The clicked view is passed on so
    // onViewClicked can tell the six sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerTags = Utils.findRequiredViewAsType(source, R.id.recycler_tags, "field 'recyclerTags'", TdRecyclerView.class);
    // The listener goes on the photo wall RecyclerView itself, not on its rows.
    view = Utils.findRequiredView(source, R.id.recry_photo_wall, "field 'recryPhotoWall' and method 'onViewClicked'");
    target.recryPhotoWall = Utils.castView(view, R.id.recry_photo_wall, "field 'recryPhotoWall'", RecyclerView.class);
    recryPhotoWallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtStarProfile = Utils.findRequiredViewAsType(source, R.id.txt_star_profile, "field 'txtStarProfile'", ExpandableTextView.class);
    target.linBigEvent = Utils.findRequiredViewAsType(source, R.id.lin_big_event, "field 'linBigEvent'", LinearLayout.class);
    target.linSai = Utils.findRequiredViewAsType(source, R.id.lin_sai, "field 'linSai'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_assets, "field 'txtAssets' and method 'onViewClicked'");
    target.txtAssets = Utils.castView(view, R.id.txt_assets, "field 'txtAssets'", TextView.class);
    txtAssetsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtIncrease = Utils.findRequiredViewAsType(source, R.id.txt_increase, "field 'txtIncrease'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // The seven-day and month text views both call onViewClicked, so the handler has to branch on
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.text_SevenDay, "field 'textSevenDay' and method 'onViewClicked'");
    target.textSevenDay = Utils.castView(view, R.id.text_SevenDay, "field 'textSevenDay'", TextView.class);
    textSevenDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_month, "field 'textMonth' and method 'onViewClicked'");
    target.textMonth = Utils.castView(view, R.id.text_month, "field 'textMonth'", TextView.class);
    textMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewPagerBigEvent = Utils.findRequiredViewAsType(source, R.id.view_pager_big_event, "field 'viewPagerBigEvent'", ViewPager.class);
    target.viewPagerIndicatorBigEvent = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator_big_event, "field 'viewPagerIndicatorBigEvent'", CirclePageIndicator.class);
    target.recyclerDynamic = Utils.findRequiredViewAsType(source, R.id.recycler_dynamic, "field 'recyclerDynamic'", RecyclerView.class);
    target.linGraph = Utils.findRequiredViewAsType(source, R.id.lin_graph, "field 'linGraph'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.mainYYMMTv = Utils.findRequiredViewAsType(source, R.id.main_YYMM_Tv, "field 'mainYYMMTv'", TextView.class);
    // The calendar type row is the last click-bound view; the lookups after it are plain field
    // bindings.
    view = Utils.findRequiredView(source, R.id.lin_calendar_type, "field 'linCalendarType' and method 'onViewClicked'");
    target.linCalendarType = Utils.castView(view, R.id.lin_calendar_type, "field 'linCalendarType'", LinearLayout.class);
    linCalendarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.calendarExp = Utils.findRequiredViewAsType(source, R.id.calendar_exp, "field 'calendarExp'", ExpCalendarView.class);
    target.imgCalendar = Utils.findRequiredViewAsType(source, R.id.img_calendar, "field 'imgCalendar'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.linDynamicNull = Utils.findRequiredViewAsType(source, R.id.lin_dynamic_null, "field 'linDynamicNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabCelebrityDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMainStar = null;
    target.txtMainStarName = null;
    target.imgG = null;
    target.imgShareDetail = null;
    target.recyclerTags = null;
    target.recryPhotoWall = null;
    target.txtStarProfile = null;
    target.linBigEvent = null;
    target.linSai = null;
    target.txtAssets = null;
    target.txtIncrease = null;
    target.webview = null;
    target.textSevenDay = null;
    target.textMonth = null;
    target.viewPagerBigEvent = null;
    target.viewPagerIndicatorBigEvent = null;
    target.recyclerDynamic = null;
    target.linGraph = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.mainYYMMTv = null;
    target.linCalendarType = null;
    target.calendarExp = null;
    target.imgCalendar = null;
    target.cardView = null;
    target.linDynamicNull = null;

    // Listeners are removed through the kept references because the fragment's own fields were
    // nulled above. Removing them releases the anonymous listeners that hold the fragment.
    imgShareDetailView.setOnClickListener(null);
    imgShareDetailView = null;
    recryPhotoWallView.setOnClickListener(null);
    recryPhotoWallView = null;
    txtAssetsView.setOnClickListener(null);
    txtAssetsView = null;
    textSevenDayView.setOnClickListener(null);
    textSevenDayView = null;
    textMonthView.setOnClickListener(null);
    textMonthView = null;
    linCalendarTypeView.setOnClickListener(null);
    linCalendarTypeView = null;
  }
}
