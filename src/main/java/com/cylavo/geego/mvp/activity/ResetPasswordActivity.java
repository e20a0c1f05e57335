/*
 * Resets a user's login password by chaining requests: on submit it checks the phone, verification
 * code and two matching password fields, asks whether the phone is registered, logs in with the
 * verification code, requests a claim value using the key that login returned, and finally sends
 * the new password together with that claim. Each step builds a JSON-RPC 2.0 object, passes it
 * through ras.encode and hands it to a presenter, whose callback on this activity starts the next
 * step. The login key is kept in secretkeyLast between onRegLogSuess and onclaimSuccess, so the
 * last step depends on the login step having run first. A 60-second TimeCount locks and relabels
 * the send-code button after a code is requested, and a country picker started for result fills
 * the dial-code field that every request reads.
 */
package com.cylavo.geego.mvp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseCompatActivity;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.databinding.ActivityResetPasswordBinding;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.LoginPersenter;
import com.cylavo.geego.mvp.presenter.ResetPasswordPresenter;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.mvp.view.LoginView;
import com.cylavo.geego.mvp.view.ResetPasswordView;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.KeyBoardUtils;
import com.cylavo.geego.utils.NetworkConnected;

import java.util.ArrayList;
import java.util.List;

/**
 * 重置密码界面
 */
public class ResetPasswordActivity extends BaseCompatActivity implements LoginView, ClaimView, ResetPasswordView {

    /**
     * Created in initData; showError and the timer callbacks null-check it because they may run
     * when it is not set.
     */
    ActivityResetPasswordBinding dataBinding;
    /**
     * Countdown total of 60 000 ms; with the 1 000 ms interval the send-code label steps down once
     * per second.
     */
    private static final long MILLIS_IN_FUTURE = 60 * 1000;
    private static final long COUNT_DOWN_INTERVAL = 1 * 1000;
    LoginPersenter loginPersenter;
    ResetPasswordPresenter resetPasswordPresenter;
    ClaimPersenter claimPersenter;
    TimeCount timecount;
    boolean isPasswordVisible;
    boolean isPasswordConfirmVisible;
    /**
     * Key returned by the login call in onRegLogSuess and reused by onclaimSuccess to authorise
     * the password change; it stays null until login succeeds.
     */
    String secretkeyLast;
    /**
     * Dial code last picked in CountryActivity; requests read the text of dataBinding.quhao
     * instead, which onActivityResult updates from this value.
     */
    String countryNumber = "+86";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initData() {
        // Inflates the layout and sets it as content; all later view access goes through this
        // binding.
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        getIntent();
        dataBinding.linFinish.setOnClickListener(view -> {
            finish();
        });
        // Each presenter is given this activity as its view, so its replies arrive in the matching
        // LoginView, ClaimView or ResetPasswordView methods here; onDestroy detaches all three.
        loginPersenter = new LoginPersenter(this);
        resetPasswordPresenter = new ResetPasswordPresenter(this);
        claimPersenter = new ClaimPersenter(this);
        //倒计时60秒，一次1秒
        timecount = new TimeCount(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL);
        isPasswordVisible = false;
        isPasswordConfirmVisible = false;
        // Both flags start false, so applying them now masks both fields and sets the closed-eye
        // icons before any click.
        updateLayoutForPasswordVisibility();
        updateLayoutForPasswordConfirmVisibility();

        // 注册监听
        dataBinding.quhao.setOnClickListener(v -> onClickView(v.getId()));
        dataBinding.tvSendVerifyCode.setOnClickListener(v -> onClickView(v.getId()));
        dataBinding.tvLogin.setOnClickListener(v -> onClickView(v.getId()));
        dataBinding.ivPasswordVisibility.setOnClickListener(v -> onClickView(v.getId()));
        dataBinding.ivPasswordConfirmVisibility.setOnClickListener(v -> onClickView(v.getId()));
    }

    /**
     * 更新登录密码输入框样式
     */
    private void updateLayoutForPasswordVisibility() {
        // Shows or masks the new-password text according to isPasswordVisible and swaps the eye
        // icon to match.
        final EditText editText = dataBinding.editorPassword;
        final ImageView iv = dataBinding.ivPasswordVisibility;

        if (isPasswordVisible) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv.setImageResource(R.mipmap.icon_password_visible);
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text; any failure here is ignored.
            try {
                editText.setSelection(editText.getText().toString().length());
            } catch (Exception ex) {
                // 光标定位失败时忽略
            }
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv.setImageResource(R.mipmap.icon_password_invisible);
            try {
                editText.setSelection(editText.getText().toString().length());
            } catch (Exception ex) {
                // 光标定位失败时忽略
            }
        }
    }

    /**
     * 更新确认密码输入框样式
     */
    private void updateLayoutForPasswordConfirmVisibility() {
        // Same handling as the new-password field, driven by isPasswordConfirmVisible.
        EditText editText = dataBinding.editorPasswordConfirm;
        ImageView iv = dataBinding.ivPasswordConfirmVisibility;

        if (isPasswordConfirmVisible) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv.setImageResource(R.mipmap.icon_password_visible);
            try {
                editText.setSelection(editText.getText().toString().length());
            } catch (Exception ex) {
                // 光标定位失败时忽略
            }
        } else {
            //隐藏密码
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv.setImageResource(R.mipmap.icon_password_invisible);
            try {
                editText.setSelection(editText.getText().toString().length());
            } catch (Exception ex) {
                // 光标定位失败时忽略
            }
        }
    }

    public void onClickView(int id) {
        // A fast second click is dropped before any branch runs, so a double tap cannot send two
        // requests.
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }

        if (id == dataBinding.tvLogin.getId()) {

            KeyBoardUtils.closeKeybord(dataBinding.tvLogin);

            // Checks run in the order phone, code, password, confirmation, and the first empty one
            // shows its message and stops; both password fields share the same message.
            if (TextUtils.isEmpty(dataBinding.edLoginPhone.getText().toString())) {
                showToast(getResources().getString(R.string.no_phone_number));
                return;
            }

            if (TextUtils.isEmpty(dataBinding.editorVerifyCode.getText().toString())) {
                showToast(getResources().getString(R.string.no_pickup_number));
                return;
            }

            if (TextUtils.isEmpty(dataBinding.editorPassword.getText().toString())) {
                showToast(getResources().getString(R.string.no_password));
                return;
            }

            if (TextUtils.isEmpty(dataBinding.editorPasswordConfirm.getText().toString())) {
                showToast(getResources().getString(R.string.no_password));
                return;
            }

            String pasaword = dataBinding.editorPassword.getText().toString();
            String passwordConfirm = dataBinding.editorPasswordConfirm.getText().toString();
            // Exact string comparison, so "abc" and "abc " differ and show
            // password_confirm_failed.
            if (pasaword != null && passwordConfirm != null && !pasaword.equals(passwordConfirm)) {
                showToast(getResources().getString(R.string.password_confirm_failed));
                return;
            }

            try {
                // Submit stays disabled and the spinner visible until the chain ends;
                // onErrorMessage, showError and the branches below restore both.
                dataBinding.tvLogin.setClickable(false);
                dataBinding.loading.setVisibility(View.VISIBLE);
                SharedPreferences mySharePre = getSharedPreferences("app", MODE_PRIVATE);
                int id1 = GEEGOConstants.GetApiIdNumber(mySharePre);
                // The default branch of currencyHttp sends the dial code without '+' and the
                // phone; for "+86" and "13800000000" the params are ["86","13800000000"].
                String isRegistered = currencyHttp(id1, "IGeneralApi.hasRegistered");
                if (NetworkConnected.isNetworkConnected(this)) {
                    // First step of the chain; its reply arrives in onIsRegisteredSuess.
                    loginPersenter.hasRegisteredHttp(isRegistered, id1, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
                } else {
                    showToast("网络异常,请连接网络!");
                    dataBinding.loading.setVisibility(View.GONE);
                    dataBinding.tvLogin.setClickable(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                dataBinding.loading.setVisibility(View.GONE);
                dataBinding.tvLogin.setClickable(true);
            }
        } else if (id == dataBinding.tvSendVerifyCode.getId()) {

            // Requesting a code needs only a phone that passes isPhoneNumber; the code and
            // password fields are not checked here.
            if (dataBinding.edLoginPhone.getText().toString().equals("")) {
                showToast(getResources().getString(R.string.no_phone_number));
                return;
            }

            if (!isPhoneNumber(dataBinding.edLoginPhone.getText().toString())) {
                showToast(getResources().getString(R.string.error_phone_number));
                return;
            }

            //开始倒计时
            timecount.start();
            // Uses the same dial-code and phone params as the registration check; the reply
            // arrives in onCodeSuccess.
            try {
                SharedPreferences mySharePre = getSharedPreferences("app", MODE_PRIVATE);
                int id1 = GEEGOConstants.GetApiIdNumber(mySharePre);
                String sendVerificationCode = currencyHttp(id1, "IGeneralApi.sendAuthByMobile");
                if (NetworkConnected.isNetworkConnected(this)) {
                    loginPersenter.sendVerificationCodeHttp(sendVerificationCode, id1, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
                } else {
                    showToast("网络异常,请连接网络!");
                }
            } catch (Exception e) {

                e.printStackTrace();

            }
        } else if (id == dataBinding.quhao.getId()) {
            // Request code 1; onActivityResult reads the returned data without checking the
            // request or result code.
            Intent intent = new Intent(this, CountryActivity.class);
            startActivityForResult(intent, 1);
        } else if (id == dataBinding.ivPasswordVisibility.getId()) {
            // Flips the flag, then reapplies masking and icon for the new state.
            isPasswordVisible = !isPasswordVisible;
            updateLayoutForPasswordVisibility();
        } else if (id == dataBinding.ivPasswordConfirmVisibility.getId()) {
            isPasswordConfirmVisible = !isPasswordConfirmVisible;
            updateLayoutForPasswordConfirmVisibility();
        }
    }

    /**
     * 组装接口请求参数并加密
     *
     * @throws Exception
     */
    public String currencyHttp(int id, String jsonName) throws Exception {

        // Builds a JSON-RPC 2.0 body from method name, params and id and returns it passed through
        // ras.encode; exceptions from encoding reach the caller. The params depend on the method:
        // login sends "0", the dial code without '+', phone, verification code and an empty
        // string; getMyFavorite sends "1" and "100"; any other name sends dial code and phone.
        List<String> objects = new ArrayList<String>();
        switch (jsonName) {
            case "IUserApi.login":
                objects.add("0");
                objects.add(dataBinding.quhao.getText().toString().replace("+", ""));
                objects.add(dataBinding.edLoginPhone.getText().toString());
                objects.add(dataBinding.editorVerifyCode.getText().toString());
                objects.add("");
                break;
            case "IIndexApi.getMyFavorite":
                objects.add("1");
                objects.add("100");
                break;
            default:
                objects.add(dataBinding.quhao.getText().toString().replace("+", ""));
                objects.add(dataBinding.edLoginPhone.getText().toString());
                break;
        }

        // For id 5 and IGeneralApi.hasRegistered this holds method "IGeneralApi.hasRegistered",
        // params ["86","13800000000"], id 5 and jsonrpc "2.0" before encoding.
        JSONObject object = new JSONObject();
        object.put("method", jsonName);
        object.put("params", objects);
        object.put("id", id);
        object.put("jsonrpc", "2.0");

        String Json = object.toJSONString();

        return ras.encode(Json);
    }

    @Override
    public void onCodeSuccess(String result, int id) {
        // Only "true" and "false" are acted on: the first is logged, the second shows a retry
        // toast; the countdown keeps running in both cases.
        String response = JSONUtils.getResultString(result);
        if (response.equals("true")) {
            Log.i("验证码发送成功打印", response);
        } else if (response.equals("false")) {
            showToast("发送失败,请稍后重试");
        }
    }

    @Override
    public void onErrorMessage(JSONObject response) {
        // Hides the spinner and re-enables submit so any failed step of the chain can be retried,
        // then passes the response to the base handler.
        dataBinding.loading.setVisibility(View.GONE);
        dataBinding.tvLogin.setClickable(true);
        onBaseErrorMessage(response, this, false);
    }

    /**
     * Builds the same envelope without params; an encoding failure is printed and an empty string
     * is returned.
     */
    public String methon(int id, String jsonName) {

        JSONObject object = new JSONObject();
        object.put("method", jsonName);
        object.put("id", id);
        object.put("jsonrpc", "2.0");
        String json = object.toJSONString();
        String encode = "";
        try {
            encode = ras.encode(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encode;
    }

    @Override
    public void onIsRegisteredSuess(String result, int id) {
        String response = JSONUtils.getResultString(result);
        Log.i("回调方法打印", response);
        try {
            // "true" goes on to log in with the verification code; "false" reports an unregistered
            // phone and resets the submit state through showError.
            if (response.equals("true")) {
                SharedPreferences mySharePre = getSharedPreferences("app", MODE_PRIVATE);
                int id1 = GEEGOConstants.GetApiIdNumber(mySharePre);
                // Login params are "0", dial code, phone, verification code and an empty string;
                // the reply goes to onRegLogSuess.
                String login = currencyHttp(id1, "IUserApi.login");
                loginPersenter.loginHttp(login, id1, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
            } else if (response.equals("false")) {
                showLongToast("该手机号尚未注册");
                showError("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRegLogSuess(String result, int id) {
        // The result string of the login reply is used as the key for both the claim and the
        // password requests.
        String secretkey = JSONUtils.getResultString(result);
        // 保存返回的密钥
        secretkeyLast = secretkey;
        SharedPreferences mySharePre = getSharedPreferences("app", MODE_PRIVATE);
        int apiId = GEEGOConstants.GetApiIdNumber(mySharePre);
        JSONObject object = new JSONObject();
        object.put("method", "IGeneralApi.claim");
        object.put("id", apiId);
        object.put("jsonrpc", "2.0");
        String json = object.toJSONString();
        try {
            String auth = ras.encode(json);
            // The claim request has no params and is sent with the key just returned rather than
            // getSecretKey(); its reply goes to onclaimSuccess.
            claimPersenter.getclaim(auth, apiId, secretkey, getVerCode(mContext), getMacAddress(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onclaimSuccess(String result, int id) {
        // The claim from the previous step is sent after the new password, giving params of the
        // form [password, claim].
        String claim = JSONUtils.getResultString(result);
        int apiId = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", MODE_PRIVATE));

        JSONObject object = new JSONObject();
        List<Object> objects = new ArrayList<>();
        object.put("method", "IUserApi.settingLoginPassword");
        objects.add(dataBinding.editorPassword.getText().toString());
        objects.add(claim);
        object.put("params", objects);
        object.put("id", apiId);
        object.put("jsonrpc", "2.0");
        String json = object.toJSONString();
        try {
            String auth = ras.encode(json);
            // Authorised with secretkeyLast saved in onRegLogSuess; the reply goes to
            // onResetPasswordSuccess.
            resetPasswordPresenter.resetPassword(auth, apiId, secretkeyLast, getVerCode(mContext), getMacAddress(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResetPasswordSuccess(String result, int id) {
        String reset = JSONUtils.getResultString(result);
        // "true" closes the screen; any other result, including null, resets the submit state and
        // shows a failure toast.
        if ("true".equals(reset)) {
            finish();
        } else {
            showError("");
            showToast("修改密码失败");
        }
    }

    /**
     * Required by the implemented view interfaces; this screen never requests a role list or user
     * info.
     */
    @Override
    public void onRoleListSuccess(String result, int id) {

    }

    @Override
    public void onMyInfoSuccess(String result, int id) {

    }

    @Override
    public void showError(String errorMsg) {
        // Callers in this class pass an empty message, so only the reset of spinner and submit
        // matters here.
        Log.e("loginerror", errorMsg);

        // Guards calls that arrive when the binding has not been created.
        if (dataBinding == null) {
            return;
        }

        dataBinding.loading.setVisibility(View.GONE);
        dataBinding.tvLogin.setClickable(true);
    }

    /**
     * Drives the send-code button: each tick disables it and shows the whole seconds left, and
     * finishing restores the resend label and makes it clickable again; both callbacks do nothing
     * once the activity is finishing.
     */
    private class TimeCount extends CountDownTimer {

        TimeCount(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval); // 参数依次为总时长,和计时的时间间隔

        }

        /**
         * 每个计时间隔调用
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (isFinishing()) {
                return;
            }

            if (dataBinding == null) {
                return;
            }

            dataBinding.tvSendVerifyCode.setClickable(false);
            // Integer division drops the remainder, so 59 400 ms left shows "59秒".
            String str = millisUntilFinished / 1000 + "秒";
            dataBinding.tvSendVerifyCode.setText(str);
        }

        /**
         * 当计时结束时调用
         */
        @Override
        public void onFinish() {
            if (isFinishing()) {
                return;
            }

            if (dataBinding == null) {
                return;
            }

            dataBinding.tvSendVerifyCode.setText(getResources().getString(R.string.resend));
            dataBinding.tvSendVerifyCode.setClickable(true);
        }
    }


    @Override
    protected void onDestroy() {
        // The timer is cancelled so no tick touches views after destruction, and each presenter is
        // detached.
        super.onDestroy();
        // 计时器销毁
        if (timecount != null) {
            timecount.cancel();
        }
        if (loginPersenter != null) {
            loginPersenter.detachView();
        }
        if (resetPasswordPresenter != null) {
            resetPasswordPresenter.detachView();
        }
        if (claimPersenter != null) {
            claimPersenter.detachView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null or empty extra leaves the field unchanged, though countryNumber is still
        // overwritten with that value.
        if (null != data) {
            countryNumber = data.getStringExtra("countryNumber");
            if (null != countryNumber && !countryNumber.equals("")) {
                dataBinding.quhao.setText(countryNumber);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
