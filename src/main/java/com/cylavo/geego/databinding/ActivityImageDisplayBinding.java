/*
 * Gives typed access to the two views with ids in the activity_image_display layout: a
 * LinearLayout and a TextView. The static inflate and bind methods are the way to get an instance.
 * Those without a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated forms, which pass R.layout.activity_image_display to ViewDataBinding.
 */
package com.cylavo.geego.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;

public abstract class ActivityImageDisplayBinding extends ViewDataBinding {
  /**
   * Both fields are final and set only by the constructor.
   */
  @NonNull
  public final LinearLayout layoutNavFinish;

  @NonNull
  public final TextView tvNavTitle;

  /**
   * Subclasses supply the views in this parameter order.
   */
  protected ActivityImageDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutNavFinish, TextView tvNavTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNavFinish = layoutNavFinish;
    this.tvNavTitle = tvNavTitle;
  }

  @NonNull
  public static ActivityImageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root may be null and only provides layout parameters.
    return ViewDataBinding.<ActivityImageDisplayBinding>inflateInternal(inflater, R.layout.activity_image_display, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<ActivityImageDisplayBinding>inflateInternal(inflater, R.layout.activity_image_display, null, false, component);
  }

  public static ActivityImageDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageDisplayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an inflated activity_image_display hierarchy for the lookup
    // by this layout id to return this type.
    return (ActivityImageDisplayBinding)bind(component, view, R.layout.activity_image_display);
  }
}
