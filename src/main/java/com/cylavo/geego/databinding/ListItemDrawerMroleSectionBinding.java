/*
 * Exposes the section-title TextView of the drawer mrole section layout and offers static
 * factories that inflate R.layout.list_item_drawer_mrole_section or bind an existing view. Shorter
 * overloads add DataBindingUtil's default component and forward to deprecated component-taking
 * overloads, which pass this layout id to ViewDataBinding's inflateInternal or bind.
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

public abstract class ListItemDrawerMroleSectionBinding extends ViewDataBinding {
  /**
   * Assigned once by the subclass constructor, it is the TextView that has the tv_section id.
   */
  @NonNull
  public final TextView tvSection;

  protected ListItemDrawerMroleSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSection) {
    // The local field count sets how many observables the base class tracks before tvSection is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSection = tvSection;
  }

  @NonNull
  public static ListItemDrawerMroleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDrawerMroleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root receives the new row or only provides layout parameters
    // for it.
    return ViewDataBinding.<ListItemDrawerMroleSectionBinding>inflateInternal(inflater, R.layout.list_item_drawer_mrole_section, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDrawerMroleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDrawerMroleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false return an unattached row for the caller to place.
    return ViewDataBinding.<ListItemDrawerMroleSectionBinding>inflateInternal(inflater, R.layout.list_item_drawer_mrole_section, null, false, component);
  }

  public static ListItemDrawerMroleSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDrawerMroleSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind checks the view against list_item_drawer_mrole_section, and the cast relies on the view
    // coming from that layout.
    return (ListItemDrawerMroleSectionBinding)bind(component, view, R.layout.list_item_drawer_mrole_section);
  }
}
