/*
 * Carries one guestbook message as five text fields with plain getters and setters; nothing is
 * validated, so any field may be null.
 */
package com.cylavo.geego.bean;

/**
 * A guestbook message of a space (IIndexApi2.indexMessage).
 */
public class Message {

    private String memberId;
    private String nickname;
    private String content;
    /**
     * Both timestamps are stored as text in whatever form they are set; nothing here parses or
     * orders them, so comparing or formatting them is left to the caller.
     */
    private String createdAt;
    private String updatedAt;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
