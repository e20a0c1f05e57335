/*
 * Extends BaseView with two callbacks that take a result string and a request id, plus a
 * JSONObject error callback.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface MyIntegralView extends BaseView {

    void onMyAccountChangeSuccess(String result, int requestId);

    void onCurrenciesSuccess(String result, int requestId);

    void onErrorMessage(JSONObject msg);

}
