/*
 * Callbacks for search-like and hot-search requests, each with the raw response and request id,
 * sharing one JSON error hook.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface SearchLikeView  extends BaseView {

    void onErrorMessage(JSONObject jsonObject);

    void onSearchLikeSuccess(String res, int id);

    void onHotSearchSuccess(String res, int id);

}
