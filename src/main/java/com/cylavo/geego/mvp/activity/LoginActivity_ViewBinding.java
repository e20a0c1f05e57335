/*
 * Looks up the login screen's views under a root view, stores them in the LoginActivity's fields,
 * and sends every click on the interactive ones to the activity's single onViewClicked(View)
 * method. The constructor does all lookups and listener wiring at once, and unbind() reverses
 * them. Between the two calls, the activity's view fields are non-null and fourteen views carry a
 * debouncing click listener. The binding must be built after the activity's content view exists
 * and unbound at most once.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;

/**
 * Binds LoginActivity through the library's Unbinder contract, so callers hold this object only to
 * call unbind() later.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value is how a second unbind() call is
   * detected and rejected.
   */
  private LoginActivity target;

  /**
   * Each of the fourteen View fields below keeps a clickable view, so unbind() can remove its
   * listener without another lookup by id; views bound without a listener get no field here.
   */
  private View quhaoView;

  private View edLoginPhoneView;

  private View linLoginPhoneView;

  private View etInputPickupNumView;

  private View linLoginPickupView;

  private View txtCodeView;

  private View txtLoginView;

  private View passwordVisibilityView;

  private View change2VerifyCodeView;

  private View change2PasswordView;

  private View resetPasswordView;

  private View userAgreementView;

  private View privacyPolicyView;

  private View registerView;

  /**
   * Uses the window's decor view as the search root, so it only works once the activity has set
   * its content view; otherwise the required lookups below fail.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed sequence; if any required id is absent, or its view is of the wrong class,
   * the library throws IllegalStateException mid-way and leaves earlier fields already assigned.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the library's exception message, naming both the field and
    // the click method that needed this view.
    view = Utils.findRequiredView(source, R.id.quhao, "field 'quhao' and method 'onViewClicked'");
    target.quhao = Utils.castView(view, R.id.quhao, "field 'quhao'", TextView.class);
    quhaoView = view;
    // Every listener passes the clicked View through unchanged, so onViewClicked must tell the
    // sources apart itself, for example by v.getId(); the debouncing base class drops rapid repeat
    // clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The phone EditText also gets a click listener, so tapping the input field reaches
    // onViewClicked as well as focusing it.
    view = Utils.findRequiredView(source, R.id.ed_login_phone, "field 'edLoginPhone' and method 'onViewClicked'");
    target.edLoginPhone = Utils.castView(view, R.id.ed_login_phone, "field 'edLoginPhone'", EditText.class);
    edLoginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The phone and pickup containers are bound as LinearLayout, and a click anywhere on them
    // routes to the same handler as the inner fields.
    view = Utils.findRequiredView(source, R.id.lin_login_phone, "field 'linLoginPhone' and method 'onViewClicked'");
    target.linLoginPhone = Utils.castView(view, R.id.lin_login_phone, "field 'linLoginPhone'", LinearLayout.class);
    linLoginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_inputPickupNum, "field 'etInputPickupNum' and method 'onViewClicked'");
    target.etInputPickupNum = Utils.castView(view, R.id.et_inputPickupNum, "field 'etInputPickupNum'", EditText.class);
    etInputPickupNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_login_pickup, "field 'linLoginPickup' and method 'onViewClicked'");
    target.linLoginPickup = Utils.castView(view, R.id.lin_login_pickup, "field 'linLoginPickup'", LinearLayout.class);
    linLoginPickupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_code, "field 'txtCode' and method 'onViewClicked'");
    target.txtCode = Utils.castView(view, R.id.txt_code, "field 'txtCode'", TextView.class);
    txtCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_login, "field 'txtLogin' and method 'onViewClicked'");
    target.txtLogin = Utils.castView(view, R.id.txt_login, "field 'txtLogin'", TextView.class);
    txtLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // LoadingView is bound as a plain View with no cast and no listener, so any layout type under
    // this id is accepted.
    target.LoadingView = Utils.findRequiredView(source, R.id.loading, "field 'LoadingView'");
    // findRequiredViewAsType does the lookup and cast in one call; it is used for the views that
    // need no click handling and therefore no stored View reference.
    target.layout_password = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layout_password'", LinearLayout.class);
    target.editor_password = Utils.findRequiredViewAsType(source, R.id.editor_password, "field 'editor_password'", EditText.class);
    // The password visibility icon is one of the clickable views; unlike editor_password beside
    // it, it is kept in passwordVisibilityView for later listener removal.
    view = Utils.findRequiredView(source, R.id.iv_password_visibility, "field 'iv_password_visibility' and method 'onViewClicked'");
    target.iv_password_visibility = Utils.castView(view, R.id.iv_password_visibility, "field 'iv_password_visibility'", ImageView.class);
    passwordVisibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layout_verify_code and layout_password are both bound without listeners; the two tv_change2
    // views that follow are the clickable ones.
    target.layout_verify_code = Utils.findRequiredViewAsType(source, R.id.layout_verify_code, "field 'layout_verify_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_change2_verify_code, "field 'tv_change2_verify_code' and method 'onViewClicked'");
    target.tv_change2_verify_code = Utils.castView(view, R.id.tv_change2_verify_code, "field 'tv_change2_verify_code'", TextView.class);
    change2VerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change2_password, "field 'tv_change2_password' and method 'onViewClicked'");
    target.tv_change2_password = Utils.castView(view, R.id.tv_change2_password, "field 'tv_change2_password'", TextView.class);
    change2PasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_password, "field 'tv_reset_password' and method 'onViewClicked'");
    target.tv_reset_password = Utils.castView(view, R.id.tv_reset_password, "field 'tv_reset_password'", TextView.class);
    resetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tv_user_agreement' and method 'onViewClicked'");
    target.tv_user_agreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tv_user_agreement'", TextView.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy' and method 'onViewClicked'");
    target.tv_privacy_policy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onViewClicked'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The library's CallSuper annotation tells any override to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field before any other work, so the check on the
    // next line makes a repeated call fail fast instead of nulling fields twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all eighteen view fields of the activity, including the four bound without listeners,
    // so the activity stops referencing views after unbinding.
    target.quhao = null;
    target.edLoginPhone = null;
    target.linLoginPhone = null;
    target.etInputPickupNum = null;
    target.linLoginPickup = null;
    target.txtCode = null;
    target.txtLogin = null;
    target.LoadingView = null;
    target.layout_password = null;
    target.editor_password = null;
    target.iv_password_visibility = null;
    target.layout_verify_code = null;
    target.tv_change2_verify_code = null;
    target.tv_change2_password = null;
    target.tv_reset_password = null;
    target.tv_user_agreement = null;
    target.tv_privacy_policy = null;
    target.tv_register = null;

    // Clearing each stored view's listener drops the anonymous listener that captured target, then
    // the stored reference itself; only the fourteen clickable views need this step.
    quhaoView.setOnClickListener(null);
    quhaoView = null;
    edLoginPhoneView.setOnClickListener(null);
    edLoginPhoneView = null;
    linLoginPhoneView.setOnClickListener(null);
    linLoginPhoneView = null;
    etInputPickupNumView.setOnClickListener(null);
    etInputPickupNumView = null;
    linLoginPickupView.setOnClickListener(null);
    linLoginPickupView = null;
    txtCodeView.setOnClickListener(null);
    txtCodeView = null;
    txtLoginView.setOnClickListener(null);
    txtLoginView = null;
    passwordVisibilityView.setOnClickListener(null);
    passwordVisibilityView = null;
    change2VerifyCodeView.setOnClickListener(null);
    change2VerifyCodeView = null;
    change2PasswordView.setOnClickListener(null);
    change2PasswordView = null;
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
