/*
 * Shows the detail page of one focus index inside a parent fragment: profile text, an index trend
 * chart in a WebView, a photo wall, a pager of big events, a calendar of days that have shares,
 * and the list of shares, plus share and purchase dialogs. initData resolves the index id and asks
 * the presenter for the detail; onFocusIndexSuccess stores focusDetail, and initWithFocusDetail
 * wires the calendar and fires the photo, event and calendar requests. Every request built here is
 * a JSON-RPC 2.0 object encoded with ras and sent through a presenter, whose reply returns through
 * one of the on...Success callbacks. The calendar reply triggers the share list request, and each
 * share with privilege "1" needs its own check reply before the list is shown. A parent
 * implementing CelebrityDetailsContract.IView supplies the loading indicator that the callbacks
 * toggle.
 */
package com.cylavo.geego.mvp.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import com.cylavo.geego.mvp.adapter.IndexPhotosAdapter;
import com.cylavo.geego.mvp.base.listener.OnItemAreaClickListener;
import com.cylavo.geego.mvp.contract.CelebrityDetailsContract;
import com.cylavo.geego.mvp.dialog.BuySharePhotoDialog;
import com.cylavo.geego.mvp.model.StatEventAgent;
import com.cylavo.geego.mvp.model.UserModel;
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
 * @see {@link TabMSpaceFragment} 的子页面
 */
public class TabMChildSpaceFragment extends BaseFragment implements CelebrityDetailsView, ClaimWithTagView,
        BuySharePhotoView {
    /**
     * Tag that keys this fragment's calendar state: CellConfig.obtain and MCalendarData.obtain are
     * looked up by it, initView hands it to the calendar, whichCtag returns it, and celear clears
     * both entries by it.
     */
    private static final String CTAG = "TabMChildSpaceFragment";
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.iv_sai_spinner_indi)
    ImageView ivSaiSpinnerIndi;
    @BindView(R.id.layout_sai_spinner)
    LinearLayout layoutSaiSpinner;
    @BindView(R.id.lin_sai)
    LinearLayout linSai;
    @BindView(R.id.txt_label_intro)
    TextView txtLabelIntro;
    @BindView(R.id.txt_label_photo)
    TextView txtLabelPhoto;
    @BindView(R.id.txt_star_profile)
    ExpandableTextView txtStarProfile;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.txt_assets)
    TextView txtAssets;
    @BindView(R.id.txt_increase)
    TextView txtIncrease;
    @BindView(R.id.text_SevenDay)
    TextView textSevenDay;
    @BindView(R.id.text_month)
    TextView textMonth;
    @BindView(R.id.lin_graph)
    LinearLayout linGraph;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.calendar_exp)
    ExpCalendarView calendarExp;
    @BindView(R.id.main_YYMM_Tv)
    TextView mainYYMMTv;
    @BindView(R.id.iv_calendar_spinner_indi)
    ImageView ivCalendarSpinnerIndi;
    @BindView(R.id.layout_calendar_spinner)
    LinearLayout layoutCalendarSpinner;
    @BindView(R.id.recycler_dynamic)
    RecyclerView recyclerDynamic;
    @BindView(R.id.lin_dynamic_null)
    LinearLayout linDynamicNull;

    /**
     * 照片墙滚动视图
     */
    @BindView(R.id.recry_photo_wall)
    RecyclerView recryPhotoWall;
    /**
     * 大事件布局
     */
    @BindView(R.id.lin_big_event)
    LinearLayout linBigEvent;
    /**
     * 大事件滚动视图
     */
    @BindView(R.id.view_pager_big_event)
    ViewPager viewPagerBigEvent;
    /**
     * 大事件位置指示器
     */
    @BindView(R.id.view_pager_indicator_big_event)
    CirclePageIndicator viewPagerIndicatorBigEvent;
    @BindView(R.id.cardView)
    CardView cardView;

    /**
     * Loading indicator borrowed from the parent by attachParentFragment; it is null when the
     * parent does not implement CelebrityDetailsContract.IView, so every use checks for null
     * first.
     */
    AVLoadingIndicatorView avi;

    private CelebrityDetailsPersenter celebrityDetailsPersenter;
    ClaimWithTagPersenter claimPersenter;
    BuySharePhotoPresenter buySharePhotoPresenter;

    DynamicNewAdapter dynamicAdapter;
    IndexPhotosAdapter indexPhotosAdapter;
    /**
     * Parent seen through CelebrityDetailsContract.IView; onRequireAviLoading is called on it each
     * time this fragment shows the indicator before a request.
     */
    CelebrityDetailsContract.IView contractView;

    /**
     * One instance of each listener is reused by every DynamicNewAdapter this fragment builds,
     * because the share adapter is recreated after each list load.
     */
    final DynamicItemClickListener dynamicItemClickListener = new DynamicItemClickListener();
    final DynamicItemAreaClickListener dynamicItemAreaClickListener = new DynamicItemAreaClickListener();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_mchild_space;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        // EventBus throws if a subscriber that is already registered registers again, so any
        // earlier registration is dropped first and a repeated call to initData does not fail.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);

        attachParentFragment();
        celebrityDetailsPersenter = new CelebrityDetailsPersenter(this);
        claimPersenter = new ClaimWithTagPersenter(this);
        buySharePhotoPresenter = new BuySharePhotoPresenter(this);


        // focusDetail is cleared here, so whenever an id is present this method takes the detail
        // request branch below. With no id at all, initView is never run and the page stays
        // unfilled.
        focusDetail = null;
        focusIndexIdExtra = getFocusIndexId();
        if(focusDetail == null
                && TextUtils.isEmpty(focusIndexIdExtra)){

            return;
        }


        // 初始化界面
        initView();
        if(focusDetail != null){
            initWithFocusDetail();
        }else if(focusIndexIdExtra != null){

            // 这里显示加载框
            if(avi != null) {
                avi.setVisibility(View.VISIBLE);
            }
            if(contractView != null){
                contractView.onRequireAviLoading();
            }
            // The rest of the setup waits for onFocusIndexSuccess, which calls initWithFocusDetail
            // once the parsed detail is non-null.
            getFocusIndexDetail();
        }
    }

    /**
     * Both fields are reset first so nothing from an earlier call survives when the parent does
     * not implement the contract; otherwise the parent becomes contractView and supplies the
     * indicator view.
     */
    private void attachParentFragment() {
        avi = null;
        contractView = null;
        if(getParentFragment() != null
                && getParentFragment() instanceof CelebrityDetailsContract.IView){
            contractView = (CelebrityDetailsContract.IView) getParentFragment();
            avi = contractView.getAviLoadingView();
        }
    }

    /**
     * Fills the page from focusDetail and starts the dependent requests. It needs focusDetail
     * non-null and needs initView to have run, because the adapters and the calendar tag are set
     * there. It is reached from initData or onFocusIndexSuccess.
     */
    private void initWithFocusDetail(){

        String strPortrait = focusDetail.getPortrait();
        BitMapUtils.getImageUrlBitmap(strPortrait,"120","120");

        //关于他
        if(!TextUtils.isEmpty(focusDetail.getIntro())){
            txtLabelIntro.setVisibility(View.VISIBLE);
            txtStarProfile.setVisibility(View.VISIBLE);
            // Both CRLF pairs and lone LF characters are removed, so the profile text is set as
            // one unbroken run.
            String strIntro = focusDetail.getIntro().replace("\r\n","");
            strIntro = strIntro.replace("\n","");
            txtStarProfile.setText(strIntro);
        }else {
            txtLabelIntro.setVisibility(View.GONE);
            txtStarProfile.setVisibility(View.GONE);
            txtStarProfile.setText("");
        }

        // focusIndexId is taken only from the detail. getSharesCalendar and getDynamicOrMessage do
        // nothing while it is null, so the calendar and share requests depend on this assignment.
        if(focusDetail.getFocusIndexId() != null){
            focusIndexId = focusDetail.getFocusIndexId();
        }

        // The index section and its graph start hidden. The section appears only when graphVisible
        // is "1" and a social index exists, and the graph stays hidden until the spinner in
        // onViewClicked opens it.
        linSai.setVisibility(View.GONE);
        linGraph.setVisibility(View.GONE);
        //赛力显示--趋势数据显示
        if((!TextUtils.isEmpty(focusDetail.getGraphVisible())) &&("1".equals(focusDetail.getGraphVisible())) &&(focusDetail.getSocialIndex() != null)) {
            linSai.setVisibility(View.VISIBLE);
            txtAssets.setText(focusDetail.getSocialIndex());
            txtAssets.setTextColor(getResources().getColor(R.color.green_27c3));
            if(focusDetail.getTrendPercent() != null){
                // The trend value is scaled by 100 before formatting. For example, "0.0125" gives
                // 1.25 and green colours, while "-0.03" gives -3.0 and turns both the increase and
                // the index value red. Zero counts as a rise.
                double change = Double.parseDouble(focusDetail.getTrendPercent()) * 100 ;
                if(change < 0){
                    txtIncrease.setTextColor(getResources().getColor(R.color.red_ffda));
                    txtIncrease.setText(MathUtils.saveOneBitTwo(change)+ "%");
                    txtAssets.setTextColor(getResources().getColor(R.color.red_ffda));
                }else if(change >= 0){
                    txtIncrease.setTextColor(getResources().getColor(R.color.green_27c3));
                    txtIncrease.setText(MathUtils.saveOneBitTwo(change)+ "%");
                    txtAssets.setTextColor(getResources().getColor(R.color.green_27c3));
                }
            }

        }


        // 日历月变化
        calendarExp.setOnMonthScrollListener(new OnMonthScrollListener() {
            @Override
            public void onMonthScroll(float range) {
            }

            @Override
            public void onMonthChange(int year, int month) {
                try {
                    mainYYMMTv.setText(String.format("%d年%d月", year, month));
                    // Scrolling within the same month does nothing further. A new month sets
                    // monthChange so that onDynamicCalendarSuccess skips its first-load setup,
                    // then builds the window start as year-month-01 without zero padding (month 7
                    // gives year-7-01), derives endTime with DateUtils.getMonthAgo and requests
                    // that window.
                    if (beforeMonth != month) {
                        monthChange = true;
                        beforeMonth = month;
                        createTime = year + "-" + beforeMonth + "-01";
                        endTime = DateUtils.getMonthAgo(createTime);
                        getSharesCalendar();
                    }
                }catch (Exception e){
                    LoggerUtil.logException(e);
                }
            }

            @Override
            public String whichCtag() {
                return CTAG;
            }
        });

        calendarExp.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(View view, DateData date) {
                try {
                    MCalendarData data = MCalendarData.obtain(CTAG);
                    // Only days listed in MCalendarData.listDate react to a tap;
                    // onDynamicCalendarSuccess fills that list from the calendar reply, and taps
                    // on other days are ignored.
                    if (data.listDate.size() > 0) {
                        String selectedTimes = date.getYear() + "-" + date.getMonthString() + "-" + date.getDayString();
                        for (String day : data.listDate) {
                            if (day.equals(selectedTimes)) {

                                // Tapping the already selected day clears the mark and selectTime,
                                // so getDynamicOrMessage falls back to selectTimeRecent. Tapping a
                                // different day moves the single mark there and makes that day the
                                // filter.
                                if (TextUtils.equals(selectedTimes, selectTime)) {
                                    calendarExp.getMarkedDates().removeAdd();
                                    selectedDate = null;
                                    selectTime = "";
                                } else {
                                    calendarExp.getMarkedDates().removeAdd();
                                    calendarExp.markDate(date);
                                    selectedDate = date;
                                    selectTime = selectedTimes;
                                }

                                if(avi != null) {
                                    avi.setVisibility(View.VISIBLE);
                                }
                                if(contractView != null){
                                    contractView.onRequireAviLoading();
                                }
                                // The reply reaches onDynamicListSuccess, which also narrows the
                                // list to selectTime when one is set.
                                getDynamicOrMessage("IContentApi.indexShares");

                                break;
                            }
                        }

                    }
                }catch (Exception e){
                    LoggerUtil.logException(e);
                }
            }
        });


        // 获取照片和大事件数据
        getPhotosAnEvents("IIndexApi2.focusIndexPhotos");
        getPhotosAnEvents("IIndexApi2.focusIndexEvents");

        // 页面刷新不可用
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        //获取日历上面数据
        getSharesCalendar();
        if(avi != null) {
            avi.setVisibility(View.VISIBLE);
        }
        if(contractView != null){
            contractView.onRequireAviLoading();
        }
    }

    public void scrollToTop() {
        // Jumps the scroll view to the top; any exception is logged instead of reaching the
        // caller.
        try{
            scrollView.fullScroll(View.FOCUS_UP);
        }catch (Exception e){
            LoggerUtil.logException(e);
        }
    }

    /**
     * focusDetail is the parsed detail reply and focusIndexId is copied from it, while
     * focusIndexIdExtra is the id from getFocusIndexId() and is used only to request the detail.
     */
    FocusDetail focusDetail;
    String focusIndexId;
    String focusIndexIdExtra;
    private void getFocusIndexDetail() {
        // Builds {method, params:[focusIndexIdExtra], id, jsonrpc:"2.0"} with id taken from
        // GetApiIdNumber, encodes it with ras and sends it with the session values. The reply
        // arrives in onFocusIndexSuccess.
        int id = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonObject = new JSONObject();
        List<Object> params = new ArrayList<>();
        jsonObject.put("method", "IIndexApi.getFocusIndexDetail");
        params.add(focusIndexIdExtra);
        jsonObject.put("params", params);
        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");
        String jsonStr = jsonObject.toJSONString();
        try {
            celebrityDetailsPersenter.getfocusIndexDetail(ras.encode(jsonStr), id, getSecretKey(),
                    getVerCode(getBaseContext()), getMacAddress(),requireActivity());
        } catch (Exception e) {
        }
    }

    /*-------赛力指数趋势使用控件------------*/
    WebSettings webSettings;
    /**
     * Prepares the WebView for the local chart page. JavaScript must be on because data is pushed
     * in through javascript: URLs. Wide viewport with overview mode fits the page to the view
     * width, zooming works by gesture with on-screen controls hidden, and the cache is preferred
     * over the network.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setSettings(){
        webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//是否允许执行js，默认为false。设置true时，会提醒可能造成XSS漏洞
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置是否支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        //设置js可以直接打开窗口，如window.open()
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
    }
    /**
     * Axis strings last pushed to the chart, both starting empty. onPageFinished re-sends them
     * after every page load, so they must already hold the wanted series before any reload.
     */
    String xData = "";
    String yData = "";
    private void loadGraphView() {
        setSettings();
        webview.loadUrl("file:///android_asset/web/detail_echarts.html");
        webview.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each value is wrapped as a single-quoted JS string that itself contains double
                // quotes. For example, xData a,b and yData 1,2 produce setData('"a,b"','"1,2"').
                if(xData != null && yData != null){
                    webview.loadUrl("javascript:setData(" + "'" + "\"" + xData + "\"" + "'" +"," +
                            "'"+ "\""  +yData+ "\""+"'" +")");
                }
            }
        });

        // Without a detail only the empty chart page loads, and onPageFinished sends the two empty
        // strings.
        if(focusDetail == null){
            return;
        }

        if(focusDetail.getIndexHistory() != null){

            // The seven-day series is the default, matching the initial true of isSeven. setData
            // is called at once and the page is then reloaded; the reload's onPageFinished sends
            // the same xData and yData again, so the chart receives them even if the first call
            // ran before the page script was ready.
            if(focusDetail.getIndexHistory().size() > 0){
                //7天
                xData = LineChartUtil.getSevenDayXAxis(focusDetail.getIndexHistory());
                yData = LineChartUtil.getSevenYAxis(focusDetail.getIndexHistory());

                // 调用修改js里面内容--7天
                webview.loadUrl("javascript:setData("
                        +  "'"+"\"" + xData + "\"" + "'"
                        + "," + "'"+"\"" + yData + "\"" + "'"
                        + ")");
                webview.reload();
            }
        }
    }

    /**
     * Month last shown by the calendar. onMonthChange compares against it so that the calendar
     * window is requested only when the month actually changes.
     */
    int beforeMonth;
    /**
     * Which chart series is shown. Each tab in onViewClicked recomputes and pushes data only when
     * switching away from the other series.
     */
    boolean isSeven = true;
    boolean isMonth = false;

    /**
     * Backing lists for the event pager and the photo wall; the reply callbacks replace them with
     * freshly parsed lists.
     */
    List<Events> eventsList = new ArrayList<>();
    List<IndexPhotos> indexPhotosList = new ArrayList<>();
    /**
     * Creates the horizontal photo wall and the vertical share list with their adapters and sets
     * the calendar tag. It must run before the replies arrive, because onPhotosSuccess refreshes
     * indexPhotosAdapter and the calendar state is looked up by that tag.
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recryPhotoWall.setLayoutManager(layoutManager);
        indexPhotosAdapter = new IndexPhotosAdapter(indexPhotosList, requireActivity());
        recryPhotoWall.setAdapter(indexPhotosAdapter);

        LinearLayoutManager layoutManagerList = new LinearLayoutManager(requireActivity());
        layoutManagerList.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerDynamic.setLayoutManager(layoutManagerList);
        // The share adapter starts on checkDynamicLists, which fills only once a list round needs
        // no further privilege checks.
        dynamicAdapter = new DynamicNewAdapter(checkDynamicLists, requireActivity());
        dynamicAdapter.setItemClickListener(dynamicItemClickListener);
        dynamicAdapter.setOnItemAreaClickListener(dynamicItemAreaClickListener);
        recyclerDynamic.setAdapter(dynamicAdapter);
        indexPhotosAdapter.setItemClickListener((view, position) -> {
            setImages(position);
        });
        calendarExp.setCtag(CTAG);
    }

    /**
     * Opens the image preview for a tapped photo, dropping fast repeated taps. Only entries whose
     * pic contains .jpg, .jpeg or .png are passed on, so the tapped position is remapped:
     * currentItem counts the image entries before it. For [a.jpg, b.mp4, c.png], tapping 2 gives
     * 1, which is c.png in the two-item list; tapping b.mp4 also gives 1, so the next image opens.
     * Both URLs use the 700x700 variant.
     */
    private void setImages(int position) {
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        if (indexPhotosList != null) {
            int currentItem = 0;
            int index = 0;
            for (IndexPhotos indexPhotos : indexPhotosList) {
                String strPic = indexPhotos.getPic();
                if (strPic.contains(".jpg") || strPic.contains(".jpeg") || strPic.contains(".png")) {
                    if (index < position) {
                        currentItem++;
                    }
                    ImageInfo info = new ImageInfo();
                    String smanllImageUrl = BitMapUtils.getImageUrlBitmap(strPic, "700", "700");
                    info.setBigImageUrl(smanllImageUrl);
                    info.setThumbnailUrl(smanllImageUrl);
                    imageInfo.add(info);
                }
                index++;
            }

            Intent nineIntent = new Intent(requireActivity(), ImagePreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("IMAGE_INFO", imageInfo);
            bundle.putInt("CURRENT_ITEM", currentItem);
            nineIntent.putExtras(bundle);
            startActivity(nineIntent);
        }
    }

    /**
     * Date window sent to getSharesCalendar. createTime is the first day of the shown month as
     * year-month-01, and endTime is derived from it by DateUtils.getMonthAgo; both stay null until
     * a month is first set.
     */
    String createTime;
    String endTime;
    /**
     * Asks for the days that have shares, sending [focusIndexId, createTime, endTime]. It does
     * nothing while focusIndexId is null, and the reply goes to onDynamicCalendarSuccess.
     */
    private void getSharesCalendar(){

        if (focusIndexId != null) {
            int id = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
            JSONObject jsonObject = new JSONObject();
            List<Object> params = new ArrayList<>();
            params.add(focusIndexId);
            params.add(createTime);
            params.add(endTime);
            jsonObject.put("method", "IContentApi.getSharesCalendar");
            jsonObject.put("params", params);
            jsonObject.put("id", id);
            jsonObject.put("jsonrpc", "2.0");
            String jsonStr = jsonObject.toJSONString();
            try {
                celebrityDetailsPersenter.getDynamicCalendar(ras.encode(jsonStr), id, getSecretKey(),
                        getVerCode(mContext), getMacAddress(),requireActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @OnClick({2131231745, 2131231747, 2131231576, 2131231914, 2131231229, 2131231300})
    public void onViewClicked(View view) {
        // Fast double clicks are dropped before the click is dispatched by the view's id.
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // The chosen tab's colours are set on every tap, but the series is recomputed, pushed
            // to the page and the page reloaded only when switching from the other tab.
            case R.id.text_SevenDay:
                textSevenDay.setTextColor(getResources().getColor(R.color.gray_4740));
                textMonth.setTextColor(getResources().getColor(R.color.gray_ffbec));
                if(!isSeven){
                    xData = "";
                    yData = "";
                    xData = LineChartUtil.getSevenDayXAxis(focusDetail.getIndexHistory());
                    yData = LineChartUtil.getSevenYAxis(focusDetail.getIndexHistory());
                    webview.loadUrl("javascript:setData("
                            +  "'"+"\"" + xData + "\"" + "'"
                            + "," + "'"+"\"" + yData + "\"" + "'"
                            + ")");
                    webview.reload();
                    isSeven = true;
                    isMonth = false;
                }

                break;
            case R.id.text_month:
                textSevenDay.setTextColor(getResources().getColor(R.color.gray_ffbec));
                textMonth.setTextColor(getResources().getColor(R.color.gray_4740));

                if(!isMonth){
                    xData = "";
                    yData = "";
                    yData = LineChartUtil.getMonthYAxis(focusDetail.getIndexHistory());
                    xData = LineChartUtil.getMonthDayXAxis(focusDetail.getIndexHistory());
                    webview.loadUrl("javascript:setData("
                            +  "'"+"\"" + xData + "\"" + "'"
                            + "," + "'"+"\"" + yData + "\"" + "'"
                            + ")");
                    webview.reload();
                    isSeven = false;
                    isMonth = true;
                }

                break;
            // Toggles the calendar between week view and month view. Collapsing stores
            // middlePosition in Month2WeekPos, anchors the week on selectedDate and sets the
            // height to 70dp. Expanding stores it in Week2MonthPos and sets 350dp. The arrow turns
            // to 0 or 180 degrees to match.
            case R.id.layout_calendar_spinner:
                CellConfig config = CellConfig.obtain(CTAG);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) calendarExp.getLayoutParams();
                if (ifExpand) {
                    config.Month2WeekPos = config.middlePosition;
                    config.ifMonth = false;
                    ivCalendarSpinnerIndi.setRotation(0);
                    config.weekAnchorPointDate = selectedDate;
                    calendarExp.shrink();
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
                } else {
                    config.Week2MonthPos = config.middlePosition;
                    config.ifMonth = true;
                    ivCalendarSpinnerIndi.setRotation(180);
                    calendarExp.expand();
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 350, getResources().getDisplayMetrics());
                }
                ifExpand = !ifExpand;
                break;
            case R.id.layout_sai_spinner:
                // Shows or hides the index graph and turns the arrow. loadGraphView runs only on
                // the first opening, and later openings reuse the page already loaded.
                if (isSaiExpanded) {

                    linGraph.setVisibility(View.GONE);
                    ivSaiSpinnerIndi.setRotation(0);
                } else {

                    linGraph.setVisibility(View.VISIBLE);
                    ivSaiSpinnerIndi.setRotation(180);
                    if (!isSaiGraphLoaded) {
                        isSaiGraphLoaded = true;
                        loadGraphView();
                    }
                }
                isSaiExpanded = !isSaiExpanded;
                break;
            default:
                break;
        }
    }


    /**
     * Returns the avatar bitmap held by a TabMSpaceFragment parent. Any other parent, or a
     * throwing call, gives null, which the share calls pass on as the icon.
     */
    private Bitmap requireFocusIndexAvatarBitmap(){
        Bitmap bitmap = null;
        try{
            Fragment parentFragment = getParentFragment();
            if(parentFragment instanceof TabMSpaceFragment){
                TabMSpaceFragment f = (TabMSpaceFragment) parentFragment;
                bitmap = f.getFocusIndexAvatarBitmap();
            }
        }catch (Exception ignore){
        }
        return bitmap;
    }

    /**
     * Appends the signed-in user's invite code from UserModel as a query parameter when one is
     * known; otherwise the page link is returned as it is.
     */
    private String buildShareFocusIndexUrl(String focusIndexId){
        String shareUrl = "https://m.fanspace.example/s/" + focusIndexId;
        UserModel model = UserModel.obtain(getContext());
        if(model.myInfo() != null
                && !TextUtils.isEmpty(model.myInfo().getInviteCode())){
            shareUrl += "?_invite_code="+model.myInfo().getInviteCode();
        }
        return shareUrl;
    }
    /**
     * 分享
     */
    public void setShare(String clackType) {
        String targetUrl = buildShareFocusIndexUrl(focusIndexId);

        BottomShareDiaLog bottomShareDiaLog = new BottomShareDiaLog(mContext, R.layout.bottom_share_layout);
        bottomShareDiaLog.show();
        bottomShareDiaLog.setShareListener(new BottomShareDiaLog.bottomMenusBtnInterFace() {
            @Override
            public void friends() {
                if(clackType.equals("1"))
                {
                    Bitmap icon = requireFocusIndexAvatarBitmap();
                    String title = getValueString(R.string.kongjian_share_title).replace("%{1}",focusDetail.getDisplayName() != null ? focusDetail.getDisplayName() : "");
                    shareKJWXFirens(targetUrl,title,
                            getValueString(R.string.kongjian_share_detail),"1",
                            icon,clackType);
                }else if(clackType.equals("2")){

                    shareKJWXFirens("https://m.fanspace.example/data/spa/app-dowload.html",
                            getValueString(R.string.all_share_title),
                            getValueString(R.string.all_share_detail),"1",
                            null,clackType);
                }

            }

            @Override
            public void friednsC() {
                if(clackType.equals("1"))
                {

                    Bitmap icon = requireFocusIndexAvatarBitmap();
                    String title = getValueString(R.string.kongjian_share_title).replace("%{1}",focusDetail.getDisplayName() != null ? focusDetail.getDisplayName() : "");
                    shareKJWXFirens(targetUrl,title,
                            getValueString(R.string.kongjian_share_detail),"2",
                            icon,clackType);
                }else if(clackType.equals("2")){

                    shareKJWXFirens("https://m.fanspace.example/data/spa/app-dowload.html",
                            getValueString(R.string.all_share_title),
                            getValueString(R.string.all_share_detail),"2",null,clackType);
                }

            }

            @Override
            public void weibo() {
                if(clackType.equals("1"))
                {
                    shareWeiBo(getValueString(R.string.kongjian_share_title).replace("%{1}",focusDetail.getDisplayName() != null ? focusDetail.getDisplayName() : ""),
                            targetUrl);
                }else if(clackType.equals("2")){

                    shareWeiBo(getValueString(R.string.all_share_title),"https://m.fanspace.example/data/spa/app-dowload.html");
                }

            }

            @Override
            public void save() {

                ClipboardManager cmb = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", "https://m.fanspace.example/s/"+ focusIndexId));
                showToast("复制成功,快去和粉友分享吧");

            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Builds the same page link as buildShareFocusIndexUrl, but joined by MiscUtil.concatUrlPath
     * and with the invite code taken from the MyInfo cached in AppCache.
     */
    private String buildShareUrl(){
        String shareUrl = MiscUtil.concatUrlPath("https://m.fanspace.example","s/"+focusIndexId);
        AppCache cache = AppCache.obtain();
        MyInfo myInfo = cache.getMyInfos();
        if(myInfo != null && !TextUtils.isEmpty(myInfo.getInviteCode())){
            shareUrl += "?_invite_code="+myInfo.getInviteCode();
        }
        return shareUrl;
    }

    /**
     * Display form of the short link: the token is lowercased and the scheme is removed, leaving
     * only host and path. It is set only as the dialog's link text, and the token must be
     * non-null.
     */
    private String buildShareUrlWithToken(String token){
        return MiscUtil.concatUrlPath("https://m.fanspace.example","s/"+token.toLowerCase())
                .replace("https://","")
                .replace("http://","");
    }

    /**
     * 分享图片
     */
    private int shareSnsType = 0 ;
    /**
     * Opens the share dialog for one entry of checkDynamicLists; an out-of-range position or a
     * missing focusDetail shows nothing. The card view receives the detail, the share and a
     * 200x200 QR code of applyUrl made with the app icon as its logo.
     */
    public void setShareSns(int position) {

        DynamicList dynamicListEntity = null;
        if (checkDynamicLists != null
                && position >= 0
                && position < checkDynamicLists.size()) {
            dynamicListEntity = checkDynamicLists.get(position);
        }

        if (dynamicListEntity == null) {
            return;
        }

        if (focusDetail != null) {
            String shortUrl = buildShareUrlWithToken(focusDetail.getToken());
            String applyUrl = buildShareUrl();
            String name = focusDetail.getDisplayName();
            final BottomSharesDiaLog bottomShareDiaLog = new BottomSharesDiaLog(mContext, R.layout.bottom_shares_layout);
            final SnsShareControlView snsShareControlView = new SnsShareControlView(getBaseContext());
            final TextView txtSharePic = bottomShareDiaLog.findViewById(R.id.txt_share_pic);
            final TextView txtShareLianJie = bottomShareDiaLog.findViewById(R.id.txt_shere_lianjie);
            final ImageView imgLinkPic = bottomShareDiaLog.findViewById(R.id.img_link_pic);
            final TextView txtLink = bottomShareDiaLog.findViewById(R.id.txt_link);
            final Button btnCopy = bottomShareDiaLog.findViewById(R.id.btn_copy);


            bottomShareDiaLog.show();
            shareSnsType = 0;
            bottomShareDiaLog.visibility();

            Bitmap mQRCodeBitmap = CodeUtils.createImage(applyUrl, 200, 200,
                    BitmapFactory.decodeResource(getResources(),
                            R.mipmap.app_icon));
            snsShareControlView.setContent(focusDetail, dynamicListEntity, mQRCodeBitmap);
            bottomShareDiaLog.setShareImageView(snsShareControlView.getMainView());
            String imgUrl = BitMapUtils.getImageUrlBitmap(focusDetail.getPortrait(), "120", "120");
            Glide.with(this).load(imgUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgLinkPic);
            txtLink.setText(shortUrl);
            btnCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager cmb = (ClipboardManager) getContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", applyUrl));
                    showToast("复制成功");
                }
            });


            // The two tabs switch shareSnsType, hide the other section and swap which tab carries
            // the highlighted style.
            txtSharePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareSnsType = 0;
                    bottomShareDiaLog.goneLink();
                    txtSharePic.setBackgroundResource(R.drawable.shape_bg_gradient_corner2_blue2pink);
                    txtSharePic.setTextColor(getResources().getColor(R.color.white));
                    txtShareLianJie.setBackgroundResource(R.drawable.card_model_corner_4);
                    txtShareLianJie.setTextColor(getResources().getColor(R.color.text_primary));
                }
            });
            txtShareLianJie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareSnsType = 1;
                    bottomShareDiaLog.gonePic();
                    txtSharePic.setBackgroundResource(R.drawable.card_model_corner_4);
                    txtSharePic.setTextColor(getResources().getColor(R.color.text_primary));
                    txtShareLianJie.setBackgroundResource(R.drawable.shape_bg_gradient_corner2_blue2pink);
                    txtShareLianJie.setTextColor(getResources().getColor(R.color.white));
                }
            });
            bottomShareDiaLog.setShareListener(new BottomSharesDiaLog.bottomMenusBtnInterFace() {
                @Override
                public void friends() {
                    // Screenshot mode renders the card's scroll view into a bitmap, shares it and
                    // removes the card from the dialog. Link mode needs a display name and does
                    // nothing without one.
                    try {
                        //分享到好友
                        if (shareSnsType == 0) {
                            Bitmap mBitmap = ScreenShotUtils.getCacheBitmapFromView(snsShareControlView.getMainScrollView());
                            shareWXFirens(mBitmap, "1");
                            bottomShareDiaLog.removeImageView();
                        } else {
                            Bitmap icon = requireFocusIndexAvatarBitmap();
                            if (name != null) {
                                shareKJWXFirens(applyUrl,
                                        getValueString(R.string.sns_share_title).replace("%{1}", name),
                                        getValueString(R.string.sns_share_detail), "1",
                                        icon, "1");
                            }
                        }
                    } catch (Exception exception) {
                        LoggerUtil.logException(exception);
                    }

                }

                @Override
                public void friednsC() {
                    // Same flow as friends, with "2" as the target argument.
                    try {
                        if (shareSnsType == 0) {
                            Bitmap mBitmap = ScreenShotUtils.getCacheBitmapFromView(snsShareControlView.getMainScrollView());
                            shareWXFirens(mBitmap, "2");
                            bottomShareDiaLog.removeImageView();
                        } else {
                            Bitmap icon = requireFocusIndexAvatarBitmap();
                            if (name != null) {
                                shareKJWXFirens(applyUrl,
                                        getValueString(R.string.sns_share_title).replace("%{1}", name),
                                        getValueString(R.string.sns_share_detail), "2",
                                        icon, "1");
                            }
                        }
                    }catch (Exception exception){
                        LoggerUtil.logException(exception);
                    }
                }

                @Override
                public void weibo() {
                    // Screenshot mode shares the rendered image; link mode shares the titled
                    // applyUrl only when a name exists.
                    try {
                        //分享微博
                        if (shareSnsType == 0) {//分享截屏 图片到微博
                            Bitmap mBitmap = ScreenShotUtils.getCacheBitmapFromView(snsShareControlView.getMainScrollView());
                            shareWeiBoImage(mBitmap);
                            bottomShareDiaLog.removeImageView();
                        } else if (name != null) {//分享链接
                            shareWeiBo(getValueString(R.string.sns_share_title).replace("%{1}", name), applyUrl);
                        }
                    }catch (Exception exception){
                        LoggerUtil.logException(exception);
                    }
                }

                @Override
                public void save() {
                    // 保存图片
                    try {
                        // Saving needs the hosting activity's type, because BaseActivity and
                        // BaseCompatActivity each have their own overload. Under any other
                        // activity nothing is saved, but the fade animation still runs.
                        FragmentActivity activity = getActivity();
                        if (activity instanceof BaseActivity) {
                            ScreenShotUtils.saveViewBitMap((BaseActivity) getActivity(), snsShareControlView.getMainScrollView(), snsShareControlView);
                        } else if (activity instanceof BaseCompatActivity) {
                            ScreenShotUtils.saveViewBitMap((BaseCompatActivity) getActivity(), snsShareControlView.getMainScrollView(), snsShareControlView);
                        }
                        bottomShareDiaLog.setAlphAnimal(snsShareControlView.getMainView());
                    }catch (Exception exception){
                        LoggerUtil.logException(exception);
                    }
                }

                @Override
                public void cancel() {
                    bottomShareDiaLog.setAlphAnimal(snsShareControlView.getMainView());
                }
            });
        }
    }

    /**
     * Failure path of the presenters: it only hides the indicator and leaves the page as it was.
     */
    @Override
    public void showError(String error) {
        if(avi != null) {
            avi.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        // Hides the indicator, then hands the error object to the base class handler.
        if(avi != null) {
            avi.setVisibility(View.GONE);
        }
        onBaseErrorMessage(jsonObject,requireActivity());
    }

    @Override
    public void onclaimSuccess(String quotestyle, String s, int id) {
        String secretKey = JSONUtils.getResultString(s);
        if (CLAIM_FOR_BUY_PHOTO.equals(quotestyle)) {
            int buyStockId = GEEGOConstants.GetApiIdNumber(getSP());
            JSONObject jsonObject = new JSONObject();
            List<Object> params = new ArrayList<>();
            params.add(dynamicIdSel);
            params.add(secretKey);
            jsonObject.put("method", "IContentApi.buySharePhoto");
            jsonObject.put("params", params);
            jsonObject.put("id", buyStockId);
            jsonObject.put("jsonrpc", "2.0");
            String jsonStr = jsonObject.toJSONString();


            try {
                buySharePhotoPresenter.buySharePhoto(ras.encode(jsonStr), buyStockId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(),requireActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFocusIndexSuccess(String s, int id) {
        FocusDetail focusDetail = JSON.parseObject(JSONUtils.getResultString(s), FocusDetail.class);
        this.focusDetail = focusDetail;
        if(this.focusDetail != null){
            initWithFocusDetail();
        }else {
            if(avi != null) {
                avi.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPhotosSuccess(String s, int id) {
        String strPhotos = JSONUtils.getResultString(s);
        if (strPhotos.equals("[]")) {
            txtLabelPhoto.setVisibility(View.GONE);
            recryPhotoWall.setVisibility(View.GONE);
        } else {
            indexPhotosList = JSONArray.parseArray(strPhotos, IndexPhotos.class);
            indexPhotosAdapter.refresh(indexPhotosList);
            recryPhotoWall.setVisibility(View.VISIBLE);
            txtLabelPhoto.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEventsSuccess(String s, int id) {
        String strEvents = JSONUtils.getResultString(s);
        if (strEvents.equals("[]")) {
            linBigEvent.setVisibility(View.GONE);
        } else {
            eventsList = JSONArray.parseArray(strEvents, Events.class);
            linBigEvent.setVisibility(View.VISIBLE);
            viewPagerBigEvent.setAdapter(new BigEventPagerAdapter(requireActivity(), eventsList));
            if(eventsList.size() > 1){
                viewPagerIndicatorBigEvent.setVisibility(View.VISIBLE);
                viewPagerIndicatorBigEvent.setViewPager(viewPagerBigEvent);
                viewPagerIndicatorBigEvent.onPageSelected(0);
            }else {
                viewPagerIndicatorBigEvent.setVisibility(View.GONE);
            }

            viewPagerBigEvent.setCurrentItem(0,false);
        }
    }


    /**
     * False until the first calendar reply has been handled. onDynamicCalendarSuccess runs its
     * first-load setup only while it is false, and onMonthChange sets it as well.
     */
    boolean monthChange = false;
    /**
     * Builds and sends one of two list requests for focusIndexId. indexShares takes a single map
     * whose day filter is selectTime, or else selectTimeRecent, with " 23:59:59" appended, so day
     * D becomes "D 23:59:59"; with neither set, no dateTime is sent. indexMessage takes
     * [focusIndexId, pageNo, 10]. Any other method name builds the JSON but sends nothing.
     */
    private void getDynamicOrMessage(String method) {
        if (focusIndexId != null) {
            int id = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
            JSONObject jsonObject = new JSONObject();
            List<Object> params = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            if (method.equals("IContentApi.indexShares")) {
                map.put("indexId", focusIndexId);
                map.put("category", "sns");
                if (!TextUtils.isEmpty(selectTime)) {
                    map.put("dateTime", selectTime + " 23:59:59");
                } else if (!TextUtils.isEmpty(selectTimeRecent)) {
                    map.put("dateTime", selectTimeRecent + " 23:59:59");
                }
                map.put("pageSize", 20);
                params.add(map);
            } else if (method.equals("IIndexApi2.indexMessage")) {
                params.add(focusIndexId);
                params.add(pageNo);
                params.add(10);
            }
            jsonObject.put("method", method);
            jsonObject.put("params", params);
            jsonObject.put("id", id);
            jsonObject.put("jsonrpc", "2.0");
            String jsonStr = jsonObject.toJSONString();
            Log.i("Dynamiclist-----", jsonStr);
            try {
                if ("IContentApi.indexShares".equals(method)) {
                    celebrityDetailsPersenter.getDynamicList(ras.encode(jsonStr), id,
                            getSecretKey(), getVerCode(mContext), getMacAddress(),requireActivity());
                } else if ("IIndexApi2.indexMessage".equals(method)) {
                    celebrityDetailsPersenter.getMessageList(ras.encode(jsonStr), id,
                            getSecretKey(), getVerCode(mContext), getMacAddress(),requireActivity());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests photos or big events for focusDetail's index id, with the string "5" as the second
     * parameter for photos and "10" for events. focusDetail must be non-null.
     */
    private void getPhotosAnEvents(String method) {
        int id = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonObject = new JSONObject();
        List<Object> params = new ArrayList<>();
        jsonObject.put("method", method);
        params.add(focusDetail.getFocusIndexId());

        if (method.equals("IIndexApi2.focusIndexPhotos")) {
            params.add("5");
        } else if (method.equals("IIndexApi2.focusIndexEvents")) {
            params.add("10");
        }

        jsonObject.put("params", params);
        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");
        String jsonStr = jsonObject.toJSONString();
        try {
            if (method.equals("IIndexApi2.focusIndexPhotos")) {
                celebrityDetailsPersenter.getfocusIndexPhotos(ras.encode(jsonStr), id, getSecretKey(),
                        getVerCode(getBaseContext()), getMacAddress(),requireActivity());
            } else if (method.equals("IIndexApi2.focusIndexEvents")) {
                celebrityDetailsPersenter.getfocusIndexEvents(ras.encode(jsonStr), id, getSecretKey(),
                        getVerCode(getBaseContext()), getMacAddress(),requireActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*-------日历区域静态数据------------*/
    private boolean ifExpand = false;
    /**
     * isSaiExpanded follows the graph's visibility, and isSaiGraphLoaded makes loadGraphView run
     * only once.
     */
    boolean isSaiExpanded = false;
    boolean isSaiGraphLoaded = false;
    /**
     * Day marked by a tap, or null; it is used as the week anchor when the calendar collapses.
     */
    private DateData selectedDate;
    /**
     * Counts the first-load passes of onDynamicCalendarSuccess; its empty-result branch runs its
     * setup only while the count is 0.
     */
    int calendarNo = 0;
    Handler handler = new Handler();
    @Override
    public void onDynamicListSuccess(String s, int id) {
        if(avi != null) {
            avi.setVisibility(View.GONE);
        }
        String dynamicList = JSONUtils.getResultString(s);
        // Both counters restart before a new round of checks is sent, and replies of earlier
        // rounds are no longer expected.
        cheid = 0;
        enid = 0;
        pendingChecks.clear();
        if (!dynamicList.equals("[]")) {
            Log.i("dynamicListList", dynamicList);
            dynamicListList.clear();
            selectDynamicList.clear();
            dynamicListList = JSONArray.parseArray(dynamicList, DynamicList.class);
            if (dynamicListList != null) {
                if (!TextUtils.isEmpty(selectTime)) {

                    for (int i = 0; i < dynamicListList.size(); i++) {
                        try {
                            // format reads only a leading yyyy-MM-dd and parse ignores any text
                            // after it, so a publishAt carrying a time still parses to that day's
                            // midnight and equals the selected day. Entries that fail to parse are
                            // left out.
                            Date dayDate = format.parse(dynamicListList.get(i).getPublishAt());
                            Date times = format.parse(selectTime);
                            if (dayDate.getTime() == times.getTime()) {
                                selectDynamicList.add(dynamicListList.get(i));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // With no day selected, every parsed item is kept.
                    selectDynamicList.addAll(dynamicListList);
                }

                if (selectDynamicList.size() > 0) {
                    recyclerDynamic.setVisibility(View.VISIBLE);
                    linDynamicNull.setVisibility(View.GONE);

                    // Privilege "0" items are shown at once with code "200". Each "1" item adds
                    // one to cheid and sends its own check under a request number mapped to its
                    // index. Other privilege values leave the code unset.
                    for (int i = 0; i < selectDynamicList.size(); i++) {
                        if (selectDynamicList.get(i).getPrivilege().equals("0")) {
                            selectDynamicList.get(i).setCode("200");
                        } else if (selectDynamicList.get(i).getPrivilege().equals("1")) {
                            cheid += 1;
                            pendingChecks.put(checkSeq, i);
                            checkDynamic(selectDynamicList.get(i).getId(), checkSeq++);
                        }
                    }
                } else {
                    // An empty selection shows the placeholder. cheid is then 0, so the block
                    // below still swaps in an adapter over an empty checkDynamicLists.
                    recyclerDynamic.setVisibility(View.GONE);
                    linDynamicNull.setVisibility(View.VISIBLE);
                }
                if (cheid == 0) {
                    checkDynamicLists.clear();
                    checkDynamicLists.addAll(selectDynamicList);
                    // A new adapter is built rather than notifying the old one; it shares
                    // checkDynamicLists and the two listener fields.
                    dynamicAdapter = new DynamicNewAdapter(checkDynamicLists,
                            requireActivity());
                    dynamicAdapter.setItemClickListener(dynamicItemClickListener);
                    dynamicAdapter.setOnItemAreaClickListener(dynamicItemAreaClickListener);
                    recyclerDynamic.setAdapter(dynamicAdapter);
                }

            } else {
                recyclerDynamic.setVisibility(View.GONE);
                linDynamicNull.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerDynamic.setVisibility(View.GONE);
            linDynamicNull.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The presenter also gets the request number, apart from the request id taken from
     * GetApiIdNumber.
     */
    private void checkDynamic(String dynamicId, int postion) {
        int id = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject jsonObject = new JSONObject();
        List<Object> params = new ArrayList<>();
        params.add(dynamicId);
        jsonObject.put("method", "IContentApi.checkSharePrivilage");
        jsonObject.put("params", params);

        // 请求 id 使用请求编号，回调时经 pendingChecks 定位条目
        jsonObject.put("id", postion);
        jsonObject.put("jsonrpc", "2.0");
        String jsonStr = jsonObject.toJSONString();
        try {
            // onCheckDynamicSuccess also receives a position argument, but it finds the item
            // through the reply's id and pendingChecks instead.
            celebrityDetailsPersenter.getCheckDynamic(ras.encode(jsonStr), id, getSecretKey(),
                    getVerCode(mContext), getMacAddress(), postion,requireActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * selectDynamicList holds the current round's items and is edited in place by check replies,
     * and dynamicListList is the raw parse. checkDynamicLists is what the adapter and the share
     * and buy handlers read, and it is replaced only when a round completes.
     */
    List<DynamicList> selectDynamicList = new ArrayList<>();
    List<DynamicList> dynamicListList = new ArrayList<>();
    List<DynamicList> checkDynamicLists = new ArrayList<>();
    /**
     * Day-only pattern used to compare publish days with selectTime.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * cheid counts the checks sent in this round and enid the replies received; the list is
     * published once they become equal.
     */
    int cheid = 0;
    int enid = 0;
    /**
     * Maps the request number of each pending check of the current round to its index in
     * selectDynamicList. checkSeq gives every check a request number of its own.
     */
    Map<Integer, Integer> pendingChecks = new HashMap<>();
    int checkSeq = 0;

    /**
     * Each reply to a privilege check lands here. enid counts replies of the current round, and
     * error replies count too, so the list is shown once the last reply arrives, whatever its
     * outcome. The reply's JSON-RPC id is the request number checkDynamic sent; pendingChecks
     * maps it to cid, the item's index in selectDynamicList. Replies not pending in this round
     * are ignored.
     */
    @Override
    public void onCheckDynamicSuccess(String s, int id, int postion) {
        Log.i("checkDynamicLists", s);
        JSONObject receive_json = JSONObject.parseObject(s);
        // checkSeq only grows, so a reply id missing from pendingChecks belongs to an earlier
        // round. Such a reply is dropped before enid counts it.
        Integer cid = pendingChecks.remove(Integer.parseInt(Objects.requireNonNull(JSONUtils.getIdString(s))));
        if (cid == null) {
            return;
        }
        enid++;
        JSONObject JSONObject = receive_json.getJSONObject("error");
        if (JSONObject != null) {
            String code = JSONObject.getString("message");
            // Error messages are matched by substring in this order, and the first match wins.
            // -10001 also closes every activity and opens the login screen, -11077 marks the item
            // with code "11077" instead of a toast, and an unlisted code shows the raw message and
            // hides the indicator.
            if (code.contains("-10001")) {
                showToast("SecretKey无效");
                AppManager.getAppManager().finishAllActivity();
                startActivity(LoginActivity.class);
            } else if (code.contains("-10002")) {
                showToast("禁止该用户登录");
            } else if (code.contains("-10003")) {
                showToast("Token无效");
            } else if (code.contains("-11001")) {
                showToast("无法完成请求");
            } else if (code.contains("-11018")) {
                showToast("邀请用户不存在");
            } else if (code.contains("-10004")) {
                showToast("短信验证码验证失败");
            } else if (code.contains("-11016")) {
                showToast("用户已注册");
            } else if (code.contains("-11017")) {
                showToast("该用户不存在");
            } else if (code.contains("-11074")) {
                showToast("账户或密码错误");
            } else if (code.contains("-11075")) {
                showToast("密码登录失败3次，禁止该用户登录30分钟");
            } else if (code.contains("-11076")) {
                showToast("账号已锁定，稍后再试");
            } else if (code.contains("-11004")) {
                showToast("指数Id不存在");
            } else if (code.contains("-11064")) {
                showToast("信息不存在");
            } else if (code.contains("-11025")) {
                showToast("账户可用余额不足");
            } else if (code.contains("-11077")) {
                selectDynamicList.get(cid).setCode("11077");
            } else {
                showToast(code);
                if(avi != null) {
                    avi.setVisibility(View.GONE);
                }
            }
        } else {
            // On success, the checked body and pics replace the item's fields and its code becomes
            // "200".
            String ItemString = JSONUtils.getResultString(s);
            Pics pics = JSON.parseObject(ItemString, Pics.class);
            if (ItemString != null) {
                selectDynamicList.get(cid).setBody(pics.getBody());
                selectDynamicList.get(cid).setPics(pics.getPics());
                selectDynamicList.get(cid).setCode("200");
            }
        }
        // Only the round's last reply publishes: the indicator is hidden, and the finished items
        // are copied into checkDynamicLists under a new adapter.
        if (enid == cheid) {
            if(avi != null) {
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

    /**
     * Page number sent with IIndexApi2.indexMessage requests.
     */
    int pageNo = 1;
    @Override
    public void onMessageSuccess(String s, int id) {
        if(avi != null) {
            avi.setVisibility(View.GONE);
        }
        refreshLayout.finishLoadMore(true);
    }


    @Override
    public void onAddMessageSuccess(String s, int id) {
        JSONUtils.getResultString(s);
    }

    /**
     * selectTime is the day picked on the calendar and is empty when none is picked.
     * selectTimeRecent is the first day of the latest calendar reply and serves as the date filter
     * when no day is picked.
     */
    String selectTime = "";
    String selectTimeRecent = "";
    @Override
    public void onDynamicCalendarSuccess(String s, int id) {
        String calendarResult = JSONUtils.getResultString(s);
        if (!calendarResult.equals("[]")) {
            MCalendarData data = MCalendarData.obtain(CTAG);
            // The day list shared under CTAG is rebuilt from scratch. dateLists joins the days
            // with a trailing comma, so ["a","b"] gives "a,b,".
            data.listDate.clear();
            data.dateLists = "";
            List<String> list = (List<String>) JSONArray.parse(calendarResult);
            if (list != null) {
                data.listDate.addAll(list);
            }

            if (data.listDate.size() > 0) {
                // The reply's first day becomes the fallback filter for the share request.
                selectTimeRecent = data.listDate.get(0);
                for (String strDate : data.listDate) {
                    data.dateLists += strDate + ",";
                }


                if (!monthChange) {
                    monthChange = true;

                    calendarNo += 1;
                    String strCurrentDayDate = data.listDate.get(0);

                    int year = DateUtil.getYear(strCurrentDayDate);
                    int month = DateUtil.getMonth(strCurrentDayDate);
                    DateUtil.getDay(strCurrentDayDate);

                    // Year and month are compared as unpadded strings, for example year-3 against
                    // Calendar.MONTH 2 plus 1. When the first listed day falls in the current
                    // month, this month's window is set and requested again; that reply arrives
                    // with monthChange already true and only refreshes the marks.
                    if ((year + "-" + month).equals(Calendar.getInstance().get(Calendar.YEAR) + "-"
                            + (Calendar.getInstance().get(Calendar.MONTH) + 1))) {
                        beforeMonth = month;
                        createTime = year + "-" + beforeMonth + "-01";
                        endTime = DateUtils.getMonthAgo(createTime);
                        getSharesCalendar();
                    }

                    calendarExp.getMarkedDates().refresh();
                    getDynamicOrMessage("IContentApi.indexShares");
                    String strCurrentDate = DateUtil.convertDate2StringNyr(new Date());
                    int strCurrentYear = DateUtil.getYear(strCurrentDate);
                    int strCurrentMonth = DateUtil.getMonth(strCurrentDate);
                    int strCurrentDay = DateUtil.getDay(strCurrentDate);


                    // runOnUiThread runs the block at once when already on the UI thread. The
                    // header shows today's year and month, and the calendar travels to today and
                    // collapses to week view.
                    requireActivity().runOnUiThread(() -> {
                        try {
                            CellConfig cfg = CellConfig.obtain(CTAG);
                            mainYYMMTv.setText(String.format("%d年%d月", strCurrentYear, strCurrentMonth));
                            calendarExp.travelTo(new DateData(strCurrentYear, strCurrentMonth, strCurrentDay), false);
                            cfg.Month2WeekPos = cfg.middlePosition;
                            cfg.ifMonth = false;
                            calendarExp.shrink();
                        }catch (Exception e){
                            LoggerUtil.logException(e);
                        }
                    });
                } else {
                    calendarExp.getMarkedDates().refresh();
                }

            } else {
                // A reply that parses to no days only hides the indicator.
                if(avi != null) {
                    avi.setVisibility(View.GONE);
                }
            }
        } else {
            // Only the first empty reply does the setup: week view anchored on selectedDate, the
            // current month in the header and the window, beforeMonth set so that scrolling to
            // this month does not fetch it again, and the empty placeholder. Later empty replies
            // only hide the indicator.
            if (calendarNo == 0) {

                requireActivity().runOnUiThread(() -> {
                    try {
                        CellConfig config = CellConfig.obtain(CTAG);
                        config.Month2WeekPos = config.middlePosition;
                        config.ifMonth = false;
                        config.weekAnchorPointDate = selectedDate;
                        calendarExp.shrink();
                    }catch (Exception e){
                        LoggerUtil.logException(e);
                    }
                });

                calendarNo += 1;
                monthChange = true;

                mainYYMMTv.setText(Calendar.getInstance().get(Calendar.YEAR) + "年" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月");
                createTime = Calendar.getInstance().get(Calendar.YEAR) + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-01";
                endTime = DateUtils.getMonthAgo(createTime);
                beforeMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

                recyclerDynamic.setVisibility(View.GONE);
                linDynamicNull.setVisibility(View.VISIBLE);
            }
            if(avi != null) {
                avi.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onbuySharePhoto(String s, int id) {
        if(avi != null) {
            avi.setVisibility(View.VISIBLE);
        }
        getDynamicOrMessage("IContentApi.indexShares");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamic(MessageEvent messageEvent) {
        if (messageEvent.getType().equals("play")) {
            if(avi != null) {
                avi.setVisibility(View.VISIBLE);
            }
            getDynamicOrMessage("IContentApi.indexShares");
        }
    }

    @Override
    public void onDestroy() {
        // All releases share one try block, so super.onDestroy still runs if a step throws, though
        // the steps after the throwing one are skipped. The WebView is destroyed and nulled, the
        // presenters are detached and pending handler messages are removed.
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
            if (claimPersenter != null) {
                claimPersenter.detachView();
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }catch (Exception e){
            LoggerUtil.logException(e);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        try {
            celear();
        }catch (Exception e){
            LoggerUtil.logException(e);
        }
        super.onDestroyView();
    }

    /**
     * Removes the added marks and drops the CellConfig and MCalendarData entries held under CTAG.
     */
    private void celear(){
        if(calendarExp != null) {
            calendarExp.getMarkedDates().removeAdd();
        }
        CellConfig.clear(CTAG);
        MCalendarData.clear(CTAG);
    }

    class DynamicItemClickListener implements OnItemClickListener {

        @Override
        public void onItemClick(View v, int postion) {

            try {
                showBuySharePhotoDialog(postion);
            }catch (Exception e){
            }
        }
    }

    class DynamicItemAreaClickListener implements OnItemAreaClickListener{

        @Override
        public void onItemAreaClick(View root, int position, int areaType) {
            // 101: 分享区域
            if(101 == areaType){
                try {
                    setShareSns(position);
                    StatEventAgent.reportEventWithUid(requireContext(),
                            "share","share007");
                }catch (Exception e){
                    // 悄无声息
                }
            }
        }
    }

    /**
     * Id of the share being bought. The dialog's OK sets it, and onclaimSuccess reads it when the
     * claim reply arrives.
     */
    String dynamicIdSel;
    private static final String CLAIM_FOR_BUY_PHOTO = "claim_for_buy_photo";
    /**
     * Shows one of two prompts for a locked share. holdAmount keeps the part of getHoldAmount
     * before its first '.', followed by the upper-cased currency, so "12.50" and "abc" give
     * "12ABC"; the amount must contain a '.'. Type "0" only states the holding needed, and its OK
     * does nothing. Any other type offers a purchase whose OK starts getClaim.
     */
    private void showBuySharePhotoDialog(int postion) {

        DynamicList itemSel = null;
        if (checkDynamicLists != null
                && postion >= 0
                && postion < checkDynamicLists.size()) {
            itemSel = checkDynamicLists.get(postion);
        }
        if (itemSel == null) {
            return;
        }


        String promptTitle ;
        String promptDesc ;
        String holdAmount = itemSel.getHoldAmount().substring(0,itemSel.getHoldAmount().indexOf("."))
                + itemSel.getHoldCurrency().toUpperCase();
        if ("0".equals(itemSel.getType())) {
            promptTitle = "积分不足";
            promptDesc = String.format("需要持有%s才可查看", holdAmount);
            BuySharePhotoDialog.from(requireActivity())
                    .setPromptTitle(promptTitle)
                    .setPromptDesc(promptDesc)
                    .setOkCallback(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .show();
        } else {
            promptTitle = "购买提示";
            promptDesc = String.format("是否花费%s购买查看权限", holdAmount);
            // Copied into a final local because itemSel is assigned twice, so the anonymous
            // listener cannot capture it directly.
            final DynamicList itemSel2 = itemSel;
            BuySharePhotoDialog.from(requireActivity())
                    .setPromptTitle(promptTitle)
                    .setPromptDesc(promptDesc)
                    .setOkCallback(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            TabMChildSpaceFragment.this.dynamicIdSel = itemSel2.getId();
                            if(avi != null) {
                                avi.setVisibility(View.VISIBLE);
                            }
                            getClaim(CLAIM_FOR_BUY_PHOTO);
                        }
                    })
                    .show();
        }
    }

    private void getClaim(String type){
        // Sends IGeneralApi.claim with no params. type goes to the presenter, and onclaimSuccess
        // acts only when its first argument equals CLAIM_FOR_BUY_PHOTO.
        int id = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method", "IGeneralApi.claim");
        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");
        String jsonStr = jsonObject.toJSONString();
        try {
            claimPersenter.getclaim(type,ras.encode(jsonStr),
                    id,
                    getSecretKey(), getVerCode(getBaseContext()),
                    getMacAddress(),requireActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
