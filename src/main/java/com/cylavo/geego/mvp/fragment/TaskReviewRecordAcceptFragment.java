/*
 * Lists one task's review records with status parameter "0", fetching them page by page from the
 * server and showing them in a RecyclerView. initData reads the role index id and task id from the
 * arguments, sets up the adapter and the load-more listener, and sends the first request.
 * networkHttp builds a JSON-RPC 2.0 body and hands it to ExamineTaskPersenter, which answers
 * through the ExamineTaskView callbacks. pageNo is the state they share: load more raises it
 * before a request, the success callback uses it to choose between replacing and appending, and
 * both error callbacks lower it again.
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
public class TaskReviewRecordAcceptFragment extends BaseFragment implements ExamineTaskView {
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
     * Final, so the list reference handed to the adapter in initData never changes; results are
     * cleared and appended in place and then notifyDataSetChanged is called.
     */
    final List<ExamineTask.PageDataBean> taskInfoListBeans = new ArrayList<>();

    String focusIndexId = null;

    /**
     * One-based page index sent with each request; it never drops below 1 because the error
     * callbacks only decrement it when it is above 1.
     */
    int pageNo = 1;
    String taskId;


    /**
     * Used by the framework when it re-creates the fragment; focusIndexId and taskId then come
     * only from the arguments read in initData.
     */
    public TaskReviewRecordAcceptFragment() {
    }

    @SuppressLint("ValidFragment")
    public TaskReviewRecordAcceptFragment(String focusIndexId,String taskId) {
        // The values are also put into the arguments Bundle so they survive re-creation through
        // the no-argument constructor.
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
        // Arguments override the constructor fields, and they are read before the first request
        // because networkHttp sends focusIndexId and taskId.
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

        // Pull-to-refresh is off; the only gesture is load more, which asks for the next page.
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request and lowered again by onErrorMessage or
                // showError, so if page 3 fails pageNo returns to 2 and the next pull asks for
                // page 3 again.
                pageNo++;
                // The footer closes at once, and the avi spinner shows progress until a callback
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
     * Splits the record's jobGraph on commas and opens PhotoViewActivity at index 0; for example
     * "a.jpg,b.jpg" gives two images starting with the first. An empty jobGraph is skipped, and a
     * value made only of commas splits to an empty array, so nothing opens.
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
     * Builds a request of the form {method, params:[map], id, jsonrpc:"2.0"} and passes it encoded
     * to the presenter, together with the api id and the getSecretKey, getVerCode and
     * getMacAddress values. Only the method name "ITaskApi.getTaskCheckJobList" produces a params
     * list and a call.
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
            // Status "0" selects which review records this list shows; the reject fragment sends
            // "2" in the same request.
            map.put("status", "0");//获取状态 待审核  审核拒绝  审核通过
            map.put("pageNo", pageNo + "");//当前页
            // The page size is fixed at 20 and, like pageNo, is sent as a string.
            map.put("pageNum", "20");//当页数量
            parms.add(map);
            jsonObject.put("params", parms);
        }
        // The id comes from GetApiIdNumber over the shared preferences and is also passed to the
        // presenter, so the body and the call carry the same number.
        jsonObject.put("id", apIdNumber);
        jsonObject.put("jsonrpc", "2.0");
        String jsons = jsonObject.toJSONString();
        try {
            int state = -1;
            // The hash switch, with an equals check inside it, sets state 0 only for an exact
            // method-name match; any other name leaves state -1 and nothing is sent.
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
        // Undoes the increment made by load more so that the failed page is requested again next
        // time.
        if (pageNo > 1) {
            pageNo--;
        }
        // The views are null once the bindings are cleared, so a late response must not touch
        // them.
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
        // unbind sets avi to null, so a response that arrives after the view is gone returns
        // before any view is touched.
        if (avi == null) {
            return;
        }
        avi.setVisibility(View.GONE);

        ExamineTask datasBean = JSON.parseObject(JSONUtils.getResultString(result), ExamineTask.class);
        // An empty or missing pageData on page 1 clears the list and swaps the RecyclerView for
        // the null_rl empty view; on a later page it only means there is no more data, and the
        // shown list is kept.
        if (datasBean.getPageData() == null || datasBean.getPageData().size() == 0) {
            if (pageNo == 1) {
                taskInfoListBeans.clear();
                taskListAdapter.notifyDataSetChanged();
                null_rl.setVisibility(View.VISIBLE);
                recyclerTask.setVisibility(View.GONE);
            }
            return;
        }
        // Page 1 replaces the list and later pages append; for example, page 2 adds up to 20 items
        // after the first 20.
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
     * Same page rollback and indicator cleanup as onErrorMessage, with the message logged, but
     * without the base error handling.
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
