/*
 * Each call hands its fields to the inherited post, whose lambda passes the view and response to
 * the matching view callback along with the caller's id.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.IntegralDetaliView;

/**
 * A space's issued points: account and its changes.
 */
public class IntegralDetailersenter extends BasePresenter<IntegralDetaliView> {

    public IntegralDetailersenter(IntegralDetaliView view) {
        super(view);
    }

    /**
     * Account info and account changes answer at different view callbacks, so the view can tell
     * them apart by callback as well as by id.
     */
    public void getIssueAccountInfo(String body, int id, String secretKey, Object verCode, String mac, String focusIndexId, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.issueAccountSuccess(res, id));
    }

    public void getIssueAccountChange(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.issueAccountChangeSuccess(res, id));
    }
}
