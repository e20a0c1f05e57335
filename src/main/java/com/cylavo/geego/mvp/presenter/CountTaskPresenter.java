/*
 * Posts the two counter requests and hands each decoded reply with its id to its CountTaskView
 * callback. The two replies can arrive in either order, and error replies go to onErrorMessage.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.CountTaskView;

/**
 * Workbench counters: tasks awaiting review and benefit orders.
 */
public class CountTaskPresenter extends BasePresenter<CountTaskView> {

    public CountTaskPresenter(CountTaskView view) {
        super(view);
    }

    public void countTaskCheckJob(String body, int id, String secretKey, Object verCode, String mac, String focusIndexId, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onCountTaskCheckJob(res, id));
    }

    public void countBenefitsOrder(String body, int id, String secretKey, Object verCode, String mac, String focusIndexId, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onCountBenefitsOrder(res, id));
    }
}
