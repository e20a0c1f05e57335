/*
 * Posts the purchase request and passes the decoded reply with its id to onbuySharePhoto. A reply
 * that holds an error goes to onErrorMessage.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.BuySharePhotoView;

/**
 * Buying a paid post.
 */
public class BuySharePhotoPresenter extends BasePresenter<BuySharePhotoView> {

    public BuySharePhotoPresenter(BuySharePhotoView view) {
        super(view);
    }

    public void buySharePhoto(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onbuySharePhoto(res, id));
    }
}
