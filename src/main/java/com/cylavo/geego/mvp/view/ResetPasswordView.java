/*
 * Callback pair for a password reset request: the raw response and request id, or a JSON error.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface ResetPasswordView extends BaseView {
    void onErrorMessage(JSONObject jsonObject);

    void onResetPasswordSuccess(String res, int id);
}
