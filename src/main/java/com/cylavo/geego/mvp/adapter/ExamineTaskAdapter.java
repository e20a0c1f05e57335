/*
 * Shows a list of ExamineTask.PageDataBean rows, each with the invite code in parentheses, one
 * amount string shared by every row, the creation date and a nine-grid of job images. Row taps
 * reach the adapter itself, which reads the position stored in the row's tag during binding and
 * forwards it to the OnItemClickListener from setItemClickListener. Each row's two buttons call
 * AdminTaskView.onExamineTask with the position and "1" or "0". onSelectView must be called before
 * those buttons are tapped, because their handlers use taskView without a null check. refresh
 * swaps in a new list and redraws every row.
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
import com.cylavo.geego.dialog.PopWindowWeiBoDialog;
import com.cylavo.geego.listener.AdminTaskView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.utils.BitMapUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExamineTaskAdapter extends RecyclerView.Adapter<ExamineTaskAdapter.MyViewHolder> implements View.OnClickListener {
    private List<ExamineTask.PageDataBean> taskInfoListBeans;
    private AdminTaskView taskView;
    private Context mContext;
    /**
     * Set once in the constructor and written unchanged into every row.
     */
    String amout;
    private OnItemClickListener mListener;

    private PopWindowWeiBoDialog weiboDiaLog;
    private BaseFragment mApp;

    public ExamineTaskAdapter(BaseFragment app, List<ExamineTask.PageDataBean> taskInfoListBeans, Context context, String amout) {
        this.taskInfoListBeans = taskInfoListBeans;
        this.mApp = app;
        this.mContext = context;
        this.amout = amout;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // One listener, the adapter itself, is shared by all rows; it tells rows apart by the tag
        // set in onBindViewHolder.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_examinetask_list, parent, false));
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (taskInfoListBeans != null || taskInfoListBeans.size() > 0) {
            final ExamineTask.PageDataBean bean = taskInfoListBeans.get(position);

            // The handlers capture the position at bind time, so a row that moves without being
            // rebound reports its old index.
            holder.txt_no_task.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    taskView.onExamineTask(position, "1");
                }
            });

            holder.txt_adopt_task.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    taskView.onExamineTask(position, "0");
                }
            });

            // Each field is written only when its value is non-null, so a recycled row otherwise
            // keeps the text of the item it showed before.
            if (bean.getInviteCode() != null){
                holder.txt_task_title.setText("(" + bean.getInviteCode() + ")");
            }

            if (amout != null){
                holder.txt_task_amout.setText(amout);
            }

            if (bean.getCreatedAt() != null){
                holder.txt_task_data.setText(bean.getCreatedAt());
            }

            // A null or empty job-graph value hides the grid; any other value shows it and
            // rebuilds its adapter from scratch.
            if (bean.getJobGraph() != null && !bean.getJobGraph().equals("")){
                holder.img_task_photo.setVisibility(View.VISIBLE);
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();

                // A comma-separated value is split, and only pieces containing ".jpg", ".jpeg" or
                // ".png" are kept, each sized 220 by 220. For example, "a.jpg,b.txt,c.png" gives
                // two images. If no piece matches, the grid gets an empty list.
                if (String.valueOf(bean.getJobGraph()).contains(",")){

                    String[] split = String.valueOf(bean.getJobGraph()).split(",");

                    for (String s : split) {

                        if (s.contains(".jpg") || s.contains(".jpeg") || s.contains(".png")) {
                            ImageInfo info = new ImageInfo();
                            String image_bitmap = BitMapUtils.getImageUrlBitmap(s, "220", "220");
                            info.setBigImageUrl(image_bitmap);
                            info.setThumbnailUrl(image_bitmap);
                            imageInfo.add(info);
                        }
                    }
                    holder.img_task_photo.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));

                } else {
                    // A single value skips the extension check and is requested at 350 by 622.
                    ImageInfo info = new ImageInfo();
                    String image_bitmap = BitMapUtils.getImageUrlBitmap(String.valueOf(bean.getJobGraph()), "350", "622");
                    info.setBigImageUrl(image_bitmap);
                    info.setThumbnailUrl(image_bitmap);
                    imageInfo.add(info);

                    holder.img_task_photo.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
                }
            } else {
                holder.img_task_photo.setVisibility(View.GONE);
            }
            // Read back and cast to int in onClick to report the tapped row.
            holder.itemView.setTag(position);
        }
    }

    public void refresh(List<ExamineTask.PageDataBean> taskInfoListBeans) {
        this.taskInfoListBeans = taskInfoListBeans;
        notifyDataSetChanged();
    }

    public void onSelectView(AdminTaskView taskView) {
        this.taskView = taskView;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the list can be passed as null until data arrives.
        return taskInfoListBeans == null ? 0 : taskInfoListBeans.size();
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Looks up the row's views once, so binding only sets their content.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_task_title, txt_task_amout, txt_task_data, txt_no_task, txt_adopt_task;
        NineGridView img_task_photo;

        MyViewHolder(View view) {
            super(view);
            txt_task_title = view.findViewById(R.id.txt_task_title);
            txt_task_amout = view.findViewById(R.id.txt_task_amout);
            txt_task_data = view.findViewById(R.id.txt_task_data);
            txt_no_task = view.findViewById(R.id.txt_no_task);
            txt_adopt_task = view.findViewById(R.id.txt_adopt_task);
            img_task_photo = view.findViewById(R.id.img_task_photo);
        }
    }
}
