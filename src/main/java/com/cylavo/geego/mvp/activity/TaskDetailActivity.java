/*
 * Shows one task and, depending on the status extra, either lets the user attach up to nine photos
 * and submit them, or shows the photos of a job already submitted. initData reads the ids and
 * loads the task detail in both modes. In the submit mode it also wires a photo grid whose picker
 * and counter share selectList. Submitting runs as a chain: join the task if no job id exists,
 * upload all picked files, then send the job with the joined URLs; each server step fetches a
 * claim first. Any error restores the loading indicator and the button's clickability.
 */
package com.cylavo.geego.mvp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.api.ApiUtils;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.TaskDetail;
import com.cylavo.geego.listener.ListenerSum;
import com.cylavo.geego.mvp.adapter.GridImageAdapter;
import com.cylavo.geego.mvp.adapter.TaskCheckDetailAdapter;
import com.cylavo.geego.mvp.model.PickImageFragmentHolder;
import com.cylavo.geego.mvp.view.TaskDetailsView;
import com.cylavo.geego.mvp.viewmodel.UploadImageViewModel;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MessageEvent;
import com.cylavo.geego.utils.MiscUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.wang.avi.AVLoadingIndicatorView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Task detail for a custom task. Status "1" (去完成) lets the user upload proof photos and submit
 * them, joining the task first when no task job exists yet; status "5" (查看) shows the photos
 * already submitted.
 */
public class TaskDetailActivity extends BaseActivity implements TaskDetailsView {

    /**
     * Limit for the upload grid; the picker is asked only for the remaining slots.
     */
    private static final int MAX_PHOTOS = 9;

    // Bound by TaskDetailActivity_ViewBinding.
    ImageView imgIsG, imgTaskDetail;
    LinearLayout linFinish, layoutSubmit, lin_up_num, linShareTaskForm, layoutShareTaskRules;
    NestedScrollView layoutContentContainer;
    TextView btnSubmit, txtTaskTitle, txtTaskContent, txtTaskAmount, txtTaskIntegral, txtTaskDate, txtUpDeclare,
            txtUploadNum, txtUploadMaxNum, txt_examine, tvStepShareDesc, tvStepSharePhoto, tvStepShareExplain,
            tvStepShareSample, tvShareTaskDesc, btnShareTaskDescCopy, btnShareTaskSavePhotos, tvShareTaskRules;
    NineGridView imgTaskPhoto;
    RecyclerView recyclerTaskPhotos, recyclerShareTaskPhotos, recyclerShareTaskPhotosExplain, recyclerShareTaskPhotosSample;
    ConstraintLayout layoutStepShareDesc, layoutStepSharePhoto;
    AVLoadingIndicatorView avi;

    String taskId;
    String status;
    /**
     * Null until the user joins the task; onJoinTask fills it from the join result before submit
     * continues.
     */
    String taskJobId;
    /**
     * Picked photos in order; the grid, the counter and the upload all read this one list.
     */
    final List<LocalMedia> selectList = new ArrayList<>();
    GridImageAdapter adapter;
    UploadImageViewModel uploadImageViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        taskId = getIntent().getStringExtra("taskId");
        status = getIntent().getStringExtra("status");
        taskJobId = getIntent().getStringExtra("taskJobId");
        // An extra holding the text "null" is treated like a missing job id, so the join step
        // runs.
        if ("null".equals(taskJobId)) {
            taskJobId = null;
        }
        linShareTaskForm.setVisibility(View.GONE);
        recyclerTaskPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        // Status "5" only shows the submitted photos: the submit area and counter are hidden, and
        // no upload model or picker is created.
        if ("5".equals(status)) {
            layoutSubmit.setVisibility(View.GONE);
            lin_up_num.setVisibility(View.GONE);
            // Looks up the job by taskJobId; the result goes to getTaskCheckJobDetail.
            ServerCalls.call(this, ApiUtils.checkJobDetailApi, r -> getTaskCheckJobDetail(r, 0), taskJobId);
        } else {
            uploadImageViewModel = new UploadImageViewModel();
            uploadImageViewModel.setAssetPrefix("ta/");
            uploadImageViewModel.attachContext(this).bindLifecycle(getLifecycle());
            // The add cell opens a picker limited to the free slots, for example 9 - 4 = 5 more
            // when four photos are already picked. New picks are appended rather than replacing
            // earlier ones.
            adapter = new GridImageAdapter(this, () -> new PickImageFragmentHolder(this).setCallback(result -> {
                if (result != null) {
                    selectList.addAll(result);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    // Pushes the new count to the listener set below, so the counter follows the
                    // grid.
                    adapter.listenerSum.sum(selectList.size());
                }
            }).pickImage(MAX_PHOTOS - selectList.size()));
            adapter.setList(selectList);
            adapter.setSelectMax(MAX_PHOTOS);
            // sum keeps the counter in step with the grid; addPic does nothing.
            adapter.onSelectView(new ListenerSum() {
                @Override
                public void sum(int size) {
                    txtUploadNum.setText(String.valueOf(size));
                }

                @Override
                public void addPic() {
                }
            });
            recyclerTaskPhotos.setAdapter(adapter);
            txtUploadNum.setText("0");
            txtUploadMaxNum.setText("/" + MAX_PHOTOS);
        }
        // The detail loads in both modes, and its reply hides this indicator.
        avi.setVisibility(View.VISIBLE);
        ServerCalls.call(this, ApiUtils.taskDetailApi, r -> onTaskDetailSuccess(r, 0), taskId);
    }

    @Override
    public void onTaskDetailSuccess(String res, int id) {
        avi.setVisibility(View.GONE);
        // If the result parses to null, nothing is filled in.
        TaskDetail detail = JSONObject.parseObject(JSONUtils.getResultString(res), TaskDetail.class);
        if (detail == null) {
            return;
        }
        txtTaskTitle.setText(detail.getTaskName());
        txtTaskContent.setText(detail.getTaskDesc());
        txtTaskAmount.setText("+" + detail.getPerReward());
        // The currency code is shown in upper case before the points label.
        txtTaskIntegral.setText(String.valueOf(detail.getCurrency()).toUpperCase() + "积分");
        txtTaskDate.setText(detail.getStartTime() + " - " + detail.getEndTime());
        List<ImageInfo> samples = new ArrayList<>();
        if (!TextUtils.isEmpty(detail.getSampleGraph())) {
            // sampleGraph is a comma-separated list; each entry becomes one 220×220 image, used as
            // both the thumbnail and the large image.
            for (String graph : detail.getSampleGraph().split(",")) {
                ImageInfo info = new ImageInfo();
                String url = BitMapUtils.getImageUrlBitmap(graph, "220", "220");
                info.setBigImageUrl(url);
                info.setThumbnailUrl(url);
                samples.add(info);
            }
        }
        // The nine-grid is hidden when there are no sample images.
        imgTaskPhoto.setVisibility(samples.isEmpty() ? View.GONE : View.VISIBLE);
        imgTaskPhoto.setAdapter(new NineGridViewClickAdapter(this, samples));
    }

    @Override
    public void getTaskCheckJobDetail(String res, int id) {
        JSONObject job = JSONObject.parseObject(JSONUtils.getResultString(res));
        // jobGraph uses the same comma-separated form that submit sends.
        if (job != null && !TextUtils.isEmpty(job.getString("jobGraph"))) {
            recyclerTaskPhotos.setAdapter(new TaskCheckDetailAdapter(job.getString("jobGraph").split(","), this));
        }
    }

    @Override
    public void onGetMyTaskJoinedList(String res, int id) {
    }

    @Override
    public void onJoinTask(String res, int id) {
        // The join result becomes the new job id; submit then runs again and this time goes on to
        // the upload.
        taskJobId = JSONUtils.getResultString(res);
        submit();
    }

    /**
     * Uploads the picked photos, then sends the job (joined first if needed) with their paths.
     */
    private void submit() {
        // Without a job id, the task is joined first; submit returns here and is entered again
        // from onJoinTask.
        if (TextUtils.isEmpty(taskJobId)) {
            ServerCalls.callWithClaim(this, ApiUtils.joinTask, r -> onJoinTask(r, 0), taskId);
            return;
        }
        List<String> files = new ArrayList<>();
        for (LocalMedia media : selectList) {
            // The compressed files are uploaded, not the originals.
            files.add(media.getCompressPath());
        }
        // For a list upload, only onSuccessList and onFailure act here.
        uploadImageViewModel.uploadImageList(files, new UploadImageViewModel.UploadImageCallback() {
            @Override
            public void onSuccess(String assetsUrl) {
            }

            @Override
            public void onSuccessList(List<String> assetsUrlList) {
                JSONObject job = new JSONObject();
                job.put("taskJobId", taskJobId);
                // The URLs are joined with commas, so two uploads give "a,b", the form that
                // getTaskCheckJobDetail splits.
                job.put("jobGraph", MiscUtil.implodeString(assetsUrlList, ","));
                // The job object is sent with a fresh claim appended after it.
                ServerCalls.callWithClaim(TaskDetailActivity.this, ApiUtils.submitTaskApi, r -> onsubmitTaskSuccess(r, 0), job);
            }

            @Override
            public void onFailure(Throwable e) {
                showError(e.getMessage());
            }
        });
    }

    @Override
    public void onsubmitTaskSuccess(String res, int id) {
        avi.setVisibility(View.GONE);
        // Only the text "true" counts as success, which posts the task id and closes the screen;
        // any other answer re-enables the button for another try.
        if ("true".equals(JSONUtils.getResultString(res))) {
            showToast("提交成功");
            EventBus.getDefault().post(new MessageEvent("taskDetail", taskId));
            finish();
        } else {
            btnSubmit.setClickable(true);
            showToast("提交失败");
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.lin_finish) {
            finish();
        } else if (view.getId() == R.id.btn_submit && !ClickHelper.isFastDoubleClick()) {
            // Submitting needs at least one photo.
            if (selectList.isEmpty()) {
                showToast("请上传任务截图");
                return;
            }
            // The button stays disabled until the submit succeeds, fails or an error arrives.
            btnSubmit.setClickable(false);
            avi.setVisibility(View.VISIBLE);
            submit();
        }
    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        // Goes through showError so that the indicator and button reset the same way for server
        // errors as for upload errors.
        showError("");
        onBaseErrorMessage(jsonObject, this);
    }

    @Override
    public void showError(String errorMsg) {
        avi.setVisibility(View.GONE);
        btnSubmit.setClickable(true);
    }
}
