/*
 * Holds one task record as plain mutable state, with one getter and one setter per private field.
 * No accessor validates, converts or defaults anything, so a field that is never set reads back as
 * null. Counts, amounts and times are all kept as Strings, and a few fields are typed Object so
 * they take any value assigned to them. Because the accessors follow JavaBean naming,
 * reflection-based mappers can read and fill fields by property name. Nothing else ties the
 * members together.
 */
package com.cylavo.geego.bean;

public class TaskDetail {
    /**
     * weight is text, so any ordering by it compares characters unless the caller parses it first.
     * For example, "10" sorts before "9".
     */
    private String weight;
    private String forwardUrl;
    /**
     * leftHours is stored on its own. Setting startTime or endTime does not recompute it, so the
     * three stay consistent only if the caller sets them together.
     */
    private String leftHours;
    /**
     * perReward, totalReward and issuedReward are independent Strings and nothing derives one from
     * another. With totalReward "100" and issuedReward "40", a remaining amount of 60 exists only
     * if the caller parses both and subtracts.
     */
    private String perReward;
    /**
     * Object-typed fields such as taskSubType hold whatever value was assigned. A caller must cast
     * or call toString, and a cast to the wrong type throws ClassCastException at that caller.
     */
    private Object taskSubType;
    private String taskId;
    private String focusIndexId;
    private String taskName;
    private String rules;
    /**
     * The time fields carry no enforced format. Comparing them as text matches time order only
     * when both values use the same fixed-width layout.
     */
    private String endTime;
    private Object reviewNum;
    /**
     * creater and createrName are separate fields, so updating one leaves the other unchanged.
     */
    private String creater;
    private String taskDesc;
    private String focusIndexName;
    private String taskType;
    private String currency;
    private String totalReward;
    private String status;
    private String startTime;
    private String issuedReward;
    /**
     * joinedNumber is text and is never incremented here. A new count has to be set as a whole new
     * String.
     */
    private String joinedNumber;
    private String createrName;
    private Object invitationTimes;
    private String sampleGraph;
    private Object invitationBonusExt;
    private Object weiboId;
    private Object weiboUid;
    private Object depositCurrency;
    private Object taskJobId;
    private String shareText;
    private String explainGraph;
    private String shareGraph;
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

    /**
     * Returns null until setTaskSubType is called, because the field has no initial value.
     */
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

    public String getJoinedNumber() {
        return joinedNumber;
    }

    public void setJoinedNumber(String joinedNumber) {
        this.joinedNumber = joinedNumber;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getCreaterName() {
        return createrName;
    }

    public void setCreaterName(String createrName) {
        this.createrName = createrName;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getIssuedReward() {
        return issuedReward;
    }

    public void setIssuedReward(String issuedReward) {
        this.issuedReward = issuedReward;
    }

    public String getTotalReward() {
        return totalReward;
    }

    public void setTotalReward(String totalReward) {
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

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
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

    public String getLeftHours() {
        return leftHours;
    }

    public void setLeftHours(String leftHours) {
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

    public String getSampleGraph() {
        return sampleGraph;
    }

    public void setSampleGraph(String sampleGraph) {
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

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getExplainGraph() {
        return explainGraph;
    }

    public void setExplainGraph(String explainGraph) {
        this.explainGraph = explainGraph;
    }

    public String getShareGraph() {
        return shareGraph;
    }

    public void setShareGraph(String shareGraph) {
        this.shareGraph = shareGraph;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    
}
