/*
 * Looks up the fragment's list, empty-state layout and loading indicator by id in the inflated
 * view when constructed, failing if any required view is missing or has the wrong type. unbind
 * clears those fields again.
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

public class BEndBenefitsFragment_ViewBinding implements Unbinder {
    private BEndBenefitsFragment target;

    @UiThread
    public BEndBenefitsFragment_ViewBinding(BEndBenefitsFragment target, View source) {
        this.target = target;

        target.recyclerRights = Utils.findRequiredViewAsType(source, R.id.recycler_rights, "field 'recyclerRights'", RecyclerView.class);
        target.null_rl = Utils.findRequiredViewAsType(source, R.id.null_rl, "field 'null_rl'", RelativeLayout.class);
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BEndBenefitsFragment target = this.target;
        // target is set to null on the first unbind, so a second call throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerRights = null;
        target.null_rl = null;
        target.avi = null;
    }
}
