package com.cylavo.geego.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.appcompat.api.RetrofitService;
import com.cylavo.geego.base.BaseView;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.Rsa;

/**
 * Posts an envelope the caller has already built (and RSA-encoded), decodes the reply and hands
 * it to the view: the whole decoded JSON-RPC response on success, the "error" object to
 * onErrorMessage, a transport failure to showError. Nothing reaches the view after detachView.
 */
public class BasePresenter<V extends BaseView> {

    /**
     * One instance is shared by every presenter.
     */
    private static final Rsa RSA = new Rsa(GEEGOConstants.RSA_PUBLIC_KEY, GEEGOConstants.RSA_PRIVATE_KEY);

    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /** Receives the decoded response of one request. */
    protected interface Reply<V> {
        /**
         * response is the decoded JSON text of the whole reply.
         */
        void on(V view, String response);
    }

    protected void post(String body, int id, String secretKey, Object verCode, String mac, Reply<V> reply) {
        post(body, id, secretKey, verCode, mac, false, reply);
    }

    /**
     * A body sent as plain JSON gets a plain reply. With withErrors the reply goes to reply even
     * when it holds an "error".
     */
    protected void post(String body, int id, String secretKey, Object verCode, String mac, boolean withErrors, Reply<V> reply) {
        // verCode is sent as text, so a null becomes "null".
        RetrofitService.postEncoded(body, id, secretKey, String.valueOf(verCode), mac, new RetrofitService.RawCallback() {
            @Override
            public void onResponse(String encodedReply) {
                // After detachView, replies and failures are dropped.
                if (view == null) {
                    return;
                }
                String response;
                try {
                    // A body starting with "{" was sent as plain JSON, so its reply is used as it
                    // comes. A decode failure goes to showError and reply is never called.
                    response = body.startsWith("{") ? encodedReply : RSA.decode(encodedReply);
                } catch (Exception e) {
                    view.showError(e.getMessage());
                    return;
                }
                // With withErrors, the error check is skipped and reply receives the response even
                // when it carries an "error".
                JSONObject error = withErrors ? null : JSONUtils.getResultError(response);
                if (error != null) {
                    view.onErrorMessage(error);
                } else {
                    reply.on(view, response);
                }
            }

            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.showError(message);
                }
            }
        });
    }
}
