/*
 * Runs the first step of binding a new email. The user types an address and asks for a code, which
 * calls sendAuthByEmail and starts a 60-second countdown on the send-code label. Submit checks
 * both fields, then verifies the pair with verifyAuthByEmail. On "true" it opens
 * EditUserEmailActivity with the address and closes this activity. The countdown is cancelled in
 * onDestroy.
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
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.base.BaseView;
import com.cylavo.geego.databinding.FragmentCeditEmailEntryBinding;
import com.cylavo.geego.mvp.activity.EditUserEmailActivity;
import com.cylavo.geego.mvp.util.ViewClickBinder;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;

public class CEditEmailEntryFragment extends BaseFragment implements BaseView {
    /**
     * Null until initData binds the view; click handling and the timer callbacks both check it.
     */
    FragmentCeditEmailEntryBinding dataBinding;

    /** 倒计时持续时间固定 60s */
    private static final long MILLIS_IN_FUTURE = 60000L;
    /** 间隔 */
    private static final long COUNT_DOWN_INTERVAL = 1000L;

    /**
     * Created once in initData, started on each send-code tap and cancelled in onDestroy.
     */
    TimeCount timecount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cedit_email_entry;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        dataBinding = DataBindingUtil.bind(view);
        if (null == dataBinding) return;

        // 60000 ms with a tick every 1000 ms gives roughly one label update per second.
        timecount = new TimeCount(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL);

        dataBinding.linFinish.setOnClickListener(p -> requireActivity().finish());

        ViewClickBinder.bindClick(p -> onClickView(p), dataBinding.txtSendCode, dataBinding.btnSubmit);
    }

    private void onClickView(View v) {
        if (ClickHelper.isFastDoubleClick() || null == dataBinding) return;
        int clickId = v.getId();
        // Email is checked before the code, so with both fields empty only "请输入邮箱" is shown.
        if (dataBinding.btnSubmit.getId() == clickId) {
            final String email = dataBinding.editEmail.getText().toString();
            String verifyCode = dataBinding.editCode.getText().toString();
            if (TextUtils.isEmpty(email)) {
                showToast("请输入邮箱");
            } else if (TextUtils.isEmpty(verifyCode)) {
                showToast("请输入验证码");
            } else {
                // Stays visible until the success branch or showError hides it.
                dataBinding.loading.setVisibility(View.VISIBLE);

                ApiEmitter.obtain(getActivity(), this).verifyAuthByEmail(email,verifyCode, new RetrofitService.DataCallback<String>() {
                    @Override
                    public void onComplete(String responseBodyString) {
                        handleResponseForVerifyAuthByEmail(responseBodyString);
                    }
                });


            }
        } else if (dataBinding.txtSendCode.getId() == clickId) {
            final String email = dataBinding.editEmail.getText().toString();
            if (TextUtils.isEmpty(email)) {
                showToast("请输入邮箱");
            } else {
                try {
                    // The countdown starts before the request is sent, so the label locks even
                    // when sending later fails.
                    timecount.start();
                    ApiEmitter.obtain(getActivity(), this).sendAuthByEmail(email,new RetrofitService.DataCallback<String>() {
                        @Override
                        public void onComplete(String responseBodyString) {
                            onSendCodeSuccess(responseBodyString);
                        }
                    });
                } catch (Exception e) {

                }
            }

        }
    }

    private void handleResponseForVerifyAuthByEmail(String responseString){
        String resultString = JSONUtils.getResultString(responseString);

        // The email is read from the field again at response time and passed under the "email"
        // key, the same key CEditEmailSmsCodeFragment reads from its activity's intent.
        if (resultString.equals("true")) {
            dataBinding.loading.setVisibility(View.GONE);

            final String email = dataBinding.editEmail.getText().toString();

            Intent intent = new Intent(requireActivity(), EditUserEmailActivity.class);
            intent.putExtra("ftag", "ftag_sms_code");
            intent.putExtra("email", email);
            startActivity(intent);
            // Finishing here means Back from the next screen does not return to this entry form.
            requireActivity().finish();
        } else if (resultString.equals("false")) {
            showError("");
            showToast("短信验证码错误");
        }
    }

    /**
     * Only logs or toasts; the countdown already started keeps running whichever result comes
     * back.
     */
    public void onSendCodeSuccess(String test) {
        String resultString = JSONUtils.getResultString(test);

        if (resultString.equals("true")) {
            Log.i("验证码发送成功打印", resultString);
        } else if (resultString.equals("false")) {
            showToast("发送失败,请稍后重试");
        }
    }


    @Override
    public void showError(String errorMsg) {
        // Hides the loading indicator and ignores errorMsg; callers toast separately.
        dataBinding.loading.setVisibility(View.GONE);
    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        // Hides the loading indicator first, then runs BaseFragment's shared error handling.
        showError("");
        onBaseErrorMessage(jsonObject, getActivity());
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
            if (isActivityFinishing()) {
                return;
            }
            if (null == dataBinding) return;

            // When time runs out the label shows the resend string and becomes tappable again.
            dataBinding.txtSendCode.setText(getResources().getString(R.string.resend));
            dataBinding.txtSendCode.setClickable(true);
        }

        public void onTick(long millisUntilFinished) {
            if (isActivityFinishing()) {
                return;
            }
            if (null == dataBinding) return;
            // Kept unclickable for every tick. Integer division drops the remainder, e.g. 42300 ms
            // left gives "42秒".
            dataBinding.txtSendCode.setClickable(false);
            String secondsText = millisUntilFinished / 1000L + "秒";
            dataBinding.txtSendCode.setText(secondsText);
        }
    }

    @Override
    public void onDestroy() {
        //1、回收时间倒计时
        try {
            // Cancelling before super.onDestroy stops later ticks from writing to this fragment's
            // views.
            if (null != timecount) {
                timecount.cancel();
            }
        } catch (Exception e) {

        }
        super.onDestroy();
    }
}
