/*
 * Posts the contribution-ranking and statistics requests, handing each decoded success reply with
 * its id to FansAdminView. Error replies reach onErrorMessage instead.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.FansAdminView;

/**
 * Fan statistics and contribution ranking of a space.
 */
public class FansAdminPersenter extends BasePresenter<FansAdminView> {

    public FansAdminPersenter(FansAdminView view) {
        super(view);
    }

    public void getContribution(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onContributionSuccess(res, id));
    }

    public void getIndexStatistics(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onIndexStatisticsSuccess(res, id));
    }
}
