/*
 * Callbacks for order-detail and pay-URL requests, each passing the raw response and request id,
 * plus a JSON error hook.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface PaydetaliView extends BaseView {
    void onOredrDetailSuccess(String res,int id);

    void onErrorMessage(JSONObject jsonObject);

    void onPayUrlSuccess(String res, int id);
}
