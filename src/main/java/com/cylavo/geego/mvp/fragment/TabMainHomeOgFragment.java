/*
 * Shows one focus index (a space picked by focusIndexId) on the home tab. It draws the header
 * details, the follow state, the VIP offer, the contributor avatars, the user's own profile and
 * balance, and a two-page task/benefits pager. Every server call starts in networkHttp or an
 * inline builder. These wrap a JSON-RPC 2.0 envelope, encode it with ras.encode and hand it to one
 * of seven presenters, and the results come back through the view-interface callbacks below.
 * Follow and buy-VIP first request a claim; onclaimSuccess then reads whoClick to pick the
 * follow-up call and passes it the claim result. An EventBus "return" event can swap focusIndexId
 * at run time, which redraws from the MMKV cache and refetches.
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
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylavo.geego.R;
import com.cylavo.geego.base.AppCache;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.base.BaseCompatActivity;
import com.cylavo.geego.base.BaseShareFragment;
import com.cylavo.geego.bean.ContriBution;
import com.cylavo.geego.bean.FocusDetail;
import com.cylavo.geego.bean.MyAccount;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.bean.MyLikeList;
import com.cylavo.geego.bean.MyVipList;
import com.cylavo.geego.bean.RoleList;
import com.cylavo.geego.bean.WechatPayDetail;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.customview.CircleImageView;
import com.cylavo.geego.customview.PileLayout;
import com.cylavo.geego.customview.RoundImageView;
import com.cylavo.geego.customview.ScaleTransitionPagerTitleView;
import com.cylavo.geego.customview.SharePeopleControlView;
import com.cylavo.geego.dialog.BottomSharesDiaLog;
import com.cylavo.geego.listener.AppBarStateChangeListener;
import com.cylavo.geego.mvp.activity.CelebrityDetailsActivity;
import com.cylavo.geego.mvp.activity.MyGradeActivity;
import com.cylavo.geego.mvp.activity.ReplaceBgActivity;
import com.cylavo.geego.mvp.adapter.ViewPageAdapter;
import com.cylavo.geego.mvp.contract.MainContract;
import com.cylavo.geego.mvp.data.MainShareData;
import com.cylavo.geego.mvp.model.ClaimInvokerChain;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.MainPresenter;
import com.cylavo.geego.mvp.presenter.MyFollowPresenter;
import com.cylavo.geego.mvp.presenter.MyInfoPersenter;
import com.cylavo.geego.mvp.presenter.MyRolePersenter;
import com.cylavo.geego.mvp.presenter.MyVipPersenter;
import com.cylavo.geego.mvp.presenter.OpenVipPersenter;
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
import com.cylavo.geego.utils.MyInfoEvent;
import com.cylavo.geego.utils.ScreenShotUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for seven presenters at once, so the same fragment receives their success and
 * error callbacks, and as the event listener for the two child fragments placed in the pager by
 * initToolBar.
 */
public class TabMainHomeOgFragment extends BaseShareFragment<MainShareData> implements MainView, ClaimView, MyInfoView, MyRoleView, OpenVipView, MyVipView, MyFllowView, TaskListFragment.OnTaskFragmentEventListener, BenefitsListFragment.OnBenefitsFragmentEventListener {

    @BindView(R.id.btn_open_vip)
    TextView btnOpenVip;
    @BindView(R.id.iv_zhishu)
    ImageView ivZhishu;
    @BindView(R.id.txt_zhishu)
    TextView txtZhishu;
    @BindView(R.id.lin_zhishu)
    LinearLayout linZhishu;
    @BindView(R.id.txt_bar)
    TextView txt_bar;
    @BindView(R.id.lin_my_left_list)
    LinearLayout linMyLeftList;
    @BindView(R.id.my_heand)
    ImageView myHeand;
    @BindView(R.id.txt_my_name)
    TextView txtMyName;
    @BindView(R.id.rel_my_grade)
    RelativeLayout relMyGrade;
    @BindView(R.id.txt_grade)
    TextView txtGrade;
    @BindView(R.id.txt_task_amount)
    TextView txtTaskAmount;
    @BindView(R.id.txt_task_integral)
    TextView txtTaskIntegral;
    @BindView(R.id.pilelayout)
    PileLayout pilelayout;
    @BindView(R.id.lin_detail)
    LinearLayout linDetail;
    @BindView(R.id.lin_fans)
    LinearLayout linFans;
    @BindView(R.id.txt_fans)
    TextView txtFans;
    @BindView(R.id.lin_yaoqing)
    LinearLayout linYaoqing;
    @BindView(R.id.home_viewpager)
    ViewPager homeViewpager;
    @BindView(R.id.collaplayout)
    CollapsingToolbarLayout collaplayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.txt_follow)
    TextView txtFollow;
    @BindView(R.id.txt_sensation_name)
    TextView txtSensationName;
    @BindView(R.id.avi)
    AVLoadingIndicatorView loading;

    @BindView(R.id.img_sensation_bg)
    ImageView imgSensationBg;
    /**
     * Not bound by ButterKnife: showOpenVipPop assigns it each time the popup is inflated, so it
     * stays null until the popup first opens, which is why the error and pay-URL callbacks check
     * it for null.
     */
    AVLoadingIndicatorView pay_loding;
    @BindView(R.id.img_sensation_heand)
    RoundImageView imgSensationHeand;
    /**
     * Also assigned in showOpenVipPop; the popup's click handler disables it while a purchase
     * runs, and only closePopupWindow enables it again.
     */
    Button pop_btn_open_vip;
    @BindView(R.id.img_g)
    ImageView imgG;
    @BindView(R.id.txt_label)
    TextView txtLabel;
    @BindView(R.id.txt_holder)
    TextView txtHolder;
    @BindView(R.id.txt_yingxiang)
    TextView txtYingxiang;
    @BindView(R.id.img_qianjin)
    ImageView imgQianjin;

    ClaimInvokerChain claimChainModel;

    MainPresenter mainPresenter;
    ClaimPersenter claimPersenter;
    MyInfoPersenter myInfoPersenter;
    MyRolePersenter myRolePersenter;
    OpenVipPersenter openVipPersenter;
    MyVipPersenter myVipPersenter;
    MyFollowPresenter myFollowPresenter;

    /**
     * Records which action started the pending claim request: "1" is the follow toggle from
     * txt_follow and "3" is the VIP purchase from the popup. onclaimSuccess maps "1", "2" and "3"
     * to a follow-up call, and any other value makes the claim result go unused.
     */
    String whoClick = "";
    /**
     * Holds the single parsed FocusDetail of the current index; it is null until a cached copy or
     * a server reply is parsed, so the click and share handlers test it before use.
     */
    FocusDetail focusDetailList;
    MainContract.CMainView mainView;
    /**
     * MMKV store named "focusDetail", keyed by focus index id, whose values are the raw JSON
     * detail strings written by onFocusIndexSuccess and read back for an instant first draw.
     */
    MMKV mmkv;
    MyInfo myInfos;
    /**
     * Replaced wholesale by onMyAccount; updateGradeView scans it for the account whose currency
     * matches the index token, and the lin_fans click passes it on to MyGradeActivity.
     */
    List<MyAccount> myAccountList = new ArrayList<>();
    /**
     * Read from getFocusIndexId in initData and replaced by "return" events; while it is null,
     * initData skips all index-specific requests and only the user-wide ones are sent.
     */
    String focusIndexId = null;
    String adapfocusIndexId = null;
    /**
     * Holds the raw "true"/"false" string from onIsFavorive; onclaimSuccess removes the favorite
     * on "true", adds it on "false", and does nothing for any other value, including the initial
     * empty string.
     */
    String isFollow = "";
    List<String> tabTitle = new ArrayList<>();
    List<RoleList> roleLists = new ArrayList<>();
    String roleList = "";

    // ================ 购买 vip 逻辑 ==================
    String vipPrice, vipStatus;
    /**
     * "1" when the popup is opened from the benefits list, which shows the benefits tip naming the
     * index; the header button sets it to "" so the tip is hidden.
     */
    String popOpenVipForWhat;

    DrawerLayout drawerLayout;

    /**
     * Written by the app-bar listener and read by updateStatusBarColor; the intermediate (neither
     * expanded nor collapsed) state is counted as expanded.
     */
    boolean isAppBarExpanded = true; // 顶部是展开状态

    /**
     * Carries the delayed favorites request posted by the left-list click; onDestroy clears its
     * queue so a pending run does not fire after the fragment is gone.
     */
    Handler handler = new Handler();

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_main_home_og;
    }

    @Override
    protected void initData() {
        // 防止多次注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
        mmkv = MMKV.mmkvWithID("focusDetail");
        //获取传递过来的值
        focusIndexId = getFocusIndexId();

        // The shared view model may be absent, so every write to it is null-guarded; publishing
        // the id lets other observers of that model follow the current index.
        if (shareViewModel() != null) {
            shareViewModel().getFocusIndexId().setValue(focusIndexId);
        }

        // Also persists the id in the shared preferences from getSPShare under "focusIndexId" so
        // code outside this fragment can read it.
        getSPShare().edit().putString("focusIndexId", focusIndexId).apply();
        LoggerUtil.info("focusIndexId: " + focusIndexId);
        // Logs only whether a secret key is present, not the key itself.
        LoggerUtil.info("auth: " + !TextUtils.isEmpty(getSecretKey()));
        LoggerUtil.info("pkg-name: " + mContext.getPackageName());

        // Must run after focusIndexId is read, because the task and benefits fragments receive the
        // id through their constructors and keep that value.
        initToolBar();
        // Each presenter is built with this fragment as its view, so its replies arrive in the
        // matching callback below; onDestroy detaches every one of them.
        mainPresenter = new MainPresenter(this);
        claimPersenter = new ClaimPersenter(this);
        myInfoPersenter = new MyInfoPersenter(this);
        myRolePersenter = new MyRolePersenter(this);
        openVipPersenter = new OpenVipPersenter(this);
        myVipPersenter = new MyVipPersenter(this);
        myFollowPresenter = new MyFollowPresenter(this);

        claimChainModel = new ClaimInvokerChain();

        refreshLayout.setEnableLoadMore(false);

        //请求
        if (focusIndexId != null) {
            String decodeString = mmkv.decodeString(focusIndexId, "");
            if (!decodeString.equals("")) {
                focusDetailList = JSON.parseObject(decodeString, FocusDetail.class);
                //有缓存
                if (focusDetailList != null) {
                    setFocusDetail();
                }
                //请求数据，缓存
                networkHttp(focusIndexId, "IIndexApi.getFocusIndexDetail", "");
            } else {
                //请求数据，无缓存
                networkHttp(focusIndexId, "IIndexApi.getFocusIndexDetail", "");
            }

            networkHttp(focusIndexId, "IIndexApi2.getIndexVip", "");
            networkHttp(focusIndexId, "IIndexApi.isMyFavorite", "");
            networkHttp(focusIndexId, "IIndexApi2.indexContribution", "");
        }
        // User-wide requests are sent whether or not an index id exists, so the profile, role list
        // and balances load even when focusIndexId is null.
        networkHttp("", "IUserApi.getMyInfo", "");
        networkHttp("", "IUserApi.memberRoleList", "");
        networkHttp("", "IAccountApi.getMyAccounts", "");


        // Pull-to-refresh refetches the index data and the balances and posts a "focusIndexId"
        // event so other subscribers can reload too; profile and roles are not refetched. The
        // spinner stops in onContributionSuccess or in either error callback.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            networkHttp(focusIndexId, "IIndexApi.getFocusIndexDetail", "");
            networkHttp(focusIndexId, "IIndexApi2.getIndexVip", "");
            networkHttp(focusIndexId, "IIndexApi.isMyFavorite", "");
            networkHttp(focusIndexId, "IIndexApi2.indexContribution", "");
            EventBus.getDefault().post(new MessageEvent("focusIndexId", focusIndexId));

            networkHttp("", "IAccountApi.getMyAccounts", "");
        });

        // Expanded gives a transparent, full-screen-layout status bar and hides txt_bar; collapsed
        // gives a white status bar with dark icons and shows txt_bar; the in-between state only
        // marks the flag as expanded and leaves the window untouched.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    TabMainHomeOgFragment.this.isAppBarExpanded = true;
                    txt_bar.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
                    }
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    TabMainHomeOgFragment.this.isAppBarExpanded = false;
                    txt_bar.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= 23) {
                        Window window = getActivity().getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(ContextCompat.getColor(getBaseContext(), R.color.white));
                        setDarkStatusIcon(true);

                    }
                } else {
                    TabMainHomeOgFragment.this.isAppBarExpanded = true;
                }
            }
        });

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Cleared first so a host that does not implement CMainView leaves mainView null;
        // drawerLayout is then never set, and the left-list click only sends its delayed request.
        mainView = null;
        if (context instanceof MainContract.CMainView) {
            mainView = (MainContract.CMainView) context;

            drawerLayout = mainView.getDrawerLayout();
        }

        // Publishes whatever focusIndexId holds at attach time; initData publishes it again once
        // the id is read.
        if (shareViewModel() != null) shareViewModel().getFocusIndexId().setValue(focusIndexId);

    }

    @Override
    public void onResume() {
        super.onResume();

        // 回到此界面时需要重新设置下状态栏
        try {
            // Restores the status bar only when peekOnResumeAgainOneshot() returns true; any
            // exception is swallowed so the resume itself cannot fail here.
            if (peekOnResumeAgainOneshot()) {
                updateStatusBarColor();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Replays the app-bar listener's window settings from the saved isAppBarExpanded flag, because
     * another screen may have changed the status bar while this one was hidden; requireActivity
     * throws when detached, and that is caught.
     */
    private void updateStatusBarColor() {
        try {
            if (isAppBarExpanded) {
                txt_bar.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
            } else {
                txt_bar.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= 23) {
                    Window window = requireActivity().getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(ContextCompat.getColor(getBaseContext(), R.color.white));
                    setDarkStatusIcon(true);

                }
            }
        } catch (Exception e) {

        }
    }

    private void initToolBar() {
        // Title order must match the fragment order below: index 0 is the task list and index 1
        // the benefits list, and the navigator takes its tab count from this list.
        tabTitle.add("任务");
        tabTitle.add("权益");

        CommonNavigator commonNavigator = new CommonNavigator(this.getContext());

        List<Fragment> mFragmentList = new ArrayList<>();

        mFragmentList.add(new TaskListFragment(focusIndexId));
        mFragmentList.add(new BenefitsListFragment(focusIndexId));
        ViewPageAdapter adapter = new ViewPageAdapter(getChildFragmentManager(), homeViewpager, mFragmentList);
        homeViewpager.setAdapter(adapter);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null title list by reporting zero tabs.
                return tabTitle == null ? 0 : tabTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitle.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                // Tapping a title jumps the pager to that page, and the pager's callbacks then
                // move the indicator.
                simplePagerTitleView.setOnClickListener(v -> homeViewpager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 10dp width set next instead of
                // stretching it to the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#333333"));
                return indicator;
            }
        });
        homeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                magicIndicator.onPageSelected(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
            }
        });

        homeViewpager.setCurrentItem(0);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, homeViewpager);
    }

    /**
     * Wraps one call as {"method","params","id","jsonrpc":"2.0"}. The params depend on the method,
     * and url carries the claim result for buyVip, addMyFavorite and removeMyFavorite. Example:
     * indexContribution for id "42" gives params ["42","1","10000"]. getMyInfo, memberRoleList,
     * getMyAccounts and claim get no "params" key at all.
     */
    private void networkHttp(String focusIndexId, String method, String url) {
        // 和 api 交互
        int GetId = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonObject = new JSONObject();

        List<Object> list = new ArrayList<>();
        jsonObject.put("method", method);

        // 拼接参数部分
        switch (method) {
            case "IIndexApi.getFocusIndexDetail":
            case "IIndexApi.isMyFavorite":
                list.add(focusIndexId);
                jsonObject.put("params", list);
                break;
            case "IIndexApi2.getIndexVip":
                list.add(focusIndexId);
                jsonObject.put("params", list);
                break;
            case "IIndexApi2.indexContribution":
                list.add(focusIndexId);
                list.add("1");
                list.add("10000");
                jsonObject.put("params", list);
                break;
            case "ITaskApi.getTaskList":
                Map<String, String> map = new HashMap<>();
                map.put("type", "1");
                map.put("focusIndexId", focusIndexId);
                map.put("pageNo", "1");
                map.put("pageNum", "10000");
                list.add(map);
                jsonObject.put("params", list);
                break;
            // These three send the index id plus the claim result, so they are only sent from
            // onclaimSuccess, after a claim has succeeded.
            case "IIndexApi2.buyVip":
            case "IIndexApi.addMyFavorite":
            case "IIndexApi.removeMyFavorite":
                list.add(focusIndexId);
                list.add(url);
                jsonObject.put("params", list);
                break;
            case "IIndexApi.getMyFavorite":
                // 我的关注
                list.add("1");
                list.add("10");
                jsonObject.put("params", list);
                break;
            case "IUserApi.memberRoleList":
            default:
                break;

        }
        jsonObject.put("id", GetId);
        jsonObject.put("jsonrpc", "2.0");
        String json = jsonObject.toJSONString();
        try {
            // Routes the encoded body to the presenter for that method, together with the secret
            // key, app version code, MAC address and activity; a method without a case here builds
            // a body but sends nothing.
            switch (method) {
                case "IIndexApi.getFocusIndexDetail":
                    mainPresenter.getfocusIndexDetail(ras.encode(json), GetId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IGeneralApi.claim":
                    claimPersenter.getclaim(ras.encode(json), GetId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IUserApi.getMyInfo":
                    myInfoPersenter.getMyInfo(ras.encode(json), GetId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IUserApi.memberRoleList":
                    myRolePersenter.getRoleList(ras.encode(json), GetId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IIndexApi2.getIndexVip":
                    mainPresenter.getVipMess(ras.encode(json), GetId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IIndexApi2.buyVip":
                    openVipPersenter.buyVip(ras.encode(json), GetId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IIndexApi2.indexContribution":
                    mainPresenter.getContribution(ras.encode(json), GetId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IIndexApi.isMyFavorite":
                    mainPresenter.myIsFavorive(ras.encode(json), GetId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IIndexApi.addMyFavorite":
                    mainPresenter.singleFocus(ras.encode(json), GetId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IIndexApi.getMyFavorite":
                    myFollowPresenter.getMyFavorite(ras.encode(json), GetId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IIndexApi.removeMyFavorite":
                    mainPresenter.removeMyFavorite(ras.encode(json), GetId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IAccountApi.getMyAccounts":
                    mainPresenter.myAccount(ras.encode(json), GetId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @OnClick({2131231403, 2131231391, 2131231966, 2131231971, 2131231973, 2131231372, 2131230838, 2131231364,
            2131231118, 2131231447, 2131231448, 2131231119, 2131232059, 2131231619})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_follow:
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                // Set before the claim request so that onclaimSuccess turns the claim into an add
                // or remove of the favorite for the current index.
                whoClick = "1";
                networkHttp("", "IGeneralApi.claim", "");
                break;
            case R.id.lin_my_left_list:
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                // 打开左侧面板
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
                // Requests the followed list 500 ms after the drawer opens so the drawer's list is
                // refreshed; the finishing check stops the request once the activity is closing,
                // and onDestroy also removes the pending run.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (isActivityFinishing()) {
                                return;
                            }
                            networkHttp("", "IIndexApi.getMyFavorite", "");
                        } catch (Exception e) {
                        }
                    }
                }, 500);
                break;


            case R.id.img_sensation_heand:
            case R.id.lin_label:
            case R.id.txt_sensation_name:
                // 跳转名人详情
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                // Needs the detail loaded; Intent.putExtra only accepts the object because
                // FocusDetail is Serializable or Parcelable.
                if (focusDetailList != null) {
                    Intent intent = new Intent(requireActivity(), CelebrityDetailsActivity.class);
                    intent.putExtra("FocusDetail", focusDetailList);
                    startActivity(intent);
                }
                break;

            case R.id.lin_fans:
                // 跳转我的等级
               if (ClickHelper.isFastDoubleClick()) {
                   return;
               }
               // Only opens once the detail is loaded, because holder, name and token are read
               // from it; myInfos can still be null at this point and is passed as is.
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
            case R.id.lin_yaoqing:
                // setShare reads focusDetailList directly, so the invite share waits until detail
                // exists.
                if (focusDetailList != null) {
                    setShare("1");
                }
                break;
            case R.id.lin_zhishu:
                showZhishuPop();
                break;
            case R.id.btn_open_vip:
                // Cleared so the popup opened from the header button hides the benefits tip.
                popOpenVipForWhat = "";
                showOpenVipPop();
                break;
            case R.id.img_sensation_bg:
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                // Changing the background is allowed only when the shown index equals
                // GEEGOConstants.MyfocusIndexId; the background URL is sent at 700x700, or the
                // portrait at 200x200 when no background is set.
                if (focusDetailList != null && GEEGOConstants.MyfocusIndexId != null && GEEGOConstants.MyfocusIndexId.equals(focusIndexId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("backgroundUrl", focusDetailList.getBackgroundUrl() != null ?
                            BitMapUtils.getImageUrlBitmap(String.valueOf(focusDetailList.getBackgroundUrl()), "700", "700") :
                            BitMapUtils.getImageUrlBitmap(focusDetailList.getPortrait(), "200", "200"));
                    startActivity(ReplaceBgActivity.class, bundle);
                }
                break;
        }

    }

    /**
     * Only one popup reference is kept; closePopupWindow dismisses it and drops the reference.
     */
    private PopupWindow pop;

    @SuppressLint("SetTextI18n")
    private void showOpenVipPop() {
        // 设置popupwindow的布局文件
        View view = View.inflate(getContext(), R.layout.pop_open_vip, null);
        //控件id以及赋值
        LinearLayout lin_finish = view.findViewById(R.id.lin_finish);
        ImageView img_vip_portrait = view.findViewById(R.id.img_vip_portrait);
        TextView txt_vip_name = view.findViewById(R.id.txt_vip_name);
        TextView txt_vip_price = view.findViewById(R.id.txt_vip_price);
        pay_loding = view.findViewById(R.id.pay_loding);
        pop_btn_open_vip = view.findViewById(R.id.pop_btn_open_vip);

        if ("0".equals(vipStatus)) {
            pop_btn_open_vip.setText("立即续费");
        }

        if (!TextUtils.isEmpty(vipPrice)) {

            // Prices starting with "0", such as "0.5", go through MathUtils.getSubStringTwo and
            // all others through getSubString; an empty or null price shows only the currency
            // sign.
            if (!vipPrice.startsWith("0")) {
                txt_vip_price.setText("¥" + MathUtils.getSubString(vipPrice));
            } else {
                txt_vip_price.setText("¥" + MathUtils.getSubStringTwo(vipPrice));
            }
        } else {
            txt_vip_price.setText("¥");
        }

        if (focusDetailList != null) {
            String url = BitMapUtils.getImageUrlBitmap(focusDetailList.getPortrait(), "140", "140");
            Glide.with(this)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(img_vip_portrait);
            txt_vip_name.setText(focusDetailList.getDisplayName());
        }

        RelativeLayout layout_benefits_tip = view.findViewById(R.id.layout_benefits_tip);
        TextView txt_benefits_tip_desc = view.findViewById(R.id.txt_benefits_tip_desc);

        // The tip text fills the %{1} placeholder of the string resource with the display name,
        // and falls back to empty when the detail or the name is missing.
        if ("1".equals(popOpenVipForWhat)) {
            layout_benefits_tip.setVisibility(View.VISIBLE);
            if (focusDetailList != null && focusDetailList.getDisplayName() != null) {
                txt_benefits_tip_desc.setText(getValueString(R.string.benefits_vip_tip_desc).replace("%{1}", focusDetailList.getDisplayName()));
            } else {
                txt_benefits_tip_desc.setText("");
            }
        } else {
            layout_benefits_tip.setVisibility(View.GONE);
        }

        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));// 需要这行代码才能使得popupwindow外部点击消失
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // 弹出时背景变暗，关闭时恢复
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup is up; the dismiss
        // listener puts alpha back to 1.0 however the popup closes.
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);
        pop.setOnDismissListener(() -> {
            WindowManager.LayoutParams params1 = getActivity().getWindow().getAttributes();
            params1.alpha = 1.0f;
            getActivity().getWindow().setAttributes(params1);
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        // 在屏幕底部显示
        pop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener click = v -> {
            switch (v.getId()) {

                case R.id.lin_finish: {
                    closePopupWindow();
                    break;
                }

                case R.id.pop_btn_open_vip:
                    // Starts the purchase chain: claim, then onclaimSuccess sends buyVip,
                    // onBuyVipSuccess requests the pay URL, and onVipPayUrlSuccess starts the
                    // payment. The button stays disabled until closePopupWindow runs.
                    pop_btn_open_vip.setEnabled(false);//点击后不可点击，等待回调后可以取消
                    pay_loding.setVisibility(View.VISIBLE);
                    whoClick = "3";
                    networkHttp("", "IGeneralApi.claim", "");
                    break;

            }
        };
        lin_finish.setOnClickListener(click);
        pop_btn_open_vip.setOnClickListener(click);

    }

    public void closePopupWindow() {
        // Only a popup that is still showing is dismissed, and only then is the button re-enabled.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;

            pop_btn_open_vip.setEnabled(true);
        }
    }

    Dialog selectDialog;

    private void showZhishuPop() {
        // Builds a new dialog on every tap instead of reusing selectDialog.
        selectDialog = new Dialog(getActivity(), R.style.quick_option_dialog);
        // Window features must be requested before content is set, so FEATURE_NO_TITLE comes ahead
        // of setContentView.
        selectDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View inflate = View.inflate(getActivity(), R.layout.dialog_zhishu_tips, null);
        TextView txt_cancel = inflate.findViewById(R.id.txt_cancel);
        txt_cancel.setOnClickListener(view -> selectDialog.dismiss());
        selectDialog.setContentView(inflate);
        // Outside taps do not close it; only the cancel text dismisses the dialog.
        selectDialog.setCanceledOnTouchOutside(false);
        setDialogSize(inflate);
        selectDialog.show();

    }

    /**
     * The share callbacks read it to choose between the poster image (0) and the link (1); the two
     * tab buttons switch it.
     */
    private int shareType = 0; // 0: 图片分享, 1:连接分享

    @SuppressLint("SetTextI18n")
    public void setShare(String clickType) {

        BottomSharesDiaLog bottomSharesDiaLog = new BottomSharesDiaLog(mContext, R.layout.bottom_shares_layout);
        final SharePeopleControlView sharePeopleLittleControlView = new SharePeopleControlView(getBaseContext());
//        本地图片-分享按钮
        TextView txt_share_pic = bottomSharesDiaLog.findViewById(R.id.txt_share_pic);
//        连接-分享按钮
        TextView txt_shere_lianjie = bottomSharesDiaLog.findViewById(R.id.txt_shere_lianjie);
//        连接-图标
        ImageView img_link_pic = bottomSharesDiaLog.findViewById(R.id.img_link_pic);
//        连接-文本
        TextView txt_link = bottomSharesDiaLog.findViewById(R.id.txt_link);
//        连接-复制
        Button btn_copy = bottomSharesDiaLog.findViewById(R.id.btn_copy);

        bottomSharesDiaLog.show();

        // Reset on every open so the picture tab, the dialog's initial choice, matches the share
        // type.
        shareType = 0;
        if (clickType.equals("1")) {
            bottomSharesDiaLog.visibility();
            // Draws a 220x220 QR code of the index share URL with the app icon in its centre, and
            // places it on the poster view that is later captured as a bitmap.
            Bitmap qr_logo = CodeUtils.createImage(buildShareFocusIndexUrl(focusIndexId), 220, 220, BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));
            sharePeopleLittleControlView.setContent(focusDetailList, qr_logo);
            bottomSharesDiaLog.setShareImageView(sharePeopleLittleControlView.getMainView());
            String url = BitMapUtils.getImageUrlBitmap(focusDetailList.getPortrait(), "120", "120");
            Glide.with(this)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(img_link_pic);
            txt_link.setText(buildShareFocusIndexUrl(focusIndexId));


        } else {
            bottomSharesDiaLog.gone();
        }

        // 复制
        btn_copy.setOnClickListener(v -> {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", txt_link.getText().toString());
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            showToast("复制成功");
        });
        // 点击本地图片
        txt_share_pic.setOnClickListener(v -> {
            shareType = 0;
            bottomSharesDiaLog.goneLink();
            txt_share_pic.setBackgroundResource(R.drawable.shape_bg_gradient_corner2_blue2pink);
            txt_share_pic.setTextColor(getResources().getColor(R.color.white));
            txt_shere_lianjie.setBackgroundResource(R.drawable.card_model_corner_4);
            txt_shere_lianjie.setTextColor(getResources().getColor(R.color.text_primary));
        });
        // 点击连接
        txt_shere_lianjie.setOnClickListener(v -> {
            shareType = 1;
            bottomSharesDiaLog.gonePic();
            txt_share_pic.setBackgroundResource(R.drawable.card_model_corner_4);
            txt_share_pic.setTextColor(getResources().getColor(R.color.text_primary));
            txt_shere_lianjie.setBackgroundResource(R.drawable.shape_bg_gradient_corner2_blue2pink);
            txt_shere_lianjie.setTextColor(getResources().getColor(R.color.white));
        });
        //分享渠道回调
        bottomSharesDiaLog.setShareListener(new BottomSharesDiaLog.bottomMenusBtnInterFace() {
            @Override
            public void friends() {//分享给好友
                // For the poster, the captured poster bitmap is shared and the preview removed.
                // For the link, the header portrait bitmap becomes the thumbnail and the title's
                // %{1} is replaced by the display name, or by "" when it is missing. The "1"
                // argument marks the friend target, and friednsC passes "2" for the timeline.
                if (clickType.equals("1")) { //关注页面
                    if (shareType == 0) {
                        shareWXFirens(ScreenShotUtils.getCacheBitmapFromView(sharePeopleLittleControlView.getShareRl()), "1");
                        bottomSharesDiaLog.removeImageView();
                    } else {
                        Bitmap bp = ((BitmapDrawable) imgSensationHeand.getDrawable()).getBitmap();

                        shareKJWXFirens(buildShareFocusIndexUrl(focusIndexId),
                                getValueString(R.string.kongjian_share_title).replace("%{1}", focusDetailList.getDisplayName() != null ? focusDetailList.getDisplayName() : ""),
                                getValueString(R.string.kongjian_share_detail),
                                "1", bp, clickType);

                    }
                } else if (clickType.equals("2")) {//非关注页面
//                    只保留一种分享方式-链接
                    shareKJWXFirens("https://m.app.example/data/spa/app-dowload.html", getValueString(R.string.all_share_title), getValueString(R.string.all_share_detail), "1", null, clickType);

                }


            }

            @Override
            public void friednsC() {//分享给朋友圈
                if (clickType.equals("1")) {
                    if (shareType == 0) {
                        shareWXFirens(ScreenShotUtils.getCacheBitmapFromView(sharePeopleLittleControlView.getShareRl()), "2");
                        bottomSharesDiaLog.removeImageView();
                    } else {
                        Bitmap bp = ((BitmapDrawable) imgSensationHeand.getDrawable()).getBitmap();

                        shareKJWXFirens(buildShareFocusIndexUrl(focusIndexId),
                                getValueString(R.string.kongjian_share_title).replace("%{1}", focusDetailList.getDisplayName() != null ? focusDetailList.getDisplayName() : ""),
                                getValueString(R.string.kongjian_share_detail),
                                "2", bp, clickType);

                    }
                } else if (clickType.equals("2")) {//非关注页面
                    shareKJWXFirens("https://m.app.example/data/spa/app-dowload.html", getValueString(R.string.all_share_title), getValueString(R.string.all_share_detail), "2", null, clickType);
                }

            }

            @Override
            public void weibo() {//分享给微博
                // Image mode sends the captured poster through shareWeiBoImage; link mode sends a
                // text built from the share title plus the index URL, and clickType "2" sends the
                // general title with the download link.
                if (clickType.equals("1")) {
                    if (shareType == 0) {
                        shareWeiBoImage(ScreenShotUtils.getCacheBitmapFromView(sharePeopleLittleControlView.getShareRl()));
                        bottomSharesDiaLog.removeImageView();
                    } else {
                        //分享配文，图片的文本
                        String describe = getValueString(R.string.kongjian_share_title).replace("%{1}", focusDetailList.getDisplayName() != null ? focusDetailList.getDisplayName() : "");

                        //调用微博分享
                        shareWeiBo(describe, buildShareFocusIndexUrl(focusIndexId));
                    }
                } else if (clickType.equals("2")) {
                    //分享配文，图片的文本
                    String describe = getValueString(R.string.all_share_title);

                    //调用微博分享
                    shareWeiBo(describe, "https://m.app.example/data/spa/app-dowload.html");
                }

            }

            @Override
            public void save() {
                // Picks the cast that matches the host's base class; a host of neither type saves
                // nothing, though the preview animation still runs.
                if (getActivity() instanceof BaseActivity) {
                    ScreenShotUtils.saveViewBitMap((BaseActivity) getActivity(), sharePeopleLittleControlView.getShareRl(), sharePeopleLittleControlView);
                } else if (getActivity() instanceof BaseCompatActivity) {
                    ScreenShotUtils.saveViewBitMap((BaseCompatActivity) getActivity(), sharePeopleLittleControlView.getShareRl(), sharePeopleLittleControlView);
                }
                bottomSharesDiaLog.setAlphAnimal(sharePeopleLittleControlView.getMainView());
            }

            @Override
            public void cancel() {
                bottomSharesDiaLog.setAlphAnimal(sharePeopleLittleControlView.getMainView());
            }
        });

    }

    /**
     * Appends the user's invite code when one is known. Example: id "42" with invite code "AB12"
     * gives the share path ending "42?_invite_code=AB12"; with myInfos null or an empty code there
     * is no query.
     */
    private String buildShareFocusIndexUrl(String gsFocusIndexId) {
        String result = "https://m.app.example/s/" + gsFocusIndexId;
        if (myInfos != null && !TextUtils.isEmpty(myInfos.getInviteCode())) {
            result += "?_invite_code=" + myInfos.getInviteCode();
        }
        return result;
    }

    @Override
    public void showError(String error) {

        // Each view may be unbound or, for pay_loding, never inflated, so all three are
        // null-checked before the refresh stops and the spinners hide.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (this.loading != null) {
            this.loading.setVisibility(View.GONE);
        }
        if (pay_loding != null) {
            pay_loding.setVisibility(View.GONE);
        }

    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (pay_loding != null) {
            pay_loding.setVisibility(View.GONE);
        }

        // After resetting the indicators the same way as showError, the error body goes to the
        // base class for handling.
        onBaseErrorMessage(jsonObject, getActivity());
    }

    @Override
    public void onclaimSuccess(String result, int id) {
        // The claim result is handed on as the url argument of the follow-up call.
        String clime = JSONUtils.getResultString(result);

        int index = -1;
        switch (whoClick) {
            case "1":
                index = 0;
                break;
            case "2":
                index = 1;
                break;
            case "3":
                index = 2;
                break;
        }
        // Example: whoClick "1" with isFollow "true" sends removeMyFavorite(focusIndexId, claim
        // result); whoClick "3" sends buyVip for the current index; "2" removes adapfocusIndexId
        // instead of the shown index.
        switch (index) {
            case 0://关注&取消关注
                Log.i("whoClick", "我走的是1,取消&和关注");
                loading.setVisibility(View.VISIBLE);
                if (isFollow.equals("true")) {
                    networkHttp(focusIndexId, "IIndexApi.removeMyFavorite", clime);
                } else if (isFollow.equals("false")) {
                    networkHttp(focusIndexId, "IIndexApi.addMyFavorite", clime);

                }
                break;
            case 1://单个取消关注
                Log.i("whoClick", "我走的是2,单个取消");
                networkHttp(adapfocusIndexId, "IIndexApi.removeMyFavorite", clime);
                break;
            case 2: //开通vip
                Log.i("whoClick", "我走的是,调用支付");
                networkHttp(focusIndexId, "IIndexApi2.buyVip", clime);
                break;
        }
    }

    @Override
    public void onFocusIndexSuccess(String result, int id) {
        // Hidden first, so the spinner clears even when the reply is dropped as stale below.
        loading.setVisibility(View.GONE);
        String focusIndexDetaill = JSONUtils.getResultString(result);
        // A reply for a space left while it was in flight is dropped, so it is neither cached nor
        // shown under the new id.
        FocusDetail reply = JSON.parseObject(focusIndexDetaill, FocusDetail.class);
        if (reply != null && !TextUtils.equals(reply.getFocusIndexId(), focusIndexId)) {
            return;
        }
        // The raw result is cached under the current index id. The next open of this index then
        // draws it at once.
        mmkv.encode(focusIndexId, focusIndexDetaill);
        // A null parse result still replaces the old detail, leaving the views as they are.
        focusDetailList = reply;
        if (focusDetailList != null) {
            setFocusDetail();

            // Requests currency data for the index token; success and failure are both ignored
            // here.
            currenciesViewModel().loadCurrency(focusDetailList.getToken(), new CurrenciesViewModel.OnCurrenciesCallback() {
                @Override
                public void onFailure(Throwable t) {

                }

                @Override
                public void onSuccess() {

                }
            });
        }
    }

    /**
     * Dereferences focusDetailList without a check, so every caller must make sure it is non-null;
     * it publishes the detail to the view model before drawing.
     */
    public void setFocusDetail() {
        if (shareViewModel() != null) shareViewModel().getFocusDetail().setValue(focusDetailList);

        String url = BitMapUtils.getImageUrlBitmap(focusDetailList.getPortrait(), "200", "200");
        Glide.with(this)
                .load(url)
                .into(imgSensationHeand);
        //背景图
        if (focusDetailList.getBackgroundUrl() != null) {
            // The background is a blurred 700x700 image; without one, a blurred 200x200 copy of
            // the portrait fills the same view.
            String s = BitMapUtils.getImageUrlWithBlurBitmap(String.valueOf(focusDetailList.getBackgroundUrl()), "700", "700");
            Glide.with(this)
                    .load(s)
                    .into(imgSensationBg);
        } else {
            String st = BitMapUtils.getImageUrlWithBlurBitmap(focusDetailList.getPortrait(), "200", "200");
            Glide.with(this)
                    .load(st)
                    .into(imgSensationBg);
        }
//         判断名字
        if (focusDetailList.getDisplayName() != null) {
            txtSensationName.setText(focusDetailList.getDisplayName());
        } else txtSensationName.setText("");
//             判断标签
        if (focusDetailList.getKeywords() != null) {
            txtLabel.setText(focusDetailList.getKeywords());
        } else txtLabel.setText("");
//                     判断fans
        if (focusDetailList.getFavorite() != null) {
            // The favorite count is parsed as an int and passed through MathUtils.toNumber for
            // display.
            txtFans.setText(MathUtils.toNumber(Integer.parseInt(focusDetailList.getFavorite())));
        } else txtFans.setText("");
//                     判断持有人数
        if (focusDetailList.getHolder() != null) {
            // Example: holder "99999" shows as is, "123456" shows
            // CounterFormat.formatWithWan(123456) followed by "万", and an unparseable value keeps
            // the "0" set just before.
            txtHolder.setText("0");

            try {
                long l = Long.parseLong(focusDetailList.getHolder());
                if (l < 100000) {
                    txtHolder.setText(focusDetailList.getHolder());
                } else {
                    txtHolder.setText(CounterFormat.formatWithWan(l) + "万");
                }

            } catch (Exception e) {
            }
        } else txtHolder.setText("0");

        // Called here and from onMyAccount, so the balance line fills in whichever of the detail
        // and the account list arrives second.
        updateGradeView();

//            判断g
        if ("true".equals(focusDetailList.getAuthG())) {
            // The badge is only loaded when getAuthG is "true"; no branch here clears imgG.
            Glide.with(this).load(R.mipmap.icon_authg_badge).into(imgG);
        }

//                  判断指数
        if (focusDetailList.getSocialIndex() != null) {

            // Starts green with the up icon; a trend starting with "-" switches to red with the
            // descending icon, a null trend keeps the green text but shows the level icon, and a
            // null index shows empty text with the nil icon.
            txtZhishu.setText(focusDetailList.getSocialIndex());
            txtZhishu.setTextColor(getResources().getColor(R.color.bgreen_ff62));
            ivZhishu.setVisibility(View.VISIBLE);
            ivZhishu.setImageResource(R.mipmap.icon_zhishu);
            if (focusDetailList.getTrendPercent() != null) {
                if (focusDetailList.getTrendPercent().startsWith("-")) {
                    txtZhishu.setTextColor(getResources().getColor(R.color.red_ea5860));
                    //下降箭头
                    ivZhishu.setImageResource(R.mipmap.icon_zhishu_descend);
                }
            } else {
                ivZhishu.setImageResource(R.mipmap.icon_zhishu_level);
            }
        } else {
            //判断空
            txtZhishu.setText("");
            ivZhishu.setVisibility(View.VISIBLE);
            ivZhishu.setImageResource(R.mipmap.icon_zhishu_nil);
        }

    }

    /**
     * Finds the account whose currency equals the index token and shows its available amount.
     * Example: balance "12.5" and locked "2.5" give 10.0, formatted with floor and pattern "0.##"
     * as "10". A result of zero or less, or no matching account, shows "0".
     */
    private void updateGradeView() {
        try {
//            显示剩下的总额
            String taskAmount = "0";
            //显示积分代码
            String ranklv = null;

            if (focusDetailList != null && myAccountList != null && focusDetailList.getToken() != null) {
                ranklv = focusDetailList.getToken();//后台给的代码名字

                // 任务其实就是普通用户的现在的余额
                if (myAccountList != null) {
                    for (MyAccount mcc : myAccountList) {
                        if (ranklv.equals(mcc.getCurrency())) {
                            // Balance and locked values are parsed as doubles; a parse failure
                            // jumps to the outer catch and leaves the views unchanged.
                            Double d = Double.parseDouble(mcc.getBalance()) - Double.parseDouble(mcc.getLocked());//可用余额 = 余额 - 锁定
                            if (d > 0) { // 大于0才显示
                                taskAmount = MathUtils.ForamtTwoEnterWithFloor(d, "0.##");
                            }
                            break;
                        }

                    }
                }

            }

            // taskAmount is never empty here, so the label depends only on the index having a
            // token; without a token all three views are cleared.
            if (!TextUtils.isEmpty(taskAmount) && !TextUtils.isEmpty(ranklv)) {
                txtGrade.setText("我持有的积分:");
                txtTaskAmount.setText(taskAmount);
                txtTaskIntegral.setVisibility(View.VISIBLE);
                txtTaskIntegral.setText(ranklv.toUpperCase());
            } else {
                txtGrade.setText("");
                txtTaskAmount.setText("");
                txtTaskIntegral.setVisibility(View.GONE);
            }


        } catch (Exception e) {
        }
    }

    @Override
    public void onMyInfoSuccess(String result, int id) {
        String myinfo = JSONUtils.getResultString(result);
        if (myinfo != null) {
            // Stores the profile in AppCache and the shared view model so other screens can read
            // it without a request.
            myInfos = JSON.parseObject(myinfo, MyInfo.class);
            AppCache.obtain().putMyInfo(myInfos);

            // 个人信息填充到 ViewModel
            if (shareViewModel() != null)
                shareViewModel().getMyInfos().setValue(myInfos);
            //头像
            if (myInfos.getPortrait() != null) {
                String url = BitMapUtils.getImageUrlBitmap(myInfos.getPortrait(), "80", "80");
                Glide.with(this)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(myHeand);
                String url2 = BitMapUtils.getImageUrlBitmap(myInfos.getPortrait(), "130", "130");
            } else {
                Glide.with(this).load(R.mipmap.geego_logo)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(myHeand);
            }
            //name,显示昵称，或者打码后的手机号
            if (myInfos.getNickname() != null) {
                // Falls back to a masked phone number only when isPhoneNumber accepts it. Example:
                // "12345678901" becomes "123****8901", the first three and the last four digits
                // around four stars.
                txtMyName.setText(myInfos.getNickname());

            } else if (myInfos.getPhoneNumber() != null && isPhoneNumber(myInfos.getPhoneNumber())) {
                String myPhone = myInfos.getPhoneNumber().substring(0, 3) + "****" + myInfos.getPhoneNumber().substring(7);
                txtMyName.setText(myPhone);
            }

        }
    }

    @Override
    public void onMyFavoriteSuccess(String result, int id) {
        // A null or "[]" result posts null to the view model rather than an empty list.
        String myCarerFans = JSONUtils.getResultString(result);
        List<MyLikeList> myLikeLists = null;
        if (myCarerFans != null) {
            if (!myCarerFans.equals("[]")) {
                myLikeLists = JSONArray.parseArray(myCarerFans, MyLikeList.class);
            }
        }
        if (shareViewModel() != null) {
            shareViewModel().getAttentionList().setValue(myLikeLists);
        }

    }

    @Override
    public void onContributionSuccess(String result, int id) {
        // Stops the pull-to-refresh spinner; this callback, not the detail one, ends a refresh.
        refreshLayout.finishRefresh();
        ContriBution contriBution = JSON.parseObject(JSONUtils.getResultString(result), ContriBution.class);
        if (contriBution.getPageData() != null) {
            pilelayout.removeAllViews();
            LayoutInflater mInflater = LayoutInflater.from(getActivity());
            if (contriBution.getPageData().size() > 5) {
                for (int i = 0; i < 5; i++) {
                    CircleImageView headIcon = (CircleImageView) mInflater.inflate(R.layout.item_praise, pilelayout, false);

                    // A missing or empty portrait is replaced by a default avatar path whose
                    // number comes from MathUtils.strToRandInt over the member id with bounds 1
                    // and 10.
                    if (contriBution.getPageData().get(i).getPortrait() == null || contriBution.getPageData().get(i).getPortrait().equals("")) {
                        String url3 = BitMapUtils.getImageUrlBitmap("/av/000002/" + MathUtils.strToRandInt(contriBution.getPageData().get(i).getMemberId(), 1, 10) + ".jpg", "80", "80");
                        Glide.with(this)
                                .load(url3)
                                .into(headIcon);
                    } else {
                        String url3 = BitMapUtils.getImageUrlBitmap(contriBution.getPageData().get(i).getPortrait(), "80", "80");
                        Glide.with(this)
                                .load(url3)
                                .into(headIcon);
                    }
                    pilelayout.addView(headIcon);
                }
            }
        } else {
            pilelayout.removeAllViews();
        }
    }

    @Override
    public void onIsFavorive(String result, int id) {
        isFollow = null;
        String favorive = JSONUtils.getResultString(result);
        // Only the exact string "true" counts as followed; anything else shows the follow
        // background with no text.
        if (favorive.equals("true")) {
            txtFollow.setText("已关注");
            txtFollow.setBackground(null);
        } else {
            txtFollow.setText("");
            txtFollow.setBackground(getResources().getDrawable(R.mipmap.icon_bg_follow));
        }
        // The raw string is kept so that the next claim can choose between add and remove.
        isFollow = favorive;

    }

    @Override
    public void onFollowSuccess(String result, int id) {
        loading.setVisibility(View.GONE);
        String result2 = JSONUtils.getResultString(result);
        // A successful add re-queries the follow state so the button redraws from the server's
        // answer.
        if (result2.equals("true")) {
            networkHttp(focusIndexId, "IIndexApi.isMyFavorite", "");
        }
    }


    @Override
    public void onremoveMyFavorite(String result, int id) {
        loading.setVisibility(View.GONE);
        String removForit = JSONUtils.getResultString(result);
        // Only the header toggle ("1") refreshes the follow state; a "2" removal concerns
        // adapfocusIndexId, so the header is left alone.
        if (whoClick.equals("1") && removForit.equals("true")) {
//            刷新关注状态
            networkHttp(focusIndexId, "IIndexApi.isMyFavorite", "");

        }
    }

    @Override
    public void onCurrenciesSuccess(String result, int id) {

    }

    @Override
    public void onRatesSuccess(String result, int id) {

    }

    @Override
    public void onUpdateSuccess(String result, int id) {

    }

    @Override
    public void onMyAccount(String result, int id) {
        String accountJsonString = JSONUtils.getResultString(result);
        // Writes the raw account JSON to shared preferences under GEEGOConstants.MYACCOUNT before
        // parsing, then recomputes the balance line.
        SharedPreferences.Editor shared = getSP().edit();
        shared.putString(GEEGOConstants.MYACCOUNT, accountJsonString);
        shared.apply();
        myAccountList = JSONArray.parseArray(accountJsonString, MyAccount.class);
        updateGradeView();
    }


    /**
     * Example: "9.9" gives true, while "0", "" and a non-numeric "abc" (whose parse exception is
     * caught) all give false.
     */
    private boolean isVipPriceOpen(String price) {
        boolean res = false;
        try {
            if (!TextUtils.isEmpty(price)) {
                double pr = Double.parseDouble(price);
                res = pr > 0;
            }
        } catch (Exception e) {
        }
        return res;
    }

    @Override
    public void onVipMessSuccess(String result, int id) {
        // Reads "result" from the full response itself instead of using JSONUtils; a missing
        // result hides the VIP button.
        JSONObject jsonObject = JSONObject.parseObject(result);
        JSONObject realM = jsonObject.getJSONObject("result");
        if (realM == null) {
            btnOpenVip.setVisibility(View.GONE);
            return;
        }

        // Both values are reset first so a price that is gone, or a failed status lookup, cannot
        // leave the previous index's state behind.
        vipPrice = "";
        vipStatus = null;
        String price = realM.getString("price");

        if (!TextUtils.isEmpty(price) && isVipPriceOpen(price)) {
            vipPrice = price;

            // 请求 vip 状态
            int GetId = GEEGOConstants.GetApiIdNumber(getSP());
            JSONObject jsonObject1 = new JSONObject();
            List<Object> list = new ArrayList<>();
            jsonObject1.put("method", "IIndexApi2.getMyVipList");
            list.add(focusIndexId);
            list.add("1");
            list.add("10");
            jsonObject1.put("params", list);
            jsonObject1.put("id", GetId);
            jsonObject1.put("jsonrpc", "2.0");
            String json1 = jsonObject1.toJSONString();
            try {
                myVipPersenter.getMyVipList(ras.encode(json1), GetId, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            btnOpenVip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRoleListSuccess(String result, int id) {
        roleList = JSONUtils.getResultString(result);
        Log.i("roleList", roleList);
        // An empty "[]" result keeps the previously parsed roleLists instead of clearing it.
        if (!roleList.equals("[]")) {
            roleLists = JSONArray.parseArray(roleList, RoleList.class);

        }
        // 解析角色列表 ViewModel
        if (shareViewModel() != null) {
            shareViewModel().getRoleLists().setValue(roleLists);
        }
    }

    @Override
    public void onBuyVipSuccess(String result, int id) {
        String vipPay = JSONUtils.getResultString(result);
        if (vipPay != null) {
            int GetId = GEEGOConstants.GetApiIdNumber(getSP());
            JSONObject jsonObject1 = new JSONObject();
            List<Object> list = new ArrayList<>();
            // The buy result is sent as the first pay-URL parameter, followed by 2 and null.
            list.add(vipPay);

            list.add(2);
            list.add(null);
            jsonObject1.put("method", "IIndexApi2.getPayUrl");
            jsonObject1.put("params", list);
            jsonObject1.put("id", GetId);
            jsonObject1.put("jsonrpc", "2.0");
            String json1 = jsonObject1.toJSONString();
            Log.i("payUrl", json1);
            try {
                openVipPersenter.getVipPayUrl(ras.encode(json1), GetId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public void onVipPayUrlSuccess(String result, int id) {
        // Hides the popup spinner, then parses the result into WechatPayDetail and hands it to the
        // base class WechatPay to start payment.
        if (pay_loding != null) {
            pay_loding.setVisibility(View.GONE);
        }
        // 调起微信支付
        WechatPay(JSONArray.parseObject(JSONUtils.getResultString(result), WechatPayDetail.class));
    }

    @Override
    public void onMyVipListSuccess(String result, int id) {
        String vipListJson = JSONUtils.getResultString(result);
        if (vipListJson != null) {
            MyVipList myVipList = JSONArray.parseObject(vipListJson, MyVipList.class);
            String status = null;
            // The status comes from the first page entry only when the total is not "0" and the
            // page has items; otherwise it stays null and the button reads "开通VIP".
            if (myVipList != null && !"0".equals(myVipList.getTotal())
                    && myVipList.getPageData() != null && !myVipList.getPageData().isEmpty()) {
                status = myVipList.getPageData().get(0).getStatus();
            }
            vipStatus = status;
            btnOpenVip.setText("开通VIP");
            btnOpenVip.setVisibility(View.VISIBLE);

            // Status "0" switches the header button to the renew label, the same rule that
            // showOpenVipPop and onBenefitsEventRequireIsVip use.
            if ("0".equals(status)) {
                btnOpenVip.setText("续费VIP");
            }

        }
    }

    @Override
    protected void onWechatPaySucceed() {
        // Closing the popup re-enables its button; refetching getIndexVip then chains into the VIP
        // list request so the header label reflects the new status.
        closePopupWindow();

        // 刷新 vip 状态
        networkHttp(focusIndexId, "IIndexApi2.getIndexVip", "");
    }

    @Override
    public void onTaskEventShareToInvite(int flag) {
        // The flag is ignored; any invite request from the task list opens the index share once
        // the detail is loaded.
        if (focusDetailList != null) {
            setShare("1");
        }
    }

    @Override
    public void onBenefitsEventOpenVip() {
        // "1" makes the popup show the benefits tip naming the index.
        popOpenVipForWhat = "1";
        showOpenVipPop();
    }

    @Override
    public boolean onBenefitsEventRequireIsVip() {
        // Returns true only when the latest VIP list status is "0"; before that reply, or after a
        // price reset, it returns false.
        return "0".equals(vipStatus);
    }

    @Override
    public String onBenefitsEventRequireVipPrice() {
        // May be "" or null before the VIP price reply arrives.
        return vipPrice;
    }

    @Override
    public FocusDetail onBenefitsEventRequireFocusDetail() {
        return focusDetailList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Both this method and onModifyBg subscribe to MessageEvent, so each event reaches both
        // and each one filters by type; the "focusIndexId" events this fragment posts arrive here
        // too and are ignored.
        if (messageEvent.getType().equals("return")) {
            if (!TextUtils.isEmpty(messageEvent.getMessage())) {
                //传递过来新的focusIndexId重新获取焦点详情
                this.focusIndexId = messageEvent.getMessage();
                if (shareViewModel() != null)
                    shareViewModel().getFocusIndexId().setValue(focusIndexId);

                // refresh only when focusIndexId is changed
                if (focusDetailList == null || !focusIndexId.equals(focusDetailList.getFocusIndexId())) {
                    loading.setVisibility(View.VISIBLE);
                    String decodeString = mmkv.decodeString(focusIndexId, "");
                    if (!decodeString.equals("")) {
                        focusDetailList = JSON.parseObject(decodeString, FocusDetail.class);
                        //有缓存
                        if (focusDetailList != null) {
                            setFocusDetail();
                        }
                        //请求数据，缓存
                        networkHttp(focusIndexId, "IIndexApi.getFocusIndexDetail", "");
                    } else {
                        //请求数据，无缓存
                        networkHttp(focusIndexId, "IIndexApi.getFocusIndexDetail", "");
                    }

                    networkHttp(focusIndexId, "IIndexApi2.getIndexVip", "");
                    networkHttp(focusIndexId, "IIndexApi.isMyFavorite", "");
                    networkHttp(focusIndexId, "IIndexApi2.indexContribution", "");
                    EventBus.getDefault().post(new MessageEvent("focusIndexId", focusIndexId));
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyInfo(MyInfoEvent event) {
        // A profile change refetches only the user info, which updates the avatar, name and the
        // cached profile.
        networkHttp("", "IUserApi.getMyInfo", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyBg(MessageEvent messageEvent) {
        if (messageEvent.getType().equals("modifyBg")) {
            // A confirmed background change refetches the detail, and onFocusIndexSuccess redraws
            // the background and updates the cache.
            if (messageEvent.getMessage().equals("true")) {
                loading.setVisibility(View.VISIBLE);
                networkHttp(focusIndexId, "IIndexApi.getFocusIndexDetail", "");
            }
        }
    }

    @Override
    public void onDestroy() {
        // 取消事件注册
        EventBus.getDefault().unregister(this);
        mainView = null;
        // Each presenter that was created is detached, and the handler's queued runs are removed,
        // before the base class finishes destruction.
        if (mainPresenter != null) {
            mainPresenter.detachView();
        }
        if (claimPersenter != null) {
            claimPersenter.detachView();
        }
        if (myInfoPersenter != null) {
            myInfoPersenter.detachView();
        }
        if (myRolePersenter != null) {
            myRolePersenter.detachView();
        }
        if (openVipPersenter != null) {
            openVipPersenter.detachView();
        }
        if (myVipPersenter != null) {
            myVipPersenter.detachView();
        }
        if (myFollowPresenter != null) {
            myFollowPresenter.detachView();
        }
        if (claimChainModel != null) {
            claimChainModel.clear();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
