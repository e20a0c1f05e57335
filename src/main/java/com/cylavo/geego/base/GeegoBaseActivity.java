/*
 * Base activity acting as a Service.Owner for its own requests: it supplies the context, an empty
 * upDataUI for replies and a NetError that toasts JSON-RPC errors. The other helpers read and
 * write the app store from Prefs.app, the same store the newer bases use, and start activities.
 */
package com.cylavo.geego.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.net.service.Service;
import com.cylavo.geego.utils.MiscUtil;
import com.cylavo.geego.utils.Rsa;
import com.cylavo.geego.utils.UDIDUtils;

/**
 * Base of the legacy screens: the request helpers their adapters and fragments use, and the
 * Service callbacks upDataUI / NetError.
 */
public abstract class GeegoBaseActivity extends AppCompatActivity implements Service.Owner {

    public Rsa ras = new Rsa(GEEGOConstants.RSA_PUBLIC_KEY, GEEGOConstants.RSA_PRIVATE_KEY);

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void upDataUI(int SN, Object result) {
    }

    /**
     * A JSON-RPC error is toasted; subclasses add their own handling.
     */
    @Override
    public void NetError(int SN, Object err) {
        if (err instanceof JSONObject) {
            // toLogin false: an invalid SecretKey only gets a toast, and errors that are not JSON
            // objects are ignored.
            BaseSupport.onErrorMessage((JSONObject) err, this, false);
        }
    }

    public String getSecretKey() {
        return getSPString(GEEGOConstants.SECRETKEY);
    }

    public String getMacAddress() {
        return UDIDUtils.getUniquePsuedoID(this);
    }

    public String getVerName(Context context) {
        return MiscUtil.getVersionName(context);
    }

    public SharedPreferences getSP() {
        return Prefs.app(this);
    }

    public String getSPString(String key) {
        // A missing key reads as an empty string.
        return getSPString(key, "");
    }

    public String getSPString(String key, String defValue) {
        return getSP().getString(key, defValue);
    }

    public void SetSpString(String key, String value) {
        getSP().edit().putString(key, value).apply();
    }

    public String getValueString(int id) {
        return getResources().getString(id);
    }

    public void showView(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showViewParam(Class<?> cls, Intent intent) {
        // Changes the caller's intent in place, keeping its extras.
        startActivity(intent.setClass(this, cls));
    }
}
