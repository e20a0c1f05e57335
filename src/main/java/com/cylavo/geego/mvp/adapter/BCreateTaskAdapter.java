/*
 * Binds a list of created tasks to RecyclerView rows and reports row and button taps back to the
 * caller. onBindViewHolder picks the title, description and button style from each bean's task
 * type and status. It also fills in the sponsor, the reward, a review-count badge and a grid of
 * sample images. A whole-row tap reaches the OnItemClickListener through the position stored as
 * the view tag. A tap on the receive button reaches the AdminTaskView given to onSelectView.
 * refresh swaps the backing list and redraws every row.
 */
package com.cylavo.geego.mvp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.bean.CreateTask;
import com.cylavo.geego.customview.DragPointView;
import com.cylavo.geego.dialog.PopWindowWeiBoDialog;
import com.cylavo.geego.listener.AdminTaskView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.MathUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is its own click listener for whole rows, so one listener instance is shared by
 * every inflated item view.
 */
public class BCreateTaskAdapter extends RecyclerView.Adapter<BCreateTaskAdapter.MyViewHolder> implements View.OnClickListener{


    /**
     * Backing list that getItemCount and onBindViewHolder read by position; it may be null, and
     * refresh replaces it.
     */
    private List<CreateTask.TaskInfoListBean> taskInfoListBeans;
    /**
     * Used for colors and to build the image grid adapters.
     */
    private Context mContext;
    private PopWindowWeiBoDialog weiboDiaLog;
    /**
     * Receives whole-row taps; it may stay null, in which case onClick does nothing.
     */
    private OnItemClickListener mListener;
    /**
     * Receives receive-button taps; onSelectView must set it before any such button is tapped,
     * because the click handler calls it without a null check.
     */
    private AdminTaskView taskView;
    /**
     * Source of localized strings, through getValueString, for the templated task titles and
     * descriptions.
     */
    private BaseFragment mApp;

    public BCreateTaskAdapter(BaseFragment mApp,List<CreateTask.TaskInfoListBean> taskInfoListBeans, Context mContext) {
        this.taskInfoListBeans = taskInfoListBeans;
        this.mApp =mApp;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public BCreateTaskAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_createtask_list, parent, false);
        MyViewHolder holder = new BCreateTaskAdapter.MyViewHolder(v);
        //将创建的View注册点击事件
        v.setOnClickListener(this);
        return holder;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final BCreateTaskAdapter.MyViewHolder holder, @SuppressLint("RecyclerView")  final int position) {

        if (this.taskInfoListBeans != null || this.taskInfoListBeans.size() > 0) {
            // The bean is final so the button click handler below can capture it along with the
            // bound position.
            final CreateTask.TaskInfoListBean taskInfoListBean = this.taskInfoListBeans.get(position);

            // Visibility is reset to VISIBLE on every bind because recycled holders may carry GONE
            // from a type 13 or 17 row.
            holder.txt_receive.setVisibility(View.VISIBLE);
            // Titles and descriptions are set only when the needed name field is non-null;
            // otherwise a recycled holder keeps whatever text an earlier binding left in those
            // views.
            switch (taskInfoListBean.getTaskType()) {
                case "8":
                    if (taskInfoListBean.getFocusIndexName() != null){
                        holder.txt_task_title.setText(mApp.getValueString(R.string.L3804T6).replace("%{1}", taskInfoListBean.getFocusIndexName()));
                        holder.txt_task_desc.setText(mApp.getValueString(R.string.L3805T6).replace("%{1}", taskInfoListBean.getFocusIndexName()));
                    }
                    break;
                case "9":
                    if (taskInfoListBean.getFocusIndexName() != null){
                        holder.txt_task_title.setText(mApp.getValueString(R.string.L3804T7).replace("%{1}", taskInfoListBean.getFocusIndexName()));
                        holder.txt_task_desc.setText(R.string.L3805T7);
                    }
                    break;
                case "10":
                    if (taskInfoListBean.getFocusIndexName() != null) {
                        holder.txt_task_title.setText(mApp.getValueString(R.string.L3804T8).replace("%{1}", taskInfoListBean.getFocusIndexName()));
                        holder.txt_task_desc.setText(R.string.L3805T8);
                    }
                    break;
                case "11":
                    if (taskInfoListBean.getFocusIndexName() != null) {
                        holder.txt_task_title.setText(mApp.getValueString(R.string.L3804T9).replace("%{1}", taskInfoListBean.getFocusIndexName()));
                        holder.txt_task_desc.setText(R.string.L3805T9);
                    }
                    break;
                // Types 12 and 1 share one fixed title, but they still need a non-null focus index
                // name before any text is set.
                case "12":
                case "1":
                    if (taskInfoListBean.getFocusIndexName() != null){
                        holder.txt_task_title.setText("关注我的主页");
                        holder.txt_task_desc.setText(R.string.L3805T1);
                    }
                    break;
                // Type 13 fills the "%{1}" placeholder with the focus index name, for example
                // "%{1}" to "Alice", and always hides the receive button.
                case "13":
                    if (taskInfoListBean.getFocusIndexName() != null) {
                        holder.txt_task_title.setText(mApp.getValueString(R.string.L3804T4).replace("%{1}", taskInfoListBean.getFocusIndexName()));
                        holder.txt_task_desc.setText(R.string.L3805T4);
                    }
                    holder.txt_receive.setVisibility(View.GONE);
                    break;
                // Type 15 uses the bean's own task name and description rather than string
                // resources.
                case "15":
                    if (taskInfoListBean.getTaskName() != null){
                        holder.txt_task_title.setText(taskInfoListBean.getTaskName());
                    }
                    if (taskInfoListBean.getTaskDesc() != null){
                        holder.txt_task_desc.setText(taskInfoListBean.getTaskDesc());
                    }
                    break;
                case "17":
                    if (taskInfoListBean.getFocusIndexName() != null) {
                        holder.txt_task_title.setText(mApp.getValueString(R.string.L3804T17).replace("%{1}", taskInfoListBean.getFocusIndexName()));
                        holder.txt_task_desc.setText(mApp.getValueString(R.string.L3805T17).replace("%{1}", taskInfoListBean.getFocusIndexName()));
                    }
                    holder.txt_receive.setVisibility(View.GONE);
                    break;

                // Type 19 shows fixed text, yet it is still gated on a non-null focus index name.
                case "19":
                    if (taskInfoListBean.getFocusIndexName() != null) {
                        holder.txt_task_title.setText("每日签到");
                        holder.txt_task_desc.setText("每天都可以来领取积分奖励哦。");
                    }
                    break;

                default:
                    break;
            }

            // A new listener is attached on every bind, replacing the one left by the holder's
            // previous position.
            holder.txt_receive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tasks with status "4" dispatch nothing. Otherwise, type 15 goes to
                    // onExamineTask and every other type goes to onColeTask, both with the bound
                    // position.
                    if (!taskInfoListBean.getStatus().equals("4")) {
                         if (!taskInfoListBean.getTaskType().equals("15")){
                             taskView.onColeTask(position,taskInfoListBean.getTaskType());
                         }else {
                             if (taskInfoListBean.getTaskType().equals("15")) {
                                 taskView.onExamineTask(position,taskInfoListBean.getTaskType());
                             }
                         }
                    }
                    // The log line runs on every tap, including taps on tasks with status "4".
                    Log.i("taskInfo", taskInfoListBean.getTaskName() + taskInfoListBean.getTaskType());
                }
            });

            // Status "4" gets the ended background, label and gray text; any other status gets the
            // active style.
            if (!taskInfoListBean.getStatus().equals("4")) {
                holder.txt_receive.setBackgroundResource(R.drawable.task_btn_bk);
                holder.txt_receive.setTextColor(mContext.getResources().getColor(R.color.blue_ffo77));
                // Types 8, 9, 10, 12 and 19 get one label and type 15 gets another. Types 1, 11,
                // 13 and 17 keep the button's existing text, which on a recycled holder can come
                // from an earlier row.
                switch (taskInfoListBean.getTaskType()) {
                    case "8":
                    case "9":
                    case "10":
                    case "12":
                    case "19":
                        holder.txt_receive.setText("结束");
                        break;
                    case "15":
                        holder.txt_receive.setText("审核");
                        break;
                }
            } else {
                holder.txt_receive.setBackgroundResource(R.drawable.task_btn_end_bk);
                holder.txt_receive.setText("已结束");
                holder.txt_receive.setTextColor(mContext.getResources().getColor(R.color.gray_B6B6));
            }

            // The creator name wins; the focus index name is the fallback. When both are null, the
            // sponsor view is left unchanged.
            if (taskInfoListBean.getCreaterName() != null) {
                holder.txt_task_sponsor.setText(String.valueOf(taskInfoListBean.getCreaterName()));
            } else if (taskInfoListBean.getFocusIndexName() != null) {
                holder.txt_task_sponsor.setText(String.valueOf(taskInfoListBean.getFocusIndexName()));
            }

            // Builds "+", then MathUtils.getSubString of the reward, then the currency in upper
            // case; a currency of "usdt" is shown as "USDT".
            if (taskInfoListBean.getPerReward() != null && taskInfoListBean.getCurrency() != null) {
                holder.txt_task_amout.setText("+" + MathUtils.getSubString(taskInfoListBean.getPerReward()) + taskInfoListBean.getCurrency().toUpperCase());
            }

            // The badge shows only a non-empty review count other than "0". For example, "3" shows
            // 3, while null, "" and "0" all hide it.
            if (taskInfoListBean.getReviewNum() != null) {
                if (!taskInfoListBean.getReviewNum().equals("")) {
                    if (!taskInfoListBean.getReviewNum().equals("0")) {
                        holder.seal_num.setVisibility(View.VISIBLE);
                        holder.seal_num.setText(String.valueOf(taskInfoListBean.getReviewNum()));
                    } else {
                        holder.seal_num.setVisibility(View.GONE);
                    }
                } else {
                    holder.seal_num.setVisibility(View.GONE);
                }
            } else {
                holder.seal_num.setVisibility(View.GONE);
            }
            // A null or empty sample graph hides the image grid entirely.
            if (taskInfoListBean.getSampleGraph() != null && !taskInfoListBean.getSampleGraph().equals("")) {
                holder.img_task_photo.setVisibility(View.VISIBLE);
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                // A comma means several URLs. For "a.jpg,b.txt,c.png", only the two entries
                // containing .jpg, .jpeg or .png become images, each requested at 220 by 220.
                if (String.valueOf(taskInfoListBean.getSampleGraph()).contains(",")) {
                    String[] str = String.valueOf(taskInfoListBean.getSampleGraph()).split(",");
                    for (String url : str) {
                        if (url.contains(".jpg") || url.contains(".jpeg") || url.contains(".png")) {
                            ImageInfo info = new ImageInfo();
                            String imageUrl = BitMapUtils.getImageUrlBitmap(url, "220", "220");
                            info.setBigImageUrl(imageUrl);
                            info.setThumbnailUrl(imageUrl);
                            imageInfo.add(info);
                        }
                    }
                    // If no entry passes the extension check, the grid gets an empty list while
                    // staying visible.
                    holder.img_task_photo.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
                } else {
                    // A single URL skips the extension check and is requested at 350 by 622
                    // instead of the multi-image size.
                    ImageInfo info = new ImageInfo();
                    String imageUrl = BitMapUtils.getImageUrlBitmap(String.valueOf(taskInfoListBean.getSampleGraph()), "350", "622");
                    info.setBigImageUrl(imageUrl);
                    info.setThumbnailUrl(imageUrl);//用于最开始未加载完成时显示的图像
                    imageInfo.add(info);
                    holder.img_task_photo.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
                }
            } else {
                holder.img_task_photo.setVisibility(View.GONE);
            }
            // Stores the position so the shared onClick can read it back with getTag.
            holder.itemView.setTag(position);
        }

    }


    /**
     * Replaces the list reference itself and redraws every row, because no item-level change
     * notifications are sent.
     */
    public void refresh(List<CreateTask.TaskInfoListBean> taskInfoListBeans) {
        this.taskInfoListBeans = taskInfoListBeans;
        notifyDataSetChanged();
    }

    /**
     * 业务逻辑回调接口
            */
    public void onSelectView(AdminTaskView taskView) {
        // Stores the callback that the receive-button handlers in onBindViewHolder call.
        this.taskView = taskView;
    }


    /**
     * item点击事件
     */
    public void setItemClickListener(OnItemClickListener listener) {
        // Stores the callback that onClick uses for whole-row taps.
        mListener = listener;
    }

    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not called until refresh
        // supplies data.
        return this.taskInfoListBeans==null?0:this.taskInfoListBeans.size();
    }

    // 实现OnClickListener接口重写的方法
    public void onClick(View v) {
        // The cast to int relies on the tag set in onBindViewHolder, so each tappable row must
        // have been bound first.
        if (mListener != null) {
            //注意这里使用getTag方法获取position
            mListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Caches the row's child views so each bind avoids repeated findViewById lookups.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_task_title;
        TextView txt_task_amout;
        TextView txt_end_date;
        TextView txt_task_sponsor;
        TextView txt_task_desc;
        NineGridView img_task_photo;
        TextView txt_receive;
        RelativeLayout rel_red_dorp;
        DragPointView seal_num;

        MyViewHolder(View v) {
            super(v);
            txt_task_title = v.findViewById(R.id.txt_task_title);
            txt_task_amout = v.findViewById(R.id.txt_task_amout);
            txt_end_date = v.findViewById(R.id.txt_end_date);
            txt_task_sponsor = v.findViewById(R.id.txt_task_sponsor);
            txt_task_desc = v.findViewById(R.id.txt_task_desc);
            img_task_photo = v.findViewById(R.id.img_task_photo);
            // The field name differs from the layout id; it holds the view with id btn_receive.
            txt_receive = v.findViewById(R.id.btn_receive);
            rel_red_dorp = v.findViewById(R.id.rel_red_dorp);
            seal_num = v.findViewById(R.id.seal_num);
        }
    }
}
