/*
 * Looks up UnderwayTaskFragment's task list and loading spinner by id, checks each against its
 * expected type and stores them in the fragment's fields. unbind nulls both fields and refuses a
 * second call.
 */
package com.cylavo.geego.mvp.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.wang.avi.AVLoadingIndicatorView;

public class UnderwayTaskFragment_ViewBinding implements Unbinder {
  private UnderwayTaskFragment target;

  @UiThread
  public UnderwayTaskFragment_ViewBinding(UnderwayTaskFragment target, View source) {
    this.target = target;

    target.recyclerTask = Utils.findRequiredViewAsType(source, R.id.recycler_task, "field 'recyclerTask'", RecyclerView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnderwayTaskFragment target = this.target;
    // This null check makes a repeated unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTask = null;
    target.avi = null;
  }
}
