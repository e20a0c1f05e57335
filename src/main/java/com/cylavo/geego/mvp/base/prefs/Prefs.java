/*
 * Reads app settings from two private SharedPreferences files named "app" and "app_share". The
 * device id is cached in "app_share" so that later calls return the same value.
 */
package com.cylavo.geego.mvp.base.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.base.compat.UIDCompat;

import java.util.UUID;

/**
 * 工程偏好设置相关
 */
public class Prefs {

    public static SharedPreferences app(Context context) {
        return context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public static SharedPreferences share(Context context) {
        return context.getSharedPreferences("app_share", Context.MODE_PRIVATE);
    }

    // ------------------ app ------------------

    public String getSecretKey(Context context) {
        // Returns an empty string when no secret key has been stored.
        return app(context).getString(GEEGOConstants.SECRETKEY, "");
    }

    // ------------------ share ------------------

    public String getImei(Context context) {
        SharedPreferences sp = share(context);
        String imei = sp.getString("sp__keys_imei", "");
        // A stored id wins, which keeps the id fixed across calls and restarts.
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }

        try {
            imei = UIDCompat.getUID(context);
            if (TextUtils.isEmpty(imei)) {
                // If UIDCompat returns an empty value, a random UUID is used instead.
                imei = UUID.randomUUID().toString();
            }
            // The new id is stored, so the next call returns it without recomputing.
            sp.edit().putString("sp__keys_imei", imei).apply();
        } catch (Exception ignored) {
        }

        // If UIDCompat throws, nothing is stored and the empty string is returned, so the next
        // call tries again.
        return imei;
    }
}
