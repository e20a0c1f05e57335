/*
 * Sends the rates request through the inherited post; the lambda passes the response and the
 * caller's id unchanged to onRatesSuccess.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.RatesView;

/**
 * Exchange rates.
 */
public class RatesPresenter extends BasePresenter<RatesView> {

    public RatesPresenter(RatesView view) {
        super(view);
    }

    public void getRates(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onRatesSuccess(res, id));
    }
}
