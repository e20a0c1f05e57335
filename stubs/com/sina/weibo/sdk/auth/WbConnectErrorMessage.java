// Stand-in for the Weibo SDK (com.sina.weibo.sdk), a sign-in service, written from this project's callers:
// no Weibo account is signed in here.
package com.sina.weibo.sdk.auth;

/**
 * Why an authorization failed.
 */
public class WbConnectErrorMessage {
    private final String errorCode;
    private final String errorMessage;

    public WbConnectErrorMessage(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
