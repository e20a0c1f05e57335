package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.ClaimWithTagView;

/**
 * Fetches a claim token; the caller's tag comes back first, then the response.
 */
public class ClaimWithTagPersenter extends BasePresenter<ClaimWithTagView> {

    public ClaimWithTagPersenter(ClaimWithTagView view) {
        super(view);
    }

    /**
     * The tag is captured when the request starts and handed back untouched, so concurrent claims
     * each reach their own reply.
     */
    public void getclaim(String tag, String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onclaimSuccess(tag, res, id));
    }
}
