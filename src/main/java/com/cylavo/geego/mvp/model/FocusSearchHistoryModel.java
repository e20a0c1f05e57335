/*
 * Keeps a most-recent-first list of FocusSearchBean as one JSON string in SharedPreferences under
 * KEY_FOCUS_SEARCH_HISTORY, read and rewritten whole on every call rather than cached. put reads
 * the list through get, drops every entry with the same focus index id, puts the new bean at the
 * front and writes the list back. clear removes the key, so the next get returns an empty list.
 */
package com.cylavo.geego.mvp.model;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cylavo.geego.constants.SPConstants;
import com.cylavo.geego.pojo.FocusSearchBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Focus search history, newest first, one entry per focus index, stored as a JSON list.
 */
public class FocusSearchHistoryModel {

    private final SharedPreferences sp;

    public FocusSearchHistoryModel(SharedPreferences sp) {
        this.sp = sp;
    }

    public List<FocusSearchBean> get() {
        List<FocusSearchBean> list = null;
        try {
            // If the key is missing or the stored text fails to parse, list stays null, because
            // the exception is swallowed. The caller then gets a new empty list, which put can add
            // to.
            list = JSON.parseArray(sp.getString(SPConstants.KEY_FOCUS_SEARCH_HISTORY, null), FocusSearchBean.class);
        } catch (Exception ignored) {
        }
        return list == null ? new ArrayList<>() : list;
    }

    public void put(FocusSearchBean bean) {
        List<FocusSearchBean> list = get();
        Iterator<FocusSearchBean> it = list.iterator();
        // Removes every match, not only the first. TextUtils.equals also treats two null ids as
        // equal. For example, history [A, B, C] followed by put(B) becomes [B, A, C].
        while (it.hasNext()) {
            if (TextUtils.equals(it.next().getFocusIndexId(), bean.getFocusIndexId())) {
                it.remove();
            }
        }
        list.add(0, bean);
        // apply updates the in-memory prefs at once and writes to disk later, so a get straight
        // after put already sees the new order.
        sp.edit().putString(SPConstants.KEY_FOCUS_SEARCH_HISTORY, JSON.toJSONString(list)).apply();
    }

    public void clear() {
        sp.edit().remove(SPConstants.KEY_FOCUS_SEARCH_HISTORY).apply();
    }
}
