/*
 * Attaches a fragment with no view to an activity under a fixed tag and keeps a handle to it. The
 * constructor looks the fragment up by tag and only calls createFragment and adds a new one when
 * none is found, so holders using the same tag share one instance. The activity is held weakly, so
 * getActivity can return null once it is collected.
 */
package com.cylavo.geego.mvp.base.fragment;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

/**
 * 采用这个轻量级Fragment来操作其他Fragment
 * @param <HF> the type parameter
 */
public abstract class FragmentHolder<HF extends Fragment> {

    WeakReference<AppCompatActivity> activityRef;
    HF mHoldFragment;
    public FragmentHolder(@NonNull AppCompatActivity activity) {
        activityRef = new WeakReference<>(activity);
        mHoldFragment = ensureHoldFragment(activity);
    }

    protected HF ensureHoldFragment(AppCompatActivity activity){
        HF existFragment = findHoldFragment(activity);
        if (null == existFragment){
            HF holdFragment = createFragment();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // The fragment is added without a container, so it has no view; committing with state
            // loss allowed lets this run after the activity has saved its state.
            fragmentManager.beginTransaction()
                    .add(holdFragment,getFragmentTag())
                    .commitAllowingStateLoss();
            // Runs the add at once so that a later findFragmentByTag with the same tag finds this
            // fragment.
            fragmentManager.executePendingTransactions();
            existFragment = holdFragment;
        }
        return existFragment;
    }

    protected HF findHoldFragment(AppCompatActivity activity){
        Fragment existFragment =
                activity.getSupportFragmentManager().findFragmentByTag(getFragmentTag());
        // The cast is unchecked, so the tag must be used only for fragments of type HF.
        return existFragment == null ? null:(HF)existFragment;
    }

    /**
     * 创建被持有的Fragment
     */
    @NonNull
    public abstract HF createFragment();

    /**
     * Fragment添加和查找的时候用
     * @return the fragment tag
     */
    @NonNull
    public abstract String getFragmentTag();

    protected AppCompatActivity getActivity(){
        return null != activityRef ? activityRef.get():null;
    }

    protected HF getFragment(){
    	return mHoldFragment;
    }
}
