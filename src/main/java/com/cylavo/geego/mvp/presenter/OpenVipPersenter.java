/*
 * Two independent requests go through the inherited post, buying the membership and getting its
 * pay order, and each is answered at its own view callback with the caller's id.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.OpenVipView;

/**
 * Buying a VIP membership and its WeChat pay order.
 */
public class OpenVipPersenter extends BasePresenter<OpenVipView> {

    public OpenVipPersenter(OpenVipView view) {
        super(view);
    }

    public void buyVip(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onBuyVipSuccess(res, id));
    }

    /**
     * Nothing here makes getVipPayUrl wait for buyVip; the caller sequences them.
     */
    public void getVipPayUrl(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onVipPayUrlSuccess(res, id));
    }
}
