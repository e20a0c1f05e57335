/*
 * Stand-in for MPAndroidChart v3.1.0-alpha (com.github.mikephil.charting), written from this project's callers.
 */
package com.github.mikephil.charting.utils;

/**
 * The chart's drawing area, as handed to value formatters. This chart keeps none and hands them null.
 */
public class ViewPortHandler {
}
