/*
 * Describes one benefit order: identifying and money fields as text, plus a nested
 * BenefitsElementBean for the item's type, image, title and symbol. No field is derived from
 * another; amount, price, rechargeCny and spendAmount are each set separately and never reconciled
 * here.
 */
package com.cylavo.geego.bean;

/**
 * A benefit order (IIndexApi2.benefitsOrderDetail).
 */
public class OrderDetail {

    /**
     * Null until set, so a caller reading its fields should check it first.
     */
    private BenefitsElementBean benefitsElement;
    private String orderNo;
    private String status;
    private String remark;
    /**
     * Money values stay Strings; parse them before any arithmetic and expect null when one was
     * never set.
     */
    private String amount;
    private String price;
    private String rechargeCny;
    private String spendAmount;

    public BenefitsElementBean getBenefitsElement() {
        return benefitsElement;
    }

    public void setBenefitsElement(BenefitsElementBean benefitsElement) {
        this.benefitsElement = benefitsElement;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRechargeCny() {
        return rechargeCny;
    }

    public void setRechargeCny(String rechargeCny) {
        this.rechargeCny = rechargeCny;
    }

    public String getSpendAmount() {
        return spendAmount;
    }

    public void setSpendAmount(String spendAmount) {
        this.spendAmount = spendAmount;
    }

    /**
     * Static nested type, so it can be created without an OrderDetail; its four fields are plain
     * nullable text.
     */
    public static class BenefitsElementBean {

        /**
         * Type is raw text with no enforced set of values.
         */
        private String type;
        private String image;
        private String title;
        private String symbol;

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

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }
}
