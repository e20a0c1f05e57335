/*
 * Sends the last-login request through the inherited post; the lambda passes the response and the
 * caller's unchanged id to roleLastLoginSuccess.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.WorkBenchView;

/**
 * Records the member's last login to a space's workbench.
 */
public class WorkBenchPersenter extends BasePresenter<WorkBenchView> {

    public WorkBenchPersenter(WorkBenchView view) {
        super(view);
    }

    public void roleLastLogin(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.roleLastLoginSuccess(res, id));
    }
}
