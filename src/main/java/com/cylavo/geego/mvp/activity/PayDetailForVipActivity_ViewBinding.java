/*
 * Connects PayDetailForVipActivity's ten view fields to views under a root view and sends clicks
 * on lin_finish and btn_pay to onViewClicked. The constructor finds and casts each view, storing
 * it in the activity. It keeps its own references to the two clickable views so their listeners
 * can be removed later. unbind sets all ten fields to null, detaches both listeners and drops the
 * activity, and a second call throws.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.wang.avi.AVLoadingIndicatorView;

public class PayDetailForVipActivity_ViewBinding implements Unbinder {
    private PayDetailForVipActivity target;
    /**
     * These are the two clickable views, held here so unbind can still clear their listeners after
     * the activity's fields are set to null.
     */
    private View viewLinFinish;
    private View viewBtnPay;

    @UiThread
    public PayDetailForVipActivity_ViewBinding(PayDetailForVipActivity target) {
        // The decor view is the search root, so the layout must already be set and must contain
        // every bound id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayDetailForVipActivity_ViewBinding(final PayDetailForVipActivity target, View source) {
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
        // These are the order panel and its three text views, which changeLayoutToOrderDetail
        // fills from the order.
        target.lin_pay = Utils.findRequiredViewAsType(source, R.id.lin_pay, "field 'lin_pay'", LinearLayout.class);
        target.tv_order_title = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tv_order_title'", TextView.class);
        target.tv_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tv_order_amount'", TextView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onViewClicked'");
        // btn_pay is cast to TextView to match the activity field, so a Button in the layout also
        // passes, because Button extends TextView.
        target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", TextView.class);
        viewBtnPay = view;
        // The clicked view is forwarded so onViewClicked can pick the pay branch by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These are the success panel and its two text views, which changeLayoutToPayDetail fills.
        target.linPaySusse = Utils.findRequiredViewAsType(source, R.id.lin_pay_susse, "field 'linPaySusse'", LinearLayout.class);
        target.txtOrderNum = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'txtOrderNum'", TextView.class);
        target.txtPayAmount = Utils.findRequiredViewAsType(source, R.id.txt_pay_amount, "field 'txtPayAmount'", TextView.class);
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields, so a repeated unbind fails the null check and
        // throws.
        PayDetailForVipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linFinish = null;
        target.lin_pay = null;
        target.tv_order_title = null;
        target.tv_order_amount = null;
        target.tv_order_no = null;
        target.btn_pay = null;
        target.linPaySusse = null;
        target.txtOrderNum = null;
        target.txtPayAmount = null;
        target.avi = null;

        // Listeners are detached through the saved views, which stops clicks from reaching the
        // activity after unbind.
        viewLinFinish.setOnClickListener(null);
        viewLinFinish = null;
        viewBtnPay.setOnClickListener(null);
        viewBtnPay = null;
    }
}
