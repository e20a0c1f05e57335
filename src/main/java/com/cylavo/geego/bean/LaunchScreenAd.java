/*
 * Holds the launch-screen advert as four plain text fields with getters and setters; nothing is
 * defaulted or checked, so each field stays null until set.
 */
package com.cylavo.geego.bean;

/**
 * The launch screen advert (IBannerApi.launchScreen).
 */
public class LaunchScreenAd {

    private String name;
    private String imageUrl;
    private String jumpTo;
    /**
     * Kept as a String like every other field, so a caller that needs a number must parse it and
     * handle null or non-numeric text itself.
     */
    private String waitSecond;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getJumpTo() {
        return jumpTo;
    }

    public void setJumpTo(String jumpTo) {
        this.jumpTo = jumpTo;
    }

    public String getWaitSecond() {
        return waitSecond;
    }

    public void setWaitSecond(String waitSecond) {
        this.waitSecond = waitSecond;
    }
}
