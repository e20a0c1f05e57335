/*
 * Holds eight String fields with plain accessors. Seven of them, including focusIndexId,
 * displayName, portrait, keywords, favorite, tokenOrderNum and iwant, also appear on FocusDetail;
 * symbol also appears on Currency.
 */
package com.cylavo.geego.bean;

/**
 * This class is not Serializable and shares no type with FocusDetail, so converting between the
 * two means copying each field by hand.
 */
public class HotSearch {

    private String focusIndexId;
    private String displayName;
    private String portrait;
    private String keywords;
    private String symbol;
    /**
     * A flag kept as text, like FocusDetail.favorite; test it with a literal-first equals so that
     * null gives false.
     */
    private String favorite;
    private String tokenOrderNum;
    private String iwant;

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

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public String getTokenOrderNum() {
        return tokenOrderNum;
    }

    public void setTokenOrderNum(String tokenOrderNum) {
        this.tokenOrderNum = tokenOrderNum;
    }

    public String getIwant() {
        return iwant;
    }

    public void setIwant(String iwant) {
        this.iwant = iwant;
    }
}
