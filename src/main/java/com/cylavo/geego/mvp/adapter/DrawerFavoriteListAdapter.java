/*
 * Binds each MyLikeList entry into a drawer row from list_item_drawer_favorite: a circle-cropped
 * portrait, a name, a new-update dot, an optional token symbol with its short link, and row action
 * icons. FocusIndexUpdateModel decides the update dot, and an attached UserModel decides which row
 * is current and whether the edit or the more icon shows. attachUserModel must run before any row
 * binds, because binding reads userModel with no null check. Clicks on the row, edit icon and more
 * icon go through notifyAreaClicked with the position and an AREA_ID constant.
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
import com.cylavo.geego.databinding.ListItemDrawerFavoriteBinding;
import com.cylavo.geego.mvp.base.list.recycler.ArrayRecyclerAdapter;
import com.cylavo.geego.mvp.base.list.recycler.BaseRecyclerAdapter;
import com.cylavo.geego.mvp.model.FocusIndexUpdateModel;
import com.cylavo.geego.mvp.model.UserModel;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.MiscUtil;

import java.util.List;

public class DrawerFavoriteListAdapter extends ArrayRecyclerAdapter<MyLikeList> {

    /**
     * The only view type here; getItemViewType always returns it and containsViewType accepts only
     * it.
     */
    private static final int VIEW_TYPE_ITEM = 21;

    /**
     * Area ids passed to notifyAreaClicked so a listener can tell a whole-row click (101) from the
     * edit (102) or more (103) icon.
     */
    public static final int AREA_ID_ITEM = 101;
    public static final int AREA_ID_EDIT = 102;
    public static final int AREA_ID_MORE = 103;

    final FocusIndexUpdateModel focusIndexUpdateModel = FocusIndexUpdateModel.instance();
    UserModel userModel;

    public DrawerFavoriteListAdapter(Context context, List<MyLikeList> where) {
        super(context, where);
    }

    public void attachUserModel(final UserModel userModel) {
        this.userModel = userModel;
    }

    @Override
    @NonNull
    public BaseRecyclerAdapter.RAViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IViewHolder(onCreateView(parent, viewType));
    }

    @Override
    public int getItemViewType(int location) {
        return VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerAdapter.RAViewHolder holder, int location) {
        final IViewHolder iViewHolder = (IViewHolder) holder;
        final ListItemDrawerFavoriteBinding binding = iViewHolder.dataBinding();

        MyLikeList likeList = getItem(location);
        // A null entry returns early, leaving the row as it was last bound.
        if(likeList == null) return;

        // A non-empty portrait loads the URL BitMapUtils builds with "100" by "100" arguments;
        // otherwise the app logo shows, both circle-cropped.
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

        // Prefers the display name, falls back to the plain name, and otherwise clears the text so
        // a reused row keeps no old name.
        if (!TextUtils.isEmpty(likeList.getDisplayName())) {
            binding.tvName.setText(likeList.getDisplayName());
        } else if (!TextUtils.isEmpty(likeList.getName())) {
            binding.tvName.setText(likeList.getName());
        } else {
            binding.tvName.setText("");
        }

        if(focusIndexUpdateModel.hasUpdate(likeList.getId())){
            binding.vHasNew.setVisibility(View.VISIBLE);
        } else {
            binding.vHasNew.setVisibility(View.GONE);
        }

        // Reset before the symbol check below, so a row without a symbol hides the token and shows
        // no link even when its view was reused.
        binding.tvToken.setVisibility(View.GONE);
        binding.tvLink.setText("");
        // Exactly one of edit and more is visible: edit only when the row is the user's own focus
        // index and also the current one, more in every other case.
        if(userModel.focusIndexAsMine(likeList.getId())
                && TextUtils.equals(userModel.currentFocusIndexId(), likeList.getId())){
            binding.ivEdit.setVisibility(View.VISIBLE);
            binding.ivMore.setVisibility(View.GONE);
        } else {
            binding.ivEdit.setVisibility(View.GONE);
            binding.ivMore.setVisibility(View.VISIBLE);
        }

        // The current focus index row gets the theme_f3f3f3 background; all others are set back to
        // white.
        if(TextUtils.equals(userModel.currentFocusIndexId(), likeList.getId())){
            binding.layoutItemContainer.setBackgroundColor(context.getResources().getColor(R.color.theme_f3f3f3));
        } else {
            binding.layoutItemContainer.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        String symbol = likeList.getSymbol();
        if (!TextUtils.isEmpty(symbol)) {
            binding.tvToken.setVisibility(View.VISIBLE);
            binding.tvToken.setText(symbol.toUpperCase());
            // For symbol "Abc" the token reads "ABC" and the link is the fixed host joined with
            // "s/abc", shown with its http or https prefix removed.
            String url = MiscUtil.concatUrlPath("https://m.sample-host.example", "s/" + symbol.toLowerCase()).replace("https://", "").replace("http://", "");
            binding.tvLink.setText(url);
            binding.imgG.setVisibility(View.VISIBLE);
        } else {
            binding.imgG.setVisibility(View.GONE);
        }

        // The listeners capture this adapter position; with no header rows it is also the data
        // index.
        binding.getRoot().setOnClickListener(v -> notifyAreaClicked(v, location, AREA_ID_ITEM));
        binding.ivEdit.setOnClickListener(v -> notifyAreaClicked(v, location, AREA_ID_EDIT));
        binding.ivMore.setOnClickListener(v -> notifyAreaClicked(v, location, AREA_ID_MORE));
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.list_item_drawer_favorite;
    }

    @Override
    public boolean containsViewType(int viewType) {
        return VIEW_TYPE_ITEM == viewType;
    }

    /**
     * Holder whose onBindView binds the inflated row to ListItemDrawerFavoriteBinding, read back
     * in onBindViewHolder through dataBinding().
     */
    private static class IViewHolder extends BaseRecyclerAdapter.RABViewHolder<ListItemDrawerFavoriteBinding> {

        public IViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public ListItemDrawerFavoriteBinding onBindView(View itemView) {
            return DataBindingUtil.bind(itemView);
        }
    }
}
