/*
 * Holds one user's account and profile record as private fields, each read and written only
 * through its own getter and setter, with no checks, conversion or defaults beyond Java's own.
 * Because the class implements Serializable, an instance can go through Java object serialization,
 * provided whatever sits in its Object-typed fields is itself serializable. Nearly every flag,
 * count and timestamp is kept as a String, so callers must parse or compare the text themselves.
 * Nothing is shared between instances and no call order is needed. A new instance has every
 * reference field null and memberType 0.
 */
package com.cylavo.geego.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's shape. Adding, removing
 * or retyping a field changes that value, and instances serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class MyInfo implements Serializable {
    private String id;
    private String nickname;
    private String displayName;
    private String countryCode;
    private String phoneNumber;
    /**
     * The only primitive field. It reads 0 until setMemberType is called, so a stored 0 looks the
     * same as a value that was never set.
     */
    private int memberType;
    /**
     * Typed Object, unlike inviteCode on the next line, so getInvitedCode gives no type guarantee
     * and callers must check the runtime type before casting.
     */
    private Object invitedCode;
    private String inviteCode;
    /**
     * Counts are held as text. Ordering them as strings gives wrong results, for example
     * "10".compareTo("9") is negative, so parse them before comparing.
     */
    private String invitedNum;
    private String allowInviteNum;
    private String email;
    private String emailVerify;
    private String portrait;
    private Object indexPortrait;
    /**
     * The only setter, setSex(int), boxes its argument, so this field holds either null or an
     * Integer.
     */
    private Object sex;
    private Object intro;
    private String language;
    private String authG;
    private String authG1;
    private String authKyc;
    private String authIssue;
    private String focusIndexId;
    private String focusIndexName;
    private String googleVerify;
    private String googleVerifyKey;
    private String loginPassword;
    private String tradePassword;
    /**
     * Kept as raw text with no parsing here, so any date format handling is left to callers.
     */
    private String createdAt;
    private String disabled;
    private String apiDisabled;
    private String localMessageUnread;
    private String localMessageUnreadNum;


    private String tokenPresale;
    private String presaleId;
    private Object photo;
    private String signedUserAgreement;
    private String tokenTrade;
    private String symbol;
    private String weiboUrl;
    private String douyinUrl;
    private String kuaishouUrl;
    private String bilibiliUrl;
    private String xiaohongshuUrl;
    private String facebookUrl;
    private String twitterUrl;
    private String instagramUrl;
    private String linkedinUrl;
    private String backgroundUrl;
    private String keywords;
    /**
     * One String rather than a list, so splitting it into separate ids is up to whoever reads it.
     */
    private String tagIds;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Writes the displayName field read by getDisplayName, whatever the parameter is called.
     */
    public void setDisplayName(String display_name) {
        this.displayName = display_name;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Returns 0 for a record whose member type was never set, because int fields default to 0.
     */
    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public Object getInvitedCode() {
        return invitedCode;
    }

    public void setInvitedCode(Object invitedCode) {
        this.invitedCode = invitedCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getInvitedNum() {
        return invitedNum;
    }

    public void setInvitedNum(String invitedNum) {
        this.invitedNum = invitedNum;
    }

    public String getAllowInviteNum() {
        return allowInviteNum;
    }

    public void setAllowInviteNum(String allowInviteNum) {
        this.allowInviteNum = allowInviteNum;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmailVerify() {
        return emailVerify;
    }

    public void setEmailVerify(String emailVerify) {
        this.emailVerify = emailVerify;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public Object getIndexPortrait() {
        return indexPortrait;
    }

    /**
     * This overload and the String one further down both write the same field. Java picks between
     * them at compile time: a String argument, and also a bare null literal because String is the
     * more specific type, goes to the String version; any other static type comes here. The stored
     * value is the same either way.
     */
    public void setIndexPortrait(Object indexPortrait) {
        this.indexPortrait = indexPortrait;
    }

    /**
     * Returns Object even though only Integer values can be stored, so callers cast. A cast to
     * Integer works for anything set through setSex, and the result is null if it was never set.
     */
    public Object getSex() {
        return sex;
    }

    /**
     * Accepts only int and autoboxes it. For example, setSex(1) stores Integer.valueOf(1), which
     * getSex later returns as Object.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public Object getIntro() {
        return intro;
    }

    public void setIntro(Object intro) {
        this.intro = intro;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getAuthG() {
        return authG;
    }

    public void setAuthG(String authG) {
        this.authG = authG;
    }

    public String getAuthG1() {
        return authG1;
    }

    public void setAuthG1(String authG1) {
        this.authG1 = authG1;
    }

    public String getAuthKyc() {
        return authKyc;
    }

    public void setAuthKyc(String authKyc) {
        this.authKyc = authKyc;
    }

    public String getAuthIssue() {
        return authIssue;
    }

    public void setAuthIssue(String authIssue) {
        this.authIssue = authIssue;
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

    public String getGoogleVerify() {
        return googleVerify;
    }

    public void setGoogleVerify(String googleVerify) {
        this.googleVerify = googleVerify;
    }

    public String getGoogleVerifyKey() {
        return googleVerifyKey;
    }

    public void setGoogleVerifyKey(String googleVerifyKey) {
        this.googleVerifyKey = googleVerifyKey;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getTradePassword() {
        return tradePassword;
    }

    public void setTradePassword(String tradePassword) {
        this.tradePassword = tradePassword;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDisabled() {
        return disabled;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public String getApiDisabled() {
        return apiDisabled;
    }

    public void setApiDisabled(String apiDisabled) {
        this.apiDisabled = apiDisabled;
    }

    public String getLocalMessageUnread() {
        return localMessageUnread;
    }

    public void setLocalMessageUnread(String localMessageUnread) {
        this.localMessageUnread = localMessageUnread;
    }

    public String getLocalMessageUnreadNum() {
        return localMessageUnreadNum;
    }

    public void setLocalMessageUnreadNum(String localMessageUnreadNum) {
        this.localMessageUnreadNum = localMessageUnreadNum;
    }

    public String getTokenPresale() {
        return tokenPresale;
    }

    public void setTokenPresale(String tokenPresale) {
        this.tokenPresale = tokenPresale;
    }

    public String getPresaleId() {
        return presaleId;
    }

    public void setPresaleId(String presaleId) {
        this.presaleId = presaleId;
    }

    public String getTokenTrade() {
        return tokenTrade;
    }

    public void setTokenTrade(String tokenTrade) {
        this.tokenTrade = tokenTrade;
    }

    public String getSignedUserAgreement() {
        return signedUserAgreement;
    }

    public void setSignedUserAgreement(String signedUserAgreement) {
        this.signedUserAgreement = signedUserAgreement;
    }

    public Object getPhoto() {
        return photo;
    }

    public void setPhoto(Object photo) {
        this.photo = photo;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getWeiboUrl() {
        return weiboUrl;
    }

    public void setWeiboUrl(String weiboUrl) {
        this.weiboUrl = weiboUrl;
    }

    public String getDouyinUrl() {
        return douyinUrl;
    }

    public void setDouyinUrl(String douyinUrl) {
        this.douyinUrl = douyinUrl;
    }

    public String getKuaishouUrl() {
        return kuaishouUrl;
    }

    public void setKuaishouUrl(String kuaishouUrl) {
        this.kuaishouUrl = kuaishouUrl;
    }

    public String getBilibiliUrl() {
        return bilibiliUrl;
    }

    public void setBilibiliUrl(String bilibiliUrl) {
        this.bilibiliUrl = bilibiliUrl;
    }

    public String getXiaohongshuUrl() {
        return xiaohongshuUrl;
    }

    public void setXiaohongshuUrl(String xiaohongshuUrl) {
        this.xiaohongshuUrl = xiaohongshuUrl;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    public String getInstagramUrl() {
        return instagramUrl;
    }

    public void setInstagramUrl(String instagramUrl) {
        this.instagramUrl = instagramUrl;
    }

    public String getLinkedinUrl() {
        return linkedinUrl;
    }

    public void setLinkedinUrl(String linkedinUrl) {
        this.linkedinUrl = linkedinUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    /**
     * Overload of the Object-typed setIndexPortrait above. It assigns the same field, so
     * getIndexPortrait returns the String stored here as an Object.
     */
    public void setIndexPortrait(String indexPortrait) {
        this.indexPortrait = indexPortrait;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * Returns the raw tag string exactly as stored, with no splitting or trimming.
     */
    public String getTagIds() {
        return tagIds;
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }
}
