/*
 * Declares typed, non-null references to the views of the activity_main layout, plus static entry
 * points that produce an instance. The inflate overloads load R.layout.activity_main through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from that layout. A
 * concrete subclass such as ActivityMainBindingImpl fills every final field once through the
 * protected constructor, so the set of views is fixed for the life of the binding. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated variants.
 */
package com.cylavo.geego.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cylavo.geego.R;
import com.cylavo.geego.mvp.base.fragment.MdfFragmentTabHost;
import com.cylavo.geego.mvp.base.list.TdRecyclerView;
import com.cylavo.geego.utils.StatusBarHeightView;

/**
 * Abstract, so callers obtain instances from inflate or bind rather than constructing one.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TdRecyclerView drawerRecyclerView;

  @NonNull
  public final RelativeLayout layoutDrawerMyMsg;

  @NonNull
  public final RelativeLayout layoutDrawerOpenServer;

  @NonNull
  public final RelativeLayout layoutDrawerOpenSpace;

  @NonNull
  public final RelativeLayout layoutDrawerSetting;

  @NonNull
  public final ImageView menuDrawerSearch;

  @NonNull
  public final LinearLayout navView;

  @NonNull
  public final MdfFragmentTabHost tabHost;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final View tabsEdge;

  @NonNull
  public final TextView tvMyMsg;

  @NonNull
  public final StatusBarHeightView txtBar;

  @NonNull
  public final View vHasNewMsg;

  /**
   * Reached only through super from a subclass. _localFieldCount tells ViewDataBinding how many
   * local fields it observes, and each view argument lands in the final field of the same name.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, TdRecyclerView drawerRecyclerView,
      RelativeLayout layoutDrawerMyMsg, RelativeLayout layoutDrawerOpenServer,
      RelativeLayout layoutDrawerOpenSpace, RelativeLayout layoutDrawerSetting,
      ImageView menuDrawerSearch, LinearLayout navView, MdfFragmentTabHost tabHost,
      FrameLayout tabcontent, TabWidget tabs, View tabsEdge, TextView tvMyMsg,
      StatusBarHeightView txtBar, View vHasNewMsg) {
    // Java requires super first; ViewDataBinding records the component and root before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.drawerRecyclerView = drawerRecyclerView;
    this.layoutDrawerMyMsg = layoutDrawerMyMsg;
    this.layoutDrawerOpenServer = layoutDrawerOpenServer;
    this.layoutDrawerOpenSpace = layoutDrawerOpenSpace;
    this.layoutDrawerSetting = layoutDrawerSetting;
    this.menuDrawerSearch = menuDrawerSearch;
    this.navView = navView;
    this.tabHost = tabHost;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.tabsEdge = tabsEdge;
    this.tvMyMsg = tvMyMsg;
    this.txtBar = txtBar;
    this.vHasNewMsg = vHasNewMsg;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component and lets the four-argument overload do the
    // inflation; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is not attached to any container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the layout's root params are not resolved
    // against any container.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Attaches to an existing view tree instead of inflating a new one, using the same default
   * component as inflate.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general binding result to this type for the activity_main layout id.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
