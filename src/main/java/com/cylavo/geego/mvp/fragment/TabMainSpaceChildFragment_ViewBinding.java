/*
 * Wires the space child fragment's views by id when constructed from the inflated root. Each
 * required lookup fails at once with the field named if the id is missing or the view has another
 * type. The calendar-type row gets a debounced click listener that forwards to the fragment's
 * onViewClicked. unbind then clears every assigned field and that listener, and can run only once.
 */
package com.cylavo.geego.mvp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.cylavo.geego.customview.ExpandableTextView;
import com.cylavo.geego.mcalendarview.views.ExpCalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TabMainSpaceChildFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already released.
   */
  private TabMainSpaceChildFragment target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View linCalendarTypeView;

  @UiThread
  public TabMainSpaceChildFragment_ViewBinding(final TabMainSpaceChildFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup searches source by id and checks the type, for example txt_star_profile must be
    // an ExpandableTextView.
    target.txtLabelIntro = Utils.findRequiredViewAsType(source, R.id.txt_label_intro, "field 'txtLabelIntro'", TextView.class);
    target.txtStarProfile = Utils.findRequiredViewAsType(source, R.id.txt_star_profile, "field 'txtStarProfile'", ExpandableTextView.class);
    target.txtLabelPhoto = Utils.findRequiredViewAsType(source, R.id.txt_label_photo, "field 'txtLabelPhoto'", TextView.class);
    target.recryPhotoWall = Utils.findRequiredViewAsType(source, R.id.recry_photo_wall, "field 'recryPhotoWall'", RecyclerView.class);
    target.recyclerDynamic = Utils.findRequiredViewAsType(source, R.id.recycler_dynamic, "field 'recyclerDynamic'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.mainYYMMTv = Utils.findRequiredViewAsType(source, R.id.main_YYMM_Tv, "field 'mainYYMMTv'", TextView.class);
    // The view is looked up as a plain View first, so one instance is both cast into the field and
    // given the listener. The description names both the field and the method for the failure
    // message.
    view = Utils.findRequiredView(source, R.id.lin_calendar_type, "field 'linCalendarType' and method 'onViewClicked'");
    target.linCalendarType = Utils.castView(view, R.id.lin_calendar_type, "field 'linCalendarType'", LinearLayout.class);
    linCalendarTypeView = view;
    // The debouncing listener drops rapid repeat clicks, so onViewClicked is not run twice by one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.calendarExp = Utils.findRequiredViewAsType(source, R.id.calendar_exp_space, "field 'calendarExp'", ExpCalendarView.class);
    target.imgCalendar = Utils.findRequiredViewAsType(source, R.id.img_calendar, "field 'imgCalendar'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.linDynamicNull = Utils.findRequiredViewAsType(source, R.id.lin_dynamic_null, "field 'linDynamicNull'", LinearLayout.class);
  }

  /**
   * A second call throws because target is already null. Clearing the fields and the listener
   * means neither the fragment nor the anonymous listener keeps a reference to released views.
   */
  @Override
  @CallSuper
  public void unbind() {
    TabMainSpaceChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLabelIntro = null;
    target.txtStarProfile = null;
    target.txtLabelPhoto = null;
    target.recryPhotoWall = null;
    target.recyclerDynamic = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.mainYYMMTv = null;
    target.linCalendarType = null;
    target.calendarExp = null;
    target.imgCalendar = null;
    target.cardView = null;
    target.linDynamicNull = null;

    linCalendarTypeView.setOnClickListener(null);
    linCalendarTypeView = null;
  }
}
