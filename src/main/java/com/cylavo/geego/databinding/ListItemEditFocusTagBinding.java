/*
 * Holds a FrameLayout wrapper and a name TextView from the edit focus tag layout. Static factories
 * either inflate R.layout.list_item_edit_focus_tag or wrap an existing view. Convenience overloads
 * take DataBindingUtil's default component and delegate to deprecated overloads that pass the
 * layout id to ViewDataBinding's inflateInternal or bind. A subclass constructor supplies both
 * views once.
 */
package com.cylavo.geego.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;

public abstract class ListItemEditFocusTagBinding extends ViewDataBinding {
  /**
   * Holds the view with the layout_wrapper id, typed as FrameLayout.
   */
  @NonNull
  public final FrameLayout layoutWrapper;

  @NonNull
  public final TextView tvName;

  /**
   * The wrapper comes before the name, and a subclass must pass them in that order since they have
   * different types.
   */
  protected ListItemEditFocusTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutWrapper, TextView tvName) {
    // The base class is set up with the component, root and observable count before either view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutWrapper = layoutWrapper;
    this.tvName = tvName;
  }

  @NonNull
  public static ListItemEditFocusTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemEditFocusTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tag row joins root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ListItemEditFocusTagBinding>inflateInternal(inflater, R.layout.list_item_edit_focus_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemEditFocusTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemEditFocusTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached row.
    return ViewDataBinding.<ListItemEditFocusTagBinding>inflateInternal(inflater, R.layout.list_item_edit_focus_tag, null, false, component);
  }

  public static ListItemEditFocusTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemEditFocusTagBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind compares the view with list_item_edit_focus_tag, and the cast assumes it
    // matches.
    return (ListItemEditFocusTagBinding)bind(component, view, R.layout.list_item_edit_focus_tag);
  }
}
