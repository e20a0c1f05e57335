/*
 * Puts thirty views of a CelebrityDetailsFragment layout into the fragment's fields and sends
 * clicks on six of them to one method, onViewClicked(View), which must tell them apart by the view
 * it receives. The constructor looks up every view in source, so the layout must contain all these
 * ids with these types. unbind reverses the work: it nulls every field, detaches the six listeners
 * and drops its own view references. It may be called only once.
 */
package com.cylavo.geego.mvp.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.viewpagerindicator.CirclePageIndicator;

public class CelebrityDetailsFragment_ViewBinding implements Unbinder {
  private CelebrityDetailsFragment target;

  /**
   * The six clickable views, kept so unbind can detach their listeners; each listener holds the
   * fragment.
   */
  private View recryPhotoWallView;
  private View txtAssetsView;
  private View textMonthView;
  private View textSevenDayView;
  private View linCalendarTypeView;
  private View btnMessageView;

  /**
   * target is final because each anonymous listener captures it and keeps calling that fragment's
   * onViewClicked until unbind removes the listener.
   */
  @UiThread
  public CelebrityDetailsFragment_ViewBinding(final CelebrityDetailsFragment target, View source) {
    this.target = target;

    // view is reused for each clickable view. It is found as a plain View, cast into the
    // fragment's field, stored in the matching xxxView field and then given its listener.
    View view;
    target.viewPagerBigEvent = Utils.findRequiredViewAsType(source, R.id.view_pager_big_event, "field 'viewPagerBigEvent'", ViewPager.class);
    target.viewPagerIndicatorBigEvent = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator_big_event, "field 'viewPagerIndicatorBigEvent'", CirclePageIndicator.class);
    // The description names both the field and onViewClicked because this one lookup serves both;
    // a missing id means neither can be wired.
    view = Utils.findRequiredView(source, R.id.recry_photo_wall, "field 'recryPhotoWall' and method 'onViewClicked'");
    // castView checks the found view against RecyclerView and throws IllegalStateException when
    // the type differs.
    target.recryPhotoWall = Utils.castView(view, R.id.recry_photo_wall, "field 'recryPhotoWall'", RecyclerView.class);
    recryPhotoWallView = view;
    // DebouncingOnClickListener passes a click on to doClick only when no earlier debounced click
    // is still pending, so rapid repeat taps are filtered before onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainYYMMTv = Utils.findRequiredViewAsType(source, R.id.main_YYMM_Tv, "field 'mainYYMMTv'", TextView.class);
    target.calendarExp = Utils.findRequiredViewAsType(source, R.id.calendar_exp, "field 'calendarExp'", ExpCalendarView.class);
    target.imgCalendar = Utils.findRequiredViewAsType(source, R.id.img_calendar, "field 'imgCalendar'", ImageView.class);
    target.recyclerDynamic = Utils.findRequiredViewAsType(source, R.id.recycler_dynamic, "field 'recyclerDynamic'", RecyclerView.class);
    target.imgMainStar = Utils.findRequiredViewAsType(source, R.id.img_main_star, "field 'imgMainStar'", ImageView.class);
    target.linDynamicNull = Utils.findRequiredViewAsType(source, R.id.lin_dynamic_null, "field 'linDynamicNull'", LinearLayout.class);
    target.txtMainStarName = Utils.findRequiredViewAsType(source, R.id.txt_main_star_name, "field 'txtMainStarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_assets, "field 'txtAssets' and method 'onViewClicked'");
    target.txtAssets = Utils.castView(view, R.id.txt_assets, "field 'txtAssets'", TextView.class);
    txtAssetsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtIncrease = Utils.findRequiredViewAsType(source, R.id.txt_increase, "field 'txtIncrease'", TextView.class);
    // The type here is ExpandableTextView, not TextView, so the layout must use that view for
    // txt_star_profile or the lookup throws.
    target.txtStarProfile = Utils.findRequiredViewAsType(source, R.id.txt_star_profile, "field 'txtStarProfile'", ExpandableTextView.class);
    view = Utils.findRequiredView(source, R.id.text_month, "field 'textMonth' and method 'onViewClicked'");
    target.textMonth = Utils.castView(view, R.id.text_month, "field 'textMonth'", TextView.class);
    textMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_SevenDay, "field 'textSevenDay' and method 'onViewClicked'");
    target.textSevenDay = Utils.castView(view, R.id.text_SevenDay, "field 'textSevenDay'", TextView.class);
    textSevenDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtLabel'", TextView.class);
    target.linGraph = Utils.findRequiredViewAsType(source, R.id.lin_graph, "field 'linGraph'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.lin_calendar_type, "field 'linCalendarType' and method 'onViewClicked'");
    target.linCalendarType = Utils.castView(view, R.id.lin_calendar_type, "field 'linCalendarType'", LinearLayout.class);
    linCalendarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgG = Utils.findRequiredViewAsType(source, R.id.img_g, "field 'imgG'", ImageView.class);
    target.linBigEvent = Utils.findRequiredViewAsType(source, R.id.lin_big_event, "field 'linBigEvent'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.recyclerMessage = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recyclerMessage'", RecyclerView.class);
    target.edMessage = Utils.findRequiredViewAsType(source, R.id.ed_message, "field 'edMessage'", EditText.class);
    // The send button follows the same steps as the other clickable views: lookup, cast to Button,
    // keep the view, attach a listener.
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'onViewClicked'");
    target.btnMessage = Utils.castView(view, R.id.btn_message, "field 'btnMessage'", Button.class);
    btnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.linMessageNull = Utils.findRequiredViewAsType(source, R.id.lin_message_null, "field 'linMessageNull'", LinearLayout.class);
    target.linMessage = Utils.findRequiredViewAsType(source, R.id.lin_message, "field 'linMessage'", LinearLayout.class);
    target.linSai = Utils.findRequiredViewAsType(source, R.id.lin_sai, "field 'linSai'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding clears its own target before touching the fields, so a second call finds null
    // and throws instead of running twice.
    CelebrityDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds views from the destroyed layout; any code that reads
    // these fields after unbind gets null.
    target.viewPagerBigEvent = null;
    target.viewPagerIndicatorBigEvent = null;
    target.recryPhotoWall = null;
    target.mainYYMMTv = null;
    target.calendarExp = null;
    target.imgCalendar = null;
    target.recyclerDynamic = null;
    target.imgMainStar = null;
    target.linDynamicNull = null;
    target.txtMainStarName = null;
    target.txtAssets = null;
    target.txtIncrease = null;
    target.txtStarProfile = null;
    target.textMonth = null;
    target.textSevenDay = null;
    target.webview = null;
    target.txtLabel = null;
    target.linGraph = null;
    target.scrollView = null;
    target.linCalendarType = null;
    target.imgG = null;
    target.linBigEvent = null;
    target.cardView = null;
    target.recyclerMessage = null;
    target.edMessage = null;
    target.btnMessage = null;
    target.refreshLayout = null;
    target.linMessageNull = null;
    target.linMessage = null;
    target.linSai = null;

    // Each listener is removed before its view reference is nulled. Reversing the order would
    // throw NullPointerException, and leaving the listener set would keep the fragment reachable
    // from the view.
    recryPhotoWallView.setOnClickListener(null);
    recryPhotoWallView = null;
    txtAssetsView.setOnClickListener(null);
    txtAssetsView = null;
    textMonthView.setOnClickListener(null);
    textMonthView = null;
    textSevenDayView.setOnClickListener(null);
    textSevenDayView = null;
    linCalendarTypeView.setOnClickListener(null);
    linCalendarTypeView = null;
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
  }
}
