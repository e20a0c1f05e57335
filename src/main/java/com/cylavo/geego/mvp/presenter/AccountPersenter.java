/*
 * Sends the three account-authority requests through BasePresenter.post. Each decoded success
 * reply goes to its own AccountView callback along with the request id, so the view can tell which
 * call answered. Error replies go to onErrorMessage and transport failures to showError.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.AccountView;

/**
 * Account authority list, grant and revoke.
 */
public class AccountPersenter extends BasePresenter<AccountView> {

    public AccountPersenter(AccountView view) {
        super(view);
    }

    public void getGrantAuthorize(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onGrantAuthorizeSuccess(res, id));
    }

    public void addGrantAuthorize(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onAddAuthorizeSuccess(res, id));
    }

    public void delGrantAuthorize(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onDelAuthorizeSuccess(res, id));
    }
}
