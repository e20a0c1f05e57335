/*
 * Gives non-null access to six views of fragment_cedit_space_entry, including the editorSpaceName
 * input, two TextView labels and a loading view, with static factories for the binding. The
 * inflate paths end in ViewDataBinding.inflateInternal with this layout id, and the bind paths ask
 * the library for a view's binding. The overloads without a component add
 * DataBindingUtil.getDefaultComponent(). A subclass fills the final fields once through the
 * protected constructor.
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

import com.cylavo.geego.R;
import com.cylavo.geego.customview.BaseLoadingView;

/**
 * Callers use the fields; a subclass does the lookup.
 */
public abstract class FragmentCeditSpaceEntryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText editorSpaceName;

  @NonNull
  public final LinearLayout linFinish;

  @NonNull
  public final BaseLoadingView loading;

  @NonNull
  public final TextView tvLabelSpaceUrlPath;

  @NonNull
  public final TextView tvSpaceName;

  /**
   * Parameters follow the alphabetical order of the field names. btnSubmit, tvLabelSpaceUrlPath
   * and tvSpaceName are all TextView, so a swap among them compiles and only shows as a misplaced
   * view.
   */
  protected FragmentCeditSpaceEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSubmit, EditText editorSpaceName, LinearLayout linFinish,
      BaseLoadingView loading, TextView tvLabelSpaceUrlPath, TextView tvSpaceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.editorSpaceName = editorSpaceName;
    this.linFinish = linFinish;
    this.loading = loading;
    this.tvLabelSpaceUrlPath = tvLabelSpaceUrlPath;
    this.tvSpaceName = tvSpaceName;
  }

  @NonNull
  public static FragmentCeditSpaceEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params; the default component is null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCeditSpaceEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCeditSpaceEntryBinding>inflateInternal(inflater, R.layout.fragment_cedit_space_entry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCeditSpaceEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCeditSpaceEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentCeditSpaceEntryBinding>inflateInternal(inflater, R.layout.fragment_cedit_space_entry, null, false, component);
  }

  public static FragmentCeditSpaceEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCeditSpaceEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class the library builds; the result is cast to this type.
    return (FragmentCeditSpaceEntryBinding)bind(component, view, R.layout.fragment_cedit_space_entry);
  }
}
