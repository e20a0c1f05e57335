/*
 * A RecyclerView adapter that shows exchange orders from a list of PageDataBean rows. Each row
 * shows a masked phone number, order number, title, amount, points and time, plus contact details
 * read from a JSON remark: an address when type is "0", otherwise email and wechat. The
 * adapter-wide status chosen at construction decides which action buttons and status label appear,
 * and item status refines the label in mode 1. A whole-row tap goes to OnItemClickListener using
 * the position stored in the view tag. The exchange and detail buttons go to BenefitsBtnListView,
 * and the copy button puts the contact text on the clipboard and toasts through the fragment.
 */
package com.cylavo.geego.mvp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.bean.ExchangeState;
import com.cylavo.geego.listener.BenefitsBtnListView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MathUtils;
import com.cylavo.geego.utils.MiscUtil;

import java.util.List;
import java.util.regex.Pattern;

//实物和虚拟的列表
public class BBenefitsOrderAwaitAlreadyAdapter extends RecyclerView.Adapter<BBenefitsOrderAwaitAlreadyAdapter.MyViewHolder> implements View.OnClickListener{

    /**
     * Rows to display; may be null, in which case getItemCount reports 0 and nothing is bound.
     * refresh replaces this reference.
     */
    private List<ExchangeState.PageDataBean> benefitsBeanList;

    private Context mContext;

    /**
     * List mode fixed for the adapter's lifetime: 0 shows the exchange and copy buttons, 1 labels
     * each row from its own status, 2 labels every row as awaiting payment; any other value
     * changes none of these views.
     */
    int status;

    /**
     * Receives whole-row taps through onClick(View), which reads the row position from the view
     * tag.
     */
    private OnItemClickListener mListener;

    /**
     * Set through onSelectView; while null, taps on the exchange and detail buttons do nothing.
     */
    private BenefitsBtnListView benefitsBtnListView;

    /**
     * Used only to show the toast after copying; copying still happens if it is null.
     */
    private BaseFragment mApp;

    public BBenefitsOrderAwaitAlreadyAdapter(BaseFragment mApp, List<ExchangeState.PageDataBean> benefitsBeanList, final Context context, int status) {
        this.mApp = mApp;
        this.benefitsBeanList = benefitsBeanList;
        this.mContext = context;
        this.status = status;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_b_benefits_order_await_already, parent, false);
        BBenefitsOrderAwaitAlreadyAdapter.MyViewHolder holder = new BBenefitsOrderAwaitAlreadyAdapter.MyViewHolder(view);
        // One shared listener per inflated view; because the position is read from the tag at
        // click time, a recycled view reports the position of its latest binding.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final BBenefitsOrderAwaitAlreadyAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // getItemCount already returns 0 for a null list, so this guard mainly protects against a
        // list swapped out between the count and the bind.
        if(null != benefitsBeanList && benefitsBeanList.size() > 0){
            final ExchangeState.PageDataBean benefitsBean = benefitsBeanList.get(position);
            //设置各种数据信息
            //用户
            holder.txt_user.setText("");
            // txt_user was cleared just above because holders are recycled; a number that fails
            // the pattern leaves it blank instead of showing a previous row's value.
            if(null != benefitsBean.getPhoneNumber()){
                if(isPhoneNumber(benefitsBean.getPhoneNumber())){
                    // The pattern guarantees exactly 11 digits, so both substrings are in range:
                    // "13812345678" keeps "138", masks four digits and keeps "5678", giving
                    // "138****5678".
                    String phoneNumber = benefitsBean.getPhoneNumber().substring(0, 3) + "****" + benefitsBean.getPhoneNumber().substring(7, benefitsBean.getPhoneNumber().length());
                    holder.txt_user.setText(phoneNumber);
                }
            }
            //订单号
            if(null != benefitsBean.getOrderNo()){
                holder.txt_order_num.setText(benefitsBean.getOrderNo());
            }
            //产品名称
            if(null != benefitsBean.getTitle()){
                holder.txt_benefits_title.setText(benefitsBean.getTitle());
            }
            //数量
            if(null != benefitsBean.getAmount()){
                //如果有小数点，而且小数点后为0，则过滤掉
                holder.txt_num.setText(MathUtils.getSubString(benefitsBean.getAmount()));
            }
            //积分
            if(null != benefitsBean.getSpendAmount()){
                holder.txt_integral.setText(MathUtils.getSubString(benefitsBean.getSpendAmount()));
            }
            //兑换时间
            if(null != benefitsBean.getCreatedAt()){
                holder.txt_exchange_date.setText(benefitsBean.getCreatedAt());
            }
            //姓名 手机号
            holder.txt_name.setText("");
            // All contact fields are blanked and the three blocks hidden before parsing, so a row
            // with no remark or a non-JSON remark shows no details left over from an earlier
            // binding.
            holder.txt_phone.setText("");
            holder.txt_address.setText("");
            holder.txt_email.setText("");
            holder.txt_wechat.setText("");
            holder.layout_address_info.setVisibility(View.GONE);
            holder.layout_email_info.setVisibility(View.GONE);
            holder.layout_wechat_info.setVisibility(View.GONE);
            if(null != benefitsBean.getRemark()){
                //判断是否是json格式
                if(JSONUtils.isJSON2(benefitsBean.getRemark())){
                    // Parsed only after isJSON2 accepts it; "name" and "tel" are read for both
                    // kinds, and the remaining keys depend on the type.
                    JSONObject jsonObject = JSONObject.parseObject(benefitsBean.getRemark());
                    String name = jsonObject.getString("name");
                    String tel = jsonObject.getString("tel");
                    if(null != name){
                        holder.txt_name.setText(name);
                    }
                    if(null != tel){
                        holder.txt_phone.setText(tel);
                    }

                    //如果是实物
                    if("0".equals(benefitsBean.getType())){
                        //显示实物的布局
                        holder.layout_address_info.setVisibility(View.VISIBLE);
                        //隐藏虚拟的布局
                        holder.layout_email_info.setVisibility(View.GONE);
                        holder.layout_wechat_info.setVisibility(View.GONE);

                        // Type "0" uses the address block; any other type, including null, falls
                        // to the email and wechat branch below.
                        String address = jsonObject.getString("address");
                        if(null != address){
                            holder.txt_address.setText(address);
                        }else{
                            holder.txt_address.setText("");
                        }
                    }else{//虚拟
                        //隐藏实物的布局
                        holder.layout_address_info.setVisibility(View.GONE);
                        //显示虚拟的布局
                        holder.layout_email_info.setVisibility(View.VISIBLE);
                        holder.layout_wechat_info.setVisibility(View.VISIBLE);

                        // Missing keys come back as null from getString and are shown as empty
                        // text.
                        String email = jsonObject.getString("email");
                        if(null != email){
                            holder.txt_email.setText(email);
                        }else{
                            holder.txt_email.setText("");
                        }

                        String wechat = jsonObject.getString("wechat");
                        if(null != wechat){
                            holder.txt_wechat.setText(wechat);
                        }else{
                            holder.txt_wechat.setText("");
                        }
                    }
                }
            }

            //判断状态
            //兑换
            if(0 == status){
                // Mode 0 shows the exchange and copy actions, and the status label is hidden.
                holder.layout_order_opt.setVisibility(View.VISIBLE);
                holder.txt_go_exchange.setVisibility(View.VISIBLE);
                holder.txt_copy_info.setVisibility(View.VISIBLE);
                holder.txt_exchange_detail.setVisibility(View.GONE);
                holder.txt_order_status.setVisibility(View.GONE);
            }else if(1 == status){//已兑换
                holder.txt_order_status.setVisibility(View.VISIBLE);
                // In mode 1, item status "2" hides the actions and shows the cancelled label, "3"
                // and "4" show only the detail button with the shipped or completed label, and any
                // other value hides the actions and clears the label.
                if("2".equals(benefitsBean.getStatus())){
                    holder.layout_order_opt.setVisibility(View.GONE);
                    holder.txt_order_status.setText("已取消");
                }else if("3".equals(benefitsBean.getStatus())){
                    holder.layout_order_opt.setVisibility(View.VISIBLE);
                    holder.txt_copy_info.setVisibility(View.GONE);
                    holder.txt_go_exchange.setVisibility(View.GONE);
                    holder.txt_exchange_detail.setVisibility(View.VISIBLE);
                    holder.txt_order_status.setText("已发货");
                }else if("4".equals(benefitsBean.getStatus())){
                    holder.layout_order_opt.setVisibility(View.VISIBLE);
                    holder.txt_copy_info.setVisibility(View.GONE);
                    holder.txt_go_exchange.setVisibility(View.GONE);
                    holder.txt_exchange_detail.setVisibility(View.VISIBLE);
                    holder.txt_order_status.setText("已完成");
                }else{
                    holder.layout_order_opt.setVisibility(View.GONE);
                    holder.txt_order_status.setText("");
                }
            }else if(2 == status){//待支付
                holder.layout_order_opt.setVisibility(View.GONE);
                // In mode 2, the actions are hidden for every row whatever its item status.
                holder.txt_order_status.setText("待支付");
            }

            //立即兑换
            holder.txt_go_exchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != benefitsBtnListView){
                        // The exchange and detail buttons both send the same callback with the
                        // position captured at bind time, so the receiver gets no indication of
                        // which button was tapped.
                        benefitsBtnListView.onBenefitsClickView(position);
                    }
                }
            });

            holder.txt_exchange_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != benefitsBtnListView){
                        benefitsBtnListView.onBenefitsClickView(position);
                    }
                }
            });

            holder.txt_copy_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the bean captured in this binding, so the text matches what the row
                    // currently shows.
                    copyInfoToClipboard(benefitsBean);
                }
            });

            // Stores the position for onClick(View), which casts the tag back to int.
            holder.itemView.setTag(position);
        }

    }

    /**
     * 刷新列表的状态
     * @param benefitsBeanList
     */
    public void refresh(List<ExchangeState.PageDataBean> benefitsBeanList) {
        // Swaps the list reference and redraws every row, with no per-item change detection.
        this.benefitsBeanList = benefitsBeanList;
        notifyDataSetChanged();
    }

    public void onSelectView(BenefitsBtnListView benefitsBtnListView) {
        this.benefitsBtnListView = benefitsBtnListView;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return benefitsBeanList == null ? 0 : benefitsBeanList.size();
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // The tag is always set during binding, so every bound row yields its position here.
            mListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Looks up each child view once per inflated item view, so binding does not search the view
     * tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        //订单号
        TextView txt_order_num;
        //订单状态
        TextView txt_order_status;
        //名字
        TextView txt_benefits_title;
        //数量
        TextView txt_num;
        //用户 手机号
        TextView txt_user;
        //积分
        TextView txt_integral;
        //地址 布局
        LinearLayout layout_address_info;
        //地址
        TextView txt_address;
        //姓名
        TextView txt_name;
        //手机
        TextView txt_phone;
        //微信布局
        LinearLayout layout_wechat_info;
        //微信
        TextView txt_wechat;
        //邮箱布局
        LinearLayout layout_email_info;
        //邮箱
        TextView txt_email;
        //兑换时间
        TextView txt_exchange_date;
        //复制订单信息
        TextView txt_copy_info;
        //立即兑换
        TextView txt_go_exchange;
        //兑换详情
        TextView txt_exchange_detail;
        //操作布局
        RelativeLayout layout_order_opt;

        MyViewHolder(View v) {
            super(v);

            txt_order_num = v.findViewById(R.id.txt_order_num);
            txt_order_status = v.findViewById(R.id.txt_order_status);
            txt_benefits_title = v.findViewById(R.id.txt_benefits_title);
            txt_num = v.findViewById(R.id.txt_num);
            txt_user = v.findViewById(R.id.txt_user);
            txt_integral = v.findViewById(R.id.txt_integral);
            //地址
            layout_address_info = v.findViewById(R.id.layout_address_info);
            txt_address = v.findViewById(R.id.txt_address);
            txt_name = v.findViewById(R.id.txt_name);
            txt_phone = v.findViewById(R.id.txt_phone);
            //虚拟
            txt_wechat = v.findViewById(R.id.txt_wechat);
            layout_wechat_info = v.findViewById(R.id.layout_wechat_info);
            layout_email_info = v.findViewById(R.id.layout_email_info);
            txt_email = v.findViewById(R.id.txt_email);

            txt_exchange_date = v.findViewById(R.id.txt_exchange_date);
            txt_copy_info = v.findViewById(R.id.txt_copy_info);
            txt_go_exchange = v.findViewById(R.id.txt_go_exchange);
            txt_exchange_detail = v.findViewById(R.id.txt_exchange_detail);
            layout_order_opt = v.findViewById(R.id.layout_order_opt);
        }
    }

    /**
     * 复制收货信息到剪贴板
     * @param bean
     */
    private void copyInfoToClipboard(ExchangeState.PageDataBean bean) {
        //获取收货信息 可能是实物  有地址  可能是虚拟  有邮箱 微信
        //判断是否是json格式
        if(JSONUtils.isJSON2(bean.getRemark())){
            // Re-parses the remark instead of reading the row's views; a remark that isJSON2
            // rejects copies nothing and shows no toast.
            JSONObject jsonObject = JSONObject.parseObject(bean.getRemark());
            String name = jsonObject.getString("name");
            String tel = jsonObject.getString("tel");

            if(null == name){
                name = "";
            }

            if(null == tel){
                tel = "";
            }

            // Missing values become empty strings, so the text is built even when keys are absent.
            // For example, no name, tel "123" and address "A" give "姓名： 手机号：123 地址：A".
            String content = "";
            //如果是实物
            if("0".equals(bean.getType())){
                String address = jsonObject.getString("address");
                if(null == address){
                    address = "";
                }
                //姓名 手机号 地址
                content = String.format("姓名：%s 手机号：%s 地址：%s", name, tel, address);
            }else{
                String email = jsonObject.getString("email");
                String wechat = jsonObject.getString("wechat");
                if(null == wechat){
                    wechat = "";
                }
                if(null == email){
                    email = "";
                }
                // Virtual orders list wechat before email, which is the reverse of the order the
                // fields are read in.
                content = String.format("姓名：%s 手机号：%s 微信号：%s 邮箱：%s", name, tel, wechat, email);
            }
            if(!TextUtils.isEmpty(content)){
                MiscUtil.copyToClipboard(mContext, content);
                // The toast needs the fragment, but the clipboard copy does not.
                if(null != mApp) {
                    mApp.showToast("已复制");
                }
            }
        }
    }

    /**
     * 判断是否是合法的手机号码
     * @param mobiles
     * @return 是否合法
     */
    public static boolean isPhoneNumber(String mobiles) {
        Pattern.compile("(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}");
        // matches requires the whole string to match, so only 11-digit strings starting with '1'
        // pass. "13812345678" passes, but a number with a country prefix or spaces fails and is
        // left blank by the caller.
        return Pattern.matches("(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}",mobiles);
    }

}
