/*
 * Holds a typed reference to the one view with an id in the activity_edit_user_space_info layout,
 * a FrameLayout. Its static factories either inflate that layout or attach to a view that is
 * already inflated. Each inflate and bind overload without a component argument forwards to its
 * deprecated twin with DataBindingUtil.getDefaultComponent(). Those twins pass the layout id to
 * ViewDataBinding, which builds the concrete binding object.
 */
package com.cylavo.geego.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;

public abstract class ActivityEditUserSpaceInfoBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the inflated hierarchy and final, so it points at the same
   * view for the life of the binding.
   */
  @NonNull
  public final FrameLayout layoutFragmentContainer;

  /**
   * Only subclasses call this; _localFieldCount is the number of observable fields the subclass
   * tracks, passed straight to ViewDataBinding.
   */
  protected ActivityEditUserSpaceInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout layoutFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFragmentContainer = layoutFragmentContainer;
  }

  @NonNull
  public static ActivityEditUserSpaceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditUserSpaceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, and it may be null.
    return ViewDataBinding.<ActivityEditUserSpaceInfoBinding>inflateInternal(inflater, R.layout.activity_edit_user_space_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditUserSpaceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditUserSpaceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and has
    // no layout parameters from a container.
    return ViewDataBinding.<ActivityEditUserSpaceInfoBinding>inflateInternal(inflater, R.layout.activity_edit_user_space_info, null, false, component);
  }

  public static ActivityEditUserSpaceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditUserSpaceInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the given view by the layout id; the view is expected to be the
    // root of an inflated activity_edit_user_space_info hierarchy.
    return (ActivityEditUserSpaceInfoBinding)bind(component, view, R.layout.activity_edit_user_space_info);
  }
}
