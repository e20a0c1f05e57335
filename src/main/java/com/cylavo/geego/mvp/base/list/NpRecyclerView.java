/*
 * Adds to RecyclerView paging in both directions, item click and long-click callbacks, and header
 * and footer views collected before an adapter is set. When setAdapter gets a HafRecyclerAdapter,
 * or a BaseRecyclerAdapter that it wraps in one, it inflates status views for the previous-page
 * header and the next-page footer. Each is driven by a NextPageHelper state machine. After every
 * scroll and layout it checks whether the first or last row is visible, and if that edge's helper
 * is in the loading state it fires the page listener once. The caller must then report the outcome
 * through the notify methods, which reset the once-only guard. Taps are read by a GestureDetector
 * inside an item-touch listener and mapped to positions in the wrapped adapter.
 */
package com.cylavo.geego.mvp.base.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavo.geego.R;
import com.cylavo.geego.mvp.base.list.recycler.BaseRecyclerAdapter;
import com.cylavo.geego.mvp.base.list.recycler.HafRecyclerAdapter;
import com.cylavo.geego.mvp.base.listener.OnViewDetachedFromWindowListener;

import java.util.ArrayList;
import java.util.List;

public class NpRecyclerView extends RecyclerView {

    /**
     * Wrapper adapter that the paging views, headers and footers are added to. It stays null until
     * setAdapter receives a HafRecyclerAdapter or BaseRecyclerAdapter, and it is reset to null for
     * any other adapter type.
     */
    private HafRecyclerAdapter hafAdapter;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    /**
     * Headers and footers added before a wrapper adapter exists wait here. setAdapter moves them
     * into the wrapper in insertion order and then clears the lists.
     */
    private List<View> headerViewList = new ArrayList<>();
    private List<View> footerViewList = new ArrayList<>();

    public NpRecyclerView(@NonNull Context context) {
        super(context);
        myInit(context);
    }

    public NpRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        myInit(context);
    }

    public NpRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        myInit(context);
    }

    /**
     * Paging defaults are set here: the previous-page header is off and the next-page footer is
     * on. They are read only inside setAdapter, so enable or disable calls must come before it.
     * The inner click listeners are field initializers, so they already exist when this runs from
     * any constructor.
     */
    private void myInit(@NonNull Context context) {
        this.enablePrevPage = false;
        this.enableNextPage = true;

        addOnItemTouchListener(new RecyclerViewClickListener(context, this.innerClickListener, this.innerLongClickListener));
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Exceptions from the edge checks are swallowed so a failure there cannot break
                // scrolling.
                try {
                    NpRecyclerView.this.detectReachToTop();
                    NpRecyclerView.this.detectReachToBottom();
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 滚动到指定位置
     */
    public void scrollWithOffsetToPosition(int position) {
        try {
            // GridLayoutManager is a subclass of LinearLayoutManager, so it is tested first. Both
            // branches make the same call. Any other layout manager, or none, is silently ignored.
            // An offset of 0 puts the target item flush with the start edge.
            LayoutManager layoutManager = this.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                ((GridLayoutManager) this.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            } else if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) this.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 一般ViewGroup，支持FrameLayout，LinearLayout和ConstraintLayout
     */
    private static class NextPageHelper {
        /**
         * The states map onto the footer's children by index: child 0 shows loading, 1 shows tips,
         * 2 shows reload. A state of 0 means detached, which is none of these.
         */
        private static final int STATE_HIDDEN = 1;
        private static final int STATE_LOADING = 2;
        private static final int STATE_TIPS = 3;
        private static final int STATE_RELOAD = 4;

        private ViewGroup mFooterLayout;
        private View mLoadingLayout, mTipsLayout, mReloadLayout;

        private int mState;
        private boolean isAttached;

        /**
         * The layout is cleared before attaching, so a missing child index leaves that slot null
         * rather than keeping a view from an earlier layout. A root with one child supports only
         * loading; a root with three supports all states.
         */
        public void attach(ViewGroup layout) {
            this.detach();
            if (layout != null) {
                this.mFooterLayout = layout;
                this.isAttached = true;
                if (this.mFooterLayout.getChildCount() >= 1) {
                    this.mLoadingLayout = mFooterLayout.getChildAt(0);
                }
                if (this.mFooterLayout.getChildCount() >= 2) {
                    this.mTipsLayout = mFooterLayout.getChildAt(1);
                }
                if (this.mFooterLayout.getChildCount() >= 3) {
                    this.mReloadLayout = mFooterLayout.getChildAt(2);
                }
            }
        }

        public void detach() {
            this.isAttached = false;
            this.mFooterLayout = null;
            this.mLoadingLayout = this.mTipsLayout = this.mReloadLayout = null;
            this.mState = 0;
        }

        public boolean isAttached() {
            return this.isAttached;
        }

        public boolean stateInHidden() {
            return mState == STATE_HIDDEN;
        }

        public boolean stateInLoading() {
            return mState == STATE_LOADING;
        }

        public boolean stateInTips() {
            return mState == STATE_TIPS;
        }

        public boolean stateInReload() {
            return mState == STATE_RELOAD;
        }

        /**
         * Hidden is the only state that needs no child view. It hides the container and every
         * child, including any beyond the third.
         */
        public void updateLayoutInHidden() {
            if (this.mFooterLayout != null) {
                this.mState = STATE_HIDDEN;
                this.mFooterLayout.setVisibility(View.GONE);
                for (int i = 0; i < this.mFooterLayout.getChildCount(); ++i) {
                    this.mFooterLayout.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }

        /**
         * If the loading child is absent this does nothing, and mState keeps its previous value.
         * The tips and reload updates follow the same rule for their own child.
         */
        public void updateLayoutInLoading() {
            if (this.mFooterLayout != null && this.mLoadingLayout != null) {
                this.mState = STATE_LOADING;
                this.mFooterLayout.setVisibility(View.VISIBLE);
                this.mLoadingLayout.setVisibility(View.VISIBLE);
                if (this.mTipsLayout != null) {
                    this.mTipsLayout.setVisibility(View.GONE);
                }
                if (this.mReloadLayout != null) {
                    this.mReloadLayout.setVisibility(View.GONE);
                }
            }
        }

        public void updateLayoutInTips() {
            if (this.mFooterLayout != null && this.mTipsLayout != null) {
                this.mState = STATE_TIPS;
                this.mFooterLayout.setVisibility(View.VISIBLE);
                this.mTipsLayout.setVisibility(View.VISIBLE);
                if (this.mLoadingLayout != null) {
                    this.mLoadingLayout.setVisibility(View.GONE);
                }
                if (this.mReloadLayout != null) {
                    this.mReloadLayout.setVisibility(View.GONE);
                }
            }
        }

        public void updateLayoutInReload() {
            if (this.mFooterLayout != null && this.mReloadLayout != null) {
                this.mState = STATE_RELOAD;
                this.mFooterLayout.setVisibility(View.VISIBLE);
                this.mReloadLayout.setVisibility(View.VISIBLE);
                if (this.mLoadingLayout != null) {
                    this.mLoadingLayout.setVisibility(View.GONE);
                }
                if (this.mTipsLayout != null) {
                    this.mTipsLayout.setVisibility(View.GONE);
                }
            }
        }

        public View getLoadingLayout() {
            return this.mLoadingLayout;
        }

        public View getTipsLayout() {
            return this.mTipsLayout;
        }

        public View getReloadLayout() {
            return this.mReloadLayout;
        }
    }

    /**
     * These flags are read only in setAdapter to decide whether the header and footer are
     * inflated. Changing them afterwards has no effect on the current adapter.
     */
    private boolean enablePrevPage;
    private boolean enableNextPage;

    /**
     * A value of 0 or less selects the built-in default layout. Set it before setAdapter, because
     * it is read only when the view is inflated.
     */
    @LayoutRes
    private int headerPrevInternalLayoutResId;
    @LayoutRes
    private int footerMoreInternalLayoutResId;

    private FrameLayout headerPrevLayout;

    private NextPageHelper prevPageHelper = new NextPageHelper();

    private OnPrevPageListener prevPageListener;
    /**
     * hasPrevPage records that another page exists. reportedPrevPage stops onPrevPage from firing
     * again until a notify method clears it. The next-page pair below works the same way.
     */
    private boolean hasPrevPage;
    private boolean reportedPrevPage;

    private FrameLayout footerMoreLayout;
    private NextPageHelper nextPageHelper = new NextPageHelper();

    private OnNextPageListener nextPageListener;
    private boolean hasNextPage;
    private boolean reportedNextPage;

    public void enablePrevPage() {
        this.enablePrevPage = true;
    }

    public void disablePrevPage() {
        this.enablePrevPage = false;
    }

    public void setPrevPageLayoutResource(@LayoutRes int layoutResId) {
        this.headerPrevInternalLayoutResId = layoutResId;
    }

    /**
     * The same FrameLayout is kept across calls and emptied before each inflate, so repeated calls
     * replace its content instead of stacking it. The helper attaches to the inflated root (the
     * FrameLayout's first child), not to the FrameLayout, so the loading, tips and reload views
     * must be that root's first three children.
     */
    private View createHeaderPrevLayout() {
        try {
            if (this.headerPrevLayout == null) {
                this.headerPrevLayout = new FrameLayout(this.getContext());
                this.headerPrevLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            this.headerPrevLayout.removeAllViews();

            int layoutResId;
            if (this.headerPrevInternalLayoutResId > 0) {
                layoutResId = this.headerPrevInternalLayoutResId;
            } else {
                layoutResId = R.layout.daw_list_header_prev_page;
            }
            LayoutInflater.from(this.getContext()).inflate(layoutResId, this.headerPrevLayout, true);

            ViewGroup root = null;
            if (this.headerPrevLayout.getChildCount() > 0) {
                View grandChild = this.headerPrevLayout.getChildAt(0);
                if (grandChild instanceof ViewGroup) {
                    root = (ViewGroup) grandChild;
                }
            }

            // Starting hidden means nothing shows until setHasPrevPage(true). If the inflated root
            // is not a ViewGroup, the helper stays detached and the top-edge check never fires.
            this.prevPageHelper.detach();
            if (root != null) {
                this.prevPageHelper.attach(root);
                this.prevPageHelper.updateLayoutInHidden();
                if (this.prevPageHelper.getReloadLayout() != null) {
                    // A reload tap switches back to loading and reports straight away without
                    // waiting for a scroll. It only fires because the failure path already set
                    // hasPrevPage and cleared the reported flag.
                    this.prevPageHelper.getReloadLayout().setOnClickListener(v -> {
                        try {
                            NpRecyclerView.this.prevPageHelper.updateLayoutInLoading();
                            NpRecyclerView.this.reportPrevEvent();
                        } catch (Exception ignored) {
                        }
                    });
                }
            }
        } catch (Exception ignored) {
        }
        return this.headerPrevLayout;
    }

    public void enableNextPage() {
        this.enableNextPage = true;
    }

    public void disableNextPage() {
        this.enableNextPage = false;
    }

    public void setNextPageLayoutResource(@LayoutRes int layoutResId) {
        this.footerMoreInternalLayoutResId = layoutResId;
    }

    /**
     * Mirrors createHeaderPrevLayout for the bottom edge, using the footer layout resource,
     * nextPageHelper and reportMoreEvent.
     */
    private View createFooterMoreLayout() {
        try {
            if (this.footerMoreLayout == null) {
                this.footerMoreLayout = new FrameLayout(this.getContext());
                this.footerMoreLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            this.footerMoreLayout.removeAllViews();

            int layoutResId;
            if (this.footerMoreInternalLayoutResId > 0) {
                layoutResId = this.footerMoreInternalLayoutResId;
            } else {
                layoutResId = R.layout.daw_list_footer_next_page;
            }
            LayoutInflater.from(this.getContext()).inflate(layoutResId, this.footerMoreLayout, true);

            ViewGroup root = null;
            if (this.footerMoreLayout.getChildCount() > 0) {
                View grandChild = this.footerMoreLayout.getChildAt(0);
                if (grandChild instanceof ViewGroup) {
                    root = (ViewGroup) grandChild;
                }
            }

            this.nextPageHelper.detach();
            if (root != null) {
                this.nextPageHelper.attach(root);
                this.nextPageHelper.updateLayoutInHidden();
                if (this.nextPageHelper.getReloadLayout() != null) {
                    this.nextPageHelper.getReloadLayout().setOnClickListener(v -> {
                        try {
                            NpRecyclerView.this.nextPageHelper.updateLayoutInLoading();
                            NpRecyclerView.this.reportMoreEvent();
                        } catch (Exception ignored) {
                        }
                    });
                }
            }
        } catch (Exception ignored) {
        }
        return this.footerMoreLayout;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        try {
            // A LinearLayoutManager is installed only when none has been set. This ensures the
            // edge checks and scroll helpers, which handle only linear and grid managers, have one
            // to work with.
            if (this.getLayoutManager() == null) {
                this.setLayoutManager(new LinearLayoutManager(this.getContext()));
            }
            // A HafRecyclerAdapter is used as-is. A BaseRecyclerAdapter is wrapped in a new one.
            // Either way, the header is added before the footer, and the wrapper replaces the
            // argument passed to super.
            if (adapter instanceof HafRecyclerAdapter) {
                this.hafAdapter = (HafRecyclerAdapter) adapter;
                if (this.enablePrevPage) {
                    this.hafAdapter.addLoadingHeaderView(this.createHeaderPrevLayout());
                }
                if (this.enableNextPage) {
                    this.hafAdapter.addLoadingMoreView(this.createFooterMoreLayout());
                }
                adapter = this.hafAdapter;
            } else if (adapter instanceof BaseRecyclerAdapter) {
                this.hafAdapter = new HafRecyclerAdapter(NpRecyclerView.this.getContext(), (BaseRecyclerAdapter) adapter);
                if (this.enablePrevPage) {
                    this.hafAdapter.addLoadingHeaderView(this.createHeaderPrevLayout());
                }
                if (this.enableNextPage) {
                    this.hafAdapter.addLoadingMoreView(this.createFooterMoreLayout());
                }
                adapter = this.hafAdapter;
            } else {
                // Any other adapter gets no paging views. Queued headers and footers stay in their
                // lists, because the flush below is skipped.
                this.hafAdapter = null;
            }
            if (this.hafAdapter != null) {
                if (this.headerViewList != null && this.headerViewList.size() > 0) {
                    for (View view : this.headerViewList) {
                        if (view != null) {
                            this.hafAdapter.addHeaderView(view);
                        }
                    }
                    this.headerViewList.clear();
                }
                if (this.footerViewList != null && this.footerViewList.size() > 0) {
                    for (View view : this.footerViewList) {
                        if (view != null) {
                            this.hafAdapter.addFooterView(view);
                        }
                    }
                    this.footerViewList.clear();
                }
            }
        } catch (Exception ignored) {
        }
        // This runs even when an exception was swallowed above. If the failure came before the
        // adapter was reassigned, the original adapter is installed.
        super.setAdapter(adapter);
    }

    /**
     * Before a wrapper adapter exists, the view is queued. Afterwards it goes straight to the
     * wrapper.
     */
    public final void addHeaderView(View view) {
        if (this.hafAdapter != null) {
            this.hafAdapter.addHeaderView(view);
        } else {
            this.headerViewList.add(view);
        }
    }

    public final void addFooterView(View view) {
        if (this.hafAdapter != null) {
            this.hafAdapter.addFooterView(view);
        } else {
            this.footerViewList.add(view);
        }
    }

    public interface OnPrevPageListener {
        void onPrevPage(@NonNull RecyclerView parent);
    }

    public void setOnPrevPageListener(OnPrevPageListener listener) {
        this.prevPageListener = listener;
    }

    /**
     * Passing true shows the loading view, which is the state the top-edge check needs before it
     * can report. Passing false hides the header entirely.
     */
    public void setHasPrevPage(boolean has) {
        try {
            this.hasPrevPage = has;
            if (has) {
                this.prevPageHelper.updateLayoutInLoading();
            } else {
                this.prevPageHelper.updateLayoutInHidden();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Clearing the reported flag allows a retry. With a reload view, hasPrevPage stays true, but
     * the state becomes reload rather than loading, so scrolling alone will not refire. Only a
     * reload tap will. Without a reload view, paging simply stops.
     */
    public void notifyPrevPageFailed() {
        try {
            this.reportedPrevPage = false;
            if (this.prevPageHelper.getReloadLayout() != null) {
                this.setHasPrevPage(true);
                this.prevPageHelper.updateLayoutInReload();
            } else {
                this.setHasPrevPage(false);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Ends previous-page loading: the header is hidden and hasPrevPage is false. The caller must
     * call setHasPrevPage(true) to enable it again.
     */
    public void notifyPrevPageComplete() {
        try {
            this.reportedPrevPage = false;
            this.setHasPrevPage(false);
        } catch (Exception ignored) {
        }
    }

    /**
     * Both guards must hold: a page must exist and no request may be outstanding. Example: three
     * scroll events while the top row is visible and the helper is loading fire onPrevPage once,
     * because the first call sets reportedPrevPage.
     */
    private void reportPrevEvent() {
        if (this.hasPrevPage && !this.reportedPrevPage) {
            this.reportedPrevPage = true;
            if (this.prevPageListener != null) {
                this.prevPageListener.onPrevPage(this);
            }
        }
    }

    public interface OnNextPageListener {
        void onNextPage(@NonNull RecyclerView parent);
    }

    public void setOnNextPageListener(OnNextPageListener listener) {
        this.nextPageListener = listener;
    }

    public void setHasNextPage(boolean has) {
        try {
            this.hasNextPage = has;
            if (has) {
                this.nextPageHelper.updateLayoutInLoading();
            } else {
                this.nextPageHelper.updateLayoutInHidden();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the tips view, for example an end-of-list message. hasNextPage is left true, but
     * because the state is tips rather than loading, the bottom-edge check will not fire. Without
     * a tips view, the footer is hidden instead.
     */
    public void notifyNextPageTips() {
        try {
            this.reportedNextPage = false;
            if (this.nextPageHelper.getTipsLayout() != null) {
                this.setHasNextPage(true);
                this.nextPageHelper.updateLayoutInTips();
            } else {
                this.setHasNextPage(false);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same retry logic as notifyPrevPageFailed, applied to the footer: reload view if present,
     * otherwise stop paging.
     */
    public void notifyNextPageFailed() {
        try {
            this.reportedNextPage = false;
            if (this.nextPageHelper.getReloadLayout() != null) {
                this.setHasNextPage(true);
                this.nextPageHelper.updateLayoutInReload();
            } else {
                this.setHasNextPage(false);
            }
        } catch (Exception ignored) {
        }
    }

    public void notifyNextPageComplete() {
        try {
            this.reportedNextPage = false;
            this.setHasNextPage(false);
        } catch (Exception ignored) {
        }
    }

    /**
     * Called from detectReachToBottom and from the footer's reload tap. It fires onNextPage at
     * most once per request until a notify method resets reportedNextPage.
     */
    private void reportMoreEvent() {
        if (this.hasNextPage && !this.reportedNextPage) {
            this.reportedNextPage = true;
            if (this.nextPageListener != null) {
                this.nextPageListener.onNextPage(this);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(@NonNull RecyclerView parent, @NonNull View view, int position);
    }

    /**
     * The listener is read at tap time through innerClickListener, so it can be set or replaced
     * after construction.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(@NonNull RecyclerView parent, @NonNull View view, int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * Reports whether the last visible row is within |foot| rows of the end. Example: 20 items
     * with foot 3 gives threshold 17, which is true once row 16 or later is visible. With foot 0,
     * row 19 must be visible. When |foot| exceeds the item count, the threshold becomes 0 and any
     * laid-out child makes it true. It returns false with no adapter, with an unsupported layout
     * manager, or on any exception.
     */
    public boolean hasReachToBottom(int foot) {
        boolean ret = false;
        try {
            if (this.getAdapter() != null) {
                LayoutManager layoutManager = this.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager manager = (GridLayoutManager) this.getLayoutManager();
                    int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                    int childCount = manager.getChildCount();
                    int itemCount = manager.getItemCount();
                    int threshold = Math.max(0, (itemCount - Math.abs(foot)));
                    int scrollState = this.getScrollState();
                    if (childCount > 0 && lastVisibleItemPosition >= threshold - 1) {
                        ret = true;
                    }
                } else if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) this.getLayoutManager();
                    int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                    int childCount = manager.getChildCount();
                    int itemCount = manager.getItemCount();
                    int threshold = Math.max(0, (itemCount - Math.abs(foot)));
                    int scrollState = this.getScrollState();
                    if (childCount > 0 && lastVisibleItemPosition >= threshold - 1) {
                        ret = true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return ret;
    }

    /**
     * The footer must be attached and currently loading. So loading more happens only after
     * setHasNextPage(true), and not while in the tips, reload or hidden states.
     */
    private void detectReachToBottom() {
        try {
            if (this.getAdapter() != null) {
                boolean result = this.isReachToBottomOnLayoutManager();
                if (result) {
                    if (this.nextPageHelper.isAttached()) {
                        if (this.nextPageHelper.stateInLoading()) {
                            this.reportMoreEvent();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * True only when the last layout position (itemCount - 1) is visible, which counts every item
     * the layout manager holds, including added rows. The childCount check keeps an empty layout
     * from matching. Example: with 0 items, -1 >= -1 would otherwise be true.
     */
    private boolean isReachToBottomOnLayoutManager() {
        boolean result = false;
        LayoutManager layoutManager = this.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) this.getLayoutManager();
            int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
            int childCount = manager.getChildCount();
            int itemCount = manager.getItemCount();
            int scrollState = this.getScrollState();
            if (childCount > 0 && lastVisibleItemPosition >= itemCount - 1) {
                result = true;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) this.getLayoutManager();
            int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
            int childCount = manager.getChildCount();
            int itemCount = manager.getItemCount();
            int scrollState = this.getScrollState();
            if (childCount > 0 && lastVisibleItemPosition >= itemCount - 1) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Top-edge counterpart of detectReachToBottom, using prevPageHelper and reportPrevEvent.
     */
    private void detectReachToTop() {
        try {
            if (this.getAdapter() != null) {
                boolean result = this.isReachToTopOnLayoutManager();
                if (result) {
                    if (this.prevPageHelper.isAttached()) {
                        if (this.prevPageHelper.stateInLoading()) {
                            this.reportPrevEvent();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * These return raw layout positions, not mapped through the wrapper adapter, and -1 for layout
     * managers other than linear or grid.
     */
    public int findFirstVisibleItemPositionFromLayoutManager() {
        LayoutManager layoutManager = this.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) this.getLayoutManager()).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) this.getLayoutManager()).findFirstVisibleItemPosition();
        }
        return -1;
    }

    public int findLastVisibleItemPositionFromLayoutManager() {
        LayoutManager layoutManager = this.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) this.getLayoutManager()).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) this.getLayoutManager()).findLastVisibleItemPosition();
        }
        return -1;
    }

    /**
     * firstVisibleItemPosition <= 0 also accepts -1, the value returned when nothing is visible.
     * The childCount check limits that to layouts that actually have children.
     */
    private boolean isReachToTopOnLayoutManager() {
        boolean result = false;
        LayoutManager layoutManager = this.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) this.getLayoutManager();
            int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
            int childCount = manager.getChildCount();
            int scrollState = this.getScrollState();
            if (childCount > 0 && firstVisibleItemPosition <= 0) {
                result = true;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) this.getLayoutManager();
            int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
            int childCount = manager.getChildCount();
            int scrollState = this.getScrollState();
            if (childCount > 0 && firstVisibleItemPosition <= 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Detects taps and long presses without consuming touches, and maps each hit row to a
     * wrapper-adapter position before calling the listener.
     */
    public class RecyclerViewClickListener implements OnItemTouchListener {

        OnItemClickListener mClickListener;
        OnItemLongClickListener mLongClickListener;
        GestureDetector mGestureDetector;

        public RecyclerViewClickListener(Context context, OnItemClickListener clickListener, OnItemLongClickListener longClickListener) {
            this.mClickListener = clickListener;
            this.mLongClickListener = longClickListener;
            this.mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    try {
                        View descendantView = NpRecyclerView.this.findChildViewUnder(e.getX(), e.getY());
                        if (descendantView != null && RecyclerViewClickListener.this.mClickListener != null) {
                            // The layout position is translated through the wrapper. Only results
                            // within [0, getInternalItemCount()) are reported, so a position that
                            // the mapping puts outside that range produces no click. Without a
                            // wrapper, any non-negative layout position is passed through
                            // unchanged.
                            int internalPosition = NpRecyclerView.this.getChildLayoutPosition(descendantView);
                            if (NpRecyclerView.this.hafAdapter != null) {
                                internalPosition = NpRecyclerView.this.hafAdapter.getInternalPosition(internalPosition);
                            }

                            if (NpRecyclerView.this.hafAdapter != null) {
                                if (internalPosition >= 0 && internalPosition < NpRecyclerView.this.hafAdapter.getInternalItemCount()) {
                                    RecyclerViewClickListener.this.mClickListener.onItemClick(NpRecyclerView.this, descendantView, internalPosition);
                                    return true;
                                }
                            } else {
                                if (internalPosition >= 0) {
                                    RecyclerViewClickListener.this.mClickListener.onItemClick(NpRecyclerView.this, descendantView, internalPosition);
                                    return true;
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    try {
                        View descendantView = NpRecyclerView.this.findChildViewUnder(e.getX(), e.getY());
                        if (descendantView != null && RecyclerViewClickListener.this.mLongClickListener != null) {
                            int internalPosition = NpRecyclerView.this.getChildLayoutPosition(descendantView);
                            if (NpRecyclerView.this.hafAdapter != null) {
                                internalPosition = NpRecyclerView.this.hafAdapter.getInternalPosition(internalPosition);
                            }

                            if (NpRecyclerView.this.hafAdapter != null) {
                                if (internalPosition >= 0 && internalPosition < NpRecyclerView.this.hafAdapter.getInternalItemCount()) {
                                    RecyclerViewClickListener.this.mLongClickListener.onItemLongClick(NpRecyclerView.this, descendantView, internalPosition);
                                }
                            } else {
                                if (internalPosition >= 0) {
                                    RecyclerViewClickListener.this.mLongClickListener.onItemLongClick(NpRecyclerView.this, descendantView, internalPosition);
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            try {
                // Every event is fed to the detector, but false is always returned. The
                // RecyclerView and its children still receive the touch, so scrolling and child
                // click handlers keep working alongside these callbacks.
                this.mGestureDetector.onTouchEvent(e);
            } catch (Exception ignored) {
            }
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /**
     * This forwarder is fixed when the touch listener is created. It looks up the current
     * clickListener on each tap and passes NpRecyclerView as the parent.
     */
    private OnItemClickListener innerClickListener = new OnItemClickListener() {

        @Override
        public void onItemClick(@NonNull RecyclerView parent, @NonNull View view, int position) {
            try {
                if (NpRecyclerView.this.clickListener != null) {
                    NpRecyclerView.this.clickListener.onItemClick(NpRecyclerView.this, view, position);
                }
            } catch (Exception ignored) {
            }
        }
    };

    private OnItemLongClickListener innerLongClickListener = new OnItemLongClickListener() {
        @Override
        public void onItemLongClick(@NonNull RecyclerView parent, @NonNull View view, int position) {
            try {
                if (NpRecyclerView.this.longClickListener != null) {
                    NpRecyclerView.this.longClickListener.onItemLongClick(NpRecyclerView.this, view, position);
                }
            } catch (Exception ignored) {
            }
        }
    };

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The edge checks also run after each layout. This lets a data change that needs no scroll
        // gesture still trigger paging, for example a first page short enough that its last row is
        // already visible.
        super.onLayout(changed, l, t, r, b);
        try {
            this.detectReachToTop();
            this.detectReachToBottom();
        } catch (Exception ignored) {
        }
    }

    private OnViewDetachedFromWindowListener detachFromWindowListener;

    public void registerOnViewDetachedFromWindow(@Nullable OnViewDetachedFromWindowListener listener) {
        this.detachFromWindowListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener is called after the platform detach work. Any exception it throws is
        // swallowed.
        super.onDetachedFromWindow();
        try {
            if (this.detachFromWindowListener != null) {
                this.detachFromWindowListener.onViewDetachedFromWindow(this);
            }
        } catch (Exception ignored) {
        }
    }
}
