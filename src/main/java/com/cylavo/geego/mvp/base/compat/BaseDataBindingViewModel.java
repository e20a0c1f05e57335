/*
 * Extends the contract view model with a weakly held data binding. The binding is attached
 * together with the context in one call and read back either as nullable or as required.
 */
package com.cylavo.geego.mvp.base.compat;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alibaba.fastjson.JSONObject;

import java.lang.ref.WeakReference;

public class BaseDataBindingViewModel<DataBinding extends ViewDataBinding> extends BaseContractViewModel {

    private WeakReference<DataBinding> mDataBindingRef;

    public final BaseDataBindingViewModel attach(Context context, DataBinding dataBinding) {
        super.attachContext(context);
        // 可能为空
        mDataBindingRef = null;
        if (dataBinding != null) mDataBindingRef = new WeakReference<>(dataBinding);
        return this;
    }

    public final DataBinding dataBinding() {
        // Null when nothing is attached, or when the binding has been garbage collected, since
        // only a weak reference is held.
        return mDataBindingRef == null ? null : mDataBindingRef.get();
    }

    @NonNull
    public final DataBinding requireDataBinding() {
        DataBinding dataBinding = dataBinding();
        // Callers that cannot proceed without a binding get an exception here instead of a null
        // further on.
        if (dataBinding == null) throw new IllegalStateException("dataBinding not attached");
        return dataBinding;
    }

    @Override
    public void onErrorMessage(JSONObject errorJson) {
    }

    @Override
    public void showError(String message) {
    }

}
