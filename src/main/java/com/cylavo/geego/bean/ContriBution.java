/*
 * Wraps one page of a contribution ranking as a list of member rows, each holding who the member
 * is and how much they contributed. Rows keep the order of the list they are given; the bean does
 * no sorting, so any rank shown comes from list position or from the caller.
 */
package com.cylavo.geego.bean;

import java.util.List;

/**
 * A page of a space's contribution ranking (IIndexApi2.indexContribution).
 */
public class ContriBution {

    private List<PageDataBean> pageData;

    public List<PageDataBean> getPageData() {
        return pageData;
    }

    public void setPageData(List<PageDataBean> pageData) {
        this.pageData = pageData;
    }

    public static class PageDataBean {

        private String memberId;
        private String nickname;
        private String phoneNumber;
        private String portrait;
        /**
         * amount is text paired with the separate symbol field. Ranking or summing by it needs
         * parsing, and an empty or null value is not guarded here.
         */
        private String amount;
        private String symbol;

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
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

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }
}
