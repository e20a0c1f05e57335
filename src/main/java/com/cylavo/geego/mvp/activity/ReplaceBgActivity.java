/*
 * Replaces the current space's background picture. A tap on the button opens a picker for one
 * image. The chosen image's compressed file is uploaded through UploadImageViewModel. On success,
 * the returned asset URL and the focus index id go to addIndexBackground with a claim appended.
 * The loading view stays up from the start of the upload until the server answers or an error
 * arrives.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cylavo.geego.R;
import com.cylavo.geego.api.ApiUtils;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.customview.BaseLoadingView;
import com.cylavo.geego.mvp.model.PickImageFragmentHolder;
import com.cylavo.geego.mvp.view.ReplaceBgView;
import com.cylavo.geego.mvp.viewmodel.UploadImageViewModel;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 更换背景: shows the space's background ("backgroundUrl") and replaces it with a picked photo,
 * uploaded and then set with addIndexBackground.
 */
public class ReplaceBgActivity extends BaseActivity implements ReplaceBgView {

    LinearLayout linFinish;
    ImageView imgBg;
    Button btnReplaceBg;
    BaseLoadingView loading;

    UploadImageViewModel uploadImageViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replace_bg;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // The view model is tied to this activity's lifecycle before any upload starts.
        uploadImageViewModel = new UploadImageViewModel();
        uploadImageViewModel.setAssetPrefix("sn/");
        uploadImageViewModel.attachContext(this).bindLifecycle(getLifecycle());
        // The passed URL is shown as given at first; a newly uploaded background replaces it.
        Glide.with(this).load(getIntent().getStringExtra("backgroundUrl")).into(imgBg);
    }

    private void upload(String path) {
        loading.setVisibility(View.VISIBLE);
        uploadImageViewModel.uploadImage(path, new UploadImageViewModel.UploadImageCallback() {
            @Override
            public void onSuccess(String assetsUrl) {
                HashMap<String, String> kvMap = new HashMap<>();
                kvMap.put("focusIndexId", getFocusIndexId());
                kvMap.put("backgroundUrl", assetsUrl);
                // callWithClaim fetches a claim first and adds it after the map, so the request
                // carries both.
                ServerCalls.callWithClaim(ReplaceBgActivity.this, ApiUtils.addIndexBackgroundApi,
                        r -> onaddBgSuccess(r, 0), kvMap);
                // The preview switches to the uploaded image as soon as the upload succeeds,
                // without waiting for the server's answer to the update.
                Glide.with(ReplaceBgActivity.this).load(BitMapUtils.getImageUrlBitmap(assetsUrl, "700", "700")).into(imgBg);
            }

            @Override
            public void onSuccessList(List<String> assetsUrlList) {
            }

            @Override
            public void onFailure(Throwable e) {
                // An upload failure only hides the loading view; no toast is shown.
                showError(e.getMessage());
            }
        });
    }

    @Override
    public void onaddBgSuccess(String res, int id) {
        loading.setVisibility(View.GONE);
        // Only a result of exactly "true" counts as success; any other text, including null, shows
        // the failure toast.
        showToast("true".equals(JSONUtils.getResultString(res)) ? "更换成功" : "更换失败");
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.lin_finish) {
            finish();
        } else if (view.getId() == R.id.btn_replace_bg && !ClickHelper.isFastDoubleClick()) {
            new PickImageFragmentHolder(this).setCallback(result -> {
                // A cancelled or empty pick does nothing; since only one image is allowed, only
                // the first entry is used.
                if (result != null && !result.isEmpty()) {
                    upload(result.get(0).getCompressPath());
                }
            }).pickImage(1);
        }
    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        loading.setVisibility(View.GONE);
        onBaseErrorMessage(jsonObject, this);
    }

    @Override
    public void showError(String errorMsg) {
        loading.setVisibility(View.GONE);
    }
}
