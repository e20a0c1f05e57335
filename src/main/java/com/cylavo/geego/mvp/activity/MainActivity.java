/*
 * Hosts three bottom tabs (space, G home, workbench) in a fragment tab host and shares one
 * activity-scoped MainShareData whose LiveData observers update the workbench badge and the bottom
 * navigator. It also starts helper view models for stats, device token, launch ads and the latest
 * app. EventBus events drive later changes: a "return" MessageEvent publishes a new focus index id
 * and returns to the space tab, and OpenSpaceEvent runs a chain of API calls that can end by
 * posting such an event. Navigator visibility is recomputed from the "focusIndexVerify" preference
 * and UserModel checks after tab changes and user refreshes. The back key sends the task to the
 * home screen, and activity results are forwarded recursively to all fragments.
 */
package com.cylavo.geego.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.api.ApiEmitter;
import com.cylavo.geego.appcompat.api.RetrofitService;
import com.cylavo.geego.base.AppCache;
import com.cylavo.geego.base.AppLaunchCache;
import com.cylavo.geego.base.BaseCompatActivity;
import com.cylavo.geego.bean.FocusDetail;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.bean.MyLikeList;
import com.cylavo.geego.bean.RoleList;
import com.cylavo.geego.databinding.ActivityMainBinding;
import com.cylavo.geego.databinding.LayoutBottomNavTabSimpleBinding;
import com.cylavo.geego.mvp.base.compat.IShareViewModelProvider;
import com.cylavo.geego.mvp.contract.MainContract;
import com.cylavo.geego.mvp.data.MainShareData;
import com.cylavo.geego.mvp.event.EditSpaceInfoEvent;
import com.cylavo.geego.mvp.event.MainFocusIndexVerifyEvent;
import com.cylavo.geego.mvp.event.OpenSpaceEvent;
import com.cylavo.geego.mvp.fragment.TabMGhomeHostFragment;
import com.cylavo.geego.mvp.fragment.TabMSpaceFragment;
import com.cylavo.geego.mvp.fragment.TabMWorkbenchFragment;
import com.cylavo.geego.mvp.model.ClaimInvokerChain;
import com.cylavo.geego.mvp.model.FocusIndexUpdateModel;
import com.cylavo.geego.mvp.model.UserModel;
import com.cylavo.geego.mvp.viewmodel.LatestAppViewModel;
import com.cylavo.geego.mvp.viewmodel.LaunchScreenAdsViewModel;
import com.cylavo.geego.mvp.viewmodel.MainDrawerViewModel;
import com.cylavo.geego.mvp.viewmodel.MobStatViewModel;
import com.cylavo.geego.mvp.viewmodel.UpdateDeviceTokenViewModel;
import com.cylavo.geego.utils.LoggerUtil;
import com.cylavo.geego.utils.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主 Activity
 */
public class MainActivity extends BaseCompatActivity
        implements MainContract.CMainView2, IShareViewModelProvider<MainShareData>,
        TabHost.OnTabChangeListener {

    /**
     * Tab tags used by the tab host; onTabChanged and changeTabByTag compare against them to
     * decide which indicator is selected.
     */
    private static final String TAB_TAG_SPACE = "tab_tag_space";
    private static final String TAB_TAG_GHOME = "tab_tag_ghome";
    private static final String TAB_TAG_WORKBENCH = "tab_tag_workbench";

    /**
     * Obtained from ViewModelProvider with this activity as owner, so getShareViewModel and
     * initData yield the same instance.
     */
    MainShareData shareData;

    ActivityMainBinding dataBinding;
    MainDrawerViewModel drawerViewModel;//MainACT里的，也是侧边栏的viewmodel

    UpdateDeviceTokenViewModel updateDeviceTokenViewModel;
    ClaimInvokerChain claimChainModel;
    MobStatViewModel mobStatViewModel;
    LaunchScreenAdsViewModel launchScreenAdsViewModel;
    LatestAppViewModel latestAppViewModel;

    LayoutBottomNavTabSimpleBinding tabSpaceDataBinding;
    LayoutBottomNavTabSimpleBinding tabGHomeDataBinding;
    LayoutBottomNavTabSimpleBinding tabWorkbenchDataBinding;
    FrameLayout tabContent;
    TabWidget tabWidget;
    /**
     * Tag of the selected tab; changeTabByTag skips switching when asked for this tag, and
     * onTabChanged overwrites it on every change.
     */
    String tabTagSel;

    /**
     * Built when the activity is constructed, so it already exists when initData registers the
     * shareData observers.
     */
    final MyShareDataCallback shareDataCallback = new MyShareDataCallback();
    final UserModel userModel = UserModel.obtain();

    boolean refreshSpaceInfo = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * On API 23 and above the layout extends behind a transparent status bar; older versions keep
     * the default bar.
     */
    @Override
    protected void StatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);  //设置状态栏颜色
        }
    }

    @Override
    protected void initData() {
        // The binding inflates the content view, so it must come before findViewById and
        // ButterKnife binding, which need the views to exist.
        dataBinding = DataBindingUtil.setContentView(this, MainActivity.this.getLayoutId());
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; the subscriber methods below run on the main
        // thread.
        EventBus.getDefault().register(this);

        AppCache.destroy();//清除AppCache

        userModel.refreshData(this);

        shareData = new ViewModelProvider(this).get(MainShareData.class);
        shareData.getFocusDetail().observe(this, (focusDetail) -> shareDataCallback.handleFocusDetailDataChanged(focusDetail));
        shareData.getMyInfos().observe(this, (myInfo) -> shareDataCallback.handleMyInfoDataChanged(myInfo));
        shareData.getRoleLists().observe(this, (roleList) -> shareDataCallback.handleRolesDataChanged(roleList));
        shareData.getAttentionList().observe(this, (attentionList) -> shareDataCallback.handleAttentionListDataChanged(attentionList));
        shareData.getWorkbenchNewFlag().observe(this, (newFlag) -> shareDataCallback.handleWorkbenchNewFlagDataChanged(newFlag));

        // Seeds the shared focus update count once, from FocusIndexUpdateModel, when the activity
        // is created.
        int updateCnt = FocusIndexUpdateModel.instance().updateCount();
        shareData.getFocusUpdateCount().setValue(updateCnt);

        drawerViewModel = new MainDrawerViewModel();//MainACT里的，也是侧边栏的viewmodel
        drawerViewModel.attach(this, dataBinding).bindLifecycle(this);
        drawerViewModel.attachShareData(shareData);

        //底部导航
        tabWidget = findViewById(android.R.id.tabs);
        // The tab host must be set up with the fragment manager and container id before any
        // addTab; clearAllTabs leaves initTabContent to add exactly three tabs.
        tabContent = findViewById(android.R.id.tabcontent);
        dataBinding.tabHost.setup(this, getSupportFragmentManager(), tabContent.getId());
        dataBinding.tabHost.getTabWidget().setDividerDrawable(null);
        dataBinding.tabHost.clearAllTabs();
        dataBinding.tabHost.setOnTabChangedListener(this);
        initTabContent();

        // One ClaimInvokerChain is passed to both the stats and the device-token view models
        // through their setters, so they share it.
        claimChainModel = new ClaimInvokerChain();

        mobStatViewModel = new MobStatViewModel();
        mobStatViewModel.attachContext(this).bindLifecycle(this.getLifecycle());
        mobStatViewModel.setClaimChainModel(claimChainModel);//以注入的形式传入

        latestAppViewModel = new ViewModelProvider(this).get(LatestAppViewModel.class);
        latestAppViewModel.attachContext(this).attachView(this).bindLifecycle(this);

        updateDeviceTokenViewModel = new UpdateDeviceTokenViewModel();
        updateDeviceTokenViewModel.attachContext(this).bindLifecycle(this.getLifecycle());
        updateDeviceTokenViewModel.setClaimChainModel(claimChainModel);//以注入的形式传入

        launchScreenAdsViewModel = new LaunchScreenAdsViewModel();
        launchScreenAdsViewModel.attachContext(this).bindLifecycle(this.getLifecycle());

        // Each flag is cleared before its report, so every report runs only once per time
        // AppLaunchCache sets the flag.
        if(AppLaunchCache.obtain().shouldReportFirstLogin()){
            AppLaunchCache.obtain().setShouldReportFirstLogin(false);
            mobStatViewModel.firstLoginOnDevice();
        }
        if(AppLaunchCache.obtain().shouldReportFirstLaunch()){
            AppLaunchCache.obtain().setShouldReportFirstLaunch(false);
            mobStatViewModel.firstLaunchToday();
        }
        updateDeviceTokenViewModel.updateDeviceTokenIfNeeded();
        launchScreenAdsViewModel.loadAdsFromNet();
        if(true){
            MainActivity _this = this;
            shareData.getMyInfos().observe(this, (myInfo) -> _this.handleMyInfoDataChanged(myInfo));
            shareData.getRoleLists().observe(this, (roleList) -> _this.handleRolesDataChanged(roleList));
        }

        // With the verify preference set to "1", the drawer view model preloads role list and
        // favorites; the same flag hides the bottom navigator.
        if(needVerifyFocusIndexStatus()) {
            drawerViewModel.preloadRolelistAndMyFavoriteForVerify();
        }
    }

    /**
     * Inflates three indicator views from one layout, using tabWidget for layout params but not
     * attaching them, because setIndicator hands each view to the tab host.
     */
    private void initTabContent(){
        LayoutInflater tempLayoutInflater = this.getLayoutInflater();

        tabSpaceDataBinding = DataBindingUtil.inflate(tempLayoutInflater,
                R.layout.layout_bottom_nav_tab_simple, tabWidget, false);
        tabGHomeDataBinding = DataBindingUtil.inflate(tempLayoutInflater,
                R.layout.layout_bottom_nav_tab_simple, tabWidget, false);
        tabWorkbenchDataBinding = DataBindingUtil.inflate(tempLayoutInflater,
                R.layout.layout_bottom_nav_tab_simple, tabWidget, false);

        tabSpaceDataBinding.ivTabIcon.setImageDrawable(this.getResources().
                getDrawable(R.drawable.selector_bottom_tab_mhome_space));
        tabSpaceDataBinding.tvTabName.setText("空间");
        TabHost.TabSpec tempTabSpaceSpec = dataBinding.tabHost.newTabSpec(TAB_TAG_SPACE)
                .setIndicator(tabSpaceDataBinding.getRoot());
        // Tabs are added in the order space, G home, workbench, so index 0 is the space tab, which
        // changeTabByIndex relies on.
        dataBinding.tabHost.addTab(tempTabSpaceSpec, TabMSpaceFragment.class, null);

        tabGHomeDataBinding.ivTabIcon.setImageDrawable(this.getResources().
                getDrawable(R.drawable.selector_bottom_tab_mhome_ghome));
        tabGHomeDataBinding.tvTabName.setText("G主页");
        TabHost.TabSpec tempTabGHomeSpec = dataBinding.tabHost.newTabSpec(TAB_TAG_GHOME)
                .setIndicator(tabGHomeDataBinding.getRoot());
        dataBinding.tabHost.addTab(tempTabGHomeSpec, TabMGhomeHostFragment.class, null);

        tabWorkbenchDataBinding.ivTabIcon.setImageDrawable(this.getResources().
                getDrawable(R.drawable.selector_bottom_tab_mhome_workbench));
        tabWorkbenchDataBinding.tvTabName.setText("工作台");
        TabHost.TabSpec tempTabWorkbenchSpec = dataBinding.tabHost.newTabSpec(TAB_TAG_WORKBENCH)
                .setIndicator(tabWorkbenchDataBinding.getRoot());
        dataBinding.tabHost.addTab(tempTabWorkbenchSpec, TabMWorkbenchFragment.class, null);

        // Adding the first tab already makes it current, so switching by tag may not fire the
        // listener again; the direct onTabChanged call sets the selected states and navigator
        // visibility anyway.
        this.changeTabByTag(TAB_TAG_SPACE);
        this.onTabChanged(TAB_TAG_SPACE);
    }

    /**
     * Null tags and the tag already selected are ignored; otherwise the tab host switches and
     * tabTagSel records the tag.
     */
    private void changeTabByTag(String tabTag){
        if(tabTag != null && !tabTag.equals(tabTagSel)){
            dataBinding.tabHost.setCurrentTabByTag(tabTag);
            tabTagSel = tabTag;
        }
    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        super.onBaseErrorMessage(jsonObject, this);
    }

    @Override
    public void onTabChanged(String tabId) {
        try {
            // Skips calls made before the bindings exist; for a known tag exactly one indicator
            // container is marked selected, and any tag is still recorded and the navigator
            // refreshed.
            if (dataBinding != null && tabSpaceDataBinding != null) {
                if (TAB_TAG_SPACE.equals(tabId)) {
                    tabSpaceDataBinding.layoutTabContainer.setSelected(true);
                    tabGHomeDataBinding.layoutTabContainer.setSelected(false);
                    tabWorkbenchDataBinding.layoutTabContainer.setSelected(false);
                } else if (TAB_TAG_GHOME.equals(tabId)) {
                    tabSpaceDataBinding.layoutTabContainer.setSelected(false);
                    tabGHomeDataBinding.layoutTabContainer.setSelected(true);
                    tabWorkbenchDataBinding.layoutTabContainer.setSelected(false);
                } else if (TAB_TAG_WORKBENCH.equals(tabId)) {
                    tabSpaceDataBinding.layoutTabContainer.setSelected(false);
                    tabGHomeDataBinding.layoutTabContainer.setSelected(false);
                    tabWorkbenchDataBinding.layoutTabContainer.setSelected(true);
                }

                tabTagSel = tabId;

                updateLayoutForBottomNavigator();
            }
        }catch (Exception e){
        }
    }

    /**
     * Reads the activity's SharedPreferences; only the exact string "1" counts, so a missing key
     * or any other value gives false.
     */
    private boolean needVerifyFocusIndexStatus(){
        String tempValue1 = this.getSP().getString("focusIndexVerify", null);
        return TextUtils.equals("1", tempValue1);
    }

    /**
     * Example: with the flag "1" the navigator hides whatever the roles; with no flag, a user with
     * no role whose current focus index is neither own nor auth-G also gets it hidden, and any one
     * of those three checks true shows it.
     */
    private void updateLayoutForBottomNavigator(){
        boolean tempEmbeddedFrom4g1 = needVerifyFocusIndexStatus();

        //待验证时隐藏底部导航，否则有任一角色或当前空间属于本人或已认证时显示
        boolean tempShowNav = !tempEmbeddedFrom4g1
                && (userModel.withRoleAny()
                || userModel.currentFocusIndexAsMine()
                || userModel.currentFocusIndexAuthG());

        if(tempShowNav){
            // The edge view is shown or hidden together with the tab widget, so both always share
            // one visibility.
            dataBinding.tabsEdge.setVisibility(View.VISIBLE);
            tabWidget.setVisibility(View.VISIBLE);
        }else{
            dataBinding.tabsEdge.setVisibility(View.GONE);
            tabWidget.setVisibility(View.GONE);
        }
    }

    @Override
    public void openDrawer(){
        try {
            if (drawerViewModel != null) {
                drawerViewModel.openDrawer();
            }
        }catch (Exception e){
            LoggerUtil.logException(e);
        }
    }

    @Override
    public void changeTabByIndex(int tabIndex){
        try {
            if (tabIndex == 0) {
                if(!TAB_TAG_SPACE.equals(tabTagSel)){
                    this.changeTabByTag(TAB_TAG_SPACE);
                }
            }
        }catch (Exception e){
            LoggerUtil.logException(e);
        }
    }

    @NonNull
    @Override
    public MainShareData getShareViewModel() {
        // Lets fragments ask for the shared model even before initData assigns it; the provider
        // returns the same activity-scoped instance either way.
        if(shareData == null){
            shareData = new ViewModelProvider(this).get(MainShareData.class);
        }
        return shareData;
    }

    @Override
    public void showError(String msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusForMessageEvent(MessageEvent event){
        try {
            if (event.getType().equals("return") && !TextUtils.isEmpty(event.getMessage())) {
                userModel.refreshData(this);
                shareData.getWorkbenchNewFlag().setValue(false);

                String tempNewFocusIndexId = event.getMessage();
                if (shareData != null) {
                    shareData.getFocusIndexId().setValue(tempNewFocusIndexId);
                }

                if (!TAB_TAG_SPACE.equals(tabTagSel)) {
                    this.changeTabByTag(TAB_TAG_SPACE);
                }

                updateLayoutForBottomNavigator();
            }
        }catch (Exception e){
            LoggerUtil.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusForOpenSpaceEvent(OpenSpaceEvent openSpaceEvent){
        try {
            FavoriteSelfAfterOpenSpaceModel favoriteSelfAfterOpenSpaceModel = new FavoriteSelfAfterOpenSpaceModel();
            favoriteSelfAfterOpenSpaceModel.afterOpenSpace();
        }catch (Exception e){
            LoggerUtil.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusForEditSpaceInfoEvent(EditSpaceInfoEvent editSpaceInfoEvent){
        try{
            this.changeTabByIndex(0);
            String focusIndexIdWho = userModel.currentFocusIndexId();
            shareData.getFocusIndexId().setValue(focusIndexIdWho);
        }catch (Exception e){
            LoggerUtil.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusForMainFocusIndexVerifyEvent(MainFocusIndexVerifyEvent mainFocusIndexVerifyEvent){
        try{
            // Refreshes user data first so the navigator check reads the updated roles and focus
            // index.
            userModel.refreshData(this);
            updateLayoutForBottomNavigator();
        }catch (Exception e){
            LoggerUtil.logException(e);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops delivery so the bus no longer calls into this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        ButterKnife.bind(this).unbind();

        super.onDestroy();
    }

    /**
     * 拦截返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A main intent with the home category shows the launcher instead of finishing this
        // activity; other keys take the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent tempBackHomeIntent = new Intent(Intent.ACTION_MAIN);
            tempBackHomeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            tempBackHomeIntent.addCategory(Intent.CATEGORY_HOME);
            startActivity(tempBackHomeIntent);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to every top-level fragment; callActivityResult then walks each
        // one's children.
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
            Fragment fragment = fragmentManager.getFragments().get(i);
            if (fragment != null) {
                callActivityResult(fragment, requestCode, resultCode, data);
            }
        }
    }

    /**
     * Dispatch onActivityResult to fragment
     */
    private void callActivityResult(Fragment fragment, int request,
                                    int result, Intent data) {
        // Each fragment gets the result before its child fragments, and the recursion follows the
        // nesting of child fragment managers to any depth.
        fragment.onActivityResult(request, result, data);//转发给子 fragment
        List<Fragment> list = fragment.getChildFragmentManager().getFragments();
        for (Fragment f : list) {
            if (f != null)
                callActivityResult(f, request, result, data);
        }
    }

    private void handleMyInfoDataChanged(MyInfo myInfo){

    }

    private void handleRolesDataChanged(List<RoleList> roles){

    }

    /**
     * After a space is opened, fetches my info, saves it, claims a vsMap, adds the user's own
     * focus index to favorites with that vsMap, then switches focus if needed. Each step starts in
     * the previous step's callback, so they run strictly in order.
     */
    class FavoriteSelfAfterOpenSpaceModel {

        /**
         * Gives access to the enclosing activity, passed as both arguments of ApiEmitter.obtain
         * and used to reach its userModel.
         */
        private MainActivity innerParent(){
            return MainActivity.this;
        }

        void afterOpenSpace(){
            try {
                ApiEmitter.obtain(innerParent(), innerParent()).getMyInfo(new RetrofitService.DataCallback<MyInfo>() {
                    @Override
                    public void onComplete(MyInfo myInfo) {
                        FavoriteSelfAfterOpenSpaceModel.this.onResponseMyInfo(myInfo);
                    }
                });
            }catch (Exception e){
                LoggerUtil.logException(e);
            }
        }

        private void onResponseMyInfo(MyInfo myInfo){
            // Stays null when the response is null, so the chain stops here without saving
            // anything.
            String focusIndexIdSelf = null;
            if(myInfo != null){
                innerParent().userModel.saveMyInfo(myInfo);
                focusIndexIdSelf = myInfo.getFocusIndexId();
            }

            // An empty or missing own focus index id also ends the chain, so no vsMap is claimed
            // and no favorite is added.
            if(!TextUtils.isEmpty(focusIndexIdSelf)){
                // Copied into a separate variable for capture by the anonymous callback below.
                String focusIndexIdFinal = focusIndexIdSelf;
                ApiEmitter.obtain(innerParent(), innerParent()).claimVsMap(new RetrofitService.DataCallback<String>() {
                    @Override
                    public void onComplete(String vsMap) {
                        FavoriteSelfAfterOpenSpaceModel.this.doAddFavoriteSelf(focusIndexIdFinal, vsMap);
                    }
                });
            }
        }

        /**
         * Uses the vsMap from the claim step; the focus switch only starts after this request
         * completes.
         */
        private void doAddFavoriteSelf(String focusIndexIdSelf, String vsMap){
            ApiEmitter.obtain(innerParent(), innerParent()).addMyFavoriteVsMap(focusIndexIdSelf, vsMap, new RetrofitService.DataCallback<String>() {
                @Override
                public void onComplete(String o) {
                    FavoriteSelfAfterOpenSpaceModel.this.changeToSpaceIfNecessory(focusIndexIdSelf);
                }
            });
        }

        /**
         * Acts only when the current focus index differs from the user's own: switches to it and
         * posts a "return" MessageEvent, which this activity's own subscriber handles to show the
         * space tab.
         */
        private void changeToSpaceIfNecessory(String focusIndexIdSelf){
            String focusIndexIdNow = innerParent().userModel.currentFocusIndexId();

            if(!TextUtils.equals(focusIndexIdNow, focusIndexIdSelf)){
                innerParent().userModel.switchFocusIndex(focusIndexIdSelf, false);
                EventBus.getDefault().post(new MessageEvent("return", focusIndexIdSelf));
            }
        }
    }

    /**
     * Receives the shareData changes observed in initData; only the my-info and workbench-flag
     * handlers change the UI.
     */
    class MyShareDataCallback {

        private void handleFocusDetailDataChanged(FocusDetail focusDetail){
            if(focusDetail != null && dataBinding != null){
                focusDetail.getToken();
            }
        }

        /**
         * When the current focus index is the user's own and the navigator is hidden, recomputes
         * visibility so it can reappear; this handler never calls the update while the navigator
         * is visible.
         */
        private void handleMyInfoDataChanged(MyInfo myInfo){
            try {
                if (myInfo != null && dataBinding != null) {
                    MainActivity.this.userModel.refreshData(MainActivity.this);

                    if(MainActivity.this.userModel.currentFocusIndexAsMine()){//代表本人，要看是否隐藏
                        if(tabWidget.getVisibility() != View.VISIBLE){
                            updateLayoutForBottomNavigator();
                        }
                    }
                }
            }catch (Exception e){
                LoggerUtil.logException(e);
            }
        }

        private void handleRolesDataChanged(List<RoleList> roles){

        }

        private void handleAttentionListDataChanged(List<MyLikeList> attentionDataList){

        }

        /**
         * Shows the workbench tab's new-dot for true and hides it for false; the "return"
         * MessageEvent handler sets the flag to false.
         */
        private void handleWorkbenchNewFlagDataChanged(Boolean newFlag){
            if(tabWorkbenchDataBinding != null){
                tabWorkbenchDataBinding.vHasNew.setVisibility(newFlag ? View.VISIBLE : View.GONE);
            }
        }

    }

}
