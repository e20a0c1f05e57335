package com.cylavo.geego.bean;

import java.util.List;

/**
 * The body and pictures of a post the member may see (IContentApi.checkSharePrivilage).
 */
public class Pics {

    private String body;
    /**
     * Picture URLs in list order. The getter returns this same list, so changes made through it
     * change this object.
     */
    private List<String> pics;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }
}
