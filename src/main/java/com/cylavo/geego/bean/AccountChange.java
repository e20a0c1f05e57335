/*
 * Plain holder with getters and setters; the type, amount and time all stay strings, so callers
 * parse the amount before doing arithmetic with it.
 */
package com.cylavo.geego.bean;

/**
 * One change of a member's points account (IAccountApi.getMyAccountChangePC).
 */
public class AccountChange {

    private String opType;
    /**
     * Text, not a number: parse it before summing or comparing.
     */
    private String amount;
    private String createdAt;

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
