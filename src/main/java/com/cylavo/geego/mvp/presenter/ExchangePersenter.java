/*
 * Posts the order-state and benefit-update requests. Each decoded success reply goes with its id
 * to its own ExchangeView callback, and error replies go to onErrorMessage.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.ExchangeView;

/**
 * Benefit orders of a space and adding or updating a benefit.
 */
public class ExchangePersenter extends BasePresenter<ExchangeView> {

    public ExchangePersenter(ExchangeView view) {
        super(view);
    }

    public void getExchangeState(String body, int id, String secretKey, Object verCode, String mac, String focusIndexId, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onExchangeStateSuccess(res, id));
    }

    public void updateBenefits(String body, int id, String secretKey, Object verCode, String mac, String focusIndexId, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onUpdateBenefitsSuccess(res, id));
    }

    /**
     * Posts exactly as updateBenefits does and differs only in the callback,
     * addOrUpdateBenefitsSuccess. The request body decides what the server changes.
     */
    public void updateIndexBenefits(String body, int id, String secretKey, Object verCode, String mac, String focusIndexId, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.addOrUpdateBenefitsSuccess(res, id));
    }
}
