/*
 * Builds a DateData for today from the default-zone Calendar, shifting its zero-based month to the
 * range 1 to 12 and keeping the day of the month.
 */
package com.cylavo.geego.utils;

import com.cylavo.geego.mcalendarview.vo.DateData;

import java.util.Calendar;

public class CurrentCalendar {
    /**
     * 获取今天的日期
     */
    public static DateData getCurrentDateData() {
        Calendar calendar = Calendar.getInstance();
        DateData dataData = new DateData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
        return dataData;
    }
}
