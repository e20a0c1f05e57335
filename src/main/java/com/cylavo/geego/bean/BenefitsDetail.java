/*
 * Describes one benefit in full: the same price, stock and holding fields as a list item, plus a
 * subtitle and a focus index name. It is a flat mutable holder in which each field is set and read
 * on its own, nothing is computed or validated, and unset fields read back as null.
 */
package com.cylavo.geego.bean;

/**
 * One benefit's detail (IIndexApi2.indexBenefitsDetail).
 */
public class BenefitsDetail {

    private String id;
    private String type;
    private String image;
    private String title;
    private String subtitle;
    /**
     * Stock, limit and the two prices are text, not numbers. A caller that shows a discount from
     * originalPrice to currentPrice must parse both and cope with a missing or malformed value.
     */
    private String stock;
    private String limitAmount;
    private String currentPrice;
    private String originalPrice;
    /**
     * symbol is a separate string beside the amounts; the bean does not attach it to any of them.
     */
    private String symbol;
    /**
     * holdAmount and holdAmountTrimmed are stored separately. Setting one leaves the other
     * unchanged, so a caller that wants both filled must set both.
     */
    private String holdAmount;
    private String holdAmountTrimmed;
    private String focusIndexName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(String limitAmount) {
        this.limitAmount = limitAmount;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getHoldAmount() {
        return holdAmount;
    }

    public void setHoldAmount(String holdAmount) {
        this.holdAmount = holdAmount;
    }

    public String getHoldAmountTrimmed() {
        return holdAmountTrimmed;
    }

    public void setHoldAmountTrimmed(String holdAmountTrimmed) {
        this.holdAmountTrimmed = holdAmountTrimmed;
    }

    public String getFocusIndexName() {
        return focusIndexName;
    }

    public void setFocusIndexName(String focusIndexName) {
        this.focusIndexName = focusIndexName;
    }
}
