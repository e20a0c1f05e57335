/*
 * Builds the detail page of one focus index inside a parent fragment: a header with portrait,
 * name, keyword tags and intro, a seven-day or monthly line chart drawn by a local page in a
 * WebView, a photo wall, an event pager, a calendar of days that have shares, and the share list
 * for the chosen day. initData reads the index id and requests its detail; onFocusIndexSuccess
 * fills the header and fires the photo, event and calendar requests, and the calendar reply picks
 * a day and requests the share list. Shares that need a privilege check get one request each, and
 * the list is shown once every check has answered. Buying a share runs a claim request, then a
 * purchase, then reloads the list. Calendar state lives in CellConfig and MCalendarData keyed by
 * CTAG and is cleared when the view or the fragment is torn down.
 */
package com.cylavo.geego.mvp.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.cylavo.geego.R;
import com.cylavo.geego.base.AppCache;
import com.cylavo.geego.base.AppManager;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.base.BaseCompatActivity;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.bean.DynamicList;
import com.cylavo.geego.bean.Events;
import com.cylavo.geego.bean.FocusDetail;
import com.cylavo.geego.bean.IndexPhotos;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.bean.Pics;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.customview.ExpandableTextView;
import com.cylavo.geego.customview.SnsShareControlView;
import com.cylavo.geego.dialog.BottomShareDiaLog;
import com.cylavo.geego.dialog.BottomSharesDiaLog;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.mcalendarview.CellConfig;
import com.cylavo.geego.mcalendarview.MCalendarData;
import com.cylavo.geego.mcalendarview.listeners.OnDateClickListener;
import com.cylavo.geego.mcalendarview.listeners.OnMonthScrollListener;
import com.cylavo.geego.mcalendarview.views.ExpCalendarView;
import com.cylavo.geego.mcalendarview.vo.DateData;
import com.cylavo.geego.mvp.activity.LoginActivity;
import com.cylavo.geego.mvp.adapter.BigEventPagerAdapter;
import com.cylavo.geego.mvp.adapter.DynamicNewAdapter;
import com.cylavo.geego.mvp.adapter.FocusSpaceTagsAdapter;
import com.cylavo.geego.mvp.adapter.IndexPhotosAdapter;
import com.cylavo.geego.mvp.base.list.TdRecyclerView;
import com.cylavo.geego.mvp.base.listener.OnItemAreaClickListener;
import com.cylavo.geego.mvp.contract.CelebrityDetailsContract;
import com.cylavo.geego.mvp.dialog.BuySharePhotoDialog;
import com.cylavo.geego.mvp.presenter.BuySharePhotoPresenter;
import com.cylavo.geego.mvp.presenter.CelebrityDetailsPersenter;
import com.cylavo.geego.mvp.presenter.ClaimWithTagPersenter;
import com.cylavo.geego.mvp.view.BuySharePhotoView;
import com.cylavo.geego.mvp.view.CelebrityDetailsView;
import com.cylavo.geego.mvp.view.ClaimWithTagView;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.DateUtil;
import com.cylavo.geego.utils.DateUtils;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.LineChartUtil;
import com.cylavo.geego.utils.LoggerUtil;
import com.cylavo.geego.utils.MathUtils;
import com.cylavo.geego.utils.MessageEvent;
import com.cylavo.geego.utils.MiscUtil;
import com.cylavo.geego.utils.ScreenShotUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.viewpagerindicator.CirclePageIndicator;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for three presenters: each request below builds a JSON-RPC 2.0 body, passes it
 * through ras.encode and hands it to a presenter together with the secret key, version code and
 * MAC address, and the results are handled in the callback methods this class implements for those
 * views.
 */
public class TabCelebrityDetailsFragment extends BaseFragment implements CelebrityDetailsView, ClaimWithTagView, BuySharePhotoView {

    /**
     * Keys the calendar's shared CellConfig and MCalendarData, is set on calendarExp in initView
     * and returned by whichCtag, so this fragment's calendar state is kept apart from other users
     * of those classes; celear clears both under this key.
     */
    private static final String CTAG = "TabCelebrityDetailsFragment";

    @BindView(R.id.img_main_star)
    ImageView imgMainStar;
    @BindView(R.id.txt_main_star_name)
    TextView txtMainStarName;
    @BindView(R.id.img_g)
    ImageView imgG;
    @BindView(R.id.txt_star_profile)
    ExpandableTextView txtStarProfile;
    @BindView(R.id.recycler_tags)
    TdRecyclerView recyclerTags;
    /**
     * Backing list of the tag adapter; initWithFocusDetail clears and refills this same instance,
     * so notifyDataSetChanged is enough and the adapter never has to be replaced.
     */
    final List<String> listDataKeywords = new ArrayList<>();
    FocusSpaceTagsAdapter listAdapterKeywords;

    /**
     * Claim type passed to getClaim from the buy dialog; onclaimSuccess goes on to buy a photo
     * only when the claim type it receives equals this value.
     */
    private static final String CLAIM_FOR_BUY_PHOTO = "claim_for_buy_photo";
    /**
     * Index id taken from the loaded detail; getSharesCalendar and getDynamicOrMessage send
     * nothing while it is null, so no calendar or share request can go out before the detail has
     * been read.
     */
    String focusIndexId;
    /**
     * Id returned by getFocusIndexId when the page starts; it is the only parameter of the detail
     * request, and an empty value leaves the page unbuilt.
     */
    String focusIndexIdExtra;
    FocusDetail focusDetail;
    @BindView(R.id.lin_graph)
    LinearLayout linGraph;
    @BindView(R.id.lin_sai)
    LinearLayout linSai;
    @BindView(R.id.txt_assets)
    TextView txtAssets;
    @BindView(R.id.txt_increase)
    TextView txtIncrease;
    @BindView(R.id.text_SevenDay)
    TextView textSevenDay;
    @BindView(R.id.text_month)
    TextView textMonth;
    @BindView(R.id.recry_photo_wall)
    RecyclerView recryPhotoWall;
    @BindView(R.id.recycler_dynamic)
    RecyclerView recyclerDynamic;
    IndexPhotosAdapter indexPhotosAdapter;
    DynamicNewAdapter dynamicAdapter;
    @BindView(R.id.main_YYMM_Tv)
    TextView mainYYMMTv;
    @BindView(R.id.img_calendar)
    ImageView imgCalendar;
    @BindView(R.id.lin_calendar_type)
    LinearLayout linCalendarType;
    @BindView(R.id.calendar_exp)
    ExpCalendarView calendarExp;
    /**
     * True while the calendar shows a full month; flipped after each tap on lin_calendar_type so
     * the next tap makes the opposite change.
     */
    private boolean ifExpand = false;
    @BindView(R.id.lin_big_event)
    LinearLayout linBigEvent;
    @BindView(R.id.view_pager_big_event)
    ViewPager viewPagerBigEvent;
    @BindView(R.id.view_pager_indicator_big_event)
    CirclePageIndicator viewPagerIndicatorBigEvent;
    @BindView(R.id.webview)
    WebView webview;
    WebSettings webSettings;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_share_detail)
    ImageView imgShareDetail;
    AVLoadingIndicatorView avi;
    /**
     * Axis strings for the chart, kept in fields because onPageFinished pushes them again after
     * every reload, and the range buttons replace them before reloading.
     */
    String xData = "";
    String yData = "";
    private CelebrityDetailsPersenter celebrityDetailsPersenter;
    ClaimWithTagPersenter claimPersenter;
    BuySharePhotoPresenter buySharePhotoPresenter;

    /**
     * Created once and attached to each new DynamicNewAdapter, because the share list adapter is
     * rebuilt on every list load.
     */
    final DynamicItemClickListener dynamicItemClickListener = new DynamicItemClickListener();
    final DynamicItemAreaClickListener dynamicItemAreaClickListener = new DynamicItemAreaClickListener();
    /**
     * Shares of the latest list reply that match the chosen day, or all of them when no day is
     * chosen; privilege replies update these items in place by their index.
     */
    List<DynamicList> selectDynamicList = new ArrayList<>();
    /**
     * The whole parsed list reply, before any filtering by day.
     */
    List<DynamicList> dynamicListList = new ArrayList<>();
    @BindView(R.id.lin_dynamic_null)
    LinearLayout linDynamicNull;
    /**
     * List the share adapter shows; it is refilled from selectDynamicList only when every
     * privilege check is done, and the positions the click listeners receive index into it.
     */
    List<DynamicList> checkDynamicLists = new ArrayList<>();
    @BindView(R.id.cardView)
    CardView cardView;
    /**
     * cheid counts the privilege checks sent for the current list and enid the replies handled;
     * the list is shown when the two are equal.
     */
    int cheid = 0;
    int enid = 0;
    /**
     * JSON-RPC id of each pending privilege check of the current list, mapped to its list index.
     */
    int checkSeq = 0;
    /**
     * Entries are removed as replies arrive and the whole map is cleared on each new list;
     * checkSeq is never reset, so request ids stay distinct across lists and a late reply from an
     * older list finds no entry.
     */
    final Map<Integer, Integer> checkPositions = new HashMap<>();
    /**
     * isSeven and isMonth record which range the chart shows, so tapping the range already shown
     * does not reload the page.
     */
    boolean isSeven = true;
    boolean isMonth = false;
    /**
     * Replaced by each parsed events reply and handed to a new pager adapter.
     */
    List<Events> eventsList = new ArrayList<>();
    /**
     * Replaced by each parsed photos reply; setImages reads this field, so the preview always uses
     * the latest photos.
     */
    List<IndexPhotos> indexPhotosList = new ArrayList<>();

    /**
     * createTime is the first day of a month written as year-month-01 without zero padding,
     * endTime comes from DateUtils.getMonthAgo(createTime), and beforeMonth is the month they were
     * built for. Example: month 3 of year Y gives createTime "Y-3-01". onMonthChange compares each
     * new month with beforeMonth, so scrolling within one month sends no new request.
     */
    String createTime;
    String endTime;
    int beforeMonth;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Parent fragment when it implements CelebrityDetailsContract.IView, else null; it is asked to
     * show loading before each request that raises the spinner, and every use checks it for null
     * first.
     */
    CelebrityDetailsContract.IView contractView;
    /**
     * selectTime is the day tapped on the calendar as year-month-day, or empty when none is
     * tapped; selectTimeRecent is the first day of the latest calendar reply. A share request
     * sends selectTime, or failing that selectTimeRecent, with 23:59:59 appended as its dateTime.
     */
    String selectTime = "";
    String selectTimeRecent = "";
    /**
     * Page number sent with IIndexApi2.indexMessage requests, which ask for 10 items per page.
     */
    int pageNo = 1;

    /**
     * Id of the share picked in the buy dialog; stored before the claim request because the
     * purchase itself is sent later, from onclaimSuccess.
     */
    String dynamicIdSel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_celebrity_details;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // Unregistering first makes a repeated initData harmless, since EventBus throws when the
        // same subscriber registers twice.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        // Runs before any request so that avi and contractView are known by the time the spinner
        // is shown.
        attachParentFragment();
        celebrityDetailsPersenter = new CelebrityDetailsPersenter(this);
        claimPersenter = new ClaimWithTagPersenter(this);
        buySharePhotoPresenter = new BuySharePhotoPresenter(this);
        focusDetail = null;
        focusIndexIdExtra = getFocusIndexId();
        // Because focusDetail was just cleared, only a non-empty focusIndexIdExtra lets the page
        // build; initView has to run first because initWithFocusDetail uses the adapters it
        // creates.
        if (focusDetail != null || !TextUtils.isEmpty(focusIndexIdExtra)) {
            initView();
            if (null != focusDetail) {
                initWithFocusDetail();
            } else if (null != focusIndexIdExtra) {
                if (null != avi) {
                    avi.setVisibility(View.VISIBLE);
                }
                if (null != contractView) {
                    contractView.onRequireAviLoading();
                }
                // The page build continues in onFocusIndexSuccess; if the presenter reports an
                // error through onErrorMessage or showError, those hide the spinner.
                getFocusIndexDetail();
            }
        }
    }

    /**
     * Resets both links first so a fragment whose parent is not an IView has neither, then borrows
     * the parent's loading view, which this fragment only shows and hides.
     */
    private void attachParentFragment() {
        avi = null;
        contractView = null;
        if (null != getParentFragment() && (getParentFragment() instanceof CelebrityDetailsContract.IView)) {
            contractView = (CelebrityDetailsContract.IView) getParentFragment();
            avi = contractView.getAviLoadingView();
        }
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; onDestroy removes its
     * pending callbacks so the delayed chart load cannot run after destruction.
     */
    Handler handler = new Handler();

    /**
     * Fills the header from focusDetail, schedules the chart, wires the calendar listeners and
     * then requests photos, events and share days. initView must have run, because the keyword
     * step notifies listAdapterKeywords.
     */
    private void initWithFocusDetail() {
        // The portrait is requested at 120 by 120 and cropped to a circle by Glide.
        String imgUrlSmall = BitMapUtils.getImageUrlBitmap(focusDetail.getPortrait(), "120", "120");
        Glide.with(this).load(imgUrlSmall)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgMainStar);
        txtMainStarName.setText(focusDetail.getDisplayName());
        listDataKeywords.clear();
        String keywords = focusDetail.getKeywords();
        if (!TextUtils.isEmpty(keywords)) {
            // Keywords arrive as one string divided by pipe characters; each trimmed part becomes
            // a tag, and when no part is left the tag row is hidden.
            List<String> keywordsList = MiscUtil.explodeStringTrim(keywords, "\\|");
            if (null != keywordsList && !keywordsList.isEmpty()) {
                listDataKeywords.addAll(keywordsList);
            }
        }
        listAdapterKeywords.notifyDataSetChanged();
        if (!listDataKeywords.isEmpty()) {
            recyclerTags.setVisibility(View.VISIBLE);
        } else {
            recyclerTags.setVisibility(View.GONE);
        }

        if (focusDetail.getIntro() != null) {
            txtStarProfile.setText(focusDetail.getIntro());
        }

        // The badge is set only when the flag is the string true; otherwise the image keeps
        // whatever the layout gave it.
        if (focusDetail.getAuthG().equals("true")) {
            imgG.setImageResource(R.mipmap.icon_authg_index);
        }

        // Assigned before the requests at the end of this method, since getSharesCalendar sends
        // nothing while focusIndexId is null.
        if (focusDetail.getFocusIndexId() != null) {
            focusIndexId = focusDetail.getFocusIndexId();
        }
        // Both panels start hidden; the chart and its index panel appear only when getGraphVisible
        // is "1", and then only after a 500 ms delay.
        linSai.setVisibility(View.GONE);
        linGraph.setVisibility(View.GONE);
        if (focusDetail.getGraphVisible().equals("1")) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Any exception from loadGraphView, such as a trend percent that does not
                    // parse as a number, is swallowed here, leaving the panels as far as they got.
                    try {
                        //如果页面已经销毁 则直接跳出
                        if (isActivityFinishing()){
                            return;
                        }
                        // 加载折线图
                        loadGraphView();
                    }catch (Exception e){}
                }
            }, 500);
        } else if (focusDetail.getGraphVisible().equals("0")) {
            linGraph.setVisibility(View.GONE);
        }
        // Month scrolls always update the header label, but a new day request is sent only when
        // the month differs from beforeMonth. Setting monthChange here keeps
        // onDynamicCalendarSuccess from moving the calendar again when that reply arrives.
        calendarExp.setOnMonthScrollListener(new OnMonthScrollListener() {
            @Override
            public void onMonthChange(int year, int month) {
                try {
                    mainYYMMTv.setText(String.format("%d年%d月", year, month));
                    if (beforeMonth != month) {
                        monthChange = true;
                        beforeMonth = month;
                        createTime = year + "-" + beforeMonth + "-01";
                        endTime = DateUtils.getMonthAgo(createTime);
                        getSharesCalendar();
                    }
                } catch (Exception e) {
                    LoggerUtil.x(e);
                }
            }

            @Override
            public void onMonthScroll(float positionOffset) {

            }

            @Override
            public String whichCtag() {
                return CTAG;
            }
        });
        // Only days listed in MCalendarData.listDate react. Tapping the selected day again clears
        // selectTime, so the reload falls back to selectTimeRecent; tapping another listed day
        // marks it and loads that day's shares.
        calendarExp.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(View view, DateData date) {
                try {
                    MCalendarData mCalendarData = MCalendarData.obtain(CTAG);
                    if (mCalendarData.listDate.size() > 0) {
                        boolean flags = false;
                        String month_selectDate;
                        //判断选中的日期是否有值
                        month_selectDate = date.getYear() + "-" + date.getMonthString() + "-" + date.getDayString();
                        for (String time : mCalendarData.listDate) {
                            if (time.equals(month_selectDate)) {
                                flags = true;
                                break;
                            }

                        }
                        //如果有值获取数据
                        if (flags) {
                            if (TextUtils.equals(month_selectDate, selectTime)) {
                                //已选中，取消选中
                                calendarExp.getMarkedDates().removeAdd();
                                // selectedDate is the anchor used when the calendar collapses to a
                                // week, so it is kept in step with the selection.
                                selectedDate = null;
                                selectTime = "";
                            } else {
                                //日期标记
                                calendarExp.getMarkedDates().removeAdd();
                                calendarExp.markDate(date);
                                selectedDate = date;
                                selectTime = month_selectDate;
                            }
                            if (null != avi) {
                                avi.setVisibility(View.VISIBLE);
                            }
                            if (null != contractView) {
                                contractView.onRequireAviLoading();
                            }
                            getDynamicOrMessage("IContentApi.indexShares");
                        }
                    }
                } catch (Exception e) {
                    LoggerUtil.x(e);
                }
            }
        });
        // These two requests read focusDetail's own id, while getSharesCalendar uses the
        // focusIndexId assigned above.
        getPhotosAnEvents("IIndexApi2.focusIndexPhotos");
        getPhotosAnEvents("IIndexApi2.focusIndexEvents");
        // Pull to refresh and load more are both turned off; onMessageSuccess still calls
        // finishLoadMore.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        getSharesCalendar();
        // The spinner stays up until the share list reply or an empty calendar reply hides it.
        if (null != avi) {
            avi.setVisibility(View.VISIBLE);
        }
        if (null != contractView) {
            contractView.onRequireAviLoading();
        }
    }

    /**
     * Public so other code can bring the page back to its top; any failure is only logged.
     */
    public void scrollToTop() {
        try {
            scrollView.fullScroll(View.FOCUS_UP);
        } catch (Exception e) {
            LoggerUtil.x(e);
        }
    }

    /**
     * Shows the chart panel, enables JavaScript, loads the local chart page and pushes the axis
     * data each time a page load finishes. When focusDetail has index history, the seven-day data
     * is computed and pushed and the page is reloaded, so onPageFinished resends it to the fresh
     * page.
     */
    private void loadGraphView() {
        linGraph.setVisibility(View.VISIBLE);
        setSettings();
        webview.loadUrl("file:///android_asset/web/detail_echarts.html");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (xData != null && yData != null) {
                    // Each value is wrapped in double quotes inside single quotes, so setData
                    // receives both as quoted strings.
                    webview.loadUrl("javascript:setData('\"" + xData + "\"','\"" + yData + "\"')");
                }
            }
        });
        if (focusDetail.getIndexHistory() != null && focusDetail.getIndexHistory().size() > 0) {
            xData = LineChartUtil.getSevenDayXAxis(focusDetail.getIndexHistory());
            yData = LineChartUtil.getSevenYAxis(focusDetail.getIndexHistory());
            webview.loadUrl("javascript:setData('\"" + xData + "\"','\"" + yData + "\"')");
            webview.reload();
        }
        // Shows the index value and colours it, along with the trend, by the sign of the trend
        // percent.
        if (focusDetail.getSocialIndex() != null) {
            linSai.setVisibility(View.VISIBLE);
            txtAssets.setText(focusDetail.getSocialIndex());
            txtAssets.setTextColor(getResources().getColor(R.color.green_27c3));
            if (focusDetail.getTrendPercent() != null) {
                // The trend arrives as a fraction; multiplying by 100 gives the percent shown, so
                // "-0.025" becomes -2.5, formatted by MathUtils.saveOneBitTwo and shown in red
                // with a % sign. Zero and above are shown in green.
                double taoqiDouble = Double.parseDouble(focusDetail.getTrendPercent()) * 100;
                if (taoqiDouble < 0) {
                    txtIncrease.setTextColor(getResources().getColor(R.color.red_ffda));
                    txtIncrease.setText(MathUtils.saveOneBitTwo(taoqiDouble) + "%");
                    txtAssets.setTextColor(getResources().getColor(R.color.red_ffda));
                } else if (taoqiDouble >= 0) {
                    txtIncrease.setTextColor(getResources().getColor(R.color.green_27c3));
                    txtIncrease.setText(MathUtils.saveOneBitTwo(taoqiDouble) + "%");
                    txtAssets.setTextColor(getResources().getColor(R.color.green_27c3));
                }
            }
        } else {
            // Without a social index the panel stays hidden and the trend percent is not read.
            linSai.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the adapters and layout managers once; later replies refresh or replace adapters on
     * these recyclers. The photo wall scrolls sideways, the share list runs downward over
     * checkDynamicLists, and the tags use a wrapping flexbox layout that cannot scroll, so every
     * tag is laid out in full inside the outer scroll view.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recryPhotoWall.setLayoutManager(linearLayoutManager);
        indexPhotosAdapter = new IndexPhotosAdapter(indexPhotosList, requireActivity());
        recryPhotoWall.setAdapter(indexPhotosAdapter);

        LinearLayoutManager ll = new LinearLayoutManager(requireActivity());
        ll.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerDynamic.setLayoutManager(ll);
        dynamicAdapter = new DynamicNewAdapter(checkDynamicLists, requireActivity());
        dynamicAdapter.setItemClickListener(dynamicItemClickListener);
        dynamicAdapter.setOnItemAreaClickListener(dynamicItemAreaClickListener);
        recyclerDynamic.setAdapter(dynamicAdapter);
        // A photo tap opens the full-size preview at that photo.
        indexPhotosAdapter.setItemClickListener((view, position) -> setImages(position));

        // Set before the calendar reads CellConfig or MCalendarData so that it uses this
        // fragment's instances.
        calendarExp.setCtag(CTAG);

        listAdapterKeywords = new FocusSpaceTagsAdapter(getActivity(), listDataKeywords);
        FlexboxLayoutManager linearLayoutManagers = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManagers.setJustifyContent(JustifyContent.FLEX_START);// 水平方向的对齐方式
        linearLayoutManagers.setAlignItems(AlignItems.FLEX_START);
        linearLayoutManagers.setFlexWrap(FlexWrap.WRAP);
        recyclerTags.setLayoutManager(linearLayoutManagers);
        recyclerTags.setAdapter(listAdapterKeywords);
    }

    /**
     * Requests the detail of focusIndexIdExtra; the body carries that id as its only parameter and
     * api_id as its request id. Exceptions while encoding or sending are dropped.
     */
    private void getFocusIndexDetail() {
        int api_id = GEEGOConstants.GetApiIdNumber(getSP());
        String secretKey = getSecretKey();
        String verCode = getVerCode(getBaseContext());
        String macAddress = getMacAddress();

        String url = "";
        com.alibaba.fastjson.JSONObject parameters = new com.alibaba.fastjson.JSONObject();
        List<Object> paramsList = new ArrayList<>();
        parameters.put("method", "IIndexApi.getFocusIndexDetail");
        paramsList.add(focusIndexIdExtra);
        parameters.put("params", paramsList);
        parameters.put("id", api_id);
        parameters.put("jsonrpc", "2.0");

        url = parameters.toJSONString();
        try {
            celebrityDetailsPersenter.getfocusIndexDetail(ras.encode(url), api_id, secretKey, verCode, macAddress, requireActivity());
        } catch (Exception e) {
        }

    }

    /**
     * Requests the days that have shares between createTime and endTime, and sends nothing before
     * focusIndexId is known. The first call comes from initWithFocusDetail, before either time
     * field has been set.
     */
    private void getSharesCalendar() {
        if (null != focusIndexId) {
            int api_id = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
            String secretKey = getSecretKey();
            String verCode = getVerCode(mContext);
            String macAddress = getMacAddress();

            String url = "";
            com.alibaba.fastjson.JSONObject parameters = new com.alibaba.fastjson.JSONObject();
            List<Object> paramsList = new ArrayList<>();
            paramsList.add(focusIndexId);
            paramsList.add(createTime);
            paramsList.add(endTime);
            parameters.put("method", "IContentApi.getSharesCalendar");
            parameters.put("params", paramsList);
            parameters.put("id", api_id);
            parameters.put("jsonrpc", "2.0");

            url = parameters.toJSONString();
            try {
                celebrityDetailsPersenter.getDynamicCalendar(ras.encode(url), api_id, secretKey, verCode, macAddress, requireActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 图片大图展示
     *
     * @param position position
     */
    private void setImages(int position) {
        // The double-click guard stops one fast double tap from opening two preview screens.
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        if (null != indexPhotosList) {
            int current = 0;
            int index = 0;
            for (IndexPhotos indexPhotos : indexPhotosList) {
                String pic = indexPhotos.getPic();
                // The tapped entry maps to the number of preview images added before it.
                if (index++ == position) {
                    current = imageInfo.size();
                }
                // Only entries whose pic string contains .jpg, .jpeg or .png are previewed.
                // Example: photos a.jpg, b.gif, c.png with position 2 give current 1, the index of
                // c; tapping b also gives 1, so the preview opens at the next image.
                if (!(pic.contains(".jpg") || pic.contains(".jpeg") || pic.contains(".png"))) {
                    continue;
                }
                ImageInfo info = new ImageInfo();
                // The preview and its thumbnail both use the 700 by 700 version of the picture.
                String showImgUrl = BitMapUtils.getImageUrlBitmap(pic, "700", "700");
                info.setBigImageUrl(showImgUrl);
                info.setThumbnailUrl(showImgUrl);
                imageInfo.add(info);
            }

            Intent intent = new Intent(requireActivity(), ImagePreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("IMAGE_INFO", imageInfo);
            bundle.putInt("CURRENT_ITEM", current);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    /**
     * Sends either the share list request or the message request for focusIndexId; any other
     * method name builds empty params and sends nothing.
     */
    private void getDynamicOrMessage(String method) {
        if (null != focusIndexId) {
            int api_id = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
            String secretKey = getSecretKey();
            String verCode = getVerCode(mContext);
            String macAddress = getMacAddress();

            String url = "";
            com.alibaba.fastjson.JSONObject parameters = new com.alibaba.fastjson.JSONObject();
            List<Object> paramsList = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            if (method.equals("IContentApi.indexShares")) {
                map.put("indexId", focusIndexId);
                map.put("category", "sns");
                // The dateTime is the end of the chosen day, so selectTime "Y-03-05" becomes
                // "Y-03-05 23:59:59"; with neither day set, the key is left out.
                if (!TextUtils.isEmpty(selectTime)) {
                    map.put("dateTime", selectTime + " 23:59:59");
                } else if (!TextUtils.isEmpty(selectTimeRecent)) {
                    map.put("dateTime", selectTimeRecent + " 23:59:59");
                }
                // Asks for at most 20 shares per request.
                map.put("pageSize", 20);
                paramsList.add(map);
            } else if (method.equals("IIndexApi2.indexMessage")) {
                paramsList.add(focusIndexId);
                paramsList.add(pageNo);
                paramsList.add(10);
            }

            parameters.put("method", method);
            parameters.put("params", paramsList);
            parameters.put("id", api_id);
            parameters.put("jsonrpc", "2.0");

            url = parameters.toJSONString();
            Log.i("Dynamiclist-----", url);
            try {
                if ("IContentApi.indexShares".equals(method)) {
                    celebrityDetailsPersenter.getDynamicList(ras.encode(url), api_id, secretKey, verCode, macAddress, requireActivity());
                } else if ("IIndexApi2.indexMessage".equals(method)) {
                    celebrityDetailsPersenter.getMessageList(ras.encode(url), api_id, secretKey, verCode, macAddress, requireActivity());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Requests photos with a limit of "5" or events with a limit of "10" for the loaded detail's
     * id; it must run only after focusDetail is set, because that id is read here.
     */
    private void getPhotosAnEvents(String method) {
        int api_id = GEEGOConstants.GetApiIdNumber(getSP());
        String secretKey = getSecretKey();
        String verCode = getVerCode(getBaseContext());
        String macAddress = getMacAddress();

        String url = "";
        com.alibaba.fastjson.JSONObject parameters = new com.alibaba.fastjson.JSONObject();
        List<Object> paramsList = new ArrayList<>();
        parameters.put("method", method);
        paramsList.add(focusDetail.getFocusIndexId());
        if (method.equals("IIndexApi2.focusIndexPhotos")) {
            paramsList.add("5");
        } else if (method.equals("IIndexApi2.focusIndexEvents")) {
            paramsList.add("10");
        }
        parameters.put("params", paramsList);
        parameters.put("id", api_id);
        parameters.put("jsonrpc", "2.0");

        url = parameters.toJSONString();
        try {
            if (method.equals("IIndexApi2.focusIndexPhotos")) {
                celebrityDetailsPersenter.getfocusIndexPhotos(ras.encode(url), api_id, secretKey, verCode, macAddress, requireActivity());
            } else if (method.equals("IIndexApi2.focusIndexEvents")) {
                celebrityDetailsPersenter.getfocusIndexEvents(ras.encode(url), api_id, secretKey, verCode, macAddress, requireActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void setSettings() {
        // Runs before the chart page loads because the chart is fed through javascript: URLs,
        // which only work with JavaScript enabled.
        webSettings = webview.getSettings();
        // 2.允许JavaScript执行
        webSettings.setJavaScriptEnabled(true);
        // 4.缩放适应屏幕
        // setUseWideViewPort和setLoadWithOverviewMode两个同时使用网页才能够自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 可缩放
        webSettings.setSupportZoom(true);
        // 是否可以放大
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // 缓存：优先使用缓存,本地没有才从网络获取
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        //允许JavaScript自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
    }


    /**
     * Sends an IGeneralApi.claim request with no params. claimType is not part of the body; it
     * goes with the presenter call, and onclaimSuccess acts only when it equals
     * CLAIM_FOR_BUY_PHOTO.
     */
    private void getClaim(String claimType) {
        int api_id = GEEGOConstants.GetApiIdNumber(getSP());
        String secretKey = getSecretKey();
        String verCode = getVerCode(getBaseContext());
        String macAddress = getMacAddress();

        String url = "";
        com.alibaba.fastjson.JSONObject parameters = new com.alibaba.fastjson.JSONObject();
        parameters.put("method", "IGeneralApi.claim");
        parameters.put("id", api_id);
        parameters.put("jsonrpc", "2.0");

        url = parameters.toJSONString();
        try {
            claimPersenter.getclaim(claimType, ras.encode(url), api_id, secretKey, verCode, macAddress, requireActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.img_calendar, R.id.lin_calendar_type, R.id.text_SevenDay, R.id.text_month, R.id.img_share_detail, R.id.img_g_detail})
    public void onViewClicked(View view) {
        // Drops a tap that comes too soon after the previous one.
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.lin_calendar_type:
                // Expanding and collapsing both start from CellConfig.middlePosition, so the
                // calendar switches mode around the page it is on.
                CellConfig cellConfig = CellConfig.obtain(CTAG);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) calendarExp.getLayoutParams();
                if (ifExpand) {
                    cellConfig.Month2WeekPos = cellConfig.middlePosition;
                    cellConfig.ifMonth = false;
                    imgCalendar.setImageResource(R.mipmap.icon_drop_down);
                    //收缩之前 进行锚点赋值
                    cellConfig.weekAnchorPointDate = selectedDate;
                    // Collapsing anchors the week on selectedDate, which is null when no day has
                    // been picked or set.
                    calendarExp.shrink();
                    // Heights are given in density-independent pixels, 70 collapsed and 350
                    // expanded; at a density of 3 these become 210 and 1050 pixels. The params
                    // object is the calendar's own and is changed in place.
                    params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
                } else {
                    cellConfig.Week2MonthPos = cellConfig.middlePosition;
                    cellConfig.ifMonth = true;
                    imgCalendar.setImageResource(R.mipmap.icon_pull_up);
                    calendarExp.expand();
                    params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 350, getResources().getDisplayMetrics());
                }
                // Flipped after the branch so that the test above reads the state from before this
                // tap.
                ifExpand = !ifExpand;
                break;
            case R.id.text_SevenDay:
                textSevenDay.setTextColor(getResources().getColor(R.color.gray_4740));
                textMonth.setTextColor(getResources().getColor(R.color.gray_ffbec));
                // Skipped when seven days is already shown; otherwise both axes are rebuilt from
                // the same index history, and the reload makes onPageFinished push them again.
                if (isSeven == false) {
                    xData = "";
                    yData = "";
                    xData = LineChartUtil.getSevenDayXAxis(focusDetail.getIndexHistory());
                    yData = LineChartUtil.getSevenYAxis(focusDetail.getIndexHistory());
                    webview.loadUrl("javascript:setData('\"" + xData + "\"','\"" + yData + "\"')");
                    webview.reload();
                    isSeven = true;
                    isMonth = false;
                }
                break;
            case R.id.text_month:
                textSevenDay.setTextColor(getResources().getColor(R.color.gray_ffbec));
                textMonth.setTextColor(getResources().getColor(R.color.gray_4740));
                // Same as the seven-day case but with the monthly axes; after either branch runs,
                // the two flags are opposite.
                if (isMonth == false) {
                    xData = "";
                    yData = "";
                    yData = LineChartUtil.getMonthYAxis(focusDetail.getIndexHistory());
                    xData = LineChartUtil.getMonthDayXAxis(focusDetail.getIndexHistory());
                    webview.loadUrl("javascript:setData('\"" + xData + "\"','\"" + yData + "\"')");
                    webview.reload();
                    isMonth = true;
                    isSeven = false;
                }
                break;
            // The top share button always uses type "1", the link to this index's page.
            case R.id.img_share_detail:
                setShare("1");
                break;
        }
    }

    //点击分享
    public void setShare(String clackType) {
        // Opens the bottom share sheet. clackType "1" shares this index's page with its portrait
        // as the picture and its display name in the title; "2" shares the download page with no
        // picture. Any other value leaves the first three buttons doing nothing.
        BottomShareDiaLog bottomMenus = new BottomShareDiaLog(mContext, R.layout.bottom_share_layout);
        bottomMenus.show();
        bottomMenus.setShareListener(new BottomShareDiaLog.bottomMenusBtnInterFace() {
            @Override
            public void friends() {
                if (clackType.equals("1")) {
                    //获取图片
                    BitmapDrawable mainStarBitmap = (BitmapDrawable) imgMainStar.getDrawable();
                    // If the portrait has not loaded yet, the app icon is used as the picture.
                    Bitmap bitmap = null != mainStarBitmap ? mainStarBitmap.getBitmap() : BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon);
                    // The "%{1}" mark in the title string is replaced by the display name, or by
                    // nothing when the name is null.
                    shareKJWXFirens("https://m.share.example/s/" + focusIndexId, getValueString(R.string.kongjian_share_title).replace("%{1}", focusDetail.getDisplayName() != null ? focusDetail.getDisplayName() : "")
                            , getValueString(R.string.kongjian_share_detail), "1", bitmap, clackType);
                } else if (clackType.equals("2")) {
                    shareKJWXFirens("https://m.share.example/data/spa/app-dowload.html", getValueString(R.string.all_share_title), getValueString(R.string.all_share_detail), "1", null, clackType);
                }
            }

            @Override
            public void friednsC() {
                // Same as friends, except that the fourth argument passed to shareKJWXFirens is
                // "2" instead of "1".
                if (clackType.equals("1")) {
                    //获取图片
                    BitmapDrawable mainStarBitmap = (BitmapDrawable) imgMainStar.getDrawable();
                    Bitmap bitmap = null != mainStarBitmap ? mainStarBitmap.getBitmap() : BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon);
                    shareKJWXFirens("https://m.share.example/s/" + focusIndexId, getValueString(R.string.kongjian_share_title).replace("%{1}", focusDetail.getDisplayName() != null ? focusDetail.getDisplayName() : "")
                            , getValueString(R.string.kongjian_share_detail), "2", bitmap, clackType);
                } else if (clackType.equals("2")) {
                    shareKJWXFirens("https://m.share.example/data/spa/app-dowload.html", getValueString(R.string.all_share_title), getValueString(R.string.all_share_detail), "2", null, clackType);
                }
            }

            @Override
            public void weibo() {
                if (clackType.equals("1")) {
                    shareWeiBo(getValueString(R.string.kongjian_share_title).replace("%{1}", focusDetail.getDisplayName() != null ? focusDetail.getDisplayName() : "")
                            , "https://m.share.example/s/" + focusIndexId);
                } else if (clackType.equals("2")) {
                    shareWeiBo(getValueString(R.string.all_share_title), "https://m.share.example/data/spa/app-dowload.html");
                }
            }

            @Override
            public void save() {
                // Copies this index's link for either clackType rather than saving anything, then
                // confirms with a toast.
                ClipboardManager cm = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", "https://m.share.example/s/" + focusIndexId));
                showToast("复制成功,快去和粉友分享吧");
            }

            @Override
            public void cancel() {

            }
        });
    }


    /**
     * Builds this index's link under space1/ and appends the user's invite code as _invite_code
     * when one exists; with no cached user info, or an empty code, the plain link is returned.
     */
    private String buildShareUrl(){
        String shareUrl = MiscUtil.concatUrlPath("https://m.share.example", "space1/" + focusIndexId);
        MyInfo myInfo = AppCache.obtain().getMyInfos();
        if (null != myInfo && !TextUtils.isEmpty(myInfo.getInviteCode())){
            shareUrl += "?_invite_code="+myInfo.getInviteCode();
        }
        return shareUrl;
    }
    //点击分享
    public void setShareSns(int position) {
        // Opens the picture-or-link share sheet for the item at position in checkDynamicLists; a
        // position out of range, or no focusDetail yet, does nothing. The sheet starts in picture
        // mode, and its two tabs switch shareSnsType and which preview is shown.
        DynamicList dynamicList = null;
        if (null != checkDynamicLists && position >= 0 && position < checkDynamicLists.size()) {
            dynamicList = checkDynamicLists.get(position);
        }
        if (null != dynamicList && null != focusDetail) {
            final String url = buildShareUrl();
            final String roleName = focusDetail.getDisplayName();
            final BottomSharesDiaLog bottomShareDiaLog = new BottomSharesDiaLog(mContext, R.layout.bottom_shares_layout);
            final SnsShareControlView snsShareControlView = new SnsShareControlView(getBaseContext());
            TextView txt_share_pic = bottomShareDiaLog.findViewById(R.id.txt_share_pic);//分享图片、
            TextView txt_shere_lianjie = bottomShareDiaLog.findViewById(R.id.txt_shere_lianjie);//分享链接
            ImageView img_link_pic = bottomShareDiaLog.findViewById(R.id.img_link_pic);
            TextView txt_link = bottomShareDiaLog.findViewById(R.id.txt_link);
            Button btn_copy = bottomShareDiaLog.findViewById(R.id.btn_copy);
            bottomShareDiaLog.show();
            shareSnsType = 0;
            bottomShareDiaLog.visibility();
            // A 200 by 200 pixel QR code of the share link, with the app icon as its logo, is
            // drawn into the picture card together with the index and share details.
            Bitmap mBitmap = CodeUtils.createImage(url, 200, 200, BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));
            snsShareControlView.setContent(focusDetail, dynamicList, mBitmap);


            //默认加载图片
            bottomShareDiaLog.setShareImageView(snsShareControlView.getMainView());
            String showImgUrl = BitMapUtils.getImageUrlBitmap(focusDetail.getPortrait(), "120", "120");
            Glide.with(this).
                    load(showImgUrl).
                    apply(RequestOptions.bitmapTransform(new CircleCrop())).
                    into(img_link_pic);
            txt_link.setText(url);
            //复制
            btn_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("Label", txt_link.getText().toString()));
                    showToast("复制成功");
                }
            });

            //分享图片
            txt_share_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareSnsType = 0;
                    bottomShareDiaLog.goneLink();
                    txt_share_pic.setBackgroundResource(R.drawable.shape_bg_gradient_corner2_blue2pink);
                    txt_share_pic.setTextColor(getResources().getColor(R.color.white));

                    txt_shere_lianjie.setBackgroundResource(R.drawable.card_model_corner_4);
                    txt_shere_lianjie.setTextColor(getResources().getColor(R.color.text_primary));

                }
            });

            txt_shere_lianjie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareSnsType = 1;
                    bottomShareDiaLog.gonePic();
                    txt_share_pic.setBackgroundResource(R.drawable.card_model_corner_4);
                    txt_share_pic.setTextColor(getResources().getColor(R.color.text_primary));

                    txt_shere_lianjie.setBackgroundResource(R.drawable.shape_bg_gradient_corner2_blue2pink);
                    txt_shere_lianjie.setTextColor(getResources().getColor(R.color.white));
                }
            });
            bottomShareDiaLog.setShareListener(new BottomSharesDiaLog.bottomMenusBtnInterFace() {
                @Override
                public void friends() {
                    try {
                        // In picture mode the card's scroll view is captured as a bitmap and
                        // shared, then the preview is removed from the sheet; in link mode the
                        // portrait goes with the link, and nothing is sent when the display name
                        // is null.
                        if (shareSnsType == 0) {
                            shareWXFirens(ScreenShotUtils.getCacheBitmapFromView(snsShareControlView.getMainScrollView()), "1");
                            bottomShareDiaLog.removeImageView();
                        } else {
                            //获取图片
                            BitmapDrawable mainStarBitmap = (BitmapDrawable) imgMainStar.getDrawable();
                            Bitmap bitmap = mainStarBitmap.getBitmap();
                            if (null != roleName) {
                                shareKJWXFirens(url, getValueString(R.string.sns_share_title).replace("%{1}", roleName),
                                        getValueString(R.string.sns_share_detail), "1", bitmap, "1");
                            }
                        }
                    } catch (Exception e) {
                        LoggerUtil.x(e);
                    }
                }

                @Override
                public void friednsC() {
                    try {
                        if (shareSnsType == 0) {
                            // Uses "2" where friends uses "1"; otherwise the two are identical.
                            shareWXFirens(ScreenShotUtils.getCacheBitmapFromView(snsShareControlView.getMainScrollView()), "2");
                            bottomShareDiaLog.removeImageView();
                        } else {
                            //获取图片
                            BitmapDrawable mainStarBitmap = (BitmapDrawable) imgMainStar.getDrawable();
                            Bitmap bitmap = mainStarBitmap.getBitmap();
                            if (null != roleName) {
                                shareKJWXFirens(url, getValueString(R.string.sns_share_title).replace("%{1}", roleName),
                                        getValueString(R.string.sns_share_detail), "2", bitmap, "1");
                            }
                        }
                    } catch (Exception e) {
                        LoggerUtil.x(e);
                    }
                }

                @Override
                public void weibo() {
                    try {
                        if (shareSnsType == 0) {
                            // shareWeiBoImage takes only the captured card, while link mode sends
                            // the title and the link.
                            shareWeiBoImage(ScreenShotUtils.getCacheBitmapFromView(snsShareControlView.getMainScrollView()));
                            bottomShareDiaLog.removeImageView();
                        } else {
                            if (null != roleName) {
                                shareWeiBo(getValueString(R.string.sns_share_title).replace("%{1}", roleName),url);
                            }
                        }
                    } catch (Exception e) {
                        LoggerUtil.x(e);
                    }
                }

                @Override
                public void save() {
                    try {
                        // Saves the card through whichever base activity class hosts this
                        // fragment; under any other host nothing is saved, but the fade still
                        // runs.
                        if (getActivity() instanceof BaseActivity) {
                            ScreenShotUtils.saveViewBitMap((BaseActivity) getActivity(), snsShareControlView.getMainScrollView(), snsShareControlView);
                        } else if (getActivity() instanceof BaseCompatActivity) {
                            ScreenShotUtils.saveViewBitMap((BaseCompatActivity) getActivity(), snsShareControlView.getMainScrollView(), snsShareControlView);
                        }
                        bottomShareDiaLog.setAlphAnimal(snsShareControlView.getMainView());
                    } catch (Exception e) {
                        LoggerUtil.x(e);
                    }
                }

                @Override
                public void cancel() {
                    // Cancelling only fades the picture card.
                    bottomShareDiaLog.setAlphAnimal(snsShareControlView.getMainView());
                }
            });
        }
    }

    /**
     * 0 while the picture tab is active and 1 on the link tab; reset to 0 each time a sheet opens.
     */
    private int shareSnsType = 0;

    @Override
    public void showError(String error) {
        // Only hides the spinner; the error text is not shown from here.
        if (null != avi) {
            avi.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorMessage(com.alibaba.fastjson.JSONObject jsonObject) {
        // Hides the spinner, then leaves the error reply to the base class handler.
        if (null != avi) {
            avi.setVisibility(View.GONE);
        }
        onBaseErrorMessage(jsonObject, requireActivity());
    }

    @Override
    public void onclaimSuccess(String claimType, String result, int id) {
        // Reads the claim from the reply and sends IContentApi.buySharePhoto with the picked share
        // id and that claim; any other claim type is ignored.
        String claim = JSONUtils.getResultString(result);
        if (CLAIM_FOR_BUY_PHOTO.equals(claimType)) {
            int api_id = GEEGOConstants.GetApiIdNumber(getSP());
            String url = "";
            com.alibaba.fastjson.JSONObject parameters = new com.alibaba.fastjson.JSONObject();
            List<Object> paramsList = new ArrayList<>();
            paramsList.add(dynamicIdSel);
            paramsList.add(claim);
            parameters.put("method", "IContentApi.buySharePhoto");
            parameters.put("params", paramsList);
            parameters.put("id", api_id);
            parameters.put("jsonrpc", "2.0");
            url = parameters.toJSONString();
            try {
                buySharePhotoPresenter.buySharePhoto(ras.encode(url), api_id, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), requireActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFocusIndexSuccess(String result, int id) {
        // A reply that parses to null hides the spinner and leaves the page empty; otherwise the
        // page is built, and the spinner stays until the share list or the calendar reply hides
        // it.
        focusDetail = JSON.parseObject(JSONUtils.getResultString(result), FocusDetail.class);
        if (null != focusDetail) {
            initWithFocusDetail();
        } else if (null != avi) {
            avi.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPhotosSuccess(String result, int id) {
        // A reply whose result is exactly [] hides the photo wall; anything else replaces the list
        // and refreshes the adapter.
        String photos = JSONUtils.getResultString(result);
        if (photos.equals("[]")) {
            recryPhotoWall.setVisibility(View.GONE);
        } else {
            indexPhotosList = JSONArray.parseArray(photos, IndexPhotos.class);
            indexPhotosAdapter.refresh(indexPhotosList);
            recryPhotoWall.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onEventsSuccess(String result, int id) {
        String events = JSONUtils.getResultString(result);
        // An empty events reply hides the section; otherwise a new pager adapter shows the events
        // from the first page, and the dot indicator appears only for two or more events.
        if (events.equals("[]")) {
            linBigEvent.setVisibility(View.GONE);
        } else {
            eventsList = JSONArray.parseArray(events, Events.class);
            linBigEvent.setVisibility(View.VISIBLE);
            viewPagerBigEvent.setAdapter(new BigEventPagerAdapter(requireActivity(), eventsList));
            if (eventsList.size() > 1) {
                viewPagerIndicatorBigEvent.setVisibility(View.VISIBLE);
                viewPagerIndicatorBigEvent.setViewPager(viewPagerBigEvent);
                viewPagerIndicatorBigEvent.onPageSelected(0);
            } else {
                viewPagerIndicatorBigEvent.setVisibility(View.GONE);
            }
            viewPagerBigEvent.setCurrentItem(0, false);
        }

    }

    @Override
    public void onDynamicListSuccess(String result, int id) {
        // Builds the share list for the chosen day. Items with privilege "0" are marked code 200
        // at once, each item with privilege "1" gets its own check, and other values get neither.
        // With no checks the list is shown here; otherwise onCheckDynamicSuccess shows it after
        // the last reply.
        if (null != avi) {
            avi.setVisibility(View.GONE);
        }
        // Replies to checks sent for an earlier list are ignored from here on.
        checkPositions.clear();
        cheid = 0;
        enid = 0;
        String dynamicList = JSONUtils.getResultString(result);
        // An empty reply hides the list and shows the empty panel but leaves checkDynamicLists as
        // it was.
        if (dynamicList.equals("[]")) {
            recyclerDynamic.setVisibility(View.GONE);
            linDynamicNull.setVisibility(View.VISIBLE);
        } else {
            Log.i("dynamicListList", dynamicList);
            dynamicListList.clear();
            selectDynamicList.clear();
            dynamicListList = JSONArray.parseArray(dynamicList, DynamicList.class);
            if (dynamicListList != null) {
                // Filtering by day: parse(String) reads only the leading date, so a publishAt with
                // a time after it still parses to midnight of its day and matches selectTime when
                // the days agree. Example: selectTime "Y-03-05" keeps items published at any time
                // on that day.
                if (!TextUtils.isEmpty(selectTime)) {
                    for (int i = 0; i < dynamicListList.size(); i++) {
                        try {
                            Date time = format.parse(dynamicListList.get(i).getPublishAt());
                            Date selectd = format.parse(selectTime);
                            if (time.getTime() == selectd.getTime()) {
                                selectDynamicList.add(dynamicListList.get(i));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    selectDynamicList.addAll(dynamicListList);
                }
                // List visibility changes only when items remain; with none matching, the adapter
                // built below gets an empty list.
                if (selectDynamicList.size() > 0) {
                    recyclerDynamic.setVisibility(View.VISIBLE);
                    linDynamicNull.setVisibility(View.GONE);
                    cheid = 0;
                    enid = 0;
                    for (int i = 0; i < selectDynamicList.size(); i++) {
                        if (selectDynamicList.get(i).getPrivilege().equals("0")) {
                            selectDynamicList.get(i).setCode("200");
                        } else if (selectDynamicList.get(i).getPrivilege().equals("1")) {
                            cheid++;
                            // Each check carries i, the item's index in selectDynamicList, which
                            // the reply later uses to update that item.
                            checkDynamic(selectDynamicList.get(i).getId(), i);
                        }
                    }
                }
                // When no check was sent, the list is copied and a fresh adapter is built now,
                // with both listeners attached again.
                if (cheid == 0) {
                    checkDynamicLists.clear();
                    checkDynamicLists.addAll(selectDynamicList);
                    dynamicAdapter = new DynamicNewAdapter(checkDynamicLists, requireActivity());
                    dynamicAdapter.setItemClickListener(dynamicItemClickListener);
                    dynamicAdapter.setOnItemAreaClickListener(dynamicItemAreaClickListener);
                    recyclerDynamic.setAdapter(dynamicAdapter);
                }

            } else {
                recyclerDynamic.setVisibility(View.GONE);
                linDynamicNull.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Area type 101 opens the share sheet for that item; other area types are ignored, and
     * exceptions are dropped.
     */
    class DynamicItemAreaClickListener implements OnItemAreaClickListener {
        @Override
        public void onItemAreaClick(View view, int position, int areaType) {
            if (101 == areaType) {
                try {
                    setShareSns(position);
                } catch (Exception e) {

                }
            }
        }
    }

    class DynamicItemClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            // Any tap on an item opens the buy dialog; exceptions there are dropped.
            try {
                showBuySharePhotoDialog(position);
            } catch (Exception e) {

            }
        }
    }


    /**
     * Sends IContentApi.checkSharePrivilage for one share. The body's id is checkSeq, not api_id,
     * which is still passed to the presenter together with position.
     */
    private void checkDynamic(String DynamicId, int position) {
        int api_id = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
        String secretKey = getSecretKey();
        String verCode = getVerCode(mContext);
        String macAddress = getMacAddress();

        String url = "";
        com.alibaba.fastjson.JSONObject parameters = new com.alibaba.fastjson.JSONObject();
        List<Object> paramsList = new ArrayList<>();
        paramsList.add(DynamicId);
        parameters.put("method", "IContentApi.checkSharePrivilage");
        parameters.put("params", paramsList);
        // 以递增序号作为请求 id，并记录其对应的列表位置，响应中据此找回对应条目
        checkSeq++;
        checkPositions.put(checkSeq, position);
        parameters.put("id", checkSeq);
        parameters.put("jsonrpc", "2.0");

        url = parameters.toJSONString();
        try {
            celebrityDetailsPersenter.getCheckDynamic(ras.encode(url), api_id, secretKey, verCode, macAddress, position, requireActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckDynamicSuccess(String result, int id, int position) {
        // Replies whose id is not pending belong to an earlier list and are ignored. enid counts
        // every reply of the current list, errors included. Once it equals cheid, every privilege
        // check sent has answered, and the list is rebuilt once below.
        Integer checkedPosition = checkPositions.remove(Integer.parseInt(Objects.requireNonNull(JSONUtils.getIdString(result))));
        if (null == checkedPosition) {
            return;
        }
        enid++;
        Log.i("checkDynamicLists", result);
        JSONObject jsonObject = JSONObject.parseObject(result);
        // The position argument is replaced by the list index checkDynamic recorded for the
        // JSON-RPC id echoed in the reply, so each reply updates the item it was sent for,
        // whatever order the replies come back in.
        position = checkedPosition;

        // The error message is matched by substring against fixed codes in this order. Most codes
        // only show a toast, one also ends all activities and opens the login screen, -11077 sets
        // that item's code to 11077 without a toast, and any unlisted message is shown as it is
        // and hides the spinner.
        JSONObject errorJson = jsonObject.getJSONObject("error");
        if (errorJson != null) {
            String errorMessage = errorJson.getString("message");
            if (errorMessage.contains("-10001")) {
                showToast("SecretKey无效");
                AppManager.getAppManager().finishAllActivity();
                startActivity(LoginActivity.class);
            } else if (errorMessage.contains("-10002")) {
                showToast("禁止该用户登录");
            } else if (errorMessage.contains("-10003")) {
                showToast("Token无效");
            } else if (errorMessage.contains("-11001")) {
                showToast("无法完成请求");
            } else if (errorMessage.contains("-11018")) {
                showToast("邀请用户不存在");
            } else if (errorMessage.contains("-10004")) {
                showToast("短信验证码验证失败");
            } else if (errorMessage.contains("-11016")) {
                showToast("用户已注册");
            } else if (errorMessage.contains("-11017")) {
                showToast("该用户不存在");
            } else if (errorMessage.contains("-11074")) {
                showToast("账户或密码错误");
            } else if (errorMessage.contains("-11075")) {
                showToast("密码登录失败3次，禁止该用户登录30分钟");
            } else if (errorMessage.contains("-11076")) {
                showToast("账号已锁定，稍后再试");
            } else if (errorMessage.contains("-11004")) {
                showToast("指数Id不存在");
            } else if (errorMessage.contains("-11064")) {
                showToast("信息不存在");
            } else if (errorMessage.contains("-11025")) {
                showToast("账户可用余额不足");
            } else if (errorMessage.contains("-11077")) {
                selectDynamicList.get(position).setCode("11077");
            } else {
                showToast(errorMessage);
                if (null != avi) {
                    avi.setVisibility(View.GONE);
                }
            }
        } else {
            // On success the returned body and pictures are copied into the item and its code is
            // set to 200.
            String checkDynamicResult = JSONUtils.getResultString(result);
            Pics pics = JSON.parseObject(checkDynamicResult, Pics.class);
            if (null != checkDynamicResult) {
                selectDynamicList.get(position).setBody(pics.getBody());
                selectDynamicList.get(position).setPics(pics.getPics());
                selectDynamicList.get(position).setCode("200");
            }
        }


        // Only the reply that brings enid up to cheid rebuilds the list, with a new adapter over a
        // fresh copy of selectDynamicList.
        if (enid == cheid) {
            if (null != avi) {
                avi.setVisibility(View.GONE);
            }
            checkDynamicLists.clear();
            checkDynamicLists.addAll(selectDynamicList);
            dynamicAdapter = new DynamicNewAdapter(checkDynamicLists, requireActivity());
            dynamicAdapter.setItemClickListener(dynamicItemClickListener);
            dynamicAdapter.setOnItemAreaClickListener(dynamicItemAreaClickListener);
            recyclerDynamic.setAdapter(dynamicAdapter);
            dynamicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMessageSuccess(String result, int id) {
        // Hides the spinner and ends the load-more animation; the reply content is not read.
        if (null != avi) {
            avi.setVisibility(View.GONE);
        }
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void onAddMessageSuccess(String result, int id) {
        String addMessage = JSONUtils.getResultString(result);
    }

    /**
     * calendarNo counts first-load handling of calendar replies; monthChange stays false until the
     * calendar has been moved once, either by the first reply or by a month scroll. format is the
     * yyyy-MM-dd parser used to match shares to the chosen day.
     */
    int calendarNo = 0;
    boolean monthChange = false;
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");//定义格式
    /**
     * Day the week view anchors on when the calendar collapses; set by day taps and by the first
     * calendar reply.
     */
    private DateData selectedDate;

    @Override
    public void onDynamicCalendarSuccess(String result, int id) {
        // Stores the reply's days in MCalendarData both as a list and as a comma-joined string
        // with a trailing comma, so two days a and b give "a,b,". The first non-empty reply moves
        // the calendar to the first listed day in week mode and loads shares; later replies only
        // refresh the marks. An empty reply is handled only on first load, when it shows the
        // current month with no shares.
        String dynamicCalendar = JSONUtils.getResultString(result);
        //如果数据为空 则隐藏刷新数据
        if (!dynamicCalendar.equals("[]")) {
            MCalendarData mCalendarData = MCalendarData.obtain(CTAG);
            mCalendarData.listDate.clear();
            mCalendarData.dateLists = "";
            List<String> dateList = (List<String>) JSONArray.parse(dynamicCalendar);
            if (null != dateList) {
                mCalendarData.listDate.addAll(dateList);
            }
            if (mCalendarData.listDate.size() > 0) {
                // The first listed day becomes the fallback day for share requests while no day is
                // tapped.
                selectTimeRecent = mCalendarData.listDate.get(0);
                for (String date : mCalendarData.listDate) {
                    mCalendarData.dateLists += date + ",";
                }

                // 动态加载数据 判断是否有分享
                if (!monthChange) {
                    monthChange = true;
                    calendarNo++;
                    String dateTime = mCalendarData.listDate.get(0);
                    int mYearY = DateUtil.getYear(dateTime);
                    int mMontY = DateUtil.getMonth(dateTime);
                    int mDayY = DateUtil.getDay(dateTime);
                    // The view changes for the jump run through runOnUiThread; selectedDate is set
                    // to the first day so the week anchors on it, while selectTime is not changed.
                    requireActivity().runOnUiThread(() -> {
                        try {
                            CellConfig cellConfig = CellConfig.obtain(CTAG);
                            mainYYMMTv.setText(String.format("%d年%d月", mYearY, mMontY));
                            calendarExp.travelTo(new DateData(DateUtil.getYear(dateTime), DateUtil.getMonth(dateTime), DateUtil.getDay(dateTime)), false);
                            cellConfig.Month2WeekPos = cellConfig.middlePosition;
                            cellConfig.ifMonth = false;
                            selectedDate = new DateData(mYearY, mMontY, mDayY);
                            cellConfig.weekAnchorPointDate = selectedDate;
                            calendarExp.shrink();
                        } catch (Exception e) {
                            LoggerUtil.x(e);
                        }
                    });
                    // Both sides are year-month without padding, so month 3 gives "Y-3", matching
                    // Calendar's zero-based month plus one. When the first day is in the current
                    // month, the range is set to that month and the days are requested again, and
                    // because monthChange is already set, that reply does not jump again.
                    String date_month = mYearY + "-" + mMontY;
                    String date_cur = Calendar.getInstance().get(Calendar.YEAR) + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1);
                    if (date_month.equals(date_cur)) {
                        beforeMonth = mMontY;
                        createTime = mYearY + "-" + beforeMonth + "-01";
                        endTime = DateUtils.getMonthAgo(createTime);
                        getSharesCalendar();
                    }
                    calendarExp.getMarkedDates().refresh();
                    // Loads shares for selectTimeRecent, since no day has been tapped yet.
                    getDynamicOrMessage("IContentApi.indexShares");
                } else {
                    calendarExp.getMarkedDates().refresh();
                }
            } else {
                if (null != avi) {
                    avi.setVisibility(View.GONE);
                }
            }
        } else {
            // calendarNo is 0 only before any first-load handling, so a later empty reply only
            // hides the spinner.
            if (calendarNo == 0) {
                requireActivity().runOnUiThread(() -> {
                    try {
                        CellConfig cellConfig = CellConfig.obtain(CTAG);
                        cellConfig.Month2WeekPos = cellConfig.middlePosition;
                        cellConfig.ifMonth = false;
                        cellConfig.weekAnchorPointDate = selectedDate;
                        calendarExp.shrink();
                    } catch (Exception e) {
                        LoggerUtil.x(e);
                    }
                });
                calendarNo++;
                monthChange = true;
                // The label and the request range fall back to the current month; beforeMonth is
                // set so that scrolling back to this month sends no new request.
                mainYYMMTv.setText(Calendar.getInstance().get(Calendar.YEAR) + "年" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月");
                createTime = Calendar.getInstance().get(Calendar.YEAR) + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-01";
                endTime = DateUtils.getMonthAgo(createTime);
                beforeMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                recyclerDynamic.setVisibility(View.GONE);
                linDynamicNull.setVisibility(View.VISIBLE);
            }
            if (null != avi) {
                avi.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onbuySharePhoto(String result, int id) {
        // After a purchase the share list is requested again, so the bought item goes through its
        // check anew.
        if (null != avi) {
            avi.setVisibility(View.VISIBLE);
        }
        getDynamicOrMessage("IContentApi.indexShares");
    }

    /**
     * EventBus delivers this on the main thread; only events of type play reload the share list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamic(MessageEvent messageEvent) {
        if (messageEvent.getType().equals("play")) {
            if (null != avi) {
                avi.setVisibility(View.VISIBLE);
            }
            getDynamicOrMessage("IContentApi.indexShares");
        }
    }


    @Override
    public void onDestroy() {
        // Clears calendar state, stops receiving events, destroys the WebView, detaches two
        // presenters and drops pending handler callbacks, all inside one try, so a failure is
        // logged and super.onDestroy still runs.
        try{
            celear();
            EventBus.getDefault().unregister(this);
            if (null != webview) {
                webview.destroy();
                // The field is set to null so that later null checks see the WebView as gone.
                webview = null;
            }
            if (null != celebrityDetailsPersenter) {
                celebrityDetailsPersenter.detachView();
            }
            if (null != claimPersenter) {
                claimPersenter.detachView();
            }
            if (null != handler) {
                handler.removeCallbacksAndMessages(null);
            }
        }catch(Exception e){
            LoggerUtil.x(e);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Clears the calendar state when the view goes away; onDestroy calls celear again.
        try{
            celear();
        }catch(Exception e){
            LoggerUtil.x(e);
        }
        super.onDestroyView();
    }

    /**
     * Removes the calendar's added marks, then drops this CTAG's CellConfig and MCalendarData so a
     * new view starts without old days or positions.
     */
    private void celear() {
        if (null != calendarExp) {
            calendarExp.getMarkedDates().removeAdd();
        }
        CellConfig.clear(CTAG);
        MCalendarData.clear(CTAG);
    }

    /**
     * holdCurrency is the whole-number part of holdAmount followed by holdCurrency in upper case,
     * so "12.50" and "gx" give "12GX"; holdAmount is expected to contain a decimal point. Items of
     * type "0" only tell the user the holding needed, and their OK button does nothing; other
     * types offer a purchase.
     */
    private void showBuySharePhotoDialog(int position) {
        if (null != checkDynamicLists && position >= 0 && position < checkDynamicLists.size()) {
            final DynamicList itemSel = checkDynamicLists.get(position);
            String holdCurrency = itemSel.getHoldAmount().substring(0, itemSel.getHoldAmount().indexOf("."))
                    +
                    itemSel.getHoldCurrency().toUpperCase();
            if ("0".equals(itemSel.getType())) {
                String content = String.format("需要持有%s才可查看", holdCurrency);
                BuySharePhotoDialog.from(requireActivity()).setPromptTitle("积分不足").setPromptDesc(content).setOkCallback(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            } else {
                String content = String.format("是否花费%s购买查看权限", holdCurrency);
                BuySharePhotoDialog.from(requireActivity()).setPromptTitle("购买提示").setPromptDesc(content).setOkCallback(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is saved before the claim so that onclaimSuccess can send it; the
                        // chain then runs claim, buySharePhoto, onbuySharePhoto and a list reload.
                        dynamicIdSel = itemSel.getId();
                        if (null != avi) {
                            avi.setVisibility(View.VISIBLE);
                        }
                        getClaim(CLAIM_FOR_BUY_PHOTO);
                    }
                }).show();
            }
        }
    }
}
