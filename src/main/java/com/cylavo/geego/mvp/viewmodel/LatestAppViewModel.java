/*
 * Checks for a newer app version and, when one is found, shows an upgrade dialog. onCreate calls
 * getLatestApp, which skips the request if AppLaunchCache already records a check. The reply goes
 * to onLatestAppSuccess, which marks the check done, parses a LatestAppBean and compares its
 * sequence with the installed version code. No dialog appears when the version was ignored earlier
 * or no update URL is given; otherwise its form depends on updateFlag.
 */
package com.cylavo.geego.mvp.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cylavo.geego.api.ApiEmitter;
import com.cylavo.geego.appcompat.api.RetrofitService;
import com.cylavo.geego.base.AppLaunchCache;
import com.cylavo.geego.bean.LatestAppBean;
import com.cylavo.geego.mvp.base.compat.BaseViewModel;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.mvp.dialog.AppUpgradeDialog;
import com.cylavo.geego.mvp.model.AppUpgradeVersionModel;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.LoggerUtil;
import com.cylavo.geego.utils.MiscUtil;

public class LatestAppViewModel extends BaseViewModel {
    @Override
    public void onCreate() {
        super.onCreate();
        getLatestApp();
    }

    private void getLatestApp() {
        if (AppLaunchCache.obtain().hasCheckAppVersion()) {
            return;
        }
        // The request is bound to this view model's lifecycle. Only completion is handled here, so
        // a failure does not mark the check done and a later onCreate can request again.
        ApiEmitter.obtain(getContext(), getView())
                .bindLifecycle(getLifecycle())
                .getLatestApp(new RetrofitService.DataCallback<String>() {
                    @Override
                    public void onComplete(String res) {
                        onLatestAppSuccess(res);
                    }
                });
    }

    private void onLatestAppSuccess(String res) {
        try {
            LoggerUtil.info("resp: " + res);
            // The check is marked done before parsing, so a malformed reply still stops later
            // calls from requesting again.
            AppLaunchCache.obtain().setHasCheckAppVersion();
            String result = JSONUtils.getResultString(res);
            if (!TextUtils.isEmpty(result)) {
                LatestAppBean latestAppBean = JSON.parseObject(result, LatestAppBean.class);
                if (latestAppBean != null) {
                    String versionName = latestAppBean.getVersion();
                    int currentVersionCode = MiscUtil.getVersionCode(getContext());
                    final int latestVersionCode;
                    // A missing sequence makes latest equal current, so no dialog appears. A
                    // non-numeric sequence throws NumberFormatException, which the outer catch
                    // logs. For example, an installed version 10 and sequence "12" give 12 > 10
                    // and a possible dialog, while sequence "10" gives none.
                    if (latestAppBean.getSequence() != null) {
                        latestVersionCode = Integer.parseInt(latestAppBean.getSequence());
                    } else {
                        latestVersionCode = currentVersionCode;
                    }
                    // Ignored versions are kept in shared preferences and identified by the latest
                    // version code passed as a string.
                    AppUpgradeVersionModel versionModel =
                            new AppUpgradeVersionModel(Prefs.share(getContext()));
                    if (latestVersionCode > currentVersionCode) {
                        if (!versionModel.isVersionIgnored("" + latestVersionCode)
                                && !TextUtils.isEmpty(latestAppBean.getUpdateUrl())) {
                            String versionDesc = latestAppBean.transformUpdateDesc();
                            // Any updateFlag other than "2", including null, gives a cancelable
                            // dialog. Its cancel action records the version code as ignored, so
                            // the check above skips that version afterwards.
                            if (!"2".equals(latestAppBean.getUpdateFlag())) {
                                AppUpgradeDialog.from(getContext())
                                        .applyDialogCancelable(true)
                                        .setVersionName("V" + versionName)
                                        .setVersionDesc(versionDesc)
                                        .setCancelCallback(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                versionModel.ignoreVersion("" + latestVersionCode);
                                            }
                                        })
                                        .setOkCallback(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                MiscUtil.openUrl(getContext(), latestAppBean.getUpdateUrl());
                                            }
                                        })
                                        .show();
                            } else {
                                // With updateFlag "2" the dialog cannot be dismissed and has no
                                // cancel action, so the version is never marked ignored. Only an
                                // ok action is set, and it opens the update URL.
                                AppUpgradeDialog.from(getContext())
                                        .applyDialogCancelable(false)
                                        .setVersionName("V" + versionName)
                                        .setVersionDesc(versionDesc)
                                        .setOkCallback(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                MiscUtil.openUrl(getContext(), latestAppBean.getUpdateUrl());
                                            }
                                        })
                                        .show();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            LoggerUtil.x(e);
        }

    }
}
