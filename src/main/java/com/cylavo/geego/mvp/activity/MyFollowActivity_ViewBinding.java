/*
 * Connects MyFollowActivity's fields to views under a root and wires its clicks. The constructor
 * finds each required view and stores it in the activity. The back container and the search field
 * are also kept here, and each gets a debounced listener that passes the clicked view to
 * onViewClicked(View), so the activity can tell the two apart by id. unbind may run only once;
 * afterwards the activity's four view fields are null and both listeners are removed.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.wang.avi.AVLoadingIndicatorView;

public class MyFollowActivity_ViewBinding implements Unbinder {
  private MyFollowActivity target;

  private View complete1938094843;

  private View clEdSearch1438966189;

  @UiThread
  public MyFollowActivity_ViewBinding(MyFollowActivity target) {
    // With no explicit root, lookups search the whole window decor view, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFollowActivity_ViewBinding(final MyFollowActivity target, View source) {
    this.target = target;

    View view;
    // Throws if lin_finish is missing from the layout, naming both the field and the click method
    // in the message.
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    complete1938094843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_search, "field 'edSearch' and method 'onViewClicked'");
    target.edSearch = Utils.castView(view, R.id.ed_search, "field 'edSearch'", TextView.class);
    clEdSearch1438966189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerLikeList = Utils.findRequiredViewAsType(source, R.id.recyclerLikeList, "field 'recyclerLikeList'", RecyclerView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail fast at the check above.
    this.target = null;

    target.linFinish = null;
    target.edSearch = null;
    target.recyclerLikeList = null;
    target.avi = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // activity.
    complete1938094843.setOnClickListener(null);
    complete1938094843 = null;
    clEdSearch1438966189.setOnClickListener(null);
    clEdSearch1438966189 = null;
  }
}
