package com.cylavo.geego.mcalendarview.listeners;

import android.view.View;

import com.cylavo.geego.mcalendarview.vo.DateData;

/**
 * Told of a tap on a day cell. The calendar keeps the listener last set in instance.
 */
public abstract class OnDateClickListener {
    /**
     * Static, so setting a listener on any calendar replaces the one used by all of them.
     */
    public static OnDateClickListener instance;

    public abstract void onDateClick(View view, DateData date);
}
