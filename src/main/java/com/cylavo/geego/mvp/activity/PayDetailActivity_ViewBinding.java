/*
 * Connects PayDetailActivity's view fields to views under a root view and sends clicks on five of
 * them to the activity's onViewClicked. The constructor looks up each required id, casts it to the
 * field's declared type and stores it in the activity. For each clickable view it also keeps its
 * own reference and attaches a debouncing listener. unbind undoes this once: it clears the
 * activity's fields, removes the five listeners and drops the activity, so calling it a second
 * time throws.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.wang.avi.AVLoadingIndicatorView;

public class PayDetailActivity_ViewBinding implements Unbinder {
    private PayDetailActivity target;
    /**
     * Clickable views are kept here as well as in the activity's fields, so unbind can still reach
     * them to remove listeners after those fields are set to null.
     */
    private View viewLinFinish;
    private View viewBtnBenefitsDetail;
    private View viewBtnPay;
    private View viewRelWechatPay;
    private View viewRelWechatDaifu;

    /**
     * The window's decor view is the search root, so every id must be present in the activity's
     * current content. Build this only after the content view is set.
     */
    @UiThread
    public PayDetailActivity_ViewBinding(PayDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayDetailActivity_ViewBinding(final PayDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if lin_finish is missing. The description string names the field
        // and handler that need it, for the error message.
        view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
        // castView throws if the found view is not a LinearLayout, so the layout's widget type
        // must match the field's type.
        target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
        viewLinFinish = view;
        // The debouncing listener drops a second click that arrives before the main thread's next
        // pass. It forwards the clicked view so the single onViewClicked handler can tell all five
        // sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are display-only: each is found and cast in one step, and no listener is
        // attached.
        target.txtBenefitsTitle = Utils.findRequiredViewAsType(source, R.id.txt_benefits_title, "field 'txtBenefitsTitle'", TextView.class);
        target.imgBenefitsPic = Utils.findRequiredViewAsType(source, R.id.img_benefits_pic, "field 'imgBenefitsPic'", ImageView.class);
        target.txtExhangNum = Utils.findRequiredViewAsType(source, R.id.txt_exhang_num, "field 'txtExhangNum'", TextView.class);
        target.txtSymbolPrice = Utils.findRequiredViewAsType(source, R.id.txt_symbol_price, "field 'txtSymbolPrice'", TextView.class);
        target.txtSymbolName = Utils.findRequiredViewAsType(source, R.id.txt_symbol_name, "field 'txtSymbolName'", TextView.class);
        target.txtOrderNumber = Utils.findRequiredViewAsType(source, R.id.txt_order_number, "field 'txtOrderNumber'", TextView.class);
        target.txtRechargeCny = Utils.findRequiredViewAsType(source, R.id.txt_recharge_cny, "field 'txtRechargeCny'", TextView.class);
        target.layoutSpendAmount = Utils.findRequiredViewAsType(source, R.id.layout_spend_amount, "field 'layoutSpendAmount'", RelativeLayout.class);
        target.txtSpendAmount = Utils.findRequiredViewAsType(source, R.id.txt_spend_amount, "field 'txtSpendAmount'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
        target.txtOrderNum = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'txtOrderNum'", TextView.class);
        target.txtPayAmount = Utils.findRequiredViewAsType(source, R.id.txt_pay_amount, "field 'txtPayAmount'", TextView.class);
        // The benefits-detail button shares the same onViewClicked handler as lin_finish, btn_pay
        // and the two WeChat rows.
        view = Utils.findRequiredView(source, R.id.btn_benefits_detail, "field 'btnBenefitsDetail' and method 'onViewClicked'");
        target.btnBenefitsDetail = Utils.castView(view, R.id.btn_benefits_detail, "field 'btnBenefitsDetail'", Button.class);
        viewBtnBenefitsDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.linPaySusse = Utils.findRequiredViewAsType(source, R.id.lin_pay_susse, "field 'linPaySusse'", LinearLayout.class);
        target.txtA = Utils.findRequiredViewAsType(source, R.id.txt_a, "field 'txtA'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
        // btn_pay must be a Button in the layout, or the cast throws.
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        viewBtnPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
        target.linPay = Utils.findRequiredViewAsType(source, R.id.lin_pay, "field 'linPay'", LinearLayout.class);
        // relAddress, relWechat and relEmail are cast as LinearLayout, so the layout must declare
        // them as LinearLayouts even though their ids start with rel.
        target.relAddress = Utils.findRequiredViewAsType(source, R.id.rel_address, "field 'relAddress'", LinearLayout.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
        target.txtWechat = Utils.findRequiredViewAsType(source, R.id.txt_wechat, "field 'txtWechat'", TextView.class);
        target.relWechat = Utils.findRequiredViewAsType(source, R.id.rel_wechat, "field 'relWechat'", LinearLayout.class);
        target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
        target.relEmail = Utils.findRequiredViewAsType(source, R.id.rel_email, "field 'relEmail'", LinearLayout.class);
        // rel_wechat_pay and rel_wechat_daifu are cast as RelativeLayout and are both clickable.
        // The icons bound after them get no listener.
        view = Utils.findRequiredView(source, R.id.rel_wechat_pay, "field 'relWechatPay' and method 'onViewClicked'");
        target.relWechatPay = Utils.castView(view, R.id.rel_wechat_pay, "field 'relWechatPay'", RelativeLayout.class);
        viewRelWechatPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_wechat_daifu, "field 'relWechatDaifu' and method 'onViewClicked'");
        target.relWechatDaifu = Utils.castView(view, R.id.rel_wechat_daifu, "field 'relWechatDaifu'", RelativeLayout.class);
        viewRelWechatDaifu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgWechatPay = Utils.findRequiredViewAsType(source, R.id.img_wechat_pay, "field 'imgWechatPay'", ImageView.class);
        target.imgWechatDaifu = Utils.findRequiredViewAsType(source, R.id.img_wechat_daifu, "field 'imgWechatDaifu'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and then cleared first, so a repeated call fails the null check and
        // throws instead of running twice.
        PayDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null releases the activity's references to the view tree. Any code
        // that reads them after unbind gets null.
        target.linFinish = null;
        target.txtBenefitsTitle = null;
        target.imgBenefitsPic = null;
        target.txtExhangNum = null;
        target.txtSymbolPrice = null;
        target.txtSymbolName = null;
        target.txtOrderNumber = null;
        target.txtRechargeCny = null;
        target.layoutSpendAmount = null;
        target.txtSpendAmount = null;
        target.txtAddress = null;
        target.txtOrderNum = null;
        target.txtPayAmount = null;
        target.btnBenefitsDetail = null;
        target.linPaySusse = null;
        target.txtA = null;
        target.txtAmount = null;
        target.btnPay = null;
        target.cardView = null;
        target.avi = null;
        target.linPay = null;
        target.relAddress = null;
        target.txtTitle = null;
        target.txtName = null;
        target.txtPhone = null;
        target.txtWechat = null;
        target.relWechat = null;
        target.txtEmail = null;
        target.relEmail = null;
        target.relWechatPay = null;
        target.relWechatDaifu = null;
        target.imgWechatPay = null;
        target.imgWechatDaifu = null;

        // Listeners are removed through the saved views because the activity's fields are already
        // null. After this, clicks no longer reach onViewClicked.
        viewLinFinish.setOnClickListener(null);
        viewLinFinish = null;
        viewBtnBenefitsDetail.setOnClickListener(null);
        viewBtnBenefitsDetail = null;
        viewBtnPay.setOnClickListener(null);
        viewBtnPay = null;
        viewRelWechatPay.setOnClickListener(null);
        viewRelWechatPay = null;
        viewRelWechatDaifu.setOnClickListener(null);
        viewRelWechatDaifu = null;
    }
}
