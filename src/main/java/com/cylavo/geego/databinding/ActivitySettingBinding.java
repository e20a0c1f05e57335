/*
 * Gives typed access to the five LinearLayouts with ids in the activity_setting layout. All
 * instances come from the static inflate and bind methods. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions, which pass
 * R.layout.activity_setting to ViewDataBinding to build the concrete subclass. The constructor
 * only stores the views it receives.
 */
package com.cylavo.geego.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Each of the five fields is final and set once from the constructor.
   */
  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutEditInfo;

  @NonNull
  public final LinearLayout layoutHelpAndFeedback;

  @NonNull
  public final LinearLayout layoutSignOut;

  @NonNull
  public final LinearLayout linFinish;

  /**
   * All five view parameters share the LinearLayout type, so positional mix-ups compile without
   * error and bind the wrong rows; subclasses must keep exactly this order.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutAbout, LinearLayout layoutEditInfo, LinearLayout layoutHelpAndFeedback,
      LinearLayout layoutSignOut, LinearLayout linFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAbout = layoutAbout;
    this.layoutEditInfo = layoutEditInfo;
    this.layoutHelpAndFeedback = layoutHelpAndFeedback;
    this.layoutSignOut = layoutSignOut;
    this.linFinish = linFinish;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root may be null and only lends layout parameters.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; see the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached, since the parent is null and attachToRoot is false.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an inflated activity_setting hierarchy so that the lookup by
    // this layout id returns this type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
