/*
 * Holds one search hit: space id, display name, portrait and currency as text with plain
 * accessors.
 */
package com.cylavo.geego.bean;

/**
 * A space found by search (IIndexApi.searchFocusIndex).
 */
public class SearchLike {

    /**
     * Shares the id, name and portrait fields with SelectLike and adds currency; the two are
     * separate types, so neither converts to the other.
     */
    private String focusIndexId;
    private String displayName;
    private String portrait;
    private String currency;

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

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
