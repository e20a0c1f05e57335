/*
 * Typed access to the views of R.layout.activity_edit_password. These are three EditTexts, two
 * ImageViews, a LinearLayout, the BaseLoadingView overlay and two TextViews. The inflate overloads
 * create the layout and bind wraps a view that already holds it; all of them return the binding
 * with these fields set.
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
 * The fields are final and public, so callers reach each view directly rather than looking it up
 * by id.
 */
public abstract class ActivityEditPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText editorOldPassword;

  @NonNull
  public final EditText editorPassword;

  @NonNull
  public final EditText editorPasswordConfirm;

  @NonNull
  public final ImageView ivPasswordConfirmVisibility;

  @NonNull
  public final ImageView ivPasswordVisibility;

  @NonNull
  public final LinearLayout linFinish;

  /**
   * Typed as BaseLoadingView rather than as a framework class, so the field gives the spinner
   * frame directly.
   */
  @NonNull
  public final BaseLoadingView loading;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView txtTitle;

  /**
   * The parameters follow the field names in alphabetical order, which is not the order of the ids
   * in the layout. A subclass must therefore pass the array slots to match.
   */
  protected ActivityEditPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editorOldPassword, EditText editorPassword, EditText editorPasswordConfirm,
      ImageView ivPasswordConfirmVisibility, ImageView ivPasswordVisibility, LinearLayout linFinish,
      BaseLoadingView loading, TextView tvLogin, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editorOldPassword = editorOldPassword;
    this.editorPassword = editorPassword;
    this.editorPasswordConfirm = editorPasswordConfirm;
    this.ivPasswordConfirmVisibility = ivPasswordConfirmVisibility;
    this.ivPasswordVisibility = ivPasswordVisibility;
    this.linFinish = linFinish;
    this.loading = loading;
    this.tvLogin = tvLogin;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true, the new tree is added to root before the method
    // returns.
    return ViewDataBinding.<ActivityEditPasswordBinding>inflateInternal(inflater, R.layout.activity_edit_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, which leaves the view detached.
    return ViewDataBinding.<ActivityEditPasswordBinding>inflateInternal(inflater, R.layout.activity_edit_password, null, false, component);
  }

  public static ActivityEditPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that the library returns for this layout id.
    return (ActivityEditPasswordBinding)bind(component, view, R.layout.activity_edit_password);
  }
}
