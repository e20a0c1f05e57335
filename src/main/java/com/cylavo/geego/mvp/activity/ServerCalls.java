package com.cylavo.geego.mvp.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.cylavo.geego.api.ApiEmitter;
import com.cylavo.geego.appcompat.api.RetrofitService;
import com.cylavo.geego.base.BaseView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Server methods that no presenter sends, called for a screen: errors go to the screen as a
 * BaseView, and the call ends with the screen's lifecycle.
 */
final class ServerCalls {

    private ServerCalls() {
    }

    /**
     * Params go into the JSON body in the given order, and their meaning is up to the server
     * method.
     */
    static <A extends AppCompatActivity & BaseView> void call(A screen, String method, RetrofitService.DataCallback<String> callback, Object... params) {
        RetrofitService.with(screen).attachView(screen).bindLifecycle(screen.getLifecycle())
                .setRequestBuilder(p -> p.addAll(Arrays.asList(params))).postJson(method, callback);
    }

    /**
     * Fetches a fresh claim and sends the call with it as the last param.
     */
    static <A extends AppCompatActivity & BaseView> void callWithClaim(A screen, String method, RetrofitService.DataCallback<String> callback, Object... params) {
        // A claim is fetched for each call and never reused; the request starts only once it
        // arrives.
        ApiEmitter.obtain(screen, screen).bindLifecycle(screen.getLifecycle()).claimVsMap(claim -> {
            List<Object> all = new ArrayList<>(Arrays.asList(params));
            // The claim always goes last, e.g. params (id) become (id, claim).
            all.add(claim);
            call(screen, method, callback, all.toArray());
        });
    }
}
