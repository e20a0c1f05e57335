/*
 * Stand-in for MPAndroidChart v3.1.0-alpha (com.github.mikephil.charting), written from this project's callers.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's description text. This chart draws none, so switching it off changes nothing.
 */
public class Description {

    /**
     * MPAndroidChart draws it by default.
     */
    public void setEnabled(boolean enabled) {
    }
}
