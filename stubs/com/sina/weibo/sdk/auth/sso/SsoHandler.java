// Stand-in for the Weibo SDK (com.sina.weibo.sdk), a sign-in service, written from this project's callers:
// no Weibo account is signed in here.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

/**
 * Asks Weibo to authorize the app. No Weibo account is signed in, so it always reports a failure.
 */
public class SsoHandler {

    public SsoHandler(Activity activity) {
    }

    /**
     * Calls back before returning; the SDK answers later.
     */
    public void authorize(WbAuthListener listener) {
        listener.onFailure(new WbConnectErrorMessage("not_signed_in", "no Weibo account is signed in"));
    }

    /**
     * Hands on an activity result of the authorization; authorize has already answered.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
