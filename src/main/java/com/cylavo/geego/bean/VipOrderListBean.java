/*
 * Wraps a list of recharge order rows under a single result property, and each row keeps its order
 * number, amount, status and creation time as Strings. The getter returns the same list reference
 * that was set, so changes made through either side show up on both. result stays null until a
 * list is set.
 */
package com.cylavo.geego.bean;

import java.util.List;

public class VipOrderListBean {

    private List<VipOrderBean> result;

    public List<VipOrderBean> getResult() {
        return result;
    }

    public void setResult(List<VipOrderBean> result) {
        this.result = result;
    }

    /**
     * Declared static, so rows can be created without an enclosing VipOrderListBean instance.
     */
    public static class VipOrderBean {
        private String orderNo;
        private String rechargeCny;
        private String rechargeStatus;
        private String createdAt;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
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

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }
    }
}
