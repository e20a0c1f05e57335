/*
 * Shows a ranked list of members, each row with a circular portrait, a rank, a name and an amount
 * followed by its symbol. The first three positions show medal images and later ones show a
 * numeric rank. A member without a portrait gets a default avatar path built from the member id.
 * Row taps go through onClick to the OnItemClickListener, using the position stored as the row's
 * tag, and refresh replaces the list and rebinds every row.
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
import com.cylavo.geego.bean.ContriBution;
import com.cylavo.geego.listener.CallbackView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.MathUtils;

import java.util.List;

public class ContriButionAdapter extends RecyclerView.Adapter<ContriButionAdapter.MyViewHolder> implements View.OnClickListener {
    private Context mContext;

    // 用来封装的数据
    private List<ContriBution.PageDataBean> pageDataBeanList;

    private CallbackView callbackView;

    /* 将外部设置的监听事件传递成全局变量 */
    private OnItemClickListener mListener;

    // 构造方法，传递数据
    public ContriButionAdapter(List<ContriBution.PageDataBean> pageDataBeanList, Context mContext) {
        this.pageDataBeanList = pageDataBeanList;
        this.mContext = mContext;
    }


    /*
     * @Description: 创建ViewHolder
     */
    @NonNull
    @Override
    public ContriButionAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 把Xml布局载入，转化成view对象，创建viewholder时将view传递进去
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_league_table, parent, false);
        ContriButionAdapter.MyViewHolder holder = new ContriButionAdapter.MyViewHolder(view);
        // One listener is shared by all rows. It tells rows apart by the tag each bind sets.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
       
        if(pageDataBeanList != null && pageDataBeanList.size()>0){
            ContriBution.PageDataBean dataBean = pageDataBeanList.get(position);

            //Load Image
            if (dataBean.getPortrait() == null || dataBean.getPortrait().equals("")) {
                //按会员ID选取默认头像
                int picIndex = MathUtils.strToRandInt(dataBean.getMemberId(), 1, 10);
                // MathUtils.strToRandInt is given the member id with bounds 1 and 10, and its
                // result becomes the file name. For example, 7 gives "/av/000002/7.jpg".
                String imageUrlStr = "/av/000002/" + picIndex + ".jpg";
                // Both portrait branches request an 80 by 80 image with a circle crop.
                String imageUrl = BitMapUtils.getImageUrlBitmap(imageUrlStr, "80", "80");
                Glide.with(mContext).load(imageUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.img_top_picture);
            } else {
                String imageUrl = dataBean.getPortrait();
                String imageUri = BitMapUtils.getImageUrlBitmap(imageUrl, "80", "80");
                Glide.with(mContext).load(imageUri).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.img_top_picture);
            }

            // Positions start at zero but ranks start at one, so position 0 is rank 1.
            int realIndex = position + 1;

            //排名展示
            if (realIndex <= 3) {
                // The top three ranks hide the text rank and load a medal image from mipmap
                // resources.
                holder.txt_ranking.setVisibility(View.GONE);
                holder.img_rank.setVisibility(View.VISIBLE);
                if (realIndex == 1) {
                    Glide.with(mContext).load(R.mipmap.rank_one).into(holder.img_rank);
                } else if (realIndex == 2) {
                    Glide.with(mContext).load(R.mipmap.rank_two).into(holder.img_rank);
                } else if (realIndex == 3) {
                    Glide.with(mContext).load(R.mipmap.rank_three).into(holder.img_rank);
                }
            } else {
                // Later ranks show the number as text. For example, position 4 shows "5".
                holder.txt_ranking.setVisibility(View.VISIBLE);
                holder.img_rank.setVisibility(View.GONE);
                holder.txt_ranking.setText(String.valueOf(realIndex));
            }

            if (dataBean.getNickname() != null) {
                holder.txt_name.setText(dataBean.getNickname());
            } else {
                // The phone number is used only when the nickname is null. An empty nickname is
                // still shown as it is.
                holder.txt_name.setText(dataBean.getPhoneNumber());
            }

            //总权益，保留两位小数
            if (dataBean.getAmount() != null) {
                String amount = dataBean.getAmount();
                int strIndex = amount.indexOf(".");
                // Cuts the decimal part to at most two digits without rounding. For example,
                // "12.3456" has the dot at index 2, so substring(0, 5) gives "12.34". "12.3" stays
                // as it is because min(4, 5) is 4, and a value with no dot is left unchanged.
                if (strIndex >= 0) {
                    amount = amount.substring(0, Math.min(amount.length(), strIndex + 3));
                }
                // The upper-cased symbol is appended with no separator, giving for example
                // "12.34ABC". A non-null amount therefore needs a non-null symbol here.
                amount = amount + dataBean.getSymbol().toUpperCase();
                holder.txt_integral.setText(amount);

            } else {
                // A missing amount shows "0" without any symbol.
                holder.txt_integral.setText("0");
            }

            //分割线的显示
            if(position < pageDataBeanList.size()-1){
                // The divider appears under every row except the last. In a five-row list,
                // positions 0 to 3 show it.
                holder.txt_divider.setVisibility(View.VISIBLE);
            }else{
                holder.txt_divider.setVisibility(View.GONE);
            }

            // 设置Tag
            holder.itemView.setTag(position);
        }

    }


    //刷新排行列表
    public void refresh(List<ContriBution.PageDataBean> pageDataBeans){
        // Swaps in the new list reference and rebinds all rows, which also recomputes ranks and
        // dividers.
        pageDataBeanList = pageDataBeans;
        notifyDataSetChanged();
    }

    //创建RecyclerView的选择接口
    public void onSelectView(CallbackView callbackView){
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

        ImageView img_top_picture;
        TextView txt_ranking;
        TextView txt_name;
        TextView txt_integral;
        ImageView img_money;
        ImageView img_rank;
        TextView txt_divider;

        public MyViewHolder(View ItemView) {
            super(ItemView);
            img_top_picture = ItemView.findViewById(R.id.img_top_picture);
            txt_ranking = ItemView.findViewById(R.id.txt_ranking);
            txt_name = ItemView.findViewById(R.id.txt_name);
            txt_integral = ItemView.findViewById(R.id.txt_integral);
            img_money = ItemView.findViewById(R.id.img_money);
            img_rank = ItemView.findViewById(R.id.img_rank);
            txt_divider = ItemView.findViewById(R.id.txt_divider);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return pageDataBeanList == null ? 0 : pageDataBeanList.size();
    }

    @Override
    public void onClick(View v) {

        if(mListener != null){
            // The tag is the boxed int position set in onBindViewHolder.
            mListener.onItemClick(v, (Integer) v.getTag());
        }

    }

}
