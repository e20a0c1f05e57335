/*
 * Each method hands its request fields to the inherited post and names the view callback that
 * receives the response together with the caller's id. The calls make up the sign-in steps, but
 * nothing here enforces their order, which is left to the view.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.LoginView;

/**
 * Sign-in: registration check, SMS code, login, register and the member's info.
 */
public class LoginPersenter extends BasePresenter<LoginView> {

    public LoginPersenter(LoginView view) {
        super(view);
    }

    public void hasRegisteredHttp(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onIsRegisteredSuess(res, id));
    }

    public void sendVerificationCodeHttp(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onCodeSuccess(res, id));
    }

    /**
     * Login and registration both land in onRegLogSuess, so the id the caller passes is what tells
     * the two replies apart.
     */
    public void loginHttp(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onRegLogSuess(res, id));
    }

    public void registeredHttp(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onRegLogSuess(res, id));
    }

    public void getMyInfo(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onMyInfoSuccess(res, id));
    }
}
