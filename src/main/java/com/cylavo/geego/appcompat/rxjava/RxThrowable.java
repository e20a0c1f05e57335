/*
 * Exception carrying an int error code, a client-facing message, a what tag and an optional
 * argument, filled through chained setters such as new
 * RxThrowable().setErrorCode(1).setErrorMsg("...").
 */
package com.cylavo.geego.appcompat.rxjava;

import androidx.annotation.NonNull;

/**
 * RxThrowable
 * <br/>
 * 错误信息处理。
 */
public class RxThrowable extends Exception {

    /**
     * 错误码。
     */
    private int errorCode;

    /**
     * 客户端错误描述信息。
     */
    private String errorMsg;

    /**
     * 客户想要接管的对象标识。
     */
    private int what;

    /**
     * 附带的参数对象。
     */
    private Object arg;

    /**
     * @return 错误码。
     */
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String getMessage() {
        // Returns errorMsg instead of Throwable's own message, so getMessage and toString show ""
        // rather than null when no message was set.
        return getErrorMsg();
    }

    /**
     * @param errorCode 错误码。
     */
    public RxThrowable setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        // Returning this lets the setters chain; fields stay 0 or null until set.
        return this;
    }

    /**
     * @return 客户端错误描述信息。不会返回null。
     */
    @NonNull
    public String getErrorMsg() {
        return errorMsg == null ? "" : errorMsg;
    }

    /**
     * @param errorMsg 客户端错误描述信息。
     */
    public RxThrowable setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    /**
     * @return 想要接管的对象标识
     */
    public int getWhat() {
        return what;
    }

    /**
     * @param what 客户想要接管的对象标识。
     */
    public RxThrowable setWhat(int what) {
        this.what = what;
        return this;
    }

    /**
     * @return 附带的参数对象
     */
    public Object getArg() {
        return arg;
    }

    /**
     * @param arg 附带的参数对象
     */
    public RxThrowable setArg(Object arg) {
        this.arg = arg;
        return this;
    }
}
