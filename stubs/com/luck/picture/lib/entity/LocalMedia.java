/*
 * Stand-in for PictureSelector 2.2 (com.luck.picture.lib), written from this project's callers.
 */
package com.luck.picture.lib.entity;

/**
 * A picked media file: its path, its compressed copy and its MIME type.
 */
public class LocalMedia {

    private String path;
    private String compressPath;
    private String pictureType;
    /**
     * This and the fields below have only setters in this stub; the library's LocalMedia also has
     * getters for them.
     */
    private int mimeType;
    private boolean compressed;
    private boolean checked;
    private boolean cut;
    private int width;
    private int height;
    private int num;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
