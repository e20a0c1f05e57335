/*
 * Stand-in for MPAndroidChart v3.1.0-alpha (com.github.mikephil.charting), written from this project's callers.
 */
package com.github.mikephil.charting.data;

public class Entry {

    private final float y;

    Entry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
