package com.cylavo.geego.mcalendarview.listeners;

import androidx.viewpager.widget.ViewPager;

import com.cylavo.geego.mcalendarview.CellConfig;
import com.cylavo.geego.mcalendarview.vo.DateData;

/**
 * Follows the calendar's pages: records the page shown in the tag's CellConfig and reports the
 * year and month (1..12) of each page selected.
 */
public abstract class OnMonthScrollListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffset runs from 0 to less than 1 while the drag moves towards the next page.
        onMonthScroll(positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        CellConfig config = CellConfig.obtain(whichCtag());
        // Records the page before reporting, so the config shows it when onMonthChange runs.
        config.middlePosition = position;
        DateData date = config.pageDate(position);
        onMonthChange(date.getYear(), date.getMonth());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public abstract void onMonthChange(int year, int month);

    public abstract void onMonthScroll(float positionOffset);

    /**
     * The tag of the calendar this listener is set on.
     */
    public abstract String whichCtag();
}
