/*
 * Runs the second step of binding an email. It takes the new address from the "email" extra of the
 * activity's intent and closes if it is missing. It also shows a masked form of the account's
 * phone number. Send-code requests a code to the account's default mobile and runs a 60-second
 * countdown. Submit chains three calls: verifyAuthDefaultMobile, then a claim from ClaimViewModel,
 * then putEmail with the new address and the claim. A "true" result stores the address in the
 * cached MyInfo and finishes the activity.
 */
package com.cylavo.geego.mvp.fragment.editmail;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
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
import com.cylavo.geego.databinding.FragmentCeditEmailSmsCodeBinding;
import com.cylavo.geego.mvp.base.compat.BaseViewModel;
import com.cylavo.geego.mvp.util.ViewClickBinder;
import com.cylavo.geego.mvp.viewmodel.ClaimViewModel;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;

public class CEditEmailSmsCodeFragment extends BaseFragment implements BaseView{
    FragmentCeditEmailSmsCodeBinding dataBinding;

    ClaimViewModel claimViewModel;
    /**
     * The address chosen on the entry screen; initData finishes the activity when it is null or
     * empty, so later steps can rely on it.
     */
    String extraEmail;
    /** 倒计时持续时间固定 60s */
    private static final long MILLIS_IN_FUTURE = 60000L;
    /** 间隔 */
    private static final long COUNT_DOWN_INTERVAL = 1000L;

    TimeCount timecount ;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cedit_email_sms_code;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        dataBinding = DataBindingUtil.bind(view);
        if (null == dataBinding) return;

        Intent intent = requireActivity().getIntent();
        if (null!=intent){
            extraEmail = intent.getStringExtra("email");
        }

        // This check runs before the timer and view model are created, so a missing email leaves
        // both null.
        if (TextUtils.isEmpty(extraEmail)){
            requireActivity().finish();
            return;
        }

        timecount = new TimeCount(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL);

        claimViewModel = new ClaimViewModel();
        // The view model is wired to the activity, this fragment and its lifecycle before
        // handleResponseForVerifyAuthDefaultMobile can call claim.
        claimViewModel.attachContext(getActivity()).attachView(this).bindLifecycle(getLifecycle());

        final MyInfo myInfos = AppCache.obtain().getMyInfos();
        if (null!=myInfos){
            // Only a number that isPhoneNumber accepts is masked: characters 0 to 2 are kept, then
            // "****", then everything from index 7, so "abcdefghijk" becomes "abc****hijk".
            if(isPhoneNumber(myInfos.getPhoneNumber())){
                String strPhoneNumber = myInfos.getPhoneNumber();
                strPhoneNumber = strPhoneNumber.substring(0, 3) + "****" + strPhoneNumber.substring(7);
                dataBinding.tvPhoneNumberTip.setText(strPhoneNumber);
            }
        }
        dataBinding.linFinish.setOnClickListener(p -> requireActivity().finish());
        ViewClickBinder.bindClick(p -> onClickView(p),dataBinding.txtSendCode,dataBinding.btnSubmit);

    }


    private void onClickView(View v){
        if (ClickHelper.isFastDoubleClick()||null==dataBinding) return;
        int clickId = v.getId();

        // No input is needed because the code goes to the default mobile; the countdown starts
        // before the request, as on the entry screen.
        if (dataBinding.txtSendCode.getId()==clickId){
            try{
                timecount.start();
                ApiEmitter.obtain(getActivity(),this).sendAuthByDefaultMobile( new RetrofitService.DataCallback<String>() {
                    @Override
                    public void onComplete(String responseBodyString) {
                        onSendCodeSuccess(responseBodyString);
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if (dataBinding.btnSubmit.getId()==clickId){
            String verifyCode = dataBinding.editCode.getText().toString();
            if (TextUtils.isEmpty(verifyCode) ) {
                showToast("请输入验证码");
            }  else {
                // Shown here and hidden only by showError; success ends by finishing the activity.
                dataBinding.loading.setVisibility(View.VISIBLE);
                ApiEmitter.obtain(getActivity(),this).verifyAuthDefaultMobile(verifyCode, new RetrofitService.DataCallback<String>() {
                    @Override
                    public void onComplete(String responseBodyString) {
                        handleResponseForVerifyAuthDefaultMobile(responseBodyString);
                    }
                });
            }
        }
    }

    private void handleResponseForVerifyAuthDefaultMobile(String responseString){
        String resultString = JSONUtils.getResultString(responseString);

        if (resultString.equals("true")){
            // A verified code leads to the claim request, and its result feeds onClaimCallback.
            claimViewModel.claim(new BaseViewModel.DataCallback<String>() {
                @Override
                public void onComplete(String s) {
                    onClaimCallback(s);
                }
            });
        }else if (resultString.equals("false")){
            showError("");
            showToast("短信验证码错误");
        }
    }

    private void onClaimCallback(String claim){
        // Unlike the unbind flow, which sends null, this passes the new address along with the
        // claim.
        ApiEmitter.obtain(getActivity(),this).putEmail(extraEmail,  claim, new RetrofitService.DataCallback<String>() {
            @Override
            public void onComplete(String responseBodyString) {
                handleResponseForPutEmail(responseBodyString);
            }
        });
    }

    private void handleResponseForPutEmail(String responseString){
        String resultString = JSONUtils.getResultString(responseString);

        if (resultString.equals("true")){
            final MyInfo myInfos = AppCache.obtain().getMyInfos();
            if (null!=myInfos){
                // Updating the cache lets CEditEmailAlreadyFragment show the new address without
                // another fetch.
                myInfos.setEmail(extraEmail);
            }
            requireActivity().finish();
        }else if (resultString.equals("false")){
            showError("");
            showToast("绑定邮箱出错");
        }
    }

    /**
     * The result only decides between a log line and a failure toast; the countdown is left
     * running.
     */
    public void onSendCodeSuccess(String test) {
        final String resultString = JSONUtils.getResultString(test);

        if (resultString.equals("true")){
            Log.i("验证码发送成功打印",resultString);
        }else if (resultString.equals("false")){
            showToast("发送失败,请稍后重试");
        }
    }


    @Override
    public void showError(String errorMsg) {
        // Unlike the entry screen, a non-empty errorMsg is also toasted; the "" passed by this
        // class's own callers shows nothing extra.
        dataBinding.loading.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(errorMsg)){
            showToast(errorMsg);
        }
    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        // Hides the loading indicator first, then runs BaseFragment's shared error handling.
        showError("");
        onBaseErrorMessage(jsonObject,getActivity());
    }



    /**
     * 定义一个倒计时的内部类
     *
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void onFinish() {
            if (isActivityFinishing()){
                return;
            }
            if (null==dataBinding) return;

            dataBinding.txtSendCode.setText(getResources().getString(R.string.resend));
            dataBinding.txtSendCode.setClickable(true);
        }

        public void onTick(long millisUntilFinished) {
            if (isActivityFinishing()){
                return;
            }
            if (null==dataBinding) return;
            dataBinding.txtSendCode.setClickable(false);
            // For example, 7900 ms left shows "7秒", because the division truncates.
            String secondsText = millisUntilFinished / 1000L + "秒";
            dataBinding.txtSendCode.setText(secondsText);
        }
    }

    @Override
    public void onDestroy() {
        //1、回收时间倒计时
        try {
            // The null check matters because initData can finish before the timer is created, when
            // the email extra is missing.
            if (null!=timecount ){
                timecount.cancel();
            }
        }catch (Exception e){

        }


        super.onDestroy();
    }
}
