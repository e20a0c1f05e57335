/*
 * Data holder for one page of a benefits listing: the page is a list of PageDataBean items, each a
 * flat set of string fields with getters and setters and no logic. Nothing is parsed or checked,
 * so prices, stock and amounts stay as they were sent, and callers convert them before doing
 * arithmetic or comparing them.
 */
package com.cylavo.geego.bean;

import java.util.List;

/**
 * A page of a space's benefits for its administrators (IIndexApi2.indexBenefitsList).
 */
public class AdminBenefits {

    /**
     * Null when the response has no page data, so check it before iterating.
     */
    private List<PageDataBean> pageData;

    public List<PageDataBean> getPageData() {
        return pageData;
    }

    public void setPageData(List<PageDataBean> pageData) {
        this.pageData = pageData;
    }

    /**
     * Static, so an item can be created on its own without an AdminBenefits instance.
     */
    public static class PageDataBean {

        private String id;
        private String image;
        private String title;
        /**
         * Stock and the limit are strings; compare them only after parsing.
         */
        private String stock;
        private String limitAmount;
        /**
         * Current and original price are kept as text, so "9.90" stays a string and any formatting
         * or discount needs parsing first.
         */
        private String currentPrice;
        private String originalPrice;
        private String symbol;
        private String holdAmountTrimmed;
        private String createdAt;
        /**
         * Free-form text; nothing here restricts its values.
         */
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getHoldAmountTrimmed() {
            return holdAmountTrimmed;
        }

        public void setHoldAmountTrimmed(String holdAmountTrimmed) {
            this.holdAmountTrimmed = holdAmountTrimmed;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
