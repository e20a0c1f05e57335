/*
 * Wraps a list of FocusIndexUpdate entries so that callers never see a null list, and replaces its
 * contents in place by copying another wrapper's entries.
 */
package com.cylavo.geego.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FocusIndexUpdateList implements Serializable {

    private List<FocusIndexUpdate> list;

    @NonNull
    public List<FocusIndexUpdate> getList() {
        // The list is created lazily: after setList(null), the next call installs a fresh empty
        // list.
        if (list == null)
            list = new ArrayList<>();
        return list;
    }

    public void setList(List<FocusIndexUpdate> list) {
        this.list = list;
    }

    public void replaceWith(FocusIndexUpdateList newObj) {
        // This guard is needed because, on self, the clear below would empty the source before
        // anything was copied.
        if (this == newObj)
            return;

        getList().clear();

        if (newObj != null) {
            // Copies references, so the entry objects are shared with newObj; a null newObj leaves
            // this list empty.
            getList().addAll(newObj.getList());
        }
    }
}
