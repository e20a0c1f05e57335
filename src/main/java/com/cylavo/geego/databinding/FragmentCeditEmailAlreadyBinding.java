/*
 * Holds typed references to the four id-tagged views of R.layout.fragment_cedit_email_already. It
 * provides static inflate and bind factories for the binding. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one, so
 * both inflate overloads reach inflateInternal with this layout id.
 */
package com.cylavo.geego.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;
import com.cylavo.geego.customview.BaseLoadingView;

/**
 * Abstract base class; the subclass finds the views and supplies the rebinding logic.
 */
public abstract class FragmentCeditEmailAlreadyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linFinish;

  /**
   * Typed as the project's BaseLoadingView, so its own methods are available without a cast.
   */
  @NonNull
  public final BaseLoadingView loading;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvUnbindEmail;

  /**
   * Two parameters are TextViews, so a subclass must pass tvEmail before tvUnbindEmail. A swap
   * would compile silently.
   */
  protected FragmentCeditEmailAlreadyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linFinish, BaseLoadingView loading, TextView tvEmail,
      TextView tvUnbindEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linFinish = linFinish;
    this.loading = loading;
    this.tvEmail = tvEmail;
    this.tvUnbindEmail = tvUnbindEmail;
  }

  @NonNull
  public static FragmentCeditEmailAlreadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCeditEmailAlreadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCeditEmailAlreadyBinding>inflateInternal(inflater, R.layout.fragment_cedit_email_already, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCeditEmailAlreadyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is returned unattached and its XML
    // layout params are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCeditEmailAlreadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCeditEmailAlreadyBinding>inflateInternal(inflater, R.layout.fragment_cedit_email_already, null, false, component);
  }

  public static FragmentCeditEmailAlreadyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCeditEmailAlreadyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_cedit_email_already.
    return (FragmentCeditEmailAlreadyBinding)bind(component, view, R.layout.fragment_cedit_email_already);
  }
}
