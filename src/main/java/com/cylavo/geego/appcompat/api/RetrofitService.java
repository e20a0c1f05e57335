/*
 * Sends HTTP requests through one shared OkHttp client, wrapping each reply in an RxJava
 * Observable that is bound to a lifecycle. postJson builds the envelope from the builder's params
 * and encodes it with the shared Rsa. It posts the result with auth, user-agent, request-number
 * and language headers, and decodes the reply before checking it for an error. Failures at any
 * stage go to the attached view's showError; without a view they are dropped.
 */
package com.cylavo.geego.appcompat.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.appcompat.rxjava.RxJavaCompat;
import com.cylavo.geego.appcompat.rxjava.RxThrowable;
import com.cylavo.geego.base.BaseView;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.LanguageUtils;
import com.cylavo.geego.utils.Rsa;
import com.cylavo.geego.utils.UDIDUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request per instance: with(context), optionally attachView / bindLifecycle /
 * setRequestBuilder, then postJson (a JSON-RPC 2.0 call to GEEGOConstants.API_URL, RSA-encoded) or
 * httpGet. Callbacks run on the main thread and stop once the bound lifecycle is destroyed.
 */
public class RetrofitService {

    /**
     * Shared by all instances, so requests reuse its connections and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * OkHttp calls back on its own threads; results are posted through this handler to the main
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Rsa RSA = new Rsa(GEEGOConstants.RSA_PUBLIC_KEY, GEEGOConstants.RSA_PRIVATE_KEY);
    private static final MediaType TEXT = MediaType.parse("text/plain;charset=utf-8");

    private final Context context;
    /**
     * Optional. Without it, errors and JSON-RPC error replies reach nobody.
     */
    private BaseView view;
    private Lifecycle lifecycle;
    private RequestBuilder requestBuilder;

    private RetrofitService(Context context) {
        this.context = context;
    }

    public static RetrofitService with(Context context) {
        return new RetrofitService(context);
    }

    public RetrofitService attachView(BaseView view) {
        this.view = view;
        return this;
    }

    /**
     * A null lifecycle is never destroyed, so the request always calls back.
     */
    public RetrofitService bindLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        return this;
    }

    public RetrofitService setRequestBuilder(RequestBuilder requestBuilder) {
        this.requestBuilder = requestBuilder;
        return this;
    }

    /**
     * Sends {"method","params","id","jsonrpc":"2.0"}. The callback gets the whole decoded response;
     * a JSON-RPC error goes to the view's onErrorMessage instead, a failure to its showError.
     */
    public void postJson(String method, final DataCallback<String> callback) {
        // With no context there are no prefs or device id for the headers, so the call is dropped
        // without any callback.
        if (context == null) {
            return;
        }
        // The same id goes into the body and into the REQ-SN header, which pairs the two.
        final int id = GEEGOConstants.GetApiIdNumber(Prefs.app(context));
        List<Object> params = new ArrayList<>();
        // Without a builder, params is sent as an empty array, [].
        if (requestBuilder != null) {
            requestBuilder.inflateParams(params);
        }
        JSONObject json = new JSONObject();
        json.put("method", method);
        json.put("params", params);
        json.put("id", id);
        json.put("jsonrpc", "2.0");
        final String secretKey = Prefs.app(context).getString(GEEGOConstants.SECRETKEY, "");
        // 0 when the package info cannot be read.
        final String verCode = String.valueOf(getVerCode(context));
        final String deviceId = UDIDUtils.getUniquePsuedoID(context);
        final String body;
        // Encoding runs on the calling thread. If it throws, the message goes to the view and
        // nothing is sent.
        try {
            body = RSA.encode(json.toJSONString());
        } catch (Exception e) {
            if (view != null) {
                view.showError(e.getMessage());
            }
            return;
        }
        // Emits the encoded reply once, and map decodes it with the same Rsa; only then is the
        // error checked. A decode exception reaches showError through subscribe.
        subscribe(Observable.<String>create(emitter -> postEncoded(body, id, secretKey, verCode, deviceId, emitTo(emitter)))
                .map(RSA::decode), response -> {
            JSONObject error = JSONUtils.getResultError(response);
            if (error != null) {
                if (view != null) {
                    view.onErrorMessage(error);
                }
            } else if (callback != null) {
                callback.onComplete(response);
            }
        });
    }

    /**
     * Plain GET of an absolute URL; the callback gets the response body as it is.
     */
    public void httpGet(final String url, final DataCallback<String> callback) {
        // Observable.create defers its body, so the request is sent only when subscribe runs.
        subscribe(Observable.<String>create(emitter -> enqueue(new Request.Builder().url(url).build(), emitTo(emitter))),
                response -> {
                    if (callback != null) {
                        callback.onComplete(response);
                    }
                });
    }

    /**
     * Posts an already RSA-encoded JSON-RPC body to GEEGOConstants.API_URL with the protocol's
     * headers and hands back the still-encoded reply, on the main thread.
     */
    public static void postEncoded(String encodedBody, int id, String secretKey, String verCode, String deviceId, RawCallback callback) {
        // A null secret key is sent as an empty header, since OkHttp rejects null header values.
        // REQ-SN joins device id and request id: device "abc" and id 7 give "abc-7".
        Request request = new Request.Builder()
                .url(GEEGOConstants.API_URL)
                .addHeader("X-GSAE-AUTH", secretKey == null ? "" : secretKey)
                .addHeader("X-GSAE-UA", GEEGOConstants.API_UA_ANDROID + verCode + GEEGOConstants.API_UA_GEEGO)
                .addHeader("REQ-SN", deviceId + "-" + id)
                .addHeader("X-GSAE-LF", LanguageUtils.getX_GSAE_LF())
                .post(RequestBody.create(TEXT, encodedBody))
                .build();
        enqueue(request, callback);
    }

    private static void enqueue(Request request, final RawCallback callback) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and the response closed on the OkHttp thread, before posting,
                // because a body can be read only once and not after close.
                final String body = response.body() == null ? "" : response.body().string();
                final boolean ok = response.isSuccessful();
                // A 404 reply, for example, reaches onFailure as "HTTP 404", and its body is
                // discarded.
                final String message = "HTTP " + response.code();
                response.close();
                MAIN.post(() -> {
                    if (ok) {
                        callback.onResponse(body);
                    } else {
                        callback.onFailure(message);
                    }
                });
            }
        });
    }

    /**
     * Adapts the callback style to the emitter: a reply emits one item, then completes.
     */
    private static RawCallback emitTo(final ObservableEmitter<String> emitter) {
        return new RawCallback() {
            @Override
            public void onResponse(String encodedReply) {
                emitter.onNext(encodedReply);
                emitter.onComplete();
            }

            @Override
            public void onFailure(String message) {
                // tryOnError, not onError, so a failure that arrives after disposal is not
                // rethrown as an undeliverable error.
                emitter.tryOnError(new RxThrowable().setErrorMsg(message));
            }
        };
    }

    private void subscribe(Observable<String> observable, io.reactivex.functions.Consumer<String> onResponse) {
        // After the bound lifecycle is destroyed the subscription is disposed, so neither the
        // result consumer nor this error handler runs.
        observable.as(RxJavaCompat.<String>bindLifecycle(lifecycle)).subscribe(onResponse, throwable -> {
            if (view != null) {
                view.showError(throwable.getMessage());
            }
        });
    }

    /**
     * Any lookup failure returns 0 instead of throwing.
     */
    private static int getVerCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public interface DataCallback<T> {
        void onComplete(T data);
    }

    public interface DataWithTagCallback<T> {
        void onComplete(String tag, T data);
    }

    /**
     * Called once per postJson to append the positional params in order.
     */
    public interface RequestBuilder {
        void inflateParams(@NonNull List<Object> params);
    }

    /**
     * Result of postEncoded, delivered on the main thread.
     */
    public interface RawCallback {
        void onResponse(String encodedReply);

        void onFailure(String message);
    }
}
