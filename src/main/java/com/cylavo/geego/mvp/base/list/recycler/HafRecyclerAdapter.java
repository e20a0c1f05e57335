/*
 * Wraps another BaseRecyclerAdapter and surrounds its rows with extra fixed views, in the order
 * loading headers, headers, wrapped items, footers, loading-more views. Each kind lives in its own
 * SparseArrayCompat keyed by view type, and those keys are how view types, holder creation and the
 * header-or-footer test tell extra rows from wrapped ones. Positions are shifted by the loading
 * headers and headers, both when binding wrapped rows and when forwarding the wrapped adapter's
 * change notifications through internalObserver. On a GridLayoutManager every extra row spans the
 * full width.
 */
package com.cylavo.geego.mvp.base.list.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HafRecyclerAdapter extends BaseRecyclerAdapter {

    /**
     * Each kind's view types run upward from these bases, which are 100 apart, so each kind must
     * stay under 100 views. The wrapped adapter's own view types must avoid these ranges, or its
     * rows are taken for extra views.
     */
    public static final int ITEM_TYPE_HEADER = 9101;
    public static final int ITEM_TYPE_FOOTER = 9201;
    public static final int ITEM_TYPE_HEADER_PREV = 9301;
    public static final int ITEM_TYPE_FOOTER_MORE = 9401;
    BaseRecyclerAdapter internalAdapter;
    SparseArrayCompat<View> headerViewList;
    SparseArrayCompat<View> footerViewList;
    SparseArrayCompat<View> loadingHeaderViewList;
    SparseArrayCompat<View> loadingMoreViewList;

    public HafRecyclerAdapter(Context context, BaseRecyclerAdapter adapter) {
        super(context);
        this.internalAdapter = adapter;
        this.headerViewList = new SparseArrayCompat<>();
        this.footerViewList = new SparseArrayCompat<>();
        this.loadingHeaderViewList = new SparseArrayCompat<>();
        this.loadingMoreViewList = new SparseArrayCompat<>();
        if (adapter != null) {
            // Without this registration, changes in the wrapped adapter would not reach the
            // RecyclerView showing this one.
            adapter.registerAdapterDataObserver(internalObserver);
        }
    }

    /**
     * Passes the wrapped adapter's changes on to this adapter's observers, its row numbers shifted
     * past the loading headers and headers.
     */
    private final RecyclerView.AdapterDataObserver internalObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            // Example: with one loading header and two headers, a change at wrapped position 4 is
            // reported at 7.
            notifyItemRangeChanged(positionStart + getHeaderPrevCount() + getHeadersCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderPrevCount() + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderPrevCount() + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // itemCount is not passed on; the move is reported for a single item.
            notifyItemMoved(fromPosition + getHeaderPrevCount() + getHeadersCount(), toPosition + getHeaderPrevCount() + getHeadersCount());
        }
    };

    public void addHeaderView(View view) {
        try {
            // The nth view added gets type base + n. The wrapped adapter is notified, and
            // internalObserver passes that on.
            this.headerViewList.put(ITEM_TYPE_HEADER + this.headerViewList.size(), view);
            if (internalAdapter != null) {
                internalAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    public void addFooterView(View view) {
        try {
            // Same numbering as headers, from ITEM_TYPE_FOOTER; this class only adds views, so
            // counts and types only grow.
            this.footerViewList.put(ITEM_TYPE_FOOTER + this.footerViewList.size(), view);
            if (internalAdapter != null) {
                internalAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 加载更多之前的前一项作为头部视图
     */
    public void addLoadingHeaderView(View view) {
        try {
            // Loading headers come before the ordinary headers, so adding one moves every header
            // and wrapped row down by one.
            this.loadingHeaderViewList.put(ITEM_TYPE_HEADER_PREV + this.loadingHeaderViewList.size(), view);
            if (internalAdapter != null) {
                internalAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 加载更多之后的尾部视图
     */
    public void addLoadingMoreView(View view) {
        try {
            // Loading-more views come last, after the footers.
            this.loadingMoreViewList.put(ITEM_TYPE_FOOTER_MORE + this.loadingMoreViewList.size(), view);
            if (internalAdapter != null) {
                internalAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }


    public int getHeadersCount() {
        return this.headerViewList.size();
    }

    public int getFootersCount() {
        return this.footerViewList.size();
    }

    public int getHeaderPrevCount() {
        return this.loadingHeaderViewList.size();
    }

    public int getFooterMoreCount() {
        return this.loadingMoreViewList.size();
    }

    public boolean isHeaderOrFooter(int position) {
        // Decided by view type alone: a position whose type is a key in any of the four maps is an
        // extra row, and positions past the end get type 0 and return false.
        int itemViewType = getItemViewType(position);
        if (headerViewList.get(itemViewType) != null) {
            return true;
        }
        if (footerViewList.get(itemViewType) != null) {
            return true;
        }
        if (loadingHeaderViewList.get(itemViewType) != null) {
            return true;
        }
        if (loadingMoreViewList.get(itemViewType) != null) {
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public RAViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RAViewHolder holder;
        // The four maps are checked before the wrapped adapter is asked, and the holder wraps the
        // stored view itself.
        if (headerViewList.get(viewType) != null) {
            holder = new RAViewHolder(headerViewList.get(viewType));
        } else if (footerViewList.get(viewType) != null) {
            holder = new RAViewHolder(footerViewList.get(viewType));
        } else if (loadingHeaderViewList.get(viewType) != null) {
            holder = new RAViewHolder(loadingHeaderViewList.get(viewType));
        } else if (loadingMoreViewList.get(viewType) != null) {
            holder = new RAViewHolder(loadingMoreViewList.get(viewType));
        } else {
            holder = internalAdapter.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RAViewHolder holder, int position) {
        if (isHeaderOrFooter(position)) {
            return;
        }
        // Turns the outer position into the wrapped index. Example: one loading header and two
        // headers put outer position 5 at wrapped index 2.
        int percent = position - (getHeadersCount() + getHeaderPrevCount());
        internalAdapter.onBindViewHolder(holder, percent);
    }

    @Override
    public int getItemViewType(int position) {
        // Example with one loading header, two headers, three wrapped items, one footer and one
        // loading-more view: 0 gives 9301, 1 gives 9101, 2 gives 9102, 3 to 5 give the wrapped
        // types for 0 to 2, 6 gives 9201, 7 gives 9401, and 8 or beyond gives 0.
        int index = position;
        //位置处于0---loadingHeaderViewList.size()之间--加载更多之前的前一项作为头部视图
        if (index < getHeaderPrevCount()) {
            return ITEM_TYPE_HEADER_PREV + index;
        }
        index -= getHeaderPrevCount();
        //位置处于0---getHeadersCount()之间
        if (index < getHeadersCount()) {
            return ITEM_TYPE_HEADER + index;
        }
        index -= getHeadersCount();

        // A null wrapped adapter counts as having no items, so the index moves straight on to the
        // footers.
        int dataItemCount = internalAdapter != null ? internalAdapter.getItemCount() : 0;
        if (index < dataItemCount) {
            return internalAdapter.getItemViewType(index);
        }
        index -= dataItemCount;
        //位置处于getHeadersCount()--getHeadersCount() + getFootersCount()之间
        if (index < getFootersCount()) {
            return ITEM_TYPE_FOOTER + index;
        }
        index -= getFootersCount();

        //最后一条数据--添加loadingMoreViewList
        if (index < getFooterMoreCount()) {
            return ITEM_TYPE_FOOTER_MORE + index;
        }

        return 0;
    }

    @Override
    public int getItemCount() {
        if (internalAdapter == null) {
            return getHeadersCount() + getFootersCount() + getHeaderPrevCount() + getFooterMoreCount();
        }
        // Sums the same five parts that getItemViewType walks, so every position below this count
        // gets a type.
        return getHeadersCount() + getFootersCount() + getHeaderPrevCount() + getFooterMoreCount() + internalAdapter.getItemCount();
    }


    public int getInternalItemCount() {
        return (internalAdapter != null ? internalAdapter.getItemCount() : 0);
    }


    /**
     * 根据加入了头部和尾部视图影响的位置，计算实际内部真实数据源对应的索引值
     *
     * @param positon 此adapter对应ui上显示的绝对位置，包含头部和尾部视图
     * @return 在原始数据源(List)中的索引值
     */
    public int getInternalPosition(int positon) {
        // Example: three rows before the data and three wrapped items map position 4 to 1, and
        // positions 0 to 2 or 6 onward to -1.
        int headerCount = getHeadersCount() + getHeaderPrevCount();
        int internalIndex = -1;
        int internalItemCount = getInternalItemCount();
        internalIndex = positon - headerCount;
        if (internalIndex < 0 || internalIndex >= internalItemCount) {
            internalIndex = -1;
        }
        return internalIndex;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            if (internalAdapter != null) {
                this.internalAdapter.onAttachedToRecyclerView(recyclerView);
            }
            // The layout manager is read at attach time, so one set later does not get this
            // lookup.
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                // The earlier lookup is kept and asked about other rows with the outer position,
                // not the wrapped index; without one, each such row takes one span.
                final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (isHeaderOrFooter(position)) {
                            // Extra rows take the full span count, so each sits on its own line of
                            // the grid.
                            return gridLayoutManager.getSpanCount();
                        }

                        return spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : 1;
                    }
                });
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        try {
            if (internalAdapter != null) {
                this.internalAdapter.onDetachedFromRecyclerView(recyclerView);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Observers stay here; the wrapped adapter's changes reach them through internalObserver.
        try {
            // Exceptions from registration, such as the IllegalStateException for registering the
            // same observer twice, are caught and dropped.
            super.registerAdapterDataObserver(observer);
        } catch (Exception e) {
        }
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        try {
            super.unregisterAdapterDataObserver(observer);
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewRecycled(@NonNull RAViewHolder holder) {
        try {
            if (internalAdapter != null) {
                // Every recycled holder, including those holding extra views, is passed to the
                // wrapped adapter.
                this.internalAdapter.onViewRecycled(holder);
            }
        } catch (Exception e) {
        }
    }
}
