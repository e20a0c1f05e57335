/*
 * Connects nine TaskAdminActivity view fields to its layout, such as the count texts, the view
 * pager and its indicator. It also sends clicks on linFinish, ivNavActionMore and ivFloatActionAdd
 * to one shared onViewClicked method. The two-argument constructor does all lookups and casts
 * against a given root view, and the one-argument form uses the window's decor view. unbind clears
 * every field and click listener and refuses to run twice.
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

public class TaskAdminActivity_ViewBinding implements Unbinder {
  private TaskAdminActivity target;

  /**
   * Kept apart from the activity fields so unbind can remove the click listeners even after those
   * fields are nulled.
   */
  private View viewLinFinish;

  private View viewIvNavActionMore;

  private View viewIvFloatActionAdd;

  @UiThread
  public TaskAdminActivity_ViewBinding(TaskAdminActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskAdminActivity_ViewBinding(final TaskAdminActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if its id is absent or has the wrong type, so layout and
    // fields must match.
    target.imgIsG = Utils.findRequiredViewAsType(source, R.id.img_is_g, "field 'imgIsG'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    viewLinFinish = view;
    // All three clickable views share the activity's onViewClicked, which must tell them apart by
    // view id. Clicks are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nav_action_more, "field 'ivNavActionMore' and method 'onViewClicked'");
    target.ivNavActionMore = Utils.castView(view, R.id.iv_nav_action_more, "field 'ivNavActionMore'", ImageView.class);
    viewIvNavActionMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_float_action_add, "field 'ivFloatActionAdd' and method 'onViewClicked'");
    target.ivFloatActionAdd = Utils.castView(view, R.id.iv_float_action_add, "field 'ivFloatActionAdd'", ImageView.class);
    viewIvFloatActionAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These six views are bound without click handling.
    target.txtTaskTotal = Utils.findRequiredViewAsType(source, R.id.txt_task_total, "field 'txtTaskTotal'", TextView.class);
    target.txtIntegralIssued = Utils.findRequiredViewAsType(source, R.id.txt_integral_issued, "field 'txtIntegralIssued'", TextView.class);
    target.txtParticipant = Utils.findRequiredViewAsType(source, R.id.txt_participant, "field 'txtParticipant'", TextView.class);
    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewpager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAdminActivity target = this.target;
    // Guards against a double unbind; this.target is cleared first so the guard holds on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIsG = null;
    target.linFinish = null;
    target.ivNavActionMore = null;
    target.ivFloatActionAdd = null;
    target.txtTaskTotal = null;
    target.txtIntegralIssued = null;
    target.txtParticipant = null;
    target.homeViewpager = null;
    target.magicIndicator = null;

    // Clearing the listeners stops the views from calling onViewClicked on an activity whose
    // fields are already null.
    viewLinFinish.setOnClickListener(null);
    viewLinFinish = null;
    viewIvNavActionMore.setOnClickListener(null);
    viewIvNavActionMore = null;
    viewIvFloatActionAdd.setOnClickListener(null);
    viewIvFloatActionAdd = null;
  }
}
