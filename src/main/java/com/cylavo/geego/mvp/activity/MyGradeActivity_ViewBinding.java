/*
 * Connects MyGradeActivity's seventeen view fields to its layout and sends taps on the back
 * container to the no-argument onViewClicked. Every lookup is required, so construction fails on a
 * missing id or a wrong view class. It therefore has to happen after the layout is set. unbind
 * nulls every bound field and detaches the single listener, and it may run only once.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.cylavo.geego.customview.CircleImageView;

public class MyGradeActivity_ViewBinding implements Unbinder {
  private MyGradeActivity target;

  /**
   * Only lin_finish is kept, because it is the one view given a listener, and unbind has to detach
   * it.
   */
  private View complete1938094843;

  @UiThread
  public MyGradeActivity_ViewBinding(MyGradeActivity target) {
    // Resolving against the decor view searches the whole window content, not just a subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGradeActivity_ViewBinding(final MyGradeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    complete1938094843 = view;
    // The debounced listener ignores a tap that arrives right after another, so a quick double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view argument, because this is the only clickable
        // binding.
        target.onViewClicked();
      }
    });
    // Lookups by type cast at once, so a layout element of the wrong class fails here with the
    // field name in the message, before initData can use it.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.linCloseBenefits = Utils.findRequiredViewAsType(source, R.id.lin_close_benefits, "field 'linCloseBenefits'", LinearLayout.class);
    target.myHeand = Utils.findRequiredViewAsType(source, R.id.my_heand, "field 'myHeand'", CircleImageView.class);
    target.txtMyName = Utils.findRequiredViewAsType(source, R.id.txt_my_name, "field 'txtMyName'", TextView.class);
    target.txtJifen = Utils.findRequiredViewAsType(source, R.id.txt_jifen, "field 'txtJifen'", TextView.class);
    target.txtMyIntegral = Utils.findRequiredViewAsType(source, R.id.txt_my_integral, "field 'txtMyIntegral'", TextView.class);
    target.txtMyGrade = Utils.findRequiredViewAsType(source, R.id.txt_my_grade, "field 'txtMyGrade'", TextView.class);
    target.txtSurpassPercent = Utils.findRequiredViewAsType(source, R.id.txt_surpass_percent, "field 'txtSurpassPercent'", TextView.class);
    target.linZhizunGrade = Utils.findRequiredViewAsType(source, R.id.lin_zhizun_grade, "field 'linZhizunGrade'", LinearLayout.class);
    target.linSupremeFans = Utils.findRequiredViewAsType(source, R.id.lin_supreme_fans, "field 'linSupremeFans'", LinearLayout.class);
    target.linLoveFanGrade = Utils.findRequiredViewAsType(source, R.id.lin_love_fan_grade, "field 'linLoveFanGrade'", LinearLayout.class);
    target.linLoveFans = Utils.findRequiredViewAsType(source, R.id.lin_love_fans, "field 'linLoveFans'", LinearLayout.class);
    target.linIronGrade = Utils.findRequiredViewAsType(source, R.id.lin_iron_grade, "field 'linIronGrade'", LinearLayout.class);
    target.linIron = Utils.findRequiredViewAsType(source, R.id.lin_iron, "field 'linIron'", LinearLayout.class);
    target.linPassersGrade = Utils.findRequiredViewAsType(source, R.id.lin_passers_grade, "field 'linPassersGrade'", LinearLayout.class);
    target.linPassers = Utils.findRequiredViewAsType(source, R.id.lin_passers, "field 'linPassers'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw at the check above.
    this.target = null;

    target.linFinish = null;
    target.txtTitle = null;
    target.linCloseBenefits = null;
    target.myHeand = null;
    target.txtMyName = null;
    target.txtJifen = null;
    target.txtMyIntegral = null;
    target.txtMyGrade = null;
    target.txtSurpassPercent = null;
    target.linZhizunGrade = null;
    target.linSupremeFans = null;
    target.linLoveFanGrade = null;
    target.linLoveFans = null;
    target.linIronGrade = null;
    target.linIron = null;
    target.linPassersGrade = null;
    target.linPassers = null;

    // Detaching the listener releases the view's reference to the anonymous class that holds the
    // activity.
    complete1938094843.setOnClickListener(null);
    complete1938094843 = null;
  }
}
