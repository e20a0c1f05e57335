/*
 * Posts the member order-list request and passes the decoded reply with its id to
 * onBenefitsSuccess. A reply that holds an error goes to onErrorMessage.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.ExchangeBenefitView;

/**
 * The member's own benefit orders.
 */
public class ExchangeBenefitsPersenter extends BasePresenter<ExchangeBenefitView> {

    public ExchangeBenefitsPersenter(ExchangeBenefitView view) {
        super(view);
    }

    public void memberOrderList(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onBenefitsSuccess(res, id));
    }
}
