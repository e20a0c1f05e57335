/*
 * Binds review-task rows in one of two modes chosen by showTaskAwait. In awaiting mode, each row
 * shows reject/pass buttons, or in edit mode a selection toggle. In already-reviewed mode, each
 * row shows a pass icon or a rejected label depending on the task status. Selected task ids are
 * kept in taskIdSelMap across rebinds, and mergeTaskIdSelected joins them into one comma-separated
 * string for the caller. Pass and reject taps are forwarded to the AdminTaskView registered
 * through onSelectView. setShowTaskAwait(true) must be called before setInEditMode, or edit mode
 * is refused.
 */
package com.cylavo.geego.mvp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.bean.ExamineTask;
import com.cylavo.geego.listener.AdminTaskView;
import com.cylavo.geego.mvp.base.listener.OnItemAreaClickListener;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.MiscUtil;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  --  待我审核 --
 *  已审核记录
 */
public class TaskReviewAwaitAlreadyAdapter extends RecyclerView.Adapter<TaskReviewAwaitAlreadyAdapter.MyViewHolder> {
    public final static int AREA_ID_REJECT = 1;
    public final static int AREA_ID_PASS = 2;
    private BaseFragment mApp;
    private Context mContext;
    private List<ExamineTask.PageDataBean> taskInfoListBeans;
    private OnItemAreaClickListener itemAreaClickListener;

    /**
     * Defaults to false, which selects the already-reviewed layout and makes setInEditMode a no-op
     * until it is set to true.
     */
    private boolean showTaskAwait;
    private boolean isInEditMode = false;
    /**
     * Used as a set of task ids, where each key maps to itself; it is not cleared by refresh, so
     * selections survive a data reload unless clearTaskIdSelect is called.
     */
    private HashMap<String, String> taskIdSelMap = new HashMap<String, String>();
    /**
     * Receives pass/reject taps; taps made before onSelectView is called are silently dropped.
     */
    private AdminTaskView taskView;

    public TaskReviewAwaitAlreadyAdapter(BaseFragment mApp, List<ExamineTask.PageDataBean> taskInfoListBeans, Context context) {
        this.taskInfoListBeans = taskInfoListBeans;
        this.mApp = mApp;
        this.mContext=context;
    }

    public void setOnItemAreaClickListener(OnItemAreaClickListener l) {
        this.itemAreaClickListener = l;
    }

    public void setShowTaskAwait(boolean yes) {
        this.showTaskAwait = yes;
    }

    /**
     * Rebinds every row only on a real mode change, so calling it twice with the same value costs
     * nothing.
     */
    public void setInEditMode(boolean b) {
        if (!this.showTaskAwait) return;

        if (isInEditMode == b) // Duplicate mode
            return;

        isInEditMode = b;
        notifyDataSetChanged();
    }

    public boolean isInEditMode() {
        return isInEditMode;
    }

    /**
     * Rebinds after clearing so that every visible selection toggle is redrawn unselected.
     */
    public void clearTaskIdSelect() {
        taskIdSelMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Null or empty ids are ignored, so no null key ever enters the map. This method does not
     * rebind; the caller must call notifyDataSetChanged, as the selection click listener does.
     */
    public void setTaskIdSelect(String id, boolean sel) {
        if (TextUtils.isEmpty(id))
            return;

        if (sel) {
            taskIdSelMap.put(id, id);
        } else {
            taskIdSelMap.remove(id);
        }
    }

    public boolean isTaskIdSelected(String id) {
        if (null == id)
            return false;

        return taskIdSelMap.containsKey(id);
    }

    /**
     * Returns an empty string when nothing is selected; otherwise the map keys are passed to
     * MiscUtil.implodeString with a comma separator.
     */
    public String mergeTaskIdSelected() {
        if (taskIdSelMap.isEmpty()) return "";

        List<String> valArr = new ArrayList<String>();

        // HashMap iteration order is unspecified, so selecting "12" then "7" may produce "7,12"
        // rather than list order.
        for (Map.Entry<String, String> entry : taskIdSelMap.entrySet()) {
            String v = entry.getKey();
            if (v == null) continue;
            valArr.add(v);
        }

        return MiscUtil.implodeString(valArr, ",");
    }

    public void onSelectView(AdminTaskView taskView) {
        this.taskView = taskView;
    }


    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_task_review_await_already, viewGroup, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, @SuppressLint("RecyclerView") int position) {
        if (taskInfoListBeans != null || taskInfoListBeans.size() > 0) {
            ExamineTask.PageDataBean taskInfoListBean = taskInfoListBeans.get(position);
            // Types "8", "9" and "10" always use fixed string resources, whatever the task name.
            switch (taskInfoListBean.getTaskType()) {
                case "8":
                    myViewHolder.txt_task_title.setText(R.string.L3804T6_1);
                    break;
                case "9":
                    myViewHolder.txt_task_title.setText(R.string.L3804T7_1);
                    break;
                case "10":
                    myViewHolder.txt_task_title.setText(R.string.L3804T8_1);
                    break;
                // Types "1", "12", "15", "19" and "20" show the task name and fall back to a fixed
                // per-type title only when the name is null, not when it is empty.
                case "1":
                    if (taskInfoListBean.getTaskName()!=null) {
                        myViewHolder.txt_task_title.setText(taskInfoListBean.getTaskName());
                    }else {
                        myViewHolder.txt_task_title.setText("关注我的主页");
                    }
                    //关注我的主页
                    break;
                case "12":
                    //关注我的主页
                    if (taskInfoListBean.getTaskName()!=null) {
                        myViewHolder.txt_task_title.setText(taskInfoListBean.getTaskName());
                    }else {
                        myViewHolder.txt_task_title.setText("关注我的主页");
                    }
                    break;
                case "15":
                    //自定义任务
                    if (taskInfoListBean.getTaskName()!=null) {
                        myViewHolder.txt_task_title.setText(taskInfoListBean.getTaskName());
                    }else {
                        myViewHolder.txt_task_title.setText("自定义任务");
                    }
                    break;
                case "19":
                    if (taskInfoListBean.getTaskName()!=null) {
                        myViewHolder.txt_task_title.setText(taskInfoListBean.getTaskName());
                    }else {
                        myViewHolder.txt_task_title.setText("每日签到");
                    }
                    break;
                case "20":
                    if (taskInfoListBean.getTaskName()!=null) {
                        myViewHolder.txt_task_title.setText(taskInfoListBean.getTaskName());
                    }else {
                        myViewHolder.txt_task_title.setText("分享邀请好友得积分");
                    }
                    break;
                // Unlisted types get an empty title so a recycled row does not keep an old title.
                default:
                    myViewHolder.txt_task_title.setText("");
            }
            // //发起人信息
            if (taskInfoListBean.getNickname() != null) {
                myViewHolder.txt_task_sponsor.setText(String.valueOf(taskInfoListBean.getNickname()));
            } else {
                myViewHolder.txt_task_sponsor.setText("");
            }
            //任务完成凭证
            if (taskInfoListBean.getJobGraph() != null && !taskInfoListBean.getJobGraph().equals("")) {
                ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
                myViewHolder.img_task_photo.setVisibility(View.VISIBLE);
                // With several URLs, only entries containing .jpg, .jpeg or .png are kept. For
                // example, "a.png,b.gif,c.jpg" yields two images, and an all-non-image list yields
                // an empty grid that is still visible.
                if (String.valueOf(taskInfoListBean.getJobGraph()).contains(",")) {
                    String[] giftImagUrlList = String.valueOf(taskInfoListBean.getJobGraph()).split(",");
                    for (String giftImagUrl : giftImagUrlList) {
                        if (giftImagUrl.contains(".jpg") || giftImagUrl.contains(".jpeg") || giftImagUrl.contains(".png")) {
                            ImageInfo imageInfo = new ImageInfo();
                            // The same 220x220 sized URL serves as both the thumbnail and the
                            // large preview image.
                            String thumbnailUrl = BitMapUtils.getImageUrlBitmap(giftImagUrl, "220", "220");
                            imageInfo.setBigImageUrl(thumbnailUrl);
                            imageInfo.setThumbnailUrl(thumbnailUrl);
                            imageInfoList.add(imageInfo);
                        }
                    }
                } else {
                    // A single URL is not filtered by extension and is requested at 350x622
                    // instead.
                    ImageInfo imageInfo = new ImageInfo();
                    String thumbnailUrl = BitMapUtils.getImageUrlBitmap(String.valueOf(taskInfoListBean.getJobGraph()), "350", "622");
                    imageInfo.setBigImageUrl(thumbnailUrl);
                    imageInfo.setThumbnailUrl(thumbnailUrl);
                    imageInfoList.add(imageInfo);
                }
                //进行封装
                NineGridViewClickAdapter nineGridViewAdapter = new NineGridViewClickAdapter(mContext, imageInfoList);
                myViewHolder.img_task_photo.setAdapter(nineGridViewAdapter);
            } else {
                myViewHolder.img_task_photo.setVisibility(View.GONE);
            }
            // The adapter position is stored on the row view, so it is only valid until the list
            // changes.
            myViewHolder.itemView.setTag(position);
            // Every toggled view is set explicitly in both branches because holders are recycled,
            // and a view left untouched would keep the state of the row bound before.
            if (showTaskAwait) {
                // Awaiting my review
                myViewHolder.iv_indi_audit_pass.setVisibility(View.GONE);
                myViewHolder.txt_task_rejected.setVisibility(View.GONE);

                if (isInEditMode()) { // Edit mode
                    myViewHolder.iv_task_select.setVisibility(View.VISIBLE);
                    myViewHolder.layout_audit_opt.setVisibility(View.GONE);

                    // The toggle's selected state mirrors taskIdSelMap, which is the single source
                    // of truth.
                    if (isTaskIdSelected(taskInfoListBean.getId()))
                        myViewHolder.iv_task_select.setSelected(true);
                    else
                        myViewHolder.iv_task_select.setSelected(false);

                } else { // Not edit mode
                    myViewHolder.iv_task_select.setVisibility(View.GONE);
                    myViewHolder.layout_audit_opt.setVisibility(View.VISIBLE);
                }

            } else { // Already reviewed
                myViewHolder.iv_task_select.setVisibility(View.GONE);
                myViewHolder.iv_indi_audit_pass.setVisibility(View.GONE);
                myViewHolder.txt_task_rejected.setVisibility(View.GONE);

                // Status "0" shows the pass icon and "2" shows the rejected label; any other
                // status leaves both hidden.
                if ("0".equals(taskInfoListBean.getStatus()))
                    myViewHolder.iv_indi_audit_pass.setVisibility(View.VISIBLE);
                else if ("2".equals(taskInfoListBean.getStatus()))
                    myViewHolder.txt_task_rejected.setVisibility(View.VISIBLE);

                myViewHolder.layout_audit_opt.setVisibility(View.GONE);
            } // // Already reviewed


            // The listener is attached in both modes, but the toggle is only visible in awaiting
            // edit mode.
            myViewHolder.iv_task_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The toggle's current drawn state decides the new selection, and the full
                        // rebind then redraws it from the map. Exceptions thrown here are
                        // swallowed.
                        setTaskIdSelect(taskInfoListBean.getId(), !myViewHolder.iv_task_select.isSelected());
                        notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                }
            });

            myViewHolder.txt_audit_reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (taskView != null) {
                        // Reject is reported as "1", using the position captured at bind time.
                        taskView.onExamineTask(position, "1");
                    }
                }
            });
            myViewHolder.txt_audit_pass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (taskView != null) {
                        // Pass is reported as "0", using the position captured at bind time.
                        taskView.onExamineTask(position, "0");
                    }
                }
            });
        }
    }

    /**
     * Replaces the list reference and rebinds; taskIdSelMap is left as is.
     */
    public void refresh(List<ExamineTask.PageDataBean> taskInfoListBeans) {
        this.taskInfoListBeans = taskInfoListBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return taskInfoListBeans == null ? 0 : taskInfoListBeans.size();
    }

    /**
     * Looks up each child view once per inflated row so binds avoid repeated findViewById calls.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_task_title;//任务标题
        TextView txt_task_sponsor;//任务发起人
        ImageView iv_task_select;//选中状态
        ImageView iv_indi_audit_pass;//审核成功
        NineGridView img_task_photo;//图片凭证

        TextView txt_task_rejected;

        // Approval operation
        LinearLayout layout_audit_opt;
        TextView txt_audit_reject;
        TextView txt_audit_pass;

        MyViewHolder(View view) {
            super(view);
            txt_task_title = view.findViewById(R.id.txt_task_title);
            txt_task_rejected = view.findViewById(R.id.txt_task_rejected);
            txt_task_sponsor = view.findViewById(R.id.txt_task_sponsor);
            iv_task_select = view.findViewById(R.id.iv_task_select);
            iv_indi_audit_pass = view.findViewById(R.id.iv_indi_audit_pass);
            img_task_photo = view.findViewById(R.id.img_task_photo);
            layout_audit_opt = view.findViewById(R.id.layout_audit_opt);
            txt_audit_reject = view.findViewById(R.id.txt_audit_reject);
            txt_audit_pass = view.findViewById(R.id.txt_audit_pass);
        }
    }
}
