/*
 * Full-screen image pager: ImageAdapter gets the URL array from the intent, and the pager opens on
 * the requested page, or the first page if none is given.
 */
package com.cylavo.geego.mvp.activity;

import androidx.viewpager.widget.ViewPager;

import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.mvp.adapter.ImageAdapter;

/**
 * Full-screen pager over the photos of "dataBean", opened at "currentPosition"; a tap closes it.
 */
public class PhotoViewActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initData() {
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new ImageAdapter(getIntent().getStringArrayExtra("dataBean"), this));
        // Set after the adapter so the index has pages to land on; ViewPager clamps an index
        // beyond the last page.
        viewPager.setCurrentItem(getIntent().getIntExtra("currentPosition", 0));
    }

    @Override
    public void showError(String errorMsg) {
    }
}
