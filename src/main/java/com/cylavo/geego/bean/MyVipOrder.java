/*
 * Holds one page of VIP orders as a list of PageDataBean rows. Only the nested row type is
 * Serializable; the outer page class is not, so a single row can go through Java serialization but
 * the whole page object cannot.
 */
package com.cylavo.geego.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the member's VIP orders (IgMarketOrderApi.vipOrderList).
 */
public class MyVipOrder {

    private List<PageDataBean> pageData;

    public List<PageDataBean> getPageData() {
        return pageData;
    }

    public void setPageData(List<PageDataBean> pageData) {
        this.pageData = pageData;
    }

    /**
     * Implements Serializable so one order row can be written out on its own; all its fields are
     * Strings, which serialize with no extra work.
     */
    public static class PageDataBean implements Serializable {

        private String orderNo;
        private String name;
        private String portrait;
        /**
         * amount and rechargeCny are separate text values; no relation between them is computed or
         * checked here.
         */
        private String amount;
        private String rechargeCny;
        /**
         * Recharge status and time are raw text; turning a status into a label is left to callers.
         */
        private String rechargeStatus;
        private String rechargeAt;
        /**
         * Start and end times are unparsed text, with no check of their order.
         */
        private String startTime;
        private String endTime;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getRechargeCny() {
            return rechargeCny;
        }

        public void setRechargeCny(String rechargeCny) {
            this.rechargeCny = rechargeCny;
        }

        public String getRechargeStatus() {
            return rechargeStatus;
        }

        public void setRechargeStatus(String rechargeStatus) {
            this.rechargeStatus = rechargeStatus;
        }

        public String getRechargeAt() {
            return rechargeAt;
        }

        public void setRechargeAt(String rechargeAt) {
            this.rechargeAt = rechargeAt;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
