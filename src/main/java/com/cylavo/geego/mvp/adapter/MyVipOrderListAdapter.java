/*
 * Binds a list of VIP order records into RecyclerView rows. Each row shows a name, a circular
 * portrait, a validity range, the payment date, the order number, the payment status, the
 * purchased years and the price. Rows are inflated with the adapter itself as click listener.
 * onBindViewHolder stores each row's position as the view tag, so onClick can pass that position
 * to the registered OnItemClickListener. That listener also gets taps on the status label, but
 * only while an order is in status "0". refresh swaps in a new list reference and redraws every
 * row.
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
import com.cylavo.geego.bean.MyVipOrder;
import com.cylavo.geego.listener.CallbackView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.MathUtils;

import java.util.List;

public class MyVipOrderListAdapter extends RecyclerView.Adapter<MyVipOrderListAdapter.MyViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * Backing list, shared by reference with the caller. getItemCount treats null as empty, and
     * refresh replaces the reference instead of copying the list.
     */
    private List<MyVipOrder.PageDataBean> myVipLists;
    private CallbackView callbackView;
    /**
     * Receives both whole-row clicks (through onClick) and taps on the status label of status "0"
     * orders. While it is null, both kinds of tap are ignored.
     */
    private OnItemClickListener mListener;
    public MyVipOrderListAdapter(List<MyVipOrder.PageDataBean> listBeanList, Context mContext) {
        this.myVipLists = listBeanList;
        this.mContext=mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_vip_order_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // One shared listener serves every row. It learns which row was tapped from the tag that
        // onBindViewHolder sets at the end of binding.
        view.setOnClickListener(this);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final @SuppressLint("RecyclerView") int position) {
        // getItemCount returns 0 for a null list, so binding only happens with a non-empty list
        // and position is within range.
        if (myVipLists != null&&myVipLists.size() > 0) {
            MyVipOrder.PageDataBean pageDataBean=myVipLists.get(position);
            if(pageDataBean.getName()!=null){
                myViewHolder.txt_sensation_name.setText(pageDataBean.getName());
            }
            if(pageDataBean.getPortrait()!=null){
                // The portrait is requested at 128x128 through BitMapUtils and then cropped to a
                // circle. The color_f6 resource is shown while loading, for a null model and on
                // error.
                String url= BitMapUtils.getImageUrlBitmap(pageDataBean.getPortrait(),"128","128");
                RequestOptions options = new RequestOptions().placeholder(R.color.color_f6).fallback(R.color.color_f6).error(R.color.color_f6);
                Glide.with(mContext).load(url)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).apply(options).into(myViewHolder.img_sensation_pic);
            }
            if(pageDataBean.getStartTime()!=null){
                if(pageDataBean.getEndTime()!=null){
                    // Text is only set when both start and end are present. The two values are
                    // joined with their toString forms around a fixed separator.
                    myViewHolder.txt_validity.setText(pageDataBean.getStartTime().toString() + " 至 " +pageDataBean.getEndTime().toString());
                }
            }
            // Hiding with INVISIBLE rather than GONE keeps the space of the label and the value,
            // so rows with and without a payment date keep the same layout.
            if(pageDataBean.getRechargeAt()!=null){
                myViewHolder.txt_p_d.setVisibility(View.VISIBLE);
                myViewHolder.txt_pay_date.setVisibility(View.VISIBLE);
                myViewHolder.txt_pay_date.setText(pageDataBean.getRechargeAt());
            }else{
                myViewHolder.txt_p_d.setVisibility(View.INVISIBLE);
                myViewHolder.txt_pay_date.setVisibility(View.INVISIBLE);
            }
            if(pageDataBean.getOrderNo()!=null){
                myViewHolder.txt_orderNo.setText(pageDataBean.getOrderNo());
            }
            // Holders are reused, so the old listener must be cleared first. Otherwise a row that
            // once showed an order in status "0" would keep forwarding taps after being rebound to
            // a cancelled or paid order.
            myViewHolder.txt_pay_status.setOnClickListener(null);
            //支付状态 0-待支付 1-已取消 2-支付成功
            if(pageDataBean.getRechargeStatus()!=null){
                // Statuses are compared as strings. Only "0", "1" and "2" change the colour, the
                // text and the arrow icon. Any other value leaves them as they were.
                switch (pageDataBean.getRechargeStatus()){
                    case "0":
                        myViewHolder.txt_pay_status.setTextColor(mContext.getResources().getColor(R.color.red_d0021b));
                        myViewHolder.img_qianjin.setVisibility(View.VISIBLE);
                        myViewHolder.txt_pay_status.setText("去支付");
                        // The callback gets the holder's itemView and the position captured at
                        // bind time. These are the same arguments a whole-row click passes.
                        myViewHolder.txt_pay_status.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mListener != null) {
                                    mListener.onItemClick(myViewHolder.itemView, position);
                                }
                            }
                        });
                        break;
                    case "1":
                        myViewHolder.img_qianjin.setVisibility(View.GONE);
                        myViewHolder.txt_pay_status.setTextColor(mContext.getResources().getColor(R.color.gray_B6B6));
                        myViewHolder.txt_pay_status.setText("已取消");
                        break;
                    case "2":
                        myViewHolder.img_qianjin.setVisibility(View.GONE);
                        myViewHolder.txt_pay_status.setTextColor(mContext.getResources().getColor(R.color.blue_4047));
                        myViewHolder.txt_pay_status.setText("支付成功");
                        break;
                }
            }
            // Unlike most fields here, this text is set on every bind. The amount is appended
            // as-is between the duration label and the year unit.
            myViewHolder.txt_purchase_duration.setText("购买时长："+pageDataBean.getAmount()+"年");//充值年数
            if(pageDataBean.getRechargeCny()!=null){
                // The currency symbol comes from string resources and is prefixed to the price,
                // which MathUtils.getSubStringTwo formats first.
                myViewHolder.txt_rechargecny.setText(mContext.getResources().getString(R.string.symbol_cny) + MathUtils.getSubStringTwo(pageDataBean.getRechargeCny()));
            }

            // This tag is what onClick reads back to report the tapped position.
            myViewHolder.itemView.setTag(position);
        }
    }
    /**
     * notifyDataSetChanged makes every visible row rebind against the new list.
     */
    public void refresh(List<MyVipOrder.PageDataBean> myVipLists) {
        this.myVipLists=myVipLists;
        notifyDataSetChanged();
    }

    public void onPurchaseView(CallbackView callbackView){
        this.callbackView=callbackView;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return myVipLists == null ? 0 : myVipLists.size();
    }
    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // The tag is unboxed to int. It holds the adapter position saved during the last bind
            // of this row.
            mListener.onItemClick(v, (int) v.getTag());
        }
    }
    /**
     * Static holder that looks up the row's views once per inflated layout, so binding only sets
     * values.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_sensation_pic,img_qianjin;//引导人头像
        TextView txt_sensation_name,txt_pay_status,//引导人名字,支付状态
                txt_purchase_duration,//购买时长
                txt_validity,//有效期
                txt_p_d,//支付日期/创建时间
                txt_pay_date,//支付日期
                txt_orderNo,//订单号
                txt_rechargecny;

        MyViewHolder(View itemView) {
            super(itemView);
            img_sensation_pic = itemView.findViewById(R.id.img_sensation_pic);
            img_qianjin = itemView.findViewById(R.id.img_qianjin);
            txt_sensation_name = itemView.findViewById(R.id.txt_sensation_name);
            txt_pay_status = itemView.findViewById(R.id.txt_pay_status);
            txt_purchase_duration = itemView.findViewById(R.id.txt_purchase_duration);
            txt_validity = itemView.findViewById(R.id.txt_validity);
            txt_p_d = itemView.findViewById(R.id.txt_p_d);
            txt_pay_date = itemView.findViewById(R.id.txt_pay_date);
            txt_orderNo = itemView.findViewById(R.id.txt_orderNo);
            txt_rechargecny = itemView.findViewById(R.id.txt_rechargecny);
        }
    }
}
