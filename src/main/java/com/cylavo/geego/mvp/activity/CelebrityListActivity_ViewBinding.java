/*
 * Connects CelebrityListActivity to its layout: the constructor looks up each required view in the
 * source view (the window's decor view by default) and assigns it to the activity's fields. For
 * the search text, the confirm button and the loading view it also installs a debouncing click
 * listener that forwards to onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.cylavo.geego.customview.BaseLoadingView;

public class CelebrityListActivity_ViewBinding implements Unbinder {
  private CelebrityListActivity target;

  private View txtSearchView;

  private View btnDetermineView;

  private View loadingView;

  @UiThread
  public CelebrityListActivity_ViewBinding(CelebrityListActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CelebrityListActivity_ViewBinding(final CelebrityListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, so a layout missing
    // any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'txtSearch' and method 'onViewClicked'");
    target.txtSearch = Utils.castView(view, R.id.txt_search, "field 'txtSearch'", TextView.class);
    txtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recySensationList = Utils.findRequiredViewAsType(source, R.id.recy_sensation_list, "field 'recySensationList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'onViewClicked'");
    target.btnDetermine = Utils.castView(view, R.id.btn_determine, "field 'btnDetermine'", TextView.class);
    btnDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.loading, "field 'loading' and method 'onViewClicked'");
    target.loading = Utils.castView(view, R.id.loading, "field 'loading'", BaseLoadingView.class);
    loadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CelebrityListActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSearch = null;
    target.recySensationList = null;
    target.btnDetermine = null;
    target.loading = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    txtSearchView.setOnClickListener(null);
    txtSearchView = null;
    btnDetermineView.setOnClickListener(null);
    btnDetermineView = null;
    loadingView.setOnClickListener(null);
    loadingView = null;
  }
}
