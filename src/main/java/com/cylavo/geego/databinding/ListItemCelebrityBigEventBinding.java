/*
 * Holds the one id-mapped TextView of list_item_celebrity_big_event and the static factories that
 * inflate or bind that layout. The non-deprecated overloads only add DataBindingUtil's default
 * component, so every path ends in ViewDataBinding.inflateInternal or the base bind with this
 * layout id.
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

public abstract class ListItemCelebrityBigEventBinding extends ViewDataBinding {
  /**
   * Assigned once by the protected constructor; a subclass passes the view it located for id
   * txt_event_content.
   */
  @NonNull
  public final TextView txtEventContent;

  protected ListItemCelebrityBigEventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtEventContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtEventContent = txtEventContent;
  }

  @NonNull
  public static ListItemCelebrityBigEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form to give the item parent layout parameters; attachToRoot chooses whether it is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCelebrityBigEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCelebrityBigEventBinding>inflateInternal(inflater, R.layout.list_item_celebrity_big_event, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCelebrityBigEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCelebrityBigEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<ListItemCelebrityBigEventBinding>inflateInternal(inflater, R.layout.list_item_celebrity_big_event, null, false, component);
  }

  public static ListItemCelebrityBigEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCelebrityBigEventBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned object is the base class result cast to this type.
    return (ListItemCelebrityBigEventBinding)bind(component, view, R.layout.list_item_celebrity_big_event);
  }
}
