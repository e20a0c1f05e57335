/*
 * Wraps layout_inflate_webview, whose only id-mapped view is a WebView, in a typed binding with
 * static inflate and bind factories. The short overloads add DataBindingUtil's default component
 * and forward to the component-taking versions, which pass the layout id to ViewDataBinding.
 */
package com.cylavo.geego.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;

public abstract class LayoutInflateWebviewBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found for id webview.
   */
  @NonNull
  public final WebView webview;

  protected LayoutInflateWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  @NonNull
  public static LayoutInflateWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root supplies layout parameters, and attachToRoot
    // decides whether the new view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInflateWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding, not the view; call getRoot on it to reach the inflated tree.
    return ViewDataBinding.<LayoutInflateWebviewBinding>inflateInternal(inflater, R.layout.layout_inflate_webview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInflateWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInflateWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutInflateWebviewBinding>inflateInternal(inflater, R.layout.layout_inflate_webview, null, false, component);
  }

  public static LayoutInflateWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInflateWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the layout id to the base bind and casts what it returns to this binding type.
    return (LayoutInflateWebviewBinding)bind(component, view, R.layout.layout_inflate_webview);
  }
}
