/*
 * A binding type for the fragment_tab_main_authg layout that exposes no view fields and only
 * offers ways to obtain a binding for that layout. The inflate overloads build the tree from the
 * layout resource, and the bind overloads wrap a tree that already exists. The overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent() to the ones that take one.
 */
package com.cylavo.geego.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;

public abstract class FragmentTabMainAuthgBinding extends ViewDataBinding {
  /**
   * Takes no views, only the component, the root and the count of observed fields, which matches
   * the subclass's null id table.
   */
  protected FragmentTabMainAuthgBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTabMainAuthgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabMainAuthgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_tab_main_authg under the optional parent and casts the result to
    // this type.
    return ViewDataBinding.<FragmentTabMainAuthgBinding>inflateInternal(inflater, R.layout.fragment_tab_main_authg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabMainAuthgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabMainAuthgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller is responsible for adding the returned root
    // view.
    return ViewDataBinding.<FragmentTabMainAuthgBinding>inflateInternal(inflater, R.layout.fragment_tab_main_authg, null, false, component);
  }

  public static FragmentTabMainAuthgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabMainAuthgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_tab_main_authg.
    return (FragmentTabMainAuthgBinding)bind(component, view, R.layout.fragment_tab_main_authg);
  }
}
