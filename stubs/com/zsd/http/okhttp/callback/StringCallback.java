// Stand-in for the com.zsd fork of okhttputils, written from this project's callers; same API as com.zhy.
package com.zsd.http.okhttp.callback;

/**
 * Receives a request's reply body as text, or the error, on the main thread.
 */
public abstract class StringCallback extends com.zhy.http.okhttp.callback.StringCallback {
}
