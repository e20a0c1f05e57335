/*
 * Bundles a space's task summary with its per-task rows: three top-level totals sit beside
 * taskInfoList, whose items are TaskInfoListBean entries. The totals are stored, not computed, so
 * taskNum need not match the size of taskInfoList, and issuedRewards need not equal the sum of
 * each row's issuedReward. Code that shows both should pick one source. All values, counts and
 * rewards included, are strings.
 */
package com.cylavo.geego.bean;

import java.util.List;

/**
 * A space's tasks with their totals, for its administrators (ITaskApi.getTaskList).
 */
public class CreateTask {

    private String taskNum;
    private String issuedRewards;
    private String joinedNum;
    /**
     * This is null until set. The getter returns this same list, so edits made through it change
     * the bean.
     */
    private List<TaskInfoListBean> taskInfoList;

    public String getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(String taskNum) {
        this.taskNum = taskNum;
    }

    public String getIssuedRewards() {
        return issuedRewards;
    }

    public void setIssuedRewards(String issuedRewards) {
        this.issuedRewards = issuedRewards;
    }

    public String getJoinedNum() {
        return joinedNum;
    }

    public void setJoinedNum(String joinedNum) {
        this.joinedNum = joinedNum;
    }

    public List<TaskInfoListBean> getTaskInfoList() {
        return taskInfoList;
    }

    public void setTaskInfoList(List<TaskInfoListBean> taskInfoList) {
        this.taskInfoList = taskInfoList;
    }

    /**
     * This static nested row type has no link back to the enclosing totals, so rows can be created
     * or moved without one.
     */
    public static class TaskInfoListBean {

        private String taskId;
        private String taskType;
        private String taskName;
        private String taskDesc;
        private String createrName;
        private String focusIndexName;
        private String currency;
        /**
         * perReward, totalReward and issuedReward are independent strings. The bean does not check
         * that issued stays at or below total, nor that total is a multiple of the per-job reward.
         * A caller dividing a total of 100 by 5 per job gets 20 jobs, but the bean itself never
         * does this.
         */
        private String perReward;
        private String totalReward;
        private String issuedReward;
        private String reviewNum;
        /**
         * leftHours is stored as given and is not counted down over time, so it keeps the value it
         * had when set.
         */
        private String leftHours;
        private String status;
        /**
         * sampleGraph is a single string, unlike the picture lists in the post beans.
         */
        private String sampleGraph;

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

        public String getCreaterName() {
            return createrName;
        }

        public void setCreaterName(String createrName) {
            this.createrName = createrName;
        }

        public String getFocusIndexName() {
            return focusIndexName;
        }

        public void setFocusIndexName(String focusIndexName) {
            this.focusIndexName = focusIndexName;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getPerReward() {
            return perReward;
        }

        public void setPerReward(String perReward) {
            this.perReward = perReward;
        }

        public String getTotalReward() {
            return totalReward;
        }

        public void setTotalReward(String totalReward) {
            this.totalReward = totalReward;
        }

        public String getIssuedReward() {
            return issuedReward;
        }

        public void setIssuedReward(String issuedReward) {
            this.issuedReward = issuedReward;
        }

        public String getReviewNum() {
            return reviewNum;
        }

        public void setReviewNum(String reviewNum) {
            this.reviewNum = reviewNum;
        }

        public String getLeftHours() {
            return leftHours;
        }

        public void setLeftHours(String leftHours) {
            this.leftHours = leftHours;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSampleGraph() {
            return sampleGraph;
        }

        public void setSampleGraph(String sampleGraph) {
            this.sampleGraph = sampleGraph;
        }
    }
}
