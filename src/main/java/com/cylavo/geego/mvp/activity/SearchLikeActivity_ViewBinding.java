/*
 * Looks up the search screen's nine views in a SearchLikeActivity and routes taps on the cancel
 * label and the clear-history icon to the activity's single onViewClicked, which tells them apart
 * by view id. The constructor runs on the UI thread once the layout is set, since every lookup is
 * required and fails if an id is missing. unbind then nulls those fields and detaches both
 * listeners.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.cylavo.geego.mvp.base.list.TdRecyclerView;

public class SearchLikeActivity_ViewBinding implements Unbinder {
  private SearchLikeActivity target;

  /**
   * Both clickable views are held here so unbind can clear their listeners after the target's
   * fields are gone.
   */
  private View txtCancelClickView;

  private View ivClearHistoryClickView;

  @UiThread
  public SearchLikeActivity_ViewBinding(SearchLikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchLikeActivity_ViewBinding(final SearchLikeActivity target, View source) {
    this.target = target;

    View view;
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'onViewClicked'");
    target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
    txtCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.layoutHistory = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'layoutHistory'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_history, "field 'ivClearHistory' and method 'onViewClicked'");
    target.ivClearHistory = Utils.castView(view, R.id.iv_clear_history, "field 'ivClearHistory'", ImageView.class);
    ivClearHistoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to TdRecyclerView because the activity sets a position-based item click listener on it.
    target.recyclerHistory = Utils.findRequiredViewAsType(source, R.id.recycler_history, "field 'recyclerHistory'", TdRecyclerView.class);
    target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'recyclerSearch'", RecyclerView.class);
    target.noSearchResultTv = Utils.findRequiredViewAsType(source, R.id.no_search_result_tv, "field 'noSearchResultTv'", LinearLayout.class);
    target.recyclerHot = Utils.findRequiredViewAsType(source, R.id.recycler_hot, "field 'recyclerHot'", RecyclerView.class);
    target.linRecommend = Utils.findRequiredViewAsType(source, R.id.lin_recommend, "field 'linRecommend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLikeActivity target = this.target;
    // Unbinding twice throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.txtCancel = null;
    target.layoutHistory = null;
    target.ivClearHistory = null;
    target.recyclerHistory = null;
    target.recyclerSearch = null;
    target.noSearchResultTv = null;
    target.recyclerHot = null;
    target.linRecommend = null;

    // Each anonymous listener captures the activity, so removing them drops those references from
    // the views.
    txtCancelClickView.setOnClickListener(null);
    txtCancelClickView = null;
    ivClearHistoryClickView.setOnClickListener(null);
    ivClearHistoryClickView = null;
  }
}
