/*
 * Binds EditAddressActivity's form: five contact EditTexts, two pairs of clickable reduce and plus
 * TextViews each with an editable number between them, balance and amount labels, a pay control, a
 * loading indicator and four row containers. Six views route clicks to the single onViewClicked,
 * which must branch on view id. The others are only looked up and type-checked. unbind drops all
 * twenty-three target fields, detaches the six listeners and may be called only once.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.wang.avi.AVLoadingIndicatorView;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  /**
   * These six are the only views that get listeners. They are kept so unbind can detach them.
   */
  private View linFinishView;
  private View txtNumReduceView;
  private View txtNumPlusView;
  private View txtIntegralReduceView;
  private View txtIntegralPlusView;
  private View btnPayView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Searches the activity's decor view, so every id must be somewhere in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // Throws if lin_finish is missing, and the message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    // All six listeners delegate to the same onViewClicked, so a new clickable view needs a new
    // case there keyed by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five contact fields are plain EditTexts bound without listeners; reading their text is
    // left to the activity.
    target.edExchangeName = Utils.findRequiredViewAsType(source, R.id.ed_exchange_name, "field 'edExchangeName'", EditText.class);
    target.edExchangePhone = Utils.findRequiredViewAsType(source, R.id.ed_exchange_phone, "field 'edExchangePhone'", EditText.class);
    target.edExchangeWechat = Utils.findRequiredViewAsType(source, R.id.ed_exchange_wechat, "field 'edExchangeWechat'", EditText.class);
    target.edExchangeEmail = Utils.findRequiredViewAsType(source, R.id.ed_exchange_email, "field 'edExchangeEmail'", EditText.class);
    target.edExchangeAddress = Utils.findRequiredViewAsType(source, R.id.ed_exchange_address, "field 'edExchangeAddress'", EditText.class);
    // txtNumReduce and txtNumPlus are clickable TextViews. castView fails if the layout declares
    // them as another type.
    view = Utils.findRequiredView(source, R.id.txt_num_reduce, "field 'txtNumReduce' and method 'onViewClicked'");
    target.txtNumReduce = Utils.castView(view, R.id.txt_num_reduce, "field 'txtNumReduce'", TextView.class);
    txtNumReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The editable number between the two controls gets no listener here, so typed input never
    // passes through onViewClicked.
    target.editExchangeNum = Utils.findRequiredViewAsType(source, R.id.edit_exchange_num, "field 'editExchangeNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_num_plus, "field 'txtNumPlus' and method 'onViewClicked'");
    target.txtNumPlus = Utils.castView(view, R.id.txt_num_plus, "field 'txtNumPlus'", TextView.class);
    txtNumPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtExchangeNum = Utils.findRequiredViewAsType(source, R.id.txt_exchange_num, "field 'txtExchangeNum'", TextView.class);
    target.txtA = Utils.findRequiredViewAsType(source, R.id.txt_a, "field 'txtA'", TextView.class);
    target.txtPayPoints = Utils.findRequiredViewAsType(source, R.id.txt_pay_points, "field 'txtPayPoints'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_integral_reduce, "field 'txtIntegralReduce' and method 'onViewClicked'");
    target.txtIntegralReduce = Utils.castView(view, R.id.txt_integral_reduce, "field 'txtIntegralReduce'", TextView.class);
    txtIntegralReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the first pair: an editable field bound between two clickable controls.
    target.editIntegralNum = Utils.findRequiredViewAsType(source, R.id.edit_integral_num, "field 'editIntegralNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_integral_plus, "field 'txtIntegralPlus' and method 'onViewClicked'");
    target.txtIntegralPlus = Utils.castView(view, R.id.txt_integral_plus, "field 'txtIntegralPlus'", TextView.class);
    txtIntegralPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtIntegralBalance = Utils.findRequiredViewAsType(source, R.id.txt_integral_balance, "field 'txtIntegralBalance'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    // The pay control is a TextView; its debounced click goes to the same handler as the others.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.linAddress = Utils.findRequiredViewAsType(source, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
    target.linWeChat = Utils.findRequiredViewAsType(source, R.id.lin_weChat, "field 'linWeChat'", LinearLayout.class);
    target.linEmail = Utils.findRequiredViewAsType(source, R.id.lin_email, "field 'linEmail'", LinearLayout.class);
    // Row containers are bound last. A missing one still throws and leaves the earlier fields set
    // on the target.
    target.linLoginPickup = Utils.findRequiredViewAsType(source, R.id.lin_login_pickup, "field 'linLoginPickup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty-three fields lets the views be released while the activity object
    // remains. Code running after unbind must not use them.
    target.linFinish = null;
    target.edExchangeName = null;
    target.edExchangePhone = null;
    target.edExchangeWechat = null;
    target.edExchangeEmail = null;
    target.edExchangeAddress = null;
    target.txtNumReduce = null;
    target.editExchangeNum = null;
    target.txtNumPlus = null;
    target.txtExchangeNum = null;
    target.txtA = null;
    target.txtPayPoints = null;
    target.txtIntegralReduce = null;
    target.editIntegralNum = null;
    target.txtIntegralPlus = null;
    target.txtIntegralBalance = null;
    target.txtAmount = null;
    target.btnPay = null;
    target.avi = null;
    target.linAddress = null;
    target.linWeChat = null;
    target.linEmail = null;
    target.linLoginPickup = null;

    // Each anonymous listener references the activity, so clearing the listeners breaks that link
    // from the views.
    linFinishView.setOnClickListener(null);
    linFinishView = null;
    txtNumReduceView.setOnClickListener(null);
    txtNumReduceView = null;
    txtNumPlusView.setOnClickListener(null);
    txtNumPlusView = null;
    txtIntegralReduceView.setOnClickListener(null);
    txtIntegralReduceView = null;
    txtIntegralPlusView.setOnClickListener(null);
    txtIntegralPlusView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
