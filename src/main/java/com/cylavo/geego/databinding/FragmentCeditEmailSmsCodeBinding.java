/*
 * Exposes six views of the fragment_cedit_email_sms_code layout as non-null public fields: an
 * EditText, three TextViews, a LinearLayout and a BaseLoadingView. The inflate overloads funnel
 * into ViewDataBinding.inflateInternal with this layout id, and the bind overloads into
 * ViewDataBinding.bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views once through the protected
 * constructor.
 */
package com.cylavo.geego.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;
import com.cylavo.geego.customview.BaseLoadingView;

/**
 * Callers only read the fields; a subclass locates the views in the tree.
 */
public abstract class FragmentCeditEmailSmsCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final LinearLayout linFinish;

  @NonNull
  public final BaseLoadingView loading;

  @NonNull
  public final TextView tvPhoneNumberTip;

  @NonNull
  public final TextView txtSendCode;

  /**
   * Three TextView parameters (btnSubmit, tvPhoneNumberTip, txtSendCode) follow the alphabetical
   * order of the field names. A mix-up therefore compiles and only shows as the wrong view behind
   * a field. Each argument must match the subclass's cast of the same view.
   */
  protected FragmentCeditEmailSmsCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSubmit, EditText editCode, LinearLayout linFinish,
      BaseLoadingView loading, TextView tvPhoneNumberTip, TextView txtSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.editCode = editCode;
    this.linFinish = linFinish;
    this.loading = loading;
    this.tvPhoneNumberTip = tvPhoneNumberTip;
    this.txtSendCode = txtSendCode;
  }

  @NonNull
  public static FragmentCeditEmailSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new root joins root or only takes layout params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCeditEmailSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCeditEmailSmsCodeBinding>inflateInternal(inflater, R.layout.fragment_cedit_email_sms_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCeditEmailSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCeditEmailSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root is returned unattached.
    return ViewDataBinding.<FragmentCeditEmailSmsCodeBinding>inflateInternal(inflater, R.layout.fragment_cedit_email_sms_code, null, false, component);
  }

  public static FragmentCeditEmailSmsCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCeditEmailSmsCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or builds the binding for a view inflated from this layout and casts it.
    return (FragmentCeditEmailSmsCodeBinding)bind(component, view, R.layout.fragment_cedit_email_sms_code);
  }
}
