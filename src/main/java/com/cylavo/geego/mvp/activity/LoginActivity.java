/*
 * Runs the phone login screen, where a user signs in with either an SMS verification code or a
 * password. A login tap checks whether the phone is registered, then logs in, or registers when in
 * code mode. On success it stores the returned secret key, fetches and saves the user's info, then
 * loads favorites to choose between the celebrity list and the main screen. Each request is a
 * JSON-RPC 2.0 body built by currencyHttp or methon and encoded before the presenter sends it, and
 * each answer comes back through a view callback. A delayed handler message shows the privacy
 * dialog until it has been accepted.
 */
package com.cylavo.geego.mvp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.AppLaunchCache;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.MyLikeList;
import com.cylavo.geego.bean.RoleList;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.mvp.dialog.AppPrivacyDialog;
import com.cylavo.geego.mvp.model.StatEventAgent;
import com.cylavo.geego.mvp.model.UserModel;
import com.cylavo.geego.mvp.presenter.LoginPersenter;
import com.cylavo.geego.mvp.presenter.MyFollowPresenter;
import com.cylavo.geego.mvp.view.LoginView;
import com.cylavo.geego.mvp.view.MyFllowView;
import com.cylavo.geego.mvp.viewmodel.LatestAppViewModel;
import com.cylavo.geego.mvp.viewmodel.MobStatViewModel;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.LoggerUtil;
import com.cylavo.geego.utils.MiscUtil;
import com.cylavo.geego.utils.NetworkConnected;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity implements LoginView, MyFllowView {
    /**
     * The code countdown lasts 60 seconds and ticks once per second, giving the user a countdown
     * label before the resend button comes back.
     */
    private static final long MILLIS_IN_FUTURE = 60 * 1000L;
    private static final long COUNT_DOWN_INTERVAL = 1000L;
    TimeCount timecount;
    @BindView(R.id.txt_code)
    TextView txtCode;
    @BindView(R.id.editor_password)
    EditText editor_password;
    @BindView(R.id.lin_login_phone)
    LinearLayout linLoginPhone;
    @BindView(R.id.lin_login_pickup)
    LinearLayout linLoginPickup;
    @BindView(R.id.ed_login_phone)
    EditText edLoginPhone;
    @BindView(R.id.et_inputPickupNum)
    EditText etInputPickupNum;
    @BindView(R.id.quhao)
    TextView quhao;
    @BindView(R.id.txt_login)
    TextView txtLogin;
    LoginPersenter loginPersenter;
    MyFollowPresenter roleListPresenter;
    String roleList;
    String rolefocusIndexId;
    List<RoleList> roleLists = new ArrayList<>();
    @BindView(R.id.loading)
    View LoadingView;
    @BindView(R.id.tv_reset_password)
    TextView tv_reset_password;
    @BindView(R.id.tv_change2_password)
    TextView tv_change2_password;
    @BindView(R.id.tv_change2_verify_code)
    TextView tv_change2_verify_code;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.layout_password)
    LinearLayout layout_password;
    @BindView(R.id.layout_verify_code)
    LinearLayout layout_verify_code;
    @BindView(R.id.iv_password_visibility)
    ImageView iv_password_visibility;

    @BindView(R.id.tv_user_agreement)
    TextView tv_user_agreement;
    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy;

    /**
     * Tracks whether the password field shows plain text; it is toggled by the eye icon and
     * applied by updateLayoutForPasswordVisibility.
     */
    boolean isPasswordVisible;

    /**
     * Updated from the country picker result in onActivityResult. Requests read the quhao label
     * text instead, so this field only mirrors the last picker value.
     */
    String countryNumber = "+86";
    /**
     * Chooses which mode txt_login runs and which parameter set currencyHttp builds for
     * IUserApi.login.
     */
    boolean isLoginWithPassword;

    LatestAppViewModel latestAppViewModel;

    MobStatViewModel mobStatViewModel;

    /**
     * What value the delayed handler message carries so MyHandler knows to open the privacy
     * dialog.
     */
    private static final int MSG_SHOW_PRIVACY_DIALOG = 101;
    Handler handler;

    @Override
    protected void initData() {
        // Views must be bound before anything below touches them, since the layout switches and
        // the visibility update use bound fields.
        ButterKnife.bind(this);
        AppLaunchCache.obtain().setShouldReportFirstLogin(true);
        loginPersenter = new LoginPersenter(this);
        roleListPresenter = new MyFollowPresenter(this);
        mobStatViewModel = new ViewModelProvider(this).get(MobStatViewModel.class);
        mobStatViewModel.attachContext(this).bindLifecycle(this);
        latestAppViewModel = new ViewModelProvider(this).get(LatestAppViewModel.class);
        latestAppViewModel.attachContext(this).attachView(this).bindLifecycle(this);
        timecount = new TimeCount(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL);
        // The screen starts in verification-code mode, with the password field masked.
        changeInputLayoutToVerifyCode();
        isPasswordVisible = false;
        updateLayoutForPasswordVisibility();
        handler = new MyHandler();
        // The privacy dialog is posted 600 ms later, not shown at once; onDestroy removes this
        // message if the activity goes away first.
        handler.sendEmptyMessageDelayed(MSG_SHOW_PRIVACY_DIALOG, 600);
    }

    /**
     * Shows the password input and the reset-password link, and offers a switch back to code
     * login. It sets the mode flag read by the login click and by currencyHttp.
     */
    private void changeInputLayoutToPassword() {
        layout_password.setVisibility(View.VISIBLE);
        layout_verify_code.setVisibility(View.GONE);
        tv_change2_verify_code.setVisibility(View.VISIBLE);
        tv_change2_password.setVisibility(View.GONE);
        tv_reset_password.setVisibility(View.VISIBLE);
        isLoginWithPassword = true;
    }

    /**
     * Exact inverse of changeInputLayoutToPassword: shows the code input, hides reset-password and
     * clears the mode flag.
     */
    private void changeInputLayoutToVerifyCode() {
        layout_password.setVisibility(View.GONE);
        layout_verify_code.setVisibility(View.VISIBLE);
        tv_change2_verify_code.setVisibility(View.GONE);
        tv_change2_password.setVisibility(View.VISIBLE);
        tv_reset_password.setVisibility(View.GONE);
        isLoginWithPassword = false;
    }


    /**
     * Swaps between plain and masked text and sets the matching eye icon. The selection call then
     * puts the cursor back at the end of the text, and any exception from it is dropped.
     */
    private void updateLayoutForPasswordVisibility() {
        EditText mPassword = editor_password;
        ImageView mPasswordVisibilityChk = iv_password_visibility;
        if (isPasswordVisible) {
            mPassword.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
            mPasswordVisibilityChk.setImageResource(R.mipmap.icon_password_visible);
            try {
                mPassword.setSelection(mPassword.getText().toString().length());
            } catch (Exception e) {

            }
        } else {
            mPassword.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            mPasswordVisibilityChk.setImageResource(R.mipmap.icon_password_invisible);
            try {
                mPassword.setSelection(mPassword.getText().toString().length());
            } catch (Exception e) {

            }
        }
    }


    /**
     * Checks that the phone and code fields are filled, then starts the chain with
     * IGeneralApi.hasRegistered; onIsRegisteredSuess takes over from there. The login button stays
     * disabled and the spinner visible until a callback or the offline branch resets them.
     */
    private void startLoginWithVerifyCode() {
        if (edLoginPhone.getText().toString().equals("")) {
            showToast(getResources().getString(R.string.no_phone_number));
            return;
        }

        if (etInputPickupNum.getText().toString().equals("")) {
            showToast(getResources().getString(R.string.no_pickup_number));
            return;
        }
        try {
            txtLogin.setClickable(false);
            LoadingView.setVisibility(View.VISIBLE);
            int id = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", MODE_PRIVATE));
            String params = currencyHttp(id, "IGeneralApi.hasRegistered");
            // When offline, no request is sent, so the spinner and button are reset here;
            // otherwise a callback must do it.
            if (NetworkConnected.isNetworkConnected(this)) {
                loginPersenter.hasRegisteredHttp(params, id, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
            } else {
                showToast("网络异常,请连接网络!");
                LoadingView.setVisibility(View.GONE);
                txtLogin.setClickable(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LoadingView.setVisibility(View.GONE);
        }
        // The stat event is reported whenever validation passed, even if the network check failed.
        StatEventAgent.reportEvent(this, "login", "login002");
    }


    /**
     * Same flow as startLoginWithVerifyCode, except it checks the password field instead of the
     * code. The password itself is only sent later, in the IUserApi.login parameters.
     */
    private void startLoginWithPassword() {
        if (edLoginPhone.getText().toString().equals("")) {
            showToast(getResources().getString(R.string.no_phone_number));
            return;
        }

        if (TextUtils.isEmpty(editor_password.getText().toString())) {
            showToast(getResources().getString(R.string.no_password));
            return;
        }
        try {
            txtLogin.setClickable(false);
            LoadingView.setVisibility(View.VISIBLE);
            int id = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", MODE_PRIVATE));
            String params = currencyHttp(id, "IGeneralApi.hasRegistered");
            if (NetworkConnected.isNetworkConnected(this)) {
                loginPersenter.hasRegisteredHttp(params, id, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
            } else {
                showToast("网络异常,请连接网络!");
                LoadingView.setVisibility(View.GONE);
                txtLogin.setClickable(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LoadingView.setVisibility(View.GONE);
        }
        StatEventAgent.reportEvent(this, "login", "login002");
    }

    @OnClick({2131231569, 2131230967, 2131231394, 2131231019, 2131231395, 2131231933, 2131232001, 2131231863,
            2131231799, 2131231798, 2131231862, 2131231191, 2131231897, 2131231860})
    public void onViewClicked(View v) {
        // Dispatches all bound clicks by view id. The register, reset, country and code/login
        // buttons ignore fast repeat taps through ClickHelper.
        switch (v.getId()) {
            case R.id.tv_privacy_policy:
                String urlPrivacy = "https://m.website.example";
                urlPrivacy = MiscUtil.concatUrlPath(urlPrivacy, "/api/page-privacy-policy");
                Intent intentPrivacy = new Intent(this, WebViewActivity.class);
                intentPrivacy.putExtra("url", urlPrivacy);
                // The page title is the label text with the symbol_shuminghao_left and
                // symbol_shuminghao_right strings removed.
                intentPrivacy.putExtra("title", tv_privacy_policy.getText().toString().replace(getResources().getString(R.string.symbol_shuminghao_left), "").replace(getResources().getString(R.string.symbol_shuminghao_right), ""));
                startActivity(intentPrivacy);
                break;

            case R.id.tv_user_agreement:
                String url = "https://m.website.example";
                url = MiscUtil.concatUrlPath(url, "/api/page-user-agreement");
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", tv_user_agreement.getText().toString().replace(getResources().getString(R.string.symbol_shuminghao_left), "").replace(getResources().getString(R.string.symbol_shuminghao_right), ""));
                startActivity(intent);
                break;

            case R.id.iv_password_visibility:
                isPasswordVisible = !isPasswordVisible;
                updateLayoutForPasswordVisibility();
                break;

            case R.id.tv_change2_password:
                changeInputLayoutToPassword();
                StatEventAgent.reportEvent(this, "login", "login003");
                break;

            case R.id.tv_change2_verify_code:
                changeInputLayoutToVerifyCode();
                break;

            case R.id.tv_register:
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                StatEventAgent.reportEvent(this, "login", "login005");
                startActivity(new Intent(this,UserRegisterActivity.class));
                // The login screen is closed after opening registration, so going back from there
                // does not return here.
                finish();
                break;

            case R.id.tv_reset_password:
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(this,ResetPasswordActivity.class));
                StatEventAgent.reportEvent(this, "login", "login004");
                break;

            case R.id.quhao:
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                Intent intentCountry = new Intent(this, CountryActivity.class);
                // Request code 1; the chosen country code comes back through onActivityResult.
                startActivityForResult(intentCountry, 1);
                break;

            case R.id.txt_code:
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                // An empty phone shows one toast and a malformed one shows another. Only a number
                // accepted by isPhoneNumber starts the countdown and sends
                // IGeneralApi.sendAuthByMobile.
                if (edLoginPhone.getText().toString().equals("")) {
                    showToast(getResources().getString(R.string.no_phone_number));
                } else if (isPhoneNumber(edLoginPhone.getText().toString())) {
                    etInputPickupNum.requestFocus();
                    // 开始倒计时
                    timecount.start();
                    try {
                        int id = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", MODE_PRIVATE));
                        String params = currencyHttp(id, "IGeneralApi.sendAuthByMobile");
                        if (NetworkConnected.isNetworkConnected(this)) {
                            loginPersenter.sendVerificationCodeHttp(params, id, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
                        } else {
                            showToast("网络异常,请连接网络!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    StatEventAgent.reportEvent(this, "login", "login001");
                } else {
                    showToast(getResources().getString(R.string.error_phone_number));
                }
                break;

            case R.id.txt_login:
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                if (isLoginWithPassword) {
                    startLoginWithPassword();
                } else {
                    startLoginWithVerifyCode();
                }
                break;
        }
    }

    /**
     * Drives the resend button. Each tick disables it and shows whole seconds left; at the end it
     * restores the resend text and re-enables it. The null checks cover ticks that arrive when the
     * view is not bound.
     */
    private class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (txtCode != null) {
                txtCode.setClickable(false);
                // Integer division drops the fraction, so 42,700 ms left shows as 42 followed by
                // the seconds character.
                String second = millisUntilFinished / 1000 + "秒";
                txtCode.setText(second);
            }
        }

        @Override
        public void onFinish() {
            if (txtCode != null) {
                txtCode.setText(getResources().getString(R.string.resend));
                txtCode.setClickable(true);
            }
        }
    }

    /**
     * Builds and encodes a JSON-RPC 2.0 request whose params list depends on the method name. Any
     * method not listed explicitly, such as hasRegistered and sendAuthByMobile, gets the country
     * code and the phone. The country code is the quhao label with "+" removed, so "+86" is sent
     * as "86". Exceptions from encoding reach the caller.
     */
    public String currencyHttp(int id, String method) throws Exception {
        List<Object> params = new ArrayList<>();
        switch (method) {
            case "IUserApi.register":
                params.add(quhao.getText().toString().replace("+", ""));
                params.add(edLoginPhone.getText().toString());
                params.add("");
                params.add(etInputPickupNum.getText().toString());
                // The fifth register parameter is an explicit JSON null, not an empty string.
                params.add(null);
                break;

            case "IUserApi.login":
                // Both login shapes have five entries: the mode flag ("1" for password, "0" for
                // code), country code, phone, code and password. The unused credential is sent as
                // an empty string.
                if (isLoginWithPassword) {
                    params.add("1");
                    params.add(quhao.getText().toString().replace("+", ""));
                    params.add(edLoginPhone.getText().toString());
                    params.add("");
                    params.add(editor_password.getText().toString());
                } else {
                    params.add("0");
                    params.add(quhao.getText().toString().replace("+", ""));
                    params.add(edLoginPhone.getText().toString());
                    params.add(etInputPickupNum.getText().toString());
                    params.add("");
                }
                break;

            case "IIndexApi.getMyFavorite":
                // getMyFavorite always sends the two fixed values "1" and "100".
                params.add("1");
                params.add("100");
                break;

            default:
                params.add(quhao.getText().toString().replace("+", ""));
                params.add(edLoginPhone.getText().toString());
                break;
        }

        JSONObject object = new JSONObject();
        object.put("method", method);
        object.put("params", params);
        object.put("id", id);
        object.put("jsonrpc", "2.0");
        String content = object.toJSONString();
        // The serialized JSON is passed through the inherited ras encoder, and the encoded text is
        // what the presenter sends.
        String str_req = ras.encode(content);
        return str_req;
    }

    @Override
    public void showError(String text) {
        Log.e("loginerror", text);
        if (null != LoadingView){
            LoadingView.setVisibility(View.GONE);
        }
        if (null != txtLogin){
            txtLogin.setClickable(true);
        }
    }

    /**
     * Returns at once if the stored flag is "1". Otherwise the dialog's cancel closes this screen,
     * and its OK stores "1" so the dialog is not shown again.
     */
    private void showPrivacyDialog() {
        final SharedPreferences sp = Prefs.share(this);
        final String isGranted = sp.getString("sp__keys_service_privacy_granted", null);
        if (TextUtils.equals("1", isGranted)) {
            return;
        }

        AppPrivacyDialog.from(this).setCancelCallback(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setOkCallback(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.edit().putString("sp__keys_service_privacy_granted", "1").apply();
            }
        }).show();

    }

    /**
     * Posts to a handler created on the UI thread in initData. It skips work when the activity is
     * finishing and drops any exception from showing the dialog.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (LoginActivity.this.isFinishing()) {
                return;
            }

            try {
                if (msg.what == MSG_SHOW_PRIVACY_DIALOG) {
                    showPrivacyDialog();
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onErrorMessage(JSONObject errorobject) {
        LoadingView.setVisibility(View.GONE);
        txtLogin.setClickable(true);
        onBaseErrorMessage(errorobject, this);
    }

    @Override
    public void onCodeSuccess(String content, int tag) {
        String result = JSONUtils.getResultString(content);
        if (result.equals("true")) {
            Log.i("验证码发送成功打印", result);
        } else if (result.equals("false")) {
            showToast("发送失败,请稍后重试");
        }
    }

    /**
     * Like currencyHttp but sends no params field, for calls such as IUserApi.getMyInfo. If
     * encoding fails it returns an empty string instead of throwing.
     */
    public String methon(int id, String methon) {
        JSONObject object = new JSONObject();
        object.put("method", methon);
        object.put("id", id);
        object.put("jsonrpc", "2.0");
        String content = object.toJSONString();
        String str_req = "";
        try {
            str_req = ras.encode(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str_req;
    }

    @Override
    public void onIsRegisteredSuess(String content, int tag) {
        String result = JSONUtils.getResultString(content);
        Log.i("回调方法打印", result);
        try {
            if (result.equals("true")) {
                int id = GEEGOConstants.GetApiIdNumber(getSP());
                String url = currencyHttp(id, "IUserApi.login");
                loginPersenter.loginHttp(url, id, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
            } else if (result.equals("false")) {
                if (isLoginWithPassword) {
                    showLongToast("用户不存在");
                    showError("");
                } else {
                    int id = GEEGOConstants.GetApiIdNumber(getSP());
                    String url = currencyHttp(id, "IUserApi.register");
                    loginPersenter.registeredHttp(url, id, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRegLogSuess(String content, int tag) {
        String result = JSONUtils.getResultString(content);
        SharedPreferences.Editor editor = getSP().edit();
        editor.putString(GEEGOConstants.SECRETKEY, result);
        editor.apply();
        LoggerUtil.info("SECRETKEY saved");
        int id = GEEGOConstants.GetApiIdNumber(getSP());
        String url = methon(id, "IUserApi.getMyInfo");
        loginPersenter.getMyInfo(url, id, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
    }


    @Override
    public void onMyInfoSuccess(String content, int tag) {
        // 保存我的信息
        JSONObject obj = JSONObject.parseObject(content).getJSONObject("result");
        UserModel.obtain(this).saveMyInfo(obj.toJSONString());
        int id = GEEGOConstants.GetApiIdNumber(getSP());
        try {
            String url = currencyHttp(id, "IIndexApi.getMyFavorite");
            roleListPresenter.getMyFavorite(url, id, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMyFavoriteSuccess(String content, int tag) {
        String result = JSONUtils.getResultString(content);
        LoadingView.setVisibility(View.GONE);
        txtLogin.setClickable(true);
        if (result.equals("[]")) {
            startActivity(CelebrityListActivity.class);
            finish();
        } else {
            List<MyLikeList> list = JSONArray.parseArray(result, MyLikeList.class);
            String id = list.get(0).getId();
            UserModel.obtain(this).switchFocusIndex(id, list.get(0).resolveAuthIssue(), true);
            startActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void onremoveMyFavorite(String content, int tag) {

    }

    @Override
    public void onRoleListSuccess(String content, int tag) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != data) {
            countryNumber = data.getStringExtra("countryNumber");
            if (null != countryNumber && !countryNumber.equals("")) {
                quhao.setText(countryNumber);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown, detaches both presenters from this view and drops pending handler
        // messages, so neither a tick nor the delayed privacy dialog runs after the activity is
        // destroyed.
        timecount.cancel();

        if (loginPersenter != null) {
            loginPersenter.detachView();
        }

        if (roleListPresenter != null) {
            roleListPresenter.detachView();
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // The layout that provides every view bound by ButterKnife in initData.
        return R.layout.activity_login;
    }

}
