/*
 * Typed access to the views of R.layout.activity_about. The static inflate overloads create the
 * layout, and bind wraps a view that already holds it. Every one of them returns an
 * ActivityAboutBinding whose public fields point at those views.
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

/**
 * The fields are final and are set once in the constructor, so each one names the same view for
 * the life of the binding.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linFinish;

  @NonNull
  public final TextView tvAppOfficialUrl;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvVernameName;

  @NonNull
  public final TextView tvWeiboName;

  /**
   * Only subclasses call this; the five views arrive in the order the parameters list them.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linFinish, TextView tvAppOfficialUrl, TextView tvEmail, TextView tvVernameName,
      TextView tvWeiboName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linFinish = linFinish;
    this.tvAppOfficialUrl = tvAppOfficialUrl;
    this.tvEmail = tvEmail;
    this.tvVernameName = tvVernameName;
    this.tvWeiboName = tvWeiboName;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload below takes one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned tree is not
    // added to it.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view gets no layout params from a container and stays detached
    // until something adds it.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id, so that the result can be cast to this type.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
