/*
 * Stand-in for MPAndroidChart v3.1.0-alpha (com.github.mikephil.charting), written from this project's callers.
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/**
 * One slice: its value and its label.
 */
public class PieEntry extends Entry {

    private final String label;

    /** The icon is not drawn. */
    public PieEntry(float value, String label, Drawable icon) {
        // The icon is dropped here; MPAndroidChart keeps it for getIcon.
        super(value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
