/*
 * Binds the workbench home fragment's layout views into fields of TabWorkbenchHomeFragment and
 * sends clicks on three views to its onViewClicked method. The constructor looks up each required
 * view in the source tree, wires debounced click listeners and keeps a reference to each clicked
 * view. unbind later clears every field and listener, so construction must come first and unbind
 * may run only once.
 */
package com.cylavo.geego.mvp.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.cylavo.geego.R;
import com.viewpagerindicator.InfiniteCircleStretchPageIndicator;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the fragment it filled in so unbind can clear that fragment's fields; a null target marks
 * the bindings as released.
 */
public class TabWorkbenchHomeFragment_ViewBinding implements Unbinder {
  private TabWorkbenchHomeFragment target;

  /**
   * Clicked views are kept apart from the fragment's fields so unbind can remove their listeners,
   * even for the header, which has no field of its own.
   */
  private View view2131296976;

  private View view2131296985;

  private View view2131296860;

  /**
   * Every lookup is required: a view missing from source, or of the wrong class, makes ButterKnife
   * throw, so the layout and these field types must change together.
   */
  @UiThread
  public TabWorkbenchHomeFragment_ViewBinding(final TabWorkbenchHomeFragment target, View source) {
    this.target = target;

    View view;
    target.imgSensationPortrait = Utils.findRequiredViewAsType(source, R.id.img_sensation_portrait, "field 'imgSensationPortrait'", ImageView.class);
    target.aviLoading = Utils.findRequiredViewAsType(source, R.id.avi, "field 'aviLoading'", AVLoadingIndicatorView.class);
    target.TxtNameWork = Utils.findRequiredViewAsType(source, R.id.txt_name_work, "field 'TxtNameWork'", TextView.class);
    // The issue and share cards are both stored as fields and made clickable; all three clickable
    // views share onViewClicked, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.lin_issue_tips, "field 'linIssueTips' and method 'onViewClicked'");
    target.linIssueTips = Utils.castView(view, R.id.lin_issue_tips, "field 'linIssueTips'", CardView.class);
    view2131296976 = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so fast
    // repeat taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_share_tips, "field 'linShareTips' and method 'onViewClicked'");
    target.linShareTips = Utils.castView(view, R.id.lin_share_tips, "field 'linShareTips'", CardView.class);
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtZhanwei = Utils.findRequiredViewAsType(source, R.id.txt_zhanwei, "field 'txtZhanwei'", TextView.class);
    target.viewPagerWrapper = Utils.findRequiredViewAsType(source, R.id.view_pager_wrapper, "field 'viewPagerWrapper'", ConstraintLayout.class);
    target.viewPagerBanners = Utils.findRequiredViewAsType(source, R.id.view_pager_banners, "field 'viewPagerBanners'", InfiniteViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'", InfiniteCircleStretchPageIndicator.class);
    target.grid_view_mine = Utils.findRequiredViewAsType(source, R.id.grid_view_mine, "field 'grid_view_mine'", GridView.class);
    target.grid_view_manage = Utils.findRequiredViewAsType(source, R.id.grid_view_manage, "field 'grid_view_manage'", GridView.class);
    target.grid_view_data = Utils.findRequiredViewAsType(source, R.id.grid_view_data, "field 'grid_view_data'", GridView.class);
    target.grid_view_setting = Utils.findRequiredViewAsType(source, R.id.grid_view_setting, "field 'grid_view_setting'", GridView.class);
    // The header is only made clickable and is not stored in a field, so this binding holds the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.layout_bench_header, "method 'onViewClicked'");
    view2131296860 = view;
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
    // The target is read and nulled before the fields are cleared, so a second call hits the null
    // check and throws instead of clearing twice.
    TabWorkbenchHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSensationPortrait = null;
    target.aviLoading = null;
    target.TxtNameWork = null;
    target.linIssueTips = null;
    target.linShareTips = null;
    target.txtZhanwei = null;
    target.viewPagerWrapper = null;
    target.viewPagerBanners = null;
    target.viewPagerIndicator = null;
    target.grid_view_mine = null;
    target.grid_view_manage = null;
    target.grid_view_data = null;
    target.grid_view_setting = null;

    // Listeners are detached so these views stop calling into a fragment whose bindings were
    // released.
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
  }
}
