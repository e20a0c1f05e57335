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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.cylavo.geego.bean.Message;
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
import com.cylavo.geego.mvp.adapter.IndexMessageAdapter;
import com.cylavo.geego.mvp.adapter.IndexPhotosAdapter;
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

public class CelebrityDetailsFragment extends BaseFragment implements CelebrityDetailsView, ClaimWithTagView, BuySharePhotoView {

    /**
     * Key for the CellConfig and MCalendarData instances shared with calendarExp (set through
     * setCtag), so the widget and this fragment read and write the same calendar state; celear()
     * clears both by this key.
     */
    private static final String CTAG = "CelebrityDetailsFragment";
    /**
     * Loading indicator taken from the host activity in onAttach; it stays null when the host does
     * not implement CelebrityDetailsContract.IView, which is why every use checks it first.
     */
    AVLoadingIndicatorView avi;

    @BindView(R.id.view_pager_big_event)
    ViewPager viewPagerBigEvent;
    @BindView(R.id.view_pager_indicator_big_event)
    CirclePageIndicator viewPagerIndicatorBigEvent;
    @BindView(R.id.recry_photo_wall)
    RecyclerView recryPhotoWall;
    @BindView(R.id.main_YYMM_Tv)
    TextView mainYYMMTv;
    @BindView(R.id.calendar_exp)
    ExpCalendarView calendarExp;
    @BindView(R.id.img_calendar)
    ImageView imgCalendar;
    @BindView(R.id.recycler_dynamic)
    RecyclerView recyclerDynamic;
    @BindView(R.id.img_main_star)
    ImageView imgMainStar;
    @BindView(R.id.lin_dynamic_null)
    LinearLayout linDynamicNull;
    @BindView(R.id.txt_main_star_name)
    TextView txtMainStarName;
    @BindView(R.id.txt_assets)
    TextView txtAssets;
    @BindView(R.id.txt_increase)
    TextView txtIncrease;
    @BindView(R.id.txt_star_profile)
    ExpandableTextView txtStarProfile;
    @BindView(R.id.text_month)
    TextView textMonth;
    @BindView(R.id.text_SevenDay)
    TextView textSevenDay;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.txt_label)
    TextView txtLabel;
    @BindView(R.id.lin_graph)
    LinearLayout linGraph;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.lin_calendar_type)
    LinearLayout linCalendarType;
    @BindView(R.id.img_g)
    ImageView imgG;
    @BindView(R.id.lin_big_event)
    LinearLayout linBigEvent;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.recycler_message)
    RecyclerView recyclerMessage;
    @BindView(R.id.ed_message)
    EditText edMessage;
    @BindView(R.id.btn_message)
    Button btnMessage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lin_message_null)
    LinearLayout linMessageNull;
    @BindView(R.id.lin_message)
    LinearLayout linMessage;
    @BindView(R.id.lin_sai)
    LinearLayout linSai;

    /**
     * Each adapter is bound to one list object: photos to indexPhotosList, shares to
     * checkDynamicLists and messages to moreMessageList.
     */
    IndexPhotosAdapter indexPhotosAdapter;
    DynamicNewAdapter dynamicAdapter;
    private IndexMessageAdapter indexMessageAdapter;
    /**
     * focusIndexId gates the calendar, shares and message requests, which do nothing while it is
     * null; dynamicIdSel is the share chosen for purchase, read when the claim returns; createTime
     * is the first day of the shown month and endTime is derived from it by DateUtils.getMonthAgo.
     */
    String focusIndexId, dynamicIdSel, endTime, createTime;
    WebSettings webSettings;
    /**
     * Axis strings passed to the chart page's setData; they start empty, so a page that finishes
     * loading before any history is set receives empty strings.
     */
    String xData = "", yData = "";

    final DynamicItemClickListener dynamicItemClickListener = new DynamicItemClickListener();
    final DynamicItemAreaClickListener dynamicItemAreaClickListener = new DynamicItemAreaClickListener();
    List<DynamicList> selectDynamicList = new ArrayList<>();
    /**
     * Holds every share returned for the chosen day; selectDynamicList keeps only those whose
     * publish date equals selectTime.
     */
    List<DynamicList> dynamicListList = new ArrayList<>();
    /**
     * Backing list of the shares adapter. It is cleared and refilled from selectDynamicList only
     * after every privilege check has answered, so the list on screen never shows items with
     * half-applied check results.
     */
    List<DynamicList> checkDynamicLists = new ArrayList<>();
    /**
     * Request ids of the privilege checks sent for the current day's shares.
     */
    private final List<Integer> pendingCheckIds = new ArrayList<>();
    /**
     * cheid counts the privilege checks sent for the current day and enid counts the answers, so
     * enid == cheid means the round is complete; beforeMonth is the last shown month (1-based) and
     * lets onMonthChange ignore callbacks that report the same month again.
     */
    int cheid = 0, enid = 0, beforeMonth;
    /**
     * Which chart range is on screen; the range tabs only recompute and reload the chart when
     * switching to the range that is not shown, so repeated taps on the same tab cost nothing.
     */
    boolean isSeven = true;
    boolean isMonth = false;
    List<Events> eventsList = new ArrayList<>();
    List<Message> messageList = new ArrayList<>();
    /**
     * Accumulates every loaded message page and backs the message adapter; messageList holds only
     * the latest page.
     */
    List<Message> moreMessageList = new ArrayList<>();
    List<IndexPhotos> indexPhotosList = new ArrayList<>();

    /**
     * The selected day as year-month-day. It is sent with " 23:59:59" appended as the shares
     * request time, and it is also parsed to filter the returned shares by publish date.
     */
    String selectTime = "";
    /**
     * 1-based message page. Load-more increments it, a failed load-more steps it back, and
     * posting a message resets it to 1.
     */
    int pageNo = 1;
    /**
     * True while a load-more request is in flight. A failed load-more steps pageNo back.
     */
    boolean isLoadingMore = false;
    /**
     * True while the calendar shows the month grid; toggled by the lin_calendar_type click.
     */
    private boolean ifExpand = false;
    /**
     * False until the first calendar result has been handled; onDynamicCalendarSuccess
     * auto-selects a date only while it is false, and month scrolling sets it true so later
     * results just refresh the marks.
     */
    boolean monthChange = false;
    /**
     * Used only for parsing. Parsing does not require zero-padded numbers, so a selectTime built
     * without padding (month 3, day 5) still parses and can be compared with padded publish dates.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Counts the calendar results that took the first-result path or the empty-result path; 0 lets
     * the empty-result setup run only once.
     */
    int calendarNo = 0;
    FocusDetail focusDetail;
    String focusIndexIdExtra;
    /**
     * Main-thread handler for the delayed chart load; its pending callbacks are removed in
     * onDestroy.
     */
    Handler handler = new Handler();

    private CelebrityDetailsPersenter celebrityDetailsPersenter;
    ClaimWithTagPersenter claimPersenter;
    /**
     * Claim types travel with the claim request and come back in onclaimSuccess, which uses them
     * to decide whether the claim result posts a message or buys a photo.
     */
    private static final String CLAIM_FOR_MSG = "claim_for_msg";
    private static final String CLAIM_FOR_BUY_PHOTO = "claim_for_buy_photo";
    BuySharePhotoPresenter buySharePhotoPresenter;

    /**
     * The host activity seen as CelebrityDetailsContract.IView, used to ask the host to show its
     * loading state; null for other hosts.
     */
    CelebrityDetailsContract.IView contractView;

    @Override
    public void onAttach(@NonNull Context context) {
        // Both fields are reset before the instanceof check so that attaching to a host that is
        // not an IView does not keep the indicator of a previous host.
        super.onAttach(context);
        avi = null;
        contractView = null;
        if (context instanceof CelebrityDetailsContract.IView) {
            contractView = (CelebrityDetailsContract.IView) context;
            avi = contractView.getAviLoadingView();
        }
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // EventBus throws when an object registers twice, so unregistering first keeps a single
        // subscription even if initData runs again.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        celebrityDetailsPersenter = new CelebrityDetailsPersenter(this);
        claimPersenter = new ClaimWithTagPersenter(this);
        buySharePhotoPresenter = new BuySharePhotoPresenter(this);
        Intent intent = requireActivity().getIntent();
        focusDetail = (FocusDetail) intent.getSerializableExtra("FocusDetail");
        focusIndexIdExtra = intent.getStringExtra("focusIndexId");
        // With neither a FocusDetail nor a non-empty id there is nothing to load, so the host is
        // finished before any views are set up.
        if (focusDetail == null && TextUtils.isEmpty(focusIndexIdExtra)) {
            requireActivity().finish();
            return;
        }
        // initView must come first because both branches below lead to callbacks that use the
        // adapters it creates.
        initView();
        // A FocusDetail extra builds the page at once; with only an id the detail is fetched and
        // onFocusIndexSuccess calls initWithFocusDetail when it arrives. The empty-id case already
        // returned above, so the id here is non-empty.
        if (focusDetail != null) {
            initWithFocusDetail();
        } else if (focusIndexIdExtra != null){
            if (avi != null) {
                avi.setVisibility(View.VISIBLE);
            }
            if (contractView != null) {
                contractView.onRequireAviLoading();
            }
            getFocusIndexDetail();
        }
    }

    private void initWithFocusDetail() {
        // The portrait is requested at 120 by 120 through BitMapUtils and drawn circle-cropped;
        // setShare and setShareSns later take their share bitmap from this same ImageView.
        String url = BitMapUtils.getImageUrlBitmap(focusDetail.getPortrait(), "120", "120");
        Glide.with(this)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imgMainStar);
        txtMainStarName.setText(focusDetail.getDisplayName());
        if (focusDetail.getKeywords() != null) {
            // A missing keyword string hides the label with INVISIBLE, which keeps its space in
            // the layout.
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(focusDetail.getKeywords());
        } else {
            txtLabel.setVisibility(View.INVISIBLE);
        }
        if (focusDetail.getIntro() != null) {
            txtStarProfile.setText(focusDetail.getIntro());
        }
        // AuthG arrives as a string and is compared with "true"; the badge is only ever set here,
        // never cleared.
        if (focusDetail.getAuthG().equals("true")) {
            Glide.with(this).load(R.mipmap.icon_authg_badge).into(imgG);
        }
        // focusIndexId is only overwritten when the detail carries one, and the calendar, shares
        // and message requests all use it.
        if (focusDetail.getFocusIndexId() != null) {
            focusIndexId = focusDetail.getFocusIndexId();
        }
        // Trend percent is a fraction scaled by 100: "-0.0125" becomes -1.25, which turns both the
        // percent and the assets text red, while zero or any positive value is green; the number
        // is formatted by MathUtils.saveOneBitTwo and "%" is appended.
        if (focusDetail.getSocialIndex() != null) {
            linSai.setVisibility(View.VISIBLE);
            txtAssets.setText(focusDetail.getSocialIndex());
            txtAssets.setTextColor(getResources().getColor(R.color.green_27c3));
            if (focusDetail.getTrendPercent() != null) {
                Double trendPercent = Double.parseDouble(focusDetail.getTrendPercent());
                Double percentFallPerc = trendPercent * 100;
                if (percentFallPerc < 0) {
                    txtIncrease.setTextColor(getResources().getColor(R.color.red_ffda));
                    String fall = MathUtils.saveOneBitTwo(percentFallPerc) + "%";
                    txtIncrease.setText(fall);
                    txtAssets.setTextColor(getResources().getColor(R.color.red_ffda));
                } else if (percentFallPerc >= 0) {
                    txtIncrease.setTextColor(getResources().getColor(R.color.green_27c3));
                    String rise = MathUtils.saveOneBitTwo(percentFallPerc) + "%";
                    txtIncrease.setText(rise);
                    txtAssets.setTextColor(getResources().getColor(R.color.green_27c3));
                }
            }
        }else{
            linSai.setVisibility(View.GONE);
        }

        // Graph visibility "1" loads the chart after 500 ms on the handler; the runnable returns
        // early if the host is finishing and swallows exceptions, so views released in the
        // meantime do not crash it. Values other than "0" and "1" leave linGraph as laid out.
        if(focusDetail.getGraphVisible().equals("1")){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isActivityFinishing())
                            return;
                       loadGraphView();
                    }catch (Exception ignored){
                    }
                }
            },500);
        }else if(focusDetail.getGraphVisible().equals("0")){
            linGraph.setVisibility(View.GONE);
        }
        calendarExp.setOnMonthScrollListener(new OnMonthScrollListener() {
            // Month scrolling resets the request range to the new month and fetches its marked
            // dates again.
            @Override
            public void onMonthChange(int year, int month) {
                mainYYMMTv.setText(String.format("%d\u5e74%d\u6708", year, month));
                // Only a real month change refetches; setting monthChange true here also stops the
                // incoming calendar result from auto-selecting a date.
                if (beforeMonth != month) {
                    monthChange = true;
                    beforeMonth = month;
                    // Month is not zero-padded, so month 3 gives year + "-3-01" as the range
                    // start.
                    createTime = year + "-" + beforeMonth + "-01";
                    endTime = DateUtils.getMonthAgo(createTime);
                    getSharesCalendar();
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
        calendarExp.setOnDateClickListener(new OnDateClickListener() {
            // Only dates listed in MCalendarData react to a tap. The tapped date is rebuilt from
            // getMonthString and getDayString and must equal a listed string exactly; on a match
            // the old marks are removed, the date is marked, stored as selectedDate (the anchor
            // for week view) and its shares are loaded.
            @Override
            public void onDateClick(View view, DateData date) {
                MCalendarData obtain = MCalendarData.obtain(CTAG);
                if (obtain.listDate.size() > 0) {
                    String dateTime = date.getYear() + "-" + date.getMonthString() + "-" + date.getDayString();
                    for (String string : obtain.listDate) {
                        if (string.equals(dateTime)) {
                            calendarExp.getMarkedDates().removeAdd();
                            calendarExp.markDate(date);
                            selectedDate = date;
                            selectTime = dateTime;
                            if (avi != null) {
                                avi.setVisibility(View.VISIBLE);
                            }
                            if (contractView != null) {
                                contractView.onRequireAviLoading();
                            }
                            getDynamicOrMessage("IContentApi.indexShares");
                            break;
                        }
                    }
                }
            }
        });
        // Pull-to-refresh is disabled; the layout is used only for loading more message pages.
        refreshLayout.setEnableRefresh(false);
        // Calendar, photos and events are requested one after another without waiting, and their
        // answers can arrive in any order.
        getSharesCalendar();
        getPhotosAnEvents("IIndexApi2.focusIndexPhotos");
        getPhotosAnEvents("IIndexApi2.focusIndexEvents");
        // Message visibility "0" hides the board and turns load-more off; "1" shows it and loads
        // the page in pageNo. Any other value leaves both untouched.
        if(focusDetail.getMessageVisible().equals("0")){
            refreshLayout.setEnableLoadMore(false);
            linMessage.setVisibility(View.GONE);
        }else if(focusDetail.getMessageVisible().equals("1")){
            refreshLayout.setEnableLoadMore(true);
            linMessage.setVisibility(View.VISIBLE);
            getDynamicOrMessage("IIndexApi2.indexMessage");
        }
        // The indicator shown here is hidden by whichever calendar, shares or error callback
        // reaches its end state.
        if (avi != null) {
            avi.setVisibility(View.VISIBLE);
        }
        if (contractView != null) {
            contractView.onRequireAviLoading();
        }
    }

    /**
     * Called from outside to jump the page back to its top; failures such as an unbound scrollView
     * are only logged.
     */
    public void scrollToTop() {
        try {
            scrollView.fullScroll(View.FOCUS_UP);
        }catch (Exception e){
            LoggerUtil.x(e);
        }
    }

    private void loadGraphView(){
        // JavaScript is enabled by setSettings before the asset page loads, because the data is
        // pushed in through javascript: URLs.
        linGraph.setVisibility(View.VISIBLE);
        setSettings();
        webview.loadUrl("file:///android_asset/web/detail_echarts.html");
        // The client is installed right after loadUrl; when the page finishes it receives xData
        // and yData through setData, so every later reload pushes whatever axis strings are
        // current at that moment.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // push the chart data once the page is ready
                if (xData != null && yData != null) {
                    // Each value is wrapped in double quotes inside single quotes, so the page
                    // receives strings that themselves start and end with a quote mark.
                    webview.loadUrl("javascript:setData('\"" + xData + "\"','\"" + yData + "\"')");
                }
            }
        });
        // With history present, seven-day axes are computed, pushed directly, and the page is
        // reloaded so that onPageFinished pushes them again after the page is ready; without
        // history both strings stay "".
        if (focusDetail.getIndexHistory() != null && focusDetail.getIndexHistory().size() > 0) {
            xData = LineChartUtil.getSevenDayXAxis(focusDetail.getIndexHistory());
            yData = LineChartUtil.getSevenYAxis(focusDetail.getIndexHistory());
            webview.loadUrl("javascript:setData('\"" + xData + "\"','\"" + yData + "\"')");
            webview.reload();
        }
    }

    private void initView() {
        // Photo wall scrolls horizontally while shares and messages scroll vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recryPhotoWall.setLayoutManager(linearLayoutManager);
        indexPhotosAdapter = new IndexPhotosAdapter(indexPhotosList, requireActivity());
        recryPhotoWall.setAdapter(indexPhotosAdapter);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(requireActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerDynamic.setLayoutManager(linearLayoutManager2);
        dynamicAdapter = new DynamicNewAdapter(checkDynamicLists, requireActivity());
        dynamicAdapter.setItemClickListener(dynamicItemClickListener);
        dynamicAdapter.setOnItemAreaClickListener(dynamicItemAreaClickListener);
        recyclerDynamic.setAdapter(dynamicAdapter);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(requireActivity());
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerMessage.setLayoutManager(linearLayoutManager3);
        indexMessageAdapter = new IndexMessageAdapter(moreMessageList, requireActivity());
        recyclerMessage.setAdapter(indexMessageAdapter);

        indexPhotosAdapter.setItemClickListener((view, posi) -> setImages(posi));
        // Load-more bumps pageNo and sets isLoadingMore before the request, so showError and
        // onErrorMessage can step the page back if the request fails.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNo = pageNo + 1;
            isLoadingMore = true;
            getDynamicOrMessage("IIndexApi2.indexMessage");
        });
        // Ties the calendar widget to the CTAG-keyed config and data used throughout this class.
        calendarExp.setCtag(CTAG);
    }

    private void getFocusIndexDetail() {
        // The request body is [focusIndexIdExtra]; the same numeric id goes into the body and to
        // the presenter. Exceptions from encoding or sending are swallowed without a log.
        int id = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonObject = new JSONObject();
        List list = new ArrayList();
        jsonObject.put("method", "IIndexApi.getFocusIndexDetail");
        list.add(focusIndexIdExtra);
        jsonObject.put("params", list);
        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");
        String jsonString = jsonObject.toJSONString();
        try {
            celebrityDetailsPersenter.getfocusIndexDetail(ras.encode(jsonString), id, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(),  requireActivity());
        } catch (Exception e) {

        }
    }

    private void getSharesCalendar() {
        // Params are [focusIndexId, createTime, endTime]; on the first call from
        // initWithFocusDetail both times are still null, because only onMonthChange and
        // onDynamicCalendarSuccess set them.
        if (focusIndexId != null) {
            int id = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
            JSONObject jsonObject = new JSONObject();
            List list = new ArrayList();
            list.add(focusIndexId);
            list.add(createTime);
            list.add(endTime);
            jsonObject.put("method", "IContentApi.getSharesCalendar");
            jsonObject.put("params", list);
            jsonObject.put("id", id);
            jsonObject.put("jsonrpc", "2.0");
            String jsonString = jsonObject.toJSONString();
            try {
                celebrityDetailsPersenter.getDynamicCalendar(ras.encode(jsonString), id, getSecretKey(), getVerCode(mContext), getMacAddress(), requireActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setImages(int position) {
        // A quick second tap is ignored so the preview does not open twice.
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        // Only URLs containing .jpg, .jpeg or .png are shown, and currentItem counts the shown
        // photos before the tapped one. With [a.jpg, b.gif, c.png] and a tap at 2, a.jpg adds 1,
        // b.gif is skipped and c.png is not before 2, so the preview opens at 1, which is c.png in
        // a two-picture list.
        if (indexPhotosList != null) {
            int currentItem = 0;
            int index = 0;
            for (IndexPhotos indexPhotos : indexPhotosList) {
                String photoUrl = indexPhotos.getPic();
                if (photoUrl.contains(".jpg") || photoUrl.contains(".jpeg") || photoUrl.contains(".png")) {
                    if (index < position) {
                        currentItem++;
                    }
                    ImageInfo info = new ImageInfo();
                    // Preview images are requested at 700 by 700, and the same URL serves as both
                    // thumbnail and full image.
                    String url = BitMapUtils.getImageUrlBitmap(photoUrl, "700", "700");
                    info.setBigImageUrl(url);
                    info.setThumbnailUrl(url);
                    imageInfo.add(info);
                }
                index++;
            }
            Intent intent = new Intent(requireActivity(), ImagePreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, imageInfo);
            bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, currentItem);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    private void getDynamicOrMessage(String method) {
        // Does nothing while focusIndexId is null. indexShares sends a single map (index id,
        // category "sns", selected day ending at 23:59:59, page size 10), while indexMessage sends
        // the positional list [focusIndexId, pageNo, 10]; any other method name builds the object
        // but sends nothing.
        if (focusIndexId != null) {
            int id = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
            JSONObject jsonObject = new JSONObject();
            List list = new ArrayList();
            Map map = new HashMap();
            if (method.equals("IContentApi.indexShares")) {
                map.put("indexId", focusIndexId);
                map.put("category", "sns");
                map.put("dateTime", selectTime + " 23:59:59");
                map.put("pageSize", 10);
                list.add(map);
            } else if (method.equals("IIndexApi2.indexMessage")) {
                list.add(focusIndexId);
                list.add(pageNo);
                list.add(10);
            }
            jsonObject.put("method", method);
            jsonObject.put("params", list);
            jsonObject.put("id", id);
            jsonObject.put("jsonrpc", "2.0");
            String jsonString = jsonObject.toJSONString();
            Log.i("Dynamiclist-----", jsonString);
            try {
                if ("IContentApi.indexShares".equals(method)) {
                    celebrityDetailsPersenter.getDynamicList(ras.encode(jsonString), id, getSecretKey(), getVerCode(mContext), getMacAddress(), requireActivity());
                } else if("IIndexApi2.indexMessage".equals(method)){
                    celebrityDetailsPersenter.getMessageList(ras.encode(jsonString), id, getSecretKey(), getVerCode(mContext), getMacAddress(), requireActivity());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getPhotosAnEvents(String method) {
        int id = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonObject = new JSONObject();
        List list = new ArrayList();
        jsonObject.put("method", method);
        // Reads the id from focusDetail rather than the focusIndexId field, so focusDetail must
        // already be set; the second parameter is the string "5" for photos and "10" for events.
        list.add(focusDetail.getFocusIndexId());
        if (method.equals("IIndexApi2.focusIndexPhotos")) {
            list.add("5");
        } else if (method.equals("IIndexApi2.focusIndexEvents")) {
            list.add("10");
        }
        jsonObject.put("params", list);
        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");
        String jsonString = jsonObject.toJSONString();
        try {
            if (method.equals("IIndexApi2.focusIndexPhotos")) {
                celebrityDetailsPersenter.getfocusIndexPhotos(ras.encode(jsonString), id, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), requireActivity());
            } else if (method.equals("IIndexApi2.focusIndexEvents")) {
                celebrityDetailsPersenter.getfocusIndexEvents(ras.encode(jsonString), id, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), requireActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setSettings() {
        webSettings = webview.getSettings();
        // JavaScript is required for the javascript: setData calls; wide viewport with overview
        // mode fits the page to the view, and zoom works without on-screen controls.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // File access lets the WebView open the chart page from android_asset.
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
    }

    @OnClick({R.id.text_month, R.id.text_SevenDay, 2131231576, 2131231914, R.id.btn_message, R.id.lin_calendar_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Collapsing records middlePosition as Month2WeekPos and anchors the week row on
            // selectedDate before shrink, while expanding records it as Week2MonthPos. The height
            // switches between 70 dp and 350 dp converted to pixels, which is 210 px and 1050 px
            // at density 3.0.
            case R.id.lin_calendar_type:
                CellConfig cellConfig = CellConfig.obtain(CTAG);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) calendarExp.getLayoutParams();
                if (ifExpand) {
                    cellConfig.Month2WeekPos = cellConfig.middlePosition;
                    cellConfig.ifMonth = false;
                    imgCalendar.setImageResource(R.mipmap.icon_drop_down);
                    cellConfig.weekAnchorPointDate = selectedDate;
                    calendarExp.shrink();
                    lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());

                } else {
                    cellConfig.Week2MonthPos = cellConfig.middlePosition;
                    cellConfig.ifMonth = true;
                    imgCalendar.setImageResource(R.mipmap.icon_pull_up);
                    calendarExp.expand();

                    lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 350, getResources().getDisplayMetrics());
                }
                // Toggled after both branches so ifExpand always matches the state just applied.
                ifExpand = !ifExpand;
                break;
            case R.id.text_month:
                // Tab colours change on every tap, but the chart is recomputed only when month
                // view is not already shown; the reload makes onPageFinished push the new axes
                // once the page is ready.
                textSevenDay.setTextColor(getResources().getColor(R.color.gray_ffbec));
                textMonth.setTextColor(getResources().getColor(R.color.gray_4740));
                if (!isMonth) {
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
            case R.id.text_SevenDay:
                // Same as the month tab, switching back to the seven-day axes built from the same
                // index history.
                textSevenDay.setTextColor(getResources().getColor(R.color.gray_4740));
                textMonth.setTextColor(getResources().getColor(R.color.gray_ffbec));
                if (!isSeven) {
                    xData = "";
                    yData = "";
                    xData = LineChartUtil.getSevenDayXAxis(focusDetail.getIndexHistory());
                    yData = LineChartUtil.getSevenYAxis(focusDetail.getIndexHistory());
                    webview.loadUrl("javascript:setData('\"" + xData + "\"','\"" + yData + "\"')");
                    webview.reload();
                    isMonth = false;
                    isSeven = true;
                }
                break;
            case R.id.btn_message:
                // Whitespace-only input is ignored. A claim is requested first, and the text is
                // read from edMessage only when the claim returns, so the field must keep its
                // content until then.
                if(!TextUtils.isEmpty(edMessage.getText().toString().trim())){
                    if (avi != null) {
                        avi.setVisibility(View.VISIBLE);
                    }
                    if (contractView != null) {
                        contractView.onRequireAviLoading();
                    }
                    getClaim(CLAIM_FOR_MSG);
                }
                break;
        }
    }

    /**
     * The last date picked by a tap or auto-selected from the calendar; it anchors the week row
     * when collapsing and stays null until one of those happens.
     */
    private DateData selectedDate;

    private void getClaim(String claimType) {
        // The claim request has no params; claimType is handed to the presenter and comes back
        // unchanged in onclaimSuccess.
        int id = GEEGOConstants.GetApiIdNumber(getSP());

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method", "IGeneralApi.claim");
        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");
        String jsonString = jsonObject.toJSONString();
        try {
            claimPersenter.getclaim(claimType, ras.encode(jsonString), id, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), requireActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * clackType "1" shares this index's page and "2" shares the app download page; with any other
     * value every button except save does nothing. The fourth argument to shareKJWXFirens is "1"
     * from friends and "2" from friednsC.
     */
    public  void setShare(String clackType) {
        BottomShareDiaLog dialog = new BottomShareDiaLog(mContext, R.layout.bottom_share_layout);
        dialog.show();
        dialog.setShareListener(new BottomShareDiaLog.bottomMenusBtnInterFace() {
            @Override
            public void friends() {
                if (clackType.equals("1")){
                    // The shared bitmap is the portrait shown in imgMainStar, or the app icon when
                    // that view has no drawable yet.
                    BitmapDrawable mainStarBitmap = (BitmapDrawable) imgMainStar.getDrawable();
                    Bitmap bitmap = null != mainStarBitmap ? mainStarBitmap.getBitmap() : BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon);
                    String shareUrl = "https://m.fanindex.example/s/" + focusIndexId;
                    // The "%{1}" placeholder in the title resource is replaced with the display
                    // name, or with an empty string when the name is null.
                    String title = getValueString(R.string.kongjian_share_title).replace("%{1}", focusDetail.getDisplayName() != null ? focusDetail.getDisplayName() : "");
                    String text = getValueString(R.string.kongjian_share_detail);
                    shareKJWXFirens(shareUrl, title, text, "1", bitmap, clackType);
                }else if(clackType.equals("2")){
                    String url = "https://m.fanindex.example/data/spa/app-dowload.html";
                    shareKJWXFirens(url, getValueString(R.string.all_share_title), getValueString(R.string.all_share_detail), "1", null, clackType);
                }
            }

            @Override
            public void friednsC() {
                if (clackType.equals("1")){
                    BitmapDrawable mainStarBitmap = (BitmapDrawable) imgMainStar.getDrawable();
                    Bitmap bitmap = null != mainStarBitmap ? mainStarBitmap.getBitmap() : BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon);
                    String shareUrl = "https://m.fanindex.example/s/" + focusIndexId;
                    String title = getValueString(R.string.kongjian_share_title).replace("%{1}", focusDetail.getDisplayName() != null ? focusDetail.getDisplayName() : "");
                    String text = getValueString(R.string.kongjian_share_detail);
                    shareKJWXFirens(shareUrl, title, text, "2", bitmap, clackType);
                }else if(clackType.equals("2")){
                    String url = "https://m.fanindex.example/data/spa/app-dowload.html";
                    shareKJWXFirens(url, getValueString(R.string.all_share_title), getValueString(R.string.all_share_detail), "2", null, clackType);
                }
            }

            @Override
            public void weibo() {
                if (clackType.equals("1")){
                    String title = getValueString(R.string.kongjian_share_title).replace("%{1}", focusDetail.getDisplayName() != null ? focusDetail.getDisplayName() : "");
                    String url = "https://m.fanindex.example/s/" + focusIndexId;
                    shareWeiBo(title, url);
                }else if(clackType.equals("2")){
                    String url = "https://m.fanindex.example/data/spa/app-dowload.html";
                    String title = getValueString(R.string.all_share_title);
                    shareWeiBo(title, url);
                }
            }

            @Override
            public void save() {
                ClipboardManager mClipboardManager = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData;
                String shareUrl = "https://m.fanindex.example/s/" + focusIndexId;
                mClipData = ClipData.newPlainText("Label", shareUrl);
                mClipboardManager.setPrimaryClip(mClipData);
                showToast("\u590d\u5236\u6210\u529f,\u5feb\u53bb\u548c\u7c89\u53cb\u5206\u4eab\u5427");
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Builds the share link for this index, appending the user's invite code when there is one.
     */
    private String buildShareUrl() {
        // Joins the host and "space1/" + focusIndexId through MiscUtil.concatUrlPath.
        String shareUrl = MiscUtil.concatUrlPath(
                "https://m.fanindex.example", "space1/" + focusIndexId
        );
        AppCache instances = AppCache.obtain();
        MyInfo myInfo = instances.getMyInfos();
        // The invite code comes from the cached MyInfo and is appended as a query parameter only
        // when it is non-empty.
        if (myInfo != null && !TextUtils.isEmpty(myInfo.getInviteCode())) {
            shareUrl += "?_invite_code=" + myInfo.getInviteCode();
        }
        return shareUrl;
    }

    public void setShareSns(int position){
        DynamicList dynamicSel;
        // The position comes from the adapter and is checked against checkDynamicLists; an
        // out-of-range position or a missing focusDetail returns without showing anything.
        if (checkDynamicLists != null && position >= 0 && position < checkDynamicLists.size()) {
            dynamicSel = checkDynamicLists.get(position);
        } else {
            dynamicSel = null;
        }
        if (dynamicSel == null || focusDetail == null)
            return;
        String shareUrl = buildShareUrl();
        String roleName = focusDetail.getDisplayName();
        BottomSharesDiaLog bottomShareDiaLog = new BottomSharesDiaLog(mContext, R.layout.bottom_shares_layout);
        SnsShareControlView snsShareControlView = new SnsShareControlView(getBaseContext());
        TextView txt_share_pic = bottomShareDiaLog.findViewById(R.id.txt_share_pic);
        TextView txt_shere_lianjie = bottomShareDiaLog.findViewById(R.id.txt_shere_lianjie);
        ImageView img_link_pic = bottomShareDiaLog.findViewById(R.id.img_link_pic);
        TextView txt_link = bottomShareDiaLog.findViewById(R.id.txt_link);
        Button button = bottomShareDiaLog.findViewById(R.id.btn_copy);
        bottomShareDiaLog.show();
        // shareSnsType is a field shared by every opening of the dialog, so it is reset to picture
        // mode (0) each time before the dialog's picture view is made visible.
        shareSnsType = 0;
        bottomShareDiaLog.visibility();
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon);
        // The QR code encodes shareUrl at 200 by 200 pixels, with the app icon passed as its logo,
        // and is drawn into the share card together with the index detail and the chosen share.
        Bitmap mQcodeBitmap = CodeUtils.createImage(shareUrl, 200, 200, logoBitmap);
        snsShareControlView.setContent(focusDetail, dynamicSel, mQcodeBitmap);
        bottomShareDiaLog.setShareImageView(snsShareControlView.getMainView());
        String url = BitMapUtils.getImageUrlBitmap(focusDetail.getPortrait(), "120", "120");
        Glide.with(this)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(img_link_pic);
        txt_link.setText(shareUrl);
        // Copies whatever txt_link shows, which is shareUrl set just above.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager mClipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData;
                mClipData = ClipData.newPlainText("Label", txt_link.getText().toString());
                mClipboardManager.setPrimaryClip(mClipData);
                showToast("\u590d\u5236\u6210\u529f");
            }
        });
        // Picture tab: switches to mode 0, hides the link view and swaps the highlight styles of
        // the two tabs.
        txt_share_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareSnsType =0;
                bottomShareDiaLog.goneLink();
                txt_share_pic.setBackgroundResource(R.drawable.shape_bg_gradient_corner2_blue2pink);
                txt_share_pic.setTextColor(getResources().getColor(R.color.white));
                txt_shere_lianjie.setBackgroundResource(R.drawable.card_model_corner_4);
                txt_shere_lianjie.setTextColor(getResources().getColor(R.color.text_primary));
            }
        });
        // Link tab: switches to mode 1, hides the picture view and swaps the highlight styles
        // back.
        txt_shere_lianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareSnsType =1;
                bottomShareDiaLog.gonePic();
                txt_share_pic.setBackgroundResource(R.drawable.card_model_corner_4);
                txt_share_pic.setTextColor(getResources().getColor(R.color.text_primary));
                txt_shere_lianjie.setBackgroundResource(R.drawable.shape_bg_gradient_corner2_blue2pink);
                txt_shere_lianjie.setTextColor(getResources().getColor(R.color.white));
            }
        });
        // In picture mode each target captures the share card's scroll view as a bitmap through
        // ScreenShotUtils, shares it and then removes the image view; in link mode it shares
        // shareUrl with the portrait bitmap, but only when the display name is not null.
        // Exceptions are logged.
        bottomShareDiaLog.setShareListener(new BottomSharesDiaLog.bottomMenusBtnInterFace() {
            @Override
            public void friends() {
                try {
                    if (shareSnsType == 0) {
                        Bitmap demoBitmap = ScreenShotUtils.getCacheBitmapFromView(snsShareControlView.getMainScrollView());
                        shareWXFirens(demoBitmap, "1");
                        bottomShareDiaLog.removeImageView();
                    }else{
                        Bitmap bitmap = ((BitmapDrawable) imgMainStar.getDrawable()).getBitmap();
                        if (roleName != null) {
                            String title = getValueString(R.string.sns_share_title).replace("%{1}", roleName);
                            String text = getValueString(R.string.sns_share_detail);
                            shareKJWXFirens(shareUrl, title, text, "1", bitmap, "1");
                        }
                    }
                }catch (Exception e){
                    LoggerUtil.x(e);
                }
            }

            @Override
            public void friednsC() {
                try {
                    if (shareSnsType == 0) {
                        Bitmap demoBitmap = ScreenShotUtils.getCacheBitmapFromView(snsShareControlView.getMainScrollView());
                        shareWXFirens(demoBitmap, "2");
                        bottomShareDiaLog.removeImageView();
                    }else{
                        Bitmap bitmap = ((BitmapDrawable) imgMainStar.getDrawable()).getBitmap();
                        if (roleName != null) {
                            String title = getValueString(R.string.sns_share_title).replace("%{1}", roleName);
                            String text = getValueString(R.string.sns_share_detail);
                            shareKJWXFirens(shareUrl, title, text, "2", bitmap, "1");
                        }
                    }
                }catch (Exception e){
                    LoggerUtil.x(e);
                }
            }
            @Override
            public void weibo() {
                try {
                    if (shareSnsType == 0) {
                        Bitmap demoBitmap = ScreenShotUtils.getCacheBitmapFromView(snsShareControlView.getMainScrollView());
                        shareWeiBoImage(demoBitmap);
                        bottomShareDiaLog.removeImageView();
                    }else{
                        if (roleName != null) {
                            String title = getValueString(R.string.sns_share_title).replace("%{1}", roleName);
                            shareWeiBo(title,shareUrl);
                        }
                    }
                }catch (Exception e){
                    LoggerUtil.x(e);
                }
            }

            @Override
            public void save() {
                try{
                    // The save helper has an overload for each of the two base activity types; any
                    // other host skips saving but still runs the fade animation.
                    if(getActivity() instanceof  BaseActivity){
                        ScreenShotUtils.saveViewBitMap((BaseActivity) getActivity(), snsShareControlView.getMainScrollView(),snsShareControlView);
                    }else if(getActivity() instanceof  BaseCompatActivity){
                        ScreenShotUtils.saveViewBitMap((BaseCompatActivity)getActivity() ,snsShareControlView.getMainScrollView(),snsShareControlView);
                    }
                    bottomShareDiaLog.setAlphAnimal(snsShareControlView.getMainView());
                }catch (Exception e){
                    LoggerUtil.x(e);
                }
            }

            @Override
            public void cancel() {
                // Cancel only fades the share card.
                bottomShareDiaLog.setAlphAnimal(snsShareControlView.getMainView());
            }
        });

    }
    /**
     * 0 means share the rendered picture, 1 means share the link; a field so that the click
     * listeners inside setShareSns can change it.
     */
    private int shareSnsType = 0;
    @Override
    public void showError(String msg) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        // Only a failed load-more steps the page back, and never below 1: pageNo 3 after the
        // increment returns to 2, so the next load-more asks for 3 again.
        if (isLoadingMore) {
            isLoadingMore = false;
            if (pageNo > 1) {
                pageNo--;
            }
        }
    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        if (isLoadingMore) {
            isLoadingMore = false;
            if (pageNo > 1) {
                pageNo--;
            }
        }
        onBaseErrorMessage(jsonObject, requireActivity());
    }

    @Override
    public void onclaimSuccess(String claimType, String string, int id) {
        // The claim result is passed as the last param of the follow-up call: CLAIM_FOR_MSG sends
        // addIndexMessage with [index id, current input, claim], and any other type sends
        // buySharePhoto with [dynamicIdSel, claim].
        String s = JSONUtils.getResultString(string);
        if(CLAIM_FOR_MSG.equals(claimType)){
            int claimId = GEEGOConstants.GetApiIdNumber(getSP());
            JSONObject jsonObject = new JSONObject();
            List list = new ArrayList();
            list.add(focusIndexId);
            list.add(edMessage.getText().toString());
            list.add(s);
            jsonObject.put("method", "IIndexApi2.addIndexMessage");
            jsonObject.put("params", list);
            jsonObject.put("id", claimId);
            jsonObject.put("jsonrpc", "2.0");
            String jsonString = jsonObject.toJSONString();
            try {
                celebrityDetailsPersenter.addIndexMessage(ras.encode(jsonString), claimId, getSecretKey(), getVerCode(mContext), getMacAddress(), requireActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            int buylId = GEEGOConstants.GetApiIdNumber(getSP());
            JSONObject jsonObject = new JSONObject();
            List list = new ArrayList();
            list.add(dynamicIdSel);
            list.add(s);
            jsonObject.put("method", "IContentApi.buySharePhoto");
            jsonObject.put("params", list);
            jsonObject.put("id", buylId);
            jsonObject.put("jsonrpc", "2.0");
            String jsonString = jsonObject.toJSONString();
            try {
                buySharePhotoPresenter.buySharePhoto(ras.encode(jsonString), buylId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), requireActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFocusIndexSuccess(String result, int id) {
        // The parsed detail replaces the field; a null parse only hides the indicator and leaves
        // the page unfilled.
        focusDetail = JSON.parseObject(JSONUtils.getResultString(result), FocusDetail.class);
        if (focusDetail != null) {
            initWithFocusDetail();
        } else {
            if (avi != null) {
                avi.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPhotosSuccess(String result, int id) {
        String s = JSONUtils.getResultString(result);
        // Only the exact string "[]" counts as empty; the parsed list replaces indexPhotosList,
        // which setImages reads, and the adapter is given the new list through refresh.
        if (s.equals("[]")) {
            recryPhotoWall.setVisibility(View.GONE);
        } else {
            indexPhotosList = JSONArray.parseArray(s, IndexPhotos.class);
            indexPhotosAdapter.refresh(indexPhotosList);
            recryPhotoWall.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEventsSuccess(String result, int id) {
        String s = JSONUtils.getResultString(result);
        if (s.equals("[]")) {
            linBigEvent.setVisibility(View.GONE);
        } else {
            // A new pager adapter is built on each result; the indicator is shown and attached
            // only for more than one event, and both pager and indicator start at page 0.
            eventsList = JSONArray.parseArray(s, Events.class);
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
        // Starting a new round empties the pending ids and counters, so late check answers for a
        // previously selected day are dropped by onCheckDynamicSuccess.
        pendingCheckIds.clear();
        cheid = 0;
        enid = 0;
        String s = JSONUtils.getResultString(result);
        if (s.equals("[]")) {
            recyclerDynamic.setVisibility(View.GONE);
            linDynamicNull.setVisibility(View.VISIBLE);
            if (avi != null) {
                avi.setVisibility(View.GONE);
            }
        } else {
            Log.i("dynamicListList", s);
            dynamicListList.clear();
            selectDynamicList.clear();
            dynamicListList = JSONArray.parseArray(s, DynamicList.class);
            if (dynamicListList != null) {
                for (int y = 0; y < dynamicListList.size(); y++) {

                    try {
                        // parse reads only the yyyy-MM-dd prefix and ignores any trailing time, so
                        // a publishAt of the selected day with a time part still matches; an entry
                        // that fails to parse is skipped.
                        Date dateWenZhan = format.parse(dynamicListList.get(y).getPublishAt());
                        Date dateXuanZhong = format.parse(selectTime);
                        long longWenZhan = dateWenZhan.getTime();
                        long longXuanZhong = dateXuanZhong.getTime();
                        if (longWenZhan == longXuanZhong) {
                            selectDynamicList.add(dynamicListList.get(y));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (selectDynamicList.size() > 0) {
                    recyclerDynamic.setVisibility(View.VISIBLE);
                    linDynamicNull.setVisibility(View.GONE);
                    cheid = 0;
                    enid = 0;
                    // Privilege "0" is shown as readable at once (code "200"), privilege "1" sends
                    // one check counted in cheid, and any other value is shown unchanged without a
                    // check.
                    for (int i = 0; i < selectDynamicList.size(); i++) {
                        if (selectDynamicList.get(i).getPrivilege().equals("0")) {
                            selectDynamicList.get(i).setCode("200");
                        } else if (selectDynamicList.get(i).getPrivilege().equals("1")) {
                            cheid = cheid+1;
                            // i is the index in selectDynamicList, and the check answer updates
                            // the item at that index.
                            checkDynamic(selectDynamicList.get(i).getId(), i);

                        }
                    }
                } else {
                    if (avi != null) {
                        avi.setVisibility(View.GONE);
                    }
                }
                // With no checks pending the adapter is rebuilt now; this also runs when no share
                // matched the day, leaving the list empty. Otherwise onCheckDynamicSuccess
                // rebuilds it after the last answer.
                if (cheid==0){
                    if (avi != null) {
                        avi.setVisibility(View.GONE);
                    }
                    checkDynamicLists.clear();
                    checkDynamicLists.addAll(selectDynamicList);
                    // A new adapter is created each round, so both click listeners have to be
                    // attached again.
                    dynamicAdapter = new DynamicNewAdapter(checkDynamicLists, requireActivity());
                    dynamicAdapter.setItemClickListener(dynamicItemClickListener);
                    dynamicAdapter.setOnItemAreaClickListener(dynamicItemAreaClickListener);
                    recyclerDynamic.setAdapter(dynamicAdapter);
                }
            } else {
                recyclerDynamic.setVisibility(View.GONE);
                linDynamicNull.setVisibility(View.VISIBLE);
                if (avi != null) {
                    avi.setVisibility(View.GONE);
                }
            }
        }
    }


    private void checkDynamic(String id, int position) {
        // checkId is recorded in pendingCheckIds and given to the presenter, and
        // onCheckDynamicSuccess accepts only a callback whose id is still pending.
        int checkId = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject checkJsonObject = new JSONObject();
        List checkList = new ArrayList();
        checkList.add(id);
        checkJsonObject.put("method", "IContentApi.checkSharePrivilage");
        checkJsonObject.put("params", checkList);
        // the request id carries the list position; onCheckDynamicSuccess reads it back
        checkJsonObject.put("id", position);
        checkJsonObject.put("jsonrpc", "2.0");
        String checkJsonString = checkJsonObject.toJSONString();
        pendingCheckIds.add(checkId);
        try {
            celebrityDetailsPersenter.getCheckDynamic(ras.encode(checkJsonString), checkId, getSecretKey(), getVerCode(mContext), getMacAddress(), position, requireActivity());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once per privilege check sent by checkDynamic. enid counts every response, errors
     * included, so the adapter is rebuilt only after the last outstanding check returns, whatever
     * each result was. Responses to checks sent for an earlier day are ignored.
     */
    @Override
    public void onCheckDynamicSuccess(String result, int id, int position) {
        // The id is boxed so that List.remove(Object) is chosen; remove(int) would delete by index
        // instead of by value.
        if (!pendingCheckIds.remove(Integer.valueOf(id))) {
            return;
        }
        enid = enid+1;
        Log.i("checkDynamicLists", result);
        JSONObject jsonObject = JSONObject.parseObject(result);
        // idString is the list position taken from the response's id field and indexes
        // selectDynamicList; requireNonNull throws when the response has no id.
        int idString = Integer.parseInt(Objects.requireNonNull(JSONUtils.getIdString(result)));
        JSONObject error = jsonObject.getJSONObject("error");
        // Error codes are matched as substrings of the message. "-10001" closes every activity and
        // opens login, "-11077" only sets the item's code to "11077", and an unlisted message is
        // shown as is and hides the indicator.
        if (error != null) {
            String message = error.getString("message");
            if (message.contains("-10001")) {
                showToast("SecretKey\u65e0\u6548");
                AppManager.getAppManager().finishAllActivity();
                startActivity(LoginActivity.class);
            } else if (message.contains("-10002")) {
                showToast("\u7981\u6b62\u8be5\u7528\u6237\u767b\u5f55");
            } else if (message.contains("-10003")) {
                showToast("Token\u65e0\u6548");
            } else if (message.contains("-11001")) {
                showToast("\u65e0\u6cd5\u5b8c\u6210\u8bf7\u6c42");
            } else if (message.contains("-11018")) {
                showToast("\u9080\u8bf7\u7528\u6237\u4e0d\u5b58\u5728");
            } else if (message.contains("-10004")) {
                showToast("\u77ed\u4fe1\u9a8c\u8bc1\u7801\u9a8c\u8bc1\u5931\u8d25");
            } else if (message.contains("-11016")) {
                showToast("\u7528\u6237\u5df2\u6ce8\u518c");
            } else if (message.contains("-11017")) {
                showToast("\u8be5\u7528\u6237\u4e0d\u5b58\u5728");
            } else if (message.contains("-11074")) {
                showToast("\u8d26\u6237\u6216\u5bc6\u7801\u9519\u8bef");
            } else if (message.contains("-11075")) {
                showToast("\u5bc6\u7801\u767b\u5f55\u5931\u8d253\u6b21\uff0c\u7981\u6b62\u8be5\u7528\u6237\u767b\u5f5530\u5206\u949f");
            } else if (message.contains("-11076")) {
                showToast("\u8d26\u53f7\u5df2\u9501\u5b9a\uff0c\u7a0d\u540e\u518d\u8bd5");
            } else if (message.contains("-11004")) {
                showToast("\u6307\u6570Id\u4e0d\u5b58\u5728");
            } else if (message.contains("-11064")) {
                showToast("\u4fe1\u606f\u4e0d\u5b58\u5728");
            } else if (message.contains("-11025")) {
                showToast("\u8d26\u6237\u53ef\u7528\u4f59\u989d\u4e0d\u8db3");
            }else if (message.contains("-11077")) {
                selectDynamicList.get(idString).setCode("11077");
            } else {
                showToast(message);
                if (avi != null) {
                    avi.setVisibility(View.GONE);
                }
            }
        } else {
            // On success the result is parsed as Pics, and its body and pictures are copied onto
            // the item, which is then marked "200".
            String pige = JSONUtils.getResultString(result);
            Pics pics = JSON.parseObject(pige, Pics.class);
            if (pige != null) {
                selectDynamicList.get(idString).setBody(pics.getBody());
                selectDynamicList.get(idString).setPics(pics.getPics());
                selectDynamicList.get(idString).setCode("200");
            }
        }

        // Runs once, after the last outstanding answer; the adapter is rebuilt from
        // selectDynamicList so every check result appears at the same time.
        if (enid == cheid) {
            if (avi != null) {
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
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        // Load-more is finished and isLoadingMore cleared before the content is inspected, so
        // paging is reset whatever the page contains.
        refreshLayout.finishLoadMore(true);
        isLoadingMore = false;
        String res = JSONUtils.getResultString(result);
        if(res!=null) {
            String pageDataString = JSONUtils.getpageDataString(res);
            if(!pageDataString.equals("[]")){
                messageList = JSONArray.parseArray(pageDataString, Message.class);
                if (messageList != null) {
                    // Page 1 clears the accumulated list before appending, so reloading after a
                    // post does not duplicate messages. An empty later page keeps the earlier
                    // messages and leaves pageNo as it is, so with pageNo 2 the next load-more
                    // asks for 3.
                    if(pageNo==1){
                        moreMessageList.clear();
                    }
                    recyclerMessage.setVisibility(View.VISIBLE);
                    linMessageNull.setVisibility(View.GONE);
                    moreMessageList.addAll(messageList);
                    indexMessageAdapter.refresh(moreMessageList);
                } else {
                    if (pageNo == 1) {
                        recyclerMessage.setVisibility(View.GONE);
                        linMessageNull.setVisibility(View.VISIBLE);
                    }
                }
            }else{
                if (pageNo == 1) {
                    recyclerMessage.setVisibility(View.GONE);
                    linMessageNull.setVisibility(View.VISIBLE);
                }
            }
        }else {
            if (pageNo == 1) {
                recyclerMessage.setVisibility(View.GONE);
                linMessageNull.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAddMessageSuccess(String result, int id) {
        String s = JSONUtils.getResultString(result);
        if(s!=null){
            // After a successful post the input is cleared and page 1 is reloaded;
            // onMessageSuccess empties the old list when that page arrives.
            edMessage.setText("");
            pageNo =1;
            getDynamicOrMessage("IIndexApi2.indexMessage");
        }
    }

    @Override
    public void onDynamicCalendarSuccess(String result, int id) {
        String s = JSONUtils.getResultString(result);
        // The result is a list of date strings. They are copied into the shared MCalendarData as
        // listDate and as a comma-joined dateLists with a trailing comma (two dates a and b give
        // "a,b,").
        if (!s.equals("[]")) {
            MCalendarData obtain = MCalendarData.obtain(CTAG);
            obtain.listDate.clear();
            obtain.dateLists = "";
            List<String> dateStrings = (List<String>) JSONArray.parse(s);
            List<String> dateList = dateStrings;
            if (dateList != null) {
                obtain.listDate.addAll(dateList);
            }
            if (obtain.listDate.size() > 0) {
                for (String dateString : obtain.listDate) {
                    obtain.dateLists = obtain.dateLists + dateString + ",";
                }
                // Only the first non-empty result auto-selects: it takes the first listed date,
                // shows its month, moves the calendar there, collapses to the week anchored on it
                // and loads that day's shares.
                if (!monthChange) {
                    monthChange = true;
                    calendarNo = calendarNo + 1;
                    String dateTime = obtain.listDate.get(0);
                    int year = DateUtil.getYear(dateTime);
                    int month = DateUtil.getMonth(dateTime);
                    int day = DateUtil.getDay(dateTime);
                    // selectTime is built from ints without zero padding (month 3, day 5 gives
                    // year + "-3-5"), which the parser in onDynamicListSuccess still accepts.
                    selectTime = year + "-" + month + "-" + day;
                    // runOnUiThread runs the block at once when already on the UI thread and posts
                    // it otherwise, so the view changes may happen after the requests below are
                    // sent.
                    requireActivity().runOnUiThread(() -> {
                        CellConfig cellConfig = CellConfig.obtain(CTAG);
                        mainYYMMTv.setText(String.format("%d\u5e74%d\u6708", year, month));
                        calendarExp.travelTo(new DateData(DateUtil.getYear(dateTime), DateUtil.getMonth(dateTime), DateUtil.getDay(dateTime)));
                        cellConfig.Month2WeekPos = cellConfig.middlePosition;
                        cellConfig.ifMonth = false;

                        selectedDate = new DateData(year, month, day);
                        cellConfig.weekAnchorPointDate = selectedDate;
                        calendarExp.shrink();
                    });
                    String calendarMont = year + "-" + month;
                    // Calendar.MONTH is 0-based, hence the +1. When the selected date is in the
                    // current month, the range is set to that month and the calendar is requested
                    // again; monthChange is already true, so that second result only refreshes the
                    // marks.
                    String currentDateMoth = Calendar.getInstance().get(Calendar.YEAR) + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1);
                    if (calendarMont.equals(currentDateMoth)) {
                        beforeMonth = month;
                        createTime = year + "-" + beforeMonth + "-01";
                        endTime = DateUtils.getMonthAgo(createTime);
                        getSharesCalendar();
                    }
                    calendarExp.getMarkedDates().refresh();
                    getDynamicOrMessage("IContentApi.indexShares");
                } else {
                    calendarExp.getMarkedDates().refresh();
                }
            } else {
                if (avi != null) {
                    avi.setVisibility(View.GONE);
                }
            }
        } else {
            // An empty first result still collapses to the week row, shows the current year and
            // month, sets the range and beforeMonth to the current month and shows the empty
            // placeholder; monthChange and calendarNo are set so this runs once and a later
            // non-empty result does not auto-select.
            if (calendarNo == 0) {
                requireActivity().runOnUiThread(() -> {
                    CellConfig cellConfig = CellConfig.obtain(CTAG);
                    cellConfig.Month2WeekPos = cellConfig.middlePosition;
                    cellConfig.ifMonth = false;
                    // selectedDate can still be null at this point because no date has been chosen
                    // yet.
                    cellConfig.weekAnchorPointDate = selectedDate;
                    calendarExp.shrink();
                });
                calendarNo = calendarNo + 1;
                monthChange = true;
                mainYYMMTv.setText(Calendar.getInstance().get(Calendar.YEAR) + "\u5e74" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "\u6708");
                createTime = Calendar.getInstance().get(Calendar.YEAR) + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-" + "01";
                endTime = DateUtils.getMonthAgo(createTime);
                beforeMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                recyclerDynamic.setVisibility(View.GONE);
                linDynamicNull.setVisibility(View.VISIBLE);
            }
            if (avi != null) {
                avi.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onbuySharePhoto(String string,int id) {
        if (avi != null) {
            avi.setVisibility(View.VISIBLE);
        }
        getDynamicOrMessage("IContentApi.indexShares");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamic(MessageEvent messageEvent) {
        if (messageEvent.getType().equals("play")) {
            if (avi != null) {
                avi.setVisibility(View.VISIBLE);
            }
            getDynamicOrMessage("IContentApi.indexShares");
        }
    }

    @Override
    public void onDestroy() {
        // Calendar state is cleared, the subscription removed, the WebView destroyed and nulled,
        // presenters detached and pending handler callbacks removed, so the delayed chart load
        // cannot run afterwards. Everything sits in one try, so a failure skips the remaining
        // steps but super.onDestroy still runs.
        try {
            celear();
            EventBus.getDefault().unregister(this);
            if (webview != null) {
                webview.destroy();
                webview = null;
            }
            if (celebrityDetailsPersenter != null) {
                celebrityDetailsPersenter.detachView();
            }
            if(claimPersenter !=null){
                claimPersenter.detachView();
            }
            if (handler !=null){
                handler.removeCallbacksAndMessages(null);
            }
        }catch (Exception e){
            LoggerUtil.x(e);
        }
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        try {
            // Calendar state is cleared here as well as in onDestroy, so it is reset even when
            // only the view is torn down.
            celear();
        }catch (Exception e){
            LoggerUtil.x(e);
        }
        super.onDestroyView();
    }

    private void celear() {
        // Removes the marks from the widget and clears the CTAG-keyed CellConfig and
        // MCalendarData, so a new instance starts with empty calendar state.
        if (calendarExp!=null) {
            calendarExp.getMarkedDates().removeAdd();
        }
        CellConfig.clear(CTAG);
        MCalendarData.clear(CTAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_celebrity_details;
    }


    class DynamicItemAreaClickListener implements OnItemAreaClickListener {
        @Override
        public void onItemAreaClick(View view, int position, int viewTag) {
            // Only viewTag 101 is handled, opening the share dialog for that item; exceptions from
            // it are ignored.
            if (101 == viewTag) {
                try {
                    setShareSns(position);
                } catch (Exception ignored) {
                }
            }
        }
    }

    class DynamicItemClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            // A tap on a share opens the purchase dialog; exceptions are ignored, so a failure
            // shows nothing.
            try {
                showBuySharePhotoDialog(position);
            } catch (Exception ignored) {
            }
        }
    }

    private void showBuySharePhotoDialog(int position) {
        if (checkDynamicLists != null && position >= 0 && position < checkDynamicLists.size()) {
            final DynamicList itemSel = checkDynamicLists.get(position);
            // holdString is holdAmount up to its first "." followed by the upper-cased currency:
            // "25.00" with "abc" gives "25ABC". An amount without "." makes substring throw, which
            // the item click listener swallows.
            String holdString = itemSel.getHoldAmount().substring(0,itemSel.getHoldAmount().indexOf(".")) +  itemSel.getHoldCurrency().toUpperCase();
            // Type "0" shows an information dialog whose OK does nothing; any other type asks for
            // confirmation, and OK stores the share id and claims with CLAIM_FOR_BUY_PHOTO, after
            // which onclaimSuccess buys the photo and onbuySharePhoto reloads the shares.
            if("0".equals(itemSel.getType())){
                String promptDesc = String.format("\u9700\u8981\u6301\u6709%s\u624d\u53ef\u67e5\u770b", holdString);
                BuySharePhotoDialog.from(requireActivity())
                        .setPromptTitle("\u79ef\u5206\u4e0d\u8db3")
                        .setPromptDesc(promptDesc)
                        .setOkCallback(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .show();
                return;
            }
            String promptDesc = String.format("\u662f\u5426\u82b1\u8d39%s\u8d2d\u4e70\u67e5\u770b\u6743\u9650", holdString);
            BuySharePhotoDialog.from(requireActivity())
                    .setPromptTitle("\u8d2d\u4e70\u63d0\u793a")
                    .setPromptDesc(promptDesc)
                    .setOkCallback(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dynamicIdSel =   itemSel.getId();
                            if (avi != null) {
                                avi.setVisibility(View.VISIBLE);
                            }
                            getClaim(CLAIM_FOR_BUY_PHOTO);
                        }
                    })
                    .show();
        }
    }

}
