/*
 * Lists review records, where each row shows the sponsor nickname and an image link. A tap on the
 * link is reported to the optional OnItemAreaClickListener with the row position and area id 0.
 * The host resolves the tapped record from that position.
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
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.bean.ExamineTask;
import com.cylavo.geego.mvp.base.listener.OnItemAreaClickListener;

import java.util.List;

/**
 *  --  待我审核 --
 *  全部记录（所有的审核记录）
 */
public class TaskReviewRecordAdapter extends  RecyclerView.Adapter<TaskReviewRecordAdapter.MyViewHolder> {
    private Context mContext;
    private List<ExamineTask.PageDataBean> taskInfoListBeans;
    private OnItemAreaClickListener itemAreaClickListener;
    public TaskReviewRecordAdapter(BaseFragment fragment, List<ExamineTask.PageDataBean> taskInfoListBeans,Context context) {
        this.taskInfoListBeans = taskInfoListBeans;
        this.mContext=context;
    }

    /**
     * Optional; if it is not set, taps on the image link do nothing.
     */
    public void setOnItemAreaClickListener(OnItemAreaClickListener l) {
        this.itemAreaClickListener = l;
    }


    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_task_review_record, viewGroup, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, @SuppressLint("RecyclerView") int position) {
        if (taskInfoListBeans != null || taskInfoListBeans.size() > 0) {
            ExamineTask.PageDataBean taskInfoListBean = taskInfoListBeans.get(position);

            // //发起人信息
            if (taskInfoListBean.getNickname() != null) {
                myViewHolder.txt_task_sponsor.setText(String.valueOf(taskInfoListBean.getNickname()));
            } else {
                myViewHolder.txt_task_sponsor.setText("");
            }

            // The position is captured at bind time and sent with area id 0. Any exception thrown
            // by the listener is swallowed.
            myViewHolder.txt_show_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (itemAreaClickListener != null) {
                            itemAreaClickListener.onItemAreaClick(view, position, 0);
                        }
                    } catch (Exception e) {}
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return taskInfoListBeans == null ? 0 : taskInfoListBeans.size();
    }

    /**
     * Holds the two row views that are looked up once when the row is inflated.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_task_sponsor;//任务发起人
        TextView txt_show_image; // View image


        MyViewHolder(View view) {
            super(view);
            txt_task_sponsor = view.findViewById(R.id.txt_task_sponsor);
            txt_show_image = view.findViewById(R.id.txt_show_image);
        }
    }

}
