/*
 * Filters a list in place and keeps the same list object, so holders of the reference see the
 * result.
 */
package com.cylavo.geego.mvp.base.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据过滤器
 */
public abstract class ListDataFilter<T> {

    /**
     * Receives only non-null elements, because filter drops nulls before calling it.
     */
    public abstract boolean shouldRetain(@NonNull T data);

    public final void filter(List<T> dataList) {
        try {
            if (dataList != null) {
                // Kept elements go into a new list first, so the source is not changed while it is
                // being iterated.
                List<T> newDatas = new ArrayList<T>();
                for (T data : dataList) {
                    if (data != null && shouldRetain(data)) {
                        newDatas.add(data);
                    }
                }
                dataList.clear();
                dataList.addAll(newDatas);
            }
        } catch (Exception ignored) {
        }
    }

    public static class Builder {
        /**
         * Returns the given filter unchanged.
         */
        public <T> ListDataFilter<T> create(ListDataFilter<T> filter) {
            return filter;
        }
    }
}
