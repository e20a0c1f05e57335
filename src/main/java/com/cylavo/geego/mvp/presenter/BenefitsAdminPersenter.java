/*
 * Posts the benefit-list and benefit-update envelopes, handing each decoded success reply with its
 * id to BenefitsAdminView. Error replies go to onErrorMessage, and after detachView nothing is
 * delivered.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.BenefitsAdminView;

/**
 * Benefit administration: the space's benefit list and closing a benefit.
 */
public class BenefitsAdminPersenter extends BasePresenter<BenefitsAdminView> {

    public BenefitsAdminPersenter(BenefitsAdminView view) {
        super(view);
    }

    public void getBenefitsList(String body, int id, String secretKey, Object verCode, String mac, String focusIndexId, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onBenefitsListSuccess(res, id));
    }

    /**
     * The body decides the server action. This presenter reports the reply as
     * onCloseBenefitSuccess.
     */
    public void updateIndexBenefits(String body, int id, String secretKey, Object verCode, String mac, String focusIndexId, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onCloseBenefitSuccess(res, id));
    }
}
