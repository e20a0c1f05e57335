/*
 * Holds one page of VIP memberships: a total as text and the list of entries on this page, each a
 * PageDataBean of plain text fields. The total and the list are set independently, so nothing ties
 * the list size to total.
 */
package com.cylavo.geego.bean;

import java.util.List;

/**
 * A page of the member's VIP memberships (IIndexApi2.getMyVipList).
 */
public class MyVipList {

    /**
     * Kept as text and never checked against the size of pageData; parse it before using it as a
     * number.
     */
    private String total;
    private List<PageDataBean> pageData;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<PageDataBean> getPageData() {
        return pageData;
    }

    public void setPageData(List<PageDataBean> pageData) {
        this.pageData = pageData;
    }

    /**
     * One membership row; it is static, so it can be built without an outer MyVipList, and every
     * field is a nullable String.
     */
    public static class PageDataBean {

        private String focusIndexId;
        private String name;
        private String portrait;
        private String price;
        /**
         * Status is raw text; no set of allowed values is enforced here.
         */
        private String status;
        /**
         * Start and end times are stored as set; nothing checks that the start comes before the
         * end.
         */
        private String startTime;
        private String endTime;

        public String getFocusIndexId() {
            return focusIndexId;
        }

        public void setFocusIndexId(String focusIndexId) {
            this.focusIndexId = focusIndexId;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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
