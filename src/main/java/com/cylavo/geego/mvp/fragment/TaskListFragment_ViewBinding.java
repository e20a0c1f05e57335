/*
 * Binds the task list fragment's recycler, empty-state views and loading indicator into
 * TaskListFragment fields and sends debounced clicks on the no-task layout to onViewClicked. The
 * constructor must run before unbind, which clears every field and the listener once and throws if
 * called again.
 */
package com.cylavo.geego.mvp.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.wang.avi.AVLoadingIndicatorView;

public class TaskListFragment_ViewBinding implements Unbinder {
  private TaskListFragment target;

  /**
   * The no-task layout is also kept here so unbind can remove its listener after the fragment's
   * own field is cleared.
   */
  private View view2131297105;

  @UiThread
  public TaskListFragment_ViewBinding(final TaskListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerTask = Utils.findRequiredViewAsType(source, R.id.recycler_task, "field 'recyclerTask'", RecyclerView.class);
    target.scrollTaskEmpty = Utils.findRequiredViewAsType(source, R.id.scroll_task_empty, "field 'scrollTaskEmpty'", NestedScrollView.class);
    target.cardAdminNoTask = Utils.findRequiredViewAsType(source, R.id.card_admin_no_task, "field 'cardAdminNoTask'", CardView.class);
    view = Utils.findRequiredView(source, R.id.layout_no_task, "field 'layoutNoTask' and method 'onViewClicked'");
    target.layoutNoTask = Utils.castView(view, R.id.layout_no_task, "field 'layoutNoTask'", LinearLayout.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a repeated unbind fail on the null check instead of clearing the
    // fields again.
    TaskListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTask = null;
    target.scrollTaskEmpty = null;
    target.cardAdminNoTask = null;
    target.layoutNoTask = null;
    target.avi = null;

    view2131297105.setOnClickListener(null);
    view2131297105 = null;
  }
}
