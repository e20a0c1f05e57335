/*
 * Binds the integral screen's views by resource id from a root view into fields of the activity,
 * and sends clicks on the finish and star layouts to its onViewClicked. The constructor looks up
 * each required view and fails if one is missing or has the wrong type. It keeps the two clickable
 * views in its own fields so that unbind can detach their listeners. unbind then clears the target
 * and every bound field.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class MyIntegralOgActivity_ViewBinding implements Unbinder {
  private MyIntegralOgActivity target;

  private View linFinishView;

  private View linStarView;

  @UiThread
  public MyIntegralOgActivity_ViewBinding(MyIntegralOgActivity target) {
    // The one-argument form searches from the window's decor view, so it only works once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralOgActivity_ViewBinding(final MyIntegralOgActivity target, View source) {
    this.target = target;

    View view;
    target.imgIsG = Utils.findRequiredViewAsType(source, R.id.img_is_g, "field 'imgIsG'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous click has
    // been handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtStarName = Utils.findRequiredViewAsType(source, R.id.txt_StarName, "field 'txtStarName'", TextView.class);
    // Both clickable layouts share the single onViewClicked handler, which tells them apart by the
    // id of the view it receives.
    view = Utils.findRequiredView(source, R.id.lin_star, "field 'linStar' and method 'onViewClicked'");
    target.linStar = Utils.castView(view, R.id.lin_star, "field 'linStar'", LinearLayout.class);
    linStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recryclerIntegral = Utils.findRequiredViewAsType(source, R.id.recrycler_integral, "field 'recryclerIntegral'", RecyclerView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.linNull = Utils.findRequiredViewAsType(source, R.id.lin_null, "field 'linNull'", LinearLayout.class);
    target.linData = Utils.findRequiredViewAsType(source, R.id.lin_data, "field 'linData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.txtSensationIntegral = Utils.findRequiredViewAsType(source, R.id.txt_sensation_integral, "field 'txtSensationIntegral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralOgActivity target = this.target;
    // The target is read and nulled before any field is touched, so unbind can run only once and a
    // second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIsG = null;
    target.linFinish = null;
    target.txtStarName = null;
    target.linStar = null;
    target.recryclerIntegral = null;
    target.avi = null;
    target.linNull = null;
    target.linData = null;
    target.refreshLayout = null;
    target.txtSensationIntegral = null;

    // The listeners are removed as well because the anonymous listeners hold the activity as
    // target and would keep it reachable through these views.
    linFinishView.setOnClickListener(null);
    linFinishView = null;
    linStarView.setOnClickListener(null);
    linStarView = null;
  }
}
