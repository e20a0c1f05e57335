/*
 * Extends BaseView with one list result callback and a JSONObject error callback.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface BenefitsListView extends BaseView {

    void onBenefitsListSuccess(String result, int requestId);

    void onErrorMessage(JSONObject msg);
}
