/*
 * Extends BaseView with one onclaimSuccess callback and a JSONObject error callback.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface ClaimView extends BaseView {

    void onclaimSuccess(String result, int requestId);

    void onErrorMessage(JSONObject msg);
}
