/*
 * Base Observable for sources that deliver results later through protected notify methods rather
 * than during subscribe. Subscribing wraps the downstream observer in an AsyncObserver, hands that
 * wrapper to the observer as its Disposable, and stores it in a field. Subclasses then push
 * values, completion or errors through the stored wrapper. Once the downstream disposes, the
 * wrapper drops further events, so a subclass may keep working and notify without reaching a
 * disposed observer.
 */
package com.cylavo.geego.appcompat.rxjava;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 异步用的{@link io.reactivex.Observable}。
 * <br/>
 * 用于处理如果上游被{@link io.reactivex.disposables.Disposable#dispose()}，则上游并不会理解被中断，而是还会继续向下游重新派发。
 * “harmless”，无害的，因为一旦要阻止观察者的结果返回，必然要调用{@link io.reactivex.disposables.Disposable#dispose()}手动阻止。
 */
public class RxAsyncObservable<T> extends Observable<T> {

    /**
     * Each subscription replaces this wrapper, so notifications reach only the latest observer;
     * before any subscription every notify method does nothing.
     */
    private AsyncObserver<? super T> observerRef;

    @CallSuper
    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        AsyncObserver<T> dis = new AsyncObserver<>(observer);
        // onSubscribe runs before the wrapper is stored, so a dispose made inside it is already
        // recorded by the disposed flag when later notifications arrive.
        observer.onSubscribe(dis);
        observerRef = dis;
    }

    /**
     * 通知下游，{@link Observer#onNext(Object)}数据、{@link Observer#onComplete()}任务完成
     */
    protected final void notifyObservComplete(T value) {
        // Exceptions thrown by the downstream are caught and dropped here, so they never reach the
        // subclass that called notify.
        try {
            if (observerRef != null) {
                observerRef.onNext(value);
                observerRef.onComplete();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 通知下游，{@link Observer#onComplete()}任务完成
     */
    protected final void notifyObservComplete() {
        try {
            if (observerRef != null) {
                observerRef.onComplete();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 通知下游，{@link Observer#onNext(Object)}数据
     */
    protected final void notifyObservNext(T value) {
        try {
            if (observerRef != null) {
                observerRef.onNext(value);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 通知下游，{@link Observer#onError(Throwable)}}，任务执行失败
     */
    protected final void notifyObservFailure(@NonNull Throwable throwable) {
        try {
            if (observerRef != null) {
                observerRef.onError(throwable);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 返回下游{@link Observer}的断开状态
     */
    protected final boolean isObserverDisposed() {
        // Copied to a local so the null check and isDisposed use the same wrapper even if a new
        // subscription replaces the field; false when nobody has subscribed.
        AsyncObserver<? super T> observerRef = this.observerRef;
        return observerRef != null && observerRef.isDisposed();
    }

    /**
     * 包装下游的观察者，断开后不再向下游派发事件
     */
    private static final class AsyncObserver<T> implements Observer<T>, Disposable {
        final Observer<? super T> downstream;
        final AtomicReference<Disposable> upstream;
        volatile boolean disposed;

        AsyncObserver(Observer<? super T> actual) {
            this.downstream = actual;
            this.upstream = new AtomicReference<>();
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this.upstream, d);
        }

        @Override
        public void onNext(T t) {

            if (!disposed) {
                downstream.onNext(t);
            }

        }

        @Override
        public void onError(Throwable t) {

            if (!disposed) {
                downstream.onError(t);
            }

        }

        @Override
        public void onComplete() {
            if (!disposed) {
                downstream.onComplete();
            }

        }

        @Override
        public void dispose() {
            disposed = true;
            try {
                DisposableHelper.dispose(upstream);
            } catch (Exception ignored) {
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
