/*
 * Callback pair for a rates request: the raw response with its request id on success, or a JSON
 * object on error.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface RatesView extends BaseView {

    void onErrorMessage(JSONObject jsonObject);

    void onRatesSuccess(String res, int id);

}
