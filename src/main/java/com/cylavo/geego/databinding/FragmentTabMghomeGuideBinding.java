/*
 * Gives typed access to the nine id'd views of the fragment_tab_mghome_guide layout and static
 * ways to inflate it or bind to an inflated root. Component-free overloads fetch DataBindingUtil's
 * default component and delegate to the overloads taking one, which pass
 * R.layout.fragment_tab_mghome_guide to ViewDataBinding. The concrete subclass supplies the found
 * views to the protected constructor, which assigns them once to final fields.
 */
package com.cylavo.geego.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;

/**
 * Instances come only from inflate or bind, since the class is abstract and its constructor
 * protected.
 */
public abstract class FragmentTabMghomeGuideBinding extends ViewDataBinding {
  /**
   * Each final field keeps the view found at construction for the binding's lifetime.
   */
  @NonNull
  public final ImageView imgSensationBg;

  @NonNull
  public final ImageView ivStartAuthg;

  @NonNull
  public final FrameLayout layoutHeaderBg;

  @NonNull
  public final LinearLayout linMyLeftList;

  @NonNull
  public final ImageView myHeand;

  @NonNull
  public final FrameLayout myHeandWrapper;

  @NonNull
  public final TextView txtMyName;

  /**
   * vGcardCenter and vGcardCenterOffset are typed as plain View, exposing only View methods.
   */
  @NonNull
  public final View vGcardCenter;

  @NonNull
  public final View vGcardCenterOffset;

  protected FragmentTabMghomeGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgSensationBg, ImageView ivStartAuthg,
      FrameLayout layoutHeaderBg, LinearLayout linMyLeftList, ImageView myHeand,
      FrameLayout myHeandWrapper, TextView txtMyName, View vGcardCenter, View vGcardCenterOffset) {
    // _localFieldCount from the subclass is 0, so the base class observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSensationBg = imgSensationBg;
    this.ivStartAuthg = ivStartAuthg;
    this.layoutHeaderBg = layoutHeaderBg;
    this.linMyLeftList = linMyLeftList;
    this.myHeand = myHeand;
    this.myHeandWrapper = myHeandWrapper;
    this.txtMyName = txtMyName;
    this.vGcardCenter = vGcardCenter;
    this.vGcardCenterOffset = vGcardCenterOffset;
  }

  @NonNull
  public static FragmentTabMghomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabMghomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_tab_mghome_guide and returns its registered binding, cast to this type.
    return ViewDataBinding.<FragmentTabMghomeGuideBinding>inflateInternal(inflater, R.layout.fragment_tab_mghome_guide, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabMghomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabMghomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach give a detached root whose XML layout params are unresolved.
    return ViewDataBinding.<FragmentTabMghomeGuideBinding>inflateInternal(inflater, R.layout.fragment_tab_mghome_guide, null, false, component);
  }

  public static FragmentTabMghomeGuideBinding bind(@NonNull View view) {
    // Attaches to an existing view using the default component instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabMghomeGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Keyed by the layout id, so the view should be a root inflated from
    // fragment_tab_mghome_guide.
    return (FragmentTabMghomeGuideBinding)bind(component, view, R.layout.fragment_tab_mghome_guide);
  }
}
