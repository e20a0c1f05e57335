/*
 * Lists RoleList entries in the drawer and wraps them in a leading and a trailing section header
 * when there are two or more roles. getItemCount, getItemViewType and needHoldItem together map
 * adapter positions to data indexes. onBindViewHolder then dispatches to the section binder, which
 * picks one of two header labels by position, or to the item binder, which shifts the position
 * back by one. Item rows read FocusIndexUpdateModel for the update dot and the attached UserModel
 * for the current row and edit rights, so attachUserModel must run before items bind.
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
import com.cylavo.geego.bean.RoleList;
import com.cylavo.geego.databinding.ListItemDrawerMroleBinding;
import com.cylavo.geego.databinding.ListItemDrawerMroleSectionBinding;
import com.cylavo.geego.mvp.base.list.recycler.ArrayRecyclerAdapter;
import com.cylavo.geego.mvp.base.list.recycler.BaseRecyclerAdapter;
import com.cylavo.geego.mvp.model.FocusIndexUpdateModel;
import com.cylavo.geego.mvp.model.UserModel;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.MiscUtil;

import java.util.List;

public class DrawerMRoleListAdapter extends ArrayRecyclerAdapter<RoleList> {

    /**
     * View type ids, also handed to onCreateView and getLayoutResId to choose the section or item
     * layout.
     */
    private static final int VIEW_TYPE_SECTION = 11;
    private static final int VIEW_TYPE_ITEM = 10;

    /**
     * Area ids reported through notifyAreaClicked: 101 for a whole-row click, 102 for the edit
     * icon.
     */
    public static final int AREA_ID_ITEM = 101;
    public static final int AREA_ID_EDIT = 102;

    final FocusIndexUpdateModel focusIndexUpdateModel = FocusIndexUpdateModel.instance();
    UserModel userModel;

    public DrawerMRoleListAdapter(Context context, List<RoleList> where) {
        super(context, where);
    }

    public void attachUserModel(final UserModel userModel) {
        this.userModel = userModel;
    }

    // With more than one role, a section header precedes the data rows, shifting item positions by one
    private boolean needHoldItem(){
        return super.getItemCount() > 1;
    }

    @Override
    public int getItemCount() {
        // Example: three roles give five rows; one role gives one row with no headers, and zero
        // roles give zero rows.
        int count = super.getItemCount();
        // Two extra rows for the leading and trailing section headers
        if(count > 1){
            count += 2;
        }
        return count;
    }

    @Override
    public int getItemViewType(int location) {
        // Headers exist only with two or more roles; with three roles, positions 0 and 4 are
        // sections and 1 to 3 are items.
        if(super.getItemCount() > 1 && (location == 0 || location == getItemCount() - 1)){
            return VIEW_TYPE_SECTION;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    @NonNull
    public BaseRecyclerAdapter.RAViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(VIEW_TYPE_SECTION == viewType){
            return new ISectionViewHolder(onCreateView(parent, viewType));
        } else {
            return new IViewHolder(onCreateView(parent, viewType));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerAdapter.RAViewHolder holder, int location) {
        // The view type is recomputed from the position, so the cast in each binder matches the
        // holder onCreateViewHolder built for that type.
        if(VIEW_TYPE_SECTION == getItemViewType(location)){
            onBindViewHolderForSection(holder, location);
        } else {
            onBindViewHolderForItem(holder, location);
        }
    }

    private void onBindViewHolderForItem(@NonNull BaseRecyclerAdapter.RAViewHolder holder, int location) {
        final IViewHolder iViewHolder = (IViewHolder) holder;
        final ListItemDrawerMroleBinding binding = iViewHolder.dataBinding();

        // Undoes the header offset: with three roles, adapter position 1 becomes data index 0 and
        // position 3 becomes index 2.
        if(needHoldItem()) {
            location = location - 1;
        }
        RoleList roleList = getItem(location);
        if (!TextUtils.isEmpty(roleList.getPortrait())) {
            String mHeadUrl = BitMapUtils.getImageUrlBitmap(roleList.getPortrait(), "100", "100");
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

        // Only the display name is used; without it the text is cleared so a reused row keeps no
        // old name.
        if (!TextUtils.isEmpty(roleList.getDisplayName())) {
            binding.tvName.setText(roleList.getDisplayName());
        } else {
            binding.tvName.setText("");
        }

        if(focusIndexUpdateModel.hasUpdate(roleList.getFocusIndexId())){
            binding.vHasNew.setVisibility(View.VISIBLE);
        } else {
            binding.vHasNew.setVisibility(View.GONE);
        }

        // Token, link and both icons are reset first, so a reused row starts with them hidden and
        // only the checks below turn parts back on.
        binding.tvToken.setVisibility(View.GONE);
        binding.tvLink.setText("");
        binding.ivEdit.setVisibility(View.GONE);
        binding.ivMore.setVisibility(View.GONE);
        // Edit shows only for the current focus index when it is the user's own and the role is an
        // owner; the more icon stays hidden on every item row.
        if(userModel.focusIndexAsMine(roleList.getFocusIndexId())
                && TextUtils.equals(userModel.currentFocusIndexId(), roleList.getFocusIndexId())
                && userModel.roleAsOwner()){
            binding.ivEdit.setVisibility(View.VISIBLE);
        }

        // The row whose focus index id matches the current one gets the theme_f3f3f3 background;
        // others are white.
        if(TextUtils.equals(userModel.currentFocusIndexId(), roleList.getFocusIndexId())){
            binding.layoutItemContainer.setBackgroundColor(context.getResources().getColor(R.color.theme_f3f3f3));
        } else {
            binding.layoutItemContainer.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        String symbol = roleList.getSymbol();
        // A symbol such as "Abc" shows "ABC" as the token and a link made from the fixed host plus
        // "s/abc", with the scheme prefix stripped for display.
        if (!TextUtils.isEmpty(symbol)) {
            binding.tvToken.setVisibility(View.VISIBLE);
            binding.tvToken.setText(symbol.toUpperCase());
            String url = MiscUtil.concatUrlPath("https://m.sample-host.example", "s/" + symbol.toLowerCase()).replace("https://", "").replace("http://", "");
            binding.tvLink.setText(url);
            binding.imgG.setVisibility(View.VISIBLE);
        } else {
            binding.imgG.setVisibility(View.GONE);
        }

        // The lambdas need an effectively final copy because location was reassigned, so listeners
        // receive the data index, not the adapter position.
        int finalLocation = location;
        binding.getRoot().setOnClickListener(v -> notifyAreaClicked(v, finalLocation, AREA_ID_ITEM));
        binding.ivEdit.setOnClickListener(v -> notifyAreaClicked(v, finalLocation, AREA_ID_EDIT));
    }

    private void onBindViewHolderForSection(@NonNull BaseRecyclerAdapter.RAViewHolder holder, int location) {
        final ISectionViewHolder iViewHolder = (ISectionViewHolder) holder;
        final ListItemDrawerMroleSectionBinding binding = iViewHolder.dataBinding();

        // Position 0 is the leading header and gets the first label; the trailing header at the
        // last position gets the second.
        if(location == 0){
            binding.tvSection.setText("管理");
        } else {
            binding.tvSection.setText("关注");
        }
    }

    @Override
    public boolean containsViewType(int viewType) {
        // Accepts exactly the two view types this adapter creates.
        if(VIEW_TYPE_ITEM == viewType
                || VIEW_TYPE_SECTION == viewType){
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getLayoutResId(int viewType) {
        if(VIEW_TYPE_SECTION == viewType){
            return R.layout.list_item_drawer_mrole_section;
        } else {
            return R.layout.list_item_drawer_mrole;
        }
    }

    /**
     * Item holder bound to ListItemDrawerMroleBinding.
     */
    private static class IViewHolder extends BaseRecyclerAdapter.RABViewHolder<ListItemDrawerMroleBinding> {

        public IViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public ListItemDrawerMroleBinding onBindView(View itemView) {
            return DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Header holder bound to ListItemDrawerMroleSectionBinding, which carries only the section
     * title.
     */
    private static class ISectionViewHolder extends BaseRecyclerAdapter.RABViewHolder<ListItemDrawerMroleSectionBinding> {

        public ISectionViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public ListItemDrawerMroleSectionBinding onBindView(View itemView) {
            return DataBindingUtil.bind(itemView);
        }
    }
}
