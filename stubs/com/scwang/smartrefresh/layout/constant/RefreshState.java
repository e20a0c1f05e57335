/*
 * Stand-in for SmartRefreshLayout 1.0.5 (com.scwang.smartrefresh), written from this project's callers.
 */
package com.scwang.smartrefresh.layout.constant;

/** What a refresh layout is doing: nothing, refreshing after a pull down, or loading more after a pull up. */
public enum RefreshState {
    /**
     * Only three states here; the library's enum has many more, such as PullDownToRefresh.
     */
    None, Refreshing, Loading
}
