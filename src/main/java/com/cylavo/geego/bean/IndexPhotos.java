package com.cylavo.geego.bean;

/**
 * A photo of a space.
 */
public class IndexPhotos {

    /**
     * pic stays null until set, and no path or link format is checked.
     */
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
