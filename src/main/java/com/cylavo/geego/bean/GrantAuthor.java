/*
 * Stores one granted account as three strings: an id, a phone number and a role. The bean has no
 * fixed set of role values, so what a role means is decided outside it.
 */
package com.cylavo.geego.bean;

/**
 * An account granted authority over the member's space.
 */
public class GrantAuthor {

    private String id;
    private String phoneNumber;
    private String role;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
