/*
 * Extends BaseView with three callbacks that take a result string and a request id, plus an error
 * callback that takes a JSONObject.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface EditAddressView extends BaseView {

    void onRatesSuccess(String result, int requestId);

    void exchangeIndexBenefits(String result, int requestId);

    void onCheckExchangeAmount(String result, int requestId);

    void onErrorMessage(JSONObject msg);
}
