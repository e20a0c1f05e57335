/*
 * Shows the paged list of tasks for one focus index id, fetched through a JSON-RPC 2.0 call, and
 * writes the task count, issued points and participant count into TextViews handed in by the host.
 * initData registers with EventBus, builds the presenters and adapter, and loads page 1 if an id
 * was given. Load-more, the sort popup and the "refresh"/"endTask" event all reach networkHttp,
 * whose results come back through onTaskListSuccess or the two error callbacks. pageNo and
 * sortType are the shared state: page 1 replaces the list, later pages append, and a failed
 * request steps pageNo back. The EventBus registration made in initData is released in onDestroy.
 */
package com.cylavo.geego.mvp.fragment;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.adapter.BTaskOpenCloseAdapter;
import com.cylavo.geego.mvp.base.UICompat;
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

@SuppressLint("ValidFragment")
public class BEndTaskListFragment extends BaseFragment implements ClaimView, BAdminTaskView {

    /**
     * Values sent as sortType: 1 orders by time ascending and 2 by time descending. The list
     * starts in descending order.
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
    ClaimPersenter claimPersenter;
    /**
     * Backing list given to the adapter. It is cleared only when a page-1 response containing
     * tasks arrives; otherwise each new page is appended to it.
     */
    List<CreateTask.TaskInfoListBean> taskInfoListBeans = new ArrayList<>();
    String taskId = "";//任务ID
    String whoClick = "";//哪个按钮点的
    /**
     * Stays null when the no-argument constructor is used, and then initData makes no first
     * request.
     */
    String focusIndexId = null;//主页ID
    /**
     * A 1-based page index sent with each request. It is advanced before a load-more and stepped
     * back by the error callbacks, so a failed page is requested again.
     */
    int pageNo = 1;//第几页
    /**
     * These views and ivNavActionMore belong to the host and arrive only through the second
     * constructor. Every use checks them for null first.
     */
    TextView txtTaskTotal;//任务数量
    TextView txtIntegralIssued;//已发放积分
    TextView txtParticipant;//参与人数
    ImageView ivNavActionMore;
    String sortType = SORT_TYPE_DESC;

    public BEndTaskListFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_end_task_list;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * Keeps the focus id and the host's header views. A fragment built through the no-argument
     * constructor has none of these, so it loads nothing and updates no counters.
     */
    @SuppressLint("ValidFragment")
    public BEndTaskListFragment(String focusIndexId, TextView txtTaskTotal, TextView txtIntegralIssued, TextView txtParticipant,
                                ImageView ivNavActionMore) {
        this.focusIndexId = focusIndexId;
        this.txtTaskTotal = txtTaskTotal;
        this.txtIntegralIssued = txtIntegralIssued;
        this.txtParticipant = txtParticipant;
        this.ivNavActionMore = ivNavActionMore;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        taskListPresenter = new AdminTaskPersenter(this);

        claimPersenter = new ClaimPersenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerTask.setLayoutManager(linearLayoutManager);
        taskListAdapter = new BTaskOpenCloseAdapter(baseFragment, taskInfoListBeans, getActivity());
        taskListAdapter.setShowTaskOpen(false);
        recyclerTask.setAdapter(taskListAdapter);
        // Pull-down refresh is switched off. If a refresh does run, the listener below restarts
        // from page 1.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                networkHttp(focusIndexId, "ITaskApi.getTaskList", "");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so that it carries the next page.
                // Example: after page 2 has loaded this asks for page 3, and a failure brings
                // pageNo back to 2.
                pageNo = pageNo + 1;
                networkHttp(focusIndexId, "ITaskApi.getTaskList", "");
            }
        });

        // The spinner is shown for this first load, and onTaskListSuccess or onErrorMessage hides
        // it.
        if (null != focusIndexId) {
            avi.setVisibility(View.VISIBLE);
            networkHttp(focusIndexId, "ITaskApi.getTaskList", "");
        }
    }


    /**
     * Builds the request {method, params:[map], id, jsonrpc:"2.0"}, taking id from the "app"
     * preferences through GEEGOConstants.GetApiIdNumber. It then sends the encoded string through
     * the presenter that matches httpKeys. Only getTaskList fills params. Any exception while
     * encoding or sending is printed and dropped, which leaves the spinner and refresh state
     * unchanged.
     */
    private void networkHttp(String focusIndexId, String httpKeys, String ModId) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("app", mContext.MODE_PRIVATE);
        int id = GEEGOConstants.GetApiIdNumber(sharedPreferences);
        JSONObject jsonObject = new JSONObject();
        List list = new ArrayList();
        HashMap hashMap = new HashMap();
        jsonObject.put("method", httpKeys);
        switch (httpKeys) {
            case "ITaskApi.getTaskList":
                hashMap.put("type", 2);
                hashMap.put("focusIndexId", focusIndexId);
                hashMap.put("taskType", null);
                hashMap.put("sortType", sortType);// 排序(1：正序[即按时间升序]，2：倒序[即按时间降序])
                hashMap.put("pageNo", pageNo);
                // Page size: each request asks for 20 tasks.
                hashMap.put("pageNum", 20);
                list.add(hashMap);
                jsonObject.put("params", list);
                break;
        }
        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");
        String jsonm = jsonObject.toJSONString();
        try {
            switch (httpKeys) {
                case "ITaskApi.getTaskList":// 获取发布的任务列表
                    taskListPresenter.getCreateTaskList(ras.encode(jsonm),
                            id, getSecretKey(), getVerCode(mContext), getMacAddress(), focusIndexId, getActivity());
                    break;
                case "IGeneralApi.claim":// 领取积分
                    claimPersenter.getclaim(ras.encode(jsonm),
                            id, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the ascending/descending choice under ivNavActionMore, with the current order
     * highlighted. Picking the other order resets to page 1 and reloads, so the response replaces
     * the list. Picking the current order only closes the popup. Nothing is shown when the
     * fragment is detached or no anchor view was supplied.
     */
    private void showOrderPopupWindow() {
        if (null == getActivity() || null == ivNavActionMore) {
            return;
        }
        final PopupWindow popupWindow = UICompat.buildPopupWindow(getActivity(), R.layout.pop_menu_task_order);
        View popupView = popupWindow.getContentView();
        LinearLayout layoutOrderAsc = popupView.findViewById(R.id.layout_order_asc);
        ColorfyImageView ivOrderAsc = popupView.findViewById(R.id.iv_order_asc);
        TextView tvOderAsc = popupView.findViewById(R.id.tv_order_asc);
        LinearLayout layoutOrderDesc = popupView.findViewById(R.id.layout_order_desc);
        ColorfyImageView ivOrderDesc = popupView.findViewById(R.id.iv_order_desc);
        TextView tvOderDesc = popupView.findViewById(R.id.tv_order_desc);
        if (SORT_TYPE_DESC.equals(sortType)) {
            ivOrderAsc.setSelected(false);
            tvOderAsc.setSelected(false);
            ivOrderDesc.setSelected(true);
            tvOderDesc.setSelected(true);
        } else {
            ivOrderAsc.setSelected(true);
            tvOderAsc.setSelected(true);
            ivOrderDesc.setSelected(false);
            tvOderDesc.setSelected(false);
        }

        layoutOrderAsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (!SORT_TYPE_ASC.equals(sortType)) {
                    sortType = SORT_TYPE_ASC;
                    pageNo = 1;
                    avi.setVisibility(View.VISIBLE);
                    networkHttp(focusIndexId, "ITaskApi.getTaskList", "");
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
                    networkHttp(focusIndexId, "ITaskApi.getTaskList", "");
                }
            }
        });
        // The -10 dp vertical offset pulls the popup up so it slightly overlaps the anchor.
        popupWindow.showAsDropDown(ivNavActionMore, 0, UICompat.dpToPx(getActivity(), -10));
    }

    /**
     * Hides the spinner, ends any refresh or load-more animation, then parses the result into
     * CreateTask. Each header counter is set only when both the value and its view are present.
     * Issued points of exactly "0" are shown as they are, without formatting.
     */
    @Override
    public void onTaskListSuccess(String taskList, int id) {
        if (null != avi) {
            avi.setVisibility(View.GONE);
        }
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        CreateTask createTask = JSON.parseObject(JSONUtils.getResultString(taskList), CreateTask.class);
        if (createTask.getTaskNum() != null && txtTaskTotal != null) {
            txtTaskTotal.setText(MathUtils.formatLargeNumber(Double.parseDouble(createTask.getTaskNum())));
        }
        if (createTask.getIssuedRewards() != null && txtIntegralIssued != null) {
            if (createTask.getIssuedRewards().equals("0")) {
                txtIntegralIssued.setText(createTask.getIssuedRewards());
            } else {
                txtIntegralIssued.setText(MathUtils.formatLargeNumber(Double.parseDouble(createTask.getIssuedRewards())));
            }
        }
        if (createTask.getJoinedNum() != null && txtParticipant != null) {
            txtParticipant.setText(MathUtils.formatLargeNumber(Double.parseDouble(createTask.getJoinedNum())));
        }
        // Page 1 with tasks replaces the list, and a later page appends to it; for example, 20
        // tasks on page 1 then 5 on page 2 gives 25 rows. An empty page 1 shows the placeholder,
        // while an empty later page leaves the current rows untouched.
        if ((createTask.getTaskInfoList() != null) && (createTask.getTaskInfoList().size() != 0)) {
            if (pageNo == 1) {
                taskInfoListBeans.clear();
            }
            null_rl.setVisibility(View.GONE);
            recyclerTask.setVisibility(View.VISIBLE);
            taskInfoListBeans.addAll(createTask.getTaskInfoList());
            taskListAdapter.refresh(taskInfoListBeans);
        } else {
            if (pageNo == 1) {
                null_rl.setVisibility(View.VISIBLE);
                recyclerTask.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reloads from page 1 when a "refresh" event with message "endTask" is posted. No spinner is
     * shown for this reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTask(MessageEvent messageEvent) {
        if (messageEvent.getType().equals("refresh") && messageEvent.getMessage().equals("endTask")) {
            pageNo = 1;
            networkHttp(focusIndexId, "ITaskApi.getTaskList", "");
        }
    }

    /**
     * Opens the sort popup only for a menu event whose position is 1. Other positions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusOfTaskOrderMenuEvent(TaskOrderMenuEvent taskOrderMenuEvent) {
        if (null != taskOrderMenuEvent && 1 == taskOrderMenuEvent.position) {
            showOrderPopupWindow();
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in initData, so no further events reach a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Server-reported error. Undoes the load-more page advance (page 1 stays 1), stops the spinner
     * and the refresh animations, then lets BaseFragment report the error.
     */
    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        if (pageNo > 1) {
            pageNo = pageNo - 1;
        }
        if (null != avi) {
            avi.setVisibility(View.GONE);
        }
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        onBaseErrorMessage(jsonObject,getActivity());
    }

    /**
     * Request failure. Applies the same page rollback and animation stop as onErrorMessage, but
     * only logs the message and leaves the spinner as it is.
     */
    @Override
    public void showError(String errorMsg) {
        if (pageNo > 1) {
            pageNo = pageNo - 1;
        }
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        Log.e("taskListFragment", errorMsg);
    }

    /**
     * The claim result string is extracted, but nothing from it is stored or shown. The close-task
     * callback below has no effect on this list.
     */
    @Override
    public void onclaimSuccess(String taskList, int id) {
        JSONUtils.getResultString(taskList);

    }

    @Override
    public void onCloseTaskSuccess(String taskList, int id) {

    }
}
