/*
 * Fills the fragment's three annotated view fields from the inflated layout and clears them again
 * on unbind. Each lookup fails if the id is missing or has the wrong view type; unbind may only
 * run once, since a second call finds target null and throws.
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

public class AdminNotPayFragment_ViewBinding implements Unbinder {
  private AdminNotPayFragment target;

  @UiThread
  public AdminNotPayFragment_ViewBinding(AdminNotPayFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception raised when the view cannot be
    // found.
    target.recyclerExchange = Utils.findRequiredViewAsType(source, R.id.recycler_exchange, "field 'recyclerExchange'", RecyclerView.class);
    target.noExchangeBenefits = Utils.findRequiredViewAsType(source, R.id.no_exchange_benefits, "field 'noExchangeBenefits'", LinearLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminNotPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerExchange = null;
    target.noExchangeBenefits = null;
    target.avi = null;
  }
}
