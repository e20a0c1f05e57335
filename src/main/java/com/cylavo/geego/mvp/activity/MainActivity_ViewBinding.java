/*
 * Connects MainActivity to the views of its layout, and routes their taps to one shared click
 * handler, using butterknife's helpers. The constructor finds each view by resource id under a
 * root view, casts it to the type of the matching activity field and stores it there. For views
 * that react to taps, it also installs a debouncing listener that forwards to target.onViewClicked
 * and keeps the view in a ClickRef field. unbind undoes both steps: it clears each activity field
 * and detaches each stored listener. The constructor must run after the layout is in place, and
 * unbind may run at most once.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylavo.geego.R;
import com.cylavo.geego.customview.PileLayout;
import com.cylavo.geego.customview.RoundImageView;
import com.cylavo.geego.mvp.base.list.TdRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the binding state for one activity instance: the activity itself, plus the views that
 * received listeners.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null in unbind, which is how a second unbind
   * call is detected.
   */
  private MainActivity target;

  /**
   * Each ClickRef field keeps the view that got a listener, so unbind can detach it without
   * looking the view up again. It is the same object stored in the matching activity field, held
   * here as a plain View.
   */
  private View navClickRef;

  private View drawerLayoutClickRef;

  private View drawerMoreFocusClickRef;

  private View drawerSearchClickRef;

  private View labelClickRef;

  private View sensationBgClickRef;

  private View myLeftListClickRef;

  private View yaoqingClickRef;

  private View sensationHeandClickRef;

  private View followClickRef;

  private View gradeClickRef;

  private View holderClickRef;

  private View fansClickRef;

  private View myInfoClickRef;

  private View myJifenClickRef;

  private View myTaskClickRef;

  private View myBenefitsClickRef;

  private View shareClickRef;

  private View openServerClickRef;

  private View adminClickRef;

  private View signOutClickRef;

  private View zhishuClickRef;

  private View myGradeClickRef;

  private View detailClickRef;

  private View openVipClickRef;

  private View myVipClickRef;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * window. Call only after the content view is set, otherwise the required lookups throw.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that every lookup searches. If an id is missing or its view has another
   * type, the butterknife helpers throw IllegalStateException with the quoted description in the
   * message. A layout change that removes or retypes one of these ids therefore fails here, not
   * later as a null field.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is found once, cast into the
    // field, saved in a ClickRef field and given its listener, then overwritten by the next
    // lookup.
    View view;
    // Views without a click handler are found and cast in a single call.
    target.txtFans = Utils.findRequiredViewAsType(source, R.id.txt_fans, "field 'txtFans'", TextView.class);
    // Clickable views are looked up untyped first, so the same object can be cast into the typed
    // field and also stored in the View-typed ClickRef.
    view = Utils.findRequiredView(source, R.id.nav_view, "field 'navView' and method 'onViewClicked'");
    target.navView = Utils.castView(view, R.id.nav_view, "field 'navView'", LinearLayout.class);
    navClickRef = view;
    // Each clickable view gets its own listener instance, but all of them forward to the one
    // onViewClicked method. That method receives the tapped view and has to tell the views apart,
    // for example by v.getId(). The debouncing base class drops a repeat click that arrives before
    // its pending re-enable has run on the main thread, so a fast double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the final constructor parameter captured by the listener, not
        // this.target. Clicks would still reach the activity after unbind nulls this.target, which
        // is why unbind also detaches the listeners.
        target.onViewClicked(v);
      }
    });
    // The DrawerLayout itself is clickable too; taps that reach it are forwarded to the same
    // handler as any other view.
    view = Utils.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout' and method 'onViewClicked'");
    target.drawerLayout = Utils.castView(view, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    drawerLayoutClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The quoted description is used only in the exception message, so it spells
    // tv_drawer_more_focus exactly as the activity field is named.
    view = Utils.findRequiredView(source, R.id.tv_drawer_more_focus, "field 'tv_drawer_more_focus' and method 'onViewClicked'");
    target.tv_drawer_more_focus = Utils.castView(view, R.id.tv_drawer_more_focus, "field 'tv_drawer_more_focus'", TextView.class);
    drawerMoreFocusClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_drawer_search, "field 'menuDrawerSearch' and method 'onViewClicked'");
    target.menuDrawerSearch = Utils.castView(view, R.id.menu_drawer_search, "field 'menuDrawerSearch'", ImageView.class);
    drawerSearchClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to TdRecyclerView, so the layout must declare that view class (or a subclass), or the
    // type check throws.
    target.drawerRecyclerView = Utils.findRequiredViewAsType(source, R.id.drawer_recycler_view, "field 'drawerRecyclerView'", TdRecyclerView.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_label, "field 'linLabel' and method 'onViewClicked'");
    target.linLabel = Utils.castView(view, R.id.lin_label, "field 'linLabel'", LinearLayout.class);
    labelClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field named loading is bound to the id avi. Only the id decides which view is found; the
    // field name plays no part in the lookup.
    target.loading = Utils.findRequiredViewAsType(source, R.id.avi, "field 'loading'", AVLoadingIndicatorView.class);
    target.imgG = Utils.findRequiredViewAsType(source, R.id.img_g, "field 'imgG'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // setOnClickListener makes the view clickable, so an ImageView like this one receives taps
    // without any layout attribute.
    view = Utils.findRequiredView(source, R.id.img_sensation_bg, "field 'imgSensationBg' and method 'onViewClicked'");
    target.imgSensationBg = Utils.castView(view, R.id.img_sensation_bg, "field 'imgSensationBg'", ImageView.class);
    sensationBgClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myHeand = Utils.findRequiredViewAsType(source, R.id.my_heand, "field 'myHeand'", ImageView.class);
    target.txtMyName = Utils.findRequiredViewAsType(source, R.id.txt_my_name, "field 'txtMyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_my_left_list, "field 'linMyLeftList' and method 'onViewClicked'");
    target.linMyLeftList = Utils.castView(view, R.id.lin_my_left_list, "field 'linMyLeftList'", LinearLayout.class);
    myLeftListClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yaoqing, "field 'linYaoqing' and method 'onViewClicked'");
    target.linYaoqing = Utils.castView(view, R.id.lin_yaoqing, "field 'linYaoqing'", LinearLayout.class);
    yaoqingClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sensation_heand, "field 'imgSensationHeand' and method 'onViewClicked'");
    // Cast to RoundImageView, so the layout view and the MainActivity field must both be
    // compatible with that class.
    target.imgSensationHeand = Utils.castView(view, R.id.img_sensation_heand, "field 'imgSensationHeand'", RoundImageView.class);
    sensationHeandClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtSensationName = Utils.findRequiredViewAsType(source, R.id.txt_sensation_name, "field 'txtSensationName'", TextView.class);
    // txtFollow gets a listener, while the nearby txtSensationName is only bound, so a tap on the
    // name reaches no handler installed here.
    view = Utils.findRequiredView(source, R.id.txt_follow, "field 'txtFollow' and method 'onViewClicked'");
    target.txtFollow = Utils.castView(view, R.id.txt_follow, "field 'txtFollow'", TextView.class);
    followClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtZhishu = Utils.findRequiredViewAsType(source, R.id.txt_zhishu, "field 'txtZhishu'", TextView.class);
    target.ivZhishu = Utils.findRequiredViewAsType(source, R.id.iv_zhishu, "field 'ivZhishu'", ImageView.class);
    target.txtYingxiang = Utils.findRequiredViewAsType(source, R.id.txt_yingxiang, "field 'txtYingxiang'", TextView.class);
    target.txtDengji = Utils.findRequiredViewAsType(source, R.id.txt_dengji, "field 'txtDengji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_grade, "field 'txtGrade' and method 'onViewClicked'");
    target.txtGrade = Utils.castView(view, R.id.txt_grade, "field 'txtGrade'", TextView.class);
    gradeClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for display only; PileLayout receives no listener in this class.
    target.pilelayout = Utils.findRequiredViewAsType(source, R.id.pilelayout, "field 'pilelayout'", PileLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_holder, "field 'txtHolder' and method 'onViewClicked'");
    target.txtHolder = Utils.castView(view, R.id.txt_holder, "field 'txtHolder'", TextView.class);
    holderClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgQianjin = Utils.findRequiredViewAsType(source, R.id.img_qianjin, "field 'imgQianjin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_fans, "field 'linFans' and method 'onViewClicked'");
    target.linFans = Utils.castView(view, R.id.lin_fans, "field 'linFans'", LinearLayout.class);
    fansClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.menuMyName = Utils.findRequiredViewAsType(source, R.id.menu_my_name, "field 'menuMyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_my_info, "field 'linMyInfo' and method 'onViewClicked'");
    target.linMyInfo = Utils.castView(view, R.id.lin_my_info, "field 'linMyInfo'", LinearLayout.class);
    myInfoClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my_jifen, "field 'linMyJifen' and method 'onViewClicked'");
    target.linMyJifen = Utils.castView(view, R.id.lin_my_jifen, "field 'linMyJifen'", LinearLayout.class);
    myJifenClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my_task, "field 'linMyTask' and method 'onViewClicked'");
    target.linMyTask = Utils.castView(view, R.id.lin_my_task, "field 'linMyTask'", LinearLayout.class);
    myTaskClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my_benefits, "field 'linMyBenefits' and method 'onViewClicked'");
    target.linMyBenefits = Utils.castView(view, R.id.lin_my_benefits, "field 'linMyBenefits'", LinearLayout.class);
    myBenefitsClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_share, "field 'linShare' and method 'onViewClicked'");
    target.linShare = Utils.castView(view, R.id.lin_share, "field 'linShare'", LinearLayout.class);
    shareClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_open_server, "field 'linOpenServer' and method 'onViewClicked'");
    target.linOpenServer = Utils.castView(view, R.id.lin_open_server, "field 'linOpenServer'", LinearLayout.class);
    openServerClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_admin, "field 'btnAdmin' and method 'onViewClicked'");
    // castView checks only that the found view can be assigned to TextView, so any TextView
    // subclass in the layout passes.
    target.btnAdmin = Utils.castView(view, R.id.btn_admin, "field 'btnAdmin'", TextView.class);
    adminClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sign_out, "field 'txtSignOut' and method 'onViewClicked'");
    target.txtSignOut = Utils.castView(view, R.id.txt_sign_out, "field 'txtSignOut'", TextView.class);
    signOutClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zhishu, "field 'linZhishu' and method 'onViewClicked'");
    target.linZhishu = Utils.castView(view, R.id.lin_zhishu, "field 'linZhishu'", LinearLayout.class);
    zhishuClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_grade, "field 'relMyGrade' and method 'onViewClicked'");
    target.relMyGrade = Utils.castView(view, R.id.rel_my_grade, "field 'relMyGrade'", RelativeLayout.class);
    myGradeClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The collapsing toolbar, app bar, indicator and pager are bound without listeners, so any
    // interaction with them is not routed through onViewClicked.
    target.collaplayout = Utils.findRequiredViewAsType(source, R.id.collaplayout, "field 'collaplayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.txt_bar = Utils.findRequiredViewAsType(source, R.id.txt_bar, "field 'txt_bar'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.lin_detail, "field 'linDetail' and method 'onViewClicked'");
    target.linDetail = Utils.castView(view, R.id.lin_detail, "field 'linDetail'", LinearLayout.class);
    detailClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_vip, "field 'btnOpenVip' and method 'onViewClicked'");
    // Unlike most clickable views here, this one is cast to Button, so the layout view must be a
    // Button or a subclass.
    target.btnOpenVip = Utils.castView(view, R.id.btn_open_vip, "field 'btnOpenVip'", Button.class);
    openVipClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last clickable lookup. When the constructor returns, every field is set and every listener
    // is installed; nothing here puts data into the views.
    view = Utils.findRequiredView(source, R.id.lin_my_vip, "field 'linMyVip' and method 'onViewClicked'");
    target.linMyVip = Utils.castView(view, R.id.lin_my_vip, "field 'linMyVip'", LinearLayout.class);
    myVipClickRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the rest of the method can still
    // reach the activity's view fields.
    MainActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so this binding no longer refers to the activity once
    // the method finishes.
    this.target = null;

    // Nulling each view field drops the activity's references to the views. Any later use of them
    // in the activity then fails with a NullPointerException instead of acting on an unbound view.
    target.txtFans = null;
    target.navView = null;
    target.drawerLayout = null;
    target.tv_drawer_more_focus = null;
    target.menuDrawerSearch = null;
    target.drawerRecyclerView = null;
    target.txtLabel = null;
    target.linLabel = null;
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
    target.txtDengji = null;
    target.txtGrade = null;
    target.pilelayout = null;
    target.txtHolder = null;
    target.imgQianjin = null;
    target.linFans = null;
    target.menuMyName = null;
    target.linMyInfo = null;
    target.linMyJifen = null;
    target.linMyTask = null;
    target.linMyBenefits = null;
    target.linShare = null;
    target.linOpenServer = null;
    target.btnAdmin = null;
    target.txtSignOut = null;
    target.linZhishu = null;
    target.relMyGrade = null;
    target.collaplayout = null;
    target.appBarLayout = null;
    target.txt_bar = null;
    target.magicIndicator = null;
    target.homeViewpager = null;
    target.linDetail = null;
    target.btnOpenVip = null;
    target.linMyVip = null;

    // Listeners are removed because each one captured the activity. Otherwise a view kept alive
    // elsewhere would still hold the activity and could call onViewClicked after teardown.
    navClickRef.setOnClickListener(null);
    navClickRef = null;
    drawerLayoutClickRef.setOnClickListener(null);
    drawerLayoutClickRef = null;
    drawerMoreFocusClickRef.setOnClickListener(null);
    drawerMoreFocusClickRef = null;
    drawerSearchClickRef.setOnClickListener(null);
    drawerSearchClickRef = null;
    labelClickRef.setOnClickListener(null);
    labelClickRef = null;
    sensationBgClickRef.setOnClickListener(null);
    sensationBgClickRef = null;
    myLeftListClickRef.setOnClickListener(null);
    myLeftListClickRef = null;
    yaoqingClickRef.setOnClickListener(null);
    yaoqingClickRef = null;
    sensationHeandClickRef.setOnClickListener(null);
    sensationHeandClickRef = null;
    followClickRef.setOnClickListener(null);
    followClickRef = null;
    gradeClickRef.setOnClickListener(null);
    gradeClickRef = null;
    holderClickRef.setOnClickListener(null);
    holderClickRef = null;
    fansClickRef.setOnClickListener(null);
    fansClickRef = null;
    myInfoClickRef.setOnClickListener(null);
    myInfoClickRef = null;
    myJifenClickRef.setOnClickListener(null);
    myJifenClickRef = null;
    myTaskClickRef.setOnClickListener(null);
    myTaskClickRef = null;
    myBenefitsClickRef.setOnClickListener(null);
    myBenefitsClickRef = null;
    shareClickRef.setOnClickListener(null);
    shareClickRef = null;
    openServerClickRef.setOnClickListener(null);
    openServerClickRef = null;
    adminClickRef.setOnClickListener(null);
    adminClickRef = null;
    signOutClickRef.setOnClickListener(null);
    signOutClickRef = null;
    zhishuClickRef.setOnClickListener(null);
    zhishuClickRef = null;
    myGradeClickRef.setOnClickListener(null);
    myGradeClickRef = null;
    detailClickRef.setOnClickListener(null);
    detailClickRef = null;
    openVipClickRef.setOnClickListener(null);
    openVipClickRef = null;
    // Last listener removed. Every ClickRef set in the constructor is cleared here in the same
    // order, so a new clickable view needs a new field, its assignment and a matching pair of
    // lines in unbind.
    myVipClickRef.setOnClickListener(null);
    myVipClickRef = null;
  }
}
