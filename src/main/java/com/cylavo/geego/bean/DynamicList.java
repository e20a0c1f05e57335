/*
 * Models one post of a space with its author's name and portrait, the publishing time, a privilege
 * level tied to a holding amount and currency, and the content fields body, code and pics. All
 * fields are independent mutable strings or a string list. Reads and writes go straight to the
 * fields with no checks, so a post whose content has not been filled yet returns null for those
 * fields.
 */
package com.cylavo.geego.bean;

import java.util.List;

/**
 * A post of a space (IContentApi.indexShares). body and pics of a checked post and code are filled in by the client.
 */
public class DynamicList {

    private String id;
    private String type;
    /**
     * privilege, holdAmount and holdCurrency are separate strings. The bean does not decide from
     * them whether a reader may see the body, so that check stays with the caller.
     */
    private String privilege;
    private String publishAt;
    private String holdAmount;
    private String holdCurrency;
    private String name;
    private String portrait;
    private String body;
    private String code;
    private List<String> pics;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }

    public String getHoldAmount() {
        return holdAmount;
    }

    public void setHoldAmount(String holdAmount) {
        this.holdAmount = holdAmount;
    }

    public String getHoldCurrency() {
        return holdCurrency;
    }

    public void setHoldCurrency(String holdCurrency) {
        this.holdCurrency = holdCurrency;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }
}
