/*
 * Shows a paid photo post and sells access to its pictures. initData fills the header from the
 * intent extras and loads the detail. onDynamicDetailSuccess shows the pictures in a three-column
 * grid and hides the pay button when pictures are present. A purchase is sent with a fresh claim
 * after the post id and answers into onbuySharePhoto. That method loads the detail again, so the
 * bought pictures appear.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.api.ApiUtils;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.mvp.adapter.TaskCheckDetailAdapter;
import com.cylavo.geego.mvp.view.DynamicDetailView;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;

/**
 * A paid photo post ("dynamicId"): its photos show once bought; the button pays "holdAmount" for
 * them with buySharePhoto.
 */
public class PaidPhotosActivity extends BaseActivity implements DynamicDetailView {

    TextView btnSubmit;
    RecyclerView recyclerPhotos;
    String dynamicId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paid_photos;
    }

    @Override
    protected void initData() {
        // String.valueOf turns a missing extra into the text "null" rather than a null reference.
        dynamicId = String.valueOf(getIntent().getStringExtra("dynamicId"));
        ((TextView) findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("title"));
        Glide.with(this).load(BitMapUtils.getImageUrlBitmap(getIntent().getStringExtra("portrait"), "100", "100"))
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) findViewById(R.id.img_photo));
        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setText("支付" + getIntent().getStringExtra("holdAmount") + "查看");
        btnSubmit.setOnClickListener(v -> {
            // The double-click check keeps one tap from sending two purchases.
            if (!ClickHelper.isFastDoubleClick()) {
                ServerCalls.callWithClaim(this, ApiUtils.buySharePhotoApi, r -> onbuySharePhoto(r, 0), dynamicId);
            }
        });
        findViewById(R.id.lin_finish).setOnClickListener(v -> finish());
        recyclerPhotos = findViewById(R.id.recycler_photos);
        recyclerPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        loadDetail();
    }

    private void loadDetail() {
        // Called at start and after each purchase; requestId is always 0 here, so replies are not
        // told apart.
        ServerCalls.call(this, ApiUtils.getSharePhotoDetailApi, r -> onDynamicDetailSuccess(r, 0), dynamicId);
    }

    /**
     * A bought (or free) post comes with its "pics"; a locked one without them.
     */
    @Override
    public void onDynamicDetailSuccess(String result, int requestId) {
        JSONObject detail = JSONObject.parseObject(JSONUtils.getResultString(result));
        JSONArray pics = detail == null ? null : detail.getJSONArray("pics");
        // A null or empty array keeps the pay button shown and leaves the grid without an adapter,
        // so no photos appear.
        if (pics != null && !pics.isEmpty()) {
            btnSubmit.setVisibility(View.GONE);
            recyclerPhotos.setAdapter(new TaskCheckDetailAdapter(pics.toArray(new String[0]), this));
        }
    }

    @Override
    public void onSharePhotoRecord(String result, int requestId) {
    }

    @Override
    public void onbuySharePhoto(String result, int requestId) {
        // The buy result itself is not read; the fresh detail decides whether the photos show.
        loadDetail();
    }

    @Override
    public void onRewardSuccess(String result, int requestId) {
    }

    @Override
    public void onErrorMessage(JSONObject msg) {
        onBaseErrorMessage(msg, this);
    }

    @Override
    public void showError(String errorMsg) {
    }
}
