/*
 * Extends BaseView with one onMyAccount callback and a JSONObject error callback.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface MyAccountView extends BaseView {

    void onMyAccount(String result, int requestId);

    void onErrorMessage(JSONObject msg);

}
