/*
 * Stand-in for MPAndroidChart v3.1.0-alpha (com.github.mikephil.charting), written from this project's callers.
 */
package com.github.mikephil.charting.data;

public class PieData {

    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
