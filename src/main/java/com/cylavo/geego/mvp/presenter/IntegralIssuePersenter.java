/*
 * Sends the prepare-auth request through the inherited post and routes its response, with the
 * caller's id, to the view's onPrepareAuthSuccess.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.IntergralIssueView;

/**
 * The prepared points-issue application.
 */
public class IntegralIssuePersenter extends BasePresenter<IntergralIssueView> {

    public IntegralIssuePersenter(IntergralIssueView view) {
        super(view);
    }

    /**
     * The id goes back unchanged so the view can match the reply to its request.
     */
    public void getPrepareAuth(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onPrepareAuthSuccess(res, id));
    }
}
