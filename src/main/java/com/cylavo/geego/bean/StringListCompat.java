/*
 * Collects non-empty strings in a list created lazily on first use, so isEmpty can report empty
 * without allocating it.
 */
package com.cylavo.geego.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class StringListCompat {
    private List<String> list;

    public boolean isEmpty() {
        return list == null || list.size() <= 0;
    }

    @NonNull
    public List<String> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public void addItem(String word) {
        // Null and zero-length words are dropped; duplicates are kept, so adding "a" twice stores
        // two entries.
        if (!TextUtils.isEmpty(word)) {
            getList().add(word);
        }
    }

    public void addList(List<String> list) {
        if (list != null) {
            for (String word : list) {
                addItem(word);
            }
        }
    }
}
