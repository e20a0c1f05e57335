/*
 * Puts the recycler_task, refreshLayout and avi views of a ReviewedTaskFragment layout into the
 * fragment's fields and nulls them in unbind. It uses the same three ids and types as the
 * NotReviewedTaskFragment binding and sets no click listeners.
 */
package com.cylavo.geego.mvp.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class ReviewedTaskFragment_ViewBinding implements Unbinder {
  private ReviewedTaskFragment target;

  @UiThread
  public ReviewedTaskFragment_ViewBinding(ReviewedTaskFragment target, View source) {
    this.target = target;

    target.recyclerTask = Utils.findRequiredViewAsType(source, R.id.recycler_task, "field 'recyclerTask'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewedTaskFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTask = null;
    target.refreshLayout = null;
    target.avi = null;
  }
}
