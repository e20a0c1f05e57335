/*
 * Connects the fragment's annotated fields and its click handler to views in the inflated layout.
 * The constructor looks up each required view, stores it in the fragment and forwards clicks on
 * the reject, pass and cancel views to onViewClicked through debouncing listeners. unbind reverses
 * this by nulling the fragment's view fields and removing the three click listeners.
 */
package com.cylavo.geego.mvp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class TaskReviewAwaitFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind throws instead of running on a released fragment.
   */
  private TaskReviewAwaitFragment target;

  /**
   * The clickable views are held here so unbind can remove their listeners after the fragment's
   * own fields are nulled.
   */
  private View viewTxtAllAuditReject;

  private View viewTxtAllAuditPass;

  private View viewIvCancelEditMode;

  @UiThread
  public TaskReviewAwaitFragment_ViewBinding(final TaskReviewAwaitFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing one of these ids fails here rather than leaving
    // a null field.
    target.recyclerTask = Utils.findRequiredViewAsType(source, R.id.recycler_task, "field 'recyclerTask'", RecyclerView.class);
    target.layout_audit_bar = Utils.findRequiredViewAsType(source, R.id.layout_audit_bar, "field 'layout_audit_bar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_all_audit_reject, "field 'txt_all_audit_reject' and method 'onViewClicked'");
    target.txt_all_audit_reject = Utils.castView(view, R.id.txt_all_audit_reject, "field 'txt_all_audit_reject'", TextView.class);
    viewTxtAllAuditReject = view;
    // Clicks go through DebouncingOnClickListener before reaching onViewClicked, where the view id
    // selects reject, pass or cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_all_audit_pass, "field 'txt_all_audit_pass' and method 'onViewClicked'");
    target.txt_all_audit_pass = Utils.castView(view, R.id.txt_all_audit_pass, "field 'txt_all_audit_pass'", TextView.class);
    viewTxtAllAuditPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel_edit_mode, "field 'iv_cancel_edit_mode' and method 'onViewClicked'");
    target.iv_cancel_edit_mode = Utils.castView(view, R.id.iv_cancel_edit_mode, "field 'iv_cancel_edit_mode'", ImageView.class);
    viewIvCancelEditMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.null_rl = Utils.findRequiredViewAsType(source, R.id.null_rl, "field 'null_rl'", RelativeLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskReviewAwaitFragment target = this.target;
    // Guards against unbinding twice, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTask = null;
    target.layout_audit_bar = null;
    target.txt_all_audit_reject = null;
    target.txt_all_audit_pass = null;
    target.iv_cancel_edit_mode = null;
    target.null_rl = null;
    target.avi = null;
    target.refreshLayout = null;

    viewTxtAllAuditReject.setOnClickListener(null);
    viewTxtAllAuditReject = null;
    viewTxtAllAuditPass.setOnClickListener(null);
    viewTxtAllAuditPass = null;
    viewIvCancelEditMode.setOnClickListener(null);
    viewIvCancelEditMode = null;
  }
}
