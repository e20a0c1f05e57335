/*
 * Provides the portrait ImageView of the drawer role row, with static factories that inflate
 * R.layout.list_item_drawer_role or attach to a view already built from it. Each default overload
 * looks up DataBindingUtil's default component and forwards to a deprecated overload taking the
 * component, which passes the layout id to the ViewDataBinding helpers.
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

public abstract class ListItemDrawerRoleBinding extends ViewDataBinding {
  /**
   * The subclass constructor stores this once; it is the view with id iv_portrait.
   */
  @NonNull
  public final ImageView ivPortrait;

  protected ListItemDrawerRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPortrait) {
    // The base class records the component and root and sizes its observable list from the local
    // field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPortrait = ivPortrait;
  }

  @NonNull
  public static ListItemDrawerRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDrawerRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root. False only uses root for layout parameters.
    return ViewDataBinding.<ListItemDrawerRoleBinding>inflateInternal(inflater, R.layout.list_item_drawer_role, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDrawerRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDrawerRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row comes back detached.
    return ViewDataBinding.<ListItemDrawerRoleBinding>inflateInternal(inflater, R.layout.list_item_drawer_role, null, false, component);
  }

  public static ListItemDrawerRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDrawerRoleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting is valid only when the view's layout is list_item_drawer_role, the id passed to the
    // base bind.
    return (ListItemDrawerRoleBinding)bind(component, view, R.layout.list_item_drawer_role);
  }
}
