/*
 * Shows a row of circular 100 by 100 portraits with no text, one per SelectLike item. The
 * constructor or refresh supplies the list. The OnItemClickListener registered through
 * setItemClickListener receives each tap with the position that onBindViewHolder saved in the
 * row's view tag.
 */
package com.cylavo.geego.mvp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.bean.SelectLike;
import com.cylavo.geego.listener.CallbackView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.utils.BitMapUtils;

import java.util.List;

public class SelectLikeListAdapter extends RecyclerView.Adapter<SelectLikeListAdapter.MyViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<SelectLike> selectLikeList;
    private OnItemClickListener mListener;//点击事件
    private CallbackView callbackView;//回调的view

    public SelectLikeListAdapter(List<SelectLike> selectLikeList, Context mContext) {
        this.selectLikeList = selectLikeList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sensation_select, parent, false);
        MyViewHolder mViewHolder = new MyViewHolder(view);
        view.setOnClickListener(this); //设置点击事件
        return mViewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Only the portrait is read from each item; no other SelectLike field is shown.
        if (selectLikeList != null && selectLikeList.size() > 0) {

            //头像
            String portraitUrl = BitMapUtils.getImageUrlBitmap(selectLikeList.get(position).getPortrait(), "100", "100");
            // Crops the loaded image to a circle; loading into the same ImageView of a recycled
            // row replaces the earlier Glide request.
            Glide.with(mContext).load(portraitUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.img_sensation_select);

            // onClick casts this tag back to an int, so it is written on every bind and holds the
            // position from that bind.
            holder.itemView.setTag(position); //将position保存在itemView的Tag中，以便点击时进行获取

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding never runs against it.
        return selectLikeList == null ? 0 : selectLikeList.size();
    }


    @Override
    public void onClick(View v) {
        // Without a registered listener the tap has no effect; the field is read at click time.
        if (mListener != null) {
            //注意这里使用getTag方法获取position
            mListener.onItemClick(v, (int) v.getTag());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_sensation_select;

        MyViewHolder(View view) {
            super(view);
            img_sensation_select = view.findViewById(R.id.img_sensation_select);
        }
    }

    /**
     * 刷新方法
     */
    public void refresh(List<SelectLike> selectLikeLists) {
        selectLikeList = selectLikeLists;
        // Rebinds all rows with the new list, which also refreshes every position tag that onClick
        // relies on.
        notifyDataSetChanged();
    }

    /**
     * 视图回调
     */
    public void onPurchaseView(CallbackView callbackView) {
        this.callbackView = callbackView;
    }

    //设置点击事件监听器
    public void setItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

}
