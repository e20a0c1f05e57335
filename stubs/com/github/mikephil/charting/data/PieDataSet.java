/*
 * Stand-in for MPAndroidChart v3.1.0-alpha (com.github.mikephil.charting), written from this project's callers.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.Collections;
import java.util.List;

/**
 * The slices of a pie and how they are drawn. Colours repeat when there are more slices than colours;
 * sizes are in dp.
 */
public class PieDataSet {

    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private final List<PieEntry> entries;
    private List<Integer> colors = Collections.singletonList(Color.GRAY);
    private List<Integer> valueTextColors = Collections.singletonList(Color.BLACK);
    private float valueTextSize = 13f;
    private float sliceSpace;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;
    private boolean usingSliceColorAsValueLineColor;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    private IValueFormatter valueFormatter;

    /** The label names the set in a legend, which this chart does not draw. */
    public PieDataSet(List<PieEntry> entries, String label) {
        // The label is dropped in this stub; MPAndroidChart keeps it for getLabel.
        this.entries = entries;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    /** Icons are never drawn. */
    public void setDrawIcons(boolean drawIcons) {
    }

    /** Slices are not selectable, so they never shift out. */
    public void setSelectionShift(float shift) {
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public int getValueTextColor(int index) {
        return valueTextColors.get(index % valueTextColors.size());
    }

    public void setValueTextColors(List<Integer> colors) {
        valueTextColors = colors;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** The gap between slices. */
    public void setSliceSpace(float sliceSpace) {
        // Stored as given, unlike MPAndroidChart, which clamps it to 0 to 20 dp and converts it to
        // pixels.
        this.sliceSpace = sliceSpace;
    }

    public float getValueLinePart1Length() {
        return valueLinePart1Length;
    }

    /** With values outside the slices: the relative length of the leader line's outward part. */
    public void setValueLinePart1Length(float length) {
        valueLinePart1Length = length;
    }

    public float getValueLinePart2Length() {
        return valueLinePart2Length;
    }

    /** With values outside the slices: the relative length of the leader line's sideways part. */
    public void setValueLinePart2Length(float length) {
        valueLinePart2Length = length;
    }

    public boolean isUsingSliceColorAsValueLineColor() {
        return usingSliceColorAsValueLineColor;
    }

    public void setUsingSliceColorAsValueLineColor(boolean using) {
        usingSliceColorAsValueLineColor = using;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
