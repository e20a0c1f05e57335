/*
 * Gives data-binding activities a fixed start-up order and a set of helpers. onCreate records the
 * activity in AppManager, runs the StatusBar hook, sets the content view from getLayoutId and then
 * calls initData, and onDestroy takes it out of AppManager again. Error reports arriving through
 * BaseView go to BaseSupport, which toasts them and, for an invalid SecretKey, can end the
 * session. The preference helpers read and write the app-wide store from Prefs.app, the same store
 * the fragment and legacy bases use.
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

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.utils.MiscUtil;
import com.cylavo.geego.utils.Rsa;
import com.cylavo.geego.utils.UDIDUtils;

/**
 * Base of the data-binding screens: sets the status bar and the content view of getLayoutId()
 * (the subclass binds it again in initData()), then calls initData().
 */
public abstract class BaseCompatActivity extends AppCompatActivity implements BaseView {

    /**
     * RSA helper built from the app's key constants; each screen instance creates its own for
     * subclasses to use.
     */
    protected Rsa ras = new Rsa(GEEGOConstants.RSA_PUBLIC_KEY, GEEGOConstants.RSA_PRIVATE_KEY);
    protected Context mContext;
    protected BaseCompatActivity mApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mApp = this;
        // Registered before any layout work, so AppManager.finishAllActivity, which BaseSupport
        // calls when a session ends, can close this screen too.
        AppManager.getAppManager().addActivity(this);
        // Subclass hook that runs before the content view exists; the default does nothing.
        StatusBar();
        setContentView(getLayoutId());
        // Called last, so subclasses can find and bind the views of the layout set just above.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so AppManager stops holding a screen that is being torn
        // down.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected void StatusBar() {
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void onErrorMessage(JSONObject errorJson) {
        // Uses toLogin true: an error containing -10001 empties the stored SecretKey, finishes
        // every registered activity and opens LoginActivity.
        onBaseErrorMessage(errorJson, this);
    }

    public void onBaseErrorMessage(JSONObject errorJson, Activity activity) {
        onBaseErrorMessage(errorJson, activity, true);
    }

    /**
     * toLogin false: an invalid SecretKey (-10001) is only shown, the session is kept.
     */
    public void onBaseErrorMessage(JSONObject errorJson, Activity activity, boolean toLogin) {
        BaseSupport.onErrorMessage(errorJson, activity, toLogin);
    }

    protected String getSecretKey() {
        // Empty string when no key is stored, and also after a session ended, because BaseSupport
        // writes "" on -10001.
        return getSP().getString(GEEGOConstants.SECRETKEY, "");
    }

    protected String getVerCode(Context context) {
        return String.valueOf(MiscUtil.getVersionCode(context));
    }

    protected String getMacAddress() {
        return UDIDUtils.getUniquePsuedoID(this);
    }

    public SharedPreferences getSP() {
        return Prefs.app(this);
    }

    public String getSPString(String key) {
        return getSP().getString(key, "");
    }

    public void SetSpString(String key, String value) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read straight after sees the new value.
        getSP().edit().putString(key, value).apply();
    }

    public void spClear() {
        // Removes every key of the app store, SecretKey included.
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

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void shareKJWXFirens(String url, String title, String desc, String scene, Bitmap thumb, String clackType) {
        BaseSupport.shareWebPage(this, url, title, desc, scene, thumb, clackType);
    }

    public void shareWeiBo(String title, String url) {
        // Title and URL are sent as one text joined by a space, with no image.
        BaseSupport.shareWeiBo(this, title + " " + url, null);
    }
}
