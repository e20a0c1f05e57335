/*
 * Serializable holder for one points account: id, currency, balance and locked amount, all as text
 * with plain accessors.
 */
package com.cylavo.geego.bean;

import java.io.Serializable;

/**
 * One of the member's points accounts (IAccountApi.getMyAccounts).
 */
public class MyAccount implements Serializable {

    private String id;
    private String currency;
    /**
     * Balance and locked stay Strings, so any arithmetic on them needs explicit parsing; this
     * class does no rounding or range checks.
     */
    private String balance;
    private String locked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }
}
