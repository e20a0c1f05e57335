/*
 * Posts the issue-account and create-task requests, handing each decoded success reply with its id
 * to CreateTaskView. Error replies reach onErrorMessage, not these callbacks.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.CreateTaskView;

/**
 * Creating a task: the issue account to pay from and the task itself.
 */
public class CreateTaskPersenter extends BasePresenter<CreateTaskView> {

    public CreateTaskPersenter(CreateTaskView view) {
        super(view);
    }

    public void getIssueAccountInfo(String body, int id, String secretKey, Object verCode, String mac, String focusIndexId, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.issueAccountSuccess(res, id));
    }

    public void setCreateTask(String body, int id, String secretKey, Object verCode, String mac, String focusIndexId, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onCreateTaskSuccess(res, id));
    }
}
