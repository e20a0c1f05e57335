/*
 * Displays ExamineTask page entries as rows with an invite code, an amount text, a creation date
 * and a grid of attached images. The amount comes once from the constructor and is the same on
 * every row. Each task's jobGraph string is turned into image URLs that feed a NineGridView. Taps
 * reach the adapter's own onClick, which passes the position saved as the row tag to the
 * registered OnItemClickListener.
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

public class ReviewedTaskAdapter extends RecyclerView.Adapter<ReviewedTaskAdapter.MyViewHolder> implements View.OnClickListener {
    private BaseFragment mApp;
    private Context mContext;
    private List<ExamineTask.PageDataBean > taskInfoListBeans;
    private AdminTaskView taskView;
    private OnItemClickListener mListener;
    private PopWindowWeiBoDialog weiboDiaLog;
    /**
     * One amount text is applied to every row. While it is null, the amount view is left
     * unchanged.
     */
    String amout;
    public ReviewedTaskAdapter(BaseFragment mActivity, List<ExamineTask.PageDataBean > taskInfoListBeans, Context mContext,String amout) {
        this.taskInfoListBeans = taskInfoListBeans;
        this.mApp = mActivity;
        this.mContext=mContext;
        this.amout=amout;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_examinetask_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // The adapter is the single click listener for all rows. It resolves the row from the tag
        // set during binding.
        view.setOnClickListener(this);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final @SuppressLint("RecyclerView") int position) {
        if (taskInfoListBeans != null||taskInfoListBeans.size() > 0) {
            ExamineTask.PageDataBean  taskBean=taskInfoListBeans.get(position);
            if(taskBean.getInviteCode()!=null){
                // The invite code is wrapped in parentheses, e.g. ABC is shown as "(ABC)".
                myViewHolder.txt_task_title.setText("(" + taskBean.getInviteCode() + ")");
            }
            if(amout!=null){
                myViewHolder.txt_task_amout.setText(amout);
            }
            if(taskBean.getCreatedAt()!=null){
                myViewHolder.txt_task_data.setText(taskBean.getCreatedAt());
            }
            // A null or empty jobGraph hides the grid with GONE, so the grid takes no space in the
            // row.
            if(taskBean.getJobGraph()!=null&&!taskBean.getJobGraph().equals("")){
                myViewHolder.img_task_photo.setVisibility(View.VISIBLE);
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                // A comma marks several images. Only pieces containing ".jpg", ".jpeg" or ".png"
                // are kept. Each kept piece is requested at 220x220 and used as both thumbnail and
                // big image. E.g. "a.jpg,b.txt,c.png" gives two images.
                if(String.valueOf(taskBean.getJobGraph()).contains(",")){
                    String[] taskArray=String.valueOf(taskBean.getJobGraph()).split(",");
                    for(String bean:taskArray){
                        if(bean.contains(".jpg")||bean.contains(".jpeg")||bean.contains(".png")){
                            ImageInfo info = new ImageInfo();
                            String url= BitMapUtils.getImageUrlBitmap(bean,"220","220");
                            info.setBigImageUrl(url);
                            info.setThumbnailUrl(url);
                            imageInfo.add(info);
                        }
                    }
                    // If no piece matches, the grid still gets an adapter, with an empty image
                    // list.
                    myViewHolder.img_task_photo.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
                }else{
                    ImageInfo info = new ImageInfo();
                    // A value without a comma becomes exactly one image, requested at 350x622 and
                    // with no extension check.
                    String url= BitMapUtils.getImageUrlBitmap(String.valueOf(taskBean.getJobGraph()),"350","622");
                    info.setBigImageUrl(url);
                    info.setThumbnailUrl(url);
                    imageInfo.add(info);
                    myViewHolder.img_task_photo.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
                }

            }else{
                myViewHolder.img_task_photo.setVisibility(View.GONE);
            }
            // The stored position is what onClick forwards to the item listener.
            myViewHolder.itemView.setTag(position);
        }
    }


    public void refresh(List<ExamineTask.PageDataBean > taskInfoListBeans) {
        this.taskInfoListBeans=taskInfoListBeans;
        // notifyDataSetChanged rebinds every visible row against the new list.
        notifyDataSetChanged();
    }

    public void onSelectView(AdminTaskView taskView){
        this.taskView=taskView;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return taskInfoListBeans == null ? 0 : taskInfoListBeans.size();
    }
    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // The tag is unboxed to the int position recorded during the last bind.
            mListener.onItemClick(v, (int) v.getTag());
        }
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView txt_task_title,txt_task_amout,txt_task_data,txt_no_task,txt_adopt_task;
        NineGridView img_task_photo;
        MyViewHolder(View itemView) {
            super(itemView);
            txt_task_title=itemView.findViewById(R.id.txt_task_title);
            txt_task_amout=itemView.findViewById(R.id.txt_task_amout);
            txt_task_data=itemView.findViewById(R.id.txt_task_data);
            txt_no_task=itemView.findViewById(R.id.txt_no_task);
            txt_adopt_task=itemView.findViewById(R.id.txt_adopt_task);
            img_task_photo=itemView.findViewById(R.id.img_task_photo);
            // These two views are hidden once when the holder is built and never touched during
            // binding, so they stay hidden on every row.
            txt_no_task.setVisibility(View.GONE);
            txt_adopt_task.setVisibility(View.GONE);
        }
    }
}
