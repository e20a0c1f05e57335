/*
 * Shows search results as rows with a circular 80 by 80 avatar, a display name and, when present,
 * an upper-cased currency badge. Data arrives through the constructor or refresh. Taps reach the
 * OnItemClickListener given to setItemClickListener, carrying the row position that
 * onBindViewHolder stored in the row's view tag.
 */
package com.cylavo.geego.mvp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.bean.SearchLike;
import com.cylavo.geego.listener.CallbackView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.utils.BitMapUtils;

import java.util.List;

public class SearchLikeListAdapter extends RecyclerView.Adapter<SearchLikeListAdapter.MyViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<SearchLike> searchLikes;
    private OnItemClickListener mListener;//点击事件
    private CallbackView callbackView;//回调的view

    public SearchLikeListAdapter(List<SearchLike> searchLikes, Context mContext) {
        this.searchLikes = searchLikes;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_like_list, parent, false);
        MyViewHolder mViewHolder = new MyViewHolder(view);
        view.setOnClickListener(this); //设置点击事件
        return mViewHolder;
    }

    @SuppressLint({"SetTextI18n", "RecyclerView"})
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        if (searchLikes != null && searchLikes.size() > 0) {
            SearchLike searchLike = searchLikes.get(position);

            //头像
            String portraitUrl = BitMapUtils.getImageUrlBitmap(searchLike.getPortrait(), "80", "80");
            Glide.with(mContext).load(portraitUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.img_portrait);
            holder.txt_displayName.setText(searchLike.getDisplayName());

            // An item with a null or empty currency hides the whole badge container; otherwise the
            // text is upper-cased, so "abc" shows as "ABC".
            if (!TextUtils.isEmpty(searchLike.getCurrency())) {
                holder.layout_token_container.setVisibility(View.VISIBLE);
                holder.txt_currency.setText(searchLike.getCurrency().toUpperCase());
            } else {
                // Both visibility and text are reset on this branch so a recycled row does not
                // keep a badge from an item bound to it earlier.
                holder.layout_token_container.setVisibility(View.GONE);
                holder.txt_currency.setText("");
            }

            // Read back by onClick; since it is written only here, a tap reports the position as
            // of this row's last bind.
            holder.itemView.setTag(position); //将position保存在itemView的Tag中，以便点击时进行获取

        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so binding never runs against it.
        return searchLikes == null ? 0 : searchLikes.size();
    }


    @Override
    public void onClick(View v) {
        // With no listener registered the tap is dropped without any effect.
        if (mListener != null) {
            //注意这里使用getTag方法获取position
            mListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Being a static nested class, the holder keeps no reference to the adapter; it only caches
     * the four views looked up once per inflated row.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_portrait;
        LinearLayout layout_token_container;
        TextView txt_displayName, txt_currency;

        MyViewHolder(View view) {
            super(view);
            img_portrait = view.findViewById(R.id.img_portrait);
            layout_token_container = view.findViewById(R.id.layout_token_container);
            txt_displayName = view.findViewById(R.id.txt_displayName);
            txt_currency = view.findViewById(R.id.txt_currency);

        }
    }

    /**
     * 刷新方法
     */
    public void refresh(List<SearchLike> searchLikeList) {
        searchLikes = searchLikeList;
        // Stores the new list reference and rebinds all rows; a null argument empties the list
        // because getItemCount then returns zero.
        notifyDataSetChanged();
    }

    /**
     * 视图回调
     */
    public void onSelectView(CallbackView callbackView) {
        this.callbackView = callbackView;
    }

    //设置点击事件监听器
    public void setItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

}
