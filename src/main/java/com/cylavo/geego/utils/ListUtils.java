/*
 * Removes duplicates from a list while keeping first occurrences in their original order, using a
 * HashSet to remember elements already seen.
 */
package com.cylavo.geego.utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 列表操作助手
 */
public class ListUtils {

    //去掉重复并且顺序不变
    public static List removeDuplicateWithOrder(List list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            // add returns false for an element already seen, so later copies are dropped; equality
            // follows equals and hashCode, and a null element is kept once.
            if (set.add(element))
                newList.add(element);
        }
        return newList;
    }
}
