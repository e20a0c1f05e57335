/*
 * Holds typed references to the six id-tagged views of R.layout.activity_webview and provides
 * static factory methods for the binding. The inflate overloads create the views through
 * inflateInternal. The bind overloads attach to a view tree that already exists. Overloads without
 * a component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads
 * that take one explicitly.
 */
package com.cylavo.geego.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Abstract base class; the subclass finds the views and supplies the rebinding logic.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final LinearLayout layoutNavFinish;

  @NonNull
  public final LinearLayout layoutNavShare;

  @NonNull
  public final FrameLayout layoutWebviewContainer;

  @NonNull
  public final TextView tvNavTitle;

  /**
   * Typed as plain View, so callers need a cast to use anything more specific.
   */
  @NonNull
  public final View vToolbarHolder;

  /**
   * The views are stored once in the order given and are final afterwards.
   */
  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView avi, LinearLayout layoutNavFinish, LinearLayout layoutNavShare,
      FrameLayout layoutWebviewContainer, TextView tvNavTitle, View vToolbarHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avi = avi;
    this.layoutNavFinish = layoutNavFinish;
    this.layoutNavShare = layoutNavShare;
    this.layoutWebviewContainer = layoutWebviewContainer;
    this.tvNavTitle = tvNavTitle;
    this.vToolbarHolder = vToolbarHolder;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is returned unattached and its XML
    // layout params are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_webview.
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }
}
