/*
 * Carries a space's benefit offers as a single list wrapper whose items are BenefitsBean records.
 * Every item field is a String, stock, prices and amounts included, so code that compares or adds
 * them has to parse the text first and handle null or non-numeric values itself. No field is
 * derived from another: the wrapper and its items only store what their setters receive.
 */
package com.cylavo.geego.bean;

import java.util.List;

/**
 * The benefits a space offers (IIndexApi.indexBenefits).
 */
public class Benefits {

    /**
     * This is null until setBenefits runs. The getter returns this very list, not a copy, so
     * callers that add or remove items change the bean's contents.
     */
    private List<BenefitsBean> benefits;

    public List<BenefitsBean> getBenefits() {
        return benefits;
    }

    public void setBenefits(List<BenefitsBean> benefits) {
        this.benefits = benefits;
    }

    /**
     * As a static nested class, items can be built and held without an enclosing Benefits
     * instance.
     */
    public static class BenefitsBean {

        private String id;
        private String type;
        private String vip;
        private String image;
        private String title;
        private String stock;
        /**
         * limitAmount and stock are independent strings, and nothing here checks that a limit
         * stays within stock.
         */
        private String limitAmount;
        private String currentPrice;
        private String originalPrice;
        private String symbol;
        /**
         * This is kept apart from holdAmountTrimmed below. Neither setter touches the other field,
         * so the two can disagree if only one is set.
         */
        private String holdAmount;
        private String holdAmountTrimmed;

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

        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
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
    }
}
