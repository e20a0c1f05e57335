/*
 * Connects FansAdminActivity's annotated fields to the views of its layout, as
 * ButterKnife.bind(this) in initData requires. The constructor looks up each id in the source
 * view, and a required view that is absent or of the wrong type throws. It also wires the back
 * area's click to onViewClicked through a debouncing listener. unbind reverses all of this by
 * clearing the fields and the listener.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.wang.avi.AVLoadingIndicatorView;

public class FansAdminActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private FansAdminActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View linFinishView;

  @UiThread
  public FansAdminActivity_ViewBinding(FansAdminActivity target) {
    // With only an activity, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansAdminActivity_ViewBinding(final FansAdminActivity target, View source) {
    this.target = target;

    target.imgIsG = Utils.findRequiredViewAsType(source, R.id.img_is_g, "field 'imgIsG'", ImageView.class);
    View view;
    // The description string names both the field and the click method and appears in the
    // exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    // The debouncing listener drops clicks that arrive too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.fansTotal = Utils.findRequiredViewAsType(source, R.id.fans_total, "field 'fansTotal'", TextView.class);
    target.fansAdded = Utils.findRequiredViewAsType(source, R.id.fans_added, "field 'fansAdded'", TextView.class);
    target.webTotal = Utils.findRequiredViewAsType(source, R.id.web_total, "field 'webTotal'", WebView.class);
    target.integralHold = Utils.findRequiredViewAsType(source, R.id.integral_hold, "field 'integralHold'", TextView.class);
    target.integralAdded = Utils.findRequiredViewAsType(source, R.id.integral_added, "field 'integralAdded'", TextView.class);
    target.webIntegral = Utils.findRequiredViewAsType(source, R.id.web_integral, "field 'webIntegral'", WebView.class);
    target.grantIntergral = Utils.findRequiredViewAsType(source, R.id.grant_intergral, "field 'grantIntergral'", TextView.class);
    target.grandIntegralAdded = Utils.findRequiredViewAsType(source, R.id.grand_integral_added, "field 'grandIntegralAdded'", TextView.class);
    target.webGrandIntegral = Utils.findRequiredViewAsType(source, R.id.web_grand_integral, "field 'webGrandIntegral'", WebView.class);
    target.recyclerLeagueaTable = Utils.findRequiredViewAsType(source, R.id.recycler_leaguea_table, "field 'recyclerLeagueaTable'", RecyclerView.class);
    target.cardLeagueaTable = Utils.findRequiredViewAsType(source, R.id.card_leaguea_table, "field 'cardLeagueaTable'", CardView.class);
    target.cardNoLeague = Utils.findRequiredViewAsType(source, R.id.card_no_league, "field 'cardNoLeague'", CardView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansAdminActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIsG = null;
    target.linFinish = null;
    target.fansTotal = null;
    target.fansAdded = null;
    target.webTotal = null;
    target.integralHold = null;
    target.integralAdded = null;
    target.webIntegral = null;
    target.grantIntergral = null;
    target.grandIntegralAdded = null;
    target.webGrandIntegral = null;
    target.recyclerLeagueaTable = null;
    target.cardLeagueaTable = null;
    target.cardNoLeague = null;
    target.avi = null;

    // The listener is removed as well, so the view holds no reference back to the activity.
    linFinishView.setOnClickListener(null);
    linFinishView = null;
  }
}
