/*
 * Task management screen for one space, built on TabPagerActivity with two tabs. Its own layout
 * adds header counters, which it passes into both page fragments together with the space id and
 * the more icon. It replaces initData entirely, so its binding supplies the views and the click
 * handling, and focusIndexId is read here before bindTabs.
 */
package com.cylavo.geego.mvp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.cylavo.geego.R;
import com.cylavo.geego.mvp.event.TaskOrderMenuEvent;
import com.cylavo.geego.mvp.fragment.BCreateTaskListFragment;
import com.cylavo.geego.mvp.fragment.BEndTaskListFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * 任务管理: the space's ongoing and ended tasks; both pages write the header counts. The add
 * icon creates a task for the space.
 */
public class TaskAdminActivity extends TabPagerActivity {

    ImageView imgIsG;
    LinearLayout linFinish;
    TextView txtTaskTotal;
    TextView txtIntegralIssued;
    TextView txtParticipant;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_admin;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // Must come before bindTabs, since pages() passes it into both fragments.
        focusIndexId = getIntent().getStringExtra("focusIndexId");
        bindTabs();
    }

    @Override
    protected String title() {
        return "任务管理";
    }

    @Override
    protected String[] titles() {
        return new String[]{"进行中", "已结束"};
    }

    @Override
    protected List<Fragment> pages() {
        // The two fragments share the same header views and more icon.
        return Arrays.asList(
                new BCreateTaskListFragment(focusIndexId, txtTaskTotal, txtIntegralIssued, txtParticipant, ivNavActionMore),
                new BEndTaskListFragment(focusIndexId, txtTaskTotal, txtIntegralIssued, txtParticipant, ivNavActionMore));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            case R.id.iv_nav_action_more:
                // Here the more icon posts a TaskOrderMenuEvent with the current page index, not
                // the base class's order menu event.
                EventBus.getDefault().post(new TaskOrderMenuEvent(homeViewpager.getCurrentItem()));
                break;
            case R.id.iv_float_action_add:
                Bundle bundle = new Bundle();
                // The create screen gets the same space id this screen received.
                bundle.putString("focusIndexId", focusIndexId);
                startActivity(CreateTaskActivity.class, bundle);
                break;
            default:
        }
    }
}
