/*
 * Holds one cash-account change: item type, amount and creation time as plain text.
 */
package com.cylavo.geego.bean;

/**
 * One change of the member's cash account (IAccountApi.getLegalAccountChangeList).
 */
public class WalletAccount {

    private String itemType;
    /**
     * The amount is kept as a String; any sign or format it carries passes through unparsed.
     */
    private String amount;
    private String createdAt;

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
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
