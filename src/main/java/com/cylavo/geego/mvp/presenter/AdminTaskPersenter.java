/*
 * Posts the task-list and close-task envelopes. Each decoded success reply goes to its
 * BAdminTaskView callback with the request id. A reply that carries an error reaches
 * onErrorMessage instead and never these callbacks.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.BAdminTaskView;

/**
 * Task administration: the space's task list and closing a task.
 */
public class AdminTaskPersenter extends BasePresenter<BAdminTaskView> {

    public AdminTaskPersenter(BAdminTaskView view) {
        super(view);
    }

    public void getCreateTaskList(String body, int id, String secretKey, Object verCode, String mac, String focusIndexId, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onTaskListSuccess(res, id));
    }

    public void setCloseTask(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onCloseTaskSuccess(res, id));
    }
}
