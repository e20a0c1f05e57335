/*
 * Connects ReplaceBgActivity's back row, background image, replace button and loading view to
 * views under a root view. Clicks on the back row and the replace button go to onViewClicked with
 * the clicked view. The constructor keeps its own references to those two views so unbind can
 * detach their listeners after setting the activity's fields to null. A second unbind throws.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.cylavo.geego.customview.BaseLoadingView;

public class ReplaceBgActivity_ViewBinding implements Unbinder {
    private ReplaceBgActivity target;
    private View viewLinFinish;
    /**
     * The replace button, held separately so its listener can be removed in unbind.
     */
    private View viewBtnReplaceBg;

    @UiThread
    public ReplaceBgActivity_ViewBinding(ReplaceBgActivity target) {
        // The decor view is the search root, so lin_finish, img_bg, btn_replace_bg and loading
        // must all be in the content once it is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplaceBgActivity_ViewBinding(final ReplaceBgActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
        target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
        viewLinFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // img_bg is display-only: it is found and cast in one step, and no listener is attached.
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        // The replace button shares onViewClicked with the back row, which tells them apart by the
        // forwarded view.
        view = Utils.findRequiredView(source, R.id.btn_replace_bg, "field 'btnReplaceBg' and method 'onViewClicked'");
        target.btnReplaceBg = Utils.castView(view, R.id.btn_replace_bg, "field 'btnReplaceBg'", Button.class);
        viewBtnReplaceBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // loading must be a BaseLoadingView in the layout, or the cast throws.
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", BaseLoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplaceBgActivity target = this.target;
        // The target is cleared before the fields, so a repeated unbind fails here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linFinish = null;
        target.imgBg = null;
        target.btnReplaceBg = null;
        target.loading = null;

        // Both listeners are removed through the saved views, so no click reaches the activity
        // after unbind.
        viewLinFinish.setOnClickListener(null);
        viewLinFinish = null;
        viewBtnReplaceBg.setOnClickListener(null);
        viewBtnReplaceBg = null;
    }
}
