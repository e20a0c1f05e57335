/*
 * Copies the three fragment views found by id in the source view into the fragment's fields, and
 * unbind sets them back to null so late callbacks see null views.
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

public class BBenefitsOrderAwaitPaymentFragment_ViewBinding implements Unbinder {
    private BBenefitsOrderAwaitPaymentFragment target;

    @UiThread
    public BBenefitsOrderAwaitPaymentFragment_ViewBinding(BBenefitsOrderAwaitPaymentFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change fails at bind time.
        target.recyclerExchange = Utils.findRequiredViewAsType(source, R.id.recycler_rights, "field 'recyclerExchange'", RecyclerView.class);
        target.null_rl = Utils.findRequiredViewAsType(source, R.id.null_rl, "field 'null_rl'", RelativeLayout.class);
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BBenefitsOrderAwaitPaymentFragment target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target first means the fragment is no longer held even though its fields are
        // cleared afterward.
        this.target = null;
        target.recyclerExchange = null;
        target.null_rl = null;
        target.avi = null;
    }
}
