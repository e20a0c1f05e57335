/*
 * Extends BaseView with four callbacks that take a result string and a request id, plus an error
 * callback that receives a JSONObject.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface DynamicDetailView extends BaseView {

    void onDynamicDetailSuccess(String result, int requestId);

    void onSharePhotoRecord(String result, int requestId);

    void onbuySharePhoto(String result, int requestId);

    void onRewardSuccess(String result, int requestId);

    void onErrorMessage(JSONObject msg);
}
