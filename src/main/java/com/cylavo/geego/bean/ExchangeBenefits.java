/*
 * Describes one benefit order of the member: order number, amounts, a recharge figure, status, a
 * picture and feedback. It also holds a nested BenefitsElementBean with the benefit's image, title
 * and symbol. The nested object is held by reference and is null when not set, so code reading
 * getBenefitsElement().getTitle() has to check for null first.
 */
package com.cylavo.geego.bean;

/**
 * One of the member's benefit orders (IIndexApi2.memberOrderList).
 */
public class ExchangeBenefits {

    private BenefitsElementBean benefitsElement;
    private String orderNo;
    private String amount;
    /**
     * amount and spendAmount are kept as separate strings, and the bean does not derive one from
     * the other. A cost per unit must be computed by the caller after parsing both.
     */
    private String spendAmount;
    private String rechargeCny;
    private String status;
    private String pic;
    private String feedback;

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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSpendAmount() {
        return spendAmount;
    }

    public void setSpendAmount(String spendAmount) {
        this.spendAmount = spendAmount;
    }

    public String getRechargeCny() {
        return rechargeCny;
    }

    public void setRechargeCny(String rechargeCny) {
        this.rechargeCny = rechargeCny;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    /**
     * Carries only the three display fields of the ordered benefit, not its id or prices.
     */
    public static class BenefitsElementBean {

        private String image;
        private String title;
        private String symbol;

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
