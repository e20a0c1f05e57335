/*
 * Holds typed references to the nine id-bearing views of the drawer mrole row: four ImageViews, a
 * FrameLayout container, three TextViews and a plain View. Static factories either inflate
 * R.layout.list_item_drawer_mrole or wrap a view already inflated from it. The overloads without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated overloads,
 * which hand the layout id to ViewDataBinding's inflate and bind helpers. A subclass constructor
 * supplies the views and stores them once in the final fields.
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

public abstract class ListItemDrawerMroleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgG;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final FrameLayout layoutItemContainer;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvToken;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vHasNew;

  /**
   * Parameters are ordered by field name, not by position in the layout. A subclass must pass each
   * view in this exact order, because swapping two ImageViews would compile but put the wrong view
   * in each field.
   */
  protected ListItemDrawerMroleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgG, ImageView ivEdit, ImageView ivMore, ImageView ivPortrait,
      FrameLayout layoutItemContainer, TextView tvLink, TextView tvName, TextView tvToken,
      View vHasNew) {
    // The superclass keeps the component and root and sizes observable tracking from the local
    // field count before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgG = imgG;
    this.ivEdit = ivEdit;
    this.ivMore = ivMore;
    this.ivPortrait = ivPortrait;
    this.layoutItemContainer = layoutItemContainer;
    this.tvLink = tvLink;
    this.tvName = tvName;
    this.tvToken = tvToken;
    this.vHasNew = vHasNew;
  }

  @NonNull
  public static ListItemDrawerMroleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDrawerMroleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root. With false, root is used only to build layout
    // parameters.
    return ViewDataBinding.<ListItemDrawerMroleBinding>inflateInternal(inflater, R.layout.list_item_drawer_mrole, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDrawerMroleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDrawerMroleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is not attached and gets layout parameters only when a
    // container adds it.
    return ViewDataBinding.<ListItemDrawerMroleBinding>inflateInternal(inflater, R.layout.list_item_drawer_mrole, null, false, component);
  }

  public static ListItemDrawerMroleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDrawerMroleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for views inflated from list_item_drawer_mrole, the layout id checked
    // by the base bind helper.
    return (ListItemDrawerMroleBinding)bind(component, view, R.layout.list_item_drawer_mrole);
  }
}
