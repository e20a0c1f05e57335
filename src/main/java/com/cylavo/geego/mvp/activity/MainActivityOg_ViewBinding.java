/*
 * Binds the drawer views of MainActivityOg. The constructor looks up each required view under a
 * source view and stores it in the activity's fields. It gives seven views a debounced click
 * listener that forwards to onViewClicked, which then tells them apart by the view passed in. The
 * views that carry listeners are also kept here, so unbind can detach those listeners after it
 * nulls the activity's fields. One binding serves one bind and one unbind; a second unbind throws.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.cylavo.geego.mvp.base.list.TdRecyclerView;

public class MainActivityOg_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards marks the bindings as cleared.
   */
  private MainActivityOg target;

  /**
   * These seven fields hold the views that received click listeners, and exist only so unbind can
   * remove those listeners again.
   */
  private View menuDrawerSearchView;
  private View tv_drawer_more_focusView;
  private View linMyJifenView;
  private View linMyTaskView;
  private View linMyVipView;
  private View linShareView;
  private View txtDrawerUlinkCopyView;

  @UiThread
  public MainActivityOg_ViewBinding(MainActivityOg target) {
    // Searches the whole window decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivityOg_ViewBinding(final MainActivityOg target, View source) {
    this.target = target;

    View view;
    // Throws at once if the id is missing under source or the view is not a DrawerLayout; the
    // quoted text only names the field in that error.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.menuMyName = Utils.findRequiredViewAsType(source, R.id.menu_my_name, "field 'menuMyName'", TextView.class);
    // This view is both a field and a click target, so it is looked up once and then cast, and the
    // raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.menu_drawer_search, "field 'menuDrawerSearch' and method 'onViewClicked'");
    target.menuDrawerSearch = Utils.castView(view, R.id.menu_drawer_search, "field 'menuDrawerSearch'", ImageView.class);
    menuDrawerSearchView = view;
    // The debounced listener drops a click that follows another too closely, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.drawerRecyclerView = Utils.findRequiredViewAsType(source, R.id.drawer_recycler_view, "field 'drawerRecyclerView'", TdRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_drawer_more_focus, "field 'tv_drawer_more_focus' and method 'onViewClicked'");
    target.tv_drawer_more_focus = Utils.castView(view, R.id.tv_drawer_more_focus, "field 'tv_drawer_more_focus'", TextView.class);
    tv_drawer_more_focusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my_jifen, "field 'linMyJifen' and method 'onViewClicked'");
    target.linMyJifen = Utils.castView(view, R.id.lin_my_jifen, "field 'linMyJifen'", LinearLayout.class);
    linMyJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my_task, "field 'linMyTask' and method 'onViewClicked'");
    target.linMyTask = Utils.castView(view, R.id.lin_my_task, "field 'linMyTask'", LinearLayout.class);
    linMyTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my_vip, "field 'linMyVip' and method 'onViewClicked'");
    target.linMyVip = Utils.castView(view, R.id.lin_my_vip, "field 'linMyVip'", LinearLayout.class);
    linMyVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_share, "field 'linShare' and method 'onViewClicked'");
    target.linShare = Utils.castView(view, R.id.lin_share, "field 'linShare'", LinearLayout.class);
    linShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has a click handler but no field on the activity, so it is stored only here, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.txt_drawer_ulink_copy, "method 'onViewClicked'");
    txtDrawerUlinkCopyView = view;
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
    MainActivityOg target = this.target;
    // The reference is cleared first, so a second call fails here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the drawer views once the bindings are
    // cleared.
    target.drawerLayout = null;
    target.menuMyName = null;
    target.menuDrawerSearch = null;
    target.drawerRecyclerView = null;
    target.tv_drawer_more_focus = null;
    target.linMyJifen = null;
    target.linMyTask = null;
    target.linMyVip = null;
    target.linShare = null;

    // Each listener refers to the activity; removing it and dropping the view breaks that
    // reference.
    menuDrawerSearchView.setOnClickListener(null);
    menuDrawerSearchView = null;
    tv_drawer_more_focusView.setOnClickListener(null);
    tv_drawer_more_focusView = null;
    linMyJifenView.setOnClickListener(null);
    linMyJifenView = null;
    linMyTaskView.setOnClickListener(null);
    linMyTaskView = null;
    linMyVipView.setOnClickListener(null);
    linMyVipView = null;
    linShareView.setOnClickListener(null);
    linShareView = null;
    txtDrawerUlinkCopyView.setOnClickListener(null);
    txtDrawerUlinkCopyView = null;
  }
}
