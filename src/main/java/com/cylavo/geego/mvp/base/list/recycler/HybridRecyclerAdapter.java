/*
 * Joins two adapters into one list: every item of normalAdapter comes first, then every item of
 * specialAdapter, with positions shifted by the normal count. Binding and view-type lookup choose
 * the child by position, while holder creation chooses it by whether normalAdapter claims the view
 * type. Attach and detach calls and data observers are passed to both children instead of being
 * kept by this adapter, so each child notifies the RecyclerView on its own. Either child may be
 * null for counting and forwarding.
 */
package com.cylavo.geego.mvp.base.list.recycler;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 普通{@link #normalAdapter} + 特殊列表{@link #specialAdapter} 混合适配器 <br/>
 * 注意：要实现普通列表的所有方法，并且保证足够简单<br/>
 *
 * Tip：此处假定：当前条目的{@link #getItemViewType(int)}的返回值，即不会属于{@link #specialAdapter}
 */
public class HybridRecyclerAdapter extends BaseRecyclerAdapter {
    BaseRecyclerAdapter normalAdapter;
    BaseRecyclerAdapter specialAdapter;

    public HybridRecyclerAdapter(Context context, BaseRecyclerAdapter normalAdapter, BaseRecyclerAdapter specialAdapter) {
        super(context);
        this.normalAdapter = normalAdapter;
        this.specialAdapter = specialAdapter;
    }

    public int getNormalCount() {
        return normalAdapter != null ? normalAdapter.getItemCount() : 0;
    }

    public int getSpecialCount() {
        return specialAdapter != null ? specialAdapter.getItemCount() : 0;
    }

    /**
     * Positions below the normal count belong to normalAdapter. For example, with 3 normal and 2
     * special items, positions 0 to 2 are normal.
     */
    public boolean isPositionInNormal(int position) {
        return position < getNormalCount();
    }

    public boolean isViewTypeInNormal(int viewType) {
        if (normalAdapter != null) {
            return normalAdapter.containsViewType(viewType);
        }
        return false;
    }

    @NonNull
    @Override
    public RAViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the view type decides the owner here, so a type claimed by both children is always
        // built by normalAdapter.
        if (isViewTypeInNormal(viewType)) {
            return normalAdapter.onCreateViewHolder(parent, viewType);
        }
        // Any type that normalAdapter does not claim, or every type when normalAdapter is null,
        // goes to specialAdapter.
        return specialAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RAViewHolder holder, int position) {
        if (isPositionInNormal(position)) {
            normalAdapter.onBindViewHolder(holder, position);
        } else {
            // Continuing the example, position 4 minus a normal count of 3 gives special position
            // 1.
            int specialPosition = position - getNormalCount();
            specialAdapter.onBindViewHolder(holder, specialPosition);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionInNormal(position)) {
            return normalAdapter.getItemViewType(position);
        }
        int specialPosition = position - getNormalCount();
        return specialAdapter.getItemViewType(specialPosition);
    }

    @Override
    public int getItemCount() {
        // With 3 normal and 2 special items the total is 5, and a null child adds 0.
        return getNormalCount() + getSpecialCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (normalAdapter != null)
            normalAdapter.onAttachedToRecyclerView(recyclerView);
        if (specialAdapter != null)
            specialAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (normalAdapter != null)
            normalAdapter.onDetachedFromRecyclerView(recyclerView);
        if (specialAdapter != null)
            specialAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // The observer is registered with the children and not with this adapter, so change events
        // come straight from the child that changed.
        if (normalAdapter != null)
            normalAdapter.registerAdapterDataObserver(observer);
        if (specialAdapter != null)
            specialAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        if (normalAdapter != null)
            normalAdapter.unregisterAdapterDataObserver(observer);
        if (specialAdapter != null)
            specialAdapter.unregisterAdapterDataObserver(observer);
    }
}
