package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.MobStatView;

/**
 * Sends a usage trace; on success the caller's tag comes back.
 */
public class MobStatPresenter extends BasePresenter<MobStatView> {

    public MobStatPresenter(MobStatView view) {
        super(view);
    }

    /**
     * Only the tag reaches the view, because the response and id are not passed on. The tag is
     * therefore the only way to tell traces apart.
     */
    public void trace(String tag, String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onTraceSuccess(tag));
    }
}
