/*
 * Shows one row per account: the currency's display name, its symbol in upper case, and the locked
 * and available amounts as text from MathUtils.getSubStringTwo. Each row's currency details come
 * from the shared CurrencyModel instance, keyed by the account's currency field. The adapter
 * itself is the click handler for every row view. Binding stores the row position as the view's
 * tag, and a click reads that tag back and passes it to the listener set through
 * setItemClickListener.
 */
package com.cylavo.geego.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavo.geego.R;
import com.cylavo.geego.bean.Currency;
import com.cylavo.geego.bean.MyAccount;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.mvp.model.CurrencyModel;
import com.cylavo.geego.utils.MathUtils;

import java.util.List;

public class MyIntegralCollectAdapter extends RecyclerView.Adapter<MyIntegralCollectAdapter.MyViewHolder> implements View.OnClickListener{
    private List<MyAccount> accountList;

    private Context mContext;

    private OnItemClickListener mListener;
    private CurrencyModel currencyModel;

    public MyIntegralCollectAdapter(List<MyAccount> accountList, Context context){
        this.accountList = accountList;
        this.mContext = context;
        currencyModel  = CurrencyModel.instance();
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // 把Xml布局转换为View对象
        View itemView = inflater.inflate(R.layout.item_integral_collect, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        // Each row view shares this adapter as its click handler, so a click only makes sense
        // after onBindViewHolder has stored the row's position as the view tag.
        itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        if (accountList == null ){
            return;
        }
        if (accountList.size() > 0){
            MyAccount myAccount = accountList.get(position);

            Currency currency =currencyModel.get(myAccount.getCurrency());

            // If the model does not know the currency, every field is cleared. This matters
            // because a recycled holder would otherwise keep showing the previous account's
            // values.
            if (currency != null) {
                holder.tv_name.setText(currency.getFocusIndexDispalyName());
                holder.tv_symbol.setText(currency.getSymbol().toUpperCase());
                holder.tv_used.setText(MathUtils.getSubStringTwo( myAccount.getLocked()));
                holder.tv_available.setText(MathUtils.getSubStringTwo(myAccount.getBalance()));
            }else{
                holder.tv_name.setText("");
                holder.tv_symbol.setText("");
                holder.tv_used.setText("");
                holder.tv_available.setText("");
            }
            holder.itemView.setTag(position);

        }
    }

    @Override
    public int getItemCount() {
        return accountList == null ? 0:accountList.size();
    }

    @Override
    public void onClick(View v) {

        // The cast unboxes the Integer position written during binding. With no listener set,
        // clicks are ignored.
        if (mListener != null) {
            //注意这里使用getTag方法获取数据

            mListener.onItemClick(v,(int)v.getTag());

        }
    }
    public void setItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name,tv_symbol, tv_used, tv_available;

        MyViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_symbol = view.findViewById(R.id.tv_symbol);
            tv_used = view.findViewById(R.id.tv_used);
            tv_available = view.findViewById(R.id.tv_available);
        }
    }
}
