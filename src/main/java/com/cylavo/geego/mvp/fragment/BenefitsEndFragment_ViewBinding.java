/*
 * Implements ButterKnife's Unbinder for BenefitsEndFragment: the constructor looks up the view for
 * each bound field by id in the given root and assigns it, and unbind clears those fields again.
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

public class BenefitsEndFragment_ViewBinding implements Unbinder {
  private BenefitsEndFragment target;

  @UiThread
  public BenefitsEndFragment_ViewBinding(BenefitsEndFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the text names the field in that message.
    target.recryBenerfitConduct = Utils.findRequiredViewAsType(source, R.id.recry_benerfit_conduct, "field 'recryBenerfitConduct'", RecyclerView.class);
    target.smartBenerfitConduct = Utils.findRequiredViewAsType(source, R.id.smart_benerfit_conduct, "field 'smartBenerfitConduct'", SmartRefreshLayout.class);
    target.null_rl = Utils.findRequiredViewAsType(source, R.id.null_rl, "field 'null_rl'", RelativeLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.nullIv = Utils.findRequiredViewAsType(source, R.id.null_iv, "field 'nullIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BenefitsEndFragment target = this.target;
    // Clearing target first means a second unbind call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds the views, so code that runs later, such as
    // showError, has to check for null.
    target.recryBenerfitConduct = null;
    target.smartBenerfitConduct = null;
    target.null_rl = null;
    target.avi = null;
    target.nullIv = null;
  }
}
