package com.cylavo.geego.mcalendarview.vo;

/**
 * One cell of a calendar page: its date and the colour of its number (days of the neighbouring
 * months are greyed).
 */
public class DayData {
    private final DateData date;
    private final int textColor;

    public DayData(DateData date, int textColor) {
        this.date = date;
        this.textColor = textColor;
    }

    public DateData getDate() {
        return date;
    }

    /**
     * Day of month without padding, so day 5 gives "5".
     */
    public String getText() {
        return String.valueOf(date.getDay());
    }

    public int getTextColor() {
        return textColor;
    }
}
