/*
 * Extends BaseView with two callbacks that take a result string and a request id, plus a
 * JSONObject error callback.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface CreateTaskView extends BaseView {

    void onCreateTaskSuccess(String result, int requestId);

    void onErrorMessage(JSONObject msg);

    void issueAccountSuccess(String result, int requestId);

}
