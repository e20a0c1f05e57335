/*
 * Orders fastjson objects ascending by the integer field named at construction and breaks ties by
 * socialIndex in descending order.
 */
package com.cylavo.geego.utils;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;

/**
 * 按指定字段从小到大排序，相同时按socialIndex从大到小排序
 */

public class SmallToBigSortUtils implements Comparator<JSONObject> {

    /**
     * Name of the field read from each object; a missing or null value reads as 0 through
     * getIntValue.
     */
    private String mStatus;

    public SmallToBigSortUtils(String status) {
        super();
        this.mStatus = status;
    }

    @Override
    public int compare(JSONObject first, JSONObject second) {
        int firstNum1 = first.getIntValue(mStatus);
        int secondNum1 = second.getIntValue(mStatus);

        if (firstNum1 > secondNum1) return 1; else if (firstNum1 < secondNum1) return -1;
        else {
            double firstIndex = first.getDoubleValue("socialIndex");
            double secondIndex = second.getDoubleValue("socialIndex");
            // For example, two objects with equal keys and socialIndex 3 and 1 sort with the 3
            // first.
            if (firstIndex > secondIndex) return -1;
            else if (firstIndex < secondIndex) return 1;
            else return 0;
        }

    }
}
