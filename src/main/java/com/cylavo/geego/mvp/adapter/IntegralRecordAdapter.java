/*
 * Lists IntegralRecord entries in a RecyclerView, and each row shows an operation label, a signed
 * amount and the created-at text. onBindViewHolder maps the record's opType code "0" to "14" to a
 * fixed label, a "+" or "-" prefix on the amount formatted by MathUtils.getSubString, and the
 * green_27c3 or red_ffda colour resource. Every "+" case uses green_27c3 and every "-" case uses
 * red_ffda. Row clicks pass through the adapter: each bind tags the row with its position, and
 * onClick hands that position to the listener given to setItemClickListener. refresh replaces the
 * list and redraws all rows.
 */
package com.cylavo.geego.mvp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavo.geego.R;
import com.cylavo.geego.bean.IntegralRecord;
import com.cylavo.geego.listener.CallbackView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.utils.MathUtils;

import java.util.List;

public class IntegralRecordAdapter extends RecyclerView.Adapter<IntegralRecordAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * The caller's list is held by reference and is replaced by refresh. A null list makes
     * getItemCount return zero.
     */
    private List<IntegralRecord> integralRecordList;
    /**
     * Used only to look up colour resources while binding.
     */
    private Context mContext;

    private OnItemClickListener mListener;
    private CallbackView callbackView;

    public IntegralRecordAdapter(List<IntegralRecord> integralRecordList, Context activityContext) {
        this.integralRecordList = integralRecordList;
        mContext = activityContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_integral_record, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // Every row shares this adapter as its click handler, and onClick finds the row from the
        // position tag.
        view.setOnClickListener(this);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (integralRecordList != null || integralRecordList.size() > 0) {
            IntegralRecord integralRecord = integralRecordList.get(position);
            // A null opType, or a code outside "0" to "14", sets neither the label nor the amount.
            // Both are cleared first so a reused holder shows nothing from the row it last showed.
            holder.txt_recovery_type.setText("");
            holder.txt_recovery_num.setText("");
            // The text colour is not reset here, so a row with a null or unknown opType has empty
            // amount text but keeps the colour from its previous bind.
            if (integralRecord.getOpType() != null) {
                // A switch on a String compares with equals, so the code must match exactly.
                // Values such as "01" or " 1" match no case.
                switch (integralRecord.getOpType()) {
                    // Codes "0", "1", "3", "6", "7", "8", "11", "13" and "14" show as credits with
                    // "+". Codes "2", "4", "5", "9", "10" and "12" show as debits with "-".
                    case "0":
                        holder.txt_recovery_type.setText("发行");
                        // Example: for code "0", if getSubString returns "10" for the amount, the
                        // row shows "+10" in green_27c3.
                        holder.txt_recovery_num.setText("+" + MathUtils.getSubString(integralRecord.getAmount()));
                        holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                        break;
                    case "1":
                        holder.txt_recovery_type.setText("增加");
                        holder.txt_recovery_num.setText("+" + MathUtils.getSubString(integralRecord.getAmount()));
                        holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                        break;
                    case "2":
                        holder.txt_recovery_type.setText("销毁");
                        // Code "2" prefixes the same formatted amount with "-" and uses red_ffda,
                        // so "10" is shown as "-10".
                        holder.txt_recovery_num.setText("-" + MathUtils.getSubString(integralRecord.getAmount()));
                        holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.red_ffda));
                        break;
                    case "3":
                        holder.txt_recovery_type.setText("授予");
                        holder.txt_recovery_num.setText("+" + MathUtils.getSubString(integralRecord.getAmount()));
                        holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                        break;
                    case "4":
                        holder.txt_recovery_type.setText("任务发放");
                        holder.txt_recovery_num.setText("-" + MathUtils.getSubString(integralRecord.getAmount()));
                        holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.red_ffda));
                        break;
                    case "5":
                        holder.txt_recovery_type.setText("空投");
                        holder.txt_recovery_num.setText("-" + MathUtils.getSubString(integralRecord.getAmount()));
                        holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.red_ffda));
                        break;
                    case "6":
                        holder.txt_recovery_type.setText("回购");
                        holder.txt_recovery_num.setText("+" + MathUtils.getSubString(integralRecord.getAmount()));
                        holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                        break;
                    case "7":
                        holder.txt_recovery_type.setText("任务回收");
                        holder.txt_recovery_num.setText("+" + MathUtils.getSubString(integralRecord.getAmount()));
                        holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                        break;
                    case "8":
                        holder.txt_recovery_type.setText("账户划入");
                        holder.txt_recovery_num.setText("+" + MathUtils.getSubString(integralRecord.getAmount()));
                        holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                        break;
                    case "9":
                        holder.txt_recovery_type.setText("账户划出");
                        holder.txt_recovery_num.setText("-" + MathUtils.getSubString(integralRecord.getAmount()));
                        holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.red_ffda));
                        break;
                    case "10":
                        holder.txt_recovery_type.setText("系统划出");
                        holder.txt_recovery_num.setText("-" + MathUtils.getSubString(integralRecord.getAmount()));
                        holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.red_ffda));
                        break;
                    case "11":
                        holder.txt_recovery_type.setText("系统划入");
                        holder.txt_recovery_num.setText("+" + MathUtils.getSubString(integralRecord.getAmount()));
                        holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                        break;
                    case "12":
                        holder.txt_recovery_type.setText("预售发放");
                        holder.txt_recovery_num.setText("-" + MathUtils.getSubString(integralRecord.getAmount()));
                        holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.red_ffda));
                        break;
                    case "13":
                        holder.txt_recovery_type.setText("预售回收");
                        holder.txt_recovery_num.setText("+" + MathUtils.getSubString(integralRecord.getAmount()));
                        holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                        break;
                    case "14":
                        holder.txt_recovery_type.setText("权益收入");
                        holder.txt_recovery_num.setText("+" + MathUtils.getSubString(integralRecord.getAmount()));
                        holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                        break;
                }

            }

            // This is set outside the opType check, so the date appears even when the code is null
            // or unknown.
            holder.txt_recovery_date.setText(integralRecord.getCreatedAt());
            // onClick casts this tag back to int, so it must be written on every bind.
            holder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        return integralRecordList == null ? 0 : integralRecordList.size();
    }

    /**
     * Caches the three TextViews found once per inflated row, so each bind skips findViewById.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_recovery_type,txt_recovery_num,txt_recovery_date;

        MyViewHolder(View view) {
            super(view);
            txt_recovery_type = view.findViewById(R.id.txt_recovery_type);
            txt_recovery_num = view.findViewById(R.id.txt_recovery_num);
            txt_recovery_date = view.findViewById(R.id.txt_recovery_date);
        }
    }

    /**
     * The new list is stored by reference. notifyDataSetChanged gives no per-item detail, so every
     * visible row is bound again.
     */
    public void refresh(List<IntegralRecord> replyListBeans) {
        integralRecordList = replyListBeans;
        notifyDataSetChanged();
    }

    public void onPurchaseView(CallbackView purchaseView) {
        this.callbackView = purchaseView;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * v is a row root whose tag is the Integer position from its latest bind. Nothing happens
     * until setItemClickListener has been called.
     */
    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(v, (int) v.getTag());
        }
    }

}
