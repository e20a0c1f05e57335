/*
 * Runs uploads off the main thread: upload builds an OSS client, reads each file's pixel size
 * without decoding its pixels, stores the file under a dated random key and collects the keys.
 * uploadImage and uploadImageList share this path and differ only in which success callback gets
 * the result. assetPrefix is read when the upload runs, and results pass through
 * RxJavaCompat.bindLifecycle with getLifecycle() before reaching the callback.
 */
package com.cylavo.geego.mvp.viewmodel;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.cylavo.geego.appcompat.rxjava.RxJavaCompat;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.utils.DateUtils;
import com.cylavo.geego.utils.MathUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Uploads local images to the "gsae-public" OSS bucket under
 * prefix + yyMMdd/ + 8 random digits + .width_height.jpeg, and reports each as "/" + key.
 * Callbacks run on the main thread.
 */
public class UploadImageViewModel extends BaseApiViewModel {

    /**
     * Empty by default, so keys then begin with the date folder.
     */
    private String assetPrefix = "";

    public void setAssetPrefix(String assetPrefix) {
        this.assetPrefix = assetPrefix;
    }

    public void uploadImage(String localPath, UploadImageCallback callback) {
        upload(Collections.singletonList(localPath), true, callback);
    }

    public void uploadImageList(List<String> localPaths, UploadImageCallback callback) {
        upload(localPaths, false, callback);
    }

    /**
     * single picks between onSuccess with the first key and onSuccessList with every key.
     */
    private void upload(final List<String> localPaths, final boolean single, final UploadImageCallback callback) {
        final Context context = getContext();
        // Without a context the call returns at once and no callback is made.
        if (context == null) {
            return;
        }
        // The whole batch runs in one callable on an io thread; an exception from any putObject
        // ends the batch and goes to onFailure, so no partial list is delivered.
        Observable.fromCallable(() -> {
            OSS oss = new OSSClient(context.getApplicationContext(), GEEGOConstants.OSS_ENDPOINT,
                    new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET"));
            List<String> urls = new ArrayList<>();
            for (String path : localPaths) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds fills outWidth and outHeight without allocating pixels; if
                // the file cannot be decoded they stay -1 and the key carries -1_-1.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                // For prefix "a/" and a 1080x1920 image this gives a/<yyMMdd>/<8 random
                // digits>.1080_1920.jpeg; the date is taken per file, so one batch can span two
                // date folders.
                String key = assetPrefix + DateUtils.DateToString(new Date(), "yyMMdd") + "/" + MathUtils.RandomNumber(8)
                        + "." + options.outWidth + "_" + options.outHeight + ".jpeg";
                oss.putObject(new PutObjectRequest("gsae-public", key, path));
                // Results are each key with a leading slash, not a full URL, in the same order as
                // localPaths.
                urls.add("/" + key);
            }
            return urls;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxJavaCompat.<List<String>>bindLifecycle(getLifecycle()))
                .subscribe(urls -> {
                    if (single) {
                        // For uploadImage the list holds exactly one entry.
                        callback.onSuccess(urls.get(0));
                    } else {
                        callback.onSuccessList(urls);
                    }
                }, callback::onFailure);
    }

    /**
     * Per upload only one of the two success methods is called, decided by which public method
     * started it.
     */
    public interface UploadImageCallback {
        void onSuccess(String url);

        void onSuccessList(List<String> urls);

        void onFailure(Throwable throwable);
    }
}
