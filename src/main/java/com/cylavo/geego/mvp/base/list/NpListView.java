/*
 * ListView with a footer for a paging indicator that calls an OnNextPageListener once the last
 * data row is visible while more pages exist. It registers itself as its own scroll, click and
 * long-click listener and forwards events to the caller's listeners stored in fields. The end of
 * the list is checked after each layout and during touch scrolling or flinging, and
 * reportedNextPage blocks repeat calls until notifyNextPageComplete clears it.
 */
package com.cylavo.geego.mvp.base.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 带分页功能的ListView
 * 使用时请注意:
 * 1.通过setNextPageLayoutResId设置分页的样式
 * 2.有下一页时调用setHasNextPage(true)
 * 3.在加载完成之后调用notifyNextPageComplete()进行完成状态的通知
 * 4.使用setOnItemClickListener注册单项点击事件,其中Position的计数已过滤了头和脚的偏移量
 */
public class NpListView extends ListView implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {

	private OnNextPageListener nextPageListener;//检测分页时回调
    private OnScrollListener onScrollListener;//外接的滚动事件
	private OnItemClickListener onItemClickListener;//外接的点击事件
	private OnItemLongClickListener onItemLongClickListener;
	private LinearLayout footerLayout;
	private boolean hasNextPage;
	private boolean reportedNextPage;
	private int scrollState;

	public NpListView(Context context) {
		super(context);
		myInit(context);
	}

	public NpListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		myInit(context);
	}

	public NpListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		myInit(context);
	}

	private void myInit(Context context){
		// Calls go to super because the setters overridden below only store the caller's listener.
		super.setOnScrollListener(this);
		super.setOnItemClickListener(this);
		super.setOnItemLongClickListener(this);

		footerLayout = new LinearLayout(getContext());
		footerLayout.setOrientation(LinearLayout.VERTICAL);
		footerLayout.setClickable(false);
		addFooterView(footerLayout);
	}

	public void setNextPageLayoutResId(int layoutResId){
		// Each call appends another inflated copy; the new views start hidden until
		// setHasNextPage(true).
		LayoutInflater.from(getContext()).inflate(layoutResId,footerLayout,true);
		setHasNextPage(false);
	}

	public void setOnNextPageListener(OnNextPageListener nextPageListener) {
		this.nextPageListener = nextPageListener;
	}

	public void setHasNextPage(boolean hasNextPage){
		this.hasNextPage = hasNextPage;
		for (int i=0; i<footerLayout.getChildCount(); i++){
			footerLayout.getChildAt(i).setVisibility(this.hasNextPage ? VISIBLE:GONE);
		}
	}

	/**
	 * 通知加载完成
	 */
	public void notifyNextPageComplete(){
		// Clears the guard and hides the footer, so the caller must call setHasNextPage(true)
		// again afterwards if another page exists.
		this.reportedNextPage = false;
		setHasNextPage(false);
	}

	private void reportMoreEvent() {
		// The flag is set even when no listener is registered, so a listener set later is not
		// called for that page.
		if (hasNextPage && !reportedNextPage) {
			reportedNextPage = true;
			if (nextPageListener!=null) {
				nextPageListener.onNextPage(this);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		ListAdapter adapter = getAdapter();
		if (adapter != null && adapter.getCount() > 0) {
			int lastVisiblePosition = getLastVisiblePosition();
			// getAdapter returns the adapter that wraps headers and footers, so its count includes
			// them. With 10 rows, no header and one footer, the count is 11 and the offset is 10,
			// so the listener fires once position 9 is visible. This also covers a list that fits
			// on screen without scrolling.
			final int offset = adapter.getCount() - getFooterViewsCount();
			if (lastVisiblePosition >= offset - 1) {
				reportMoreEvent();
			}
		}
	}

	public interface OnNextPageListener {
		public void onNextPage(final ListView parent);
	}

	@Override
	public void setOnScrollListener(OnScrollListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem,
						 final int visibleItemCount, final int totalItemCount) {
		// Only scrolling by the user counts; onScroll calls while idle, such as after a data
		// change, leave paging to onLayout.
		if ((SCROLL_STATE_TOUCH_SCROLL == scrollState || SCROLL_STATE_FLING == scrollState)){
			if (getAdapter() != null && (!getAdapter().isEmpty())) {
				int lastVisiblePosition = view.getLastVisiblePosition();
				int offset = totalItemCount - getFooterViewsCount() - 1;
				if (lastVisiblePosition >= offset) {
					reportMoreEvent();
				}
			}
		}

		if (onScrollListener != null) {
			onScrollListener.onScroll(view, firstVisibleItem,
					visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Stored before forwarding so that onScroll can tell touch scrolling and flinging apart
		// from idle.
		this.scrollState = scrollState;
		if (onScrollListener != null) {
			onScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener l) {
		this.onItemClickListener = l;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
							final int position, final long id) {
		int offset = getAdapter().getCount() - getFooterViewsCount();
		// Example: with 2 headers and one footer over 10 rows, the count is 13; positions 0, 1 and
		// 12 are dropped, and position 5 reaches the caller as 3.
		if (position < getHeaderViewsCount() || position >= offset) {
			return;
		}
		if (onItemClickListener != null){
			onItemClickListener.onItemClick(parent, view, position - getHeaderViewsCount(), id);
		}
	}

	@Override
	public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
		this.onItemLongClickListener = onItemLongClickListener;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		int offset = getAdapter().getCount() - getFooterViewsCount();
		if (position < getHeaderViewsCount() || position >= offset) {
			// Returns true for headers and the footer too, so a long press is always consumed.
			return true;
		}
		if (onItemLongClickListener != null){
			onItemLongClickListener.onItemLongClick(parent,view,position - getHeaderViewsCount(),id);
		}
		return true;
	}
}
