/*
 * Drives the workbench tab: it reads the user's role state, shows tip cards, and fills four
 * feature grids whose taps open other screens. Server calls are built as JSON-RPC 2.0 objects and
 * passed, encoded, to presenters created with this fragment as their view. The results come back
 * through the view callbacks implemented here, which update fields, grid badges, the app cache and
 * the shared view model. LiveData observers on the shared model re-run the role layout when the
 * focus index id changes and refresh the header when profile data arrives. Shared state such as
 * focusIndexId and myInfos is read by both the request builders and the click handlers.
 */
package com.cylavo.geego.mvp.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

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
import com.cylavo.geego.R;
import com.cylavo.geego.base.AppCache;
import com.cylavo.geego.base.AppLaunchCache;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.base.BaseCompatActivity;
import com.cylavo.geego.base.BaseShareFragment;
import com.cylavo.geego.bean.BannerBean;
import com.cylavo.geego.bean.FocusDetail;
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
import com.cylavo.geego.mvp.activity.EditUserSpaceInfoActivity;
import com.cylavo.geego.mvp.activity.FansAdminActivity;
import com.cylavo.geego.mvp.activity.IntegralDetailActivity;
import com.cylavo.geego.mvp.activity.IntegralIssueActivity;
import com.cylavo.geego.mvp.activity.MyBenefitsOrderActivity;
import com.cylavo.geego.mvp.activity.MyIntegralActivity;
import com.cylavo.geego.mvp.activity.MyTaskListActivity;
import com.cylavo.geego.mvp.activity.MyVipActivity;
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
import com.cylavo.geego.mvp.contract.MainContract;
import com.cylavo.geego.mvp.data.MainShareData;
import com.cylavo.geego.mvp.model.ClaimInvoker;
import com.cylavo.geego.mvp.model.ClaimInvokerChain;
import com.cylavo.geego.mvp.model.StatEventAgent;
import com.cylavo.geego.mvp.model.UserModel;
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
import com.cylavo.geego.mvp.viewmodel.MobStatViewModel;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.LoggerUtil;
import com.cylavo.geego.utils.MiscUtil;
import com.cylavo.geego.utils.ScreenShotUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.viewpagerindicator.InfiniteCircleStretchPageIndicator;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each implemented view interface is the callback target of one presenter built in initData, so
 * the presenter's results arrive on the matching on...Success method. ClaimInvoker lets the claim
 * chain call onInvokeClaim.
 */
public class TabMWorkbenchFragment extends BaseShareFragment<MainShareData> implements MyInfoView, ClaimView, WorkBenchView, MyRoleView, IntergralIssueView, BannersView, CountTaskView,ClaimInvoker {

    @BindView(R.id.my_heand)
    ImageView myHeand;
    @BindView(R.id.my_heand_wrapper)
    FrameLayout myHeandWrapper;
    @BindView(R.id.txt_my_name)
    TextView txtMyName;
    @BindView(R.id.txt_focus_update_count)
    TextView txtFocusUpdateCount;
    @BindView(R.id.card_view_my)
    CardView card_view_my;
    @BindView(R.id.card_view_data)
    CardView card_view_data;
    @BindView(R.id.card_view_admin)
    CardView card_view_admin;
    @BindView(R.id.card_view_setup)
    CardView card_view_setup;
    @BindView(R.id.lin_share_tips)
    CardView linShareTips;

    /**
     * Set only in onAttach, and only when the host activity implements CMainView2. It stays null
     * otherwise, which is why the drawer click checks it.
     */
    MainContract.CMainView2 mainView;
    @BindView(R.id.lin_my_left_list)
    LinearLayout linMyLeftList;
    /**
     * Holds the most recent dialog from showIntegralAdoptPop, so that its share click can dismiss
     * it.
     */
    NtDialog selectDialog;
    @BindView(R.id.lin_issue_tips)
    CardView linIssueTips;

    @BindView(R.id.view_pager_banners)
    InfiniteViewPager viewPagerBanners;
    @BindView(R.id.view_pager_indicator)
    InfiniteCircleStretchPageIndicator viewPagerIndicator;
    @BindView(R.id.view_pager_wrapper)
    ConstraintLayout viewPagerWrapper;
    @BindView(R.id.grid_view_mine)
    GridView grid_view_mine;
    @BindView(R.id.grid_view_manage)
    GridView grid_view_manage;
    @BindView(R.id.grid_view_data)
    GridView grid_view_data;
    @BindView(R.id.grid_view_setting)
    GridView grid_view_setting;
    @BindView(R.id.avi)
    AVLoadingIndicatorView aviLoading;

    // 我的
    WorkBenchFeatureGridAdapter gridAdapterMine;
    /**
     * Each grid's list is rebuilt together with a new adapter on every role change. The click
     * listeners index these fields by position, so a list and its adapter must always be replaced
     * as a pair.
     */
    List<WorkBenchFeature> gridDataMine;
    // 管理
    WorkBenchFeatureGridAdapter gridAdapterManage;
    List<WorkBenchFeature> gridDataManage;
    // 数据
    WorkBenchFeatureGridAdapter gridAdapterData;
    List<WorkBenchFeature> gridDataData;
    // 设置
    WorkBenchFeatureGridAdapter gridAdapterSetting;
    List<WorkBenchFeature> gridDataSetting;

    /**
     * Set only by handleFocusDetailChanged and may stay null until the shared model emits.
     * setShare reads its token, and the TYPE_mycredits click waits for it.
     */
    FocusDetail focusDetail;
    /**
     * Refreshed from userModel in initData and onResume, replaced by onMyInfoSuccess and by
     * handleMyInfoDataChanged. It may be null, so readers such as buildShareFocusIndexUrl and the
     * account auth click check it first.
     */
    MyInfo myInfos;
    //个人信息
    MyInfoPersenter myInfoPersenter;
    IntegralIssuePersenter integralIssuePersenter;
    ClaimPersenter claimPersenter;
    BannersPresenter bannersPresenter;
    WorkBenchPersenter workBenchPersenter;
    MyRolePersenter myRolePersenter;
    CountTaskPresenter countTaskPresenter;
    /**
     * Registered with mobStatViewModel in initData and cleared in onDestroy. setWorkType adds the
     * roleLastLogin step to it, and roleLastLoginSuccess marks that step complete.
     */
    ClaimInvokerChain claimChainModel;
    MobStatViewModel mobStatViewModel;
    /**
     * Loaded from the "focusIndexId" preference only when the user holds a role; otherwise it
     * keeps its previous value, empty at first. It is sent as roleIndexId in the count and
     * prepare-auth requests.
     */
    String focusIndexId = "";
    String roleList = "";
    /**
     * Starts as an empty list and is replaced only when the role list result is not "[]", so an
     * empty result keeps whatever was parsed before.
     */
    List<RoleList> roleLists=new ArrayList<>();
    /**
     * Starts as an empty object so the share tip and setShare work before any response.
     * onPrepareAuthSuccess overwrites it, possibly with null.
     */
    PrepareAuth prepareAuth = new PrepareAuth();
    Handler handler = new Handler();
    /**
     * Groups the four LiveData handlers registered in initData.
     */
    final ShareDataCallback shareDataCallback = new ShareDataCallback();
    /**
     * Obtained once. refreshData re-reads its state, and its role checks (withRoleAny,
     * roleAsOwner, currentFocusIndexAsMine) decide every layout and click branch below.
     */
    final UserModel userModel = UserModel.obtain();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_mworkbench;
    }

    @Override
    protected void initToolbar(Bundle bundle) {
    }

    /**
     * Order matters here. All presenters, the claim chain and mobStatViewModel must exist before
     * updateLayoutOnRoleChanged, because that call sends requests through the presenters, adds to
     * the chain and reports first-login events through the stat model.
     */
    @Override
    protected void initData() {
        // Refreshing first makes myInfo() return the current cached profile rather than a stale
        // one.
        userModel.refreshData(getContext());
        myInfos = userModel.myInfo();
        myInfoPersenter = new MyInfoPersenter(this);
        claimPersenter=new ClaimPersenter(this);
        workBenchPersenter=new WorkBenchPersenter(this);
        bannersPresenter = new BannersPresenter(this);
        integralIssuePersenter = new IntegralIssuePersenter(this);
        myRolePersenter = new MyRolePersenter(this);
        countTaskPresenter = new CountTaskPresenter(this);
        claimChainModel=new ClaimInvokerChain();
        mobStatViewModel=new MobStatViewModel();
        // The stat model is tied to this fragment's lifecycle and given the same chain that
        // setWorkType adds to, so both work on one sequence of claim steps.
        mobStatViewModel.attachContext(getActivity()).bindLifecycle(getLifecycle());
        mobStatViewModel.setClaimChainModel(claimChainModel);
        updateLayoutOnRoleChanged();

        // When the host provides no shared model, no observers are registered and the layout is
        // built only by the call above.
        if (null != shareViewModel()) {
            // 移除observer
            shareViewModel().removeLiveDataObservers(this, shareViewModel().getFocusIndexId(), shareViewModel().getFocusDetail(), shareViewModel().getFocusUpdateCount(), shareViewModel().getMyInfos());
            // The existing observers are cleared first so that a repeated initData does not
            // register each handler twice. Each LiveData is then routed to its ShareDataCallback
            // method, tied to this fragment's lifecycle.
            shareViewModel().getFocusIndexId().observe(this, s -> shareDataCallback.handleFocusIndexIdChanged(s));
            shareViewModel().getFocusDetail().observe(this, detail -> shareDataCallback.handleFocusDetailChanged(detail));
            shareViewModel().getFocusUpdateCount().observe(this, integer -> shareDataCallback.handleFocusUpdateCountChanged(integer));
            shareViewModel().getMyInfos().observe(this, myInfo -> shareDataCallback.handleMyInfoDataChanged(myInfo));
        }
    }

    /**
     * Called from initData and whenever a non-empty focus index id arrives. It works through three
     * states. Any role: owners get the share tip and a prepare-auth request, and other roles see
     * no tips. No role but the current focus index is the user's: the issue tip is shown.
     * Otherwise: no tips. It then rebuilds the grids, reports one-shot launch events and reloads
     * the banners.
     */
    private void updateLayoutOnRoleChanged() {
        if (userModel.withRoleAny()) {
            // Only role holders overwrite the field, so a user without a role keeps the earlier
            // value, "" by default.
            focusIndexId = getSPString("focusIndexId");
        }
        LoggerUtil.info("focusIndexId: " + focusIndexId);
        if (userModel.withRoleAny()) {
            if (userModel.roleAsOwner()) {
                //获取保存关注指数的信息
                getPrepareAuth();
                // The share tip is visible only to owners. Tapping it reaches setShare through
                // onViewClicked.
                linIssueTips.setVisibility(View.GONE);
                linShareTips.setVisibility(View.VISIBLE);
            } else {
                linIssueTips.setVisibility(View.GONE);
                linShareTips.setVisibility(View.GONE);
            }
        } else if (userModel.currentFocusIndexAsMine()) {
            //显示申请审核提示
            linIssueTips.setVisibility(View.VISIBLE);
            linShareTips.setVisibility(View.GONE);
        } else {
            linIssueTips.setVisibility(View.GONE);
            linShareTips.setVisibility(View.GONE);
        }
        // Runs in every branch, so the grids always match the tip state chosen above.
        setWorkType();

        // Each flag is cleared before its event is sent, so re-running this method on a focus
        // change does not report the same first login or first launch again.
        if (AppLaunchCache.obtain().shouldReportFirstLogin()) {
            AppLaunchCache.obtain().setShouldReportFirstLogin(false);
            mobStatViewModel.firstLoginOnDevice();
        }
        if (AppLaunchCache.obtain().shouldReportFirstLaunch()) {
            AppLaunchCache.obtain().setShouldReportFirstLaunch(false);
            mobStatViewModel.firstLaunchToday();
        }

        // Requested on every call, so each role change reloads the banner pager.
        getBanners();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reset first so that a host without the interface does not leave a reference from an
        // earlier attach.
        mainView = null;
        if (context instanceof MainContract.CMainView2) {
            mainView = (MainContract.CMainView2) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume re-reads the user model and profile. Any failure is logged instead of
        // thrown, so a bad state cannot break the resume.
        try {
            userModel.refreshData(getContext());
            myInfos = userModel.myInfo();
            // Review and benefit-order counts are only requested for role holders, and both
            // requests check this again themselves.
            if (userModel.withRoleAny()) {
                getCountTaskCheckJob();
                getCountBenefitsOrder();
            }
            // Re-applied on every resume rather than once.
            updateStatusBarColor();
        } catch (Exception e) {
            LoggerUtil.x(e);
        }
    }

    /**
     * On API 23 and later it draws the system bar background, paints the status bar white and
     * requests dark icons. Older versions are left unchanged, and any exception is ignored.
     */
    private void updateStatusBarColor() {
        try {
            // 白底黑字
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Window window = requireActivity().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(getBaseContext(), R.color.white));
                setDarkStatusIcon(true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The JSON-RPC id from GetApiIdNumber goes both in the body and as a separate argument. The
     * result arrives at onPrepareAuthSuccess. Any exception while encoding or sending is printed
     * and dropped, so no error callback runs from here.
     */
    private void getPrepareAuth() {
        //获取保存关注指数的信息
        int idNumber = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method", "IUserApi.getPrepareAuth");
        // With an empty id the request has no params member at all. With focusIndexId "42", params
        // becomes [{"roleIndexId":"42"}].
        if (!TextUtils.isEmpty(focusIndexId)) {
            List<Object> objectList = new ArrayList<>();
            Map<Object, Object> contentParam = new HashMap<>();
            contentParam.put("roleIndexId", focusIndexId);
            objectList.add(contentParam);
            jsonObject.put("params", objectList);
        }
        jsonObject.put("id", idNumber);
        jsonObject.put("jsonrpc", "2.0");
        // Despite its name, url holds the serialized JSON request body, which passes through
        // ras.encode before reaching the presenter.
        String url = jsonObject.toJSONString();
        try {
            integralIssuePersenter.getPrepareAuth(ras.encode(url), idNumber, getSecretKey(), getVerCode(getBaseContext()),
                    getMacAddress(),
                    getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows a cancelable full-width dialog whose share text opens setShare, dismisses the dialog
     * and reports the "share001" event.
     */
    private void showIntegralAdoptPop() {
        selectDialog = new NtDialog(getActivity(), R.layout.dialog_integral_adopt);
        selectDialog.applyDialogCancelable(true);
        selectDialog.setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txtShare = selectDialog.findViewById(R.id.txt_share);
        txtShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setShare();
                selectDialog.dismiss();
                StatEventAgent.reportEventWithUid(requireContext(), "share", "share001");
            }
        });
        selectDialog.show();
        // The flag is written as soon as the dialog shows, so onPrepareAuthSuccess will not pop it
        // again even if the user closes it without sharing.
        getSP().edit().putString("sp__keys_first_workbench_share", "1").apply();
    }

    /**
     * Both branches fetch the profile. Role holders also register the roleLastLogin claim step and
     * reload focusIndexId, and then the grids are rebuilt.
     */
    private void setWorkType() {
        if (userModel.withRoleAny()) {
            getMyinfo();
            // The key used here is the one roleLastLoginSuccess passes to notifyComplete, and this
            // fragment is the invoker registered for it.
            claimChainModel.add("IUserApi.roleLastLogin",this);
            focusIndexId = getSPString("focusIndexId");
        } else {
            getMyinfo();
        }
        inflateFeatureGridView();
    }

    /**
     * Each of the four blocks builds a fresh list, wraps it in a new adapter with a click
     * listener, and sets it on its GridView. Entries made with the no-argument constructor are
     * blank filler cells. Their type is null, so handleFeatureItemClick ignores them. The role
     * string comes from the "role" preference.
     */
    private void inflateFeatureGridView() {
        String role = getSPString("role");
        //我的
        {
            gridDataMine = new ArrayList<>();
            if (userModel.withRoleAny()) {
                // Only "Owner" gets the full six-cell set. Any other role, for example "Admin",
                // gets homepage, issue and one blank cell.
                if ("Owner".equals(role)) {
                    gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_homepage));
                    gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_issue));
                    gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_credits));
                    gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_wallet));
                    gridDataMine.add(new WorkBenchFeature());
                    gridDataMine.add(new WorkBenchFeature());
                } else {
                    gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_homepage));
                    gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_issue));
                    gridDataMine.add(new WorkBenchFeature());
                }
            } else if (userModel.currentFocusIndexAsMine()) {
                gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_homepage));
                gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_issue));
                gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_credits));
                gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_wallet));
                gridDataMine.add(new WorkBenchFeature());
                gridDataMine.add(new WorkBenchFeature());
            } else {
                // With no role and no own focus index, the consumer set is shown instead: orders,
                // VIP, credits and tasks, plus two blanks.
                gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_myorder));
                gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_myvip));
                gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_mycredits));
                gridDataMine.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_mytask));
                gridDataMine.add(new WorkBenchFeature());
                gridDataMine.add(new WorkBenchFeature());
            }
            gridAdapterMine = new WorkBenchFeatureGridAdapter(getActivity(), gridDataMine);
            gridAdapterMine.setOnItemAreaClickListener(new OnItemAreaClickListener() {
                @Override
                public void onItemAreaClick(View view, int position, int areaType) {
                    // The listener reads the field rather than a local variable. This stays
                    // correct only because the field and the adapter are replaced together on each
                    // rebuild.
                    WorkBenchFeature feature = gridDataMine.get(position);
                    handleFeatureItemClick(feature);
                }
            });
            grid_view_mine.setAdapter(gridAdapterMine);

        }

        //管理
        {
            gridDataManage = new ArrayList<>();
            // Owner, SuperAdmin and Admin all get the same three management items. A role holder
            // with any other role string gets an empty list.
            if (userModel.withRoleAny()) {
                if ("Owner".equals(role)) {
                    gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_task_manage));
                    gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_benefits_manage));
                    gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_benefits_order));
                } else if ("SuperAdmin".equals(role)) {
                    gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_task_manage));
                    gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_benefits_manage));
                    gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_benefits_order));
                } else if ("Admin".equals(role)) {
                    gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_task_manage));
                    gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_benefits_manage));
                    gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_benefits_order));
                }
            } else {
                gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_task_manage));
                gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_benefits_manage));
                gridDataManage.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_benefits_order));
            }
            gridAdapterManage = new WorkBenchFeatureGridAdapter(getActivity(), gridDataManage);
            gridAdapterManage.setOnItemAreaClickListener(new OnItemAreaClickListener() {
                @Override
                public void onItemAreaClick(View view, int position, int areaType) {
                    WorkBenchFeature feature = gridDataManage.get(position);
                    handleFeatureItemClick(feature);
                }
            });
            grid_view_manage.setAdapter(gridAdapterManage);
            // The card is hidden for users with no role whose focus index is not their own, even
            // though their list was filled in the else branch.
            if (userModel.withRoleAny() || userModel.currentFocusIndexAsMine()) {
                card_view_admin.setVisibility(View.VISIBLE);
            } else {
                card_view_admin.setVisibility(View.GONE);
            }
        }

        //数据
        {
            gridDataData = new ArrayList<>();
            // Fans data is present in every case. VIP orders are dropped only when the user has no
            // role and the focus index is not their own.
            if (userModel.withRoleAny()) {
                gridDataData.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_fans_data));
                gridDataData.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_vip_order));
                gridDataData.add(new WorkBenchFeature());
            } else if (userModel.currentFocusIndexAsMine()) {
                gridDataData.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_fans_data));
                gridDataData.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_vip_order));
                gridDataData.add(new WorkBenchFeature());
            } else {
                gridDataData.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_fans_data));
                gridDataData.add(new WorkBenchFeature());
                gridDataData.add(new WorkBenchFeature());
            }
            gridAdapterData = new WorkBenchFeatureGridAdapter(getActivity(), gridDataData);
            gridAdapterData.setOnItemAreaClickListener(new OnItemAreaClickListener() {
                @Override
                public void onItemAreaClick(View view, int position, int areaType) {
                    WorkBenchFeature feature = gridDataData.get(position);
                    handleFeatureItemClick(feature);
                }
            });
            grid_view_data.setAdapter(gridAdapterData);
        }

        //设置
        {
            gridDataSetting = new ArrayList<>();
            // Owners get account authorisation and VIP setup. SuperAdmin and Admin get VIP setup
            // only. An unknown role string yields an empty list. With no role both items are
            // added, but the card below shows only if the focus index is the user's own.
            if (userModel.withRoleAny()) {
                if ("Owner".equals(role)) {
                    gridDataSetting.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_account_auth));
                    gridDataSetting.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_vip_config));
                    gridDataSetting.add(new WorkBenchFeature());
                } else if ("SuperAdmin".equals(role)) {
                    gridDataSetting.add(new WorkBenchFeature(WorkBenchFeature.Type.TYPE_vip_config));
                    gridDataSetting.add(new WorkBenchFeature());
                    gridDataSetting.add(new WorkBenchFeature());
                } else if ("Admin".equals(role)) {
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
                public void onItemAreaClick(View view, int position, int areaType) {
                    WorkBenchFeature feature = gridDataSetting.get(position);
                    handleFeatureItemClick(feature);
                }
            });
            grid_view_setting.setAdapter(gridAdapterSetting);
            if (userModel.withRoleAny() || userModel.currentFocusIndexAsMine()) {
                card_view_setup.setVisibility(View.VISIBLE);
            } else {
                card_view_setup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Searches Mine, Manage, Data, then Setting, and returns the first entry whose type matches,
     * or null. Lists not yet built are skipped. The count callbacks and the focus-detail handler
     * use it to change a cell in place before notifying that grid's adapter. For example,
     * TYPE_task_manage is found in the Manage list even while the admin card is hidden.
     */
    private WorkBenchFeature findWorkBenchFeatureByType(WorkBenchFeature.Type type) {
        WorkBenchFeature feature = null;
        if (gridDataMine != null) {
            for (WorkBenchFeature f : gridDataMine) {
                if (type == f.type) {
                    feature = f;
                    break;
                }
            }
        }
        if (feature != null) {
            return feature;
        }
        if (gridDataManage != null) {
            for (WorkBenchFeature f : gridDataManage) {
                if (type == f.type) {
                    feature = f;
                    break;
                }
            }
        }
        if (feature != null) {
            return feature;
        }
        if (gridDataData != null) {
            for (WorkBenchFeature f : gridDataData) {
                if (type == f.type) {
                    feature = f;
                    break;
                }
            }
        }
        if (feature != null) {
            return feature;
        }
        if (gridDataSetting != null) {
            for (WorkBenchFeature f : gridDataSetting) {
                if (type == f.type) {
                    feature = f;
                    break;
                }
            }
        }
        return feature;
    }

    /**
     * Appends "s/" plus the given code to the share base path. If the profile has an invite code
     * it adds "?_invite_code=" and that code, so "abc" with invite "X1" ends in
     * "s/abc?_invite_code=X1". In this class it is called with focusIndexId.
     */
    private String buildShareFocusIndexUrl(String tokenCode) {
        String url = MiscUtil.concatUrlPath("https://m.focus-share.example", "s/" + tokenCode);
        if (null != myInfos && !TextUtils.isEmpty(myInfos.getInviteCode())) {
            url += "?_invite_code=" + myInfos.getInviteCode();
        }
        return url;
    }

    private String buildShareFocusIndexUrlWithToken(String tokenCode) {
        String url = MiscUtil.concatUrlPath("https://m.focus-share.example", "s/" + tokenCode);
        if (null != url) {
            url = url.replace("https://", "");
            url = url.replace("http://", "");
        }
        return url;
    }

    /**
     * 0 means picture mode and 1 means link mode. It is reset to 0 on each setShare, switched by
     * the two tabs, and read by the friends, friednsC and weibo callbacks.
     */
    private int shareType = 0;
    /**
     * Builds the bottom share dialog, which has two modes. The poster mode shows a rendered card
     * with a QR code, and the link mode shows the role icon and a link with a copy button. The
     * mode chosen by the tabs decides whether each share target gets a screenshot bitmap or a URL
     * with title and description.
     */
    public void setShare() {
        String rolePic = getSPString("rolePic");
        String roleName = getSPString("roleName");

        //设置弹出的dialog和控件
        BottomSharesDiaLog diaLog = new BottomSharesDiaLog(mContext, R.layout.bottom_shares_layout);
        //设置二维码样式
        WorkShareControlView workShareControlView = new WorkShareControlView(getBaseContext());
        TextView txt_share_pic = diaLog.findViewById(R.id.txt_share_pic);
        TextView txt_shere_lianjie = diaLog.findViewById(R.id.txt_shere_lianjie);
        ImageView img_link_pic = diaLog.findViewById(R.id.img_link_pic);
        TextView txt_link = diaLog.findViewById(R.id.txt_link);
        Button btn_copy = diaLog.findViewById(R.id.btn_copy);
        diaLog.show();
        shareType = 0;

        //设置二维码
        Bitmap qrcodeBitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.app_icon);
        // The QR code encodes the invite-bearing URL for focusIndexId at 250 by 250 pixels, with
        // the app icon bitmap passed as its logo.
        Bitmap mBitmap = CodeUtils.createImage(
                buildShareFocusIndexUrl(focusIndexId),
                250, 250, qrcodeBitmap);
        // The poster view is filled with the role picture, role name, prepareAuth and the QR
        // bitmap before its main view is placed in the dialog.
        workShareControlView.setContent(rolePic, roleName, prepareAuth, mBitmap);
        diaLog.visibility();
        diaLog.setShareImageView(workShareControlView.getMainView());

        // Requests a 120 by 120 version of the role picture and crops it to a circle. In link
        // mode, the share callbacks later reuse this drawable as the thumbnail.
        String iconUrl = BitMapUtils.getImageUrlBitmap(rolePic, "120", "120");
        Glide.with(this)
                .load(iconUrl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(img_link_pic);
        // Without a focus detail the token stays "", so the shown link ends in "s/".
        String token = "";
        if (focusDetail != null) {
            token = focusDetail.getToken();
        }
        txt_link.setText(buildShareFocusIndexUrlWithToken(token));
        // The copy button puts the full invite URL built from focusIndexId on the clipboard, not
        // the scheme-less text shown in txt_link.
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", buildShareFocusIndexUrl(focusIndexId));
                clipboard.setPrimaryClip(clip);
                showToast("复制成功");
            }
        });
        // The two tabs swap the gradient and plain backgrounds and text colours between them. Each
        // also hides the other mode's content and reports its own event.
        txt_share_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareType = 0;
                diaLog.goneLink();
                txt_share_pic.setBackgroundResource(R.drawable.shape_bg_gradient_corner2_blue2pink);
                txt_share_pic.setTextColor(getResources().getColor(R.color.white));
                txt_shere_lianjie.setBackgroundResource(R.drawable.card_model_corner_4);
                txt_shere_lianjie.setTextColor(getResources().getColor(R.color.text_primary));
                StatEventAgent.reportEventWithUid(requireContext(), "share", "share008");
            }
        });
        txt_shere_lianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareType = 1;
                diaLog.gonePic();
                txt_share_pic.setBackgroundResource(R.drawable.card_model_corner_4);
                txt_share_pic.setTextColor(getResources().getColor(R.color.text_primary));
                txt_shere_lianjie.setBackgroundResource(R.drawable.shape_bg_gradient_corner2_blue2pink);
                txt_shere_lianjie.setTextColor(getResources().getColor(R.color.white));
                StatEventAgent.reportEventWithUid(requireContext(), "share", "share010");
            }
        });
        // In picture mode, each share target gets a bitmap rendered from the poster's share
        // layout, after which the preview image is removed. In link mode, it gets the invite URL,
        // the title with "%{1}" replaced by roleName, the detail string, and the link icon bitmap.
        // That bitmap is null unless Glide has already placed a BitmapDrawable there. A null
        // roleName skips link sharing entirely.
        diaLog.setShareListener(new BottomSharesDiaLog.bottomMenusBtnInterFace() {
            @Override
            public void friends() {
                if (shareType == 0) {
                    Bitmap bmp = ScreenShotUtils.getCacheBitmapFromView(workShareControlView.getShareRl());
                    // Passes "1" where friednsC passes "2"; otherwise the two callbacks are
                    // identical.
                    shareWXFirens(bmp, "1");
                    diaLog.removeImageView();
                } else {
                    Bitmap bmp = null;
                    if (img_link_pic.getDrawable() != null) {
                        Drawable drawable = img_link_pic.getDrawable();
                        if (drawable instanceof BitmapDrawable) {
                            bmp = ((BitmapDrawable) drawable).getBitmap();
                        }
                    }
                    if (null != roleName) {
                        shareKJWXFirens(buildShareFocusIndexUrl(focusIndexId), getValueString(R.string.kongjian_share_title).replace("%{1}", roleName), getValueString(R.string.kongjian_share_detail), "1", bmp, "1");
                    }
                }

            }

            @Override
            public void friednsC() {
                if (shareType == 0) {
                    Bitmap bmp = ScreenShotUtils.getCacheBitmapFromView(workShareControlView.getShareRl());
                    shareWXFirens(bmp, "2");
                    diaLog.removeImageView();
                } else {
                    Bitmap bmp = null;
                    if (img_link_pic.getDrawable() != null) {
                        Drawable drawable = img_link_pic.getDrawable();
                        if (drawable instanceof BitmapDrawable) {
                            bmp = ((BitmapDrawable) drawable).getBitmap();
                        }
                    }

                    if (null != roleName) {
                        shareKJWXFirens(buildShareFocusIndexUrl(focusIndexId), getValueString(R.string.kongjian_share_title).replace("%{1}", roleName), getValueString(R.string.kongjian_share_detail), "2", bmp, "1");
                    }
                }

            }

            @Override
            public void weibo() {
                if (shareType == 0) {
                    shareWeiBoImage(ScreenShotUtils.getCacheBitmapFromView(workShareControlView.getShareRl()));
                    diaLog.removeImageView();
                } else {
                    if (null != roleName) {
                        // Link mode for weibo sends only the title and URL, with no thumbnail.
                        shareWeiBo(getValueString(R.string.kongjian_share_title).replace("%{1}", roleName), buildShareFocusIndexUrl(focusIndexId));
                    }
                }

            }

            @Override
            public void save() {
                if (getActivity() instanceof BaseActivity){
                    // The save overload is chosen by the host activity's type. If the host is
                    // neither type nothing is saved, but the fade animation still runs.
                    ScreenShotUtils.saveViewBitMap((BaseActivity) getActivity(), workShareControlView.getShareRl(), workShareControlView);
                }else if (getActivity() instanceof BaseCompatActivity){
                    ScreenShotUtils.saveViewBitMap((BaseCompatActivity) getActivity(), workShareControlView.getShareRl(), workShareControlView);
                }
                diaLog.setAlphAnimal(workShareControlView.getMainView());
            }

            @Override
            public void cancel() {
                diaLog.setAlphAnimal(workShareControlView.getMainView());
            }
        });
    }


    //获取个人信息
    public void getMyinfo() {
        int idNumber = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method", "IUserApi.getMyInfo");
        jsonObject.put("id", idNumber);
        jsonObject.put("jsonrpc", "2.0");
        String url = jsonObject.toJSONString();
        try {
            myInfoPersenter.getMyInfo(ras.encode(url), idNumber, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(),
                    getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取各类型待审核任务
     */
    public void getCountTaskCheckJob() {
        // Without a role no request is sent, so the task badge keeps its last state. focusIndexId
        // is sent inside params and also passed separately to the presenter. The result arrives at
        // onCountTaskCheckJob.
        if (!userModel.withRoleAny()) {
            return;
        }
        int idNumber = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method", "ITaskApi.countTaskCheckJob");
        jsonObject.put("id", idNumber);
        List<Object> objectList = new ArrayList<>();
        Map<Object, Object> contentParam = new HashMap<>();
        contentParam.put("roleIndexId", focusIndexId);
        objectList.add(contentParam);
        jsonObject.put("params", objectList);
        jsonObject.put("jsonrpc", "2.0");
        String url = jsonObject.toJSONString();
        try {
            countTaskPresenter.countTaskCheckJob(ras.encode(url), idNumber, getSecretKey(), getVerCode(getBaseContext()),
                    getMacAddress(), focusIndexId, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same guard and request shape as getCountTaskCheckJob. The result arrives at
     * onCountBenefitsOrder.
     */
    public void getCountBenefitsOrder() {
        if (!userModel.withRoleAny()) {
            return;
        }
        int idNumber = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method", "IIndexApi2.countBenefitsOrder");
        jsonObject.put("id", idNumber);
        List<Object> objectList = new ArrayList<>();
        Map<Object, Object> contentParam = new HashMap<>();
        contentParam.put("roleIndexId", focusIndexId);
        objectList.add(contentParam);
        jsonObject.put("params", objectList);
        jsonObject.put("jsonrpc", "2.0");
        String url = jsonObject.toJSONString();
        try {
            countTaskPresenter.countBenefitsOrder(ras.encode(url), idNumber, getSecretKey(), getVerCode(getBaseContext()),
                    getMacAddress(), focusIndexId, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the claim request with no params. The result continues the chain in onclaimSuccess.
     */
    private void getClaim() {
        int idNumber = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method", "IGeneralApi.claim");
        jsonObject.put("id", idNumber);
        jsonObject.put("jsonrpc", "2.0");
        String url = jsonObject.toJSONString();
        try {
            claimPersenter.getclaim(ras.encode(url), idNumber, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(),
                    getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Routes a grid tap by feature type, and blank filler cells with a null type are ignored. In
     * every case with a double-click guard, a fast second tap breaks out before any navigation or
     * event report. Most role-gated items pass focusIndexId to the next screen and show the
     * authorisation toast to users without a role.
     */
    public void handleFeatureItemClick(WorkBenchFeature feature) {
        if (feature.type == null) {
            return;
        }
        switch (feature.type) {
            //我的
            case TYPE_homepage:
                // 进入编辑个人空间
                if (ClickHelper.isFastDoubleClick()) {
                    break;
                }
                if (userModel.withRoleAny()) {
                    // 进入原来的“编辑空间”
                    Intent intent = new Intent(getContext(), EditUserSpaceInfoActivity.class);
                    intent.putExtra("ftag", "ftag_edit_focus");
                    intent.putExtra("focusIndexId", focusIndexId);
                    startActivity(intent);
                } else {
                    // 提示“通过认证后可使用”
                    toastAuthForFeature();
                }
                StatEventAgent.reportEvent(requireContext(), "workbench", "workbench001");
                break;
            case TYPE_issue:
                // 进入发行认证
                if (ClickHelper.isFastDoubleClick()) {
                    break;
                }
                {
                    // Every user reaches the issue screen. Only role holders also pass their
                    // focusIndexId.
                    Bundle bundle = new Bundle();
                    if (userModel.withRoleAny()) {
                        bundle.putString("focusIndexId", focusIndexId);
                        startActivity(IntegralIssueActivity.class, bundle);
                    } else {
                        startActivity(IntegralIssueActivity.class, bundle);
                    }
                }
                StatEventAgent.reportEvent(requireContext(), "workbench", "workbench002");
                break;
            case TYPE_credits:
                // 进入积分明细
                if (ClickHelper.isFastDoubleClick()) {
                    break;
                }
                if (userModel.withRoleAny()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    startActivity(IntegralDetailActivity.class, bundle);
                } else {
                    toastAuthForFeature();
                }
                StatEventAgent.reportEvent(requireContext(), "workbench", "workbench003");
                break;
            case TYPE_wallet: {
                // 进入我的积分页面 - 我的钱包
                if (ClickHelper.isFastDoubleClick()) {
                    break;
                }
                if (userModel.withRoleAny()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    startActivity(MyWalletActivity.class, bundle);
                } else {
                    toastAuthForFeature();
                }
                StatEventAgent.reportEvent(requireContext(), "workbench", "workbench004");
                break;
            }
            case TYPE_myorder: {
                // 我的服务订单
                if (ClickHelper.isFastDoubleClick()) {
                    break;
                }
                startActivity(MyBenefitsOrderActivity.class);
                break;
            }
            case TYPE_myvip: {
                // VIP服务
                if (ClickHelper.isFastDoubleClick()) {
                    break;
                }
                Bundle bundle = new Bundle();
                // The consumer items appear only in the no-role layout, where the focusIndexId
                // field is not loaded, so these cases take the id from userModel instead.
                bundle.putString("focusIndexId", userModel.currentFocusIndexId());
                startActivity(MyVipActivity.class, bundle);
                break;
            }
            case TYPE_mycredits: {
                // 我的积分页面
                if (ClickHelper.isFastDoubleClick()) {
                    break;
                }
                // Nothing happens until a focus detail has arrived. Its token is passed as
                // "currency" along with its own focus index id.
                if (null != focusDetail) {
                    Bundle bundle = new Bundle();
                    bundle.putString("currency", focusDetail.getToken());
                    bundle.putString("focusIndexId", focusDetail.getFocusIndexId());
                    startActivity(MyIntegralActivity.class, bundle);
                }
                break;
            }
            case TYPE_mytask: {
                // 我的任务
                if (ClickHelper.isFastDoubleClick()) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("focusIndexId", userModel.currentFocusIndexId());
                startActivity(MyTaskListActivity.class, bundle);
                break;
            }
            //管理
            case TYPE_task_manage:
                // 进入任务管理
                if (ClickHelper.isFastDoubleClick()) {
                    break;
                }
                if (userModel.withRoleAny()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    startActivity(TaskAdminActivity.class, bundle);
                } else {
                    toastAuthForFeature();
                }
                StatEventAgent.reportEvent(requireContext(), "workbench", "workbench005");
                break;
            case TYPE_benefits_manage:
                // 进入福利管理
                if (ClickHelper.isFastDoubleClick()) {
                    break;
                }
                if (userModel.withRoleAny()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    startActivity(BenefitsAdminActivity.class, bundle);
                } else {
                    toastAuthForFeature();
                }
                StatEventAgent.reportEvent(requireContext(), "workbench", "workbench006");
                break;
            case TYPE_moments_manage:
                // 进入动态管理
                if (ClickHelper.isFastDoubleClick()) {
                    break;
                }
                if (userModel.withRoleAny()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    startActivity(DynamicAdminActivity.class, bundle);
                } else {
                    toastAuthForFeature();
                }
                break;
            case TYPE_task_review:
                // 进入审核任务
                if (ClickHelper.isFastDoubleClick()) {
                    break;
                }
                if (userModel.withRoleAny()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    startActivity(TaskReviewActivity.class, bundle);
                } else {
                    toastAuthForFeature();
                }
                break;
            case TYPE_benefits_order:
                // 进入VIP服务审批
                if (ClickHelper.isFastDoubleClick()) {
                    break;
                }
                if (userModel.withRoleAny()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    startActivity(BBenefitsOrderListActivity.class, bundle);
                } else {
                    toastAuthForFeature();
                }
                StatEventAgent.reportEvent(requireContext(), "workbench", "workbench007");
                break;
                //数据
            case TYPE_fans_data:
                if (ClickHelper.isFastDoubleClick()) {
                    break;
                }
                // There are three outcomes here. Role holders open fans data for focusIndexId.
                // Users whose focus index is their own but who have no role get the toast.
                // Everyone else opens it for the current focus index id from userModel.
                if (userModel.withRoleAny()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    startActivity(FansAdminActivity.class, bundle);
                } else if (userModel.currentFocusIndexAsMine()) {
                    // 申请审核中
                    toastAuthForFeature();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", userModel.currentFocusIndexId());
                    startActivity(FansAdminActivity.class, bundle);
                }
                StatEventAgent.reportEvent(requireContext(), "workbench", "workbench008");
                break;
            case TYPE_vip_order:
                // 进入VIP订单统计
                if (ClickHelper.isFastDoubleClick()) {
                    break;
                }
                if (userModel.withRoleAny()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    startActivity(VipOrderActivity.class, bundle);
                } else {
                    toastAuthForFeature();
                }
                StatEventAgent.reportEvent(requireContext(), "workbench", "workbench009");
                break;
                // 设置
            case TYPE_account_auth:
                // 账号授权
                if (ClickHelper.isFastDoubleClick()) {
                    break;
                }
                if (userModel.withRoleAny()) {
                    // The phone number comes from myInfos when it is loaded, and null is passed
                    // when it is not.
                    if (null != myInfos) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("focusIndexId", focusIndexId);
                        bundle2.putString("phoneNumber", myInfos.getPhoneNumber());
                        startActivity(AccountAuthorityActivity.class, bundle2);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("focusIndexId", focusIndexId);
                        bundle.putString("phoneNumber", null);
                        startActivity(AccountAuthorityActivity.class, bundle);
                    }
                } else {
                    toastAuthForFeature();
                }
                StatEventAgent.reportEvent(requireContext(), "workbench", "workbench010");
                break;
            case TYPE_vip_config:
                // 进入VIP设置
                if (ClickHelper.isFastDoubleClick()) {
                    break;
                }
                if (userModel.withRoleAny()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("focusIndexId", focusIndexId);
                    startActivity(VipSetActivity.class, bundle);
                } else {
                    toastAuthForFeature();
                }
                StatEventAgent.reportEvent(requireContext(), "workbench", "workbench011");
                break;
            case TYPE_app_version:
                showToast("当前版本号为:" + MiscUtil.getVersionName(getBaseContext()));
                break;
        }
    }

    @OnClick({R.id.lin_my_left_list,  R.id.lin_issue_tips, R.id.lin_share_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_issue_tips:
            case R.id.lin_share_tips: {
                if (ClickHelper.isFastDoubleClick()) {
                    break;
                }
                if (userModel.withRoleAny()) {
                    if (null != prepareAuth) {
                        // 发行分享
                        setShare();
                        StatEventAgent.reportEventWithUid(requireContext(), "share", "share005");
                    }
                } else {
                    startActivity(IntegralIssueActivity.class, new Bundle());
                    StatEventAgent.reportEvent(requireContext(), "issue", "issue003");
                }
                break;
            }
            case R.id.lin_my_left_list: {
                // 打开用户抽屉菜单栏
                if (ClickHelper.isFastDoubleClick()) {
                    break;
                }
                // mainView is null when the host does not implement CMainView2, and the tap is
                // then ignored.
                if (null != mainView) {
                    mainView.openDrawer();
                }
                break;
            }
        }
    }

    private void getRoleList(){
        int idNumber = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method", "IUserApi.memberRoleList");
        jsonObject.put("id", idNumber);
        jsonObject.put("jsonrpc", "2.0");
        String url = jsonObject.toJSONString();
        try {
            myRolePersenter.getRoleList(ras.encode(url), idNumber, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
        } catch (Exception e) {
        }
    }

    private void toastAuthForFeature() {
        showToast("通过发行认证即可使用该功能");
    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        // Server-side errors from any presenter are handed to the base class handler together with
        // the host activity.
        onBaseErrorMessage(jsonObject, getActivity());
    }

    /**
     * 获取分享区数据
     */
    @Override
    public void onPrepareAuthSuccess(String msg, int order) {
        // The result is parsed into prepareAuth, replacing the empty default. A null parse makes
        // later share-tip taps do nothing. The adopt dialog is shown only while the
        // "sp__keys_first_workbench_share" preference is not "1", and showIntegralAdoptPop sets
        // that value.
        String content = JSONUtils.getResultString(msg);
        prepareAuth = JSONObject.parseObject(content, PrepareAuth.class);
        if (null != prepareAuth) {
            if (!"1".equals(getSP().getString("sp__keys_first_workbench_share", ""))) {
                showIntegralAdoptPop();
            }
        }
    }

    @Override
    public void onPutPrepareAuthSuccess(String msg, int order) {
    }

    @Override
    public void showError(String meg) {
    }

    @Override
    public void onRoleListSuccess(String msg, int order) {
        // A "[]" result leaves roleLists as it was, yet the current list is still pushed to the
        // shared model.
        String content = JSONUtils.getResultString(msg);
        roleList = content;
        if (!roleList.equals("[]")){
            Log.i("roleList",roleList);
            roleLists=JSONArray.parseArray(roleList,RoleList.class);
        }
        if (null!=shareViewModel()){
            shareViewModel().getRoleLists().setValue(roleLists);
        }

    }

    @Override
    public void onUpdateSuccess(String msg, int order) {
    }

    /**
     * 这里的回调就是ClaimInvokerChain添加claim任务的回调
     */
    @Override
    public void onclaimSuccess(String msg, int order) {
        // The claim result becomes the second positional parameter after focusIndexId. With id
        // "42" and result "c", params is ["42","c"]. The response arrives at roleLastLoginSuccess.
        String content = JSONUtils.getResultString(msg);
        int idNumber = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonObject = new JSONObject();
        List<Object> objectList = new ArrayList<>();
        jsonObject.put("id", idNumber);
        jsonObject.put("method", "IUserApi.roleLastLogin");
        objectList.add(focusIndexId);
        objectList.add(content);
        jsonObject.put("params", objectList);
        jsonObject.put("jsonrpc", "2.0");
        String url = jsonObject.toJSONString();
        try {
            workBenchPersenter.roleLastLogin(ras.encode(url), idNumber, getSecretKey(), getVerCode(getBaseContext()),
                    getMacAddress(), getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void roleLastLoginSuccess(String msg, int order) {
        // Completes the chain step under the same key that setWorkType registered.
        if (claimChainModel != null) {
            claimChainModel.notifyComplete("IUserApi.roleLastLogin");
        }
    }


    @Override
    public void onMyInfoSuccess(String msg, int order) {
        // The parsed profile is stored in the field and the app cache, then published to the
        // shared model. Through the observer from initData, that publish leads to
        // handleMyInfoDataChanged redrawing the header.
        String content = JSONUtils.getResultString(msg);
        myInfos = JSON.parseObject(content, MyInfo.class);
        AppCache.obtain().putMyInfo(myInfos);
        if (null != shareViewModel()) {
            shareViewModel().getMyInfos().setValue(myInfos);
        }
    }

    @Override
    public void onCountTaskCheckJob(String msg, int order) {
        // If the current layout has no task management cell, the result is ignored. Otherwise the
        // badge is cleared and set again only for a positive count, so "3" shows it while "0" or
        // an empty result hides it.
        WorkBenchFeature feature = findWorkBenchFeatureByType(WorkBenchFeature.Type.TYPE_task_manage);
        if (feature == null) {
            return;
        }
        feature.setHasNew(false);
        String content = JSONUtils.getResultString(msg);
        if (!TextUtils.isEmpty(content)) {
            if (Integer.parseInt(content) > 0) {
                feature.setHasNew(true);
            }
        }
        gridAdapterManage.notifyDataSetChanged();
    }

    @Override
    public void onCountBenefitsOrder(String msg, int order) {
        // Same badge logic as onCountTaskCheckJob for the benefits order cell. The flag is also
        // published as the workbench new flag, so that observers outside this fragment see it.
        // Nothing is published when the cell is absent.
        WorkBenchFeature feature = findWorkBenchFeatureByType(WorkBenchFeature.Type.TYPE_benefits_order);
        if (feature == null) {
            return;
        }
        boolean hasNew = false;
        feature.setHasNew(false);
        String content = JSONUtils.getResultString(msg);
        if (!TextUtils.isEmpty(content)) {
            if (Integer.parseInt(content) > 0) {
                feature.setHasNew(true);
                hasNew = true;
            }
        }
        gridAdapterManage.notifyDataSetChanged();
        if (null != shareViewModel()) {
            shareViewModel().getWorkbenchNewFlag().setValue(hasNew);
        }
    }

    private void getBanners() {
        // Requests banners for the fixed category "3". The result arrives at onBannersSuccess.
        int idNumber = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonObject = new JSONObject();
        List<Object> objectList = new ArrayList<>();
        jsonObject.put("method", "IBannerApi.getBanners");
        Map<Object, Object> contentParam = new HashMap<>();
        contentParam.put("category", "3");
        objectList.add(contentParam);
        jsonObject.put("params", objectList);
        jsonObject.put("id", idNumber);
        jsonObject.put("jsonrpc", "2.0");
        String url = jsonObject.toJSONString();
        try {
            bannersPresenter.getBanners(ras.encode(url), idNumber, getSecretKey(), getVerCode(mContext),
                    getMacAddress(),
                    getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBannersSuccess(String data, int order) {
        String msg = JSONUtils.getResultString(data);
        if (!TextUtils.isEmpty(msg)) {
            List<BannerBean> beanList = JSONArray.parseArray(msg, BannerBean.class);
            if (beanList == null || beanList.isEmpty()) {
                return;
            }
            viewPagerWrapper.setVisibility(View.VISIBLE);
            BannersPagerAdapter pagerAdapter = new BannersPagerAdapter(getActivity(), beanList);
            InfinitePagerAdapter infinitePagerAdapter = new InfinitePagerAdapter(pagerAdapter, pagerAdapter);
            viewPagerBanners.setAdapter(infinitePagerAdapter);
            viewPagerIndicator.setViewPager(viewPagerBanners);
            viewPagerIndicator.onPageSelected(0);
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the six presenters named below and clears the claim chain. The null checks
        // cover destruction before initData ran. Any exception is swallowed so that
        // super.onDestroy always runs.
        try {
            if (null != myInfoPersenter) {
                myInfoPersenter.detachView();
            }
            if (null != claimPersenter) {
                claimPersenter.detachView();
            }
            if (null != workBenchPersenter) {
                workBenchPersenter.detachView();
            }
            if (null != integralIssuePersenter) {
                integralIssuePersenter.detachView();
            }
            if (null != myRolePersenter) {
                myRolePersenter.detachView();
            }
            if (null != countTaskPresenter) {
                countTaskPresenter.detachView();
            }
            if (null!=claimChainModel){
                claimChainModel.clear();
            }
            if (null != handler) {
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception igone) {
        }
        super.onDestroy();
    }

    /**
     * Receives the shared model's LiveData values. The three methods that update views wrap their
     * work in try blocks that log failures, so a bad value cannot crash the observer.
     */
    class ShareDataCallback {
        /**
         * The parameter shadows the field of the same name. The field is reloaded from preferences
         * inside updateLayoutOnRoleChanged rather than assigned here, and an empty id is ignored.
         */
        private void handleFocusIndexIdChanged(String focusIndexId) {
            try {
                if (TextUtils.isEmpty(focusIndexId)) {
                    return;
                }
                userModel.refreshData(getContext());
                updateLayoutOnRoleChanged();
            } catch (Exception e) {
                LoggerUtil.x(e);
            }
        }

        private void handleFocusDetailChanged(FocusDetail focusDetail) {
            try {
                // The detail is stored even when null. The credits cell is renamed only when a
                // token exists: token "abc" gives "我的ABC". Only the Mine adapter is notified,
                // since that is the only grid this method's lookup can change.
                TabMWorkbenchFragment.this.focusDetail = focusDetail;
                WorkBenchFeature feature = findWorkBenchFeatureByType(WorkBenchFeature.Type.TYPE_mycredits);
                if (feature != null && focusDetail != null
                        && !TextUtils.isEmpty(focusDetail.getToken())) {
                    feature.setName("我的" + focusDetail.getToken().toUpperCase());
                    gridAdapterMine.notifyDataSetChanged();
                }
            } catch (Exception e) {
                LoggerUtil.x(e);
            }
        }

        private void handleFocusUpdateCountChanged(Integer integer) {
            try {
                // Counts above 99 show "99+", counts from 1 to 99 show the number, and zero or
                // less hides the badge. A null value fails when unboxed and is caught and logged,
                // leaving the badge unchanged.
                if (integer > 0) {
                    txtFocusUpdateCount.setVisibility(View.VISIBLE);
                    if (integer > 99) {
                        txtFocusUpdateCount.setText("99+");
                    } else {
                        txtFocusUpdateCount.setText("" + integer);
                    }
                } else {
                    txtFocusUpdateCount.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                LoggerUtil.x(e);
            }
        }

        private void handleMyInfoDataChanged(MyInfo myInfo) {
            // A null profile is ignored. A portrait keeps the wrapper transparent until Glide
            // delivers the image and then draws the gradient ring. Returning false from both
            // listener methods lets Glide finish its normal handling. Without a portrait, the ring
            // and the logo are shown.
            if (null == myInfo) {
                return;
            }
            try {
                myInfos = myInfo;
                userModel.refreshData(getContext());
                if (null != myInfos.getPortrait()) {
                    myHeandWrapper.setBackgroundColor(getResources().getColor(R.color.transparent));
                    String iconUrl = BitMapUtils.getImageUrlBitmap(myInfos.getPortrait(), "80", "80");
                    Glide.with(requireContext())
                            .load(iconUrl)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    try {
                                        myHeandWrapper.setBackgroundResource(R.drawable.shape_bg_gradient_circle_blue2pink);
                                    } catch (Exception e) {
                                    }
                                    return false;
                                }
                            })
                            .into(myHeand);
                } else {
                    myHeandWrapper.setBackgroundResource(R.drawable.shape_bg_gradient_circle_blue2pink);
                    Glide.with(requireContext())
                            .load(R.mipmap.geego_logo)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(myHeand);
                }
                // The nickname is preferred. Otherwise a valid phone number is masked by keeping
                // its first three characters and everything from index 7, so "12345678901" becomes
                // "123****8901". With neither, the name text is left unchanged.
                if (null != myInfos.getNickname()) {
                    txtMyName.setText(myInfos.getNickname());
                } else if (null != myInfos.getPhoneNumber() && isPhoneNumber(myInfos.getPhoneNumber())) {
                    String phoneNumber = myInfos.getPhoneNumber().substring(0, 3) + "****" + myInfos.getPhoneNumber().substring(7);
                    txtMyName.setText(phoneNumber);
                }
            } catch (Exception e) {
                LoggerUtil.x(e);
            }
        }
    }

    @Override
    public void onInvokeClaim() {
        getClaim();
    }
}
