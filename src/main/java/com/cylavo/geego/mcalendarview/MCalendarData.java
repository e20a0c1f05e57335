/*
 * Keeps one MCalendarData per tag in a static map, so callers using the same tag share its date
 * list and string; clear drops the instance so the next obtain builds a fresh one.
 */
package com.cylavo.geego.mcalendarview;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 删选数据为集合
 */
public class MCalendarData {

    private static final HashMap<String, MCalendarData> sMap = new HashMap<>();

    public static final String TAG_DEFAULT = "_default";
    public String dateLists = "";
    public final List<String> listDate = new ArrayList<>();


    @NonNull
    public static MCalendarData obtain(String tag) {
        // Null and empty tags both map to the default slot, so obtain(null) and obtain("") return
        // the same instance.
        if (TextUtils.isEmpty(tag)) tag = TAG_DEFAULT;

        MCalendarData data = null;
        if (sMap.containsKey(tag)) {
            data = sMap.get(tag);
        }

        if (data != null) return data;
        data = new MCalendarData();
        sMap.put(tag, data);

        return data;
    }

    private MCalendarData() {}

    public static void clear(String tag) {
        if (TextUtils.isEmpty(tag)) tag = TAG_DEFAULT;
        sMap.remove(tag);
    }
}
