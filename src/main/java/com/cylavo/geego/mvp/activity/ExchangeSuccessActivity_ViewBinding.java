/*
 * Links the exchange-success activity's four view fields to views under a root view, and forwards
 * clicks on the finish, see and share views to the activity's onViewClicked. Building from the
 * activity alone uses its decor view. unbind clears the fields and detaches the three listeners.
 * It throws IllegalStateException if called a second time.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;

public class ExchangeSuccessActivity_ViewBinding implements Unbinder {
  private ExchangeSuccessActivity target;

  /**
   * These views carry listeners and are kept so unbind can detach them without going through the
   * activity's fields.
   */
  private View linFinishView;
  private View btnSeeView;
  private View btnShareView;

  @UiThread
  public ExchangeSuccessActivity_ViewBinding(ExchangeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeSuccessActivity_ViewBinding(final ExchangeSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgRessuse gets no listener, so unbind needs no saved view for it.
    target.imgRessuse = Utils.findRequiredViewAsType(source, R.id.img_ressuse, "field 'imgRessuse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_see, "field 'btnSee' and method 'onViewClicked'");
    target.btnSee = Utils.castView(view, R.id.btn_see, "field 'btnSee'", Button.class);
    btnSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeSuccessActivity target = this.target;
    // A null target marks an earlier unbind; nulling it first makes any repeat call fail at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linFinish = null;
    target.imgRessuse = null;
    target.btnSee = null;
    target.btnShare = null;

    // Listeners are removed through the saved views, not the activity fields, since those were
    // nulled just above.
    linFinishView.setOnClickListener(null);
    linFinishView = null;
    btnSeeView.setOnClickListener(null);
    btnSeeView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
