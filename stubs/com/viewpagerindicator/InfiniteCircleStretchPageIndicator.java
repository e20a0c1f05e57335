// Stand-in for the ViewPagerIndicator module (com.viewpagerindicator), written from this project's callers.
package com.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;

import com.antonyt.infiniteviewpager.InfinitePagerAdapter;

/**
 * Dots for an InfiniteViewPager: one per real page, the current one stretched into a bar.
 */
public class InfiniteCircleStretchPageIndicator extends CirclePageIndicator {

    public InfiniteCircleStretchPageIndicator(Context context) {
        this(context, null);
    }

    public InfiniteCircleStretchPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private InfinitePagerAdapter infiniteAdapter() {
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        return adapter instanceof InfinitePagerAdapter ? (InfinitePagerAdapter) adapter : null;
    }

    @Override
    int getCount() {
        InfinitePagerAdapter adapter = infiniteAdapter();
        return adapter == null ? super.getCount() : adapter.getRealCount();
    }

    @Override
    int toRealPosition(int position) {
        InfinitePagerAdapter adapter = infiniteAdapter();
        return adapter == null ? position : adapter.toRealPosition(position);
    }

    @Override
    float currentWidth() {
        return 4 * radius;
    }
}
