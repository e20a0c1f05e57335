package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.VipOrderStaticView;

/**
 * A space's VIP statistics and orders. An order page comes back with the caller's request index
 * and next-page flag, so the caller can drop stale replies.
 */
public class VipOrderStaticPresenter extends BasePresenter<VipOrderStaticView> {

    public VipOrderStaticPresenter(VipOrderStaticView view) {
        super(view);
    }

    /**
     * The statistics reply carries only the id. The order pages carry more.
     */
    public void getVipStatic(String body, int id, String secretKey, Object verCode, String mac, String focusIndexId, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onVipStaticSuccess(res, id));
    }

    /**
     * Both values are captured when the request starts, so a later page request cannot change what
     * an earlier reply reports.
     */
    public void getVipOrderList(int reqIndex, boolean nextPage, String body, int id, String secretKey, Object verCode, String mac, String focusIndexId, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onVipOrderListSuccess(res, id, reqIndex, nextPage));
    }
}
