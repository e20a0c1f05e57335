/*
 * Exposes the FrameLayout layoutChildFragmentContainer from the fragment_tab_mghome_host layout
 * and offers static ways to inflate or bind that layout. The inflate overloads create the view
 * tree from the resource, and the bind overloads wrap an existing tree. The overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent(), and the others reach
 * ViewDataBinding with R.layout.fragment_tab_mghome_host.
 */
package com.cylavo.geego.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;

public abstract class FragmentTabMghomeHostBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and, per the annotation, never null after construction.
   */
  @NonNull
  public final FrameLayout layoutChildFragmentContainer;

  /**
   * The single view is stored in the field after the superclass receives the component, the root
   * and the observed-field count.
   */
  protected FragmentTabMghomeHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutChildFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutChildFragmentContainer = layoutChildFragmentContainer;
  }

  @NonNull
  public static FragmentTabMghomeHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters; with true, the root is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabMghomeHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_tab_mghome_host and returns the binding for its root, cast to
    // this type.
    return ViewDataBinding.<FragmentTabMghomeHostBinding>inflateInternal(inflater, R.layout.fragment_tab_mghome_host, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabMghomeHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabMghomeHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root is not attached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentTabMghomeHostBinding>inflateInternal(inflater, R.layout.fragment_tab_mghome_host, null, false, component);
  }

  public static FragmentTabMghomeHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabMghomeHostBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_tab_mghome_host; the layout id lets the library
    // pick the matching binding.
    return (FragmentTabMghomeHostBinding)bind(component, view, R.layout.fragment_tab_mghome_host);
  }
}
