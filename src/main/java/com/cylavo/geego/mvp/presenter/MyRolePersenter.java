/*
 * Sends the role-list request through the inherited post; the lambda hands the response and the
 * caller's unchanged id to onRoleListSuccess.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.MyRoleView;

/**
 * The spaces the member has a role in.
 */
public class MyRolePersenter extends BasePresenter<MyRoleView> {

    public MyRolePersenter(MyRoleView view) {
        super(view);
    }

    public void getRoleList(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onRoleListSuccess(res, id));
    }
}
