/*
 * Shows at most six MyLikeList entries as drawer rows from list_item_drawer_focus, binding only a
 * circle-cropped portrait for each; no click areas or other row state are set.
 */
package com.cylavo.geego.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.bean.MyLikeList;
import com.cylavo.geego.databinding.ListItemDrawerFocusBinding;
import com.cylavo.geego.mvp.base.list.recycler.ArrayRecyclerAdapter;
import com.cylavo.geego.mvp.base.list.recycler.BaseRecyclerAdapter;
import com.cylavo.geego.utils.BitMapUtils;

import java.util.List;

public class DrawerFocusListAdapter extends ArrayRecyclerAdapter<MyLikeList> {

    public DrawerFocusListAdapter(Context context, List<MyLikeList> where) {
        super(context, where);
    }

    @Override
    public int getItemCount() {
        // Caps the row count: with ten entries only positions 0 to 5 are created and bound, while
        // with four entries all four show.
        return Math.min(super.getItemCount(), 6);
    }

    @Override
    @NonNull
    public BaseRecyclerAdapter.RAViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IViewHolder(onCreateView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerAdapter.RAViewHolder holder, int location) {
        final IViewHolder iViewHolder = (IViewHolder) holder;
        final ListItemDrawerFocusBinding binding = iViewHolder.dataBinding();

        MyLikeList likeList = getItem(location);
        // A null entry returns early and leaves the row unchanged.
        if(likeList == null) return;

        // A non-empty portrait loads a sized URL from BitMapUtils; an empty or null one falls back
        // to the app logo, so a reused row always gets a new image.
        if (!TextUtils.isEmpty(likeList.getPortrait())) {
            String mHeadUrl = BitMapUtils.getImageUrlBitmap(likeList.getPortrait(), "100", "100");
            Glide.with(context())
                    .load(mHeadUrl)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.ivPortrait);
        } else {
            Glide.with(context())
                    .load(R.mipmap.geego_logo)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.ivPortrait);
        }
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.list_item_drawer_focus;
    }

    /**
     * Holder binding the inflated row to ListItemDrawerFocusBinding for use in onBindViewHolder.
     */
    private static class IViewHolder extends BaseRecyclerAdapter.RABViewHolder<ListItemDrawerFocusBinding> {

        public IViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public ListItemDrawerFocusBinding onBindView(View itemView) {
            return DataBindingUtil.bind(itemView);
        }
    }
}
