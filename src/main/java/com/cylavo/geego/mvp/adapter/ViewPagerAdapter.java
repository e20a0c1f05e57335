/*
 * Serves a ViewPager from two parallel lists. Page i shows fragments.get(i) and has titles.get(i)
 * as its tab title, and the page count is the size of the fragment list.
 */
package com.cylavo.geego.mvp.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One fragment per page, titled for a TabLayout.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles use the same positions as the fragments, so titles needs an entry for each page
        // or this throws IndexOutOfBoundsException.
        return titles.get(position);
    }
}
