/*
 * Tracks which focus indexes have unseen changes and saves the flags as JSON in the app prefs.
 * instance() reloads the saved list whenever UserModel.appContext is set and differs from the
 * context last read from. update merges a new list against the stored one, hasUpdate and
 * updateCount read the flags, and clearUpdate resets them for one id. Each change is written back
 * through save.
 */
package com.cylavo.geego.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cylavo.geego.bean.FocusIndexUpdate;
import com.cylavo.geego.bean.FocusIndexUpdateList;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.base.prefs.Prefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * New-content marks of the followed and managed focus indexes: an index is marked when its
 * lastUpdatedAt differs from the one seen before, until clearUpdate. Kept in the "app" prefs.
 */
public class FocusIndexUpdateModel {

    private static final FocusIndexUpdateModel INSTANCE = new FocusIndexUpdateModel();

    private final FocusIndexUpdateList data = new FocusIndexUpdateList();
    /**
     * The context last read from and the one save writes through. Until load sees a non-null app
     * context, save writes nothing.
     */
    private Context loadedFrom;

    public static FocusIndexUpdateModel instance() {
        // Each call rechecks the context, so the prefs are read again only when
        // UserModel.appContext changes.
        INSTANCE.load();
        return INSTANCE;
    }

    public void update(List<FocusIndexUpdate> list) {
        List<FocusIndexUpdate> merged = new ArrayList<>();
        if (list != null) {
            for (FocusIndexUpdate item : list) {
                // An id new to the stored list gets no mark. A known id keeps an existing mark, or
                // gains one when its lastUpdatedAt differs: stored "t1" unmarked, then "t2" marks
                // it, and a later "t2" keeps it marked.
                FocusIndexUpdate old = find(item.getFocusIndexId());
                merged.add(item.setHasUpdate(old != null
                        && (old.isHasUpdate() || !TextUtils.equals(old.getLastUpdatedAt(), item.getLastUpdatedAt()))));
            }
        }
        // Replacing the list drops every id absent from the new one, along with its mark.
        data.setList(merged);
        save();
    }

    public boolean hasUpdate(String focusIndexId) {
        FocusIndexUpdate item = find(focusIndexId);
        return item != null && item.isHasUpdate();
    }

    /**
     * @return true when a mark was cleared
     */
    public boolean clearUpdate(String focusIndexId) {
        boolean changed = false;
        for (FocusIndexUpdate item : data.getList()) {
            if (item.isHasUpdate() && TextUtils.equals(item.getFocusIndexId(), focusIndexId)) {
                item.setHasUpdate(false);
                changed = true;
            }
        }
        if (changed) {
            save();
        }
        return changed;
    }

    /**
     * Distinct ids are counted, so several marked entries with one id count once.
     */
    public int updateCount() {
        Set<String> ids = new HashSet<>();
        for (FocusIndexUpdate item : data.getList()) {
            if (item.isHasUpdate()) {
                ids.add(item.getFocusIndexId());
            }
        }
        return ids.size();
    }

    private FocusIndexUpdate find(String focusIndexId) {
        for (FocusIndexUpdate item : data.getList()) {
            if (TextUtils.equals(item.getFocusIndexId(), focusIndexId)) {
                return item;
            }
        }
        return null;
    }

    private void load() {
        Context context = UserModel.appContext;
        if (context != null && context != loadedFrom) {
            loadedFrom = context;
            // loadedFrom is already set, so a parse failure is swallowed, the list stays as it was
            // and the same context is not read again.
            try {
                data.replaceWith(JSON.parseObject(Prefs.app(context).getString(GEEGOConstants.FOCUSINDEXUPDATE, null), FocusIndexUpdateList.class));
            } catch (Exception ignored) {
            }
        }
    }

    private void save() {
        if (loadedFrom != null) {
            Prefs.app(loadedFrom).edit().putString(GEEGOConstants.FOCUSINDEXUPDATE, JSON.toJSONString(data)).apply();
        }
    }
}
