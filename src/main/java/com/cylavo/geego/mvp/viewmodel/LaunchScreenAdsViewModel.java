/*
 * Keeps the launch screen ad in shared preferences. loadAdsFromNet fetches the ad and stores the
 * result JSON under one key, and loadAdsFromCache parses whatever is stored into a LaunchScreenAd.
 * Because the fetch is asynchronous, it affects a later cache read rather than the current one.
 * The error callbacks are empty, so a failed fetch leaves the stored ad unchanged.
 */
package com.cylavo.geego.mvp.viewmodel;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.api.ApiEmitter;
import com.cylavo.geego.appcompat.api.RetrofitService;
import com.cylavo.geego.bean.LaunchScreenAd;
import com.cylavo.geego.mvp.base.compat.BaseContractViewModel;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.LoggerUtil;

public class LaunchScreenAdsViewModel extends BaseContractViewModel {

    public LaunchScreenAd loadAdsFromCache() {
        try {
            if (getContext() == null) {
                return null;
            }
            if (isFinishing()) {
                return null;
            }
            // A missing entry and an empty string both give null. Null is also returned when
            // finishing, without a context, or on a parse error.
            String json =
                    Prefs.share(getContext()).getString("sp__keys_launch_screen_ad", null);
            LaunchScreenAd ad = null;
            if (!TextUtils.isEmpty(json)) {
                ad = JSONObject.parseObject(json, LaunchScreenAd.class);
            }
            return ad;
        } catch (Exception e) {
            LoggerUtil.x(e);
        }
        return null;
    }

    public void loadAdsFromNet() {
        try {
            if (isFinishing()) {
                return;
            }
            if (getContext() == null) {
                return;
            }
            ApiEmitter.obtain(getContext(), this)
                    .bindLifecycle(getLifecycle())
                    .launchScreen(new RetrofitService.DataCallback<String>() {
                        @Override
                        public void onComplete(String result) {
                            String json = JSONUtils.getResultString(result);
                            // A missing result is stored as an empty string, which
                            // loadAdsFromCache reads as no ad, so a reply without an ad clears the
                            // cached one.
                            if (json == null) {
                                json = "";
                            }
                            // The whole result string is cached as it is; parsing waits until
                            // loadAdsFromCache.
                            Prefs.share(getContext()).edit()
                                    .putString("sp__keys_launch_screen_ad", json)
                                    .apply();
                        }
                    });
        } catch (Exception e) {
            LoggerUtil.x(e);
        }
    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        // do nothing.
    }

    @Override
    public void showError(String toastContent) {
        // do nothing.
    }
}
