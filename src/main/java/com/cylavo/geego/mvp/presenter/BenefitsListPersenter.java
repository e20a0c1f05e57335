/*
 * Posts the benefit-list request and passes the decoded reply with its id to
 * onBenefitsListSuccess. Replies that hold an error go to onErrorMessage.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.BenefitsListView;

/**
 * The benefits a space offers.
 */
public class BenefitsListPersenter extends BasePresenter<BenefitsListView> {

    public BenefitsListPersenter(BenefitsListView view) {
        super(view);
    }

    public void getBenefitsList(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onBenefitsListSuccess(res, id));
    }
}
