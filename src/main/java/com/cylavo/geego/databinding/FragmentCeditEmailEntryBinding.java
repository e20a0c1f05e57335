/*
 * Holds typed, non-null handles on six views of the fragment_cedit_email_entry layout, plus static
 * factories that produce the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Each bind overload asks the library for the
 * binding of a view that already exists. The shorter overloads only add
 * DataBindingUtil.getDefaultComponent(). The fields are set once, by the protected constructor,
 * which a subclass calls after it finds the views.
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
 * Finding the views is left to a subclass; callers hold this type and only read its fields.
 */
public abstract class FragmentCeditEmailEntryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final LinearLayout linFinish;

  @NonNull
  public final BaseLoadingView loading;

  @NonNull
  public final TextView txtSendCode;

  /**
   * Parameters follow the field names in alphabetical order, not layout order. editCode and
   * editEmail share a type, as do btnSubmit and txtSendCode, so a swapped argument would still
   * compile. _localFieldCount is how many observable fields the binding tracks.
   */
  protected FragmentCeditEmailEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSubmit, EditText editCode, EditText editEmail,
      LinearLayout linFinish, BaseLoadingView loading, TextView txtSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.editCode = editCode;
    this.editEmail = editEmail;
    this.linFinish = linFinish;
    this.loading = loading;
    this.txtSendCode = txtSendCode;
  }

  @NonNull
  public static FragmentCeditEmailEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() is null unless one was set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCeditEmailEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCeditEmailEntryBinding>inflateInternal(inflater, R.layout.fragment_cedit_email_entry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCeditEmailEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCeditEmailEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached for the caller to add to a container.
    return ViewDataBinding.<FragmentCeditEmailEntryBinding>inflateInternal(inflater, R.layout.fragment_cedit_email_entry, null, false, component);
  }

  public static FragmentCeditEmailEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCeditEmailEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the result is
    // then cast to this type.
    return (FragmentCeditEmailEntryBinding)bind(component, view, R.layout.fragment_cedit_email_entry);
  }
}
