/*
 * Extends BaseView with five callbacks that each take a result string and an int request id, plus
 * one onErrorMessage that takes a JSONObject.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface LoginView extends BaseView {

    void onCodeSuccess(String result, int requestId);

    void onErrorMessage(JSONObject msg);

    void onIsRegisteredSuess(String result, int requestId);

    void onRegLogSuess(String result, int requestId);

    void onMyInfoSuccess(String result, int requestId);

    void onRoleListSuccess(String result, int requestId);
}
