/*
 * Shows a paged list of the tasks for one focusIndexId, fills three counters owned by the host,
 * and lets the user change the sort order, end a task or open its review screen. Every request
 * goes through networkHttp, which builds a JSON-RPC 2.0 body, encodes it with ras and hands it to
 * a presenter. Results come back through onTaskListSuccess, onclaimSuccess, onCloseTaskSuccess,
 * onErrorMessage and showError. pageNo, sortType and isLoadingMore are shared between the request
 * builder and those callbacks, and reloads reset pageNo to 1 first because the success callback
 * uses it to choose between replacing and appending rows. Ending a task takes two requests: a
 * claim, then closeTask carrying the claim's result.
 */
package com.cylavo.geego.mvp.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.bean.CreateTask;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.listener.AdminTaskView;
import com.cylavo.geego.mvp.activity.TaskReviewActivity;
import com.cylavo.geego.mvp.activity.TaskShareReviewActivity;
import com.cylavo.geego.mvp.adapter.BTaskOpenCloseAdapter;
import com.cylavo.geego.mvp.base.UICompat;
import com.cylavo.geego.mvp.base.dialog.NtPromptDialog;
import com.cylavo.geego.mvp.base.listener.OnItemAreaClickListener;
import com.cylavo.geego.mvp.base.view.ColorfyImageView;
import com.cylavo.geego.mvp.event.TaskOrderMenuEvent;
import com.cylavo.geego.mvp.presenter.AdminTaskPersenter;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.view.BAdminTaskView;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MathUtils;
import com.cylavo.geego.utils.MessageEvent;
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
 * 功能：进行中或者已结束任务列表
 *
 */
@SuppressLint("ValidFragment")
public class BCreateTaskListFragment extends BaseFragment implements ClaimView, AdminTaskView, BAdminTaskView {

    /**
     * Sort codes sent as the sortType request parameter; the popup compares sortType against them
     * to mark the current choice.
     */
    private static final String SORT_TYPE_ASC = "1";
    private static final String SORT_TYPE_DESC = "2";
    @BindView(R.id.recycler_task)
    RecyclerView recyclerTask;
    @BindView(R.id.null_rl)
    RelativeLayout null_rl;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    BTaskOpenCloseAdapter taskListAdapter;
    AdminTaskPersenter taskListPresenter;
    /**
     * Backing list shared with the adapter; page 1 replaces its contents, later pages append, and
     * item clicks index into it by adapter position.
     */
    List<CreateTask.TaskInfoListBean> taskInfoListBeans = new ArrayList<>();
    ClaimPersenter claimPersenter;
    /**
     * Id of the task being ended; set by onColeTask and read when the closeTask body is built
     * after the claim reply arrives, so it must not change between those two requests.
     */
    String taskId = "";
    /**
     * Stays null with the no-argument constructor, and then initData starts no initial load.
     */
    String focusIndexId = null;
    /**
     * 1-based page number sent with each getTaskList request; onTaskListSuccess treats 1 as a
     * fresh list.
     */
    int pageNo = 1;
    /**
     * True while a load-more request is in flight. A failed load-more steps pageNo back.
     */
    boolean isLoadingMore = false;
    /**
     * Defaults to descending; only the sort popup changes it.
     */
    String sortType = SORT_TYPE_DESC;
    /**
     * Set when a refresh event arrives while the fragment is not resumed, so that onResume runs
     * the deferred reload once.
     */
    boolean hasTaskListChanged = false;

    TextView txtTaskTotal;
    TextView txtIntegralIssued;
    TextView txtParticipant;

    public BCreateTaskListFragment() {
    }

    ImageView ivNavActionMore;

    /**
     * Keeps the host's summary views and sort icon. onTaskListSuccess skips any of the three text
     * views that is null.
     */
    @SuppressLint("ValidFragment")
    public BCreateTaskListFragment(String focusIndexId, TextView txtTaskTotal, TextView txtIntegralIssued, TextView txtParticipant, ImageView ivNavActionMore) {
        this.focusIndexId = focusIndexId;
        this.txtTaskTotal = txtTaskTotal;
        this.txtIntegralIssued = txtIntegralIssued;
        this.txtParticipant = txtParticipant;
        this.ivNavActionMore = ivNavActionMore;
    }

    @Override
    protected void initData() {
        // Paired with unregister in onDestroy; the two @Subscribe methods below receive events
        // only while registered.
        EventBus.getDefault().register(this);
        taskListPresenter = new AdminTaskPersenter(this);
        claimPersenter = new ClaimPersenter( this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerTask.setLayoutManager(linearLayoutManager);
        // The adapter holds the same list instance that onTaskListSuccess fills.
        taskListAdapter = new BTaskOpenCloseAdapter(baseFragment,taskInfoListBeans,getActivity());
        taskListAdapter.setShowTaskOpen(true);
        recyclerTask.setAdapter(taskListAdapter);

        taskListAdapter.setOnItemAreaClickListener(new OnItemAreaClickListener() {
            @Override
            public void onItemAreaClick(View view, int position, int actionId) {
                handleItemAreaClick(position, actionId);
            }
        });
        // Pull-to-refresh is switched off, so the gesture does not fire the refresh listener
        // below; load-more stays enabled.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                // Reloads from page 1 with the current sortType.
                networkHttp(focusIndexId,"ITaskApi.getTaskList", "");
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request and a failure callback steps it back, e.g.
                // 3 becomes 4 here and returns to 3 if the request fails.
                pageNo++;
                isLoadingMore = true;
                networkHttp(focusIndexId,"ITaskApi.getTaskList", "");

            }
        });
        if (focusIndexId != null) {
            // The spinner stays until a success or error callback hides it.
            avi.setVisibility(View.VISIBLE);
            networkHttp(focusIndexId,"ITaskApi.getTaskList", "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception during the deferred reload is swallowed, so onResume still completes.
        try {
            if (hasTaskListChanged) {
                // Cleared before reloading so that later resumes do not repeat the request.
                hasTaskListChanged = false;

                pageNo = 1;
                avi.setVisibility(View.VISIBLE);
                networkHttp(focusIndexId,"ITaskApi.getTaskList", "");
            }
        } catch (Exception ignored) {
        }
    }

    private void networkHttp(String focusIndex,String methodName, String responseJson) {
        // The same apiId serves as the JSON-RPC id and is also passed to the presenter.
        int apiId = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject jsonObjectJson = new JSONObject();

        List<Object> list = new ArrayList<>();
        HashMap<String, Object> hashMapLists = new HashMap<>();
        jsonObjectJson.put("method", methodName);
        // Only getTaskList and closeTask get a params array; no case matches IGeneralApi.claim, so
        // its body holds just method, id and jsonrpc.
        switch (methodName) {

            case "ITaskApi.getTaskList":
                // E.g. page 2 in descending order gives a one-element params array holding type 1,
                // the focus id, a null taskType, sortType "2", pageNo 2 and pageNum 20.
                hashMapLists.put("type", 1);
                hashMapLists.put("focusIndexId", focusIndex);
                hashMapLists.put("taskType", null);
                hashMapLists.put("sortType", sortType);
                hashMapLists.put("pageNo",  pageNo);
                hashMapLists.put("pageNum", 20);
                list.add(hashMapLists);
                jsonObjectJson.put("params", list);
                break;
            case "ITaskApi.closeTask":
                HashMap<String, Object> hashMapList = new HashMap<>();
                hashMapList.put("roleIndexId", focusIndex);
                hashMapList.put("taskId", taskId);
                list.add(hashMapList);
                // The second params element is the raw result string of the claim call, passed in
                // by onclaimSuccess.
                list.add(responseJson);
                jsonObjectJson.put("params", list);
                break;
        }

        jsonObjectJson.put("id", apiId);
        jsonObjectJson.put("jsonrpc", "2.0");
        String json = jsonObjectJson.toJSONString();
        try {
            // The method name selects which presenter call sends the encoded body; any other name
            // builds a body but sends nothing.
            switch (methodName) {
                case "ITaskApi.getTaskList":
                    taskListPresenter.getCreateTaskList(ras.encode(json), apiId, getSecretKey(), getVerCode(mContext), getMacAddress(), focusIndex, getActivity());
                    break;
                case "ITaskApi.closeTask":
                    taskListPresenter.setCloseTask(ras.encode(json), apiId, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
                    break;
                case "IGeneralApi.claim":
                    claimPersenter.getclaim(ras.encode(json), apiId, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showOrderPopupWindow(){
        // The popup appears only when the fragment is attached and the host supplied an anchor
        // icon; otherwise the menu event is ignored.
        if (getActivity() != null) {
            if (ivNavActionMore != null) {
                PopupWindow popupWindow = UICompat.buildPopupWindow(getActivity(), R.layout.pop_menu_task_order);
                View contentView = popupWindow.getContentView();
                 LinearLayout layoutOrderAsc = contentView.findViewById(R.id.layout_order_asc);
                 ColorfyImageView ivOrderAsc = contentView.findViewById(R.id.iv_order_asc);
                 TextView tvOrderAsc = contentView.findViewById(R.id.tv_order_asc);
                 LinearLayout layoutOrderDesc = contentView.findViewById(R.id.layout_order_desc);
                 ColorfyImageView ivOrderDesc = contentView.findViewById(R.id.iv_order_desc);
                 TextView tvOrderDesc = contentView.findViewById(R.id.tv_order_desc);
                 // Highlights the option that matches sortType; any value other than "2" marks
                 // ascending.
                 if (SORT_TYPE_DESC.equals(sortType)) {
                     ivOrderAsc.setSelected(false);
                     tvOrderAsc.setSelected(false);
                     ivOrderDesc.setSelected(true);
                     tvOrderDesc.setSelected(true);
                 } else {
                     ivOrderAsc.setSelected(true);
                     tvOrderAsc.setSelected(true);
                     ivOrderDesc.setSelected(false);
                     tvOrderDesc.setSelected(false);
                 }
                 layoutOrderAsc.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         popupWindow.dismiss();
                         // Choosing the order already in use only dismisses the popup; a change
                         // resets to page 1 so onTaskListSuccess replaces the list instead of
                         // appending to it.
                         if (!SORT_TYPE_ASC.equals(sortType)) {
                             sortType = SORT_TYPE_ASC;
                             pageNo = 1;
                             avi.setVisibility(View.VISIBLE);
                             networkHttp(focusIndexId,"ITaskApi.getTaskList", "");
                         }
                     }
                 });
                layoutOrderDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        if (!SORT_TYPE_DESC.equals(sortType)) {
                            sortType = SORT_TYPE_DESC;
                            pageNo = 1;
                            avi.setVisibility(View.VISIBLE);
                            networkHttp(focusIndexId,"ITaskApi.getTaskList", "");
                        }
                    }
                });
                // Anchored below the sort icon and shifted 10dp upward.
                popupWindow.showAsDropDown(ivNavActionMore, 0, UICompat.dpToPx(getActivity(), -10));

            }
        }
    }

    private void handleItemAreaClick(int position, int actionId) {
        // The row is looked up before the action check, so a position outside the list throws
        // IndexOutOfBoundsException for any action.
        CreateTask.TaskInfoListBean taskInfoListBean = taskInfoListBeans.get(position);
        // Action 101 asks for confirmation before onColeTask starts the end-task requests;
        // cancelling does nothing.
        if (101 == actionId) {
            NtPromptDialog.from(getActivity())
                    .setMsg("您是否确定结束该任务？")
                    .setMsgGravity(Gravity.CENTER)
                    .setOkButtonColor(getResources().getColor(R.color.text_anno))
                    .setOkButton("删除", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onColeTask(position, null);
                        }
                    }).setCancelButton("取消", null)
                    .show();

        } else if (102 == actionId) {
            // Action 102 opens a review screen chosen by task type: type "21" also passes reward
            // and review counts with the ids, type "15" passes only the ids, and other types do
            // nothing.
            if (TextUtils.equals("21", taskInfoListBean.getTaskType())) {
                Bundle bundle = new Bundle();
                bundle.putString("focusIndexId", focusIndexId);
                bundle.putString("taskId", taskInfoListBean.getTaskId());
                bundle.putString("totalReward", taskInfoListBean.getTotalReward());
                bundle.putString("issuedReward", taskInfoListBean.getIssuedReward());
                bundle.putString("perReward", taskInfoListBean.getPerReward());
                bundle.putString("reviewNum", taskInfoListBean.getReviewNum());
                startActivity(TaskShareReviewActivity.class, bundle);
            } else if (TextUtils.equals("15", taskInfoListBean.getTaskType())) {
                Bundle bundle = new Bundle();
                bundle.putString("focusIndexId", focusIndexId);
                bundle.putString("taskId", taskInfoListBean.getTaskId());
                startActivity(TaskReviewActivity.class, bundle);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_end_task_list;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        // Views are null-checked because unbind sets these fields to null and a reply can still
        // arrive afterwards.
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (isLoadingMore) {
            isLoadingMore = false;
            // The guard keeps pageNo from dropping below 1.
            if (pageNo > 1) {
                pageNo--;
            }
        }
        onBaseErrorMessage(jsonObject,getActivity());
    }
    @Override
    public void onclaimSuccess(String json, int id) {
        // The claim result is forwarded unchanged as the second closeTask parameter, while taskId
        // still holds the row chosen in onColeTask.
        String resultString = JSONUtils.getResultString(json);
        networkHttp(focusIndexId,"ITaskApi.closeTask", resultString);
    }

    @Override
    public void onTaskListSuccess(String json, int id) {
        //刷新结束
        if (avi != null) {
           avi.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Cleared on success so that a later failed reload does not roll pageNo back.
        isLoadingMore = false;
        String resultString = JSONUtils.getResultString(json);
        // fastjson maps the result into CreateTask; the counters below use Double.parseDouble,
        // which throws NumberFormatException on a non-numeric string, and nothing here catches it.
        CreateTask taskList = JSON.parseObject(resultString, CreateTask.class);

        // Each counter is skipped when the reply omits it or the host passed no view.
        if (taskList.getTaskNum() != null && txtTaskTotal != null) {
            txtTaskTotal.setText(MathUtils.formatLargeNumber(Double.parseDouble(taskList.getTaskNum())));
        }
        if (taskList.getIssuedRewards() != null && txtIntegralIssued != null) {
            // A reward of exactly "0" is shown as it is; any other value is formatted, so "0.0"
            // still goes through formatLargeNumber.
            if (taskList.getIssuedRewards().equals("0")) {
                txtIntegralIssued.setText(taskList.getIssuedRewards());
            } else {
                txtIntegralIssued.setText(MathUtils.formatLargeNumber(Double.parseDouble(taskList.getIssuedRewards())));
            }

        }

        if (taskList.getJoinedNum() != null && txtParticipant != null) {
            txtParticipant.setText(MathUtils.formatLargeNumber(Double.parseDouble(taskList.getJoinedNum())));
        }

        // An empty page 1 shows the placeholder and hides the list; an empty later page changes
        // nothing and leaves pageNo advanced.
        if (taskList.getTaskInfoList() == null || taskList.getTaskInfoList().size() == 0) {
            if (pageNo == 1) {
                null_rl.setVisibility(View.VISIBLE);
                recyclerTask.setVisibility(View.GONE);
            }
            return;
        }
        // Page 1 replaces the rows and later pages append to them, e.g. two pages of 20 rows give
        // 40.
        if (pageNo == 1) {
            taskInfoListBeans.clear();
        }
        null_rl.setVisibility(View.GONE);
        recyclerTask.setVisibility(View.VISIBLE);
        taskInfoListBeans.addAll(taskList.getTaskInfoList());
        // The adapter is refreshed with the same list it already holds.
        taskListAdapter.refresh(taskInfoListBeans);
    }

    @Override
    public void onCloseTaskSuccess(String json, int id) {
        String resultString = JSONUtils.getResultString(json);
        // Only the literal result "true" counts as success; any other reply is dropped without a
        // message.
        if (resultString.equals("true")) {
            //结束任务后重新加载列表并发送刷新事件
            pageNo = 1;
            networkHttp(focusIndexId,"ITaskApi.getTaskList", "");
            // The "endTask" message differs from the "refreshTask" message that onRefreshTask
            // reloads on, so this instance does not reload a second time.
            EventBus.getDefault().post(new MessageEvent("refresh", "endTask"));
        }
    }

    @Override
    public void showError(String error) {
        Log.e("taskListFragment", error);
        // Rolls back a failed load-more as onErrorMessage does, but only logs the error.
        if (isLoadingMore) {
            isLoadingMore = false;
            if (pageNo > 1) {
                pageNo--;
            }
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }

    }

    @Override
    public void onColeTask(int position, String isChecked) {
        // Stores the task id for the closeTask step, then sends the claim request, whose reply
        // reaches onclaimSuccess.
        taskId = taskInfoListBeans.get(position).getTaskId();
        avi.setVisibility(View.VISIBLE);
        networkHttp(focusIndexId,"IGeneralApi.claim", "");
    }

    /**
     * Left empty, so examine actions reaching this callback have no effect.
     */
    @Override
    public void onExamineTask(int position, String isChecked) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTask(MessageEvent messageEvent) {
        // Reloads page 1 at once when resumed, otherwise defers it to onResume through
        // hasTaskListChanged; other types and messages are ignored, and a null type or message
        // throws NullPointerException.
        if (messageEvent.getType().equals("refresh")) {
            if (messageEvent.getMessage().equals("refreshTask")) {
                if (isAtLeastResumed()) {
                    pageNo = 1;
                    avi.setVisibility(View.VISIBLE);
                    networkHttp(focusIndexId,"ITaskApi.getTaskList", "");
                } else {
                    hasTaskListChanged = true;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusOfTaskOrderMenuEvent(TaskOrderMenuEvent event) {
        // Only position 0 of the task menu opens the sort popup.
        if (event != null && event.position == 0) {
            showOrderPopupWindow();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so that no event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
