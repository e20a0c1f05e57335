package com.cylavo.geego.mvp.activity;

import android.view.View;

/**
 * The "+" of a space that has not issued its points: a post as on CreateDynamicActivity, public
 * only (the holder and paid rows are hidden with their labels), since holder-only and paid posts are measured in the space's points.
 */
public class CreateSpaceSnsActivity extends CreateDynamicActivity {

    @Override
    protected void initData() {
        // The base must set up the views first; each icon's parent row is hidden with its label.
        super.initData();
        ((View) imgHoldIntegral.getParent()).setVisibility(View.GONE);
        ((View) imgIntegralPay.getParent()).setVisibility(View.GONE);
    }
}
