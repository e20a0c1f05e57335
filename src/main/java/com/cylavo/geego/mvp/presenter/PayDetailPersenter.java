/*
 * The order detail and its pay order are separate requests through the inherited post, each
 * answered at its own view callback with the caller's id.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.PaydetaliView;

/**
 * A benefit order and its WeChat pay order.
 */
public class PayDetailPersenter extends BasePresenter<PaydetaliView> {

    public PayDetailPersenter(PaydetaliView view) {
        super(view);
    }

    public void getOrderDetail(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onOredrDetailSuccess(res, id));
    }

    /**
     * Nothing here makes getPayUrl wait for getOrderDetail; the caller sequences them.
     */
    public void getPayUrl(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onPayUrlSuccess(res, id));
    }
}
