/*
 * Binds VIP membership cards to rows, showing portrait, name and price plus either an active card
 * with renewal text and a date line, or an expired card. An entry counts as active only when its
 * status is "0", and a null or any other status gets the expired look. For an active card,
 * DateUtils.surplusDate on the end time picks the date line: above 3 it shows both dates
 * reformatted from yyyy-MM-dd HH:mm:ss to yyyy.MM.dd, otherwise an orange countdown in days. Row
 * taps and VIP button taps both reach the same OnItemClickListener with the row position.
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
import com.cylavo.geego.bean.MyVipList;
import com.cylavo.geego.listener.CallbackView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.DateUtils;
import com.cylavo.geego.utils.MathUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

// vip 卡列表

public class MyVipListAdapter extends RecyclerView.Adapter<MyVipListAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * May be null, in which case getItemCount reports zero rows and onBindViewHolder binds
     * nothing.
     */
    private List<MyVipList.PageDataBean> myVipLists;
    private Context mContext;

    /**
     * Parses the start and end times, which sdfs then formats for display; both formatters are
     * instance fields reused on every bind.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat sdfs = new SimpleDateFormat("yyyy.MM.dd");

    private OnItemClickListener mListener;
    private CallbackView callbackView;

    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView my_heand, iv_card_bg;
        TextView txt_sensation_name,txt_vip_price,txt_over_date;
        TextView btn_open_vip;

        MyViewHolder(View view) {
            super(view);

            my_heand =  view.findViewById(R.id.my_heand);
            iv_card_bg = view.findViewById(R.id.iv_card_bg);

            txt_sensation_name = view.findViewById(R.id.txt_sensation_name);
            txt_vip_price = view.findViewById(R.id.txt_vip_price);
            txt_over_date = view.findViewById(R.id.txt_over_date);
            btn_open_vip = view.findViewById(R.id.btn_open_vip);
        }
    }

    public MyVipListAdapter(List<MyVipList.PageDataBean> myVipLists, Context context) {
        this.myVipLists = myVipLists;
        this.mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_vip_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // Row taps go to onClick, which reads the position from the tag set at the end of binding.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, @SuppressLint("RecyclerView") final int position) {

        if (myVipLists != null && myVipLists.size() > 0) {

            MyVipList.PageDataBean myVipList = myVipLists.get(position);

            if (myVipList.getStatus()!=null){
                // Only status "0" is an active membership; the two else branches below give null
                // and every other status the same expired card, button text and orange date line.
                if (myVipList.getStatus().equals("0")){
                    // 正常显示
                    myViewHolder.iv_card_bg.setImageResource(R.mipmap.icon_vip_card_bg);

                    // vip Btn
                    myViewHolder.btn_open_vip.setText("续费VIP");

                    // 过期时间

                    if (myVipList.getStartTime()!=null && myVipList.getEndTime()!=null){

                        // Remaining time until the end time, used as a day count by the message
                        // below. For example, 5 shows the date range, while 2 shows the countdown
                        // with 2.
                        long seconds = DateUtils.surplusDate(myVipList.getEndTime());

                        if (seconds > 3){ // 剩余超过三天

                            myViewHolder.txt_over_date.setTextColor(mContext.getResources().getColor(R.color.black_4022));

                            // If either time fails to parse, the stack trace is printed and the
                            // date line text is left unchanged.
                            try {

                                // 处理开始时间
                                java.util.Date date0 = sdf.parse(myVipList.getStartTime());
                                String satrText = sdfs. format(date0);

                                // 处理结束时间
                                java.util.Date date1 = sdf.parse(myVipList.getEndTime());
                                String endText = sdfs. format(date1);

                                // 展示
                                myViewHolder.txt_over_date.setText(satrText + " ~ " + endText);

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }


                        }else {

                            // Any value of 3 or less switches to the orange countdown text.
                            myViewHolder.txt_over_date.setTextColor(mContext.getResources().getColor(R.color.cheng_ff5512));

                            myViewHolder.txt_over_date.setText("即将在"+seconds+"天后过期");
                        }

                    }

                }else {
                    // 过期显示
                    myViewHolder.iv_card_bg.setImageResource(R.mipmap.icon_vip_expired_card_bg);

                    // vip Btn
                    myViewHolder.btn_open_vip.setText("开通VIP");

                    // 过期时间
                    myViewHolder.txt_over_date.setText("已过期");
                    myViewHolder.txt_over_date.setTextColor(mContext.getResources().getColor(R.color.cheng_ff5512));

                }
            }else {
                // 过期显示
                myViewHolder.iv_card_bg.setImageResource(R.mipmap.icon_vip_expired_card_bg);

                // vip Btn
                myViewHolder.btn_open_vip.setText("开通VIP");

                // 过期时间
                myViewHolder.txt_over_date.setText("已过期");
                myViewHolder.txt_over_date.setTextColor(mContext.getResources().getColor(R.color.cheng_ff5512));

            }

            // 头像
            if (myVipList.getPortrait()!=null){

                // Asks BitMapUtils for an 88 by 88 version of the portrait URL, which Glide then
                // circle-crops.
                String headUrl = BitMapUtils.getImageUrlBitmap(myVipList.getPortrait(), "88", "88");

                Glide.with(mContext).load(headUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(myViewHolder.my_heand);

            }

            // 感觉名字
            if (myVipList.getName()!=null){

                myViewHolder.txt_sensation_name.setText(myVipList.getName() + "专属VIP");

            }

            // VIP 价格
            if (myVipList.getPrice()!=null){

                // Shows the currency symbol resource, a space, and the price formatted by
                // MathUtils.getSubStringTwo.
                myViewHolder.txt_vip_price.setText(mContext.getResources().getString(R.string.symbol_cny)+" "+ MathUtils.getSubStringTwo(myVipList.getPrice()));
            }

            // 点击 去购买

            if (myViewHolder.btn_open_vip.getVisibility() == View.VISIBLE){

                // The button passes the row's itemView and position, the same arguments a row tap
                // produces in onClick; when the button is not visible, its listener is cleared
                // instead.
                myViewHolder.btn_open_vip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (mListener != null) {

                            mListener.onItemClick(myViewHolder.itemView, position);
                        }

                    }
                });


            }else {

                myViewHolder.btn_open_vip.setOnClickListener(null);

            }

            // Read back by onClick, whose Integer cast needs this tag on every bound row.
            myViewHolder.itemView.setTag(position);
        }

    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void refresh(List<MyVipList.PageDataBean> myVipLists) {
        this.myVipLists = myVipLists;
        this.notifyDataSetChanged();
    }

    public void onPurchaseView(CallbackView callbackView) { // Listening events
        this.callbackView = callbackView;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        return myVipLists== null ? 0 : myVipLists.size();
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(v, (Integer) v.getTag());
        }
    }
}
