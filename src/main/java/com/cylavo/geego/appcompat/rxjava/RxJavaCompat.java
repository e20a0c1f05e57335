/*
 * Bridges RxJava with Android lifecycles. It installs a global RxJava error handler that logs
 * errors, and builds AutoDispose converters that end a subscription when a Lifecycle reaches
 * ON_DESTROY. When no Lifecycle is given, a lazily created shared fake LifecycleOwner stands in,
 * so callers always get a converter.
 */
package com.cylavo.geego.appcompat.rxjava;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.cylavo.geego.utils.LoggerUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 与RxJava相关的兼容方法。
 * <br/>
 * 用来兼容RxJava与LifeCycle的流程。
 */
public class RxJavaCompat {

    public static LifecycleOwnerFake sLifecycleOwnerFake;

    /**
     * 捕获rxjava中未捕获的异常，并输出到日志
     */
    public static void caughtRxJavaException() {
        try {
            // Replaces any handler set earlier; errors RxJava cannot deliver to an observer are
            // logged with their stack trace instead of reaching the thread's uncaught exception
            // handler.
            RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    try {
                        LoggerUtil.info("RxJava.caughtRxJavaException");
                        if (throwable != null) {
                            StringWriter writer = new StringWriter();
                            // Printing into a StringWriter turns the whole stack trace, causes
                            // included, into one string for a single log call.
                            throwable.printStackTrace(new PrintWriter(writer, true));
                            LoggerUtil.info(writer.toString());
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * 获取一个假的{@link Lifecycle}，如果不知道传什么，就传入这个吧。
     * 或者是，当组件的{@link Lifecycle}无法获取到时候，传入一个假的继续业务。
     */
    public static Lifecycle getLifecycleFake() {
        // Double-checked creation so every caller shares one fake owner.
        if (sLifecycleOwnerFake == null) {
            synchronized (RxJavaCompat.class) {
                if (sLifecycleOwnerFake == null) {
                    sLifecycleOwnerFake = new LifecycleOwnerFake();
                }
            }
        }
        // Nothing here sends events to this registry, so its state stays where LifecycleRegistry
        // starts it.
        return sLifecycleOwnerFake.getLifecycle();
    }

    /**
     * 绑定一个观察的生命周期，以便在销毁的时候自动断开
     *
     * @param lifecycle 目标生命周期的{@link Lifecycle}
     * @return 一个转化器{@link AutoDisposeConverter}，用来适配科学的RxJava调用方式。
     * 简而言之，就是想要RxJava自动监听LifeCycle的状态，究竟怎么才能实现呢，答案就是通过此方法以链式调用的方式
     * 进行实现。代码操作例如：{@link io.reactivex.Observable#to(io.reactivex.ObservableConverter)}
     */
    public static <T> AutoDisposeConverter<T> bindLifecycle(Lifecycle lifecycle) {
        if (lifecycle == null) {
            lifecycle = getLifecycleFake();
        }
        // Each call builds a new scope provider over the lifecycle, with ON_DESTROY as its ending
        // event.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * 初始化一个假的{@link LifecycleOwner}
     */
    static class LifecycleOwnerFake implements LifecycleOwner {

        private final LifecycleRegistry mLifecycleRegistry;

        LifecycleOwnerFake() {
            mLifecycleRegistry = new LifecycleRegistry(this);
        }

        /**
         * 返回一个假的{@link Lifecycle}。
         */
        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return mLifecycleRegistry;
        }
    }
}
