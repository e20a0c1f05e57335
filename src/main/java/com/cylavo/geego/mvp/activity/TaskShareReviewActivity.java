/*
 * Runs a card-by-card review of reported jobs for one task. initData reads ids and reward figures
 * from the intent, fills the remaining and total counters, and requests the job list, which
 * onExamineTaskListSuccess loads into listData and the pager. Accepting or rejecting the current
 * card goes through onExamineTask, which stores the job id and status and sends a claim request.
 * onclaimSuccess then sends checkTaskCheckJob with the claim result, and onExamineTaskSuccess
 * marks the card, advances the pager, reloads the list at the end and lowers the remaining count.
 * networkHttp builds every JSON-RPC 2.0 request and hands it to a presenter, and onDestroy posts a
 * refresh event if a review was started.
 */
package com.cylavo.geego.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.CreateTask;
import com.cylavo.geego.bean.ExamineTask;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.customview.DepthWithRotatePageTransformer;
import com.cylavo.geego.listener.AdminTaskView;
import com.cylavo.geego.mvp.adapter.TaskReviewPagerAdapter;
import com.cylavo.geego.mvp.dialog.ShareTaskRejectDialog;
import com.cylavo.geego.mvp.presenter.AdminTaskPersenter;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.ExamineTaskPersenter;
import com.cylavo.geego.mvp.view.BAdminTaskView;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.mvp.view.ExamineTaskView;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MathUtils;
import com.cylavo.geego.utils.MessageEvent;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 举报页
 */
public class TaskShareReviewActivity extends BaseActivity implements ClaimView, AdminTaskView, BAdminTaskView, ExamineTaskView {

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_task_total_count)
    TextView tvTaskTotalCount;
    @BindView(R.id.tv_task_remain_count)
    TextView tvTaskRemainCount;
    @BindView(R.id.tv_task_remain_count_bottom)
    TextView tvTaskRemainCountBottom;
    @BindView(R.id.iv_nav_action_history)
    ImageView ivNavActionHistory;
    @BindView(R.id.tv_no_more_tip)
    TextView tvNoMoreTip;

    /**
     * These ids come from intent extras and are sent as roleIndexId and taskId in the list and
     * check requests.
     */
    String focusIndexId;
    String taskId;

    /**
     * These raw reward strings from the intent are read only by initTaskCountView.
     */
    String strExtraIssuedReward;
    String strExtraTotalReward;
    String strExtraPerReward;
    String strExtraReviewNum;


    AdminTaskPersenter taskListPresenter;
    ExamineTaskPersenter examineTaskPersenter;
    /**
     * These are the extra keys that callers must use for the reward figures and the review count.
     */
    public static final String EXTRA_issuedReward = "issuedReward";
    public static final String EXTRA_reviewNum = "reviewNum";
    public static final String EXTRA_perReward = "perReward";
    public static final String EXTRA_totalReward = "totalReward";
    /**
     * 存储当前的任务数据
     */
    final List<ExamineTask.PageDataBean> listData = new ArrayList<>();
    /**
     * The claim presenter handles the claim step that must succeed before a check request is sent.
     */
    ClaimPersenter claimPersenter;
    final DepthWithRotatePageTransformer pageTransformer = new DepthWithRotatePageTransformer();
    TaskReviewPagerAdapter pagerAdapter;

    /**
     * Every job-list request sends this page number, and nothing in this class changes it from 1.
     */
    int pageNo = 1;//获取数据页码

    /**
     * 当前被领取的举报任务ID
     */
    String taskCheckJobId = "";
    String taskCheckJobIdList = "";
    /**
     * examineStatus is "0" for accept and "1" for reject. onExamineTask sets it, and it is read
     * both when building the check request and when deciding how to mark the card.
     */
    String examineStatus = "";
    /**
     * 举报驳回理由
     */
    String jobDesc = "";
    /**
     * 剩余可领取的举报数量
     */
    int reviewNum = 0;

    /**
     * 提交举报处理申请后，设置此标识符为true，页面销毁时通知任务列表进行刷新
     */
    boolean hasCheckJob = false;
    /**
     * 后端是否还有更多的待举报任务
     */
    boolean hasMoreJob = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_share_review;
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        Intent intent = getIntent();
        focusIndexId = intent.getStringExtra("focusIndexId");
        taskId = intent.getStringExtra("taskId");

        strExtraIssuedReward = intent.getStringExtra(EXTRA_issuedReward);
        strExtraTotalReward = intent.getStringExtra(EXTRA_totalReward);
        strExtraPerReward = intent.getStringExtra(EXTRA_perReward);
        strExtraReviewNum = intent.getStringExtra(EXTRA_reviewNum);

        initToolBar();

        initTaskCountView();

        taskListPresenter = new AdminTaskPersenter(this);
        examineTaskPersenter = new ExamineTaskPersenter(this);
        claimPersenter =new ClaimPersenter(this);

        listData.clear();
        pagerAdapter = new TaskReviewPagerAdapter(this, listData);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(false, pageTransformer);

        avi.setVisibility(View.VISIBLE);
        networkHttp(null, "ITaskApi.getTaskCheckJobList", "");
    }

    private void initTaskCountView() {
        try {
            // If the extra is null or not numeric, parseInt throws; the exception is swallowed,
            // reviewNum stays 0 and the bottom label is left unchanged. For example, "5" shows 5,
            // while "0" shows "--".
            reviewNum = Integer.parseInt(strExtraReviewNum);
            if (reviewNum > 0)
                tvTaskRemainCountBottom.setText(reviewNum + ""); //剩余待领取个数
            else
                tvTaskRemainCountBottom.setText("--");
        } catch (Exception e) {
        }

        try {
            // The counters are computed only when all three reward extras are non-empty.
            if (!TextUtils.isEmpty(strExtraIssuedReward) && !TextUtils.isEmpty(strExtraTotalReward) &&
                    !TextUtils.isEmpty(strExtraPerReward)) {
                //计算举报任务的总数 总奖励/单份奖励
                String strTotalReward = MathUtils.getSubString(strExtraTotalReward);//总奖励
                String strAlreadyUseReward = MathUtils.getSubString(strExtraIssuedReward); //已使用奖励

                String strPerReward = MathUtils.getSubString(strExtraPerReward);//单份奖励
                int totalReward = Integer.parseInt(strTotalReward); //总奖励
                int useReward = Integer.parseInt(strAlreadyUseReward); //已使用奖励

                int perReward = Integer.parseInt(strPerReward); //单份奖励
                // Example with parsed values total 100, issued 30 and per-share 10: remaining is
                // (100-30)/10 = 7 and the total shows "/10". Integer division truncates, and a
                // per-share value of 0 throws and is swallowed, leaving both labels unchanged.
                tvTaskRemainCount.setText("" + ((totalReward - useReward) / perReward)); //剩余个数
                tvTaskTotalCount.setText("/" + (totalReward / perReward)); //总数
            }
        } catch (Exception e) {
        }
    }

    private void networkHttp(String claimPublicDateStr, String apiName, String strResult) {
        // The serial number becomes the request's JSON-RPC id and is also passed to the presenter.
        int serialNumber = GEEGOConstants.GetApiIdNumber(getSP());

        JSONObject jsonObject = new JSONObject();

        final List<Object> params = new ArrayList<Object>();
        final HashMap<String, Object> paramsHashMap = new HashMap<String, Object>();
        // The body has the form method, params, id and jsonrpc; params is a list whose first
        // element is the argument map.
        jsonObject.put("method", apiName);

        // An apiName that matches none of these branches, such as IGeneralApi.claim, gets a body
        // with no params key.
        if ("ITaskApi.getTaskList".equals(apiName)) {
            paramsHashMap.put("type", 1);
            paramsHashMap.put("focusIndexId", focusIndexId);
            paramsHashMap.put("taskType", null);
            paramsHashMap.put("sortType", null);
            paramsHashMap.put("pageNo", pageNo);
            paramsHashMap.put("pageNum", 1000);

            params.add(paramsHashMap);
            jsonObject.put("params", params);

        } else if ("ITaskApi.getTaskCheckJobList".equals(apiName)) {
            paramsHashMap.put("roleIndexId", focusIndexId);
            paramsHashMap.put("taskId", taskId);
            paramsHashMap.put("status", "1");
            paramsHashMap.put("pageNo", "" + pageNo);
            // This request sends the page values as strings, while getTaskList sends them as
            // numbers.
            paramsHashMap.put("pageNum", "100");

            params.add(paramsHashMap);
            jsonObject.put("params", params);

        } else if ("ITaskApi.checkTaskCheckJob".equals(apiName)) {
            paramsHashMap.put("roleIndexId", focusIndexId);
            paramsHashMap.put("taskCheckJobId", taskCheckJobId);//当前被领取的举报任务ID
            paramsHashMap.put("status", examineStatus); //0：通过 1：不通过
            paramsHashMap.put("jobDesc", jobDesc);
            params.add(paramsHashMap);
            // The second param is the claim result string that onclaimSuccess passes in.
            params.add(strResult);
            jsonObject.put("params", params);

        } else if ("ITaskApi.batchCheckTaskCheckJob".equals(apiName)) {
            paramsHashMap.put("roleIndexId", focusIndexId);
            paramsHashMap.put("taskCheckJobIds", taskCheckJobIdList);

            paramsHashMap.put("status", examineStatus); //0：通过 1：不通过

            params.add(paramsHashMap);
            params.add(strResult);
            jsonObject.put("params", params);
        }
        jsonObject.put("id", serialNumber);
        jsonObject.put("jsonrpc", "2.0");
        String resultJson = jsonObject.toJSONString();
        try {
            // The switch picks the presenter that matches apiName; single and batch checks share
            // setExamineTask.
            switch (apiName) {
                case "ITaskApi.getTaskList": //获取可执行的任务列表
                    taskListPresenter.getCreateTaskList(ras.encode(resultJson),
                            serialNumber, getSecretKey(), getVerCode(mContext),
                            getMacAddress(), focusIndexId, this);
                    break;
                case "ITaskApi.getTaskCheckJobList":
                    //举报记录任务列表
                    examineTaskPersenter.getExmineTaskList(ras.encode(resultJson),
                            serialNumber, getSecretKey(), getVerCode(mContext),
                            getMacAddress(), focusIndexId, this);
                    break;
                case "ITaskApi.checkTaskCheckJob":
                case "ITaskApi.batchCheckTaskCheckJob":
                    //执行举报
                    examineTaskPersenter.setExamineTask(ras.encode(resultJson),
                            serialNumber, getSecretKey(), getVerCode(mContext),
                            getMacAddress(), focusIndexId, this);
                    break;
                case "IGeneralApi.claim":
                    //请求领取举报任务
                    claimPersenter.getclaim(ras.encode(resultJson), serialNumber,
                            getSecretKey(), getVerCode(mContext), getMacAddress(), this);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onErrorMessage(JSONObject explainObj) {
        // The spinner is hidden for whichever request failed, and the error is then passed to the
        // base handler.
        avi.setVisibility(View.GONE);
        onBaseErrorMessage(explainObj, this);
    }

    @Override
    public void onclaimSuccess(String encode, int id) {
        //请求执行举报
        networkHttp("", "ITaskApi.checkTaskCheckJob", JSONUtils.getResultString((encode)));
    }

    @Override
    public void onTaskListSuccess(String encode, int id) {
        String jsonStr = JSONUtils.getResultString((encode));
        CreateTask res = JSON.parseObject(jsonStr, CreateTask.class);
        //请求可执行的举报任务列表
        networkHttp("", "ITaskApi.getTaskCheckJobList", "");
    }

    @Override
    public void onExamineTaskSuccess(String result, int id) {
        avi.setVisibility(View.GONE);
        String jsonStr = JSONUtils.getResultString((result));
        // Only a literal "true" result advances the flow; any other result leaves the card and
        // counters as they are, with the spinner already hidden.
        if (jsonStr.equals("true")) {
            if ("0".equals(examineStatus)) { //举报通过
                // An accepted card is marked in the adapter, and the transformer is set to move in
                // one direction; rejecting uses the opposite direction.
                pagerAdapter.setJobIdAccepted(taskCheckJobId);
                pageTransformer.setMoveDirection(false);
            } else { //举报驳回
                pagerAdapter.setJobIdRejected(taskCheckJobId);
                pageTransformer.setMoveDirection(true);
            }
            /**
             * 移动的目标位置
             */
            int moveTargetCurrentItem = viewPager.getCurrentItem() + 1;
            // The pager advances one card with animation, and ViewPager clamps a target past the
            // last card to the last index.
            viewPager.setCurrentItem(moveTargetCurrentItem, true);

            if (!hasMoreJob) {
                //后端没有更多的任务了
                if (moveTargetCurrentItem >= listData.size()) {
                    //当前本地任务列表移动到最后一项之后
                    tvNoMoreTip.setVisibility(View.VISIBLE);
                }
            } else {
                //后端仍然可能是更多的任务
                if (moveTargetCurrentItem >= listData.size()) {
                    //当前本地任务列表移动到最后一项之后
                    avi.setVisibility(View.VISIBLE);
                    // The job list is requested again. Because pageNo is 1, a non-empty reply
                    // replaces listData and resets the pager to card 0.
                    networkHttp(null, "ITaskApi.getTaskCheckJobList", "");
                }
            }
            // 剩余待领取的举报数量--
            reviewNum -= 1;
            if (reviewNum > 0)
                tvTaskRemainCountBottom.setText(reviewNum + ""); //剩余待领取个数
            else
                tvTaskRemainCountBottom.setText("--");
        }
    }

    @Override
    public void onExamineTask(int taskId, String examineStatus) {
        //请求领取举报任务
        if (taskId >= 0 && taskId < listData.size()) {
            // The flag is set when the claim is sent, so onDestroy posts the refresh event even if
            // the review later fails.
            hasCheckJob = true;
            this.examineStatus = examineStatus;
            // The job id is stored for the check request and for marking the card once the review
            // succeeds.
            taskCheckJobId = listData.get(taskId).getId();
            avi.setVisibility(View.VISIBLE);
            networkHttp("", "IGeneralApi.claim", "");
        }
    }

    @Override
    public void onColeTask(int position, String action) {
        //ignore
    }

    @Override
    public void onCloseTaskSuccess(String encode, int id) {
        //ignore
    }

    @Override
    public void onExamineTaskListSuccess(String encode, int id) {
        avi.setVisibility(View.GONE);
        String result = JSONUtils.getResultString((encode));
        ExamineTask res = JSON.parseObject(result, ExamineTask.class);
        // A missing or empty page means the backend has no more jobs; the tip is shown only when
        // this was the first page.
        if (res.getPageData() == null || res.getPageData().size() == 0) {
            hasMoreJob = false;
            if (pageNo == 1) {
                tvNoMoreTip.setVisibility(View.VISIBLE);
            }
        } else {
            // With pageNo at 1, every non-empty response replaces the list instead of adding to
            // it.
            if (pageNo == 1)
                listData.clear();
            listData.addAll(res.getPageData());
            // A new adapter is set over the same list, and the pager jumps to card 0 without
            // animation.
            pagerAdapter = new TaskReviewPagerAdapter(this, listData);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0,false);
        }
    }

    private void initToolBar() {
    }

    @OnClick({R.id.lin_finish, R.id.iv_nav_action_history, R.id.iv_action_reject, R.id.iv_action_accept})
    public void onViewClicked(View view) {

        // This fast-double-click guard applies to all four buttons, including close and history.
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            case R.id.iv_action_accept: {
                // The current pager position is used as the index into listData.
                int taskId = viewPager.getCurrentItem();
                //下面判断需要是合理的值
                if (taskId >= 0 && taskId < listData.size()) {
                    onExamineTask(viewPager.getCurrentItem(), "0");
                }
                break;
            }
            case R.id.iv_action_reject: {
                int taskId2 = viewPager.getCurrentItem();
                //下面判断需要是合理的值
                if (taskId2 >= 0 && taskId2 < listData.size()) {
                    // Reject first asks for a reason, while accept submits directly with status
                    // "0".
                    showRejectDialog();
                }
                break;
            }
            case R.id.iv_nav_action_history: {
                Bundle bundleExtra = new Bundle();
                bundleExtra.putString("focusIndexId", focusIndexId);
                bundleExtra.putString("taskId", taskId);
                // Opens the record screen with the same extra keys that TaskReviewRecordActivity
                // reads.
                startActivity(TaskReviewRecordActivity.class, bundleExtra);
                break;
            }
        }
    }

    private void showRejectDialog() {
        ShareTaskRejectDialog dialog = ShareTaskRejectDialog.from(this);
        // The previous reason is prefilled and the cursor is placed at its end; any error while
        // moving the cursor is swallowed.
        if (!TextUtils.isEmpty(jobDesc)) {
            dialog.getEditor().setText(jobDesc);
            try {
                dialog.getEditor().setSelection(jobDesc.length());
            } catch (Exception e) {
            }
        }
        dialog.setOkCallback(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jobDesc = dialog.getEditor().getText().toString();

                // An empty reason is not submitted; a non-empty one is stored in jobDesc and goes
                // out with status "1".
                if (!TextUtils.isEmpty(jobDesc)) {
                    //请求领取举报任务
                    onExamineTask(viewPager.getCurrentItem(), "1");
                }
            }
        }).show();

    }

    @Override
    protected void onDestroy() {
        // Any exception while posting the event is swallowed, so super.onDestroy always runs.
        try {
            // 执行过举报任务时，通知任务列表刷新
            if (hasCheckJob) {
                EventBus.getDefault().post(new MessageEvent("refresh", "refreshTask"));
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
