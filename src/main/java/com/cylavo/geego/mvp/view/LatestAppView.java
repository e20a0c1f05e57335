/*
 * Extends BaseView with one result callback and one JSONObject error callback.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface LatestAppView extends BaseView {

    void onLatestAppSuccess(String result, int requestId);

    void onErrorMessage(JSONObject msg);
}
