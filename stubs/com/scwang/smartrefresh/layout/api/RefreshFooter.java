/*
 * Stand-in for SmartRefreshLayout 1.0.5 (com.scwang.smartrefresh), written from this project's callers.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * A view that the layout shows at its bottom while loading more.
 */
public interface RefreshFooter {

    int LOADING = 0;
    int FINISH = 1;
    int ALLLOADED = 2;

    /** Shows the words for a load state: {@link #LOADING}, {@link #FINISH} or {@link #ALLLOADED}. */
    void onLoadState(int state);
}
