/*
 * Binds the message screen's views by resource id from a root view into fields of
 * MyMessageActivity, and sends clicks on the back layout and the more icon to its onViewClicked.
 * Each lookup is required and fails if the view is missing or has the wrong type. The two
 * clickable views are also kept here so that unbind can remove their listeners. unbind clears the
 * target and every bound field, and it may run only once.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  private View linFinishView;

  private View ivNavActionMoreView;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    target.imgIsG = Utils.findRequiredViewAsType(source, R.id.img_is_g, "field 'imgIsG'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a fast double tap does not close the screen or open the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The more icon is both a bound field and a click source. The activity uses the field as the
    // anchor for its filter popup.
    view = Utils.findRequiredView(source, R.id.iv_nav_action_more, "field 'ivNavActionMore' and method 'onViewClicked'");
    target.ivNavActionMore = Utils.castView(view, R.id.iv_nav_action_more, "field 'ivNavActionMore'", ImageView.class);
    ivNavActionMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recryclerView = Utils.findRequiredViewAsType(source, R.id.recrycler_view, "field 'recryclerView'", RecyclerView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.linNull = Utils.findRequiredViewAsType(source, R.id.lin_null, "field 'linNull'", LinearLayout.class);
    target.linData = Utils.findRequiredViewAsType(source, R.id.lin_data, "field 'linData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageActivity target = this.target;
    // Nulling the target before clearing the fields makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIsG = null;
    target.linFinish = null;
    target.ivNavActionMore = null;
    target.recryclerView = null;
    target.avi = null;
    target.linNull = null;
    target.linData = null;
    target.refreshLayout = null;

    // The listeners reference the activity, so they are detached from the kept views before those
    // views are released.
    linFinishView.setOnClickListener(null);
    linFinishView = null;
    ivNavActionMoreView.setOnClickListener(null);
    ivNavActionMoreView = null;
  }
}
