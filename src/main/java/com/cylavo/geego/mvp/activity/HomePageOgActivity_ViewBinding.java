/*
 * Connects the views of the HomePageOgActivity layout to the activity's fields and sends clicks on
 * four of them to the activity's onViewClicked. The constructor looks up each view by id under a
 * root view, casts it to the field's type and stores it on the target. The four clickable views
 * are also kept in this object's own fields so unbind can detach their listeners. unbind then
 * clears every field and listener, and it may be called only once per binding.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class HomePageOgActivity_ViewBinding implements Unbinder {
  private HomePageOgActivity target;

  private View view7f080291;

  private View view7f080180;

  private View view7f080165;

  private View view7f080078;

  @UiThread
  public HomePageOgActivity_ViewBinding(HomePageOgActivity target) {
    // The window's decor view is used as the lookup root, so the activity's content view must
    // already be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageOgActivity_ViewBinding(final HomePageOgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.imgIsG = Utils.findRequiredViewAsType(source, R.id.img_is_g, "field 'imgIsG'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    // A separate reference is kept so unbind can still reach the view after the target's field has
    // been nulled.
    view7f080291 = view;
    // A DebouncingOnClickListener ignores a click that arrives right after one it has just
    // handled, so a fast double tap calls onViewClicked once; the clicked view is passed so the
    // handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_my_heand, "field 'imgMyHeand' and method 'onViewClicked'");
    target.imgMyHeand = Utils.castView(view, R.id.img_my_heand, "field 'imgMyHeand'", ImageView.class);
    view7f080180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.certificationLabel = Utils.findRequiredViewAsType(source, R.id.certification_label, "field 'certificationLabel'", EditText.class);
    target.resume = Utils.findRequiredViewAsType(source, R.id.resume, "field 'resume'", EditText.class);
    target.recyclerTaskPhotos = Utils.findRequiredViewAsType(source, R.id.recycler_task_photos, "field 'recyclerTaskPhotos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_add_bg, "field 'imgAddBg' and method 'onViewClicked'");
    target.imgAddBg = Utils.castView(view, R.id.img_add_bg, "field 'imgAddBg'", ImageView.class);
    view7f080165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_preservation, "field 'btnPreservation' and method 'onViewClicked'");
    target.btnPreservation = Utils.castView(view, R.id.btn_preservation, "field 'btnPreservation'", Button.class);
    view7f080078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linBg = Utils.findRequiredViewAsType(source, R.id.lin_bg, "field 'linBg'", LinearLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageOgActivity target = this.target;
    // The stored target also serves as the bound flag: after the first unbind it is null, so a
    // second call throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIsG = null;
    target.linFinish = null;
    target.imgMyHeand = null;
    target.txtName = null;
    target.certificationLabel = null;
    target.resume = null;
    target.recyclerTaskPhotos = null;
    target.imgAddBg = null;
    target.btnPreservation = null;
    target.linBg = null;
    target.avi = null;

    // Removing each listener drops the anonymous handlers that capture the activity, so the views
    // no longer point back to it.
    view7f080291.setOnClickListener(null);
    view7f080291 = null;
    view7f080180.setOnClickListener(null);
    view7f080180 = null;
    view7f080165.setOnClickListener(null);
    view7f080165 = null;
    view7f080078.setOnClickListener(null);
    view7f080078 = null;
  }
}
