/*
 * Hosts the app's main screen: a three-tab bottom bar over tab fragments, and a left drawer
 * showing the user's name, an invite link, shortcuts and a followed-items list. initData wires
 * everything in order: binding, shared view model observers, tabs, drawer list, helper view
 * models, then one-off launch reports. Changes to the shared MainShareData (focus detail, my info,
 * attention list) flow through MyShareDataCallback into the drawer and the centre "norch" tab.
 * Child fragments reach the activity through the listener interfaces, and most of those calls are
 * passed on to the home tab fragment found by its tab tag. Activity results are forwarded down to
 * every fragment, child fragments included.
 */
package com.cylavo.geego.mvp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.AppCache;
import com.cylavo.geego.base.AppLaunchCache;
import com.cylavo.geego.base.BaseCompatActivity;
import com.cylavo.geego.bean.FocusDetail;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.bean.MyLikeList;
import com.cylavo.geego.bean.RoleList;
import com.cylavo.geego.databinding.ActivityMainOgBinding;
import com.cylavo.geego.databinding.LayoutBottomNavTabSimpleBinding;
import com.cylavo.geego.mvp.adapter.DrawerFocusListAdapter;
import com.cylavo.geego.mvp.base.compat.IShareViewModelProvider;
import com.cylavo.geego.mvp.base.list.TdRecyclerView;
import com.cylavo.geego.mvp.contract.MainContract;
import com.cylavo.geego.mvp.data.MainShareData;
import com.cylavo.geego.mvp.fragment.BenefitsListFragment;
import com.cylavo.geego.mvp.fragment.TabMainAuthGFragment;
import com.cylavo.geego.mvp.fragment.TabMainHomeFragment;
import com.cylavo.geego.mvp.fragment.TabMainMeFragment;
import com.cylavo.geego.mvp.fragment.TaskListFragment;
import com.cylavo.geego.mvp.model.ClaimInvokerChain;
import com.cylavo.geego.mvp.viewmodel.LatestAppViewModel;
import com.cylavo.geego.mvp.viewmodel.LaunchScreenAdsViewModel;
import com.cylavo.geego.mvp.viewmodel.MobStatViewModel;
import com.cylavo.geego.mvp.viewmodel.UpdateDeviceTokenViewModel;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.MessageEvent;
import com.cylavo.geego.utils.MiscUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivityOg extends BaseCompatActivity
        implements MainContract.CMainView, IShareViewModelProvider<MainShareData>, 
            TabHost.OnTabChangeListener,
            TaskListFragment.OnTaskFragmentEventListener,
            BenefitsListFragment.OnBenefitsFragmentEventListener {
    /**
     * Tab tags identify each tab in the tab host and are also the fragment tags that
     * findHomeFragment looks up.
     */
    private static final String TAB_TAG_HOME = "tab_tag_home";
    private static final String TAB_TAG_ME = "tab_tag_me";
    private static final String TAB_TAG_AUTHG = "tab_tag_authg";
    /**
     * Last tag applied through changeTabByTag; null until initTabContent selects home, and used to
     * ignore repeat clicks and to toggle the norch tab.
     */
    String tabTagSel;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.menu_my_name)
    TextView menuMyName;
    @BindView(R.id.menu_drawer_search)
    ImageView menuDrawerSearch;
    @BindView(R.id.drawer_recycler_view)
    TdRecyclerView drawerRecyclerView;
    @BindView(R.id.tv_drawer_more_focus)
    TextView tv_drawer_more_focus;
    @BindView(R.id.lin_my_jifen) LinearLayout linMyJifen;
    @BindView(R.id.lin_my_task) LinearLayout linMyTask;
    @BindView(R.id.lin_my_vip) LinearLayout linMyVip;
    @BindView(R.id.lin_share) LinearLayout linShare;
    /**
     * The adapter holds this same list instance, so the list is updated in place (clear and
     * addAll); assigning a new list here would leave the adapter showing the old one.
     */
    DrawerFocusListAdapter drawerFocusListAdapter;
    List<MyLikeList> drawerFocusListData;

    ActivityMainOgBinding dataBinding;
    LayoutBottomNavTabSimpleBinding tabHomeDataBinding;
    LayoutBottomNavTabSimpleBinding tabAuthGDataBinding;
    LayoutBottomNavTabSimpleBinding tabMeDataBinding;
    TabWidget tabWidget;
    FrameLayout tabContent;

    MainShareData shareData;
    ClaimInvokerChain claimChainModel;
    MobStatViewModel mobStatViewModel;
    LatestAppViewModel latestAppViewModel;
    UpdateDeviceTokenViewModel updateDeviceTokenViewModel;
    LaunchScreenAdsViewModel launchScreenAdsViewModel;

    /**
     * Holds the observer handlers for the shared view model; final so every observer registered in
     * initData reports to the same instance.
     */
    final MyShareDataCallback shareDataCallback = new MyShareDataCallback();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_og;
    }

    @Override
    protected void StatusBar() {
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initData() {
        // The content view is set through data binding first so that ButterKnife can then bind the
        // drawer views from the same hierarchy.
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        ButterKnife.bind(this);

        AppCache.destroy();
        // Records in preferences that the last page reached after login is the home main screen.
        getSP().edit().putString("loginPage", "homeMain").apply();
        // Scoped to this activity, so tab fragments that ask for MainShareData through
        // getShareViewModel get this same instance.
        shareData = new ViewModelProvider(this).get(MainShareData.class);
        shareData.getFocusDetail().observe(this, focusDetail -> shareDataCallback.handleFocusDetailDataChanged(focusDetail));
        shareData.getMyInfos().observe(this, myInfo -> shareDataCallback.handleMyInfoDataChanged(myInfo));
        shareData.getRoleLists().observe(this, roleList -> shareDataCallback.handleRolesDataChanged(roleList));
        shareData.getAttentionList().observe(this, myLikeLists -> shareDataCallback.handleAttentionListDataChanged(myLikeLists));


        tabWidget = findViewById(android.R.id.tabs);
        tabContent = findViewById(android.R.id.tabcontent);
        // The host is set up with the support fragment manager and the tab content container, so
        // each tab added below is backed by a fragment tagged with its tab tag.
        dataBinding.tabHost.setup(this,
                getSupportFragmentManager(),
                tabContent.getId());
        // Existing tabs are cleared and the listener set before initTabContent adds tabs, so the
        // selection state follows every later tab change.
        dataBinding.tabHost.getTabWidget().setDividerDrawable(null);
        dataBinding.tabHost.clearAllTabs();
        dataBinding.tabHost.setOnTabChangedListener(this);
        initTabContent();


        drawerFocusListData = new ArrayList<>();
        drawerFocusListAdapter = new DrawerFocusListAdapter(this, drawerFocusListData);
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerLayoutManager.setAutoMeasureEnabled(true);
        drawerRecyclerView.setLayoutManager(recyclerLayoutManager);
        drawerRecyclerView.setAdapter(drawerFocusListAdapter);
        // The position indexes drawerFocusListData, which is the list the adapter renders, so the
        // clicked row and the data match.
        drawerRecyclerView.setOnItemClickListener(new TdRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                MainActivityOg.this.handleDrawerFocusItemClicked(drawerFocusListData.get(position));
            }
        });
        // Locked closed, the drawer cannot be swiped open; it is opened from code, with
        // getDrawerLayout exposing it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // One claim chain instance is shared by the stat and device-token view models.
        claimChainModel = new ClaimInvokerChain();
        mobStatViewModel = new MobStatViewModel();
        mobStatViewModel.attachContext(this).bindLifecycle(getLifecycle());
        mobStatViewModel.setClaimChainModel(claimChainModel);

        // Unlike the helpers created with new, this one comes from ViewModelProvider and is tied
        // to the activity's view model store.
        latestAppViewModel = new ViewModelProvider(this).get(LatestAppViewModel.class);
        latestAppViewModel.attachContext(this).attachView(this).bindLifecycle(this);


        updateDeviceTokenViewModel = new UpdateDeviceTokenViewModel();
        updateDeviceTokenViewModel.attachContext(this).bindLifecycle(getLifecycle());
        updateDeviceTokenViewModel.setClaimChainModel(claimChainModel);

        launchScreenAdsViewModel = new LaunchScreenAdsViewModel();
        launchScreenAdsViewModel.attachContext(this).bindLifecycle(getLifecycle());


        // Each flag is cleared before its report is sent, so a single true flag leads to at most
        // one report.
        if (AppLaunchCache.obtain().shouldReportFirstLogin()) {
            AppLaunchCache.obtain().setShouldReportFirstLogin(false);
            mobStatViewModel.firstLoginOnDevice();
        }
        if (AppLaunchCache.obtain().shouldReportFirstLaunch()) {
            AppLaunchCache.obtain().setShouldReportFirstLaunch(false);
            mobStatViewModel.firstLaunchToday();
        }

        updateDeviceTokenViewModel.updateDeviceTokenIfNeeded();
        launchScreenAdsViewModel.loadAdsFromNet();

        // A second set of observers on my info and roles goes to the activity's own handlers,
        // which do nothing; the drawer updates come from the earlier observers.
        LiveData liveDataForMyInfo = shareData.getMyInfos();
        liveDataForMyInfo.observe(this, data -> {
            handleMyInfoDataChanged((MyInfo)data);
        });
        LiveData liveDataForRoleList = shareData.getRoleLists();
        liveDataForRoleList.observe(this, data -> {
            handleRolesDataChanged((List<RoleList>)data);
        });


    }

    /**
     * Builds the three tabs in order home, authg, me, each with its own inflated indicator layout
     * and fragment class; the visible bottom bar is made of separate layouts whose clicks call
     * changeTabByTag.
     */
    private void initTabContent() {
        final LayoutInflater layoutInflater = getLayoutInflater();

        // Three bindings of the same layout are inflated so each tab owns its indicator view;
        // passing false keeps them unattached until the tab host takes them.
        tabHomeDataBinding = DataBindingUtil.inflate(layoutInflater,
                R.layout.layout_bottom_nav_tab_simple, tabWidget, false);
        tabAuthGDataBinding = DataBindingUtil.inflate(layoutInflater,
                R.layout.layout_bottom_nav_tab_simple, tabWidget, false);
        tabMeDataBinding = DataBindingUtil.inflate(layoutInflater,
                R.layout.layout_bottom_nav_tab_simple, tabWidget, false);

        tabHomeDataBinding.ivTabIcon.setImageDrawable(getResources().getDrawable(R.drawable.selector_bottom_tab_home));
        TabHost.TabSpec tabHomeSpec = dataBinding.tabHost.newTabSpec(TAB_TAG_HOME)
                .setIndicator(tabHomeDataBinding.getRoot());
        dataBinding.tabHost.addTab(tabHomeSpec, TabMainHomeFragment.class, null);

        tabAuthGDataBinding.ivTabIcon.setImageDrawable(getResources().getDrawable(R.drawable.selector_bottom_tab_authg));
        TabHost.TabSpec tabAuthgSpec = dataBinding.tabHost.newTabSpec(TAB_TAG_AUTHG)
                .setIndicator(tabAuthGDataBinding.getRoot());
        dataBinding.tabHost.addTab(tabAuthgSpec, TabMainAuthGFragment.class, null);

        tabMeDataBinding.ivTabIcon.setImageDrawable(getResources().getDrawable(R.drawable.selector_bottom_tab_me));
        TabHost.TabSpec tabMeSpec = dataBinding.tabHost.newTabSpec(TAB_TAG_ME)
                .setIndicator(tabMeDataBinding.getRoot());
        dataBinding.tabHost.addTab(tabMeSpec, TabMainMeFragment.class, null);


        // An empty listener makes the bar clickable, so taps on its gaps are consumed by the bar
        // instead of reaching views behind it.
        dataBinding.layoutTabs.setOnClickListener((e) -> {
        });

        dataBinding.layoutTabHome.setOnClickListener((e) -> { changeTabByTag(TAB_TAG_HOME); });
        dataBinding.layoutTabMe.setOnClickListener((e) -> { changeTabByTag(TAB_TAG_ME); });
        // The centre slot has no fixed tab; onClickTabNorch decides at click time whether to
        // switch tabs or open another screen.
        dataBinding.layoutTabNorch.setOnClickListener((l) -> {
            onClickTabNorch();
        });

        changeTabByTag(TAB_TAG_HOME);
        // Called directly so the home, me and norch layouts show home as selected from the start.
        onTabChanged(TAB_TAG_HOME);
    }

    /**
     * Null tags and the tag already selected are ignored, so repeated clicks on the current tab do
     * nothing.
     */
    private void changeTabByTag(String tabTag) {
        if (tabTag == null) {
            return;
        }
        if (tabTag.equals(tabTagSel)) {
            return;
        }

        dataBinding.tabHost.setCurrentTabByTag(tabTag);
        tabTagSel = tabTag;
    }

    /**
     * Does nothing until focus detail has loaded. With auth issued it toggles: from any other tab
     * it goes to authg, from authg back to home. Without it, it opens CreateSpaceSnsActivity
     * carrying the focus index id.
     */
    private void onClickTabNorch() {
        FocusDetail focusDetail = null;
        if (shareData != null) {
            focusDetail = shareData.getFocusDetail().getValue();
        }
        if (focusDetail == null) {
            return;
        }
        if (focusDetail.resolveAuthIssued()) {
            if (false == TAB_TAG_AUTHG.equals(tabTagSel)) {
                changeTabByTag(TAB_TAG_AUTHG);
            } else {
                changeTabByTag(TAB_TAG_HOME);
            }
        } else {
            Intent intent;
            intent = new Intent(this, CreateSpaceSnsActivity.class);
            String sFocusIndexId = getFocusIndexId();
            intent.putExtra("focusIndexId", sFocusIndexId);
            startActivity(intent);
        }
    }


    // 抽屉栏喜欢点击之后的事件
    private void handleDrawerFocusItemClicked(MyLikeList  data) {
        // The chosen item's id is saved as the current focus index and announced on the event bus
        // as a "return" event carrying that id; the drawer is closed afterwards.
        SharedPreferences.Editor editor = getSP().edit();
        editor.putString("focusIndexId", data.getId());
        editor.apply();

        EventBus.getDefault().post(new MessageEvent("return", data.getId()));
        drawerLayout.closeDrawer(Gravity.START);
    }


    @OnClick({R.id.tv_drawer_more_focus, R.id.lin_my_jifen,
            R.id.menu_drawer_search, R.id.lin_share,
            R.id.lin_my_task,
            R.id.lin_my_vip,
            R.id.txt_drawer_ulink_copy})
    public void onViewClicked(View view) {
        // Each branch except the link copy first drops fast repeat clicks, so a double tap does
        // not open a screen twice.
        switch (view.getId()) {
            case R.id.menu_drawer_search:
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(Gravity.START);
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", "main");
                startActivity(SearchLikeActivity.class, bundle);
                break;
            case R.id.tv_drawer_more_focus:
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                startActivity(MyFollowActivity.class);
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(Gravity.START);
                }
                break;
            case R.id.lin_my_jifen: {
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                // The currency extra is added only when focus detail has loaded; otherwise
                // MyIntegralActivity gets an empty bundle.
                String focusIndexId = shareData.getFocusIndexId().getValue();
                FocusDetail focusDetail = shareData.getFocusDetail().getValue();
                Bundle bundleIntegral = new Bundle();
                if (focusDetail != null) {
                    bundleIntegral.putString("currency", focusDetail.getToken());
                }
                startActivity(MyIntegralActivity.class, bundleIntegral);
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(Gravity.START);
                }
            }
            break;
            case R.id.lin_share: {
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(Gravity.START);
                }

                // Sharing is handed to the home tab fragment with "1"; if that fragment is not
                // found the click only closes the drawer.
                TabMainHomeFragment tabMainHomeFragment = findHomeFragment();
                if (tabMainHomeFragment != null) {
                    tabMainHomeFragment.setShare("1");
                }
            }

            break;
            case R.id.lin_my_task: {
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                // The focus index id may still be null here; it is passed through as is.
                String focusIndexId = shareData.getFocusIndexId().getValue();
                Bundle bundleTask = new Bundle();
                bundleTask.putString("focusIndexId", focusIndexId);
                startActivity(MyTaskListActivity.class, bundleTask);
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(Gravity.START);
                }
            }
            break;
            case R.id.lin_my_vip: {
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                String focusIndexId = shareData.getFocusIndexId().getValue();
                Bundle bundleVip= new Bundle();
                bundleVip.putString("focusIndexId", focusIndexId);
                startActivity(MyVipActivity.class, bundleVip);
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(Gravity.START);
                }
            }
            break;
            case R.id.txt_drawer_ulink_copy: {
                // Stops quietly when there is no focus detail, no token, or no link; the copied
                // link keeps its scheme, unlike the text shown in the drawer, and the token is
                // uppercased as it is for display.
                if (shareData.getFocusDetail().getValue() == null) {
                    break;
                }
                String token = shareData.getFocusDetail().getValue().getToken();
                if (TextUtils.isEmpty(token)) {
                    break;
                }
                String ulink =  MiscUtil.concatUrlPath("https://m.site.example", "s/" + token.toUpperCase());
                if (TextUtils.isEmpty(ulink)) {
                    break;
                }
                MiscUtil.copyToClipboard(this, ulink);
                showToast("链接复制成功，快去分享吧~");
            }
            break;
        }
    }

    @Override
    public void onErrorMessage(JSONObject result) {
        // Error results are handled by the shared base activity handler, passing this activity.
        onBaseErrorMessage(result, this);
    }

    @Override
    public void showError(String error) {

    }

    /**
     * Sets the selected state on the custom bottom layouts: only the layout for tabId is selected.
     * An unknown tag leaves the states as they were, and any exception is swallowed so a tab
     * change never crashes the screen.
     */
    @Override
    public void onTabChanged(String tabId) {
        try {
            if (dataBinding == null) {
                return;
            }
            if (TAB_TAG_HOME.equals(tabId)) {
                dataBinding.layoutTabHome.setSelected(true);
                dataBinding.layoutTabMe.setSelected(false);
                dataBinding.layoutTabNorch.setSelected(false);
            } else if (TAB_TAG_ME.equals(tabId)) {
                dataBinding.layoutTabHome.setSelected(false);
                dataBinding.layoutTabMe.setSelected(true);
                dataBinding.layoutTabNorch.setSelected(false);
            } else if (TAB_TAG_AUTHG.equals(tabId)) {
                dataBinding.layoutTabHome.setSelected(false);
                dataBinding.layoutTabMe.setSelected(false);
                dataBinding.layoutTabNorch.setSelected(true);
            }
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public TabMainHomeFragment findHomeFragment() {
        Fragment fg = getSupportFragmentManager().findFragmentByTag(TAB_TAG_HOME);
        if (fg instanceof  TabMainHomeFragment) {
            return (TabMainHomeFragment) fg;
        }
        return null;
    }

    private void handleMyInfoDataChanged(MyInfo myInfo) {
    }

    private void handleRolesDataChanged(List<RoleList> roleLists) {
    }

    /**
     * Observer logic for the shared data; it reads activity fields directly, so it must only run
     * after initData has set the bindings.
     */
    class MyShareDataCallback {

        /**
         * Shows the nickname, or else a masked phone number, for example 12345678901 becomes
         * 123****8901 by keeping the first three and the characters from index 7 on. A number that
         * fails the check leaves the name empty.
         */
        private void handleMyInfoDataChanged(MyInfo myInfo) {
            if (myInfo == null) {
                return;
            }

            if (dataBinding == null) {
                return;
            }

            menuMyName.setText("");
            if (myInfo.getNickname() != null) {
                menuMyName.setText(myInfo.getNickname());
            } else {
                String ph = myInfo.getPhoneNumber();
                if (ph != null && BaseCompatActivity.isPhoneNumber(ph)) {
                    ph = ph.substring(0, 3) + "****" + ph.substring(7);
                    menuMyName.setText(ph);
                }
            }

            // Repeats the no-auth norch check from handleFocusDetailDataChanged, because the role
            // match depends on my info too; whichever of the two data arrives last, the norch ends
            // up in the same state.
            FocusDetail focusDetail = shareData.getFocusDetail().getValue();
            if (focusDetail != null && false == focusDetail.resolveAuthIssued()) {
                if (roleMatchFocusIndexId(focusDetail.getFocusIndexId())) {
                    dataBinding.layoutTabs.applyNorchStyle(true);
                    dataBinding.layoutTabNorch.setVisibility(View.VISIBLE);
                    dataBinding.ivNorchAction.setImageDrawable(getResources().getDrawable(R.drawable.selector_bottom_tab_add));
                } else {
                    dataBinding.layoutTabs.applyNorchStyle(false);
                    dataBinding.layoutTabNorch.setVisibility(View.GONE);
                    dataBinding.ivNorchAction.setImageDrawable(getResources().getDrawable(R.drawable.selector_bottom_tab_add));
                }
            }
        }

        private void handleFocusDetailDataChanged(FocusDetail focusDetail) {
            if (focusDetail == null) {
                return;
            }
            if (dataBinding == null) {
                return;
            }


            // With no invite token the three token views are hidden. Otherwise the uppercased
            // token is shown, and the link built from the fixed site base plus "s/" and the token
            // is shown with its http or https prefix removed.
            String invitToken = focusDetail.getToken();
            if (TextUtils.isEmpty(invitToken)) {
                dataBinding.txtDrawerIntegral.setVisibility(View.GONE);
                dataBinding.txtDrawerUlink.setVisibility(View.GONE);
                dataBinding.txtDrawerUlinkCopy.setVisibility(View.GONE);
            } else {
                invitToken = invitToken.toUpperCase();
                String diplayToken;
                dataBinding.txtDrawerIntegral.setVisibility(View.VISIBLE);
                dataBinding.txtDrawerUlink.setVisibility(View.VISIBLE);
                dataBinding.txtDrawerUlinkCopy.setVisibility(View.VISIBLE);
                diplayToken = invitToken;
                dataBinding.txtDrawerIntegral.setText(diplayToken);
                String ulink =  MiscUtil.concatUrlPath("https://m.site.example", "s/" + invitToken);
                ulink = ulink.replace("https://", "");
                ulink = ulink.replace("http://", "");
                diplayToken = ulink;
                dataBinding.txtDrawerUlink.setText(diplayToken);
            }


            // Without auth the points, task and vip entries are greyed and made unclickable, and
            // the norch is shown only when the user's own focus index matches this one, always
            // with the add icon. With auth all three entries are restored and the norch always
            // shows the authg icon.
            if (false == focusDetail.resolveAuthIssued()) {
                final int colorTextDisable = getResources().getColor(R.color.text_anno);

                dataBinding.linMyJifen.setClickable(false);
                dataBinding.ivMyJifen.applyColorfyFilter(colorTextDisable);
                dataBinding.tvMyJifen.setTextColor(colorTextDisable);

                dataBinding.linMyTask.setClickable(false);
                dataBinding.ivMyTask.applyColorfyFilter(colorTextDisable);
                dataBinding.tvMyTask.setTextColor(colorTextDisable);

                dataBinding.linMyVip.setClickable(false);
                dataBinding.ivMyVip.applyColorfyFilter(colorTextDisable);
                dataBinding.tvMyVip.setTextColor(colorTextDisable);

                if (roleMatchFocusIndexId(focusDetail.getFocusIndexId())) {
                    dataBinding.layoutTabs.applyNorchStyle(true);
                    dataBinding.layoutTabNorch.setVisibility(View.VISIBLE);
                    dataBinding.ivNorchAction.setImageDrawable(getResources().getDrawable(R.drawable.selector_bottom_tab_add));
                } else {
                    dataBinding.layoutTabs.applyNorchStyle(false);
                    dataBinding.layoutTabNorch.setVisibility(View.GONE);
                    dataBinding.ivNorchAction.setImageDrawable(getResources().getDrawable(R.drawable.selector_bottom_tab_add));
                }
            } else {
                final int colorTextPrimary = getResources().getColor(R.color.text_primary);

                dataBinding.linMyJifen.setClickable(true);
                dataBinding.ivMyJifen.clearColorFilter();
                dataBinding.tvMyJifen.setTextColor(colorTextPrimary);

                dataBinding.linMyTask.setClickable(true);
                dataBinding.ivMyTask.clearColorFilter();
                dataBinding.tvMyTask.setTextColor(colorTextPrimary);

                dataBinding.linMyVip.setClickable(true);
                dataBinding.ivMyVip.clearColorFilter();
                dataBinding.tvMyVip.setTextColor(colorTextPrimary);

                dataBinding.layoutTabs.applyNorchStyle(true);
                dataBinding.layoutTabNorch.setVisibility(View.VISIBLE);
                dataBinding.ivNorchAction.setImageDrawable(getResources().getDrawable(R.drawable.selector_bottom_tab_authg));
            }
        }

        /**
         * The list is copied into the drawer only while the drawer is open; an update that arrives
         * while it is closed is not applied.
         */
        private void handleAttentionListDataChanged(List<MyLikeList> myLikeLists) {
            if (myLikeLists == null) {
                return;
            }

            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerFocusListData.clear();
                drawerFocusListData.addAll(myLikeLists);
                drawerFocusListAdapter.notifyDataSetChanged();
            }
        }

        private void handleRolesDataChanged(List<RoleList> roleLists) {
            if (roleLists == null) {
                return;
            }
        }
        /**
         * Compares against the focus index id of the cached my info; false when nothing is cached,
         * and TextUtils.equals treats two nulls as equal.
         */
        private boolean roleMatchFocusIndexId(String focusIndexId) {
            MyInfo myInfo= AppCache.obtain().getMyInfos();
            if (myInfo == null) {
                return false;
            }
            return TextUtils.equals(myInfo.getFocusIndexId(), focusIndexId);
        }


    }

    /**
     * Creates the view model if a caller asks before initData has; the provider hands back the
     * same activity-scoped instance either way.
     */
    @Override
    @NonNull
    public MainShareData getShareViewModel() {
        if (shareData == null) {
            shareData = new ViewModelProvider(this).get(MainShareData.class);
        }
        return shareData;
    }

    /**
     * The task fragment's invite share is routed to the home fragment's share with "1", the same
     * as the drawer's share entry.
     */
    @Override
    public void onTaskEventShareToInvite(int id) {
        TabMainHomeFragment tabMainHomeFragment = findHomeFragment();
        if (tabMainHomeFragment != null) {
            tabMainHomeFragment.setShare("1");
        }
    }

    @Override
    public void onBenefitsEventOpenVip() {
        TabMainHomeFragment tabMainHomeFragment = findHomeFragment();
        if (tabMainHomeFragment != null) {
            tabMainHomeFragment.onBenefitsEventOpenVip();
        }
    }

    /**
     * Falls back to false, an empty price and a null detail when the home fragment is not found,
     * so benefits fragments always get a value.
     */
    @Override
    public boolean onBenefitsEventRequireIsVip() {
        TabMainHomeFragment tabMainHomeFragment = findHomeFragment();
        if (tabMainHomeFragment != null) {
            return tabMainHomeFragment.onBenefitsEventRequireIsVip();
        }
        return false;
    }

    @Override
    public String onBenefitsEventRequireVipPrice() {
        TabMainHomeFragment tabMainHomeFragment  = findHomeFragment();
        if (tabMainHomeFragment != null) {
            return tabMainHomeFragment.onBenefitsEventRequireVipPrice();
        }
        return "";
    }

    @Override
    public FocusDetail onBenefitsEventRequireFocusDetail() {
        TabMainHomeFragment tabMainHomeFragment = findHomeFragment();
        if (tabMainHomeFragment != null) {
            return tabMainHomeFragment.onBenefitsEventRequireFocusDetail();
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        // Views bound by ButterKnife are released before the superclass finishes the destroy.
        EventBus.getDefault().unregister(this);
        ButterKnife.bind(this).unbind();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the platform back key; instead of finishing, this screen sends the user to
        // the home launcher and consumes the event, so the activity stays alive.
        if (keyCode == 4) {
            // 这里重写返回键
            Intent intent=new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     *  OnResult 回到MainActivity，需要回调Fragment的OnResult
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // After the normal handling, the result is delivered again to every top-level fragment
        // and, through callActivityResult, to each of their children.
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment != null) {
                callActivityResult(fragment, requestCode, resultCode, data);
            }
        }
    }

    /**
     *  递归调用Fragment的onActivityResult(),确保调用到Fragment 的所有ChildFragment的onActivityResult()方法
     */
    private void callActivityResult(Fragment fragment, int requestCode,int resultCode, Intent data) {
        // Depth first: the fragment gets the result before its children, and null entries in child
        // lists are skipped.
        fragment.onActivityResult(requestCode, resultCode, data);
        List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();

        for (Fragment childFragment : childFragments) {
            if (childFragment != null) {
                callActivityResult(childFragment, requestCode, resultCode, data);
            }
        }
    }


}
