/*
 * Connects BenefitsConductFragment's five @BindView fields to the views in its layout. The
 * constructor finds each view by id and checks its type, failing with the field name in the
 * message if either is wrong. unbind sets the fields back to null.
 */
package com.cylavo.geego.mvp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class BenefitsConductFragment_ViewBinding implements Unbinder {
  private BenefitsConductFragment target;

  @UiThread
  public BenefitsConductFragment_ViewBinding(BenefitsConductFragment target, View source) {
    this.target = target;

    target.recryBenerfitConduct = Utils.findRequiredViewAsType(source, R.id.recry_benerfit_conduct, "field 'recryBenerfitConduct'", RecyclerView.class);
    target.smartBenerfitConduct = Utils.findRequiredViewAsType(source, R.id.smart_benerfit_conduct, "field 'smartBenerfitConduct'", SmartRefreshLayout.class);
    target.null_rl = Utils.findRequiredViewAsType(source, R.id.null_rl, "field 'null_rl'", RelativeLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.nullIv = Utils.findRequiredViewAsType(source, R.id.null_iv, "field 'nullIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A binding can be cleared only once: a second unbind throws IllegalStateException because
    // target is already null. Clearing the fields lets the fragment drop its references to the
    // views.
    BenefitsConductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recryBenerfitConduct = null;
    target.smartBenerfitConduct = null;
    target.null_rl = null;
    target.avi = null;
    target.nullIv = null;
  }
}
