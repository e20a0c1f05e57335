/*
 * Records, for one focusIndexId, a last-updated time string and a hasUpdate flag. Its setters
 * return this, so a value can be built in one chained expression, e.g. new
 * FocusIndexUpdate().setFocusIndexId(id).setHasUpdate(true).
 */
package com.cylavo.geego.bean;

import java.io.Serializable;

public class FocusIndexUpdate implements Serializable {
    private String focusIndexId;
    private String lastUpdatedAt;

    /**
     * A primitive field, so it is false until it is set.
     */
    private boolean hasUpdate;

    public String getFocusIndexId() {
        return focusIndexId;
    }

    public FocusIndexUpdate setFocusIndexId(String focusIndexId) {
        this.focusIndexId = focusIndexId;
        return this;
    }

    public String getLastUpdatedAt() {
        return lastUpdatedAt;
    }

    public FocusIndexUpdate setLastUpdatedAt(String lastUpdatedAt) {
        this.lastUpdatedAt = lastUpdatedAt;
        return this;
    }

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public FocusIndexUpdate setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
        return this;
    }
}
