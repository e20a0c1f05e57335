/*
 * Finds each view of the task-detail screen under a root view, stores it in the matching field of
 * a TaskDetailActivity, and attaches click handlers; unbind undoes all of it. The constructor
 * looks up every id through ButterKnife's Utils, which throw an IllegalStateException naming the
 * field when an id is absent or the view has another type. Each clickable view gets a debouncing
 * listener that forwards the clicked view to the activity's single onViewClicked, so the activity
 * must tell the views apart by id. The binding keeps its own references to those clickable views,
 * and unbind uses them to detach the listeners after clearing the activity's fields.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.lzy.ninegrid.NineGridView;
import com.wang.avi.AVLoadingIndicatorView;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind nulls it first, so it also records
   * whether the bindings are still live.
   */
  private TaskDetailActivity target;

  /**
   * Untyped references to each view that got a click listener, one per listener set in the
   * constructor. They let unbind detach the listeners even where the activity has no field for the
   * view, as with layoutNavShareView.
   */
  private View linFinishView;
  private View btnSubmitView;
  private View imgTaskDetailView;
  private View txtTaskTitleView;
  private View txtTaskContentView;
  private View imgTaskPhotoView;
  private View txtTaskDateView;
  private View recyclerTaskPhotosView;
  private View txtUploadNumView;
  private View btnShareTaskDescCopyView;
  private View btnShareTaskSavePhotosView;
  private View layoutNavShareView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be in
   * the window when this runs; otherwise the first required lookup throws.
   */
  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every id under source, which may be any ancestor of the views. Lookups run in source
   * order, so a missing or mistyped view aborts the binding at that point and leaves the target
   * only partly filled.
   */
  @UiThread
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the untyped result of findRequiredView so the same
    // object can be cast into the typed field, stored for unbind and given the listener.
    View view;
    target.imgIsG = Utils.findRequiredViewAsType(source, R.id.img_is_g, "field 'imgIsG'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap on the close area calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself so onViewClicked can switch on its id; every listener in
        // this constructor calls the same method.
        target.onViewClicked(p0);
      }
    });
    target.layoutContentContainer = Utils.findRequiredViewAsType(source, R.id.layout_content_container, "field 'layoutContentContainer'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutSubmit = Utils.findRequiredViewAsType(source, R.id.layout_submit, "field 'layoutSubmit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_task_detail, "field 'imgTaskDetail' and method 'onViewClicked'");
    target.imgTaskDetail = Utils.castView(view, R.id.img_task_detail, "field 'imgTaskDetail'", ImageView.class);
    imgTaskDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_task_title, "field 'txtTaskTitle' and method 'onViewClicked'");
    target.txtTaskTitle = Utils.castView(view, R.id.txt_task_title, "field 'txtTaskTitle'", TextView.class);
    txtTaskTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_task_content, "field 'txtTaskContent' and method 'onViewClicked'");
    target.txtTaskContent = Utils.castView(view, R.id.txt_task_content, "field 'txtTaskContent'", TextView.class);
    txtTaskContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step. No extra reference is kept,
    // because unbind only has to null the activity field.
    target.txtTaskAmount = Utils.findRequiredViewAsType(source, R.id.txt_task_amount, "field 'txtTaskAmount'", TextView.class);
    target.txtTaskIntegral = Utils.findRequiredViewAsType(source, R.id.txt_task_integral, "field 'txtTaskIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_task_photo, "field 'imgTaskPhoto' and method 'onViewClicked'");
    // castView checks that this view is a NineGridView despite the img prefix; a layout that puts
    // a plain ImageView under this id makes the binding throw.
    target.imgTaskPhoto = Utils.castView(view, R.id.img_task_photo, "field 'imgTaskPhoto'", NineGridView.class);
    imgTaskPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_task_date, "field 'txtTaskDate' and method 'onViewClicked'");
    target.txtTaskDate = Utils.castView(view, R.id.txt_task_date, "field 'txtTaskDate'", TextView.class);
    txtTaskDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recycler_task_photos, "field 'recyclerTaskPhotos' and method 'onViewClicked'");
    target.recyclerTaskPhotos = Utils.castView(view, R.id.recycler_task_photos, "field 'recyclerTaskPhotos'", RecyclerView.class);
    recyclerTaskPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_up_num = Utils.findRequiredViewAsType(source, R.id.lin_up_num, "field 'lin_up_num'", LinearLayout.class);
    target.txtUpDeclare = Utils.findRequiredViewAsType(source, R.id.txt_up_declare, "field 'txtUpDeclare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_upload_num, "field 'txtUploadNum' and method 'onViewClicked'");
    target.txtUploadNum = Utils.castView(view, R.id.txt_upload_num, "field 'txtUploadNum'", TextView.class);
    txtUploadNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtUploadMaxNum = Utils.findRequiredViewAsType(source, R.id.txt_upload_max_num, "field 'txtUploadMaxNum'", TextView.class);
    target.txt_examine = Utils.findRequiredViewAsType(source, R.id.txt_examine, "field 'txt_examine'", TextView.class);
    target.linShareTaskForm = Utils.findRequiredViewAsType(source, R.id.lin_share_task_form, "field 'linShareTaskForm'", LinearLayout.class);
    target.layoutStepShareDesc = Utils.findRequiredViewAsType(source, R.id.layout_step_share_desc, "field 'layoutStepShareDesc'", ConstraintLayout.class);
    target.tvStepShareDesc = Utils.findRequiredViewAsType(source, R.id.tv_step_share_desc, "field 'tvStepShareDesc'", TextView.class);
    target.layoutStepSharePhoto = Utils.findRequiredViewAsType(source, R.id.layout_step_share_photo, "field 'layoutStepSharePhoto'", ConstraintLayout.class);
    target.tvStepSharePhoto = Utils.findRequiredViewAsType(source, R.id.tv_step_share_photo, "field 'tvStepSharePhoto'", TextView.class);
    target.tvStepShareExplain = Utils.findRequiredViewAsType(source, R.id.tv_step_share_explain, "field 'tvStepShareExplain'", TextView.class);
    target.tvStepShareSample = Utils.findRequiredViewAsType(source, R.id.tv_step_share_sample, "field 'tvStepShareSample'", TextView.class);
    target.tvShareTaskDesc = Utils.findRequiredViewAsType(source, R.id.tv_share_task_desc, "field 'tvShareTaskDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share_task_desc_copy, "field 'btnShareTaskDescCopy' and method 'onViewClicked'");
    target.btnShareTaskDescCopy = Utils.castView(view, R.id.btn_share_task_desc_copy, "field 'btnShareTaskDescCopy'", TextView.class);
    btnShareTaskDescCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerShareTaskPhotos = Utils.findRequiredViewAsType(source, R.id.recycler_share_task_photos, "field 'recyclerShareTaskPhotos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_share_task_save_photos, "field 'btnShareTaskSavePhotos' and method 'onViewClicked'");
    target.btnShareTaskSavePhotos = Utils.castView(view, R.id.btn_share_task_save_photos, "field 'btnShareTaskSavePhotos'", TextView.class);
    btnShareTaskSavePhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerShareTaskPhotosExplain = Utils.findRequiredViewAsType(source, R.id.recycler_share_task_photos_explain, "field 'recyclerShareTaskPhotosExplain'", RecyclerView.class);
    target.recyclerShareTaskPhotosSample = Utils.findRequiredViewAsType(source, R.id.recycler_share_task_photos_sample, "field 'recyclerShareTaskPhotosSample'", RecyclerView.class);
    target.layoutShareTaskRules = Utils.findRequiredViewAsType(source, R.id.layout_share_task_rules, "field 'layoutShareTaskRules'", LinearLayout.class);
    target.tvShareTaskRules = Utils.findRequiredViewAsType(source, R.id.tv_share_task_rules, "field 'tvShareTaskRules'", TextView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    // layout_nav_share is bound only for its click handler and the activity has no field for it.
    // layoutNavShareView is therefore the only reference kept, and the only way unbind can reach
    // it.
    view = Utils.findRequiredView(source, R.id.layout_nav_share, "method 'onViewClicked'");
    layoutNavShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings. A second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still null the
    // activity's fields.
    TaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a call that fails part way still leaves the binding marked
    // as cleared.
    this.target = null;

    // Nulls every view field the constructor filled, so the activity no longer holds the view tree
    // once the bindings are released.
    target.imgIsG = null;
    target.linFinish = null;
    target.layoutContentContainer = null;
    target.btnSubmit = null;
    target.layoutSubmit = null;
    target.imgTaskDetail = null;
    target.txtTaskTitle = null;
    target.txtTaskContent = null;
    target.txtTaskAmount = null;
    target.txtTaskIntegral = null;
    target.imgTaskPhoto = null;
    target.txtTaskDate = null;
    target.recyclerTaskPhotos = null;
    target.lin_up_num = null;
    target.txtUpDeclare = null;
    target.txtUploadNum = null;
    target.txtUploadMaxNum = null;
    target.txt_examine = null;
    target.linShareTaskForm = null;
    target.layoutStepShareDesc = null;
    target.tvStepShareDesc = null;
    target.layoutStepSharePhoto = null;
    target.tvStepSharePhoto = null;
    target.tvStepShareExplain = null;
    target.tvStepShareSample = null;
    target.tvShareTaskDesc = null;
    target.btnShareTaskDescCopy = null;
    target.recyclerShareTaskPhotos = null;
    target.btnShareTaskSavePhotos = null;
    target.recyclerShareTaskPhotosExplain = null;
    target.recyclerShareTaskPhotosSample = null;
    target.layoutShareTaskRules = null;
    target.tvShareTaskRules = null;
    target.avi = null;

    // Each anonymous listener captures the final target, so leaving the listeners on would keep
    // the views pointing at the activity. Each stored view reference is dropped after its listener
    // is removed.
    linFinishView.setOnClickListener(null);
    linFinishView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imgTaskDetailView.setOnClickListener(null);
    imgTaskDetailView = null;
    txtTaskTitleView.setOnClickListener(null);
    txtTaskTitleView = null;
    txtTaskContentView.setOnClickListener(null);
    txtTaskContentView = null;
    imgTaskPhotoView.setOnClickListener(null);
    imgTaskPhotoView = null;
    txtTaskDateView.setOnClickListener(null);
    txtTaskDateView = null;
    recyclerTaskPhotosView.setOnClickListener(null);
    recyclerTaskPhotosView = null;
    txtUploadNumView.setOnClickListener(null);
    txtUploadNumView = null;
    btnShareTaskDescCopyView.setOnClickListener(null);
    btnShareTaskDescCopyView = null;
    btnShareTaskSavePhotosView.setOnClickListener(null);
    btnShareTaskSavePhotosView = null;
    layoutNavShareView.setOnClickListener(null);
    layoutNavShareView = null;
  }
}
