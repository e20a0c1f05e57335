/*
 * A serializable pair of space id and display name whose setters return this, so an entry is built
 * in one chained expression.
 */
package com.cylavo.geego.pojo;

import java.io.Serializable;

/**
 * One entry of the focus search history.
 */
public class FocusSearchBean implements Serializable {

    private String focusIndexId;
    private String displayName;

    public String getFocusIndexId() {
        return focusIndexId;
    }

    /**
     * No check is made here; null or empty ids are stored as given.
     */
    public FocusSearchBean setFocusIndexId(String focusIndexId) {
        this.focusIndexId = focusIndexId;
        return this;
    }

    public String getDisplayName() {
        return displayName;
    }

    public FocusSearchBean setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }
}
