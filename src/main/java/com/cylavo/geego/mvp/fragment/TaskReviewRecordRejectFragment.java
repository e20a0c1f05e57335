/*
 * Lists one task's review records with status parameter "2", page by page, in a RecyclerView.
 * Apart from that status value, the code matches the accept fragment. initData restores the role
 * index id and task id from the arguments, wires the adapter and load more, and sends the first
 * request through networkHttp to ExamineTaskPersenter, whose ExamineTaskView callbacks fill or
 * roll back the list. pageNo links them: it is raised before each load-more request, decides
 * replace versus append on success, and is lowered on either error callback.
 */
package com.cylavo.geego.mvp.fragment;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.cylavo.geego.mvp.activity.PhotoViewActivity;
import com.cylavo.geego.mvp.adapter.TaskReviewRecordAdapter;
import com.cylavo.geego.mvp.base.listener.OnItemAreaClickListener;
import com.cylavo.geego.mvp.presenter.ExamineTaskPersenter;
import com.cylavo.geego.mvp.view.ExamineTaskView;
import com.cylavo.geego.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class TaskReviewRecordRejectFragment extends BaseFragment implements ExamineTaskView {
    @BindView(R.id.recycler_task)
    RecyclerView recyclerTask;
    @BindView(R.id.null_rl)
    RelativeLayout null_rl;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    ExamineTaskPersenter examineTaskPersenter;
    TaskReviewRecordAdapter taskListAdapter;
    /**
     * Final, so the adapter keeps the same list reference; responses clear and append into it
     * before notifyDataSetChanged.
     */
    final List<ExamineTask.PageDataBean> taskInfoListBeans = new ArrayList<>();
    String focusIndexId = null;
    /**
     * One-based page sent with each request; the error callbacks only decrement it above 1, so it
     * stays at 1 or more.
     */
    int pageNo = 1;
    String taskId;


    /**
     * The framework re-creates the fragment through this constructor, so the ids must then come
     * from the arguments.
     */
    public TaskReviewRecordRejectFragment() {
    }

    @SuppressLint("ValidFragment")
    public TaskReviewRecordRejectFragment(String focusIndexId,String taskId) {
        // The ids are mirrored into the arguments Bundle so initData can restore them after
        // re-creation.
        this.focusIndexId = focusIndexId;
        this.taskId = taskId;
        Bundle args = new Bundle();
        args.putString(GEEGOConstants.EXTRA_KEY_FOCUS_INDEX_ID, focusIndexId);
        args.putString(GEEGOConstants.EXTRA_KEY_TASK_ID, taskId);
        setArguments(args);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_review_record_list;
    }

    @Override
    protected void initData() {
        // Read before the presenter is made and the first request is sent, because networkHttp
        // puts both ids into the body.
        if (getArguments() != null) {
            focusIndexId = getArguments().getString(GEEGOConstants.EXTRA_KEY_FOCUS_INDEX_ID);
            taskId = getArguments().getString(GEEGOConstants.EXTRA_KEY_TASK_ID);
        }
        examineTaskPersenter = new ExamineTaskPersenter(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerTask.setLayoutManager(manager);
        taskListAdapter = new TaskReviewRecordAdapter(baseFragment, taskInfoListBeans
                , getActivity());
        taskListAdapter.setOnItemAreaClickListener(new OnItemAreaClickListener() {
            @Override
            public void onItemAreaClick(View v, int position, int subPosition) {
                handleItemClicked(position, subPosition);
            }
        });

        recyclerTask.setAdapter(taskListAdapter);

        // Pull-to-refresh is disabled; only load more fetches data after the first page.
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the call; if page 4 fails, an error callback puts pageNo back to
                // 3, so the next pull asks for page 4 again.
                pageNo++;
                // The footer is closed immediately; the avi spinner stays visible until a callback
                // hides it.
                refreshLayout.finishLoadMore();
                avi.setVisibility(View.VISIBLE);
                networkHttp(null, "ITaskApi.getTaskCheckJobList", "");
            }
        });

        avi.setVisibility(View.VISIBLE);
        networkHttp(null, "ITaskApi.getTaskCheckJobList", "");

    }

    /**
     * Opens PhotoViewActivity on the comma-separated jobGraph images at index 0;
     * "x.png,y.png,z.png" gives three entries. Empty jobGraph values are skipped, and a string of
     * only commas splits to length 0 and returns.
     */
    private void handleItemClicked(int position, int subPosition) {
        ExamineTask.PageDataBean dataBean = taskInfoListBeans.get(position);
        if (!TextUtils.isEmpty(dataBean.getJobGraph())) {
            String[] dataBeans = dataBean.getJobGraph().split(",");
            if (dataBeans == null || dataBeans.length <= 0) {
                return;
            }
            int currentPosition = 0;
            Bundle bundle = new Bundle();
            bundle.putStringArray("dataBean", dataBeans);
            bundle.putInt("currentPosition", currentPosition);
            startActivity(PhotoViewActivity.class, bundle);
        }
    }

    /**
     * Wraps one params map in a JSON-RPC 2.0 body with method, id and jsonrpc, encodes it, and
     * calls the presenter with the api id and the getSecretKey, getVerCode and getMacAddress
     * values. Any other method name sends nothing.
     */
    private void networkHttp(String order, String methods, String organizeNameQuery) {
        SharedPreferences preferences = getSP();
        int apIdNumber = GEEGOConstants.GetApiIdNumber(preferences);
        JSONObject jsonObject = new JSONObject();
        List parms = new ArrayList();
        Map<String, Object> params = new HashMap<>();
        jsonObject.put("method", methods);
        if ("ITaskApi.getTaskCheckJobList".equals(methods)) {//获取审核任务详情
            HashMap map = new HashMap();
            map.put("roleIndexId", focusIndexId);//身份索引ID
            map.put("taskId", taskId);//任务ID
            // Status "2" is the only request difference from the accept fragment, which sends "0".
            map.put("status", "2");//获取状态 待审核  审核拒绝  审核通过
            map.put("pageNo", pageNo + "");//当前页
            // Fixed page size of 20, sent as a string like pageNo.
            map.put("pageNum", "20");//当页数量
            parms.add(map);
            jsonObject.put("params", parms);
        }
        // The same api id goes into the body and into the presenter call.
        jsonObject.put("id", apIdNumber);
        jsonObject.put("jsonrpc", "2.0");
        String jsons = jsonObject.toJSONString();
        try {
            int state = -1;
            // Only an exact match of the method name, checked by equals after the hash, sets state
            // 0 and sends the request.
            switch (methods.hashCode()) {
                case 549458508:
                    if (methods.equals("ITaskApi.getTaskCheckJobList")) {
                        state = 0;
                    }
                    break;
                default:
                    break;
            }
            switch (state) {
                case 0:
                    examineTaskPersenter.getExmineTaskList(ras.encode(jsons), apIdNumber, getSecretKey(), getVerCode(mContext), getMacAddress(), focusIndexId, getActivity());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        // Reverts the load-more increment so the failed page is retried on the next pull.
        if (pageNo > 1) {
            pageNo--;
        }
        // Null checks guard callbacks that arrive after unbind has cleared the view fields.
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        onBaseErrorMessage(jsonObject, getActivity());
    }


    @Override
    public void onExamineTaskListSuccess(String result, int id) {
        // Returns early once unbind has set avi to null, so no cleared view is used.
        if (avi == null) {
            return;
        }
        avi.setVisibility(View.GONE);

        ExamineTask datasBean = JSON.parseObject(JSONUtils.getResultString(result), ExamineTask.class);
        // An empty page 1 clears the list and shows null_rl instead of the RecyclerView; an empty
        // later page just ends paging and keeps what is shown.
        if (datasBean.getPageData() == null || datasBean.getPageData().size() == 0) {
            if (pageNo == 1) {
                taskInfoListBeans.clear();
                taskListAdapter.notifyDataSetChanged();
                null_rl.setVisibility(View.VISIBLE);
                recyclerTask.setVisibility(View.GONE);
            }
            return;
        }
        // Page 1 replaces the contents and later pages append, so after page 2 the list holds up
        // to 40 records.
        if (pageNo == 1) {
            taskInfoListBeans.clear();
        }
        taskInfoListBeans.addAll(datasBean.getPageData());
        taskListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onExamineTaskSuccess(String result, int id) {

    }


    /**
     * Rolls back the page and hides the indicators like onErrorMessage, but only logs the message.
     */
    @Override
    public void showError(String message) {
        Log.e("taskListFragment", message);
        if (pageNo > 1) {
            pageNo--;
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
    public void onDestroy() {
        super.onDestroy();
    }
}
