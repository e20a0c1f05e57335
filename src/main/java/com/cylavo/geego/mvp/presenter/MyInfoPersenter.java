/*
 * Reading and updating the member's info both go through the inherited post, and the lambdas route
 * replies to onMyInfoSuccess or onUpdateSuccess with the caller's id.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.MyInfoView;

/**
 * The member's info: read and update.
 */
public class MyInfoPersenter extends BasePresenter<MyInfoView> {

    public MyInfoPersenter(MyInfoView view) {
        super(view);
    }

    public void getMyInfo(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onMyInfoSuccess(res, id));
    }

    /**
     * updateInfo does not re-read the info itself; its reply goes only to onUpdateSuccess.
     */
    public void updateInfo(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onUpdateSuccess(res, id));
    }
}
