/*
 * Sends the latest-version request through the inherited post; the lambda passes the view and
 * response to onLatestAppSuccess with the caller's id unchanged.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.LatestAppView;

/**
 * The latest app version (its caller sends plain JSON).
 */
public class LatestAppPresenter extends BasePresenter<LatestAppView> {

    public LatestAppPresenter(LatestAppView view) {
        super(view);
    }

    public void getLatestApp(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onLatestAppSuccess(res, id));
    }
}
