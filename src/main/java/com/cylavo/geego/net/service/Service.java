/*
 * sendPostHttp builds a JSON-RPC 2.0 request with an id taken from the app prefs, RSA-encodes it
 * and posts it with the stored secret key, the app version name and a device id. The reply is
 * RSA-decoded and checked for an error before it reaches upDataUI. Encoding, decoding, reply-error
 * and transport failures all go to NetError. SN is the caller's request number, carried through so
 * the owner can tell replies apart.
 */
package com.cylavo.geego.net.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.appcompat.api.RetrofitService;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MiscUtil;
import com.cylavo.geego.utils.Rsa;
import com.cylavo.geego.utils.UDIDUtils;

import java.util.List;

/**
 * The legacy screens' client: sends RSA-encoded JSON-RPC requests over RetrofitService and hands
 * each decoded reply to the owner's upDataUI, or its error to NetError, under the request's SN.
 */
public class Service {

    /**
     * One static Rsa is shared by all instances and used both to encode requests and to decode
     * replies.
     */
    private static final Rsa RSA = new Rsa(GEEGOConstants.RSA_PUBLIC_KEY, GEEGOConstants.RSA_PRIVATE_KEY);
    private final Owner owner;

    public Service(Owner owner) {
        this.owner = owner;
    }

    public void sendPostHttp(final int SN, String method, List params) {
        Context context = owner.getContext();
        SharedPreferences sp = Prefs.app(context);
        // The same id goes into the JSON-RPC request and is passed to postEncoded beside the body.
        int id = GEEGOConstants.GetApiIdNumber(sp);
        JSONObject request = new JSONObject();
        request.put("method", method);
        request.put("params", params);
        request.put("id", id);
        request.put("jsonrpc", "2.0");
        String body;
        try {
            body = RSA.encode(request.toJSONString());
        } catch (Exception e) {
            // If encoding fails nothing is sent, and the owner gets the exception message under
            // SN.
            owner.NetError(SN, e.getMessage());
            return;
        }
        // An empty secret key is sent when none is stored.
        RetrofitService.postEncoded(body, id, sp.getString(GEEGOConstants.SECRETKEY, ""), MiscUtil.getVersionName(context),
                UDIDUtils.getUniquePsuedoID(context), new RetrofitService.RawCallback() {
                    @Override
                    public void onResponse(String encodedReply) {
                        String reply;
                        try {
                            reply = RSA.decode(encodedReply);
                        } catch (Exception e) {
                            owner.NetError(SN, e.getMessage());
                            return;
                        }
                        // A decoded reply that carries an error goes to NetError as the error
                        // object, not as the reply string.
                        JSONObject error = JSONUtils.getResultError(reply);
                        if (error != null) {
                            owner.NetError(SN, error);
                        } else {
                            owner.upDataUI(SN, reply);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        owner.NetError(SN, message);
                    }
                });
    }

    /**
     * Plain GET (the Weibo API); the body goes to upDataUI as it is.
     */
    public void sendGetHttp(final int SN, String url) {
        // Unlike sendPostHttp, the reply is neither decoded nor checked, and only a data callback
        // is passed.
        RetrofitService.with(owner.getContext()).httpGet(url, data -> owner.upDataUI(SN, data));
    }

    /**
     * The legacy base activity and fragment.
     */
    public interface Owner {
        Context getContext();

        /**
         * result is the decoded reply string for posts and the raw GET data for gets.
         */
        void upDataUI(int SN, Object result);

        /**
         * err is either a message string or the reply's error JSONObject.
         */
        void NetError(int SN, Object err);
    }
}
