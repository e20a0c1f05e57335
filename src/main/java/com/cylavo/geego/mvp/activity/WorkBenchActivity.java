/*
 * Drives a two-tab workbench screen with a side drawer whose contents follow the saved identity
 * and role. Three LiveData streams from the shared view model feed MyShareDataCallback, which
 * keeps the drawer's role list, selected-role avatar and symbol link views in step with the data.
 * The identity ("fansPattern" or "adminPattern") and role are read from preferences, which decide
 * which drawer entries show and how back and mode-switch clicks behave. Choosing another role in
 * the drawer rewrites those preferences, redraws the drawer header and posts a WorkBenchEvent.
 * Drawer entry clicks go through onClickView, which hands feature actions to the home tab
 * fragment.
 */
package com.cylavo.geego.mvp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.bean.PrepareAuth;
import com.cylavo.geego.bean.RoleList;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.databinding.ActivityWorkBenchBinding;
import com.cylavo.geego.databinding.LayoutBottomNavTabSimpleBinding;
import com.cylavo.geego.mvp.adapter.DrawerRoleListAdapter;
import com.cylavo.geego.mvp.base.compat.IShareViewModelProvider;
import com.cylavo.geego.mvp.base.list.TdRecyclerView;
import com.cylavo.geego.mvp.base.model.ListDataFilter;
import com.cylavo.geego.mvp.bean.WorkBenchFeature;
import com.cylavo.geego.mvp.contract.WorkbenchContract;
import com.cylavo.geego.mvp.data.WorkbenchShareData;
import com.cylavo.geego.mvp.fragment.TabWorkbenchHomeFragment;
import com.cylavo.geego.mvp.fragment.TabWorkbenchMeFragment;
import com.cylavo.geego.mvp.viewmodel.LaunchScreenAdsViewModel;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.LoggerUtil;
import com.cylavo.geego.utils.MiscUtil;
import com.cylavo.geego.utils.WorkBenchEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkBenchActivity extends BaseActivity implements
        IShareViewModelProvider<WorkbenchShareData>, WorkbenchContract.CWorkbenchView,
        TabHost.OnTabChangeListener {

    /**
     * Tags serve both as tab ids for onTabChanged and as the fragment tags that findHomeFragment
     * looks up.
     */
    private static final String TAB_TAG_HOME = "tab_tag_home";
    private static final String TAB_TAG_ME = "tab_tag_me";

    ActivityWorkBenchBinding dataBinding;
    WorkbenchShareData shareData;
    LaunchScreenAdsViewModel launchScreenAdsViewModel;

    /**
     * Read once in initData; later preference writes, such as a drawer role pick, do not update
     * this field.
     */
    String myIdentity;
    DrawerRoleListAdapter drawerRoleListAdapter;
    /**
     * Backing list shared by reference with drawerRoleListAdapter, so it is changed in place and
     * the adapter is then notified rather than replaced.
     */
    List<RoleList> drawerRoleListData;
    TabWidget tabWidget;
    FrameLayout tabContent;
    LayoutBottomNavTabSimpleBinding tabHomeDataBinding;
    LayoutBottomNavTabSimpleBinding tabMeDataBinding;
    /**
     * Set by setWorkType: null in fans mode, the saved preference value in admin mode, and left
     * unchanged for any other identity.
     */
    String focusIndexId;

    final MyShareDataCallback shareDataCallback = new MyShareDataCallback();

    /**
     * Receives each observed value from the shared view model and applies it to the bound views,
     * returning early while dataBinding is still null.
     */
    class MyShareDataCallback {
        private void handleMyInfoDataChanged(MyInfo myinfo) {
            if (myinfo == null) {
                return;
            }
            if (WorkBenchActivity.this.dataBinding == null) {
                return;
            }
        }

        /**
         * Finds the role whose focus id matches the current one, which is null unless the identity
         * is admin. Because TextUtils.equals treats two nulls as equal, in fans mode a role with a
         * null focus id is picked, and if none matches the result is null.
         */
        private RoleList roleOfSelected(List<RoleList> data) {
            String focusIndexId = null;
            if (TextUtils.equals(myIdentity, "adminPattern")) {
                focusIndexId = getFocusIndexId();
            }

            RoleList targetRole = null;
            for (RoleList role : data) {
                if (TextUtils.equals(role.getFocusIndexId(), focusIndexId)) {
                    targetRole = role;
                    break;
                }
            }

            return targetRole;
        }

        @SuppressWarnings("unchecked")
        private void handleRolesDataChanged(final List<RoleList> data) {
            if (WorkBenchActivity.this.dataBinding == null) {
                return;
            }
            if (data == null) {
                return;
            }

            // The selected role drives both the filter below and the avatar shown in the drawer
            // header.
            final RoleList targetRole = roleOfSelected(data);

            if (targetRole != null) {
                // The filter keeps every item except the selected role, compared by reference, so
                // the role already in use is not offered again in the drawer list.
                new ListDataFilter.Builder()
                        .create(new ListDataFilter<RoleList>() {
                            @Override
                            public boolean shouldRetain(@NonNull RoleList item) {
                                return targetRole != item;
                            }
                        })
                        .filter(data);
            }

            // The drawer list is only refreshed while the drawer is open; when it is closed the
            // adapter keeps its previous rows.
            if (WorkBenchActivity.this.dataBinding.drawerLayout.isDrawerOpen(Gravity.START)) {
                WorkBenchActivity.this.drawerRoleListData.clear();
                WorkBenchActivity.this.drawerRoleListData.addAll(data);
                WorkBenchActivity.this.drawerRoleListAdapter.notifyDataSetChanged();
            }
            if (targetRole != null) {
                // A role with a portrait gets its image at the 100 by 100 size, circle-cropped; a
                // role without one, or no matched role, falls back to the default icon.
                if (targetRole.getPortrait() != null) {
                    String headUrl = BitMapUtils.getImageUrlBitmap(targetRole.getPortrait(), "100", "100");
                    Glide.with(WorkBenchActivity.this).load(headUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(WorkBenchActivity.this.dataBinding.ivDrawerRoleSel);
                } else {
                    WorkBenchActivity.this.dataBinding.ivDrawerRoleSel.setImageResource(R.mipmap.icon_onekey_issue);
                }
            } else {
                WorkBenchActivity.this.dataBinding.ivDrawerRoleSel.setImageResource(R.mipmap.icon_onekey_issue);
            }

        }

        private void handlePrepareAuthChanged(PrepareAuth prepareAuth) {
            if (WorkBenchActivity.this.dataBinding == null) {
                return;
            }

            // Stays false unless a non-empty symbol is found, which makes the branch at the end
            // hide the three symbol views.
            boolean hasSymbol = false;
            if (prepareAuth != null) {
                Object symbol = prepareAuth.getSymbol();
                if (symbol != null) {
                    String symbolStr = (String) symbol;
                    if (!TextUtils.isEmpty(symbolStr)) {
                        hasSymbol = true;
                        // The symbol is upper-cased before display, so "ab12" shows as "AB12" and
                        // is used as the last part of the share link.
                        symbolStr = symbolStr.toUpperCase();
                        WorkBenchActivity.this.dataBinding.txtDrawerIntegral.setVisibility(View.VISIBLE);
                        WorkBenchActivity.this.dataBinding.txtDrawerUlink.setVisibility(View.VISIBLE);
                        WorkBenchActivity.this.dataBinding.txtDrawerUlinkCopy.setVisibility(View.VISIBLE);
                        WorkBenchActivity.this.dataBinding.txtDrawerIntegral.setText(symbolStr);
                        String ulinkUrl = MiscUtil.concatUrlPath("https://m.app.example", "s/" + symbolStr);
                        WorkBenchActivity.this.dataBinding.txtDrawerUlink.setText(ulinkUrl.replace("https://", "").replace("http://", ""));

                        // The role label is hidden first and is shown again only in admin mode
                        // with one of the three known roles; any other role value leaves it
                        // hidden.
                        WorkBenchActivity.this.dataBinding.txtDrawerRole.setVisibility(View.GONE);
                        if (TextUtils.equals(myIdentity, "adminPattern")) {
                            String role = getSPString("role");
                            if (role != null && !role.equals("")) {
                                switch (role) {
                                    case "Owner":
                                        WorkBenchActivity.this.dataBinding.txtDrawerRole.setVisibility(View.VISIBLE);
                                        WorkBenchActivity.this.dataBinding.txtDrawerRole.setText("发行人");
                                        break;
                                    case "SuperAdmin":
                                        WorkBenchActivity.this.dataBinding.txtDrawerRole.setVisibility(View.VISIBLE);
                                        WorkBenchActivity.this.dataBinding.txtDrawerRole.setText("超级管理员");
                                        break;
                                    case "Admin":
                                        WorkBenchActivity.this.dataBinding.txtDrawerRole.setVisibility(View.VISIBLE);
                                        WorkBenchActivity.this.dataBinding.txtDrawerRole.setText("管理员");
                                        break;
                                }
                            }
                        }
                    }
                }
            }

            if (!hasSymbol) {
                WorkBenchActivity.this.dataBinding.txtDrawerIntegral.setVisibility(View.GONE);
                WorkBenchActivity.this.dataBinding.txtDrawerUlink.setVisibility(View.GONE);
                WorkBenchActivity.this.dataBinding.txtDrawerUlinkCopy.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initData() {
        // The content view must be bound before any use of dataBinding below; the callbacks check
        // for null to cover calls made before this point.
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        ButterKnife.bind(this);

        shareData = new ViewModelProvider(this).get(WorkbenchShareData.class);
        // These observers are bound to this activity's lifecycle, so their first call comes only
        // once the activity is started, after myIdentity and the drawer list below are set up.
        shareData.getMyInfos().observe(this, info ->
                shareDataCallback.handleMyInfoDataChanged(info));
        shareData.getRoleLists().observe(this, roles ->
                shareDataCallback.handleRolesDataChanged(roles));
        shareData.getPrepareAuth().observe(this, prepDetail ->
                shareDataCallback.handlePrepareAuthChanged(prepDetail));

        myIdentity = getSPString("myIdentity");

        tabWidget = findViewById(android.R.id.tabs);
        tabContent = findViewById(android.R.id.tabcontent);
        // The tab host must be set up with the fragment manager and content container before tabs
        // are cleared or added.
        dataBinding.tabHost.setup(this,
                getSupportFragmentManager(),
                tabContent.getId());

        dataBinding.tabHost.getTabWidget().setDividerDrawable(null);
        dataBinding.tabHost.clearAllTabs();
        // The listener is attached before the tabs are added; onTabChanged ignores calls made
        // before both tab bindings exist.
        dataBinding.tabHost.setOnTabChangedListener(this);
        initTabContent();

        //1 侧滑栏被禁，锁定模式
        dataBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        dataBinding.drawerLayout.setOnClickListener(v -> {
        });

        // Created after the observers are registered, which is safe only because observer
        // callbacks do not run until the activity is started.
        drawerRoleListData = new ArrayList<>();
        drawerRoleListAdapter = new DrawerRoleListAdapter(this, drawerRoleListData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        dataBinding.drawerRecyclerView.setLayoutManager(linearLayoutManager);
        dataBinding.drawerRecyclerView.setAdapter(drawerRoleListAdapter);
        dataBinding.drawerRecyclerView.setOnItemClickListener(new TdRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView view, View itemView, int position) {
                // The position indexes drawerRoleListData directly, since it is the same list the
                // adapter shows.
                RoleList roleInfo = drawerRoleListData.get(position);
                handleDrawerRoleItemClicked(roleInfo);
            }
        });
        // Every drawer entry shares onClickView, which switches on the view id and ignores fast
        // repeated clicks.
        dataBinding.layoutDrawerRoot.setOnClickListener(v ->
                WorkBenchActivity.this.onClickView(v));
        dataBinding.txtDrawerUlinkCopy.setOnClickListener(v ->
                WorkBenchActivity.this.onClickView(v));
        dataBinding.layoutProfile.setOnClickListener(v ->
                WorkBenchActivity.this.onClickView(v));
        dataBinding.layoutAuthInfo.setOnClickListener(v ->
                WorkBenchActivity.this.onClickView(v));
        dataBinding.layoutCredits.setOnClickListener(v ->
                WorkBenchActivity.this.onClickView(v));

        dataBinding.layoutWallet.setOnClickListener(v ->
                WorkBenchActivity.this.onClickView(v));
        dataBinding.tvDrawerUserMode.setOnClickListener(v ->
                WorkBenchActivity.this.onClickView(v));
        dataBinding.layoutTabNorch.setOnClickListener(v ->
                WorkBenchActivity.this.onClickView(v));

        // Hidden until handlePrepareAuthChanged finds a symbol.
        dataBinding.txtDrawerIntegral.setVisibility(View.GONE);
        dataBinding.txtDrawerUlink.setVisibility(View.GONE);
        dataBinding.txtDrawerUlinkCopy.setVisibility(View.GONE);


        // Depends on myIdentity having been read from preferences earlier in this method.
        setWorkType();
        launchScreenAdsViewModel = new LaunchScreenAdsViewModel();
        launchScreenAdsViewModel.attachContext(this).bindLifecycle(getLifecycle());
        launchScreenAdsViewModel.loadAdsFromNet();
    }

    /**
     * Sets the drawer title and which of the credits, wallet and profile-edit entries show. Fans
     * mode shows credits and wallet and hides the edit entry; in admin mode an Owner sees all
     * three and SuperAdmin or Admin see none. An unknown role leaves visibility as it was, and an
     * unknown identity changes nothing.
     */
    private void setWorkType() {
        if (myIdentity != null && myIdentity.equals("fansPattern")) {
            //粉丝模式
            focusIndexId = null;
            dataBinding.menuMyName.setText("工作台");
            dataBinding.layoutCredits.setVisibility(View.VISIBLE);
            dataBinding.layoutWallet.setVisibility(View.VISIBLE);
            dataBinding.layoutTabNorch.setVisibility(View.GONE);
        } else if (myIdentity != null && myIdentity.equals("adminPattern")) {
            //编辑模式
            focusIndexId = getSPString("focusIndexId");
            String role = getSPString("role");
            String rolePic = getSPString("rolePic");
            String roleName = getSPString("roleName");

            if (role != null && !role.equals("")) {
                switch (role) {
                    case "Owner": {
                        dataBinding.layoutCredits.setVisibility(View.VISIBLE);
                        dataBinding.layoutWallet.setVisibility(View.VISIBLE);
                        dataBinding.layoutTabNorch.setVisibility(View.VISIBLE);
                        break;
                    }
                    case "SuperAdmin": {
                        dataBinding.layoutCredits.setVisibility(View.GONE);
                        dataBinding.layoutWallet.setVisibility(View.GONE);
                        dataBinding.layoutTabNorch.setVisibility(View.GONE);
                        break;
                    }
                    case "Admin": {
                        dataBinding.layoutCredits.setVisibility(View.GONE);
                        dataBinding.layoutWallet.setVisibility(View.GONE);
                        dataBinding.layoutTabNorch.setVisibility(View.GONE);
                        break;
                    }
                }
            }
            // In admin mode the title is the saved role name, whatever the role value is.
            dataBinding.menuMyName.setText(roleName);

        }
    }

    /**
     * Builds the home and me tab indicators from the same layout, each with its own selector icon,
     * and adds one fragment class per tab.
     */
    private void initTabContent() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with attachToParent false because addTab attaches the indicator view itself.
        tabHomeDataBinding = DataBindingUtil
                .inflate(layoutInflater,
                        R.layout.layout_bottom_nav_tab_simple,
                        tabWidget, false);
        tabMeDataBinding = DataBindingUtil
                .inflate(layoutInflater,
                        R.layout.layout_bottom_nav_tab_simple,
                        tabWidget, false);

        tabHomeDataBinding.ivTabIcon.setImageDrawable(getResources().getDrawable(R.drawable.selector_bottom_tab_workbench));
        TabHost.TabSpec tabSpec = dataBinding.tabHost.newTabSpec(TAB_TAG_HOME)
                .setIndicator(tabHomeDataBinding.getRoot());
        dataBinding.tabHost.addTab(tabSpec, TabWorkbenchHomeFragment.class, null);

        tabMeDataBinding.ivTabIcon.setImageDrawable(getResources().getDrawable(R.drawable.selector_bottom_tab_me));
        tabSpec = dataBinding.tabHost.newTabSpec(TAB_TAG_ME)
                .setIndicator(tabMeDataBinding.getRoot());
        dataBinding.tabHost.addTab(tabSpec, TabWorkbenchMeFragment.class, null);

        // Called directly so the home icon starts selected, because the listener is not relied on
        // to fire for the first tab.
        onTabChanged(TAB_TAG_HOME);
    }

    /**
     * Switches to the picked role. Picking the role already in use only closes the drawer;
     * otherwise admin identity and the role's details are saved, the header is refreshed and a
     * WorkBenchEvent carries the role to its subscribers. Any exception is logged and swallowed.
     */
    private void handleDrawerRoleItemClicked(RoleList roleInfo) {
        try {
            dataBinding.drawerLayout.closeDrawer(GravityCompat.START);

            String currfocusIndexId = null;
            if (TextUtils.equals(myIdentity, "adminPattern")) {
                currfocusIndexId = getFocusIndexId();
            }
            // In fans mode the current id is null, so any role with a non-null focus id counts as
            // a change.
            if (TextUtils.equals(roleInfo.getFocusIndexId(), currfocusIndexId)) {
                return;
            }

            SharedPreferences.Editor sp = getSP().edit();
            sp.putString("myIdentity", "adminPattern");
            sp.putString("focusIndexId", roleInfo.getFocusIndexId());
            sp.putString("role", roleInfo.getRole());
            sp.putString("rolePic", roleInfo.getPortrait());
            sp.putString("roleName", roleInfo.getDisplayName());
            sp.putString("role", roleInfo.getRole());
            // apply writes in the background, but the in-memory preference values change at once,
            // so reads made right after see them.
            sp.apply();
            // Refreshes the header from the myIdentity field and the newly saved preference
            // values.
            setWorkType();

            EventBus.getDefault().post(new WorkBenchEvent("work", "admin", roleInfo));
        } catch (Exception e) {
            LoggerUtil.x(e);
        }
    }

    private void onClickView(View v) {
        // Debounced clicks are dropped before any case runs.
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.txt_drawer_ulink_copy:
                // Copies the full share link, the base address plus "s/" and the upper-cased
                // symbol, and does nothing when there is no non-empty symbol.
                if (shareData.getPrepareAuth().getValue() != null) {
                    PrepareAuth prepareAuth = shareData.getPrepareAuth().getValue();
                    if (prepareAuth.getSymbol() != null) {
                        String symbol = (String) prepareAuth.getSymbol();
                        if (!TextUtils.isEmpty(symbol)) {
                            String ulinkUrl = MiscUtil.concatUrlPath("https://m.app.example", "s/" + symbol.toUpperCase());
                            if (!TextUtils.isEmpty(ulinkUrl)) {
                                MiscUtil.copyToClipboard(this, ulinkUrl);
                                showToast("已复制");
                            }
                        }
                    }
                }
                break;
            case R.id.layout_profile: {
                // These feature entries are delegated to the home tab fragment; if that fragment
                // has not been created yet the click has no effect.
                TabWorkbenchHomeFragment homeFragment = findHomeFragment();
                if (homeFragment != null) {
                    homeFragment.handleFeatureItemClick(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_homepage));
                }
                break;
            }
            case R.id.layout_auth_info: {
                TabWorkbenchHomeFragment homeFragment = findHomeFragment();
                if (homeFragment != null) {
                    homeFragment.handleFeatureItemClick(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_issue));
                }
                break;
            }
            case R.id.layout_credits: {
                TabWorkbenchHomeFragment homeFragment = findHomeFragment();
                if (homeFragment != null) {
                    homeFragment.handleFeatureItemClick(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_credits));
                }
                break;
            }
            case R.id.layout_wallet: {
                TabWorkbenchHomeFragment homeFragment = findHomeFragment();
                if (homeFragment != null) {
                    homeFragment.handleFeatureItemClick(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_wallet));
                }
                break;
            }
            case R.id.tv_drawer_user_mode: {
                // Fans mode just closes the workbench. Admin mode with a focus id saves it, sets
                // the global focus id and opens MainActivity with it before closing; with an empty
                // id, or any other identity, it only closes.
                if (myIdentity != null && myIdentity.equals("fansPattern")) {
                    finish();
                } else if (myIdentity != null && myIdentity.equals("adminPattern")) {
                    if (!TextUtils.isEmpty(focusIndexId)) {
                        SharedPreferences.Editor sp = getSP().edit();
                        sp.putString("focusIndexId", focusIndexId);
                        sp.apply();

                        GEEGOConstants.MyfocusIndexId = focusIndexId;

                        Bundle bundle = new Bundle();
                        bundle.putString("focusIndexId", focusIndexId);
                        startActivity(MainActivity.class, bundle);
                    }
                    finish();
                } else {
                    finish();
                }
                break;
            }
            case R.id.layout_tab_norch: {
                // Opens the edit screen for the current focus id; this entry is visible only for
                // an Owner in admin mode.
                Intent intent = new Intent(this, EditUserSpaceInfoActivity.class);
                intent.putExtra("ftag", "ftag_edit_focus");
                intent.putExtra("focusIndexId", focusIndexId);
                WorkBenchActivity.this.startActivity(intent);
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In admin mode Back opens the home screen instead of finishing, so this activity stays in
        // its task; other keys and modes use the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && TextUtils.equals(myIdentity, "adminPattern")) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTabChanged(String tabId) {
        try {
            // Tab changes can arrive before initTabContent has created both bindings, for example
            // while tabs are being added.
            if (tabHomeDataBinding == null || tabMeDataBinding == null) {
                return;
            }

            // Only one of the two icons is marked selected; an unknown tab id leaves both as they
            // were.
            if (TAB_TAG_HOME.equals(tabId)) {
                tabHomeDataBinding.ivTabIcon.setSelected(true);
                tabMeDataBinding.ivTabIcon.setSelected(false);
            } else if (TAB_TAG_ME.equals(tabId)) {
                tabHomeDataBinding.ivTabIcon.setSelected(false);
                tabMeDataBinding.ivTabIcon.setSelected(true);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        // Returns null when called before initData has bound the layout.
        return dataBinding != null ? dataBinding.drawerLayout : null;
    }

    @Override
    public void clearDrawerRoleList() {
        // Clears the shared list in place so the adapter, which holds the same list, shows no rows
        // after the notify.
        drawerRoleListData.clear();
        drawerRoleListAdapter.notifyDataSetChanged();
    }

    @Override
    public TabWorkbenchHomeFragment findHomeFragment() {
        // The tab host adds each tab's fragment under its tab tag, so the home fragment is found
        // by TAB_TAG_HOME; null is returned until it exists or if another type holds that tag.
        Fragment homeFragment = getSupportFragmentManager().findFragmentByTag(TAB_TAG_HOME);
        if (homeFragment instanceof TabWorkbenchHomeFragment) {
            return (TabWorkbenchHomeFragment) homeFragment;
        } else {
            return null;
        }
    }

    @Override
    public void showError(String error) {

    }

    @NonNull
    @Override
    public WorkbenchShareData getShareViewModel() {
        // ViewModelProvider returns the same instance for this activity, so creating it here or in
        // initData yields one shared object whichever runs first.
        if (shareData == null) {
            shareData = new ViewModelProvider(this).get(WorkbenchShareData.class);
        }
        return shareData;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_bench;
    }
}
