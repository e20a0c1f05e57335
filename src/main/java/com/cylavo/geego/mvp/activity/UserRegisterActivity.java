/*
 * Registers a new account with a phone number and an SMS code, then sets the account's password
 * and continues into the app. Input is checked on the device first. Each server step goes through
 * post, which builds a JSON-RPC object, encodes it and hands the body and its id to a
 * LoginPersenter call. The presenter's answers arrive through the LoginView callbacks, and each
 * callback starts the next step. An error sent to onErrorMessage, an encoding failure in post and
 * an already-registered number all end in showError, which hides the spinner and makes the
 * register button clickable again.
 */
package com.cylavo.geego.mvp.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.api.ApiEmitter;
import com.cylavo.geego.api.ApiUtils;
import com.cylavo.geego.appcompat.api.RetrofitService;
import com.cylavo.geego.base.BaseCompatActivity;
import com.cylavo.geego.bean.MyLikeList;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.databinding.ActivityUserRegisterBinding;
import com.cylavo.geego.mvp.model.UserModel;
import com.cylavo.geego.mvp.presenter.LoginPersenter;
import com.cylavo.geego.mvp.view.LoginView;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.KeyBoardUtils;

import java.util.Arrays;

/**
 * 注册界面. The chain is hasRegistered ("false" goes on), register with the SMS code, the key is
 * stored, then the password is set (claim, settingLoginPassword), then getMyInfo and getMyFavorite
 * lead on as after login: CelebrityListActivity when nothing is followed, else MainActivity.
 */
public class UserRegisterActivity extends BaseCompatActivity implements LoginView {

    ActivityUserRegisterBinding dataBinding;
    LoginPersenter loginPersenter;
    /**
     * Counts down 60 seconds in one-second ticks and keeps the send-code button locked meanwhile.
     */
    CountDownTimer timecount;
    /**
     * Toggled by the eye icons; both start false, to match the masked fields set up in initData.
     */
    boolean isPasswordVisible;
    boolean isPasswordConfirmVisible;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_register;
    }

    @Override
    protected void initData() {
        // Sets the layout and returns the binding; every other view access goes through
        // dataBinding, so this must run first.
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        loginPersenter = new LoginPersenter(this);
        // Example: 60 * 1000L is 60000 ms; a tick with 59999 ms left shows 59999 / 1000 = 59, as
        // "59秒".
        timecount = new CountDownTimer(60 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                dataBinding.tvSendVerifyCode.setClickable(false);
                dataBinding.tvSendVerifyCode.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                dataBinding.tvSendVerifyCode.setText(getResources().getString(R.string.resend));
                dataBinding.tvSendVerifyCode.setClickable(true);
            }
        };
        showPassword(dataBinding.editorPassword, dataBinding.ivPasswordVisibility, false);
        showPassword(dataBinding.editorPasswordConfirm, dataBinding.ivPasswordConfirmVisibility, false);
        dataBinding.linFinish.setOnClickListener(v -> onBackPressed());
        // Request code 1; the country that was picked comes back through onActivityResult.
        dataBinding.quhao.setOnClickListener(v -> startActivityForResult(new Intent(this, CountryActivity.class), 1));
        // The assignment inside the call flips the flag and passes its new value, so each tap
        // switches between shown and hidden.
        dataBinding.ivPasswordVisibility.setOnClickListener(v ->
                showPassword(dataBinding.editorPassword, dataBinding.ivPasswordVisibility, isPasswordVisible = !isPasswordVisible));
        dataBinding.ivPasswordConfirmVisibility.setOnClickListener(v ->
                showPassword(dataBinding.editorPasswordConfirm, dataBinding.ivPasswordConfirmVisibility, isPasswordConfirmVisible = !isPasswordConfirmVisible));
        dataBinding.tvSendVerifyCode.setOnClickListener(v -> sendCode());
        dataBinding.tvLogin.setOnClickListener(v -> register());
    }

    private void showPassword(EditText editText, ImageView iv, boolean visible) {
        // HideReturnsTransformationMethod shows plain text, while PasswordTransformationMethod
        // masks it.
        editText.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        iv.setImageResource(visible ? R.mipmap.icon_password_visible : R.mipmap.icon_password_invisible);
        // Puts the cursor back at the end of the text after the switch.
        editText.setSelection(editText.getText().length());
    }

    private String phone() {
        return dataBinding.edLoginPhone.getText().toString();
    }

    private String countryCode() {
        // For example, "+86" becomes "86".
        return dataBinding.quhao.getText().toString().replace("+", "");
    }

    /**
     * Builds the RSA-encoded JSON-RPC envelope; its id goes to the presenter as well.
     */
    private void post(String method, Object[] params, Request request) {
        // GetApiIdNumber takes the id from the shared preferences that getSP() returns.
        int id = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject object = new JSONObject();
        object.put("method", method);
        // The order of the array is the order of the RPC params, and null elements stay in their
        // slots.
        object.put("params", Arrays.asList(params));
        object.put("id", id);
        object.put("jsonrpc", "2.0");
        // If encoding throws, nothing is sent, and showError resets the button and the spinner.
        try {
            request.send(ras.encode(object.toJSONString()), id);
        } catch (Exception e) {
            showError(e.getMessage());
        }
    }

    private interface Request {
        void send(String body, int id);
    }

    private void sendCode() {
        // Taps that come too close together are dropped.
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }
        if (TextUtils.isEmpty(phone())) {
            showToast(getResources().getString(R.string.no_phone_number));
        } else if (!isPhoneNumber(phone())) {
            showToast(getResources().getString(R.string.error_phone_number));
        } else {
            // The timer starts before the request goes out, so the button stays locked even if
            // post fails.
            timecount.start();
            post("IGeneralApi.sendAuthByMobile", new Object[]{countryCode(), phone()}, (body, id) ->
                    loginPersenter.sendVerificationCodeHttp(body, id, getSecretKey(), getVerCode(this), getMacAddress(), this));
        }
    }

    private void register() {
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }
        KeyBoardUtils.closeKeybord(dataBinding.tvLogin);
        String password = dataBinding.editorPassword.getText().toString();
        // The checks run in order; the first one that fails shows its toast, and nothing is sent.
        if (TextUtils.isEmpty(phone())) {
            showToast(getResources().getString(R.string.no_phone_number));
        } else if (TextUtils.isEmpty(dataBinding.editorVerifyCode.getText().toString())) {
            showToast(getResources().getString(R.string.no_pickup_number));
        } else if (TextUtils.isEmpty(password)) {
            showToast(getResources().getString(R.string.no_password));
        } else if (!password.equals(dataBinding.editorPasswordConfirm.getText().toString())) {
            showToast(getResources().getString(R.string.password_confirm_failed));
        } else {
            // The button stays locked and the spinner visible until showError or the final
            // navigation in onMyInfoSuccess.
            dataBinding.tvLogin.setClickable(false);
            dataBinding.loading.setVisibility(View.VISIBLE);
            post("IGeneralApi.hasRegistered", new Object[]{countryCode(), phone()}, (body, id) ->
                    loginPersenter.hasRegisteredHttp(body, id, getSecretKey(), getVerCode(this), getMacAddress(), this));
        }
    }

    @Override
    public void onCodeSuccess(String result, int requestId) {
        // Only an explicit "false" result counts as a failed send; any other result leaves the
        // countdown running.
        if ("false".equals(JSONUtils.getResultString(result))) {
            showToast("发送失败,请稍后重试");
        }
    }

    @Override
    public void onIsRegisteredSuess(String result, int requestId) {
        // "false" means the number is not registered yet. Any other result, including a missing
        // one, is treated as already registered.
        if ("false".equals(JSONUtils.getResultString(result))) {
            // The params go in a fixed order: country code, phone, an empty string, the SMS code,
            // null.
            post("IUserApi.register", new Object[]{countryCode(), phone(), "", dataBinding.editorVerifyCode.getText().toString(), null},
                    (body, id) -> loginPersenter.registeredHttp(body, id, getSecretKey(), getVerCode(this), getMacAddress(), this));
        } else {
            showLongToast("该手机号已注册");
            // The empty message is ignored; the call only resets the button and the spinner.
            showError("");
        }
    }

    /**
     * Stores the new key, then sets the chosen password with a fresh claim.
     */
    @Override
    public void onRegLogSuess(String result, int requestId) {
        // The result string is saved under SECRETKEY before any later request in the chain is
        // built.
        SetSpString(GEEGOConstants.SECRETKEY, JSONUtils.getResultString(result));
        ApiEmitter.obtain(this, this).bindLifecycle(getLifecycle()).claimVsMap(claim ->
                RetrofitService.with(this).attachView(this).bindLifecycle(getLifecycle())
                        .setRequestBuilder(params -> {
                            // The order is password, then claim. The password is read from the
                            // field when the request is built.
                            params.add(dataBinding.editorPassword.getText().toString());
                            params.add(claim);
                        }).postJson(ApiUtils.settingLoginPasswordApi, response ->
                                post("IUserApi.getMyInfo", new Object[0], (body, rid) ->
                                    loginPersenter.getMyInfo(body, rid, getSecretKey(), getVerCode(this), getMacAddress(), this))));
    }

    @Override
    public void onMyInfoSuccess(String result, int requestId) {
        // Saves the "result" object as a string; parsing throws if the response has no such
        // object.
        UserModel.obtain(this).saveMyInfo(JSONObject.parseObject(result).getJSONObject("result").toJSONString());
        ApiEmitter.obtain(this, this).bindLifecycle(getLifecycle()).getMyFavorite("1", "100", list -> {
            dataBinding.loading.setVisibility(View.GONE);
            if (list == null || list.isEmpty()) {
                startActivity(CelebrityListActivity.class);
            } else {
                // The first followed entry becomes the focus before MainActivity opens.
                MyLikeList first = list.get(0);
                UserModel.obtain(this).switchFocusIndex(first.getId(), first.resolveAuthIssue(), true);
                startActivity(MainActivity.class);
            }
            // Closing this screen keeps Back from returning to registration.
            finish();
        });
    }

    @Override
    public void onRoleListSuccess(String result, int requestId) {
    }

    @Override
    public void onErrorMessage(JSONObject msg) {
        // Resets the button and the spinner before the shared base handler processes the message.
        showError("");
        onBaseErrorMessage(msg, this, false);
    }

    @Override
    public void showError(String errorMsg) {
        // Guards against a call made before initData has created the binding.
        if (dataBinding != null) {
            dataBinding.loading.setVisibility(View.GONE);
            dataBinding.tvLogin.setClickable(true);
        }
    }

    /**
     * LoginActivity closed itself when it opened this screen, so going back opens it again.
     */
    @Override
    public void onBackPressed() {
        startActivity(LoginActivity.class);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the country screen closes without a choice; an empty value keeps the
        // current code.
        String countryNumber = data == null ? null : data.getStringExtra("countryNumber");
        if (!TextUtils.isEmpty(countryNumber)) {
            dataBinding.quhao.setText(countryNumber);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to views after destroy; the presenter is then
        // detached from this view.
        timecount.cancel();
        loginPersenter.detachView();
        super.onDestroy();
    }
}
