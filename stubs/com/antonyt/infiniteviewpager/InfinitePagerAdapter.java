// Stand-in for the InfiniteViewPager module (com.antonyt.infiniteviewpager), written from this project's callers.
package com.antonyt.infiniteviewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Wraps an adapter of n pages into n + 2: a holder page before the first that shows the last page,
 * and one after the last that shows the first, so InfiniteViewPager can jump from a holder to the
 * real page it shows and paging never ends.
 */
public class InfinitePagerAdapter extends PagerAdapter {
    private final PagerAdapter adapter;
    private final InfiniteHolderOwner owner;

    public InfinitePagerAdapter(PagerAdapter adapter, InfiniteHolderOwner owner) {
        this.adapter = adapter;
        this.owner = owner;
    }

    public int getRealCount() {
        return adapter.getCount();
    }

    public int toRealPosition(int position) {
        int n = getRealCount();
        return n == 0 ? 0 : (position - 1 + n) % n;
    }

    @Override
    public int getCount() {
        int n = getRealCount();
        return n == 0 ? 0 : n + 2;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (position == 0 || position == getRealCount() + 1) {
            return owner.instantiateHolderItem(container, position != 0);
        }
        return adapter.instantiateItem(container, position - 1);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (position == 0 || position == getRealCount() + 1) {
            owner.destroyHolderItem(container, object, position != 0);
        } else {
            adapter.destroyItem(container, position - 1, object);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return adapter.isViewFromObject(view, object);
    }

    /**
     * Supplies the holder pages; isDecor is true for the one after the last page (it shows the
     * first page) and false for the one before the first (it shows the last).
     */
    public interface InfiniteHolderOwner {
        Object instantiateHolderItem(ViewGroup container, boolean isDecor);

        void destroyHolderItem(ViewGroup container, Object object, boolean isDecor);
    }
}
