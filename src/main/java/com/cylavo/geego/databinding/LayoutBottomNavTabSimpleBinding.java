/*
 * Gives typed access to the four views of the layout_bottom_nav_tab_simple layout, along with the
 * static factories that create the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in the base
 * class bind. The short forms fill in DataBindingUtil's default component. A concrete subclass
 * passes the views to the protected constructor, which stores them once in final fields.
 */
package com.cylavo.geego.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;

public abstract class LayoutBottomNavTabSimpleBinding extends ViewDataBinding {
  /**
   * These fields are final and set only by the constructor, so each one points at the same view
   * object for the life of the binding.
   */
  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final FrameLayout layoutTabContainer;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final View vHasNew;

  protected LayoutBottomNavTabSimpleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTabIcon, FrameLayout layoutTabContainer, TextView tvTabName,
      View vHasNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTabIcon = ivTabIcon;
    this.layoutTabContainer = layoutTabContainer;
    this.tvTabName = tvTabName;
    this.vHasNew = vHasNew;
  }

  @NonNull
  public static LayoutBottomNavTabSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component. When attachToRoot is true
    // and root is non-null, the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBottomNavTabSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomNavTabSimpleBinding>inflateInternal(inflater, R.layout.layout_bottom_nav_tab_simple, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomNavTabSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBottomNavTabSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached anywhere and gets no
    // parent layout parameters.
    return ViewDataBinding.<LayoutBottomNavTabSimpleBinding>inflateInternal(inflater, R.layout.layout_bottom_nav_tab_simple, null, false, component);
  }

  public static LayoutBottomNavTabSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomNavTabSimpleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands this layout id to the base bind and casts the result to this binding type.
    return (LayoutBottomNavTabSimpleBinding)bind(component, view, R.layout.layout_bottom_nav_tab_simple);
  }
}
