/*
 * Base for calendar day cells: a centred LinearLayout, at least 48dp tall, holding one TextView
 * that subclasses fill in setDisplayText, and remembering its date to report on tap.
 */
package com.cylavo.geego.mcalendarview.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylavo.geego.mcalendarview.listeners.OnDateClickListener;
import com.cylavo.geego.mcalendarview.vo.DateData;
import com.cylavo.geego.mcalendarview.vo.DayData;

/**
 * A day cell: its day number, centred, and the click that reports its date.
 */
public abstract class BaseCellView extends LinearLayout {
    protected final TextView textView;
    protected DateData date;

    public BaseCellView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 48dp in pixels; at density 2.75 that is 132.
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView);
    }

    public void setDate(DateData date) {
        this.date = date;
    }

    public void setOnDateClickListener(final OnDateClickListener listener) {
        // The lambda reads date when tapped, so a later setDate changes what is reported without
        // setting the listener again.
        setOnClickListener(v -> listener.onDateClick(v, date));
    }

    public abstract void setDisplayText(DayData day);
}
