/*
 * Posts the recommended-spaces and quick-follow requests, handing each decoded success reply with
 * its id to CelebrityView. Error replies go to onErrorMessage.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.CelebrityView;

/**
 * Recommended spaces and quick follow on first login.
 */
public class CelebrityPersenter extends BasePresenter<CelebrityView> {

    public CelebrityPersenter(CelebrityView view) {
        super(view);
    }

    public void getindexLike(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onindexLikeSuccess(res, id));
    }

    public void setquickFavorite(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onquickFavoriteSuccess(res, id));
    }
}
