/*
 * Binds MyIntegralCollectActivity's views and its back-button click, and releases them again. The
 * constructor finds each required view under the source view, casts it, and assigns it into the
 * activity's package-visible field. It also routes clicks on lin_finish to onViewClicked through a
 * debouncing listener. unbind nulls those fields, detaches the listener and may run only once.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class MyIntegralCollectActivity_ViewBinding implements Unbinder {
    private MyIntegralCollectActivity target;

    /**
     * The clickable view is kept so unbind can remove the listener from the same view.
     */
    private View linFinishView;

    @UiThread
    public MyIntegralCollectActivity_ViewBinding(MyIntegralCollectActivity target) {
        // This form searches the activity's whole decor view, so the content layout must already
        // be set when it runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyIntegralCollectActivity_ViewBinding(final MyIntegralCollectActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout, and the description string names the field
        // and the method for that error.
        view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
        target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
        linFinishView = view;
        // The debouncing listener ignores a click that follows another too closely, which stops a
        // double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recryclerIntegral = Utils.findRequiredViewAsType(source, R.id.recrycler_integral, "field 'recryclerIntegral'", RecyclerView.class);
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
        target.linNull = Utils.findRequiredViewAsType(source, R.id.lin_null, "field 'linNull'", LinearLayout.class);
        target.linData = Utils.findRequiredViewAsType(source, R.id.lin_data, "field 'linData'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyIntegralCollectActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.linFinish = null;
        target.recryclerIntegral = null;
        target.avi = null;
        target.linNull = null;
        target.linData = null;
        target.refreshLayout = null;
        linFinishView.setOnClickListener(null);
        linFinishView = null;
    }
}
