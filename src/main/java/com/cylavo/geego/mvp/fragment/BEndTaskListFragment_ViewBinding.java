/*
 * Connects BEndTaskListFragment's four @BindView fields to their views. The constructor looks each
 * one up by id in the inflated layout and casts it to the field's type, and unbind clears the
 * fields again.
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

public class BEndTaskListFragment_ViewBinding implements Unbinder {
  private BEndTaskListFragment target;

  @UiThread
  public BEndTaskListFragment_ViewBinding(BEndTaskListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.recyclerTask = Utils.findRequiredViewAsType(source, R.id.recycler_task, "field 'recyclerTask'", RecyclerView.class);
    target.null_rl = Utils.findRequiredViewAsType(source, R.id.null_rl, "field 'null_rl'", RelativeLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BEndTaskListFragment target = this.target;
    // unbind may run only once per binding. A second call throws, because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTask = null;
    target.null_rl = null;
    target.avi = null;
    target.refreshLayout = null;
  }
}
