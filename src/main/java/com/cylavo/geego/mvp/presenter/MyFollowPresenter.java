/*
 * Each request goes through the inherited post, which hands the response and the caller's id to
 * the named view callback.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.MyFllowView;

/**
 * The member's followed spaces and info.
 */
public class MyFollowPresenter extends BasePresenter<MyFllowView> {

    public MyFollowPresenter(MyFllowView view) {
        super(view);
    }

    public void getMyFavorite(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onMyFavoriteSuccess(res, id));
    }

    public void getMyInfo(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onMyInfoSuccess(res, id));
    }

    /**
     * Only calls the inherited detachView; no request is made.
     */
    public void onDesory() {
        detachView();
    }
}
