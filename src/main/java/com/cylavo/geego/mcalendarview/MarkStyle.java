package com.cylavo.geego.mcalendarview;

import android.graphics.drawable.Drawable;

/**
 * How a marked date is drawn: a filled circle behind its number (BACKGROUND) or a dot under it
 * (DOT), in the given colour.
 */
public class MarkStyle {
    public static final int BACKGROUND = 1;
    public static final int DOT = 2;
    /**
     * Opaque ARGB colour (alpha 0xFF). It is used for marks and for the ring of today's cell.
     */
    public static final int COLOR = 0xFFFF5A7E;

    /**
     * Days listed in the tag's MCalendarData.
     */
    public static final MarkStyle dot = new MarkStyle(DOT, COLOR);

    /**
     * Background of today's cell; set by ExpCalendarView.
     */
    public static Drawable todayBackground;

    private final int style;
    private final int color;

    public MarkStyle(int style, int color) {
        this.style = style;
        this.color = color;
    }

    public int getStyle() {
        return style;
    }

    public int getColor() {
        return color;
    }
}
