/*
 * Single-method callback that hands a string to timeOut.
 */
package com.zhy.http.okhttp.callback;

public interface TimeOutCallBack {
    public void timeOut(String data);
}
