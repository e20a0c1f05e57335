/*
 * Callback that receives a view's new and old horizontal and vertical scroll offsets.
 */
package com.cylavo.geego.control.listView;

/**
 * <title>scrollListView监听</title>
 */
public interface ScrollViewListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
