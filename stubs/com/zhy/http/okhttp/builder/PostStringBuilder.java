// Stand-in for okhttputils (com.zhy.http.okhttp), written from this project's callers.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds a POST request whose body is a plain text string.
 */
public class PostStringBuilder {
    private static final MediaType TEXT = MediaType.parse("text/plain;charset=utf-8");
    private final Request.Builder request = new Request.Builder();

    public PostStringBuilder addHeader(String name, String value) {
        request.addHeader(name, value);
        return this;
    }

    public PostStringBuilder url(String url) {
        request.url(url);
        return this;
    }

    public PostStringBuilder content(String content) {
        request.post(RequestBody.create(TEXT, content));
        return this;
    }

    public RequestCall build() {
        return new RequestCall(request.build());
    }
}
