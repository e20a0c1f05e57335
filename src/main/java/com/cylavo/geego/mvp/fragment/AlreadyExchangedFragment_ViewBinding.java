/*
 * ButterKnife binding that fills the three view fields of AlreadyExchangedFragment from an
 * inflated layout and clears them again. The constructor looks up each id with
 * findRequiredViewAsType, which throws if the view is missing or has another type. unbind nulls
 * the fields and its own target, so a second unbind fails with IllegalStateException.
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

public class AlreadyExchangedFragment_ViewBinding implements Unbinder {
  private AlreadyExchangedFragment target;

  @UiThread
  public AlreadyExchangedFragment_ViewBinding(AlreadyExchangedFragment target, View source) {
    this.target = target;

    target.recyclerExchange = Utils.findRequiredViewAsType(source, R.id.recycler_exchange, "field 'recyclerExchange'", RecyclerView.class);
    target.noExchangeBenefits = Utils.findRequiredViewAsType(source, R.id.no_exchange_benefits, "field 'noExchangeBenefits'", LinearLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyExchangedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerExchange = null;
    target.noExchangeBenefits = null;
    target.avi = null;
  }
}
