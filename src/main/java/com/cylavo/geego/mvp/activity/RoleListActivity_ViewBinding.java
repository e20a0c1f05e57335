/*
 * Binds the role list screen's views into a RoleListActivity and wires its skip label to the
 * activity's onViewClicked, then undoes both on unbind. Each lookup is required and fails at bind
 * time if the layout lacks the id. The skip view is also kept in a field so unbind can remove its
 * listener.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.cylavo.geego.customview.BaseLoadingView;

public class RoleListActivity_ViewBinding implements Unbinder {
  private RoleListActivity target;

  private View txtSkipClickView;

  @UiThread
  public RoleListActivity_ViewBinding(RoleListActivity target) {
    // Binding against the window's decor view lets the lookups reach every view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoleListActivity_ViewBinding(final RoleListActivity target, View source) {
    this.target = target;

    View view;
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.recyclerRoleList = Utils.findRequiredViewAsType(source, R.id.recycler_role_list, "field 'recyclerRoleList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_skip, "field 'txtSkip' and method 'onViewClicked'");
    target.txtSkip = Utils.castView(view, R.id.txt_skip, "field 'txtSkip'", TextView.class);
    txtSkipClickView = view;
    // The debouncing listener drops a click that follows too closely after a handled one, so one
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", BaseLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.recyclerRoleList = null;
    target.txtSkip = null;
    target.loading = null;

    // The anonymous listener captures the activity, so removing it drops that reference from the
    // view.
    txtSkipClickView.setOnClickListener(null);
    txtSkipClickView = null;
  }
}
