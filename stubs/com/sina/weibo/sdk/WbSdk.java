// Stand-in for the Weibo SDK (com.sina.weibo.sdk), a sign-in service, written from this project's callers:
// no Weibo account is signed in here.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

/**
 * Sets up the SDK with the app's registration; there is nothing to set up here.
 */
public class WbSdk {

    public static void install(Context context, AuthInfo authInfo) {
    }
}
