/*
 * Shows the paged list of task check jobs still awaiting review and lets the user approve or
 * reject one. initData sets up the list, the pull-to-refresh and load-more handlers, and the first
 * page request. A row action comes in through onExamineTask, which sends a claim request.
 * onclaimSuccess then sends the review request, carrying the claim result as the job description.
 * A successful review reloads page 1 and posts a refresh/refreshTask MessageEvent on EventBus;
 * onDestroy posts it again if any review succeeded.
 */
package com.cylavo.geego.mvp.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.bean.ExamineTask;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.listener.AdminTaskView;
import com.cylavo.geego.mvp.adapter.ExamineTaskAdapter;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.ExamineTaskPersenter;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.mvp.view.ExamineTaskView;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 待审核的任务列表
 */
@SuppressLint("ValidFragment")
public class NotReviewedTaskFragment extends BaseFragment implements ClaimView, ExamineTaskView, AdminTaskView {


    /**
     * This list instance is given to the adapter and passed back to it through refresh, so a row
     * index from the adapter is an index into this list.
     */
    List<ExamineTask.PageDataBean> taskInfoListBeans = new ArrayList<>();
    ExamineTaskAdapter taskListAdapter;
    @BindView(R.id.recycler_task)
    RecyclerView recyclerTask;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    ExamineTaskPersenter examineTaskPersenter;
    ClaimPersenter claimPersenter;

    /**
     * The list and review requests pass this to the presenter; the claim request does not.
     */
    String focusIndexId = null;
    String taskId = "";
    /**
     * taskCheckJobId and examineStatus hold the selection from onExamineTask until the claim reply
     * arrives, because the review request is only built in onclaimSuccess.
     */
    String taskCheckJobId = "";
    String amout = null;
    /**
     * One-based page sent as the third list parameter. Load-more raises it before the request, and
     * the error handlers lower it again: page 2 becomes 3, and if that request fails it goes back
     * to 2.
     */
    int pageNo = 1;
    /**
     * Only a failed load-more request rolls pageNo back; a failed refresh leaves it at 1.
     */
    boolean isLoadMore = false;
    String examineStatus = "";

    /**
     * Set after a review succeeds, so that onDestroy knows to post one more refresh event.
     */
    boolean isexamineTask = false;

    public NotReviewedTaskFragment() {
    }


    /**
     * Copies the values into the arguments Bundle, so initData can read them again when the
     * fragment is recreated through the empty constructor.
     */
    @SuppressLint("ValidFragment")
    public NotReviewedTaskFragment(String taskId, String tag, String amout) {

        this.taskId = taskId;
        this.focusIndexId = tag;
        this.amout = amout;
        Bundle args = new Bundle();
        args.putString(GEEGOConstants.EXTRA_KEY_TASK_ID, taskId);
        args.putString(GEEGOConstants.EXTRA_KEY_FOCUS_INDEX_ID, tag);
        args.putString("amout", amout);
        setArguments(args);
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
        // Arguments override the fields. If a key is missing, getString returns null, and a null
        // taskId skips the initial fetch below.
        if (getArguments() != null) {
            taskId = getArguments().getString(GEEGOConstants.EXTRA_KEY_TASK_ID);
            focusIndexId = getArguments().getString(GEEGOConstants.EXTRA_KEY_FOCUS_INDEX_ID);
            amout = getArguments().getString("amout");
        }

        examineTaskPersenter = new com.cylavo.geego.mvp.presenter.ExamineTaskPersenter(this);
        claimPersenter = new ClaimPersenter(this);

        LinearLayoutManager recyclerViewManager = new LinearLayoutManager(getActivity());
        recyclerViewManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerTask.setLayoutManager(recyclerViewManager);
        // The adapter gets the same list instance that onExamineTaskListSuccess fills.
        taskListAdapter = new ExamineTaskAdapter(baseFragment, taskInfoListBeans, getActivity(), amout);

        recyclerTask.setAdapter(taskListAdapter);
        taskListAdapter.onSelectView(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets paging and ends the pull animation at once; the avi indicator shows
                // progress until a reply or error hides it.
                pageNo = 1;
                isLoadMore = false;
                refreshLayout.finishRefresh();
                avi.setVisibility(View.VISIBLE);
                networkHttp(taskId, "ITaskApi.getTaskCheckJobList", "");
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                isLoadMore = true;
                refreshLayout.finishLoadMore();
                avi.setVisibility(View.VISIBLE);
                networkHttp(taskId, "ITaskApi.getTaskCheckJobList", "");
            }
        });


        // The initial page-1 load runs only when a task id is known. The empty-string default
        // still passes this check.
        if (taskId != null) {
            avi.setVisibility(View.VISIBLE);
            networkHttp(taskId, "ITaskApi.getTaskCheckJobList", "");
        }


    }

    @Override
    public void onColeTask(int focusIndex, String taskId) {

    }

    /**
     * Starts the two-step review. focusIndex must be a valid index into taskInfoListBeans, or get
     * throws. examineStatus must be a decimal integer string for the later review request.
     */
    @Override
    public void onExamineTask(int focusIndex, String examineStatus) {
        this.examineStatus = examineStatus;
        this.taskCheckJobId = taskInfoListBeans.get(focusIndex).getId();

        avi.setVisibility(View.VISIBLE);
        // The claim request carries only method, id and jsonrpc; neither parameter branch in
        // networkHttp adds params for it.
        networkHttp("", "IGeneralApi.claim", "");

    }

    /**
     * 请求网络数据
     *
     * @param taskId
     * @param method
     */
    private void networkHttp(String taskId, String method, String jobDesc) {

        // apiId is read from the "app" preferences. It is used both as the JSON-RPC id and as an
        // argument to the presenter.
        int apiId = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject jsonobject = new JSONObject();
        List<Object> params = new ArrayList<Object>();

        jsonobject.put("method", method);
        // List params are taskId, the fixed value 1 (ReviewedTaskFragment sends 3 here), pageNo
        // and a page size of 10.
        if ("ITaskApi.getTaskCheckJobList".equals(method)) {
            params.add(taskId);
            params.add(1);
            params.add(pageNo);
            params.add(10);

            jsonobject.put("params", params);

        } else if ("ITaskApi.checkTaskCheckJob".equals(method)) {
            // parseInt throws NumberFormatException for a non-numeric examineStatus, and this runs
            // before the try block. The literal "jobDesc" is followed by its value as two separate
            // list entries.
            params.add(taskCheckJobId);
            params.add(Integer.parseInt(examineStatus));
            params.add("jobDesc");
            params.add(jobDesc);

            jsonobject.put("params", params);
        }

        jsonobject.put("id", apiId);
        jsonobject.put("jsonrpc", "2.0");

        String str = jsonobject.toJSONString();

        // The JSON string goes through ras.encode before it reaches a presenter. Exceptions from
        // encoding or the call are caught and printed, and a method with no case sends nothing.
        try {
            switch (method) {
                case "ITaskApi.getTaskCheckJobList":
                    examineTaskPersenter.getExmineTaskList(ras.encode(str), apiId, getSecretKey(), getVerCode(mContext), getMacAddress(), focusIndexId, getActivity());
                    break;
                case "IGeneralApi.claim":
                    claimPersenter.getclaim(ras.encode(str), apiId, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
                    break;
                case "ITaskApi.checkTaskCheckJob":
                    examineTaskPersenter.setExamineTask(ras.encode(str), apiId, getSecretKey(), getVerCode(mContext), getMacAddress(), focusIndexId, getActivity());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rolls back a failed load-more, hides the indicator, stops the load-more animation, and
     * leaves the message to the base class.
     */
    @Override
    public void onErrorMessage(JSONObject errormsg) {
        if (isLoadMore) {
            isLoadMore = false;
            pageNo--;
        }

        avi.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        onBaseErrorMessage(errormsg, getActivity());

    }

    /**
     * The result string of the claim reply becomes the job description of the review request. The
     * request uses the taskCheckJobId and examineStatus saved by onExamineTask.
     */
    @Override
    public void onclaimSuccess(String response, int id) {
        String reponseJsonString = JSONUtils.getResultString(response);

        networkHttp("", "ITaskApi.checkTaskCheckJob", reponseJsonString);
    }

    @Override
    public void onExamineTaskListSuccess(String response, int id) {
        // This is cleared before the null check, so a reply that arrives after the views are gone
        // still ends the load-more state.
        isLoadMore = false;
        if (avi == null) return;

        avi.setVisibility(View.GONE);

        String reponseJsonString = JSONUtils.getResultString(response);
        ExamineTask taskList = JSON.parseObject(reponseJsonString, ExamineTask.class);

        // An empty first page hides the list but leaves taskInfoListBeans as it was. An empty
        // later page changes nothing.
        if (taskList.getPageData() == null || taskList.getPageData().size() == 0) {
            if (pageNo == 1) {
                recyclerTask.setVisibility(View.GONE);
            }

        } else {
            // Page 1 replaces the list contents; later pages are appended to them.
            if (pageNo == 1) {
                taskInfoListBeans.clear();
            }

            recyclerTask.setVisibility(View.VISIBLE);

            if (taskList.getPageData() != null) {
                taskInfoListBeans.addAll(taskList.getPageData());
            }
            taskListAdapter.refresh(taskInfoListBeans);
        }
    }

    /**
     * Only a result of exactly "true" counts as success. The list then reloads from page 1, and
     * the posted event lets subscribers such as ReviewedTaskFragment react.
     */
    @Override
    public void onExamineTaskSuccess(String response, int id) {
        if (JSONUtils.getResultString(response).equals("true")) {
            isexamineTask = true;
            pageNo = 1;
            isLoadMore = false;
            networkHttp(taskId, "ITaskApi.getTaskCheckJobList", "");
            EventBus.getDefault().post(new MessageEvent("refresh", "refreshTask"));
        }
    }

    /**
     * Does the same rollback as onErrorMessage, but checks avi for null and does not touch
     * refreshLayout or the base error handler.
     */
    @Override
    public void showError(String errorMsg) {
        Log.e("taskListFragment", errorMsg);
        if (isLoadMore) {
            isLoadMore = false;
            pageNo--;
        }
        if (avi != null) {
            avi.setVisibility(View.GONE);

        }
    }

    /**
     * The event is posted before super.onDestroy, and only if at least one review succeeded while
     * the fragment was alive.
     */
    @Override
    public void onDestroy() {
        if (isexamineTask) {
            EventBus.getDefault().post(new MessageEvent("refresh", "refreshTask"));
        }
        super.onDestroy();

    }


}
