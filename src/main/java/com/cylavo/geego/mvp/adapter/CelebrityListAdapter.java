/*
 * Shows recommended people as rows with a circular portrait, a display name and a selection
 * checkbox. Selection state is not kept here. The CelebrityListDataView set through onSelectView
 * answers isSelected for each position and receives portrait taps through onClickItem. Taps on the
 * whole row go through onClick to the OnItemClickListener, using the position tag set during
 * binding. refresh replaces the list and rebinds every row.
 */
package com.cylavo.geego.mvp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.bean.RecommendLikeList;
import com.cylavo.geego.listener.CelebrityListDataView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.utils.BitMapUtils;

import java.util.List;

public class CelebrityListAdapter extends RecyclerView.Adapter<CelebrityListAdapter.MyViewHolder> implements View.OnClickListener {

    // 用来封装的数据
    private List<RecommendLikeList> recommendLikeLists;
    private Context mContext;

    private CelebrityListDataView callbackView;

    /* 将外部设置的监听事件传递成全局变量 */
    private OnItemClickListener mListener;

    // 构造方法，传递数据
    public CelebrityListAdapter(List<RecommendLikeList> recommendLikeLists, Context mContext) {
        this.recommendLikeLists = recommendLikeLists;
        this.mContext = mContext;
    }


    /*创建ViewHolder*/
    @NonNull
    @Override
    public CelebrityListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 把Xml布局载入，转化成view对象，创建viewholder时将view传递进去
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sensation_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // The row listener is attached once when the holder is created. It reads the position from
        // the tag that each bind updates, so a recycled row reports its current position.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        if(recommendLikeLists != null && recommendLikeLists.size()>0){
            // 设置数据
            RecommendLikeList likeList = recommendLikeLists.get(position);

            //Load Image
            String imageUrl = likeList.getPortrait();
            // The portrait path is converted into a URL sized 140 by 140 and then cropped to a
            // circle by Glide.
            String imageUri = BitMapUtils.getImageUrlBitmap(imageUrl, "140", "140");
            Glide.with(mContext).load(imageUri).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.img_sensation);

            // Only taps on the portrait go to callbackView, with the position captured at bind
            // time. Nothing happens if no callback has been set.
            holder.img_sensation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callbackView != null){
                        callbackView.onClickItem(position);
                    }
                }
            });

            //名人名称
            holder.txt_like_name.setText(likeList.getDisplayName());
            // The checkbox is reset to unselected first, so a recycled holder loses an old
            // checkmark. It changes to selected only when the callback reports this position as
            // selected. With no callback, every row shows as unselected.
            holder.iv_checkbox.setImageResource(R.mipmap.icon_checkbox_grad_unsel);
            if(callbackView != null && callbackView.isSelected(position)){
                holder.iv_checkbox.setImageResource(R.mipmap.icon_checkbox_grad_sel);
            }
            
            // 设置Tag
            holder.itemView.setTag(position);
        }
    }


    //创建RecyclerView的选择接口
    public void onSelectView(CelebrityListDataView callbackView){
        this.callbackView = callbackView;
    }

    /**
     * @Description:RecyclerView的点击事件
     * @param: listener
     * @return: void
     */
    public void setItemClickListener(OnItemClickListener listener){
        //赋值
        this.mListener = listener;
    }



    /**
     * @Description: 创建内部类
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView img_sensation;
        TextView txt_like_name;
        ImageView iv_checkbox;

        public MyViewHolder(View ItemView) {
            super(ItemView);
            img_sensation = ItemView.findViewById(R.id.img_sensation);
            txt_like_name = ItemView.findViewById(R.id.txt_like_name);
            iv_checkbox = ItemView.findViewById(R.id.iv_checkbox);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return recommendLikeLists == null ? 0 : recommendLikeLists.size();
    }


    public void refresh(List<RecommendLikeList> recommendLikeLists){
        this.recommendLikeLists = recommendLikeLists;
        notifyDataSetChanged();
    }



    @Override
    public void onClick(View v) {

        if(mListener != null){
            // The tag is the boxed int position set in onBindViewHolder.
            mListener.onItemClick(v, (Integer) v.getTag());
        }

    }

}
