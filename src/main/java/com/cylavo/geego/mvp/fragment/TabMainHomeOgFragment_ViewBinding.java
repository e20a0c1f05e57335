/*
 * Connects a TabMainHomeOgFragment to the views of its layout and sends their clicks back to it.
 * The constructor finds each view by resource id under the given root, casts it, and stores it in
 * the fragment's matching field. Fourteen of those views also get a debouncing click listener that
 * forwards to the fragment's onViewClicked, and this class keeps those views. unbind undoes all of
 * this: it drops the fragment reference, nulls every fragment field it filled and detaches every
 * listener it set. Binding must happen before unbind, and unbind may run only once per binding.
 */
package com.cylavo.geego.mvp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylavo.geego.R;
import com.cylavo.geego.customview.PileLayout;
import com.cylavo.geego.customview.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implementing Unbinder lets the owner release all bindings with one unbind call, without knowing
 * which views were touched.
 */
public class TabMainHomeOgFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields receive the views. It is non-null from construction until unbind,
   * and a null value marks the binding as already released.
   */
  private TabMainHomeOgFragment target;

  /**
   * This and the next thirteen View fields keep the clickable views, so unbind can remove their
   * listeners after the fragment's own fields are nulled. linLabelClick is the only one with no
   * matching fragment field.
   */
  private View sensationBgClick;

  private View linMyLeftListClick;

  private View linYaoqingClick;

  private View sensationHeandClick;

  private View sensationNameClick;

  private View followClick;

  private View gradeClick;

  private View holderClick;

  private View linFansClick;

  private View linZhishuClick;

  private View relMyGradeClick;

  private View linDetailClick;

  private View btnOpenVipClick;

  private View linLabelClick;

  /**
   * Runs on the main thread because it reads views and sets listeners. source is the root searched
   * for every id. A required id missing from it, or a view of the wrong class, makes the lookup
   * throw, so the layout and this class must stay in step.
   */
  @UiThread
  public TabMainHomeOgFragment_ViewBinding(final TabMainHomeOgFragment target, View source) {
    this.target = target;

    // A reused holder for views that need both a field assignment and a listener, so each such
    // view is looked up only once.
    View view;
    // The quoted text is used only in the error message when the lookup fails. It names the field
    // so the failure points to the right binding.
    target.txtFans = Utils.findRequiredViewAsType(source, R.id.txt_fans, "field 'txtFans'", TextView.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtLabel'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.avi, "field 'loading'", AVLoadingIndicatorView.class);
    target.imgG = Utils.findRequiredViewAsType(source, R.id.img_g, "field 'imgG'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Clickable views use two steps: findRequiredView returns the untyped view, then castView
    // fills the typed field. The same untyped view then receives the listener below.
    view = Utils.findRequiredView(source, R.id.img_sensation_bg, "field 'imgSensationBg' and method 'onViewClicked'");
    target.imgSensationBg = Utils.castView(view, R.id.img_sensation_bg, "field 'imgSensationBg'", ImageView.class);
    sensationBgClick = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen clickable views share this one handler; the fragment tells them apart only
        // through the view p0 passed in.
        target.onViewClicked(p0);
      }
    });
    target.myHeand = Utils.findRequiredViewAsType(source, R.id.my_heand, "field 'myHeand'", ImageView.class);
    target.txtMyName = Utils.findRequiredViewAsType(source, R.id.txt_my_name, "field 'txtMyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_my_left_list, "field 'linMyLeftList' and method 'onViewClicked'");
    target.linMyLeftList = Utils.castView(view, R.id.lin_my_left_list, "field 'linMyLeftList'", LinearLayout.class);
    linMyLeftListClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yaoqing, "field 'linYaoqing' and method 'onViewClicked'");
    target.linYaoqing = Utils.castView(view, R.id.lin_yaoqing, "field 'linYaoqing'", LinearLayout.class);
    linYaoqingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sensation_heand, "field 'imgSensationHeand' and method 'onViewClicked'");
    // This id is cast to the custom RoundImageView, so the layout element for it must be that
    // class or a subclass, or the cast lookup throws.
    target.imgSensationHeand = Utils.castView(view, R.id.img_sensation_heand, "field 'imgSensationHeand'", RoundImageView.class);
    sensationHeandClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sensation_name, "field 'txtSensationName' and method 'onViewClicked'");
    target.txtSensationName = Utils.castView(view, R.id.txt_sensation_name, "field 'txtSensationName'", TextView.class);
    sensationNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_follow, "field 'txtFollow' and method 'onViewClicked'");
    target.txtFollow = Utils.castView(view, R.id.txt_follow, "field 'txtFollow'", TextView.class);
    followClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views like this one are stored in the fragment without a listener, and this
    // class keeps no reference to them.
    target.txtZhishu = Utils.findRequiredViewAsType(source, R.id.txt_zhishu, "field 'txtZhishu'", TextView.class);
    target.ivZhishu = Utils.findRequiredViewAsType(source, R.id.iv_zhishu, "field 'ivZhishu'", ImageView.class);
    target.txtYingxiang = Utils.findRequiredViewAsType(source, R.id.txt_yingxiang, "field 'txtYingxiang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_grade, "field 'txtGrade' and method 'onViewClicked'");
    target.txtGrade = Utils.castView(view, R.id.txt_grade, "field 'txtGrade'", TextView.class);
    gradeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTaskAmount = Utils.findRequiredViewAsType(source, R.id.txt_task_amount, "field 'txtTaskAmount'", TextView.class);
    target.txtTaskIntegral = Utils.findRequiredViewAsType(source, R.id.txt_task_integral, "field 'txtTaskIntegral'", TextView.class);
    target.pilelayout = Utils.findRequiredViewAsType(source, R.id.pilelayout, "field 'pilelayout'", PileLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_holder, "field 'txtHolder' and method 'onViewClicked'");
    target.txtHolder = Utils.castView(view, R.id.txt_holder, "field 'txtHolder'", TextView.class);
    holderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgQianjin = Utils.findRequiredViewAsType(source, R.id.img_qianjin, "field 'imgQianjin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_fans, "field 'linFans' and method 'onViewClicked'");
    target.linFans = Utils.castView(view, R.id.lin_fans, "field 'linFans'", LinearLayout.class);
    linFansClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zhishu, "field 'linZhishu' and method 'onViewClicked'");
    target.linZhishu = Utils.castView(view, R.id.lin_zhishu, "field 'linZhishu'", LinearLayout.class);
    linZhishuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_grade, "field 'relMyGrade' and method 'onViewClicked'");
    target.relMyGrade = Utils.castView(view, R.id.rel_my_grade, "field 'relMyGrade'", RelativeLayout.class);
    relMyGradeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These header, indicator and pager views are stored for the fragment's own setup; none of
    // them gets a listener here.
    target.collaplayout = Utils.findRequiredViewAsType(source, R.id.collaplayout, "field 'collaplayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.txt_bar = Utils.findRequiredViewAsType(source, R.id.txt_bar, "field 'txt_bar'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.lin_detail, "field 'linDetail' and method 'onViewClicked'");
    target.linDetail = Utils.castView(view, R.id.lin_detail, "field 'linDetail'", LinearLayout.class);
    linDetailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_vip, "field 'btnOpenVip' and method 'onViewClicked'");
    target.btnOpenVip = Utils.castView(view, R.id.btn_open_vip, "field 'btnOpenVip'", TextView.class);
    btnOpenVipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lin_label is looked up only for its click. No fragment field receives it, so the error text
    // names just the method.
    view = Utils.findRequiredView(source, R.id.lin_label, "method 'onViewClicked'");
    linLabelClick = view;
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
    // Copies the field into a local so this.target can be nulled at once while the fragment's
    // fields are still cleared through the local.
    TabMainHomeOgFragment target = this.target;
    // A second unbind finds target already null and throws here. Without this check it would reach
    // the listener fields below, which are already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields means the fragment no longer holds references into its
    // view tree after unbinding.
    target.txtFans = null;
    target.txtLabel = null;
    target.loading = null;
    target.imgG = null;
    target.refreshLayout = null;
    target.imgSensationBg = null;
    target.myHeand = null;
    target.txtMyName = null;
    target.linMyLeftList = null;
    target.linYaoqing = null;
    target.imgSensationHeand = null;
    target.txtSensationName = null;
    target.txtFollow = null;
    target.txtZhishu = null;
    target.ivZhishu = null;
    target.txtYingxiang = null;
    target.txtGrade = null;
    target.txtTaskAmount = null;
    target.txtTaskIntegral = null;
    target.pilelayout = null;
    target.txtHolder = null;
    target.imgQianjin = null;
    target.linFans = null;
    target.linZhishu = null;
    target.relMyGrade = null;
    target.collaplayout = null;
    target.appBarLayout = null;
    target.txt_bar = null;
    target.magicIndicator = null;
    target.homeViewpager = null;
    target.linDetail = null;
    target.btnOpenVip = null;

    // Listeners are removed through the kept views, because the fragment's fields are already null
    // at this point. Each listener reaches the fragment through the captured target, so detaching
    // it also drops that reference from the view.
    sensationBgClick.setOnClickListener(null);
    sensationBgClick = null;
    linMyLeftListClick.setOnClickListener(null);
    linMyLeftListClick = null;
    linYaoqingClick.setOnClickListener(null);
    linYaoqingClick = null;
    sensationHeandClick.setOnClickListener(null);
    sensationHeandClick = null;
    sensationNameClick.setOnClickListener(null);
    sensationNameClick = null;
    followClick.setOnClickListener(null);
    followClick = null;
    gradeClick.setOnClickListener(null);
    gradeClick = null;
    holderClick.setOnClickListener(null);
    holderClick = null;
    linFansClick.setOnClickListener(null);
    linFansClick = null;
    linZhishuClick.setOnClickListener(null);
    linZhishuClick = null;
    relMyGradeClick.setOnClickListener(null);
    relMyGradeClick = null;
    linDetailClick.setOnClickListener(null);
    linDetailClick = null;
    btnOpenVipClick.setOnClickListener(null);
    btnOpenVipClick = null;
    // lin_label's listener is cleared here as well, even though it had no fragment field to null
    // above.
    linLabelClick.setOnClickListener(null);
    linLabelClick = null;
  }
}
