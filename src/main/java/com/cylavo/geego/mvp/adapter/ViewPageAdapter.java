/*
 * Serves pages straight from the given list by index, and its constructor also sets how many pages
 * the pager keeps loaded.
 */
package com.cylavo.geego.mvp.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * One fragment per page; the pager keeps every page loaded.
 */
public class ViewPageAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public ViewPageAdapter(FragmentManager fm, ViewPager pager, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        // Example: 4 fragments give a limit of 3, so every page stays loaded from any position.
        // Math.max keeps the value at least 1.
        pager.setOffscreenPageLimit(Math.max(1, fragments.size() - 1));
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
}
