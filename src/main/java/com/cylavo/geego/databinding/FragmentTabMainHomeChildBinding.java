/*
 * A binding type for the fragment_tab_main_home_child layout that has no view fields and serves
 * only to create or attach a binding for that layout. The inflate overloads build the view tree
 * from the resource, and the bind overloads wrap a tree that already exists. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the overloads that take one.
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

public abstract class FragmentTabMainHomeChildBinding extends ViewDataBinding {
  /**
   * Only the component, the root and the observed-field count are passed up, because the subclass
   * exposes no views.
   */
  protected FragmentTabMainHomeChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTabMainHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only lends layout parameters and the caller adds the
    // root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabMainHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_tab_main_home_child and returns the binding for its root.
    return ViewDataBinding.<FragmentTabMainHomeChildBinding>inflateInternal(inflater, R.layout.fragment_tab_main_home_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabMainHomeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabMainHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is left detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentTabMainHomeChildBinding>inflateInternal(inflater, R.layout.fragment_tab_main_home_child, null, false, component);
  }

  public static FragmentTabMainHomeChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabMainHomeChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding for this layout, and the cast assumes the view was
    // inflated from it.
    return (FragmentTabMainHomeChildBinding)bind(component, view, R.layout.fragment_tab_main_home_child);
  }
}
