/*
 * Connects PermissionPromptActivity's image and close row to views under a root view and routes
 * close clicks to onViewClicked. unbind sets both fields to null and detaches the listener, and it
 * throws if called again.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;

public class PermissionPromptActivity_ViewBinding implements Unbinder {
    private PermissionPromptActivity target;
    /**
     * This is the close row, kept here so unbind can still remove its listener after the
     * activity's field is set to null.
     */
    private View viewLinFinish;

    @UiThread
    public PermissionPromptActivity_ViewBinding(PermissionPromptActivity target) {
        // The decor view is the search root, so the content must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PermissionPromptActivity_ViewBinding(final PermissionPromptActivity target, View source) {
        this.target = target;

        View view;
        target.imgIsG = Utils.findRequiredViewAsType(source, R.id.img_is_g, "field 'imgIsG'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
        target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
        viewLinFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked takes no argument, so the clicked view is dropped here.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionPromptActivity target = this.target;
        // The target is cleared first, so a second call throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIsG = null;
        target.linFinish = null;

        // The listener is removed through the saved view because linFinish on the activity is
        // already null.
        viewLinFinish.setOnClickListener(null);
        viewLinFinish = null;
    }
}
