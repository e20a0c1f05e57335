/*
 * Binds a list of task entries to rows, each with an icon chosen by task type, the task name,
 * currency, reward and a status button whose text and colours follow the task status. A row tap
 * goes to the OnItemClickListener with the position read back from the view tag set during
 * binding. A status-button tap for status 1, 2 or 5 is routed by task type, either into the Weibo
 * flow or to a TaskView callback. For types 8, 9 and 10, VerifyAuth checks the saved Weibo uid and
 * expiry. When authorization is needed, Auth shows a confirm dialog that starts SSO login, and
 * getWeiBoInfo saves the returned token so later taps skip the dialog.
 */
package com.cylavo.geego.mvp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.bean.MyTask;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.dialog.PopWindowWeiBoDialog;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.listener.TaskView;
import com.cylavo.geego.mvp.fragment.TaskListFragment;
import com.cylavo.geego.utils.MathUtils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

import java.util.List;

public class MyTaskAdapter extends RecyclerView.Adapter<MyTaskAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * Backing list, held by reference and replaced wholesale by refresh; when null, getItemCount
     * reports zero rows.
     */
    private List<MyTask.PageDataBean> taskInfoListBeans;
    /**
     * Host fragment that supplies preference storage and analytics tracking, and, through a cast
     * in Auth, the Weibo SSO handler.
     */
    private BaseFragment mApp;
    private Context mContext;
    /**
     * Row-click callback set by setItemClickListener; while it is null, row taps are ignored.
     */
    private OnItemClickListener mListener;
    /**
     * Receives the non-Weibo actions and the Weibo actions that need no authorization; set by
     * onSelectView and called without a null check in the button listener.
     */
    private TaskView taskView;

    /**
     * Created on the first Auth call and reused afterwards, with its texts and listener reset on
     * each call.
     */
    private PopWindowWeiBoDialog weiboDiaLog; // 微博 dialog

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_task_portrait;
        TextView txt_task_title, txt_task_integral, txt_task_date, txt_receive, txt_task_amount;

        MyViewHolder(View view) {
            super(view);

            img_task_portrait = view.findViewById(R.id.img_task_portrait);
            txt_task_title = view.findViewById(R.id.txt_task_title);
            txt_task_integral = view.findViewById(R.id.txt_task_integral);
            txt_task_date = view.findViewById(R.id.txt_task_date);
            // The receive button is looked up under the btn_receive id but held as a TextView.
            txt_receive = view.findViewById(R.id.btn_receive);
            txt_task_amount = view.findViewById(R.id.txt_task_amount);

        }

    }

    public MyTaskAdapter(BaseFragment myTask, List<MyTask.PageDataBean> taskInfoList, Context context) {
        this.taskInfoListBeans = taskInfoList;
        this.mApp = myTask;
        this.mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // The adapter itself handles row clicks; onClick recovers the position from the tag set at
        // the end of onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        if (taskInfoListBeans != null || taskInfoListBeans.size() > 0) {

            final MyTask.PageDataBean taskInfoListBean = taskInfoListBeans.get(position);

            // Icon chosen by the string task type: 8, 9 and 10 are the Weibo tasks handled by the
            // auth flow below, and 12, 15 and 19 go to TaskView callbacks. Every icon is
            // circle-cropped, and any other type loads no image.
            if (taskInfoListBean.getTaskType().equals("8")) {

                Glide.with(mContext).load(R.mipmap.follow_weibo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.img_task_portrait);

            } else if (taskInfoListBean.getTaskType().equals("9")) {

                Glide.with(mContext).load(R.mipmap.icon_weibo_share).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.img_task_portrait);

            } else if (taskInfoListBean.getTaskType().equals("10")) {

                Glide.with(mContext).load(R.mipmap.icon_weibo_pinlun).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.img_task_portrait);

            } else if (taskInfoListBean.getTaskType().equals("12")) {

                Glide.with(mContext).load(R.mipmap.follow_zhuye).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.img_task_portrait);

            }else if (taskInfoListBean.getTaskType().equals("15")) {

                Glide.with(mContext).load(R.mipmap.icon_task_new_custom).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.img_task_portrait);

            }else if (taskInfoListBean.getTaskType().equals("19")) {

                Glide.with(mContext).load(R.mipmap.icon_sign).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.img_task_portrait);

            }

            // A new listener is attached on every bind and captures this row's bean and position;
            // only statuses 1, 2 and 5 react, so taps on 0, 3 or 4 do nothing.
            holder.txt_receive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (taskInfoListBean.getStatus().equals("1") || taskInfoListBean.getStatus().equals("2") || taskInfoListBean.getStatus().equals("5")) {

                        Log.i("taskInfo", taskInfoListBean.getTaskName() + taskInfoListBean.getTaskType());

                        // For the Weibo types, when VerifyAuth reports that authorization is
                        // required, the dialog flow runs instead of the TaskView call, so the task
                        // is not started on that tap.
                        if (taskInfoListBean.getTaskType().equals("8")) {

                            if (VerifyAuth()) {

                                Auth(taskInfoListBean.getTaskId());


                            } else {
                                taskView.selectWeiBoTaskStatus(position, taskInfoListBean.getTaskType(), taskInfoListBean.getStatus()); // 跳转微博
                            }

                        } else if (taskInfoListBean.getTaskType().equals("9")) {

                            if (VerifyAuth()) {

                                Auth(taskInfoListBean.getTaskId());

                            } else {
                                taskView.selectWeiBoTaskStatus(position, taskInfoListBean.getTaskType(), taskInfoListBean.getStatus()); // 跳转微博
                            }

                        } else if (taskInfoListBean.getTaskType().equals("10")) {

                            if (VerifyAuth()) {

                                Auth(taskInfoListBean.getTaskId());

                            } else {
                                taskView.selectWeiBoTaskStatus(position, taskInfoListBean.getTaskType(), taskInfoListBean.getStatus()); // 跳转微博
                            }

                        } else if (taskInfoListBean.getTaskType().equals("12")) {

                            taskView.OnFollowHomePage(position, taskInfoListBean.getStatus()); //跳转个人主页

                        }else if (taskInfoListBean.getTaskType().equals("15")) {

                            taskView.customTaskView(position, taskInfoListBean.getStatus()); //自定义任务

                        }else if (taskInfoListBean.getTaskType().equals("19")) {

                            taskView.dailySign(position, taskInfoListBean.getStatus()); //签到

                        }

                    }

                }
            });

            // 标题
            holder.txt_task_title.setText(taskInfoListBean.getTaskName());

            // 积分
            holder.txt_task_integral.setText(taskInfoListBean.getCurrency().toUpperCase() + "积分");

            // The amount is only written when a reward exists, shown with a leading plus sign
            // after formatting by MathUtils.getSubString.
            if (taskInfoListBean.getPerReward() != null) {
                holder.txt_task_amount.setText("+" + MathUtils.getSubString(taskInfoListBean.getPerReward()));
            }

            // 任务按钮的状态
            switch (taskInfoListBean.getStatus()) {
                // 即将开始
                case "0":
                    // Statuses 0, 3 and 4 share the inactive style of white background and grey
                    // text.
                    holder.txt_receive.setText("即将开始");
                    holder.txt_receive.setBackgroundResource(R.color.white);
                    holder.txt_receive.setTextColor(mContext.getResources().getColor(R.color.gray_ff717));
                    break;
                // 去完成
                case "1":
                    // Statuses 1, 2 and 5 share the active style of task_btn_bk background and
                    // blue text, matching the statuses the button listener acts on.
                    holder.txt_receive.setText("去完成");
                    holder.txt_receive.setTextColor(mContext.getResources().getColor(R.color.blue_4047));
                    holder.txt_receive.setBackgroundResource(R.drawable.task_btn_bk);
                    break;
                // 领取奖励
                case "2":
                    holder.txt_receive.setText("去领奖");

                    holder.txt_receive.setBackgroundResource(R.drawable.task_btn_bk);
                    holder.txt_receive.setTextColor(mContext.getResources().getColor(R.color.blue_4047));

                    break;
                // 已完成
                case "3":
                    holder.txt_receive.setText("已完成");

                    holder.txt_receive.setBackgroundResource(R.color.white);
                    holder.txt_receive.setTextColor(mContext.getResources().getColor(R.color.gray_ff717));
                    break;
                // 已结束
                case "4":
                    holder.txt_receive.setText("已结束");

                    holder.txt_receive.setBackgroundResource(R.color.white);
                    holder.txt_receive.setTextColor(mContext.getResources().getColor(R.color.gray_ff717));
                    break;
                // 查看
                case "5":
                    holder.txt_receive.setText("查看");

                    holder.txt_receive.setTextColor(mContext.getResources().getColor(R.color.blue_4047));
                    holder.txt_receive.setBackgroundResource(R.drawable.task_btn_bk);
                    break;

            }

            // Stores the position for onClick, whose Integer cast relies on this tag being set on
            // every bound row.
            holder.itemView.setTag(position);
        }

    }

    /**
     * Swaps in the new list and redraws every row, with no per-item diffing.
     */
    public void refresh(List<MyTask.PageDataBean> myTaskInfoLists) {
        this.taskInfoListBeans = myTaskInfoLists;
        this.notifyDataSetChanged();
    }

    /**
     * Must be called before a clickable status button is tapped, since the button listener calls
     * taskView directly.
     */
    public void onSelectView(TaskView taskView) { // Listening events
        this.taskView = taskView;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        return taskInfoListBeans == null ? 0 : taskInfoListBeans.size();
    }

    @Override
    public void onClick(View v) {
        // Reads the row position back from the tag written in onBindViewHolder.
        if (mListener != null) {
            mListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * Returns true when authorization is needed: no Weibo uid is stored, or the current time in
     * milliseconds is past the stored expiry. With no stored expiry the default "0" is parsed, so
     * any current time exceeds it and the result is true. After getWeiBoInfo saves a fresh token,
     * the result is false until that expiry passes.
     */
    private boolean VerifyAuth() { // 判断 要不要去认证

        if (TextUtils.isEmpty(mApp.getSPString(GEEGOConstants.WEIBOUID)) || System.currentTimeMillis() > Long.valueOf(mApp.getSPString(GEEGOConstants.WEIBOEXPIRESIN, "0"))) {

            return true;

        } else {

            return false;
        }
    }

    private void Auth(String taskId) { // 认证方法
        // Records the tap as an EVT_TASK event with the task id before the dialog opens.
        mApp.getMixPanel().track("EVT_TASK", mApp.getMixPanelJson("TAP", "TODO", taskId));

        if (weiboDiaLog == null) {
            weiboDiaLog = new PopWindowWeiBoDialog(mContext);
        }
        weiboDiaLog.setWindowContent("完成任务需要先获取 \n微博 授权");
        weiboDiaLog.setCancleViewStr("取消");
        weiboDiaLog.setEnterViewStr("打开");

        // Enter starts Weibo SSO login through the host fragment's mSsoHandler, reached by casting
        // the BaseFragment to TaskListFragment; cancel just closes the dialog.
        weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {
            @Override
            public void enter() {

                try {

                    ((TaskListFragment) mApp).mSsoHandler.authorize(new WbAuthListener() {
                        @Override
                        public void onSuccess(Oauth2AccessToken oauth2AccessToken) {

                            // Saving the token makes VerifyAuth return false, so the next tap on a
                            // Weibo task goes straight to selectWeiBoTaskStatus.
                            getWeiBoInfo(oauth2AccessToken); // 保存微博授权信息

                            weiboDiaLog.dismiss();
                        }

                        // Cancelling the login does nothing here, so the dialog stays open and
                        // nothing is saved.
                        @Override
                        public void cancel() {

                        }

                        // A failure is only logged with its code and message; no preference is
                        // written and the dialog stays open.
                        @Override
                        public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {

                            Log.i("wbConnectErrorMessage", wbConnectErrorMessage.getErrorCode() + wbConnectErrorMessage.getErrorMessage());
                        }
                    });

                } catch (Exception e) {

                    ((TaskListFragment) mApp).mSsoHandler.authorize(new WbAuthListener() {
                        // Same callbacks as the first authorize call, used when that call throws.
                        @Override
                        public void onSuccess(Oauth2AccessToken oauth2AccessToken) {

                            getWeiBoInfo(oauth2AccessToken); // 保存微博授权信息

                            weiboDiaLog.dismiss();
                        }

                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {

                            Log.i("wbConnectErrorMessage", wbConnectErrorMessage.getErrorCode() + wbConnectErrorMessage.getErrorMessage());
                        }
                    });

                }
            }

            @Override
            public void cancel() {

                weiboDiaLog.dismiss();

            }
        });

        // Shown on every Auth call; the listener set above replaces any listener from an earlier
        // task.
        weiboDiaLog.show();
    }

    /**
     * Persists the uid, access token, refresh token and expiry time as strings; the uid and expiry
     * are the two values VerifyAuth reads back.
     */
    private void getWeiBoInfo(Oauth2AccessToken oauth2AccessToken) {

        mApp.SetSpString(GEEGOConstants.WEIBOUID, oauth2AccessToken.getUid());
        mApp.SetSpString(GEEGOConstants.WEIBOACESSTOKEN, oauth2AccessToken.getToken());
        mApp.SetSpString(GEEGOConstants.WEIBOREFRESHTOKEN, oauth2AccessToken.getRefreshToken());
        mApp.SetSpString(GEEGOConstants.WEIBOEXPIRESIN, String.valueOf(oauth2AccessToken.getExpiresTime()));

    }


}
