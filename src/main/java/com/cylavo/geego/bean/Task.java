/*
 * Holds the tasks of one space as a list of TaskInfoListBean rows. The nested row type is also the
 * item type of MyTaskV2's page list, so changing its fields affects both lists. Every row field is
 * a String, so rewards and hours need parsing before any arithmetic.
 */
package com.cylavo.geego.bean;

import java.util.List;

/**
 * The tasks of a space (ITaskApi.getTaskList).
 */
public class Task {

    /**
     * No default list is assigned, so a missing list stays null rather than empty.
     */
    private List<TaskInfoListBean> taskInfoList;

    public List<TaskInfoListBean> getTaskInfoList() {
        return taskInfoList;
    }

    public void setTaskInfoList(List<TaskInfoListBean> taskInfoList) {
        this.taskInfoList = taskInfoList;
    }

    /**
     * Static nested row type shared with MyTaskV2, so it can be built without a Task instance.
     */
    public static class TaskInfoListBean {

        /**
         * taskId and taskJobId are two separate identifiers stored side by side; nothing here ties
         * one to the other.
         */
        private String taskId;
        private String taskJobId;
        private String taskType;
        private String taskName;
        private String taskDesc;
        private String createrName;
        private String focusIndexName;
        /**
         * The two weibo fields are plain text and neither is validated.
         */
        private String weiboUid;
        private String weiboId;
        private String currency;
        /**
         * perReward sits next to currency; both are text, so a total over several rows means
         * parsing and summing by the caller.
         */
        private String perReward;
        /**
         * leftHours is stored as text, not as a time; no countdown runs here, so it keeps the
         * value as last set.
         */
        private String leftHours;
        /**
         * Status is raw text with no enforced values.
         */
        private String status;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskJobId() {
            return taskJobId;
        }

        public void setTaskJobId(String taskJobId) {
            this.taskJobId = taskJobId;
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

        public String getWeiboUid() {
            return weiboUid;
        }

        public void setWeiboUid(String weiboUid) {
            this.weiboUid = weiboUid;
        }

        public String getWeiboId() {
            return weiboId;
        }

        public void setWeiboId(String weiboId) {
            this.weiboId = weiboId;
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
    }
}
