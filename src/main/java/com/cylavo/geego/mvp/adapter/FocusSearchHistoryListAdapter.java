/*
 * Shows FocusSearchBean entries, one per row, writing each entry's display name into the
 * list_item_focus_search_history layout through data binding. onCreateViewHolder wraps the base
 * adapter's view in IViewHolder, whose binding onBindViewHolder reads after casting the holder
 * back.
 */
package com.cylavo.geego.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cylavo.geego.R;
import com.cylavo.geego.databinding.ListItemFocusSearchHistoryBinding;
import com.cylavo.geego.mvp.base.list.recycler.ArrayRecyclerAdapter;
import com.cylavo.geego.mvp.base.list.recycler.BaseRecyclerAdapter;
import com.cylavo.geego.pojo.FocusSearchBean;

import java.util.List;

public class FocusSearchHistoryListAdapter extends ArrayRecyclerAdapter<FocusSearchBean> {
    public FocusSearchHistoryListAdapter(Context context, List<FocusSearchBean> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter.RAViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only IViewHolder instances are created here, which makes the cast in onBindViewHolder
        // hold.
        return new IViewHolder(onCreateView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerAdapter.RAViewHolder viewHolder, int position) {
        ListItemFocusSearchHistoryBinding binding = ((IViewHolder) viewHolder).dataBinding();

        FocusSearchBean data = getItem(position);

        // The list must not hold null entries, since getDisplayName is called without a check. A
        // null display name shows as empty text.
        binding.tvName.setText(data.getDisplayName());
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.list_item_focus_search_history;
    }

    private static class IViewHolder extends BaseRecyclerAdapter.RABViewHolder<ListItemFocusSearchHistoryBinding> {

        public IViewHolder(View view) {
            super(view);
        }

        @Override
        public ListItemFocusSearchHistoryBinding onBindView(View itemView) {
            // DataBindingUtil.bind attaches the generated binding for the inflated row.
            return DataBindingUtil.bind(itemView);
        }
    }
}
