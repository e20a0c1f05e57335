/*
 * Holds typed references to the views of R.layout.activity_vip_order, including a nested binding
 * for an included charts layout. It also offers static ways to create a binding. The inflate
 * overloads inflate the layout through inflateInternal, and the bind overloads wrap a view that is
 * already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Every creation
 * path therefore ends in inflateInternal or the base bind call with this layout id.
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
import com.cylavo.geego.mvp.base.list.NpRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Abstract base class: a subclass finds the views and passes them up through the constructor, and
 * it supplies the rebinding logic.
 */
public abstract class ActivityVipOrderBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final FrameLayout layoutDataContainer;

  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * This is a child binding, not a view. The shown subclass forwards invalidateAll,
   * hasPendingBindings and executeBindings calls to it.
   */
  @NonNull
  public final LayoutInflateVipOrderChartsBinding layoutInflateCharts;

  @NonNull
  public final LinearLayout linFinish;

  @NonNull
  public final NpRecyclerView recyclerView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLabelDay;

  @NonNull
  public final TextView tvLabelMonth;

  @NonNull
  public final TextView tvMonth;

  /**
   * Each field is assigned once here and never reassigned. _localFieldCount tells ViewDataBinding
   * how many observable fields this binding tracks.
   */
  protected ActivityVipOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView avi, FrameLayout layoutDataContainer, LinearLayout layoutEmpty,
      LayoutInflateVipOrderChartsBinding layoutInflateCharts, LinearLayout linFinish,
      NpRecyclerView recyclerView, TextView tvAmount, TextView tvDay, TextView tvLabelDay,
      TextView tvLabelMonth, TextView tvMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avi = avi;
    this.layoutDataContainer = layoutDataContainer;
    this.layoutEmpty = layoutEmpty;
    this.layoutInflateCharts = layoutInflateCharts;
    this.linFinish = linFinish;
    this.recyclerView = recyclerView;
    this.tvAmount = tvAmount;
    this.tvDay = tvDay;
    this.tvLabelDay = tvLabelDay;
    this.tvLabelMonth = tvLabelMonth;
    this.tvMonth = tvMonth;
  }

  @NonNull
  public static ActivityVipOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This and the overload below inflate the same layout; they differ only in where the component
    // comes from.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipOrderBinding>inflateInternal(inflater, R.layout.activity_vip_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false. The returned root is unattached, and its XML
    // layout params are not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVipOrderBinding>inflateInternal(inflater, R.layout.activity_vip_order, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view was inflated from activity_vip_order.
   */
  public static ActivityVipOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVipOrderBinding)bind(component, view, R.layout.activity_vip_order);
  }
}
