/*
 * Binds TaskReviewActivity's header views, pager and tab indicator from a root view into its
 * fields, and routes clicks on the close area and the more icon to onViewClicked; unbind clears
 * both. A view that is missing or has the wrong type makes the constructor throw an
 * IllegalStateException naming the field.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaskReviewActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, so a second unbind throws.
   */
  private TaskReviewActivity target;

  /**
   * Only the two clickable views are kept here. unbind needs them to remove the listeners, which
   * capture the activity.
   */
  private View linFinishView;
  private View ivNavActionMoreView;

  @UiThread
  public TaskReviewActivity_ViewBinding(TaskReviewActivity target) {
    // Searches from the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskReviewActivity_ViewBinding(final TaskReviewActivity target, View source) {
    this.target = target;

    View view;
    target.imgIsG = Utils.findRequiredViewAsType(source, R.id.img_is_g, "field 'imgIsG'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nav_action_more, "field 'ivNavActionMore' and method 'onViewClicked'");
    target.ivNavActionMore = Utils.castView(view, R.id.iv_nav_action_more, "field 'ivNavActionMore'", ImageView.class);
    ivNavActionMoreView = view;
    // Both listeners call the same onViewClicked, which picks the action by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTaskTotal = Utils.findRequiredViewAsType(source, R.id.txt_task_total, "field 'txtTaskTotal'", TextView.class);
    target.txtIntegralIssued = Utils.findRequiredViewAsType(source, R.id.txt_integral_issued, "field 'txtIntegralIssued'", TextView.class);
    target.txtParticipant = Utils.findRequiredViewAsType(source, R.id.txt_participant, "field 'txtParticipant'", TextView.class);
    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewpager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it stops holding the view tree after release.
    target.imgIsG = null;
    target.linFinish = null;
    target.ivNavActionMore = null;
    target.txtTaskTotal = null;
    target.txtIntegralIssued = null;
    target.txtParticipant = null;
    target.homeViewpager = null;
    target.magicIndicator = null;

    linFinishView.setOnClickListener(null);
    linFinishView = null;
    ivNavActionMoreView.setOnClickListener(null);
    ivNavActionMoreView = null;
  }
}
