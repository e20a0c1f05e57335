/*
 * Holds typed references to the sixteen id-tagged views of R.layout.activity_work_bench, covering
 * the drawer, its list, its text rows and a fragment tab host. The static inflate overloads build
 * the views with inflateInternal. The bind overloads attach to a tree that is already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one, so every path uses the same layout id.
 */
package com.cylavo.geego.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cylavo.geego.R;
import com.cylavo.geego.mvp.base.fragment.MdfFragmentTabHost;
import com.cylavo.geego.mvp.base.list.TdRecyclerView;

/**
 * Abstract base class; the subclass finds the views and passes them to the constructor in
 * parameter order.
 */
public abstract class ActivityWorkBenchBinding extends ViewDataBinding {
  /**
   * The drawer container; the drawer views below are reached through this binding, not by
   * searching the drawer.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TdRecyclerView drawerRecyclerView;

  @NonNull
  public final ImageView ivDrawerRoleSel;

  /**
   * layoutAuthInfo, layoutCredits, layoutProfile, layoutTabNorch and layoutWallet are TextView
   * fields, so they support text calls directly.
   */
  @NonNull
  public final TextView layoutAuthInfo;

  @NonNull
  public final TextView layoutCredits;

  @NonNull
  public final LinearLayout layoutDrawerRoot;

  @NonNull
  public final TextView layoutProfile;

  @NonNull
  public final TextView layoutTabNorch;

  @NonNull
  public final TextView layoutWallet;

  @NonNull
  public final TextView menuMyName;

  /**
   * Typed as the project's MdfFragmentTabHost, so its own methods are available without a cast.
   */
  @NonNull
  public final MdfFragmentTabHost tabHost;

  @NonNull
  public final TextView tvDrawerUserMode;

  @NonNull
  public final TextView txtDrawerIntegral;

  @NonNull
  public final TextView txtDrawerRole;

  @NonNull
  public final TextView txtDrawerUlink;

  @NonNull
  public final TextView txtDrawerUlinkCopy;

  /**
   * Takes sixteen views in alphabetical field order. A subclass must keep that order, because
   * several parameters share the TextView type and a swap would still compile.
   */
  protected ActivityWorkBenchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, TdRecyclerView drawerRecyclerView, ImageView ivDrawerRoleSel,
      TextView layoutAuthInfo, TextView layoutCredits, LinearLayout layoutDrawerRoot,
      TextView layoutProfile, TextView layoutTabNorch, TextView layoutWallet, TextView menuMyName,
      MdfFragmentTabHost tabHost, TextView tvDrawerUserMode, TextView txtDrawerIntegral,
      TextView txtDrawerRole, TextView txtDrawerUlink, TextView txtDrawerUlinkCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.drawerRecyclerView = drawerRecyclerView;
    this.ivDrawerRoleSel = ivDrawerRoleSel;
    this.layoutAuthInfo = layoutAuthInfo;
    this.layoutCredits = layoutCredits;
    this.layoutDrawerRoot = layoutDrawerRoot;
    this.layoutProfile = layoutProfile;
    this.layoutTabNorch = layoutTabNorch;
    this.layoutWallet = layoutWallet;
    this.menuMyName = menuMyName;
    this.tabHost = tabHost;
    this.tvDrawerUserMode = tvDrawerUserMode;
    this.txtDrawerIntegral = txtDrawerIntegral;
    this.txtDrawerRole = txtDrawerRole;
    this.txtDrawerUlink = txtDrawerUlink;
    this.txtDrawerUlinkCopy = txtDrawerUlinkCopy;
  }

  @NonNull
  public static ActivityWorkBenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This and the following overloads create the same layout; they differ only in whether a
    // parent and a component are given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkBenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkBenchBinding>inflateInternal(inflater, R.layout.activity_work_bench, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkBenchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is returned unattached and its XML
    // layout params are not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkBenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkBenchBinding>inflateInternal(inflater, R.layout.activity_work_bench, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view came from activity_work_bench.
   */
  public static ActivityWorkBenchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkBenchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWorkBenchBinding)bind(component, view, R.layout.activity_work_bench);
  }
}
