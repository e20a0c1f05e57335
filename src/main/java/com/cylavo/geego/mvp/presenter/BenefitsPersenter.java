/*
 * Posts the benefit-detail request and passes the decoded reply with its id to onBenefitsSuccess.
 * Error replies go to onErrorMessage.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.BenefitView;

/**
 * One benefit's detail.
 */
public class BenefitsPersenter extends BasePresenter<BenefitView> {

    public BenefitsPersenter(BenefitView view) {
        super(view);
    }

    public void getIndexBenefits(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onBenefitsSuccess(res, id));
    }
}
