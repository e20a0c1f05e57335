/*
 * Binds a list of benefit entries into RecyclerView rows, filling each row's image, title, stock,
 * exchange limit, prices and symbol amount. Taps reach callers by two routes. The exchange button
 * passes the row position to the BenefitsBtnListView set through onSelectView. A tap on the whole
 * row goes through onClick to the OnItemClickListener, using the position stored as the row's tag.
 * A row gets the row-level listener only while it is exchangeable, meaning the button is not
 * hidden and the parsed stock is above zero. hideJumpButton only sets a flag that binding reads,
 * so call it before rows bind or refresh afterwards.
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
import com.cylavo.geego.R;
import com.cylavo.geego.bean.Benefits;
import com.cylavo.geego.customview.Round4ImageView;
import com.cylavo.geego.listener.BenefitsBtnListView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.mvp.util.BenefitsUtil;
import com.cylavo.geego.mvp.util.TextViewStyleCompat;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.MathUtils;
import com.cylavo.geego.utils.MiscUtil;

import java.util.List;

public class BenefitsAdapter extends RecyclerView.Adapter<BenefitsAdapter.MyViewHolder> implements View.OnClickListener {


    private Context mContext;

    // 用来封装的数据
    private List<Benefits.BenefitsBean> benefitsBeanList;

    /**
     * Receives exchange-button taps and is set through onSelectView. The button listener calls it
     * without a null check, so it must be set before a user can tap a bound row.
     */
    private BenefitsBtnListView benefitsBtnListView;

    /* 将外部设置的监听事件传递成全局变量 */
    private OnItemClickListener mListener;

    //判断是否隐藏权益兑换button
    private boolean hideJumpButton = false;

    // 构造方法，传递数据
    public BenefitsAdapter(List<Benefits.BenefitsBean> benefitsBeanList, Context mContext) {
        this.benefitsBeanList = benefitsBeanList;
        this.mContext = mContext;
    }


    public void hideJumpButton() {
        // Only sets the flag and nothing resets it to false. Rows already on screen keep their
        // button until they are rebound.
        hideJumpButton = true;
    }

    /**
     * @Description: 创建ViewHolder
     */
    @NonNull
    @Override
    public BenefitsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 把Xml布局载入，转化成view对象，创建viewholder时将view传递进去
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rights_list, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (benefitsBeanList != null && benefitsBeanList.size() > 0) {

            // 设置数据
            Benefits.BenefitsBean benefitsBean = benefitsBeanList.get(position);
            // Starts true and is cleared when the button is hidden or stock is zero. At the end of
            // binding it decides whether the row gets the row-level click listener.
            boolean isConfirm = true;

            //兑换button
            holder.btn_exchange.setClickable(true);
            // The clickable flag is reset just above because a recycled holder may still carry
            // setClickable(false) from a sold-out row. The listener captures this bind's position.
            holder.btn_exchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    benefitsBtnListView.onBenefitsClickView(position);
                }
            });

            // Hidden mode removes both the button and its placeholder view from the layout. It
            // also turns off the row click.
            if (hideJumpButton) {
                holder.btn_exchange.setVisibility(View.GONE);
                holder.v_exchange_holder.setVisibility(View.GONE);
                isConfirm = false;
            } else {
                holder.btn_exchange.setVisibility(View.VISIBLE);
                holder.v_exchange_holder.setVisibility(View.VISIBLE);
            }

            //是否是VIP权限 1为VIP权限(背景显示vip图标），否则为非VIP权限(背景空白占位)
            if (benefitsBean.getVip() != null && benefitsBean.getVip().equals("1")) {
                // Only the exact string "1" shows the VIP icon. Null or any other value makes it
                // INVISIBLE, which keeps its layout space.
                holder.img_vip_title.setVisibility(View.VISIBLE);
            } else {
                holder.img_vip_title.setVisibility(View.INVISIBLE);
            }

            // Reset on every bind so a recycled holder always shows the image slot.
            holder.img_rights.setVisibility(View.VISIBLE);
            //权益图片
            if (benefitsBean.getImage() != null && !BenefitsUtil.isBenefitsWithoutImage(benefitsBean.getImage())) {

                // The image path is converted by BitMapUtils into a URL sized 250 by 250.
                String url = BitMapUtils.getImageUrlBitmap(benefitsBean.getImage(), "250", "250");
                Glide.with(mContext).load(url).into(holder.img_rights);
            } else {
                // Loading null clears whatever a recycled holder showed before, so a row without
                // an image does not keep another row's picture.
                Glide.with(mContext).load((String) null).into(holder.img_rights);
            }

            //权益描述
            if (benefitsBean.getTitle() != null) {
                holder.txt_item_rights_title.setText(benefitsBean.getTitle());
            } else {
               // The title is cleared explicitly so a recycled row does not keep an old title.
               holder.txt_item_rights_title.setText("");
            }

            // Defaults to 0, so a missing stock value is treated as sold out.
            int stock = 0;
            //库存数量
            if (benefitsBean.getStock() != null) {
                holder.txt_total_num.setText(String.valueOf(benefitsBean.getStock()));
                // The raw stock string is displayed as it is. The value parsed by
                // MiscUtil.parseInteger, with 0 passed as the fallback, drives the sold-out state.
                // For example, "12" shows 12 and keeps the button active, while a null stock shows
                // "0" and disables it.
                stock = MiscUtil.parseInteger(benefitsBean.getStock(), 0);
            } else {
                holder.txt_total_num.setText("0");
            }

            // In-stock rows get the gradient button with white text. Otherwise the sold-out badge
            // appears, the button turns grey and becomes unclickable, and the row click is
            // dropped.
            if (stock > 0) {
                holder.img_sell_out.setVisibility(View.INVISIBLE);
                holder.btn_exchange.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_gradient_corner_blue2pink));
                holder.btn_exchange.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.img_sell_out.setVisibility(View.VISIBLE);
                holder.btn_exchange.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_cccccc_corner4));
                holder.btn_exchange.setTextColor(mContext.getResources().getColor(R.color.text_anno));
                // This must come after setOnClickListener above, because setting a click listener
                // makes a view clickable again.
                holder.btn_exchange.setClickable(false);
                isConfirm = false;
            }

            //限兑数量
            if (benefitsBean.getLimitAmount() != null) {
                holder.txt_limit_num.setText(String.valueOf(benefitsBean.getLimitAmount()));
            } else {
                holder.txt_limit_num.setText("0");
            }

            //当前价格
            if (!TextUtils.isEmpty(benefitsBean.getCurrentPrice())) {
                // The current price is formatted by MathUtils.getSubStringAuto before display.
                String current_price = MathUtils.getSubStringAuto(benefitsBean.getCurrentPrice());
                // A formatted value of exactly "0" blanks both price fields instead of showing a
                // zero price.
                if (!"0".equals(current_price)) {
                    holder.txt_current_price.setText(mContext.getResources().getString(R.string.symbol_cny) + current_price);
                    //原价
                    if (!TextUtils.isEmpty(benefitsBean.getOriginalPrice())) {
                        // The raw strings are compared before formatting. So "10" and "10.00"
                        // count as different, and the struck-through original price is shown next
                        // to the current one.
                        if (!TextUtils.equals(benefitsBean.getOriginalPrice(), benefitsBean.getCurrentPrice())) {
                            String original_price = MathUtils.getSubStringAuto(benefitsBean.getOriginalPrice());
                            holder.txt_original_price.setText(mContext.getResources().getString(R.string.symbol_cny) + original_price);
                            TextViewStyleCompat.setTextViewWithThruLine(holder.txt_original_price, true);
                        } else {
                            holder.txt_original_price.setText("");
                        }
                    } else {
                        holder.txt_original_price.setText("");
                    }
                } else {
                    holder.txt_current_price.setText("");
                    holder.txt_original_price.setText("");
                }
            } else {
                holder.txt_current_price.setText("");
                holder.txt_original_price.setText("");
            }

            //符号价格
            String price = benefitsBean.getHoldAmountTrimmed();
            // The symbol block appears only when both the symbol and the trimmed hold amount are
            // non-empty. The symbol is upper-cased, so "abc" becomes "ABC". INVISIBLE keeps the
            // block's space in the row.
            String symbolName = benefitsBean.getSymbol();
            if (!TextUtils.isEmpty(symbolName) && !TextUtils.isEmpty(price)) {
                holder.layout_symbol_price.setVisibility(View.VISIBLE);
                holder.txt_symbol_price.setText(price);
                holder.txt_symbol_name.setText(symbolName.toUpperCase());
            } else {
                holder.layout_symbol_price.setVisibility(View.INVISIBLE);
            }

            // 设置Tag
            holder.itemView.setTag(position);

            // Setting null in the else branch removes a listener a recycled holder may still hold
            // from an exchangeable row.
            if (isConfirm) {
                // 可兑换时才设置条目点击事件
                holder.itemView.setOnClickListener(this);
            } else {
                holder.itemView.setOnClickListener(null);
            }
        }
    }


    //刷新权益列表
    public void refresh(List<Benefits.BenefitsBean> benefitsBeans){
        // Swaps in the new list reference and rebinds every row, so the current hideJumpButton
        // flag and stock values are applied again.
        benefitsBeanList = benefitsBeans;
        notifyDataSetChanged();
    }

    //设置兑换button的点击接口
    public void onSelectView(BenefitsBtnListView benefitsBtnListView){
        // Stores the callback that the exchange-button listener in onBindViewHolder calls.
        this.benefitsBtnListView = benefitsBtnListView;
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
    static class MyViewHolder extends RecyclerView.ViewHolder {
        Round4ImageView img_rights;
        TextView txt_item_rights_title;
        ImageView img_vip_title;
        TextView txt_total_num;
        TextView txt_limit_num;
        TextView txt_current_price;
        TextView txt_original_price;
        ImageView img_sell_out;
        TextView btn_exchange;
        View v_exchange_holder;
        LinearLayout layout_symbol_price;
        TextView txt_symbol_price;
        TextView txt_symbol_name;


        /**
         * Looks up every row view once, so binding does not repeat findViewById for each row.
         */
        public MyViewHolder(View ItemView) {
            super(ItemView);

            img_rights = ItemView.findViewById(R.id.img_rights);
            txt_item_rights_title = ItemView.findViewById(R.id.txt_rights_title);
            txt_total_num = ItemView.findViewById(R.id.txt_total_num);
            txt_limit_num = ItemView.findViewById(R.id.txt_limit_num);

            img_vip_title = ItemView.findViewById(R.id.img_vip_title);
            img_sell_out = ItemView.findViewById(R.id.img_sell_out);
            btn_exchange = ItemView.findViewById(R.id.btn_exchange);
            v_exchange_holder = ItemView.findViewById(R.id.v_exchange_holder);

            layout_symbol_price = ItemView.findViewById(R.id.layout_symbol_price);
            txt_original_price = ItemView.findViewById(R.id.txt_original_price);
            txt_current_price = ItemView.findViewById(R.id.txt_current_price);
            txt_symbol_price = ItemView.findViewById(R.id.txt_symbol_price);
            txt_symbol_name = ItemView.findViewById(R.id.txt_symbol_name);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return benefitsBeanList == null ? 0 : benefitsBeanList.size();
    }

    @Override
    public void onClick(View v) {

        if (mListener != null) {
            // The position comes from the tag set in onBindViewHolder. This listener is attached
            // only to exchangeable rows.
            mListener.onItemClick(v, (Integer) v.getTag());
        }

    }


}
