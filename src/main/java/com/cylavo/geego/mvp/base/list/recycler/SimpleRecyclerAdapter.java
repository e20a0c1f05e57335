/*
 * Adapts a list of strings to holders that wrap a data binding for the inflated item view, and
 * does no per-item binding.
 */
package com.cylavo.geego.mvp.base.list.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

class SimpleRecyclerAdapter extends ArrayRecyclerAdapter<String> {
    public SimpleRecyclerAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return -1;
    }

    @NonNull
    @Override
    public RAViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view comes from the inherited onCreateView, and IViewHolder attaches a binding to
        // it.
        return new IViewHolder(onCreateView(parent, viewType));
    }

    /**
     * Nothing is written into the holder and the string entries are never read, so each row shows
     * its view as created.
     */
    @Override
    public void onBindViewHolder(@NonNull RAViewHolder holder, int position) {

    }

    /**
     * Holder whose binding is obtained from the item view when the holder is built.
     */
    private static class IViewHolder extends RABViewHolder<ViewDataBinding> {

        public IViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public ViewDataBinding onBindView(View itemView) {
            return DataBindingUtil.bind(itemView);
        }
    }
}
