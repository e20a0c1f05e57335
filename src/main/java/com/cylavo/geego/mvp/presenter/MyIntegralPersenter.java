/*
 * Point changes and the currency list are fetched by separate calls through the inherited post,
 * each with its own view callback that receives the response and the caller's id.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.MyIntegralView;

/**
 * The member's point changes and the currency list.
 */
public class MyIntegralPersenter extends BasePresenter<MyIntegralView> {

    public MyIntegralPersenter(MyIntegralView view) {
        super(view);
    }

    public void getMyAccountChange(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onMyAccountChangeSuccess(res, id));
    }

    /**
     * Independent of getMyAccountChange; either may be sent first.
     */
    public void getCurrencies(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onCurrenciesSuccess(res, id));
    }
}
