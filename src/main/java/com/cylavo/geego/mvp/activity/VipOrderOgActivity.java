/*
 * Sets its content from the activity_vip_order layout, the same resource VipOrderActivity
 * inflates, and binds its views through ButterKnife. initData makes the income block and the data
 * block visible, each with its own entry animation from AnimationUtil. A click on lin_finish
 * closes the activity.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseCompatActivity;
import com.cylavo.geego.utils.AnimationUtil;

/**
 * 会员管理明细
 */
public class VipOrderOgActivity extends BaseCompatActivity {
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.txt_StarName)
    TextView txtStarName;
    @BindView(R.id.lin_star)
    LinearLayout linStar;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_date_type)
    TextView txtDateType;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.lin_income)
    LinearLayout linIncome;
    @BindView(R.id.recycler_vip_data)
    RecyclerView recyclerVipData;
    @BindView(R.id.lin_data_liushui)
    LinearLayout linDataLiushui;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_order;
    }

    @Override
    protected void initData() {
        // Binding must come first: the views used below are null until it runs.
        ButterKnife.bind(this);

        linIncome.setVisibility(View.VISIBLE);
        // setAnimation only attaches the animation to the view; it is not started explicitly here.
        linIncome.setAnimation(AnimationUtil.moveToViewLocation());

        linDataLiushui.setVisibility(View.VISIBLE);
        linDataLiushui.setAnimation(AnimationUtil.moveToViewLocation1());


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
