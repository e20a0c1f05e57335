/*
 * Drives the home tab for one focus index. It builds JSON-RPC requests, sends them through a set
 * of presenters, and gets the replies back through the view callbacks this class implements. From
 * those replies it draws the index header, the follow state, the user's holdings, the VIP button,
 * the banners and one of two child fragments. The current index id comes from getFocusIndexId at
 * startup and from "return" MessageEvents, is pushed to the shared view model, and keys an MMKV
 * cache of raw detail JSON that is drawn before the network reply replaces it. Follow, unfollow
 * and VIP purchase each request a claim first, and whoClick tells onclaimSuccess which call to
 * chain next; a purchase then runs buyVip, getPayUrl and WechatPay.
 */
package com.cylavo.geego.mvp.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.antonyt.infiniteviewpager.InfinitePagerAdapter;
import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylavo.geego.R;
import com.cylavo.geego.base.AppCache;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.base.BaseCompatActivity;
import com.cylavo.geego.base.BaseShareFragment;
import com.cylavo.geego.bean.BannerBean;
import com.cylavo.geego.bean.FocusDetail;
import com.cylavo.geego.bean.MyAccount;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.bean.MyLikeList;
import com.cylavo.geego.bean.MyVipList;
import com.cylavo.geego.bean.RoleList;
import com.cylavo.geego.bean.WechatPayDetail;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.customview.CollapsingFitsLayout;
import com.cylavo.geego.customview.NetworkCircleImageView;
import com.cylavo.geego.customview.SharePeopleControlView;
import com.cylavo.geego.dialog.BottomSharesDiaLog;
import com.cylavo.geego.listener.AppBarStateChangeListener;
import com.cylavo.geego.mvp.activity.MyGradeActivity;
import com.cylavo.geego.mvp.adapter.FocusSpaceTagsAdapter;
import com.cylavo.geego.mvp.adapter.HomeBannersPagerAdapter;
import com.cylavo.geego.mvp.base.list.TdRecyclerView;
import com.cylavo.geego.mvp.contract.MainContract;
import com.cylavo.geego.mvp.data.MainShareData;
import com.cylavo.geego.mvp.model.ClaimInvokerChain;
import com.cylavo.geego.mvp.presenter.BannersPresenter;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.MainPresenter;
import com.cylavo.geego.mvp.presenter.MyFollowPresenter;
import com.cylavo.geego.mvp.presenter.MyInfoPersenter;
import com.cylavo.geego.mvp.presenter.MyRolePersenter;
import com.cylavo.geego.mvp.presenter.MyVipPersenter;
import com.cylavo.geego.mvp.presenter.OpenVipPersenter;
import com.cylavo.geego.mvp.view.BannersView;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.mvp.view.MainView;
import com.cylavo.geego.mvp.view.MyFllowView;
import com.cylavo.geego.mvp.view.MyInfoView;
import com.cylavo.geego.mvp.view.MyRoleView;
import com.cylavo.geego.mvp.view.MyVipView;
import com.cylavo.geego.mvp.view.OpenVipView;
import com.cylavo.geego.mvp.viewmodel.CurrenciesViewModel;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.CounterFormat;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.LoggerUtil;
import com.cylavo.geego.utils.MathUtils;
import com.cylavo.geego.utils.MessageEvent;
import com.cylavo.geego.utils.MiscUtil;
import com.cylavo.geego.utils.MyInfoEvent;
import com.cylavo.geego.utils.ScreenShotUtils;
import com.cylavo.geego.utils.StatusBarHeightView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.viewpagerindicator.InfiniteCircleStretchPageIndicator;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements many view interfaces, so each presenter created in initData calls back into this same
 * instance. It also serves as the event listener for the task and benefits child fragments, which
 * ask it to share, open the VIP popup, and read the VIP state, price and detail.
 */
public class TabMainHomeFragment extends BaseShareFragment<MainShareData> implements MainView, ClaimView,
                                                                                     MyInfoView, MyRoleView, OpenVipView,
                                                                                     MyVipView, MyFllowView,
                                                                                     BannersView, TaskListFragment.OnTaskFragmentEventListener, BenefitsListFragment.OnBenefitsFragmentEventListener {


    /**
     * Serves detail, favorite-check, account, contribution, follow/unfollow and VIP-info requests.
     * All presenters are created in initData; a networkHttp call made before that throws inside
     * the dispatch try block and is only printed.
     */
    MainPresenter mainPresenter;
    ClaimPersenter claimPersenter;
    MyInfoPersenter myInfoPersenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set in onAttach only when the host activity implements MainContract.CMainView; it supplies
     * the drawer that the left-list click opens.
     */
    MainContract.CMainView mainView;
    /**
     * Store "focusDetail": the key is a focus index id and the value is the raw result string of
     * getFocusIndexDetail, written in onFocusIndexSuccess and read back in initData and onEvent
     * for an immediate cached draw.
     */
    MMKV mmkv;
    /**
     * Holds a single FocusDetail. It stays null until the cache or the network provides one, so
     * click handlers and setShare callers check it first; setFocusDetail dereferences it without a
     * check.
     */
    FocusDetail focusDetailList;
    DrawerLayout drawerLayout;
    /**
     * The same list instance backs listAdapterKeywords, so setFocusDetail clears and refills it in
     * place rather than replacing it; a new list would not be seen by the adapter.
     */
    final List<String> listDataKeywords = new ArrayList<>();
    FocusSpaceTagsAdapter listAdapterKeywords;
    @BindView(R.id.recycler_tags)
    TdRecyclerView recyclerTags;
    @BindView(R.id.my_heand)
    ImageView myHeand;
    @BindView(R.id.txt_my_name)
    TextView txtMyName;
    @BindView(R.id.lin_my_left_list)
    LinearLayout linMyLeftList;
    @BindView(R.id.txt_follow)
    TextView txtFollow;
    @BindView(R.id.avi)
    AVLoadingIndicatorView loading;
    @BindView(R.id.img_g)
    ImageView imgG;
    @BindView(R.id.txt_fans)
    TextView txtFans;
    @BindView(R.id.lin_fans)
    LinearLayout linFans;
    @BindView(R.id.txt_holder)
    TextView txtHolder;
    @BindView(R.id.lin_zhishu)
    LinearLayout linZhishu;
    @BindView(R.id.layout_integral_hold)
    LinearLayout layoutIntegralHold;
    @BindView(R.id.my_heand_wrapper)
    FrameLayout myHeandWrapper;
    @BindView(R.id.txt_task_amount)
    TextView txtTaskAmount;
    @BindView(R.id.txt_task_integral)
    TextView txtTaskIntegral;
    @BindView(R.id.img_sensation_bg)
    ImageView imgSensationBg;
    @BindView(R.id.img_sensation_heand)
    NetworkCircleImageView imgSensationHeand;
    @BindView(R.id.txt_sensation_name)
    TextView txtSensationName;
    @BindView(R.id.txt_zhishu)
    TextView txtZhishu;
    @BindView(R.id.txt_space_fans)
    TextView txtSpaceFans;
    @BindView(R.id.txt_bar)
    StatusBarHeightView txt_bar;
    @BindView(R.id.collaplayout)
    CollapsingToolbarLayout collaplayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_zhishu)
    ImageView ivZhishu;
    @BindView(R.id.layout_fragment_wrapper)
    CollapsingFitsLayout layoutFragmentWrapper;
    Dialog selectDialog;
    @BindView(R.id.lin_yaoqing)
    LinearLayout linYaoqing;
    MyInfo myInfos;
    /**
     * Starts empty and is replaced by each getMyAccounts reply. Until then updateGradeView finds
     * no matching currency and shows a zero balance.
     */
    List<MyAccount> myAccountList = new ArrayList<>();
    @BindView(R.id.btn_open_vip)
    TextView btnOpenVip;
    /**
     * Id of the focus index currently shown. When getFocusIndexId returns null, initData sends no
     * index requests; pull-to-refresh still sends them with a null parameter.
     */
    String focusIndexId = null;
    OpenVipPersenter openVipPersenter;
    MyVipPersenter myVipPersenter;
    /**
     * Target id used only by the whoClick "2" branch of onclaimSuccess, which removes that
     * favorite instead of the current index.
     */
    String adapfocusIndexId = null;
    /**
     * Holds the string result of isMyFavorite, "true" or "false". While it holds anything else, a
     * follow-button claim leads to neither an add nor a remove request.
     */
    String isFollow = "";
    List<RoleList> roleLists = new ArrayList<>();
    String roleList = "";
    @BindView(R.id.view_pager_banners)
    InfiniteViewPager viewPagerBanners;
    @BindView(R.id.view_pager_indicator)
    InfiniteCircleStretchPageIndicator viewPagerIndicator;
    @BindView(R.id.layout_banners_wrapper)
    ConstraintLayout layoutBannersWrapper;
    @BindView(R.id.layout_focus_info_group)
    LinearLayout layoutFocusInfoGroup;
    @BindView(R.id.layout_space_info_group)
    LinearLayout layoutSpaceInfoGroup;
    @BindView(R.id.layout_focus_promotion)
    LinearLayout layoutFocusPromotion;
    BannersPresenter bannersPresenter;
    @BindView(R.id.layout_child_fragment_container)
    FrameLayout layoutChildFragmentContainer;
    private static final String TAG_CHILD_HOME = "tag_child_home";
    private static final String TAG_CHILD_SPACE = "tag_child_space";
    /**
     * Status of the first VIP record returned by getMyVipList. "0" is treated as an existing
     * membership: the button and popup switch to renewal text, and onBenefitsEventRequireIsVip
     * returns true.
     */
    String vipStatus;
    MyFollowPresenter myFollowPresenter;
    /**
     * Set only when the getIndexVip price parses above zero; otherwise it is reset to "" and the
     * open-VIP button is hidden.
     */
    String vipPrice;
    private PopupWindow pop;
    Button pop_btn_open_vip;
    AVLoadingIndicatorView pay_loding;
    /**
     * "1" when the popup is opened from the benefits fragment, which shows the benefits tip area;
     * "" from the header button, which hides it.
     */
    String popOpenVipForWhat;
    MyRolePersenter myRolePersenter;
    ClaimInvokerChain claimChainModel;
    /**
     * Updated by the app-bar state listener, where the intermediate state also counts as expanded,
     * and replayed by updateStatusBarColor on resume so the status bar matches the bar's last
     * state.
     */
    boolean isAppBarExpanded = true;
    /**
     * A no-argument Handler bound to the creating thread's looper. It posts the delayed favorites
     * request, and onDestroy removes its pending callbacks.
     */
    Handler handler = new Handler();
    // 触发 claim 的来源："1" 关注/取消关注，"2" 列表单个取消，"3" 开通VIP
    String whoClick = "";

    /**
     * Replaces the container with a new home child when the detail resolves as auth-issued,
     * otherwise with a new space child. Replace keeps at most one child, and
     * commitAllowingStateLoss lets this run from a network callback after the state has been
     * saved. Each call creates a fresh child, including on pull-to-refresh.
     */
    private void changeChildFragment() {
        if (focusDetailList==null) {
            return;
        }

        if (focusDetailList.resolveAuthIssued()) {
            getChildFragmentManager().beginTransaction()
                    .replace(layoutChildFragmentContainer.getId(), new TabMainHomeChildFragment(), TAG_CHILD_HOME)
                    .commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction()
                    .replace(layoutChildFragmentContainer.getId(), new TabMainSpaceChildFragment(), TAG_CHILD_SPACE)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_main_home;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    /**
     * Reads the platform "status_bar_height" dimension. It returns 0 below KitKat, when the
     * resource is missing, or on any exception, and a 0 result turns off the offset-based
     * transition in initData.
     */
    private int getStatusBarHeight() {
        int height = 0;
        try {
            // 状态栏总高度
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // 需要预留给状态栏位置的高度
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || resourceId <= 0) {
                return height;
            }
            return getResources().getDimensionPixelSize(resourceId);
        } catch (Exception ignored) {
            return height;
        }
    }

    /**
     * Selects the share form: 0 is the picture card and 1 is the link. setShare resets it to 0,
     * and the two tab clicks switch it.
     */
    private int shareType = 0;

    /**
     * Order matters here. The bus is registered first, then the index id is resolved and
     * published, then the widgets and every presenter are created, and only then are requests
     * sent, because networkHttp dispatches through those presenters. Unregistering first avoids
     * the exception EventBus throws when the same subscriber registers twice.
     */
    @Override
    protected void initData() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
        mmkv = MMKV.mmkvWithID("focusDetail");
        focusIndexId = getFocusIndexId();
        if (shareViewModel() != null) {
            shareViewModel().getFocusIndexId().setValue(focusIndexId);
        }
        // Also stores the id in the share preferences, so code that reads getSPShare sees the
        // index this tab opened with.
        getSPShare().edit()
                .putString("focusIndexId", focusIndexId)
                .apply();
        LoggerUtil.info("focusIndexId: " + focusIndexId);
        LoggerUtil.info("auth: " + (TextUtils.isEmpty(getSecretKey()) ? "" : "***"));
        LoggerUtil.info("pkg-name: " + mContext.getPackageName());
        // Resets the static tab selection so a newly created home child starts at its first tab.
        TabMainHomeChildFragment.tabIndexSel = 0;

        // Must run before any setFocusDetail call, because that method notifies
        // listAdapterKeywords; the cached draw just below would otherwise reach a null adapter.
        initWidget();
        mainPresenter = new MainPresenter(this);
        claimPersenter = new ClaimPersenter(this);
        myInfoPersenter = new MyInfoPersenter(this);
        myRolePersenter = new MyRolePersenter(this);
        openVipPersenter = new OpenVipPersenter(this);
        myVipPersenter = new MyVipPersenter(this);
        myFollowPresenter = new MyFollowPresenter(this);
        bannersPresenter = new BannersPresenter(this);
        claimChainModel = new ClaimInvokerChain();

        refreshLayout.setEnableLoadMore(false);

        // Cache-then-network: a cached detail is drawn with isCache true, which skips the child
        // switch and banners. The detail, VIP and favorite requests then follow, and the detail
        // reply redraws with isCache false.
        if (null != focusIndexId) {
            String string = mmkv.decodeString(focusIndexId, "");
            if (!string.equals("")) {
                focusDetailList = JSON.parseObject(string, FocusDetail.class);
                if (focusDetailList != null) {
                    setFocusDetail(true);
                }
            }
            loading.setVisibility(View.VISIBLE);
            networkHttp(focusIndexId, "IIndexApi.getFocusIndexDetail", "");
            networkHttp(focusIndexId, "IIndexApi2.getIndexVip", "");
            networkHttp(focusIndexId, "IIndexApi.isMyFavorite", "");
        }

        // get basic UserData
        networkHttp("", "IUserApi.getMyInfo", "");
        networkHttp("", "IUserApi.memberRoleList", "");
        networkHttp("", "IAccountApi.getMyAccounts", "");

        // A refresh repeats the three index requests and the account request, but not the user
        // info or the role list. finishRefresh is called from onFocusIndexSuccess, showError or
        // onErrorMessage.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            networkHttp(focusIndexId, "IIndexApi.getFocusIndexDetail", "");
            networkHttp(focusIndexId, "IIndexApi2.getIndexVip", "");
            networkHttp(focusIndexId, "IIndexApi.isMyFavorite", "");
            networkHttp("", "IAccountApi.getMyAccounts", "");
        });
        // Fully expanded gives a transparent status bar over a fullscreen layout with wrapper
        // offset 0. Fully collapsed gives a white bar with dark icons and offset 1.0. Exceptions,
        // for example when there is no activity, are swallowed.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                try {
                    if (state == State.EXPANDED) {
                        //展开状态
                        isAppBarExpanded = true;
                        txt_bar.setBackgroundColor(getResources().getColor(R.color.transparent));
                        layoutFragmentWrapper.applyOffsetTop(0);
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                            requireActivity().getWindow().getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                            requireActivity().getWindow().setStatusBarColor(0);
                        }
                    } else if (state == State.COLLAPSED) {
                        //折叠状态
                        isAppBarExpanded = false;
                        txt_bar.setBackgroundColor(getResources().getColor(R.color.white));
                        layoutFragmentWrapper.applyOffsetTop(1.0f);
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                            Window window = requireActivity().getWindow();
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.setStatusBarColor(ContextCompat.getColor(getBaseContext(), R.color.white));
                            setDarkStatusIcon(true);
                        }
                    } else {
                        //中间状态
                        isAppBarExpanded = true;
                    }
                } catch (Exception ignored) {

                }
            }
        });
        // Read once, so the offset listener below reuses a fixed height instead of querying
        // resources on every scroll frame.
        final int statusBarHeight = getStatusBarHeight();
        // Interpolates the wrapper offset over only the last statusBarHeight pixels of collapse.
        // For example, with a scroll range of 600 and a bar of 72 the threshold is 528, and an
        // offset of -564 gives (564-528)/72 = 0.5. Offsets of 0 and the full range are skipped
        // here and left to the state listener.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                try {
                    if (verticalOffset != 0 && Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() && statusBarHeight > 0) {
                        // 只有在最后收缩才开始过渡动画。
                        int totoalScrollRange = appBarLayout.getTotalScrollRange() - statusBarHeight;
                        if (Math.abs(verticalOffset) >= totoalScrollRange) {
                            float percent = ((float) (Math.abs(verticalOffset) - totoalScrollRange)) / ((float) statusBarHeight);
                            LoggerUtil.i("appBarLayout.percent: " + percent);
                            layoutFragmentWrapper.applyOffsetTop(percent);
                        } else {
                            LoggerUtil.i("appBarLayout.percent: 0--");
                            layoutFragmentWrapper.applyOffsetTop(0.0f);
                        }
                    }
                } catch (Exception ignored) {}
            }
        });
    }
    /**
     * Tags flow left to right and wrap onto new rows. Scrolling is turned off in both directions,
     * so every tag is laid out rather than scrolled.
     */
    private void initWidget() {
        listAdapterKeywords = new FocusSpaceTagsAdapter(getActivity(), listDataKeywords);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setAlignItems(AlignItems.FLEX_START);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerTags.setLayoutManager(layoutManager);
        recyclerTags.setAdapter(listAdapterKeywords);
    }

    /**
     * mainView is cleared first, so a host that does not implement CMainView leaves no stale
     * reference from an earlier attach. The id published here is whatever focusIndexId holds at
     * attach time.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainView = null;
        if (context instanceof MainContract.CMainView) {
            mainView = (MainContract.CMainView) context;
            if (mainView != null) {
                drawerLayout = mainView.getDrawerLayout();
            }
        }
        if (shareViewModel() != null) {
            shareViewModel().getFocusIndexId().setValue(focusIndexId);
        }
    }

    /**
     * Reapplies the status bar colours only when the base one-shot flag reports a second resume,
     * since another screen may have changed the window's bar in between.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (peekOnResumeAgainOneshot()) {
                updateStatusBarColor();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Repeats the expanded and collapsed branches of the state listener without touching the
     * wrapper offset, using the last recorded isAppBarExpanded.
     */
    private void updateStatusBarColor() {
        try {
            if (isAppBarExpanded) {
                txt_bar.setBackgroundColor(getResources().getColor(R.color.transparent));
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    requireActivity().getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    requireActivity().getWindow().setStatusBarColor(0);
                }
            } else {
                //折叠状态
                txt_bar.setBackgroundColor(getResources().getColor(R.color.white));
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    Window window = requireActivity().getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(ContextCompat.getColor(getBaseContext(), R.color.white));
                    setDarkStatusIcon(true);
                }
            }
        } catch (Exception ignored) { }
    }

    /**
     * Builds a JSON-RPC 2.0 envelope with a fresh id from GetApiIdNumber. The first switch shapes
     * params and the second hands the encoded body, id, secret key, version code and MAC to the
     * matching presenter. For example, getFocusIndexDetail with id "abc" carries params ["abc"]. A
     * name missing from the second switch is built but never sent, and exceptions are only
     * printed, so no error callback comes from this method.
     */
    private void networkHttp(String params, String name, String claimContent) {
        int apiIdNumber = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonRpcObject = new JSONObject();
        Object params1 = null;
        List<Object> list = new ArrayList<>();
        jsonRpcObject.put("method", name);
        switch (name) {
            case "IIndexApi.getFocusIndexDetail":
                list.add(params);
                params1 = list;
                break;
            case "IIndexApi.isMyFavorite":
                list.add(params);
                params1 = list;
                break;
            case "IAccountApi.getMyAccounts":
                params1 = null;
                break;
            // Asks for page "1" with a page size of "10000", after the index id.
            case "IIndexApi2.indexContribution":
                list.add(params);
                list.add("1");
                list.add("10000");
                params1 = list;
                break;
            case "IGeneralApi.claim":
                params1 = null;
                break;
            case "IUserApi.getMyInfo":
                params1 = null;
                break;
            // The second element is the claim result passed in from onclaimSuccess; add and remove
            // share this shape.
            case "IIndexApi.addMyFavorite":
                list.add(params);
                list.add(claimContent);
                params1 = list;
                break;
            case "IIndexApi.removeMyFavorite":
                list.add(params);
                list.add(claimContent);
                params1 = list;
                break;
            case "IIndexApi2.getIndexVip":
                list.add(params);
                params1 = list;
                break;
            // Sends a single map as the only positional parameter: task type "1", the index id,
            // page "1" and size "10000".
            case "ITaskApi.getTaskList":
                Map data = new HashMap<>();
                data.put("type", "1");
                data.put("focusIndexId", params);
                data.put("pageNo", "1");
                data.put("pageNum", "10000");
                list.add(data);
                params1 = list;
                break;
            // The claim result travels with the index id, so a purchase must come through
            // onclaimSuccess rather than being sent directly.
            case "IIndexApi2.buyVip":
                list.add(params);
                list.add(claimContent);
                params1 = list;
                break;
            // Asks for the first page of up to 10 favorites; the id argument is ignored.
            case "IIndexApi.getMyFavorite":
                list.add("1");
                list.add("10");
                params1 = list;
                break;
            case "IUserApi.memberRoleList":
                params1 = null;
                break;
        }
        jsonRpcObject.put("params", params1);
        jsonRpcObject.put("id", apiIdNumber);
        jsonRpcObject.put("jsonrpc", "2.0");
        String data = jsonRpcObject.toJSONString();
        // Send request.

        try {
            // Each case passes the activity along, which the presenters receive with every call;
            // the body is encoded through ras before sending.
            switch (name) {
                case "IIndexApi.getFocusIndexDetail":
                    mainPresenter.getfocusIndexDetail(ras.encode(data), apiIdNumber, getSecretKey(),
                            getVerCode(getBaseContext()), getMacAddress(),getActivity());
                    break;
                case "IIndexApi.isMyFavorite":
                    mainPresenter.myIsFavorive(ras.encode(data), apiIdNumber, getSecretKey(),
                            getVerCode(getBaseContext()), getMacAddress(),getActivity());
                    break;
                case "IAccountApi.getMyAccounts":
                    mainPresenter.myAccount(ras.encode(data), apiIdNumber, getSecretKey(),
                            getVerCode(getBaseContext()), getMacAddress(),getActivity());
                    break;
                case "IIndexApi2.indexContribution":
                    mainPresenter.getContribution(ras.encode(data), apiIdNumber, getSecretKey(),
                            getVerCode(getBaseContext()), getMacAddress(),getActivity());
                    break;
                case "IGeneralApi.claim":
                    claimPersenter.getclaim(ras.encode(data), apiIdNumber, getSecretKey(),
                            getVerCode(getBaseContext()), getMacAddress(),getActivity());
                    break;
                case "IIndexApi.addMyFavorite":
                    mainPresenter.singleFocus(ras.encode(data), apiIdNumber,
                            getSecretKey(), getVerCode(getBaseContext()), getMacAddress(),getActivity());
                    break;
                case "IIndexApi.removeMyFavorite":
                    mainPresenter.removeMyFavorite(ras.encode(data), apiIdNumber,
                            getSecretKey(), getVerCode(getBaseContext()), getMacAddress(),getActivity());
                    break;
                case "IUserApi.getMyInfo":
                    myInfoPersenter.getMyInfo(ras.encode(data), apiIdNumber, getSecretKey(),
                            getVerCode(getBaseContext()), getMacAddress(),getActivity());
                    break;
                case "IIndexApi2.getIndexVip":
                    mainPresenter.getVipMess(ras.encode(data), apiIdNumber, getSecretKey(),
                            getVerCode(getBaseContext()), getMacAddress(),getActivity());
                    break;
                case "IIndexApi2.buyVip":
                    openVipPersenter.buyVip(ras.encode(data), apiIdNumber, getSecretKey(),
                            getVerCode(getBaseContext()), getMacAddress(),getActivity());
                    break;
                case "IIndexApi.getMyFavorite":
                    myFollowPresenter.getMyFavorite(ras.encode(data), apiIdNumber, getSecretKey(),
                            getVerCode(getBaseContext()), getMacAddress(),getActivity());
                    break;
                case "IUserApi.memberRoleList":
                    myRolePersenter.getRoleList(ras.encode(data), apiIdNumber, getSecretKey(),
                            getVerCode(getBaseContext()), getMacAddress(),getActivity());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The switch below compares the view id against R.id constants; an annotated id that matches
     * no case reaches no branch and does nothing.
     */
    @OnClick({2131231403, 2131231966, 2131231973, 2131231372, 2131230838, 2131231118, 2131231447, 2131231448,
            2131231119, 2131232059})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Follow and unfollow share this path. The claim is requested now, and onclaimSuccess
            // decides between add and remove from isFollow when the reply arrives.
            case R.id.txt_follow:
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                whoClick = "1";
                networkHttp("", "IGeneralApi.claim", "");
                break;
            // The drawer opens at once, and the favorites request is delayed by 500 ms and skipped
            // if the activity is finishing by then. The reply fills the view model's attention
            // list.
            case R.id.lin_my_left_list:
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if(isActivityFinishing()){return;}
                            networkHttp("", "IIndexApi.getMyFavorite", "");
                        } catch (Exception ignored) {

                        }
                    }
                }, 500);

                break;
            case R.id.img_sensation_heand:
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                break;
            // Opens MyGradeActivity with the user info, the account list as a Serializable bundle
            // extra, the holder count, display name, index id and token as the symbol. Nothing
            // opens before a detail has loaded.
            case R.id.lin_fans:
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                if (focusDetailList != null) {
                    Intent intent = new Intent();
                    intent.putExtra("myInfo", myInfos);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("myAccountList", (Serializable) myAccountList);
                    intent.putExtras(bundle);
                    intent.putExtra("holder", focusDetailList.getHolder());
                    intent.putExtra("name", focusDetailList.getDisplayName());
                    intent.putExtra("focusIndexId", focusIndexId);
                    intent.putExtra("symbol", focusDetailList.getToken());
                    intent.setClass(getActivity(), MyGradeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.lin_zhishu:
                showZhishuPop();
                break;
            // Share type "1" builds the index share card, which reads focusDetailList, so it is
            // guarded here.
            case R.id.lin_yaoqing:
                if (focusDetailList != null) {
                    setShare("1");
                }
                break;
            // An empty reason hides the benefits tip inside the popup.
            case R.id.btn_open_vip:

                popOpenVipForWhat = "";

                showOpenVipPop();

                break;
        }
    }

    /**
     * Builds a bottom popup from the current detail and VIP fields, and dims the activity window
     * to 0.5 alpha until dismissal restores 1. Tapping open disables the button, shows the spinner
     * and starts the claim → buyVip → getPayUrl chain through whoClick "3". Prices not starting
     * with "0", such as "12.00", go through getSubString; prices like "0.50" go through
     * getSubStringTwo.
     */
    @SuppressLint("SetTextI18n")
    private void showOpenVipPop() {
        View openVipPop = View.inflate(getContext(), R.layout.pop_open_vip, null);
        LinearLayout lin_finish = openVipPop.findViewById(R.id.lin_finish);
        ImageView img_vip_portrait = openVipPop.findViewById(R.id.img_vip_portrait);
        TextView txt_vip_name = openVipPop.findViewById(R.id.txt_vip_name);
        TextView txt_vip_price = openVipPop.findViewById(R.id.txt_vip_price);
        pay_loding = openVipPop.findViewById(R.id.pay_loding);
        pop_btn_open_vip = openVipPop.findViewById(R.id.pop_btn_open_vip);
        if ("0".equals(vipStatus)) {
            pop_btn_open_vip.setText("立即续费");
        }
        if (!TextUtils.isEmpty(vipPrice)) {
            if (!vipPrice.startsWith("0")) {
                txt_vip_price.setText("¥" + MathUtils.getSubString(vipPrice));
            } else {
                txt_vip_price.setText("¥" + MathUtils.getSubStringTwo(vipPrice));
            }
        } else {
            txt_vip_price.setText("¥");
        }
        // The portrait and name are drawn only once a detail has been loaded.
        if (focusDetailList != null) {
            String imgUrl = BitMapUtils.getImageUrlBitmap(focusDetailList.getPortrait(), "140", "140");
            Glide.with(this).load(imgUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img_vip_portrait);
            txt_vip_name.setText(focusDetailList.getDisplayName());
        }
        // 权益弹窗Tips布局
        RelativeLayout benefitsTipLayout = openVipPop.findViewById(R.id.layout_benefits_tip);
        TextView benefitsTipDesc = openVipPop.findViewById(R.id.txt_benefits_tip_desc);
        // With the "1" reason the tip replaces the "%{1}" placeholder in the string resource with
        // the display name; with no name loaded the tip text is empty.
        if ("1".equals(popOpenVipForWhat)) {
            benefitsTipLayout.setVisibility(View.VISIBLE);
            // 权益弹窗Tips布局分支
            if (focusDetailList==null || focusDetailList.getDisplayName()==null) {
                benefitsTipDesc.setText("");
            } else {
                benefitsTipDesc.setText(getValueString(R.string.benefits_vip_tip_desc).replace("%{1}", focusDetailList.getDisplayName()));
            }
        } else {
            benefitsTipLayout.setVisibility(View.GONE);
        }
        // A transparent background plus outside-touchable and focusable lets an outside tap or the
        // back key dismiss the popup, which also runs the alpha-restoring listener.
        pop = new PopupWindow(openVipPop, ViewGroup.LayoutParams.MATCH_PARENT,
                              ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);
        pop.setOnDismissListener(() -> {
            WindowManager.LayoutParams params1 = getActivity().getWindow().getAttributes();
            params1.alpha = 1f;
            getActivity().getWindow().setAttributes(params1);
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener clickListener = v -> {
            int id = v.getId();
            if (id == R.id.lin_finish) {
                closePopupWindow();
            } else if (id == R.id.pop_btn_open_vip) {
                // 先获取 claim，成功后再购买VIP
                pop_btn_open_vip.setEnabled(false);
                pay_loding.setVisibility(View.VISIBLE);
                whoClick = "3";
                networkHttp("", "IGeneralApi.claim", "");
            }
        };
        lin_finish.setOnClickListener(clickListener);
        pop_btn_open_vip.setOnClickListener(clickListener);
    }

    /**
     * Clearing pop makes a second call a no-op. The open button is re-enabled here, since the
     * purchase click disabled it; this runs on the close tap and after a payment succeeds.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
            pop_btn_open_vip.setEnabled(true);
        }
    }

    /**
     * A title-less dialog that outside taps do not dismiss; the cancel text inside it closes it.
     */
    private void showZhishuPop() {
        selectDialog = new Dialog(getActivity(), R.style.quick_option_dialog);
        selectDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View inflate = View.inflate(getActivity(), R.layout.dialog_zhishu_tips, null);
        TextView txt_cancel = inflate.findViewById(R.id.txt_cancel);
        txt_cancel.setOnClickListener(v -> selectDialog.dismiss());
        selectDialog.setContentView(inflate);
        selectDialog.setCanceledOnTouchOutside(false);
        setDialogSize(inflate);
        selectDialog.show();
    }

    /**
     * Appends the user's invite code as the "_invite_code" query parameter when user info with a
     * non-empty code has loaded. For an id "abc" and code "X1" the result is the base path plus
     * "abc?_invite_code=X1"; otherwise it is the path without a query.
     */
    private String buildShareFocusIndexUrl(final String focusIndexId) {
        final String _url = "https://m.share-host.example/s/" + focusIndexId;
        return (myInfos!=null && !TextUtils.isEmpty(myInfos.getInviteCode()))
            ? (_url + "?_invite_code=" + myInfos.getInviteCode()) : _url;
    }

    /**
     * Type "1" shares the current index: a 220x220 QR code of the share URL with the app icon
     * drawn on a people card, plus a link preview. Type "2" shares a fixed download page. The tabs
     * switch between the picture form (shareType 0) and the link form (1). friends passes scene
     * "1" and friednsC passes "2" to the share helpers.
     */
    @SuppressLint("SetTextI18n")
    public void setShare(String type) {
        BottomSharesDiaLog shareDiaLog = new BottomSharesDiaLog(mContext, R.layout.bottom_shares_layout);
        SharePeopleControlView sharePeopleView = new SharePeopleControlView(getBaseContext());

        TextView txt_share_pic = shareDiaLog.findViewById(R.id.txt_share_pic);
        TextView txt_shere_lianjie = shareDiaLog.findViewById(R.id.txt_shere_lianjie);
        ImageView img_link_pic = shareDiaLog.findViewById(R.id.img_link_pic);
        TextView txt_link = shareDiaLog.findViewById(R.id.txt_link);
        Button btn_copy = shareDiaLog.findViewById(R.id.btn_copy);

        shareDiaLog.show();
        shareType = 0;
        // This branch reads focusDetailList directly; the callers in this class check it for null
        // first.
        if (type.equals("1")) {
            shareDiaLog.visibility();
            Bitmap qrImage = CodeUtils.createImage(buildShareFocusIndexUrl(focusIndexId), 220, 220, BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));
            sharePeopleView.setContent(focusDetailList,qrImage);
            shareDiaLog.setShareImageView(sharePeopleView.getMainView());

            String imgUrl = BitMapUtils.getImageUrlBitmap(focusDetailList.getPortrait(), "120", "120");
            Glide.with(this).load(imgUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img_link_pic);

            txt_link.setText(buildShareFocusIndexUrl(focusIndexId));
        } else {
            shareDiaLog.gone();
        }

        // Copies the link text shown in the dialog, which for type "1" is the invite-aware share
        // URL.
        btn_copy.setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", txt_link.getText().toString());
            clipboardManager.setPrimaryClip(mClipData);
            showToast("复制成功");
        });

        // Switching tabs swaps the gradient highlight and text colours, hides the other preview,
        // and sets the form the share buttons will use.
        txt_share_pic.setOnClickListener(v -> {
            shareType = 0;
            shareDiaLog.goneLink();
            txt_share_pic.setBackgroundResource(R.drawable.shape_bg_gradient_corner2_blue2pink);
            txt_share_pic.setTextColor(getResources().getColor(R.color.white));
            txt_shere_lianjie.setBackgroundResource(R.drawable.card_model_corner_4);
            txt_shere_lianjie.setTextColor(getResources().getColor(R.color.text_primary));
        });

        txt_shere_lianjie.setOnClickListener(v -> {
            shareType = 1;
            shareDiaLog.gonePic();
            txt_share_pic.setBackgroundResource(R.drawable.card_model_corner_4);
            txt_share_pic.setTextColor(getResources().getColor(R.color.text_primary));
            txt_shere_lianjie.setBackgroundResource(R.drawable.shape_bg_gradient_corner2_blue2pink);
            txt_shere_lianjie.setTextColor(getResources().getColor(R.color.white));
        });

        shareDiaLog.setShareListener(new BottomSharesDiaLog.bottomMenusBtnInterFace() {
            @Override
            public void friends() {
                if (type.equals("1")) {
                    if (shareType == 0) {
                        shareWXFirens(ScreenShotUtils.getCacheBitmapFromView(sharePeopleView.getShareRl()),"1");
                        shareDiaLog.removeImageView();
                    } else {
                        // The header image is used as the link thumbnail only when it is a
                        // BitmapDrawable. Any other drawable fails the cast, the exception is
                        // swallowed, and the share goes out with a null thumbnail.
                        Bitmap headBitmap = null;
                        try {
                            if (imgSensationHeand.getDrawable()==null) {
                            } else {
                                BitmapDrawable drawble = (BitmapDrawable) imgSensationHeand.getDrawable();
                                headBitmap = drawble.getBitmap();
                            }
                        } catch (Exception e) {

                        }
                        shareKJWXFirens(buildShareFocusIndexUrl(focusIndexId),
                                getValueString(R.string.kongjian_share_title).replace("%{1}",focusDetailList.getDisplayName() != null ? focusDetailList.getDisplayName() : ""),
                                getValueString(R.string.kongjian_share_detail),
                                "1",headBitmap, type);
                    }
                } else if (type.equals("2")) {
                    shareKJWXFirens("https://m.share-host.example/data/spa/app-dowload.html",
                            getValueString(R.string.all_share_title),
                            getValueString(R.string.all_share_detail),
                            "1",null, type);
                }

            }

            @Override
            public void friednsC() {
                if (type.equals("1")) {
                    if (shareType == 0) {
                        shareWXFirens(ScreenShotUtils.getCacheBitmapFromView(sharePeopleView.getShareRl()),"2");
                        shareDiaLog.removeImageView();
                    } else {
                        Bitmap dia = null;
                        try {
                            if (imgSensationHeand.getDrawable()==null) {
                            } else {
                                BitmapDrawable drawble = (BitmapDrawable) imgSensationHeand.getDrawable();
                                dia = drawble.getBitmap();
                            }
                        } catch (Exception e) {

                        }
                        shareKJWXFirens(buildShareFocusIndexUrl(focusIndexId),
                                getValueString(R.string.kongjian_share_title).replace("%{1}",focusDetailList.getDisplayName() != null ? focusDetailList.getDisplayName() : ""),
                                getValueString(R.string.kongjian_share_detail),
                                "2",dia, type);
                    }
                } else if (type.equals("2")) {
                    shareKJWXFirens("https://m.share-host.example/data/spa/app-dowload.html",
                            getValueString(R.string.all_share_title),
                            getValueString(R.string.all_share_detail),
                            "2",null, type);
                }
            }

            @Override
            public void weibo() {
                if (type.equals("1")) {
                    if (shareType == 0) {
                        shareWeiBoImage(ScreenShotUtils.getCacheBitmapFromView(sharePeopleView.getShareRl()));
                        shareDiaLog.removeImageView();
                    } else {
                        String MyColication = getValueString(R.string.kongjian_share_title).replace("%{1}",focusDetailList.getDisplayName() != null ? focusDetailList.getDisplayName() : "");
                        shareWeiBo(MyColication, buildShareFocusIndexUrl(focusIndexId));
                    }
                } else if (type.equals("2")) {
                    shareWeiBo(getValueString(R.string.all_share_title), "https://m.share-host.example/data/spa/app-dowload.html");
                }
            }

            // The card is saved through whichever base activity type hosts the fragment; with
            // neither type nothing is saved, but the fade animation still runs.
            @Override
            public void save() {
                if (getActivity() instanceof BaseActivity) {
                    ScreenShotUtils.saveViewBitMap((BaseActivity) getActivity(), sharePeopleView.getShareRl(),
                            sharePeopleView);
                } else if (getActivity() instanceof BaseCompatActivity) {
                    ScreenShotUtils.saveViewBitMap((BaseCompatActivity) getActivity(), sharePeopleView.getShareRl(),
                            sharePeopleView);
                }
                shareDiaLog.setAlphAnimal(sharePeopleView.getMainView());
            }

            @Override
            public void cancel() {
                shareDiaLog.setAlphAnimal(sharePeopleView.getMainView());
            }
        });
    }

    /**
     * Only clears the refresh, loading and payment indicators. Each is null-checked because the
     * reply may arrive after the views or the popup are gone.
     */
    @Override
    public void showError(String description) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
        if (pay_loding != null) {
            pay_loding.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the same indicators as showError, then hands the error object to the base class with
     * the current activity.
     */
    @Override
    public void onErrorMessage(JSONObject errorMessage) {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (pay_loding != null) {
            pay_loding.setVisibility(View.GONE);
        }

        onBaseErrorMessage(errorMessage, getActivity());
    }

    @Override
    public void onContributionSuccess(String data, int id) {

    }

    @Override
    public void onRatesSuccess(String data, int id) {

    }

    @Override
    public void onCurrenciesSuccess(String data, int id) {
    }

    @Override
    public void onUpdateSuccess(String data, int id) {

    }

    /**
     * The buyVip result becomes the first argument of getPayUrl, followed by 2 and null. When the
     * result is null no payment URL is requested.
     */
    @Override
    public void onBuyVipSuccess(String data, int id) {
        //成功调用支付
        String params = JSONUtils.getResultString(data);

        if (params != null) {
            int apiIdNumber = GEEGOConstants.GetApiIdNumber(getSP());
            JSONObject jsonRpcObject = new JSONObject();
            List<Object> list = new ArrayList<>();
            list.add(params);
            list.add(Integer.valueOf(2));
            list.add(null);
            jsonRpcObject.put("method", "IIndexApi2.getPayUrl");
            jsonRpcObject.put("params", list);
            jsonRpcObject.put("id", apiIdNumber);
            jsonRpcObject.put("jsonrpc", "2.0");

            String paramsString = jsonRpcObject.toJSONString();
            Log.i("payUrl", paramsString);
            //------------------------------------------------------------
            // 请求支付 URL
            //------------------------------------------------------------
            try {
                openVipPersenter.getVipPayUrl(ras.encode(paramsString), apiIdNumber, getSecretKey(),
                        getVerCode(getBaseContext()), getMacAddress(),getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the popup spinner, parses the result into a WechatPayDetail and hands it to the base
     * WechatPay. A completed payment returns through onWechatPaySucceed.
     */
    @Override
    public void onVipPayUrlSuccess(String data, int id) {
        if (pay_loding != null) {
            pay_loding.setVisibility(View.GONE);
        }
        String s = JSONUtils.getResultString(data);
        WechatPayDetail wechatPayDetail = JSONArray.parseObject(s, WechatPayDetail.class);
        WechatPay(wechatPayDetail);
    }

    /**
     * Stores the parsed user in AppCache and the shared view model, then draws the avatar. With a
     * portrait, the wrapper stays transparent until Glide delivers the image and then gets the
     * gradient ring. Without one, the logo is drawn with the ring at once.
     */
    @Override
    public void onMyInfoSuccess(String data, int id) {
        String s = JSONUtils.getResultString(data);
        if (null != s) {
            myInfos = JSON.parseObject(s, MyInfo.class);
            AppCache.obtain().putMyInfo(myInfos);
            if (shareViewModel() != null) {
                shareViewModel().getMyInfos().setValue(myInfos);
            }
            if (null != myInfos.getPortrait()) {
                myHeandWrapper.setBackgroundColor(getResources().getColor(R.color.transparent));
                String imgUrl = BitMapUtils.getImageUrlBitmap(myInfos.getPortrait(), "80", "80");
                Glide.with(this).load(imgUrl).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                try {
                                    myHeandWrapper.setBackgroundResource(R.drawable.shape_bg_gradient_circle_blue2pink);
                                } catch (Exception ignored) {

                                }
                                return false;
                            }
                        }).into(myHeand);
            } else {
                myHeandWrapper.setBackgroundResource(R.drawable.shape_bg_gradient_circle_blue2pink);
                Glide.with(this).load(R.mipmap.geego_logo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(myHeand);

            }
            // When there is no nickname, a valid phone number is masked to its first three and
            // last digits; for example "13812345678" becomes "138****5678".
            if (null != myInfos.getNickname()) {
                txtMyName.setText(myInfos.getNickname());
            } else if (null != myInfos.getPhoneNumber() && (isPhoneNumber(myInfos.getPhoneNumber()))) {
                String substring = myInfos.getPhoneNumber().substring(0, 3) + "****" + myInfos.getPhoneNumber().substring(7);
                txtMyName.setText(substring);
            }
        }
    }

    /**
     * A null or "[]" result posts null rather than an empty list, so observers of the attention
     * list receive null for no favorites.
     */
    @Override
    public void onMyFavoriteSuccess(String data, int id) {
        String s = JSONUtils.getResultString(data);
        List list = null;
        if (null != s &&(!s.equals("[]"))) {
            list = JSONArray.parseArray(s, MyLikeList.class);
        }
        if (shareViewModel() != null) {
            shareViewModel().getAttentionList().setValue(list);
        }
    }

    /**
     * Maps whoClick "1", "2", "3" to cases 0, 1, 2; any other value leaves -1 and nothing follows.
     * The claim result string is forwarded as the claim content of the next call.
     */
    @Override
    public void onclaimSuccess(String data, int id) {
        String s = JSONUtils.getResultString(data);
        int intWhoClick = -1;
        switch(whoClick) {
            case "1":intWhoClick = 0; break;
            case "2":intWhoClick = 1; break;
            case "3":intWhoClick = 2; break;
        }
        switch(intWhoClick) {
            case 0: {//目前，关注，取消公用
                {
                    Log.i("whoClick", "我走的是1,取消&和关注" );
                    loading.setVisibility(View.VISIBLE);
                    // "true" means the index is already followed, so the claim is spent on
                    // removing it; "false" adds it.
                    if (isFollow.equals("true")) {
                        networkHttp(focusIndexId, "IIndexApi.removeMyFavorite", s);
                    } else if (isFollow.equals("false")) {
                        networkHttp(focusIndexId, "IIndexApi.addMyFavorite", s);
                    }
                }
                break;
            }
            case 1: { //关注列表子项取消关注
                Log.i("whoClick", "我走的是2,单个取消" );
                networkHttp(adapfocusIndexId, "IIndexApi.removeMyFavorite", s);
                break;
            }
            case 2: { // 支付时所需 口令调用
                {
                    Log.i("whoClick", "我走的是,调用支付" );
                    networkHttp(focusIndexId, "IIndexApi2.buyVip", s);
                }
                break;
            }
        }
    }

    /**
     * Hides the loading and refresh indicators before the stale-id check, so a dropped reply still
     * ends the spinner.
     */
    @Override
    public void onFocusIndexSuccess(String data, int id) {
        loading.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        String s = JSONUtils.getResultString(data);
        // A reply for a space left while it was in flight is dropped, so it is neither cached nor
        // shown under the new id.
        FocusDetail reply = JSON.parseObject(s, FocusDetail.class);
        if (reply != null && !TextUtils.equals(reply.getFocusIndexId(), focusIndexId)) {
            return;
        }
        // The raw result is cached under the current id, so the next launch or index switch can
        // draw it immediately.
        mmkv.encode(focusIndexId, s);
        // When the result does not parse to a detail, the stale check is skipped, the field
        // becomes null and the header keeps its last drawing.
        focusDetailList = reply;
        if (focusDetailList != null) {
            setFocusDetail(false);
            // Loads currency data for the index token through the shared currencies view model;
            // both callbacks are empty, so the outcome has no effect here.
            currenciesViewModel().loadCurrency(focusDetailList.getToken(), new CurrenciesViewModel.OnCurrenciesCallback(){

                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(Throwable t) {

                }
            });
        }
    }

    /**
     * Same as setFocusDetail(false): a full redraw that also switches the child fragment and may
     * load banners.
     */
    public void setFocusDetail() {
        setFocusDetail(false);
    }

    /**
     * Captures the two digit runs in the last path segment before a "?" and returns true only when
     * both exceed 512. For example, "/img1024_800.jpg?w=1" yields 1024 and 800, so it returns
     * true. No match, an empty URL, or any exception returns false.
     */
    private boolean isPortraitBigEnough(String url) {
        boolean ret = false;
        try {
            if (!TextUtils.isEmpty(url)) {
                final String exp = "/[^/]+?([0-9]+)_([0-9]+)[^/]+?\\?";
                if (MiscUtil.foundPattern(url, exp)) {
                    final String x_ = MiscUtil.getRepGroup(url, exp, 1);
                    final String y_ = MiscUtil.getRepGroup(url, exp, 2);
                    if (!TextUtils.isEmpty(x_) && !TextUtils.isEmpty(y_)) {
                        final int x = MiscUtil.parseInteger(x_, 0);
                        final int y = MiscUtil.parseInteger(y_, 0);
                        if (x>512 && y>512) ret = true;
                    }
                }
            }
        } catch(Exception e) { }
        return ret;
    }

    /**
     * Requires a non-null focusDetailList, which is dereferenced throughout. It publishes the
     * detail to the view model and then redraws the portrait, background, name, tags, fan and
     * holder counts, the balance, the Auth G mark, the index icon and the group visibility.
     */
    public void setFocusDetail(boolean isCache) {
        if (shareViewModel() != null) {
            shareViewModel().getFocusDetail().setValue(focusDetailList);
        }
        String backgroundImageUrl = null;
        if (!TextUtils.isEmpty(focusDetailList.getPortrait())) {
            backgroundImageUrl = BitMapUtils.getImageUrlBitmap(focusDetailList.getPortrait(), "200",
                                                               "200");
        }
        Glide.with(this).load(backgroundImageUrl).into(imgSensationHeand);

        // 背景区域Layout处理
        if (null != focusDetailList.getBackgroundUrl()) {
            String str = BitMapUtils.getImageUrlWithBlurBitmap(String.valueOf(focusDetailList.getBackgroundUrl()),
                    "700", "700");
            Glide.with(this).load(str).into(imgSensationBg);
        } else if (isPortraitBigEnough(backgroundImageUrl) && (!TextUtils.isEmpty(focusDetailList.getPortrait()))) {
            String str = BitMapUtils.getImageUrlWithBlurBitmap(focusDetailList.getPortrait(),
                                                               "700", "700");
            Glide.with(this).load(str).into(imgSensationBg);
        } else {
            imgSensationBg.setImageResource(R.mipmap.icon_focus_index_bg_default);
        }
        // 名称区域
        if (null != focusDetailList.getDisplayName()) {
            txtSensationName.setText(focusDetailList.getDisplayName());
        } else {
            txtSensationName.setText("");
        }
        // 关键词 Tags 区域
        listDataKeywords.clear();
        // Keywords are split by the "|" pattern through MiscUtil.explodeStringTrim; no pieces
        // leaves the list empty and hides the tag row.
        final String fieldValue = focusDetailList.getKeywords();
        if (!TextUtils.isEmpty(fieldValue)) {
            final List<String> valuePieces = MiscUtil.explodeStringTrim(fieldValue, "\\|");
            if ((valuePieces!=null) && (!valuePieces.isEmpty())) {
                listDataKeywords.addAll(valuePieces);
            }
        }
        listAdapterKeywords.notifyDataSetChanged();
        if (!listDataKeywords.isEmpty()) {
            recyclerTags.setVisibility(View.VISIBLE);
        } else {
            recyclerTags.setVisibility(View.GONE);
        }
        // 社交传播关注数显示部分
        if (!TextUtils.isEmpty(focusDetailList.getFavorite())) {
            int fans = Integer.parseInt(focusDetailList.getFavorite());
            txtFans.setText(MathUtils.toFansNumber(fans));
            txtSpaceFans.setText(MathUtils.toFansNumber(fans));
        } else {
            txtFans.setText("0");
            txtSpaceFans.setText("0");
        }
        // 社交传播持有数显示
        if (null != focusDetailList.getHolder()) {
            txtHolder.setText("0");
            try {
                final Long holderNumber = Long.parseLong(focusDetailList.getHolder());
                if (holderNumber < 100000L) {
                    txtHolder.setText(focusDetailList.getHolder());
                } else {
                    txtHolder.setText(CounterFormat.formatWithWan(holderNumber) + "万");
                }
            } catch (Exception e) { }
        } else {
            txtHolder.setText("0");
        }
        // The balance needs both the detail token and the account list, so it is redrawn from here
        // and from onMyAccount; whichever reply arrives last draws the final value.
        updateGradeView();
        // "Auth G" 图片标识显示
        if (TextUtils.equals(focusDetailList.getAuthG(), "true")) {
            imgG.setVisibility(View.VISIBLE);
            imgG.setImageResource(R.mipmap.icon_authg_index);
        }
        else {
            imgG.setVisibility(View.GONE);
        }
        // 指数图标区域
        if (null != focusDetailList.getSocialIndex()) {
            txtZhishu.setText(focusDetailList.getSocialIndex());
            ivZhishu.setVisibility(View.VISIBLE);
            ivZhishu.setImageResource(R.mipmap.icon_zhishu);
            if (null != focusDetailList.getTrendPercent()) {
                if (focusDetailList.getTrendPercent().startsWith("-")) {
                    ivZhishu.setImageResource(R.mipmap.icon_zhishu_descend);
                }
            } else {
                ivZhishu.setImageResource(R.mipmap.icon_zhishu_level);
            }
        } else {
            txtZhishu.setText("");
            ivZhishu.setVisibility(View.VISIBLE);
            ivZhishu.setImageResource(R.mipmap.icon_zhishu_nil);
        }
        // 显示类型区域
        if (focusDetailList.resolveAuthIssued()) {
            layoutFocusInfoGroup.setVisibility(View.VISIBLE);
            layoutSpaceInfoGroup.setVisibility(View.GONE);
            layoutFocusPromotion.setVisibility(View.VISIBLE);
        } else {
            layoutFocusInfoGroup.setVisibility(View.GONE);
            layoutSpaceInfoGroup.setVisibility(View.VISIBLE);
            layoutFocusPromotion.setVisibility(View.GONE);
        }
        // 非缓存数据时切换子页面并加载 Banner
        if (!isCache) {
            changeChildFragment();
            if (focusDetailList.resolveAuthIssued()) {
                getBanners();
            }
        }
    }

    /**
     * The do/while(false) block lets each missing precondition break out early. The first account
     * whose currency equals the token gives balance minus locked; for example 10.5 - 2.5 = 8.0,
     * which is passed to ForamtTwoEnterWithFloor with "0.##". A non-positive result keeps "0". The
     * row is hidden without a token or for a non-auth-issued index, and a parse exception leaves
     * the views unchanged.
     */
    private void updateGradeView() {
        try {
            // accounts balance amount
            String ub = "0";
            String token = null;
            do {
                // token flag
                if (focusDetailList==null || myAccountList==null) break;
                if (null == focusDetailList.getToken()) break;
                token = focusDetailList.getToken();
                // accounts balance scope
                if (myAccountList != null) {
                    for (MyAccount item : myAccountList) {
                        // check current focus-index token
                        if (!token.equals(item.getCurrency())) continue;
                        // all exists balances
                        double nt = Double.parseDouble(item.getBalance()) -
                                    Double.parseDouble(item.getLocked());
                        // valueable amount
                        if (nt > 0) {
                            ub = MathUtils.ForamtTwoEnterWithFloor(nt, "0.##");
                        }
                        // break all loops
                        break;
                    }
                }
            } while(false);
            // ub Current focus-index token balance amount
            // token Current focus-index token SYMBOL*name

            if (TextUtils.isEmpty(ub) || TextUtils.isEmpty(token) ||
                focusDetailList==null || !focusDetailList.resolveAuthIssued()) {
                layoutIntegralHold.setVisibility(View.GONE);
                txtTaskAmount.setText("");
                txtTaskIntegral.setVisibility(View.GONE);
            } else {
                layoutIntegralHold.setVisibility(View.VISIBLE);
                txtTaskAmount.setText(ub);
                txtTaskIntegral.setVisibility(View.VISIBLE);
                txtTaskIntegral.setText(token.toUpperCase());
            }
        } catch (Exception ignored) { }
    }

    /**
     * Requests banners of category "4" as a single map parameter. It is called only for
     * auth-issued details drawn from the network.
     */
    private void getBanners() {
        int apiIdNumber = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonRpcObject = new JSONObject();
        List<Object> list = new ArrayList<>();
        jsonRpcObject.put("method", "IBannerApi.getBanners");
        Map<String, String> data = new HashMap<>();
        data.put("category", "4");
        list.add(data);
        jsonRpcObject.put("params", list);
        jsonRpcObject.put("id", apiIdNumber);
        jsonRpcObject.put("jsonrpc", "2.0");
        String paramsString = jsonRpcObject.toJSONString();
        //------------------------------------------------------------
        // 请求 Banner
        //------------------------------------------------------------
        try {
            bannersPresenter.getBanners(ras.encode(paramsString), apiIdNumber, getSecretKey(),
                    getVerCode(mContext), getMacAddress(),getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result string is stored as the follow state that onclaimSuccess later compares with
     * "true" and "false".
     */
    @Override
    public void onIsFavorive(String data, int id) {
        isFollow = null;
        String s = JSONUtils.getResultString(data);
        if (s.equals("true")) {
            txtFollow.setText("已关注");
        } else
            txtFollow.setText("+ 关注");
        isFollow = s;

    }

    /**
     * Keeps the raw account JSON in preferences under GEEGOConstants.MYACCOUNT, replaces the
     * in-memory list, and redraws the balance row.
     */
    @Override
    public void onMyAccount(String data, int id) {
        String s = JSONUtils.getResultString(data);
        SharedPreferences.Editor edit = getSP().edit();
        edit.putString(GEEGOConstants.MYACCOUNT, s);
        edit.apply();
        myAccountList = JSONArray.parseArray(s, MyAccount.class);
        updateGradeView();
    }

    /**
     * A "true" result re-queries isMyFavorite, so the button text and isFollow come from the
     * server rather than being flipped locally.
     */
    @Override
    public void onFollowSuccess(String data, int id) {
        loading.setVisibility(View.GONE);
        String s = JSONUtils.getResultString(data);
        if (s.equals("true")) {
            networkHttp(focusIndexId, "IIndexApi.isMyFavorite", "");
        }
    }

    /**
     * Only the follow-button path ("1") refreshes the follow state; a removal started from the
     * favorites list ("2") does not re-query here.
     */
    @Override
    public void onremoveMyFavorite(String data, int id) {
        loading.setVisibility(View.GONE);
        String s = JSONUtils.getResultString(data);
        if (whoClick.equals("1"))
            if (s.equals("true")) {
                networkHttp(focusIndexId, "IIndexApi.isMyFavorite", "");
            }
    }

    /**
     * Returns true only for a parsable price above zero; for example "9.9" gives true, while "0",
     * "" or "abc" give false.
     */
    private boolean isVipPriceOpen(String vipPrice) {
        boolean ret = false;
        try {
            if (!TextUtils.isEmpty(vipPrice)) {
                if (Double.parseDouble(vipPrice) > 0) {
                    ret = true;
                }
            }
        } catch(Exception e) { }
        return ret;
    }

    /**
     * Reads "result" from the raw reply and resets vipPrice and vipStatus first. A priced VIP
     * triggers getMyVipList (page "1", size "10") for the current index, and the button appears
     * only when that reply arrives; an unpriced VIP or no result hides it.
     */
    @Override
    public void onVipMessSuccess(String data, int id) {
        JSONObject jsonObject = JSONObject.parseObject(data);
        JSONObject result = jsonObject.getJSONObject("result");
        if (null != result) {
            vipPrice = "";
            vipStatus = null;
            String price = result.getString("price");
            if (!TextUtils.isEmpty(price) && isVipPriceOpen(price)) {
                vipPrice = price;
                // 查询当前用户的VIP记录
                {
                    int apiIdNumber = GEEGOConstants.GetApiIdNumber(getSP());
                    JSONObject jsonRpcObject = new JSONObject();
                    List<Object> list = new ArrayList<>();
                    jsonRpcObject.put("method", "IIndexApi2.getMyVipList");
                    list.add(focusIndexId);
                    list.add("1");
                    list.add("10");
                    jsonRpcObject.put("params", list);
                    jsonRpcObject.put("id", apiIdNumber);
                    jsonRpcObject.put("jsonrpc", "2.0");
                    String paramsString = jsonRpcObject.toJSONString();
                    // Send request.
                    try {
                        myVipPersenter.getMyVipList(ras.encode(paramsString), apiIdNumber, getSecretKey(),
                                getVerCode(mContext), getMacAddress(),getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                btnOpenVip.setVisibility(View.GONE);
            }
        } else {
            btnOpenVip.setVisibility(View.GONE);
        }
    }

    /**
     * A "[]" result keeps the previous roleLists, which start empty; the list, new or kept, is
     * posted to the view model either way.
     */
    @Override
    public void onRoleListSuccess(String data, int id) {
        roleList = JSONUtils.getResultString(data);
        Log.i("roleList", roleList);
        if (!roleList.equals("[]")) {
            roleLists = JSONArray.parseArray(roleList, RoleList.class);
        }
        if (shareViewModel() != null) {
            shareViewModel().getRoleLists().setValue(roleLists);
        }
    }

    /**
     * The local vipStatus shadows the field and is copied in afterwards. Only the first record's
     * status counts, and a total of "0" or an empty page leaves null, which shows the plain
     * "开通VIP" text.
     */
    @Override
    public void onMyVipListSuccess(String data, int id) {
        String resultString = JSONUtils.getResultString(data);
        if (null != resultString) {
            final String BUFFER_TEXT = "开通VIP";
            String vipStatus = null;
            MyVipList myVipList = JSONArray.parseObject(resultString, MyVipList.class);
            if (myVipList!=null && (!"0".equals(myVipList.getTotal())) &&
                    (myVipList.getPageData()!=null && (!myVipList.getPageData().isEmpty()))) {
                // 只使用第一项作为VIP状态标识
                MyVipList.PageDataBean item = myVipList.getPageData().get(0);
                vipStatus = item.getStatus();
            }
            this.vipStatus = vipStatus;
            btnOpenVip.setText(BUFFER_TEXT);
            btnOpenVip.setVisibility(View.VISIBLE);
            if ("0".equals(vipStatus)) {
                btnOpenVip.setText("续费VIP");
            }
        }
    }

    /**
     * The banner adapter is wrapped in InfinitePagerAdapter for endless paging, and the indicator
     * is bound and set to page 0. A missing, empty or unparsable-to-empty list hides the banner
     * area.
     */
    @Override
    public void onBannersSuccess(String data, int id) {
        String bannerContent = JSONUtils.getResultString(data);
        if (!TextUtils.isEmpty(bannerContent)) {
            List<BannerBean> bannerList = JSONArray.parseArray(bannerContent, BannerBean.class);
            if ((bannerList!=null) && (!bannerList.isEmpty())) {
                layoutBannersWrapper.setVisibility(View.VISIBLE);
                // 设置无限循环的 adapter
                HomeBannersPagerAdapter bannersAdapter = new HomeBannersPagerAdapter(getActivity(), bannerList);
                viewPagerBanners.setAdapter(new InfinitePagerAdapter(bannersAdapter, bannersAdapter));
                // 指示器关联 viewPager 并初始化为第一页
                viewPagerIndicator.setViewPager(viewPagerBanners);
                viewPagerIndicator.onPageSelected(0);
            } else {
                layoutBannersWrapper.setVisibility(View.GONE);
            }
        } else {
            layoutBannersWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Invitation from the task child reuses the index share card; nothing happens before a detail
     * has loaded.
     */
    @Override
    public void onTaskEventShareToInvite(int position) {
        if (focusDetailList != null) {
            setShare("1");
        }
    }

    /**
     * Opening from the benefits child sets reason "1" so the popup shows the benefits tip with the
     * index name.
     */
    @Override
    public void onBenefitsEventOpenVip() {
        popOpenVipForWhat = "1";
        showOpenVipPop();
    }

    @Override
    public boolean onBenefitsEventRequireIsVip() {
        return "0".equals(vipStatus);
    }

    @Override
    public String onBenefitsEventRequireVipPrice() {
        return vipPrice;
    }

    @Override
    public FocusDetail onBenefitsEventRequireFocusDetail() {
        return focusDetailList;
    }

    /**
     * Both this method and onModifyBg receive every MessageEvent and filter on its type. A
     * "return" event with a non-empty id publishes it, and unless that id is already the loaded
     * detail, draws the cached detail and sends the three index requests. Unlike initData, the new
     * id is not written to getSPShare here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getType().equals("return")) {
            if (!TextUtils.isEmpty(messageEvent.getMessage())) {
                focusIndexId = messageEvent.getMessage();
                if (shareViewModel() != null) {
                    shareViewModel().getFocusIndexId().setValue(focusIndexId);
                }
                if (focusDetailList == null || !focusIndexId.equals(focusDetailList.getFocusIndexId())) {
                    loading.setVisibility(View.VISIBLE);
                    String str = mmkv.decodeString(focusIndexId, "");
                    if (!str.equals("")) {
                        focusDetailList = JSON.parseObject(str, FocusDetail.class);
                        if (focusDetailList != null) {
                            setFocusDetail(true);
                        }
                    }
                    networkHttp(focusIndexId, "IIndexApi.getFocusIndexDetail", "");
                    networkHttp(focusIndexId, "IIndexApi2.getIndexVip", "");
                    networkHttp(focusIndexId, "IIndexApi.isMyFavorite", "");
                }
            }
        }
    }

    /**
     * Any MyInfoEvent reloads the user info, which redraws the avatar and name and updates
     * AppCache and the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyInfo(MyInfoEvent myInfoEvent) {
        //  加载个人信息
        networkHttp("", "IUserApi.getMyInfo", "");
    }

    /**
     * A "modifyBg" event with message "true" reloads the detail, and the reply redraws the
     * background through setFocusDetail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyBg(MessageEvent messageEvent) {
        if (messageEvent.getType().equals("modifyBg")) {
            if (messageEvent.getMessage().equals("true")) {
                loading.setVisibility(View.VISIBLE);
                networkHttp(focusIndexId, "IIndexApi.getFocusIndexDetail", "");

            }
        }
    }

    /**
     * Closes the popup, which re-enables its button, and reloads the VIP info so the price, status
     * and button text reflect the new purchase.
     */
    @Override
    protected void onWechatPaySucceed() {
        closePopupWindow();
        networkHttp(focusIndexId, "IIndexApi2.getIndexVip", "");
    }

    /**
     * Unregisters from the bus, detaches the presenters that were created, clears the claim chain
     * and drops pending handler callbacks, so the delayed favorites request cannot run after
     * destruction. Exceptions are logged so that super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            EventBus.getDefault().unregister(this);
            mainView = null;
            if (null != mainPresenter) {
                mainPresenter.detachView();
            }
            if (null != claimPersenter) {
                claimPersenter.detachView();
            }
            if (null != myInfoPersenter) {
                myInfoPersenter.detachView();
            }
            if (null != myRolePersenter) {
                myRolePersenter.detachView();
            }
            if (null != openVipPersenter) {
                openVipPersenter.detachView();
            }
            if (null != myVipPersenter) {
                myVipPersenter.detachView();
            }
            if (null != myFollowPresenter) {
                myFollowPresenter.detachView();
            }
            if (null != claimChainModel) {
                claimChainModel.clear();
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            LoggerUtil.x(e);
        }
        super.onDestroy();
    }
}
