/*
 * Pages through full-size images for a viewer screen, one zoomable PhotoView per URL, and closes
 * the hosting activity when a page is tapped.
 */
package com.cylavo.geego.mvp.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.cylavo.geego.utils.BitMapUtils;
import com.luck.picture.lib.photoview.PhotoView;

public class ImageAdapter extends PagerAdapter {

    public static final String TAG = ImageAdapter.class.getSimpleName();
    private AppCompatActivity activity;
    private String[] imageUrls;

    public ImageAdapter(String[] imageUrls, AppCompatActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null array gives zero pages.
        return imageUrls != null ? imageUrls.length : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Asks BitMapUtils for the original-size URL rather than a resized one, since the page can
        // be zoomed.
        String url = BitMapUtils.getImageUrlBitmapOriginal(imageUrls[position]);

        PhotoView photoView = new PhotoView(activity);
        Glide.with(activity)
                .load(url)
                .into(photoView);
        container.addView(photoView);

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: ");
                // A tap on any page finishes the activity that owns this adapter.
                activity.finish();
            }
        });
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes ViewPager drop and rebuild every page on
        // notifyDataSetChanged instead of keeping existing ones.
        return PagerAdapter.POSITION_NONE;
    }
}
