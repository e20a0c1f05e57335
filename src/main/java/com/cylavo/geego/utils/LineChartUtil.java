/*
 * Turns a list of social index history entries into comma-separated strings for a line chart: Y
 * values from getSocialIndex, and X labels from each entry's date after it is shifted by
 * DateUtils.addDate. The seven-day and thirty-day variants differ only in how many entries they
 * take. Each method reads the list from the last taken entry back to the first, so if the list
 * holds the newest entry first, the output runs oldest first.
 */
package com.cylavo.geego.utils;

import com.cylavo.geego.bean.FocusDetail;

import java.util.List;

/**
 * 折线图 字符串拼接工具类
 */


public class LineChartUtil {


    /**
     * 获取最近七天的y轴数据,社会指数数据
     *
     * @param indexhistory 社会指数列表
     */
    public static String getSevenYAxis(List<FocusDetail.IndexHistoryBean> indexhistory) {
        String y = "";
        if (indexhistory == null || indexhistory.size() == 0) {
            return y;
        } else {
            // Takes at most the first seven entries and reads them from index max-1 down to 0;
            // with 3 entries the output lists entry 2, then 1, then 0.
            int max = indexhistory.size() > 7 ? 7 : indexhistory.size();
            int count = 7;
            for (int i = max; i > 0; i--) {
                FocusDetail.IndexHistoryBean hs = indexhistory.get(i - 1);
                if (++count == 0) {
                    y = y + hs.getSocialIndex();
                } else {
                    y = y + hs.getSocialIndex() + ",";
                }
            }
            return y;
        }
    }


    /**
     * 获取最近 7天 的x轴数据，日期
     *
     * @param indexhistory 社会指数列表
     */
    public static String getSevenDayXAxis(List<FocusDetail.IndexHistoryBean> indexhistory) {
        String x = "";
        if (indexhistory == null || indexhistory.size() == 0) {
            return x;
        } else {
            int max = indexhistory.size() > 7 ? 7 : indexhistory.size();
            // count numbers the entries as they are visited, and the separator is left off only at
            // the seventh, so seven or more entries give a string without a trailing comma.
            for (int i = max, count = 0; i > 0; i--) {
                FocusDetail.IndexHistoryBean hs = indexhistory.get(i - 1);
                if (++count == 7) {
                    // Cuts the shifted date from index 5 up to the original date's length; if both
                    // strings have the yyyy-MM-dd shape, this keeps MM-dd.
                    x = x + DateUtils.addDate(hs.getCalDatetime(), -1).substring(5, hs.getCalDatetime().length());
                } else {
                    x = x + DateUtils.addDate(hs.getCalDatetime(), -1).substring(5, hs.getCalDatetime().length()) + ",";
                }
            }
            return x;
        }
    }


    /**
     * 获取最近一个月的y轴数据,社会指数数据
     *
     * @param indexhistory 社会指数列表
     */
    public static String getMonthYAxis(List<FocusDetail.IndexHistoryBean> indexhistory) {
        String y = "";
        if (indexhistory == null || indexhistory.size() == 0) {
            return y;
        } else {
            // Same walk as the seven-day version, with a cap of 30 entries.
            int max = indexhistory.size() > 30 ? 30 : indexhistory.size();
            int count = 30;
            for (int i = max; i > 0; i--) {
                FocusDetail.IndexHistoryBean hs = indexhistory.get(i - 1);
                if (++count == 0) {
                    y = y + hs.getSocialIndex();
                } else {
                    y = y + hs.getSocialIndex() + ",";
                }
            }
            return y;
        }
    }


    /**
     * 获取最近一个月的 x轴数据，日期
     *
     * @param indexhistory 社会指数列表
     */
    public static String getMonthDayXAxis(List<FocusDetail.IndexHistoryBean> indexhistory) {
        String x = "";
        if (indexhistory == null || indexhistory.size() == 0) {
            return x;
        } else {
            int max = indexhistory.size() > 30 ? 30 : indexhistory.size();
            for (int i = max, count = 0; i > 0; i--) {
                FocusDetail.IndexHistoryBean hs = indexhistory.get(i - 1);
                // The separator is left off only at the thirtieth entry visited.
                if (++count == 30) {
                    x = x + DateUtils.addDate(hs.getCalDatetime(), -1).substring(5, hs.getCalDatetime().length());
                } else {
                    x = x + DateUtils.addDate(hs.getCalDatetime(), -1).substring(5, hs.getCalDatetime().length()) + ",";
                }
            }
            return x;
        }
    }
}
