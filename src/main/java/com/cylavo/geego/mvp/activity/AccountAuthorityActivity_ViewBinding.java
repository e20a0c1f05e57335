/*
 * Connects the annotated fields and the click handler of AccountAuthorityActivity to its layout.
 * The constructor looks up each required view by id, casts it to the field's type and stores it on
 * the target. It gives the four clickable views a listener that forwards to onViewClicked, and
 * keeps its own references to those four so unbind can detach them. unbind is meant to run once:
 * it nulls every field it set and removes the listeners, and a second call throws
 * IllegalStateException.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.ImageView;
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

public class AccountAuthorityActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, which is how a repeated unbind is detected.
   */
  private AccountAuthorityActivity target;

  /**
   * Held only so that unbind can remove the click listener from this same view.
   */
  private View linFinishView;

  private View linEditView;

  private View addAdminView;

  private View txtPermissionView;

  /**
   * Uses the window's decor view as the search root, so every id below must be found inside the
   * activity's view hierarchy.
   */
  @UiThread
  public AccountAuthorityActivity_ViewBinding(AccountAuthorityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountAuthorityActivity_ViewBinding(final AccountAuthorityActivity target, View source) {
    this.target = target;

    // findRequiredView throws if an id is missing and names the field in the message. A layout
    // without one of these views therefore fails at bind time rather than later.
    View view;
    target.imgIsG = Utils.findRequiredViewAsType(source, R.id.img_is_g, "field 'imgIsG'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread has finished with
    // the previous one. It then calls onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
    target.imgWancheng = Utils.findRequiredViewAsType(source, R.id.img_wancheng, "field 'imgWancheng'", ImageView.class);
    target.txtEdit = Utils.findRequiredViewAsType(source, R.id.txt_edit, "field 'txtEdit'", TextView.class);
    target.imgQianjin = Utils.findRequiredViewAsType(source, R.id.img_qianjin, "field 'imgQianjin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_edit, "field 'linEdit' and method 'onViewClicked'");
    target.linEdit = Utils.castView(view, R.id.lin_edit, "field 'linEdit'", LinearLayout.class);
    linEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerAdmin = Utils.findRequiredViewAsType(source, R.id.recycler_admin, "field 'recyclerAdmin'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_admin, "field 'addAdmin' and method 'onViewClicked'");
    target.addAdmin = Utils.castView(view, R.id.add_admin, "field 'addAdmin'", LinearLayout.class);
    addAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.txt_permission, "field 'txtPermission' and method 'onViewClicked'");
    target.txtPermission = Utils.castView(view, R.id.txt_permission, "field 'txtPermission'", TextView.class);
    txtPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAuthorityActivity target = this.target;
    // Checked first so that a second unbind fails instead of clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIsG = null;
    target.linFinish = null;
    target.txtInfo = null;
    target.imgWancheng = null;
    target.txtEdit = null;
    target.imgQianjin = null;
    target.linEdit = null;
    target.recyclerAdmin = null;
    target.addAdmin = null;
    target.avi = null;
    target.txtPermission = null;

    // Listeners are removed as well as the fields being cleared, because the views could otherwise
    // still hold the anonymous listeners and, through them, the activity.
    linFinishView.setOnClickListener(null);
    linFinishView = null;
    linEditView.setOnClickListener(null);
    linEditView = null;
    addAdminView.setOnClickListener(null);
    addAdminView = null;
    txtPermissionView.setOnClickListener(null);
    txtPermissionView = null;
  }
}
