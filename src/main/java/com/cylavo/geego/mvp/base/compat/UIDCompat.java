/*
 * Produces a device identifier string, trying in order the telephony device ID, the secure Android
 * ID and then a random UUID. It never returns null.
 */
package com.cylavo.geego.mvp.base.compat;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.UUID;

public class UIDCompat {

    /**
     * 优先获取IMEI，获取失败使用ANDROID_ID，再失败就使用UUID
     *
     * @param context
     * @return
     */
    @NonNull
    public static String getUID(Context context) {
        String uid = null;
        try {
            //优先使用IMEI
            uid = getIMEI(context);
            //使用ANDROID_ID
            if (TextUtils.isEmpty(uid)) {
                uid = getAndroidId(context);
            }
        } catch (Exception e) {
        }
        // The UUID fallback is generated fresh on each call and not stored, so in that case two
        // calls return different values.
        try {
            //使用UUID
            if (TextUtils.isEmpty(uid)) {
                uid = UUID.randomUUID().toString();
            }
        } catch (Exception e) {
        }
        return uid == null ? "" : uid;
    }


    private static String getIMEI(Context context) {
        String deviceId = null;
        try {
            // On Android 10 and later no query is made and null is returned, so getUID moves on to
            // the Android ID.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return deviceId;
            } else {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // A SecurityException, or a null manager or context, is caught below and leaves
                // the result null.
                deviceId = tm.getDeviceId();
            }
        } catch (Exception securityException) {
        }
        return deviceId;
    }

    private static String getAndroidId(Context context) {
        String deviceId = null;
        try {
            // Queried only on Android 8.0 and later with a non-null context. Otherwise null is
            // returned and getUID falls back to a UUID.
            if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception securityException) {
        }

        return deviceId;
    }

}
