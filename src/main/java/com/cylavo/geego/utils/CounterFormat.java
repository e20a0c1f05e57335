/*
 * Turns counts and prices into display strings. Counts of 10000 or more are shown in units of ten
 * thousand with at most one decimal, using a DecimalFormat helper. Prices are padded to exactly
 * two decimals. Every method swallows exceptions and returns a fallback string instead of
 * throwing.
 */
package com.cylavo.geego.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

import org.jetbrains.annotations.NotNull;

public class CounterFormat {

    /**
     * 不足一万原样返回，否则以万为单位保留一位小数
     */
    @NotNull
    public static String formatWithWan(Long viewCount) {
        // This is the fallback value. A null viewCount makes the comparison below throw, which is
        // caught, so the text "null" is returned.
        String countStr = "" + viewCount;
        try {
            if(viewCount < 10000) {
                return viewCount + "";
            }else {
                countStr = computeCountWithDecimal(viewCount, 10000L);
                if(TextUtils.isEmpty(countStr)) {
                    countStr = viewCount + "";
                }
            }
        } catch (Exception e) {
        }
        return countStr;
    }

    private static String computeCountWithDecimal(Long count, Long division) {
        String result = "";
        try{
            if(count > 0 && division > 0) {
                //进行计算
                double countDouble = count;
                double divisionDouble = division;
                // The "#.#" pattern drops a trailing zero, so 120000 gives "12" and 123456
                // (12.3456) gives "12.3".
                double amount = countDouble/divisionDouble;
                //定义format，保留一位小数
                DecimalFormat df = new DecimalFormat("#.#");
                //转换为string 进行操作
                result = df.format(amount);
            }
        } catch (Exception e) {
        }
        return result;
    }



    public static String formatDoubleWithFixedTwo(String price) {
        String strPrice = "0.00";
        try {
            if (price != null) {
                // Text that does not parse as a double leaves the "0.00" default.
                strPrice = formatDoubleWithFixedTwo(Double.parseDouble(price));
            }
        } catch (Exception e) {
        }
        return strPrice;
    }

    public static String formatDoubleWithFixedTwo(double price) {
        String strPrice = "0.00";
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            strPrice = df.format(price);
        } catch (Exception e) {
        }
        return strPrice;
    }
}
