/*
 * Abstract binding for the list_item_share_task_review_page layout, exposing five views: an
 * ImageView, three RelativeLayouts and a TextView. Static inflate overloads inflate the layout and
 * bind overloads wrap a view already inflated from it; the variants without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which hand
 * R.layout.list_item_share_task_review_page to ViewDataBinding to create the generated subclass.
 */
package com.cylavo.geego.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;

public abstract class ListItemShareTaskReviewPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTarget;

  @NonNull
  public final RelativeLayout layoutContentContainer;

  @NonNull
  public final RelativeLayout layoutIndiAccepted;

  @NonNull
  public final RelativeLayout layoutIndiRejected;

  @NonNull
  public final TextView tvProposer;

  /**
   * The subclass passes the views in the order of slots 1 to 5 of its bindings array: iv_target,
   * layout_content_container, layout_indi_accepted, layout_indi_rejected, tv_proposer.
   */
  protected ListItemShareTaskReviewPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTarget, RelativeLayout layoutContentContainer,
      RelativeLayout layoutIndiAccepted, RelativeLayout layoutIndiRejected, TextView tvProposer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTarget = ivTarget;
    this.layoutContentContainer = layoutContentContainer;
    this.layoutIndiAccepted = layoutIndiAccepted;
    this.layoutIndiRejected = layoutIndiRejected;
    this.tvProposer = tvProposer;
  }

  @NonNull
  public static ListItemShareTaskReviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemShareTaskReviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemShareTaskReviewPageBinding>inflateInternal(inflater, R.layout.list_item_share_task_review_page, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemShareTaskReviewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemShareTaskReviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the caller places the returned root itself.
    return ViewDataBinding.<ListItemShareTaskReviewPageBinding>inflateInternal(inflater, R.layout.list_item_share_task_review_page, null, false, component);
  }

  public static ListItemShareTaskReviewPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemShareTaskReviewPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by this layout id and casts it to this type.
    return (ListItemShareTaskReviewPageBinding)bind(component, view, R.layout.list_item_share_task_review_page);
  }
}
