// Stand-in for the Weibo SDK (com.sina.weibo.sdk), a sign-in service, written from this project's callers:
// no Weibo account is signed in here.
package com.sina.weibo.sdk.auth;

/**
 * Result of an authorization.
 */
public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
