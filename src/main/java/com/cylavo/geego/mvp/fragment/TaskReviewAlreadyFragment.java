/*
 * Shows a paged list of review jobs with status "3" for one task, and fills three header counters
 * that belong to the host screen. initData wires the presenters, the adapter and the
 * pull-to-refresh callbacks. When a focusIndexId was given, it first requests the task summary,
 * whose success handler then requests the job list. networkHttp builds every JSON-RPC 2.0 request
 * and hands it to the presenter for that method name, and the results come back here through the
 * view interfaces. A review runs as a chain: claim, then checkTaskCheckJob with the claim result,
 * then a reload of page one; pageNo and isLoadMore are shared by the refresh, load-more, success
 * and error paths.
 */
package com.cylavo.geego.mvp.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.bean.CreateTask;
import com.cylavo.geego.bean.ExamineTask;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.listener.AdminTaskView;
import com.cylavo.geego.mvp.adapter.TaskReviewAwaitAlreadyAdapter;
import com.cylavo.geego.mvp.event.TaskReviewMenuEvent;
import com.cylavo.geego.mvp.presenter.AdminTaskPersenter;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.ExamineTaskPersenter;
import com.cylavo.geego.mvp.view.BAdminTaskView;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.mvp.view.ExamineTaskView;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MathUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class TaskReviewAlreadyFragment extends BaseFragment implements ClaimView, AdminTaskView, BAdminTaskView, ExamineTaskView {

    @BindView(R.id.recycler_task)
    RecyclerView recyclerTask;
    @BindView(R.id.null_rl)
    RelativeLayout null_rl;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    TaskReviewAwaitAlreadyAdapter taskListAdapter;
    /**
     * Backing list shared with the adapter: the same list goes to the adapter's constructor and to
     * each refresh call, and it is cleared only when page one arrives.
     */
    List<ExamineTask.PageDataBean> taskInfoListBeans = new ArrayList<>();
    AdminTaskPersenter taskListPresenter;//获取任务
    ExamineTaskPersenter examineTaskPersenter;//执行任务
    ClaimPersenter claimPersenter;//权限验证
    /**
     * Sent as focusIndexId or roleIndexId in every request. While it is null, initData sends no
     * request, so the list stays empty until a pull or a load-more.
     */
    String focusIndexId = null;
    /**
     * Set together by onExamineTask and read when the checkTaskCheckJob request is built, so they
     * always hold the job and the status of the latest review action.
     */
    String taskCheckJobId = "";
    String examineStatus = "";
    boolean isexamineTask = false;
    /**
     * Page being requested, starting at 1; load-more raises it before sending, and the error paths
     * step it back.
     */
    int pageNo = 1;
    /**
     * True only while a load-more request is pending, so a failure knows it must undo the page
     * increment.
     */
    boolean isLoadMore = false;
    String taskId;
    /**
     * Header views that belong to the host, written only by onTaskListSuccess.
     */
    TextView txtTaskTotal, txtIntegralIssued, txtParticipant;
    ImageView ivNavActionMore;


    /**
     * Used when the system recreates the fragment; every field the other constructor sets then
     * stays null, so initData skips the initial request.
     */
    public TaskReviewAlreadyFragment() {
    }

    /**
     * @description 获取focusIndexId
     */
    @SuppressLint("ValidFragment")
    public TaskReviewAlreadyFragment(String focusIndexId, String taskId, TextView txtTaskTotal, TextView txtIntegralIssued, TextView txtParticipant, ImageView ivNavActionMore) {
        this.focusIndexId = focusIndexId;
        this.taskId = taskId;
        this.txtTaskTotal = txtTaskTotal;
        this.txtIntegralIssued = txtIntegralIssued;
        this.txtParticipant = txtParticipant;
        this.ivNavActionMore = ivNavActionMore;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_end_task_list;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; EventBus refuses to register a class that has
        // no @Subscribe method, and the empty handler below supplies one.
        EventBus.getDefault().register(this);
        taskListPresenter = new AdminTaskPersenter(TaskReviewAlreadyFragment.this);
        examineTaskPersenter = new ExamineTaskPersenter(this);
        claimPersenter = new ClaimPersenter(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerTask.setLayoutManager(manager);
        taskListAdapter = new TaskReviewAwaitAlreadyAdapter(baseFragment, taskInfoListBeans, getActivity());
        taskListAdapter.setShowTaskAwait(false);
        recyclerTask.setAdapter(taskListAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull restarts from page one. The library's own indicator is closed at once,
                // and the avi spinner shows progress until a callback hides it.
                pageNo = 1;
                isLoadMore = false;
                refreshLayout.finishRefresh();
                avi.setVisibility(View.VISIBLE);
                networkHttp(null, "ITaskApi.getTaskCheckJobList", "");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 loaded, pageNo becomes 3; if the request fails,
                // onErrorMessage or showError sets it back to 2.
                pageNo++;
                isLoadMore = true;
                refreshLayout.finishLoadMore();
                avi.setVisibility(View.VISIBLE);
                networkHttp(null, "ITaskApi.getTaskCheckJobList", "");
            }
        });
        // Only a given focusIndexId starts the chain: getTaskList first, then getTaskCheckJobList
        // from onTaskListSuccess.
        if (focusIndexId != null) {
            avi.setVisibility(View.VISIBLE);
            networkHttp(null, "ITaskApi.getTaskList", "");
        }
    }

    /**
     * Builds a JSON-RPC request for cmd and passes the encoded string to the matching presenter.
     * The ids sent are taken from the fields, and value is read only for checkTaskCheckJob.
     */
    private void networkHttp(String focusIndexId, String cmd, String value) {
        SharedPreferences sp_app = mContext.getSharedPreferences("app", Context.MODE_PRIVATE);
        // The same apiId is written as the request id and is also passed to the presenter along
        // with the encoded body.
        int apiId = GEEGOConstants.GetApiIdNumber(sp_app);
        //构建基本数据格式
        JSONObject object = new JSONObject();
        List<Object> list = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        object.put("method", cmd);
        // Task summary request: page values are numbers, with ten rows per page.
        if ("ITaskApi.getTaskList".equals(cmd)) {
            map.put("type", 1);
            map.put("focusIndexId", this.focusIndexId);
            map.put("taskType", null);
            map.put("sortType", null);
            map.put("pageNo", pageNo);
            map.put("pageNum", 10);
            list.add(map);
            object.put("params", list);
        } else if ("ITaskApi.getTaskCheckJobList".equals(cmd)) {
            HashMap<String, String> map1 = new HashMap<>();
            map1.put("roleIndexId", this.focusIndexId);
            map1.put("taskId", taskId);
            map1.put("status", "3");
            map1.put("pageNo", pageNo + "");
            map1.put("pageNum", "20");
            list.add(map1);
            object.put("params", list);
        } else if ("ITaskApi.checkTaskCheckJob".equals(cmd)) {
            HashMap<String, String> map1 = new HashMap<>();
            map1.put("roleIndexId", this.focusIndexId);
            map1.put("taskCheckJobId", taskCheckJobId);
            map1.put("status", examineStatus);
            map1.put("jobDesc", "jobDesc");
            list.add(map1);
            list.add(value);
            object.put("params", list);
        }
        object.put("id", apiId);
        object.put("jsonrpc", "2.0");
        String jsonStr = object.toJSONString();
        try {
            switch (cmd) {
                // The claim command matches none of the branches above, so its request carries
                // only method, id and jsonrpc.
                case "IGeneralApi.claim":
                    claimPersenter.getclaim(ras.encode(jsonStr), apiId, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
                    break;
                case "ITaskApi.getTaskCheckJobList":
                    examineTaskPersenter.getExmineTaskList(ras.encode(jsonStr), apiId, getSecretKey(), getVerCode(mContext), getMacAddress(), TaskReviewAlreadyFragment.this.focusIndexId, getActivity());
                    break;
                case "ITaskApi.getTaskList":
                    taskListPresenter.getCreateTaskList(ras.encode(jsonStr), apiId, getSecretKey(), getVerCode(mContext), getMacAddress(), TaskReviewAlreadyFragment.this.focusIndexId, getActivity());
                    break;
                case "ITaskApi.checkTaskCheckJob":
                    examineTaskPersenter.setExamineTask(ras.encode(jsonStr), apiId, getSecretKey(), getVerCode(mContext), getMacAddress(), TaskReviewAlreadyFragment.this.focusIndexId, getActivity());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Error reported by the server: undoes a pending load-more increment, stops all indicators,
     * then lets the base class report the error.
     */
    @Override
    public void onErrorMessage(JSONObject base) {
        if (isLoadMore) {
            isLoadMore = false;
            pageNo--;
        }
        if (avi != null)
            avi.setVisibility(View.GONE);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        onBaseErrorMessage(base, getActivity());
    }

    @Override
    public void onTaskListSuccess(String d, int apiId) {
        // Each counter is written only when its value is present. An issued-reward value of
        // exactly "0" is shown as it is, and the others go through formatLargeNumber. Afterwards
        // the job list is requested for the current pageNo.
        String result = JSONUtils.getResultString(d);
        CreateTask createTask = JSON.parseObject(result, CreateTask.class);
        if (createTask.getTaskNum() != null) {
            txtTaskTotal.setText(MathUtils.formatLargeNumber(Double.parseDouble(createTask.getTaskNum())));
        }
        if (createTask.getIssuedRewards() != null) {
            if (createTask.getIssuedRewards().equals("0")) {
                txtIntegralIssued.setText(createTask.getIssuedRewards());
            } else {
                txtIntegralIssued.setText(MathUtils.formatLargeNumber(Double.parseDouble(createTask.getIssuedRewards())));
            }
        }
        if (createTask.getJoinedNum() != null) {
            txtParticipant.setText(MathUtils.formatLargeNumber(Double.parseDouble(createTask.getJoinedNum())));
        }
        networkHttp("", "ITaskApi.getTaskCheckJobList", "");
    }

    /**
     * Transport failure: the same rollback and indicator cleanup as onErrorMessage, but logged
     * instead of reported to the user.
     */
    @Override
    public void showError(String e) {
        Log.e("taskListFragment", e);
        if (isLoadMore) {
            isLoadMore = false;
            pageNo--;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (avi != null)
            avi.setVisibility(View.GONE);
    }


    @Override
    public void onExamineTaskListSuccess(String d, int apiId) {
        // A null avi means the views are already unbound, so nothing is touched.
        isLoadMore = false;
        if (avi == null) return;
        avi.setVisibility(View.GONE);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        String result = JSONUtils.getResultString(d);
        ExamineTask mContent = JSON.parseObject(result, ExamineTask.class);
        // An empty first page shows the empty layout. An empty later page leaves both the list and
        // pageNo as they are.
        if (mContent.getPageData() == null || mContent.getPageData().size() == 0) {
            if (pageNo == 1) {
                null_rl.setVisibility(View.VISIBLE);
                recyclerTask.setVisibility(View.GONE);
                return;
            }
            return;
        }
        // Page one replaces the list, and later pages are appended to it.
        if (pageNo == 1) {
            taskInfoListBeans.clear();
        }
        null_rl.setVisibility(View.GONE);
        recyclerTask.setVisibility(View.VISIBLE);
        if (mContent.getPageData() != null) {
            taskInfoListBeans.addAll(mContent.getPageData());
        }
        taskListAdapter.refresh(taskInfoListBeans);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Starts a review of the row at index, which must be a valid position in taskInfoListBeans. A
     * successful claim arrives in onclaimSuccess, which then sends the review itself.
     */
    @Override
    public void onExamineTask(int index, String status) {
        examineStatus = status;
        taskCheckJobId = taskInfoListBeans.get(index).getId();
        avi.setVisibility(View.VISIBLE);
        networkHttp("", "IGeneralApi.claim", "");
    }

    @Override
    public void onclaimSuccess(String str, int apiId) {
        // The claim result becomes the second params entry of the review request.
        networkHttp("", "ITaskApi.checkTaskCheckJob", JSONUtils.getResultString(str));
    }

    @Override
    public void onExamineTaskSuccess(String s, int apiId) {
        // Only a result of "true" resets to page one and reloads, which replaces the list with
        // fresh rows.
        if (JSONUtils.getResultString(s).equals("true")) {
            isexamineTask = true;
            pageNo = 1;
            networkHttp(focusIndexId, "ITaskApi.getTaskCheckJobList", "");
        }
    }

    /**
     * Interface callbacks that take no action on this screen.
     */
    @Override
    public void onColeTask(int index, String status) {
    }


    /**
     * Empty, but it gives register in initData a subscriber method to find.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusOfTaskReviewMenuEvent(TaskReviewMenuEvent event) {
    }

    @Override
    public void onCloseTaskSuccess(String d, int apiId) {
    }
}
