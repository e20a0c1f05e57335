/*
 * Wires the fragment's list, empty placeholder and loading indicator to views found by id, and
 * clears them again. The constructor fills three fields with Utils.findRequiredViewAsType, which
 * fails on a missing or mistyped view. unbind nulls the same three fields.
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

public class NotExchangedFragment_ViewBinding implements Unbinder {
  private NotExchangedFragment target;

  @UiThread
  public NotExchangedFragment_ViewBinding(NotExchangedFragment target, View source) {
    this.target = target;

    target.recyclerExchange = Utils.findRequiredViewAsType(source, R.id.recycler_exchange, "field 'recyclerExchange'", RecyclerView.class);
    target.noExchangeBenefits = Utils.findRequiredViewAsType(source, R.id.no_exchange_benefits, "field 'noExchangeBenefits'", LinearLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotExchangedFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws IllegalStateException
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerExchange = null;
    target.noExchangeBenefits = null;
    target.avi = null;
  }
}
