/*
 * Posts the currency-list request and passes the decoded reply with its id to onCurrenciesSuccess.
 * Error replies go to onErrorMessage.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.CurrenciesView;

/**
 * The currency list.
 */
public class CurrenciesPresenter extends BasePresenter<CurrenciesView> {

    public CurrenciesPresenter(CurrenciesView view) {
        super(view);
    }

    public void getCurrencies(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onCurrenciesSuccess(res, id));
    }
}
