/*
 * Extends BaseView with two result callbacks, each with a request id, and a JSONObject error
 * callback.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface BAdminTaskView extends BaseView {

    void onCloseTaskSuccess(String result, int requestId);

    void onErrorMessage(JSONObject msg);

    void onTaskListSuccess(String result, int requestId);
}
