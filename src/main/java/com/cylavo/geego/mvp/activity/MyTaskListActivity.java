/*
 * Shows the user's task page: a ViewPager holding one SuccessTaskFragment. initData binds the
 * views and reads focusIndexId from the launching intent. If that extra is missing or empty, the
 * screen closes at once; otherwise the pager is set up.
 */
package com.cylavo.geego.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.mvp.adapter.ViewPageAdapter;
import com.cylavo.geego.mvp.fragment.SuccessTaskFragment;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的任务
 */
public class MyTaskListActivity extends BaseActivity {

    @BindView(R.id.home_viewpager)
    ViewPager viewpager;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    String focusIndexId = null;
    @BindView(R.id.img_is_g)
    ImageView imgIsG;
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;


    @Override
    protected void initData() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        focusIndexId = intent.getStringExtra("focusIndexId");
        // An absent or empty focusIndexId closes the screen before the pager is set up, so the
        // adapter is never created.
        if (TextUtils.isEmpty(focusIndexId)) {
            finish();
            return;
        }
        initToolBar();
    }

    /**
     * 初始化 ViewPager
     */
    private void initToolBar() {
        List<Fragment> list = new ArrayList<>();
        // The pager has a single page, so selecting item 0 below always shows this fragment.
        list.add(new SuccessTaskFragment());

        ViewPageAdapter adapter = new ViewPageAdapter(getSupportFragmentManager(), viewpager, list);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
    }

    @Override
    public void showError(String msg) {
        // Errors only hide the loading indicator. The null check covers a call that arrives after
        // the views have been unbound.
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_task;
    }

    @OnClick(R.id.lin_finish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
        }
    }

}
