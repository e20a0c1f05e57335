/*
 * A workbench tab for the signed-in user: a header, a banner carousel, four grids of feature
 * shortcuts and tip cards, all shaped by the identity and role saved in shared preferences.
 * initData builds the presenters and view models, then setWorkType loads profile data and builds
 * the grids. It also starts the prepare-auth and banner requests and the launch reports. Each
 * server call is a JSON-RPC 2.0 envelope encoded by ras and sent through a presenter, which
 * answers through one of the view callbacks below. Those callbacks store results in fields and
 * push them to the shared view model. focusIndexId, the current role index, goes into almost every
 * request and into every page the grids open.
 */
package com.cylavo.geego.mvp.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.antonyt.infiniteviewpager.InfinitePagerAdapter;
import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.base.AppCache;
import com.cylavo.geego.base.AppLaunchCache;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.base.BaseCompatActivity;
import com.cylavo.geego.base.BaseShareFragment;
import com.cylavo.geego.bean.BannerBean;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.bean.PrepareAuth;
import com.cylavo.geego.bean.RoleList;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.customview.WorkShareControlView;
import com.cylavo.geego.dialog.BottomSharesDiaLog;
import com.cylavo.geego.mvp.activity.AccountAuthorityActivity;
import com.cylavo.geego.mvp.activity.BBenefitsOrderListActivity;
import com.cylavo.geego.mvp.activity.BenefitsAdminActivity;
import com.cylavo.geego.mvp.activity.DynamicAdminActivity;
import com.cylavo.geego.mvp.activity.FansAdminActivity;
import com.cylavo.geego.mvp.activity.HomePageActivity;
import com.cylavo.geego.mvp.activity.IntegralDetailActivity;
import com.cylavo.geego.mvp.activity.IntegralIssueActivity;
import com.cylavo.geego.mvp.activity.MyWalletActivity;
import com.cylavo.geego.mvp.activity.TaskAdminActivity;
import com.cylavo.geego.mvp.activity.TaskReviewActivity;
import com.cylavo.geego.mvp.activity.VipOrderActivity;
import com.cylavo.geego.mvp.activity.VipSetActivity;
import com.cylavo.geego.mvp.adapter.BannersPagerAdapter;
import com.cylavo.geego.mvp.adapter.WorkBenchFeatureGridAdapter;
import com.cylavo.geego.mvp.base.dialog.NtDialog;
import com.cylavo.geego.mvp.base.listener.OnItemAreaClickListener;
import com.cylavo.geego.mvp.bean.WorkBenchFeature;
import com.cylavo.geego.mvp.contract.WorkbenchContract;
import com.cylavo.geego.mvp.data.WorkbenchShareData;
import com.cylavo.geego.mvp.model.ClaimInvoker;
import com.cylavo.geego.mvp.model.ClaimInvokerChain;
import com.cylavo.geego.mvp.presenter.BannersPresenter;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.CountTaskPresenter;
import com.cylavo.geego.mvp.presenter.IntegralIssuePersenter;
import com.cylavo.geego.mvp.presenter.MyInfoPersenter;
import com.cylavo.geego.mvp.presenter.MyRolePersenter;
import com.cylavo.geego.mvp.presenter.WorkBenchPersenter;
import com.cylavo.geego.mvp.view.BannersView;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.mvp.view.CountTaskView;
import com.cylavo.geego.mvp.view.IntergralIssueView;
import com.cylavo.geego.mvp.view.MyInfoView;
import com.cylavo.geego.mvp.view.MyRoleView;
import com.cylavo.geego.mvp.view.WorkBenchView;
import com.cylavo.geego.mvp.viewmodel.LatestAppViewModel;
import com.cylavo.geego.mvp.viewmodel.MobStatViewModel;
import com.cylavo.geego.mvp.viewmodel.UpdateDeviceTokenViewModel;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.LoggerUtil;
import com.cylavo.geego.utils.MiscUtil;
import com.cylavo.geego.utils.ScreenShotUtils;
import com.cylavo.geego.utils.WorkBenchEvent;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.viewpagerindicator.InfiniteCircleStretchPageIndicator;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is the view for seven presenters and also a ClaimInvoker, so every network result
 * lands in one of its callback methods on this object. Requests and their callbacks share plain
 * fields (myIdentity, focusIndexId, prepareAuth, myInfos, roleLists), and later steps read
 * whatever the earlier callbacks last stored. The presenters are created in initData, so no
 * request method may run before it, and onDestroy detaches most of them.
 */
public class TabWorkbenchHomeFragment extends BaseShareFragment<WorkbenchShareData>
        implements MyInfoView, ClaimView, WorkBenchView, MyRoleView, IntergralIssueView, BannersView
        , CountTaskView, ClaimInvoker {
    /**
     * Bound by ButterKnife together with the views below, so none of them may be touched before
     * the layout from getLayoutId is bound. onBannersSuccess fills this pager and makes
     * viewPagerWrapper visible only when at least one banner comes back.
     */
    @BindView(R.id.view_pager_banners)
    InfiniteViewPager viewPagerBanners;
    @BindView(R.id.view_pager_indicator)
    InfiniteCircleStretchPageIndicator viewPagerIndicator;
    @BindView(R.id.view_pager_wrapper)
    ConstraintLayout viewPagerWrapper;
    @BindView(R.id.txt_name_work)
    TextView TxtNameWork;
    @BindView(R.id.img_sensation_portrait)
    ImageView imgSensationPortrait;
    @BindView(R.id.lin_issue_tips)
    CardView linIssueTips;
    @BindView(R.id.avi)
    AVLoadingIndicatorView aviLoading;
    @BindView(R.id.txt_zhanwei)
    TextView txtZhanwei;
    @BindView(R.id.grid_view_mine)
    GridView grid_view_mine;
    @BindView(R.id.grid_view_manage)
    GridView grid_view_manage;
    @BindView(R.id.grid_view_data)
    GridView grid_view_data;
    @BindView(R.id.grid_view_setting)
    GridView grid_view_setting;
    @BindView(R.id.lin_share_tips)
    CardView linShareTips;

    /**
     * The four grid rows. inflateFeatureGridView rebuilds them and their adapters on each call,
     * and the click listeners index into them by adapter position. findWorkBenchFeatureByType
     * searches them in this order to flip the new-item badges.
     */
    List<WorkBenchFeature> gridDataMine;//我的
    List<WorkBenchFeature> gridDataManage;//管理
    List<WorkBenchFeature> gridDataData;//数据
    List<WorkBenchFeature> gridDataSetting;//设置
    WorkBenchFeatureGridAdapter gridAdapterMine;
    WorkBenchFeatureGridAdapter gridAdapterManage;
    WorkBenchFeatureGridAdapter gridAdapterData;
    WorkBenchFeatureGridAdapter gridAdapterSetting;

    /**
     * Role index sent with most requests and passed to every page the grids open. It stays empty
     * unless the identity is adminPattern, and initData, setWorkType or a "work" event reloads it
     * from preferences.
     */
    String focusIndexId = "";

    /**
     * Raw result string of the last role-list call. onRoleListSuccess parses it into roleLists
     * unless it is the literal "[]".
     */
    String roleList = "";
    /**
     * Identity read from preferences in initData. The code branches on "fansPattern" and
     * "adminPattern", and any other value, null included, falls into the non-admin branches
     * wherever a plain else is used.
     */
    String myIdentity;
    LatestAppViewModel latestAppViewModel;
    MobStatViewModel mobStatViewModel;
    /**
     * One chain shared by this fragment, mobStatViewModel and updateDeviceTokenViewModel. This
     * fragment registers itself under "IUserApi.roleLastLogin" and reports completion of that key
     * from roleLastLoginSuccess.
     */
    ClaimInvokerChain claimChainModel;
    UpdateDeviceTokenViewModel updateDeviceTokenViewModel;
    List<RoleList> roleLists = new ArrayList<>();
    /**
     * Starts as an empty object rather than null. onPrepareAuthSuccess replaces it with the parsed
     * result, and a non-Owner "work" event resets it to a new empty object. The share card in
     * setShare is drawn from it.
     */
    PrepareAuth prepareAuth = new PrepareAuth();
    /**
     * Profile from the last getMyInfo result. It stays null until that answer arrives, and the
     * account-auth shortcut then sends a null phone number.
     */
    MyInfo myInfos;
    DrawerLayout drawerLayout;
    NtDialog selectDialog;
    ClaimPersenter claimPersenter;
    WorkBenchPersenter workBenchPersenter;
    MyInfoPersenter myInfoPersenter;
    IntegralIssuePersenter integralIssuePersenter;
    MyRolePersenter myRolePersenter;
    SharedPreferences sharedPreferences;
    BannersPresenter bannersPresenter;
    CountTaskPresenter countTaskPresenter;
    /**
     * Used only for the delayed role-list fetch in onViewClicked. onDestroy removes all its
     * pending callbacks so that run cannot outlive the fragment.
     */
    Handler handler = new Handler();
    /**
     * The host activity when it implements CWorkbenchView, otherwise null. It supplies the drawer
     * and the clearDrawerRoleList call used by the header click.
     */
    WorkbenchContract.CWorkbenchView workbenchView;

    /**
     * Setup runs in a fixed order: EventBus registration, every presenter, then the view models
     * wired to the shared claim chain. Only after that are preferences read, the tip cards chosen,
     * the grids built through setWorkType, and the launch reports, device token update and banner
     * request started. Request methods need their presenter, so moving any call above the
     * presenter block would hit a null presenter.
     */
    @Override
    protected void initData() {
        // Registration is paired with the unregister in onDestroy. Without it,
        // handleEventBusForWorkBenchEvent would receive no WorkBenchEvent.
        EventBus.getDefault().register(this);
        myInfoPersenter = new MyInfoPersenter(this);
        claimPersenter = new ClaimPersenter(this);
        workBenchPersenter = new WorkBenchPersenter(this);
        bannersPresenter = new BannersPresenter(this);

        integralIssuePersenter = new IntegralIssuePersenter(this);
        myRolePersenter = new MyRolePersenter(this);
        countTaskPresenter = new CountTaskPresenter(this);
        claimChainModel = new ClaimInvokerChain();
        mobStatViewModel = new MobStatViewModel();
        // Both this view model and the device-token one are built directly, bound to the fragment
        // lifecycle and given the same claimChainModel. That lets their work join the same claim
        // chain that this fragment serves through onInvokeClaim.
        mobStatViewModel.attachContext(getActivity()).bindLifecycle(getLifecycle());
        mobStatViewModel.setClaimChainModel(claimChainModel);

        // Unlike the other two view models, this one is obtained through ViewModelProvider, so it
        // is scoped to this fragment's ViewModelStore. It is bound with the fragment itself as
        // both view and lifecycle owner.
        latestAppViewModel = new ViewModelProvider(this).get(LatestAppViewModel.class);
        latestAppViewModel.attachContext(getActivity()).attachView(this).bindLifecycle(this);

        updateDeviceTokenViewModel = new UpdateDeviceTokenViewModel();
        updateDeviceTokenViewModel.attachContext(getActivity()).bindLifecycle(getLifecycle());
        updateDeviceTokenViewModel.setClaimChainModel(claimChainModel);


        // myRoles below is the saved role ("Owner", "SuperAdmin" or "Admin" in the branches that
        // follow). sharedPreferences is kept for the first-run flag read a few lines down.
        myIdentity = getSPString("myIdentity");
        getActivity().getIntent();
        String myRoles = getSPString("role");
        sharedPreferences = getSPShare();//为首次请求判断

        // Only the adminPattern branch loads focusIndexId here. The fansPattern branch is empty,
        // so for that identity the field keeps its initial empty string.
        if (myIdentity != null && myIdentity.equals("fansPattern")) {//行者
        } else if (myIdentity != null && myIdentity.equals("adminPattern")) {//领袖
            focusIndexId = getSPString("focusIndexId");
        }
        LoggerUtil.info("focusIndexId: " + focusIndexId);
        LoggerUtil.info("auth: " + (getSecretKey() != null ? "<redacted>" : "null"));
        //初次是否为第一次启动
        boolean first = sharedPreferences.getBoolean("isFirstRun", true);
        // Admins get "workBench" saved under "loginPage". The tip cards then follow the role: an
        // Owner sees only the share card and starts the prepare-auth request, other admin roles
        // see no tip card, and every other identity sees only the issue card.
        if (myIdentity != null && myIdentity.equals("adminPattern")) {//领袖身份
            SharedPreferences.Editor editor = getSP().edit();
            editor.putString("loginPage", "workBench");
            editor.apply();
            //发行英雄令牌
            if (myRoles != null && myRoles.equals("Owner")) {//领袖是个人
                // Needs focusIndexId loaded above. With an empty id the prepare-auth request goes
                // out without params.
                getPrepareAuth();
                txtZhanwei.setVisibility(View.GONE);
                linIssueTips.setVisibility(View.GONE);
                linShareTips.setVisibility(View.VISIBLE);

            } else {
                txtZhanwei.setVisibility(View.GONE);
                linIssueTips.setVisibility(View.GONE);
                linShareTips.setVisibility(View.GONE);

            }
        } else {
            txtZhanwei.setVisibility(View.GONE);
            linIssueTips.setVisibility(View.VISIBLE);
            linShareTips.setVisibility(View.GONE);
        }
        setWorkType();
        // Each flag is cleared before its report is sent. A second initData in the same launch
        // therefore sends no repeat report while the flag stays false.
        if (AppLaunchCache.obtain().shouldReportFirstLogin()) {
            AppLaunchCache.obtain().setShouldReportFirstLogin(false);
            mobStatViewModel.firstLoginOnDevice();
        }
        if (AppLaunchCache.obtain().shouldReportFirstLaunch()) {
            AppLaunchCache.obtain().setShouldReportFirstLaunch(false);
            mobStatViewModel.firstLaunchToday();
        }
        // Whether a token update is actually sent is decided inside the view model. The call here
        // only gives it the chance once per initData.
        updateDeviceTokenViewModel.updateDeviceTokenIfNeeded();
        getBanners();

    }

    /**
     * workbenchView is reset first, so a host that does not implement CWorkbenchView leaves it
     * null. drawerLayout is only assigned in the matching branch, and onViewClicked null-checks
     * both before use.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        workbenchView = null;
        if (context instanceof WorkbenchContract.CWorkbenchView) {
            workbenchView = (WorkbenchContract.CWorkbenchView) context;
            drawerLayout = workbenchView.getDrawerLayout();
        }
    }

    /**
     * Each resume refreshes the benefits-order badge for admins. Any exception while building or
     * sending the request is logged through LoggerUtil instead of being thrown from onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (myIdentity != null && myIdentity.equals("adminPattern")) {//领袖
                getCountBenefitsOrder();
            }
        } catch (Exception e) {
            LoggerUtil.x(e);
        }
    }

    /**
     * Builds the IUserApi.getPrepareAuth envelope. A fresh request id comes from
     * GEEGOConstants.GetApiIdNumber and is used both as the JSON-RPC id and as the apiID argument.
     * The result arrives in onPrepareAuthSuccess.
     */
    private void getPrepareAuth() {

        int number = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject json = new JSONObject();
        json.put("method", "IUserApi.getPrepareAuth");
        // params is added only for a non-empty focusIndexId. For an id "r1" the envelope carries
        // params [{"roleIndexId":"r1"}], and for an empty id the params key is left out entirely.
        if (!TextUtils.isEmpty(focusIndexId)) {
            List<Object> myList1 = new ArrayList<>();
            Map<String, Object> hashMap = new HashMap();//创建一个HashMap对象
            hashMap.put("roleIndexId", focusIndexId);
            myList1.add(hashMap);
            json.put("params", (myList1));
        }
        json.put("id", number);
        json.put("jsonrpc", "2.0");
        String upJson = json.toJSONString();
        try {
            // Failures from encoding or dispatch are caught and only printed, so no callback runs
            // and prepareAuth keeps its previous value.
            integralIssuePersenter.getPrepareAuth(ras.encode(upJson), number, getSecretKey(),getVerCode(getBaseContext()),
                    getMacAddress(), getActivity());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /*
     * 是否为首次领袖账号 弹框
     * */

    private void showIntegralAdoptPop() {
        // Shows the first-time prompt, whose share text opens setShare and then dismisses the
        // prompt. The dialog can be cancelled, and it fills the width with its content height.
        selectDialog = new NtDialog(getActivity(), R.layout.dialog_integral_adopt);
        selectDialog.applyDialogCancelable(true);
        selectDialog.setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView txtShare = selectDialog.findViewById(R.id.txt_share);
        txtShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShare();

                selectDialog.dismiss();
            }
        });
        selectDialog.show();
        // The flag is written as soon as the prompt is shown, not when the user taps share.
        // onPrepareAuthSuccess checks it for "1", so the prompt appears at most once while the
        // flag stays in preferences.
        SharedPreferences sp = getSP();
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("sp__keys_first_workbench_share", "1").apply();
    }

    /**
     * Sets up the header and then the grids for the saved identity. Both known identities request
     * the profile. Fans get a fixed title and the circular app logo. Admins also register the
     * roleLastLogin link in the claim chain and reload focusIndexId. inflateFeatureGridView runs
     * for every identity, so the grids are rebuilt on each call, including calls from the "work"
     * event.
     */
    private void setWorkType() {
        if (myIdentity != null && myIdentity.equals("fansPattern")) {//行者的工作台
            getMyinfo();
            TxtNameWork.setText("工作台");
            Glide.with(this).load(R.mipmap.geego_logo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgSensationPortrait);
        } else if (myIdentity != null && myIdentity.equals("adminPattern")) {//领袖的工作台
            getMyinfo();
            // Registers this fragment as the invoker for "IUserApi.roleLastLogin". The chain
            // answers through onInvokeClaim, which starts the claim, then roleLastLogin, then
            // notifyComplete for the same key.
            claimChainModel.add("IUserApi.roleLastLogin", this);
            focusIndexId = getSPString("focusIndexId");
            String myRole = getSPString("role");
            String rolePic = getSPString("rolePic");
            String roleName = getSPString("roleName");
            if (myRole != null && !myRole.equals("")) {
                // An empty or null role leaves the header untouched. A role other than the three
                // listed cases matches no case and also changes nothing.
                switch (myRole) {
                    case "Owner":
                        imgSensationPortrait.setVisibility(View.VISIBLE);
                        if (rolePic != null && !rolePic.equals("")) {
                            // The saved picture is requested at 90 by 90 through BitMapUtils and
                            // cropped to a circle. An empty rolePic keeps whatever the image view
                            // already showed.
                            String picUrl = BitMapUtils.getImageUrlBitmap(rolePic, "90", "90");
                            Glide.with(this)
                                    .load(picUrl)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(imgSensationPortrait);
                        }
                        TxtNameWork.setText("工作台");
                        break;
                    case "SuperAdmin":
                    case "Admin":
                        imgSensationPortrait.setVisibility(View.GONE);
                        // Other admin roles hide the portrait and show the role's name before the
                        // title suffix, so a roleName of "Team" produces "Team的工作台".
                        TxtNameWork.setText(roleName + "的工作台");
                        break;
                }
            }
        }

        // Runs after focusIndexId has been reloaded above, so the grids reflect the current
        // identity and role.
        inflateFeatureGridView();
    }


    /**
     * Rebuilds all four rows and their adapters from the saved identity and role. Each row's
     * listener looks up the tapped cell in its own list and hands it to handleFeatureItemClick.
     * Blank WorkBenchFeature entries have a null type, so tapping them does nothing. The cells
     * chosen here decide which badge targets findWorkBenchFeatureByType can later find.
     */
    private void inflateFeatureGridView() {
        String myRole = getSPString("role");
        // 我的。第一行
        {
            gridDataMine = new ArrayList<>();
            if ("adminPattern".equals(myIdentity)) {
                if ("Owner".equals(myRole)) {
                    gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_homepage));
                    gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_issue));
                    gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_credits));
                    gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_wallet));
                    // The two blank cells pad this row to six entries. The SuperAdmin and Admin
                    // branch below pads to three.
                    gridDataMine.add(new WorkBenchFeature());
                    gridDataMine.add(new WorkBenchFeature());
                } else {
                    // SuperAdmin Or Admin
                    gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_homepage));
                    gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_issue));
                    gridDataMine.add(new WorkBenchFeature());
                }
            } else {
                gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_homepage));
                gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_issue));
                gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_credits));
                gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_wallet));
                gridDataMine.add(new WorkBenchFeature());
                gridDataMine.add(new WorkBenchFeature());
            }
            gridAdapterMine = new WorkBenchFeatureGridAdapter(getActivity(), gridDataMine);
            // adapterPosition indexes straight into gridDataMine. The list and the adapter are
            // built from the same instance here, so positions match as long as the list is not
            // changed without a new adapter.
            gridAdapterMine.setOnItemAreaClickListener(new OnItemAreaClickListener() {
                @Override
                public void onItemAreaClick(View itemView, int adapterPosition, int eventTag) {
                    WorkBenchFeature item = gridDataMine.get(adapterPosition);
                    handleFeatureItemClick(item);
                }
            });
            grid_view_mine.setAdapter(gridAdapterMine);
        }

        // 管理。第二行
        {
            gridDataManage = new ArrayList<>();
            if ("adminPattern".equals(myIdentity)) {
                if ("Owner".equals(myRole)) {
                    gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_task_manage));
                    gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_benefits_manage));
                    gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_moments_manage));
                    gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_benefits_order));
                    gridDataManage.add(new WorkBenchFeature());
                    gridDataManage.add(new WorkBenchFeature());
                } else if ("SuperAdmin".equals(myRole)) {
                    gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_task_manage));
                    gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_benefits_manage));
                    gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_moments_manage));
                    gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_benefits_order));
                    gridDataManage.add(new WorkBenchFeature());
                    gridDataManage.add(new WorkBenchFeature());
                } else if ("Admin".equals(myRole)) {
                    gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_task_manage));
                    gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_benefits_manage));
                    gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_benefits_order));
                }
            } else {
                gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_task_manage));
                gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_benefits_manage));
                gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_moments_manage));
                gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_task_review));
                gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_benefits_order));
                gridDataManage.add(new WorkBenchFeature());
            }

            gridAdapterManage = new WorkBenchFeatureGridAdapter(getActivity(), gridDataManage);
            gridAdapterManage.setOnItemAreaClickListener(new OnItemAreaClickListener() {
                @Override
                public void onItemAreaClick(View itemView, int adapterPosition, int eventTag) {
                    WorkBenchFeature item = gridDataManage.get(adapterPosition);
                    handleFeatureItemClick(item);
                }
            });
            grid_view_manage.setAdapter(gridAdapterManage);
        }

        // 数据。第三行
        {
            // The data row is the same for every identity and role: fans data, VIP orders and one
            // blank cell.
            gridDataData = new ArrayList<>();
            gridDataData.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_fans_data));
            gridDataData.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_vip_order));
            gridDataData.add(new WorkBenchFeature());

            gridAdapterData = new WorkBenchFeatureGridAdapter(getActivity(), gridDataData);
            gridAdapterData.setOnItemAreaClickListener(new OnItemAreaClickListener() {
                @Override
                public void onItemAreaClick(View itemView, int adapterPosition, int eventTag) {
                    WorkBenchFeature item = gridDataData.get(adapterPosition);
                    handleFeatureItemClick(item);
                }
            });
            grid_view_data.setAdapter(gridAdapterData);
        }

        // 设置。第四行
        {
            gridDataSetting = new ArrayList<>();
            // Only Owner, and non-admin identities, get account authorization. SuperAdmin and
            // Admin get VIP settings padded with two blanks, and an unlisted admin role gets an
            // empty row.
            if ("adminPattern".equals(myIdentity)) {
                if ("Owner".equals(myRole)) {
                    gridDataSetting.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_account_auth));
                    gridDataSetting.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_vip_config));
                    gridDataSetting.add(new WorkBenchFeature());
                } else if ("SuperAdmin".equals(myRole)) {
                    gridDataSetting.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_vip_config));
                    gridDataSetting.add(new WorkBenchFeature());
                    gridDataSetting.add(new WorkBenchFeature());
                } else if ("Admin".equals(myRole)) {
                    gridDataSetting.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_vip_config));
                    gridDataSetting.add(new WorkBenchFeature());
                    gridDataSetting.add(new WorkBenchFeature());
                }
            } else {
                gridDataSetting.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_account_auth));
                gridDataSetting.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_vip_config));
                gridDataSetting.add(new WorkBenchFeature());
            }

            gridAdapterSetting = new WorkBenchFeatureGridAdapter(getActivity(), gridDataSetting);
            gridAdapterSetting.setOnItemAreaClickListener(new OnItemAreaClickListener() {
                @Override
                public void onItemAreaClick(View itemView, int adapterPosition, int eventTag) {
                    WorkBenchFeature item = gridDataSetting.get(adapterPosition);
                    handleFeatureItemClick(item);
                }
            });
            grid_view_setting.setAdapter(gridAdapterSetting);
        }
    }

    /**
     * Returns the first feature whose type matches, searching the mine, manage, data and setting
     * rows in that order, or null if no row holds it or the rows are not built yet. Enum types
     * compare by identity, so blank entries with a null type never match a non-null type.
     */
    private WorkBenchFeature findWorkBenchFeatureByType(WorkBenchFeature.Type type) {
        WorkBenchFeature feature = null;
        // 我的。第一行
        if (gridDataMine != null) {
            for (WorkBenchFeature item : gridDataMine) {
                if (type == item.type) {
                    feature = item;
                    break;
                }
            }
        }
        if (feature != null) {
            return feature;
        }

        // 管理。第二行
        if (gridDataManage != null) {
            for (WorkBenchFeature item : gridDataManage) {
                if (type == item.type) {
                    feature = item;
                    break;
                }
            }
        }
        if (feature != null) {
            return feature;
        }

        // 数据。第三行
        if (gridDataData != null) {
            for (WorkBenchFeature item : gridDataData) {
                if (type == item.type) {
                    feature = item;
                    break;
                }
            }
        }
        if (feature != null) {
            return feature;
        }

        // 设置。第四行
        if (gridDataSetting != null) {
            for (WorkBenchFeature item : gridDataSetting) {
                if (type == item.type) {
                    feature = item;
                    break;
                }
            }
        }

        return feature;
    }

    /**
     * Which share mode the share dialog is in: 0 for the image card, 1 for the link. The dialog's
     * tab listeners change it and the share callbacks read it.
     */
    private int shareType = 0;

    /**
     * Builds and shows the share dialog for the current role. The off-screen WorkShareControlView
     * draws the card from rolePic, roleName, prepareAuth and a QR code. The dialog shows that card
     * and the link, and copy, tab switching and the share targets are wired here. Each call makes
     * a new dialog and card but shares the single shareType field with any earlier dialog.
     */
    public void setShare() {
        String rolePic = getSPString("rolePic");
        String roleName = getSPString("roleName");
        BottomSharesDiaLog bottomShareDiaLog = new BottomSharesDiaLog(mContext, R.layout.bottom_shares_layout);
        WorkShareControlView workShareControlView = new WorkShareControlView(getBaseContext());
        TextView txtPicShare = bottomShareDiaLog.findViewById(R.id.txt_share_pic);
        TextView txtLianjie = bottomShareDiaLog.findViewById(R.id.txt_shere_lianjie);
        ImageView linkPic = bottomShareDiaLog.findViewById(R.id.img_link_pic);
        TextView txtLink = bottomShareDiaLog.findViewById(R.id.txt_link);
        Button btnCopy = bottomShareDiaLog.findViewById(R.id.btn_copy);
        bottomShareDiaLog.show();
        // Each opened dialog starts in image mode, whatever tab the last dialog ended on.
        shareType = 0;
        bottomShareDiaLog.visibility();
        // The QR encodes the same share address as txtLink, built from focusIndexId, at 100 by 100
        // with the app icon passed as its logo. An empty focusIndexId still yields a code for the
        // bare address.
        Bitmap qrBitmap = CodeUtils.createImage("https://m.sharelink.example/s/" + focusIndexId, 100, 100,
                BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));
        workShareControlView.setContent(rolePic, roleName, prepareAuth, qrBitmap);
        bottomShareDiaLog.setShareImageView(workShareControlView.getMainView());
        String picUrl = BitMapUtils.getImageUrlBitmap(rolePic, "120", "120");
        Glide.with(this).load(picUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(linkPic);
        txtLink.setText("https://m.sharelink.example/s/" + focusIndexId);
        // Copies exactly the text shown in txtLink as plain text and confirms with a toast.
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", txtLink.getText().toString());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                showToast("复制成功");

            }
        });
        // Picture tab: switches to mode 0, hides the link section and swaps the gradient highlight
        // onto this tab. The link tab below does the mirror image.
        txtPicShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType = 0;
                bottomShareDiaLog.goneLink();
                txtPicShare.setBackgroundResource(R.drawable.shape_bg_gradient_corner2_blue2pink);
                txtPicShare.setTextColor(getResources().getColor(R.color.white));
                txtLianjie.setBackgroundResource(R.drawable.card_model_corner_4);
                txtLianjie.setTextColor(getResources().getColor(R.color.text_primary));
            }
        });
        txtLianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType = 1;
                bottomShareDiaLog.gonePic();
                txtPicShare.setBackgroundResource(R.drawable.card_model_corner_4);
                txtPicShare.setTextColor(getResources().getColor(R.color.text_primary));
                txtLianjie.setBackgroundResource(R.drawable.shape_bg_gradient_corner2_blue2pink);
                txtLianjie.setTextColor(getResources().getColor(R.color.white));

            }
        });
        // The two friend callbacks differ only in the code string passed to the share helper. In
        // image mode the card is captured from getShareRl and the preview is removed after
        // sharing. In link mode nothing is sent when roleName is null.
        bottomShareDiaLog.setShareListener(new BottomSharesDiaLog.bottomMenusBtnInterFace() {
            @Override
            public void friends() {
                if (shareType == 0) {//图片
                    shareWXFirens(ScreenShotUtils.getCacheBitmapFromView(workShareControlView.getShareRl()), "1");
                    bottomShareDiaLog.removeImageView();
                } else {
                    // The header portrait must hold a BitmapDrawable at this point. Any other
                    // drawable type makes this cast throw a ClassCastException.
                    Bitmap bitmap = ((BitmapDrawable) imgSensationPortrait.getDrawable()).getBitmap();
                    if (roleName != null) {
                        // The role name replaces the "%{1}" placeholder in the title resource. A
                        // title resource reading "Join %{1}" with roleName "Team" becomes "Join
                        // Team".
                        String title = getValueString(R.string.kongjian_share_title).replace("%{1}", roleName);
                        shareKJWXFirens("https://m.sharelink.example/s/" + focusIndexId,
                                title, getValueString(R.string.kongjian_share_detail), "1", bitmap, "1");
                    }
                }
            }

            @Override
            public void friednsC() {
                if (shareType == 0) {//图片
                    shareWXFirens(ScreenShotUtils.getCacheBitmapFromView(workShareControlView.getShareRl()), "2");
                    bottomShareDiaLog.removeImageView();
                } else {
                    Bitmap bitmap = ((BitmapDrawable) imgSensationPortrait.getDrawable()).getBitmap();
                    if (roleName != null) {
                        String title = getValueString(R.string.kongjian_share_title).replace("%{1}", roleName);
                        shareKJWXFirens("https://m.sharelink.example/s/" + focusIndexId, title, getValueString(R.string.kongjian_share_detail), "2", bitmap, "1");
                    }
                }
            }

            @Override
            public void weibo() {
                if (shareType == 0) {
                    shareWeiBoImage(ScreenShotUtils.getCacheBitmapFromView(workShareControlView.getShareRl()));
                    bottomShareDiaLog.removeImageView();
                } else {
                    if (roleName != null) {
                        String title = getValueString(R.string.kongjian_share_title).replace("%{1}", roleName);
                        shareWeiBo(title, "https://m.sharelink.example/s/" + focusIndexId);
                    }
                }
            }

            // Saves the card through the overload matching the host's base class. A host that is
            // neither BaseActivity nor BaseCompatActivity saves nothing, but the preview still
            // runs its fade animation.
            @Override
            public void save() {
                FragmentActivity activity = getActivity();
                if (activity instanceof BaseActivity) {
                    ScreenShotUtils.saveViewBitMap((BaseActivity) getActivity(), workShareControlView.getShareRl(), workShareControlView);
                } else if (activity instanceof BaseCompatActivity) {
                    ScreenShotUtils.saveViewBitMap((BaseCompatActivity) getActivity(), workShareControlView.getShareRl(), workShareControlView);
                }
                bottomShareDiaLog.setAlphAnimal(workShareControlView.getMainView());
            }

            @Override
            public void cancel() {
                bottomShareDiaLog.setAlphAnimal(workShareControlView.getMainView());
            }
        });
    }

    /**
     * Sends IUserApi.getMyInfo with no params. The answer is stored by onMyInfoSuccess, which
     * account-auth and the shared view model rely on.
     */
    public void getMyinfo() {
        int apiCode = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject json = new JSONObject();
        json.put("method", "IUserApi.getMyInfo");
        json.put("id", apiCode);
        json.put("jsonrpc", "2.0");
        String upJson = json.toJSONString();
        try {
            myInfoPersenter.getMyInfo(ras.encode(upJson), apiCode, getSecretKey(),getVerCode(getBaseContext()),
                    getMacAddress(), getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the count of pending task checks for focusIndexId and returns early for any
     * identity but adminPattern. The id goes both into params and to the presenter, and the count
     * feeds the task-management badge in onCountTaskCheckJob.
     */
    public void getCountTaskCheckJob() {
        if (!("adminPattern".equals(myIdentity))) {// 领袖才有的功能
            return;
        }
        int number = GEEGOConstants.GetApiIdNumber(getSP());

        JSONObject json = new JSONObject();
        json.put("method", "ITaskApi.countTaskCheckJob");
        json.put("id", number);

        List<Object> myList1 = new ArrayList<>();
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("roleIndexId", focusIndexId);

        myList1.add(hashMap);
        json.put("params", myList1);
        json.put("jsonrpc", "2.0");
        String upJson = json.toJSONString();
        try {
            countTaskPresenter.countTaskCheckJob(ras.encode(upJson), number, getSecretKey(),getVerCode(getBaseContext()),
                    getMacAddress(), focusIndexId, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same shape as getCountTaskCheckJob, but for benefit orders. onResume calls it, so the badge
     * is refreshed on each resume for admins.
     */
    public void getCountBenefitsOrder() {
        if (!("adminPattern".equals(myIdentity))) {// 领袖才有的功能
            return;
        }
        int number = GEEGOConstants.GetApiIdNumber(getSP());

        JSONObject json = new JSONObject();
        json.put("method", "IIndexApi2.countBenefitsOrder");
        json.put("id", number);

        List<Object> myList1 = new ArrayList<>();
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("roleIndexId", focusIndexId);

        myList1.add(hashMap);
        json.put("params", myList1);
        json.put("jsonrpc", "2.0");
        String upJson = json.toJSONString();
        try {
            countTaskPresenter.countBenefitsOrder(ras.encode(upJson), number, getSecretKey(),getVerCode(getBaseContext()),
                    getMacAddress(), focusIndexId, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends IGeneralApi.claim with no params. Its result code is the second parameter of the
     * roleLastLogin call made in onclaimSuccess.
     */
    private void getClaim() {
        int number = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject json = new JSONObject();
        json.put("method", "IGeneralApi.claim");
        json.put("id", number);
        json.put("jsonrpc", "2.0");
        String upJson = json.toJSONString();
        try {
            claimPersenter.getclaim(ras.encode(upJson), number, getSecretKey(),getVerCode(getBaseContext()),
                    getMacAddress(), getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a tapped grid cell to its page. Blank cells, with a null type, return at once. Each
     * shortcut case is debounced by ClickHelper. fansPattern users get the authorization toast,
     * except for issue, which opens its page without extras. adminPattern users open the page with
     * focusIndexId. For any other identity these cases do nothing.
     */
    public void handleFeatureItemClick(WorkBenchFeature item) {
        if (item.type == null) {
            return;
        }
        switch (item.type) {
            case TYPE_homepage:
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                // Unlike TYPE_issue, this case and the ones below call equals on myIdentity
                // directly, so they need it to be non-null.
                if (myIdentity.equals("fansPattern")) {
                    toastAuthForFeature();
                } else if (myIdentity.equals("adminPattern")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    String myRoles = getSPString("role");
                    // Every role but Owner opens the home page with readOnly "1". Owner gets no
                    // readOnly key at all.
                    if (!"Owner".equals(myRoles)) {// 非所有者都只读
                        bundle.putString("readOnly", "1");
                    }
                    startActivity(HomePageActivity.class, bundle);
                }
                break;

            case TYPE_issue:
                if (ClickHelper.isFastDoubleClick()) {// 防抖
                    return;
                }
                if (myIdentity != null && myIdentity.equals("fansPattern")) {//粉丝
                    Bundle bundle = new Bundle();
                    startActivity(IntegralIssueActivity.class, bundle);
                } else if (myIdentity != null && myIdentity.equals("adminPattern")) {//领袖
                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    startActivity(IntegralIssueActivity.class, bundle);
                }
                break;

            case TYPE_credits:
                if (ClickHelper.isFastDoubleClick()) {// 防抖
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

            case TYPE_wallet:
                if (ClickHelper.isFastDoubleClick()) {// 防抖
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

            case TYPE_task_manage:
                if (ClickHelper.isFastDoubleClick()) {// 防抖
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

            case TYPE_benefits_manage:
                if (ClickHelper.isFastDoubleClick()) {// 防抖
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

            case TYPE_moments_manage:
                if (ClickHelper.isFastDoubleClick()) {// 防抖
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

            case TYPE_task_review:
                if (ClickHelper.isFastDoubleClick()) {// 防抖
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

            case TYPE_benefits_order:
                if (ClickHelper.isFastDoubleClick()) {// 防抖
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

            case TYPE_fans_data:
                if (ClickHelper.isFastDoubleClick()) {// 防抖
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

            case TYPE_vip_order:
                if (ClickHelper.isFastDoubleClick()) {// 防抖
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

            case TYPE_account_auth:
                if (ClickHelper.isFastDoubleClick()) {// 防抖
                    return;
                }
                if (myIdentity.equals("fansPattern")) {
                    toastAuthForFeature();
                } else if (myIdentity.equals("adminPattern")) {
                    // Before onMyInfoSuccess has stored a profile, the page still opens, but
                    // phoneNumber is null.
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

            case TYPE_vip_config:
                if (ClickHelper.isFastDoubleClick()) {// 防抖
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

            // The version toast has no double-click guard and no identity check. It reads the name
            // from the package through MiscUtil.
            case TYPE_app_version:
                String appVersionName = MiscUtil.getVersionName(getBaseContext());
                String toastMessage = "当前版本号为:" + appVersionName;
                showToast(toastMessage);
                break;
        }
    }

    /**
     * The header opens the role drawer. The two tip cards share one path: fans go to the issue
     * page and admins get the share dialog.
     */
    @OnClick({R.id.lin_issue_tips, R.id.lin_share_tips, R.id.layout_bench_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_bench_header:
                if (workbenchView != null) {
                    // The host's role list is cleared before the drawer opens. Admins then get a
                    // fresh list about 500 ms later through getRoleList and onRoleListSuccess.
                    workbenchView.clearDrawerRoleList();
                }
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(Gravity.START);
                }
                if (myIdentity != null && myIdentity.equals("adminPattern")) {//领袖
                    // The runnable is posted on handler, so onDestroy's removeCallbacksAndMessages
                    // drops it if the fragment goes away first. It also returns early once the
                    // activity is finishing, and any exception from the request is discarded.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (isActivityFinishing()) {
                                    return;
                                }
                                getRoleList();

                            } catch (Exception e) {
                            }
                        }
                    }, 500);
                }
                break;
            case R.id.lin_issue_tips:
            case R.id.lin_share_tips:
                if (ClickHelper.isFastDoubleClick()) {// 防抖
                    return;
                }
                if (myIdentity != null && myIdentity.equals("fansPattern")) {//fan
                    Bundle bundle = new Bundle();
                    startActivity(IntegralIssueActivity.class, bundle);
                } else if (myIdentity != null && myIdentity.equals("adminPattern")) {//领袖
                    // prepareAuth starts as an empty object and is null only after a prepare-auth
                    // answer parses to null. In that case the tip tap does nothing.
                    if (null != prepareAuth) {
                        setShare();
                    }
                }
                break;
        }
    }

    /**
     * Sends IUserApi.memberRoleList with no params. An exception while encoding or sending is
     * swallowed without a log, so the drawer simply stays empty.
     */
    private void getRoleList() {

        int number = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject json = new JSONObject();
        json.put("method", "IUserApi.memberRoleList");
        json.put("id", number);
        json.put("jsonrpc", "2.0");
        String upJson = json.toJSONString();
        try {
            myRolePersenter.getRoleList(ras.encode(upJson), number, getSecretKey(),getVerCode(getBaseContext()),
                    getMacAddress(), getActivity());

        } catch (Exception e) {
        }
    }

    private void toastAuthForFeature() {
        showToast("通过发行认证即可使用该功能");
    }

    @Override
    public void onErrorMessage(JSONObject object) {
        onBaseErrorMessage(object, getActivity());
    }

    /**
     * Parses the result into prepareAuth. The first-time prompt shows only when the parse is
     * non-null and the preference flag is not "1". The value, even a null, is then published to
     * the shared view model.
     */
    @Override
    public void onPrepareAuthSuccess(String response, int apiID) {
        prepareAuth = JSONObject.parseObject(JSONUtils.getResultString(response), PrepareAuth.class);
        if (prepareAuth != null) {
            String is_First_Run = getSP().getString("sp__keys_first_workbench_share", "");
            if (!"1".equals(is_First_Run)) {
                showIntegralAdoptPop();
            }
        }
        if (shareViewModel() != null) {
            shareViewModel().getPrepareAuth().setValue(prepareAuth);
        }

    }

    @Override
    public void onPutPrepareAuthSuccess(String response, int apiID) {

    }

    /**
     * A result of exactly "[]" skips parsing, so roleLists keeps its previous contents, an empty
     * list at first. That list is still published again to the shared view model.
     */
    @Override
    public void onRoleListSuccess(String response, int apiID) {
        roleList = JSONUtils.getResultString(response);
        if (!roleList.equals("[]")) {
            Log.i("roleList", roleList);
            roleLists = JSONArray.parseArray(roleList, RoleList.class);
        }
        if (shareViewModel() != null) {
            shareViewModel().getRoleLists().setValue(roleLists);
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Uses the claim result as the second positional param of IUserApi.roleLastLogin. For
     * focusIndexId "r1" and claim "c9" the params are ["r1","c9"]. This step is the middle of the
     * chain that roleLastLoginSuccess finishes.
     */
    @Override
    public void onclaimSuccess(String response, int apiID) {
        String claimCodeValue = JSONUtils.getResultString(response);
        int number = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject json = new JSONObject();
        List<Object> myList = new ArrayList<Object>();
        json.put("id", number);
        json.put("method", "IUserApi.roleLastLogin");
        myList.add(focusIndexId);
        myList.add(claimCodeValue);
        json.put("params", (myList));
        json.put("jsonrpc", "2.0");
        String upJson = json.toJSONString();
        try {
            workBenchPersenter.roleLastLogin(ras.encode(upJson), number, getSecretKey(),getVerCode(getBaseContext()),
                    getMacAddress(), getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateSuccess(String response, int apiID) {

    }

    @Override
    public void roleLastLoginSuccess(String response, int apiID) {
        // Reports completion under the same key setWorkType registered, so the shared chain can
        // continue.
        if (claimChainModel != null) {
            claimChainModel.notifyComplete("IUserApi.roleLastLogin");
        }
    }

    @Override
    public void onMyInfoSuccess(String response, int apiID) {
        // The parsed profile goes to AppCache and the shared view model, and myInfos supplies the
        // phone number for account authorization.
        myInfos = JSON.parseObject(JSONUtils.getResultString(response), MyInfo.class);
        // 更新AppCache。这样其他地方调用就可以获得数据
        AppCache.obtain().putMyInfo(myInfos);
        if (shareViewModel() != null) {
            shareViewModel().getMyInfos().setValue(myInfos);
        }
    }

    //CountTaskView
    @Override
    public void onCountTaskCheckJob(String response, int apiID) {
        // No badge is set when the task-management cell is absent from the current rows.
        WorkBenchFeature feature = findWorkBenchFeatureByType(WorkBenchFeature.Type.TYPE_task_manage);
        if (feature == null) {
            return;
        }
        feature.setHasNew(false);

        // The result must be a decimal integer string; Integer.parseInt throws on anything else.
        // "3" turns the badge on, while "0" or an empty result leaves it off, because the flag was
        // reset just above.
        String res = JSONUtils.getResultString(response);
        if (!TextUtils.isEmpty(res)) {
            int count = Integer.parseInt(res);
            if (count > 0) {
                feature.setHasNew(true);
            }
        }
        // Task management is only ever placed in the manage row, so refreshing that adapter is
        // enough to redraw the badge.
        gridAdapterManage.notifyDataSetChanged();
    }

    /**
     * Same flow as onCountTaskCheckJob for the benefit-order cell, which inflateFeatureGridView
     * also places only in the manage row.
     */
    @Override
    public void onCountBenefitsOrder(String response, int apiID) {
        WorkBenchFeature feature = findWorkBenchFeatureByType(WorkBenchFeature.Type.TYPE_benefits_order);
        if (feature == null) {
            return;
        }
        feature.setHasNew(false);

        String res = JSONUtils.getResultString(response);
        if (!TextUtils.isEmpty(res)) {
            int count = Integer.parseInt(res);
            if (count > 0) {
                feature.setHasNew(true);
            }
        }
        gridAdapterManage.notifyDataSetChanged();
    }

    /**
     * The claim chain's entry point into this fragment. It starts the claim request, whose answer
     * leads to roleLastLogin and then notifyComplete.
     */
    @Override
    public void onInvokeClaim() {
        getClaim();
    }

    /**
     * Requests banners with params [{"category":"3"}]. This uses mContext for the version code
     * where other requests use getBaseContext().
     */
    private void getBanners() {
        int number = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject json = new JSONObject();
        List<Object> myList = new ArrayList<Object>();
        json.put("method", "IBannerApi.getBanners");
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("category", "3");
        myList.add(hashMap);
        json.put("params", (myList));
        json.put("id", number);
        json.put("jsonrpc", "2.0");
        String upJson = json.toJSONString();
        try {
            bannersPresenter.getBanners(ras.encode(upJson), number, getSecretKey(),getVerCode(mContext),
                    getMacAddress(), getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_workbench_home;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * An empty result string, or a parsed list that is null or empty, returns before the wrapper
     * is made visible. Only a non-empty list shows the carousel.
     */
    @Override
    public void onBannersSuccess(String response, int apiID) {
        String jsonString = JSONUtils.getResultString(response);
        if (!TextUtils.isEmpty(jsonString)) {
            List<BannerBean> bannerBeans = JSONArray.parseArray(jsonString, BannerBean.class);
            if (bannerBeans == null || bannerBeans.isEmpty()) {
                return;
            }

            // 有数据，显示
            viewPagerWrapper.setVisibility(View.VISIBLE);

            BannersPagerAdapter adapter = new BannersPagerAdapter(getActivity(), bannerBeans);
            // The banner adapter is wrapped in InfinitePagerAdapter so the InfiniteViewPager can
            // keep scrolling past the last banner.
            InfinitePagerAdapter infinitePagerAdapter = new InfinitePagerAdapter(adapter, adapter);
            viewPagerBanners.setAdapter(infinitePagerAdapter);
            viewPagerIndicator.setViewPager(viewPagerBanners);
            // The indicator is bound to the pager first, so calling onPageSelected(0) marks the
            // first dot right away.
            viewPagerIndicator.onPageSelected(0);
        }
    }

    /**
     * Runs on the main thread and only for events of type "work". An Owner role reloads
     * focusIndexId, requests prepare-auth and shows only the share card. Any other role, or a null
     * role list, shows the txtZhanwei view and hides both cards. Either way setWorkType then
     * rebuilds the header and grids.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusForWorkBenchEvent(WorkBenchEvent event) {
        if (event.getEvenType().equals("work")) {
            if (event.getRoleList() != null && TextUtils.equals("Owner", event.getRoleList().getRole())) {
                //发行英雄令牌
                focusIndexId = getSPString("focusIndexId");
                getPrepareAuth();
                txtZhanwei.setVisibility(View.GONE);
                linIssueTips.setVisibility(View.GONE);
                linShareTips.setVisibility(View.VISIBLE);
            } else {// 非所有者。隐藏发行
                txtZhanwei.setVisibility(View.VISIBLE);
                linIssueTips.setVisibility(View.GONE);
                linShareTips.setVisibility(View.GONE);
                // An empty object rather than null, so the tip-tap null check still passes. The
                // share view model gets the same reset.
                prepareAuth = new PrepareAuth();
                if (shareViewModel() != null) {
                    shareViewModel().getPrepareAuth().setValue(prepareAuth);
                }
            }

            // Runs after focusIndexId may have changed above, so the profile request and the
            // rebuilt grids use the new role.
            setWorkType();
        }
    }

    /**
     * The EventBus registration is removed and the presenters detached before super.onDestroy, so
     * late events or answers do not reach a destroyed view. The claim chain is also cleared.
     */
    @Override
    public void onDestroy() {

        EventBus.getDefault().unregister(this);

        if (myInfoPersenter != null) {
            myInfoPersenter.detachView();
        }
        if (claimPersenter != null) {
            claimPersenter.detachView();
        }
        if (workBenchPersenter != null) {
            workBenchPersenter.detachView();
        }
        if (integralIssuePersenter != null) {
            integralIssuePersenter.detachView();
        }
        if (myRolePersenter != null) {
            myRolePersenter.detachView();
        }
        if (countTaskPresenter != null) {
            countTaskPresenter.detachView();
        }
        if (claimChainModel != null) {
            claimChainModel.clear();
        }
        if (handler != null) {
            // Passing null removes every pending runnable and message, including the delayed
            // role-list fetch posted from onViewClicked.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
