/*
 * Calendar date with month 1..12 and a mutable MarkStyle; equals and hashCode use only year, month
 * and day, so a marked copy of a day equals the unmarked one and both fall on the same hash key.
 */
package com.cylavo.geego.mcalendarview.vo;

import com.cylavo.geego.mcalendarview.MarkStyle;

/**
 * A calendar day; month is 1..12. Equal when year, month and day are equal.
 */
public class DateData {
    private final int year;
    private final int month;
    private final int day;
    private MarkStyle markStyle;

    public DateData(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * Zero-padded, e.g. "03", so "yyyy-MM-dd" can be built from it.
     */
    public String getMonthString() {
        return String.format("%02d", month);
    }

    public String getDayString() {
        return String.format("%02d", day);
    }

    public MarkStyle getMarkStyle() {
        return markStyle;
    }

    public void setMarkStyle(MarkStyle markStyle) {
        this.markStyle = markStyle;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also turns null away.
        if (!(o instanceof DateData)) return false;
        DateData d = (DateData) o;
        return year == d.year && month == d.month && day == d.day;
    }

    @Override
    public int hashCode() {
        // Packs the date as digits: year 7, month 3, day 9 gives 70309; with month at most 12 and
        // day at most 31, distinct dates get distinct codes.
        return (year * 100 + month) * 100 + day;
    }
}
