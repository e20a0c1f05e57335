/*
 * Holds one page of a task listing: paging counters kept as strings and the page's rows as a list
 * of nested PageDataBean records, each with one task's fields behind plain getters and setters.
 * The list is stored and returned by reference, not copied. Changes made through getPageData, or
 * to a list after it is passed to setPageData, therefore show up in this object. pageData stays
 * null until set, so anything iterating it must check for null first.
 */
package com.cylavo.geego.bean;

import java.util.List;

public class MyTask {

    /**
     * Paging counters are held as text. Compare them only after parsing, since as strings
     * "2".compareTo("10") is positive.
     */
    private String total;
    private String pageNo;
    private String pageNum;
    /**
     * Null until setPageData is called. An empty page and a page that was never filled are told
     * apart only by checking for null versus an empty list.
     */
    private List<PageDataBean> pageData;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Returns the field itself, so adding or removing items through the returned list changes this
     * page's contents.
     */
    public List<PageDataBean> getPageData() {
        return pageData;
    }

    /**
     * Keeps the caller's list object rather than a copy, and accepts null, which getPageData then
     * returns unchanged.
     */
    public void setPageData(List<PageDataBean> pageData) {
        this.pageData = pageData;
    }

    /**
     * A static nested class, so an instance can be created without any MyTask and holds no
     * reference to one.
     */
    public static class PageDataBean {

        private String taskId;
        private String taskType;
        /**
         * Typed Object while taskType is a String, so the two need different handling when a task
         * is classified by both.
         */
        private Object taskSubType;
        private String taskName;
        private String taskDesc;
        private Object joinedNumber;
        private Object creater;
        private Object createrName;
        private String currency;
        /**
         * Reward values mix types: issuedReward and totalReward are Object while perReward below
         * is a String. Any sum or comparison must first convert each one to a common numeric type.
         */
        private Object issuedReward;
        private Object totalReward;
        private String perReward;
        private String status;
        private Object weight;
        /**
         * Start time, end time and leftHours are all Object, so no time type or unit is enforced
         * here, and callers must inspect what was stored.
         */
        private Object startTime;
        private Object endTime;
        private Object leftHours;
        /**
         * Stored as given, with no URL validation or parsing, so callers must handle null or
         * malformed values before using it.
         */
        private String forwardUrl;
        private String focusIndexId;
        private String focusIndexName;
        /**
         * Both Weibo identifiers are typed Object and may hold whatever value was set. They are
         * returned unchanged by their getters.
         */
        private Object weiboUid;
        private Object weiboId;
        private Object invitationTimes;
        private Object invitationBonusExt;
        private Object depositCurrency;
        private Object sampleGraph;
        private Object taskJobId;
        private Object reviewNum;

        /**
         * Like every accessor in this nested class, it returns the stored reference with no
         * conversion, so a missing value comes back as null.
         */
        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public Object getTaskSubType() {
            return taskSubType;
        }

        public void setTaskSubType(Object taskSubType) {
            this.taskSubType = taskSubType;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getTaskDesc() {
            return taskDesc;
        }

        public void setTaskDesc(String taskDesc) {
            this.taskDesc = taskDesc;
        }

        public Object getJoinedNumber() {
            return joinedNumber;
        }

        public void setJoinedNumber(Object joinedNumber) {
            this.joinedNumber = joinedNumber;
        }

        public Object getCreater() {
            return creater;
        }

        public void setCreater(Object creater) {
            this.creater = creater;
        }

        public Object getCreaterName() {
            return createrName;
        }

        public void setCreaterName(Object createrName) {
            this.createrName = createrName;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public Object getIssuedReward() {
            return issuedReward;
        }

        public void setIssuedReward(Object issuedReward) {
            this.issuedReward = issuedReward;
        }

        public Object getTotalReward() {
            return totalReward;
        }

        public void setTotalReward(Object totalReward) {
            this.totalReward = totalReward;
        }

        public String getPerReward() {
            return perReward;
        }

        public void setPerReward(String perReward) {
            this.perReward = perReward;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getWeight() {
            return weight;
        }

        public void setWeight(Object weight) {
            this.weight = weight;
        }

        public Object getStartTime() {
            return startTime;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public Object getLeftHours() {
            return leftHours;
        }

        public void setLeftHours(Object leftHours) {
            this.leftHours = leftHours;
        }

        public String getForwardUrl() {
            return forwardUrl;
        }

        public void setForwardUrl(String forwardUrl) {
            this.forwardUrl = forwardUrl;
        }

        public String getFocusIndexId() {
            return focusIndexId;
        }

        public void setFocusIndexId(String focusIndexId) {
            this.focusIndexId = focusIndexId;
        }

        public String getFocusIndexName() {
            return focusIndexName;
        }

        public void setFocusIndexName(String focusIndexName) {
            this.focusIndexName = focusIndexName;
        }

        public Object getWeiboUid() {
            return weiboUid;
        }

        public void setWeiboUid(Object weiboUid) {
            this.weiboUid = weiboUid;
        }

        public Object getWeiboId() {
            return weiboId;
        }

        public void setWeiboId(Object weiboId) {
            this.weiboId = weiboId;
        }

        public Object getInvitationTimes() {
            return invitationTimes;
        }

        public void setInvitationTimes(Object invitationTimes) {
            this.invitationTimes = invitationTimes;
        }

        public Object getInvitationBonusExt() {
            return invitationBonusExt;
        }

        public void setInvitationBonusExt(Object invitationBonusExt) {
            this.invitationBonusExt = invitationBonusExt;
        }

        public Object getDepositCurrency() {
            return depositCurrency;
        }

        public void setDepositCurrency(Object depositCurrency) {
            this.depositCurrency = depositCurrency;
        }

        public Object getSampleGraph() {
            return sampleGraph;
        }

        public void setSampleGraph(Object sampleGraph) {
            this.sampleGraph = sampleGraph;
        }

        public Object getTaskJobId() {
            return taskJobId;
        }

        public void setTaskJobId(Object taskJobId) {
            this.taskJobId = taskJobId;
        }

        public Object getReviewNum() {
            return reviewNum;
        }

        public void setReviewNum(Object reviewNum) {
            this.reviewNum = reviewNum;
        }
    }
}
