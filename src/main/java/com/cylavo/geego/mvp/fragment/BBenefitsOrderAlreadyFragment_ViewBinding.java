/*
 * ButterKnife binding for BBenefitsOrderAlreadyFragment. The constructor finds recycler_rights,
 * null_rl and avi in the inflated layout with findRequiredViewAsType, which throws if an id is
 * missing or has another type. unbind nulls those fields and its own target, which the fragment's
 * null checks on avi rely on. A second unbind throws IllegalStateException.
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
import com.wang.avi.AVLoadingIndicatorView;

public class BBenefitsOrderAlreadyFragment_ViewBinding implements Unbinder {
  private BBenefitsOrderAlreadyFragment target;

  @UiThread
  public BBenefitsOrderAlreadyFragment_ViewBinding(BBenefitsOrderAlreadyFragment target,
      View source) {
    this.target = target;

    target.recyclerExchange = Utils.findRequiredViewAsType(source, R.id.recycler_rights, "field 'recyclerExchange'", RecyclerView.class);
    target.null_rl = Utils.findRequiredViewAsType(source, R.id.null_rl, "field 'null_rl'", RelativeLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBenefitsOrderAlreadyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerExchange = null;
    target.null_rl = null;
    target.avi = null;
  }
}
