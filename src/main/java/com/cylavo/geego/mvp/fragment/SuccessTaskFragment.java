/*
 * Shows the user's task list in a RecyclerView and runs a chained prize claim for tasks whose
 * status is "2". On creation it requests ITaskApi.getMyTaskList for the focusIndexId intent extra,
 * then shows either the rows or an empty layout. A qualifying click stores the row's task id in
 * taskId, sets whoClick to "1" and calls IGeneralApi.claim. onclaimSuccess passes the claim result
 * to ITaskApi.gainReward, whose receipt feeds ITaskApi.getGainRewardById, and that reply opens a
 * prize dialog and reloads the list. Every request is a JSON-RPC 2.0 object encoded through ras
 * and sent by one of two presenters, which report back through the callbacks below.
 */
package com.cylavo.geego.mvp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.bean.MyTaskV2;
import com.cylavo.geego.bean.Task;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.dialog.DrawPrizeDiaLog;
import com.cylavo.geego.listener.TaskView;
import com.cylavo.geego.mvp.activity.TaskDetailActivity;
import com.cylavo.geego.mvp.adapter.TaskListAdapter;
import com.cylavo.geego.mvp.model.TaskInfoListFilter;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.TaskListPresenter;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.mvp.view.TaskListView;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.LoggerUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One object serves as the view for both presenters, as the adapter's row-action target through
 * onSelectView and as its count-reward callback, so every network result and row action arrives
 * here.
 */
public class SuccessTaskFragment extends BaseFragment implements TaskView, TaskListView, ClaimView, TaskListAdapter.OnInvokeCountRewardCallback {

    @BindView(R.id.recycler_task)
    RecyclerView recyclerTask;
    @BindView(R.id.layout_content_empty)
    LinearLayout layoutContentEmpty;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    /**
     * Rows shown by the adapter; the click handlers look up task ids by adapter position in this
     * list, so it must stay the list last handed to the adapter.
     */
    List<Task.TaskInfoListBean> taskInfoListBeans = new ArrayList<>();
    TaskListAdapter taskListAdapter;
    /**
     * Read from the hosting activity's intent in initData and null when the extra is absent; it is
     * sent as the first getMyTaskList parameter on every reload.
     */
    String focusIndexId =null;
    /**
     * Task id of the row last clicked for a claim. networkHttp reads it as the first gainReward
     * parameter, so a claim click must set it before the claim reply arrives.
     */
    String  taskId = "";
    /**
     * Set to "1" by each claim click; onclaimSuccess continues to gainReward only for that value.
     */
    String whoClick = "";
    String checkWatchForWhat = "";
    TaskListPresenter taskListPresenter;
    ClaimPersenter claimPersenter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_success_task_list;
    }

    @Override
    protected void initData() {
        // The presenters are created before any request, because networkHttp and
        // onInvokeCountReward dispatch to them.
        taskListPresenter = new TaskListPresenter(this);
        claimPersenter = new ClaimPersenter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerTask.setLayoutManager(linearLayoutManager);
        // The adapter starts with the empty list field; data arrives later through refresh in
        // onTaskListSuccess.
        taskListAdapter = new TaskListAdapter(baseFragment, taskInfoListBeans, getActivity());
        taskListAdapter.setOnInvokeCountRewardCallback(this);
        recyclerTask.setAdapter(taskListAdapter);
        taskListAdapter.onSelectView(this);
        // The loader stays visible until onTaskListSuccess, onErrorMessage or showError hides it.
        avi.setVisibility(View.VISIBLE);
        focusIndexId = getActivity().getIntent().getStringExtra("focusIndexId");
        // Requests page 1 with a page size of 10000, so the whole list comes back in one response.
        networkHttp(focusIndexId, "ITaskApi.getMyTaskList", "");
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * Builds a JSON-RPC 2.0 request for method and sends it through the matching presenter.
     * getMyTaskList sends [focusIndexId, 1, 10000], and gainReward sends [taskId field, param],
     * where param is the claim result. IGeneralApi.claim gets no params key, only method, id and
     * jsonrpc. Any other method name builds the object but sends nothing.
     */
    private void networkHttp(String focusIndexId, String method, String param) {

        // The same number becomes both the request's id field and the presenter's apiId argument.
        int apiId = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject json = new JSONObject();
        List<Object> list = new ArrayList<>();
        json.put("method", method);
        switch (method) {
            case "ITaskApi.getMyTaskList":
                list.add(focusIndexId);
                list.add(1);
                list.add(10000);
                json.put("params",list);
                break;
            case "ITaskApi.gainReward":
                list.add(taskId);
                list.add(param);
                json.put("params",list);
                break;
        }
        json.put("id", apiId);
        json.put("jsonrpc", "2.0");


        String jsonString = json.toJSONString();
        // Encoding or sending failures are only printed, and the loader that the caller made
        // visible keeps its state.
        try {
            switch (method) {
                case "ITaskApi.getMyTaskList":
                    taskListPresenter.getTaskList(ras.encode(jsonString), apiId, this.getSecretKey(), this.getVerCode(this.mContext), this.getMacAddress(), this.getActivity());
                    break;
                case "ITaskApi.gainReward"://奖励接口
                    taskListPresenter.gainReward(ras.encode(jsonString), apiId, this.getSecretKey(), this.getVerCode(this.mContext), this.getMacAddress(), this.getActivity());
                    break;
                case "IGeneralApi.claim"://领奖接口
                    claimPersenter.getclaim(ras.encode(jsonString), apiId, this.getSecretKey(), this.getVerCode(this.mContext), this.getMacAddress(), this.getActivity());
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onTaskListSuccess(String result, int apiId) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }

        MyTaskV2 bean = JSON.parseObject(JSONUtils.getResultString(result), MyTaskV2.class);
        if (bean.getPageData() == null
                || bean.getPageData().size() == 0) {
            layoutContentEmpty.setVisibility(View.VISIBLE);
            recyclerTask.setVisibility(View.GONE);
        } else {
            layoutContentEmpty.setVisibility(View.GONE);
            recyclerTask.setVisibility(View.VISIBLE);
            // The field is replaced, not appended to, so later click indexes refer to this page.
            taskInfoListBeans = bean.getPageData();
            new TaskInfoListFilter().filter(taskInfoListBeans);

            taskListAdapter.refresh(taskInfoListBeans);
        }

    }

    @Override
    public void onDoneCallBack(String result, int apiId) {
    }


    /****
     * 奖励
     */
    @Override
    public void ongainRewardSuccess(String result, int apiId) {
        avi.setVisibility(View.GONE);
        JSONObject resultObject = JSONUtils.getResultObject(result);
        String receipt = resultObject.getString("receipt");
        // A fresh apiId is read for this request instead of reusing the one passed in.
        int apiIds = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject json = new JSONObject();
        List<Object> list = new ArrayList<>();
        json.put("method", "ITaskApi.getGainRewardById");
        list.add(receipt);
        json.put("params",list);
        json.put("id", apiIds);
        json.put("jsonrpc", "2.0");

        String jsonString = json.toJSONString();
        try {
            taskListPresenter.gainRewardById(ras.encode(jsonString), apiIds, this.getSecretKey(), this.getVerCode(this.mContext), this.getMacAddress(), this.getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void ongainRewardByIdSuccess(String result, int apiId) {
        avi.setVisibility(View.GONE);
        JSONArray jsonArray =  JSONUtils.getResultArray(result);

        // requireNonNull throws if the fragment is no longer attached to an activity when the
        // reply arrives.
        DrawPrizeDiaLog drawPrizeDiaLog = new DrawPrizeDiaLog(Objects.requireNonNull(getActivity()), R.layout.draw_prize_dialog_layout,jsonArray);
        drawPrizeDiaLog.show();
        drawPrizeDiaLog.setDiaLogData(jsonArray);

        networkHttp(focusIndexId, "ITaskApi.getMyTaskList", "");
    }

    @Override
    public void onCountRewardSuccess(String result, String invitationShare, int apiId){
        if (getActivity() == null || getActivity().isFinishing()) return;
        String countReward = JSONUtils.getResultString(result);
        if (taskListAdapter != null && countReward != null) {
            taskListAdapter.countRewardHelper().put(invitationShare, countReward);
            taskListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnFollowHomePage(int index, String taskId) {
        if (taskId.equals("2")) {
            Log.i("FollowHomePage状态",taskId+"领奖接口");
            avi.setVisibility(View.VISIBLE);
            this.taskId = "";
            this.taskId = taskInfoListBeans.get(index).getTaskId();
            whoClick = "1";
            networkHttp("", "IGeneralApi.claim", "");//领奖接口

        }

    }

    @Override
    public void shareToInvite(int index, String taskId) {
    }

    @Override
    public void customShareTaskView(int index, String taskId) {
    }

    @Override
    public void customTaskView(int index, String taskId) {
        // A quick second tap returns before any state changes, so it neither resets taskId nor
        // sends a second claim.
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }
        this.taskId = "";
        this.taskId = taskInfoListBeans.get(index).getTaskId();
        if (taskId.equals("2")) {
            avi.setVisibility(View.VISIBLE);
            whoClick = "1";
            networkHttp("", "IGeneralApi.claim", "");//领奖接口
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("taskId", this.taskId);
            bundle.putString("status", taskId);
            bundle.putString("taskJobId", String.valueOf(taskInfoListBeans.get(index).getTaskJobId()));
            startActivity(TaskDetailActivity.class, bundle);
        }

    }

    @Override
    public void selectWeiBoTaskStatus(int index, String taskId, String dairyTaskStatus) {
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }
        this.taskId = "";
        this.taskId = taskInfoListBeans.get(index).getTaskId();
        if (dairyTaskStatus.equals("2")) {
            //领奖接口
            avi.setVisibility(View.VISIBLE);
            whoClick = "1";
            networkHttp("", "IGeneralApi.claim", "");
        }
    }

    @Override
    public void dailySign(int index, String taskId) {
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }
        this.taskId = "";
        this.taskId = taskInfoListBeans.get(index).getTaskId();
        if (taskId.equals("2")) {
            //领奖接口
            avi.setVisibility(View.VISIBLE);
            whoClick = "1";
            networkHttp("", "IGeneralApi.claim", "");
        }

    }


    @Override
    public void ondailySignSuccess(String result, int apiId) {

    }

    /****
     * 领奖接口
     */
    @Override
    public void onclaimSuccess(String result, int apiId) {
        String claimResult = JSONUtils.getResultString(result);

        switch (whoClick){
            case "1":
                avi.setVisibility(View.VISIBLE);
                Log.i("whoClick","我走的是1,领奖接口");

                networkHttp("", "ITaskApi.gainReward", claimResult);
                break;
        }
    }

    @Override
    public void oncheckWatchSuccess(String result, int apiId) {

    }

    @Override
    public void onInvokeCountReward(String invitationShare){
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (taskListPresenter == null) return;
        int apiId = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject json = new JSONObject();
        List<Object> list = new ArrayList<>();
        json.put("method", "ITaskApi.countInvitationReward");
        list.add(invitationShare);
        json.put("params",list);
        json.put("id", apiId);
        json.put("jsonrpc", "2.0");
        String jsonString = json.toJSONString();
        try {
            taskListPresenter.countReward(invitationShare, ras.encode(jsonString), apiId, this.getSecretKey(), this.getVerCode(mContext), this.getMacAddress(), getActivity());
        } catch (Exception e) {
            LoggerUtil.x(e);
        }
    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        onBaseErrorMessage(jsonObject, getActivity());
    }

    @Override
    public void onDestroy() {
        if (null != claimPersenter) claimPersenter.detachView();
        if (null != taskListPresenter) taskListPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showError(String msg) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        Log.e("taskListFragment", msg);
    }
}
