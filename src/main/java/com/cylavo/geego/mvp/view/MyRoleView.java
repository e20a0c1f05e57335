/*
 * Extends BaseView with one role list callback and a JSONObject error callback.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface MyRoleView extends BaseView {

    void onRoleListSuccess(String result, int requestId);

    void onErrorMessage(JSONObject msg);
}
