/*
 * Connects ExamineTaskListActivity's view fields to views found by id under a root view, and
 * routes clicks on the finish and end-task views to the activity's onViewClicked. The one-argument
 * constructor uses the window's decor view as that root. unbind may run only once: it clears every
 * field it set and detaches both click listeners, so no references to the activity or views
 * remain. A second call throws IllegalStateException.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cylavo.geego.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ExamineTaskListActivity_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until unbind; null afterwards marks the bindings as
   * cleared.
   */
  private ExamineTaskListActivity target;

  /**
   * These are kept so unbind can remove the listeners even after the activity's own fields are
   * nulled.
   */
  private View linFinishView;
  private View linEndTaskView;

  @UiThread
  public ExamineTaskListActivity_ViewBinding(ExamineTaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineTaskListActivity_ViewBinding(final ExamineTaskListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing or the view has the wrong type.
    // Every bound view must therefore exist in the layout.
    target.imgIsG = Utils.findRequiredViewAsType(source, R.id.img_is_g, "field 'imgIsG'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another. It then forwards
    // the view to onViewClicked, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_end_task, "field 'linEndTask' and method 'onViewClicked'");
    target.linEndTask = Utils.castView(view, R.id.lin_end_task, "field 'linEndTask'", LinearLayout.class);
    linEndTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewpager'", ViewPager.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineTaskListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIsG = null;
    target.linFinish = null;
    target.linEndTask = null;
    target.tabLayout = null;
    target.homeViewpager = null;
    target.txtTitle = null;
    target.avi = null;

    linFinishView.setOnClickListener(null);
    linFinishView = null;
    linEndTaskView.setOnClickListener(null);
    linEndTaskView = null;
  }
}
