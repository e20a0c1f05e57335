package com.cylavo.geego.utils;

import com.cylavo.geego.bean.VipStaticBean;

import java.util.List;

/**
 * Axis strings of the VIP income chart page (echarts): comma-separated, in list order.
 */
public class VipStaticChartUtil {

    /**
     * The dates ("yyyy-MM-dd") of the rows, whose keys are "yyyy-MM-dd HH:mm:ss".
     */
    public static String getXAxis(List<VipStaticBean.ChartBean> rows) {
        StringBuilder sb = new StringBuilder();
        for (VipStaticBean.ChartBean row : rows) {
            String key = row.getKey();
            // The first 10 characters are "yyyy-MM-dd". Shorter keys stay whole. An empty list
            // gives "".
            sb.append(sb.length() > 0 ? "," : "").append(key.length() > 10 ? key.substring(0, 10) : key);
        }
        return sb.toString();
    }

    /**
     * The amounts of the rows.
     */
    public static String getYAxis(List<VipStaticBean.ChartBean> rows) {
        StringBuilder sb = new StringBuilder();
        for (VipStaticBean.ChartBean row : rows) {
            // A null value is written as "null". Values are joined with commas, so a value
            // containing a comma would split.
            sb.append(sb.length() > 0 ? "," : "").append(row.getValue());
        }
        return sb.toString();
    }
}
