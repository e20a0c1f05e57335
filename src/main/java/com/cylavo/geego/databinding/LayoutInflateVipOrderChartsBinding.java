/*
 * Exposes the four views of layout_inflate_vip_order_charts as typed fields and offers the
 * standard static ways to inflate or bind that layout. The three-argument inflate, the
 * one-argument inflate and the one-argument bind fetch DataBindingUtil's default component. They
 * hand it to their deprecated counterparts, which call the base class with the layout id. The
 * fields are set only by the protected constructor, which a concrete subclass calls once it has
 * located the views.
 */
package com.cylavo.geego.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;

public abstract class LayoutInflateVipOrderChartsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutChartsContainer;

  @NonNull
  public final LinearLayout layoutChartsSpinner;

  @NonNull
  public final TextView tvChartsType;

  /**
   * Holds the WebView from the layout; this class applies no settings, clients or content to it.
   */
  @NonNull
  public final WebView webview;

  protected LayoutInflateVipOrderChartsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout layoutChartsContainer, LinearLayout layoutChartsSpinner,
      TextView tvChartsType, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutChartsContainer = layoutChartsContainer;
    this.layoutChartsSpinner = layoutChartsSpinner;
    this.tvChartsType = tvChartsType;
    this.webview = webview;
  }

  @NonNull
  public static LayoutInflateVipOrderChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the caller must add the returned root view itself, though root
    // still provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInflateVipOrderChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInflateVipOrderChartsBinding>inflateInternal(inflater, R.layout.layout_inflate_vip_order_charts, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInflateVipOrderChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInflateVipOrderChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<LayoutInflateVipOrderChartsBinding>inflateInternal(inflater, R.layout.layout_inflate_vip_order_charts, null, false, component);
  }

  public static LayoutInflateVipOrderChartsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInflateVipOrderChartsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutInflateVipOrderChartsBinding)bind(component, view, R.layout.layout_inflate_vip_order_charts);
  }
}
