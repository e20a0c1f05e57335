/*
 * Binds a SeePhotoActivity's close area and photo view and sends a tap on either one to the
 * activity's onViewClicked along with the tapped view. Both lookups are required. Each view is
 * also stored here so unbind can null the target's fields and drop the listeners, once; a second
 * unbind throws.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;

public class SeePhotoActivity_ViewBinding implements Unbinder {
  private SeePhotoActivity target;

  private View linFinshClickView;

  private View imgPhotoClickView;

  @UiThread
  public SeePhotoActivity_ViewBinding(SeePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeePhotoActivity_ViewBinding(final SeePhotoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_finsh, "field 'linFinsh' and method 'onViewClicked'");
    target.linFinsh = Utils.castView(view, R.id.lin_finsh, "field 'linFinsh'", LinearLayout.class);
    linFinshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The photo is clickable too, so the shared handler receives both ids and must tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.img_photo, "field 'imgPhoto' and method 'onViewClicked'");
    target.imgPhoto = Utils.castView(view, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    imgPhotoClickView = view;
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
    SeePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linFinsh = null;
    target.imgPhoto = null;

    // Clearing the listeners releases the activity that each anonymous listener captured.
    linFinshClickView.setOnClickListener(null);
    linFinshClickView = null;
    imgPhotoClickView.setOnClickListener(null);
    imgPhotoClickView = null;
  }
}
