/*
 * Represents one page of job submissions waiting for review. The wrapper holds only the list, and
 * each PageDataBean row gives the submitter's nickname, the task name and type, a status, an
 * invite code, a submission time and a jobGraph string. Rows carry no task object, only the
 * taskName and taskType strings.
 */
package com.cylavo.geego.bean;

import java.util.List;

/**
 * A page of submitted task jobs to review (ITaskApi.getTaskCheckJobList).
 */
public class ExamineTask {

    /**
     * This is null until setPageData runs. An empty list and a null list are different states that
     * the caller must tell apart.
     */
    private List<PageDataBean> pageData;

    public List<PageDataBean> getPageData() {
        return pageData;
    }

    public void setPageData(List<PageDataBean> pageData) {
        this.pageData = pageData;
    }

    public static class PageDataBean {

        private String id;
        private String jobGraph;
        private String nickname;
        private String taskType;
        private String taskName;
        /**
         * status is free text. The bean holds no list of allowed values, so a review screen must
         * interpret it itself.
         */
        private String status;
        private String inviteCode;
        private String createdAt;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJobGraph() {
            return jobGraph;
        }

        public void setJobGraph(String jobGraph) {
            this.jobGraph = jobGraph;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }
    }
}
