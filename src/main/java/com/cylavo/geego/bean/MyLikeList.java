/*
 * Holds one liked entry's fields, with plain getters and setters, plus two helpers that read the
 * text flags authG and authIssue as booleans. The flags stay stored as the exact strings given,
 * and the resolve methods only read them, so the raw value and its boolean view always agree.
 * Several numeric-looking fields are typed Object, so readers must check their runtime type before
 * use.
 */
package com.cylavo.geego.bean;

import android.text.TextUtils;

public class MyLikeList {

    private String id;
    private String name;
    /**
     * Typed Object, so no numeric type is imposed. Callers must check what was stored before doing
     * arithmetic on it.
     */
    private Object socialIndex;
    private String trendPercent;
    private String calDatetime;
    private String displayName;
    private String portrait;
    private String groupId;
    private String favorite;
    private Object ranking;
    private String frequency;
    private String createdAt;
    private Object apiContent;
    private Object apiDetailContent;
    private Object apiTopicContent;
    private String authG;
    private String authIssue;
    /**
     * Both amounts here are typed Object, for the same reason as socialIndex, so convert them
     * before calculating with them.
     */
    private Object issueTokenAmount;
    private Object marketCap;
    /**
     * A text flag with no boolean helper like the two below, so callers compare the string
     * themselves.
     */
    private String graphVisible;
    private String iwant;
    private String symbol;
    private String lastUpdatedAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getSocialIndex() {
        return socialIndex;
    }

    public void setSocialIndex(Object socialIndex) {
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

    public Object getRanking() {
        return ranking;
    }

    public void setRanking(Object ranking) {
        this.ranking = ranking;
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

    public Object getApiContent() {
        return apiContent;
    }

    public void setApiContent(Object apiContent) {
        this.apiContent = apiContent;
    }

    public Object getApiDetailContent() {
        return apiDetailContent;
    }

    public void setApiDetailContent(Object apiDetailContent) {
        this.apiDetailContent = apiDetailContent;
    }

    public Object getApiTopicContent() {
        return apiTopicContent;
    }

    public void setApiTopicContent(Object apiTopicContent) {
        this.apiTopicContent = apiTopicContent;
    }

    public String getAuthG() {
        return authG;
    }

    /**
     * Uses the null-tolerant TextUtils.equals, so a null authG gives false rather than an
     * exception. The match is exact and case-sensitive: only "true" returns true, while "TRUE",
     * "True", " true" or "1" all return false.
     */
    public boolean resolveAuthG(){
        return TextUtils.equals("true",authG);
    }

    public void setAuthG(String authG) {
        this.authG = authG;
    }

    public String getAuthIssue() {
        return authIssue;
    }

    public void setAuthIssue(String authIssue) {
        this.authIssue = authIssue;
    }

    /**
     * Applies the same exact, case-sensitive rule as resolveAuthG, this time to authIssue. For
     * example, "true" gives true, while null or "false" gives false.
     */
    public boolean resolveAuthIssue(){
        return TextUtils.equals("true",authIssue);
    }

    public Object getIssueTokenAmount() {
        return issueTokenAmount;
    }

    public void setIssueTokenAmount(Object issueTokenAmount) {
        this.issueTokenAmount = issueTokenAmount;
    }

    public Object getMarketCap() {
        return marketCap;
    }

    public void setMarketCap(Object marketCap) {
        this.marketCap = marketCap;
    }

    public String getGraphVisible() {
        return graphVisible;
    }

    public void setGraphVisible(String graphVisible) {
        this.graphVisible = graphVisible;
    }

    public String getIwant() {
        return iwant;
    }

    public void setIwant(String iwant) {
        this.iwant = iwant;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getLastUpdatedAt() {
        return lastUpdatedAt;
    }

    public void setLastUpdatedAt(String lastUpdatedAt) {
        this.lastUpdatedAt = lastUpdatedAt;
    }
}
