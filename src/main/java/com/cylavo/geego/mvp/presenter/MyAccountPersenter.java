/*
 * Sends the point-accounts request through the inherited post and hands the response, with the
 * caller's id unchanged, to the view's onMyAccount.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.MyAccountView;

/**
 * The member's point accounts.
 */
public class MyAccountPersenter extends BasePresenter<MyAccountView> {

    public MyAccountPersenter(MyAccountView view) {
        super(view);
    }

    public void myAccount(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onMyAccount(res, id));
    }
}
