/*
 * Binds RoleList entries into list_item_drawer_role rows, loading only a circle-cropped portrait
 * for each through Glide; no click areas or other fields are set.
 */
package com.cylavo.geego.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.bean.RoleList;
import com.cylavo.geego.databinding.ListItemDrawerRoleBinding;
import com.cylavo.geego.mvp.base.list.recycler.ArrayRecyclerAdapter;
import com.cylavo.geego.mvp.base.list.recycler.BaseRecyclerAdapter;
import com.cylavo.geego.utils.BitMapUtils;

import java.util.List;

public class DrawerRoleListAdapter extends ArrayRecyclerAdapter<RoleList> {

    public DrawerRoleListAdapter(Context context, List<RoleList> where) {
        super(context, where);
    }

    @Override
    @NonNull
    public BaseRecyclerAdapter.RAViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IViewHolder(onCreateView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerAdapter.RAViewHolder holder, int location) {
        final IViewHolder iViewHolder = (IViewHolder) holder;
        final ListItemDrawerRoleBinding binding = iViewHolder.dataBinding();

        // Each adapter position maps straight to a data index, since this list has no header rows.
        RoleList roleList = getItem(location);
        // Only a null check guards the load, so an empty portrait string still goes through
        // BitMapUtils, while a null portrait skips the load and leaves the image view as it was.
        if (roleList.getPortrait() != null) {
            String mHeadUrl = BitMapUtils.getImageUrlBitmap(roleList.getPortrait(), "100", "100");
            Glide.with(context())
                    .load(mHeadUrl)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.ivPortrait);
        }
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.list_item_drawer_role;
    }

    /**
     * Holder binding the inflated row to ListItemDrawerRoleBinding, which onBindViewHolder reads
     * through dataBinding().
     */
    private static class IViewHolder extends BaseRecyclerAdapter.RABViewHolder<ListItemDrawerRoleBinding> {

        public IViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public ListItemDrawerRoleBinding onBindView(View itemView) {
            return DataBindingUtil.bind(itemView);
        }
    }
}
