/*
 * Stand-in for MPAndroidChart v3.1.0-alpha (com.github.mikephil.charting), written from this project's callers.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's legend. This chart draws no legend (its callers switch it off), so these settings change nothing.
 */
public class Legend {

    public enum LegendVerticalAlignment { TOP }

    public enum LegendHorizontalAlignment { RIGHT }

    public enum LegendOrientation { VERTICAL }

    /**
     * MPAndroidChart draws the legend by default.
     */
    public void setEnabled(boolean enabled) {
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setDrawInside(boolean drawInside) {
    }

    public void setXEntrySpace(float space) {
    }

    public void setYEntrySpace(float space) {
    }

    public void setYOffset(float offset) {
    }
}
