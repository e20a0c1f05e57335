/*
 * Connects MyTaskListCollectActivity's @BindView fields and its @OnClick handler to views found
 * under a root view, which by default is the window's decor view. The constructor looks up each
 * view by id and passes a string naming the field for the error Utils raises when a view is
 * missing or has the wrong type. Both lin_finish and lin_star get a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind reverses all of this once.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.wang.avi.AVLoadingIndicatorView;

public class MyTaskListCollectActivity_ViewBinding implements Unbinder {
  private MyTaskListCollectActivity target;

  /**
   * Kept so unbind can clear the click listeners after the target's fields have been nulled.
   */
  private View viewLinFinish;

  private View viewLinStar;

  @UiThread
  public MyTaskListCollectActivity_ViewBinding(MyTaskListCollectActivity target) {
    // Uses the decor view as the root, so it must be called after the activity's layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTaskListCollectActivity_ViewBinding(final MyTaskListCollectActivity target, View source) {
    this.target = target;

    View view;
    target.imgIsG = Utils.findRequiredViewAsType(source, R.id.img_is_g, "field 'imgIsG'", ImageView.class);
    // A view that is both a field and a click source is looked up once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    viewLinFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtStarName = Utils.findRequiredViewAsType(source, R.id.txt_StarName, "field 'txtStarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_star, "field 'linStar' and method 'onViewClicked'");
    target.linStar = Utils.castView(view, R.id.lin_star, "field 'linStar'", LinearLayout.class);
    viewLinStar = view;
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
    MyTaskListCollectActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIsG = null;
    target.linFinish = null;
    target.txtStarName = null;
    target.linStar = null;
    target.viewpager = null;
    target.avi = null;

    // Removes the listeners so these views no longer call into the activity.
    viewLinFinish.setOnClickListener(null);
    viewLinFinish = null;
    viewLinStar.setOnClickListener(null);
    viewLinStar = null;
  }
}
