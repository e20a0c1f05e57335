/*
 * Connects an IntegralIssueActivity's view fields to views found under a root view, and sends
 * clicks on eight of those views to the activity's single onViewClicked handler. The constructor
 * looks up each id, checks the view's type and stores it on the activity. For each clickable view
 * it also keeps the view in a local field and attaches a debouncing listener. unbind reverses all
 * of this: it nulls every activity field, detaches the eight listeners and drops the kept views,
 * and it may run only once per binding.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.cylavo.geego.mvp.base.list.TdRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

public class IntegralIssueActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call detects that the bindings were already cleared.
   */
  private IntegralIssueActivity target;

  /**
   * This and the other seven ClickView fields hold each clickable view apart from the activity's
   * field. unbind nulls the activity fields first, so it needs these references to remove the
   * listeners afterwards.
   */
  private View linFinishClickView;

  private View linIssuePatternClickView;

  private View linOpenCollectClickView;

  private View btnCopyClickView;

  private View btnMonitorClickView;

  private View imgMyHeadClickView;

  private View layoutTagsClickView;

  private View btnIntegralIssueClickView;

  @UiThread
  public IntegralIssueActivity_ViewBinding(IntegralIssueActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window. The
    // activity's content view must already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view. Each id must exist under source and have a compatible type,
   * or construction stops with an error that includes the quoted field description.
   */
  @UiThread
  public IntegralIssueActivity_ViewBinding(final IntegralIssueActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view. It holds the raw View so the same object
    // can be cast into the activity field, kept for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishClickView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method with the clicked view, so the activity has to
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in one call, and nothing local is kept
    // for them.
    target.txtIssuePattern = Utils.findRequiredViewAsType(source, R.id.txt_issue_pattern, "field 'txtIssuePattern'", TextView.class);
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_issue_pattern, "field 'linIssuePattern' and method 'onViewClicked'");
    target.linIssuePattern = Utils.castView(view, R.id.lin_issue_pattern, "field 'linIssuePattern'", LinearLayout.class);
    linIssuePatternClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Nine platforms each bind an EditText and a LinearLayout as separate required fields. The
    // layout must contain all eighteen ids, or binding fails here.
    target.editWeiboConnect = Utils.findRequiredViewAsType(source, R.id.edit_weibo_connect, "field 'editWeiboConnect'", EditText.class);
    target.linWeibo = Utils.findRequiredViewAsType(source, R.id.lin_weibo, "field 'linWeibo'", LinearLayout.class);
    target.editDouyinConnect = Utils.findRequiredViewAsType(source, R.id.edit_douyin_connect, "field 'editDouyinConnect'", EditText.class);
    target.linDouyin = Utils.findRequiredViewAsType(source, R.id.lin_douyin, "field 'linDouyin'", LinearLayout.class);
    target.editKuaishouConnect = Utils.findRequiredViewAsType(source, R.id.edit_kuaishou_connect, "field 'editKuaishouConnect'", EditText.class);
    target.linKuaishou = Utils.findRequiredViewAsType(source, R.id.lin_kuaishou, "field 'linKuaishou'", LinearLayout.class);
    target.editBilibiliConnect = Utils.findRequiredViewAsType(source, R.id.edit_bilibili_connect, "field 'editBilibiliConnect'", EditText.class);
    target.linBilibili = Utils.findRequiredViewAsType(source, R.id.lin_bilibili, "field 'linBilibili'", LinearLayout.class);
    target.editXiaohongshuConnect = Utils.findRequiredViewAsType(source, R.id.edit_xiaohongshu_connect, "field 'editXiaohongshuConnect'", EditText.class);
    target.linXiaohongshu = Utils.findRequiredViewAsType(source, R.id.lin_xiaohongshu, "field 'linXiaohongshu'", LinearLayout.class);
    target.editFacebookConnect = Utils.findRequiredViewAsType(source, R.id.edit_facebook_connect, "field 'editFacebookConnect'", EditText.class);
    target.linFacebook = Utils.findRequiredViewAsType(source, R.id.lin_facebook, "field 'linFacebook'", LinearLayout.class);
    target.editTwitterConnect = Utils.findRequiredViewAsType(source, R.id.edit_twitter_connect, "field 'editTwitterConnect'", EditText.class);
    target.linTwitter = Utils.findRequiredViewAsType(source, R.id.lin_twitter, "field 'linTwitter'", LinearLayout.class);
    target.editLinkedinConnect = Utils.findRequiredViewAsType(source, R.id.edit_linkedin_connect, "field 'editLinkedinConnect'", EditText.class);
    target.linLinkedin = Utils.findRequiredViewAsType(source, R.id.lin_linkedin, "field 'linLinkedin'", LinearLayout.class);
    target.editInsConnect = Utils.findRequiredViewAsType(source, R.id.edit_ins_connect, "field 'editInsConnect'", EditText.class);
    target.linIns = Utils.findRequiredViewAsType(source, R.id.lin_ins, "field 'linIns'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_open_collect, "field 'linOpenCollect' and method 'onViewClicked'");
    target.linOpenCollect = Utils.castView(view, R.id.lin_open_collect, "field 'linOpenCollect'", LinearLayout.class);
    linOpenCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtShareMes = Utils.findRequiredViewAsType(source, R.id.txt_share_mes, "field 'txtShareMes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    // btnCopy is cast to TextView rather than Button, so the activity field must be declared as
    // TextView or a supertype.
    target.btnCopy = Utils.castView(view, R.id.btn_copy, "field 'btnCopy'", TextView.class);
    btnCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtSocialIndex = Utils.findRequiredViewAsType(source, R.id.txt_social_index, "field 'txtSocialIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_monitor, "field 'btnMonitor' and method 'onViewClicked'");
    target.btnMonitor = Utils.castView(view, R.id.btn_monitor, "field 'btnMonitor'", TextView.class);
    btnMonitorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnMonitorStats = Utils.findRequiredViewAsType(source, R.id.btn_monitor_stats, "field 'btnMonitorStats'", TextView.class);
    target.editIntegralName = Utils.findRequiredViewAsType(source, R.id.edit_integral_name, "field 'editIntegralName'", EditText.class);
    // The id and field are spelled img_my_heand and imgMyHeand, while the kept view is
    // imgMyHeadClickView. Renaming any of these means updating the layout id, the activity field
    // and this lookup together.
    view = Utils.findRequiredView(source, R.id.img_my_heand, "field 'imgMyHeand' and method 'onViewClicked'");
    target.imgMyHeand = Utils.castView(view, R.id.img_my_heand, "field 'imgMyHeand'", ImageView.class);
    imgMyHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_tags, "field 'layoutTags' and method 'onViewClicked'");
    target.layoutTags = Utils.castView(view, R.id.layout_tags, "field 'layoutTags'", FrameLayout.class);
    layoutTagsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtTagsTip = Utils.findRequiredViewAsType(source, R.id.txt_tags_tip, "field 'txtTagsTip'", TextView.class);
    target.recyclerTags = Utils.findRequiredViewAsType(source, R.id.recycler_tags, "field 'recyclerTags'", TdRecyclerView.class);
    target.txtIntroduce = Utils.findRequiredViewAsType(source, R.id.txt_introduce, "field 'txtIntroduce'", EditText.class);
    target.txtMaxLeath = Utils.findRequiredViewAsType(source, R.id.txt_max_leath, "field 'txtMaxLeath'", TextView.class);
    // The field imgOpenClose is bound to the id img_open_collect, not to an id that follows its
    // own name. A layout change must track the id shown here.
    target.imgOpenClose = Utils.findRequiredViewAsType(source, R.id.img_open_collect, "field 'imgOpenClose'", ImageView.class);
    target.linOpenClose = Utils.findRequiredViewAsType(source, R.id.lin_open_close, "field 'linOpenClose'", LinearLayout.class);
    // The id edit_integral_Price contains an uppercase letter, and it must match the layout's
    // resource name exactly.
    target.editIntegralPrice = Utils.findRequiredViewAsType(source, R.id.edit_integral_Price, "field 'editIntegralPrice'", EditText.class);
    // editFaxingNum is looked up as a TextView despite its edit prefix. An EditText in the layout
    // would still pass, since EditText extends TextView.
    target.editFaxingNum = Utils.findRequiredViewAsType(source, R.id.edit_faxing_num, "field 'editFaxingNum'", TextView.class);
    target.layoutIntegralSetting = Utils.findRequiredViewAsType(source, R.id.layout_integral_setting, "field 'layoutIntegralSetting'", LinearLayout.class);
    target.linFaxingNum = Utils.findRequiredViewAsType(source, R.id.lin_faxing_num, "field 'linFaxingNum'", LinearLayout.class);
    target.linIssuePriceSetting = Utils.findRequiredViewAsType(source, R.id.lin_issue_price_setting, "field 'linIssuePriceSetting'", LinearLayout.class);
    // These three fields use underscore names, and each quoted description must match the
    // activity's declared field name exactly.
    target.lin_info_setting = Utils.findRequiredViewAsType(source, R.id.lin_info_setting, "field 'lin_info_setting'", LinearLayout.class);
    target.lin_connect_setting = Utils.findRequiredViewAsType(source, R.id.lin_connect_setting, "field 'lin_connect_setting'", LinearLayout.class);
    target.lin_monitor_setting = Utils.findRequiredViewAsType(source, R.id.lin_monitor_setting, "field 'lin_monitor_setting'", LinearLayout.class);
    target.linFaxing = Utils.findRequiredViewAsType(source, R.id.lin_faxing, "field 'linFaxing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_integral_issue, "field 'btnIntegralIssue' and method 'onViewClicked'");
    // This is the only view cast to Button. If the layout supplies another widget type, the cast
    // fails with the field description.
    target.btnIntegralIssue = Utils.castView(view, R.id.btn_integral_issue, "field 'btnIntegralIssue'", Button.class);
    btnIntegralIssueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtAuthStart = Utils.findRequiredViewAsType(source, R.id.txt_auth_start, "field 'txtAuthStart'", TextView.class);
    // The loading indicator is a third-party view type, so the layout must declare it with that
    // same class.
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  /**
   * Must be called on the instance created for this activity, and only once. Subclasses overriding
   * it must call this version, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    IntegralIssueActivity target = this.target;
    // A second call finds target already null and throws instead of silently releasing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other release step, so the binding counts as cleared even if a
    // later step throws.
    this.target = null;

    // Nulling each field leaves the activity holding no views. Any code touching these fields
    // after unbind sees null and must check for it.
    target.linFinish = null;
    target.txtIssuePattern = null;
    target.tvNavTitle = null;
    target.linIssuePattern = null;
    target.editWeiboConnect = null;
    target.linWeibo = null;
    target.editDouyinConnect = null;
    target.linDouyin = null;
    target.editKuaishouConnect = null;
    target.linKuaishou = null;
    target.editBilibiliConnect = null;
    target.linBilibili = null;
    target.editXiaohongshuConnect = null;
    target.linXiaohongshu = null;
    target.editFacebookConnect = null;
    target.linFacebook = null;
    target.editTwitterConnect = null;
    target.linTwitter = null;
    target.editLinkedinConnect = null;
    target.linLinkedin = null;
    target.editInsConnect = null;
    target.linIns = null;
    target.linOpenCollect = null;
    target.txtShareMes = null;
    target.btnCopy = null;
    target.txtSocialIndex = null;
    target.btnMonitor = null;
    target.btnMonitorStats = null;
    target.editIntegralName = null;
    target.imgMyHeand = null;
    target.myName = null;
    target.layoutTags = null;
    target.txtTagsTip = null;
    target.recyclerTags = null;
    target.txtIntroduce = null;
    target.txtMaxLeath = null;
    target.imgOpenClose = null;
    target.linOpenClose = null;
    target.editIntegralPrice = null;
    target.editFaxingNum = null;
    target.layoutIntegralSetting = null;
    target.linFaxingNum = null;
    target.linIssuePriceSetting = null;
    target.lin_info_setting = null;
    target.lin_connect_setting = null;
    target.lin_monitor_setting = null;
    target.linFaxing = null;
    target.btnIntegralIssue = null;
    target.txtAuthStart = null;
    target.avi = null;

    // Each listener captures the activity, so detaching it removes the reference from view to
    // activity. Dropping the kept view afterwards removes the reference from the binding to the
    // view.
    linFinishClickView.setOnClickListener(null);
    linFinishClickView = null;
    linIssuePatternClickView.setOnClickListener(null);
    linIssuePatternClickView = null;
    linOpenCollectClickView.setOnClickListener(null);
    linOpenCollectClickView = null;
    btnCopyClickView.setOnClickListener(null);
    btnCopyClickView = null;
    btnMonitorClickView.setOnClickListener(null);
    btnMonitorClickView = null;
    imgMyHeadClickView.setOnClickListener(null);
    imgMyHeadClickView = null;
    layoutTagsClickView.setOnClickListener(null);
    layoutTagsClickView = null;
    btnIntegralIssueClickView.setOnClickListener(null);
    // The order within this block does not matter, but all eight views must still be non-null
    // here. That holds only because the constructor always assigns them before unbind can run.
    btnIntegralIssueClickView = null;
  }
}
