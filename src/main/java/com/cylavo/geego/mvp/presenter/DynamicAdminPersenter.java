/*
 * Posts the admin post-list request and passes the decoded reply with its id to onDynamicSuccess.
 * A reply that holds an error goes to onErrorMessage.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.DynamicAdminView;

/**
 * The posts of a space, for its administrators.
 */
public class DynamicAdminPersenter extends BasePresenter<DynamicAdminView> {

    public DynamicAdminPersenter(DynamicAdminView view) {
        super(view);
    }

    public void getDynamic(String body, int id, String secretKey, Object verCode, String mac, String focusIndexId, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onDynamicSuccess(res, id));
    }
}
