/*
 * Shows a list of strings, one per row, in the list_item_focus_space_tag layout through data
 * binding. onCreateViewHolder wraps the base adapter's view in IViewHolder, and onBindViewHolder
 * casts back to it to reach the binding and write the string.
 */
package com.cylavo.geego.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cylavo.geego.R;
import com.cylavo.geego.databinding.ListItemFocusSpaceTagBinding;
import com.cylavo.geego.mvp.base.list.recycler.ArrayRecyclerAdapter;
import com.cylavo.geego.mvp.base.list.recycler.BaseRecyclerAdapter;

import java.util.List;

public class FocusSpaceTagsAdapter extends ArrayRecyclerAdapter<String> {
    public FocusSpaceTagsAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter.RAViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder this adapter creates is an IViewHolder, which is what makes the cast in
        // onBindViewHolder hold.
        return new IViewHolder(onCreateView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerAdapter.RAViewHolder viewHolder, int position) {
        ListItemFocusSpaceTagBinding binding = ((IViewHolder) viewHolder).dataBinding();

        String data = getItem(position);

        // A null entry shows as empty text, because TextView treats null as an empty string.
        binding.tvName.setText(data);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.list_item_focus_space_tag;
    }

    private static class IViewHolder extends BaseRecyclerAdapter.RABViewHolder<ListItemFocusSpaceTagBinding> {

        public IViewHolder(View view) {
            super(view);
        }

        @Override
        public ListItemFocusSpaceTagBinding onBindView(View itemView) {
            // DataBindingUtil.bind attaches the generated binding for the inflated row.
            return DataBindingUtil.bind(itemView);
        }
    }
}
