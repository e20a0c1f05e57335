/*
 * Binds the screen that shows the account's current email and lets the user unbind it. initData
 * reads the cached MyInfo and closes the activity when there is no email. Otherwise it shows the
 * email and wires the unbind link to UnbindUserEmailDialog. Confirming the dialog starts a chain
 * of callbacks: verifyAuthBoundEmail with the typed code, then a claim from ClaimViewModel, then
 * putEmail with a null email and that claim. A "true" result clears the cached email and finishes
 * the activity; the error handlers hide the loading indicator.
 */
package com.cylavo.geego.mvp.fragment.editmail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.api.ApiEmitter;
import com.cylavo.geego.appcompat.api.RetrofitService;
import com.cylavo.geego.base.AppCache;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.base.BaseView;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.databinding.FragmentCeditEmailAlreadyBinding;
import com.cylavo.geego.mvp.base.compat.BaseViewModel;
import com.cylavo.geego.mvp.dialog.UnbindUserEmailDialog;
import com.cylavo.geego.mvp.util.TextViewStyleCompat;
import com.cylavo.geego.mvp.util.ViewClickBinder;
import com.cylavo.geego.mvp.viewmodel.ClaimViewModel;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;

public class CEditEmailAlreadyFragment extends BaseFragment implements BaseView {

    /**
     * Stays null if binding fails; onClickView checks it before touching any view.
     */
    FragmentCeditEmailAlreadyBinding dataBinding;

    //用户信息
    MyInfo myInfos;
    ClaimViewModel claimViewModel;

    /**
     * Set only once the cached email is known to be non-empty; it is used both for the label and
     * for the dialog.
     */
    String strEmail ;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cedit_email_already;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // If binding fails, setup stops here and no listeners are attached.
        dataBinding = DataBindingUtil.bind(view);
        if (null == dataBinding) return;

        myInfos = AppCache.obtain().getMyInfos();

        // With no email bound there is nothing to unbind, so the screen closes before the view
        // model or listeners are set up.
        if (null==myInfos||TextUtils.isEmpty(myInfos.getEmail())){
            requireActivity().finish();
            return;
        }else{
            strEmail = myInfos.getEmail();
        }
        claimViewModel = new ClaimViewModel();
        // The view model gets the activity, this fragment as its view and the fragment lifecycle
        // before getClaim can call claim.
        claimViewModel.attachContext(getActivity()).attachView(this).bindLifecycle(getLifecycle());

        dataBinding.tvEmail.setText(strEmail);
        TextViewStyleCompat.setTextViewWithUnderLine(dataBinding.tvUnbindEmail,true);

        dataBinding.linFinish.setOnClickListener(p -> requireActivity().finish());

        ViewClickBinder.bindClick(p -> onClickView(p),dataBinding.tvUnbindEmail);
    }

    private void onClickView(View v) {
        // Returns early when ClickHelper reports a fast repeat tap, so a double tap cannot open
        // two dialogs.
        if (ClickHelper.isFastDoubleClick()||null==dataBinding) return;
        int clickId = v.getId();

        if (dataBinding.tvUnbindEmail.getId()==clickId){
            UnbindUserEmailDialog dialog = UnbindUserEmailDialog.from(getActivity());
            // The code is read from the dialog's editor when OK is pressed, and the loading
            // indicator is shown before the first request of the chain.
            dialog.setEmail(strEmail).setOkCallback(p->{
                dataBinding.loading.setVisibility(View.VISIBLE);
                String verifyCode = dialog.getEditor().getText().toString();
                doVerifyCode(verifyCode);
            }).show();
        }
    }


    /**
     * 验证验证码
     * @param code
     */
    private void doVerifyCode(String code){
        // First step of the unbind chain; only the completion path is handled here, and it moves
        // on to getClaim.
        ApiEmitter.obtain(getActivity(),this).verifyAuthBoundEmail( code,new RetrofitService.DataCallback<String>() {
            @Override
            public void onComplete(String responseBodyString) {
                getClaim();
            }
        });
    }

    /**
     * Second step: it asks ClaimViewModel for a claim string and hands it to doUnbindEmail.
     */
    private void getClaim(){
        claimViewModel.claim(new BaseViewModel.DataCallback<String>() {
            @Override
            public void onComplete(String s) {
                doUnbindEmail(s);
            }
        });
    }

    private void doUnbindEmail(String claim){
        // A null email together with the claim is the request that removes the bound address.
        ApiEmitter.obtain(getActivity(),this).putEmail(null,  claim, new RetrofitService.DataCallback<String>() {
            @Override
            public void onComplete(String responseBodyString) {
                handleResponseForPutEmail( responseBodyString);
            }
        });
    }


    private void handleResponseForPutEmail(String responseString){
        String resultString = JSONUtils.getResultString(responseString);
        // On "true" the cached email becomes "", so reopening this screen ends at the isEmpty
        // check in initData and finishes at once.
        if (resultString.equals("true")){
            final MyInfo myInfos = AppCache.obtain().getMyInfos();
            if (null!=myInfos)  myInfos.setEmail("");

            requireActivity().finish();
        }else if (resultString.equals("false")){
            showError("");
            showToast("解绑邮箱出错");
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Hides the loading indicator, then toasts errorMsg even when it is empty.
        dataBinding.loading.setVisibility(View.GONE);
        showToast(errorMsg);
    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        // Hides the loading indicator before the shared error handling in BaseFragment.
        dataBinding.loading.setVisibility(View.GONE);
        onBaseErrorMessage(jsonObject, getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
