/*
 * Connects TaskReviewRecordActivity to its layout: the constructor finds lin_finish,
 * home_viewpager and magic_indicator under a root view, stores them in the activity's fields and
 * sends lin_finish clicks to onViewClicked through a debouncing listener. unbind clears those
 * fields and the listener, and it may run only once.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaskReviewRecordActivity_ViewBinding implements Unbinder {
  private TaskReviewRecordActivity target;

  private View viewLinFinish;

  @UiThread
  public TaskReviewRecordActivity_ViewBinding(TaskReviewRecordActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskReviewRecordActivity_ViewBinding(final TaskReviewRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the quoted description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    // Keeps the clicked view so unbind can detach its listener after the activity field has been
    // nulled.
    viewLinFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewpager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskReviewRecordActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linFinish = null;
    target.homeViewpager = null;
    target.magicIndicator = null;

    // Removing the listener ensures the view no longer calls into the activity after unbinding.
    viewLinFinish.setOnClickListener(null);
    viewLinFinish = null;
  }
}
