package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.MyVipView;

/**
 * The member's VIP memberships or VIP orders (the caller picks the method).
 */
public class MyVipPersenter extends BasePresenter<MyVipView> {

    public MyVipPersenter(MyVipView view) {
        super(view);
    }

    /**
     * Every reply arrives at onMyVipListSuccess. The id is the only thing passed back that
     * separates one request from another.
     */
    public void getMyVipList(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onMyVipListSuccess(res, id));
    }
}
