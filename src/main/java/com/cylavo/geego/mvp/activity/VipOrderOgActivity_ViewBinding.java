/*
 * Connects a VipOrderOgActivity to its views. The constructor resolves lin_finish and routes its
 * clicks to onViewClicked, then looks up the remaining nine views by id and casts each to its
 * field type. unbind clears every field and the click listener, once.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;

public class VipOrderOgActivity_ViewBinding implements Unbinder {
    private VipOrderOgActivity target;

    private View viewLinFinish;

    @UiThread
    public VipOrderOgActivity_ViewBinding(VipOrderOgActivity target) {
        // Uses the activity window's decor view as the root for all lookups, so every id must be
        // in the content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipOrderOgActivity_ViewBinding(final VipOrderOgActivity target, View source) {
        this.target = target;

        View view;
        // Throws if lin_finish is absent; the message names both the field and the click method
        // that rely on it.
        view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
        target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
        viewLinFinish = view;
        // The debouncing listener forwards clicks to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // Each lookup throws if its id is missing or the view is not the declared class, so the
        // layout must contain all nine views for binding to succeed.
        target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
        target.txtStarName = Utils.findRequiredViewAsType(source, R.id.txt_StarName, "field 'txtStarName'", TextView.class);
        target.linStar = Utils.findRequiredViewAsType(source, R.id.lin_star, "field 'linStar'", LinearLayout.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
        target.txtDateType = Utils.findRequiredViewAsType(source, R.id.txt_date_type, "field 'txtDateType'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
        target.linIncome = Utils.findRequiredViewAsType(source, R.id.lin_income, "field 'linIncome'", LinearLayout.class);
        target.recyclerVipData = Utils.findRequiredViewAsType(source, R.id.recycler_vip_data, "field 'recyclerVipData'", RecyclerView.class);
        target.linDataLiushui = Utils.findRequiredViewAsType(source, R.id.lin_data_liushui, "field 'linDataLiushui'", LinearLayout.class);
    }

    /**
     * Nulls the fields so the activity no longer holds the views after unbinding.
     */
    @Override
    @CallSuper
    public void unbind() {
        VipOrderOgActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linFinish = null;
        target.linTitle = null;
        target.txtStarName = null;
        target.linStar = null;
        target.txtDate = null;
        target.txtDateType = null;
        target.txtPrice = null;
        target.linIncome = null;
        target.recyclerVipData = null;
        target.linDataLiushui = null;

        // The listener is detached through the stored view, since target.linFinish was already
        // nulled above.
        viewLinFinish.setOnClickListener(null);
        viewLinFinish = null;
    }
}
