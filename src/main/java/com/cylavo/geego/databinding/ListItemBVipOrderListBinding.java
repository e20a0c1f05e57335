/*
 * Gives typed access to the seven id-mapped views of list_item_b_vip_order_list (one LinearLayout,
 * five TextViews and one plain View) and provides the static factories that produce the binding.
 * The short inflate and bind overloads supply DataBindingUtil's default component and forward to
 * the deprecated forms, which call the base class with this layout id. The protected constructor
 * is the only writer of the final fields.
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

public abstract class ListItemBVipOrderListBinding extends ViewDataBinding {
  /**
   * Non-null and final. The subclass constructor casts each view from a fixed slot, so a layout
   * whose view types differ fails at construction rather than later.
   */
  @NonNull
  public final LinearLayout layoutSection;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvSectionDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vDivider;

  protected ListItemBVipOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutSection, TextView tvAmount, TextView tvDate, TextView tvOrderNo,
      TextView tvSectionDate, TextView tvStatus, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSection = layoutSection;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvOrderNo = tvOrderNo;
    this.tvSectionDate = tvSectionDate;
    this.tvStatus = tvStatus;
    this.vDivider = vDivider;
  }

  @NonNull
  public static ListItemBVipOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the row the parent's layout parameters
    // without adding it to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemBVipOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemBVipOrderListBinding>inflateInternal(inflater, R.layout.list_item_b_vip_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBVipOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemBVipOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout parameters declared on the root element are not applied by the
    // inflater.
    return ViewDataBinding.<ListItemBVipOrderListBinding>inflateInternal(inflater, R.layout.list_item_b_vip_order_list, null, false, component);
  }

  public static ListItemBVipOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBVipOrderListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Forwards to the base bind with this layout id and casts the returned binding.
    return (ListItemBVipOrderListBinding)bind(component, view, R.layout.list_item_b_vip_order_list);
  }
}
