/*
 * ViewPager calendar of 1000 pages showing a month grid or a single week per page, built from the
 * CellConfig of the tag given to setCtag. Each page is a seven-column GridView whose
 * CalendarAdapter receives the DayData from days(). setCtag, shrink and expand only call
 * notifyDataSetChanged, and since getItemPosition returns POSITION_NONE every page is then
 * destroyed and rebuilt against the current CellConfig. Date taps go to the static
 * OnDateClickListener.instance, shared by every calendar.
 */
package com.cylavo.geego.mcalendarview.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cylavo.geego.mcalendarview.CellConfig;
import com.cylavo.geego.mcalendarview.MarkStyle;
import com.cylavo.geego.mcalendarview.adapters.CalendarAdapter;
import com.cylavo.geego.mcalendarview.listeners.OnDateClickListener;
import com.cylavo.geego.mcalendarview.listeners.OnMonthScrollListener;
import com.cylavo.geego.mcalendarview.vo.DateData;
import com.cylavo.geego.mcalendarview.vo.DayData;
import com.cylavo.geego.mcalendarview.vo.MarkedDates;
import com.cylavo.geego.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Calendar pager, Sunday first: one month per page (position 500 is this month), or one week per
 * page after shrink(). Its state lives in the CellConfig of its tag.
 */
public class ExpCalendarView extends ViewPager {
    /**
     * Text colour of the page's own days, and of every day in week mode; OTHER_MONTH_COLOR greys
     * the neighbouring months' days that fill out a month grid.
     */
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int OTHER_MONTH_COLOR = 0xFFCCCCCC;
    /**
     * Null until setCtag; CellConfig and MarkedDates are looked up by this key on every page
     * build.
     */
    private String ctag;

    public ExpCalendarView(Context context) {
        this(context, null);
    }

    public ExpCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Static and created once, so every calendar shares this 1dp outline in MarkStyle.COLOR.
        if (MarkStyle.todayBackground == null) {
            GradientDrawable today = new GradientDrawable();
            today.setShape(GradientDrawable.OVAL);
            today.setStroke((int) getResources().getDisplayMetrics().density, MarkStyle.COLOR);
            MarkStyle.todayBackground = today;
        }
        setAdapter(new PageAdapter());
        setCurrentItem(500, false);
    }

    public void setCtag(String ctag) {
        this.ctag = ctag;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnMonthScrollListener(OnMonthScrollListener listener) {
        // Adds a listener on each call; earlier ones stay registered.
        addOnPageChangeListener(listener);
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        // Static, so setting it on one calendar replaces the listener of all of them.
        OnDateClickListener.instance = listener;
    }

    public MarkedDates getMarkedDates() {
        return MarkedDates.getInstance(ctag);
    }

    public void markDate(DateData date) {
        DateData marked = new DateData(date.getYear(), date.getMonth(), date.getDay());
        marked.setMarkStyle(new MarkStyle(MarkStyle.BACKGROUND, MarkStyle.COLOR));
        getMarkedDates().add(marked);
    }

    public void travelTo(DateData date) {
        travelTo(date, true);
    }

    /**
     * Shows the month of date.
     */
    public void travelTo(DateData date, boolean smoothScroll) {
        setCurrentItem(monthPosition(date), smoothScroll);
    }

    /**
     * Shows weeks; the caller has set ifMonth and Month2WeekPos in the CellConfig.
     */
    public void shrink() {
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Shows months again, at the month of the week at Week2MonthPos.
     */
    public void expand() {
        // The position is computed from the week page at Week2MonthPos before the pages are
        // rebuilt as months.
        int position = monthPosition(CellConfig.obtain(ctag).weekDate(CellConfig.obtain(ctag).Week2MonthPos));
        getAdapter().notifyDataSetChanged();
        setCurrentItem(position, false);
    }

    private static int monthPosition(DateData date) {
        // Counts months from CalendarUtil.date's month out from 500; a date one year and three
        // months later gives 500 + 12 + 3 = 515.
        return 500 + (date.getYear() - CalendarUtil.date.getYear()) * 12 + date.getMonth() - CalendarUtil.date.getMonth();
    }

    private ArrayList<DayData> days(int position) {
        CellConfig config = CellConfig.obtain(ctag);
        DateData date = config.pageDate(position);
        Calendar c = CellConfig.toCalendar(date);
        // DAY_OF_WEEK is 1 on Sunday, so this steps back to the Sunday on or before date; a
        // Wednesday (4) goes back 3 days.
        c.add(Calendar.DAY_OF_MONTH, 1 - c.get(Calendar.DAY_OF_WEEK));
        // Month pages hold whole weeks from CalendarUtil.getWeekCount, e.g. 5 weeks give 35 cells;
        // week pages hold 7.
        int count = config.ifMonth ? CalendarUtil.getWeekCount(position) * 7 : 7;
        ArrayList<DayData> days = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int month = c.get(Calendar.MONTH) + 1;
            int color = config.ifMonth && month != date.getMonth() ? OTHER_MONTH_COLOR : TEXT_COLOR;
            days.add(new DayData(new DateData(c.get(Calendar.YEAR), month, c.get(Calendar.DAY_OF_MONTH)), color));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 1000;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            GridView grid = new GridView(getContext());
            grid.setNumColumns(7);
            grid.setAdapter(new CalendarAdapter(getContext(), 0, ctag, days(position)));
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            GridView grid = (GridView) object;
            // Detaches the adapter from MarkedDates before the grid is dropped, so destroyed pages
            // stop receiving its updates.
            getMarkedDates().deleteObserver((CalendarAdapter) grid.getAdapter());
            container.removeView(grid);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
