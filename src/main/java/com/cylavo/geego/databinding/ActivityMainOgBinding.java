/*
 * Declares typed, non-null references to the views of the activity_main_og layout, together with
 * static entry points that produce an instance. Besides platform widgets, several fields use app
 * view classes such as NorchTabWidget, ShadowCircleLayout and ColorfyImageView. The inflate
 * overloads load R.layout.activity_main_og through ViewDataBinding.inflateInternal, and bind wraps
 * a view already inflated from that layout. ActivityMainOgBindingImpl fills all twenty-seven final
 * fields once through the protected constructor, so callers read views directly instead of
 * searching by id. Overloads without a component pass DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated variants.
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
import com.cylavo.geego.customview.NorchTabWidget;
import com.cylavo.geego.customview.ShadowCircleLayout;
import com.cylavo.geego.mvp.base.fragment.MdfFragmentTabHost;
import com.cylavo.geego.mvp.base.list.TdRecyclerView;
import com.cylavo.geego.mvp.base.view.ColorfyImageView;

/**
 * Abstract, so instances come from inflate or bind, which return a subclass such as
 * ActivityMainOgBindingImpl.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityMainOgBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TdRecyclerView drawerRecyclerView;

  /**
   * The three ColorfyImageView fields (ivMyJifen, ivMyTask, ivMyVip) carry that app type, so
   * callers can use its members without a cast.
   */
  @NonNull
  public final ColorfyImageView ivMyJifen;

  @NonNull
  public final ColorfyImageView ivMyTask;

  @NonNull
  public final ColorfyImageView ivMyVip;

  @NonNull
  public final ImageView ivNorchAction;

  @NonNull
  public final RelativeLayout layoutTabHome;

  @NonNull
  public final RelativeLayout layoutTabMe;

  @NonNull
  public final ShadowCircleLayout layoutTabNorch;

  /**
   * Typed as NorchTabWidget and held separately from the plain TabWidget in tabs, so each has its
   * own reference.
   */
  @NonNull
  public final NorchTabWidget layoutTabs;

  @NonNull
  public final LinearLayout linMyJifen;

  @NonNull
  public final LinearLayout linMyTask;

  @NonNull
  public final LinearLayout linMyVip;

  @NonNull
  public final LinearLayout linShare;

  @NonNull
  public final ImageView menuDrawerSearch;

  @NonNull
  public final TextView menuMyName;

  @NonNull
  public final LinearLayout navView;

  @NonNull
  public final MdfFragmentTabHost tabHost;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView tvDrawerMoreFocus;

  @NonNull
  public final TextView tvMyJifen;

  @NonNull
  public final TextView tvMyTask;

  @NonNull
  public final TextView tvMyVip;

  @NonNull
  public final TextView txtDrawerIntegral;

  @NonNull
  public final TextView txtDrawerUlink;

  @NonNull
  public final TextView txtDrawerUlinkCopy;

  /**
   * Takes twenty-seven view parameters, one per field, and stores each in the final field of the
   * same name. _localFieldCount is passed to ViewDataBinding as the number of observed local
   * fields.
   */
  protected ActivityMainOgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, TdRecyclerView drawerRecyclerView, ColorfyImageView ivMyJifen,
      ColorfyImageView ivMyTask, ColorfyImageView ivMyVip, ImageView ivNorchAction,
      RelativeLayout layoutTabHome, RelativeLayout layoutTabMe, ShadowCircleLayout layoutTabNorch,
      NorchTabWidget layoutTabs, LinearLayout linMyJifen, LinearLayout linMyTask,
      LinearLayout linMyVip, LinearLayout linShare, ImageView menuDrawerSearch,
      TextView menuMyName, LinearLayout navView, MdfFragmentTabHost tabHost,
      FrameLayout tabcontent, TabWidget tabs, TextView tvDrawerMoreFocus, TextView tvMyJifen,
      TextView tvMyTask, TextView tvMyVip, TextView txtDrawerIntegral, TextView txtDrawerUlink,
      TextView txtDrawerUlinkCopy) {
    // Java requires super first; ViewDataBinding records the component and root before the fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.drawerRecyclerView = drawerRecyclerView;
    this.ivMyJifen = ivMyJifen;
    this.ivMyTask = ivMyTask;
    this.ivMyVip = ivMyVip;
    this.ivNorchAction = ivNorchAction;
    this.layoutTabHome = layoutTabHome;
    this.layoutTabMe = layoutTabMe;
    this.layoutTabNorch = layoutTabNorch;
    this.layoutTabs = layoutTabs;
    this.linMyJifen = linMyJifen;
    this.linMyTask = linMyTask;
    this.linMyVip = linMyVip;
    this.linShare = linShare;
    this.menuDrawerSearch = menuDrawerSearch;
    this.menuMyName = menuMyName;
    this.navView = navView;
    this.tabHost = tabHost;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.tvDrawerMoreFocus = tvDrawerMoreFocus;
    this.tvMyJifen = tvMyJifen;
    this.tvMyTask = tvMyTask;
    this.tvMyVip = tvMyVip;
    this.txtDrawerIntegral = txtDrawerIntegral;
    this.txtDrawerUlink = txtDrawerUlink;
    this.txtDrawerUlinkCopy = txtDrawerUlinkCopy;
  }

  @NonNull
  public static ActivityMainOgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainOgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation of activity_main_og goes through inflateInternal, and the explicit type
    // argument types its result as this binding.
    return ViewDataBinding.<ActivityMainOgBinding>inflateInternal(inflater, R.layout.activity_main_og, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainOgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root view detached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainOgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<ActivityMainOgBinding>inflateInternal(inflater, R.layout.activity_main_og, null, false, component);
  }

  /**
   * Binds to an existing view tree from activity_main_og instead of inflating a new one.
   */
  public static ActivityMainOgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainOgBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general binding result to this type for the activity_main_og layout
    // id.
    return (ActivityMainOgBinding)bind(component, view, R.layout.activity_main_og);
  }
}
