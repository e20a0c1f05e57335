/*
 * Abstract binding for the list_item_focus_search_history layout, exposing its single TextView and
 * static factories that either inflate the layout or attach to a view already inflated from it.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated variants, which hand the layout id to ViewDataBinding so the
 * generated subclass is created there.
 */
package com.cylavo.geego.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;

public abstract class ListItemFocusSearchHistoryBinding extends ViewDataBinding {
  /**
   * Holds the view with id tv_name, which the subclass takes from slot 1 of its mapped bindings.
   */
  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount is how many observable fields the subclass tracks.
   */
  protected ListItemFocusSearchHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ListItemFocusSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFocusSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemFocusSearchHistoryBinding>inflateInternal(inflater, R.layout.list_item_focus_search_history, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFocusSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFocusSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned detached and the caller adds it
    // later.
    return ViewDataBinding.<ListItemFocusSearchHistoryBinding>inflateInternal(inflater, R.layout.list_item_focus_search_history, null, false, component);
  }

  public static ListItemFocusSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFocusSearchHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemFocusSearchHistoryBinding)bind(component, view, R.layout.list_item_focus_search_history);
  }
}
