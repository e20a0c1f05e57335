/*
 * Shows the task list for one followed-page id and runs the actions a user can take on each task.
 * Requests are built as JSON-RPC 2.0 bodies, mostly by networkHttp, and handed to
 * TaskListPresenter or ClaimPersenter, which reply through the on...Success and onErrorMessage
 * methods below. Clicks from TaskListAdapter store the task id and a branch code in fields,
 * request a claim, and onclaimSuccess reads that code to choose the follow-up call. Most
 * successful follow-ups reload the list. Weibo tasks first check over HTTP whether the stored
 * Weibo user already followed, reposted or commented; if not, they open Weibo and leave a dialog
 * that can re-run the check.
 */
package com.cylavo.geego.mvp.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.appcompat.api.RetrofitService;
import com.cylavo.geego.base.AppCache;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.bean.Task;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.dialog.DrawPrizeDiaLog;
import com.cylavo.geego.dialog.PopWindowWeiBoDialog;
import com.cylavo.geego.listener.TaskView;
import com.cylavo.geego.mvp.activity.TaskDetailActivity;
import com.cylavo.geego.mvp.adapter.TaskListAdapter;
import com.cylavo.geego.mvp.contract.MainContract;
import com.cylavo.geego.mvp.model.TaskInfoListFilter;
import com.cylavo.geego.mvp.model.UserModel;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.TaskListPresenter;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.mvp.view.TaskListView;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.LoggerUtil;
import com.cylavo.geego.utils.MessageEvent;
import com.cylavo.geego.utils.WeiBoPackageUtils;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: a page with task list
 */
@SuppressLint("ValidFragment")
public class TaskListFragment extends BaseFragment implements
        TaskView, TaskListView, ClaimView, TaskListAdapter.OnInvokeCountRewardCallback {


    //无数据
    @BindView(R.id.layout_no_task)
    LinearLayout layoutNoTask;
    /**
     * Loading indicator, made visible before most requests and hidden again in the success and
     * error callbacks.
     */
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    /**
     * Empty-list card that is shown only when the cached user's focusIndexId equals this page's
     * id; layoutNoTask is shown in its place otherwise.
     */
    @BindView(R.id.card_admin_no_task)
    CardView cardAdminNoTask;
    @BindView(R.id.recycler_task)
    RecyclerView recyclerTask;
    /**
     * Container for the empty-state views, made visible whenever a loaded list has no entries.
     */
    @BindView(R.id.scroll_task_empty)
    NestedScrollView scrollTaskEmpty;
    /**
     * Created in initWebbo and fed every activity result in onActivityResult.
     */
    public SsoHandler mSsoHandler;
    /**
     * Rows backing the adapter positions that click callbacks report. It is replaced on each
     * non-empty load, so a position always indexes the most recently loaded list.
     */
    List<Task.TaskInfoListBean> taskInfoListBeans = new ArrayList<>();
    ClaimPersenter claimPersenter;
    TaskListPresenter taskListPresenter;
    TaskListAdapter taskListAdapter;
    private PopWindowWeiBoDialog weiboDiaLog;
    /**
     * Page id used for every list request. When it is null, initData makes no initial request. It
     * comes from the arguments or from a "focusIndexId" event.
     */
    String focusIndexId = null;
    /**
     * Set by each click before its request. networkHttp reads it as the first param of gainReward,
     * dailySign and doneCallBack.
     */
    String taskId = "";
    /**
     * Branch code read by onclaimSuccess: "1" leads to gainReward, "2" to dailySign, "3" to
     * doneCallBack.
     */
    String whoClick = "";
    /**
     * Read by oncheckWatchSuccess: an empty value means reload the list when the result is "2",
     * and "1" means open the share-to-invite page.
     */
    String checkWatchForWhat = "";
    //判断是点击哪个任务状态
    int taskPosion = 0;
    /**
     * Row position and Weibo task type, kept so that SelectWeiBoTaskStatus can run again later
     * from the "已完成" button of the dialog.
     */
    int wbPosion = 0;
    String wbTaskType = "";

    /**
     * Static holder for the creator name of the last follow task prompted in JumpTask8Dialog.
     */
    public static String TaskNowTypeName = "";
    /**
     * Targets of the last Weibo jump, kept so that the "继续完成" button in initDiaLog reopens the
     * same profile or post.
     */
    private String nowUid;
    private String nowWeiboId;
    //判断是否是点击微博那边过去的
    public static boolean isClickWeiBoTask = false;
    //微博的任务类型
    public static int isClickWeiBoTaskType = -1;


    //判断当前缓存用户的focusIndexId是否与focusIndexId一致
    private boolean roleMatchFocusIndexId(String focusIndexId) {
        // Returns false when no MyInfo is cached. TextUtils.equals also treats two null ids as
        // equal.
        AppCache appCache = AppCache.obtain();
        MyInfo myInfos = appCache.getMyInfos();
        return myInfos != null && TextUtils.equals(myInfos.getFocusIndexId(), focusIndexId);
    }

    /**
     * 无任务时 点击切换标签页
     */
    MainContract.CMainView2 mainView;

    /**
     * @param focusIndexId 关注列表的id
     */
    @SuppressLint("ValidFragment")
    public TaskListFragment(String focusIndexId) {
        // The id is written both to the field and to the arguments. initData reads it back from
        // the arguments, so a fragment that the framework recreates through the no-arg constructor
        // still knows its page.
        this.focusIndexId = focusIndexId;
        Bundle args = new Bundle();
        args.putString(GEEGOConstants.EXTRA_KEY_FOCUS_INDEX_ID, focusIndexId);
        setArguments(args);
    }


    /**
     * Needed when the framework re-instantiates the fragment. focusIndexId then comes only from
     * the restored arguments.
     */
    public TaskListFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Cleared on every attach so that a previous host is not kept. It is set only when the new
        // host implements CMainView2.
        mainView = null;
        if (context instanceof MainContract.CMainView2) {
            mainView = (MainContract.CMainView2) context;
        }
    }

    //分享邀请事件回调
    public interface OnTaskFragmentEventListener {
        /**
         * This fragment always passes -1 as the count.
         */
        void onTaskEventShareToInvite(int count);
    }


    /**
     * The parent fragment when it implements the interface; otherwise null, and share-to-invite
     * then does nothing.
     */
    OnTaskFragmentEventListener taskFragmentEventListener;

    final UserModel userModel = UserModel.obtain();


    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Arguments take precedence over the constructor field, so an id restored after recreation
        // is the one that gets used.
        if (getArguments() != null) {
            focusIndexId = getArguments().getString(GEEGOConstants.EXTRA_KEY_FOCUS_INDEX_ID);
        }
        // Registers onTask and onEventBusForTaskDetail. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        userModel.refreshData(getContext());
        // The listener is found through the parent fragment, not the activity.
        Fragment fragment = getParentFragment();
        if (fragment instanceof OnTaskFragmentEventListener) {
            taskFragmentEventListener = (OnTaskFragmentEventListener) fragment;
        }

        // Both presenters report back to this fragment, whose callbacks depend on the fields that
        // the click handlers set beforehand.
        taskListPresenter = new TaskListPresenter(this);
        claimPersenter = new ClaimPersenter(this);

        // Sets up the Weibo SDK and mSsoHandler before any Weibo task can be clicked.
        initWebbo();

        //设置布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //设置为垂直布局
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Vertical list.
        recyclerTask.setLayoutManager(linearLayoutManager);
        //适配器
        taskListAdapter = new TaskListAdapter(baseFragment, taskInfoListBeans, getActivity());
        // On the user's own focus page, the adapter is told to hide its jump button.
        if (userModel.currentFocusIndexAsMine()) {
            taskListAdapter.hideJumpButton();
        }

        // The adapter starts with the initially empty list. onTaskListSuccess later refreshes it
        // with loaded rows.
        recyclerTask.setAdapter(taskListAdapter);
        //视图的回调点击
        taskListAdapter.onSelectView(this);
        //任务获赏 监听
        taskListAdapter.setOnInvokeCountRewardCallback(this);

        //微博自定义 Base活动对话框
        weiboDiaLog = new PopWindowWeiBoDialog(getActivity());
        //传递对话框
        taskListAdapter.setDiaLog(weiboDiaLog);
        //关注列表ID不为空则请求网络数据
        if (focusIndexId != null) {
            //加载动画
            avi.setVisibility(View.VISIBLE);
            // Initial load. The spinner is hidden again in onTaskListSuccess or onErrorMessage.
            networkHttp(focusIndexId, "ITaskApi.getTaskList", "");

        }

    }


    //初始化微博sdk
    private void initWebbo() {
        // Builds the auth info from app key, redirect URL and an empty scope, then installs it.
        AuthInfo authInfo = new AuthInfo(getActivity(),
                "YOUR_WEIBO_APP_KEY",
                "https://m.example/api/my-weibo-bind-callback",
                "");
        WbSdk.install(getActivity(), authInfo);

        // The SSO handler is bound to the hosting activity.
        mSsoHandler = new SsoHandler(getActivity());
    }

    /**
     * Builds one JSON-RPC body of the form {method, params, id, jsonrpc:"2.0"}. The first switch
     * fills params, and the second sends the body to the matching presenter call.
     * IGeneralApi.claim falls through the first switch, so its body has no params key. A method
     * missing from the second switch is built but never sent. For example, getTaskList for page
     * "p1" sends params [{type:"1", focusIndexId:"p1", pageNo:"1", pageNum:"10000"}].
     */
    private void networkHttp(final String focusIndexId, String method, String dataObject) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("app", Context.MODE_PRIVATE);
        // Request id taken from the "app" preferences. It is also passed to the presenter beside
        // the body.
        int id = GEEGOConstants.GetApiIdNumber(sharedPreferences);
        JSONObject jsonObject = new JSONObject();
        List<Object> params = new ArrayList<>();
        jsonObject.put("method", method);

        switch (method) {
            case "ITaskApi.getTaskList":
                Map<String, String> map = new HashMap<>();
                map.put("type", "1");
                map.put("focusIndexId", focusIndexId);
                map.put("pageNo", "1");
                // Page 1 with pageNum 10000; the list is fetched in this one request and no
                // further pages are requested here.
                map.put("pageNum", "10000");
                params.add(map);
                jsonObject.put("params", params);
                break;
            //任务 领奖接口
            case "ITaskApi.gainReward":
                // gainReward params are [taskId, result string of the preceding claim].
                params.add(taskId);
                params.add(dataObject);
                jsonObject.put("params", params);
                break;
            //签到任务
            case "ITaskApi.dailySign":
                params.add(taskId);
                params.add(dataObject);
                jsonObject.put("params", params);
                break;
            //做了任务后 回调接口
            case "ITaskApi.doneCallBack":
                params.add(taskId);
                // doneCallBack puts the stored Weibo uid between the task id and the claim result.
                params.add(getSPString(GEEGOConstants.WEIBOUID));
                params.add(dataObject);
                jsonObject.put("params", params);
                break;
            // Reached by IGeneralApi.claim.
            default:

                break;
        }

        // id and jsonrpc are added after params.
        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");
        String jsonstr = jsonObject.toJSONString();
        // Any exception from encoding or dispatch is only printed, and no callback follows for
        // that request.
        try {
            switch (method) {
                case "ITaskApi.getTaskList":
                    // Every presenter call receives the encoded body, the request id, the secret
                    // key, the version code, the MAC address and the activity.
                    taskListPresenter.getTaskList(ras.encode(jsonstr), id, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
                    break;
                case "IGeneralApi.claim":
                    claimPersenter.getclaim(ras.encode(jsonstr), id, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
                    break;
                case "ITaskApi.gainReward":
                    taskListPresenter.gainReward(ras.encode(jsonstr), id, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
                    break;
                case "ITaskApi.dailySign":
                    taskListPresenter.dailySign(ras.encode(jsonstr), id, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
                    break;
                case "ITaskApi.doneCallBack":
                    taskListPresenter.doneCallBack(ras.encode(jsonstr), id, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected int getLayoutId() {
        // Layout that holds the views bound above.
        return R.layout.fragment_task_list;
    }


    /**
     * No toolbar setup for this page.
     */
    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }


    /**
     * description: 无任务时点击 切换到第一个标签页
     */
    @OnClick(R.id.layout_no_task)
    public void onViewClicked(View view) {
        // Only the no-task layout is handled.
        switch (view.getId()) {
            case R.id.layout_no_task:
                // Ignores a rapid second tap.
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                if (mainView != null) {
                    // Switches the host to tab 0. Nothing happens when the host does not implement
                    // CMainView2.
                    mainView.changeTabByIndex(0);
                }
                break;
        }
    }


    /**
     * 关注主页任务 点击 领取
     */
    @Override
    public void OnFollowHomePage(int jobPosion, String status) {
        //加载动画
        avi.setVisibility(View.VISIBLE);
        // Status "1" asks checkWatchTaskJoined, and a result of "2" then reloads the list. Status
        // "2" claims, then gainReward. Any other status only shows the spinner and sets taskId.
        taskId = "";
        taskId = taskInfoListBeans.get(jobPosion).getTaskId();
        if (status.equals("1")) {
            SharedPreferences sharedPreferences = mContext.getSharedPreferences("app", Context.MODE_PRIVATE);
            int id = GEEGOConstants.GetApiIdNumber(sharedPreferences);
            JSONObject jsonObject = new JSONObject();
            List<Object> params = new ArrayList<>();
            // Built inline because networkHttp has no dispatch case for checkWatchTaskJoined.
            jsonObject.put("method", "ITaskApi.checkWatchTaskJoined");
            params.add(taskId);
            jsonObject.put("params", params);
            jsonObject.put("id", id);
            jsonObject.put("jsonrpc", "2.0");
            String jsonstr = jsonObject.toJSONString();
            try {
                // An empty marker tells oncheckWatchSuccess to reload instead of opening the share
                // page.
                checkWatchForWhat = "";
                taskListPresenter.checkWatchTask(ras.encode(jsonstr), id, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (status.equals("2")) {
            Log.i("FollowHomePage状态", status + "领奖接口");
            // Code "1" makes onclaimSuccess send gainReward.
            whoClick = "1";
            networkHttp("", "IGeneralApi.claim", "");
        }
    }

    /**
     * 每日签到任务 点击签到
     */
    @Override
    public void dailySign(int jobPosion, String status) {
        // ondailySignSuccess reads the currency and reward of this row through taskPosion.
        taskPosion = jobPosion;
        taskId = "";
        taskId = taskInfoListBeans.get(jobPosion).getTaskId();
        // Code "2" makes onclaimSuccess send dailySign.
        whoClick = "2";
        avi.setVisibility(View.VISIBLE);
        networkHttp("", "IGeneralApi.claim", "");
    }

    /**
     * 分享邀请好友任务 点击前往分享
     */
    @Override
    public void shareToInvite(int jobPosion, String status) {
        // Same checkWatchTaskJoined request as the follow task, but with the marker set to "1".
        taskId = "";
        taskId = taskInfoListBeans.get(jobPosion).getTaskId();
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("app", Context.MODE_PRIVATE);
        int id = GEEGOConstants.GetApiIdNumber(sharedPreferences);
        JSONObject jsonObject = new JSONObject();
        List<Object> params = new ArrayList<>();
        jsonObject.put("method", "ITaskApi.checkWatchTaskJoined");
        params.add(taskId);
        jsonObject.put("params", params);
        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");
        String jsonstr = jsonObject.toJSONString();
        try {
            //表示这里需要启动分享界面
            checkWatchForWhat = "1";
            // With marker "1", the callback opens the invite page whatever the result string is.
            taskListPresenter.checkWatchTask(ras.encode(jsonstr), id, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands off to the parent fragment; nothing happens when no listener was found.
     */
    private void startShareToInvite() {
        //点击跳去前往邀请好友页面
        if (taskFragmentEventListener != null) {
            taskFragmentEventListener.onTaskEventShareToInvite(-1);
        }
    }

    /**
     * 自定义任务 点击 领取 or 发布
     */
    @Override
    public void customTaskView(int position, String state) {
        // Ignores a rapid second tap.
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }
        taskId = "";
        taskId = taskInfoListBeans.get(position).getTaskId();
        // State "2" claims the reward. Any other state opens TaskDetailActivity with taskId,
        // status and the job id as a string.
        if (state.equals("2")) {
            avi.setVisibility(View.VISIBLE);
            whoClick = "1";
            networkHttp("", "IGeneralApi.claim", "");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("taskId", taskId);
            bundle.putString("status", state);
            bundle.putString("taskJobId", String.valueOf(taskInfoListBeans.get(position).getTaskJobId()));
            startActivity(TaskDetailActivity.class, bundle);
        }
    }

    @Override
    public void customShareTaskView(int position, String state) {

    }

    /**
     * 微博任务 点击领取 or 前往转发
     * <p>
     * 关注他人   wbType=8
     * 转发微博   wbType=9
     * 评论他人   wbType=10
     */
    @Override
    public void selectWeiBoTaskStatus(int jobPosion, String wbType, String wbStatus) {
        // Status "1" runs the Weibo check. Status "2" claims through the gainReward branch. Other
        // statuses do nothing beyond storing the type and position.
        wbTaskType = "";
        wbPosion = jobPosion;
        wbTaskType = wbType;
        if (wbStatus.equals("1")) {
            SelectWeiBoTaskStatus();
        } else if (wbStatus.equals("2")) {
            taskId = "";
            taskId = taskInfoListBeans.get(wbPosion).getTaskId();
            whoClick = "1";
            networkHttp("", "IGeneralApi.claim", "");
        }
    }

    //选择请求接口
    private void SelectWeiBoTaskStatus() {
        //创建者:任务创建者名字
        String createName = taskInfoListBeans.get(wbPosion).getFocusIndexName();
        // Reads creator name, Weibo uid and task id from the row at wbPosion. Only types "8", "9"
        // and "10" make a request. This method also runs again from the "已完成" dialog button, using
        // the stored position and type.
        String weiboUid = String.valueOf(taskInfoListBeans.get(wbPosion).getWeiboUid());
        String taskId = taskInfoListBeans.get(wbPosion).getTaskId();
        switch (wbTaskType) {
            case "8":
                // Follow check: the stored token and the user's own Weibo uid as source, the
                // creator's uid as target.
                sendFollowWeiBoPeopleHttp(getSPString(GEEGOConstants.WEIBOACESSTOKEN), getSPString(GEEGOConstants.WEIBOUID), weiboUid, taskId, createName);
                break;
            case "9":
                String wbIdZhuan = String.valueOf(taskInfoListBeans.get(wbPosion).getWeiboId());
                // Repost check; its URL is filled only with the post id.
                sendWeiBoZhuanHttp(getSPString(GEEGOConstants.WEIBOACESSTOKEN), wbIdZhuan, taskId, createName);
                break;
            case "10":
                String wbIdMessage = String.valueOf(taskInfoListBeans.get(wbPosion).getWeiboId());
                sendWeiBoMessageHttp(getSPString(GEEGOConstants.WEIBOACESSTOKEN), wbIdMessage, taskId, createName);
                break;
        }
    }

    /**
     * 网络请求错误信息
     */
    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        //加载动画
        avi.setVisibility(View.GONE);
        // Hides the spinner and leaves the message handling to the base fragment.
        onBaseErrorMessage(jsonObject, getActivity());
    }


    /**
     * 领取接口 回调
     */
    @Override
    public void onclaimSuccess(String result, int resultCount) {
        // The claim result string becomes the dataObject param of the follow-up call. A branch
        // code other than "1", "2" or "3" sends nothing.
        String string = JSONUtils.getResultString(result);
        //判断我走的那个分支
        switch (whoClick) {
            case "1":
                avi.setVisibility(View.VISIBLE);
                Log.i("whoClick", "我走的是1,领奖接口");
                networkHttp("", "ITaskApi.gainReward", string);
                break;
            case "2":
                avi.setVisibility(View.VISIBLE);
                Log.i("whoClick", "我走的是2,签到接口");
                networkHttp("", "ITaskApi.dailySign", string);
                break;
            case "3":
                Log.i("whoClick", "我走的是3,微博回调完成任务接口");
                avi.setVisibility(View.VISIBLE);
                networkHttp("", "ITaskApi.doneCallBack", string);
                break;
        }
    }

    /**
     * 任务列表 回调
     */
    @Override
    public void onTaskListSuccess(String result, int resultCount) {
        // Parses the result into Task. A non-empty list hides every empty-state view and shows the
        // recycler.
        avi.setVisibility(View.GONE);
        //result是解密后的数据
        String resultJsonStr = JSONUtils.getResultString(result);
        Task task = JSON.parseObject(resultJsonStr, Task.class);
        if (task.getTaskInfoList() != null && task.getTaskInfoList().size() != 0) {
            scrollTaskEmpty.setVisibility(View.GONE);
            layoutNoTask.setVisibility(View.GONE);
            cardAdminNoTask.setVisibility(View.GONE);
            recyclerTask.setVisibility(View.VISIBLE);
            // The field is replaced before filtering, so click positions refer to the filtered
            // list the adapter shows.
            taskInfoListBeans = task.getTaskInfoList();
            //任务过滤器
            TaskInfoListFilter filter = new TaskInfoListFilter();
            filter.filter(taskInfoListBeans);
            taskListAdapter.refresh(taskInfoListBeans);
            // Per-task reward counts from the previous list are cleared after the refresh.
            taskListAdapter.countRewardHelper().clear();
        } else {
            scrollTaskEmpty.setVisibility(View.VISIBLE);
            // An empty list shows the admin card on the user's own page and the switch-tab layout
            // on any other page.
            if (roleMatchFocusIndexId(focusIndexId)) {
                cardAdminNoTask.setVisibility(View.VISIBLE);
                layoutNoTask.setVisibility(View.GONE);
            } else {
                layoutNoTask.setVisibility(View.VISIBLE);
                cardAdminNoTask.setVisibility(View.GONE);
            }
            recyclerTask.setVisibility(View.GONE);
        }

    }

    /**
     * 领任务前检查是否报名 回调
     */
    @Override
    public void oncheckWatchSuccess(String result, int resultCount) {
        // Result "2" with an empty marker reloads the list. Any other result with an empty marker
        // only hides the spinner.
        avi.setVisibility(View.GONE);
        //result是解密后的数据
        String resultJsonStr = JSONUtils.getResultString(result);
        Log.i("result", resultJsonStr);
        if (TextUtils.isEmpty(checkWatchForWhat)) {
            if (resultJsonStr.equals("2")) {
                //处理完成我在进行网络请求列表数据
                networkHttp(focusIndexId, "ITaskApi.getTaskList", "");
            }
        } else {
            if ("1".equals(checkWatchForWhat)) {
                startShareToInvite();
            }
        }
    }

    /**
     * 领取任务奖励 回调
     */
    @Override
    public void ongainRewardSuccess(String result, int resultCount) {
        // Reads the receipt from the gainReward result and requests the reward details by that
        // receipt. The reply arrives in ongainRewardByIdSuccess.
        avi.setVisibility(View.GONE);
        JSONObject jsonObject = JSONUtils.getResultObject(result);
        String receipt = jsonObject.getString("receipt");
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("app", Context.MODE_PRIVATE);
        int id = GEEGOConstants.GetApiIdNumber(sharedPreferences);
        JSONObject object = new JSONObject();
        List<Object> params = new ArrayList<>();
        object.put("method", "ITaskApi.getGainRewardById");
        params.add(receipt);
        object.put("params", params);
        object.put("id", id);
        object.put("jsonrpc", "2.0");
        String jsonstr = object.toJSONString();
        try {
            taskListPresenter.gainRewardById(ras.encode(jsonstr), id, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //任务获奖奖励统计
    @Override
    public void onCountRewardSuccess(String result, String taskId, int resultCount) {
        // Drops the reply when the activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing())
            return;

        String jsonStr = JSONUtils.getResultString(result);

        if (taskListAdapter != null && jsonStr != null) {
            // Stores the count under its task id and redraws every row so that the matching row
            // picks it up.
            taskListAdapter.countRewardHelper().put(taskId, jsonStr);
            taskListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据任务id获的任务奖赏后 回调
     */
    @Override
    public void ongainRewardByIdSuccess(String result, int resultCount) {
        avi.setVisibility(View.GONE);
        // The reward array is handed to the prize dialog, which is shown before the list reloads.
        JSONArray jsonObject = JSONUtils.getResultArray(result);
        DrawPrizeDiaLog mydiaLog = new DrawPrizeDiaLog(Objects.requireNonNull(getActivity()), R.layout.draw_prize_dialog_layout, jsonObject);
        mydiaLog.show();
        mydiaLog.setDiaLogData(jsonObject);
        //处理完成我在进行网络请求列表数据
        networkHttp(focusIndexId, "ITaskApi.getTaskList", "");

    }

    /**
     * 签到回调
     */
    @Override
    public void ondailySignSuccess(String result, int resultCount) {
        // Only the result "true" shows the prize dialog, using the currency and reward of the row
        // at taskPosion, and reloads the list.
        avi.setVisibility(View.GONE);
        //result是解密后的数据
        String resultJsonStr = JSONUtils.getResultString(result);
        if (resultJsonStr.equals("true")) {
            String currencyNum = taskInfoListBeans.get(taskPosion).getCurrency();
            String displayCurrency = taskInfoListBeans.get(taskPosion).getPerReward();

            DrawPrizeDiaLog mydiaLog = new DrawPrizeDiaLog(Objects.requireNonNull(getActivity()), R.layout.draw_prize_dialog_layout);
            mydiaLog.show();
            mydiaLog.setDiaLogData(currencyNum, displayCurrency);
            //处理完成我在进行网络请求列表数据
            networkHttp(focusIndexId, "ITaskApi.getTaskList", "");
        }
    }

    /**
     * 微博回调完成任务 回调
     */
    @Override
    public void onDoneCallBack(String result, int resultCount) {
        //result是解密后的数据
        String resultJsonStr = JSONUtils.getResultString(result);
        avi.setVisibility(View.GONE);
        // Only the result "true" reloads the list.
        if (resultJsonStr.equals("true")) {
            //处理完成我在进行网络请求列表数据
            networkHttp(focusIndexId, "ITaskApi.getTaskList", "");
        }
    }

    /**
     * 微博执行任务 关注他人
     */
    public void sendFollowWeiBoPeopleHttp(String access_token, String source, String target, String taskid, String createName) {
        // Fills placeholders {1} with the token, {2} with the source uid and {3} with the target
        // uid.
        String url = GEEGOConstants.WEIBOAPIFOLLOW.replace("{1}", access_token).replace("{2}", source).replace("{3}", target);
        //日志中不输出access_token
        LoggerUtil.info("weibo-follow-url: " + GEEGOConstants.WEIBOAPIFOLLOW.replace("{2}", source).replace("{3}", target));
        // The reply arrives in onComplete as a raw string.
        RetrofitService.with(getActivity())
                .bindLifecycle(getLifecycle())
                .httpGet(url, new RetrofitService.DataCallback<String>() {
                    @Override
                    public void onComplete(String response) {
                        LoggerUtil.info("rxjava-response: " + response);
                        if (!TextUtils.isEmpty(response)) {
                            // Reads source.following. "true" offers the reward; anything else
                            // opens the follow prompt.
                            JSONObject object = JSONObject.parseObject(response);
                            JSONObject jsonObject = object.getJSONObject("source");
                            String result = jsonObject.getString("following");
                            if (result.equals("true")) {
                                weiboDiaLog.setWindowContent("任务已完成。您的微博账号已经关注过" + createName + "。");
                                weiboDiaLog.setCancleViewStr("确认");
                                weiboDiaLog.setEnterViewStr("领奖");
                                weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {
                                    @Override
                                    public void enter() {
                                        // The task id is copied into the field only when the user
                                        // accepts. Code "3" makes onclaimSuccess send
                                        // doneCallBack.
                                        taskId = taskid;
                                        whoClick = "3";
                                        networkHttp("", "IGeneralApi.claim", "");
                                        weiboDiaLog.dismiss();
                                    }

                                    @Override
                                    public void cancel() {
                                        weiboDiaLog.dismiss();
                                    }
                                });
                                weiboDiaLog.show();
                            } else {//false
                                JumpTask8Dialog(createName, target);
                            }
                        } else {//response is empty
                            // An empty reply only shows a toast.
                            Toast.makeText(mContext, "接口出错", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * 微博执行任务 转发微博
     */
    public void sendWeiBoZhuanHttp(String weiboaccess_token, String weibo_id, String taskid, String createName) {
        // Only the post id is put into the URL.
        String wburl = GEEGOConstants.WEIBOAPISHARE.replace("{1}", weibo_id);
        LoggerUtil.info("weibo-repost-url: " + wburl);
        RetrofitService.with(getActivity())
                .bindLifecycle(getLifecycle())
                .httpGet(wburl, new RetrofitService.DataCallback<String>() {
                    @Override
                    public void onComplete(String response) {
                        LoggerUtil.info("rxjava-response: " + response);
                        if (!TextUtils.isEmpty(response)) {
                            // True when any reposting user id equals the stored Weibo uid.
                            boolean hasForward = VerifyWeiBoShare(response);
                            if (hasForward) {
                                weiboDiaLog.setWindowContent("任务已完成。您的微博账号已经转发过" + createName + "。");
                                weiboDiaLog.setCancleViewStr("确认");
                                weiboDiaLog.setEnterViewStr("领奖");
                                weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {
                                    @Override
                                    public void enter() {
                                        taskId = taskid;
                                        whoClick = "3";
                                        networkHttp("", "IGeneralApi.claim", "");
                                        weiboDiaLog.dismiss();
                                    }

                                    @Override
                                    public void cancel() {
                                        weiboDiaLog.dismiss();
                                    }
                                });
                                weiboDiaLog.show();
                            } else {//false
                                JumpTask9Dialog(createName, weibo_id);
                            }
                        } else {//response is empty
                            Toast.makeText(mContext, "接口出错", Toast.LENGTH_LONG).show();
                        }

                    }
                });
    }

    /**
     * 微博执行任务 评论微博
     */
    public void sendWeiBoMessageHttp(final String access_token, final String weibo_id, final String taskid, final String createName) {
        String wbMessageurl = GEEGOConstants.WEIBOAPIMESSAGE.replace("{1}", access_token).replace("{2}", weibo_id);
        //日志中不输出access_token
        LoggerUtil.info("weibo-comments-url: " + GEEGOConstants.WEIBOAPIMESSAGE.replace("{2}", weibo_id));
        RetrofitService.with(getActivity())
                .bindLifecycle(getLifecycle())
                .httpGet(wbMessageurl, new RetrofitService.DataCallback<String>() {
                    @Override
                    public void onComplete(String response) {
                        LoggerUtil.info("rxjava-response: " + response);
                        if (!TextUtils.isEmpty(response)) {
                            // True when any commenting user id equals the stored Weibo uid.
                            boolean hasForward = verifyWeiBoMessage(response, weibo_id);
                            if (hasForward) {
                                weiboDiaLog.setWindowContent("任务已完成。您的微博账号已经评论过" + createName + "。");
                                weiboDiaLog.setCancleViewStr("确认");
                                weiboDiaLog.setEnterViewStr("领奖");
                                weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {
                                    @Override
                                    public void enter() {
                                        taskId = taskid;
                                        whoClick = "3";
                                        networkHttp("", "IGeneralApi.claim", "");
                                        weiboDiaLog.dismiss();
                                    }

                                    @Override
                                    public void cancel() {
                                        weiboDiaLog.dismiss();
                                    }
                                });
                                weiboDiaLog.show();
                            } else {//false
                                JumpTask10Dialog(createName, weibo_id);
                            }
                        } else {//response is empty
                            Toast.makeText(mContext, "接口出错", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    //验证评论
    private boolean verifyWeiBoMessage(String response, String weibo_id) {
        // Scans comments[].user.id. If the stored uid is "22" and the comment ids are "11" and
        // "22", it returns true on the second entry. A parse error or a missing field ends in
        // false.
        try {
            JSONObject jsonObject = JSONObject.parseObject(response);
            JSONArray jsonarray = jsonObject.getJSONArray("comments");
            for (int i = 0; i < jsonarray.size(); i++) {
                JSONObject obj = jsonarray.getJSONObject(i);
                JSONObject user = obj.getJSONObject("user");
                String WEIBOUID = user.getString("id");
                if (WEIBOUID.equals(getSPString(GEEGOConstants.WEIBOUID))) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    //验证转发
    private boolean VerifyWeiBoShare(String response) {
        // Scans data.data[].user.id against the stored uid with a null-tolerant compare. Any parse
        // failure returns false.
        try {
            String weiboUID = getSPString(GEEGOConstants.WEIBOUID);
            LoggerUtil.info("weib-uid: " + weiboUID);
            JSONObject jsonObject = JSONObject.parseObject(response);
            JSONObject data = jsonObject.getJSONObject("data");
            JSONArray jsonarray = data.getJSONArray("data");
            for (int i = 0; i < jsonarray.size(); i++) {
                JSONObject obj = jsonarray.getJSONObject(i);
                JSONObject user = obj.getJSONObject("user");
                String WEIBOUID = user.getString("id");
                if (TextUtils.equals(WEIBOUID, weiboUID)) {
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 评论弹窗
     */
    public void JumpTask10Dialog(String creatName, String weiboId) {
        //跳出提示框
        weiboDiaLog.setWindowContent("前往微博回复" + creatName + ",记得回来领奖呦！");
        // On "前往" the enter handler opens Weibo, turns the same dialog into a "did you finish"
        // prompt through initDiaLog, and shows it again, so the prompt is waiting when the user
        // comes back.
        weiboDiaLog.setCancleViewStr("取消");
        weiboDiaLog.setEnterViewStr("前往");
        //接口回调(调整跳转)
        weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {
            @Override
            public void enter() {
                // Opens the post before the dialog is dismissed; the repost and follow prompts
                // dismiss first.
                JumpTask10(weiboId);
                weiboDiaLog.dismiss();
                //这个是回来之后显示的Dialog
                initDiaLog();
                //跳出弹窗
                weiboDiaLog.show();
                // The text is set after show, replacing the earlier prompt text.
                weiboDiaLog.setWindowContent("是否完成回复" + creatName + "的任务?");
            }

            @Override
            public void cancel() {
                weiboDiaLog.dismiss();
            }
        });
        weiboDiaLog.show();
    }

    /**
     * 评论
     */
    public void JumpTask10(String weiboId10) {
        // Stores the post id and the static type and flag that initDiaLog's "继续完成" branch reads.
        nowWeiboId = weiboId10;
        isClickWeiBoTaskType = 10;
        isClickWeiBoTask = true;
        //跳转到微博那里去
        WeiBoPackageUtils.jumpToWeiboDetilInfo(mContext, weiboId10);
    }

    /**
     * 转发弹窗
     */
    public void JumpTask9Dialog(String creatName, String weibo_id) {
        //跳出提示框
        weiboDiaLog.setWindowContent("前往微博转发" + creatName + ",记得回来领奖呦！");
        weiboDiaLog.setCancleViewStr("取消");
        weiboDiaLog.setEnterViewStr("前往");
        //接口回调(调整跳转)
        weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {
            @Override
            public void enter() {
                weiboDiaLog.dismiss();
                //跳转到分享
                JumpTask9(weibo_id);
                //这个是回来之后显示的Dialog
                initDiaLog();
                //跳出弹窗
                weiboDiaLog.show();
                weiboDiaLog.setWindowContent("是否完成转发" + creatName + "的任务?");
            }

            @Override
            public void cancel() {
                weiboDiaLog.dismiss();
            }
        });
        weiboDiaLog.show();
    }

    /**
     * 转发
     */
    public void JumpTask9(String weiboId9) {
        // Same bookkeeping as JumpTask10, with type 9.
        nowWeiboId = weiboId9;
        isClickWeiBoTaskType = 9;
        isClickWeiBoTask = true;
        //跳转到微博那里去
        WeiBoPackageUtils.jumpToWeiboDetilInfo(mContext, weiboId9);
    }

    /**
     * 关注弹窗
     */
    public void JumpTask8Dialog(String creatName, String uId) {
        // Keeps the creator name in the static field before prompting.
        TaskNowTypeName = creatName;//保存任务创建者名称
        //跳出提示框
        weiboDiaLog.setWindowContent("前往微博关注" + creatName + ",记得回来领奖呦！");
        weiboDiaLog.setCancleViewStr("取消");
        weiboDiaLog.setEnterViewStr("前往");
        //接口回调(调整跳转)
        weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {
            @Override
            public void enter() {
                weiboDiaLog.dismiss();
                //跳转到关注
                JumpTask8(uId);
                //这个是回来之后显示的Dialog
                initDiaLog();
                //跳出弹窗
                weiboDiaLog.show();
                weiboDiaLog.setWindowContent("是否完成关注" + creatName + "的任务?");
            }

            @Override
            public void cancel() {
                weiboDiaLog.dismiss();
            }
        });
        weiboDiaLog.show();
    }


    /**
     * 关注
     */
    public void JumpTask8(String uId) {
        // Stores the uid for a later reopen and opens the Weibo profile instead of a post.
        nowUid = uId;
        isClickWeiBoTaskType = 8;
        isClickWeiBoTask = true;
        //跳转到微博那里去
        WeiBoPackageUtils.jumpToWeiboProfileInfo(mContext, uId);
    }

    //在这初始化还可以点击完成任务的Dialog
    public void initDiaLog() {
        //弹窗
        if (weiboDiaLog == null) {
            //自定义 Base活动对话框
            weiboDiaLog = new PopWindowWeiBoDialog(Objects.requireNonNull(getActivity()));
            // A newly built dialog has its X hidden; an existing one has it shown. The buttons
            // below are set on it in both cases.
            weiboDiaLog.hineX();
        } else {
            weiboDiaLog.showX();
        }
        weiboDiaLog.setEnterViewStr("继续完成");
        weiboDiaLog.setCancleViewStr("已完成");
        weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {

            @Override
            public void enter() {
                // Reopens the target of the last jump according to isClickWeiBoTaskType; other
                // values do nothing.
                if (isClickWeiBoTaskType == 8) {
                    //关注
                    JumpTask8(nowUid);
                } else if (isClickWeiBoTaskType == 9) {
                    //转发
                    JumpTask9(nowWeiboId);
                } else if (isClickWeiBoTaskType == 10) {
                    //评论
                    JumpTask10(nowWeiboId);
                }
            }

            @Override
            public void cancel() {
                //已完成-重新校验任务状态
                SelectWeiBoTaskStatus();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Forwards every result to the SSO handler for Weibo authorization.
        super.onActivityResult(requestCode, resultCode, data);
        // SSO 授权回调
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }


    /**
     * description: event bus使用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTask(MessageEvent event) {
        //刷新列表
        if (event.getType().equals("focusIndexId")) {
            // Switches the page id and reloads the list without showing the spinner.
            focusIndexId = event.getMessage();
            networkHttp(focusIndexId, "ITaskApi.getTaskList", "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusForTaskDetail(MessageEvent event) {
        if (event.getType().equals("taskDetail")) {
            // Reloads the list for the current page id.
            networkHttp(focusIndexId, "ITaskApi.getTaskList", "");
        }
    }

    @Override
    public void onDestroy() {
        // Balances the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showError(String error) {
        // Errors are only logged here.
        Log.e("taskListFragment", error);
    }

    @Override
    public void onInvokeCountReward(String taskId) {

        // Skips the request when the activity is gone or the presenter is not yet created.
        // Otherwise it sends countInvitationReward for the task id, whose reply arrives in
        // onCountRewardSuccess with that id.
        if (getActivity() == null || getActivity().isFinishing())
            return;

        if (taskListPresenter == null)
            return;

        SharedPreferences sharedPreferences = mContext.getSharedPreferences("app", Context.MODE_PRIVATE);
        int id = GEEGOConstants.GetApiIdNumber(sharedPreferences);
        JSONObject jsonObject = new JSONObject();
        List<Object> params = new ArrayList<>();
        jsonObject.put("method", "ITaskApi.countInvitationReward");
        params.add(taskId);
        jsonObject.put("params", params);
        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");
        String jsonstr = jsonObject.toJSONString();
        try {
            // Errors here are logged through LoggerUtil rather than printed.
            taskListPresenter.countReward(taskId, ras.encode(jsonstr), id, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
        } catch (Exception e) {
            LoggerUtil.x(e);
        }
    }
}
