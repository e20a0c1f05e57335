/*
 * Sends the password request through the inherited post; the lambda passes the response and the
 * caller's unchanged id to onResetPasswordSuccess.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.ResetPasswordView;

/**
 * Setting the login password.
 */
public class ResetPasswordPresenter extends BasePresenter<ResetPasswordView> {

    public ResetPasswordPresenter(ResetPasswordView view) {
        super(view);
    }

    public void resetPassword(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onResetPasswordSuccess(res, id));
    }
}
