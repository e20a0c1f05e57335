/*
 * Base pager adapter that takes its page count from a backing list and lets subclasses read each
 * page's element when building its fragment.
 */
package com.cylavo.geego.mvp.base.list.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public abstract class ListFragmentPagerAdapter<T> extends FragmentPagerAdapter {
    private List<T> listData;

    public ListFragmentPagerAdapter(FragmentManager fm, List<T> listData) {
        // Only the visible page's fragment reaches RESUMED; the others stop at STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.listData = listData;
    }


    public T getBean(int position) {
        return listData.get(position);
    }

    @Override
    public int getCount() {
        return listData != null ? listData.size() : 0;
    }

}
