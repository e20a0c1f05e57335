/*
 * Looks up the views of a TaskShareReviewActivity layout, stores them in the activity's fields,
 * and sends clicks on four of them to the activity's single onViewClicked handler. The
 * one-argument constructor searches the window's decor view, while the two-argument one accepts
 * any root view. The private View fields keep the click targets so that unbind can detach their
 * listeners, including the reject and accept icons, which have no activity field. unbind may run
 * only once; a second call throws.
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

import com.cylavo.geego.R;
import com.wang.avi.AVLoadingIndicatorView;

public class TaskShareReviewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private TaskShareReviewActivity target;

  /**
   * Views that were given a click listener, kept only so unbind can remove those listeners later.
   */
  private View linFinishView;
  private View ivNavActionHistoryView;
  private View ivActionRejectView;
  private View ivActionAcceptView;

  @UiThread
  public TaskShareReviewActivity_ViewBinding(TaskShareReviewActivity target) {
    // Binds against the whole window, so the activity's content view must already be set;
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskShareReviewActivity_ViewBinding(final TaskShareReviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source tree or the view has
    // another type; the quoted text names the field in that error.
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    // A view that is both a field and a click target is found once, then cast, so one lookup
    // serves both purposes.
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    // The debouncing listener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click targets call the same onViewClicked, which has to tell them apart by the
        // view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvTaskTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_task_total_count, "field 'tvTaskTotalCount'", TextView.class);
    target.tvTaskRemainCount = Utils.findRequiredViewAsType(source, R.id.tv_task_remain_count, "field 'tvTaskRemainCount'", TextView.class);
    target.tvTaskRemainCountBottom = Utils.findRequiredViewAsType(source, R.id.tv_task_remain_count_bottom, "field 'tvTaskRemainCountBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_action_history, "field 'ivNavActionHistory' and method 'onViewClicked'");
    target.ivNavActionHistory = Utils.castView(view, R.id.iv_nav_action_history, "field 'ivNavActionHistory'", ImageView.class);
    ivNavActionHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoMoreTip = Utils.findRequiredViewAsType(source, R.id.tv_no_more_tip, "field 'tvNoMoreTip'", TextView.class);
    // The reject icon gets only a click listener and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_action_reject, "method 'onViewClicked'");
    ivActionRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_accept, "method 'onViewClicked'");
    ivActionAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskShareReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind fails the check above.
    this.target = null;

    // Clearing the fields stops the activity from holding these views once it is unbound.
    target.avi = null;
    target.linFinish = null;
    target.viewPager = null;
    target.tvTaskTotalCount = null;
    target.tvTaskRemainCount = null;
    target.tvTaskRemainCountBottom = null;
    target.ivNavActionHistory = null;
    target.tvNoMoreTip = null;

    // Each anonymous listener holds the activity through target, so removing the listeners also
    // stops the views from keeping the activity reachable.
    linFinishView.setOnClickListener(null);
    linFinishView = null;
    ivNavActionHistoryView.setOnClickListener(null);
    ivNavActionHistoryView = null;
    ivActionRejectView.setOnClickListener(null);
    ivActionRejectView = null;
    ivActionAcceptView.setOnClickListener(null);
    ivActionAcceptView = null;
  }
}
