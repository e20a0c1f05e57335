/*
 * Posts the detail, photo and info-update requests, handing each decoded success reply with its id
 * to its HomePageView callback. Replies are decoded from RSA unless the body was plain JSON
 * starting with "{". Error replies go to onErrorMessage.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.HomePageView;

/**
 * A space's home page: detail, photos and updating the member's info.
 */
public class HomePagePersenter extends BasePresenter<HomePageView> {

    public HomePagePersenter(HomePageView view) {
        super(view);
    }

    public void getfocusIndexDetail(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onFocusIndexSuccess(res, id));
    }

    public void getfocusIndexPhotos(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onPhotosSuccess(res, id));
    }

    public void updateInfo(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onUpdateSuccess(res, id));
    }
}
