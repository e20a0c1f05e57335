/*
 * RecyclerView adapter base backed by a list: the item count is the list size, or zero for a null
 * list, and getItem reads one element.
 */
package com.cylavo.geego.mvp.base.list.recycler;

import android.content.Context;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public abstract class ArrayRecyclerAdapter<T> extends BaseRecyclerAdapter {
    List<T> listData;

    public ArrayRecyclerAdapter(Context context, List<T> dataList) {
        super(context);
        this.listData = dataList;
    }


    @Override
    public int getItemCount() {
        return listData != null ? listData.size() : 0;
    }

    /**
     * Returns null for a null list; an out-of-range position throws from List.get.
     */
    public final T getItem(int position) {
        return listData != null ? listData.get(position) : null;
    }
}
