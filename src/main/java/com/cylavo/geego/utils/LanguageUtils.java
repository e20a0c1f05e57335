/*
 * Switches the app's display language by setting a locale on the activity's resource configuration
 * and pushing that configuration back into the resources. Also supplies a fixed language tag
 * string for other callers.
 */
package com.cylavo.geego.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.constants.LanguageConstants;

import java.util.Locale;

/**
 * 多语言适配
 */

public class LanguageUtils {

    /**
     * Codes 0 to 3 pick simplified Chinese, English, Japanese or traditional Chinese. Any other
     * code leaves the locale already in config unchanged, and that configuration is still
     * reapplied.
     */
    public static void setAppLanguage(int languageCode, BaseActivity baseActivity) {
        // 获取应用程序资源
        Resources resources = baseActivity.getResources();
        // 获取设置对象
        Configuration config = resources.getConfiguration();
        // 获取屏幕参数：获取屏幕分辨率和密度等
        DisplayMetrics dm = resources.getDisplayMetrics();
        // 简体中文:0
        if (languageCode == 0) {
            //语言
            config.locale = Locale.SIMPLIFIED_CHINESE;
        }
        // 英语:1
        else if (languageCode == 1) {
            //语言
            config.locale = Locale.ENGLISH;
        }
        // 日语:2
        else if (languageCode == 2) {
            //语言
            config.locale = Locale.JAPANESE;
        }
        // 台湾:3
        else if (languageCode == 3) {
            //语言
            config.locale = Locale.TRADITIONAL_CHINESE;
        }

        // 更新配置
        resources.updateConfiguration(config, dm);
    }

    //多语言 当前语言，目前无论何种语言都返回 "cn"
    public static String getX_GSAE_LF() {
        if (LanguageConstants.NOWLANGUAGE != 0) {
        }
        return "cn";
    }
}
