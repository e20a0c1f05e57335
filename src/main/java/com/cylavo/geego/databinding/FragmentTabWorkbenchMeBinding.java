/*
 * Holds typed references to nine views of the fragment_tab_workbench_me layout: an ImageView, four
 * LinearLayouts, three TextViews and one plain View. The inflate overloads build the tree from the
 * layout resource, and the bind overloads wrap a tree that already exists. The overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent() to the ones that take one. Each
 * field is assigned once, in the constructor, from views the subclass has already found.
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

import com.cylavo.geego.R;

public abstract class FragmentTabWorkbenchMeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutMyMsg;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutSignOut;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvUserMode;

  /**
   * Declared as a plain View, so only View methods such as setVisibility are available on it
   * without a cast.
   */
  @NonNull
  public final View vHasNewMsg;

  /**
   * The views after _localFieldCount are stored by name in this exact order. Swapping two of the
   * same type, such as tvMyName and tvPhoneNumber, would compile but expose the wrong view.
   */
  protected FragmentTabWorkbenchMeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPortrait, LinearLayout layoutAbout,
      LinearLayout layoutMyMsg, LinearLayout layoutShare, LinearLayout layoutSignOut,
      TextView tvMyName, TextView tvPhoneNumber, TextView tvUserMode, View vHasNewMsg) {
    // The superclass constructor runs first, with the component, the root and the observed-field
    // count, before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPortrait = ivPortrait;
    this.layoutAbout = layoutAbout;
    this.layoutMyMsg = layoutMyMsg;
    this.layoutShare = layoutShare;
    this.layoutSignOut = layoutSignOut;
    this.tvMyName = tvMyName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvUserMode = tvUserMode;
    this.vHasNewMsg = vHasNewMsg;
  }

  @NonNull
  public static FragmentTabWorkbenchMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // root; with true, the root is added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabWorkbenchMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_tab_workbench_me and returns the binding for its root, cast to
    // this type.
    return ViewDataBinding.<FragmentTabWorkbenchMeBinding>inflateInternal(inflater, R.layout.fragment_tab_workbench_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabWorkbenchMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabWorkbenchMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the root is detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentTabWorkbenchMeBinding>inflateInternal(inflater, R.layout.fragment_tab_workbench_me, null, false, component);
  }

  public static FragmentTabWorkbenchMeBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabWorkbenchMeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding for this layout, and the cast assumes the view came from
    // fragment_tab_workbench_me.
    return (FragmentTabWorkbenchMeBinding)bind(component, view, R.layout.fragment_tab_workbench_me);
  }
}
