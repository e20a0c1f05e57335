/*
 * Posts the publish request and passes the decoded reply with its id to onCreateDynamicSuccess. A
 * reply that holds an error reaches onErrorMessage.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.CreateDynamicView;

/**
 * Publishing a post (free or paid).
 */
public class CreateDynamicPersenter extends BasePresenter<CreateDynamicView> {

    public CreateDynamicPersenter(CreateDynamicView view) {
        super(view);
    }

    public void setCreateDynamic(String body, int id, String secretKey, Object verCode, String mac, String focusIndexId, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onCreateDynamicSuccess(res, id));
    }
}
