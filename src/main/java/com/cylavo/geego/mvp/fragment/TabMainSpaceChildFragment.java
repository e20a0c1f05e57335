/*
 * Shows one index's space page inside a parent fragment: its intro text, a photo wall, a calendar
 * of days that have shares, and the list of shares for the chosen day, with a share dialog and a
 * buy dialog on each item. initData resolves the index id and requests the index detail through
 * CelebrityDetailsPersenter; onFocusIndexSuccess stores the detail, and initWithFocusDetail wires
 * the calendar and requests the calendar dates and the photos. The calendar reply picks a starting
 * day and requests the share list, and the list reply sends one privilege check per item whose
 * privilege is "1", showing the list only after every check of that round has answered. Each
 * request is a JSON-RPC 2.0 object passed through ras.encode to a presenter, whose reply comes
 * back through the matching view callback. The calendar state lives in CellConfig and
 * MCalendarData entries keyed by CTAG, which celear drops when the view or the fragment is
 * destroyed.
 */
package com.cylavo.geego.mvp.fragment;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.cylavo.geego.bean.FocusDetail;
import com.cylavo.geego.bean.IndexPhotos;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.bean.Pics;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.customview.ExpandableTextView;
import com.cylavo.geego.customview.SnsShareControlView;
import com.cylavo.geego.dialog.BottomSharesDiaLog;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.mcalendarview.CellConfig;
import com.cylavo.geego.mcalendarview.MCalendarData;
import com.cylavo.geego.mcalendarview.listeners.OnDateClickListener;
import com.cylavo.geego.mcalendarview.listeners.OnMonthScrollListener;
import com.cylavo.geego.mcalendarview.views.ExpCalendarView;
import com.cylavo.geego.mcalendarview.vo.DateData;
import com.cylavo.geego.mvp.activity.LoginActivity;
import com.cylavo.geego.mvp.adapter.DynamicNewAdapter;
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
import com.cylavo.geego.mvp.viewmodel.SaveImageViewModel;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.DateUtil;
import com.cylavo.geego.utils.DateUtils;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.LoggerUtil;
import com.cylavo.geego.utils.MessageEvent;
import com.cylavo.geego.utils.MiscUtil;
import com.cylavo.geego.utils.ScreenShotUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uuzuche.lib_zxing.activity.CodeUtils;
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
 * Acts as the view for three presenters: CelebrityDetailsPersenter for the detail, calendar,
 * photo, list and check requests, ClaimWithTagPersenter for the claim step, and
 * BuySharePhotoPresenter for the purchase. The fields below hold the state those replies share, so
 * each callback works on state set by the request that led to it.
 */
public class TabMainSpaceChildFragment extends BaseFragment implements CelebrityDetailsView,
        ClaimWithTagView, BuySharePhotoView {
    /**
     * Key under which CellConfig and MCalendarData keep this calendar's state; calendarExp gets it
     * in initView and the month listener returns it from whichCtag, so all of them read the same
     * entries.
     */
    private static final String CTAG = "TabMainSpaceChildFragment";
    /**
     * Tag sent with the claim request that the buy dialog starts.
     */
    private static final String CLAIM_FOR_BUY_PHOTO = "claim_for_buy_photo";
    @BindView(R.id.txt_label_intro)
    TextView txtLabelIntro;
    @BindView(R.id.txt_star_profile)
    ExpandableTextView txtStarProfile;
    @BindView(R.id.calendar_exp_space)
    ExpCalendarView calendarExp;
    @BindView(R.id.img_calendar)
    ImageView imgCalendar;
    @BindView(R.id.main_YYMM_Tv)
    TextView mainYYMMTv;
    @BindView(R.id.lin_calendar_type)
    LinearLayout linCalendarType;
    @BindView(R.id.lin_dynamic_null)
    LinearLayout linDynamicNull;
    @BindView(R.id.recry_photo_wall)
    RecyclerView recryPhotoWall;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One instance of each listener is reused by every adapter built in this class, because the
     * adapter is rebuilt after each list reply.
     */
    final DynamicItemClickListener dynamicItemClickListener = new DynamicItemClickListener();
    final DynamicItemAreaClickListener dynamicItemAreaClickListener = new DynamicItemAreaClickListener();

    @BindView(R.id.txt_label_photo)
    TextView txtLabelPhoto;
    @BindView(R.id.recycler_dynamic)
    RecyclerView recyclerDynamic;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.cardView)
    CardView cardView;
    /**
     * selectDynamicList holds the items for the chosen day, and the privilege-check replies write
     * into it by index.
     */
    List<DynamicList> selectDynamicList = new ArrayList<>();
    /**
     * dynamicListList holds the whole parsed list reply before the day filter is applied.
     */
    List<DynamicList> dynamicListList = new ArrayList<>();
    /**
     * checkDynamicLists is the list the adapter shows; it is cleared and refilled in place, and
     * setShareSns and showBuySharePhotoDialog index it by adapter position.
     */
    List<DynamicList> checkDynamicLists = new ArrayList<>();
    /**
     * Id of the item being bought, set in the buy dialog's OK handler and read later in
     * onclaimSuccess, so it must be set before getClaim is called.
     */
    String dynamicIdSel;
    /**
     * cheid counts the privilege checks sent in the current round and enid the replies of that
     * round counted so far; the list is shown when the two are equal.
     */
    int cheid = 0, enid = 0;
    /**
     * Maps the request number of each pending check of the current round to its list index.
     * checkSeq gives every check a request number of its own.
     */
    Map<Integer, Integer> pendingChecks = new HashMap<>();
    /**
     * checkSeq is never reset, so request numbers keep rising across rounds and a late reply from
     * an earlier round cannot match a key of the current one.
     */
    int checkSeq = 0;

    /**
     * focusIndexIdExtra is the id read at start and is used only for the detail request;
     * focusIndexId comes from the detail reply and gates the calendar and list requests.
     * createTime and endTime bound the calendar request.
     */
    String focusIndexId, createTime, endTime, focusIndexIdExtra;
    /**
     * Null until onFocusIndexSuccess parses a detail; getPhotosAnEvents and setShareSns read it.
     */
    FocusDetail focusDetail;
    /**
     * Replaced by each non-empty photos reply; setImages reads this field, so it must stay the
     * list the photo adapter shows.
     */
    List<IndexPhotos> indexPhotosList = new ArrayList<>();
    IndexPhotosAdapter indexPhotosAdapter;
    DynamicNewAdapter dynamicAdapter;

    CelebrityDetailsContract.IView contractView;
    /**
     * avi and contractView come from the parent fragment in attachParentFragment and stay null
     * when the parent does not implement CelebrityDetailsContract.IView, which is why every use is
     * null-checked.
     */
    AVLoadingIndicatorView avi;
    CelebrityDetailsPersenter celebrityDetailsPersenter;
    ClaimWithTagPersenter claimPersenter;
    BuySharePhotoPresenter buySharePhotoPresenter;

    /**
     * Day last marked on the calendar, or null; it becomes the week anchor when the calendar
     * shrinks.
     */
    private DateData selectedDate;
    /**
     * selectTime is the day the user tapped, empty when none is tapped; selectTimeRecent is the
     * first date of the last non-empty calendar reply and is used for the list request when no day
     * is tapped.
     */
    String selectTime = "", selectTimeRecent = "";
    /**
     * Page number sent only with the indexMessage request.
     */
    int pageNo = 1;
    /**
     * Month number last requested from the calendar; a month callback with the same number sends
     * no new request.
     */
    int beforeMonth;
    private boolean ifExpand = false;
    /**
     * Becomes true after the first month callback or calendar reply; while it is false, a
     * non-empty calendar reply moves the calendar to its first date and loads that day's list.
     */
    boolean monthChange = false;
    /**
     * Parses only a day, and is used to compare an item's publish time with selectTime.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Counts the first-time calendar handling; the empty-reply branch acts only while it is 0.
     */
    int calendarNo = 0;
    Handler handler = new Handler();

    /**
     * Loads the avatar bitmap for link shares; it is bound to this fragment's lifecycle in
     * initData.
     */
    SaveImageViewModel saveImageViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_main_space_child;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Unregistering first keeps a repeated initData from registering this subscriber twice,
        // which EventBus rejects; onDynamic is the subscriber method.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        // Must run before any request so that avi and contractView are already set when the
        // loading view is shown.
        attachParentFragment();

        saveImageViewModel = new SaveImageViewModel();
        saveImageViewModel.attachContext(getContext()).bindLifecycle(getLifecycle());

        celebrityDetailsPersenter = new CelebrityDetailsPersenter(this);
        claimPersenter = new ClaimWithTagPersenter(this);
        buySharePhotoPresenter = new BuySharePhotoPresenter(this);

        focusDetail = null;
        focusIndexIdExtra = getFocusIndexId();
        // Without a detail and without an id there is nothing to load, so the method returns
        // before initView and the adapters stay unbuilt.
        if (focusDetail == null && TextUtils.isEmpty(focusIndexIdExtra)) {
            return;
        }

        initView();

        if (focusDetail != null) {
            initWithFocusDetail();
        } else if (focusIndexIdExtra != null) {
            if (avi != null) {
                avi.setVisibility(View.VISIBLE);
            }
            if (contractView != null) {
                contractView.onRequireAviLoading();
            }
            getFocusIndexDetail();
        }
    }

    /**
     * Takes the loading view and contract from the parent fragment only when the parent implements
     * CelebrityDetailsContract.IView; both are cleared first so that a previous value is not kept.
     */
    private void attachParentFragment() {
        avi = null;
        contractView = null;
        if (getParentFragment() != null
                && getParentFragment() instanceof CelebrityDetailsContract.IView) {
            contractView = (CelebrityDetailsContract.IView) getParentFragment();
            avi = contractView.getAviLoadingView();
        }
    }

    /**
     * Runs once focusDetail is known: it fills the intro, installs the calendar listeners, and
     * sends the calendar and photo requests whose replies drive the rest of the page. focusDetail
     * must be non-null, since getPhotosAnEvents reads its id.
     */
    private void initWithFocusDetail() {
        // focusIndexId keeps its earlier value when the detail has no id; while it stays null,
        // getSharesCalendar and getDynamicOrMessage send nothing.
        if (focusDetail.getFocusIndexId() != null) {
            focusIndexId = focusDetail.getFocusIndexId();
        }

        // An empty intro hides both the label and the text, and clears the text.
        if (!TextUtils.isEmpty(focusDetail.getIntro())) {
            txtLabelIntro.setVisibility(View.VISIBLE);
            txtStarProfile.setVisibility(View.VISIBLE);
            txtStarProfile.setText(focusDetail.getIntro());
        } else {
            txtLabelIntro.setVisibility(View.GONE);
            txtStarProfile.setVisibility(View.GONE);
            txtStarProfile.setText("");
        }

        calendarExp.setOnMonthScrollListener(new OnMonthScrollListener() {
            @Override
            public void onMonthChange(int year, int month) {
                String mon = String.format("%d年%d月", year, month);
                mainYYMMTv.setText(mon);
                // A new month number sets createTime to the first of that month without zero
                // padding, for example year Y and month 3 give "Y-3-01", derives endTime from it,
                // and requests that month's marked dates.
                if (beforeMonth != month) {
                    monthChange = true;
                    beforeMonth = month;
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
            @Override
            public void onDateClick(View view, DateData date) {
                MCalendarData calendarData = MCalendarData.obtain(CTAG);
                if (calendarData.listDate.size() > 0) {
                    // Built from getYear, getMonthString and getDayString so that it can be
                    // matched against the listDate entries and then stored as selectTime.
                    String sel = date.getYear() + "-" + date.getMonthString() + "-" + date.getDayString();
                    for (String time : calendarData.listDate) {
                        if (time.equals(sel)) {
                            // Tapping the selected day again clears the mark and selectTime, so
                            // the list request falls back to selectTimeRecent; tapping another
                            // listed day moves the mark there.
                            if (TextUtils.equals(sel, selectTime)) {
                                calendarExp.getMarkedDates().removeAdd();
                                selectedDate = null;
                                selectTime = "";
                            } else {
                                calendarExp.getMarkedDates().removeAdd();
                                calendarExp.markDate(date);
                                selectedDate = date;

                                selectTime = sel;
                            }
                            if (avi != null) {
                                avi.setVisibility(View.VISIBLE);
                            }
                            if (contractView != null) {
                                contractView.onRequireAviLoading();
                            }
                            // Reloads the share list for the new selection, and break stops at the
                            // first matching entry.
                            getDynamicOrMessage("IContentApi.indexShares");
                            break;
                        }
                    }

                }
            }
        });

        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能

        // At this point createTime and endTime hold whatever a month callback last set, and are
        // still null if none has fired.
        getSharesCalendar();
        getPhotosAnEvents("IIndexApi2.focusIndexPhotos");

        if (avi != null) {
            avi.setVisibility(View.VISIBLE);
        }
        if (contractView != null) {
            contractView.onRequireAviLoading();
        }
    }

    /**
     * Builds both lists before any reply can arrive: a horizontal photo wall and a vertical share
     * list bound to checkDynamicLists. Photo taps go to setImages, and setCtag ties the calendar
     * to the CTAG entries.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recryPhotoWall.setLayoutManager(linearLayoutManager);
        indexPhotosAdapter = new IndexPhotosAdapter(indexPhotosList, requireActivity());
        recryPhotoWall.setAdapter(indexPhotosAdapter);

        LinearLayoutManager dynamicLayoutManager = new LinearLayoutManager(requireActivity());
        dynamicLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerDynamic.setLayoutManager(dynamicLayoutManager);
        dynamicAdapter = new DynamicNewAdapter(checkDynamicLists, requireActivity());
        dynamicAdapter.setItemClickListener(dynamicItemClickListener);
        dynamicAdapter.setOnItemAreaClickListener(dynamicItemAreaClickListener);
        recyclerDynamic.setAdapter(dynamicAdapter);

        indexPhotosAdapter.setItemClickListener((view12, position) -> setImages(position));
        calendarExp.setCtag(CTAG);
    }

    /**
     * Sends getFocusIndexDetail with focusIndexIdExtra as its only param; the id number comes from
     * GEEGOConstants.GetApiIdNumber and the reply reaches onFocusIndexSuccess. Exceptions are
     * swallowed, so a failure here leaves the loading view shown.
     */
    private void getFocusIndexDetail() {
        int idNum = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonObject = new JSONObject();
        List<String> list = new ArrayList<>();
        jsonObject.put("method", "IIndexApi.getFocusIndexDetail");
        list.add(focusIndexIdExtra);
        jsonObject.put("params", list);
        jsonObject.put("id", idNum);
        jsonObject.put("jsonrpc", "2.0");
        String json = jsonObject.toJSONString();
        try {
            celebrityDetailsPersenter.getfocusIndexDetail(
                    ras.encode(json), idNum, getSecretKey(),
                    getVerCode(getBaseContext()), getMacAddress(), requireActivity());
        } catch (Exception ignored) {

        }
    }

    /**
     * Requests the marked dates between createTime and endTime for focusIndexId; the reply reaches
     * onDynamicCalendarSuccess. Nothing is sent while focusIndexId is null.
     */
    private void getSharesCalendar() {
        if (focusIndexId != null) {
            int idNum = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
            JSONObject jsonObject = new JSONObject();
            List<String> paramsList = new ArrayList<>();
            paramsList.add(focusIndexId);
            paramsList.add(createTime);
            paramsList.add(endTime);
            jsonObject.put("method", "IContentApi.getSharesCalendar");
            jsonObject.put("params", paramsList);
            jsonObject.put("id", idNum);
            jsonObject.put("jsonrpc", "2.0");
            String datas = jsonObject.toJSONString();
            try {
                celebrityDetailsPersenter.getDynamicCalendar(ras.encode(datas), idNum,
                        getSecretKey(), getVerCode(mContext), getMacAddress(), requireActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens ImagePreviewActivity on the photos whose URL contains .jpg, .jpeg or .png, each sized
     * through BitMapUtils to 700 by 700; fast repeated taps are ignored.
     */
    private void setImages(int currentPosition) {
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }
        ArrayList<ImageInfo> list = new ArrayList<>();
        if (indexPhotosList != null) {
            int currentItem = 0;
            int index = 0;
            for (IndexPhotos photos : indexPhotosList) {
                String photo = photos.getPic();
                if (photo.contains(".jpg") || photo.contains(".jpeg") || photo.contains(".png")) {
                    // Example: for items a.jpg, b.mp4 and c.png with a tap on position 2, only a
                    // is an image before position 2, so currentItem is 1, which is c's place in
                    // the preview list of a and c. A tap on a non-image item opens the next image
                    // after it.
                    if (index < currentPosition) {
                        currentItem++;
                    }
                    ImageInfo info = new ImageInfo();
                    String url = BitMapUtils.getImageUrlBitmap(photo, "700", "700");
                    info.setBigImageUrl(url);
                    info.setThumbnailUrl(url);
                    list.add(info);
                }
                index++;
            }
            Intent intent = new Intent(requireActivity(), ImagePreviewActivity.class);//新建一个Intent
            Bundle bundle = new Bundle();//新建一个Bundle
            bundle.putSerializable("IMAGE_INFO", list);//放入图片列表，第一个参数键，第二个参数值
            // currentItem counts the previewed images before the tapped adapter position.
            bundle.putInt("CURRENT_ITEM", currentItem);//新建Int 类型的对数据，第一个参数键，第二个参数值
            intent.putExtras(bundle);//将Bundle放到Intent中
            startActivity(intent);//跳转Intent，开启活动
        }
    }

    /**
     * Sends either an indexShares request, whose single param is a map with indexId, category sns,
     * pageSize 20 and an optional dateTime, or an indexMessage request with the id, pageNo and 10.
     * Any other method name builds the object but sends nothing.
     */
    private void getDynamicOrMessage(String contentApi) {
        if (focusIndexId != null) {
            int idNum = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
            JSONObject jsonObject = new JSONObject();
            List<Object> paramsList = new ArrayList<>();
            Map<String, Object> mapParams = new HashMap<>();
            if (contentApi.equals("IContentApi.indexShares")) {
                mapParams.put("indexId", focusIndexId);
                mapParams.put("category", "sns");
                // The tapped day wins over selectTimeRecent, and when both are empty no dateTime
                // is sent; the " 23:59:59" suffix makes the bound the end of that day.
                if (!TextUtils.isEmpty(selectTime)) {
                    mapParams.put("dateTime", selectTime + " 23:59:59");
                } else if (!TextUtils.isEmpty(selectTimeRecent)) {
                    mapParams.put("dateTime", selectTimeRecent + " 23:59:59");
                }
                mapParams.put("pageSize", 20);
                paramsList.add(mapParams);
            } else if (contentApi.equals("IIndexApi2.indexMessage")) {
                paramsList.add(focusIndexId);
                paramsList.add(pageNo);
                paramsList.add(10);
            }
            jsonObject.put("method", contentApi);
            jsonObject.put("params", paramsList);
            jsonObject.put("id", idNum);
            jsonObject.put("jsonrpc", "2.0");
            String datas = jsonObject.toJSONString();
            Log.i("Dynamiclist-----", datas);
            try {
                if ("IContentApi.indexShares".equals(contentApi)) {
                    celebrityDetailsPersenter.getDynamicList(ras.encode(datas), idNum,
                            getSecretKey(), getVerCode(mContext), getMacAddress(), requireActivity());
                } else if ("IIndexApi2.indexMessage".equals(contentApi)) {
                    celebrityDetailsPersenter.getMessageList(ras.encode(datas), idNum,
                            getSecretKey(), getVerCode(mContext), getMacAddress(), requireActivity());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests the photos or events for focusDetail's id, with "5" or "10" as the second param;
     * the replies reach onPhotosSuccess and onEventsSuccess. focusDetail must be non-null.
     */
    private void getPhotosAnEvents(String contentApi) {
        int idNum = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonObject = new JSONObject();
        List<String> paramsList = new ArrayList<>();
        jsonObject.put("method", contentApi);
        paramsList.add(focusDetail.getFocusIndexId());
        if (contentApi.equals("IIndexApi2.focusIndexPhotos")) {
            paramsList.add("5");
        } else if (contentApi.equals("IIndexApi2.focusIndexEvents")) {
            paramsList.add("10");
        }
        jsonObject.put("params", paramsList);
        jsonObject.put("id", idNum);
        jsonObject.put("jsonrpc", "2.0");
        String datas = jsonObject.toJSONString();
        try {
            if (contentApi.equals("IIndexApi2.focusIndexPhotos")) {
                celebrityDetailsPersenter.getfocusIndexPhotos(
                        ras.encode(datas), idNum, getSecretKey(),
                        getVerCode(getBaseContext()), getMacAddress(), requireActivity());
            } else if (contentApi.equals("IIndexApi2.focusIndexEvents")) {
                celebrityDetailsPersenter.getfocusIndexEvents(
                        ras.encode(datas), idNum, getSecretKey(),
                        getVerCode(getBaseContext()), getMacAddress(), requireActivity());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First step of a purchase: the claim request carries no params, and tag goes to the presenter
     * beside the request, which hands it back as claimTag to onclaimSuccess.
     */
    private void getClaim(String tag) {
        int idNum = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method", "IGeneralApi.claim");
        jsonObject.put("id", idNum);
        jsonObject.put("jsonrpc", "2.0");
        String json = jsonObject.toJSONString();
        try {
            claimPersenter.getclaim(tag, ras.encode(json), idNum, getSecretKey(),
                    getVerCode(getBaseContext()), getMacAddress(), requireActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Toggles the calendar between week and month view. ifExpand starts false, so the first tap
     * expands to 350dp in month mode and the next shrinks to 70dp in week mode, anchored at
     * selectedDate; the position fields are set to middlePosition before shrink or expand is
     * called.
     */
    @OnClick({R.id.lin_calendar_type})
    public void onViewClicked(View view) {
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.lin_calendar_type:
                CellConfig cellConfig = CellConfig.obtain(CTAG);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) calendarExp.getLayoutParams();
                if (ifExpand) {
                    cellConfig.Month2WeekPos = cellConfig.middlePosition;
                    cellConfig.ifMonth = false;
                    imgCalendar.setImageResource(R.mipmap.icon_drop_down);
                    cellConfig.weekAnchorPointDate = selectedDate;
                    calendarExp.shrink();
                    // applyDimension converts the dp value to pixels for this screen's density.
                    params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
                } else {
                    cellConfig.Week2MonthPos = cellConfig.middlePosition;
                    cellConfig.ifMonth = true;
                    imgCalendar.setImageResource(R.mipmap.icon_pull_up);
                    calendarExp.expand();
                    params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 350, getResources().getDisplayMetrics());
                }
                ifExpand = !ifExpand;
                break;
        }
    }

    /**
     * Appends focusIndexId to the space path and, when the cached user info has an invite code,
     * adds it as the _invite_code query value; the result is both shown as the link and encoded
     * into the share image.
     */
    private String buildShareUrl() {
        String shareUrl = MiscUtil.concatUrlPath("https://m.space-share.example", "space1/" + focusIndexId);
        MyInfo myInfo = AppCache.obtain().getMyInfos();
        if (myInfo != null && !TextUtils.isEmpty(myInfo.getInviteCode())) {
            shareUrl += "?_invite_code=" + myInfo.getInviteCode();
        }
        return shareUrl;
    }

    /**
     * Opens the share dialog for the item at position in checkDynamicLists, and returns when the
     * position is out of range or no detail is loaded. The dialog has a picture mode (shareSnsType
     * 0), which shares a capture of SnsShareControlView, and a link mode (1), which shares
     * shareUrl with a title and an avatar.
     */
    public void setShareSns(int position) {
        DynamicList itemSel = null;
        if (checkDynamicLists != null && position >= 0 && position < checkDynamicLists.size()) {
            itemSel = checkDynamicLists.get(position);
        }
        if (itemSel == null || focusDetail == null) {
            return;
        }
        String shareUrl = buildShareUrl();
        String roleName = focusDetail.getDisplayName();

        BottomSharesDiaLog bottomShareDiaLog = new BottomSharesDiaLog(mContext, R.layout.bottom_shares_layout);
        SnsShareControlView snsShareControlView = new SnsShareControlView(getBaseContext());
        final TextView txt_share_pic = bottomShareDiaLog.findViewById(R.id.txt_share_pic);
        final TextView txt_shere_lianjie = bottomShareDiaLog.findViewById(R.id.txt_shere_lianjie);
        ImageView imgLinkPic = bottomShareDiaLog.findViewById(R.id.img_link_pic);
        TextView txt_link = bottomShareDiaLog.findViewById(R.id.txt_link);
        Button btn_copy = bottomShareDiaLog.findViewById(R.id.btn_copy);
        bottomShareDiaLog.show();

        // Each dialog opens in picture mode; the field is shared with the callbacks below, which
        // read it when a target is tapped.
        shareSnsType = 0;
        bottomShareDiaLog.visibility();
        // CodeUtils builds a 200 by 200 bitmap from the share URL with the app icon passed as its
        // logo, and the share view shows it beside the item.
        Bitmap bitmap = CodeUtils.createImage(shareUrl, 200, 200, BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));
        snsShareControlView.setContent(focusDetail, itemSel, bitmap);
        bottomShareDiaLog.setShareImageView(snsShareControlView.getMainView());

        // The avatar for the link preview is requested at 120 by 120 and cropped to a circle by
        // Glide.
        String pic = BitMapUtils.getImageUrlBitmap(focusDetail.getPortrait(), "120", "120");
        Glide.with(this).load(pic).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgLinkPic);
        txt_link.setText(shareUrl);

        // Copies the link text as shown, which is shareUrl, to the clipboard.
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Creates a new text clip to put on the clipboard
                ClipData clip = ClipData.newPlainText("Label", txt_link.getText().toString());
                // Set the clipboard's primary clip
                cmb.setPrimaryClip(clip);
                showToast("复制成功");
            }
        });

        // Switches to picture mode, hides the link preview and gives this tab the highlighted
        // style.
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

        // Switches to link mode, hides the picture preview and moves the highlight to this tab.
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

        // friends and friednsC differ only in the "1" or "2" they pass as the first target
        // argument; every exception in a target is caught and handed to LoggerUtil.x.
        bottomShareDiaLog.setShareListener(new BottomSharesDiaLog.bottomMenusBtnInterFace() {
            @Override
            public void friends() {
                try {
                    // Picture mode captures the share view's scroll view as a bitmap at tap time,
                    // then removes the preview image.
                    if (shareSnsType == 0) {
                        shareWXFirens(ScreenShotUtils.getCacheBitmapFromView(snsShareControlView.getMainScrollView()),
                                "1");
                        bottomShareDiaLog.removeImageView();
                    } else if (roleName != null) {
                        String avartar = null;
                        if (focusDetail != null && !TextUtils.isEmpty(focusDetail.getPortrait())) {
                            avartar = BitMapUtils.getImageUrlBitmap(focusDetail.getPortrait(), "120", "120");
                        }
                        saveImageViewModel.loadFullyBitmap(avartar, new SaveImageViewModel.LoadBitmapCallback() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                Bitmap finalBitmap = bitmap != null ? bitmap :
                                        BitmapFactory.decodeResource(getResources(), R.mipmap.geego_logo);

                                // The %{1} placeholder in the title resource is replaced with the
                                // role name.
                                shareKJWXFirens(shareUrl,
                                        getValueString(R.string.sns_share_title).replace("%{1}", roleName),
                                        getValueString(R.string.sns_share_detail),
                                        "1", finalBitmap, "1");
                            }

                            @Override
                            public void onFailure(Throwable ex) {

                            }
                        });
                    }
                } catch (Exception ex) {
                    LoggerUtil.x(ex);
                }
            }

            @Override
            public void friednsC() {
                try {
                    if (shareSnsType == 0) {
                        shareWXFirens(ScreenShotUtils.getCacheBitmapFromView(snsShareControlView.getMainScrollView()),
                                "2");
                        bottomShareDiaLog.removeImageView();
                    } else if (roleName != null) {
                        String avartar = null;
                        if (focusDetail != null && !TextUtils.isEmpty(focusDetail.getPortrait())) {
                            avartar = BitMapUtils.getImageUrlBitmap(focusDetail.getPortrait(), "120", "120");
                        }
                        saveImageViewModel.loadFullyBitmap(avartar, new SaveImageViewModel.LoadBitmapCallback() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                Bitmap finalBitmap = bitmap != null ? bitmap :
                                        BitmapFactory.decodeResource(getResources(), R.mipmap.geego_logo);

                                shareKJWXFirens(shareUrl,
                                        getValueString(R.string.sns_share_title).replace("%{1}", roleName),
                                        getValueString(R.string.sns_share_detail),
                                        "2", finalBitmap, "1");
                            }

                            @Override
                            public void onFailure(Throwable ex) {

                            }
                        });
                    }
                } catch (Exception ex) {
                    LoggerUtil.x(ex);
                }
            }

            @Override
            public void weibo() {
                try {
                    if (shareSnsType == 0) {
                        shareWeiBoImage(ScreenShotUtils.getCacheBitmapFromView(snsShareControlView.getMainScrollView()));
                        bottomShareDiaLog.removeImageView();
                    } else if (roleName != null) {
                        // Link mode here sends only the title and the URL, without the avatar.
                        shareWeiBo(getValueString(R.string.sns_share_title).replace("%{1}", roleName), shareUrl);
                    }
                } catch (Exception ex) {
                    LoggerUtil.x(ex);
                }
            }

            @Override
            public void save() {
                try {
                    // Saving needs a BaseActivity or BaseCompatActivity host, which selects the
                    // matching saveViewBitMap overload; with any other host nothing is saved, but
                    // the fade still runs.
                    FragmentActivity activity = getActivity();
                    if (activity instanceof BaseActivity) {
                        ScreenShotUtils.saveViewBitMap((BaseActivity) getActivity(),
                                snsShareControlView.getMainScrollView(), snsShareControlView);
                    } else if (activity instanceof BaseCompatActivity) {
                        ScreenShotUtils.saveViewBitMap((BaseCompatActivity) getActivity(),
                                snsShareControlView.getMainScrollView(), snsShareControlView);
                    }
                    bottomShareDiaLog.setAlphAnimal(snsShareControlView.getMainView());
                } catch (Exception ex) {
                    LoggerUtil.x(ex);
                }
            }

            @Override
            public void cancel() {
                bottomShareDiaLog.setAlphAnimal(snsShareControlView.getMainView());
            }
        });
    }

    /**
     * Any tap on an item opens the buy dialog; exceptions from it, such as from a holdAmount
     * without a dot, are swallowed and no dialog appears.
     */
    class DynamicItemClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            try {
                showBuySharePhotoDialog(position);
            } catch (Exception ign) {

            }
        }

    }

    /**
     * Other area ids are ignored, and exceptions from the share dialog are swallowed.
     */
    class DynamicItemAreaClickListener implements OnItemAreaClickListener {
        @Override
        public void onItemAreaClick(View view, int position, int areaId) {
            // area 101 is the share entry of an item
            if (101 == areaId) {
                try {
                    setShareSns(position);
                } catch (Exception ign) {

                }
            }
        }
    }

    /**
     * Both error callbacks hide the loading view; onErrorMessage also passes the error object to
     * onBaseErrorMessage.
     */
    @Override
    public void showError(String error) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        onBaseErrorMessage(jsonObject, requireActivity());
    }

    /**
     * Second step of a purchase: the claim result string becomes the second param of
     * buySharePhoto, beside dynamicIdSel. claimTag is not checked, so this runs for any claim
     * reply.
     */
    @Override
    public void onclaimSuccess(String claimTag, String json, int Id) {
        String mac = JSONUtils.getResultString(json);
        int idNum = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonObject = new JSONObject();
        List<Object> paramsList = new ArrayList<>();
        paramsList.add(dynamicIdSel);
        paramsList.add(mac);

        jsonObject.put("method", "IContentApi.buySharePhoto");
        jsonObject.put("params", paramsList);
        jsonObject.put("id", idNum);
        jsonObject.put("jsonrpc", "2.0");
        String json1 = jsonObject.toJSONString();
        try {
            buySharePhotoPresenter.buySharePhoto(
                    ras.encode(json1), idNum,
                    getSecretKey(), getVerCode(getBaseContext()),
                    getMacAddress(), requireActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the detail result. On success initWithFocusDetail shows the loading view again and
     * starts the calendar and photo requests; when the parse gives null, only the loading view is
     * hidden.
     */
    @Override
    public void onFocusIndexSuccess(String focusIndexStr, int Id) {
        String mstring = JSONUtils.getResultString(focusIndexStr);
        focusDetail = JSON.parseObject(mstring, FocusDetail.class);
        if (focusDetail != null) {
            initWithFocusDetail();
        } else {
            if (avi != null) {
                avi.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onEventsSuccess(String eventsStr, int Id) {

    }

    /**
     * An empty array "[]" hides the label and the wall; otherwise the parsed list replaces
     * indexPhotosList and is passed to the adapter.
     */
    @Override
    public void onPhotosSuccess(String photosStr, int Id) {
        String mstring = JSONUtils.getResultString(photosStr);
        if (mstring.equals("[]")) {
            txtLabelPhoto.setVisibility(View.GONE);
            recryPhotoWall.setVisibility(View.GONE);
        } else {
            indexPhotosList = JSONArray.parseArray(mstring, IndexPhotos.class);
            indexPhotosAdapter.refresh(indexPhotosList);
            recryPhotoWall.setVisibility(View.VISIBLE);
            txtLabelPhoto.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMessageSuccess(String msgListStr, int msgTag) {

    }

    @Override
    public void onAddMessageSuccess(String addMsgStr, int addTag) {

    }

    /**
     * Rebuilds the share list for the chosen day. Items are filtered to selectTime when one is
     * set, free items are marked at once, and paid items are checked with one request each; the
     * adapter is rebuilt here only when no check was sent, otherwise onCheckDynamicSuccess
     * rebuilds it after the last reply.
     */
    @Override
    public void onDynamicListSuccess(String dynamicListStr, int dlTag) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        String mstring = JSONUtils.getResultString(dynamicListStr);
        // Both counters restart before a new round of checks is sent, and replies of earlier
        // rounds are no longer expected.
        cheid = 0;
        enid = 0;
        pendingChecks.clear();
        // An empty array keeps the old checkDynamicLists, but hides the list and shows the empty
        // view.
        if (!mstring.equals("[]")) {
            Log.i("dynamicListList", mstring);
            dynamicListList.clear();
            selectDynamicList.clear();
            dynamicListList = JSONArray.parseArray(mstring, DynamicList.class);
            if (dynamicListList != null) {
                // format parses only the leading yyyy-MM-dd part, so a publishAt such as "Y-M-D
                // hh:mm:ss" on the tapped day compares equal to selectTime parsed as midnight. An
                // item whose time cannot be parsed is skipped.
                if (!TextUtils.isEmpty(selectTime)) {
                    for (int i = 0; i < dynamicListList.size(); i++) {
                        try {
                            Date pushTime = format.parse(dynamicListList.get(i).getPublishAt());
                            Date time = format.parse(selectTime);
                            if (pushTime.getTime() == time.getTime()) {
                                selectDynamicList.add(dynamicListList.get(i));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    selectDynamicList.addAll(dynamicListList);
                }

                if (selectDynamicList.size() > 0) {
                    recyclerDynamic.setVisibility(View.VISIBLE);
                    linDynamicNull.setVisibility(View.GONE);
                    for (int i = 0; i < selectDynamicList.size(); i++) {
                        // Privilege "0" items are viewable at once and marked "200". Privilege "1"
                        // items need a server check, counted in cheid and keyed by a request
                        // number mapped to their index i.
                        if (selectDynamicList.get(i).getPrivilege().equals("0")) {
                            selectDynamicList.get(i).setCode("200");
                        } else if (selectDynamicList.get(i).getPrivilege().equals("1")) {
                            // Items with any other privilege are left as they are and need no
                            // reply.
                            cheid = cheid + 1;
                            pendingChecks.put(checkSeq, i);
                            // The key is stored before the request is sent, so that even an
                            // immediate reply finds its index.
                            checkDynamic(selectDynamicList.get(i).getId(), checkSeq++);
                        }
                    }
                } else {
                    recyclerDynamic.setVisibility(View.GONE);
                    linDynamicNull.setVisibility(View.VISIBLE);
                }
                // cheid is 0 when no paid item exists, including when the filtered list is empty,
                // so the adapter is rebuilt here at once with the day's items.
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
        } else {
            recyclerDynamic.setVisibility(View.GONE);
            linDynamicNull.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends one checkSharePrivilage request for dynamicId; dlTag is also passed to the presenter,
     * and the reply reaches onCheckDynamicSuccess.
     */
    private void checkDynamic(String dynamicId, int dlTag) {
        int idNum = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject jsonObject = new JSONObject();
        List<String> paramsList = new ArrayList<>();
        paramsList.add(dynamicId);
        jsonObject.put("method", "IContentApi.checkSharePrivilage");
        jsonObject.put("params", paramsList);
        // the request number is sent as the request id and read back from the response
        jsonObject.put("id", dlTag);
        jsonObject.put("jsonrpc", "2.0");
        String datas = jsonObject.toJSONString();
        try {
            celebrityDetailsPersenter.getCheckDynamic(ras.encode(datas), idNum,
                    getSecretKey(), getVerCode(mContext), getMacAddress(), dlTag, requireActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckDynamicSuccess(String checkDynamicStr, int chekDynamicTag, int zhenId) {
        // Every reply of the current round counts toward enid, error or not, so the list is still
        // shown once enid reaches cheid even if some checks failed.
        Log.i("checkDynamicLists", checkDynamicStr);
        // The reply id is parsed back to the request number. A number no longer in pendingChecks,
        // whether from an earlier round or a repeated reply, returns before enid counts it, and a
        // missing id makes requireNonNull throw.
        JSONObject jsonObject = JSONObject.parseObject(checkDynamicStr);
        Integer id = pendingChecks.remove(Integer.parseInt(Objects.requireNonNull(JSONUtils.getIdString(checkDynamicStr))));
        if (id == null) {
            return;
        }
        enid = enid + 1;
        JSONObject jsonObject1 = jsonObject.getJSONObject("error");

        // The error message is matched against code fragments in order. -10001 also closes all
        // activities and opens LoginActivity, and -11077 stores "11077" as the item's code with no
        // toast; the other errors leave the item's code unchanged.
        if (jsonObject1 != null) {
            String erroString = jsonObject1.getString("message");
            if (erroString.contains("-10001")) {
                showToast("SecretKey无效");
                AppManager.getAppManager().finishAllActivity();
                startActivity(LoginActivity.class);
            } else if (erroString.contains("-10002")) {
                showToast("禁止该用户登录");
            } else if (erroString.contains("-10003")) {
                showToast("Token无效");
            } else if (erroString.contains("-11001")) {
                showToast("无法完成请求");
            } else if (erroString.contains("-11018")) {
                showToast("邀请用户不存在");
            } else if (erroString.contains("-10004")) {
                showToast("短信验证码验证失败");
            } else if (erroString.contains("-11016")) {
                showToast("用户已注册");
            } else if (erroString.contains("-11017")) {
                showToast("该用户不存在");
            } else if (erroString.contains("-11074")) {
                showToast("账户或密码错误");
            } else if (erroString.contains("-11075")) {
                showToast("密码登录失败3次，禁止该用户登录30分钟");
            } else if (erroString.contains("-11076")) {
                showToast("账号已锁定，稍后再试");
            } else if (erroString.contains("-11004")) {
                showToast("指数Id不存在");
            } else if (erroString.contains("-11064")) {
                showToast("信息不存在");
            } else if (erroString.contains("-11025")) {
                showToast("账户可用余额不足");
            } else if (erroString.contains("-11077")) {
                selectDynamicList.get(id).setCode("11077");
            } else {
                showToast(erroString);
                if (avi != null) {
                    avi.setVisibility(View.GONE);
                }
            }
        } else {
            // On success the body and pics from the result are copied into the item at the mapped
            // index, and the item is marked "200".
            String mstring = JSONUtils.getResultString(checkDynamicStr);
            Pics pics = JSON.parseObject(mstring, Pics.class);
            if (mstring != null) {
                selectDynamicList.get(id).setBody(pics.getBody());
                selectDynamicList.get(id).setPics(pics.getPics());
                selectDynamicList.get(id).setCode("200");
            }
        }

        // Only the reply that brings enid up to cheid hides the loading view and shows the list,
        // so the order in which replies arrive does not matter.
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

    /**
     * Handles the marked-date reply. A non-empty list is stored in the CTAG calendar data,
     * selectTimeRecent becomes its first date, and dateLists becomes the dates joined with a
     * trailing comma, for example "a,b,". While monthChange is false the reply also moves and
     * shrinks the calendar and loads the list; later replies only refresh the marks.
     */
    @Override
    public void onDynamicCalendarSuccess(String dycalendarStr, int dccalTag) {
        String mstring = JSONUtils.getResultString(dycalendarStr);
        if (!mstring.equals("[]")) {
            MCalendarData calendarData = MCalendarData.obtain(CTAG);
            calendarData.listDate.clear();
            calendarData.dateLists = "";
            List<String> list = (List<String>) JSONArray.parse(mstring);
            if (list != null) {
                calendarData.listDate.addAll(list);
            }
            if (calendarData.listDate.size() > 0) {
                selectTimeRecent = calendarData.listDate.get(0);
                for (String ca : calendarData.listDate) {
                    calendarData.dateLists += ca + ",";
                }
                if (!monthChange) {
                    monthChange = true;
                    calendarNo++;
                    String time = calendarData.listDate.get(0);
                    int year = DateUtil.getYear(time);
                    int month = DateUtil.getMonth(time);
                    int day = DateUtil.getDay(time);

                    // The view changes are posted with runOnUiThread; travelTo moves the calendar
                    // to the first date, and the week view is anchored at that day.
                    requireActivity().runOnUiThread(() -> {
                        try {
                            CellConfig cellConfig = CellConfig.obtain(CTAG);
                            String mon = String.format("%d年%d月", year, month);
                            mainYYMMTv.setText(mon);
                            calendarExp.travelTo(new DateData(DateUtil.getYear(time),
                                    DateUtil.getMonth(time), DateUtil.getDay(time)), false);
                            cellConfig.Month2WeekPos = cellConfig.middlePosition;
                            cellConfig.ifMonth = false;
                            selectedDate = new DateData(year, month, day);
                            cellConfig.weekAnchorPointDate = selectedDate;
                            calendarExp.shrink();
                        } catch (Exception e) {
                            LoggerUtil.x(e);
                        }
                    });
                    // When that first date lies in the current month, beforeMonth and the range
                    // are set to this month and the calendar is requested again; that reply takes
                    // the later branch and only refreshes the marks.
                    if ((year + "-" + month).equals(Calendar.getInstance().get(Calendar.YEAR) + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1))) {
                        beforeMonth = month;
                        createTime = year + "-" + beforeMonth + "-01";
                        endTime = DateUtils.getMonthAgo(createTime);
                        getSharesCalendar();
                    }
                    calendarExp.getMarkedDates().refresh();
                    // Loads the list for selectTimeRecent, because no day has been tapped yet.
                    getDynamicOrMessage("IContentApi.indexShares");
                } else {
                    calendarExp.getMarkedDates().refresh();
                }
            } else {
                // A list that parses to nothing only hides the loading view.
                if (avi != null) {
                    avi.setVisibility(View.GONE);
                }
            }

        } else {
            // On the first empty reply the calendar shrinks, the header and the range are set to
            // the current month, and beforeMonth is set so that a month callback for this month
            // sends no repeat request; the empty view is then shown.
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
                mainYYMMTv.setText(Calendar.getInstance().get(Calendar.YEAR) + "年" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月");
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

    /**
     * 0 means picture mode and 1 means link mode; it is reset each time setShareSns opens a
     * dialog.
     */
    private int shareSnsType = 0;

    /**
     * Final purchase step: whatever the reply holds, the loading view is shown and the share list
     * is reloaded, which sends the privilege checks again.
     */
    @Override
    public void onbuySharePhoto(String buySharePhoto, int spTag) {
        if (avi != null) {
            avi.setVisibility(View.VISIBLE);
        }
        getDynamicOrMessage("IContentApi.indexShares");
    }


    /**
     * EventBus delivers this on the main thread, and a "play" event reloads the share list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamic(MessageEvent messageEvent) {
        if (messageEvent.getType().equals("play")) {
            if (avi != null) {
                avi.setVisibility(View.VISIBLE);
            }
            getDynamicOrMessage("IContentApi.indexShares");
        }
    }

    /**
     * Clears the calendar state, unregisters from EventBus and detaches the detail and claim
     * presenters before the base class runs its own teardown.
     */
    @Override
    public void onDestroy() {
        try {
            celear();
            EventBus.getDefault().unregister(this);
            if (celebrityDetailsPersenter != null) {
                celebrityDetailsPersenter.detachView();
            }
            if (claimPersenter != null) {
                claimPersenter.detachView();
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception ex) {
            LoggerUtil.x(ex);
        }
        super.onDestroy();
    }

    /**
     * celear runs here and again in onDestroy; the calendar is null-checked, and the clear calls
     * act only on the CTAG keys.
     */
    @Override
    public void onDestroyView() {
        try {
            celear();
        } catch (Exception ex) {
            LoggerUtil.x(ex);
        }
        super.onDestroyView();
    }

    /**
     * Removes the calendar marks and drops the CellConfig and MCalendarData entries for CTAG.
     */
    private void celear() {
        if (calendarExp != null) {
            calendarExp.getMarkedDates().removeAdd();
        }
        CellConfig.clear(CTAG);
        MCalendarData.clear(CTAG);
    }

    /**
     * Opens the buy dialog for the item at position in checkDynamicLists, and out-of-range
     * positions do nothing. Type "0" items get a prompt whose OK does nothing; other items offer a
     * purchase whose OK starts the claim, buy and reload chain.
     */
    private void showBuySharePhotoDialog(final int position) {
        DynamicList itemSel = null;
        if (checkDynamicLists != null && position >= 0 && position < checkDynamicLists.size()) {
            itemSel = checkDynamicLists.get(position);
        }
        if (itemSel == null) {
            return;
        }

        // The price label keeps the whole-number part of holdAmount and appends the currency in
        // upper case, for example "12.50" and "abc" give "12ABC". holdAmount must contain a dot.
        String priceLabel = itemSel.getHoldAmount().substring(0, itemSel.getHoldAmount().indexOf("."))
                + itemSel.getHoldCurrency().toUpperCase();
        if ("0".equals(itemSel.getType())) {
            String buyPrice = String.format("需要持有%s才可查看", priceLabel);
            BuySharePhotoDialog.from(requireActivity())
                    .setPromptTitle("积分不足")
                    .setPromptDesc(buyPrice)
                    .setOkCallback(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .show();
        } else {
            String buyPrice = String.format("是否花费%s购买查看权限", priceLabel);
            DynamicList finalItemSel = itemSel;
            BuySharePhotoDialog.from(requireActivity())
                    .setPromptTitle("购买提示")
                    .setPromptDesc(buyPrice)
                    .setOkCallback(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // dynamicIdSel is set before getClaim because onclaimSuccess reads it
                            // when the claim reply comes back.
                            dynamicIdSel = finalItemSel.getId();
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
