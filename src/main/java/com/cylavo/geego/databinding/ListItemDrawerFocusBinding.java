/*
 * Gives typed access to a drawer row's portrait ImageView, with static factories that either
 * inflate R.layout.list_item_drawer_focus or attach to a view already inflated from it. Each short
 * overload supplies DataBindingUtil's default component and forwards to the deprecated overload
 * that takes the component explicitly, and that overload calls the ViewDataBinding helpers with
 * this layout id.
 */
package com.cylavo.geego.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;

public abstract class ListItemDrawerFocusBinding extends ViewDataBinding {
  /**
   * Final and set once by the subclass constructor, so it always refers to the view found at
   * inflation.
   */
  @NonNull
  public final ImageView ivPortrait;

  protected ListItemDrawerFocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPortrait) {
    // The local field count goes up to ViewDataBinding, which sizes its observable tracking from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPortrait = ivPortrait;
  }

  @NonNull
  public static ListItemDrawerFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDrawerFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root. With false, root only supplies
    // layout parameters and the caller must add the row itself.
    return ViewDataBinding.<ListItemDrawerFocusBinding>inflateInternal(inflater, R.layout.list_item_drawer_focus, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDrawerFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDrawerFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a row with no parent, whose layout parameters are set only when a
    // container adds it.
    return ViewDataBinding.<ListItemDrawerFocusBinding>inflateInternal(inflater, R.layout.list_item_drawer_focus, null, false, component);
  }

  public static ListItemDrawerFocusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDrawerFocusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base helper checks the view against this layout id, and the cast assumes the view was
    // inflated from list_item_drawer_focus.
    return (ListItemDrawerFocusBinding)bind(component, view, R.layout.list_item_drawer_focus);
  }
}
