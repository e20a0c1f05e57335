package com.cylavo.geego.mcalendarview.vo;

import com.cylavo.geego.mcalendarview.MCalendarData;
import com.cylavo.geego.mcalendarview.MarkStyle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;

/**
 * The marks of one calendar (per tag): the dates marked through the view (the selection) and the
 * dates listed in the tag's MCalendarData (days with shares, shown with a dot). Observers are
 * told of every change.
 */
public class MarkedDates extends Observable {
    /**
     * One instance per tag for the whole process; entries are never removed.
     */
    private static final HashMap<String, MarkedDates> sMap = new HashMap<>();
    private final String tag;
    private final ArrayList<DateData> data = new ArrayList<>();

    private MarkedDates(String tag) {
        this.tag = tag;
    }

    /**
     * The same tag always returns the same instance, so views sharing a tag share marks and
     * observers.
     */
    public static MarkedDates getInstance(String tag) {
        MarkedDates dates = sMap.get(tag);
        if (dates == null) {
            dates = new MarkedDates(tag);
            sMap.put(tag, dates);
        }
        return dates;
    }

    /**
     * The style the date is shown with, or null when it is not marked.
     */
    public MarkStyle check(DateData date) {
        // indexOf relies on DateData equality. With duplicates the first entry's style wins, and a
        // date marked here takes precedence over the dot.
        int i = data.indexOf(date);
        if (i >= 0) return data.get(i).getMarkStyle();
        // Key built as year-month-day from the date's string parts; it must match how listDate
        // entries are written.
        String day = date.getYear() + "-" + date.getMonthString() + "-" + date.getDayString();
        return MCalendarData.obtain(tag).listDate.contains(day) ? MarkStyle.dot : null;
    }

    /**
     * Duplicates are not checked; each add notifies observers.
     */
    public void add(DateData date) {
        data.add(date);
        refresh();
    }

    /**
     * Drops the marked dates.
     */
    public void removeAdd() {
        data.clear();
        refresh();
    }

    public void refresh() {
        // Observable ignores notifyObservers unless the changed flag is set first, so this call
        // must come before it.
        setChanged();
        notifyObservers();
    }
}
