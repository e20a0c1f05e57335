/*
 * Maps a page position to a year and month, counted from a date taken once when the class loads,
 * where position 500 stands for that date's month. It also counts how many week rows that month
 * fills.
 */
package com.cylavo.geego.utils;

import com.cylavo.geego.mcalendarview.vo.DateData;

import java.util.Calendar;

/**
 * @noinspection ALL
 */
public class CalendarUtil {

    /**
     * Read once at class load. Because it is a public, assignable field, reassigning it shifts
     * every mapping below.
     */
    public static DateData date = CurrentCalendar.getCurrentDateData();

    public static int position2Year(int position) {
        Calendar calendar = Calendar.getInstance();
        int year = date.getYear();
        int month = position2Month(position);

        if (position == 500) {
            return year;
        } else if (position > 500) {
            // Example: with the device clock in May (MONTH is 4), position 510 gives (10 + 4) / 12
            // = 1, so the next year.
            return year + (position - 500 + calendar.get(Calendar.MONTH)) / 12;
        } else {
            // Example: from May, position 495 maps to month 12, so 5 + 12 - 1 = 16, and 16 / 12 =
            // 1, so the previous year.
            return year - (500 - position + month - 1) / 12;
        }
    }

    public static int position2Month(int position){
        Calendar calendar = Calendar.getInstance();
        int month = date.getMonth();

        int m1;
        if (position == 500) {
            return month;
        }else if (position > 500) {
            m1 = (month + (position - 500) % 12) % 12;
        } else {
            m1 = (month - (500 - position) % 12) % 12;
            if (m1 < 0) m1 = m1 + 12;
        }
        // A remainder of 0 means December. Example: from March, position 509 gives (3 + 9) % 12 =
        // 0, which returns 12.
        if (m1 != 0) {
            return m1;
        } else {
            return 12;
        }
    }

    public static int getWeekCount(int position) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence the minus one.
        calendar.set(CalendarUtil.position2Year(position), position2Month(position) - 1, 1);
        int firstDayInWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int total = firstDayInWeek + calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int oddNumber = (total % 7 == 0) ? 0 : 1;
        // Example: a 31-day month starting on Wednesday gives 3 + 31 = 34, and 34 / 7 = 4 plus 1
        // for the partial week, so 5 rows with weeks starting on Sunday.
        int weekCount = total / 7 + oddNumber;
        return weekCount;
    }

}
