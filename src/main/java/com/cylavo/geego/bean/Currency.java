/*
 * Holds the attributes of one currency record as a mutable bean with a no-argument constructor and
 * one plain getter and setter per field. There is no validation, conversion or derived value
 * anywhere. Numbers, flags and timestamps are kept as text or as untyped Object, so every reader
 * has to parse or type-check what it gets back. Any field may be null until its setter is called,
 * and setters overwrite the old value without checks.
 */
package com.cylavo.geego.bean;

/**
 * Unlike FocusDetail and FocusIndexUpdate, this class does not implement Serializable, so
 * instances cannot be written by Java object serialization as it stands.
 */
public class Currency {

    private String id;
    private String symbol;
    private String icon;
    /**
     * Typed Object, so it accepts a value of any runtime type and may be null; callers must check
     * it with instanceof or convert it with String.valueOf before use.
     */
    private Object baseType;
    /**
     * Held as String, as scale is, so any arithmetic needs a parse first, e.g.
     * Integer.parseInt(getScale()), and non-numeric or empty text throws NumberFormatException.
     */
    private String floatNum;
    private String scale;
    private Object contractAddr;
    private Object confirmations;
    /**
     * The deposit, withdraw, transfer and keep limits from here through noCertMaxWithdraw are all
     * Object. Comparing two of them needs a conversion step, because equals compares whatever
     * runtime types they hold, so the String "1" and the Integer 1 are not equal.
     */
    private Object minDeposit;
    private Object maxDeposit;
    private Object minWithdraw;
    private Object maxWithdraw;
    private Object minTransfer;
    private Object minKeep;
    private Object noCertMaxWithdraw;
    /**
     * This flag, like canWithdraw, isPublic, isOnchain and disabled, is a String, not a boolean. A
     * caller decides truth by text comparison, and null matches no value; a literal-first form
     * such as "x".equals(field) avoids a NullPointerException.
     */
    private String canDeposit;
    private String canWithdraw;
    /**
     * Fees are Object like the limits above, so the same conversion rule applies before they are
     * summed or compared.
     */
    private Object txFee;
    private Object withdrawFee;
    private Object minWithdrawFee;
    private String memberId;
    private String focusIndexId;
    private String focusIndexDispalyName;
    /**
     * total and supplyLeft are both text; computing a difference or ratio between them requires
     * parsing both first.
     */
    private String total;
    private String supplyLeft;
    private String isPublic;
    private String isOnchain;
    private Object extraInfo;
    private String disabled;
    /**
     * Unlike createdAt and updatedAt, which are Strings, the two sync fields are Object, so this
     * class does not fix their runtime type.
     */
    private Object lastSyncAt;
    private Object lastSyncHeight;
    /**
     * Timestamps stay as unparsed text; sorting them with String.compareTo matches time order only
     * if every value uses the same fixed-width format.
     */
    private String createdAt;
    private String updatedAt;
    private String issuePrice;
    private Object presaleStatus;
    private Object tradeStatus;

    /**
     * Each getter returns the stored reference as is, and each setter replaces it with no copying,
     * trimming or null check.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * A cast such as (String) getBaseType() throws ClassCastException if a value of another type
     * was stored.
     */
    public Object getBaseType() {
        return baseType;
    }

    public void setBaseType(Object baseType) {
        this.baseType = baseType;
    }

    public String getFloatNum() {
        return floatNum;
    }

    public void setFloatNum(String floatNum) {
        this.floatNum = floatNum;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public Object getContractAddr() {
        return contractAddr;
    }

    public void setContractAddr(Object contractAddr) {
        this.contractAddr = contractAddr;
    }

    public Object getConfirmations() {
        return confirmations;
    }

    public void setConfirmations(Object confirmations) {
        this.confirmations = confirmations;
    }

    public Object getMinDeposit() {
        return minDeposit;
    }

    public void setMinDeposit(Object minDeposit) {
        this.minDeposit = minDeposit;
    }

    public Object getMaxDeposit() {
        return maxDeposit;
    }

    public void setMaxDeposit(Object maxDeposit) {
        this.maxDeposit = maxDeposit;
    }

    public Object getMinWithdraw() {
        return minWithdraw;
    }

    public void setMinWithdraw(Object minWithdraw) {
        this.minWithdraw = minWithdraw;
    }

    public Object getMaxWithdraw() {
        return maxWithdraw;
    }

    public void setMaxWithdraw(Object maxWithdraw) {
        this.maxWithdraw = maxWithdraw;
    }

    public Object getMinTransfer() {
        return minTransfer;
    }

    public void setMinTransfer(Object minTransfer) {
        this.minTransfer = minTransfer;
    }

    public Object getMinKeep() {
        return minKeep;
    }

    public void setMinKeep(Object minKeep) {
        this.minKeep = minKeep;
    }

    public Object getNoCertMaxWithdraw() {
        return noCertMaxWithdraw;
    }

    public void setNoCertMaxWithdraw(Object noCertMaxWithdraw) {
        this.noCertMaxWithdraw = noCertMaxWithdraw;
    }

    public String getCanDeposit() {
        return canDeposit;
    }

    public void setCanDeposit(String canDeposit) {
        this.canDeposit = canDeposit;
    }

    public String getCanWithdraw() {
        return canWithdraw;
    }

    public void setCanWithdraw(String canWithdraw) {
        this.canWithdraw = canWithdraw;
    }

    public Object getTxFee() {
        return txFee;
    }

    public void setTxFee(Object txFee) {
        this.txFee = txFee;
    }

    public Object getWithdrawFee() {
        return withdrawFee;
    }

    public void setWithdrawFee(Object withdrawFee) {
        this.withdrawFee = withdrawFee;
    }

    public Object getMinWithdrawFee() {
        return minWithdrawFee;
    }

    public void setMinWithdrawFee(Object minWithdrawFee) {
        this.minWithdrawFee = minWithdrawFee;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getFocusIndexId() {
        return focusIndexId;
    }

    public void setFocusIndexId(String focusIndexId) {
        this.focusIndexId = focusIndexId;
    }

    public String getFocusIndexDispalyName() {
        return focusIndexDispalyName;
    }

    public void setFocusIndexDispalyName(String focusIndexDispalyName) {
        this.focusIndexDispalyName = focusIndexDispalyName;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getSupplyLeft() {
        return supplyLeft;
    }

    public void setSupplyLeft(String supplyLeft) {
        this.supplyLeft = supplyLeft;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getIsOnchain() {
        return isOnchain;
    }

    public void setIsOnchain(String isOnchain) {
        this.isOnchain = isOnchain;
    }

    public Object getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Object extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getDisabled() {
        return disabled;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public Object getLastSyncAt() {
        return lastSyncAt;
    }

    public void setLastSyncAt(Object lastSyncAt) {
        this.lastSyncAt = lastSyncAt;
    }

    public Object getLastSyncHeight() {
        return lastSyncHeight;
    }

    public void setLastSyncHeight(Object lastSyncHeight) {
        this.lastSyncHeight = lastSyncHeight;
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

    public String getIssuePrice() {
        return issuePrice;
    }

    /**
     * Stores the text unchanged; nothing checks that it parses as a number.
     */
    public void setIssuePrice(String issuePrice) {
        this.issuePrice = issuePrice;
    }

    /**
     * Both status fields are Object, so an equality test depends on the runtime type stored:
     * Integer 1 never equals the String "1".
     */
    public Object getPresaleStatus() {
        return presaleStatus;
    }

    public void setPresaleStatus(Object presaleStatus) {
        this.presaleStatus = presaleStatus;
    }

    public Object getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(Object tradeStatus) {
        this.tradeStatus = tradeStatus;
    }
}
