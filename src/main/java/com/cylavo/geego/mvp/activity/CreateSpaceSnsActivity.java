package com.cylavo.geego.mvp.activity;

import android.view.View;

/**
 * The "+" of a space that has not issued its points: a post as on CreateDynamicActivity, public
 * only, since holder-only and paid posts are measured in the space's points.
 */
public class CreateSpaceSnsActivity extends CreateDynamicActivity {

    @Override
    protected void initData() {
        super.initData();
        imgHoldIntegral.setVisibility(View.GONE);
        imgIntegralPay.setVisibility(View.GONE);
    }
}
