/*
 * Binds DynamicList posts to rows inflated from item_dynamic, showing a split date, the body text
 * and a 专属/付费 badge taken from the type. Depending on the code, a row shows either a nine-grid of
 * images with a share button or a locked placeholder with an amount label. Four SimpleDateFormat
 * instances built in the constructor parse the API timestamp and cut it into day, month and
 * hour-minute text on each bind. Taps on the placeholder reach the OnItemClickListener with the
 * bound position. Taps on the share icon reach the OnItemAreaClickListener with AREA_ID_SHARE.
 */
package com.cylavo.geego.mvp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavo.geego.R;
import com.cylavo.geego.bean.DynamicList;
import com.cylavo.geego.listener.CallbackView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.mvp.base.listener.OnItemAreaClickListener;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.LoggerUtil;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * onClick reads a position tag, but no row root is given this adapter as its listener here. Item
 * taps arrive through notifyItemClick instead.
 */
public class DynamicNewAdapter extends RecyclerView.Adapter<DynamicNewAdapter.MyViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<DynamicList> dynamicListList;
    private CallbackView callbackView;
    private OnItemClickListener mListener;

    /**
     * Passed as the viewId to OnItemAreaClickListener, so the receiver can tell a share tap from
     * other areas.
     */
    public static final int AREA_ID_SHARE = 101;
    private OnItemAreaClickListener itemAreaClickListener;

    /**
     * Each format is built once per adapter and reused on every bind rather than created for each
     * row.
     */
    private DateFormat apiDateFormat;
    private DateFormat monthDateFormat;
    private DateFormat dayDateFormat;
    private DateFormat hourAndMinuteDateFormat;

    /**
     * Returns a new instance on each call, so callers never share a SimpleDateFormat with this
     * adapter. The pattern is the one used to parse publishAt.
     */
    public static DateFormat getApiDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // API 返回的间时间
    }

    private static DateFormat getMonthDateFormat() {
        return new SimpleDateFormat("MM");
    }

    private static DateFormat getDayDateFormat() {
        return new SimpleDateFormat("dd");
    }

    private static DateFormat getHourAndMinuteDateFormat() {
        return new SimpleDateFormat("HH:mm");
    }

    public DynamicNewAdapter(List<DynamicList> dynamicListList, Context mContext) {
        this.dynamicListList = dynamicListList;
        this.mContext = mContext;

        apiDateFormat = getApiDateFormat();
        monthDateFormat = getMonthDateFormat();
        dayDateFormat = getDayDateFormat();
        hourAndMinuteDateFormat = getHourAndMinuteDateFormat();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No listener is set on the row root, unlike the tag-based onClick below.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic, parent, false);
        MyViewHolder vh = new MyViewHolder(mView);
        return vh;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // A null or empty list binds nothing.
        if (dynamicListList == null || dynamicListList.size() <= 0) {
            return;
        }
        final DynamicList dynamicList = dynamicListList.get(position);
        if (dynamicList.getPublishAt() != null) {
            String mPublishAt = dynamicList.getPublishAt();
            final String day;
            final String month;
            final String hourAndMinute;
            try {
                // If parsing or formatting throws, the empty catch leaves the three date views
                // with the text from the holder's previous bind.
                Date mDate = apiDateFormat.parse(mPublishAt);

                // day date
                day = dayDateFormat.format(mDate);
                holder.tv_date_day.setText(day);

                // month data
                String monthTmp = monthDateFormat.format(mDate);
                // One leading zero is stripped, so month "03" shows as "3月" while "10" stays
                // "10月".
                month = monthTmp.startsWith("0") ? monthTmp.substring(1) : monthTmp;
                holder.tv_date_month.setText(month + "月");

                // hour and minute
                hourAndMinute =  hourAndMinuteDateFormat.format(mDate);
                holder.tv_date_hour_minute.setText(hourAndMinute);
            } catch (Exception e) {
            }
        }
        // A null body clears the text, so a recycled row does not keep an earlier post's body.
        if (dynamicList.getBody() != null) {
            holder.txt_sns_content.setText(dynamicList.getBody());
        } else {
            holder.txt_sns_content.setText("");
        }

        // 是否显示专属/付费
        holder.tv_dynamic_type.setVisibility(View.GONE);
        // The badge is hidden first, so a null type or any type other than "0" or "1" leaves it
        // hidden.
        if (dynamicList.getType() != null) {
            String type = dynamicList.getType();
            switch(type) {
                case "0": { //专属
                    holder.tv_dynamic_type.setVisibility(View.VISIBLE);
                    holder.tv_dynamic_type.setText("专属");
                    break;
                }
                case "1": { //付费
                    holder.tv_dynamic_type.setVisibility(View.VISIBLE);
                    holder.tv_dynamic_type.setText("付费");
                    break;
                }
                default: {
                    holder.tv_dynamic_type.setVisibility(View.GONE);
                    break;
                }
            }
        } else {
            holder.tv_dynamic_type.setVisibility(View.GONE);
        }

        // 图片布局显示（九宫格/付费占位图）
        if ("200".equals(dynamicList.getCode())) {
            holder.nineGridView.setVisibility(View.VISIBLE);
            holder.rel_fufei_zhanwei.setVisibility(View.GONE);

            // 九宫位图片数据拼装
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            if (dynamicList.getPics() != null) {
                for(String pics : dynamicList.getPics()){
                    if (pics.contains(".jpg") || pics.contains(".jpeg") || pics.contains(".png")) {
                        ImageInfo info = new ImageInfo();
                        pics = BitMapUtils.getDynamicImageUrlBitmap(pics);
                        info.setBigImageUrl(pics);
                        info.setThumbnailUrl(pics);
                        imageInfo.add(info);
                    }
                }
            }
            holder.nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));

            holder.layout_share.setVisibility(View.VISIBLE);
        } else if ("11077".equals(dynamicList.getCode())) {
            // Type "0" labels the lock "持有 ", and every other type gets "支付 ".
            String typeStr = "";
            if (dynamicList.getType().equals("0")) {
                typeStr = "持有 ";
                holder.txt_lock_type.setText(typeStr);
            } else {
                typeStr = "支付 ";
                holder.txt_lock_type.setText(typeStr);

            }

            // Keeps the part before the first '.' and appends the upper-cased currency. "8.00"
            // with "abc" gives "8ABC". A value without '.' is kept whole.
            int dotIndex = dynamicList.getHoldAmount().indexOf(".");
            String s = dotIndex < 0 ? dynamicList.getHoldAmount() : dynamicList.getHoldAmount().substring(0, dotIndex);
            String s12 = s + dynamicList.getHoldCurrency().toUpperCase();

            holder.txt_holdAmount.setText(s12);
            // Locked posts hide the grid and the share area and show the placeholder in their
            // place.
            holder.nineGridView.setVisibility(View.GONE);
            holder.rel_fufei_zhanwei.setVisibility(View.VISIBLE);

            holder.layout_share.setVisibility(View.GONE);
        } else {
            holder.nineGridView.setVisibility(View.GONE);
            holder.rel_fufei_zhanwei.setVisibility(View.GONE);

             holder.layout_share.setVisibility(View.GONE);
        }

        // The listener is set on every bind, so the captured position is the one from this bind.
        // refresh rebinds all rows, which keeps it current after the list is replaced. ClickHelper
        // drops a tap that follows another too quickly.
        holder.rel_fufei_zhanwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                } else {
                    notifyItemClick(holder.rel_fufei_zhanwei, position);
                }
            }
        });

        // Share taps are debounced the same way and reported with AREA_ID_SHARE as the area id.
        holder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                } else {
                    notifyItemAreaClicked(holder.iv_share, position, AREA_ID_SHARE);
                }
            }
        });

        // Read back by onClick as the tapped position.
        holder.itemView.setTag(position);

    }

    /**
     * Replaces the list reference and rebinds every row; a null list gives zero rows.
     */
    public void refresh(List<DynamicList> dynamicListList) {
        this.dynamicListList = dynamicListList;
        notifyDataSetChanged();  //更新数据
    }

    public void onPurchaseView(CallbackView callbackView) {
        this.callbackView = callbackView;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives share taps through notifyItemAreaClicked; while it is null, those taps are ignored.
     */
    public void setOnItemAreaClickListener(OnItemAreaClickListener listener) {
        this.itemAreaClickListener = listener;
    }

    /**
     * Any exception the listener throws is caught and passed to LoggerUtil.x, so a failing handler
     * does not propagate out of the tap.
     */
    private void notifyItemAreaClicked(View view, int position, int viewId) {
        try {
            if (itemAreaClickListener != null) {
                itemAreaClickListener.onItemAreaClick(view, position, viewId);
            }
        } catch (Exception ex) {
            LoggerUtil.x(ex);
        }
    }

    @Override
    public int getItemCount() {
        return dynamicListList == null ? 0 : dynamicListList.size();
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Unlike onClick, takes the position as an argument rather than reading a view tag; with no
     * listener set, nothing happens.
     */
    private void notifyItemClick(View v, int position) {
        if (mListener != null) {
            mListener.onItemClick(v, position);
        }
    }

    /**
     * Resolves every child view once per inflated row.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{
        NineGridView nineGridView;
        TextView tv_date_day, tv_date_month, tv_date_hour_minute, txt_sns_content;
        RelativeLayout rel_fufei_zhanwei;
        FrameLayout layout_share;

        TextView txt_holdAmount;
        TextView txt_lock_type;
        ImageView iv_share;
        TextView tv_dynamic_type;

        MyViewHolder(View view) {
            super(view);
            tv_date_day = view.findViewById(R.id.tv_date_day);
            tv_date_month = view.findViewById(R.id.tv_date_month);
            tv_date_hour_minute = view.findViewById(R.id.tv_date_hour_minute);
            txt_sns_content = view.findViewById(R.id.txt_sns_content);
            nineGridView = view.findViewById(R.id.ninegridView);
            rel_fufei_zhanwei = view.findViewById(R.id.rel_fufei_zhanwei);
            txt_holdAmount = view.findViewById(R.id.txt_holdAmount);
            txt_lock_type = view.findViewById(R.id.txt_lock_type);
            layout_share = view.findViewById(R.id.layout_share);
            iv_share = view.findViewById(R.id.iv_share);
            tv_dynamic_type = view.findViewById(R.id.tv_dynamic_type);
        }

    }
}
