/*
 * Posts the banner request and passes the decoded reply, with its id, to onBannersSuccess. Error
 * replies go to onErrorMessage.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.BannersView;

/**
 * Home page banners.
 */
public class BannersPresenter extends BasePresenter<BannersView> {

    public BannersPresenter(BannersView view) {
        super(view);
    }

    public void getBanners(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onBannersSuccess(res, id));
    }
}
