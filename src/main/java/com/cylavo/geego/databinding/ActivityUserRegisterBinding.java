/*
 * Gives typed access to the fourteen views with ids in the activity_user_register layout: four
 * EditTexts, two ImageViews, three LinearLayouts, four TextViews and a BaseLoadingView. Callers
 * get an instance through the static inflate or bind methods. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated versions, which hand
 * R.layout.activity_user_register to ViewDataBinding to build the concrete subclass. The
 * constructor only stores the views it is given.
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

public abstract class ActivityUserRegisterBinding extends ViewDataBinding {
  /**
   * Like every field here, final and assigned once by the constructor from the inflated hierarchy.
   */
  @NonNull
  public final EditText edLoginPhone;

  @NonNull
  public final EditText editorPassword;

  @NonNull
  public final EditText editorPasswordConfirm;

  @NonNull
  public final EditText editorVerifyCode;

  /**
   * One of two ImageViews in this binding; the other is ivPasswordVisibility.
   */
  @NonNull
  public final ImageView ivPasswordConfirmVisibility;

  @NonNull
  public final ImageView ivPasswordVisibility;

  @NonNull
  public final LinearLayout layoutVerifyCode;

  @NonNull
  public final LinearLayout linFinish;

  @NonNull
  public final LinearLayout linLoginPhone;

  /**
   * A BaseLoadingView from the app's customview package, stored like the platform widgets.
   */
  @NonNull
  public final BaseLoadingView loading;

  /**
   * A TextView; the name is kept as it appears in the layout id.
   */
  @NonNull
  public final TextView quhao;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSendVerifyCode;

  @NonNull
  public final TextView txtTitle;

  /**
   * Fourteen views arrive by position, and several share a type, such as the four EditTexts and
   * four TextViews; a subclass that passes them in another order still compiles but binds the
   * wrong views.
   */
  protected ActivityUserRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edLoginPhone, EditText editorPassword, EditText editorPasswordConfirm,
      EditText editorVerifyCode, ImageView ivPasswordConfirmVisibility,
      ImageView ivPasswordVisibility, LinearLayout layoutVerifyCode, LinearLayout linFinish,
      LinearLayout linLoginPhone, BaseLoadingView loading, TextView quhao, TextView tvLogin,
      TextView tvSendVerifyCode, TextView txtTitle) {
    // _localFieldCount goes straight to ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.edLoginPhone = edLoginPhone;
    this.editorPassword = editorPassword;
    this.editorPasswordConfirm = editorPasswordConfirm;
    this.editorVerifyCode = editorVerifyCode;
    this.ivPasswordConfirmVisibility = ivPasswordConfirmVisibility;
    this.ivPasswordVisibility = ivPasswordVisibility;
    this.layoutVerifyCode = layoutVerifyCode;
    this.linFinish = linFinish;
    this.linLoginPhone = linLoginPhone;
    this.loading = loading;
    this.quhao = quhao;
    this.tvLogin = tvLogin;
    this.tvSendVerifyCode = tvSendVerifyCode;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root may be null and only supplies layout parameters; with true the
    // inflated tree becomes its child.
    return ViewDataBinding.<ActivityUserRegisterBinding>inflateInternal(inflater, R.layout.activity_user_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; see the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view is returned detached.
    return ViewDataBinding.<ActivityUserRegisterBinding>inflateInternal(inflater, R.layout.activity_user_register, null, false, component);
  }

  public static ActivityUserRegisterBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an inflated activity_user_register hierarchy so that the
    // lookup by this layout id returns this type.
    return (ActivityUserRegisterBinding)bind(component, view, R.layout.activity_user_register);
  }
}
