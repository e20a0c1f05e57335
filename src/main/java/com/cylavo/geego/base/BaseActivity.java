/*
 * Common base for screens. On create it registers with AppManager and applies the saved language
 * before handing off to the subclass; on destroy it unregisters. It also bundles shared helpers:
 * preference access through Prefs, toasts, sharing and WeChat pay through BaseSupport, and lazily
 * made view models. A pending WeChat payment is tracked across pause and resume: WechatPay records
 * the event state, and each later resume checks it before calling onWechatPaySucceed.
 */
package com.cylavo.geego.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.bean.WechatPayDetail;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.constants.LanguageConstants;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.mvp.event.WxPaySucceedEvent;
import com.cylavo.geego.mvp.viewmodel.CurrenciesViewModel;
import com.cylavo.geego.mvp.viewmodel.RatesViewModel;
import com.cylavo.geego.utils.LanguageUtils;
import com.cylavo.geego.utils.MiscUtil;
import com.cylavo.geego.utils.Rsa;
import com.cylavo.geego.utils.UDIDUtils;

/**
 * Base of the ButterKnife screens: sets the status bar, the content view of getLayoutId(), then
 * calls initData().
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Each screen makes its own Rsa from the shared key constants.
     */
    protected Rsa ras = new Rsa(GEEGOConstants.RSA_PUBLIC_KEY, GEEGOConstants.RSA_PRIVATE_KEY);
    protected Context mContext;
    protected BaseActivity mApp;
    private CurrenciesViewModel currenciesViewModel;
    private RatesViewModel ratesViewModel;
    /**
     * Set by WechatPay and cleared on the first resume whose check passes, so onWechatPaySucceed
     * runs once per payment.
     */
    private boolean payPending;
    /**
     * The event captured when the payment started, passed to BaseSupport.paidSince on resume.
     */
    private WxPaySucceedEvent payBefore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mApp = this;
        // Added here and removed in onDestroy, so AppManager's list holds this screen between
        // those two calls.
        AppManager.getAppManager().addActivity(this);
        // Applied before setContentView, so the layout is inflated with the chosen language's
        // resources.
        LanguageUtils.setAppLanguage(LanguageConstants.NOWLANGUAGE, this);
        StatusBar();
        setContentView(getLayoutId());
        // Runs after setContentView, so subclasses can look up views in initData.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume while a payment is pending. If the check fails, the flag stays
        // set and the check repeats on the next resume.
        if (payPending && BaseSupport.paidSince(payBefore)) {
            payPending = false;
            onWechatPaySucceed();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered so that finishActivity and finishAllActivity no longer reach this screen.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected void StatusBar() {
    }

    /**
     * Hook for subclasses; empty by default.
     */
    protected void onWechatPaySucceed() {
    }

    @Override
    public void onErrorMessage(JSONObject errorJson) {
        onBaseErrorMessage(errorJson, this);
    }

    public void onBaseErrorMessage(JSONObject errorJson, Activity activity) {
        BaseSupport.onErrorMessage(errorJson, activity, true);
    }

    protected String getSecretKey() {
        // The same preference RetrofitService reads for its auth header; empty when unset.
        return getSP().getString(GEEGOConstants.SECRETKEY, "");
    }

    /**
     * The version code as a decimal string; getVerCodes returns the version name instead.
     */
    protected String getVerCode(Context context) {
        return String.valueOf(MiscUtil.getVersionCode(context));
    }

    protected String getVerCodes(Context context) {
        return MiscUtil.getVersionName(context);
    }

    /**
     * Returns the pseudo device id from UDIDUtils, the same value RetrofitService puts into
     * REQ-SN.
     */
    protected String getMacAddress() {
        return UDIDUtils.getUniquePsuedoID(this);
    }

    public SharedPreferences getSP() {
        return Prefs.app(this);
    }

    public SharedPreferences getSPShare() {
        return Prefs.share(this);
    }

    public String getSPString(String key) {
        return getSP().getString(key, "");
    }

    public void SetSpString(String key, String value) {
        getSP().edit().putString(key, value).apply();
    }

    /**
     * Removes every key in the app preferences, the secret key included.
     */
    public void spClear() {
        getSP().edit().clear().apply();
    }

    protected String getFocusIndexId() {
        return getSPString(GEEGOConstants.FOCUSINDEXID);
    }

    public String getValueString(@StringRes int id) {
        return getResources().getString(id);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public static boolean isPhoneNumber(String phone) {
        return BaseSupport.isPhoneNumber(phone);
    }

    public boolean isNumeric(String str) {
        // One or more ASCII digits and nothing else: "123" passes; "-1", "1.5" and "" fail; null
        // gives false.
        return str != null && str.matches("\\d+");
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * Extras are copied only when a bundle is given.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void shareKJWXFirens(String url, String title, String desc, String scene, Bitmap thumb, String clackType) {
        BaseSupport.shareWebPage(this, url, title, desc, scene, thumb, clackType);
    }

    public void shareWXFirens(Bitmap bitmap, String scene) {
        BaseSupport.shareImage(bitmap, scene);
    }

    /**
     * Title and URL are joined with one space into the shared text.
     */
    public void shareWeiBo(String title, String url) {
        BaseSupport.shareWeiBo(this, title + " " + url, null);
    }

    public void shareWeiBoImage(Bitmap bitmap) {
        BaseSupport.shareWeiBo(this, null, bitmap);
    }

    /**
     * Starts the WeChat payment; onWechatPaySucceed follows on the next resume after it succeeded.
     */
    public void WechatPay(WechatPayDetail detail) {
        // Captured before the flag is set and the payment starts, so onResume compares against the
        // state from before this payment.
        payBefore = AppCache.obtain().takeWxPaySucceedEvent();
        payPending = true;
        BaseSupport.wechatPay(detail);
    }

    protected CurrenciesViewModel currenciesViewModel() {
        // Created on first use and reused afterwards, so attachContext and bindLifecycle run only
        // once per screen instance.
        if (currenciesViewModel == null) {
            currenciesViewModel = new ViewModelProvider(this).get(CurrenciesViewModel.class);
            currenciesViewModel.attachContext(this).bindLifecycle(this);
        }
        return currenciesViewModel;
    }

    protected RatesViewModel ratesViewModel() {
        if (ratesViewModel == null) {
            ratesViewModel = new ViewModelProvider(this).get(RatesViewModel.class);
            ratesViewModel.attachContext(this).bindLifecycle(this);
        }
        return ratesViewModel;
    }

    /**
     * True only while the screen is in the RESUMED state, between onResume and onPause.
     */
    protected boolean isAtLeastResumed() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }
}
