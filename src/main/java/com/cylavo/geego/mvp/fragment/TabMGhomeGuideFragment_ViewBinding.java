/*
 * Wires TabMGhomeGuideFragment's four view fields and its click handler to views found under
 * source. The constructor keeps the two clickable views and routes their clicks to onViewClicked
 * through debouncing listeners. unbind clears the fields and listeners and may run only once.
 */
package com.cylavo.geego.mvp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;

public class TabMGhomeGuideFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as cleared.
   */
  private TabMGhomeGuideFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View linMyLeftListView;

  private View startAuthgView;

  @UiThread
  public TabMGhomeGuideFragment_ViewBinding(final TabMGhomeGuideFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the quoted description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.lin_my_left_list, "field 'linMyLeftList' and method 'onViewClicked'");
    target.linMyLeftList = Utils.castView(view, R.id.lin_my_left_list, "field 'linMyLeftList'", LinearLayout.class);
    linMyLeftListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myHeandWrapper = Utils.findRequiredViewAsType(source, R.id.my_heand_wrapper, "field 'myHeandWrapper'", FrameLayout.class);
    target.myHeand = Utils.findRequiredViewAsType(source, R.id.my_heand, "field 'myHeand'", ImageView.class);
    target.txtMyName = Utils.findRequiredViewAsType(source, R.id.txt_my_name, "field 'txtMyName'", TextView.class);
    // iv_start_authg has only a click handler and no field, so the view is stored just for unbind.
    view = Utils.findRequiredView(source, R.id.iv_start_authg, "method 'onViewClicked'");
    startAuthgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabMGhomeGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linMyLeftList = null;
    target.myHeandWrapper = null;
    target.myHeand = null;
    target.txtMyName = null;

    // The listeners capture target, so clearing them stops these views from keeping the fragment
    // reachable.
    linMyLeftListView.setOnClickListener(null);
    linMyLeftListView = null;
    startAuthgView.setOnClickListener(null);
    startAuthgView = null;
  }
}
