/*
 * Callbacks for task requests: detail, joined list, joining, check-job detail and submission each
 * receive the raw response and request id, while failures share one JSON error hook.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface TaskDetailsView extends BaseView {

    void onErrorMessage(JSONObject jsonObject);

    void onTaskDetailSuccess(String res, int id);

    void onGetMyTaskJoinedList(String res, int id);

    void onJoinTask(String res, int id);

    void getTaskCheckJobDetail(String res, int id);

    void onsubmitTaskSuccess(String res, int id);
}
