/*
 * Callback pair for an add-background request: the raw response with its request id, or a JSON
 * error object.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface ReplaceBgView extends BaseView {

    void onErrorMessage(JSONObject jsonObject);

    void onaddBgSuccess(String res, int id);

}
