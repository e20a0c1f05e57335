/*
 * Posts the amount-check and exchange requests, handing each decoded success reply with its id to
 * EditAddressView. Error replies go to onErrorMessage, not these callbacks.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.EditAddressView;

/**
 * Exchanging a benefit: the amount check and the exchange.
 */
public class EditAddressPersenter extends BasePresenter<EditAddressView> {

    public EditAddressPersenter(EditAddressView view) {
        super(view);
    }

    public void checkExchangeAmount(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onCheckExchangeAmount(res, id));
    }

    public void exchangeIndexBenefits(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.exchangeIndexBenefits(res, id));
    }
}
