/*
 * Shows a screen whose navigation title comes from the "title" intent extra and whose back control
 * closes the activity; pending handler work is cleared on destroy.
 */
package com.cylavo.geego.mvp.activity;

import android.os.Handler;

import androidx.databinding.DataBindingUtil;

import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseCompatActivity;
import com.cylavo.geego.databinding.ActivityImageDisplayBinding;

public class ImageDisplayActivity extends BaseCompatActivity {

    ActivityImageDisplayBinding dataBinding;
    Handler handler = new Handler();
    String strExtraTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_display;
    }

    @Override
    protected void initData() {
        // The layout is inflated through data binding with the same id that getLayoutId returns.
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        strExtraTitle = getIntent().getStringExtra("title");
        dataBinding.layoutNavFinish.setOnClickListener(view -> {
            finish();
        });
        dataBinding.tvNavTitle.setText(strExtraTitle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (handler != null) {
                // A null token removes every pending callback and message, so nothing posted
                // through this handler runs after the activity is gone.
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void showError(String msg) {

    }
}
