/*
 * Binds the task screen's back layout, pager and loading indicator by resource id into fields of
 * MyTaskListActivity, and sends back-layout clicks to its onViewClicked. Each lookup is required
 * and fails if the view is missing or has the wrong type. unbind reverses this and may run only
 * once.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.wang.avi.AVLoadingIndicatorView;

public class MyTaskListActivity_ViewBinding implements Unbinder {
  private MyTaskListActivity target;

  private View linFinishView;

  @UiThread
  public MyTaskListActivity_ViewBinding(MyTaskListActivity target) {
    // Searches from the window's decor view, so it must be created after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTaskListActivity_ViewBinding(final MyTaskListActivity target, View source) {
    this.target = target;

    View view;
    target.imgIsG = Utils.findRequiredViewAsType(source, R.id.img_is_g, "field 'imgIsG'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    // Repeat clicks that arrive before the first one has been handled are ignored, so a double tap
    // calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'viewpager'", ViewPager.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskListActivity target = this.target;
    // The target is taken and cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIsG = null;
    target.linFinish = null;
    target.viewpager = null;
    target.avi = null;

    // The listener refers to the activity, so it is detached before the kept view is released.
    linFinishView.setOnClickListener(null);
    linFinishView = null;
  }
}
