package com.cylavo.geego.control.ImageView;

import android.graphics.Rect;

/**
 * A picture to preview: its URL and the screen rectangle of its thumbnail.
 */
public class UserViewInfo {

    private String url;
    /**
     * Null until setBounds is called; the constructor sets only the URL.
     */
    private Rect bounds;

    public UserViewInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
