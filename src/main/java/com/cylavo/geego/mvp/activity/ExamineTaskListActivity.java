/*
 * Shows a task's entries on two tab pages and lets the user end the task through two chained
 * remote calls. The end-task button sends an IGeneralApi.claim request. Its result is fed into an
 * ITaskApi.closeTask request together with the task id from the intent, and only a "true" result
 * posts a refresh event on EventBus and closes the screen. The intent extras are read in initData
 * before the fragments are built, because both fragments take taskId, focusIndexId and amout in
 * their constructors. The loading indicator is shown when the chain starts and hidden on an error
 * or on the close result.
 */
package com.cylavo.geego.mvp.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.adapter.ViewPagerAdapter;
import com.cylavo.geego.mvp.fragment.NotReviewedTaskFragment;
import com.cylavo.geego.mvp.fragment.ReviewedTaskFragment;
import com.cylavo.geego.mvp.presenter.AdminTaskPersenter;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.view.BAdminTaskView;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MessageEvent;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExamineTaskListActivity extends BaseActivity implements BAdminTaskView, ClaimView {

    @BindView(R.id.img_is_g)
    ImageView imgIsG;
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.lin_end_task)
    LinearLayout linEndTask;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.home_viewpager)
    ViewPager homeViewpager;
    /**
     * Tab labels are paired by position with the fragments added in initToolBar, so the two orders
     * must match: index 0 is the first page.
     */
    private String[] tabTitle = {"待审核","已审核"};
    AdminTaskPersenter taskListPresenter;
    ClaimPersenter claimPersenter ;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    /**
     * These hold copies of intent extras made in initData; each stays null when its extra is
     * absent.
     */
    String taskId = null;
    String taskName = null;
    String focusIndexId = null;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    String amout = null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_examine_task_list;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        taskListPresenter = new AdminTaskPersenter(this);
        claimPersenter  = new ClaimPersenter(this);
        Intent intent = getIntent();
         taskId = intent.getStringExtra("taskId");
         taskName = intent.getStringExtra("taskName");
         focusIndexId = intent.getStringExtra("focusIndexId");
         amout = intent.getStringExtra("amout");
         // The title is set only when a name was passed; otherwise the layout's own text remains.
         if (taskName!=null){
             txtTitle.setText(taskName);
         }
        initToolBar();
    }

    private void initToolBar () {
        NotReviewedTaskFragment notReviewedTaskFragment = new NotReviewedTaskFragment(taskId,focusIndexId,amout); //待审核
        ReviewedTaskFragment fragment1 = new ReviewedTaskFragment(taskId,focusIndexId,amout);  //已审核

        List fragmentList=new ArrayList<>();
        fragmentList.add(new WeakReference<>(notReviewedTaskFragment).get());
        fragmentList.add(new WeakReference<>(fragment1).get());

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),fragmentList, Arrays.asList(tabTitle));
        homeViewpager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(homeViewpager);
    }

    @Override
    public void showError(String msg) {
        if (avi!=null){
            avi.setVisibility(View.GONE);
        }
      Log.i("examinTaskListError",msg);
    }

    @OnClick({R.id.lin_finish, R.id.lin_end_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            case R.id.lin_end_task:
                avi.setVisibility(View.VISIBLE);
                // Each request takes a fresh id from GEEGOConstants using the "app" shared
                // preferences. The same id goes into the JSON-RPC body and is passed to the
                // presenter beside the encoded payload.
                int apiId = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
                JSONObject obj = new JSONObject();
                obj.put("method", "IGeneralApi.claim");
                obj.put("id", apiId);
                obj.put("jsonrpc", "2.0");
                String json = obj.toJSONString();
                // The body is encoded by ras before sending; this claim request has no params
                // member.
                try {
                    claimPersenter.getclaim(ras.encode(json),apiId,getSecretKey(),getVerCode(mContext),getMacAddress(),this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        avi.setVisibility(View.GONE);
        onBaseErrorMessage(jsonObject, ExamineTaskListActivity.this);
    }

    @Override
    public void onTaskListSuccess(String result, int apiId) {

    }

    /**
     * This is the second step of ending a task: the claim result string becomes the second
     * closeTask parameter, after taskId. Example: taskId "42" and claim result "abc" give params
     * ["42","abc"]. A new request id is drawn rather than reusing the claim's apiId.
     */
    @Override
    public void onclaimSuccess(String result, int apiId) {
        String data = JSONUtils.getResultString(result);
        int setTaskId = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject obj = new JSONObject();
        obj.put("method", "ITaskApi.closeTask");
        List list = new ArrayList();
        list.add(taskId);
        list.add(data);
        obj.put("params",list);
        obj.put("id", setTaskId);
        obj.put("jsonrpc", "2.0");
        String json = obj.toJSONString();
        try {
            taskListPresenter.setCloseTask(ras.encode(json),setTaskId,getSecretKey(),getVerCode(mContext),getMacAddress(),this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the exact string "true" counts as success. Any other result hides the indicator but
     * keeps the screen open. On success, a MessageEvent("refresh","refreshTask") goes to EventBus
     * subscribers before the activity finishes.
     */
    @Override
    public void onCloseTaskSuccess(String result, int apiId) {
        avi.setVisibility(View.GONE);
        String data = JSONUtils.getResultString(result);
        if (data.equals("true")){
            EventBus.getDefault().post(new MessageEvent("refresh","refreshTask"));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
