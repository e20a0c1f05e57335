package com.cylavo.geego.mcalendarview;

import com.cylavo.geego.mcalendarview.vo.DateData;
import com.cylavo.geego.utils.CalendarUtil;
import com.cylavo.geego.utils.CurrentCalendar;

import java.util.Calendar;
import java.util.HashMap;

/**
 * State of one calendar (per tag). Pages are months around position 500 (this month) while
 * ifMonth is set, else weeks counted from Month2WeekPos, the month page shown when it shrank.
 */
public class CellConfig {
    /**
     * Static and keyed by tag, so a config lives until clear(tag) and is shared by everything
     * using the same tag.
     */
    private static final HashMap<String, CellConfig> sMap = new HashMap<>();

    public boolean ifMonth = true;
    /** The page shown. */
    public int middlePosition = 500;
    public int Month2WeekPos = 500;
    public int Week2MonthPos = 500;
    /** The day the week view is built around, when it lies in the month at Month2WeekPos. */
    public DateData weekAnchorPointDate;

    /**
     * Creates and stores a fresh config on the first request for a tag.
     */
    public static CellConfig obtain(String tag) {
        CellConfig config = sMap.get(tag);
        if (config == null) {
            config = new CellConfig();
            sMap.put(tag, config);
        }
        return config;
    }

    public static void clear(String tag) {
        sMap.remove(tag);
    }

    /**
     * The date a page stands for: the 1st of its month in month mode, else a day of its week.
     */
    public DateData pageDate(int position) {
        return ifMonth ? new DateData(CalendarUtil.position2Year(position), CalendarUtil.position2Month(position), 1)
                : weekDate(position);
    }

    /**
     * A day of the week page: the anchor moved by whole weeks. The anchor is weekAnchorPointDate,
     * else today, else the 1st, whichever first lies in the month at Month2WeekPos.
     */
    public DateData weekDate(int position) {
        int year = CalendarUtil.position2Year(Month2WeekPos);
        int month = CalendarUtil.position2Month(Month2WeekPos);
        DateData anchor = weekAnchorPointDate;
        if (anchor == null || anchor.getYear() != year || anchor.getMonth() != month) {
            anchor = CurrentCalendar.getCurrentDateData();
            if (anchor.getYear() != year || anchor.getMonth() != month) anchor = new DateData(year, month, 1);
        }
        Calendar c = toCalendar(anchor);
        // Moves the anchor by 7 days per page away from Month2WeekPos. For example, page
        // Month2WeekPos+2 gives the anchor plus 14 days. Calendar carries the result across month
        // and year ends.
        c.add(Calendar.DAY_OF_MONTH, 7 * (position - Month2WeekPos));
        // Calendar months are 0-based, so 1 is added back.
        return new DateData(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    public static Calendar toCalendar(DateData date) {
        Calendar c = Calendar.getInstance();
        // Clears the time fields, so the result is midnight of the day and not the current time.
        c.clear();
        // DateData months are 1..12, while Calendar's are 0..11.
        c.set(date.getYear(), date.getMonth() - 1, date.getDay());
        return c;
    }
}
