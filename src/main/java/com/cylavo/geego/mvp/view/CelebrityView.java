/*
 * Extends BaseView with three callbacks that take a result string and a request id, plus an error
 * callback that takes a JSONObject.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface CelebrityView extends BaseView {

    void onindexLikeSuccess(String result, int requestId);

    void onquickFavoriteSuccess(String result, int requestId);

    void onclaimSuccess(String result, int requestId);

    void onErrorMessage(JSONObject msg);

}
