/*
 * Renders task entries as RecyclerView rows, choosing the icon and texts from the task type and a
 * button or status badge from the status code. A tap on a row goes to OnItemClickListener with the
 * row position. A tap on the status area goes through handleTxtStatus to the TaskView set by
 * onSelectView. For Weibo task types 8, 9 and 10, the tap first checks the stored authorization
 * through mApp and may show the shared dialog, whose success path stores the new token. For
 * finished statuses, each task id's reward is requested once through OnInvokeCountRewardCallback
 * and cached in CountRewardHelper, which the caller fills before rebinding.
 */
package com.cylavo.geego.mvp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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
import com.cylavo.geego.bean.Task;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.dialog.PopWindowWeiBoDialog;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.listener.TaskView;
import com.cylavo.geego.mvp.fragment.TaskListFragment;
import com.cylavo.geego.utils.LoggerUtil;
import com.cylavo.geego.utils.MathUtils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Besides adapting the list, the class is the click listener for every whole row, reading the
 * position from the row's tag.
 */
@SuppressLint("SetTextI18n")
public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.MyViewHolder> implements View.OnClickListener{
    /**
     * Supplies string lookups, stored values (getSPString/SetSpString) and MixPanel tracking, and
     * Auth casts it to TaskListFragment to reach mSsoHandler.
     */
    private BaseFragment mApp;
    private Context mContext;
    /**
     * Held by reference and swapped by refresh; getItemCount treats null as an empty list.
     */
    private List<Task.TaskInfoListBean> taskInfoListBeans;
    /**
     * Receives whole-row clicks; while null, row taps do nothing.
     */
    private OnItemClickListener mListener;
    /**
     * Target of status-area taps; set through onSelectView before rows can be tapped, or the call
     * fails and handleTxtStatus only logs the exception.
     */
    private TaskView taskView;
    /**
     * One dialog reused for every authorization prompt; Auth rewrites its texts and handler each
     * time, so it must be set before a Weibo task is tapped.
     */
    private PopWindowWeiBoDialog weiboDiaLog;
    /**
     * Once set, tap handling on the status area is skipped and the receive button stays hidden;
     * nothing in this class sets it back to false.
     */
    private boolean hideJumpButton = false;
    
    public void setDiaLog(PopWindowWeiBoDialog weiboDiaLog) {
        this.weiboDiaLog = weiboDiaLog;
    }
    
    /**
     * No rebind is triggered here, so rows already on screen keep their button until they are
     * bound again.
     */
    public void hideJumpButton(){
        hideJumpButton = true;
    }
    
    /**
     * Created once in the constructor and kept for the adapter's lifetime, so cached rewards
     * survive refresh.
     */
    private CountRewardHelper countRewardHelper;
    
    @NotNull
    public CountRewardHelper countRewardHelper() {
        return countRewardHelper;
    }
    
    /**
     * Called with the id of a task whose reward has not yet been requested; the receiver is
     * expected to fill countRewardHelper and rebind.
     */
    public interface OnInvokeCountRewardCallback {
        void onInvokeCountReward(String taskId);
    }
    
    private OnInvokeCountRewardCallback invokeCountRewardCallback;
    
    public void setOnInvokeCountRewardCallback(OnInvokeCountRewardCallback invokeCountRewardCallback) {
        this.invokeCountRewardCallback = invokeCountRewardCallback;
    }
    
    /**
     * Binding only works with mApp attached, since strings and stored values are read through it.
     */
    public TaskListAdapter(BaseFragment mApp, List<Task.TaskInfoListBean> taskInfoListBeans, Context mContext) {
        this.taskInfoListBeans = taskInfoListBeans;
        this.mApp = mApp;
        this.mContext = mContext;
        countRewardHelper = new CountRewardHelper();
    }
    
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_list, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        
        // The adapter handles every row click; onBindViewHolder stores the position as the tag
        // that onClick reads.
        view.setOnClickListener(this);
        
        return myViewHolder;
    }
    
    
    /*
     * type 8：关注微博
     * type 9：转发微博
     * type 10：评论微博
     * type 15：自定义任务
     * type 19：每日签到
     * type 20：分享邀请好友
     * type 21：分享
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if(taskInfoListBeans == null && taskInfoListBeans.size() <=0) return;
        
        // position comes from the RecyclerView and stays below getItemCount.
        final Task.TaskInfoListBean taskInfoListBean = taskInfoListBeans.get(position);
        
        // Switching on a String dereferences it, so every task needs a non-null type.
        switch (taskInfoListBean.getTaskType()){
            // Types 8, 9 and 10 always use fixed string resources and ignore the server-sent name
            // and description.
            case "8"://关注微博
                Glide.with(mContext).load(R.mipmap.icon_task_weibo_follow).into(holder.img_task_portrait);
                holder.txt_task_title.setText(R.string.L3804T6_1);
                holder.txt_task_content.setText(R.string.L3805T6_1);
                break;
            case "9"://转发微博
                Glide.with(mContext).load(R.mipmap.icon_task_weibo_share).into(holder.img_task_portrait);
                holder.txt_task_title.setText(R.string.L3804T7_1);
                holder.txt_task_content.setText(R.string.L3805T7_1);
                break;
            case "10"://评论微博
                Glide.with(mContext).load(R.mipmap.icon_task_weibo_review).into(holder.img_task_portrait);
                holder.txt_task_title.setText(R.string.L3804T8_1);
                holder.txt_task_content.setText(R.string.L3805T8_1);
                break;
            // Types 1 and 12 share the follow icon; the server name and description win over the
            // built-in fallbacks.
            case "1":
            case "12":
                Glide.with(mContext).load(R.mipmap.icon_task_weibo_follow).into(holder.img_task_portrait);
                if(taskInfoListBean.getTaskName()!=null){
                    holder.txt_task_title.setText(taskInfoListBean.getTaskName());
                }else {
                    holder.txt_task_title.setText("关注我的主页");
                }
                if(taskInfoListBean.getTaskDesc() !=null){
                    holder.txt_task_content.setText(taskInfoListBean.getTaskDesc());
                }else {
                    holder.txt_task_content.setText(R.string.L3805T1);
                }
                break;
           
            case "20"://invite friends task
                Glide.with(mContext).load(R.mipmap.icon_task_laxin).into(holder.img_task_portrait);
                if(taskInfoListBean.getTaskName()!=null){
                    holder.txt_task_title.setText(taskInfoListBean.getTaskName());
                }else {
                    holder.txt_task_title.setText("分享邀请好友得积分");
                }
                if(taskInfoListBean.getTaskDesc() !=null){
                    holder.txt_task_content.setText(taskInfoListBean.getTaskDesc());
                }else{
                    // With no description, the L3805T20 template has its literal "%{1}" replaced
                    // by the creator name; with no creator name the content is blank.
                    if(taskInfoListBean.getCreaterName()!=null){
                        holder.txt_task_content.setText(mApp.getValueString(R.string.L3805T20).replace("%{1}",taskInfoListBean.getCreaterName()));
                    }else {
                        holder.txt_task_content.setText("");
                    }
                    
                }
                break;
            case "19"://daily sign
                Glide.with(mContext).load(R.mipmap.icon_task_sign).into(holder.img_task_portrait);
                if(taskInfoListBean.getTaskName()!=null){
                    holder.txt_task_title.setText(taskInfoListBean.getTaskName());
                }else {
                    holder.txt_task_title.setText("每日签到");
                }
                if(taskInfoListBean.getTaskDesc() !=null){
                    holder.txt_task_content.setText(taskInfoListBean.getTaskDesc());
                }else {
                    holder.txt_task_content.setText("每天都可以来领取积分奖励哦。");
                }
                break;
             case "21"://share
                Glide.with(mContext).load(R.mipmap.icon_task_share).into(holder.img_task_portrait);
                if(taskInfoListBean.getTaskName()!=null){
                    holder.txt_task_title.setText(taskInfoListBean.getTaskName());
                }else {
                    holder.txt_task_title.setText("");
                }
                if(taskInfoListBean.getTaskDesc() !=null){
                    holder.txt_task_content.setText(taskInfoListBean.getTaskDesc());
                }else {
                    holder.txt_task_content.setText("");
                }
                break;
            case "15"://new custom task
                Glide.with(mContext).load(R.mipmap.icon_task_new_custom).into(holder.img_task_portrait);
                if(taskInfoListBean.getTaskName()!=null){
                    holder.txt_task_title.setText(taskInfoListBean.getTaskName());
                }else {
                    holder.txt_task_title.setText("自定义任务");
                }
                if(taskInfoListBean.getTaskDesc() !=null){
                    holder.txt_task_content.setText(taskInfoListBean.getTaskDesc());
                }else {
                    holder.txt_task_content.setText("");
                }
                break;
            // Unknown types still set blank texts so a recycled row does not keep the previous
            // task's title.
            default:
                Glide.with(mContext).load(R.mipmap.icon_task_new_custom).into(holder.img_task_portrait);
                holder.txt_task_title.setText("");
                holder.txt_task_content.setText("");
                break;
        }
        
        // Click on the status area to interact with the task
        holder.layout_status_wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(!hideJumpButton){
                        handleTxtStatus(taskInfoListBean, position);
                    }
                }catch (Exception e){
                }
                
            }
        });
        
        // A null currency shows as empty; any other value is shown upper-cased.
        holder.txt_task_integral.setText(taskInfoListBean.getCurrency() == null ? "" : taskInfoListBean.getCurrency().toUpperCase());
        if(taskInfoListBean.getPerReward()!=null){
            // The reward is prefixed with "+" after MathUtils.getSubString formats it.
            holder.txt_task_amount.setText("+" +MathUtils.getSubString(taskInfoListBean.getPerReward()));
        }
        // The remaining hours get an hour suffix; an empty or null value clears the field so
        // recycled rows show nothing.
        if(!TextUtils.isEmpty(taskInfoListBean.getLeftHours())){
            holder.txt_task_date.setText(taskInfoListBean.getLeftHours()+"小时");
        }else{
            holder.txt_task_date.setText("");
        }

        // This switch must follow setOnClickListener above, because setting a listener makes the
        // view clickable and only the setClickable calls here can turn it off again. A null status
        // throws here, as with the type switch.
        switch (taskInfoListBean.getStatus()){
            case "0":/** 未开始*/
                makeTxtReceiveViewVisible(holder);
                holder.txt_receive.setText("未开始");
                // Not-yet-started tasks cannot be tapped.
                holder.layout_status_wrapper.setClickable(false);
                break;
            case "1":/** 已开始(可领取任务)*/
                makeTxtReceiveViewVisible(holder);
                // For startable tasks the button label depends on type: 19 and 20 get their own
                // labels, every other type shares one.
                if("19".equals(taskInfoListBean.getTaskType())){
                    holder.txt_receive.setText("签到");
                }else  if("20".equals(taskInfoListBean.getTaskType())){
                    holder.txt_receive.setText("做任务");
                }else {
                    holder.txt_receive.setText("去完成");
                }
                holder.layout_status_wrapper.setClickable(true);
                break;
            case "2":/** 待领奖*/
                // Invite tasks (type 20) awaiting reward show an in-progress badge and cannot be
                // tapped; other types get a tappable claim button.
                if("20".equals(taskInfoListBean.getTaskType())){
                    makeTxtStatusViewVisible(holder);
                    holder.txt_status.setText("进行中");
                    holder.txt_status.setTextColor(mContext.getResources().getColor(R.color.text_primary));
                    holder.iv_status.setVisibility(View.VISIBLE);
                    holder.iv_status.setImageResource(R.mipmap.icon_task_status_underway);
                    holder.layout_status_wrapper.setClickable(false);
                }else {
                    makeTxtReceiveViewVisible(holder);
                    holder.txt_receive.setText("去领奖");
                    holder.layout_status_wrapper.setClickable(true);
                }
                break;
            case "3":// "已完成"
                makeTxtStatusViewVisible(holder);
                holder.txt_status.setText("已完成");
                // Completed tasks use the same muted color as the default case and cannot be
                // tapped.
                holder.txt_status.setTextColor(mContext.getResources().getColor(R.color.text_anno));
                holder.iv_status.setVisibility(View.VISIBLE);
                holder.iv_status.setImageResource(R.mipmap.icon_task_status_complete);
                holder.layout_status_wrapper.setClickable(false);
                break;
            case "5":// "审核中"
                makeTxtStatusViewVisible(holder);
                holder.txt_status.setText("审核中");
                holder.txt_status.setTextColor(mContext.getResources().getColor(R.color.text_primary));
                holder.iv_status.setVisibility(View.VISIBLE);
                holder.iv_status.setImageResource(R.mipmap.icon_task_status_underway);
                // Status 5 stays tappable, so the TaskView receives the tap with status "5".
                holder.layout_status_wrapper.setClickable(true);
                break;
            case "6"://red  "被驳回"
                makeTxtStatusViewVisible(holder);
                holder.txt_status.setText("被驳回");
                holder.txt_status.setTextColor(mContext.getResources().getColor(R.color.theme_red));
                holder.iv_status.setVisibility(View.VISIBLE);
                holder.iv_status.setImageResource(R.mipmap.icon_task_status_rejected);
                // Rejected tasks stay tappable so the TaskView can handle them with status "6".
                holder.layout_status_wrapper.setClickable(true);
                break;
            case "7":// "进行中"
                makeTxtStatusViewVisible(holder);
                holder.txt_status.setText("进行中");
                holder.txt_status.setTextColor(mContext.getResources().getColor(R.color.text_primary));
                holder.iv_status.setVisibility(View.VISIBLE);
                holder.iv_status.setImageResource(R.mipmap.icon_task_status_underway);
                // Status 7 shows the same badge as status 5 and is also tappable.
                holder.layout_status_wrapper.setClickable(true);
                break;
            // Any other code, including "4" and null-free unknown values, is shown as ended, with
            // the badge icon removed and taps disabled.
            default:
                makeTxtStatusViewVisible(holder);
                // "ended"
                holder.txt_status.setText("已结束");
                holder.txt_status.setTextColor(mContext.getResources().getColor(R.color.text_anno));
                try {
                    holder.iv_status.setVisibility(View.GONE);
                    holder.iv_status.setImageDrawable(null);
                }catch (Exception ignored){}
                holder.layout_status_wrapper.setClickable(false);
                break;
        }
        
        // onClick unboxes this tag into the row position, so it must be an Integer.
        holder.itemView.setTag(position);
        // Cleared first so a recycled row never shows another task's reward.
        holder.txt_task_coin_profits.setText("");
        // The reward is only looked up when both currency and status are non-empty.
        if(!TextUtils.isEmpty(taskInfoListBean.getCurrency())
            && !TextUtils.isEmpty(taskInfoListBean.getStatus())) {
            String status = taskInfoListBean.getStatus();
            String taskId = taskInfoListBean.getTaskId();
            // Statuses 2, 3 and 4 are those whose earned reward is displayed.
            if ("2".equals(status) || "3".equals(status) || "4".equals(status)) {
                // An empty cached value means the request is still pending, so the field stays
                // blank. Example: the first bind of task "42" with status "3" requests it and
                // caches ""; a later bind shows nothing until the caller puts a non-empty reward
                // for "42" and rebinds.
                if (countRewardHelper.contains(taskId)) {
                    String reward = countRewardHelper.get(taskId);
                    if (!TextUtils.isEmpty(reward)) {
                        holder.txt_task_coin_profits.setText("已获得: "+ reward);
                    }
                } else {
                    // Request the reward once and mark it as pending
                    if (invokeCountRewardCallback != null) {
                        invokeCountRewardCallback.onInvokeCountReward(taskId);
                    }
                    // The pending marker is stored even with no callback, so each id is requested
                    // at most once; put ignores an empty id, so such tasks are requested on every
                    // bind.
                    countRewardHelper.put(taskId, "");
                }
            }
        }
        
    }
    /**
     * @type 8：关注微博
     * @type 9：转发微博
     * @type 10：评论微博
     * @type 12：关注主页
     * @type 15：自定义任务
     * @type 19：每日签到
     * @type 20：分享邀请好友
     * @type 21：分享
     * */
    private void handleTxtStatus(Task.TaskInfoListBean bean, int position){
        // Dispatches by type: 8, 9 and 10 first check authorization, and if it is needed they show
        // the prompt and return without calling taskView, so the user taps again after
        // authorizing. Types 15 and 21 share customTaskView, and types without a case, such as 1,
        // do nothing. Any exception, including a missing taskView or dialog, is only logged.
        try {
            Log.i("taskInfo",bean.getTaskName()+bean.getTaskType());
            switch (bean.getTaskType()) {
                case "9"://Forward
                    if (VerifyAuth()) {
                        Auth(bean.getTaskId());
                        return;
                    }
                    taskView.selectWeiBoTaskStatus(position, bean.getTaskType(),bean.getStatus());
                
                    break;
                case "10"://Review
                    if (VerifyAuth()) {
                        Auth(bean.getTaskId());
                        return;
                    }
                    taskView.selectWeiBoTaskStatus(position, bean.getTaskType(),bean.getStatus());
                    break;
                case "8"://Follow
                    if (VerifyAuth()) {
                        Auth(bean.getTaskId());
                        return;
                    }
                    taskView.selectWeiBoTaskStatus(position, bean.getTaskType(),bean.getStatus());
                    break;
                case "12"://OnFollowHomePage
                    taskView.OnFollowHomePage(position, bean.getStatus());
                    break;
                case "20"://分享邀请好友
                    taskView.shareToInvite(position, bean.getStatus());
                    break;
                case "19"://daily sign
                    taskView.dailySign(position, bean.getStatus());
                    break;
                case "15"://custom task
                    taskView.customTaskView(position, bean.getStatus());
                    break;
                case "21"://share
                    taskView.customTaskView(position, bean.getStatus());
                    break;
            }
        }catch (Exception e){
         LoggerUtil.logException(e);
        }
    }
    /**
     * When hideJumpButton is set, both the button and the badge are hidden, leaving the status
     * area empty.
     */
    private void makeTxtReceiveViewVisible(MyViewHolder holder){
        if(hideJumpButton){
            holder.txt_receive.setVisibility(View.GONE);
            holder.layout_status.setVisibility(View.GONE);
        }else {
            holder.txt_receive.setVisibility(View.VISIBLE);
            holder.layout_status.setVisibility(View.GONE);
        }
    }
    
    /**
     * The badge layout replaces the button; callers set its text, color and icon afterwards.
     */
    private void makeTxtStatusViewVisible(MyViewHolder holder){
        holder.txt_receive.setVisibility(View.GONE);
        holder.layout_status.setVisibility(View.VISIBLE);
    }
    
    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached.
        return taskInfoListBeans==null?0:taskInfoListBeans.size();
    }
    
    /**
     * Replaces the list reference and rebinds every row; the reward cache is kept, so rewards stay
     * attached to their task ids.
     */
    public void refresh(List<Task.TaskInfoListBean> taskInfoListBeans){
        this.taskInfoListBeans = taskInfoListBeans;
        notifyDataSetChanged();
    }
    
    /**
     * Must be called before any status-area tap for the task actions to reach the view.
     */
    public void onSelectView(TaskView taskView){
        this.taskView = taskView;
    }
    
    
    public void setItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }
    
    /**
     * The tag is the Integer set during binding, so a click that comes before the first bind would
     * fail to unbox.
     */
    @Override
    public void onClick(View v) {
        if(mListener!=null){
            mListener.onItemClick(v,(int)v.getTag());
        }
    }
    /**
     * Caches the row's views once per inflation; txt_receive is found through the btn_receive id.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView img_task_portrait;
        TextView txt_task_title, txt_task_content, txt_task_integral, txt_task_amount, txt_task_date, txt_receive,
                txt_status, txt_task_coin_profits;
        LinearLayout layout_status;
        FrameLayout layout_status_wrapper;
        ImageView iv_status;
        MyViewHolder(View v){
            super(v);
            img_task_portrait = v.findViewById(R.id.img_task_portrait);
            txt_task_title = v.findViewById(R.id.txt_task_title);
            txt_task_integral = v.findViewById(R.id.txt_task_integral);
            txt_task_date = v.findViewById(R.id.txt_task_date);
            txt_receive = v.findViewById(R.id.btn_receive);
            txt_task_amount = v.findViewById(R.id.txt_task_amount);
            txt_task_content = v.findViewById(R.id.txt_task_content);
            txt_task_coin_profits = v.findViewById(R.id.txt_task_coin_profits);
            layout_status = v.findViewById(R.id.layout_status);
            txt_status = v.findViewById(R.id.txt_status);
            iv_status = v.findViewById(R.id.iv_status);
            layout_status_wrapper = v.findViewById(R.id.layout_status_wrapper);
        }
    }
    /**VerifyIdentity Authorization*/
    private boolean VerifyAuth() {
        // Returns true when authorization is needed: no stored uid, or the current time past the
        // stored expiry in milliseconds. A missing expiry defaults to "0", so it counts as
        // expired; a non-numeric value throws, and handleTxtStatus logs that.
        return TextUtils.isEmpty(mApp.getSPString(GEEGOConstants.WEIBOUID)) || System.currentTimeMillis()>Long.valueOf(mApp.getSPString(GEEGOConstants.WEIBOEXPIRESIN,"0"));
    }
    
    /**Authorization prompt box*/
    private void Auth(String taskId) {
        // The tap is tracked with the task id before the prompt is shown.
        mApp.getMixPanel().track("EVT_TASK", mApp.getMixPanelJson("TAP", "TODO", taskId));
        
        // The texts are set on every call because the dialog instance is shared.
        weiboDiaLog.setWindowContent("完成任务需要先获取 \n微博 授权");
        weiboDiaLog.setCancleViewStr("取消");
        weiboDiaLog.setEnterViewStr("打开");
        // Replaces any earlier handler. On success the token is stored and the dialog dismissed, a
        // cancel leaves it open, and a failure is only logged.
        weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {
            @Override
            public void enter() {
                // If the first authorize call throws, the catch block calls authorize again with
                // an identical listener.
                try {
                    ((TaskListFragment)mApp).mSsoHandler.authorize(new WbAuthListener() {
                        @Override
                        public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
                            getWeiBoInfo(oauth2AccessToken);
                            weiboDiaLog.dismiss();
                        }
                        @Override
                        public void cancel() {
                        }
                        @Override
                        public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
                            Log.i("wbConnectErrorMessage",wbConnectErrorMessage.getErrorCode() + wbConnectErrorMessage.getErrorMessage());
                        }
                    });
                } catch (Exception e) {
                    ((TaskListFragment)mApp).mSsoHandler.authorize(new WbAuthListener() {
                        @Override
                        public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
                            getWeiBoInfo(oauth2AccessToken);
                            weiboDiaLog.dismiss();
                        }
                        @Override
                        public void cancel() {
                        }
                        @Override
                        public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
                            Log.i("wbConnectErrorMessage",wbConnectErrorMessage.getErrorCode() + wbConnectErrorMessage.getErrorMessage());
                        }
                    });
                }
            }
    
            @Override
            public void cancel() {
                // Dismissing is the only effect of cancel; no task action runs.
                weiboDiaLog.dismiss();
            }
        });
        
        // The dialog is shown only after its handler is installed, so enter always uses this
        // call's listener.
        weiboDiaLog.show();
    }
    
    /**
     * VerifyAuth reads the uid and expiry back. The expiry is stored as a decimal string of the
     * token's expiry time so it can be parsed with Long.valueOf.
     */
    private void getWeiBoInfo(Oauth2AccessToken mAccessToken) {
        mApp.SetSpString(GEEGOConstants.WEIBOUID,mAccessToken.getUid());
        mApp.SetSpString(GEEGOConstants.WEIBOACESSTOKEN,mAccessToken.getToken());
        mApp.SetSpString(GEEGOConstants.WEIBOREFRESHTOKEN,mAccessToken.getRefreshToken());
        mApp.SetSpString(GEEGOConstants.WEIBOEXPIRESIN,String.valueOf(mAccessToken.getExpiresTime()));
    }
    
    /**
     * Maps a task id to its reward text. A present key with an empty value means the reward was
     * requested but is not yet known.
     */
    public static class CountRewardHelper {
        /**
         * A plain HashMap with no locking, shared between binding and whoever fills in rewards.
         */
        HashMap<String, String> taskIdWithRewardMap = new HashMap<>();
        
        public boolean contains(String taskId){
            // true for pending ids as well as known ones, which is what stops repeat requests.
            return taskIdWithRewardMap.containsKey(taskId);
        }
        
        public void put(String taskId, String reward){
            // Empty ids are never stored, so contains stays false for them.
            if(TextUtils.isEmpty(taskId)){
                return;
            }
            if(TextUtils.isEmpty(reward)){
                // A null reward is stored as "", keeping the pending state and never a null value.
                reward = "";
            }
            taskIdWithRewardMap.put(taskId, reward);
        }
        
        public String get(String taskId){
            // Returns null for ids never put; onBindViewHolder only calls this after contains
            // succeeds.
            return taskIdWithRewardMap.get(taskId);
        }
        
        public void clear() {
            // Forgets pending and known rewards alike, so the next bind requests every rewarded
            // task again.
            taskIdWithRewardMap.clear();
        }
    }
}
