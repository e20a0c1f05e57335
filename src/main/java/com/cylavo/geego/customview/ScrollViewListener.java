package com.cylavo.geego.customview;

/**
 * Interface to listen for a scroll event.
 */
public interface ScrollViewListener {

    /**
     * Receives the new left and top scroll offsets, then the previous ones.
     */
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
