/*
 * Extends BaseView with one creation result callback and a JSONObject error callback.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface CreateDynamicView extends BaseView {

    void onCreateDynamicSuccess(String result, int requestId);

    void onErrorMessage(JSONObject msg);

}
