/*
 * Connects a VipIntroduceActivity to its views. It looks up lin_finish, stores it in linFinish and
 * routes its clicks to onViewClicked. unbind reverses this once.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;

public class VipIntroduceActivity_ViewBinding implements Unbinder {
    private VipIntroduceActivity target;

    private View viewLinFinish;

    /**
     * Uses the activity window's decor view as the root for all view lookups.
     */
    @UiThread
    public VipIntroduceActivity_ViewBinding(VipIntroduceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipIntroduceActivity_ViewBinding(final VipIntroduceActivity target, View source) {
        this.target = target;

        View view;
        // Throws if lin_finish is absent from the layout, so a renamed id fails at bind time
        // rather than later.
        view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
        target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
        viewLinFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipIntroduceActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linFinish = null;

        viewLinFinish.setOnClickListener(null);
        viewLinFinish = null;
    }
}
