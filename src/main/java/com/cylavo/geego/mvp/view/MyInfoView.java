/*
 * Extends BaseView with two result callbacks, each with a request id, and a JSONObject error
 * callback.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface MyInfoView extends BaseView {

    void onMyInfoSuccess(String result, int requestId);

    void onErrorMessage(JSONObject msg);

    void onUpdateSuccess(String result, int requestId);

}
