/*
 * Callback contract for VIP requests: two success hooks receive the raw response and request id,
 * and failures arrive as a JSON object.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface OpenVipView extends BaseView {

    void onErrorMessage(JSONObject jsonObject);

    void onBuyVipSuccess(String res, int id);
    void onVipPayUrlSuccess(String res, int id);

}
