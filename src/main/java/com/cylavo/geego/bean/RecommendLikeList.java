/*
 * Stores one record of eight values with a getter and setter each and no further logic.
 * focusIndexId, displayName and portrait are Strings; the other five are Object, so their runtime
 * type depends on the setter's caller.
 */
package com.cylavo.geego.bean;

public class RecommendLikeList {

    private String focusIndexId;
    private String displayName;
    private String portrait;
    /**
     * Object-typed from here down: getKeywords and the others return whatever was stored, so
     * callers must check the type before casting, and a wrong cast throws ClassCastException.
     */
    private Object keywords;
    private Object symbol;
    private Object favorite;
    private Object tokenOrderNum;
    private Object iwant;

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

    public Object getKeywords() {
        return keywords;
    }

    public void setKeywords(Object keywords) {
        this.keywords = keywords;
    }

    public Object getSymbol() {
        return symbol;
    }

    public void setSymbol(Object symbol) {
        this.symbol = symbol;
    }

    public Object getFavorite() {
        return favorite;
    }

    public void setFavorite(Object favorite) {
        this.favorite = favorite;
    }

    public Object getTokenOrderNum() {
        return tokenOrderNum;
    }

    public void setTokenOrderNum(Object tokenOrderNum) {
        this.tokenOrderNum = tokenOrderNum;
    }

    public Object getIwant() {
        return iwant;
    }

    public void setIwant(Object iwant) {
        this.iwant = iwant;
    }
}
