package com.cylavo.geego.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

/**
 * Device id sent as the REQ-SN prefix: a UUID made from the build fields and ANDROID_ID, so it stays
 * the same across launches.
 */
public class UDIDUtils {

    public static String getUniquePsuedoID(Context context) {
        String androidId = null;
        try {
            if (context != null) {
                // ANDROID_ID stays null without a context or on any error. The ID is then built
                // from "null".
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception ignored) {
        }
        String device = "35" + Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        // Each half is a 32-bit hashCode sign-extended to 64 bits. Devices of the same model with
        // the same ANDROID_ID get the same ID.
        return new UUID(device.hashCode(), String.valueOf(androidId).hashCode()).toString();
    }
}
