// Stand-in for the InfiniteViewPager module (com.antonyt.infiniteviewpager), written from this project's callers.
package com.antonyt.infiniteviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages endlessly through an InfinitePagerAdapter: it starts on the first real
 * page, and when a swipe settles on a holder page it jumps to the real page the holder shows.
 */
public class InfiniteViewPager extends ViewPager {

    public InfiniteViewPager(Context context) {
        this(context, null);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                PagerAdapter adapter = getAdapter();
                if (state != SCROLL_STATE_IDLE || !(adapter instanceof InfinitePagerAdapter)) {
                    return;
                }
                int n = ((InfinitePagerAdapter) adapter).getRealCount();
                if (getCurrentItem() == 0) {
                    setCurrentItem(n, false);
                } else if (getCurrentItem() == n + 1) {
                    setCurrentItem(1, false);
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof InfinitePagerAdapter && adapter.getCount() > 0) {
            setCurrentItem(1, false);
        }
    }
}
