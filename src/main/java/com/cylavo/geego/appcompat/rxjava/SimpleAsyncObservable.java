/*
 * String RxAsyncObservable that adds nothing to the base subscription behavior.
 */
package com.cylavo.geego.appcompat.rxjava;

import io.reactivex.Observer;

class SimpleAsyncObservable extends RxAsyncObservable<String> {

    @Override
    protected void subscribeActual(Observer<? super String> observer) {
        super.subscribeActual(observer);
    }
}
