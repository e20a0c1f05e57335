/*
 * Makes BaseViewModel usable as a BaseView by implementing both error callbacks as no-ops.
 */
package com.cylavo.geego.mvp.base.compat;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public class BaseContractViewModel extends BaseViewModel implements BaseView {
    @Override
    public void showError(String message) {
    }

    @Override
    public void onErrorMessage(JSONObject errorJson) {
    }
}
