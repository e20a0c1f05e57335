/*
 * Lists the user's in-progress tasks and runs each task action as a JSON-RPC 2.0 request that the
 * two presenters send in encoded form. Every reward path first sends a claim request. Its result
 * becomes a parameter of a follow-up call, picked by whoClick: "1" gains a reward, "2" signs in
 * for the day, and "3" reports a finished Weibo task. Weibo follow, repost and comment tasks are
 * first checked on the client through Weibo HTTP calls. If the check fails, the user is sent to
 * the Weibo app and a reused dialog waits to recheck on return. EventBus messages set the focus
 * filter and trigger reloads, and each successful reward also reloads the list.
 */
package com.cylavo.geego.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.bean.Task;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.dialog.DrawPrizeDiaLog;
import com.cylavo.geego.dialog.PopWindowWeiBoDialog;
import com.cylavo.geego.listener.TaskView;
import com.cylavo.geego.mvp.activity.TaskDetailActivity;
import com.cylavo.geego.mvp.adapter.TaskListAdapter;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.TaskListPresenter;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.mvp.view.TaskListView;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MessageEvent;
import com.cylavo.geego.utils.WeiBoPackageUtils;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the adapter's click listener and as the view of both presenters, so a request starts
 * and its result returns on this same instance, sharing the fields below.
 */
public class UnderwayTaskFragment extends BaseFragment
        implements TaskView, TaskListView, ClaimView {

    /**
     * Created in initData before any request can be sent; it handles the list, reward, sign, check
     * and done-callback calls.
     */
    TaskListPresenter taskListPresenter;
    /**
     * Sends only the claim request, whose result comes back through onclaimSuccess.
     */
    ClaimPersenter claimPersenter;
    @BindView(R.id.recycler_task)
    RecyclerView recyclerTask;
    /**
     * Adapter click positions index into this list, so it must match what the adapter shows;
     * onTaskListSuccess replaces it only when the server returns rows.
     */
    List<Task.TaskInfoListBean> taskInfoListBeans = new ArrayList<>();
    TaskListAdapter taskListAdapter;
    /**
     * Null until the first "MyTaskList" event arrives; every later reload reuses the last value
     * received.
     */
    String focusIndexId = null;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    /**
     * The task being acted on; networkHttp reads it when it builds the gainReward, dailySign and
     * doneCallBack params, so it must be set before the claim that leads to them.
     */
    String taskId = "";
    /**
     * Routes the claim result in onclaimSuccess. Every caller that sends a claim sets it first,
     * because the value is never cleared.
     */
    String whoClick = "";
    /**
     * Row whose currency and per-task reward the sign-in dialog shows once ondailySignSuccess
     * returns "true".
     */
    int taskPosion = 0;
    /**
     * Row of the last Weibo task tapped; SelectWeiBoTaskStatus reads it again when the user
     * rechecks from the follow-up dialog.
     */
    int wbPosion = 0;
    /**
     * Static, so it outlives this instance and other classes can read it. JumpTask8, JumpTask9 and
     * JumpTask10 set it to true and the type to 8, 9 or 10.
     */
    public static boolean isClickWeiBoTask = false;
    public static int isClickWeiBoTaskType = -1;
    /**
     * Written only by JumpTask8Dialog, with the name of the account to follow.
     */
    public static String TaskNowTypeName = "";
    /**
     * Bound to the hosting activity in initWebbo; onActivityResult forwards authorization results
     * to it.
     */
    public SsoHandler mSsoHandler;
    /**
     * Holds "8", "9" or "10", which picks the follow, repost or comment check in
     * SelectWeiBoTaskStatus.
     */
    String wbTaskType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_list;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Must precede any posted "MyTaskList" event, or that event is not delivered and the list
        // never loads; onDestroy removes the registration.
        EventBus.getDefault().register(this);
        taskListPresenter = new TaskListPresenter(this);
        claimPersenter = new ClaimPersenter(this);
        initWebbo();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerTask.setLayoutManager(linearLayoutManager);
        // The adapter starts with this same list instance; later data reaches it through refresh.
        taskListAdapter = new TaskListAdapter(baseFragment, taskInfoListBeans, getActivity());
        recyclerTask.setAdapter(taskListAdapter);
        taskListAdapter.onSelectView(this);
        // One dialog instance serves the adapter and every Weibo prompt here. Each use replaces
        // its text and button callbacks.
        weiboDiaLog = new PopWindowWeiBoDialog(getActivity());
        taskListAdapter.setDiaLog(weiboDiaLog);

    }

    private void initWebbo() {
        // The last argument is the requested permission scope and is empty here. The redirect URL
        // must match the one registered for the app key.
        AuthInfo mAuthInfo = new AuthInfo(getActivity(), "YOUR_WEIBO_APP_KEY",
                "https://m.service.example/api/my-weibo-bind-callback", "");
        WbSdk.install(getActivity(), mAuthInfo);
        // Needs the SDK installed on the line above. Later authorization results only reach it
        // through onActivityResult.
        mSsoHandler = new SsoHandler(getActivity());
    }

    @Override
    public void showError(String error) {
        Log.e("taskListFragment", error);
    }

    /**
     * Builds the request body as {"method", "params", "id", "jsonrpc":"2.0"}, encodes it with ras
     * and hands it to the presenter matching method. For "IGeneralApi.claim" the first switch
     * takes the default branch, so that body carries no params key. Encoding or dispatch
     * exceptions are printed and dropped, so no callback follows them.
     */
    private void networkHttp(String focusIndexId, String method, String paeamId) {
        SharedPreferences pref = mContext.getSharedPreferences("app", Context.MODE_PRIVATE);
        // The same id goes into the body and to the presenter, which passes it back to the result
        // callback.
        int id = GEEGOConstants.GetApiIdNumber(pref);//请求id
        JSONObject jsonObject = new JSONObject();
        List<Object> list = new ArrayList<>();
        jsonObject.put("method", method);
        switch (method) {
            case "ITaskApi.getTaskList":
                // With focusIndexId "5" this builds params
                // [{"type":"1","focusIndexId":"5","pageNo":"1","pageNum":"10000"}]. Page 1 with a
                // size of 10000 fetches the whole list at once.
                Map<String, String> map = new HashMap<>();
                map.put("type", "1");
                map.put("focusIndexId", focusIndexId);
                map.put("pageNo", "1");
                map.put("pageNum", "10000");
                list.add(map);
                jsonObject.put("params", list);
                break;
            case "ITaskApi.gainReward":
                // Gives params [taskId, claimResult]; paeamId is the string onclaimSuccess got
                // from the claim.
                list.add(taskId);
                list.add(paeamId);
                jsonObject.put("params", list);
                break;
            case "ITaskApi.dailySign":
                list.add(taskId);
                list.add(paeamId);
                jsonObject.put("params", list);
                break;
            case "ITaskApi.doneCallBack":
                list.add(taskId);
                // Sits between the task id and the claim result: the Weibo uid stored in shared
                // preferences when the account was bound.
                list.add(getSPString(GEEGOConstants.WEIBOUID));
                list.add(paeamId);
                jsonObject.put("params", list);
                break;
            default:
                break;
        }
        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");
        String json = jsonObject.toJSONString();

        try {
            switch (method) {
                case "ITaskApi.getTaskList":
                    // Only the list load turns the spinner on here; other callers show it
                    // themselves before calling.
                    avi.setVisibility(View.VISIBLE);
                    taskListPresenter.getTaskList(ras.encode(json), id, getSecretKey(),
                            getVerCode(mContext), getMacAddress(), getActivity());

                    break;
                case "ITaskApi.gainReward":
                    taskListPresenter.gainReward(ras.encode(json), id, getSecretKey(),
                            getVerCode(mContext), getMacAddress(), getActivity());
                    break;
                case "IGeneralApi.claim":
                    claimPersenter.getclaim(ras.encode(json), id, getSecretKey(),
                            getVerCode(mContext), getMacAddress(), getActivity());

                    break;
                case "ITaskApi.dailySign":
                    taskListPresenter.dailySign(ras.encode(json), id, getSecretKey(),
                            getVerCode(mContext), getMacAddress(), getActivity());

                    break;
                case "ITaskApi.doneCallBack":
                    taskListPresenter.doneCallBack(ras.encode(json), id, getSecretKey(),
                            getVerCode(mContext), getMacAddress(), getActivity());

                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shareToInvite(int position, String status) {

    }

    @Override
    public void OnFollowHomePage(int position, String status) {
        avi.setVisibility(View.VISIBLE);
        taskId = "";
        // Position comes from the adapter and must be valid for the current list.
        taskId = taskInfoListBeans.get(position).getTaskId();
        //1：进行中  2：可领取
        if (status.equals("1")) {
            SharedPreferences pref = mContext.getSharedPreferences("app", Context.MODE_PRIVATE);
            int id = GEEGOConstants.GetApiIdNumber(pref);//请求id
            JSONObject jsonObject = new JSONObject();
            List<Object> list = new ArrayList<>();
            // Params are just [taskId]; the answer arrives in oncheckWatchSuccess.
            jsonObject.put("method", "ITaskApi.checkWatchTaskJoined");
            list.add(taskId);
            jsonObject.put("params", list);
            jsonObject.put("id", id);
            jsonObject.put("jsonrpc", "2.0");
            String json = jsonObject.toJSONString();
            try {
                taskListPresenter.checkWatchTask(ras.encode(json), id, getSecretKey(),
                        getVerCode(mContext), getMacAddress(), getActivity());

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (status.equals("2")) {
            Log.i("FollowHomePage状态", status + "领奖接口");
            whoClick = "1";//领取接口
            // whoClick "1" makes the claim result flow into ITaskApi.gainReward.
            networkHttp("", "IGeneralApi.claim", "");
        }
    }
    //去签到

    @Override
    public void dailySign(int position, String status) {
        // Stored so ondailySignSuccess can show that row's currency and reward after two round
        // trips.
        taskPosion = position;
        taskId = "";
        taskId = taskInfoListBeans.get(position).getTaskId();

        whoClick = "2";
        avi.setVisibility(View.VISIBLE);
        // whoClick "2" sends the claim result on to ITaskApi.dailySign along with taskId.
        networkHttp("", "IGeneralApi.claim", "");//签到
    }


    @Override
    public void selectWeiBoTaskStatus(int position, String type, String status) {
        // Both values stay set so the follow-up dialog's recheck can run the same check later
        // without the adapter.
        wbTaskType = "";
        wbPosion = position;
        wbTaskType = type;

        if (status.equals("1")) {
            // In progress: check on Weibo whether the user has already done it. Claimable: claim
            // as an ordinary reward.
            SelectWeiBoTaskStatus();     //1：进行中  2：可领取
        } else if (status.equals("2")) {

            taskId = "";
            taskId = taskInfoListBeans.get(wbPosion).getTaskId();
            whoClick = "1";
            networkHttp("", "IGeneralApi.claim", "");

        }
    }

    //检查微博任务是否已完成
    private void SelectWeiBoTaskStatus() {
        // Reads the row at wbPosion in the current list; a recheck after a reload reads whatever
        // row now sits at that index.
        String followName = taskInfoListBeans.get(wbPosion).getFocusIndexName();
        // String.valueOf turns a null id into the text "null", so the request still goes out.
        String weiBoUid = String.valueOf(taskInfoListBeans.get(wbPosion).getWeiboUid());
        String taskId11 = taskInfoListBeans.get(wbPosion).getTaskId();

        // Each check reads the stored Weibo access token; a type other than 8, 9 or 10 does
        // nothing.
        switch (wbTaskType) {
            case "8":
                //微博用户关注  微博UID 客户端检查是否关注并调用领取接口
                sendFollowWeiBoPeopleHttp(getSPString(
                        GEEGOConstants.WEIBOACESSTOKEN),
                        getSPString(GEEGOConstants.WEIBOUID),
                        weiBoUid,
                        taskId11,
                        followName);
                break;
            case "9":
                //微博转发 微博ID 客户端检查是否转发并调用领取接口
                String weiBoId = String.valueOf(taskInfoListBeans.get(wbPosion).getWeiboId());
                sendWeiBoZhuanHttp(getSPString(
                        GEEGOConstants.WEIBOACESSTOKEN),
                        weiBoId,
                        taskId11,
                        followName);

                break;
            case "10":
                //微博评论 微博ID 客户端检查是否评论并调用领取接口
                String weiBoId10 = String.valueOf(taskInfoListBeans.get(wbPosion).getWeiboId());
                sendWeiBoMessageHttp(getSPString(
                        GEEGOConstants.WEIBOACESSTOKEN),
                        weiBoId10,
                        taskId11,
                        followName);

                break;
            default:
                break;
        }
    }

    @Override
    public void customTaskView(int position, String status) {
        // Drops rapid repeat taps so a claim is not sent twice and the detail screen is not opened
        // twice.
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }
        taskId = "";
        taskId = taskInfoListBeans.get(position).getTaskId();
        //2：可领取
        if (status.equals("2")) {
            avi.setVisibility(View.VISIBLE);
            whoClick = "1";
            networkHttp("", "IGeneralApi.claim", "");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("taskId", taskId);//任务ID
            bundle.putString("status", status);//任务状态
            bundle.putString("taskJobId", String.valueOf(taskInfoListBeans.get(position).getTaskJobId()));
            startActivity(TaskDetailActivity.class, bundle);
        }

    }

    @Override
    public void customShareTaskView(int position, String status) {

    }

    @Override
    public void onTaskListSuccess(String result, int id) {
        // Hides the spinner first, so an empty result still clears it.
        if (avi != null) avi.setVisibility(View.GONE);
        Task task = JSON.parseObject(JSONUtils.getResultString(result), Task.class);
        // On an empty or null list, only the RecyclerView is hidden. The field and the adapter
        // keep the old rows.
        if (task.getTaskInfoList() == null || task.getTaskInfoList().size() == 0) {
            recyclerTask.setVisibility(View.GONE);
            return;
        }
        recyclerTask.setVisibility(View.VISIBLE);
        // The field is replaced along with the adapter data so click positions keep matching this
        // list.
        taskInfoListBeans = task.getTaskInfoList();
        taskListAdapter.refresh(taskInfoListBeans);

    }

    @Override
    public void ongainRewardSuccess(String result, int id) {
        avi.setVisibility(View.GONE);
        JSONObject mJsonObject = JSONUtils.getResultObject(result);
        // The receipt in the reward result is the only param of getGainRewardById, whose result
        // holds the prize details.
        String receipt = mJsonObject.getString("receipt");
        SharedPreferences pref = mContext.getSharedPreferences("app", Context.MODE_PRIVATE);
        int id11 = GEEGOConstants.GetApiIdNumber(pref);//请求id
        JSONObject jsonObject = new JSONObject();
        List<Object> list = new ArrayList<>();
        jsonObject.put("method", "ITaskApi.getGainRewardById");
        list.add(receipt);
        jsonObject.put("params", list);
        jsonObject.put("id", id11);
        jsonObject.put("jsonrpc", "2.0");
        String json = jsonObject.toJSONString();

        try {
            taskListPresenter.gainRewardById(ras.encode(json), id11, getSecretKey(),
                    getVerCode(mContext), getMacAddress(), getActivity());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ondailySignSuccess(String result, int id) {
        avi.setVisibility(View.GONE);
        String OtherData = JSONUtils.getResultString(result);
        // Any result other than "true" only hides the spinner: no dialog appears and no reload
        // happens.
        if (OtherData.equals("true")) {
            String taskname = taskInfoListBeans.get(taskPosion).getCurrency();
            String num = taskInfoListBeans.get(taskPosion).getPerReward();

            DrawPrizeDiaLog drawPrizeDiaLog = new DrawPrizeDiaLog(Objects.requireNonNull(getActivity()),//Activity
                    R.layout.draw_prize_dialog_layout);
            drawPrizeDiaLog.show();
            drawPrizeDiaLog.setDiaLogData(taskname, num);
            // Reloads with the current filter so the signed task shows its new state.
            networkHttp(focusIndexId, "ITaskApi.getTaskList", "");
        }
    }

    @Override
    public void ongainRewardByIdSuccess(String result, int id) {
        avi.setVisibility(View.GONE);
        // The same array goes to the constructor and to setDiaLogData.
        JSONArray jsonArray = JSONUtils.getResultArray(result);//解析数据第一个字符不是"{"用此方法

        DrawPrizeDiaLog drawPrizeDiaLog = new DrawPrizeDiaLog(Objects.requireNonNull(getActivity()),//Activity
                R.layout.draw_prize_dialog_layout, jsonArray);

        drawPrizeDiaLog.show();
        drawPrizeDiaLog.setDiaLogData(jsonArray);//设置数据在show后
        // Reloads so the rewarded task leaves or changes state in the list.
        networkHttp(focusIndexId, "ITaskApi.getTaskList", "");

    }

    @Override
    public void onDoneCallBack(String result, int id) {
        String msg = JSONUtils.getResultString(result);
        avi.setVisibility(View.GONE);
        // A "true" result means the server accepted the Weibo completion; anything else leaves the
        // list as it is.
        if (msg.equals("true")) {
            //任务状态变化
            networkHttp(focusIndexId, "ITaskApi.getTaskList", "");
        }
    }

    @Override
    public void oncheckWatchSuccess(String result, int id) {
        avi.setVisibility(View.GONE);
        //查询任务状态
        String msg = JSONUtils.getResultString(result);
        Log.i("result", msg);
        // Only "2" triggers a reload; the task comments use "2" for claimable.
        if (msg.equals("2")) {
            //任务状态变化
            networkHttp(focusIndexId, "ITaskApi.getTaskList", "");
        }
    }

    @Override
    public void onclaimSuccess(String result, int id) {
        //领奖返回结果
        String paeamId = JSONUtils.getResultString(result);
        // Example: dailySign sets whoClick "2", so the claim result goes into ["taskId", result]
        // for ITaskApi.dailySign. With an unset "" value, nothing is sent.
        switch (whoClick) {
            case "1":
                avi.setVisibility(View.VISIBLE);
                Log.i("whoClick", "我走的是1,领奖接口");
                networkHttp("", "ITaskApi.gainReward", paeamId);
                break;
            case "2":
                avi.setVisibility(View.VISIBLE);
                Log.i("whoClick", "我走的是2,签到接口");
                networkHttp("", "ITaskApi.dailySign", paeamId);

                break;
            case "3":
                Log.i("whoClick", "我走的是3,微博回调完成任务接口");
                avi.setVisibility(View.VISIBLE);
                networkHttp("", "ITaskApi.doneCallBack", paeamId);

                break;
            default:
                break;
        }
    }

    @Override
    public void onCountRewardSuccess(String result, String timer, int id) {

    }

    @Override
    public void onErrorMessage(JSONObject result) {
        // Hides the spinner for any failed request, then leaves message handling to the base
        // class.
        avi.setVisibility(View.GONE);
        onBaseErrorMessage(result, getActivity());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTask(MessageEvent event) {
        // The message carries the focus filter. It is stored for later reloads and the list loads
        // with it straight away.
        if (event.getType().equals("MyTaskList")) {
            focusIndexId = event.getMessage();
            networkHttp(focusIndexId, "ITaskApi.getTaskList", "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskDetail(MessageEvent event) {
        // Sent when the user comes back from task details; reloads with the filter already stored.
        if (event.getType().equals("taskDetail")) {
            networkHttp(focusIndexId, "ITaskApi.getTaskList", "");
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters before super so no event is delivered to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //需求8：关注微博联系人
    public void sendFollowWeiBoPeopleHttp(String token, String myWeiBoUid, String WeiBoUid, String taskId, String followName) {
        //获取微博好友关系 token myWeiBoUid WeiBoUid
        String followPeopleurl = GEEGOConstants.WEIBOAPIFOLLOW
                .replace("{1}", token)
                .replace("{2}", myWeiBoUid)
                .replace("{3}", WeiBoUid);
        OkHttpUtils
                .get()
                .url(followPeopleurl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows the exception text and logs it; the task
                        // stays as it was.
                        Toast.makeText(mContext, e.toString(), Toast.LENGTH_LONG).show();
                        Log.i("weibo--", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        JSONObject Ojson = jsonObject.getJSONObject("source");
                        // getString on a boolean field gives "true" or "false", so the text
                        // comparison below works.
                        String who = Ojson.getString("following");
                        if (who.equals("true")) {
                            weiboDiaLog.setWindowContent("任务已完成。您的微博账号已经关注过" + followName + "。");
                            weiboDiaLog.setCancleViewStr("确认");
                            weiboDiaLog.setEnterViewStr("领奖");
                            weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {
                                @Override
                                public void enter() {
                                    // Copies the taskId captured when the check started, because
                                    // other actions may have overwritten the field while the
                                    // dialog was open.
                                    UnderwayTaskFragment.this.taskId = "";
                                    UnderwayTaskFragment.this.taskId = taskId;
                                    // Route "3" sends the claim result to ITaskApi.doneCallBack,
                                    // which also carries the stored Weibo uid.
                                    whoClick = "3";
                                    networkHttp("", "IGeneralApi.claim", "");
                                    weiboDiaLog.dismiss();
                                }

                                @Override
                                public void cancel() {
                                    weiboDiaLog.dismiss();
                                }
                            });//设置点击回调
                            weiboDiaLog.show();

                        } else {
                            //未关注,跳转去做任务
                            JumpTask8Dialog(followName, WeiBoUid);
                        }

                    }

                });
    }

    //需求9：微博转发
    public void sendWeiBoZhuanHttp(String token, String WeiBoId, String taskId, String followName) {
        //返回微博转发列表 WeiBoId token
        String zhuanhttp = GEEGOConstants.WEIBOAPISHARE
                .replace("{1}", token)
                .replace("{2}", WeiBoId);
        OkHttpUtils
                .get()
                .url(zhuanhttp)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(mContext, e.toString(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // False also covers a response that could not be parsed, so the user is
                        // sent to repost again.
                        if (VerifyWeiBoShare(response)) {
                            weiboDiaLog.setWindowContent("任务已完成。您的微博账号已经转发过" + followName + "。");
                            weiboDiaLog.setCancleViewStr("确认");
                            weiboDiaLog.setEnterViewStr("领奖");
                            weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {
                                @Override
                                public void enter() {
                                    UnderwayTaskFragment.this.taskId = "";
                                    UnderwayTaskFragment.this.taskId = taskId;
                                    whoClick = "3";
                                    networkHttp("", "IGeneralApi.claim", "");
                                    weiboDiaLog.dismiss();
                                }

                                @Override
                                public void cancel() {
                                    weiboDiaLog.dismiss();
                                }
                            });//设置点击回调
                            weiboDiaLog.show();
                        } else {
                            JumpTask9Dialog(followName, WeiBoId);
                        }

                    }
                });
    }

    //需求10：微博回复
    public void sendWeiBoMessageHttp(String token, String WeiBoId, String taskId, String followName) {
        //返回微博评论列表 token
        String messageUrl = GEEGOConstants.WEIBOAPIMESSAGE
                .replace("{1}", token);
        OkHttpUtils
                .get()
                .url(messageUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(mContext, e.toString(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The post id is compared with each comment's status.mid, not with the
                        // comment's own id.
                        if (verifyWeiBoMessage(response, WeiBoId)) {

                            weiboDiaLog.setWindowContent("任务已完成。您的微博账号已经评论过" + followName + "。");
                            weiboDiaLog.setCancleViewStr("确认");
                            weiboDiaLog.setEnterViewStr("领奖");
                            weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {
                                @Override
                                public void enter() {
                                    UnderwayTaskFragment.this.taskId = "";
                                    UnderwayTaskFragment.this.taskId = taskId;
                                    whoClick = "3";
                                    networkHttp("", "IGeneralApi.claim", "");
                                    weiboDiaLog.dismiss();
                                }

                                @Override
                                public void cancel() {
                                    weiboDiaLog.dismiss();
                                }
                            });//设置点击回调
                            weiboDiaLog.show();

                        } else {
                            JumpTask10Dialog(followName, WeiBoId);
                        }
                    }
                });
    }

    //验证是否回复
    private boolean verifyWeiBoMessage(Object after, String verify) {
        String afterJsonData = (String) after;
        try {
            JSONObject jsonObject = JSONObject.parseObject(afterJsonData);
            JSONArray jsonArray = jsonObject.getJSONArray("comments");
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject22 = jsonArray.getJSONObject(i);
                JSONObject jsonObject33 = jsonObject22.getJSONObject("status");
                String who = jsonObject33.getString("mid");
                if (who.equals(verify)) return true;
            }
        } catch (Exception e) {
        }
        return false;

    }

    //验证是否转发
    private boolean VerifyWeiBoShare(Object after) {
        String afterJsonData = (String) after;
        try {
            JSONObject jsonObject = JSONObject.parseObject(afterJsonData);
            JSONArray jsonArray = jsonObject.getJSONArray("reposts");
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject22 = jsonArray.getJSONObject(i);
                JSONObject jsonObject33 = jsonObject22.getJSONObject("user");
                String who = jsonObject33.getString("id");
                if (who.equals(getSPString(GEEGOConstants.WEIBOUID))) return true;
            }
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * Created in initData and shared with the adapter. initDiaLog only builds a new one if it is
     * still null.
     */
    private PopWindowWeiBoDialog weiboDiaLog;
    /**
     * The profile uid last opened for a follow task. It lets the "继续完成" button reopen the same
     * target.
     */
    private String nowUid;
    /**
     * The post id last opened for a repost or comment task, used the same way.
     */
    private String nowWeiboId;

    //需求10 -- 微博跳转评论界面
    public void JumpTask10Dialog(String followName, String weiboId) {
        weiboDiaLog.setWindowContent("前往微博回复" + followName + ",记得回来领奖哦！");
        weiboDiaLog.setCancleViewStr("取消");
        weiboDiaLog.setEnterViewStr("前往");

        weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {
            @Override
            public void enter() {

                JumpTask10(weiboId);//去跳转
                weiboDiaLog.dismiss();//消除对话框
                // Rewires both buttons: "继续完成" reopens Weibo, and "已完成" reruns the status check.
                initDiaLog();//设置跳转后对话框界面
                weiboDiaLog.show();
                weiboDiaLog.setWindowContent("是否完成回复" + followName + "的任务?");
            }

            @Override
            public void cancel() {
                weiboDiaLog.dismiss();

            }
        });
        weiboDiaLog.show();
    }

    /**
     * Records the target and type before leaving the app, so the follow-up dialog knows what to
     * reopen.
     */
    public void JumpTask10(String weiboId) {
        nowWeiboId = weiboId;
        isClickWeiBoTaskType = 10;
        isClickWeiBoTask = true;
        WeiBoPackageUtils.jumpToWeiboDetilInfo(mContext, weiboId);
    }

    //需求9 -- 微博转发
    public void JumpTask9Dialog(String followName, String weiboId) {
        weiboDiaLog.setWindowContent("前往微博转发" + followName + ",记得回来领奖哦！");
        weiboDiaLog.setCancleViewStr("取消");
        weiboDiaLog.setEnterViewStr("前往");

        weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {
            @Override
            public void enter() {
                weiboDiaLog.dismiss();
                JumpTask9(weiboId);
                initDiaLog();//设置跳转后对话框界面
                weiboDiaLog.show();
                weiboDiaLog.setWindowContent("是否完成转发" + followName + "的任务?");
            }

            @Override
            public void cancel() {

                weiboDiaLog.dismiss();


            }
        });
        weiboDiaLog.show();
    }
    //跳转需求9

    public void JumpTask9(String weiboId) {
        nowWeiboId = weiboId;
        isClickWeiBoTaskType = 9;
        isClickWeiBoTask = true;
        WeiBoPackageUtils.jumpToWeiboDetilInfo(mContext, weiboId);
    }

    //需求8 -- 微博关注
    public void JumpTask8Dialog(String followName, String uid) {
        TaskNowTypeName = followName;
        weiboDiaLog.setWindowContent("前往微博关注" + followName + ",记得回来领奖哦！");
        weiboDiaLog.setCancleViewStr("取消");
        weiboDiaLog.setEnterViewStr("前往");

        weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {
            @Override
            public void enter() {
                weiboDiaLog.dismiss();
                JumpTask8(uid);
                initDiaLog();//设置跳转后对话框界面
                weiboDiaLog.show();
                weiboDiaLog.setWindowContent("是否完成关注" + followName + "的任务?");
            }

            @Override
            public void cancel() {

                weiboDiaLog.dismiss();


            }
        });
        weiboDiaLog.show();
    }

    //跳转需求8
    public void JumpTask8(String uid) {
        nowUid = uid;
        isClickWeiBoTaskType = 8;
        isClickWeiBoTask = true;
        WeiBoPackageUtils.jumpToWeiboProfileInfo(mContext, uid);
    }


    /**
     * The null branch only runs if initData never created the dialog, and then the close control
     * is hidden; otherwise the close control is shown.
     */
    public void initDiaLog() {
        if (weiboDiaLog == null) {
            weiboDiaLog = new PopWindowWeiBoDialog(Objects.requireNonNull(getActivity()));
            weiboDiaLog.hineX();
        } else {
            weiboDiaLog.showX();
        }
        weiboDiaLog.setEnterViewStr("继续完成");
        weiboDiaLog.setCancleViewStr("已完成");

        weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {
            @Override
            public void enter() {

                // Reopens the target of the last jump, picked by the static type. Any value other
                // than 8, 9 or 10 does nothing.
                if (isClickWeiBoTaskType == 8) {
                    JumpTask8(nowUid);
                } else if (isClickWeiBoTaskType == 9) {
                    JumpTask9(nowWeiboId);
                } else if (isClickWeiBoTaskType == 10) {
                    JumpTask10(nowWeiboId);
                }
            }

            @Override
            public void cancel() {

                // "已完成" reruns the check for wbPosion and wbTaskType. A pass shows the reward
                // dialog; a fail shows the jump dialog again.
                SelectWeiBoTaskStatus();
            }
        });
    }

    //websso回调sdk
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

    }
}
