/*
 * Holds one recommended space as three text fields: its id, display name and portrait, each null
 * until set.
 */
package com.cylavo.geego.bean;

/**
 * A recommended space shown for selection on first login.
 */
public class SelectLike {

    /**
     * Same three fields as SearchLike without currency, kept in a separate class.
     */
    private String focusIndexId;
    private String displayName;
    private String portrait;

    public String getFocusIndexId() {
        return focusIndexId;
    }

    public void setFocusIndexId(String focusIndexId) {
        this.focusIndexId = focusIndexId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
