/*
 * Callbacks for a device-token update: success passes the request token alongside the raw response
 * and id, and errors come as JSON.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface UpdateDeviceTokenView extends BaseView {
    void onUpdateDeviceTokenSuccess(String requestToken, String res, int id);

    void onErrorMessage(JSONObject jsonObject);

}
