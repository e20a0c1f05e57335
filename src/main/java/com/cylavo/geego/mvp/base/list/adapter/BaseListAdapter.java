/*
 * Extends ArrayAdapter with a single row type, an inflater built once in the constructor, and an
 * optional listener that subclasses notify when a region inside a row is clicked.
 */
package com.cylavo.geego.mvp.base.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;

import com.cylavo.geego.mvp.base.listener.OnItemAreaClickListener;

import java.util.List;

public class BaseListAdapter<T> extends ArrayAdapter<T> {
    protected Context context;
    private LayoutInflater inflater;
    protected OnItemAreaClickListener clickAreaListener;

    public BaseListAdapter(Context context, List<T> dataList) {
        // Layout resource 0 gives ArrayAdapter no row layout of its own, so subclasses create
        // their row views.
        super(context, 0, dataList);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public final LayoutInflater getLayoutInflater() {
        return inflater;
    }

    public void setOnItemAreaClickListener(OnItemAreaClickListener listener) {
        this.clickAreaListener = listener;
    }

    /**
     * Meant to be called from subclasses; nothing happens while no listener is set.
     */
    protected void notifyAreaClicked(View view, int position, int areaId) {
        if (clickAreaListener != null) {
            clickAreaListener.onItemAreaClick(view, position, areaId);
        }
    }

    /**
     * Subclasses that add row types must raise this count and return types from 0 up to count
     * minus one in getItemViewType.
     */
    public int getViewTypeCount() {
        return 1;
    }

    public int getItemViewType(int position) {
        return 0;
    }
}
