/*
 * Cash total and cash changes are fetched by separate calls through the inherited post, each
 * routing its response with the caller's id to its own view callback.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.MyWalletView;

/**
 * The member's cash account: total and changes.
 */
public class MyWalletPersenter extends BasePresenter<MyWalletView> {

    public MyWalletPersenter(MyWalletView view) {
        super(view);
    }

    public void getLegalAccountTotal(String body, int id, String secretKey, Object verCode, String mac, Context context, String accountId) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onMywalletSuccess(res, id));
    }

    /**
     * Changes reply to onLegalAccountSuccess, while the total replies to onMywalletSuccess.
     */
    public void getLegalAccountChange(String body, int id, String secretKey, Object verCode, String mac, Context context, String accountId) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onLegalAccountSuccess(res, id));
    }
}
