/*
 * Wires MyInfoActivity's views and click handling to the inflated layout, and later releases them.
 * The constructor looks up each view by id in the source view, assigns it to the matching activity
 * field, and attaches a debouncing click listener to eight of them. Every listener forwards to the
 * single target.onViewClicked, which must branch on the view's id. The eight clickable views are
 * also kept in this class's own fields so that unbind can detach their listeners. unbind must run
 * at most once, after which the activity's view fields are null.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.wang.avi.AVLoadingIndicatorView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private MyInfoActivity target;

  /**
   * Views that received a click listener, held only so unbind can remove their listeners.
   */
  private View linFinishClick;

  private View imgMyHeandClick;

  private View radioManClick;

  private View radioWomanClick;

  private View layoutEditEmailClick;

  private View btnCopyClick;

  private View btnPreservationClick;

  private View btnResetPasswordClick;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the quoted description in its message,
    // when the id is missing from the layout. castView throws when the view is not of the stated
    // class, so a layout change that swaps a widget type fails here rather than later.
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishClick = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previously accepted
    // click has finished posting. This keeps a double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_my_heand, "field 'imgMyHeand' and method 'onViewClicked'");
    target.imgMyHeand = Utils.castView(view, R.id.img_my_heand, "field 'imgMyHeand'", ImageView.class);
    imgMyHeandClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // myName, myInvitationCode and avi are only looked up and typed, with no click listener, so
    // unbind needs no stored reference for them.
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.radio_man, "field 'radioMan' and method 'onViewClicked'");
    target.radioMan = Utils.castView(view, R.id.radio_man, "field 'radioMan'", RadioButton.class);
    radioManClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_woman, "field 'radioWoman' and method 'onViewClicked'");
    target.radioWoman = Utils.castView(view, R.id.radio_woman, "field 'radioWoman'", RadioButton.class);
    radioWomanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_edit_email, "field 'layoutEditEmail' and method 'onViewClicked'");
    target.layoutEditEmail = Utils.castView(view, R.id.layout_edit_email, "field 'layoutEditEmail'", LinearLayout.class);
    layoutEditEmailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myInvitationCode = Utils.findRequiredViewAsType(source, R.id.my_invitation_code, "field 'myInvitationCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = Utils.castView(view, R.id.btn_copy, "field 'btnCopy'", Button.class);
    btnCopyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_preservation, "field 'btnPreservation' and method 'onViewClicked'");
    target.btnPreservation = Utils.castView(view, R.id.btn_preservation, "field 'btnPreservation'", TextView.class);
    btnPreservationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_password, "field 'btnResetPassword' and method 'onViewClicked'");
    target.btnResetPassword = Utils.castView(view, R.id.btn_reset_password, "field 'btnResetPassword'", TextView.class);
    btnResetPasswordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind call fails fast instead of silently dereferencing views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding the view hierarchy after unbinding; any
    // code that touches these fields afterwards must tolerate null.
    target.linFinish = null;
    target.imgMyHeand = null;
    target.myName = null;
    target.radioMan = null;
    target.radioWoman = null;
    target.layoutEditEmail = null;
    target.myInvitationCode = null;
    target.btnCopy = null;
    target.btnPreservation = null;
    target.btnResetPassword = null;
    target.avi = null;

    // Removing each listener drops the anonymous listener's reference to the activity, which the
    // views would otherwise keep alive.
    linFinishClick.setOnClickListener(null);
    linFinishClick = null;
    imgMyHeandClick.setOnClickListener(null);
    imgMyHeandClick = null;
    radioManClick.setOnClickListener(null);
    radioManClick = null;
    radioWomanClick.setOnClickListener(null);
    radioWomanClick = null;
    layoutEditEmailClick.setOnClickListener(null);
    layoutEditEmailClick = null;
    btnCopyClick.setOnClickListener(null);
    btnCopyClick = null;
    btnPreservationClick.setOnClickListener(null);
    btnPreservationClick = null;
    btnResetPasswordClick.setOnClickListener(null);
    btnResetPasswordClick = null;
  }
}
