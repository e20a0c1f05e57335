/*
 * Holds typed references to three views of the fragment_cedit_space_sns_account layout: a
 * TextView, a LinearLayout and a BaseLoadingView. The inflate overloads create the view tree from
 * that layout, and the bind overloads wrap a tree that already exists. The overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent() to the ones that take one,
 * which do the work through ViewDataBinding.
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

public abstract class FragmentCeditSpaceSnsAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout linFinish;

  @NonNull
  public final BaseLoadingView loading;

  /**
   * Stores each view in the field of the same name. The subclass must pass the views in this order
   * and, to match the annotations, none of them null.
   */
  protected FragmentCeditSpaceSnsAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSubmit, LinearLayout linFinish, BaseLoadingView loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.linFinish = linFinish;
    this.loading = loading;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters; with true, the inflated
   * root is added to it.
   */
  @NonNull
  public static FragmentCeditSpaceSnsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCeditSpaceSnsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_cedit_space_sns_account and returns the binding for its root,
    // cast to this type.
    return ViewDataBinding.<FragmentCeditSpaceSnsAccountBinding>inflateInternal(inflater, R.layout.fragment_cedit_space_sns_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCeditSpaceSnsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCeditSpaceSnsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<FragmentCeditSpaceSnsAccountBinding>inflateInternal(inflater, R.layout.fragment_cedit_space_sns_account, null, false, component);
  }

  public static FragmentCeditSpaceSnsAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCeditSpaceSnsAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding for this layout, and the cast assumes the view came from
    // fragment_cedit_space_sns_account.
    return (FragmentCeditSpaceSnsAccountBinding)bind(component, view, R.layout.fragment_cedit_space_sns_account);
  }
}
