/*
 * Extends BaseView with two result callbacks and a JSONObject error callback.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface DynamicView extends BaseView {

    void onDynamicListSuccess(String result, int requestId);

    /**
     * Also receives an int position next to the request id.
     */
    void onCheckDynamicSuccess(String result, int requestId, int position);

    void onErrorMessage(JSONObject msg);

}
