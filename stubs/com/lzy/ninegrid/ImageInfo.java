/*
 * Stand-in for NineGridView (com.lzy.ninegrid), written from this project's callers.
 */
package com.lzy.ninegrid;

import java.io.Serializable;

/**
 * One image of a grid: the URL shown in the grid and the URL shown in the preview.
 */
public class ImageInfo implements Serializable {

    private String thumbnailUrl;
    private String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
