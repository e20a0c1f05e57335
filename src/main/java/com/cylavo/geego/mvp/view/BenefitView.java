/*
 * Extends BaseView with a single result-and-request-id callback and a JSONObject error callback.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface BenefitView extends BaseView {

    void onBenefitsSuccess(String result, int requestId);

    void onErrorMessage(JSONObject msg);
}
