/*
 * Connects StartActivity's three view fields to its layout and routes clicks on the ad image and
 * skip button to onViewClicked. unbind undoes this and may run only once.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  private View viewIvAd;

  private View viewLayoutAdJump;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    // Uses the window's decor view as the search root, so the ids must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes binding fail at once. The view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'iv_ad' and method 'onViewClicked'");
    target.iv_ad = Utils.castView(view, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    viewIvAd = view;
    // The listener is debounced; each accepted click goes to the activity's single onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ad_jump, "field 'layout_ad_jump' and method 'onViewClicked'");
    target.layout_ad_jump = Utils.castView(view, R.id.layout_ad_jump, "field 'layout_ad_jump'", LinearLayout.class);
    viewLayoutAdJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_ad_tick = Utils.findRequiredViewAsType(source, R.id.tv_ad_tick, "field 'tv_ad_tick'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity target = this.target;
    // A second unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ad = null;
    target.layout_ad_jump = null;
    target.tv_ad_tick = null;

    // Listeners are removed before the references are cleared, so the views no longer call back
    // into the activity.
    viewIvAd.setOnClickListener(null);
    viewIvAd = null;
    viewLayoutAdJump.setOnClickListener(null);
    viewLayoutAdJump = null;
  }
}
