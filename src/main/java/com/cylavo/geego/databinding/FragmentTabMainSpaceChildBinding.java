/*
 * Gives typed access to the fourteen id'd views of fragment_tab_main_space_child: a refresh
 * container, a scroll view, two RecyclerViews, a calendar, a card and several labels and
 * LinearLayouts. The static inflate and bind overloads resolve that layout by
 * R.layout.fragment_tab_main_space_child. The component-free overloads fetch DataBindingUtil's
 * default component and delegate to the component-taking ones, which call into ViewDataBinding.
 * The concrete subclass finds the views and passes them to the protected constructor, which stores
 * each once in a final field.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavo.geego.R;
import com.cylavo.geego.customview.ExpandableTextView;
import com.cylavo.geego.mcalendarview.views.ExpCalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract with a protected constructor; callers get instances only through the static inflate and
 * bind methods.
 */
public abstract class FragmentTabMainSpaceChildBinding extends ViewDataBinding {
  /**
   * Public final fields expose each id'd view with its exact type, so library-specific methods on
   * them need no cast.
   */
  @NonNull
  public final ExpCalendarView calendarExpSpace;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final LinearLayout linCalendarType;

  @NonNull
  public final LinearLayout linDynamicNull;

  @NonNull
  public final LinearLayout linLoding;

  @NonNull
  public final TextView mainYYMMTv;

  @NonNull
  public final RecyclerView recryPhotoWall;

  @NonNull
  public final RecyclerView recyclerDynamic;

  /**
   * Typed as SmartRefreshLayout, so its refresh APIs can be called on this field directly.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView txtLabelIntro;

  @NonNull
  public final TextView txtLabelPhoto;

  /**
   * Typed as the project's ExpandableTextView rather than TextView, so its own methods are
   * reachable without a cast.
   */
  @NonNull
  public final ExpandableTextView txtStarProfile;

  protected FragmentTabMainSpaceChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpCalendarView calendarExpSpace, CardView cardView,
      ImageView imgCalendar, LinearLayout linCalendarType, LinearLayout linDynamicNull,
      LinearLayout linLoding, TextView mainYYMMTv, RecyclerView recryPhotoWall,
      RecyclerView recyclerDynamic, SmartRefreshLayout refreshLayout, NestedScrollView scrollView,
      TextView txtLabelIntro, TextView txtLabelPhoto, ExpandableTextView txtStarProfile) {
    // The subclass passes 0 for _localFieldCount, so the base class tracks no observable fields
    // for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarExpSpace = calendarExpSpace;
    this.cardView = cardView;
    this.imgCalendar = imgCalendar;
    this.linCalendarType = linCalendarType;
    this.linDynamicNull = linDynamicNull;
    this.linLoding = linLoding;
    this.mainYYMMTv = mainYYMMTv;
    this.recryPhotoWall = recryPhotoWall;
    this.recyclerDynamic = recyclerDynamic;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.txtLabelIntro = txtLabelIntro;
    this.txtLabelPhoto = txtLabelPhoto;
    this.txtStarProfile = txtStarProfile;
  }

  @NonNull
  public static FragmentTabMainSpaceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; attachToRoot decides whether the inflated
    // view is added to root or root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabMainSpaceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_tab_main_space_child and returns the binding registered for that layout
    // id, cast to this type.
    return ViewDataBinding.<FragmentTabMainSpaceChildBinding>inflateInternal(inflater, R.layout.fragment_tab_main_space_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabMainSpaceChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabMainSpaceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and its XML layout params are not
    // resolved.
    return ViewDataBinding.<FragmentTabMainSpaceChildBinding>inflateInternal(inflater, R.layout.fragment_tab_main_space_child, null, false, component);
  }

  public static FragmentTabMainSpaceChildBinding bind(@NonNull View view) {
    // Binds to an existing view instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabMainSpaceChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the layout id, so the view should be a root inflated from
    // fragment_tab_main_space_child.
    return (FragmentTabMainSpaceChildBinding)bind(component, view, R.layout.fragment_tab_main_space_child);
  }
}
