/*
 * Shows each Events item's content in a row inflated from item_events_list and reports row taps to
 * an OnItemClickListener. The position is stored in the row's tag when the row is bound and read
 * back in onClick. refresh swaps the list and rebinds every row.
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
import com.cylavo.geego.bean.Events;
import com.cylavo.geego.listener.CallbackView;
import com.cylavo.geego.listener.OnItemClickListener;

import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.MyViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<Events> eventsList;
    private CallbackView callbackView;
    private OnItemClickListener mListener;

    public EventsAdapter(List<Events> eventsList, Context mContext) {
        this.eventsList = eventsList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_events_list, parent, false);
        MyViewHolder vh = new MyViewHolder(mView);
        // The adapter listens on each row root, and onClick depends on the tag set in
        // onBindViewHolder.
        mView.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if(eventsList == null && eventsList.size() <=0){
            return;
        }

        final Events events = eventsList.get(position);
        holder.txt_event_content.setText(events.getContent());
        // Read back by onClick as the tapped position.
        holder.itemView.setTag(position);
    }

    /**
     * Replaces the list reference and rebinds; a null list yields zero rows through getItemCount.
     */
    public void refresh(List<Events> eventsList) {
        this.eventsList = eventsList;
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
        return eventsList == null ? 0 : eventsList.size();
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while no listener is set. The cast expects the Integer position stored
        // during binding.
        if (mListener != null) {
            mListener.onItemClick(v, (int) v.getTag());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_event_content;

        MyViewHolder(View View) {
            super(View);
            txt_event_content = View.findViewById(R.id.txt_event_content);
        }
    }
}
