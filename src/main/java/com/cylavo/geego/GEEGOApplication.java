package com.cylavo.geego;

import android.app.Application;

import com.cylavo.geego.appcompat.rxjava.RxJavaCompat;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.model.UserModel;
import com.cylavo.geego.utils.MiscUtil;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.zxy.tiny.Tiny;

/**
 * The app's one-time setup: key-value store, logging, toasts, image compression, the user model's
 * context, WeChat API and the crash hooks.
 */
public class GEEGOApplication extends Application {

    /** Placeholder: the project names no WeChat app id. */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();
        // The crash hooks go first, so a failure in any later setup step is caught too.
        MiscUtil.catchUncaughtException();
        RxJavaCompat.caughtRxJavaException();
        // MMKV must be initialized before anything reads the key-value store.
        MMKV.initialize(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        ToastUtils.init(this);
        Tiny.getInstance().init(this);
        UserModel.obtain(this);
        // Set here, before any screen runs, so every reader of GEEGOConstants.WXAPI finds it
        // ready.
        GEEGOConstants.WXAPI = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        GEEGOConstants.WXAPI.registerApp(WX_APP_ID);
    }
}
