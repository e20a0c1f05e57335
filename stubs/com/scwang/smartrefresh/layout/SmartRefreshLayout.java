/*
 * Stand-in for SmartRefreshLayout 1.0.5 (com.scwang.smartrefresh), written from this project's callers.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts its content view. A pull down when nothing in the content can scroll up starts a refresh; a pull up
 * when nothing can scroll down starts loading more. The header and footer show over the content's top and
 * bottom edge while that runs (a spinner and a {@link ClassicsFooter} unless others are set).
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    private View header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private boolean pulled;
    private float downY;
    private final Runnable hideFooter = () -> ((View) footer).setVisibility(GONE);

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setRefreshHeader(RefreshHeader header) {
        setHeader((View) header);
    }

    private void setHeader(View view) {
        removeView(header);
        header = view;
        header.setVisibility(refreshing ? VISIBLE : GONE);
        // The header lies over the content's top edge and the content never moves. In the library,
        // the header sits above the content, which slides down to reveal it.
        addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    public void setRefreshFooter(RefreshFooter footer) {
        removeView((View) this.footer);
        this.footer = footer;
        ((View) footer).setVisibility(GONE);
        addView((View) footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** Loading more always waits for a pull up at the bottom, so turning auto loading off changes nothing. */
    public void setEnableAutoLoadMore(boolean enabled) {
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
    }

    @Override
    public void finishRefresh(boolean success) {
        finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        if (loading) {
            loading = false;
            showFooter(noMoreData ? RefreshFooter.ALLLOADED : RefreshFooter.FINISH, true);
        }
    }

    @Override
    public void finishLoadMore(boolean success) {
        finishLoadMore();
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        finishLoadMore();
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public RefreshState getState() {
        return refreshing ? RefreshState.Refreshing : loading ? RefreshState.Loading : RefreshState.None;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            pulled = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !pulled && !refreshing && !loading) {
            float dy = e.getY() - downY;
            // The refresh starts as soon as the pull passes the touch slop. The library instead
            // drags the content with the finger and refreshes only when it is released past the
            // header's height.
            if (dy > touchSlop && enableRefresh && refreshListener != null && !canScroll(this, -1)) {
                pulled = true;
                refreshing = true;
                if (header == null) {
                    setHeader(new ProgressBar(getContext()));
                }
                header.setVisibility(VISIBLE);
                refreshListener.onRefresh(this);
            } else if (dy < -touchSlop && enableLoadMore && loadMoreListener != null && !canScroll(this, 1)) {
                pulled = true;
                loading = !noMoreData;
                showFooter(noMoreData ? RefreshFooter.ALLLOADED : RefreshFooter.LOADING, noMoreData);
                if (loading) {
                    loadMoreListener.onLoadMore(this);
                }
            }
        }
        // Taking the down event keeps the moves coming even when no child wants them.
        return super.dispatchTouchEvent(e) || e.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    private void showFooter(int state, boolean thenHide) {
        if (footer == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
        footer.onLoadState(state);
        ((View) footer).setVisibility(VISIBLE);
        removeCallbacks(hideFooter);
        if (thenHide) {
            // The footer hides after 800 ms even when everything is loaded. The library keeps its
            // no-more-data footer showing at the end of the content.
            postDelayed(hideFooter, 800);
        }
    }

    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
