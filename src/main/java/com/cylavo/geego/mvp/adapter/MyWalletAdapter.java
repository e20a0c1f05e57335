/*
 * Shows wallet records in a RecyclerView, one row per entry with a type label, a signed amount and
 * a creation date. onBindViewHolder chooses the label and the amount colour from the entry's item
 * type, then tags the row with its position. The adapter is the click listener of every row and
 * forwards that tagged position to the registered OnItemClickListener. refresh replaces the list
 * reference and redraws all rows.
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
import com.cylavo.geego.bean.WalletAccount;
import com.cylavo.geego.listener.CallbackView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.utils.MathUtils;

import java.util.List;

public class MyWalletAdapter extends RecyclerView.Adapter<MyWalletAdapter.MyViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<WalletAccount> walletAccountList;
    private CallbackView callbackView;
    private OnItemClickListener mListener;

    public MyWalletAdapter(List<WalletAccount> historyBeans, Context mContext) {
        this.walletAccountList = historyBeans;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows reuse the item_integral_record layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_record, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // A single adapter-level listener handles all rows. It identifies the row through the
        // position tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final @SuppressLint("RecyclerView") int position) {
        if (walletAccountList != null || walletAccountList.size() > 0) {
            WalletAccount walletAccount = walletAccountList.get(position);
            if(walletAccount.getItemType()!=null){
                // Types are matched as strings. A null or unlisted type sets neither the label nor
                // the amount text.
                switch (walletAccount.getItemType()){//支付类型(0-付费照片 1-权益兑换 2-会员购买 3-用户打赏)
                    case "0"://付费照片
                        myViewHolder.txt_recovery_type.setText("付费照片");
                        // Every type prefixes a plus sign to the amount. The amount is formatted
                        // by MathUtils.ForamtTwoEnterWithFloor with the "0.##" pattern.
                        myViewHolder.txt_recovery_num.setText("+"+MathUtils.ForamtTwoEnterWithFloor(walletAccount.getAmount(),"0.##"));
                        myViewHolder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                        break;
                    case "1"://权益兑换
                        myViewHolder.txt_recovery_type.setText("权益兑换");
                        myViewHolder.txt_recovery_num.setText("+"+MathUtils.ForamtTwoEnterWithFloor(walletAccount.getAmount(),"0.##"));
                        myViewHolder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                        break;
                    case "2"://会员购买
                        myViewHolder.txt_recovery_type.setText("会员购买");
                        myViewHolder.txt_recovery_num.setText("+"+MathUtils.ForamtTwoEnterWithFloor(walletAccount.getAmount(),"0.##"));
                        myViewHolder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                        break;
                    case "3"://用户打赏
                        myViewHolder.txt_recovery_type.setText("用户打赏");
                        myViewHolder.txt_recovery_num.setText("+"+MathUtils.ForamtTwoEnterWithFloor(walletAccount.getAmount(),"0.##"));
                        // Only type "3" uses red_ffda for its amount. Types "0" to "2" share
                        // green_27c3.
                        myViewHolder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.red_ffda));
                        break;
                }
            }
            // The creation date is set for every entry, whatever its type.
            myViewHolder.txt_recovery_date.setText(walletAccount.getCreatedAt());
            // The stored position is what onClick passes to the item listener.
            myViewHolder.itemView.setTag(position);
        }
    }


    /**
     * The caller's list is kept by reference, and notifyDataSetChanged rebinds every visible row.
     */
    public void refresh(List<WalletAccount> walletAccountList) {
        this.walletAccountList = walletAccountList;
        notifyDataSetChanged();
    }

    public void onPurchaseView(CallbackView callbackView) {
        this.callbackView = callbackView;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return walletAccountList == null ? 0 : walletAccountList.size();
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // The tag is cast back to int. It is the position recorded during the last bind of the
            // clicked row.
            mListener.onItemClick(v, (int) v.getTag());
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {


        TextView txt_recovery_type, txt_recovery_num, txt_recovery_date;

        MyViewHolder(View itemView) {
            super(itemView);
            txt_recovery_type = itemView.findViewById(R.id.txt_recovery_type);
            txt_recovery_num = itemView.findViewById(R.id.txt_recovery_num);
            txt_recovery_date = itemView.findViewById(R.id.txt_recovery_date);
        }
    }
}
