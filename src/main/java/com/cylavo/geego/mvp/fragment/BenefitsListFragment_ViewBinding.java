/*
 * Puts five views of a BenefitsListFragment layout into the fragment's fields and routes clicks on
 * layout_no_rights to the fragment's onViewClicked. Construct it with the root of the inflated
 * view. Call unbind once when that view goes away; after that the fragment's view fields are null.
 */
package com.cylavo.geego.mvp.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.wang.avi.AVLoadingIndicatorView;

public class BenefitsListFragment_ViewBinding implements Unbinder {
  private BenefitsListFragment target;

  /**
   * Kept so unbind can remove the click listener from this view, since that listener holds the
   * fragment.
   */
  private View layoutNoRightsView;

  @UiThread
  public BenefitsListFragment_ViewBinding(final BenefitsListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, when source has no view with the
    // id or the view has a different type.
    target.recyclerRights = Utils.findRequiredViewAsType(source, R.id.recycler_rights, "field 'recyclerRights'", RecyclerView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.scrollRightsEmpty = Utils.findRequiredViewAsType(source, R.id.scroll_rights_empty, "field 'scrollRightsEmpty'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.layout_no_rights, "field 'layoutNoRights' and method 'onViewClicked'");
    target.layoutNoRights = Utils.castView(view, R.id.layout_no_rights, "field 'layoutNoRights'", LinearLayout.class);
    layoutNoRightsView = view;
    // DebouncingOnClickListener passes a click on to doClick only when no earlier debounced click
    // is still pending, which filters rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardAdminNoRights = Utils.findRequiredViewAsType(source, R.id.card_admin_no_rights, "field 'cardAdminNoRights'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BenefitsListFragment target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerRights = null;
    target.avi = null;
    target.scrollRightsEmpty = null;
    target.layoutNoRights = null;
    target.cardAdminNoRights = null;

    layoutNoRightsView.setOnClickListener(null);
    layoutNoRightsView = null;
  }
}
