/*
 * Renders MyLikeList entries as rows that show only their display name. On bind, each row's
 * position is stored as its view tag. The adapter is registered as every row's click listener and
 * forwards that position to the OnItemClickListener set through setItemClickListener. refresh
 * swaps the list reference and redraws all rows.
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
import com.cylavo.geego.bean.MyLikeList;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.listener.RemoveMyFavoriteView;

import java.util.List;

public class PopFollowNameAdapter extends RecyclerView.Adapter<PopFollowNameAdapter.MyViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<MyLikeList> myLikeLists;
    private RemoveMyFavoriteView removeMyFavoriteView;
    private OnItemClickListener mListener;
    public PopFollowNameAdapter(List<MyLikeList> accountBeans, Context mContext) {
        this.myLikeLists = accountBeans;
        this.mContext=mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_follow, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // The same adapter instance listens on every row. The row is told apart by its tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final @SuppressLint("RecyclerView") int position) {
        if (myLikeLists != null||myLikeLists.size() > 0) {
            MyLikeList walletAccount=myLikeLists.get(position);
            // A null display name leaves the text view unchanged.
            if(walletAccount.getDisplayName()!=null){
                myViewHolder.txt_follow_name.setText(walletAccount.getDisplayName());
            }
            // Needed by onClick, which reads this tag to know which row was tapped.
            myViewHolder.itemView.setTag(position);
        }
    }
    public void refresh(List<MyLikeList> myLikeLists) {
        this.myLikeLists=myLikeLists;
        // Every visible row is rebound against the new list.
        notifyDataSetChanged();
    }
    public void onSelectView(RemoveMyFavoriteView removeMyFavoriteView){
        this.removeMyFavoriteView=removeMyFavoriteView;
    }
    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Zero rows while the list is null.
        return myLikeLists == null ? 0 : myLikeLists.size();
    }
    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // The cast unboxes the Integer position that onBindViewHolder stored as the tag.
            mListener.onItemClick(v, (int) v.getTag());
        }
    }
    /**
     * Inner, not static, so each holder keeps a reference to its enclosing adapter. It caches only
     * the single name view.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView txt_follow_name;
        MyViewHolder(View itemView) {
            super(itemView);
            txt_follow_name=itemView.findViewById(R.id.txt_follow_name);
        }
    }
}
