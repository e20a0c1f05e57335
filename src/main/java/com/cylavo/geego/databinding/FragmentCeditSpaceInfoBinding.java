/*
 * Holds typed references to the views of the fragment_cedit_space_info layout and offers static
 * ways to get such a holder. The inflate overloads build the view tree from that layout resource
 * and return the holder for its root. The bind overloads wrap a view tree that already exists.
 * Every overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * matching overload that takes one. Each field is set once by the constructor, which a subclass
 * calls with views it has already found, so callers read the fields instead of searching the tree.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavo.geego.R;
import com.cylavo.geego.customview.BaseLoadingView;
import com.cylavo.geego.mvp.base.list.TdRecyclerView;

/**
 * Abstract because the subclass finds the views and runs the binding pass; this type only fixes
 * which views are exposed and with which types.
 */
public abstract class FragmentCeditSpaceInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CardView cardFocusInfo;

  @NonNull
  public final ImageView imgSensationBg;

  @NonNull
  public final ImageView imgSensationHeand;

  @NonNull
  public final LinearLayout layoutEditSnsAccount;

  @NonNull
  public final LinearLayout linFinish;

  @NonNull
  public final LinearLayout linUserLabel;

  @NonNull
  public final BaseLoadingView loading;

  /**
   * Declared as a plain RecyclerView, while recyclerTags below is declared as TdRecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerPhotos;

  @NonNull
  public final TdRecyclerView recyclerTags;

  @NonNull
  public final TextView txtIntro;

  @NonNull
  public final TextView txtSensationName;

  @NonNull
  public final TextView txtUploadCoverTip;

  @NonNull
  public final TextView txtUserLabel;

  /**
   * The views after _localFieldCount must arrive in exactly this order, and each is stored in the
   * field of the same name. Swapping two views of the same type, such as two TextViews, would
   * still compile but would expose the wrong view under each name.
   */
  protected FragmentCeditSpaceInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, CardView cardFocusInfo, ImageView imgSensationBg,
      ImageView imgSensationHeand, LinearLayout layoutEditSnsAccount, LinearLayout linFinish,
      LinearLayout linUserLabel, BaseLoadingView loading, RecyclerView recyclerPhotos,
      TdRecyclerView recyclerTags, TextView txtIntro, TextView txtSensationName,
      TextView txtUploadCoverTip, TextView txtUserLabel) {
    // Runs before any field below is assigned; it receives the binding component, the root view
    // and the count of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.cardFocusInfo = cardFocusInfo;
    this.imgSensationBg = imgSensationBg;
    this.imgSensationHeand = imgSensationHeand;
    this.layoutEditSnsAccount = layoutEditSnsAccount;
    this.linFinish = linFinish;
    this.linUserLabel = linUserLabel;
    this.loading = loading;
    this.recyclerPhotos = recyclerPhotos;
    this.recyclerTags = recyclerTags;
    this.txtIntro = txtIntro;
    this.txtSensationName = txtSensationName;
    this.txtUploadCoverTip = txtUploadCoverTip;
    this.txtUserLabel = txtUserLabel;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the caller must add
   * the returned root itself; with true, the root is added to the parent.
   */
  @NonNull
  public static FragmentCeditSpaceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCeditSpaceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_cedit_space_info and returns the binding for its
    // root, cast to this type.
    return ViewDataBinding.<FragmentCeditSpaceInfoBinding>inflateInternal(inflater, R.layout.fragment_cedit_space_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no parent layout parameters.
   */
  @NonNull
  public static FragmentCeditSpaceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCeditSpaceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false match the one-argument overload above: nothing is attached.
    return ViewDataBinding.<FragmentCeditSpaceInfoBinding>inflateInternal(inflater, R.layout.fragment_cedit_space_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentCeditSpaceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCeditSpaceInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding belongs to the view, and the cast assumes the
    // view came from fragment_cedit_space_info.
    return (FragmentCeditSpaceInfoBinding)bind(component, view, R.layout.fragment_cedit_space_info);
  }
}
