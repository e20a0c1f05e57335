/*
 * Carries the full detail of one record keyed by focusIndexId as a mutable, Serializable bean. It
 * holds display data, social-index statistics, token and presale data, fields named after several
 * social platforms, visibility settings, and a list of dated index points held in the nested
 * IndexHistoryBean. Nearly every field is a String or an untyped Object with a plain getter and
 * setter. The one derived accessor, resolveAuthIssued, turns the authIssue text into a boolean. A
 * whole instance, history list included, can go through Java serialization only if every Object
 * field value and the list implementation are serializable at runtime.
 */
package com.cylavo.geego.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing a field changes that value, and instances serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class FocusDetail implements Serializable {

    /**
     * Currency, FocusIndexUpdate and HotSearch each carry a field with this name, so records
     * across those beans can be matched by comparing these Strings.
     */
    private String focusIndexId;
    private String name;
    /**
     * The current value is stored independently of the highest, lowest and 3-, 7- and 30-day
     * average fields further down, and none of them is computed from indexHistory. They can
     * therefore disagree with the history list and with each other.
     */
    private String socialIndex;
    /**
     * Stored as text; Double.parseDouble("-2.5") gives -2.5, but empty or non-numeric input throws
     * NumberFormatException, so callers must handle that case.
     */
    private String trendPercent;
    private String calDatetime;
    private String displayName;
    private String portrait;
    /**
     * This is Object while portrait is a String, so treat it as untyped and possibly null before
     * using it as text.
     */
    private Object backgroundUrl;
    private String groupId;
    /**
     * A flag held as text, not a boolean; test it with a literal-first equals so that null gives
     * false instead of an exception.
     */
    private String favorite;
    private String ranking;
    private String apiContent;
    private String apiDetailContent;
    private String apiTopicContent;
    private String frequency;
    private String createdAt;
    private String authG;
    private String tagIds;
    private String keywords;
    /**
     * The social-platform fields mix types: facebookId, twitterId and weiboId are Strings, while
     * wechatId, douyinId, instagramId and linkedinId are Object. Code that handles all of them the
     * same way has to go through String.valueOf or an instanceof check.
     */
    private String facebookId;
    private String twitterId;
    private Object wechatId;
    private String weiboId;
    private Object douyinId;
    private Object instagramId;
    private Object linkedinId;
    /**
     * Raw text read by resolveAuthIssued; only the exact value "true" makes that method return
     * true.
     */
    private String authIssue;
    private String memberId;
    private String shares;
    private String holder;
    private String supply;
    private String socialIndexHighest;
    private String socialIndexLowest;
    private String socialIndexAverage3d;
    private String socialIndexAverage7d;
    private String socialIndexAverage30d;
    /**
     * issueTokenAmount, marketCap, shares, holder and supply are all text; parse them before doing
     * arithmetic or comparing them numerically.
     */
    private String issueTokenAmount;
    private String marketCap;
    private String intro;
    private String benefits;
    /**
     * This is a String, but the matching existingPresaleId just below is Object, so the two cannot
     * be handled with the same type.
     */
    private String existingPresale;
    private Object existingPresaleId;
    private String existingTradetype;
    private String token;
    /**
     * All three SEO fields are Object, so each needs a type check before it is used as text.
     */
    private Object seoExtTitle;
    private Object seoExtDesc;
    private Object seoExtKeywords;
    private String tokenOrderNum;
    private String graphVisible;
    private String messageVisible;
    private String iwant;
    /**
     * Stays null until setIndexHistory is called. Unlike FocusIndexUpdateList.getList, the getter
     * does not create an empty list, so check for null before iterating.
     */
    private List<IndexHistoryBean> indexHistory;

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

    public String getSocialIndex() {
        return socialIndex;
    }

    public void setSocialIndex(String socialIndex) {
        this.socialIndex = socialIndex;
    }

    public String getTrendPercent() {
        return trendPercent;
    }

    public void setTrendPercent(String trendPercent) {
        this.trendPercent = trendPercent;
    }

    public String getCalDatetime() {
        return calDatetime;
    }

    public void setCalDatetime(String calDatetime) {
        this.calDatetime = calDatetime;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public Object getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(Object backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getApiContent() {
        return apiContent;
    }

    public void setApiContent(String apiContent) {
        this.apiContent = apiContent;
    }

    public String getApiDetailContent() {
        return apiDetailContent;
    }

    public void setApiDetailContent(String apiDetailContent) {
        this.apiDetailContent = apiDetailContent;
    }

    public String getApiTopicContent() {
        return apiTopicContent;
    }

    public void setApiTopicContent(String apiTopicContent) {
        this.apiTopicContent = apiTopicContent;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getAuthG() {
        return authG;
    }

    public void setAuthG(String authG) {
        this.authG = authG;
    }

    public String getTagIds() {
        return tagIds;
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public Object getWechatId() {
        return wechatId;
    }

    public void setWechatId(Object wechatId) {
        this.wechatId = wechatId;
    }

    public String getWeiboId() {
        return weiboId;
    }

    public void setWeiboId(String weiboId) {
        this.weiboId = weiboId;
    }

    public Object getDouyinId() {
        return douyinId;
    }

    public void setDouyinId(Object douyinId) {
        this.douyinId = douyinId;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getTwitterId() {
        return twitterId;
    }

    public void setTwitterId(String twitterId) {
        this.twitterId = twitterId;
    }

    public Object getInstagramId() {
        return instagramId;
    }

    public void setInstagramId(Object instagramId) {
        this.instagramId = instagramId;
    }

    public Object getLinkedinId() {
        return linkedinId;
    }

    public void setLinkedinId(Object linkedinId) {
        this.linkedinId = linkedinId;
    }

    public String getAuthIssue() {
        return authIssue;
    }

    public void setAuthIssue(String authIssue) {
        this.authIssue = authIssue;
    }

    /**
     * Returns true only for the exact text "true". The literal-first equals is null-safe, so null
     * gives false, and the test is case-sensitive, so "True", "TRUE" or "1" also give false.
     */
    public boolean resolveAuthIssued() {
        return "true".equals(authIssue);
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getShares() {
        return shares;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }

    public String getHolder() {
        return holder;
    }

    public void setHolder(String holder) {
        this.holder = holder;
    }

    public String getSupply() {
        return supply;
    }

    public void setSupply(String supply) {
        this.supply = supply;
    }

    public String getSocialIndexHighest() {
        return socialIndexHighest;
    }

    public void setSocialIndexHighest(String socialIndexHighest) {
        this.socialIndexHighest = socialIndexHighest;
    }

    public String getSocialIndexLowest() {
        return socialIndexLowest;
    }

    public void setSocialIndexLowest(String socialIndexLowest) {
        this.socialIndexLowest = socialIndexLowest;
    }

    public String getSocialIndexAverage3d() {
        return socialIndexAverage3d;
    }

    public void setSocialIndexAverage3d(String socialIndexAverage3d) {
        this.socialIndexAverage3d = socialIndexAverage3d;
    }

    public String getSocialIndexAverage7d() {
        return socialIndexAverage7d;
    }

    public void setSocialIndexAverage7d(String socialIndexAverage7d) {
        this.socialIndexAverage7d = socialIndexAverage7d;
    }

    public String getSocialIndexAverage30d() {
        return socialIndexAverage30d;
    }

    public void setSocialIndexAverage30d(String socialIndexAverage30d) {
        this.socialIndexAverage30d = socialIndexAverage30d;
    }

    public String getIssueTokenAmount() {
        return issueTokenAmount;
    }

    public void setIssueTokenAmount(String issueTokenAmount) {
        this.issueTokenAmount = issueTokenAmount;
    }

    public String getMarketCap() {
        return marketCap;
    }

    public void setMarketCap(String marketCap) {
        this.marketCap = marketCap;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getBenefits() {
        return benefits;
    }

    public void setBenefits(String benefits) {
        this.benefits = benefits;
    }

    public String getExistingPresale() {
        return existingPresale;
    }

    public void setExistingPresale(String existingPresale) {
        this.existingPresale = existingPresale;
    }

    public Object getExistingPresaleId() {
        return existingPresaleId;
    }

    public void setExistingPresaleId(Object existingPresaleId) {
        this.existingPresaleId = existingPresaleId;
    }

    public String getExistingTradetype() {
        return existingTradetype;
    }

    public void setExistingTradetype(String existingTradetype) {
        this.existingTradetype = existingTradetype;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Object getSeoExtTitle() {
        return seoExtTitle;
    }

    public void setSeoExtTitle(Object seoExtTitle) {
        this.seoExtTitle = seoExtTitle;
    }

    public Object getSeoExtDesc() {
        return seoExtDesc;
    }

    public void setSeoExtDesc(Object seoExtDesc) {
        this.seoExtDesc = seoExtDesc;
    }

    public Object getSeoExtKeywords() {
        return seoExtKeywords;
    }

    public void setSeoExtKeywords(Object seoExtKeywords) {
        this.seoExtKeywords = seoExtKeywords;
    }

    public String getTokenOrderNum() {
        return tokenOrderNum;
    }

    public void setTokenOrderNum(String tokenOrderNum) {
        this.tokenOrderNum = tokenOrderNum;
    }

    public String getGraphVisible() {
        return graphVisible;
    }

    public void setGraphVisible(String graphVisible) {
        this.graphVisible = graphVisible;
    }

    public String getMessageVisible() {
        return messageVisible;
    }

    public void setMessageVisible(String messageVisible) {
        this.messageVisible = messageVisible;
    }

    public String getIwant() {
        return iwant;
    }

    public void setIwant(String iwant) {
        this.iwant = iwant;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * object's history.
     */
    public List<IndexHistoryBean> getIndexHistory() {
        return indexHistory;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through here.
     */
    public void setIndexHistory(List<IndexHistoryBean> indexHistory) {
        this.indexHistory = indexHistory;
    }

    /**
     * Has the same two String fields as the top-level IndexHistory class but is a separate type.
     * Neither type can be cast to the other, so moving points between them means copying
     * calDatetime and socialIndex by hand. It is Serializable so that it can travel inside a
     * serialized FocusDetail.
     */
    public static class IndexHistoryBean implements Serializable {

        /**
         * The point's time is held as text. The list keeps whatever order the setter was given;
         * nothing here sorts it.
         */
        private String calDatetime;
        private String socialIndex;

        public String getCalDatetime() {
            return calDatetime;
        }

        public void setCalDatetime(String calDatetime) {
            this.calDatetime = calDatetime;
        }

        public String getSocialIndex() {
            return socialIndex;
        }

        public void setSocialIndex(String socialIndex) {
            this.socialIndex = socialIndex;
        }
    }
}
