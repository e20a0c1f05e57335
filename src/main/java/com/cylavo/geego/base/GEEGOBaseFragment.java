/*
 * Base fragment acting as a Service.Owner: request replies reach upDataUI and failures reach
 * NetError, while sendMessage moves a reply onto the main thread before calling upDataUI. The
 * other helpers read and write the app store from Prefs.app, unwrap result payloads through
 * JSONUtils, and start activities. The context-based helpers use getContext, so they need the
 * fragment to be attached.
 */
package com.cylavo.geego.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.net.service.Service;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MiscUtil;
import com.cylavo.geego.utils.Rsa;
import com.cylavo.geego.utils.UDIDUtils;

/**
 * Base of the legacy fragments (each inflates its own view): request helpers and the Service
 * callbacks upDataUI / NetError.
 */
public abstract class GEEGOBaseFragment extends Fragment implements Service.Owner {

    public Rsa ras = new Rsa(GEEGOConstants.RSA_PUBLIC_KEY, GEEGOConstants.RSA_PRIVATE_KEY);
    /**
     * Bound to the main looper, so posted replies run on the UI thread whichever thread
     * sendMessage is called from.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void upDataUI(int SN, Object result) {
    }

    /**
     * A JSON-RPC error is toasted; subclasses add their own handling.
     */
    @Override
    public void NetError(int SN, Object err) {
        if (err instanceof JSONObject) {
            // toLogin false: an invalid SecretKey gets a toast but the session is kept; a null
            // activity shows nothing, and error objects of other types are ignored here.
            BaseSupport.onErrorMessage((JSONObject) err, getActivity(), false);
        }
    }

    /**
     * Hands a reply to upDataUI on the main thread.
     */
    public void sendMessage(final String json, final int SN) {
        // The reply is passed on as the raw string; the getResult helpers unwrap it.
        handler.post(() -> upDataUI(SN, json));
    }

    public JSONArray getResultArray(Object json) {
        return JSONUtils.getResultArray(json);
    }

    public JSONObject getResultObject(Object json) {
        return JSONUtils.getResultObject(json);
    }

    public String getResultString(Object json) {
        return JSONUtils.getResultString(json);
    }

    public String getSecretKey() {
        // Empty string when no key is stored.
        return getSPString(GEEGOConstants.SECRETKEY);
    }

    public String getMacAddress() {
        return UDIDUtils.getUniquePsuedoID(getContext());
    }

    public String getVerName(Context context) {
        return MiscUtil.getVersionName(context);
    }

    public SharedPreferences getSP() {
        return Prefs.app(getContext());
    }

    public String getSPString(String key) {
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
        startActivity(new Intent(getContext(), cls));
    }

    public void showViewParam(Class<?> cls, Intent intent) {
        // Reuses the caller's intent, keeping its extras, and points it at cls.
        startActivity(intent.setClass(getContext(), cls));
    }
}
