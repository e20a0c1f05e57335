/*
 * Binds a list of DynamicList posts to rows inflated from item_dynamic_og, choosing which parts of
 * each row to show from the item's code and type. A row with code "200" shows its text, a date and
 * a nine-grid of images. A row with code "11077" shows either the jiesuo_rl block (type "0") or a
 * blurred cover with an amount label (type "1"). Row taps go through the adapter's own onClick,
 * which reads the position stored in the row's tag during binding. The purchase button opens
 * PaidPhotosActivity and the btn view finishes the host Activity.
 */
package com.cylavo.geego.mvp.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cylavo.geego.R;
import com.cylavo.geego.bean.DynamicList;
import com.cylavo.geego.listener.CallbackView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.mvp.activity.PaidPhotosActivity;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.DateUtil;
import com.cylavo.geego.utils.DateUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The list is held by reference, and refresh swaps it and rebinds every row. The adapter is also
 * the click listener for every row root it inflates.
 */
public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.MyViewHolder> implements View.OnClickListener {
    /**
     * Used to build the grid adapter, load the cover with Glide, start PaidPhotosActivity and
     * finish the host when it is an Activity.
     */
    private Context mContext;
    private List<DynamicList> dynamicListList;
    private CallbackView callbackView;
    /**
     * Receives row taps from onClick; while it is null, row taps do nothing.
     */
    private OnItemClickListener mListener;

    public DynamicAdapter(List<DynamicList> dynamicListList, Context mContext) {
        this.dynamicListList = dynamicListList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_og, parent, false);
        MyViewHolder vh = new MyViewHolder(mView);
        // Registering once per inflated view is enough because a recycled view keeps its listener.
        // onClick then depends on the tag set at the end of onBindViewHolder.
        mView.setOnClickListener(this);
        return vh;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if(dynamicListList == null && dynamicListList.size() <=0){
            return;
        }
        final  DynamicList dynamicList = dynamicListList.get(position);

        // Codes other than "200" and "11077", and a null code, set no visibility or text here, so
        // the row keeps whatever its recycled holder last showed.
        if(dynamicList.getCode()!= null){
            // Both placeholders and the jiesuo_rl block are hidden here, so a holder recycled from
            // a locked row shows the full post.
            if(dynamicList.getCode().equals("200")){
                holder.txt_sns_content.setVisibility(View.VISIBLE);
                holder.nineGridView.setVisibility(View.VISIBLE);
                holder.jiesuo_rl_zhanwei.setVisibility(View.GONE);
                holder.rel_fufei_zhanwei.setVisibility(View.GONE);
                holder.jiesuo_rl.setVisibility(View.GONE);
                holder.ll_content.setVisibility(View.VISIBLE);
                if (dynamicList.getPublishAt() != null) {
                    int year = DateUtil.getYear(dynamicList.getPublishAt());
                    int month = DateUtil.getMonth(dynamicList.getPublishAt());
                    int day = DateUtil.getDay(dynamicList.getPublishAt());
                    // Month and day are padded to two digits. Month 3 and day 14 give "03" and
                    // "14", so the label reads the year, a line break, then "03-14".
                    String m = month > 9 ? String.format("%d", month) : String.format("0%d", month);
                    String d = day > 9 ? String.format("%d", day) : String.format("0%d", day);
                    String dateText = year + "\n" + m + "-" + d;
                    holder.txt_sns_date.setText(dateText);
                }
                if (dynamicList.getBody() != null) holder.txt_sns_content.setText(dynamicList.getBody());
                // Only URLs containing .jpg, .jpeg or .png are kept. Each is rewritten by
                // BitMapUtils, and the same URL serves as both thumbnail and large image. An empty
                // list still gets a new adapter, which replaces the grid from an earlier bind.
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                if(dynamicList.getPics() != null){
                    for(String strImage : dynamicList.getPics()){
                        if(strImage.contains(".jpg") || strImage.contains(".jpeg") || strImage.contains(".png")) {
                            ImageInfo info = new ImageInfo();
                            strImage = BitMapUtils.getDynamicImageUrlBitmap(strImage);
                            info.setBigImageUrl(strImage);
                            info.setThumbnailUrl(strImage);
                            imageInfo.add(info);
                        }
                    }
                }
                holder.nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
            }else if(dynamicList.getCode().equals("11077")){
                // This branch formats the date with DateUtils, not DateUtil: the year text, a line
                // break, then the text getMMddTime returns.
                if (dynamicList.getPublishAt() != null) {
                    //获取年 月 日
                    String year = DateUtils.getYY(dynamicList.getPublishAt());
                    String dateText = DateUtils.getMMddTime(dynamicList.getPublishAt());
                    holder.txt_sns_date.setText(year+"\n"+dateText);
                }
                // Type "0" shows only the jiesuo_rl block inside ll_content and hides the text and
                // the grid. A type other than "0" or "1" changes no visibility here.
                if(dynamicList.getType().equals("0")){//专属

                    holder.ll_content.setVisibility(View.VISIBLE);
                    holder.jiesuo_rl.setVisibility(View.VISIBLE);
                    holder.rel_fufei_zhanwei.setVisibility(View.GONE);
                    holder.jiesuo_rl_zhanwei.setVisibility(View.GONE);
                    holder.txt_sns_content.setVisibility(View.GONE);
                    holder.nineGridView.setVisibility(View.GONE);

                }else if(dynamicList.getType().equals("1")){//付费


                    // Keeps the text before the first '.' and appends the upper-cased currency.
                    // "12.50" with "abc" gives "12ABC". A holdAmount without '.' is kept whole.
                    String s = dynamicList.getHoldAmount().contains(".") ? dynamicList.getHoldAmount().substring(0, dynamicList.getHoldAmount().indexOf(".")) : dynamicList.getHoldAmount();
                    String s12 = s + dynamicList.getHoldCurrency().toUpperCase();

                    // Unlike type "0", the text and the grid stay visible alongside the
                    // rel_fufei_zhanwei cover.
                    holder.txt_holdAmount.setText(s12);
                    holder.txt_sns_content.setVisibility(View.VISIBLE);
                    holder.nineGridView.setVisibility(View.VISIBLE);
                    holder.jiesuo_rl_zhanwei.setVisibility(View.GONE);
                    holder.rel_fufei_zhanwei.setVisibility(View.VISIBLE);
                    holder.ll_content.setVisibility(View.VISIBLE);
                    // Only the first picture is used for the paid cover. With no pics, no cover
                    // is loaded.
                    String path = dynamicList.getPics() != null && !dynamicList.getPics().isEmpty() ? dynamicList.getPics().get(0) : "";
                    if(path.contains(".jpg")  || path.contains(".png") || path.contains(".jpeg")) {
                        // The cover is a 300 by 300 blurred URL built by BitMapUtils, which Glide
                        // loads into img_fuwei_zhanwei.
                        final String overUrl = BitMapUtils.getBlurImageUrlBitmap(path,"300","300");
                        Glide.with(mContext).load(overUrl).into(holder.img_fuwei_zhanwei);
                    }


                }

            }
        }

        // The listener is attached on every bind, whatever the code or type. It captures this
        // row's dynamicList, so the screen it opens describes the item most recently bound to this
        // holder.
        holder.txt_goumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // ClickHelper.isFastDoubleClick drops a tap that follows another too quickly, so a
                // double tap starts the activity once.
                if(ClickHelper.isFastDoubleClick()){
                    return;
                }else{
                    // Builds the same amount label as the paid branch. The raw currency is also
                    // passed separately.
                    String s = dynamicList.getHoldAmount().contains(".") ? dynamicList.getHoldAmount().substring(0, dynamicList.getHoldAmount().indexOf(".")) : dynamicList.getHoldAmount();
                    String s1 = s+dynamicList.getHoldCurrency().toUpperCase();
                    // PaidPhotosActivity receives the name as title, the id, the formatted amount,
                    // the raw currency and the portrait.
                    Intent intent = new Intent();
                    intent.setClass(mContext,PaidPhotosActivity.class);
                    intent.putExtra("title",dynamicList.getName());
                    intent.putExtra("dynamicId",dynamicList.getId());
                    intent.putExtra("holdAmount",s1);
                    intent.putExtra("holdCurrency",dynamicList.getHoldCurrency());
                    intent.putExtra("portrait",dynamicList.getPortrait());
                    mContext.startActivity(intent);
                }
            }
        });
        // Closes the host screen when the context is an Activity; any exception thrown while
        // finishing is swallowed.
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mContext instanceof Activity) ((Activity) mContext).finish();
                }catch (Exception e){}
            }
        });

        // Stores the position for onClick. Every row is rebound after refresh, so the tag follows
        // the current list.
        holder.itemView.setTag(position);
    }

    /**
     * Replaces the list reference without copying it and rebinds every row. Passing null makes
     * getItemCount return 0.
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

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dynamicListList == null ? 0 : dynamicListList.size();
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // The cast expects the Integer position that onBindViewHolder stores in the tag.
            mListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Looks up every child view once per inflated row, so later binds reuse the references.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{
        NineGridView nineGridView;
        TextView txt_sns_date, txt_sns_content;
        LinearLayout ll_content;
        RelativeLayout jiesuo_rl, jiesuo_rl_zhanwei;
        RelativeLayout rel_fufei_zhanwei;

        TextView txt_holdAmount;
        TextView txt_goumai;
        ImageView img_fuwei_zhanwei;

        RelativeLayout btn;

        MyViewHolder(View view) {
            super(view);
            txt_sns_date = view.findViewById(R.id.txt_sns_date);
            txt_sns_content = view.findViewById(R.id.txt_sns_content);
            nineGridView = view.findViewById(R.id.ninegridView);
            ll_content = view.findViewById(R.id.lin_content);
            jiesuo_rl = view.findViewById(R.id.jiesuo_rl);
            jiesuo_rl_zhanwei = view.findViewById(R.id.jiesuo_rl_zhanwei);
            rel_fufei_zhanwei = view.findViewById(R.id.rel_fufei_zhanwei);
            img_fuwei_zhanwei = view.findViewById(R.id.img_fuwei_zhanwei);
            txt_holdAmount = view.findViewById(R.id.txt_holdAmount);
            txt_goumai = view.findViewById(R.id.txt_goumai);
            btn = view.findViewById(R.id.btn);
        }

    }
}
