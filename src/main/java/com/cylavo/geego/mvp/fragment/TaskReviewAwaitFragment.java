/*
 * Shows the task-check jobs waiting for review for one task and lets the user pass or reject them
 * one at a time or in a batch. When focusIndexId is set, initData first asks for the task list,
 * and onTaskListSuccess fills the caller's header counters and then loads the first page of check
 * jobs; pull-to-refresh and load-more page through the same list. Every review is a two-step call:
 * networkHttp sends IGeneralApi.claim, and onclaimSuccess forwards the claim result to the single
 * or batch check call chosen by claimForWhat. A successful check clears the selection and reloads
 * page 1. The list menu arrives as a TaskReviewMenuEvent over EventBus, whose subscription lives
 * from initData to onDestroy.
 */
package com.cylavo.geego.mvp.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.bean.CreateTask;
import com.cylavo.geego.bean.ExamineTask;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.listener.AdminTaskView;
import com.cylavo.geego.mvp.adapter.TaskReviewAwaitAlreadyAdapter;
import com.cylavo.geego.mvp.base.UICompat;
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

/**
 * 待审核的任务
 */
@SuppressLint("ValidFragment")
public class TaskReviewAwaitFragment extends BaseFragment implements ClaimView,AdminTaskView,BAdminTaskView,ExamineTaskView {

    @BindView(R.id.recycler_task)
    RecyclerView recyclerTask;
    @BindView(R.id.layout_audit_bar)
    RelativeLayout layout_audit_bar;
    @BindView(R.id.txt_all_audit_reject)
    TextView txt_all_audit_reject;
    @BindView(R.id.txt_all_audit_pass)
    TextView txt_all_audit_pass;
    @BindView(R.id.iv_cancel_edit_mode)
    ImageView iv_cancel_edit_mode;
    @BindView(R.id.null_rl)
    RelativeLayout null_rl;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Header views and the menu anchor come from the hosting screen through the constructor; with
     * the no-argument constructor they stay null.
     */
    TextView txtTaskTotal, txtIntegralIssued, txtParticipant;
    ImageView ivNavActionMore;
    TaskReviewAwaitAlreadyAdapter taskListAdapter;
    /**
     * The same list object is handed to the adapter in initData, so it is cleared and appended in
     * place rather than replaced.
     */
    List<ExamineTask.PageDataBean> taskInfoListBeans = new ArrayList<>();
    /**
     * Sent as focusIndexId or roleIndexId in every request; a null value stops initData from
     * starting the first load.
     */
    String focusIndexId=null;
    AdminTaskPersenter taskListPresenter;
    ClaimPersenter claimPersenter;
    ExamineTaskPersenter examineTaskPersenter;
    String taskCheckJobId = "" ;//任务审核id
    String taskCheckJobIdList ="";//任务审核id数组，多个用逗号分割;
    String examineStatus = "" ;//任务审核状态 0-通过，1-不通过
    private final static String CLAIM_FOR_SINGLE="1";
    private final static String CLAIM_FOR_BATCH="2";
    String claimForWhat  ;//claim()接口是单个审核还是批量审核在调用
    boolean isexamineTask=false;
    /**
     * Current page, starting at 1; load-more bumps it before the request and the error handlers
     * step it back.
     */
    int pageNo=1;
    /**
     * True only while a load-more request is in flight, so that a failure knows whether to roll
     * pageNo back.
     */
    boolean isLoadMore=false;
    String taskId;




    /**
     * Keeps references to views owned by the caller and writes the header counters into them
     * later, in onTaskListSuccess.
     */
    @SuppressLint("ValidFragment")
    public TaskReviewAwaitFragment(String focusIndexId, String taskId, TextView txtTaskTotal, TextView txtIntegralIssued, TextView txtParticipant, ImageView ivNavActionMore) {
        this.focusIndexId = focusIndexId;
        this.taskId=taskId;
        this.txtTaskTotal = txtTaskTotal;
        this.txtIntegralIssued = txtIntegralIssued;
        this.txtParticipant = txtParticipant;
        this.ivNavActionMore = ivNavActionMore;
    }

    /**
     * Leaves focusIndexId, taskId and the header views null, so no list is loaded and the menu
     * popup is not shown.
     */
    public TaskReviewAwaitFragment() {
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
        //注册eventBus
        EventBus.getDefault().register(this);
        // The fragment is the view callback for all three presenters, so each success or error
        // returns to one of the methods below.
        taskListPresenter = new AdminTaskPersenter(this);
        examineTaskPersenter = new ExamineTaskPersenter(this);
        claimPersenter = new ClaimPersenter(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerTask.setLayoutManager(manager);
        // The adapter reports per-row review actions back through onExamineTask, registered by
        // onSelectView.
        taskListAdapter = new TaskReviewAwaitAlreadyAdapter(TaskReviewAwaitFragment.this.baseFragment, taskInfoListBeans, getActivity());
        taskListAdapter.setShowTaskAwait(true);
        taskListAdapter.onSelectView(this);
        recyclerTask.setAdapter(taskListAdapter);
        //刷新加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1 so that onExamineTaskListSuccess replaces
                // the list instead of appending to it.
                pageNo=1;
                isLoadMore=false;
                // The pull animation is closed at once; progress is shown by avi until the
                // response or error hides it.
                refreshlayout.finishRefresh();
                avi.setVisibility(View.VISIBLE);
                networkHttp(null,"ITaskApi.getTaskCheckJobList","");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: with pages 1 and 2 loaded, pageNo becomes 3; if the request fails,
                // onErrorMessage or showError sets it back to 2.
                pageNo++;
                isLoadMore=true;
                refreshlayout.finishLoadMore();
                avi.setVisibility(View.VISIBLE);
                networkHttp(null,"ITaskApi.getTaskCheckJobList","");
            }
        });
       // The first load goes through getTaskList so that the header counters are filled before the
       // check-job list is requested.
       if(focusIndexId!=null) {
           avi.setVisibility(View.VISIBLE);
           networkHttp(null, "ITaskApi.getTaskList", "");
       }
    }

    //网络请求封装；第一个参数不参与请求，请求始终使用字段focusIndexId
    private void networkHttp(String unusedIndexId,String method,String s) {
        // The request id is taken from the app preferences and sent both in the JSON-RPC body and
        // to the presenter.
        int id = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject jsonO = new JSONObject();
        List<Object> list = new ArrayList<Object>();
        HashMap<String, Object> params = new HashMap<String, Object>();
        jsonO.put("method", method);
        // The task-list query asks for pages of 10 with numeric paging values, while the check-job
        // list below sends pageNo and a page size of 20 as strings.
        if("ITaskApi.getTaskList".equals(method)){
            params.put("type", 1);
            params.put("focusIndexId",  focusIndexId);
            params.put("taskType", null);
            params.put("sortType", null);
            params.put("pageNo", pageNo);
            params.put("pageNum", 10);
            list.add(params);
            jsonO.put("params", list);
        }else if("ITaskApi.getTaskCheckJobList".equals(method)){
            params.put("roleIndexId",  focusIndexId);
            params.put("taskId",  taskId);
            // Status "1" selects the jobs shown in this await list.
            params.put("status", "1");
            params.put("pageNo", "" + pageNo);
            params.put("pageNum", "20");
            list.add(params);
            jsonO.put("params", list);
        }
        else if("ITaskApi.checkTaskCheckJob".equals(method)){
            params.put("roleIndexId",  focusIndexId);
            params.put("taskCheckJobId",  taskCheckJobId);
            params.put("status",  examineStatus);
            params.put("jobDesc",  "jobDesc");
            list.add(params);
            list.add(s);
            jsonO.put("params", list);
        }else if("ITaskApi.batchCheckTaskCheckJob".equals(method)){
            params.put("roleIndexId",  focusIndexId);
            params.put("taskCheckJobIds",   taskCheckJobIdList);//多个已逗号分割
            params.put("status",  examineStatus);
            list.add(params);
            list.add(s);
            jsonO.put("params", list);
        }
        // IGeneralApi.claim matches no branch above, so its body carries only method, id and
        // jsonrpc, with no params.
        jsonO.put("id", id);
        jsonO.put("jsonrpc", "2.0");

        // 把阿里jsonobject装换成字符串
        String json = jsonO.toJSONString();
        try {
            // Both check calls go to the same presenter method and answer through
            // onExamineTaskSuccess; an unknown method builds the JSON but sends nothing.
            switch (method) {
                case "ITaskApi.checkTaskCheckJob"://审批任务单个
                case "ITaskApi.batchCheckTaskCheckJob"://任务批量审批
                    examineTaskPersenter.setExamineTask(ras.encode(json), id, getSecretKey(),
                            getVerCode(mContext), getMacAddress(), focusIndexId,getActivity());
                    break;
                case "ITaskApi.getTaskList":
                    taskListPresenter.getCreateTaskList(ras.encode(json), id, getSecretKey(),
                            getVerCode(mContext), getMacAddress(), focusIndexId,getActivity());
                    break;
                case "ITaskApi.getTaskCheckJobList"://列表
                    examineTaskPersenter.getExmineTaskList(ras.encode(json), id, getSecretKey(),
                            getVerCode(mContext), getMacAddress(), focusIndexId,getActivity());
                    break;
                case "IGeneralApi.claim":
                    claimPersenter.getclaim(ras.encode(json), id, getSecretKey(),
                            getVerCode(mContext), getMacAddress(),getActivity());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示选项弹窗
     */
    private void showReviewPopupWindow() {
        // The popup needs a live activity and the caller's menu icon as its anchor.
        if (getActivity() == null || ivNavActionMore == null) {
            return;
        }
        final PopupWindow popupWindow = UICompat.buildPopupWindow(getActivity(), R.layout.pop_menu_task_review);
        LinearLayout layoutSelect = popupWindow.getContentView().findViewById(R.id.layout_select_all);
        layoutSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                handleMenuSelectAll();
            }
        });
        popupWindow.showAsDropDown(ivNavActionMore, 0, UICompat.dpToPx(getActivity(), -10));
    }

    /**
     * 全选
     */
    private void handleMenuSelectAll() {
        // With nothing loaded, edit mode is not entered and a toast is shown instead.
        if (taskInfoListBeans.size() <= 0) {
            showToast("暂无待审核的任务");
            return;
        }
        makeLayoutInEditMode(true);
    }

    /**
     * 管理模式编辑
     */
    private void makeLayoutInEditMode(boolean state) {
        // Repeated calls with the current state do nothing, so entering edit mode twice does not
        // reset the selection.
        if (taskListAdapter.isInEditMode() == state) return;
        if (state) {
            layout_audit_bar.setVisibility(View.VISIBLE);
            taskListAdapter.clearTaskIdSelect();
            // Select-all marks every loaded row by its id before the adapter is switched into edit
            // mode.
            for (ExamineTask.PageDataBean item : taskInfoListBeans) {
                taskListAdapter.setTaskIdSelect(item.getId(),true);
            }
            taskListAdapter.setInEditMode(true);
        } else {
            layout_audit_bar.setVisibility(View.GONE);
            taskListAdapter.setInEditMode(false);
        }

    }

    @OnClick({R.id.txt_all_audit_reject, R.id.txt_all_audit_pass, R.id.iv_cancel_edit_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_all_audit_reject://全部拒绝
                // The adapter joins the selected ids into one string; an empty result means no
                // selection and no request is sent.
                String taskIdSelected = taskListAdapter.mergeTaskIdSelected();
                if (!TextUtils.isEmpty(taskIdSelected)) {
                    claimForWhat = CLAIM_FOR_BATCH;
                    examineStatus = "1";
                    taskCheckJobIdList = taskIdSelected;
                    avi.setVisibility(View.VISIBLE);
                    // Only the claim is sent here; onclaimSuccess sends the batch check with
                    // taskCheckJobIdList and examineStatus set above.
                    networkHttp("","IGeneralApi.claim","");
                }
                break;
            case R.id.txt_all_audit_pass://全部通过
                String taskIdSelected1 = taskListAdapter.mergeTaskIdSelected();
                if (!TextUtils.isEmpty(taskIdSelected1)) {
                    claimForWhat = CLAIM_FOR_BATCH;
                    examineStatus = "0";
                    taskCheckJobIdList = taskIdSelected1;
                    avi.setVisibility(View.VISIBLE);
                    networkHttp("","IGeneralApi.claim","");
                }
                break;
            case R.id.iv_cancel_edit_mode://取消
                makeLayoutInEditMode(false);
                break;
        }
    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        // Undoes the page advance of a failed load-more, so the next attempt asks for the same
        // page again.
        if (isLoadMore) {
            isLoadMore = false;
            pageNo--;
        }
        // Views may already be unbound when a late response arrives, hence the null checks.
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        if(refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        onBaseErrorMessage(jsonObject, getActivity());

    }

    @Override
    public void onclaimSuccess(String s, int id) {
        // claimForWhat, set by onExamineTask or the batch buttons, decides whether the claim
        // result feeds a single or a batch check.
        String resultString = JSONUtils.getResultString(s);
        if(CLAIM_FOR_SINGLE.equals(claimForWhat)){
            networkHttp("","ITaskApi.checkTaskCheckJob",resultString);
        }else{
            networkHttp("","ITaskApi.batchCheckTaskCheckJob",resultString);
        }
    }

    @Override
    public void onTaskListSuccess(String s, int id) {
        CreateTask createTask = JSON.parseObject(JSONUtils.getResultString(s), CreateTask.class);
        // Each counter is written only when the server sent it, keeping whatever the header showed
        // before for missing values.
        if (createTask.getTaskNum() != null) {
            txtTaskTotal.setText(MathUtils.formatLargeNumber(Double.parseDouble(createTask.getTaskNum())));
        }
        if(createTask.getIssuedRewards()!=null){
            // A reward of "0" is shown as is; any other value goes through Double.parseDouble and
            // formatLargeNumber.
            if(createTask.getIssuedRewards().equals("0")){
                txtIntegralIssued.setText(createTask.getIssuedRewards());
            }else {
                txtIntegralIssued.setText(MathUtils.formatLargeNumber(Double.parseDouble(createTask.getIssuedRewards())));
            }
        }
        if(createTask.getJoinedNum() != null) {
            txtParticipant.setText(MathUtils.formatLargeNumber(Double.parseDouble(createTask.getJoinedNum())));
        }
        // Chains the first page of check jobs after the header counters, using the pageNo in
        // effect at that moment.
        networkHttp("","ITaskApi.getTaskCheckJobList","");
    }

    @Override
    public void showError(String s) {
        Log.e("taskListFragment", s);
        // Same page rollback and loading cleanup as onErrorMessage, without the error-message
        // handling.
        if (isLoadMore) {
            isLoadMore = false;
            pageNo--;
        }
        if(refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCloseTaskSuccess(String s, int code) {

    }

    @Override
    public void onExamineTaskSuccess(String s, int code) {
        // Only the literal result "true" clears the selection and reloads the list from page 1. Any
        // other result leaves the list as it is.
        if(JSONUtils.getResultString(s).equals("true")){
            taskListAdapter.clearTaskIdSelect();
            isexamineTask=true;
            pageNo=1;
            isLoadMore=false;
            networkHttp(focusIndexId,"ITaskApi.getTaskCheckJobList","");
        }
    }

    //接收EventBus消息，显示菜单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusOfTaskReviewMenuEvent(TaskReviewMenuEvent event) {
        if (event == null) {
            return;
        }
        switch (event.position) {
            case 0://菜单
                showReviewPopupWindow();
                break;
        }
    }
    @Override
    public void onDestroy() {
        //解绑eventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onColeTask(int position,String type) {

    }

    /**
     * Adapter callback for one row: position indexes taskInfoListBeans and type becomes the check
     * status sent after the claim.
     */
    @Override
    public void onExamineTask(int position,String type) {
        claimForWhat = CLAIM_FOR_SINGLE;
        examineStatus = type;
        taskCheckJobId = taskInfoListBeans.get(position).getId();
        avi.setVisibility(View.VISIBLE);
        networkHttp("","IGeneralApi.claim","");

    }

    @Override
    public void onExamineTaskListSuccess(String s, int code) {
        isLoadMore = false;
        // Returns without touching the list when the views are already unbound; isLoadMore has
        // been reset either way.
        if (avi == null) {
            return;
        }
        avi.setVisibility(View.GONE);
        if(refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        ExamineTask examineTask = JSON.parseObject(JSONUtils.getResultString(s), ExamineTask.class);
        if(examineTask.getPageData()==null||examineTask.getPageData().size()==0){
            // An empty page after page 1 changes nothing, so the loaded rows stay and load-more
            // simply finds no more.
            if(pageNo==1) {  //第一页为空时显示空布局
                taskInfoListBeans.clear();
                taskListAdapter.notifyDataSetChanged();
                null_rl.setVisibility(View.VISIBLE);
                recyclerTask.setVisibility(View.GONE);
                makeLayoutInEditMode(false);
            }

        }else{
            // Page 1 replaces the list and later pages append; the adapter is then refreshed with
            // the same list object.
            if(pageNo==1){
                taskInfoListBeans.clear();
            }
            null_rl.setVisibility(View.GONE);
            recyclerTask.setVisibility(View.VISIBLE);
            if (examineTask.getPageData() != null) {
                taskInfoListBeans.addAll(examineTask.getPageData());
            }
            taskListAdapter.refresh(taskInfoListBeans);
        }
    }

}
