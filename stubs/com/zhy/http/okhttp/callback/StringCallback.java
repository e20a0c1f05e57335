// Stand-in for okhttputils (com.zhy.http.okhttp), written from this project's callers.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Receives a request's reply body as text, or the error, on the main thread.
 */
public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
