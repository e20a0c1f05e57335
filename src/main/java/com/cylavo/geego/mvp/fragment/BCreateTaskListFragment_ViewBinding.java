/*
 * Binds the four layout views of BCreateTaskListFragment by id into its fields, and clears them
 * again on unbind.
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

public class BCreateTaskListFragment_ViewBinding implements Unbinder {
  private BCreateTaskListFragment target;

  @UiThread
  public BCreateTaskListFragment_ViewBinding(BCreateTaskListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, naming the
    // field in the message.
    target.recyclerTask = Utils.findRequiredViewAsType(source, R.id.recycler_task, "field 'recyclerTask'", RecyclerView.class);
    target.null_rl = Utils.findRequiredViewAsType(source, R.id.null_rl, "field 'null_rl'", RelativeLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BCreateTaskListFragment target = this.target;
    // A second unbind call fails, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTask = null;
    target.null_rl = null;
    target.avi = null;
    target.refreshLayout = null;
  }
}
