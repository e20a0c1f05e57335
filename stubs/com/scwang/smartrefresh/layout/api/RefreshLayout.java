/*
 * Stand-in for SmartRefreshLayout 1.0.5 (com.scwang.smartrefresh), written from this project's callers.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A layout that refreshes on a pull down at the top of its content and loads more on a pull up at the bottom.
 */
public interface RefreshLayout {

    void setRefreshHeader(RefreshHeader header);

    void setRefreshFooter(RefreshFooter footer);

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Ends a refresh: hides the header. */
    void finishRefresh();

    /** Ends a refresh; the stand-in's header looks the same whether it succeeded or not. */
    void finishRefresh(boolean success);

    /** Ends a load: the footer shows that loading finished, then hides. */
    void finishLoadMore();

    /** Ends a load; the stand-in's footer looks the same whether it succeeded or not. */
    void finishLoadMore(boolean success);

    /** Ends a load and marks that nothing more can be loaded until {@link #setNoMoreData(boolean)} resets it. */
    void finishLoadMoreWithNoMoreData();

    void setNoMoreData(boolean noMoreData);
}
