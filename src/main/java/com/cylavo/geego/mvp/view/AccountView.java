/*
 * Extends BaseView with three callbacks that take a result string and a request id, plus an error
 * callback that takes a JSONObject.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface AccountView extends BaseView {

    void onAddAuthorizeSuccess(String result, int requestId);

    void onDelAuthorizeSuccess(String result, int requestId);

    void onErrorMessage(JSONObject msg);

    void onGrantAuthorizeSuccess(String result, int requestId);
}
