/*
 * Pairs a time string with an index value string. It has the same shape as
 * FocusDetail.IndexHistoryBean but is a separate, non-Serializable type.
 */
package com.cylavo.geego.bean;

public class IndexHistory {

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
