/*
 * Each task call posts its encoded body through the inherited post and names the view callback
 * that receives the response with the caller's id. The seven calls share one view, so the callback
 * and id are what tell replies apart, and nothing here orders them.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.TaskListView;

/**
 * The member's tasks: lists, rewards, daily sign-in, done callbacks, watch checks and the
 * invitation reward count (whose key comes back with the response).
 */
public class TaskListPresenter extends BasePresenter<TaskListView> {

    public TaskListPresenter(TaskListView view) {
        super(view);
    }

    public void getTaskList(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onTaskListSuccess(res, id));
    }

    /**
     * gainReward and gainRewardById answer at different callbacks, so their replies cannot be
     * confused even with equal ids.
     */
    public void gainReward(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.ongainRewardSuccess(res, id));
    }

    public void gainRewardById(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.ongainRewardByIdSuccess(res, id));
    }

    public void dailySign(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.ondailySignSuccess(res, id));
    }

    /**
     * Done callbacks and watch checks are plain requests too; whether the task is really done is
     * up to the server's reply.
     */
    public void doneCallBack(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onDoneCallBack(res, id));
    }

    public void checkWatchTask(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.oncheckWatchSuccess(res, id));
    }

    /**
     * countReward also captures the caller's key in its lambda and returns it with the response,
     * so several count requests in flight can be matched by key as well as by id.
     */
    public void countReward(String key, String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onCountRewardSuccess(res, key, id));
    }
}
