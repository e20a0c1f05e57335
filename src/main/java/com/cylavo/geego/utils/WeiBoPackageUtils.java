package com.cylavo.geego.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens pages of the Weibo app by its URL scheme.
 */
public class WeiBoPackageUtils {

    /**
     * Opens the Weibo post with the given id.
     */
    public static void jumpToWeiboDetilInfo(Context context, String weiboId) {
        open(context, "sinaweibo://detail?mblogid=" + weiboId);
    }

    /**
     * Opens the profile of the Weibo user with the given uid.
     */
    public static void jumpToWeiboProfileInfo(Context context, String uid) {
        open(context, "sinaweibo://userinfo?uid=" + uid);
    }

    private static void open(Context context, String uri) {
        // NEW_TASK lets a non-Activity context start it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity is null when no installed app handles the sinaweibo scheme.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtils.showToast(context, "请先安装微博");
            return;
        }
        context.startActivity(intent);
    }
}
