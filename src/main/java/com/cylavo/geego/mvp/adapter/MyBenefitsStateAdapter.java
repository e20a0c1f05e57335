/*
 * Lists ExchangeBenefits orders for one order state, passed to the constructor as a string, and
 * shows a picture, title, price, quantity and status label per row. Each holder reads the state
 * when it is built to choose whether the pay button and detail text are visible, and it saves that
 * detail visibility so later binds can restore it. onBindViewHolder builds the price from a
 * whole-number spend amount with the upper-cased benefit symbol and a CNY recharge amount, joined
 * by "+". The pay button and the detail text both report the row position to the
 * BenefitsBtnListView given to onSelectView. A tap elsewhere on the row goes to the
 * OnItemClickListener through the position tag.
 */
package com.cylavo.geego.mvp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cylavo.geego.R;
import com.cylavo.geego.bean.ExchangeBenefits;
import com.cylavo.geego.listener.BenefitsBtnListView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.LoggerUtil;
import com.cylavo.geego.utils.MathUtils;

import java.util.List;

public class MyBenefitsStateAdapter extends RecyclerView.Adapter<MyBenefitsStateAdapter.MyViewHolder> implements View.OnClickListener {

    private List<ExchangeBenefits> exchangeBenefitsList;
    private Context mContext;
    /**
     * The holder constructor handles "0", "1" and "2", and binding treats "2" as awaiting payment.
     * A null value makes the holder's String switch throw.
     */
    private String state = "0";

    /**
     * Must be set through onSelectView before the pay button or detail text is tapped, because
     * their handlers call it without a null check.
     */
    private BenefitsBtnListView benefitsBtnListView;
    private OnItemClickListener mListener;

    public MyBenefitsStateAdapter(List<ExchangeBenefits> exchangeBenefitsList, Context activityContext, String s) {
        this.exchangeBenefitsList = exchangeBenefitsList;
        mContext = activityContext;
        state = s;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_benefits_conduct, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        if (exchangeBenefitsList != null || exchangeBenefitsList.size() > 0) {
            ExchangeBenefits exchangeBenefits = exchangeBenefitsList.get(position);
            final ExchangeBenefits.BenefitsElementBean benefitsElementBean = exchangeBenefits.getBenefitsElement();

            // A new handler is attached on each bind so that it captures this bind's position.
            // Both views report the same position.
            holder.btn_benefits_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    benefitsBtnListView.onBenefitsClickView(position);
                }
            });

            holder.txt_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    benefitsBtnListView.onBenefitsClickView(position);
                }
            });

            // True only when a picture is actually loaded. The title then gets at most 9 ems, and
            // 15 ems when there is no picture.
            boolean directFlag = false;
            //图片
            if (benefitsElementBean.getImage() != null && !benefitsElementBean.getImage().equals("")) {
                // An image path containing /office/benefit-empty is handled like a missing image:
                // the view is hidden and nothing is loaded.
                if (!benefitsElementBean.getImage().contains("/office/benefit-empty")) {
                    holder.img_benefits.setVisibility(View.VISIBLE);
                    directFlag = true;
                    String pic = BitMapUtils.getImageUrlBitmap(benefitsElementBean.getImage(), "220", "220");
                    Glide.with(mContext).load(pic).into(holder.img_benefits);
                } else {
                    holder.img_benefits.setVisibility(View.GONE);
                    directFlag = false;
                }
            } else {
                holder.img_benefits.setVisibility(View.GONE);
                directFlag = false;
            }

            //标题
            if (benefitsElementBean.getTitle() != null) {
                holder.txt_benefits_title.setText(benefitsElementBean.getTitle());
                if (directFlag) {
                    holder.txt_benefits_title.setMaxEms(9);
                } else {
                    holder.txt_benefits_title.setMaxEms(15);
                }
            } else {
                // Cleared so a recycled holder does not keep the title of its previous row.
                holder.txt_benefits_title.setText("");
            }

            //价格
            String CommodityExchangePrice = "";
            // Any exception here is logged, and the price text built up to that point is kept.
            // Examples are a spend amount with no "." (indexOf gives -1 and substring throws) or a
            // null symbol.
            try {
                String FGCPrice = null, CNYPrice = null;
                if (exchangeBenefits.getSpendAmount() != null) {
                    // Keeps the digits before the first ".", so "12.50" becomes 12. An amount
                    // below 1 gives 0, and the check below drops it.
                    String roundFgcAmount = exchangeBenefits.getSpendAmount().substring(0, exchangeBenefits.getSpendAmount().indexOf("."));
                    int fgcPrice = Integer.parseInt(roundFgcAmount);
                    if (fgcPrice > 0) {
                        FGCPrice = fgcPrice + "";
                    }
                }
                if (exchangeBenefits.getRechargeCny() != null) {
                    // A formatted recharge that parses to 0 or less leaves the CNY part out.
                    String cnyPrice = MathUtils.getSubStringTwo(exchangeBenefits.getRechargeCny());
                    if (Double.parseDouble(cnyPrice) > 0) {
                        CNYPrice = cnyPrice;
                    }
                }

                // Example: spend "12.50", symbol "abc" and a recharge formatted as "3.00" give
                // "12ABC+", then the symbol_cny string, then "3.00". With only one part present,
                // no "+" is added.
                if (!TextUtils.isEmpty(FGCPrice)) {
                    CommodityExchangePrice = CommodityExchangePrice + FGCPrice + benefitsElementBean.getSymbol().toUpperCase();
                }
                if (!TextUtils.isEmpty(CNYPrice)) {
                    if (!TextUtils.isEmpty(CommodityExchangePrice)) {
                        CommodityExchangePrice = CommodityExchangePrice + "+";
                    }
                    CommodityExchangePrice = CommodityExchangePrice + mContext.getResources().getString(R.string.symbol_cny) + CNYPrice;
                }
            } catch (Exception e) {
                LoggerUtil.x(e);
            }

            if (!TextUtils.isEmpty(CommodityExchangePrice)) {
                holder.txt_benefits_price.setText(CommodityExchangePrice);
            } else {
                holder.txt_benefits_price.setText("");
            }
            //数量
            if (exchangeBenefits.getAmount() != null) {
                holder.txt_holder_num.setText(MathUtils.getSubString(exchangeBenefits.getAmount()));
            } else {
                holder.txt_holder_num.setText("");
            }
            //状态
            if ("2".equals(state)) {
                holder.txt_benefits_state.setText("待支付");
                holder.txt_benefits_state.setTextColor(Color.parseColor("#D0021B"));
            } else {
                holder.txt_benefits_state.setTextColor(Color.parseColor("#CBD1D8"));
                // Restores the visibility chosen in the holder constructor, which undoes a GONE or
                // VISIBLE set by an earlier bind for a different status.
                holder.txt_detail.setVisibility(holder.detailVisibility);
                if (exchangeBenefits.getStatus() != null) {
                    switch (exchangeBenefits.getStatus()) {
                        case "1":
                            // Status "1" is the only case that changes the colour away from the
                            // default set before this switch.
                            holder.txt_benefits_state.setTextColor(Color.parseColor("#7D7FA1"));
                            holder.txt_benefits_state.setText("待发货");
                            break;
                        case "2":
                            holder.txt_benefits_state.setText("已取消");
                            // txt_detail changes only for statuses "2" and "4". Other statuses
                            // use the visibility set by the holder constructor.
                            holder.txt_detail.setVisibility(View.GONE);
                            break;
                        case "3":
                            holder.txt_benefits_state.setText("已发货");
                            break;
                        case "4":
                            holder.txt_benefits_state.setTextColor(Color.parseColor("#CBD1D8"));
                            holder.txt_benefits_state.setText("已完成");
                            holder.txt_detail.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }

            // onClick casts this tag back to int, so it must be set on every bind.
            holder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        return exchangeBenefitsList == null ? 0 : exchangeBenefitsList.size();
    }

    /**
     * An inner class rather than a static one, so its constructor can read the adapter's state
     * field.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_benefits;
        TextView txt_benefits_title, txt_benefits_state, txt_benefits_price, txt_holder_num, btn_benefits_pay;
        TextView txt_detail;
        /**
         * The visibility of txt_detail just after the state switch, saved for onBindViewHolder to
         * restore on each bind.
         */
        int detailVisibility;

        MyViewHolder(View view) {
            super(view);

            img_benefits = view.findViewById(R.id.img_benefits);
            txt_benefits_title = view.findViewById(R.id.txt_benefits_title);
            txt_benefits_state = view.findViewById(R.id.txt_benefits_state);
            btn_benefits_pay = view.findViewById(R.id.btn_benefits_pay);
            btn_benefits_pay.setVisibility(View.VISIBLE);
            txt_benefits_price = view.findViewById(R.id.txt_benefits_price);
            txt_holder_num = view.findViewById(R.id.txt_holder_num);
            txt_detail = view.findViewById(R.id.txt_detail);

            // A state other than "0", "1" or "2" matches no case. The pay button then stays
            // VISIBLE and txt_detail keeps its layout visibility.
            switch (state) {
                case "0":
                    btn_benefits_pay.setVisibility(View.GONE);
                    txt_detail.setVisibility(View.GONE);
                    break;
                case "1":
                    btn_benefits_pay.setVisibility(View.GONE);
                    txt_detail.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    btn_benefits_pay.setVisibility(View.VISIBLE);
                    txt_detail.setVisibility(View.GONE);
                    break;

            }
            detailVisibility = txt_detail.getVisibility();
        }
    }

    public void refresh(List<ExchangeBenefits> replyListBeans) {
        exchangeBenefitsList = replyListBeans;
        notifyDataSetChanged();
    }

    public void onSelectView(BenefitsBtnListView bv) {
        this.benefitsBtnListView = bv;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Fires for taps on the row outside the pay button and detail text, and only once a listener
     * has been set.
     */
    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(v, (int) v.getTag());
        }
    }
}
