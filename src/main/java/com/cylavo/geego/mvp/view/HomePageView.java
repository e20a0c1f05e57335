/*
 * Extends BaseView with three callbacks that take a result string and a request id, plus one error
 * callback that takes a JSONObject.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface HomePageView extends BaseView {

    void onUpdateSuccess(String result, int requestId);

    void onPhotosSuccess(String result, int requestId);

    void onFocusIndexSuccess(String result, int requestId);

    void onErrorMessage(JSONObject msg);


}
