/*
 * Package-private pager adapter over a list of strings that takes its page count and per-page
 * string from the list-backed parent.
 */
package com.cylavo.geego.mvp.base.list.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

class SimpleListFragmentPagerAdapter extends ListFragmentPagerAdapter<String> {

    public SimpleListFragmentPagerAdapter(FragmentManager fm, List<String> listData) {
        super(fm, listData);
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }
}
