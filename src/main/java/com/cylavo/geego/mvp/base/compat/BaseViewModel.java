/*
 * A ViewModel base that keeps weak references to a context, a BaseView and a Lifecycle, so holding
 * the model does not keep those objects alive. Callers chain attachContext, attachView and
 * bindLifecycle, each of which returns this. bindLifecycle registers the model as an observer of
 * the given lifecycle and replaces any earlier one. The lifecycle callbacks record pauses and
 * destruction in flags read by isFinishing and peekOnResumeAgainOneshot. It also provides a helper
 * to detach a LifecycleOwner's observers from LiveData, and a DataCallback type for results that
 * complete or fail.
 */
package com.cylavo.geego.mvp.base.compat;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cylavo.geego.base.BaseView;

import java.lang.ref.WeakReference;

public class BaseViewModel extends ViewModel implements ILifecycleObserver {

    /**
     * 上下文弱引用
     */
    private WeakReference<Context> mContextRef = null;
    /**
     * 视图引用.
     */
    private WeakReference<BaseView> mViewRef = null;
    /**
     * 生命周期弱引用
     */
    private WeakReference<Lifecycle> mLifecycleRef = null;
    /**
     * 标识是否是 初始化状态之前(destroy之后)
     */
    private volatile boolean mIsFinishing = false;

    /**
     * 是否曾经暂停过且未执行{@link #peekOnResumeAgainOneshot()}
     * 用于判断onResume时是否是从后台回到前台.
     * 因为刚刚创建的时候onResume也会被调用,不一定符合预期
     */
    private boolean hasOnPaused = false;


    @CallSuper
    public BaseViewModel attachContext(Context context) {
        // Reset before the null check, so attaching a null context detaches the earlier one.
        mContextRef = null;
        if (context != null) mContextRef = new WeakReference<>(context);
        return this;
    }

    public final Context getContext() {
        return mContextRef == null ? null : mContextRef.get();
    }

    @NonNull
    public Context requireContext() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("context not attached");
        return context;
    }

    public Activity getActivity() {
        if (getContext() != null) {
            // Only an Activity context qualifies. An application or other context returns null, as
            // does a collected reference.
            if (getContext() instanceof Activity) {
                return (Activity) getContext();
            }
        }
        return null;
    }

    @NonNull
    public Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) throw new IllegalStateException("activity not attached");
        return activity;
    }

    @CallSuper
    public BaseViewModel attachView(BaseView view) {
        mViewRef = null;
        if (view != null) mViewRef = new WeakReference<>(view);
        return this;
    }

    public BaseView getView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    @CallSuper
    public BaseViewModel bindLifecycle(LifecycleOwner owner) {
        // A null owner is ignored and leaves any existing binding in place. A null Lifecycle
        // passed to the other overload clears the binding instead.
        if (owner != null)
            bindLifecycle(owner.getLifecycle());
        return this;
    }

    @CallSuper
    public BaseViewModel bindLifecycle(Lifecycle lifecycle) {
        // Removes this observer from the old lifecycle first, so the model stays registered with
        // at most one lifecycle. Exceptions are swallowed so that rebinding always goes on.
        try {
            // 如果之前绑定过,直接解绑
            if (getLifecycle() != null) getLifecycle().removeObserver(this);
        } catch (Exception ignored) {
        }

        // 添加生命周期管理
        if (lifecycle != null) {
            // Stored before addObserver, so getLifecycle returns the new lifecycle even if
            // registration throws.
            mLifecycleRef = new WeakReference<>(lifecycle);
            try {
                lifecycle.addObserver(this);
            } catch (Exception ignored) {
            }
        } else {
            // Passing null only clears the reference; the old lifecycle's observer was already
            // removed above.
            mLifecycleRef = null;
        }
        return this;
    }

    protected final Lifecycle getLifecycle() {
        return mLifecycleRef == null ? null : mLifecycleRef.get();
    }

    /**
     * @return true: 销毁
     */
    public final boolean isFinishing() {

        // Once onDestroy or onCleared sets this flag it stays true, since nothing resets it.
        if (mIsFinishing) {
            return true;
        }

        try {
            if (getLifecycle() != null) {
                // DESTROYED is the only state below INITIALIZED, so this is true only for a
                // destroyed lifecycle. With no bound or a collected lifecycle, the method falls
                // through to false.
                return !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED);
            }
        } catch (Exception ignored) {
        }

        return false;
    }

    /**
     * 是否已经在执行了onResume 之后
     */
    protected boolean isAtLeastResumed() {
         // Returns false when no lifecycle is bound or it has been collected.
         return getLifecycle() != null && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    /**
     * 查看本次 onResume 是否是再次调用
     * return true: 再次从后台切换回前台; false:仅代表第一次进入.;  无论是true还是false,都会重置当前状态为 false.
     */
    protected final boolean peekOnResumeAgainOneshot() {
        // For example, after onPause the first call returns true and clears the flag. A second
        // call before another pause returns false.
        boolean ret = hasOnPaused;
        hasOnPaused = false;
        return ret;
    }

    @CallSuper
    @Override
    public void onCreate() {
    }

    @CallSuper
    @Override
    public void onResume() {
    }

    @CallSuper
    @Override
    public void onStart() {
    }

    @CallSuper
    @Override
    public void onStop() {
    }

    @CallSuper
    @Override
    public void onPause() {
        // Records that a pause happened; peekOnResumeAgainOneshot reads and consumes this.
        hasOnPaused = true;
    }

    @CallSuper
    @Override
    public void onDestroy() {
        mIsFinishing = true;
    }

    @CallSuper
    @Override
    protected void onCleared() {
        super.onCleared();
        // Either this or onDestroy is enough to make isFinishing return true from then on.
        mIsFinishing = true;
    }

    /**
     * 清除掉LiveData中该owner的Observers,释放相关Observer的资源
     *
     * @param owner
     * @param liveDataOne  一个LiveData实例
     * @param liveDatasMor 多个LiveData实例
     */
    public void removeLiveDataObservers(@NonNull LifecycleOwner owner, LiveData<?> liveDataOne, LiveData<?>... liveDatasMor) {
        // Null instances are skipped. Any exception, such as LiveData rejecting an off-main-thread
        // removal, ends the remaining removals without being reported.
        try {
            if (liveDataOne != null) {
                liveDataOne.removeObservers(owner);
            }
            if (liveDatasMor != null) {
                for (LiveData<?> liveData : liveDatasMor) {
                    if (liveData != null) {
                        liveData.removeObservers(owner);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 数据回调
     *
     * @param <T> 泛型
     */
    public static abstract class DataCallback<T> {

        /**
         * 抽象出来的回调,具体实现看具体需要
         *
         * @param data 结果
         */
        public abstract void onComplete(T data);

        /**
         * 数据获取失败
         */
        public void onFailure(Throwable t) {

        }

    }

}
