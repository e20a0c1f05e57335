/*
 * Sets its content from the activity_vip_introduce layout and binds views with ButterKnife in
 * initData. Its only interaction is that a click on the lin_finish view closes the activity.
 */
package com.cylavo.geego.mvp.activity;

import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;

/**
 * VIP介绍
 * */
public class VipIntroduceActivity extends BaseActivity {

    @BindView(R.id.lin_finish)
    LinearLayout linFinish;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_introduce;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.lin_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showError(String message) {
    }
}
