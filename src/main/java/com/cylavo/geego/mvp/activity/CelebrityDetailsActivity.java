/*
 * Thin host screen: it shows its layout and puts one CelebrityDetailsFragment in the container,
 * leaving all loading and display to the fragment.
 */
package com.cylavo.geego.mvp.activity;

import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.mvp.fragment.CelebrityDetailsFragment;

/**
 * Hosts CelebrityDetailsFragment, which reads the "FocusDetail" extra of this screen's intent.
 */
public class CelebrityDetailsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_celebrity_details;
    }

    @Override
    protected void initData() {
        // replace swaps out whatever fragment the container already holds instead of stacking
        // another.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_fragment_container, new CelebrityDetailsFragment())
                .commit();
    }

    /**
     * Left empty: this screen shows no errors itself.
     */
    @Override
    public void showError(String errorMsg) {
    }
}
