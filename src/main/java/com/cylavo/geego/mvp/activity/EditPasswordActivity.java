/*
 * Changes the signed-in user's login password in two server steps. submit first checks the three
 * fields locally. It then sends a password login through LoginPersenter as a JSON-RPC 2.0 body
 * built from the stored phone and the old password. Success arrives in onRegLogSuess, which stores
 * the returned key, obtains a claim and posts the new password with it. On the exception,
 * error-message and final-response paths, showError hides the loading view and re-enables the
 * button.
 */
package com.cylavo.geego.mvp.activity;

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
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.databinding.ActivityEditPasswordBinding;
import com.cylavo.geego.mvp.model.UserModel;
import com.cylavo.geego.mvp.presenter.LoginPersenter;
import com.cylavo.geego.mvp.view.LoginView;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.KeyBoardUtils;

import java.util.Arrays;

/**
 * 修改密码界面. The old password is checked by a password login with the user's own phone; the
 * key it returns is stored, then a claim and settingLoginPassword set the new password.
 */
public class EditPasswordActivity extends BaseCompatActivity implements LoginView {

    /**
     * Created in initData and null before it, which showError checks.
     */
    ActivityEditPasswordBinding dataBinding;
    LoginPersenter loginPersenter;
    /**
     * Flags for the new and confirm fields. Both start false, matching the masked state set in
     * initData; the old-password field has no toggle.
     */
    boolean isPasswordVisible;
    boolean isPasswordConfirmVisible;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_password;
    }

    @Override
    protected void initData() {
        // Sets the content view through data binding and keeps the binding, through which every
        // view is reached.
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        loginPersenter = new LoginPersenter(this);
        showPassword(dataBinding.editorPassword, dataBinding.ivPasswordVisibility, false);
        showPassword(dataBinding.editorPasswordConfirm, dataBinding.ivPasswordConfirmVisibility, false);
        dataBinding.linFinish.setOnClickListener(v -> finish());
        // The assignment inside the call flips the flag first and passes the new value, so each
        // tap alternates between masked and plain text.
        dataBinding.ivPasswordVisibility.setOnClickListener(v ->
                showPassword(dataBinding.editorPassword, dataBinding.ivPasswordVisibility, isPasswordVisible = !isPasswordVisible));
        dataBinding.ivPasswordConfirmVisibility.setOnClickListener(v ->
                showPassword(dataBinding.editorPasswordConfirm, dataBinding.ivPasswordConfirmVisibility, isPasswordConfirmVisible = !isPasswordConfirmVisible));
        dataBinding.tvLogin.setOnClickListener(v -> submit());
    }

    private void showPassword(EditText editText, ImageView iv, boolean visible) {
        editText.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        iv.setImageResource(visible ? R.mipmap.icon_password_visible : R.mipmap.icon_password_invisible);
        // Puts the caret after the last character once the transformation has changed.
        editText.setSelection(editText.getText().length());
    }

    private void submit() {
        // Drops a tap that comes too soon after the previous one, before anything is sent.
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }
        KeyBoardUtils.closeKeybord(dataBinding.tvLogin);
        String oldPassword = dataBinding.editorOldPassword.getText().toString();
        String password = dataBinding.editorPassword.getText().toString();
        // Old and new passwords must be non-empty. The confirm field is only compared, so an empty
        // confirm fails the match below whenever a new password is set.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(password)) {
            showToast(getResources().getString(R.string.no_password));
            return;
        }
        if (!password.equals(dataBinding.editorPasswordConfirm.getText().toString())) {
            showToast(getResources().getString(R.string.password_confirm_failed));
            return;
        }
        // The button is disabled and the loading view shown before the request; showError undoes
        // both.
        dataBinding.tvLogin.setClickable(false);
        dataBinding.loading.setVisibility(View.VISIBLE);
        MyInfo myInfo = UserModel.obtain(this).myInfo();
        // The same id goes into the body and to loginHttp.
        int id = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject object = new JSONObject();
        object.put("method", "IUserApi.login");
        // Params are positional: "1", the country code without "+", the phone, an empty string,
        // then the old password. For a code "+86" the second entry is "86".
        object.put("params", Arrays.asList("1", String.valueOf(myInfo.getCountryCode()).replace("+", ""),
                myInfo.getPhoneNumber(), "", oldPassword));
        object.put("id", id);
        object.put("jsonrpc", "2.0");
        try {
            // The body is encoded with ras before sending. Any exception resets the button and the
            // loading view through showError.
            loginPersenter.loginHttp(ras.encode(object.toJSONString()), id, getSecretKey(), getVerCode(this), getMacAddress(), this);
        } catch (Exception e) {
            showError(e.getMessage());
        }
    }

    /**
     * The old password was right: keeps the new key and sets the new password.
     */
    @Override
    public void onRegLogSuess(String result, int requestId) {
        // Replaces the stored key with the login result before the password call is made.
        SetSpString(GEEGOConstants.SECRETKEY, JSONUtils.getResultString(result));
        ApiEmitter.obtain(this, this).bindLifecycle(getLifecycle()).claimVsMap(claim ->
                RetrofitService.with(this).attachView(this).bindLifecycle(getLifecycle())
                        .setRequestBuilder(params -> {
                            // The new password is read from the field at this moment and added
                            // before the claim, in the order the server call takes them.
                            params.add(dataBinding.editorPassword.getText().toString());
                            params.add(claim);
                        }).postJson(ApiUtils.settingLoginPasswordApi, response -> {
                            // Resets the loading view and the button first, whatever the result.
                            // Only the string "true" counts as success.
                            showError("");
                            if ("true".equals(JSONUtils.getResultString(response))) {
                                showToast("修改成功");
                                finish();
                            } else {
                                showToast("修改密码失败");
                            }
                        }));
    }

    /**
     * This screen calls only loginHttp, so the other LoginView callbacks stay empty.
     */
    @Override
    public void onCodeSuccess(String result, int requestId) {
    }

    @Override
    public void onIsRegisteredSuess(String result, int requestId) {
    }

    @Override
    public void onMyInfoSuccess(String result, int requestId) {
    }

    @Override
    public void onRoleListSuccess(String result, int requestId) {
    }

    @Override
    public void onErrorMessage(JSONObject msg) {
        // Resets the form state before handing the message to the shared handler.
        showError("");
        onBaseErrorMessage(msg, this, false);
    }

    @Override
    public void showError(String errorMsg) {
        // Guards against a call before initData has set the binding.
        if (dataBinding != null) {
            dataBinding.loading.setVisibility(View.GONE);
            dataBinding.tvLogin.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter created in initData before the base teardown runs.
        loginPersenter.detachView();
        super.onDestroy();
    }
}
