/*
 * Holds one Disposable under a lock and makes disposal a one-way switch that later subscriptions
 * cannot undo.
 */
package com.cylavo.geego.appcompat.rxjava;

import io.reactivex.disposables.Disposable;

/**
 * 通用中断
 */
public class RxDisposer {

    private volatile boolean isDisposed = false;
    private Disposable disposable;

    public synchronized void onSubscribe(Disposable d) {
        if (isDisposed) {
            return;
        }
        disposable = d;
    }

    public synchronized void onUnsubscribe() {
        isDisposed = true;
        // Marks disposed but drops the held disposable without disposing it.
        disposable = null;
    }

    public synchronized void dispose() {
        // Later calls return here, so the held disposable is disposed at most once.
        if (isDisposed) {
            return;
        }
        isDisposed = true;
        try {
            if (disposable != null) {
                disposable.dispose();
                disposable = null;
            }
        } catch (Exception e) {
        }
    }

    public boolean isDisposed() {
        return isDisposed;
    }
}
