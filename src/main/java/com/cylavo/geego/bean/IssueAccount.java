/*
 * Summarizes a space's points account as four strings: the currency plus the total, valid and
 * task-out amounts. The amounts are stored side by side with no check between them, so the bean
 * does not ensure that validAmount or taskOutAmount stays within totalAmount.
 */
package com.cylavo.geego.bean;

/**
 * A space's issued points account (IAccountApi.issueAccountInfo).
 */
public class IssueAccount {

    private String currency;
    private String totalAmount;
    private String validAmount;
    private String taskOutAmount;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getValidAmount() {
        return validAmount;
    }

    public void setValidAmount(String validAmount) {
        this.validAmount = validAmount;
    }

    public String getTaskOutAmount() {
        return taskOutAmount;
    }

    public void setTaskOutAmount(String taskOutAmount) {
        this.taskOutAmount = taskOutAmount;
    }
}
