/*
 * Drives a home screen for one focus index. It shows the index's detail, the user's balance in the
 * index token, VIP purchase, sharing and two child list pages. focusIndexId keys every index
 * request and also the MMKV cache. A cached detail is drawn first, then replaced by the network
 * copy. networkHttp wraps each call as a JSON-RPC 2.0 envelope, encodes it through ras and hands
 * it to one of several presenters. The replies arrive in the view callbacks. They fill shared
 * fields such as focusDetailList, myAccountList, vipPrice and vipStatus and push values into the
 * shared view model. Buying VIP runs as a chain: claim, then buyVip with the claim token, then
 * getPayUrl, then payment, then a reload of the VIP info.
 */
package com.cylavo.geego.mvp.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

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
import com.cylavo.geego.customview.ScaleTransitionPagerTitleView;
import com.cylavo.geego.customview.SharePeopleControlView;
import com.cylavo.geego.dialog.BottomSharesDiaLog;
import com.cylavo.geego.listener.AppBarStateChangeListener;
import com.cylavo.geego.mvp.activity.CreateBenefitsActivity;
import com.cylavo.geego.mvp.activity.CreateTaskActivity;
import com.cylavo.geego.mvp.adapter.HomeBannersPagerAdapter;
import com.cylavo.geego.mvp.adapter.ViewPageAdapter;
import com.cylavo.geego.mvp.contract.MainContract;
import com.cylavo.geego.mvp.data.MainShareData;
import com.cylavo.geego.mvp.model.ClaimInvokerChain;
import com.cylavo.geego.mvp.model.StatEventAgent;
import com.cylavo.geego.mvp.model.UserModel;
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

public class TabMGhomeFragment extends BaseShareFragment<MainShareData> implements MainView, ClaimView, MyInfoView,
        MyRoleView, OpenVipView, MyVipView, MyFllowView, BannersView,
        TaskListFragment.OnTaskFragmentEventListener, BenefitsListFragment.OnBenefitsFragmentEventListener {

    // 业务视图

    @BindView(R.id.layout_banners_wrapper)
    ConstraintLayout layoutBannersWrapper;

    /**
     * Infinite banner pager; it stays empty until onBannersSuccess wraps a fresh
     * HomeBannersPagerAdapter in an InfinitePagerAdapter.
     */
    @BindView(R.id.view_pager_banners)
    InfiniteViewPager viewPagerBanners;

    /**
     * Bound to viewPagerBanners only after banners arrive, and reset to page 0 at that point.
     */
    @BindView(R.id.view_pager_indicator)
    InfiniteCircleStretchPageIndicator viewPagerIndicator;

    @BindView(R.id.collaplayout)
    CollapsingToolbarLayout collaplayout;

    /**
     * Status bar spacer. It turns transparent when the app bar is fully expanded and white when
     * collapsed, and onResume forces it back to white.
     */
    @BindView(R.id.txt_bar)
    StatusBarHeightView txt_bar;

    @BindView(R.id.lin_yaoqing)
    LinearLayout linYaoqing;

    /**
     * Hidden whenever the VIP price is missing or not positive. Shown with an open or renew label
     * by onMyVipListSuccess, unless the index belongs to the current user.
     */
    @BindView(R.id.btn_open_vip)
    TextView btnOpenVip;

    // View

    @BindView(R.id.my_heand)
    ImageView myHeand;

    @BindView(R.id.my_heand_wrapper)
    FrameLayout myHeandWrapper;

    /**
     * Portrait of the focus index. Link shares reuse its current bitmap as the thumbnail.
     */
    @BindView(R.id.img_sensation_heand)
    NetworkCircleImageView imgSensationHeand;

    /**
     * Shown only when the detail's getAuthG equals the string "true".
     */
    @BindView(R.id.img_g)
    ImageView imgG;

    @BindView(R.id.txt_sensation_name)
    TextView txtSensationName;

    @BindView(R.id.txt_my_name)
    TextView txtMyName;

    /**
     * Holder count. Values of 100000 and above are shortened with formatWithWan plus a 万 suffix.
     */
    @BindView(R.id.txt_holder)
    TextView txtHolder;

    /**
     * Spendable balance (balance minus locked) written by updateGradeView; it is empty when no
     * token or authorization is present.
     */
    @BindView(R.id.txt_task_amount)
    TextView txtTaskAmount;

    /**
     * Upper-cased token code next to txtTaskAmount; it is hidden together with the blank amount.
     */
    @BindView(R.id.txt_task_integral)
    TextView txtTaskIntegral;

    /**
     * Unread update badge driven by ShareDataCallback from the shared view model's count.
     */
    @BindView(R.id.txt_focus_update_count)
    TextView txtFocusUpdateCount;

    /**
     * Pull-to-refresh only, since load-more is disabled in initData. finishRefresh runs in
     * onFocusIndexSuccess or in either error callback.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    /**
     * Opens the host drawer through mainView, when the host implements it.
     */
    @BindView(R.id.lin_my_left_list)
    LinearLayout linMyLeftList;

    /**
     * Spinner shown while the index detail loads. Detail, follow and error callbacks hide it
     * again.
     */
    @BindView(R.id.avi)
    AVLoadingIndicatorView loading;

    /**
     * Two child pages in fixed order: benefits at index 0, tasks at index 1.
     */
    @BindView(R.id.home_viewpager)
    ViewPager homeViewpager;

    /**
     * Floating add button, made visible in initData only when the user holds any role. It rotates
     * 45 degrees while its menu is open.
     */
    @BindView(R.id.iv_float_action_add)
    ImageView ivFloatActionAdd;

    /**
     * Menu with the create-task and create-benefit actions. Both the add button and each action
     * close it.
     */
    @BindView(R.id.layout_float_action_add_pop)
    RelativeLayout layoutFloatActionAddPop;

    /**
     * Receives a fraction from 0.0 to 1.0 through applyOffsetTop as the app bar nears collapse.
     */
    @BindView(R.id.layout_fragment_wrapper)
    CollapsingFitsLayout layoutFragmentWrapper;

    /**
     * Tab strip for homeViewpager, configured in initViewPager.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    // 业务

    private PopupWindow pop;
    /**
     * Pay button inside the current VIP popup. It is disabled while the purchase chain runs and
     * re-enabled only by closePopupWindow.
     */
    Button pop_btn_open_vip;
    /**
     * Spinner inside the VIP popup. It is null until the first popup is built, so error callbacks
     * check it first.
     */
    AVLoadingIndicatorView pay_loding;
    // P

    MMKV mmkv;
    /**
     * Each presenter below is created in initData with this fragment as its view. onDestroy
     * detaches them.
     */
    MainPresenter mainPresenter;
    ClaimPersenter claimPersenter;
    MyInfoPersenter myInfoPersenter;
    MyRolePersenter myRolePersenter;
    OpenVipPersenter openVipPersenter;
    /**
     * Created in initData and cleared in onDestroy; nothing else here touches it.
     */
    ClaimInvokerChain claimChainModel;
    MyVipPersenter myVipPersenter;
    MyFollowPresenter myFollowPresenter;
    BannersPresenter bannersPresenter;

    // M
    FocusDetail focusDetailList;
    /**
     * Latest user info; buildShareFocusIndexUrl reads its invite code.
     */
    MyInfo myInfos;
    /**
     * Accounts from getMyAccounts. updateGradeView picks the first whose currency equals the index
     * token.
     */
    List<MyAccount> myAccountList = new ArrayList<>();
    /**
     * Reset to "" on every VIP info reply. It keeps the server price only when that price parses
     * to a positive number.
     */
    String vipPrice;
    /**
     * Status of the first VIP list entry, or null. "0" is treated as already a member: renew
     * labels, and onBenefitsEventRequireIsVip returns true.
     */
    String vipStatus;

    /**
     * Host activity as a drawer controller. It is null when the host does not implement
     * CMainView2.
     */
    MainContract.CMainView2 mainView;

    /**
     * Tab titles. Their order must match the fragment order built in initViewPager.
     */
    final List<String> tabTitle = new ArrayList<>();

    /**
     * Read once in initData. It is the MMKV cache key and the first parameter of every
     * index-specific request.
     */
    String focusIndexId = null;
    String adapfocusIndexId = null;

    /**
     * "1" when the popup is opened from the benefits page, which shows the benefits tip. "" when
     * opened from btnOpenVip.
     */
    String popOpenVipForWhat;

    /**
     * Parsed role list pushed to the view model. It keeps its previous value when the server
     * returns "[]".
     */
    List<RoleList> roleLists = new ArrayList<>();
    String roleList = "";


    // 接口点击标志
    String whoClick = "";

    /**
     * Shared user state. It is refreshed in initData and onResume and consulted for roles and
     * index ownership.
     */
    final UserModel userModel = UserModel.obtain();

    // 当前需要转发分享的类型
    private int shareType = 0;

    /**
     * Only cleared in onDestroy; removeCallbacksAndMessages(null) drops anything still queued.
     */
    Handler handler = new Handler();

    // region Init

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_mghome;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    /**
     * Runs the setup in order: subscriptions, cached detail, presenters, first requests, pager and
     * app bar listeners. The presenters must exist before the first networkHttp call, because
     * otherwise dispatch hits a null presenter and the error is only printed.
     */
    @Override
    protected void initData() {
        // EventBus rejects registering the same subscriber twice, so a repeated initData
        // unregisters first.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
        // Holds the raw detail JSON of each focus index under its id string.
        mmkv = MMKV.mmkvWithID("focusDetail");

        focusIndexId = getFocusIndexId();
        userModel.refreshData(getContext());

        if (shareViewModel() != null) {
            // 先移除旧的 observer，再重新注册
            shareViewModel().removeLiveDataObservers(this, shareViewModel().getFocusUpdateCount());
            // Each count change reaches ShareDataCallback, which shows or hides the badge.
            shareViewModel().getFocusUpdateCount().observe(this, this.shareDataCallback::handleFocusUpdateCountChanged);
        }

        LoggerUtil.info("focusIndexId: " + focusIndexId);
        LoggerUtil.info("pkg-name: " + mContext.getPackageName());

        if (userModel.withRoleAny()) ivFloatActionAdd.setVisibility(View.VISIBLE);
        else ivFloatActionAdd.setVisibility(View.GONE);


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
        // Without an index id, only the cache and the three index requests are skipped; user info,
        // roles and accounts still load.
        if (focusIndexId != null) {
            String cache = mmkv.decodeString(focusIndexId, "");
            // A cached detail is drawn with fromCache true, so banners are not requested from
            // stale data. The network reply then overwrites it through onFocusIndexSuccess.
            if (!cache.equals("")) {
                /**
                 * 使用缓存
                 */
                focusDetailList = JSON.parseObject(cache, FocusDetail.class);
                if (focusDetailList != null) setFocusDetail(true);
            }
            loading.setVisibility(View.VISIBLE);
            networkHttp(focusIndexId, "IIndexApi.getFocusIndexDetail", "");
            networkHttp(focusIndexId, "IIndexApi2.getIndexVip", "");
            networkHttp(focusIndexId, "IIndexApi.isMyFavorite", "");

        }
        // These three calls do not depend on the index, so they run even when focusIndexId is
        // null.
        networkHttp("", "IUserApi.getMyInfo", "");
        networkHttp("", "IUserApi.memberRoleList", "");
        networkHttp("", "IAccountApi.getMyAccounts", "");

        // Must follow the read of focusIndexId, because both child fragments take the id at
        // construction.
        initViewPager();

        // A refresh reloads the detail, VIP info, follow state and accounts, but not user info or
        // roles. It also posts the index id for other subscribers; onModifyBg ignores that event
        // because of its type.
        refreshLayout.setOnRefreshListener(layout -> {
            networkHttp(focusIndexId, "IIndexApi.getFocusIndexDetail", "");
            networkHttp(focusIndexId, "IIndexApi2.getIndexVip", "");
            networkHttp(focusIndexId, "IIndexApi.isMyFavorite", "");
            networkHttp("", "IAccountApi.getMyAccounts", "");

            EventBus.getDefault().post(new MessageEvent("focusIndexId", focusIndexId));
        });
        // Handles the two end states: fully expanded gives offset 0 and a transparent bar, fully
        // collapsed gives offset 1 and a white bar.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                try {
                    if (state == State.EXPANDED) {
                        txt_bar.setBackgroundColor(getResources().getColor(R.color.transparent));
                        layoutFragmentWrapper.applyOffsetTop(0.0f);
                    } else if (state == State.COLLAPSED) {
                        txt_bar.setBackgroundColor(getResources().getColor(R.color.white));
                        layoutFragmentWrapper.applyOffsetTop(1.0f);

                    }
                } catch (Exception e) {
                }
            }
        });
        // Read once. A result of 0 disables the fade below, leaving only the end states above.
        final int statusBarHeight = getStatusBarHeight();
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                try {
                    // The end positions are skipped here because the state listener above already
                    // sets them.
                    if (i == 0 || Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                        return;
                    }
                    if (statusBarHeight > 0) {
                        // The fade covers only the last statusBarHeight pixels of scroll. With a
                        // range of 600 and a height of 60, offset -570 gives (570-540)/60 = 0.5,
                        // and offset -500 gives 0.
                        if (Math.abs(i) >= (appBarLayout.getTotalScrollRange() - statusBarHeight)) {
                            float alphaNum = (float) (Math.abs(i) - (appBarLayout.getTotalScrollRange() - statusBarHeight)) / statusBarHeight;
                            layoutFragmentWrapper.applyOffsetTop(alphaNum);
                        } else {
                            layoutFragmentWrapper.applyOffsetTop(0.0f);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Pairs each tab title with a child fragment by index, so tapping a title and swiping the
     * pager stay in step.
     */
    private void initViewPager() {
        tabTitle.clear();
        tabTitle.add("权益");
        tabTitle.add("任务");

        CommonNavigator commonNavigator = new CommonNavigator(getContext());

        List<Fragment> fragmentList = new ArrayList<>();
        // The child fragments receive focusIndexId as it is at this moment; a later change of the
        // field does not reach them.
        fragmentList.add(new BenefitsListFragment(focusIndexId));
        fragmentList.add(new TaskListFragment(focusIndexId));

        ViewPageAdapter adapter = new ViewPageAdapter(getChildFragmentManager(), homeViewpager, fragmentList);

        homeViewpager.setAdapter(adapter);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows tabTitle, so titles and pages must be added in matching
                // numbers.
                return tabTitle == null ? 0 : tabTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitle.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                // Tapping a title selects the pager page with the same index.
                simplePagerTitleView.setOnClickListener(v -> {
                    homeViewpager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed 10dp width instead of the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));

                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#333333"));// 小线条的颜色

                return indicator;
            }
        });

        // Forwards pager scroll and selection events to the tab strip so the indicator line tracks
        // swipes.
        homeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        homeViewpager.setCurrentItem(0);

        // The navigator must be set before onPageSelected(0), so the first title starts selected.
        magicIndicator.setNavigator(commonNavigator);
        magicIndicator.onPageSelected(0);
        ViewPagerHelper.bind(magicIndicator, homeViewpager);
    }

    /**
     * 获取状态栏高度
     *
     * @return getStatusBarHeight()
     */
    private int getStatusBarHeight() {
        // Looks up the platform dimension named status_bar_height. It returns 0 when that resource
        // is missing, below KitKat, or on any exception.
        try {
            int result = 0;
            Resources res = getResources();
            int resID = res.getIdentifier("status_bar_height", "dimen", "android");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (resID > 0) {
                    // 获取状态栏高度的资源声明符
                    result = getResources().getDimensionPixelSize(resID);
                }
            }
            return result;

        } catch (Exception e) {
            // Ignore.
            return 0;
        }

    }

    /**
     * Resets mainView on every attach, so a host that does not implement CMainView2 leaves it null
     * and the drawer click does nothing.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mainView = null;
        if (context instanceof MainContract.CMainView2) {
            mainView = (MainContract.CMainView2) context;
        }
    }

    /**
     * Refreshes user state and re-applies status bar styling on each resume; failures are ignored.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            userModel.refreshData(getContext());
            updateStatusBarColor();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Always paints txt_bar white. On Marshmallow and later, it also lays content under a
     * transparent status bar with dark icons.
     */
    private void updateStatusBarColor() {
        // 更新各种颜色操作
        try {
            txt_bar.setBackgroundColor(getResources().getColor(R.color.white));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //获取window的decorView
                View decorView = requireActivity().getWindow().getDecorView();
                //让应用的主体内容占用系统状态栏的空间
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
                //设置状态栏颜色为透明
                requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
                setDarkStatusIcon(true);
            }
        } catch (Exception ignored) {
        }

    }

    // endregion


    // region Request

    private void networkHttp(String focusIndexId, String method, String claimToken) {
        // Builds a JSON-RPC 2.0 envelope from method and params, stamps it with a fresh message id
        // and sends it to the matching presenter. For example, getFocusIndexDetail with id "42"
        // becomes
        // {"method":"IIndexApi.getFocusIndexDetail","params":["42"],"id":n,"jsonrpc":"2.0"}.
        // Methods with no case in the first switch, such as getMyInfo or claim, get no params key
        // at all.
        int messageId = GEEGOConstants.GetApiIdNumber(getSP());
        com.alibaba.fastjson.JSONObject jsonguify = new com.alibaba.fastjson.JSONObject();
        List<Object> objectList = new ArrayList<>();
        jsonguify.put("method", method);

        switch (method) {
            case "IIndexApi.isMyFavorite":
            case "IIndexApi.getFocusIndexDetail":
                objectList.add(focusIndexId);
                jsonguify.put("params", objectList);
                break;
            // Follow, unfollow and buyVip fall through to one shape: [focusIndexId, claimToken].
            case "IIndexApi.addMyFavorite":
                //关注
            case "IIndexApi.removeMyFavorite":
                //取消关注
            case "IIndexApi2.buyVip":
                //购买VIP
                objectList.add(focusIndexId);
                objectList.add(claimToken);
                jsonguify.put("params", objectList);
                break;
            // Fixed paging: page "1" with size "10".
            case "IIndexApi.getMyFavorite": {
                //我的关注
                objectList.add("1");
                objectList.add("10");
                jsonguify.put("params", objectList);
            }
            break;
            // Page "1" with size "10000", so the whole contribution list comes back in one call.
            case "IIndexApi2.indexContribution": {
                //我的贡献值
                objectList.add(focusIndexId);
                objectList.add("1");
                objectList.add("10000");
                jsonguify.put("params", objectList);
            }
            break;
            case "ITaskApi.getTaskList": {
                //任务

                Map<String, String> map = new HashMap<>();
                map.put("type", "1");
                map.put("focusIndexId", focusIndexId);
                map.put("pageNo", "1");
                map.put("pageNum", "10000");
                objectList.add(map);
                jsonguify.put("params", objectList);
            }
            break;
            case "IIndexApi2.getIndexVip": {
                //通用标识 2.0 VIP信息
                objectList.add(focusIndexId);
                jsonguify.put("params", objectList);
            }
            break;
            default:
                break;

        }

        // The same messageId goes into the body and to the presenter, so both carry one value per
        // request.
        jsonguify.put("id", messageId);
        jsonguify.put("jsonrpc", "2.0");

        //最后把json转成string类型。
        String jsonstring = jsonguify.toJSONString();
        // An exception from encoding or dispatch is only printed. No error callback runs, so any
        // spinner shown by the caller stays visible.
        try {
            switch (method) {
                case "IIndexApi.getFocusIndexDetail":
                    mainPresenter.getfocusIndexDetail(ras.encode(jsonstring), messageId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IIndexApi2.indexContribution":
                    //贡献
                    mainPresenter.getContribution(ras.encode(jsonstring), messageId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IIndexApi.addMyFavorite":
                    //关注
                    mainPresenter.singleFocus(ras.encode(jsonstring), messageId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IIndexApi.removeMyFavorite":
                    //取消关注
                    mainPresenter.removeMyFavorite(ras.encode(jsonstring), messageId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IIndexApi.getMyFavorite":
                    //我的关注
                    myFollowPresenter.getMyFavorite(ras.encode(jsonstring), messageId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IGeneralApi.claim":
                    //Claim
                    claimPersenter.getclaim(ras.encode(jsonstring), messageId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IIndexApi.isMyFavorite":
                    //关注
                    mainPresenter.myIsFavorive(ras.encode(jsonstring), messageId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IAccountApi.getMyAccounts":
                    //我的账户
                    mainPresenter.myAccount(ras.encode(jsonstring), messageId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IUserApi.getMyInfo":
                    //我的信息
                    myInfoPersenter.getMyInfo(ras.encode(jsonstring), messageId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IUserApi.memberRoleList":
                    //我的角色
                    myRolePersenter.getRoleList(ras.encode(jsonstring), messageId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IIndexApi2.getIndexVip":
                    //通用标识 2.0 VIP信息
                    mainPresenter.getVipMess(ras.encode(jsonstring), messageId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IIndexApi2.buyVip":
                    //通用标识 2.0 购买VIP
                    openVipPersenter.buyVip(ras.encode(jsonstring), messageId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Listens on every listed view id. Most branches drop a second tap that ClickHelper judges too
     * fast.
     */
    @OnClick({R.id.btn_open_vip, R.id.img_sensation_heand, R.id.iv_float_action_add, R.id.lin_my_left_list,
            R.id.iv_float_action_create_task, R.id.iv_float_action_create_equity, R.id.lin_yaoqing, 2131232059})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_sensation_heand:
                if (ClickHelper.isFastDoubleClick()) return;
                break;
            // Toggles the add menu and rotates the button 45 degrees while open. Both create
            // actions below reset it.
            case R.id.iv_float_action_add: /* 添加按钮 */
                if (ClickHelper.isFastDoubleClick()) return;
                if (layoutFloatActionAddPop.getVisibility() == View.VISIBLE) {
                    layoutFloatActionAddPop.setVisibility(View.GONE);
                    ivFloatActionAdd.setRotation(0.f);
                } else {
                    layoutFloatActionAddPop.setVisibility(View.VISIBLE);
                    ivFloatActionAdd.setRotation(45.f);
                }
                break;
            // Passes focusIndexId to the new screen under the key "focusIndexId" and closes the
            // add menu.
            case R.id.iv_float_action_create_task:/* 完成 添加任务 */
            {
                if (ClickHelper.isFastDoubleClick()) return;
                Bundle bundle = new Bundle();
                bundle.putString("focusIndexId", focusIndexId);
                startActivity(CreateTaskActivity.class, bundle);
                layoutFloatActionAddPop.setVisibility(View.GONE);
                ivFloatActionAdd.setRotation(0.f);
            }
            break;
            case R.id.iv_float_action_create_equity: {
                if (ClickHelper.isFastDoubleClick()) return;
                /* 完成 添加权益 */
                Bundle bundle = new Bundle();
                bundle.putString("focusIndexId", focusIndexId);
                startActivity(CreateBenefitsActivity.class, bundle);
                layoutFloatActionAddPop.setVisibility(View.GONE);
                ivFloatActionAdd.setRotation(0.f);
            }
            break;
            // Empty popOpenVipForWhat hides the benefits tip in the popup.
            case R.id.btn_open_vip: /*开通VIP */
                popOpenVipForWhat = "";
                showOpenVipPop();
                break;
            case R.id.lin_my_left_list:/* 打开侧边栏 */
                if (ClickHelper.isFastDoubleClick()) return;
                if (mainView != null) mainView.openDrawer();
                break;
            // The share dialog opens only after a detail has loaded, but the share statistic is
            // reported on every tap.
            case R.id.lin_yaoqing:
                if (focusDetailList != null) setShare("1");
                StatEventAgent.reportEventWithUid(requireContext(), "share", "share002");
                break;
        }
    }

    // region 会员开通弹窗

    @SuppressLint("SetTextI18n")
    private void showOpenVipPop() {
        // Rebuilds the popup on every call, replacing pop, pay_loding and pop_btn_open_vip. The
        // price and portrait come from whatever vipPrice and focusDetailList hold at that moment.
        View viewpop = View.inflate(getContext(), R.layout.pop_open_vip, null);
        LinearLayout lin_finish = viewpop.findViewById(R.id.lin_finish);
        ImageView img_vip_portrait = viewpop.findViewById(R.id.img_vip_portrait);
        TextView txt_vip_name = viewpop.findViewById(R.id.txt_vip_name);
        TextView txt_vip_price = viewpop.findViewById(R.id.txt_vip_price);
        pay_loding = viewpop.findViewById(R.id.pay_loding);
        pop_btn_open_vip = viewpop.findViewById(R.id.pop_btn_open_vip);
        // Status "0" is treated as an existing membership, so the popup offers renewal.
        if ("0".equals(vipStatus)) {
            pop_btn_open_vip.setText("立即续费");
        }
        // A price starting with "0" is formatted by getSubStringTwo, any other price by
        // getSubString. An empty price leaves the bare "¥".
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
            String myHeand = BitMapUtils.getImageUrlBitmap(focusDetailList.getPortrait(), "140", "140");
            Glide.with(this).load(myHeand).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img_vip_portrait);
            txt_vip_name.setText(focusDetailList.getDisplayName());
        }

        RelativeLayout layoutBenefitsTip = viewpop.findViewById(R.id.layout_benefits_tip);
        TextView txtBenefitsTipDesc = viewpop.findViewById(R.id.txt_benefits_tip_desc);

        if ("1".equals(popOpenVipForWhat)) {
            layoutBenefitsTip.setVisibility(View.VISIBLE);
            if (focusDetailList == null || focusDetailList.getDisplayName() == null) {
                txtBenefitsTipDesc.setText("");
            } else {
                // The placeholder %{1} in the tip string is replaced by the index display name.
                txtBenefitsTipDesc.setText(getValueString(R.string.benefits_vip_tip_desc).replace("%{1}",
                        focusDetailList.getDisplayName()));
            }
        } else {
            layoutBenefitsTip.setVisibility(View.GONE);
        }

        // Transparent background, outside touches dismiss it, and it takes focus. The activity
        // window is dimmed to alpha 0.5 and restored to 1 on dismiss.
        pop = new PopupWindow(viewpop, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        getActivity().getWindow().setAttributes(layoutParams);
        //添加pop窗口关闭事件
        pop.setOnDismissListener(() -> {
            WindowManager.LayoutParams layoutParams1 = getActivity().getWindow().getAttributes();
            layoutParams1.alpha = 1f;
            getActivity().getWindow().setAttributes(layoutParams1);
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // The pay button disables itself, shows the spinner, marks whoClick "3" and sends a claim.
        // onclaimSuccess continues the chain only for that mark.
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.lin_finish:
                    closePopupWindow();
                    break;
                case R.id.pop_btn_open_vip:
                    pop_btn_open_vip.setEnabled(false);
                    pay_loding.setVisibility(View.VISIBLE);
                    whoClick = "3";
                    networkHttp("", "IGeneralApi.claim", "");
                    break;
            }
        };
        lin_finish.setOnClickListener(listener);
        pop_btn_open_vip.setOnClickListener(listener);
    }

    /**
     * Acts only while the popup is showing, so repeated calls do nothing. The pay button is
     * non-null here because showOpenVipPop sets it together with pop.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
            pop_btn_open_vip.setEnabled(true);
        }
    }

    // endregion

    // region 全局分享弹窗

    /**
     * 全局分享
     */
    @SuppressLint("SetTextI18n")
    public void setShare(String clackType) {
        // clackType "1" shares this index as an image card with a QR code, or as a link. "2"
        // shares a fixed app page. Any other value hides both panes. Type "1" dereferences
        // focusDetailList, so both callers check it first.
        BottomSharesDiaLog bottomShareDiaLog;
        bottomShareDiaLog = new BottomSharesDiaLog(mContext, R.layout.bottom_shares_layout);
        final SharePeopleControlView sharePeopleLittleControlView = new SharePeopleControlView(getBaseContext());
        TextView txt_share_pic = bottomShareDiaLog.findViewById(R.id.txt_share_pic);
        TextView txt_shere_lianjie = bottomShareDiaLog.findViewById(R.id.txt_shere_lianjie);
        final ImageView img_link_pic = bottomShareDiaLog.findViewById(R.id.img_link_pic);
        final TextView txt_link = bottomShareDiaLog.findViewById(R.id.txt_link);
        Button btn_copy = bottomShareDiaLog.findViewById(R.id.btn_copy);

        bottomShareDiaLog.show();
        // Every new dialog starts on the image tab, whatever was chosen last time.
        shareType = 0;

        if (clackType.equals("1")) {
            bottomShareDiaLog.visibility();
            // The QR code is 220x220 pixels, centered on the app icon, and encodes the same URL
            // used for link shares, invite code included.
            Bitmap codeBitmap = CodeUtils.createImage(buildShareFocusIndexUrl(focusIndexId), 220, 220, BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));
            sharePeopleLittleControlView.setContent(focusDetailList, codeBitmap);
            bottomShareDiaLog.setShareImageView(sharePeopleLittleControlView.getMainView());
            String myHeand = BitMapUtils.getImageUrlBitmap(focusDetailList.getPortrait(), "120", "120");
            Glide.with(this).load(myHeand).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img_link_pic);
            // The displayed link is built from the token and drops its scheme, so it differs from
            // the URL that is copied or shared.
            txt_link.setText(buildShareFocusIndexUrlWithToken(focusDetailList.getToken()));
        } else {
            bottomShareDiaLog.gone();
        }

        // Copies the full index URL with its invite code, not the text shown in txt_link.
        btn_copy.setOnClickListener(v -> {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", buildShareFocusIndexUrl(focusIndexId));
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            showToast("复制成功");
        });

        // The image and link tabs set shareType to 0 or 1 and swap their highlight styles; the
        // send actions below branch on it.
        txt_share_pic.setOnClickListener(v -> {
            shareType = 0;
            bottomShareDiaLog.goneLink();
            txt_share_pic.setBackgroundResource(R.drawable.shape_bg_gradient_corner2_blue2pink);
            txt_share_pic.setTextColor(getResources().getColor(R.color.white));

            txt_shere_lianjie.setBackgroundResource(R.drawable.card_model_corner_4);
            txt_shere_lianjie.setTextColor(getResources().getColor(R.color.text_primary));
        });
        txt_shere_lianjie.setOnClickListener(v -> {
            shareType = 1;
            bottomShareDiaLog.gonePic();
            txt_share_pic.setBackgroundResource(R.drawable.card_model_corner_4);
            txt_share_pic.setTextColor(getResources().getColor(R.color.text_primary));

            txt_shere_lianjie.setBackgroundResource(R.drawable.shape_bg_gradient_corner2_blue2pink);
            txt_shere_lianjie.setTextColor(getResources().getColor(R.color.white));

        });
        // friends and friednsC send the same content and differ only in the scene argument "1" or
        // "2". Image mode captures the card view as a bitmap; link mode sends the URL with the
        // portrait thumbnail.
        bottomShareDiaLog.setShareListener(new BottomSharesDiaLog.bottomMenusBtnInterFace() {
            @Override
            public void friends() {
                if (clackType.equals("1")) {//全局分享
                    if (shareType == 0) {//图片分享
                        shareWXFirens(ScreenShotUtils.getCacheBitmapFromView(sharePeopleLittleControlView.getShareRl()), "1");
                        bottomShareDiaLog.removeImageView();
                    } else {//链接分享
                        // The thumbnail stays null when the portrait drawable is absent or is not
                        // a BitmapDrawable, since the cast failure is caught.
                        Bitmap imgHeand = null;
                        try {
                            if (imgSensationHeand.getDrawable() != null)
                                imgHeand = ((BitmapDrawable) imgSensationHeand.getDrawable()).getBitmap();
                        } catch (Exception e) {
                        }
                        shareKJWXFirens(buildShareFocusIndexUrl(focusIndexId),
                                getValueString(R.string.kongjian_share_title).replace("%{1}",
                                        focusDetailList.getDisplayName() != null ? focusDetailList.getDisplayName() : ""),
                                getValueString(R.string.kongjian_share_detail),
                                "1", imgHeand, clackType);
                    }
                } else if (clackType.equals("2")) {//全平台 分享
                    // App-wide sharing sends no thumbnail and does not depend on focusDetailList.
                    shareKJWXFirens("https://m.share.example/data/spa/app-dowload.html",
                            getValueString(R.string.all_share_title), getValueString(R.string.all_share_detail), "1", null, clackType);
                }
            }

            @Override
            public void friednsC() {
                if (clackType.equals("1")) {
                    if (shareType == 0) {
                        shareWXFirens(ScreenShotUtils.getCacheBitmapFromView(sharePeopleLittleControlView.getShareRl()), "2");
                        bottomShareDiaLog.removeImageView();
                    } else {
                        Bitmap imgHeand = null;
                        try {
                            if (imgSensationHeand.getDrawable() != null)
                                imgHeand = ((BitmapDrawable) imgSensationHeand.getDrawable()).getBitmap();
                        } catch (Exception e) {
                        }
                        shareKJWXFirens(buildShareFocusIndexUrl(focusIndexId),
                                getValueString(R.string.kongjian_share_title).replace("%{1}",
                                        focusDetailList.getDisplayName() != null ? focusDetailList.getDisplayName() : ""
                                ),
                                getValueString(R.string.kongjian_share_detail),
                                "2", imgHeand, clackType);
                    }
                } else if (clackType.equals("2")) {
                    shareKJWXFirens("https://m.share.example/data/spa/app-dowload.html",
                            getValueString(R.string.all_share_title), getValueString(R.string.all_share_detail), "2", null, clackType);
                }

            }

            // Image mode posts the captured card; link mode posts a title with the index URL.
            @Override
            public void weibo() {
                if (clackType.equals("1")) {
                    if (shareType == 0) {
                        shareWeiBoImage(ScreenShotUtils.getCacheBitmapFromView(sharePeopleLittleControlView.getShareRl()));
                        bottomShareDiaLog.removeImageView();
                    } else {
                        shareWeiBo(getValueString(R.string.kongjian_share_title).replace("%{1}",
                                focusDetailList.getDisplayName() != null ? focusDetailList.getDisplayName() : ""
                        ), buildShareFocusIndexUrl(focusIndexId));
                    }
                } else if (clackType.equals("2")) {
                    shareWeiBo(getValueString(R.string.all_share_title),
                            "https://m.share.example/data/spa/app-dowload.html");
                }

            }

            // Saving works only when the host is a BaseActivity or a BaseCompatActivity. The
            // card's fade animation runs in either case.
            @Override
            public void save() {
                if (getActivity() instanceof BaseActivity) {
                    ScreenShotUtils.saveViewBitMap((BaseActivity) getActivity(), sharePeopleLittleControlView.getShareRl(),
                            sharePeopleLittleControlView);
                } else if (getActivity() instanceof BaseCompatActivity) {
                    ScreenShotUtils.saveViewBitMap((BaseCompatActivity) getActivity(), sharePeopleLittleControlView.getShareRl(),
                            sharePeopleLittleControlView);
                }
                bottomShareDiaLog.setAlphAnimal(sharePeopleLittleControlView.getMainView());

            }

            @Override
            public void cancel() {
                bottomShareDiaLog.setAlphAnimal(sharePeopleLittleControlView.getMainView());

            }
        });
    }

    /**
     * Joins the share host with "g/" plus the id and appends the invite code when one is known.
     * With id "42" and invite code "AB12", the path is g/42 followed by ?_invite_code=AB12.
     */
    private String buildShareFocusIndexUrl(String id) {
        String value = MiscUtil.concatUrlPath("https://m.share.example", "g/" + id);
        if (myInfos != null && !TextUtils.isEmpty(myInfos.getInviteCode()))
            value += "?_invite_code=" + myInfos.getInviteCode();
        return value;
    }

    private String buildShareFocusIndexUrlWithToken(String id) {
        String value = MiscUtil.concatUrlPath("https://m.share.example", "g/" + id);
        if (value != null) {
            value = value.replace("https://", "");
            value = value.replace("http://", "");
        }
        return value;
    }

    // endregion


    // region 普通接口回调
    @Override
    public void onErrorMessage(com.alibaba.fastjson.JSONObject jsonObject) {
        // Stops every spinner and the refresh before the shared base handler reports the error.
        // Each view is null-checked because pay_loding may not exist yet.
        if (loading != null) loading.setVisibility(View.GONE);
        if (refreshLayout != null) refreshLayout.finishRefresh();
        if (pay_loding != null) pay_loding.setVisibility(View.GONE);
        onBaseErrorMessage(jsonObject, getActivity());

    }

    @Override
    public void showError(String s) {
        // Same cleanup as onErrorMessage, without the base error handling.
        if (refreshLayout != null) refreshLayout.finishRefresh();
        if (loading != null) loading.setVisibility(View.GONE);
        if (pay_loding != null) pay_loding.setVisibility(View.GONE);

    }

    @Override
    public void onUpdateSuccess(String message, int messageId) {
    }



    /*获取所有的信息*/

    @Override
    public void onclaimSuccess(String message, int messageId) {
        // The result string is the claim token. Only the VIP popup mark "3" turns it into a buyVip
        // request; any other whoClick value drops it.
        String claimToken = JSONUtils.getResultString(message);
        switch (whoClick) {
            case "3":
                //开通VIP
                Log.i("whoClick", "我走的是,调用支付");
                networkHttp(focusIndexId, "IIndexApi2.buyVip", claimToken);
                break;
        }
    }


    @Override
    public void onContributionSuccess(String message, int messageId) {

    }

    /**
     * 获取标识详情
     *
     * @param message
     * @param messageId
     */
    @Override
    public void onFocusIndexSuccess(String message, int messageId) {
        // The raw result is written to MMKV under focusIndexId before parsing, so the next
        // initData can draw it at once. A parsed detail then takes the network path, which may
        // fetch banners, and starts loading the currency for its token.
        loading.setVisibility(View.GONE);
        refreshLayout.finishRefresh();

        String msg = JSONUtils.getResultString(message);
        mmkv.encode(focusIndexId, msg);
        focusDetailList = JSON.parseObject(msg, FocusDetail.class);
        if (focusDetailList != null) {
            setFocusDetail();
            currenciesViewModel().loadCurrency(focusDetailList.getToken(), new CurrenciesViewModel.OnCurrenciesCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(Throwable throwable) {

                }
            });
        }

    }

    @Override
    public void onCurrenciesSuccess(String message, int messageId) {

    }

    @Override
    public void onRatesSuccess(String message, int messageId) {

    }


    /**
     * Network path: banners may be requested.
     */
    public void setFocusDetail() {
        setFocusDetail(false);
    }

    /**
     * Looks for a path segment with width_height digits before the query string. The result is
     * true only when both numbers exceed 512. A name ending p_800_600.jpg followed by a query
     * gives width 800 and height 600, so the result is false. Any parse problem also yields false.
     */
    private boolean isPortraitBigEnough(String portrait) {
        boolean isBigEnough = false;
        try {
            // do/while(false) acts as a breakable block; each failed check leaves isBigEnough
            // false.
            do {
                if (TextUtils.isEmpty(portrait)) break;
                String pattern = "/[^/]+?([0-9]+)_([0-9]+)[^/]+?\\?";
                if (!MiscUtil.foundPattern(portrait, pattern)) break;
                String s_width = MiscUtil.getRepGroup(portrait, pattern, 1);
                String s_height = MiscUtil.getRepGroup(portrait, pattern, 2);
                if (TextUtils.isEmpty(s_width) || TextUtils.isEmpty(s_height)) break;
                int width = MiscUtil.parseInteger(s_width, 0);
                int height = MiscUtil.parseInteger(s_height, 0);
                if (width > 512 && height > 512) isBigEnough = true;
            } while (false);
        } catch (Exception ignore) {
        }
        return isBigEnough;
    }

    /**
     * 加载每个提及的标识详情
     */
    public void setFocusDetail(boolean fromCache) {
        // Expects focusDetailList to be non-null. It publishes the detail to the view model, then
        // fills the portrait, name, holder count, balance and badge.
        if (shareViewModel() != null)
            shareViewModel().getFocusDetail().setValue(focusDetailList);
        String heandUrl = null;
        if (!TextUtils.isEmpty(focusDetailList.getPortrait()))
            heandUrl = BitMapUtils.getImageUrlBitmap(focusDetailList.getPortrait(), "200", "200");
        Glide.with(this).load(heandUrl).into(imgSensationHeand);
        if (focusDetailList.getDisplayName() != null) txtSensationName.setText(focusDetailList.getDisplayName());
        else txtSensationName.setText("");

        if (focusDetailList.getHolder() != null) {
            // Preset so a holder value that does not parse as a long still shows "0".
            txtHolder.setText("0");
            try {
                long holder = Long.parseLong(focusDetailList.getHolder());
                // For example, 99999 is shown as is, while 123456 goes through formatWithWan with
                // a 万 suffix.
                if (holder < 100000) {
                    txtHolder.setText(focusDetailList.getHolder());
                } else {
                    txtHolder.setText(CounterFormat.formatWithWan(holder) + "万");
                }
            } catch (Exception ignore) {
            }
        } else txtHolder.setText("0");

        // Re-evaluated here because the accounts may have arrived before this detail.
        updateGradeView();
        if (TextUtils.equals(focusDetailList.getAuthG(), "true")) {
            imgG.setVisibility(View.VISIBLE);
            imgG.setImageResource(R.mipmap.icon_authg_index);
        } else imgG.setVisibility(View.GONE);
        // Banners load only for an index where resolveAuthIssued is true, and only from network
        // data, never from the cached draw.
        do {
            if (!focusDetailList.resolveAuthIssued()) {
                break;
            }
            if (fromCache) {
                break;
            }
            getBanners();

        } while (false);

    }

    /**
     * 统一处理 伴儿 的币种数量现实
     */
    private void updateGradeView() {
        // Called after both the detail and the accounts replies, so whichever arrives last fills
        // the view from both fields. For example, balance "10.5" with locked "0.5" gives 10.0,
        // formatted with "0.##". A zero or negative difference keeps amount "0", which is still
        // shown.
        try {
            String amount = "0";
            String token = null;
            do {
                if (focusDetailList == null) break;
                if (myAccountList == null) break;
                if (focusDetailList.getToken() == null) break;
                token = focusDetailList.getToken();
                // 只取第一个匹配币种的账户
                for (MyAccount account : myAccountList) {
                    // Only the first account whose currency equals the token counts; the loop
                    // stops there even when its balance is not positive.
                    if (!token.equals(account.getCurrency())) continue;
                    // A balance or locked value that does not parse as a double throws. The outer
                    // catch then leaves both views as they were.
                    Double balance = Double.parseDouble(account.getBalance()) - Double.parseDouble(account.getLocked());
                    if (balance > 0) {
                        amount = MathUtils.ForamtTwoEnterWithFloor(balance, "0.##");
                    }
                    break;
                }
            } while (false);

            // The amount is cleared unless a token exists and resolveAuthIssued holds, even when
            // an account matched.
            if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(token) || (focusDetailList == null) || !focusDetailList.resolveAuthIssued()) {
                txtTaskAmount.setText("");
                txtTaskIntegral.setVisibility(View.GONE);
            } else {
                txtTaskAmount.setText(amount);
                txtTaskIntegral.setVisibility(View.VISIBLE);
                txtTaskIntegral.setText(token.toUpperCase());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Single instance, so its method reference stays the same across initData runs.
     */
    final ShareDataCallback shareDataCallback = new ShareDataCallback();

    // 将关注更新数量与界面绑定
    class ShareDataCallback {
        /**
         * Counts above 99 show "99+", zero or less hides the badge, and a null count fails on
         * unboxing and is logged.
         */
        private void handleFocusUpdateCountChanged(Integer count) {
            try {
                if (count > 0) {
                    txtFocusUpdateCount.setVisibility(View.VISIBLE);
                    if (count > 99) txtFocusUpdateCount.setText("99+");
                    else txtFocusUpdateCount.setText("" + count);
                } else {
                    txtFocusUpdateCount.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                LoggerUtil.x(e);
            }
        }
    }

    /**
     * 获取顶部焦点图
     */

    private void getBanners() {
        // Same JSON-RPC envelope as networkHttp, with one parameter map whose category is "4".
        int messageId = GEEGOConstants.GetApiIdNumber(getSP());
        com.alibaba.fastjson.JSONObject jsonguify = new com.alibaba.fastjson.JSONObject();
        List<Object> objectList = new ArrayList<>();
        jsonguify.put("method", "IBannerApi.getBanners");
        Map<String, String> map = new HashMap<>();
        map.put("category", "4");
        objectList.add(map);
        jsonguify.put("params", objectList);


        jsonguify.put("id", messageId);
        jsonguify.put("jsonrpc", "2.0");


        //最后把json转成string类型。
        String jsonstring = jsonguify.toJSONString();
        try {
            bannersPresenter.getBanners(ras.encode(jsonstring), messageId, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onMyAccount(String message, int messageId) {
        // Stores the raw account JSON in SharedPreferences under MYACCOUNT before parsing it, then
        // recomputes the balance.
        String myAccountMess = JSONUtils.getResultString(message);
        SharedPreferences.Editor editor = getSP().edit();
        editor.putString(GEEGOConstants.MYACCOUNT, myAccountMess);
        editor.apply();
        myAccountList = JSONArray.parseArray(myAccountMess, MyAccount.class);
        updateGradeView();
    }

    @Override
    public void onIsFavorive(String message, int messageId) {

    }

    /**
     * 关注
     *
     * @param message
     * @param messageId
     */
    @Override
    public void onFollowSuccess(String message, int messageId) {
        // A "true" result re-queries the follow state.
        loading.setVisibility(View.GONE);
        String isFollowSuccess = JSONUtils.getResultString(message);
        if (isFollowSuccess.equals("true")) {
            networkHttp(focusIndexId, "IIndexApi.isMyFavorite", "");
        }
    }

    @Override
    public void onremoveMyFavorite(String message, int messageId) {
        // Re-queries the follow state only when whoClick is "1" and the result is "true".
        loading.setVisibility(View.GONE);
        String removeOk = JSONUtils.getResultString(message);
        if (whoClick.equals("1")) {
            if (removeOk.equals("true")) {
                networkHttp(focusIndexId, "IIndexApi.isMyFavorite", "");
            }
        }
    }

    /**
     * 通用标识2.0  获取VIP信息
     *
     * @param message
     * @param messageId
     */
    @Override
    public void onVipMessSuccess(String message, int messageId) {
        // Clears the price and status, then keeps a price only if it parses above zero. In that
        // case it asks for the user's VIP list (page "1", size "10"), whose reply decides the
        // button label. Otherwise the button is hidden. For example, "0" hides it and "9.9"
        // triggers the list request.
        JSONObject jsonObject = JSONObject.parseObject(message);
        jsonObject = jsonObject.getJSONObject("result");
        if (jsonObject != null) {
            vipPrice = "";
            vipStatus = null;
            String price = jsonObject.getString("price");
            if (!TextUtils.isEmpty(price) && isVipPriceOpen(price)) {
                vipPrice = price;
                int messageId1 = GEEGOConstants.GetApiIdNumber(getSP());
                com.alibaba.fastjson.JSONObject jsonguify = new com.alibaba.fastjson.JSONObject();
                List<Object> objectList = new ArrayList<>();
                jsonguify.put("method", "IIndexApi2.getMyVipList");
                objectList.add(focusIndexId);
                objectList.add("1");
                objectList.add("10");
                jsonguify.put("params", objectList);


                jsonguify.put("id", messageId1);
                jsonguify.put("jsonrpc", "2.0");
                String jsonstring = jsonguify.toJSONString();

                try {
                    myVipPersenter.getMyVipList(ras.encode(jsonstring), messageId1, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                btnOpenVip.setVisibility(View.GONE);
            }
        } else {
            btnOpenVip.setVisibility(View.GONE);
        }
    }

    /**
     * A non-numeric price counts as not open, because the parse failure is caught.
     */
    private boolean isVipPriceOpen(String vipPrice) {
        boolean isOpen = false;
        try {
            if (!TextUtils.isEmpty(vipPrice) && Double.parseDouble(vipPrice) > 0) isOpen = true;
        } catch (Exception e) {
        }
        return isOpen;

    }

    /**
     * 会员列表
     *
     * @param message
     * @param messageId
     */
    @Override
    public void onMyVipListSuccess(String message, int messageId) {
        // Takes the status of the first list entry. It stays null when the total is "0" or the
        // page data is missing or empty. For an index owned by the user, the button is left as it
        // was.
        String msg = JSONUtils.getResultString(message);
        if (msg != null) {
            String statues = null;
            MyVipList myVipList = JSONArray.parseObject(msg, MyVipList.class);
            if (myVipList != null) {
                do {
                    if ("0".equals(myVipList.getTotal())) break;
                    if (myVipList.getPageData() == null) break;
                    if (myVipList.getPageData().isEmpty()) break;
                    statues = myVipList.getPageData().get(0).getStatus();
                } while (false);
            }
            vipStatus = statues;
            do {
                if (userModel.currentFocusIndexAsMine()) break;
                btnOpenVip.setText("开通VIP");
                btnOpenVip.setVisibility(View.VISIBLE);
                if ("0".equals(vipStatus)) btnOpenVip.setText("续费VIP");
            } while (false);
        }
    }

    /**
     * vip 购买
     *
     * @param message
     * @param messageId
     */
    @Override
    public void onBuyVipSuccess(String message, int messageId) {
        // The buyVip result is sent to getPayUrl as its first parameter, followed by 2 and null.
        String msg = JSONUtils.getResultString(message);
        if (msg != null) {
            int messageId1 = GEEGOConstants.GetApiIdNumber(getSP());
            com.alibaba.fastjson.JSONObject jsonguify = new com.alibaba.fastjson.JSONObject();
            List<Object> objectList = new ArrayList<>();
            objectList.add(msg);

            objectList.add(2);
            objectList.add(null);

            jsonguify.put("method", "IIndexApi2.getPayUrl");
            jsonguify.put("params", objectList);


            jsonguify.put("id", messageId1);
            jsonguify.put("jsonrpc", "2.0");

            //最后把json转成string类型。
            String jsonstring = jsonguify.toJSONString();
            Log.i("payUrl", jsonstring);

            try {
                openVipPersenter.getVipPayUrl(ras.encode(jsonstring), messageId1, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the popup spinner and hands the parsed payment detail to WechatPay. The pay button
     * stays disabled until closePopupWindow.
     */
    @Override
    public void onVipPayUrlSuccess(String message, int messageId) {
        String msg = JSONUtils.getResultString(message);
        if (pay_loding != null) {
            pay_loding.setVisibility(View.GONE);
        }
        WechatPayDetail wechatPayDetail = JSONArray.parseObject(msg, WechatPayDetail.class);
        WechatPay(wechatPayDetail);
    }

    /**
     * 获取个人信息
     *
     * @param message
     * @param messageId
     */
    @Override
    public void onMyInfoSuccess(String message, int messageId) {
        // Caches the user info in AppCache and in the view model. With a portrait, the wrapper
        // stays transparent until the image loads, then gets the gradient ring; returning false
        // from the listener lets Glide still set the image. Without one, the logo is shown inside
        // the ring.
        String messa = JSONUtils.getResultString(message);
        if (messa != null) {
            myInfos = JSON.parseObject(messa, MyInfo.class);
            AppCache.obtain().putMyInfo(myInfos);
            if (shareViewModel() != null)
                shareViewModel().getMyInfos().setValue(myInfos);
            //用户头像
            if (myInfos.getPortrait() != null) {
                myHeandWrapper.setBackgroundColor(getResources().getColor(R.color.transparent));
                String myHeandUrl = BitMapUtils.getImageUrlBitmap(myInfos.getPortrait(), "80", "80");
                Glide.with(this).load(myHeandUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).listener(new RequestListener<Drawable>() {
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
            //用户昵称
            if (myInfos.getNickname() != null) {
                txtMyName.setText(myInfos.getNickname());
            } else if (myInfos.getPhoneNumber() != null && isPhoneNumber(myInfos.getPhoneNumber())) {
                String phone = myInfos.getPhoneNumber();
                phone = phone.substring(0, 3) + "****" + phone.substring(7);
                txtMyName.setText(phone);
            }
        }

    }

    /**
     * A null or "[]" result publishes a null list to the view model rather than an empty one.
     */
    @Override
    public void onMyFavoriteSuccess(String message, int messageId) {
        List<MyLikeList> myLikelists = null;
        String msg = JSONUtils.getResultString(message);
        if (msg != null && !msg.equals("[]")) {
            myLikelists = JSONArray.parseArray(msg, MyLikeList.class);
        }
        if (shareViewModel() != null)
            shareViewModel().getAttentionList().setValue(myLikelists);
    }

    /**
     * Closing the popup re-enables its pay button. Reloading the VIP info then refreshes the
     * price, status and button label.
     */
    @Override
    protected void onWechatPaySucceed() {
        closePopupWindow();
        networkHttp(focusIndexId, "IIndexApi2.getIndexVip", "");

    }

    /**
     * 获取个人角色数据
     *
     * @param message
     * @param messageId
     */
    @Override
    public void onRoleListSuccess(String message, int messageId) {
        // "[]" leaves the previous roleLists in place, and that list is still published.
        roleList = JSONUtils.getResultString(message);
        Log.i("roleList", roleList);
        if (!roleList.equals("[]")) {
            roleLists = JSONArray.parseArray(roleList, RoleList.class);
        }
        if (shareViewModel() != null)
            shareViewModel().getRoleLists().setValue(roleLists);
    }


    /**
     * 获取顶部焦点图
     *
     * @param message
     * @param messageId
     */
    @Override
    public void onBannersSuccess(String message, int messageId) {
        // Each reply builds a new adapter and re-binds the indicator at page 0. A null, empty or
        // unparsable-to-empty result hides the whole banner area.
        String messaBanners = JSONUtils.getResultString(message);
        if (!TextUtils.isEmpty(messaBanners)) {
            List<BannerBean> bannerBeanList = JSONArray.parseArray(messaBanners, BannerBean.class);
            if (bannerBeanList != null && !bannerBeanList.isEmpty()) {
                layoutBannersWrapper.setVisibility(View.VISIBLE);
                HomeBannersPagerAdapter bannersAdapter = new HomeBannersPagerAdapter(getActivity(), bannerBeanList);
                InfinitePagerAdapter infinitePagerAdapter = new InfinitePagerAdapter(bannersAdapter, bannersAdapter);
                viewPagerBanners.setAdapter(infinitePagerAdapter);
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
     * Every shareFlag opens the same index share, and only once a detail has loaded.
     */
    @Override
    public void onTaskEventShareToInvite(int shareFlag) {
        /**
         * 无论什么分享都指向 邀请
         */
        if (focusDetailList != null) setShare("1");
    }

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

    //修改信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyInfo(MyInfoEvent event) {
        // Profile edits reload only the user info, not the index data.
        networkHttp("", "IUserApi.getMyInfo", "");
    }

    // 修改背景
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyBg(MessageEvent event) {
        // Only a "modifyBg" event with message "true" reloads the detail. Other MessageEvent types
        // fall through, including the one this fragment posts on refresh.
        if (event.getType().equals("modifyBg")) {
            String isSlect = event.getMessage();
            if (isSlect.equals("true")) {
                loading.setVisibility(View.VISIBLE);
                networkHttp(focusIndexId, "IIndexApi.getFocusIndexDetail", "");
            }
        }
    }
    // endregion

    @Override
    public void onDestroy() {
        // Unregisters from EventBus, drops the host reference, detaches the listed presenters,
        // clears the chain and empties the handler. Any failure is logged, and super.onDestroy
        // still runs afterwards.
        try {
            EventBus.getDefault().unregister(this);
            mainView = null;
            if (mainPresenter != null) mainPresenter.detachView();
            if (claimPersenter != null) claimPersenter.detachView();
            if (myInfoPersenter != null) myInfoPersenter.detachView();
            if (myRolePersenter != null) myRolePersenter.detachView();
            if (openVipPersenter != null) openVipPersenter.detachView();
            if (myVipPersenter != null) myVipPersenter.detachView();
            if (myFollowPresenter != null) myFollowPresenter.detachView();
            if (claimChainModel != null) claimChainModel.clear();
            if (handler != null) handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            LoggerUtil.x(e);
        }
        super.onDestroy();
    }
}
