/*
 * Reading and setting the VIP price are separate requests through the inherited post, each
 * answered at its own view callback with the caller's id.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.VipSetView;

/**
 * A space's VIP price: read and set.
 */
public class VipSetPersenter extends BasePresenter<VipSetView> {

    public VipSetPersenter(VipSetView view) {
        super(view);
    }

    public void getVipMess(String body, int id, String secretKey, Object verCode, String mac, String focusIndexId, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onVipMessSuccess(res, id));
    }

    /**
     * Nothing here makes setVipPrice follow getVipMess; the caller sequences them.
     */
    public void setVipPrice(String body, int id, String secretKey, Object verCode, String mac, String focusIndexId, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onVipPriceSuccess(res, id));
    }
}
