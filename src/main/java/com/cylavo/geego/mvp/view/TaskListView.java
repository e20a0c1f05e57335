/*
 * Callbacks for task-list requests and reward actions. Each success hook gets the raw response and
 * request id, onCountRewardSuccess also gets an extra string, and errors arrive as JSON.
 */
package com.cylavo.geego.mvp.view;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.base.BaseView;

public interface TaskListView extends BaseView {

    void onErrorMessage(JSONObject jsonObject);

    void onTaskListSuccess(String res, int id);

    void onDoneCallBack(String res, int id);

    void ondailySignSuccess(String res, int id);

    void onCountRewardSuccess(String res, String extra, int id);

    void ongainRewardSuccess(String res, int id);

    void ongainRewardByIdSuccess(String res, int id);

    void oncheckWatchSuccess(String res, int id);
}
