/*
 * Gives typed access to the views of the fragment_tab_main_me layout, plus static methods that
 * either inflate that layout or attach to a view already inflated from it. Each inflate or bind
 * overload without a component argument fetches DataBindingUtil's default component and passes it
 * to the overload that takes one. That overload hands R.layout.fragment_tab_main_me to
 * ViewDataBinding, which returns the concrete subclass. The subclass finds every view with an id
 * and passes them through the protected constructor, which stores each in a final field.
 */
package com.cylavo.geego.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;

/**
 * Abstract with a protected constructor, so callers obtain instances only through inflate or bind,
 * never by direct construction.
 */
public abstract class FragmentTabMainMeBinding extends ViewDataBinding {
  /**
   * Each public field holds one id'd view of the layout; being final, it keeps the view found at
   * construction for the binding's lifetime.
   */
  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final RelativeLayout layoutAbout;

  @NonNull
  public final RelativeLayout layoutHelpAndFeedback;

  @NonNull
  public final RelativeLayout layoutMyBenefits;

  @NonNull
  public final RelativeLayout layoutMyJifen;

  @NonNull
  public final RelativeLayout layoutMyMsg;

  @NonNull
  public final RelativeLayout layoutMyVip;

  @NonNull
  public final RelativeLayout layoutOpenServer;

  @NonNull
  public final RelativeLayout layoutShare;

  @NonNull
  public final LinearLayout layoutSignOut;

  @NonNull
  public final RelativeLayout layoutUserInfo;

  @NonNull
  public final RelativeLayout layoutUserSpace;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvMyMsg;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvOpenServerBottom;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * vHasNewMsg is typed as plain View, so only View methods such as setVisibility are reachable
   * without a cast.
   */
  @NonNull
  public final View vHasNewMsg;

  protected FragmentTabMainMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPortrait, RelativeLayout layoutAbout, RelativeLayout layoutHelpAndFeedback,
      RelativeLayout layoutMyBenefits, RelativeLayout layoutMyJifen, RelativeLayout layoutMyMsg,
      RelativeLayout layoutMyVip, RelativeLayout layoutOpenServer, RelativeLayout layoutShare,
      LinearLayout layoutSignOut, RelativeLayout layoutUserInfo, RelativeLayout layoutUserSpace,
      TextView tvAdmin, TextView tvMyMsg, TextView tvMyName, TextView tvOpenServerBottom,
      TextView tvPhoneNumber, View vHasNewMsg) {
    // _localFieldCount tells the base class how many observable fields to watch; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPortrait = ivPortrait;
    this.layoutAbout = layoutAbout;
    this.layoutHelpAndFeedback = layoutHelpAndFeedback;
    this.layoutMyBenefits = layoutMyBenefits;
    this.layoutMyJifen = layoutMyJifen;
    this.layoutMyMsg = layoutMyMsg;
    this.layoutMyVip = layoutMyVip;
    this.layoutOpenServer = layoutOpenServer;
    this.layoutShare = layoutShare;
    this.layoutSignOut = layoutSignOut;
    this.layoutUserInfo = layoutUserInfo;
    this.layoutUserSpace = layoutUserSpace;
    this.tvAdmin = tvAdmin;
    this.tvMyMsg = tvMyMsg;
    this.tvMyName = tvMyName;
    this.tvOpenServerBottom = tvOpenServerBottom;
    this.tvPhoneNumber = tvPhoneNumber;
    this.vHasNewMsg = vHasNewMsg;
  }

  @NonNull
  public static FragmentTabMainMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabMainMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for that layout id,
    // cast to this type.
    return ViewDataBinding.<FragmentTabMainMeBinding>inflateInternal(inflater, R.layout.fragment_tab_main_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabMainMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabMainMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false leave the returned root view detached, with its XML
    // layout params not resolved against any parent.
    return ViewDataBinding.<FragmentTabMainMeBinding>inflateInternal(inflater, R.layout.fragment_tab_main_me, null, false, component);
  }

  public static FragmentTabMainMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabMainMeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the layout id rather than inflating, so the view passed in
    // should be a root inflated from fragment_tab_main_me.
    return (FragmentTabMainMeBinding)bind(component, view, R.layout.fragment_tab_main_me);
  }
}
