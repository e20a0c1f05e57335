/*
 * Shows task photos from an array of path strings, each joined to a fixed base URL and loaded into
 * one ImageView per row. The array is set through the constructor or refresh. A tap calls the
 * OnItemClickListener with the row position that onBindViewHolder stored in the view's tag.
 */
package com.cylavo.geego.mvp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cylavo.geego.R;
import com.cylavo.geego.listener.CallbackView;
import com.cylavo.geego.listener.OnItemClickListener;

public class TaskCheckDetailAdapter extends RecyclerView.Adapter<TaskCheckDetailAdapter.MyViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * Each entry is appended to the base URL as it is, with no separator added, so an entry
     * "/p/1.jpg" yields the base followed by "/p/1.jpg".
     */
    private String[] jobGraphs;
    private OnItemClickListener mListener;//点击事件
    private CallbackView callbackView;//回调的view

    public TaskCheckDetailAdapter(String[] jobGraphs, Context mContext) {
        this.jobGraphs = jobGraphs;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_job_photo, parent, false);
        MyViewHolder mViewHolder = new MyViewHolder(view);
        view.setOnClickListener(this); //设置点击事件
        return mViewHolder;
    }

    @SuppressLint({"SetTextI18n", "RecyclerView"})
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        if (jobGraphs != null && jobGraphs.length > 0) {
            String portraitUrl = "https://static.assets.example" + jobGraphs[position];
            // Logs every built URL at info level under the tag "portrait", once per bind.
            Log.i("portrait", portraitUrl);
            // No transform is applied, unlike the avatar adapters, so the photo keeps its own
            // shape.
            Glide.with(mContext).load(portraitUrl)
                    .into(holder.img_task_job);
            holder.itemView.setTag(position); //将position保存在itemView的Tag中，以便点击时进行获取
        }
    }

    @Override
    public int getItemCount() {
        return jobGraphs == null ? 0 : jobGraphs.length;
    }


    @Override
    public void onClick(View v) {
        // Without a registered listener the tap has no effect.
        if (mListener != null) {
            //注意这里使用getTag方法获取position
            mListener.onItemClick(v, (int) v.getTag());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_task_job;

        MyViewHolder(View view) {
            super(view);
            img_task_job = view.findViewById(R.id.img_task_job);
        }
    }

    /**
     * 刷新方法
     */
    public void refresh(String[] jobGraphs) {
        this.jobGraphs = jobGraphs;
        // A null array is accepted and shows no rows, since getItemCount returns zero for it.
        notifyDataSetChanged();
    }

    /**
     * 视图回调
     */
    public void onSelectView(CallbackView callbackView) {
        this.callbackView = callbackView;
    }

    //设置点击事件监听器
    public void setItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

}
