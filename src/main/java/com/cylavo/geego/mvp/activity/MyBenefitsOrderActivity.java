/*
 * Order list screen built on TabPagerActivity: three tabs, each backed by its own fragment in the
 * same order as the titles.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.cylavo.geego.mvp.fragment.BenefitsConductFragment;
import com.cylavo.geego.mvp.fragment.BenefitsEndFragment;
import com.cylavo.geego.mvp.fragment.ToBePaidOrderFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 我的订单: the user's benefit orders, to pay, in progress and done.
 */
public class MyBenefitsOrderActivity extends TabPagerActivity {

    @Override
    protected void initData() {
        // The super call finds the action icons, so they can only be hidden after it; this screen
        // uses neither the menu nor the add button.
        super.initData();
        ivNavActionMore.setVisibility(View.GONE);
        ivFloatActionAdd.setVisibility(View.GONE);
    }

    @Override
    protected String title() {
        return "我的订单";
    }

    @Override
    protected String[] titles() {
        return new String[]{"待付款", "进行中", "已完成"};
    }

    @Override
    protected List<Fragment> pages() {
        return Arrays.asList(new ToBePaidOrderFragment(), new BenefitsConductFragment(), new BenefitsEndFragment());
    }
}
