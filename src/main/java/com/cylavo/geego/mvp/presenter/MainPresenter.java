/*
 * Each method passes its encoded body, id, secret key, version code and mac to the inherited post
 * and picks the view callback that receives the response with the same id. All seven calls share
 * one view, so replies are told apart by callback and id. Their order is up to the caller.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.MainView;

/**
 * The current space on the main tabs: detail, contribution, follow, accounts and VIP.
 */
public class MainPresenter extends BasePresenter<MainView> {

    public MainPresenter(MainView view) {
        super(view);
    }

    public void getfocusIndexDetail(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onFocusIndexSuccess(res, id));
    }

    public void getContribution(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onContributionSuccess(res, id));
    }

    /**
     * Following and removeMyFavorite report to separate callbacks, and myIsFavorive reports the
     * current state to a third.
     */
    public void singleFocus(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onFollowSuccess(res, id));
    }

    public void removeMyFavorite(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onremoveMyFavorite(res, id));
    }

    public void myIsFavorive(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onIsFavorive(res, id));
    }

    public void myAccount(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onMyAccount(res, id));
    }

    public void getVipMess(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onVipMessSuccess(res, id));
    }
}
