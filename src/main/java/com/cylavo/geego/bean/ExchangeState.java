/*
 * Lists one page of benefit orders for a space. Each row joins order data (number, amounts, price,
 * time, status, picture, feedback, remark) with the buyer's phone number and the benefit's title
 * and type. Unlike the member's own order bean, rows here are flat, with no nested benefit object,
 * so title and type sit directly on the row. Every field is a mutable string, and nothing is
 * validated or computed.
 */
package com.cylavo.geego.bean;

import java.util.List;

/**
 * A page of a space's benefit orders (IIndexApi2.benefitsOrderList).
 */
public class ExchangeState {

    /**
     * The getter returns this list itself, which is null before setPageData runs. The page holds
     * no total count or page number, so paging state lives with the caller.
     */
    private List<PageDataBean> pageData;

    public List<PageDataBean> getPageData() {
        return pageData;
    }

    public void setPageData(List<PageDataBean> pageData) {
        this.pageData = pageData;
    }

    public static class PageDataBean {

        private String orderNo;
        private String phoneNumber;
        private String amount;
        /**
         * price, amount and spendAmount are three independent strings. The bean does not check
         * that spendAmount equals price times amount (for example, 2 at 50 giving 100), so the
         * caller must check that relation if it needs it.
         */
        private String price;
        private String spendAmount;
        private String createdAt;
        private String remark;
        private String pic;
        private String feedback;
        private String title;
        private String type;
        private String status;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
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

        public String getSpendAmount() {
            return spendAmount;
        }

        public void setSpendAmount(String spendAmount) {
            this.spendAmount = spendAmount;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
