/*
 * Carries one flat record of values between other parts of the program, with a plain getter and
 * setter per field and no logic, validation or conversion of its own. Every field but tagIds is
 * typed Object, so whoever calls a setter decides the runtime type, and readers must check or cast
 * before use. There is no required order of calls, and a later set simply replaces the earlier
 * value.
 */
package com.cylavo.geego.bean;

/**
 * No constructor is declared, so the implicit no-argument one is the only way to create an
 * instance, and every value then arrives through a setter.
 */
public class PrepareAuth {

    /**
     * Typed Object, so two ids that look alike may not match:
     * Integer.valueOf(5).equals(Long.valueOf(5)) is false, and == compares references, not values.
     */
    private Object id;
    private Object memberId;
    private Object focusIndexId;
    /**
     * The accessors below are getAvartar and setAvartar, matching this spelling exactly; renaming
     * only the field or only one accessor splits the pair.
     */
    private Object avartar;
    private Object socialIndex;
    private Object postData;
    private Object groupName;
    private Object groupIntroduction;
    /**
     * Each of the following *Url fields is independent and unchecked; any object, including an
     * empty string or null, can be stored and is returned unchanged.
     */
    private Object weiboUrl;
    private Object douyinUrl;
    private Object kuaishouUrl;
    private Object bilibiliUrl;
    private Object xiaohongshuUrl;
    private Object facebookUrl;
    private Object twitterUrl;
    private Object instagramUrl;
    private Object linkedinUrl;
    private Object keywords;
    /**
     * The only String-typed field: setTagIds accepts only a String, so a caller holding an Object
     * must cast or convert it first, and nothing here splits or checks the contents.
     */
    private String tagIds;
    private Object status;
    private Object symbol;
    private Object icon;
    /**
     * floatNum through quotation are still Object; a caller doing arithmetic must check the
     * runtime type, since a String stored here would make a cast to Number throw
     * ClassCastException.
     */
    private Object floatNum;
    private Object scale;
    private Object issueMaxPrice;
    private Object issueTokenAmount;
    private Object total;
    private Object quotation;
    private Object extraInfo;
    private Object remark;
    /**
     * The three time fields are independent Objects; nothing keeps createdAt before updatedAt or
     * ties verifiedAt to status.
     */
    private Object verifiedAt;
    private Object createdAt;
    private Object updatedAt;
    private Object type;
    private Object phoneNumber;

    /**
     * Returns the stored reference itself, or null if setId has not run; a mutable object obtained
     * here is shared with this record.
     */
    public Object getId() {
        return id;
    }

    /**
     * Overwrites without checks; passing null resets the field to its initial state.
     */
    public void setId(Object id) {
        this.id = id;
    }

    public Object getMemberId() {
        return memberId;
    }

    public void setMemberId(Object memberId) {
        this.memberId = memberId;
    }

    public Object getFocusIndexId() {
        return focusIndexId;
    }

    public void setFocusIndexId(Object focusIndexId) {
        this.focusIndexId = focusIndexId;
    }

    public Object getPostData() {
        return postData;
    }

    public void setPostData(Object postData) {
        this.postData = postData;
    }

    public Object getSocialIndex() {
        return socialIndex;
    }

    public void setSocialIndex(Object socialIndex) {
        this.socialIndex = socialIndex;
    }

    public Object getAvartar() {
        return avartar;
    }

    public void setAvartar(Object avartar) {
        this.avartar = avartar;
    }

    public Object getGroupName() {
        return groupName;
    }

    public void setGroupName(Object groupName) {
        this.groupName = groupName;
    }

    public Object getGroupIntroduction() {
        return groupIntroduction;
    }

    public void setGroupIntroduction(Object groupIntroduction) {
        this.groupIntroduction = groupIntroduction;
    }

    public Object getWeiboUrl() {
        return weiboUrl;
    }

    public void setWeiboUrl(Object weiboUrl) {
        this.weiboUrl = weiboUrl;
    }

    public Object getDouyinUrl() {
        return douyinUrl;
    }

    public void setDouyinUrl(Object douyinUrl) {
        this.douyinUrl = douyinUrl;
    }

    public Object getKuaishouUrl() {
        return kuaishouUrl;
    }

    public void setKuaishouUrl(Object kuaishouUrl) {
        this.kuaishouUrl = kuaishouUrl;
    }

    public Object getBilibiliUrl() {
        return bilibiliUrl;
    }

    public void setBilibiliUrl(Object bilibiliUrl) {
        this.bilibiliUrl = bilibiliUrl;
    }

    public Object getXiaohongshuUrl() {
        return xiaohongshuUrl;
    }

    public void setXiaohongshuUrl(Object xiaohongshuUrl) {
        this.xiaohongshuUrl = xiaohongshuUrl;
    }

    public Object getFacebookUrl() {
        return facebookUrl;
    }

    public void setFacebookUrl(Object facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public Object getTwitterUrl() {
        return twitterUrl;
    }

    public void setTwitterUrl(Object twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    public Object getInstagramUrl() {
        return instagramUrl;
    }

    public void setInstagramUrl(Object instagramUrl) {
        this.instagramUrl = instagramUrl;
    }

    public Object getLinkedinUrl() {
        return linkedinUrl;
    }

    public void setLinkedinUrl(Object linkedinUrl) {
        this.linkedinUrl = linkedinUrl;
    }

    public Object getKeywords() {
        return keywords;
    }

    public void setKeywords(Object keywords) {
        this.keywords = keywords;
    }

    public String getTagIds() {
        return tagIds;
    }

    /**
     * Stores the string as given, with no splitting or trimming; "" and null are kept as different
     * values.
     */
    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getSymbol() {
        return symbol;
    }

    public void setSymbol(Object symbol) {
        this.symbol = symbol;
    }

    public Object getIcon() {
        return icon;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public Object getFloatNum() {
        return floatNum;
    }

    public void setFloatNum(Object floatNum) {
        this.floatNum = floatNum;
    }

    public Object getScale() {
        return scale;
    }

    public void setScale(Object scale) {
        this.scale = scale;
    }

    public Object getIssueMaxPrice() {
        return issueMaxPrice;
    }

    public void setIssueMaxPrice(Object issueMaxPrice) {
        this.issueMaxPrice = issueMaxPrice;
    }

    public Object getIssueTokenAmount() {
        return issueTokenAmount;
    }

    public void setIssueTokenAmount(Object issueTokenAmount) {
        this.issueTokenAmount = issueTokenAmount;
    }

    public Object getTotal() {
        return total;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    public Object getQuotation() {
        return quotation;
    }

    public void setQuotation(Object quotation) {
        this.quotation = quotation;
    }

    public Object getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Object extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public Object getVerifiedAt() {
        return verifiedAt;
    }

    public void setVerifiedAt(Object verifiedAt) {
        this.verifiedAt = verifiedAt;
    }

    public Object getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Object createdAt) {
        this.createdAt = createdAt;
    }

    public Object getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Object updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(Object phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
