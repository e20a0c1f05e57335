/*
 * ButterKnife binding that fills the fragment's four @BindView fields from the inflated view and
 * later clears them. The constructor must run before the fragment touches those views, and unbind
 * may be called only once.
 */
package com.cylavo.geego.mvp.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class TaskReviewAlreadyFragment_ViewBinding implements Unbinder {
  private TaskReviewAlreadyFragment target;

  @UiThread
  public TaskReviewAlreadyFragment_ViewBinding(TaskReviewAlreadyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has a different type, so a layout
    // lacking any of these views fails when it is bound.
    target.recyclerTask = Utils.findRequiredViewAsType(source, R.id.recycler_task, "field 'recyclerTask'", RecyclerView.class);
    target.null_rl = Utils.findRequiredViewAsType(source, R.id.null_rl, "field 'null_rl'", RelativeLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskReviewAlreadyFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTask = null;
    target.null_rl = null;
    target.avi = null;
    target.refreshLayout = null;
  }
}
