/*
 * Like a plain claim contract, with a request tag string passed alongside the result.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface ClaimWithTagView extends BaseView {

    void onclaimSuccess(String result, String requestTag, int requestId);

    void onErrorMessage(JSONObject msg);
}
