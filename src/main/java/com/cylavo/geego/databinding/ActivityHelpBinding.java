/*
 * Gives typed access to the seven views with ids in the activity_help layout: four LinearLayouts
 * and three TextViews. Callers obtain an instance through the static inflate or bind methods
 * rather than the constructor. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms, which pass
 * R.layout.activity_help to ViewDataBinding to create the concrete object.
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

public abstract class ActivityHelpBinding extends ViewDataBinding {
  /**
   * Like every field here, assigned once in the constructor and never replaced.
   */
  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final LinearLayout layoutIssueAdvanceGuide;

  @NonNull
  public final LinearLayout layoutIssueFastGuide;

  @NonNull
  public final LinearLayout linFinish;

  @NonNull
  public final TextView tvFeedbackTip;

  @NonNull
  public final TextView tvIssueAdvanceGuide;

  @NonNull
  public final TextView tvIssueFastGuide;

  /**
   * View arguments are matched by position; several share the LinearLayout or TextView type, so
   * swapping two would still compile and bind the wrong views.
   */
  protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutFeedback, LinearLayout layoutIssueAdvanceGuide,
      LinearLayout layoutIssueFastGuide, LinearLayout linFinish, TextView tvFeedbackTip,
      TextView tvIssueAdvanceGuide, TextView tvIssueFastGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFeedback = layoutFeedback;
    this.layoutIssueAdvanceGuide = layoutIssueAdvanceGuide;
    this.layoutIssueFastGuide = layoutIssueFastGuide;
    this.linFinish = linFinish;
    this.tvFeedbackTip = tvFeedbackTip;
    this.tvIssueAdvanceGuide = tvIssueAdvanceGuide;
    this.tvIssueFastGuide = tvIssueFastGuide;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root becomes a child of root; otherwise root may be
    // null and is only used for layout parameters.
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; see the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
  }

  public static ActivityHelpBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of an inflated activity_help hierarchy, so that the lookup by this
    // layout id yields this type.
    return (ActivityHelpBinding)bind(component, view, R.layout.activity_help);
  }
}
