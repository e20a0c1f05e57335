/*
 * Lists benefit items from AdminBenefits pages in a RecyclerView, using the
 * list_item_b_benefits_open_close row. The type string given to the constructor decides, once per
 * view holder, whether rows show the close-benefit button ("0") or the closed-task label ("1").
 * Binding fills the image, title, stock, per-person limit, prices, held-token amount and created
 * date. A tap on the close button goes to the BenefitsBtnListView set through onSelectView, while
 * a tap on the row goes to the OnItemClickListener with the position stored as the row tag.
 * refresh swaps in a new list and redraws every row.
 */
package com.cylavo.geego.mvp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cylavo.geego.R;
import com.cylavo.geego.bean.AdminBenefits;
import com.cylavo.geego.customview.Round4ImageView;
import com.cylavo.geego.listener.BenefitsBtnListView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.mvp.util.BenefitsUtil;
import com.cylavo.geego.mvp.util.TextViewStyleCompat;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.MathUtils;

import java.util.List;

public class BBenefitsOpenCloseAdapter extends RecyclerView.Adapter <BBenefitsOpenCloseAdapter.MyViewHolder> implements View.OnClickListener{

    private Context mContext;
    private List<AdminBenefits.PageDataBean> benefitsBeanList;
    private OnItemClickListener mListener;
    /**
     * Must be non-null, because MyViewHolder calls type.equals; a value other than "0" or "1"
     * leaves both views with the visibility set in the layout.
     */
    private String type;
    private BenefitsBtnListView benefitsBtnListView;

    public BBenefitsOpenCloseAdapter(List<AdminBenefits.PageDataBean> benefitsBeanList, Context mContext, String type) {//构造函数，初始化集合和上下文
        this.benefitsBeanList = benefitsBeanList;
        this.mContext = mContext;
        this.type = type;

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        Round4ImageView img_rights;//权益图片
        TextView txt_item_rights_title;//权益标题
        TextView txt_total_num;//剩余领取量
        TextView txt_limit_num;//最多以每人领取量
        TextView txt_task_closed;//关闭任务
        TextView txt_task_date;
        LinearLayout lin_close_benefits;//关闭权益
        TextView txt_original_price;
        TextView txt_current_price;
        TextView txt_symbol_price;
        TextView txt_symbol_name;


        MyViewHolder(View view) {
            super(view);

            img_rights = view.findViewById(R.id.img_rights);
            txt_item_rights_title = view.findViewById(R.id.txt_rights_title);
            txt_total_num = view.findViewById(R.id.txt_total_num);
            txt_limit_num = view.findViewById(R.id.txt_limit_num);
            txt_task_closed = view.findViewById(R.id.txt_task_closed);
            txt_task_date = view.findViewById(R.id.txt_task_date);
            lin_close_benefits = view.findViewById(R.id.lin_close_benefits);
            txt_original_price = view.findViewById(R.id.txt_original_price);
            txt_current_price = view.findViewById(R.id.txt_current_price);
            txt_symbol_price = view.findViewById(R.id.txt_symbol_price);
            txt_symbol_name = view.findViewById(R.id.txt_symbol_name);

            // Visibility is set only when the holder is created, not on bind; this works because
            // every row of one adapter shares the same type.
            if(type.equals("0")){
                lin_close_benefits.setVisibility(View.VISIBLE);
                txt_task_closed.setVisibility(View.GONE);
            }else if(type.equals("1")){
                lin_close_benefits.setVisibility(View.GONE);
                txt_task_closed.setVisibility(View.VISIBLE);
            }

        }

    }

    @NonNull
    @Override
    public BBenefitsOpenCloseAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//生成子项视图对象
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_item_b_benefits_open_close,parent,false);
        MyViewHolder holder = new MyViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {//数据给到子布局，并将子项位置返回
        if (benefitsBeanList != null && benefitsBeanList.size() > 0) {
            AdminBenefits.PageDataBean date = benefitsBeanList.get(position);

            // A new listener is attached on each bind and reports the position this row was bound
            // at. onSelectView must have been called before the button is tapped, because
            // benefitsBtnListView is used without a null check.
            holder.lin_close_benefits.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    benefitsBtnListView.onCloseBenClickView(position);


                }
            });

            holder.img_rights.setVisibility(View.VISIBLE);
            // Images are requested at 250 by 250 through BitMapUtils. When there is no usable
            // image, loading null through Glide clears whatever a recycled row was showing.
            if (date.getImage() != null &&
                    !BenefitsUtil.isBenefitsWithoutImage(date.getImage())) {
                String bitmap = BitMapUtils.getImageUrlBitmap(date.getImage(), "250", "250");
                Glide.with(mContext)
                        .load(bitmap)
                        .into(holder.img_rights);
            } else {
                Glide.with(mContext)
                        .load((String) null)
                        .into(holder.img_rights);
            }

            holder.txt_item_rights_title.setText(date.getTitle());

            if (date.getStock() != null) {
                holder.txt_total_num.setText(String.valueOf(date.getStock()));
            } else {
                // A missing stock is displayed as 0.
                holder.txt_total_num.setText("0");
            }

            if (date.getLimitAmount() != null) {
                // A limit of "-1" is shown blank, the same as a missing limit.
                if ("-1".equals(date.getLimitAmount())) {
                    holder.txt_limit_num.setText("");
                } else {
                    holder.txt_limit_num.setText(String.valueOf(date.getLimitAmount()));
                }
            } else {
                holder.txt_limit_num.setText("");
            }



            // When there is a current price, it is formatted by MathUtils.getSubStringAuto and
            // shown after the currency symbol. The original price appears, struck through, only
            // when it is non-empty and differs as text from the current price. The comparison is
            // on raw strings, so "10" and "10.00" count as different and both are shown.
            if (!TextUtils.isEmpty(date.getCurrentPrice())) {
                String current = MathUtils.getSubStringAuto(date.getCurrentPrice());
                holder.txt_current_price.setVisibility(View.VISIBLE);
                holder.txt_current_price.setText(mContext.getResources().getString(R.string.symbol_cny) + current);
                if (!TextUtils.isEmpty(date.getOriginalPrice()) &&
                        !TextUtils.equals(date.getOriginalPrice(), date.getCurrentPrice())) {
                    String original = MathUtils.getSubStringAuto(date.getOriginalPrice());
                    holder.txt_original_price.setText(mContext.getResources().getString(R.string.symbol_cny) + original);
                    TextViewStyleCompat.setTextViewWithThruLine(holder.txt_original_price, true);
                } else {
                    holder.txt_original_price.setText("");
                }
            } else {
                // Without a current price, both prices are cleared, but only the current price
                // view is hidden.
                holder.txt_current_price.setText("");
                holder.txt_original_price.setText("");
                holder.txt_current_price.setVisibility(View.GONE);
            }

            String symbol = date.getSymbol();
            String holdAmount = date.getHoldAmountTrimmed();
            // Both the symbol and the trimmed held amount are needed. If either is empty, both
            // views are hidden; otherwise the symbol is shown upper-cased, so "abc" appears as
            // "ABC".
            if (TextUtils.isEmpty(symbol) || TextUtils.isEmpty(holdAmount)) {
                holder.txt_symbol_price.setVisibility(View.GONE);
                holder.txt_symbol_name.setVisibility(View.GONE);
            } else {
                holder.txt_symbol_price.setText(holdAmount);
                holder.txt_symbol_name.setText(symbol.toUpperCase());
                holder.txt_symbol_price.setVisibility(View.VISIBLE);
                holder.txt_symbol_name.setVisibility(View.VISIBLE);
            }

            if (date.getCreatedAt() != null) {
                // createdAt is shown exactly as received, with no reformatting.
                holder.txt_task_date.setText(date.getCreatedAt());
            } else {
                holder.txt_task_date.setText("");
            }

            holder.itemView.setTag(position);

        }
    }

    public void refresh(List<AdminBenefits.PageDataBean> benefitsBeanList){//刷新数据
        // Replaces the list reference and redraws all rows, since no item-level change is
        // reported.
        this.benefitsBeanList = benefitsBeanList;
        notifyDataSetChanged();
    }

    public void onSelectView(BenefitsBtnListView benefitsBtnListView){//关闭权益按钮回调
        this.benefitsBtnListView = benefitsBtnListView;
    }

    public void setItemClickListener(OnItemClickListener listener){//item点击事件
        mListener = listener;
    }

    @Override
    public int getItemCount() {//获取需要渲染的子项的总数
        // A null list counts as zero rows, so onBindViewHolder is not called for it.
        return  benefitsBeanList == null ? 0 : benefitsBeanList.size();
    }

    @Override
    public void onClick(View v) {
        if (mListener != null){
            // The tag holds the position set at the end of onBindViewHolder.
            mListener.onItemClick(v,(Integer)v.getTag());
        }
    }

}
