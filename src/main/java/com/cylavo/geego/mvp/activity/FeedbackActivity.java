/*
 * Collects feedback text, a contact and up to three picked images, then submits them in a fixed
 * chain: upload the images, fetch a claim, post the feedback. Picking appends to selectList, which
 * the grid adapter shows and whose size drives the photo counter. On submit, the compressed paths
 * are uploaded, the resulting URLs are stored in mediapath, and only then is getClaim called,
 * whose result goes to doFeedback. The progress view shown on submit is hidden when the feedback
 * response arrives or when either error hook runs, and a result of "true" closes the screen.
 */
package com.cylavo.geego.mvp.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.api.ApiEmitter;
import com.cylavo.geego.appcompat.api.RetrofitService;
import com.cylavo.geego.base.BaseCompatActivity;
import com.cylavo.geego.databinding.ActivityFeedbackBinding;
import com.cylavo.geego.listener.ListenerSum;
import com.cylavo.geego.mvp.adapter.GridImageAdapter;
import com.cylavo.geego.mvp.base.compat.BaseViewModel;
import com.cylavo.geego.mvp.model.PickImageFragmentHolder;
import com.cylavo.geego.mvp.util.ViewClickBinder;
import com.cylavo.geego.mvp.viewmodel.ClaimViewModel;
import com.cylavo.geego.mvp.viewmodel.UploadImageViewModel;
import com.cylavo.geego.utils.EditorInputLengthWatcher;
import com.cylavo.geego.utils.FullyGridLayoutManager;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MiscUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseCompatActivity {

    ActivityFeedbackBinding dataBinding;
    UploadImageViewModel uploadImageViewModel;
    ClaimViewModel claimViewModel;

    private GridImageAdapter adapter;
    /**
     * Shared by the picker callback, the grid adapter and the submit handler; it is handed to the
     * adapter again after each pick so the grid reflects new items.
     */
    private final List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Upper bound on picked images and also the denominator of the counter text, e.g. "2/3".
     */
    private int maxSelectNum = 3;
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Asks the picker only for the free slots: with 1 image already chosen, maxSelectNum -
            // selectList.size() = 2.
            new PickImageFragmentHolder(FeedbackActivity.this)
                    .setCallback(new PickImageFragmentHolder.OnPickImageCallback() {
                        @Override
                        public void onPickImageComplete(List<LocalMedia> result) {
                            // A null result leaves the list and counter untouched; otherwise the
                            // new items are appended, the grid is refreshed, and the counter
                            // listener gets the new total.
                            if (result != null) {
                                selectList.addAll(result);
                                if (adapter != null){
                                    adapter.setList(selectList);
                                    adapter.notifyDataSetChanged();
                                    if (adapter.listenerSum != null){
                                        adapter.listenerSum.sum(selectList.size());
                                    }
                                }
                            }
                        }
                    }).pickImage(maxSelectNum - selectList.size());
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        // The binding must exist before anything below, including initWidget, touches its views.
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        uploadImageViewModel = new UploadImageViewModel();
        uploadImageViewModel.setAssetPrefix("sn/");
        uploadImageViewModel.attachContext(this).bindLifecycle(getLifecycle());
        claimViewModel = new ClaimViewModel();
        claimViewModel.attachContext(this).bindLifecycle(getLifecycle());

        dataBinding.linFinish.setOnClickListener(v -> finish());
        EditorInputLengthWatcher watcher = new EditorInputLengthWatcher();
        // Ties the feedback editor to tvLengthTip with a length of 240.
        watcher.addWatcher(dataBinding.editFeedback, dataBinding.tvLengthTip, 240);
        ViewClickBinder.bindClick(v -> onClickView(v), dataBinding.btnSubmit);
        initWidget();
    }

    private void initWidget() {
        // Three-column vertical grid for the picked images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        dataBinding.recyclerPhotos.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        // The adapter reports count changes through MyListenerSum, which writes them into
        // tvPhotoCount.
        adapter.onSelectView(new MyListenerSum());
        dataBinding.recyclerPhotos.setAdapter(adapter);

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against an empty list; position indexes selectList directly.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // The cases below treat 1, 2 and 3 as image, video and audio; any other value
                    // does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(FeedbackActivity.this).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(FeedbackActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(FeedbackActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    private void getClaim(){
        // The claim string is passed as an argument of the feedback request, so it is fetched
        // right before each submission.
        claimViewModel.claim(new BaseViewModel.DataCallback<String>() {
            @Override
            public void onComplete(String data) {
                doFeedback(data);
            }
        });
    }

    private void doFeedback(String claim){
        // Sends the current feedback and contact text with mediapath, which holds the uploaded
        // URLs when images were chosen.
        ApiEmitter.obtain(this, this)
                .feedback(dataBinding.editFeedback.getText().toString(), mediapath, dataBinding.editContact.getText().toString(),
                        claim, new RetrofitService.DataCallback<String>() {
                    @Override
                    public void onComplete(String data) {
                        handleFeedbackResponse(data);
                    }
                });
    }

    private void handleFeedbackResponse(String resp){
        // Hides the progress view whatever the outcome; only a result of "true" closes the screen,
        // otherwise the form stays open.
        dataBinding.avi.setVisibility(View.GONE);
        String result = JSONUtils.getResultString(resp);
        if (result.equals("true")){
            finish();
        }
    }

    private void onClickView(View v) {
        int vid = v.getId();
        if (dataBinding.btnSubmit.getId() == vid) {
            handleClickSubmit();
        }
    }
    /**
     * Written by onSuccessList before getClaim runs, and read in doFeedback.
     */
    String mediapath="";
    private void handleClickSubmit() {
        // Whitespace-only text counts as empty and blocks submission with a toast.
        if (TextUtils.isEmpty(dataBinding.editFeedback.getText().toString().trim())) {
            showToast("请填写意见反馈");
        } else {
            dataBinding.avi.setVisibility(View.VISIBLE);
            List<String> files = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                // The compressed paths are uploaded, not the original files.
                files.add(selectList.get(i).getCompressPath());
            }
            if (files.size()>0) {
                uploadImageViewModel.uploadImageList(files, new UploadImageViewModel.UploadImageCallback() {
                    @Override
                    public void onSuccess(String assetsUrl) {

                    }

                    @Override
                    public void onSuccessList(List<String> assetsUrlList) {
                        // Stores the URL list, combined with a comma separator, in mediapath
                        // before the claim is requested, so doFeedback sees it.
                        mediapath = MiscUtil.implodeString(assetsUrlList, ",");
                        getClaim();
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
            }else {
                // Without images the claim is requested at once and mediapath is sent as it
                // stands.
                getClaim();
            }
        }
    }

    /**
     * Receives image-count updates from the adapter and from the pick callback.
     */
    class MyListenerSum implements ListenerSum{

        @Override
        public void sum(int size) {
            try {
                // Skips the update when the binding is not set yet, and any exception while
                // setting the text is caught.
                if (dataBinding != null)
                    dataBinding.tvPhotoCount.setText(size + "/" + maxSelectNum);
            }catch (Exception e){
            }
        }

        @Override
        public void addPic() {

        }
    }

    @Override
    public void showError(String errMessage) {
        // Both error hooks hide the progress view shown on submit so the form can be used again.
        dataBinding.avi.setVisibility(View.GONE);
        showToast(errMessage);
    }

    @Override
    public void onErrorMessage(JSONObject responseData) {
        dataBinding.avi.setVisibility(View.GONE);
        onBaseErrorMessage(responseData, this);
    }

}
