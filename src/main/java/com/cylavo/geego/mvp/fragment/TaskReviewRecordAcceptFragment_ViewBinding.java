/*
 * Binds the four views of the accept list fragment: the constructor finds each one by id in the
 * inflated source view and stores it in the fragment's field, and unbind clears those fields
 * again.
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

public class TaskReviewRecordAcceptFragment_ViewBinding implements Unbinder {
  private TaskReviewRecordAcceptFragment target;

  @UiThread
  public TaskReviewRecordAcceptFragment_ViewBinding(TaskReviewRecordAcceptFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.recyclerTask = Utils.findRequiredViewAsType(source, R.id.recycler_task, "field 'recyclerTask'", RecyclerView.class);
    target.null_rl = Utils.findRequiredViewAsType(source, R.id.null_rl, "field 'null_rl'", RelativeLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskReviewRecordAcceptFragment target = this.target;
    // A second unbind fails at once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTask = null;
    target.null_rl = null;
    target.avi = null;
    target.refreshLayout = null;
  }
}
