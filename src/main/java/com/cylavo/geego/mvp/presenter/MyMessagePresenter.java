/*
 * Listing messages and marking them read both go through the inherited post, and each lambda hands
 * the response and the caller's id to its own view callback.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.MyMessageView;

/**
 * The member's messages: list and mark read.
 */
public class MyMessagePresenter extends BasePresenter<MyMessageView> {

    public MyMessagePresenter(MyMessageView view) {
        super(view);
    }

    public void getMyMessage(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onMyMessageSuccess(res, id));
    }

    /**
     * The mark-read reply arrives at onReadMessage, kept apart from the list reply.
     */
    public void readMessage(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onReadMessage(res, id));
    }
}
