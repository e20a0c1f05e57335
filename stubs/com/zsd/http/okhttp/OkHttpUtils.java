// Stand-in for the com.zsd fork of okhttputils, written from this project's callers; same API as com.zhy.
package com.zsd.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;

/**
 * Entry point of the request builders.
 */
public class OkHttpUtils {

    public static GetBuilder get() {
        return com.zhy.http.okhttp.OkHttpUtils.get();
    }
}
