/*
 * Runs the workbench screen. The stored identity ("fansPattern" or "adminPattern") and role
 * ("Owner", "SuperAdmin", "Admin") decide which header, banner and feature-grid entries appear,
 * and taps on those entries open other screens with focusIndexId. Each server call builds a
 * JSON-RPC 2.0 body and hands it to a presenter with the secret key, version code and MAC address;
 * results come back through the view callbacks this class implements. Several fields are shared
 * across those callbacks: myIdentity, focusIndexId, roleList/roleLists, myInfos, prepareAuth and
 * the four grid lists. initData must bind views and create the presenters before setWorkType
 * builds the grids that the count callbacks later search, and onDestroy undoes the EventBus
 * registration and detaches the presenters.
 */
package com.cylavo.geego.mvp.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.base.AppCache;
import com.cylavo.geego.base.AppLaunchCache;
import com.cylavo.geego.base.AppManager;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.LatestAppBean;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.bean.PrepareAuth;
import com.cylavo.geego.bean.RoleList;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.customview.WorkShareControlView;
import com.cylavo.geego.dialog.BottomSharesDiaLog;
import com.cylavo.geego.mvp.adapter.WorkBenchFeatureGridAdapter;
import com.cylavo.geego.mvp.base.dialog.NtDialog;
import com.cylavo.geego.mvp.base.listener.OnItemAreaClickListener;
import com.cylavo.geego.mvp.bean.WorkBenchFeature;
import com.cylavo.geego.mvp.dialog.AppUpgradeDialog;
import com.cylavo.geego.mvp.model.AppUpgradeVersionModel;
import com.cylavo.geego.mvp.model.ClaimInvoker;
import com.cylavo.geego.mvp.model.ClaimInvokerChain;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.CountTaskPresenter;
import com.cylavo.geego.mvp.presenter.IntegralIssuePersenter;
import com.cylavo.geego.mvp.presenter.LatestAppPresenter;
import com.cylavo.geego.mvp.presenter.MyInfoPersenter;
import com.cylavo.geego.mvp.presenter.MyRolePersenter;
import com.cylavo.geego.mvp.presenter.WorkBenchPersenter;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.mvp.view.CountTaskView;
import com.cylavo.geego.mvp.view.IntergralIssueView;
import com.cylavo.geego.mvp.view.LatestAppView;
import com.cylavo.geego.mvp.view.MyInfoView;
import com.cylavo.geego.mvp.view.MyRoleView;
import com.cylavo.geego.mvp.view.WorkBenchView;
import com.cylavo.geego.mvp.viewmodel.MobStatViewModel;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.KVUtils;
import com.cylavo.geego.utils.LoggerUtil;
import com.cylavo.geego.utils.MiscUtil;
import com.cylavo.geego.utils.ScreenShotUtils;
import com.cylavo.geego.utils.WorkBenchEvent;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements seven presenter view interfaces plus ClaimInvoker; every presenter below is given
 * this activity as its view, so its results arrive in the matching on...Success method on this
 * class.
 */
public class WorkBenchOgActivity extends BaseActivity implements MyInfoView, ClaimView, WorkBenchView, MyRoleView, IntergralIssueView, LatestAppView,
        CountTaskView, ClaimInvoker {


    /**
     * Header title: set to the plain workbench title for fans and Owners, and to roleName followed
     * by the workbench suffix for SuperAdmin and Admin.
     */
    @BindView(R.id.txt_name_work)
    TextView TxtNameWork;        //工作台名称
    @BindView(R.id.lin_work_setup)
    LinearLayout linWorkSetup;   //我的设置
    @BindView(R.id.txt_sign_out)
    TextView txtSignOut;
    /**
     * Drawer avatar, always loaded circle-cropped: from rolePic for an Owner with a picture,
     * otherwise from the app logo.
     */
    @BindView(R.id.iv_drawer_portrait)
    ImageView iv_drawer_portrait;   //我的头像
    @BindView(R.id.tv_drawer_user_mode)
    TextView tv_drawer_user_mode;
    @BindView(R.id.menu_my_name)
    TextView menu_my_name;
    @BindView(R.id.lin_work_data)
    LinearLayout linWorkData;   //数据分析区域
    @BindView(R.id.lin_work_my)
    LinearLayout linWorkMy;   //我的
    /**
     * Placeholder text that initData and onModifyBg always toggle opposite to lin_issue_tips, so
     * exactly one of the two is visible.
     */
    @BindView(R.id.txt_zhanwei)
    TextView txtZhanwei;    //站位
    @BindView(R.id.lin_work_admin)
    LinearLayout linWorkAdmin;  //小管家
    @BindView(R.id.grid_view_data)
    GridView grid_view_data;         //数据分析
    @BindView(R.id.grid_view_manage)
    GridView grid_view_manage;       //管理
    @BindView(R.id.grid_view_setting)
    GridView grid_view_setting;      //设置
    @BindView(R.id.txt_share_title)
    TextView txtShareTitle;      //标题
    @BindView(R.id.txt_share_content)
    TextView txtShareContent;
    @BindView(R.id.lin_switch)
    LinearLayout linSwitch;     //我的切换
    @BindView(R.id.layout_drawer_root)
    RelativeLayout layout_drawer_root;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.avi)
    AVLoadingIndicatorView aviLoading;

    /**
     * Header portrait; in link-share mode its drawable's bitmap is reused as the thumbnail passed
     * to the share helpers.
     */
    @BindView(R.id.img_sensation_portrait)
    ImageView imgSensationPortrait;     //头像

    /**
     * Banner card: a tap opens IntegralIssueActivity for fans, or the share dialog for admins.
     */
    @BindView(R.id.lin_issue_tips)
    CardView linIssueTips;

    @BindView(R.id.grid_view_mine)
    GridView grid_view_mine;    //我的


    /**
     * Presenters are created in initData and detached in onDestroy; each one reports back through
     * this activity's view callbacks.
     */
    WorkBenchPersenter workBenchPersenter;   //工作台
    MyInfoPersenter myInfoPersenter;
    ClaimPersenter claimPersenter;

    IntegralIssuePersenter integralIssuePersenter;  //权限
    MyRolePersenter myRolePersenter;  //切换
    CountTaskPresenter countTaskPresenter;

    /**
     * Share mode of the open share dialog: 0 means picture (the default each time setShare runs),
     * 1 means link; the share callbacks branch on it.
     */
    private int shareType = 0;  //分享

    /**
     * Read once from preferences in initData and never reassigned here, so the later preference
     * writes in the lin_switch handler do not change it for this instance.
     */
    String myIdentity;   //身份
    /**
     * Copied from MyInfo in onMyInfoSuccess.
     */
    String authG1 = "";
    /**
     * Stays "" unless setWorkType finds an admin identity and reads it from preferences; it is
     * sent to every feature screen, to both count requests and to roleLastLogin, and it ends the
     * share URL.
     */
    String focusIndexId = "";
    /**
     * Raw JSON text of the last memberRoleList result, forwarded unchanged to RoleListActivity.
     */
    String roleList = "";
    SharedPreferences sharedPreferences;

    MobStatViewModel mobStatViewModel;
    /**
     * Chain that this activity joins under the "IUserApi.roleLastLogin" key in setWorkType; the
     * same object is handed to mobStatViewModel.
     */
    ClaimInvokerChain claimChainModel;

    /**
     * Null until onMyInfoSuccess; the account-auth item and the role-switch handler both check for
     * that.
     */
    MyInfo myInfos;

    NtDialog selectDialog;

    /**
     * Starts as an empty object so the banner check and the share view have something before the
     * response arrives; onPrepareAuthSuccess replaces it with the parsed result, which may be
     * null.
     */
    PrepareAuth prepareAuth = new PrepareAuth();

    /**
     * Starts empty and is replaced only by a non-empty memberRoleList result.
     */
    List<RoleList> roleLists = new ArrayList<>();

    LatestAppPresenter latestAppPresenter;
    /**
     * The four adapters and their lists are recreated together by each inflateFeatureGridView
     * call; the count callbacks change hasNew on list entries and then refresh gridAdapterManage.
     */
    WorkBenchFeatureGridAdapter gridAdapterMine;    //格子
    WorkBenchFeatureGridAdapter gridAdapterManage;  //管理
    WorkBenchFeatureGridAdapter gridAdapterData;  //数据
    WorkBenchFeatureGridAdapter gridAdapterSetting;  //设置

    List<WorkBenchFeature> gridDataMine;    //数据
    List<WorkBenchFeature> gridDataManage;  //管理
    List<WorkBenchFeature> gridDataData;  //数据
    List<WorkBenchFeature> gridDataSetting;  //设置

    /**
     * The error text is ignored here; failures that carry a JSON body go through onErrorMessage.
     */
    @Override
    public void showError(String errorMsg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_bench_og;
    }

    /**
     * Setup order matters: EventBus registration, view binding, presenter and chain creation, the
     * identity-driven banner, setWorkType to build the grids, the one-shot stat reports, then the
     * version check.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // Registration lets onModifyBg receive WorkBenchEvent; it is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        // Binding has to come before any @BindView field is used below, since the banner and grid
        // code touches those views.
        ButterKnife.bind(this);

        myInfoPersenter = new MyInfoPersenter(this); //获取个人信息列表
        claimPersenter = new ClaimPersenter(this); //领取卡

        workBenchPersenter = new WorkBenchPersenter(this); //工作台
        integralIssuePersenter = new IntegralIssuePersenter(this); //权限控制
        myRolePersenter = new MyRolePersenter(this);

        countTaskPresenter = new CountTaskPresenter(this); //审核数量
        latestAppPresenter = new LatestAppPresenter(this);

        // The chain has to exist before setMobStat wiring and before setWorkType calls add on it.
        claimChainModel = new ClaimInvokerChain();
        mobStatViewModel = new MobStatViewModel();
        mobStatViewModel.attachContext(this).bindLifecycle(getLifecycle());
        mobStatViewModel.setClaimChainModel(claimChainModel);

        // Every identity check in this class compares this value with "fansPattern" or
        // "adminPattern"; any other value, null included, matches neither.
        myIdentity = getSPString("myIdentity");
        Intent intent = getIntent();

        // The role is read separately here, in setWorkType and in inflateFeatureGridView, each
        // time from the same "role" preference key.
        String role = getSPString("role");
        sharedPreferences = getSPShare();

        LoggerUtil.info("focusIndexId: " + getFocusIndexId());
        LoggerUtil.info("auth: " + !TextUtils.isEmpty(getSecretKey()));

        boolean isFirstRun = sharedPreferences.getBoolean("isFirstRun", true);
        // Admin branch: records "workBench" as loginPage. An Owner gets a prepare-auth request and
        // the invite wording on the banner; the other admin roles get the placeholder instead of
        // the banner.
        if (myIdentity != null && myIdentity.equals("adminPattern")) {  //管理身份

            SharedPreferences.Editor editor = getSP().edit();
            editor.putString("loginPage", "workBench");
            editor.apply();

            if (role != null && role.equals("Owner")) {
                getPrepareAuth();

                txtZhanwei.setVisibility(View.GONE);  //站位
                linIssueTips.setVisibility(View.VISIBLE); //一键发行

                txtShareTitle.setText("分享邀请");
                txtShareContent.setText("分享个人名片邀请你的粉丝或好友");

            } else {
                txtZhanwei.setVisibility(View.VISIBLE);  //站位
                linIssueTips.setVisibility(View.GONE); //一键发行
            }


        } else {
            txtZhanwei.setVisibility(View.GONE);  //站位
            linIssueTips.setVisibility(View.VISIBLE); //一键发行
            txtShareTitle.setText("一键发行");
            txtShareContent.setText("使用全部功能请先进行一键发行设置");
        }

        // Runs after the banner setup and builds the four feature grids, which the count callbacks
        // from onResume later search.
        setWorkType();

        // Each one-shot flag is cleared before its report is sent, so a given flag produces at
        // most one report.
        if (AppLaunchCache.obtain().shouldReportFirstLogin()) {
            AppLaunchCache.obtain().setShouldReportFirstLogin(false);
            mobStatViewModel.firstLoginOnDevice();
        }

        if (AppLaunchCache.obtain().shouldReportFirstLaunch()) {
            AppLaunchCache.obtain().setShouldReportFirstLaunch(false);
            mobStatViewModel.firstLaunchToday();
        }

        // Skipped when the version has already been checked during this launch.
        getLatestApp();
    }

    /**
     * For admins the two review counters are refetched on every resume, so badges update after
     * returning from another screen; any exception is logged and the resume continues.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {
            if (myIdentity != null && myIdentity.equals("adminPattern")) {
                getCountTaskCheckJob();
                getCountBenefitsOrder();
            }
        } catch (Exception e) {
            LoggerUtil.x(e);
        }
    }

    /**
     * Sends IUserApi.getPrepareAuth with no params; the result arrives in onPrepareAuthSuccess.
     */
    private void getPrepareAuth() {
        SharedPreferences sp = getSharedPreferences("app", Context.MODE_PRIVATE);
        // The request id comes from GetApiIdNumber and is sent both inside the body and as a
        // separate argument to the presenter.
        int j = GEEGOConstants.GetApiIdNumber(sp);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method", "IUserApi.getPrepareAuth");
        jsonObject.put("id", j);
        jsonObject.put("jsonrpc", "2.0");

        String jsonString = jsonObject.toJSONString();
        try {
            // The body is encoded with ras before sending; if encoding or the call throws, the
            // trace is printed and no callback follows.
            integralIssuePersenter.getPrepareAuth(ras.encode(jsonString), j, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One-time invite dialog whose share button opens setShare and then dismisses the dialog.
     */
    private void showIntegralAdoptPop() {
        selectDialog = new NtDialog(this, R.layout.dialog_integral_adopt);
        selectDialog.applyDialogCancelable(true);
        selectDialog.setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txtUseshare = selectDialog.findViewById(R.id.txt_share);

        txtUseshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShare();
                selectDialog.dismiss();
            }
        });

        selectDialog.show();

        // The shown-once flag is written as soon as the dialog appears, not on tap, so dismissing
        // it without sharing still stops onPrepareAuthSuccess from showing it again.
        getSP().edit().putString("sp__keys_first_workbench_share", "1").apply();
    }

    /**
     * Sets the header and drawer for the current identity, then always rebuilds the feature grids;
     * onModifyBg calls it again after a role change.
     */
    private void setWorkType() {

        if (myIdentity != null && myIdentity.equals("fansPattern")) {  //粉丝身份
            getMyinfo();
            linSwitch.setVisibility(View.GONE);
            TxtNameWork.setText("工作台");
            Glide.with(this).load(R.mipmap.geego_logo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgSensationPortrait);
            Glide.with(this).load(R.mipmap.geego_logo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_drawer_portrait);
        } else if (myIdentity != null && myIdentity.equals("adminPattern")) {  //供应单元管理身份

            linSwitch.setVisibility(View.VISIBLE);
            getMyinfo();
            //先检查是否有上次登录的角色索引号
            claimChainModel.add("IUserApi.roleLastLogin", this);
            // The only place focusIndexId is loaded; for fans it stays "".
            focusIndexId = getSPString("focusIndexId");

            if (myIdentity != null && myIdentity.equals("adminPattern")) {   //管理
                String role = getSPString("role");
                String rolePic = getSPString("rolePic");
                String roleName = getSPString("roleName");

                // An empty or unrecognised role leaves the header and drawer untouched, but the
                // grids are still rebuilt below.
                if (role != null && !role.equals("")) {
                    switch (role) {
                        // An Owner sees the "my" and data sections and the header portrait; both
                        // portraits use rolePic with size arguments "90", "90" when it is set.
                        case "Owner":  //所有者
                            linWorkMy.setVisibility(View.VISIBLE);
                            linWorkData.setVisibility(View.VISIBLE);
                            imgSensationPortrait.setVisibility(View.VISIBLE);

                            if (rolePic != null && !rolePic.equals("")) {
                                String imaUrl = BitMapUtils.getImageUrlBitmap(rolePic, "90", "90");
                                Glide.with(this).load(imaUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgSensationPortrait);
                            }

                            TxtNameWork.setText("工作台");

                            if (rolePic != null && !rolePic.equals("")) {
                                String imaUrl = BitMapUtils.getImageUrlBitmap(rolePic, "90", "90");
                                Glide.with(this).load(imaUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_drawer_portrait);
                            } else {
                                Glide.with(this).load(R.mipmap.geego_logo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_drawer_portrait);
                            }
                            break;
                        // SuperAdmin and Admin share this branch: the portrait and the "my"
                        // section are hidden, and the drawer shows the logo.
                        case "SuperAdmin":  //初級管理員
                        case "Admin":  //管理员
                            imgSensationPortrait.setVisibility(View.GONE);
                            linWorkMy.setVisibility(View.GONE);
                            linWorkData.setVisibility(View.VISIBLE);
                            TxtNameWork.setText(roleName + "的工作台");
                            Glide.with(this).load(R.mipmap.geego_logo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_drawer_portrait);
                            break;
                    }
                }
            }

        }

        // Runs for every identity, including unknown ones, which then get the fans layout of the
        // grids.
        inflateFeatureGridView();
    }

    /**
     * Fills four lists by identity and role and attaches a new adapter to each grid. Argument-less
     * WorkBenchFeature entries fill lists out to 6 or 3 entries, e.g. an Owner's "my" list has 4
     * features plus 2 blanks. Any entry whose type is null is ignored on click.
     */
    private void inflateFeatureGridView() {

        String role = getSPString("role");

        gridDataMine = new ArrayList<>();
        // For SuperAdmin and Admin the "my" list stays empty, so its grid shows nothing.
        if ("adminPattern".equals(myIdentity)) {
            if ("Owner".equals(role)) {  //所有者
                gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_homepage));
                gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_issue));
                gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_credits));
                gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_wallet));
                gridDataMine.add(new WorkBenchFeature());
                gridDataMine.add(new WorkBenchFeature());

            } else if ("SuperAdmin".equals(role)) {  //初级管理员

            } else if ("Admin".equals(role)) {  //管理员

            }
        } else {   //粉丝账号的所有者
            gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_homepage));
            gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_issue));
            gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_credits));
            gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_wallet));
            gridDataMine.add(new WorkBenchFeature());
            gridDataMine.add(new WorkBenchFeature());
        }

        gridAdapterMine = new WorkBenchFeatureGridAdapter(this, gridDataMine);
        // The click handler looks the entry up by position in the list built just above, then
        // hands it to handleFeatureItemClick.
        gridAdapterMine.setOnItemAreaClickListener(new OnItemAreaClickListener() {
            @Override
            public void onItemAreaClick(View view, int position, int type) {
                WorkBenchFeature feature = gridDataMine.get(position);
                handleFeatureItemClick(feature);
            }
        });
        grid_view_mine.setAdapter(gridAdapterMine);

        gridDataManage = new ArrayList<>();
        if ("adminPattern".equals(myIdentity)) {
            if ("Owner".equals(role)) {  //所有者
                gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_task_manage));
                gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_benefits_manage));
                gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_moments_manage));
                gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_task_review));
                gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_benefits_order));
                gridDataManage.add(new WorkBenchFeature());

            } else if ("SuperAdmin".equals(role)) {   //初级管理员
                gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_task_manage));
                gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_benefits_manage));
                gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_moments_manage));
                gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_task_review));
                gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_benefits_order));
                gridDataManage.add(new WorkBenchFeature());

            } else if ("Admin".equals(role)) {   //管理员
                gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_task_manage));
                gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_benefits_manage));
                gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_task_review));
                gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_benefits_order));
                gridDataManage.add(new WorkBenchFeature());
                gridDataManage.add(new WorkBenchFeature());
            }
        } else {
            gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_task_manage));
            gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_benefits_manage));
            gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_moments_manage));
            gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_task_review));
            gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_benefits_order));
            gridDataManage.add(new WorkBenchFeature());
        }

        gridAdapterManage = new WorkBenchFeatureGridAdapter(this, gridDataManage);
        gridAdapterManage.setOnItemAreaClickListener(new OnItemAreaClickListener() {
            @Override
            public void onItemAreaClick(View view, int position, int type) {
                WorkBenchFeature feature = gridDataManage.get(position);
                handleFeatureItemClick(feature);
            }
        });
        grid_view_manage.setAdapter(gridAdapterManage);

        //数据分析
        gridDataData = new ArrayList<>();
        gridDataData.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_fans_data));
        gridDataData.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_vip_order));
        gridDataData.add(new WorkBenchFeature());

        gridAdapterData = new WorkBenchFeatureGridAdapter(this, gridDataData);
        gridAdapterData.setOnItemAreaClickListener(new OnItemAreaClickListener() {
            @Override
            public void onItemAreaClick(View view, int position, int type) {
                WorkBenchFeature feature = gridDataData.get(position);
                handleFeatureItemClick(feature);
            }
        });
        grid_view_data.setAdapter(gridAdapterData);

        gridDataSetting = new ArrayList<>();
        if ("adminPattern".equals(myIdentity)) {
            if ("Owner".equals(role)) {  //所有者
                gridDataSetting.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_account_auth));
                gridDataSetting.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_vip_config));
                gridDataSetting.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_app_version));

            } else if ("SuperAdmin".equals(role)) {   //初级管理员
                gridDataSetting.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_account_auth));
                gridDataSetting.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_vip_config));
                gridDataSetting.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_app_version));

            } else if ("Admin".equals(role)) {   //管理员
                gridDataSetting.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_vip_config));
                gridDataSetting.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_app_version));
                gridDataSetting.add(new WorkBenchFeature());
            }
        } else {
            gridDataSetting.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_account_auth));
            gridDataSetting.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_vip_config));
            gridDataSetting.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_app_version));
        }

        gridAdapterSetting = new WorkBenchFeatureGridAdapter(this, gridDataSetting);
        gridAdapterSetting.setOnItemAreaClickListener(new OnItemAreaClickListener() {
            @Override
            public void onItemAreaClick(View view, int position, int type) {
                WorkBenchFeature feature = gridDataSetting.get(position);
                handleFeatureItemClick(feature);
            }
        });
        grid_view_setting.setAdapter(gridAdapterSetting);
    }

    /**
     * Returns the first entry of the given type, searching the mine, manage, data and setting
     * lists in that order. Returns null when no list has the type, or before the lists are first
     * built.
     */
    private WorkBenchFeature findWorkBenchFeatureByType(WorkBenchFeature.Type type) {
        WorkBenchFeature find = null;
        if (gridDataMine != null) {
            for (WorkBenchFeature x : gridDataMine) {
                if (type == x.type) {
                    find = x;
                    break;
                }
            }
        }

        if (find != null) return find;

        if (gridDataManage != null) {
            for (WorkBenchFeature x : gridDataManage) {
                if (type == x.type) {
                    find = x;
                    break;
                }
            }
        }

        if (find != null) return find;

        if (gridDataData != null) {
            for (WorkBenchFeature x : gridDataData) {
                if (type == x.type) {
                    find = x;
                    break;
                }
            }
        }

        if (find != null) return find;

        if (gridDataSetting != null) {
            for (WorkBenchFeature x : gridDataSetting) {
                if (type == x.type) {
                    find = x;
                    break;
                }
            }
        }

        return find;
    }

    /**
     * Builds and shows the bottom share dialog for the current focusIndexId. It composes an
     * offscreen share card from rolePic, roleName, prepareAuth and a QR code, then wires the tab,
     * copy and share buttons; the share buttons read shareType to choose between the card image
     * and the link.
     */
    private void setShare() {    //分享
        String rolePic = getSPString("rolePic");
        String roleName = getSPString("roleName");

        BottomSharesDiaLog bshareDiaLog = new BottomSharesDiaLog(mContext, R.layout.bottom_shares_layout);
        // This view is never attached to the activity; its share area is captured as a bitmap with
        // ScreenShotUtils when sharing or saving.
        WorkShareControlView workShareControlView = new WorkShareControlView(getBaseContext());
        TextView txtSharePic = bshareDiaLog.findViewById(R.id.txt_share_pic);
        TextView txtShereLianJie = bshareDiaLog.findViewById(R.id.txt_shere_lianjie);
        ImageView imgLinkPic = bshareDiaLog.findViewById(R.id.img_link_pic);
        TextView txtLink = bshareDiaLog.findViewById(R.id.txt_link);

        Button btnCopy = bshareDiaLog.findViewById(R.id.btn_copy);

        bshareDiaLog.show();

        // Each opening starts in picture mode, matching the dialog's default visible state.
        shareType = 0;
        bshareDiaLog.visibility();

        // The share URL is a fixed prefix plus focusIndexId; with an empty focusIndexId it ends in
        // "/".
        String shareStr = "https://m.share-host.example/s/" + focusIndexId;

        // Encodes the share URL as a 100x100 QR bitmap with the app icon as its logo, which the
        // share card then shows.
        Bitmap qrcode = CodeUtils.createImage(shareStr, 100, 100,
                BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));

        workShareControlView.setContent(rolePic, roleName, prepareAuth, qrcode);
        bshareDiaLog.setShareImageView(workShareControlView.getMainView());

        // Link-tab thumbnail, requested with size arguments "120", "120".
        String icaUrl = BitMapUtils.getImageUrlBitmap(rolePic, "120", "120");
        Glide.with(this).load(icaUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgLinkPic);

        txtLink.setText("https://m.share-host.example/s/" + focusIndexId);
        // Copies the link text as shown, which is the same share URL string.
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipDate = ClipData.newPlainText("Label", txtLink.getText().toString());
                cm.setPrimaryClip(clipDate);

                showToast("复制成功");
            }
        });

        // The picture tab sets shareType to 0, hides the link panel and swaps the highlighted tab
        // style; the link tab below does the reverse.
        txtSharePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType = 0;
                bshareDiaLog.goneLink();

                txtSharePic.setBackgroundResource(R.drawable.login_btn_gradients);
                txtSharePic.setTextColor(getResources().getColor(R.color.white));

                txtShereLianJie.setBackgroundResource(R.drawable.card_model);
                txtShereLianJie.setTextColor(getResources().getColor(R.color.blue_4047));

            }
        });

        txtShereLianJie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType = 1;
                bshareDiaLog.gonePic();

                txtSharePic.setBackgroundResource(R.drawable.card_model);
                txtSharePic.setTextColor(getResources().getColor(R.color.blue_4047));

                txtShereLianJie.setBackgroundResource(R.drawable.login_btn_gradients);
                txtShereLianJie.setTextColor(getResources().getColor(R.color.white));
            }
        });

        // friends and friednsC differ only in the "1"/"2" target argument. In picture mode they
        // share the captured card; in link mode they share the URL with the title, whose "%{1}" is
        // replaced by roleName, and are skipped when roleName is null.
        bshareDiaLog.setShareListener(new BottomSharesDiaLog.bottomMenusBtnInterFace() {
            @Override
            public void friends() {
                if (shareType == 0) {
                    Bitmap cacheBitmap = ScreenShotUtils.getCacheBitmapFromView(workShareControlView.getShareRl());
                    shareWXFirens(cacheBitmap, "1");
                    bshareDiaLog.removeImageView();
                } else {
                    // The thumbnail is taken from whatever the header portrait currently shows.
                    Bitmap wxBitmap = ((BitmapDrawable) imgSensationPortrait.getDrawable()).getBitmap();
                    if (roleName != null) {
                        shareKJWXFirens("https://m.share-host.example/s/" + focusIndexId, mApp.getValueString(R.string.kongjian_share_title).replace("%{1}", roleName), mApp.getValueString(R.string.kongjian_share_detail), "1", wxBitmap, "1");
                    }
                }
            }

            @Override
            public void friednsC() {
                if (shareType == 0) {
                    Bitmap cacheBitmap = ScreenShotUtils.getCacheBitmapFromView(workShareControlView.getShareRl());
                    shareWXFirens(cacheBitmap, "2");
                    bshareDiaLog.removeImageView();
                } else {
                    Bitmap wxBitmap = ((BitmapDrawable) imgSensationPortrait.getDrawable()).getBitmap();
                    if (roleName != null) {
                        shareKJWXFirens("https://m.share-host.example/s/" + focusIndexId, mApp.getValueString(R.string.kongjian_share_title).replace("%{1}", roleName), mApp.getValueString(R.string.kongjian_share_detail), "2", wxBitmap, "1");
                    }
                }
            }

            @Override
            public void weibo() {
                // In picture mode the captured card is shared as an image; in link mode the title
                // and URL are sent instead, again only when roleName is set.
                if (shareType == 0) {
                    Bitmap cacheBitmap = ScreenShotUtils.getCacheBitmapFromView(workShareControlView.getShareRl());
                    shareWeiBoImage(cacheBitmap);
                    bshareDiaLog.removeImageView();
                } else {
                    if (roleName != null) {
                        String shareTitle = mApp.getValueString(R.string.kongjian_share_title).replace("%{1}", roleName);
                        shareWeiBo(shareTitle, "https://m.share-host.example/s/" + focusIndexId);
                    }
                }
            }

            // Save writes the captured card through ScreenShotUtils and then runs the dialog's
            // fade animation on the card view; cancel only runs the animation.
            @Override
            public void save() {
                ScreenShotUtils.saveViewBitMap(mApp, workShareControlView.getShareRl(), workShareControlView);
                bshareDiaLog.setAlphAnimal(workShareControlView.getMainView());
            }

            @Override
            public void cancel() {
                bshareDiaLog.setAlphAnimal(workShareControlView.getMainView());
            }
        });
    }

    /**
     * Sends IUserApi.getMyInfo; the response fills myInfos and the drawer name in onMyInfoSuccess.
     */
    public void getMyinfo() {
        SharedPreferences sp = getSharedPreferences("app", Context.MODE_PRIVATE);
        int j = GEEGOConstants.GetApiIdNumber(sp);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method", "IUserApi.getMyInfo");
        jsonObject.put("id", j);
        jsonObject.put("jsonrpc", "2.0");

        String jsonString = jsonObject.toJSONString();
        try {
            myInfoPersenter.getMyInfo(ras.encode(jsonString), j, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the number of task submissions awaiting review for focusIndexId. With focusIndexId
     * "x", params becomes [{"roleIndexId":"x"}]. The result sets the task_review badge in
     * onCountTaskCheckJob; non-admins return before any request is sent.
     */
    public void getCountTaskCheckJob() {   //任务审核数量
        if (!"adminPattern".equals(myIdentity)) {
            return;
        }

        SharedPreferences sp = getSP();
        int j = GEEGOConstants.GetApiIdNumber(sp);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method", "ITaskApi.countTaskCheckJob");
        jsonObject.put("id", j);

        List<Map<String, String>> objects = new ArrayList<>();
        Map<String, String> map = new HashMap<>();

        map.put("roleIndexId", focusIndexId);
        objects.add(map);
        jsonObject.put("params", objects);

        jsonObject.put("jsonrpc", "2.0");

        String jsonString = jsonObject.toJSONString();
        try {
            countTaskPresenter.countTaskCheckJob(ras.encode(jsonString), j, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), focusIndexId, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request shape as getCountTaskCheckJob but for IIndexApi2.countBenefitsOrder; the result
     * drives the benefits_order badge in onCountBenefitsOrder.
     */
    public void getCountBenefitsOrder() {   //福利审核数量
        if (!"adminPattern".equals(myIdentity)) {
            return;
        }
        SharedPreferences sp = getSharedPreferences("app", Context.MODE_PRIVATE);
        int j = GEEGOConstants.GetApiIdNumber(sp);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method", "IIndexApi2.countBenefitsOrder");
        jsonObject.put("id", j);

        List<Map<String, String>> objects = new ArrayList<>();
        Map<String, String> map = new HashMap<>();

        map.put("roleIndexId", focusIndexId);
        objects.add(map);
        jsonObject.put("params", objects);

        jsonObject.put("jsonrpc", "2.0");

        String jsonString = jsonObject.toJSONString();
        try {
            countTaskPresenter.countBenefitsOrder(ras.encode(jsonString), j, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), focusIndexId, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only reached through onInvokeClaim; its result feeds onclaimSuccess, which sends
     * roleLastLogin.
     */
    private void getClaim() {
        SharedPreferences sp = getSharedPreferences("app", Context.MODE_PRIVATE);
        int j = GEEGOConstants.GetApiIdNumber(sp);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method", "IGeneralApi.claim");  //获取领取页面
        jsonObject.put("id", j);
        jsonObject.put("jsonrpc", "2.0");

        String jsonString = jsonObject.toJSONString();

        try {
            claimPersenter.getclaim(ras.encode(jsonString), j, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a grid tap. Entries with a null type are ignored, and every item except app_version
     * is first debounced with ClickHelper. Fans get the auth toast for everything except issue;
     * admins open the matching screen with focusIndexId in the bundle.
     */
    public void handleFeatureItemClick(WorkBenchFeature feature) {
        if (feature.type == null) {
            return;
        }

        switch (feature.type) {
            case TYPE_homepage: {  // 我的首页
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }

                if (myIdentity.equals("fansPattern")) {
                    toastAuthForFeature();
                } else if (myIdentity.equals("adminPattern")) {

                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    startActivity(HomePageActivity.class, bundle);
                }
                break;
            }
            // Issue is the only item fans can open: they get an empty bundle, while admins also
            // pass focusIndexId.
            case TYPE_issue: {  // 一键发行
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }

                if (myIdentity != null && myIdentity.equals("fansPattern")) {   //粉丝身份
                    startActivity(IntegralIssueActivity.class, new Bundle());
                } else if (myIdentity != null && myIdentity.equals("adminPattern")) {   //管理身份
                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    startActivity(IntegralIssueActivity.class, bundle);
                }
                break;
            }
            case TYPE_credits: {  // 积分明细
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }

                if (myIdentity.equals("fansPattern")) {
                    toastAuthForFeature();
                } else if (myIdentity.equals("adminPattern")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    startActivity(IntegralDetailActivity.class, bundle);
                }
                break;
            }
            case TYPE_wallet: {  // 我的钱包
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }

                if (myIdentity.equals("fansPattern")) {
                    toastAuthForFeature();
                } else if (myIdentity.equals("adminPattern")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    startActivity(MyWalletActivity.class, bundle);
                }
                break;
            }
            case TYPE_task_manage: {  // 任务管理
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }

                if (myIdentity.equals("fansPattern")) {
                    toastAuthForFeature();
                } else if (myIdentity.equals("adminPattern")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    startActivity(TaskAdminActivity.class, bundle);
                }
                break;
            }
            case TYPE_benefits_manage: {  // 福利管理
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }

                if (myIdentity.equals("fansPattern")) {
                    toastAuthForFeature();
                } else if (myIdentity.equals("adminPattern")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    startActivity(BenefitsAdminActivity.class, bundle);
                }
                break;
            }
            case TYPE_moments_manage: {  // 小动态
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }

                if (myIdentity.equals("fansPattern")) {
                    toastAuthForFeature();
                } else if (myIdentity.equals("adminPattern")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    startActivity(DynamicAdminActivity.class, bundle);
                }
                break;
            }
            case TYPE_task_review: {  // 任务审核
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }

                if (myIdentity.equals("fansPattern")) {
                    toastAuthForFeature();
                } else if (myIdentity.equals("adminPattern")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    startActivity(TaskReviewActivity.class, bundle);
                }
                break;
            }
            case TYPE_benefits_order: {  // 福利订单
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }

                if (myIdentity.equals("fansPattern")) {
                    toastAuthForFeature();
                } else if (myIdentity.equals("adminPattern")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    startActivity(BBenefitsOrderListActivity.class, bundle);
                }
                break;
            }
            case TYPE_fans_data: {  // 粉丝数据
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }

                if (myIdentity.equals("fansPattern")) {
                    toastAuthForFeature();
                } else if (myIdentity.equals("adminPattern")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    startActivity(FansAdminActivity.class, bundle);
                }
                break;
            }
            case TYPE_vip_order: { // vip订单
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }

                if (myIdentity.equals("fansPattern")) {
                    toastAuthForFeature();
                } else if (myIdentity.equals("adminPattern")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    startActivity(VipOrderActivity.class, bundle);
                }
                break;
            }
            // Also passes the phone number, or null when onMyInfoSuccess has not yet filled
            // myInfos.
            case TYPE_account_auth: {  // 账号权限
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }

                if (myIdentity.equals("fansPattern")) {
                    toastAuthForFeature();
                } else if (myIdentity.equals("adminPattern")) {
                    if (myInfos != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("focusIndexId", focusIndexId);
                        bundle.putString("phoneNumber", myInfos.getPhoneNumber());
                        startActivity(AccountAuthorityActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("focusIndexId", focusIndexId);
                        bundle.putString("phoneNumber", null);
                        startActivity(AccountAuthorityActivity.class, bundle);
                    }
                }
                break;
            }
            case TYPE_vip_config: {  // VIP配置
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }

                if (myIdentity.equals("fansPattern")) {
                    toastAuthForFeature();
                } else if (myIdentity.equals("adminPattern")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    startActivity(VipSetActivity.class, bundle);
                }
                break;
            }
            // Has no debounce or identity check; it shows the version from getVerCodes in a toast.
            case TYPE_app_version: {  // 应用版本
                showToast("当前版本号为:" + getVerCodes(getBaseContext()));
                break;
            }
        }
    }

    /**
     * The fans-or-admin checks in this handler use myIdentity as read in initData.
     */
    @OnClick({R.id.txt_sign_out, R.id.tv_drawer_user_mode, R.id.layout_bench_header, R.id.lin_switch, R.id.lin_issue_tips, 2131231247})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The KV entry is removed using getSecretKey before the secret-key preference is
            // blanked. Then all activities are finished, the static focus id is cleared,
            // preferences are wiped and the login screen is started.
            case R.id.txt_sign_out: //菜单退出
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                KVUtils.remove("myFllow", getSecretKey());
                AppManager.getAppManager().finishAllActivity();
                SetSpString(GEEGOConstants.SECRETKEY, "");
                GEEGOConstants.MyfocusIndexId = null;
                spClear();
                startActivity(LoginActivity.class);
                break;

            // Fans simply close this screen. Admins store focusIndexId in preferences and in the
            // static field, open MainActivity with it, then close this screen.
            case R.id.tv_drawer_user_mode: { //进入供应单元
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }

                if (myIdentity.equals("fansPattern")) { //粉丝界面
                    finish();   //结束
                } else if (myIdentity.equals("adminPattern")) {  //管理界面
                    SharedPreferences.Editor editor = getSP().edit();
                    editor.putString("focusIndexId", focusIndexId);
                    editor.apply();
                    GEEGOConstants.MyfocusIndexId = focusIndexId;

                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    startActivity(MainActivity.class, bundle);//跳转切换页面
                    finish();
                }
                break;
            }

            // For admins the share dialog opens only when prepareAuth is non-null, which it is
            // until an auth response parses to null.
            case R.id.lin_issue_tips: { //一键发行
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }

                if (myIdentity != null && myIdentity.equals("fansPattern")) {   //粉丝身份
                    startActivity(IntegralIssueActivity.class, new Bundle());
                } else if (myIdentity != null && myIdentity.equals("adminPattern") && prepareAuth != null) {   //管理身份
                    setShare();
                }
                break;
            }
            // For admins, the role-list screen opens with type "2" and the raw roleList JSON
            // unless the only listed role is the one already in focus, in which case the drawer
            // just closes. The role list, myInfos or its focus id being missing also leads to the
            // role-list screen.
            case R.id.lin_switch: {   //角色切换
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }

                if (myIdentity != null && myIdentity.equals("fansPattern")) {   //粉丝身份
                    finish();
                } else if (myIdentity != null && myIdentity.equals("adminPattern")) {   //管理身份
                    // The one-role case compares the list's single focusIndexId with the one from
                    // getMyInfo; e.g. one role whose id equals myInfos' id means there is nothing
                    // to switch to.
                    if ((roleLists != null) && (myInfos != null && myInfos.getFocusIndexId() != null)) {
                        if (roleLists.size() == 1) {
                            if (roleLists.get(0).getFocusIndexId().equals(myInfos.getFocusIndexId())) {
                                drawerLayout.closeDrawer(GravityCompat.START);
                            } else {
                                // "adminPattern" is written to preferences before every role-list
                                // launch, so the next screen reads an admin identity.
                                SharedPreferences.Editor editor = getSP().edit();
                                editor.putString("myIdentity", "adminPattern");
                                editor.apply();

                                Bundle bundle = new Bundle();
                                bundle.putString("roleList", roleList);
                                bundle.putString("type", "2");
                                startActivity(RoleListActivity.class, bundle);
                                drawerLayout.closeDrawer(GravityCompat.START);
                            }
                        } else {
                            SharedPreferences.Editor editor = getSP().edit();
                            editor.putString("myIdentity", "adminPattern");
                            editor.apply();

                            Bundle bundle = new Bundle();
                            bundle.putString("roleList", roleList);
                            bundle.putString("type", "2");
                            startActivity(RoleListActivity.class, bundle);
                            drawerLayout.closeDrawer(GravityCompat.START);
                        }
                    } else {
                        SharedPreferences.Editor editor = getSP().edit();
                        editor.putString("myIdentity", "adminPattern");
                        editor.apply();

                        Bundle bundle = new Bundle();
                        bundle.putString("roleList", roleList);
                        bundle.putString("type", "2");
                        startActivity(RoleListActivity.class, bundle);
                        drawerLayout.closeDrawer(GravityCompat.START);
                    }
                }
                break;
            }
            // Starts the role-list fetch and opens the drawer at once without waiting for the
            // reply, so a quick tap on lin_switch can still see the previous roleLists.
            case R.id.layout_bench_header: { //工作台点击
                SharedPreferences sp = getSharedPreferences("app", Context.MODE_PRIVATE);
                int j = GEEGOConstants.GetApiIdNumber(sp);
                // 先尝试拉取角色列表
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("method", "IUserApi.memberRoleList");
                jsonObject.put("id", j);
                jsonObject.put("jsonrpc", "2.0");

                String jsonString = jsonObject.toJSONString();
                try {
                    myRolePersenter.getRoleList(ras.encode(jsonString), j, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The drawer's mode entry is always shown to fans, and to admins only when a
                // focusIndexId is loaded.
                if ("fansPattern".equals(myIdentity)) {  //粉丝身份
                    tv_drawer_user_mode.setVisibility(View.VISIBLE);
                } else if ("adminPattern".equals(myIdentity)) {  //管理身份
                    if (!TextUtils.isEmpty(focusIndexId)) {
                        tv_drawer_user_mode.setVisibility(View.VISIBLE);
                    } else {
                        tv_drawer_user_mode.setVisibility(View.GONE);
                    }
                }

                drawerLayout.openDrawer(GravityCompat.START);
                break;
            }
        }
    }

    private void toastAuthForFeature() {
        showToast("通过发行认证即可使用该功能");
    }

    /**
     * Hands server error bodies to the base class together with this activity.
     */
    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        onBaseErrorMessage(jsonObject, this);
    }

    /**
     * Stores the parsed auth data for the share card. The invite dialog appears only while the
     * preference flag is not yet "1", so it shows once per stored preferences.
     */
    @Override
    public void onPrepareAuthSuccess(String infor, int id) {
        prepareAuth = JSONObject.parseObject(JSONUtils.getResultString(infor), PrepareAuth.class);

        if (prepareAuth != null && !"1".equals(getSP().getString("sp__keys_first_workbench_share", ""))) {
            showIntegralAdoptPop();
        }
    }

    @Override
    public void onPutPrepareAuthSuccess(String s, int id) {
    }

    /**
     * A "[]" result still overwrites roleList but keeps the previous roleLists, which is the
     * initial empty list if nothing came earlier.
     */
    @Override
    public void onRoleListSuccess(String infor, int id) {
        roleList = JSONUtils.getResultString(infor);
        if (!roleList.equals("[]")) {
            Log.i("roleList", roleList);
            roleLists = JSONArray.parseArray(roleList, RoleList.class);
        }
    }

    /**
     * Sends roleLastLogin with params [focusIndexId, claim result text], so the claim response is
     * passed straight on to the server.
     */
    @Override
    public void onclaimSuccess(String infor, int id) {
        String information = JSONUtils.getResultString(infor);
        SharedPreferences sp = getSharedPreferences("app", Context.MODE_PRIVATE);
        int j = GEEGOConstants.GetApiIdNumber(sp);
        JSONObject jsonObject1 = new JSONObject();
        List<Object> objects = new ArrayList<>();
        jsonObject1.put("id", j);
        jsonObject1.put("method", "IUserApi.roleLastLogin");
        objects.add(focusIndexId);
        objects.add(information);
        jsonObject1.put("params", objects);
        jsonObject1.put("jsonrpc", "2.0");
        String jsonString1 = jsonObject1.toJSONString();
        try {
            workBenchPersenter.roleLastLogin(ras.encode(jsonString1), j, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports completion to the chain under the same key used in setWorkType.
     */
    @Override
    public void roleLastLoginSuccess(String iServers, int id) {
        if (claimChainModel != null) {
            claimChainModel.notifyComplete("IUserApi.roleLastLogin");
        }
    }

    /**
     * Parses the profile, caches it in AppCache and shows a drawer name: the nickname if present,
     * otherwise a masked phone number.
     */
    @Override
    public void onMyInfoSuccess(String information, int j) {
        myInfos = JSON.parseObject(JSONUtils.getResultString(information), MyInfo.class);
        authG1 = myInfos.getAuthG1();
        AppCache.obtain().putMyInfo(myInfos);   //相当于保存一下

        if (myInfos.getNickname() != null) {
            menu_my_name.setText(myInfos.getNickname());
        } else if (myInfos.getPhoneNumber() != null) {
            // Keeps the first 3 and everything from index 7 on, e.g. "12345678901" becomes
            // "123****8901".
            String substring = myInfos.getPhoneNumber().substring(0, 3);
            String phoneSubstring = myInfos.getPhoneNumber().substring(7);
            menu_my_name.setText(substring + "****" + phoneSubstring);
        }
    }

    @Override
    public void onUpdateSuccess(String s, int id) {
    }


    /**
     * Clears the badge, then sets it when the count is above zero: "3" sets it, while "0" or an
     * empty result leaves it cleared. It refreshes the manage adapter because task_review sits in
     * the manage list in every layout built above.
     */
    @Override
    public void onCountTaskCheckJob(String infor, int code) {
        WorkBenchFeature feature = findWorkBenchFeatureByType(WorkBenchFeature.Type.TYPE_task_review);
        if (feature == null) {
            return;
        }

        feature.setHasNew(false);
        String information = JSONUtils.getResultString(infor);
        if (!TextUtils.isEmpty(information)) {
            if (Integer.parseInt(information) > 0) {
                feature.setHasNew(true);
            }
        }
        gridAdapterManage.notifyDataSetChanged();
    }

    /**
     * Same badge logic for benefits_order, which is also in the manage list in every layout, so
     * the manage adapter is the one refreshed.
     */
    @Override
    public void onCountBenefitsOrder(String infor, int code) {
        WorkBenchFeature feature = findWorkBenchFeatureByType(WorkBenchFeature.Type.TYPE_benefits_order);
        if (feature == null) {
            return;
        }

        feature.setHasNew(false);
        String information = JSONUtils.getResultString(infor);
        if (!TextUtils.isEmpty(information)) {
            if (Integer.parseInt(information) > 0) {
                feature.setHasNew(true);
            }
        }

        gridAdapterManage.notifyDataSetChanged();
    }


    /**
     * Delivered on the main thread. Only "work" events act: the event's own role decides the
     * banner, as initData does from preferences, and setWorkType then rebuilds the header and
     * grids from the stored role.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyBg(WorkBenchEvent even) {
        if (even.getEvenType().equals("work")) {
            if (even.getRoleList().getRole() != null && even.getRoleList().getRole().equals("Owner")) {
                boolean isFirstRun = sharedPreferences.getBoolean("isFirstRun", true);
                getPrepareAuth();
                txtZhanwei.setVisibility(View.GONE);  //站位
                linIssueTips.setVisibility(View.VISIBLE); //一键发行

                txtShareTitle.setText("分享邀请");
                txtShareContent.setText("分享个人名片邀请你的粉丝或好友");
            } else {
                txtZhanwei.setVisibility(View.VISIBLE);  //站位
                linIssueTips.setVisibility(View.GONE); //一键发行
            }
            setWorkType();
        }
    }

    /**
     * Unregisters from EventBus first so no event reaches views being torn down; then the
     * presenters are detached and the claim chain cleared.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (myInfoPersenter != null) myInfoPersenter.detachView();
        if (claimPersenter != null) claimPersenter.detachView();
        if (workBenchPersenter != null) workBenchPersenter.detachView();
        if (integralIssuePersenter != null) integralIssuePersenter.detachView();
        if (myRolePersenter != null) myRolePersenter.detachView();
        if (countTaskPresenter != null) countTaskPresenter.detachView();
        if (claimChainModel != null) claimChainModel.clear();
        super.onDestroy();
    }

    /**
     * For admins, back sends the user to the home screen and consumes the key, so this screen is
     * not finished; other identities get the default back behaviour.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {   //重写默认返回上一页
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (myIdentity.equals("adminPattern")) {
                //模拟一个返回桌面的动作
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs at most once per launch, guarded by the AppLaunchCache flag. The params are ["cn"], and
     * unlike the other requests the body is passed as plain JSON text rather than through
     * ras.encode.
     */
    private void getLatestApp() {
        if (AppLaunchCache.obtain().hasCheckAppVersion()) return;

        int j = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonObject = new JSONObject();
        List<Object> objects = new ArrayList<>();
        jsonObject.put("method", "GeneralApi.getLatestApp");

        objects.add("cn");
        jsonObject.put("params", objects);

        jsonObject.put("id", j);
        jsonObject.put("jsonrpc", "2.0");

        String jsonString = jsonObject.toJSONString();

        try {
            latestAppPresenter.getLatestApp(jsonString, j, getSecretKey(), getVerCode(mContext), getMacAddress(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the version as checked before parsing, so an empty or unreadable answer is not
     * requested again this launch. It offers an upgrade only when the server sequence is higher
     * than the installed version code, that version is not ignored, and an update URL exists.
     */
    @Override
    public void onLatestAppSuccess(String s, int id) {
        try {
            AppLaunchCache.obtain().setHasCheckAppVersion();

            String information = JSONUtils.getResultString(s);
            if (TextUtils.isEmpty(information)) return;

            LatestAppBean latestAppBean = JSON.parseObject(information, LatestAppBean.class);
            if (latestAppBean == null) return;

            String latestVersionName = latestAppBean.getVersion();
            int currentVersionCode = Integer.parseInt(getVerCode(getBaseContext()));
            // A missing sequence counts as equal to the current code, so no dialog: e.g. installed
            // 120 with sequence null gives 120 <= 120 and returns, while sequence "121" continues.
            int latestVersionCode = null == latestAppBean.getSequence() ? currentVersionCode : Integer.parseInt(latestAppBean.getSequence());

            AppUpgradeVersionModel versionModel = new AppUpgradeVersionModel(getSPShare());
            if (latestVersionCode <= currentVersionCode) return;
            if (versionModel.isVersionIgnored("" + latestVersionCode) || TextUtils.isEmpty(latestAppBean.getUpdateUrl())) {
                return;
            }

            String updateDesc = latestAppBean.transformUpdateDesc();
            // Update flag "2" shows a non-cancelable dialog with only an OK action that opens the
            // update URL.
            if ("2".equals(latestAppBean.getUpdateFlag())) {
                AppUpgradeDialog.from(this)
                        .applyDialogCancelable(false)
                        .setVersionName("V" + latestVersionName)
                        .setVersionDesc(updateDesc)
                        .setOkCallback(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MiscUtil.openUrl(getBaseContext(), latestAppBean.getUpdateUrl());
                            }
                        }).show();
            } else {
                // Any other flag gives a cancelable dialog whose cancel action records this
                // version code as ignored, so later checks skip it.
                AppUpgradeDialog.from(this)
                        .applyDialogCancelable(true)
                        .setVersionName("V" + latestVersionName)
                        .setVersionDesc(updateDesc)
                        .setCancelCallback(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                versionModel.ignoreVersion("" + latestVersionCode);
                            }
                        })
                        .setOkCallback(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MiscUtil.openUrl(getBaseContext(), latestAppBean.getUpdateUrl());
                            }
                        }).show();
            }
        } catch (Exception e) {
            LoggerUtil.x(e);
        }
    }

    /**
     * The claim chain's entry point into this activity; it starts the claim → roleLastLogin
     * sequence.
     */
    @Override
    public void onInvokeClaim() {
        getClaim();
    }
}
