package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;

/**
 * Shows one photo, given as "url"; a tap on it or on back closes the screen.
 */
public class SeePhotoActivity extends BaseActivity {

    LinearLayout linFinsh;
    ImageView imgPhoto;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_photo;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        Glide.with(this).load(getIntent().getStringExtra("url")).into(imgPhoto);
    }

    /**
     * Every bound click closes the screen, so no id check is needed.
     */
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void showError(String errorMsg) {
    }
}
