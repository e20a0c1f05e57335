/*
 * Looks up the views of a CreateTaskActivity layout, stores each one in a field of that activity,
 * and routes clicks on nine of them to the activity's single onViewClicked method; unbind later
 * clears all of it. The constructor fills the activity's fields and also keeps each clickable view
 * in a field of its own, so unbind can detach the listeners after the activity's references are
 * gone. Every lookup is required, so a layout without one of these ids, or with a view of the
 * wrong type, makes the constructor fail rather than leave a null field. Construct it on the UI
 * thread after the content view is set, and call unbind at most once.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.Button;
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
import com.wang.avi.AVLoadingIndicatorView;

public class CreateTaskActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private CreateTaskActivity target;

  /**
   * The viewXxx fields keep the clickable views apart from the activity's own fields, because
   * unbind nulls those fields before it detaches the listeners and would otherwise lose the views.
   */
  private View viewLinFinish;

  private View viewLinCustomTask;

  private View viewLinFollowZhuye;

  private View viewLinShareApp;

  private View viewLinFollowWeibo;

  private View viewLinShareTask;

  private View viewLinSign;

  private View viewLinTaskTitleSpinner;

  private View viewBtnDetermine;

  @UiThread
  public CreateTaskActivity_ViewBinding(CreateTaskActivity target) {
    // Searches from the window's decor view, so the activity must already have its content view
    // set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTaskActivity_ViewBinding(final CreateTaskActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup, its cast into the
    // activity field and its listener registration.
    View view;
    // findRequiredViewAsType looks up and casts in one call; the quoted description is used only
    // in the failure message when the id is missing or the type does not match.
    target.imgIsG = Utils.findRequiredViewAsType(source, R.id.img_is_g, "field 'imgIsG'", ImageView.class);
    // Clickable views take two steps, lookup then castView, because the uncast View is also saved
    // (here in viewLinFinish) for unbind.
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    viewLinFinish = view;
    // The debouncing listener lets rapid repeated taps on the row produce one onViewClicked call
    // instead of several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view calls the same method, so the activity must tell them apart by
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txtBalance'", TextView.class);
    target.txtBalanceSymbol = Utils.findRequiredViewAsType(source, R.id.txt_balance_symbol, "field 'txtBalanceSymbol'", TextView.class);
    target.imgFollowZhuyeState = Utils.findRequiredViewAsType(source, R.id.img_follow_zhuye_state, "field 'imgFollowZhuyeState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_follow_zhuye, "field 'linFollowZhuye' and method 'onViewClicked'");
    target.linFollowZhuye = Utils.castView(view, R.id.lin_follow_zhuye, "field 'linFollowZhuye'", LinearLayout.class);
    viewLinFollowZhuye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgCustomState = Utils.findRequiredViewAsType(source, R.id.img_custom_state, "field 'imgCustomState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_custom_task, "field 'linCustomTask' and method 'onViewClicked'");
    target.linCustomTask = Utils.castView(view, R.id.lin_custom_task, "field 'linCustomTask'", LinearLayout.class);
    viewLinCustomTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgSignState = Utils.findRequiredViewAsType(source, R.id.img_sign_state, "field 'imgSignState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_sign, "field 'linSign' and method 'onViewClicked'");
    target.linSign = Utils.castView(view, R.id.lin_sign, "field 'linSign'", LinearLayout.class);
    viewLinSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgFollowWeiboState = Utils.findRequiredViewAsType(source, R.id.img_follow_weibo_state, "field 'imgFollowWeiboState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_follow_weibo, "field 'linFollowWeibo' and method 'onViewClicked'");
    target.linFollowWeibo = Utils.castView(view, R.id.lin_follow_weibo, "field 'linFollowWeibo'", LinearLayout.class);
    viewLinFollowWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgShareAppState = Utils.findRequiredViewAsType(source, R.id.img_share_app_state, "field 'imgShareAppState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_share_app, "field 'linShareApp' and method 'onViewClicked'");
    target.linShareApp = Utils.castView(view, R.id.lin_share_app, "field 'linShareApp'", LinearLayout.class);
    viewLinShareApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgShareTaskState = Utils.findRequiredViewAsType(source, R.id.img_share_task_state, "field 'imgShareTaskState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_share_task, "field 'linShareTask' and method 'onViewClicked'");
    target.linShareTask = Utils.castView(view, R.id.lin_share_task, "field 'linShareTask'", LinearLayout.class);
    viewLinShareTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.editContinuedDate = Utils.findRequiredViewAsType(source, R.id.edit_continued_date, "field 'editContinuedDate'", EditText.class);
    // Looked up with TextView.class, so the check only requires the view to be some TextView, not
    // an EditText.
    target.editTotalReward = Utils.findRequiredViewAsType(source, R.id.edit_total_reward, "field 'editTotalReward'", TextView.class);
    target.editSingleAmount = Utils.findRequiredViewAsType(source, R.id.edit_single_amount, "field 'editSingleAmount'", EditText.class);
    target.editWeiboConnect = Utils.findRequiredViewAsType(source, R.id.edit_weibo_connect, "field 'editWeiboConnect'", EditText.class);
    target.linWeiboConnect = Utils.findRequiredViewAsType(source, R.id.lin_weibo_connect, "field 'linWeiboConnect'", RelativeLayout.class);
    target.txtTaskTitle = Utils.findRequiredViewAsType(source, R.id.txt_task_title, "field 'txtTaskTitle'", TextView.class);
    target.editTaskTitle = Utils.findRequiredViewAsType(source, R.id.edit_task_title, "field 'editTaskTitle'", EditText.class);
    // The task-title spinner row is clickable like the task-type rows; its label is bound
    // separately into txtTaskTitleSpinner below.
    view = Utils.findRequiredView(source, R.id.lin_task_title_spinner, "field 'linTaskTitleSpinner' and method 'onViewClicked'");
    target.linTaskTitleSpinner = Utils.castView(view, R.id.lin_task_title_spinner, "field 'linTaskTitleSpinner'", LinearLayout.class);
    viewLinTaskTitleSpinner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtTaskTitleSpinner = Utils.findRequiredViewAsType(source, R.id.txt_task_title_spinner, "field 'txtTaskTitleSpinner'", TextView.class);
    target.linCustomExamine = Utils.findRequiredViewAsType(source, R.id.lin_custom_examine, "field 'linCustomExamine'", LinearLayout.class);
    target.txtTaskDescribe = Utils.findRequiredViewAsType(source, R.id.txt_task_describe, "field 'txtTaskDescribe'", TextView.class);
    target.layoutCustomTaskDescribe = Utils.findRequiredViewAsType(source, R.id.layout_custom_task_describe, "field 'layoutCustomTaskDescribe'", LinearLayout.class);
    target.editCustomTaskDescribe = Utils.findRequiredViewAsType(source, R.id.edit_custom_task_describe, "field 'editCustomTaskDescribe'", EditText.class);
    target.tvCustomTaskDescribeMaxlength = Utils.findRequiredViewAsType(source, R.id.tv_custom_task_describe_maxlength, "field 'tvCustomTaskDescribeMaxlength'", TextView.class);
    // The three photo RecyclerViews and their counters are only bound here; their adapters and
    // layout managers are left to the activity.
    target.recyclerCustomTaskPhotos = Utils.findRequiredViewAsType(source, R.id.recycler_custom_task_photos, "field 'recyclerCustomTaskPhotos'", RecyclerView.class);
    target.linCustomTaskPhots = Utils.findRequiredViewAsType(source, R.id.lin_custom_task_phots, "field 'linCustomTaskPhots'", LinearLayout.class);
    target.linShareTaskForm = Utils.findRequiredViewAsType(source, R.id.lin_share_task_form, "field 'linShareTaskForm'", LinearLayout.class);
    target.editShareTaskDesc = Utils.findRequiredViewAsType(source, R.id.edit_share_task_desc, "field 'editShareTaskDesc'", EditText.class);
    target.tvShareTaskDescMaxlength = Utils.findRequiredViewAsType(source, R.id.tv_share_task_desc_maxlength, "field 'tvShareTaskDescMaxlength'", TextView.class);
    target.recyclerShareTaskPhotos = Utils.findRequiredViewAsType(source, R.id.recycler_share_task_photos, "field 'recyclerShareTaskPhotos'", RecyclerView.class);
    target.txtUploadShareNum = Utils.findRequiredViewAsType(source, R.id.txt_upload_share_num, "field 'txtUploadShareNum'", TextView.class);
    target.recyclerShareTaskPhotosExplain = Utils.findRequiredViewAsType(source, R.id.recycler_share_task_photos_explain, "field 'recyclerShareTaskPhotosExplain'", RecyclerView.class);
    target.txtUploadExplainNum = Utils.findRequiredViewAsType(source, R.id.txt_upload_explain_num, "field 'txtUploadExplainNum'", TextView.class);
    target.recyclerShareTaskPhotosSample = Utils.findRequiredViewAsType(source, R.id.recycler_share_task_photos_sample, "field 'recyclerShareTaskPhotosSample'", RecyclerView.class);
    target.txtUploadSampleNum = Utils.findRequiredViewAsType(source, R.id.txt_upload_sample_num, "field 'txtUploadSampleNum'", TextView.class);
    target.editShareTaskRules = Utils.findRequiredViewAsType(source, R.id.edit_share_task_rules, "field 'editShareTaskRules'", EditText.class);
    target.tvShareTaskRulesMaxlength = Utils.findRequiredViewAsType(source, R.id.tv_share_task_rules_maxlength, "field 'tvShareTaskRulesMaxlength'", TextView.class);
    // The confirm button is the last clickable view and is handled the same way as the rows: saved
    // in viewBtnDetermine and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'onViewClicked'");
    target.btnDetermine = Utils.castView(view, R.id.btn_determine, "field 'btnDetermine'", Button.class);
    viewBtnDetermine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Loading indicator from the AVLoadingIndicatorView library, bound like any other required
    // view.
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.txtUploadNum = Utils.findRequiredViewAsType(source, R.id.txt_upload_num, "field 'txtUploadNum'", TextView.class);
    target.linUpNum = Utils.findRequiredViewAsType(source, R.id.lin_up_num, "field 'linUpNum'", LinearLayout.class);
    target.editTaskNum = Utils.findRequiredViewAsType(source, R.id.edit_task_num, "field 'editTaskNum'", EditText.class);
    target.txtCurry = Utils.findRequiredViewAsType(source, R.id.txt_curry, "field 'txtCurry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTaskActivity target = this.target;
    // A second call finds target already null and throws instead of failing later on the detached
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest of the work, so even if a later step throws, this binder
    // is already marked as unbound.
    this.target = null;

    // Nulling every bound field in the activity drops its references to the view hierarchy; after
    // this any access to those fields in the activity sees null.
    target.imgIsG = null;
    target.linFinish = null;
    target.txtBalance = null;
    target.txtBalanceSymbol = null;
    target.imgFollowZhuyeState = null;
    target.linFollowZhuye = null;
    target.imgCustomState = null;
    target.linCustomTask = null;
    target.imgSignState = null;
    target.linSign = null;
    target.imgFollowWeiboState = null;
    target.linFollowWeibo = null;
    target.imgShareAppState = null;
    target.linShareApp = null;
    target.imgShareTaskState = null;
    target.linShareTask = null;
    target.editContinuedDate = null;
    target.editTotalReward = null;
    target.editSingleAmount = null;
    target.editWeiboConnect = null;
    target.linWeiboConnect = null;
    target.txtTaskTitle = null;
    target.editTaskTitle = null;
    target.linTaskTitleSpinner = null;
    target.txtTaskTitleSpinner = null;
    target.linCustomExamine = null;
    target.txtTaskDescribe = null;
    target.layoutCustomTaskDescribe = null;
    target.editCustomTaskDescribe = null;
    target.tvCustomTaskDescribeMaxlength = null;
    target.recyclerCustomTaskPhotos = null;
    target.linCustomTaskPhots = null;
    target.linShareTaskForm = null;
    target.editShareTaskDesc = null;
    target.tvShareTaskDescMaxlength = null;
    target.recyclerShareTaskPhotos = null;
    target.txtUploadShareNum = null;
    target.recyclerShareTaskPhotosExplain = null;
    target.txtUploadExplainNum = null;
    target.recyclerShareTaskPhotosSample = null;
    target.txtUploadSampleNum = null;
    target.editShareTaskRules = null;
    target.tvShareTaskRulesMaxlength = null;
    target.btnDetermine = null;
    target.avi = null;
    target.txtUploadNum = null;
    target.linUpNum = null;
    target.editTaskNum = null;
    target.txtCurry = null;

    // Each clickable view has its listener removed before its field is cleared, because the
    // anonymous listeners hold the activity and would keep it reachable from a view that outlives
    // it.
    viewLinFinish.setOnClickListener(null);
    viewLinFinish = null;
    viewLinFollowZhuye.setOnClickListener(null);
    viewLinFollowZhuye = null;
    viewLinCustomTask.setOnClickListener(null);
    viewLinCustomTask = null;
    viewLinSign.setOnClickListener(null);
    viewLinSign = null;
    viewLinFollowWeibo.setOnClickListener(null);
    viewLinFollowWeibo = null;
    viewLinShareApp.setOnClickListener(null);
    viewLinShareApp = null;
    viewLinShareTask.setOnClickListener(null);
    viewLinShareTask = null;
    viewLinTaskTitleSpinner.setOnClickListener(null);
    viewLinTaskTitleSpinner = null;
    viewBtnDetermine.setOnClickListener(null);
    viewBtnDetermine = null;
  }
}
