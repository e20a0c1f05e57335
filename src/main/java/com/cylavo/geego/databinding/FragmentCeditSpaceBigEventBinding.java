/*
 * Holds non-null references to six views of fragment_cedit_space_big_event: an EditText, a
 * FrameLayout, a LinearLayout, two TextViews and a BaseLoadingView. Static factories build the
 * binding. The inflate overloads reach ViewDataBinding.inflateInternal with this layout id, and
 * the bind overloads ask the library for the binding tied to a view. The overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The fields are final and filled only by the
 * protected constructor.
 */
package com.cylavo.geego.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavo.geego.R;
import com.cylavo.geego.customview.BaseLoadingView;

/**
 * A subclass finds the views; this type only carries them.
 */
public abstract class FragmentCeditSpaceBigEventBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final FrameLayout layoutDatePickerContainer;

  @NonNull
  public final LinearLayout linFinish;

  @NonNull
  public final BaseLoadingView loading;

  @NonNull
  public final TextView txtMaxLeath;

  /**
   * Arguments come in alphabetical order of field names. btnSubmit and txtMaxLeath are both
   * TextView, so trading them would compile and bind each field to the other's view.
   */
  protected FragmentCeditSpaceBigEventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSubmit, EditText editContent,
      FrameLayout layoutDatePickerContainer, LinearLayout linFinish, BaseLoadingView loading,
      TextView txtMaxLeath) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.editContent = editContent;
    this.layoutDatePickerContainer = layoutDatePickerContainer;
    this.linFinish = linFinish;
    this.loading = loading;
    this.txtMaxLeath = txtMaxLeath;
  }

  @NonNull
  public static FragmentCeditSpaceBigEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still supplies layout params for the new root;
    // getDefaultComponent() is null unless set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCeditSpaceBigEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCeditSpaceBigEventBinding>inflateInternal(inflater, R.layout.fragment_cedit_space_big_event, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCeditSpaceBigEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCeditSpaceBigEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and returned unattached.
    return ViewDataBinding.<FragmentCeditSpaceBigEventBinding>inflateInternal(inflater, R.layout.fragment_cedit_space_big_event, null, false, component);
  }

  public static FragmentCeditSpaceBigEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCeditSpaceBigEventBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view of this layout and casts it to this type.
    return (FragmentCeditSpaceBigEventBinding)bind(component, view, R.layout.fragment_cedit_space_big_event);
  }
}
