/*
 * Binds the reject list fragment's four views: the constructor looks each id up in the source view
 * and stores it in the matching fragment field, and unbind resets the fields to null.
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

public class TaskReviewRecordRejectFragment_ViewBinding implements Unbinder {
  private TaskReviewRecordRejectFragment target;

  @UiThread
  public TaskReviewRecordRejectFragment_ViewBinding(TaskReviewRecordRejectFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is absent or of another type, naming the field in the
    // message.
    target.recyclerTask = Utils.findRequiredViewAsType(source, R.id.recycler_task, "field 'recyclerTask'", RecyclerView.class);
    target.null_rl = Utils.findRequiredViewAsType(source, R.id.null_rl, "field 'null_rl'", RelativeLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskReviewRecordRejectFragment target = this.target;
    // Unbinding twice throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTask = null;
    target.null_rl = null;
    target.avi = null;
    target.refreshLayout = null;
  }
}
