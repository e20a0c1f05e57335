/*
 * Connects UnderwayBenefitsFragment to its layout by looking up the list, the empty-state
 * container and the loading spinner by id and storing them in the fragment's fields. unbind
 * releases them. The fragment's initData reads these fields, so binding has to happen first.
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

public class UnderwayBenefitsFragment_ViewBinding implements Unbinder {
  private UnderwayBenefitsFragment target;

  @UiThread
  public UnderwayBenefitsFragment_ViewBinding(UnderwayBenefitsFragment target, View source) {
    this.target = target;

    target.recyclerRights = Utils.findRequiredViewAsType(source, R.id.recycler_rights, "field 'recyclerRights'", RecyclerView.class);
    target.null_rl = Utils.findRequiredViewAsType(source, R.id.null_rl, "field 'null_rl'", RelativeLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnderwayBenefitsFragment target = this.target;
    // target is cleared before the fields are, so calling unbind a second time throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerRights = null;
    target.null_rl = null;
    target.avi = null;
  }
}
