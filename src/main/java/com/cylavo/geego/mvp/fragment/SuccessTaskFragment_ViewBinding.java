/*
 * Connects SuccessTaskFragment's three view fields to the views with ids recycler_task,
 * layout_content_empty and avi inside the given root, and nulls them again on unbind.
 */
package com.cylavo.geego.mvp.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SuccessTaskFragment_ViewBinding implements Unbinder {
  private SuccessTaskFragment target;

  @UiThread
  public SuccessTaskFragment_ViewBinding(SuccessTaskFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another type, and the quoted text
    // names the field in that error.
    target.recyclerTask = Utils.findRequiredViewAsType(source, R.id.recycler_task, "field 'recyclerTask'", RecyclerView.class);
    target.layoutContentEmpty = Utils.findRequiredViewAsType(source, R.id.layout_content_empty, "field 'layoutContentEmpty'", LinearLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessTaskFragment target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTask = null;
    target.layoutContentEmpty = null;
    target.avi = null;
  }
}
