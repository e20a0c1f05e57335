// Stand-in for the Weibo SDK (com.sina.weibo.sdk), a sign-in service, written from this project's callers:
// no Weibo account is signed in here.
package com.sina.weibo.sdk.auth;

/**
 * A Weibo access token; none is ever granted here, so it stays empty.
 */
public class Oauth2AccessToken {

    public String getUid() {
        return "";
    }

    public String getToken() {
        return "";
    }

    public String getRefreshToken() {
        return "";
    }

    public long getExpiresTime() {
        return 0;
    }
}
