/*
 * Holds the fields of one app-version record as text, plus one derived accessor that turns each &
 * in the description into a line break. Only the constant gives meaning to an updateFlag value,
 * and the comparison is left to callers, e.g. UPDATE_FLAG_MU.equals(bean.getUpdateFlag()), which
 * is null-safe.
 */
package com.cylavo.geego.bean;

public class LatestAppBean {

    public final static String UPDATE_FLAG_MU  = "2"  ;//强制升级

    private String updateFlag;
    private String version;
    /**
     * Kept as text, so comparing two sequences needs parsing first, since "10".compareTo("9") is
     * negative.
     */
    private String sequence;
    private String updateTip;
    private String updateDesc;
    private String updateUrl;
    private String lang;

    public String getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getUpdateTip() {
        return updateTip;
    }

    public void setUpdateTip(String updateTip) {
        this.updateTip = updateTip;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }


    /**
     * Returns a new string with every & replaced by a newline, so "Fixes&Speedups" becomes
     * "Fixes\nSpeedups". The & is not a regex metacharacter, so replaceAll treats it literally.
     * The stored updateDesc is left unchanged, and a null description is returned as null.
     */
    public String transformUpdateDesc() {
        String str = updateDesc;
        if (str!= null){
            try {
                str = updateDesc.replaceAll("&","\n");
            } catch (Exception e) {
            }
        }

        return str;
    }



    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }


}
