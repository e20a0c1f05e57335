/*
 * Callback pair for a role last-login request: the raw response and request id, or a JSON error.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface WorkBenchView extends BaseView {

    void onErrorMessage(JSONObject jsonObject);

    void roleLastLoginSuccess(String res, int id);
}
