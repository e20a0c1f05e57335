package com.cylavo.geego.base;

import com.alibaba.fastjson.JSONObject;

/**
 * Where a request reports what went wrong: showError for a failed transport, onErrorMessage for
 * the "error" object of a JSON-RPC response.
 */
public interface BaseView {

    void showError(String message);

    /**
     * BaseCompatActivity answers -10001 here by ending the session.
     */
    void onErrorMessage(JSONObject errorJson);
}
