/*
 * Extends BaseView with one result callback, onbuySharePhoto, and a JSONObject error callback.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface BuySharePhotoView extends BaseView {

    void onbuySharePhoto(String result, int requestId);

    void onErrorMessage(JSONObject msg);
}
