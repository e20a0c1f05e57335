/*
 * Connects a TabMChildSpaceFragment to the views of an inflated layout, and later releases them.
 * The constructor looks up each required view under source by resource id, casts it to the
 * declared type and stores it in a fragment field. Six of these views also get a debouncing click
 * listener that forwards to the fragment's onViewClicked. Those six are also kept in this object's
 * own fields, so that unbind, which may run only once after construction, can detach their
 * listeners and clear every reference.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Holds the fragment from construction until unbind, and a null target marks the bindings as
 * already released.
 */
public class TabMChildSpaceFragment_ViewBinding implements Unbinder {
    private TabMChildSpaceFragment target;

    /**
     * Untyped references to the six views that received listeners. They are kept only so unbind
     * can call setOnClickListener(null) on them, because the typed copies in the fragment are
     * cleared separately and earlier.
     */
    private View recryPhotoWallView;
    private View layoutSaiSpinnerView;
    private View txtAssetsView;
    private View textSevenDayView;
    private View textMonthView;
    private View layoutCalendarSpinnerView;

    /**
     * Must run on the main thread, with source being a root that contains every id listed below.
     * Butter Knife's findRequired helpers throw IllegalStateException naming the field when an id
     * is absent or its view has another type, so a layout edit that drops or retypes one of these
     * views fails here rather than later.
     */
    @UiThread
    public TabMChildSpaceFragment_ViewBinding(final TabMChildSpaceFragment target, View source) {
        this.target = target;

        View view;
        target.txtLabelPhoto = Utils.findRequiredViewAsType(source, R.id.txt_label_photo, "field 'txtLabelPhoto'", TextView.class);
        // Each clickable view is fetched untyped first and then cast, because the same View object
        // is needed both for the typed fragment field and for the bookkeeping field used to remove
        // the listener.
        view = Utils.findRequiredView(source, R.id.recry_photo_wall, "field 'recryPhotoWall' and method 'onViewClicked'");
        target.recryPhotoWall = Utils.castView(view, R.id.recry_photo_wall, "field 'recryPhotoWall'", RecyclerView.class);
        recryPhotoWallView = view;
        // The anonymous listener captures target, so the fragment stays reachable from this view
        // until unbind removes the listener. All six listeners route to the same onViewClicked,
        // which has to tell the source apart from the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtLabelIntro = Utils.findRequiredViewAsType(source, R.id.txt_label_intro, "field 'txtLabelIntro'", TextView.class);
        target.txtStarProfile = Utils.findRequiredViewAsType(source, R.id.txt_star_profile, "field 'txtStarProfile'", ExpandableTextView.class);
        target.linBigEvent = Utils.findRequiredViewAsType(source, R.id.lin_big_event, "field 'linBigEvent'", LinearLayout.class);

        target.linSai = Utils.findRequiredViewAsType(source, R.id.lin_sai, "field 'linSai'", LinearLayout.class);
        // Same pattern as the photo wall: the bound field, the saved raw view and a debounced
        // listener all refer to one view object.
        view = Utils.findRequiredView(source, R.id.layout_sai_spinner, "field 'layoutSaiSpinner' and method 'onViewClicked'");
        target.layoutSaiSpinner = Utils.castView(view, R.id.layout_sai_spinner, "field 'layoutSaiSpinner'", LinearLayout.class);
        layoutSaiSpinnerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSaiSpinnerIndi = Utils.findRequiredViewAsType(source, R.id.iv_sai_spinner_indi, "field 'ivSaiSpinnerIndi'", ImageView.class);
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
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        view = Utils.findRequiredView(source, R.id.text_SevenDay, "field 'textSevenDay' and method 'onViewClicked'");
        target.textSevenDay = Utils.castView(view, R.id.text_SevenDay, "field 'textSevenDay'", TextView.class);
        textSevenDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_month, "field 'textMonth' and method 'onViewClicked'");
        target.textMonth = Utils.castView(view, R.id.text_month, "field 'textMonth'", TextView.class);
        textMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewPagerBigEvent = Utils.findRequiredViewAsType(source, R.id.view_pager_big_event, "field 'viewPagerBigEvent'", ViewPager.class);
        target.viewPagerIndicatorBigEvent = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator_big_event, "field 'viewPagerIndicatorBigEvent'", CirclePageIndicator.class);

        target.recyclerDynamic = Utils.findRequiredViewAsType(source, R.id.recycler_dynamic, "field 'recyclerDynamic'", RecyclerView.class);
        target.linGraph = Utils.findRequiredViewAsType(source, R.id.lin_graph, "field 'linGraph'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);

        //日历
        target.mainYYMMTv = Utils.findRequiredViewAsType(source, R.id.main_YYMM_Tv, "field 'mainYYMMTv'", TextView.class);
        // The calendar views are looked up the same way, and only the spinner layout among them is
        // clickable.
        target.calendarExp = Utils.findRequiredViewAsType(source, R.id.calendar_exp, "field 'calendarExp'", ExpCalendarView.class);
        view = Utils.findRequiredView(source, R.id.layout_calendar_spinner, "field 'layoutCalendarSpinner' and method 'onViewClicked'");
        target.layoutCalendarSpinner = Utils.castView(view, R.id.layout_calendar_spinner, "field 'layoutCalendarSpinner'", LinearLayout.class);
        layoutCalendarSpinnerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivCalendarSpinnerIndi = Utils.findRequiredViewAsType(source, R.id.iv_calendar_spinner_indi, "field 'ivCalendarSpinnerIndi'", ImageView.class);

        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        target.linDynamicNull = Utils.findRequiredViewAsType(source, R.id.lin_dynamic_null, "field 'linDynamicNull'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabMChildSpaceFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears each of the 25 view fields the constructor assigned, so the fragment no longer
        // holds views from a layout that is being discarded. Anything reading these fields
        // afterwards sees null.
        target.txtLabelPhoto = null;
        target.recryPhotoWall = null;
        target.txtLabelIntro = null;
        target.txtStarProfile = null;
        target.linBigEvent = null;

        target.linSai = null;
        target.layoutSaiSpinner = null;
        target.ivSaiSpinnerIndi = null;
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

        //日历
        target.mainYYMMTv = null;
        target.calendarExp = null;
        target.layoutCalendarSpinner = null;
        target.ivCalendarSpinnerIndi = null;


        target.cardView = null;
        target.linDynamicNull = null;

        // Listeners are removed through the saved raw views, because the fragment fields are
        // already null at this point. Without this step the views would keep the listeners and,
        // through them, the fragment. Each saved reference is then nulled.
        recryPhotoWallView.setOnClickListener(null);
        recryPhotoWallView = null;
        layoutSaiSpinnerView.setOnClickListener(null);
        layoutSaiSpinnerView = null;
        txtAssetsView.setOnClickListener(null);
        txtAssetsView = null;
        textSevenDayView.setOnClickListener(null);
        textSevenDayView = null;
        textMonthView.setOnClickListener(null);
        textMonthView = null;
        //日历
        layoutCalendarSpinnerView.setOnClickListener(null);
        layoutCalendarSpinnerView = null;
    }
}
