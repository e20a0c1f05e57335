/*
 * The "me" tab screen: it binds its layout, keeps the service and admin entries hidden until data
 * arrives, and sends each tapped row to a target activity or action. Each time the fragment
 * resumes it sends a JSON-RPC "IUserApi.getMyInfo" request through the presenter. The success
 * callback parses the result, passes it to AppCache.putMyInfo and refreshes the unread-message
 * dot. Profile and role data also reach the screen as LiveData from the shared view model,
 * observed from onAttach. An inner callback object fills the header and picks between the "enter
 * management" and "open service" buttons once both streams have delivered.
 */
package com.cylavo.geego.mvp.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.api.ApiEmitter;
import com.cylavo.geego.appcompat.api.RetrofitService;
import com.cylavo.geego.base.AppCache;
import com.cylavo.geego.base.AppManager;
import com.cylavo.geego.base.BaseShareFragment;
import com.cylavo.geego.bean.FocusDetail;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.bean.RoleList;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.databinding.FragmentTabMainMeBinding;
import com.cylavo.geego.mvp.activity.AboutActivity;
import com.cylavo.geego.mvp.activity.EditUserSpaceInfoActivity;
import com.cylavo.geego.mvp.activity.HelpActivity;
import com.cylavo.geego.mvp.activity.LoginActivity;
import com.cylavo.geego.mvp.activity.MyBenefitsOrderActivity;
import com.cylavo.geego.mvp.activity.MyInfoActivity;
import com.cylavo.geego.mvp.activity.MyIntegralCollectActivity;
import com.cylavo.geego.mvp.activity.MyMessageActivity;
import com.cylavo.geego.mvp.activity.MyVipActivity;
import com.cylavo.geego.mvp.activity.RoleListActivity;
import com.cylavo.geego.mvp.activity.WorkBenchActivity;
import com.cylavo.geego.mvp.contract.MainContract;
import com.cylavo.geego.mvp.data.MainShareData;
import com.cylavo.geego.mvp.event.OpenSpaceEvent;
import com.cylavo.geego.mvp.presenter.MyInfoPersenter;
import com.cylavo.geego.mvp.util.ViewClickBinder;
import com.cylavo.geego.mvp.view.MyInfoView;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.KVUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabMainMeFragment extends BaseShareFragment<MainShareData> implements MyInfoView {
    String focusIndexId = null;
    /**
     * Set in onAttach only when the host activity implements CMainView; while it is null the share
     * row does nothing.
     */
    MainContract.CMainView mainView;
    MyInfoPersenter myInfoPersenter;
    FragmentTabMainMeBinding dataBinding;
    /**
     * One instance lives as long as the fragment, so its two readiness flags persist across every
     * LiveData emission.
     */
    final MyShareDataCallback shareDataCallback = new MyShareDataCallback();


    /**
     * Binding must happen before anything touches dataBinding; the LiveData handlers return early
     * while it is still null. The EventBus registration here is paired with the unregister in
     * onDestroy, and focusIndexId is read once and reused by the points screen.
     */
    @Override
    protected void initData() {
        this.dataBinding = DataBindingUtil.bind(view);
        EventBus.getDefault().register(this);
        focusIndexId = getFocusIndexId();
        myInfoPersenter = new MyInfoPersenter(this);
        // 进入页面，先默认不显示设置认证不通过和认证通过的角色（有角色显示“进入管理”，没角色显示“开通服务”）
        dataBinding.layoutOpenServer.setVisibility(View.GONE);
        dataBinding.tvAdmin.setVisibility(View.GONE);
        dataBinding.tvOpenServerBottom.setVisibility(View.GONE);
        dataBinding.layoutUserSpace.setVisibility(View.GONE);
        // Every listed view shares one handler, which dispatches on the view id.
        ViewClickBinder.bindClick(this::onClickView,
                dataBinding.layoutUserInfo, dataBinding.layoutMyMsg,
                dataBinding.layoutMyJifen, dataBinding.layoutMyBenefits, dataBinding.layoutMyVip,
                dataBinding.layoutHelpAndFeedback, dataBinding.layoutAbout, dataBinding.layoutShare, dataBinding.layoutUserSpace,
                dataBinding.layoutOpenServer, dataBinding.tvOpenServerBottom,
                dataBinding.tvAdmin, dataBinding.layoutSignOut);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is fetched again on every resume. Both calls share one try block, so an
        // exception from the request also skips the status bar update, and it is swallowed so
        // resume cannot crash.
        try {
            networkHttp(null, "IUserApi.getMyInfo", null);
            updateStatusBarColor();
        } catch (Exception e) {

        }
    }
    /**
     * Dark status icons need API 23, so older versions are left unchanged.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
     */
    private void updateStatusBarColor() {
        // 6.0及以上修改状态栏颜色
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Window window = requireActivity().getWindow();
                //增添状态值；表示该窗口需要绘制背景
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(getBaseContext(), R.color.white));
                setDarkStatusIcon(true);
            }
        } catch (Exception ignored) {

        }

    }

    /**
     * Builds a JSON-RPC 2.0 envelope holding the method name and an id from GetApiIdNumber, then
     * dispatches on the method name. Only "IUserApi.getMyInfo" is handled: the envelope is passed
     * through ras.encode and handed to the presenter with the same id, the secret key, the version
     * code and the MAC address. Any other name builds the envelope and sends nothing.
     */
    private void networkHttp(String postId, String url, String signature) {
        int apiId = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jSONObject = new JSONObject();
        List<String> list = new ArrayList<>();
        jSONObject.put("method", (url));
        jSONObject.put("id", (apiId));
        jSONObject.put("jsonrpc", ("2.0"));
        String jSONString = jSONObject.toJSONString();
        try {
            switch (url) {
                case "IUserApi.getMyInfo":
                    myInfoPersenter.getMyInfo(ras.encode(jSONString), apiId, getSecretKey(),
                            getVerCode(getBaseContext()),getMacAddress(),getActivity());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onClickView(View view) {
        // Rapid repeat taps on any row are dropped before dispatch.
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_user_info:
                startActivity(MyInfoActivity.class);
                break;
            case R.id.layout_my_msg:
                // Clears the cached unread count and hides the dot before the message screen
                // opens. The dot stays hidden until the next getMyInfo response or MyInfo emission
                // sets it again.
                if (shareViewModel() != null) {
                    MyInfo info = shareViewModel().getMyInfos().getValue();
                    if (info != null) {
                        info.setLocalMessageUnreadNum(null);
                    }
                }
                dataBinding.vHasNewMsg.setVisibility(View.GONE);
                startActivity(MyMessageActivity.class);
                 break;
            case R.id.layout_my_jifen:
                Bundle recommendBundle = new Bundle();
                // Passes the id read in initData, which may be null.
                recommendBundle.putString("focusIndexId",focusIndexId);
                startActivity(MyIntegralCollectActivity.class,recommendBundle);
                break;
            case R.id.layout_my_benefits:
                startActivity(MyBenefitsOrderActivity.class);
                break;
            case R.id.layout_my_vip:
                startActivity(MyVipActivity.class,new Bundle());
                break;
            case R.id.layout_help_and_feedback:
                startActivity(HelpActivity.class);
                break;
            case R.id.layout_about :
                startActivity(AboutActivity.class);
                break;
            case R.id.layout_share :
                // Sharing is delegated to the home fragment found through the host; "2" is passed
                // as is.
                TabMainHomeFragment fragment = mainView != null ? mainView.findHomeFragment() : null;
                if(fragment != null) fragment.setShare("2");
                break;
            case   R.id.layout_user_space:
                startActivity(EditUserSpaceInfoActivity.class);
                break;
            case  R.id.layout_open_server:
            case  R.id.tv_open_server_bottom:
                // Both open-service entries store myIdentity as "fansPattern" before starting the
                // workbench with type "fans".
                SharedPreferences.Editor editor = getSP().edit();
                editor.putString("myIdentity","fansPattern");
                editor.apply();
                Bundle bundle = new Bundle();
                bundle.putString("type","fans");
                startActivity(WorkBenchActivity.class,bundle);

                break;
            case R.id.tv_admin:
                // Needs both the profile and the role list; if either is missing the tap is
                // silently ignored.
                if(shareViewModel() == null) return;
                MyInfo myInfo = shareViewModel().getMyInfos().getValue();
                List<RoleList> roles = shareViewModel().getRoleLists().getValue();
                if(myInfo == null || roles == null) return;
                SharedPreferences.Editor spEditor1 = getSP().edit();
                String roleLists = JSONArray.toJSONString(roles);
                // A direct jump happens only with exactly one role whose focusIndexId equals the
                // profile's. That role's details are stored and the host activity is finished. Two
                // roles, or one role with a different id, go to the role picker instead, with the
                // list serialized as JSON.
                if(roles.size() == 1 && TextUtils.equals(roles.get(0).getFocusIndexId(), myInfo.getFocusIndexId())){
                    spEditor1.putString("myIdentity","adminPattern");
                    spEditor1.putString("focusIndexId",roles.get(0).getFocusIndexId());
                    spEditor1.putString("role",roles.get(0).getRole());
                    spEditor1.putString("rolePic",roles.get(0).getPortrait());
                    spEditor1.putString("roleName",roles.get(0).getDisplayName());
                    spEditor1.putString("role",roles.get(0).getRole());
                    spEditor1.apply();
                    startActivity(WorkBenchActivity.class);
                    getActivity().finish();
                    return;
                }else{
                    spEditor1.putString("myIdentity","adminPattern");
                    Bundle adminBundle = new Bundle();
                    adminBundle.putString("roleList",roleLists);
                    adminBundle.putString("type","1");
                    adminBundle.putString("click","main");
                    spEditor1.apply();
                    startActivity(RoleListActivity.class, adminBundle);

                }
                break;
            case R.id.layout_sign_out:
                // The "myFllow" entry is keyed by the current secret key, so it must be removed
                // before the key is blanked. After that every activity is finished, the key,
                // MyfocusIndexId and the preferences are cleared, and login opens.
                KVUtils.remove("myFllow",getSecretKey());
                // 退出清空所有配置
                AppManager.getAppManager().finishAllActivity();
                SetSpString(GEEGOConstants.SECRETKEY, "");
                GEEGOConstants.MyfocusIndexId = null;
                spClear();
                startActivity(LoginActivity.class);
                break;
                default:
                    break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainView = null;
        if (context instanceof MainContract.CMainView) {
            mainView = (MainContract.CMainView) context;
        }
        if (shareViewModel() != null) {
            shareViewModel().getFocusDetail().observe(this, shareDataCallback::handleFocusDetailDataChanged);
            shareViewModel().getMyInfos().observe(this, shareDataCallback::handleMyInfoDataChanged);
            shareViewModel().getRoleLists().observe(this, shareDataCallback::handleRolesDataChanged);
        }
    }

    /**
     * The flags record that each stream has delivered at least once, even a null value.
     * updateViewForOpenServer waits for both, so the buttons are not decided from half the data.
     */
    class  MyShareDataCallback{
        private boolean myInfoReady = false;
        private boolean rolesReady = false;

        private void handleFocusDetailDataChanged(FocusDetail focusDetail) {}
        /**
         * The portrait is requested as an 80x80 image URL and circle-cropped; when it is null the
         * app logo is used.
         */
        private void handleMyInfoDataChanged(MyInfo myInfo) {
            if (dataBinding == null) return;
            myInfoReady = true;
            if (myInfo != null) {
                if(myInfo.getPortrait()!=null){
                    String logourl = BitMapUtils.getImageUrlBitmap(myInfo.getPortrait(), "80", "80");
                    Glide.with(getContext()).load(logourl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(dataBinding.ivPortrait);
                }else{
                    Glide.with(getContext()).load(R.mipmap.geego_logo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(dataBinding.ivPortrait);
                }
                dataBinding.tvPhoneNumber.setText("");
                String phoneNum = "";
                if (myInfo.getPhoneNumber() != null&&isPhoneNumber(myInfo.getPhoneNumber())) {
                    // Keeps the first three digits and everything from index 7 on, for example
                    // "13812345678" becomes "138****5678". This runs only when isPhoneNumber
                    // accepts the value.
                    phoneNum = myInfo.getPhoneNumber().substring(0, 3)+ "****"+ myInfo.getPhoneNumber().substring(7);
                    dataBinding.tvPhoneNumber.setText(phoneNum);
                }
                dataBinding.tvMyName.setText("");
                // The name falls back to the masked phone number, and stays blank if that is empty
                // too.
                if (!TextUtils.isEmpty(myInfo.getNickname())) {
                    dataBinding.tvMyName.setText(myInfo.getNickname());
                } else if (!TextUtils.isEmpty(phoneNum)) {
                    dataBinding.tvMyName.setText(phoneNum);
                }
                // Only the exact value "0" hides the user-space and open-service rows; any other
                // value, including null, shows them.
                if(!"0".equals(myInfo.getAuthIssue())){
                    dataBinding.layoutUserSpace.setVisibility(View.VISIBLE);
                    dataBinding.layoutOpenServer.setVisibility(View.VISIBLE);
                }else{
                    dataBinding.layoutUserSpace.setVisibility(View.GONE);
                    dataBinding.layoutOpenServer.setVisibility(View.GONE);
                }
                String messageNum = myInfo.getLocalMessageUnreadNum();
                // The dot shows for any non-empty count other than "0". INVISIBLE keeps its space
                // in the layout.
                if(!TextUtils.isEmpty(messageNum) && !TextUtils.equals("0",messageNum) ){
                    dataBinding.vHasNewMsg.setVisibility(View.VISIBLE);
                }else{
                    dataBinding.vHasNewMsg.setVisibility(View.INVISIBLE);
                }
            }
            // This emission carries only the profile, so the current role list is read from the
            // view model.
            updateViewForOpenServer(shareViewModel()!= null?shareViewModel().getRoleLists().getValue():null,myInfo);
        }
        private void handleRolesDataChanged(List<RoleList> roles) {
            if (dataBinding == null) return;
            rolesReady = true;
              //“进入管理”或者“开通服务”按钮
            if(roles != null && roles.size() > 0){
                dataBinding.tvOpenServerBottom.setVisibility(View.GONE);
                dataBinding.tvAdmin.setVisibility(View.VISIBLE);
            }else{
                dataBinding.tvAdmin.setVisibility(View.GONE);
            }
            updateViewForOpenServer(roles, shareViewModel() != null ? shareViewModel().getMyInfos().getValue() : null);
        }

        /**
         * Runs only after both streams have delivered and the profile is non-null. With authIssue
         * "1", an empty role list and the admin button GONE, the bottom button becomes VISIBLE.
         * Nothing in this branch hides it again; only a later non-empty role list does.
         */
        private void updateViewForOpenServer(List<RoleList> roles, MyInfo myInfo) {
            if(!myInfoReady || !rolesReady || myInfo == null) return;
            if("0".equals(myInfo.getAuthIssue())){
                // 认证不通过，不显示开通服务入口和底部开通服务按钮
                dataBinding.layoutOpenServer.setVisibility(View.GONE);
                dataBinding.tvOpenServerBottom.setVisibility(View.GONE);
            } else {
                if ((roles == null || roles.size() <= 0) && dataBinding.tvAdmin.getVisibility() != View.VISIBLE) {
                    // 认证通过，如果既没有角色，也没有显示进入管理，就显示底部开通服务按钮
                    dataBinding.tvOpenServerBottom.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onMyInfoSuccess(String response, int id) {
        // A null result or a null parse leaves the screen unchanged. Here only the unread dot is
        // refreshed; the header is filled by the MyInfo LiveData handler.
        String result = JSONUtils.getResultString(response);
        if (result != null) {
            MyInfo myInfo = JSON.parseObject(result, MyInfo.class);
            if (myInfo != null) {
                AppCache.obtain().putMyInfo(myInfo);
                String messageNum = myInfo.getLocalMessageUnreadNum();
                if(!TextUtils.isEmpty(messageNum) && !TextUtils.equals("0",messageNum) ){
                    dataBinding.vHasNewMsg.setVisibility(View.VISIBLE);
                }else{
                    dataBinding.vHasNewMsg.setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        // Error handling is delegated to the base class, using the host activity.
        this.onBaseErrorMessage(jsonObject, getActivity());
    }

    /**
     * Runs two calls in a chain: the vsMap is claimed first, and only when that completes is the
     * favorite added with it. Nothing happens when the focus id is null or empty.
     */
    private void onResponseMyInfo(MyInfo myInfo) {
        String gid = myInfo != null ? myInfo.getFocusIndexId() : null;
        if (!TextUtils.isEmpty(gid)) {
            ApiEmitter.obtain(getActivity(), this).claimVsMap(new RetrofitService.DataCallback<String>() {
                @Override
                public void onComplete(String values) {
                    doAddFavoriteSelf(gid, values);
                }
            });
        }
    }

    private void doAddFavoriteSelf(String gid, String vsMap) {

        // The response is ignored.
        ApiEmitter.obtain(getActivity(), this).addMyFavoriteVsMap(gid, vsMap, new RetrofitService.DataCallback<String>() {
            @Override
            public void onComplete(String values) {

            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusForOpenSpaceEvent(OpenSpaceEvent openSpaceEvent){
    }

    @Override
    public void onDestroy() {
        // Unregistering here keeps the bus from holding the fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_main_me;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void showError(String err) {

    }

    @Override
    public void onUpdateSuccess(String response, int id) {

    }
}
