package com.cylavo.geego.bean;

/**
 * A home page banner: image path and jump link.
 */
public class BannerBean {

    /**
     * Both fields stay null until set, and nothing here checks the path or the link.
     */
    private String banner;
    private String url;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
