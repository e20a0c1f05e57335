/*
 * Declares typed, non-null references to the sixteen views of the activity_reset_password layout,
 * plus static entry points that produce an instance. The views are four EditText inputs, two
 * ImageViews, five LinearLayouts, four TextViews and a BaseLoadingView. The inflate overloads load
 * R.layout.activity_reset_password through ViewDataBinding.inflateInternal, and bind wraps a view
 * already inflated from that layout. A subclass supplies every view once through the protected
 * constructor, so the fields stay fixed afterwards. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.cylavo.geego.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;
import com.cylavo.geego.customview.BaseLoadingView;

/**
 * Abstract, so callers obtain instances from inflate or bind rather than constructing one.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText edLoginPhone;

  @NonNull
  public final EditText editorPassword;

  @NonNull
  public final EditText editorPasswordConfirm;

  @NonNull
  public final EditText editorVerifyCode;

  @NonNull
  public final ImageView ivPasswordConfirmVisibility;

  @NonNull
  public final ImageView ivPasswordVisibility;

  @NonNull
  public final LinearLayout layoutVerifyCode;

  @NonNull
  public final LinearLayout linCloseBenefits;

  @NonNull
  public final LinearLayout linFinish;

  @NonNull
  public final LinearLayout linLoginPhone;

  @NonNull
  public final LinearLayout linLoginPickup;

  /**
   * Typed as the app's BaseLoadingView rather than a plain View, so its own methods are reachable
   * without a cast.
   */
  @NonNull
  public final BaseLoadingView loading;

  @NonNull
  public final TextView quhao;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSendVerifyCode;

  @NonNull
  public final TextView txtTitle;

  /**
   * Each of the sixteen view arguments is stored in the final field of the same name.
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields.
   */
  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edLoginPhone, EditText editorPassword, EditText editorPasswordConfirm,
      EditText editorVerifyCode, ImageView ivPasswordConfirmVisibility, ImageView ivPasswordVisibility,
      LinearLayout layoutVerifyCode, LinearLayout linCloseBenefits, LinearLayout linFinish,
      LinearLayout linLoginPhone, LinearLayout linLoginPickup, BaseLoadingView loading, TextView quhao,
      TextView tvLogin, TextView tvSendVerifyCode, TextView txtTitle) {
    // Java requires super first; ViewDataBinding records the component and root before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.edLoginPhone = edLoginPhone;
    this.editorPassword = editorPassword;
    this.editorPasswordConfirm = editorPasswordConfirm;
    this.editorVerifyCode = editorVerifyCode;
    this.ivPasswordConfirmVisibility = ivPasswordConfirmVisibility;
    this.ivPasswordVisibility = ivPasswordVisibility;
    this.layoutVerifyCode = layoutVerifyCode;
    this.linCloseBenefits = linCloseBenefits;
    this.linFinish = linFinish;
    this.linLoginPhone = linLoginPhone;
    this.linLoginPickup = linLoginPickup;
    this.loading = loading;
    this.quhao = quhao;
    this.tvLogin = tvLogin;
    this.tvSendVerifyCode = tvSendVerifyCode;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_reset_password, and the explicit type argument
    // types its result as this binding.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root view detached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    // Binds to a view tree already inflated from activity_reset_password instead of creating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general binding result to this type for the activity_reset_password
    // layout id.
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
