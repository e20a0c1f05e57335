/*
 * Binds the fragment's list, empty-state layout and spinner from the inflated view by id, failing
 * if any view is missing, and sets them back to null on unbind.
 */
package com.cylavo.geego.mvp.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.wang.avi.AVLoadingIndicatorView;

public class BBenefitsOrderAwaitDeliverFragment_ViewBinding implements Unbinder {
    private BBenefitsOrderAwaitDeliverFragment target;

    @UiThread
    public BBenefitsOrderAwaitDeliverFragment_ViewBinding(BBenefitsOrderAwaitDeliverFragment target, View source) {
        this.target = target;

        target.recyclerExchange = Utils.findRequiredViewAsType(source, R.id.recycler_rights, "field 'recyclerExchange'", RecyclerView.class);
        target.null_rl = Utils.findRequiredViewAsType(source, R.id.null_rl, "field 'null_rl'", RelativeLayout.class);
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BBenefitsOrderAwaitDeliverFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerExchange = null;
        target.null_rl = null;
        target.avi = null;
    }
}
