/*
 * Adds two callbacks that take a result string and a request id to BaseView, plus onErrorMessage.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface BenefitsAdminView extends BaseView {

    void onBenefitsListSuccess(String result, int requestId);

    void onCloseBenefitSuccess(String result, int requestId);

    void onErrorMessage(JSONObject msg);
}
