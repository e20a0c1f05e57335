package com.cylavo.geego.utils;

import android.os.SystemClock;

/**
 * Guards against double taps.
 */
public class ClickHelper {

    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    /**
     * True when the previous tap was less than 500 ms ago.
     */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime does not jump when the wall clock is changed.
        boolean fast = now - lastClickTime < MIN_INTERVAL_MS;
        // Updated on every call, rejected taps included. Taps kept under 500 ms apart keep being
        // rejected until a pause.
        lastClickTime = now;
        return fast;
    }
}
