/*
 * Stores skipped version codes in one SharedPreferences string joined by '-'; ignoreVersion
 * appends a code only when isVersionIgnored does not already match it.
 */
package com.cylavo.geego.mvp.model;

import android.content.SharedPreferences;

import com.cylavo.geego.constants.SPConstants;

/**
 * Versions the user chose to skip, kept as "-" separated version codes.
 */
public class AppUpgradeVersionModel {

    private final SharedPreferences sp;

    public AppUpgradeVersionModel(SharedPreferences sp) {
        this.sp = sp;
    }

    public boolean isVersionIgnored(String versionCode) {
        // Wrapping both sides in '-' makes the match whole-code: with "12-130" stored, "-12-130-"
        // contains "-130-" but not "-13-".
        return ("-" + sp.getString(SPConstants.KEY_IGNORE_APP_VERSIONS, "") + "-").contains("-" + versionCode + "-");
    }

    public void ignoreVersion(String versionCode) {
        if (isVersionIgnored(versionCode)) {
            return;
        }
        String versions = sp.getString(SPConstants.KEY_IGNORE_APP_VERSIONS, "");
        sp.edit().putString(SPConstants.KEY_IGNORE_APP_VERSIONS, versions.isEmpty() ? versionCode : versions + "-" + versionCode).apply();
    }
}
