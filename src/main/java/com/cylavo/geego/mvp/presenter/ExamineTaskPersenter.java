/*
 * Posts the job-list and verdict requests, handing each decoded success reply with its id to
 * ExamineTaskView. A reply carrying an error reaches onErrorMessage and never these callbacks.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.ExamineTaskView;

/**
 * Reviewing submitted task jobs: the list and the verdict.
 */
public class ExamineTaskPersenter extends BasePresenter<ExamineTaskView> {

    public ExamineTaskPersenter(ExamineTaskView view) {
        super(view);
    }

    public void getExmineTaskList(String body, int id, String secretKey, Object verCode, String mac, String focusIndexId, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onExamineTaskListSuccess(res, id));
    }

    public void setExamineTask(String body, int id, String secretKey, Object verCode, String mac, String focusIndexId, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onExamineTaskSuccess(res, id));
    }
}
