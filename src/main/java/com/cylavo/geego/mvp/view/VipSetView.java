/*
 * Callbacks for VIP price and VIP message requests, each with the raw response and request id,
 * plus a JSON error hook.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface VipSetView extends BaseView {
    void onErrorMessage(JSONObject jsonObject);

    void onVipPriceSuccess(String res, int id);

    void onVipMessSuccess(String res, int id);
}
