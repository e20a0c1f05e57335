/*
 * Order-list screen built on TabPagerActivity. It supplies a title, three tab labels and three
 * order fragments, and hides the floating add button that the base class provides.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.cylavo.geego.mvp.fragment.BBenefitsOrderAlreadyFragment;
import com.cylavo.geego.mvp.fragment.BBenefitsOrderAwaitDeliverFragment;
import com.cylavo.geego.mvp.fragment.BBenefitsOrderAwaitPaymentFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 权益订单: the orders of the space's benefits, awaiting delivery, awaiting payment and done.
 */
public class BBenefitsOrderListActivity extends TabPagerActivity {

    @Override
    protected void initData() {
        super.initData();
        // Runs after super.initData so the base setup is in place first. This list has no create
        // action, so the floating add icon is removed.
        ivFloatActionAdd.setVisibility(View.GONE);
    }

    @Override
    protected String title() {
        return "权益订单";
    }

    @Override
    protected String[] titles() {
        return new String[]{"待发货", "待付款", "已完成"};
    }

    @Override
    protected List<Fragment> pages() {
        // Same order as titles(). Each fragment gets the space id and the shared more-action icon
        // held by the base class.
        return Arrays.asList(new BBenefitsOrderAwaitDeliverFragment(focusIndexId, ivNavActionMore),
                new BBenefitsOrderAwaitPaymentFragment(focusIndexId, ivNavActionMore),
                new BBenefitsOrderAlreadyFragment(focusIndexId, ivNavActionMore));
    }
}
