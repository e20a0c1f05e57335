package com.cylavo.geego.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads year, month (1-12) and day from dates written "yyyy-MM-dd[ HH:mm:ss]".
 */
public class DateUtil {

    public static int getYear(String date) {
        return part(date, 0);
    }

    public static int getMonth(String date) {
        return part(date, 1);
    }

    public static int getDay(String date) {
        return part(date, 2);
    }

    private static int part(String date, int index) {
        // Splits on runs of non-digits, so "-", " " and ":" all separate parts. A leading
        // non-digit yields an empty first part and throws. A missing part throws
        // ArrayIndexOutOfBoundsException.
        return Integer.parseInt(date.trim().split("\\D+")[index]);
    }

    /**
     * 年月日: the date as "yyyy-MM-dd".
     */
    public static String convertDate2StringNyr(Date date) {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
