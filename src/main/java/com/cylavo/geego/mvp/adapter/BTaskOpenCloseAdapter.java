/*
 * Renders a creator's task list in a RecyclerView in one of two modes: open tasks show remaining
 * time, a remaining share count, an audit dot and close/audit buttons, while closed tasks show
 * only a closed label. The mode is one adapter-wide flag set with setShowTaskOpen and read on
 * every bind, so all rows share it. onBindViewHolder picks an icon, title and description from the
 * task-type string, then fills the reward, time and count fields and sets visibility by mode. Taps
 * on the close and audit buttons go to the registered listener with the row position and an area
 * id, and refresh swaps the list and rebinds every row.
 */
package com.cylavo.geego.mvp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.bean.CreateTask;
import com.cylavo.geego.mvp.base.listener.OnItemAreaClickListener;
import com.cylavo.geego.utils.MathUtils;
import com.lzy.ninegrid.NineGridView;

import java.util.List;

public class BTaskOpenCloseAdapter extends RecyclerView.Adapter<BTaskOpenCloseAdapter.MyViewHolder> {

    /**
     * Area ids passed to the listener so one callback can tell a close tap (101) from an audit tap
     * (102) on the same row.
     */
    public static final int AREA_ID_CLOSE = 101;
    public static final int AREA_ID_AUDIT = 102;

    /**
     * Used only for getValueString, which supplies the invitation description template for type 20
     * tasks.
     */
    private BaseFragment mApp;
    /**
     * Context for the Glide image loads; onCreateViewHolder inflates from the parent's context
     * instead.
     */
    private Context mContext;
    /**
     * Backing list, replaced by reference in refresh; while it is null getItemCount reports 0
     * rows.
     */
    private List<CreateTask.TaskInfoListBean> taskInfoListBeans;

    /**
     * False until setShowTaskOpen(true) is called, so rows render in closed mode by default.
     * Changing it does not rebind anything: rows already on screen keep their old mode until the
     * adapter is notified, for example through refresh.
     */
    private boolean showTaskOpen;

    /**
     * Optional; notifyItemAreaClicked drops taps while it is null.
     */
    private OnItemAreaClickListener itemAreaClickListener;

    //创建构造方法
    public BTaskOpenCloseAdapter(BaseFragment app, List<CreateTask.TaskInfoListBean> infoList, Context context) {
        super();
        this.taskInfoListBeans = infoList;
        this.mApp = app;
        this.mContext = context;
    }

    public void setOnItemAreaClickListener(OnItemAreaClickListener itemAreaClickListener) {
        this.itemAreaClickListener = itemAreaClickListener;
    }

    /**
     * 设置打开/关闭状态
     */
    public void setShowTaskOpen(boolean showTaskOpen) {
        this.showTaskOpen = showTaskOpen;
    }

    //创建New View，被RecyclerView所调用
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the row layout's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_task_open_close, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        if (taskInfoListBeans != null || taskInfoListBeans.size() > 0) {
            CreateTask.TaskInfoListBean taskInfoListBean = taskInfoListBeans.get(position);
            // Each branch sets the icon, title and description, so a recycled holder never keeps
            // text from a previous task type. Where the server name or description is read, it
            // wins over the fixed default. Types 10, 8 and 9 always use string resources and
            // ignore server text.
            switch (taskInfoListBean.getTaskType()) {
                // Types 1 and 12 share the follow icon and the same defaults.
                case "1":
                case "12":
                    // 加载微博logo
                    Glide.with(mContext).load(R.mipmap.icon_task_weibo_follow).into(holder.img_task_portrait);

                    // 任务名称
                    if (taskInfoListBean.getTaskName() != null) {
                        holder.txt_task_title.setText(taskInfoListBean.getTaskName());
                    } else {
                        holder.txt_task_title.setText("关注我的主页");
                    }

                    // 任务描述
                    if (taskInfoListBean.getTaskDesc() != null) {
                        //  显示服务器状态描述
                        holder.txt_task_desc.setText(taskInfoListBean.getTaskDesc());
                    } else {
                        // 显示默认的描述
                        holder.txt_task_desc.setText(R.string.L3805T1);
                    }
                    break;
                case "10":
                    // 加载微博logo
                    Glide.with(mContext).load(R.mipmap.icon_task_weibo_review).into(holder.img_task_portrait);
                    // 任务名称
                    holder.txt_task_title.setText(R.string.L3804T8_1);

                    // 任务描述
                    holder.txt_task_desc.setText(R.string.L3805T8_1);
                    break;
                case "8":
                    // 加载微博logo
                    Glide.with(mContext).load(R.mipmap.icon_task_weibo_follow).into(holder.img_task_portrait);
                    holder.txt_task_title.setText(R.string.L3804T6_1);

                    // 任务描述
                    holder.txt_task_desc.setText(R.string.L3805T6_1);
                    break;
                case "9":
                    // 加载微博logo
                    Glide.with(mContext).load(R.mipmap.icon_task_weibo_share).into(holder.img_task_portrait);
                    holder.txt_task_title.setText(R.string.L3804T7_1);
                    holder.txt_task_desc.setText(R.string.L3805T7_1);
                    break;
                case "15":
                    // 自定义任务
                    Glide.with(mContext).load(R.mipmap.icon_task_new_custom).into(holder.img_task_portrait);
                    // 如果没有名称，显示默认名称
                    if (taskInfoListBean.getTaskName() != null) {
                        holder.txt_task_title.setText(taskInfoListBean.getTaskName());
                    } else {
                        holder.txt_task_title.setText("自定义任务");
                    }
                    // 任务描述
                    if (taskInfoListBean.getTaskDesc() != null) {
                        holder.txt_task_desc.setText(taskInfoListBean.getTaskDesc());
                    } else {
                        holder.txt_task_desc.setText("");
                    }
                    break;
                case "19":
                    // 每日签到
                    Glide.with(mContext).load(R.mipmap.icon_task_sign).into(holder.img_task_portrait);

                    // 任务名称
                    if (taskInfoListBean.getTaskName() != null) {
                        holder.txt_task_title.setText(taskInfoListBean.getTaskName());
                    } else {
                        holder.txt_task_title.setText("每日签到");
                    }

                    // 任务描述
                    if (taskInfoListBean.getTaskDesc() != null) {
                        holder.txt_task_desc.setText(taskInfoListBean.getTaskDesc());
                    } else {
                        holder.txt_task_desc.setText("每天都可以来领取积分奖励哦。");
                    }
                    break;
                case "20":
                    // 拉新好友
                    Glide.with(mContext).load(R.mipmap.icon_task_laxin).into(holder.img_task_portrait);

                    // 任务名称
                    if (taskInfoListBean.getTaskName() != null) {
                        holder.txt_task_title.setText(taskInfoListBean.getTaskName());
                    } else {
                        holder.txt_task_title.setText("分享邀请好友得积分");
                    }

                    // 任务描述
                    if (taskInfoListBean.getTaskDesc() != null) {
                        // For type 20 the description falls back in order: server description,
                        // then the L3805T20 template with its literal "%{1}" token replaced by the
                        // creator name, then empty text.
                        holder.txt_task_desc.setText(taskInfoListBean.getTaskDesc());
                    } else if (taskInfoListBean.getCreaterName() != null) {
                        // 通过替换字符变量来实现
                        holder.txt_task_desc.setText(mApp.getValueString(R.string.L3805T20).
                                replace("%{1}", taskInfoListBean.getCreaterName()));
                    } else {
                        holder.txt_task_desc.setText("");
                    }
                    break;
                case "21":
                    // 分享任务
                    Glide.with(mContext).load(R.mipmap.icon_task_share).into(holder.img_task_portrait);

                    // 任务名称
                    if (taskInfoListBean.getTaskName() != null) {
                        holder.txt_task_title.setText(taskInfoListBean.getTaskName());
                    } else {
                        holder.txt_task_title.setText("");
                    }

                    // 任务描述
                    if (taskInfoListBean.getTaskDesc() != null) {
                        holder.txt_task_desc.setText(taskInfoListBean.getTaskDesc());
                    } else {
                        holder.txt_task_desc.setText("");
                    }
                    break;
                // Unknown types get the custom icon and blank texts, so a recycled row shows no
                // stale title.
                default:
                    // 加载默认图标
                    Glide.with(mContext).load(R.mipmap.icon_task_new_custom).into(holder.img_task_portrait);
                    holder.txt_task_title.setText("");
                    holder.txt_task_desc.setText("");
                    break;
            }
            // 图片，nineGridView显示图片，隐藏
            holder.img_task_photo.setVisibility(View.GONE);
            // 货币类型
            holder.txt_task_integral.setText(taskInfoListBean.getCurrency().toUpperCase());
            // 金额：每份
            if (taskInfoListBean.getPerReward() != null) {
                // Per-share reward gets a leading "+", so a getSubString result of 10 shows "+10";
                // a null reward blanks the field.
                holder.txt_task_amount.setText("+" + MathUtils.getSubString(taskInfoListBean.getPerReward()));
            } else {
                holder.txt_task_amount.setText("");
            }
            // 剩余小时数
            if (!TextUtils.isEmpty(taskInfoListBean.getLeftHours())) {
                // The raw hours string is shown with 小时 appended; a null or empty value blanks the
                // field.
                holder.txt_task_date.setText(taskInfoListBean.getLeftHours() + "小时");
            } else {
                holder.txt_task_date.setText("");
            }
            // 剩余数量
            try {
                // The count is computed only in open mode and only when all three amounts are
                // present; in every other case the field is blanked.
                if (showTaskOpen && taskInfoListBean.getTotalReward() != null && taskInfoListBean.getIssuedReward() != null && taskInfoListBean.getPerReward() != null) {

                    String totalReward = MathUtils.getSubString(taskInfoListBean.getTotalReward());
                    String issuedReward = MathUtils.getSubString(taskInfoListBean.getIssuedReward());
                    String perReward = MathUtils.getSubString(taskInfoListBean.getPerReward());

                    // 转成 Int类型
                    int nTotalReward = Integer.parseInt(totalReward);
                    int nIssuedReward = Integer.parseInt(issuedReward);
                    int nPerReward = Integer.parseInt(perReward);

                    // Integer division truncates: total 100, issued 35 and per 10 give (100 - 35)
                    // / 10 = 6 left of 100 / 10 = 10, shown as "剩余: 6/10". A per-share of 0 throws
                    // ArithmeticException and an amount that does not parse as an int throws
                    // NumberFormatException; the catch below handles both by blanking the count.
                    int nCurrent = (nTotalReward - nIssuedReward) / nPerReward;
                    int nTotal = nTotalReward / nPerReward;

                    holder.txt_task_count.setText("剩余: " + nCurrent + "/" + nTotal);
                } else {
                    holder.txt_task_count.setText("");
                }
            } catch (Exception e) {
                holder.txt_task_count.setText("");
            }


            // 审核任务 红点
            try {
                // The dot shows only in open mode when reviewNum is non-empty and not exactly "0".
                // Every other path hides it, so a recycled row does not keep a dot.
                if (showTaskOpen && taskInfoListBean.getReviewNum() != null) {
                    String strReivewNum = taskInfoListBean.getReviewNum();
                    if (!TextUtils.isEmpty(strReivewNum) && !"0".equals(strReivewNum)) {
                        holder.v_audit_task_dot.setVisibility(View.VISIBLE);
                    } else {
                        holder.v_audit_task_dot.setVisibility(View.GONE);
                    }
                } else {
                    holder.v_audit_task_dot.setVisibility(View.GONE);
                }

            } catch (Exception e) {
            }


            // The views shown in one branch are hidden in the other, because holders are reused
            // between open and closed rendering. The audit button appears only for types 15 and
            // 21.
            if (showTaskOpen) {
                // 显示 操作状态
                holder.layout_opt_bar.setVisibility(View.VISIBLE);

                // 显示 审核按钮
                if (TextUtils.equals("15", taskInfoListBean.getTaskType())
                        || TextUtils.equals("21", taskInfoListBean.getTaskType())) {
                    holder.layout_audit_task.setVisibility(View.VISIBLE);
                } else {
                    holder.layout_audit_task.setVisibility(View.GONE);
                }

                // 显示 剩余时间
                holder.txt_task_date.setVisibility(View.VISIBLE);
                // 显示 剩余数量
                holder.txt_task_count.setVisibility(View.VISIBLE);
                // 隐藏 已关闭
                holder.txt_task_closed.setVisibility(View.GONE);

            } else {
                // 隐藏 操作状态
                holder.layout_opt_bar.setVisibility(View.GONE);

                // 隐藏 左下角时间
                holder.txt_task_date.setVisibility(View.GONE);
                // 隐藏 数量
                holder.txt_task_count.setVisibility(View.GONE);
                // 显示 已关闭
                holder.txt_task_closed.setVisibility(View.VISIBLE);
            }

            holder.itemView.setTag(position);
            // 注册 关闭 按钮点击 事件
            holder.txt_close_task.setOnClickListener((view) -> notifyItemAreaClicked(view, position, AREA_ID_CLOSE));
            // 审核 按钮点击事件
            holder.txt_audit_task.setOnClickListener((view) -> notifyItemAreaClicked(view, position, AREA_ID_AUDIT));

        }
    }


    /**
     * Forwards a tap only if a listener is set. The position is the one captured when the row was
     * last bound; it is not re-read at click time.
     */
    private void notifyItemAreaClicked(View view, int position, int areaId) {
        if (itemAreaClickListener != null) {
            itemAreaClickListener.onItemAreaClick(view, position, areaId);
        }
    }

    /**
     * Keeps the given list reference and rebinds all rows, which is also how a changed
     * showTaskOpen reaches rows already on screen. Passing null leaves the adapter with zero rows.
     */
    public void refresh(List<CreateTask.TaskInfoListBean> taskEntries) {
        this.taskInfoListBeans = taskEntries;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return taskInfoListBeans == null ? 0 : taskInfoListBeans.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding does not repeat findViewById
     * calls.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_task_portrait;
        TextView txt_task_title;
        TextView txt_task_closed;
        TextView txt_task_date;
        TextView txt_task_desc;
        TextView txt_task_amount;
        TextView txt_task_integral;
        TextView txt_task_count;
        NineGridView img_task_photo;
        LinearLayout layout_opt_bar;
        TextView txt_close_task;
        FrameLayout layout_audit_task;
        TextView txt_audit_task;
        View v_audit_task_dot;

        MyViewHolder(View itemView) {
            super(itemView);
            img_task_portrait = itemView.findViewById(R.id.img_task_portrait);
            txt_task_title = itemView.findViewById(R.id.txt_task_title);
            txt_task_closed = itemView.findViewById(R.id.txt_task_closed);
            txt_task_date = itemView.findViewById(R.id.txt_task_date);
            txt_task_desc = itemView.findViewById(R.id.txt_task_desc);
            txt_task_amount = itemView.findViewById(R.id.txt_task_amount);
            txt_task_integral = itemView.findViewById(R.id.txt_task_integral);
            txt_task_count = itemView.findViewById(R.id.txt_task_count);
            img_task_photo = itemView.findViewById(R.id.img_task_photo);
            layout_opt_bar = itemView.findViewById(R.id.layout_opt_bar);
            txt_close_task = itemView.findViewById(R.id.txt_close_task);
            layout_audit_task = itemView.findViewById(R.id.layout_audit_task);
            txt_audit_task = itemView.findViewById(R.id.txt_audit_task);
            v_audit_task_dot = itemView.findViewById(R.id.v_audit_task_dot);


        }
    }


}
