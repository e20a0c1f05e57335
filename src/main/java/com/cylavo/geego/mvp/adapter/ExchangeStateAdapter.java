/*
 * Lists exchange records (ExchangeState.PageDataBean) with a masked phone number, order number,
 * amount, price, date and contact details parsed from a JSON remark. Two values are fixed at
 * construction and applied when each holder is created. status picks which action button a row
 * shows. benefitsType ("0" or "1") picks the contact rows and, during binding, the button label
 * and which JSON keys are read. Both buttons call BenefitsBtnListView.onBenefitsClickView with the
 * position, so onSelectView must be called before they are tapped. Row taps go through the
 * tag-stored position to the OnItemClickListener.
 */
package com.cylavo.geego.mvp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.bean.ExchangeState;
import com.cylavo.geego.listener.BenefitsBtnListView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MathUtils;

import java.util.List;
import java.util.regex.Pattern;

public class ExchangeStateAdapter extends RecyclerView.Adapter<ExchangeStateAdapter.MyViewHolder> implements View.OnClickListener {

    private List<ExchangeState.PageDataBean> benefitsBeanList;
    private Context mContext;
    private OnItemClickListener mListener;
    /**
     * 0 shows only the go button, 1 shows only the detail button, and 2 shows neither. Any other
     * value leaves the layout's own visibility.
     */
    int status;
    /**
     * "0" selects the address layout and "1" selects the email and wechat layout. Any other value,
     * or null, changes neither the rows nor the button label.
     */
    String benefitsType;
    private BenefitsBtnListView benefitsBtnListView;

    public ExchangeStateAdapter(List<ExchangeState.PageDataBean> benefitsBeanList, Context mContext, int status, String benefitsType) {
        this.benefitsBeanList = benefitsBeanList;
        this.mContext = mContext;
        this.status = status;
        this.benefitsType = benefitsType;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange_state_list, parent, false));
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (benefitsBeanList != null || benefitsBeanList.size() > 0) {

            // Both buttons report only the position. Because status lets at most one of them be
            // visible, the adapter's status is what tells the listener which action was meant.
            holder.txt_go_exchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    benefitsBtnListView.onBenefitsClickView(position);
                }
            });

            holder.txt_exchange_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    benefitsBtnListView.onBenefitsClickView(position);
                }
            });

            ExchangeState.PageDataBean bean = benefitsBeanList.get(position);

            if (bean != null) {

                if (bean.getPhoneNumber() != null) {

                    // The number is masked only when isPhoneNumber accepts it. Characters 0 to 2
                    // are kept, then "****", then everything from index 7, so "13812345678"
                    // becomes "138****5678". A rejected number leaves txt_user as it was.
                    if (isPhoneNumber(bean.getPhoneNumber())) {
                        String mobilePhone = bean.getPhoneNumber().substring(0, 3) + "****" + bean.getPhoneNumber().substring
                                (7, bean.getPhoneNumber().length());
                        holder.txt_user.setText(mobilePhone);
                    }
                }

                if (bean.getOrderNo() != null) {

                    holder.txt_order_num.setText(bean.getOrderNo());
                }

                if (bean.getAmount() != null) {

                    holder.txt_num.setText(MathUtils.getSubString(bean.getAmount()));
                }

                if (bean.getPrice() != null){
                    holder.txt_integral.setText(MathUtils.getSubString(bean.getPrice()));
                }

                if (bean.getCreatedAt() != null){
                    holder.txt_exchange_date.setText(bean.getCreatedAt());
                }
                // These fields are cleared on every bind, so a recycled row cannot keep another
                // record's contact details when the remark is missing, is not JSON or lacks a key.
                holder.txt_name.setText("");
                holder.txt_phone.setText("");
                holder.txt_address.setText("");
                holder.txt_email.setText("");
                holder.txt_wechat.setText("");
                if (bean.getRemark() != null){
                    // The remark is parsed only when JSONUtils.isJSON2 accepts it. "name" and
                    // "tel" are always read, "address" only for type "0", and "email" and "wechat"
                    // only for type "1". The button label is also set only on this path.
                    if (JSONUtils.isJSON2(bean.getRemark())) {
                        JSONObject jsonObject = JSONObject.parseObject(bean.getRemark());
                        String name_str = jsonObject.getString("name");
                        String phone_str = jsonObject.getString("tel");

                        if (name_str != null){
                            holder.txt_name.setText(name_str);

                        }

                        if (phone_str != null){
                            holder.txt_phone.setText(phone_str);
                        }

                        if (benefitsType != null) {
                            if (benefitsType.equals("0")) {

                                holder.txt_go_exchange.setText("去发货");

                                String address_str = jsonObject.getString("address");
                                if (address_str != null) {

                                    holder.txt_address.setText(address_str);
                                }

                            } else if (benefitsType.equals("1")) {

                                holder.txt_go_exchange.setText("去完成");
                                String email_str = jsonObject.getString("email");
                                if (email_str != null) {

                                    holder.txt_email.setText(email_str);
                                }

                                String wechat_str = jsonObject.getString("wechat");
                                if (wechat_str != null) {

                                    holder.txt_wechat.setText(wechat_str);
                                }
                            }
                        }
                    }
                }
            }

            // Read back in onClick and cast to int.
            holder.itemView.setTag(position);
        }
    }

    public void refresh(List<ExchangeState.PageDataBean> benefitsBeanList) {
        this.benefitsBeanList = benefitsBeanList;
        notifyDataSetChanged();
    }

    public void onSelectView(BenefitsBtnListView benefitsBtnListView) {
        this.benefitsBtnListView = benefitsBtnListView;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        return benefitsBeanList == null ? 0 : benefitsBeanList.size();
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(v, (int) v.getTag());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_num, txt_user, txt_integral, txt_address, txt_name, txt_phone, txt_exchange_date;
        TextView txt_go_exchange, txt_exchange_detail;
        /**
         * Visibility is set once in the constructor from benefitsType. rel_meail holds the email
         * field.
         */
        RelativeLayout rel_address, rel_meail, rel_wechat;
        TextView txt_email, txt_wechat, txt_order_num;

        MyViewHolder(View view) {
            super(view);
            txt_num = view.findViewById(R.id.txt_num);
            txt_user = view.findViewById(R.id.txt_user);
            txt_integral = view.findViewById(R.id.txt_integral);
            txt_address = view.findViewById(R.id.txt_address);
            txt_name = view.findViewById(R.id.txt_name);
            txt_phone = view.findViewById(R.id.txt_phone);
            txt_exchange_date = view.findViewById(R.id.txt_exchange_date);

            txt_go_exchange = view.findViewById(R.id.txt_go_exchange);
            txt_exchange_detail = view.findViewById(R.id.txt_exchange_detail);

            rel_address = view.findViewById(R.id.rel_address);
            rel_meail = view.findViewById(R.id.rel_meail);
            txt_email = view.findViewById(R.id.txt_email);
            rel_wechat = view.findViewById(R.id.rel_wechat);
            txt_wechat = view.findViewById(R.id.txt_wechat);
            txt_order_num = view.findViewById(R.id.txt_order_num);

            // Applied per holder rather than per bind. This is consistent only because status
            // cannot change after construction.
            if (status == 0) {
                txt_exchange_detail.setVisibility(View.GONE);
                txt_go_exchange.setVisibility(View.VISIBLE);
            } else if (status == 1) {
                txt_exchange_detail.setVisibility(View.VISIBLE);
                txt_go_exchange.setVisibility(View.GONE);
            } else if (status == 2) {
                txt_exchange_detail.setVisibility(View.GONE);
                txt_go_exchange.setVisibility(View.GONE);
            }

            // Type "1" shows the email and wechat rows and hides the address row; type "0" does
            // the reverse.
            if (benefitsType != null) {
                if (benefitsType.equals("0")) {
                    rel_address.setVisibility(View.VISIBLE);
                    rel_meail.setVisibility(View.GONE);
                    rel_wechat.setVisibility(View.GONE);
                } else if (benefitsType.equals("1")) {
                    rel_wechat.setVisibility(View.VISIBLE);
                    rel_address.setVisibility(View.GONE);
                    rel_meail.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 验证手机号码
     *
     * @param mobiles
     * @return 验证通过返回true
     */
    public static boolean isPhoneNumber(String mobiles) {
        Pattern p = Pattern.compile("(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}");
        // Pattern.matches requires the whole string to match. Because the first branch allows any
        // "1" followed by two digits, any string of exactly 11 digits starting with 1 passes. For
        // example, "13812345678" passes, while "1381234567" (ten digits) and "+8613812345678"
        // fail. A null argument throws.
        return Pattern.matches("(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}", mobiles);
    }
}
