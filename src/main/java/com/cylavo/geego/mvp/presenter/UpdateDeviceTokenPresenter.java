package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.UpdateDeviceTokenView;

/**
 * Binds the device's push token to the member; the caller's tag comes back with the response.
 */
public class UpdateDeviceTokenPresenter extends BasePresenter<UpdateDeviceTokenView> {

    public UpdateDeviceTokenPresenter(UpdateDeviceTokenView view) {
        super(view);
    }

    /**
     * The tag is captured at call time and returned first, so overlapping token updates stay
     * distinguishable.
     */
    public void updateDeviceToken(String tag, String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onUpdateDeviceTokenSuccess(tag, res, id));
    }
}
