/*
 * Holds one post as an administrator's list shows it, as plain mutable state: two timestamps, a
 * type tag, a text body and a picture list. Each field is read and written through its own getter
 * and setter, with no checks and no derived values.
 */
package com.cylavo.geego.bean;

import java.util.List;

/**
 * A post as its space's administrators list it (IContentApi.getSharesList).
 */
public class AdminDynamicList {

    private String createdAt;
    private String publishAt;
    private String type;
    private String body;
    /**
     * getPics returns this same list object, so changes made through the returned list show up in
     * the bean. It stays null until setPics is called.
     */
    private List<String> pics;

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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
