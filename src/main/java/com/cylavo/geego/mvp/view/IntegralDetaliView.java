/*
 * Extends BaseView with a JSONObject error callback and two result callbacks that take a string
 * and a request id.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface IntegralDetaliView extends BaseView {

    void onErrorMessage(JSONObject msg);

    void issueAccountSuccess(String result, int requestId);

    void issueAccountChangeSuccess(String result, int requestId);

}
