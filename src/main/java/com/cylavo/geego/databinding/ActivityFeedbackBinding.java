/*
 * Exposes typed references to the eight views with ids in the activity_feedback layout: two text
 * inputs, a photo list, a loading indicator, a submit label, a layout named linFinish and two
 * further labels. The static factories all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_feedback, and those calls pick and build the
 * concrete subclass. The constructor only stores the views it is handed.
 */
package com.cylavo.geego.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavo.geego.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  /**
   * A loading indicator from the com.wang.avi library, held the same way as the plain widgets.
   */
  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText editContact;

  @NonNull
  public final EditText editFeedback;

  @NonNull
  public final LinearLayout linFinish;

  /**
   * Only the reference is held here; the adapter and layout manager must be set by the code that
   * uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerPhotos;

  @NonNull
  public final TextView tvLengthTip;

  @NonNull
  public final TextView tvPhotoCount;

  /**
   * Subclasses pass views by position, so reordering these parameters would silently swap views of
   * the same type, such as the two EditText fields or the three TextView fields.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView avi, TextView btnSubmit, EditText editContact, EditText editFeedback,
      LinearLayout linFinish, RecyclerView recyclerPhotos, TextView tvLengthTip,
      TextView tvPhotoCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avi = avi;
    this.btnSubmit = btnSubmit;
    this.editContact = editContact;
    this.editFeedback = editFeedback;
    this.linFinish = linFinish;
    this.recyclerPhotos = recyclerPhotos;
    this.tvLengthTip = tvLengthTip;
    this.tvPhotoCount = tvPhotoCount;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and may be null.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    // Uses the default component; see the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_feedback hierarchy, so that the
    // lookup by this layout id yields this type.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
