/*
 * Holds one role entry: a record id, the space it belongs to, the role held there, and that
 * space's display name, portrait, symbol and two timestamps, all as nullable text with plain
 * accessors.
 */
package com.cylavo.geego.bean;

/**
 * A space the member has a role in (IUserApi.memberRoleList).
 */
public class RoleList {

    /**
     * id and focusIndexId are two separate identifiers; nothing here links them or checks that
     * either is set.
     */
    private String id;
    private String focusIndexId;
    /**
     * The role is kept as raw text; no list of allowed values is enforced here.
     */
    private String role;
    private String displayName;
    private String portrait;
    private String symbol;
    /**
     * Both timestamps are stored unparsed, so sorting by them needs the caller to parse their
     * format.
     */
    private String lastLoginAt;
    private String lastUpdatedAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFocusIndexId() {
        return focusIndexId;
    }

    public void setFocusIndexId(String focusIndexId) {
        this.focusIndexId = focusIndexId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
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

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getLastLoginAt() {
        return lastLoginAt;
    }

    public void setLastLoginAt(String lastLoginAt) {
        this.lastLoginAt = lastLoginAt;
    }

    public String getLastUpdatedAt() {
        return lastUpdatedAt;
    }

    public void setLastUpdatedAt(String lastUpdatedAt) {
        this.lastUpdatedAt = lastUpdatedAt;
    }
}
