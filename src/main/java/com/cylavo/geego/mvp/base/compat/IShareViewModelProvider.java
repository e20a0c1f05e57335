/*
 * Contract for objects that expose a shared ViewModel of type VM, declared non-null.
 */
package com.cylavo.geego.mvp.base.compat;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

public interface IShareViewModelProvider<VM extends ViewModel> {

    /**
     * 通过此方法返回共享的ViewModel
     */
    @NonNull
    VM getShareViewModel();

}
