/*
 * Exposes the name TextView of the focus issue tag layout and provides static factories that
 * inflate R.layout.list_item_focus_issue_tag or bind a view already inflated from it. Shorter
 * overloads fetch DataBindingUtil's default component and forward to deprecated overloads taking
 * it explicitly, which give the layout id to the ViewDataBinding helpers.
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

public abstract class ListItemFocusIssueTagBinding extends ViewDataBinding {
  /**
   * Set once by the subclass; it holds the view with id tv_name.
   */
  @NonNull
  public final TextView tvName;

  protected ListItemFocusIssueTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    // The superclass records component and root and sizes observable tracking before tvName is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ListItemFocusIssueTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFocusIssueTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root. False leaves root as the source of layout parameters
    // only.
    return ViewDataBinding.<ListItemFocusIssueTagBinding>inflateInternal(inflater, R.layout.list_item_focus_issue_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFocusIssueTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFocusIssueTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the row is returned unattached for the caller to add.
    return ViewDataBinding.<ListItemFocusIssueTagBinding>inflateInternal(inflater, R.layout.list_item_focus_issue_tag, null, false, component);
  }

  public static ListItemFocusIssueTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFocusIssueTagBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views from list_item_focus_issue_tag, the id handed to the base
    // bind.
    return (ListItemFocusIssueTagBinding)bind(component, view, R.layout.list_item_focus_issue_tag);
  }
}
