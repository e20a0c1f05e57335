/*
 * Posts the claim request and passes the decoded reply with its id to onclaimSuccess. Error
 * replies go to onErrorMessage.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.ClaimView;

/**
 * Fetches the one-time claim token a state-changing call presents.
 */
public class ClaimPersenter extends BasePresenter<ClaimView> {

    public ClaimPersenter(ClaimView view) {
        super(view);
    }

    public void getclaim(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onclaimSuccess(res, id));
    }
}
