package com.cylavo.geego.mvp.model;

import android.content.Context;

import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.utils.LoggerUtil;

/**
 * Statistics events (names in bean.statevent.StatEventConst). No statistics service is linked
 * into the app, so each event is written to the log.
 */
public final class StatEventAgent {

    public static void reportEvent(Context context, String event, String key) {
        reportEvent(context, event, key, null);
    }

    public static void reportEvent(Context context, String event, String key, String value) {
        // A null value leaves the value out of the line, e.g. "stat-event: open home".
        LoggerUtil.info("stat-event: " + event + " " + key + (value == null ? "" : " " + value));
    }

    /**
     * Reports the event with the signed-in user's id as its value.
     */
    public static void reportEventWithUid(Context context, String event, String key) {
        // Calling obtain(context) also records the application context. With no user info, the
        // value is an empty string rather than omitted.
        MyInfo myInfo = UserModel.obtain(context).myInfo();
        reportEvent(context, event, key, myInfo == null ? "" : myInfo.getId());
    }
}
