/*
 * Screen for composing and publishing a post made of text and picked images. The post has a
 * visibility mode (public, holders only, or paid) and either an immediate or a scheduled publish
 * time. Toggle clicks only set the privilege and releaseDate fields, which releaseDynamic and
 * onclaimSuccess read later. Publishing runs as a chain: releaseDynamic validates, each image is
 * uploaded to OSS on its own thread, and the last successful upload calls getClaimToken. The claim
 * presenter answers in onclaimSuccess, which builds the share request for the create presenter,
 * and onCreateDynamicSuccess closes the screen. Picked images live in selectList, which is shared
 * with the grid adapter, and uploaded object keys collect in jobGraphs.
 */
package com.cylavo.geego.mvp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.adapter.GridImageAdapter;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.CreateDynamicPersenter;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.mvp.view.CreateDynamicView;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.DateUtils;
import com.cylavo.geego.utils.FullyGridLayoutManager;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MathUtils;
import com.cylavo.geego.utils.MessageEvent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the callbacks of both presenters, so the claim step and the publish step both report
 * back into this activity.
 */
public class CreateDynamicActivity extends BaseActivity implements ClaimView, CreateDynamicView {

    /**
     * Character counter, rewritten by the text watcher set up in initData on every edit.
     */
    @BindView(R.id.txt_max_leath)
    TextView txtMaxLeath;
    @BindView(R.id.img_public)
    ImageView imgPublic;
    @BindView(R.id.img_hold_integral)
    ImageView imgHoldIntegral;
    @BindView(R.id.img_integral_pay)
    ImageView imgIntegralPay;
    @BindView(R.id.img_now)
    ImageView imgNow;
    @BindView(R.id.lin_now)
    LinearLayout linNow;
    @BindView(R.id.img_timing)
    ImageView imgTiming;
    @BindView(R.id.lin_timing)
    LinearLayout linTiming;
    @BindView(R.id.edit_benefits_content)
    EditText editBenefitsContent;
    @BindView(R.id.recycler_task_photos)
    RecyclerView recyclerTaskPhotos;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.btn_preservation)
    TextView btnPreservation;
    /**
     * Row holding edSetHoldNum; it is visible only while privilege is 1.
     */
    @BindView(R.id.rel_hold_num)
    RelativeLayout relHoldNum;
    /**
     * Holds the publish time as text. initData seeds it with the current time, the picker
     * overwrites it, releaseDynamic checks it and onclaimSuccess sends it as publishAt.
     */
    @BindView(R.id.txt_now_date)
    TextView txtNowDate;
    @BindView(R.id.lin_now_date)
    LinearLayout linNowDate;
    /**
     * Row holding edSetIntegralNum; it is visible only while privilege is 2.
     */
    @BindView(R.id.rel_integral_pay)
    RelativeLayout relIntegralPay;
    @BindView(R.id.ed_set_hold_num)
    EditText edSetHoldNum;
    @BindView(R.id.ed_set_integral_num)
    EditText edSetIntegralNum;
    /**
     * Null whenever no popup is open; showPop builds a new one on each call and closePopupWindow
     * clears it.
     */
    private PopupWindow pop;

    /**
     * Both presenters are created in initData and receive this activity as their view.
     */
    ClaimPersenter claimPersenter;
    CreateDynamicPersenter createDynamicPersenter;

    private GridImageAdapter adapter;
    private int maxSelectNum = 9;// 图片最大可选数量
    /**
     * Images appended by onActivityResult. The adapter is handed this same list object, and
     * releaseDynamic uploads from it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Uploaded object keys, each with a leading slash, in the order the uploads finish. Every
     * access during a publish synchronizes on this list.
     */
    List<String> jobGraphs = new ArrayList<>();
    /**
     * Request keys for the image slots: jobGraphs entry i is sent under pics[i].
     */
    String[] pics = {"pic1", "pic2", "pic3", "pic4", "pic5", "pic6", "pic7", "pic8", "pic9"};

    /**
     * Comma-joined copy of jobGraphs, rebuilt when the last upload succeeds.
     */
    String mediapath = "";

    /**
     * Passed to the picker's setType; the six flags cover year, month, day, hour, minute and
     * second in that order.
     */
    boolean[] bun = {true, true, true, true, true, false};

    int privilege = 0;//权限 0公开 1只持有者 2收费
    int releaseDate = 0;  //0当前发布  1定时发布
    /**
     * Taken from the launching intent and sent both as roleIndexId and as a separate presenter
     * argument; it stays null if the extra is absent.
     */
    String focusIndexId = null;
    /**
     * Built by setPickView during initData, so it already exists when either time row is clicked.
     */
    TimePickerView pvTime;

    @OnClick({R.id.lin_finish, R.id.lin_now, R.id.lin_timing, R.id.lin_now_date, R.id.btn_preservation,
            R.id.img_public, R.id.img_hold_integral, R.id.img_integral_pay})
    public void onViewClicked(View view) {
        // Every branch acts on the current field values; none of them sends anything except the
        // publish button.
        switch (view.getId()) {
            case R.id.lin_finish://返回
                finish();
                break;
            case R.id.btn_preservation://发布
                // The amount field matching the chosen mode must be non-blank before validation
                // continues. Public mode needs no field.
                if (privilege == 0) {
                    releaseDynamic();
                } else if (privilege == 1) {
                    if (TextUtils.isEmpty(edSetHoldNum.getText().toString().trim())) {
                        showToast("请设置持有量下限");
                    } else {
                        releaseDynamic();
                    }
                } else if (privilege == 2) {
                    if (TextUtils.isEmpty(edSetIntegralNum.getText().toString().trim())) {
                        showToast("请设置积分购买价格");
                    } else {
                        releaseDynamic();
                    }
                }
                break;
            case R.id.img_public://公开
                // Each visibility toggle loads the open icon into its own switch and the closed
                // icon into the other two, so exactly one switch looks on.
                Glide.with(this).load(R.mipmap.icon_botton_open).into(imgPublic);
                Glide.with(this).load(R.mipmap.icon_button_close).into(imgHoldIntegral);
                Glide.with(this).load(R.mipmap.icon_button_close).into(imgIntegralPay);
                relHoldNum.setVisibility(View.GONE);
                relIntegralPay.setVisibility(View.GONE);
                privilege = 0; //默认公开
                break;
            case R.id.img_hold_integral://设置持有积分
                Glide.with(this).load(R.mipmap.icon_botton_open).into(imgHoldIntegral);
                Glide.with(this).load(R.mipmap.icon_button_close).into(imgPublic);
                Glide.with(this).load(R.mipmap.icon_button_close).into(imgIntegralPay);
                relHoldNum.setVisibility(View.VISIBLE);
                relIntegralPay.setVisibility(View.GONE);
                privilege = 1;
                break;
            case R.id.img_integral_pay://积分购买
                Glide.with(this).load(R.mipmap.icon_botton_open).into(imgIntegralPay);
                Glide.with(this).load(R.mipmap.icon_button_close).into(imgPublic);
                Glide.with(this).load(R.mipmap.icon_button_close).into(imgHoldIntegral);
                relHoldNum.setVisibility(View.GONE);
                relIntegralPay.setVisibility(View.VISIBLE);
                privilege = 2;
                break;
            // Switching back to immediate hides the time row, but txtNowDate keeps whatever was
            // picked; it is ignored because releaseDate is 0.
            case R.id.lin_now://立即发布
                Glide.with(this).load(R.mipmap.icon_select_new).into(imgNow);
                Glide.with(this).load(R.mipmap.icon_unchecked).into(imgTiming);
                linNowDate.setVisibility(View.GONE);
                releaseDate = 0;
                break;
            case R.id.lin_timing://定时发布
                Glide.with(this).load(R.mipmap.icon_unchecked).into(imgNow);
                Glide.with(this).load(R.mipmap.icon_select_new).into(imgTiming);
                linNowDate.setVisibility(View.VISIBLE);
                releaseDate = 1;
                // Opens the picker at once so a time is chosen together with the mode.
                pvTime.show();
                break;
            case R.id.lin_now_date://时间选择器
                pvTime.show();
                break;
        }
    }

    //发布条件判断
    private void releaseDynamic() {
        // The text-or-image check runs only in the free modes; paid posts skip it and rely on the
        // image check below.
        if (privilege == 0 || privilege == 1) {//不收费 公开和只有持有者可见
            if (TextUtils.isEmpty(editBenefitsContent.getText().toString().trim()) && selectList.size() <= 0) {
                showToast("请填写内容");
                return;
            }
        }

        // Runs only for scheduled posts. The seeded text is the time the screen opened, so an
        // untouched picker can fail here if that moment has passed.
        if (releaseDate == 1) {//定时发布 时间选择不能小于当前时间
            if (!DateUtils.compareDate(txtNowDate.getText().toString())) {
                showToast("发布时间不能小于当前时间");
                return;
            }
        }
        //持有者可见 收费  必须有图片符合
        if (privilege == 1 || privilege == 2) {
            // Example: privilege 1 with text "hi" and no images passes the first check but stops
            // here. Holders-only and paid posts therefore always need at least one image.
            if (selectList.size() == 0) {
                showToast("请上传相关图片");
                return;
            }
        }
        // Each image is uploaded on its own thread, and the claim token is requested from the
        // upload success callback only. A failed upload hides the spinner and says so, and the
        // post is not sent; a new press uploads every image again. With no images, the token is
        // requested at once.
        if (selectList.size() > 0) {
            avi.setVisibility(View.VISIBLE);
            // Clears the results of an earlier attempt under the same lock the upload callbacks
            // use, so a repeated press does not add keys to an old list.
            synchronized (jobGraphs) {
                jobGraphs.clear();
                mediapath = "";
            }
            for (int i = 0; i < selectList.size(); i++) {
                // Uploads the compressed copy, which exists because the picker was opened with
                // compress(true).
                sendUpDataPhotoInSNSHttp(selectList.get(i).getCompressPath(), i);//上传图片
            }
        } else {
            avi.setVisibility(View.VISIBLE);
            // With no images, jobGraphs was not cleared here, so onclaimSuccess reads whatever it
            // already holds.
            getClaimToken();
        }
    }

    @Override
    protected void initData() {
        // Binds the annotated views first; every later line here touches them.
        ButterKnife.bind(this);
        focusIndexId = getIntent().getStringExtra("focusIndexId");
        claimPersenter = new ClaimPersenter(this);
        createDynamicPersenter = new CreateDynamicPersenter(this);

        Glide.with(this).load(R.mipmap.icon_botton_open).into(imgPublic);
        Glide.with(this).load(R.mipmap.icon_button_close).into(imgHoldIntegral);
        Glide.with(this).load(R.mipmap.icon_button_close).into(imgIntegralPay);

        Glide.with(this).load(R.mipmap.icon_select_new).into(imgNow);
        Glide.with(this).load(R.mipmap.icon_unchecked).into(imgTiming);

        initWidget();

        // The picker must exist before any click can call pvTime.show().
        setPickView();

        long times = System.currentTimeMillis();
        SimpleDateFormat simp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dates = simp.format(times);
        // The picker output and DateUtils.compareDate work on this text. The seed uses the pattern
        // "yyyy-MM-dd HH:mm:ss".
        txtNowDate.setText(dates);

        editBenefitsContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String msg = editBenefitsContent.getText().toString();
                txtMaxLeath.setText(msg.length() + "/140字");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initWidget() {
        // Three columns, vertical.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerTaskPhotos.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter receives the same list object, so appending to selectList and calling
        // notifyDataSetChanged refreshes the grid.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerTaskPhotos.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override

            public void onItemClick(int position, View v) {

                // Guards the get below; a click with an empty list does nothing.
                if (selectList.size() > 0) {

                    LocalMedia media = selectList.get(position);

                    String mimeType = media.getPictureType();

                    // The case bodies show the mapping: 1 opens the image preview at this position
                    // over the whole list, 2 plays the item as video and 3 plays it as audio, each
                    // by path.
                    switch (PictureMimeType.pictureToVideo(mimeType)) {

                        case 1:

                            PictureSelector.create(CreateDynamicActivity.this).externalPicturePreview(position, selectList);

                            break;

                        case 2:


                            PictureSelector.create(CreateDynamicActivity.this).externalPictureVideo(media.getPath());

                            break;

                        case 3:


                            PictureSelector.create(CreateDynamicActivity.this).externalPictureAudio(media.getPath());

                            break;

                    }
                }
            }

        });
    }

    private void setPickView() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int start_year = 2013;//开始年限
        startDate.set(start_year, 0, 1);

        int end_year = 2020;//结束年限
        endDate.set(end_year, 11, 31);

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String times = DateUtils.ConverToStringTimes(date);
                txtNowDate.setText(times);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setOutSideCancelable(false)                                    //点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)                                                //是否循环滚动
                .setSubmitColor(R.color.black_3333)//确定按钮文字颜色
                .setCancelColor(R.color.black_3333)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)                                   //标题背景颜色
                .setBgColor(Color.WHITE)                                        //滚轮背景颜色
                .setType(bun)                                                   //显示年月日时分，不显示秒
                .setLabel("", "", "", "", "", "")                               //不显示单位文字
                .isCenterLabel(true)                                           //是否只显示中间选中项的Label文字，false则每项item全部都带有Label。
                .isDialog(false)                                                 //是否显示为对话框样式
                .build();
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @SuppressLint("CheckResult")
        @Override
        public void onAddPicClick() {
            RxPermissions permissions = new RxPermissions(CreateDynamicActivity.this);
            // RxPermissions emits a single Boolean, which is true only when both storage and
            // camera access are granted.
            permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    // The photo source menu opens only after both permissions are granted; a
                    // denial shows a toast and nothing else.
                    if (aBoolean) {
                        showPop();
                    } else {
                        Toast.makeText(CreateDynamicActivity.this, "未授权权限，部分功能不能使用", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    };

    private void showPop() {
        View bottomView = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = bottomView.findViewById(R.id.tv_album);
        TextView mCamera = bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = bottomView.findViewById(R.id.tv_cancel);

        pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that outside touches and the back key can dismiss the
        // popup. Being fully transparent, it shows only the inflated layout.
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));

        //设置外部可点击
        pop.setOutsideTouchable(true);
        /* 设置弹出窗口特征 */

        pop.setFocusable(true);
        // 设置背景颜色变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window while the menu is open; the dismiss listener restores it.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Runs for every kind of dismissal, including closePopupWindow, so the dim never
                // outlives the popup.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        // 设置好参数之后再show

        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    case R.id.tv_album:
                        // The gallery limit is what is left of the cap. Example: 4 images already
                        // picked gives maxSelectNum - 4 = 5 more.
                        PictureSelector.create(CreateDynamicActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(maxSelectNum - selectList.size())
                                .minSelectNum(1)                      // 最小选择数量
                                .imageSpanCount(4)                        // 每行显示个数
                                .compress(true)                             // 是否压缩
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;

                    case R.id.tv_camera:
                        PictureSelector.create(CreateDynamicActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                }
                // Runs for all three buttons. Cancel matches no case above, so it only closes the
                // menu.
                closePopupWindow();
            }
        };

        mAlbum.setOnClickListener(listener);
        mCamera.setOnClickListener(listener);
        mCancel.setOnClickListener(listener);
    }

    public void closePopupWindow() {
        // Guarded so that repeated calls, including the one in onDestroy, are no-ops once the
        // popup is gone.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_dynamic;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return another result code and leave the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> images;
                    images = PictureSelector.obtainMultipleResult(data);
                    // Appends, so each pick adds to earlier selections instead of replacing them.
                    selectList.addAll(images);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Builds its own OSS client on a new thread for every image and reports only through the async
     * callbacks below.
     */
    public void sendUpDataPhotoInSNSHttp(final String bitmapPath, final int posotion) {
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                String STS_ID = "YOUR_ACCESS_KEY_ID";
                String STS_KEY = "YOUR_ACCESS_KEY_SECRET";
                String endpoint = GEEGOConstants.OSS_ENDPOINT;
                OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(STS_ID, STS_KEY);
                OSS mOss = new OSSClient(getBaseContext(), endpoint, credentialProvider);
                String path = "ta/";
                // Objects go under a per-day folder, for example "ta/" followed by today as yyMMdd
                // and a slash.
                String ainoPath = path + DateUtils.getToDay("yyMMdd") + "/";
                int[] mImageWidthHeight = BitMapUtils.getImageWidthHeight(bitmapPath);
                boolean isZip = false;
                String newcompressImage = null;
                // A side above 4096 is clamped to 4095 and marks the image for rescaling. Example:
                // 5000 by 3000 becomes 4095 by 3000.
                if (mImageWidthHeight[0] > 4096) {
                    mImageWidthHeight[0] = 4095;
                    isZip = true;
                }
                if (mImageWidthHeight[1] > 4096) {
                    mImageWidthHeight[1] = 4095;
                    isZip = true;
                }
                if (isZip) {
                    // The original is decoded, scaled to the clamped size and re-encoded; its
                    // returned path replaces the original as the upload source.
                    newcompressImage = BitMapUtils.compressImage(BitMapUtils.setBitMapWH(BitMapUtils.getBitMBitmap(bitmapPath), mImageWidthHeight[0], mImageWidthHeight[1]));
                }
                // The key carries the uploaded size, for example "<folder>" + RandomNumber(8) +
                // ".4095_3000.jpeg" for the clamped image above.
                String aliossPath = ainoPath + MathUtils.RandomNumber(8) + "." + mImageWidthHeight[0] + "_" + mImageWidthHeight[1] + ".jpeg";
                PutObjectRequest put;
                if (isZip) {
                    put = new PutObjectRequest("gsae-public", aliossPath, newcompressImage);
                } else {
                    put = new PutObjectRequest("gsae-public", aliossPath, bitmapPath);
                }
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    }
                });
                // Returns at once; the result comes later on the SDK's callback threads, not on
                // this thread or the UI thread.
                mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Stores the key with a leading slash, and that form is what goes into the
                        // pic slots.
                        String path1 = "/" + request.getObjectKey();
                        // Uploads finish on the SDK's threads: one at a time here, so no key is lost.
                        synchronized (jobGraphs) {
                        jobGraphs.add(path1);
                        // Only the upload that brings the count up to selectList.size() continues
                        // the chain. Example: with three images, the third success joins "/a",
                        // "/b", "/c" into "/a,/b,/c" and requests the token.
                        if (jobGraphs.size() == selectList.size()) {
                            for (int i = 0; i < jobGraphs.size(); i++) {
                                if (i == jobGraphs.size() - 1) {
                                    mediapath += jobGraphs.get(i);
                                } else {
                                    mediapath += jobGraphs.get(i) + ",";
                                }
                            }
                            // Runs on the SDK callback thread rather than the UI thread.
                            getClaimToken();
                        }
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // View changes must run on the UI thread, while this callback arrives on
                        // an SDK thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                avi.setVisibility(View.GONE);
                                showToast("图片上传失败");
                            }
                        });
                        // Request exception
                        if (clientException != null) {
                            // Client side exception such as network exception
                            clientException.printStackTrace();
                        }
                        if (serviceException != null) {
                            //Service side exception
                            Log.e("ErrorCode", serviceException.getErrorCode());
                            Log.e("RequestId", serviceException.getRequestId());
                            Log.e("HostId", serviceException.getHostId());
                            Log.e("RawMessage", serviceException.getRawMessage());
                        }
                    }
                });
            }
        });
        th.start();
    }

    public void getClaimToken() {
        // The request id comes from the "app" preferences, and the same value is passed to the
        // presenter along with the request.
        int ID = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject object = new JSONObject();
        object.put("method", "IGeneralApi.claim");
        object.put("id", ID);
        object.put("jsonrpc", "2.0");
        // A JSON-RPC 2.0 call with no params; the token comes back through onclaimSuccess.
        String needpostString = object.toJSONString();
        try {
            avi.setVisibility(View.VISIBLE);
            // Any exception is printed and swallowed, so no view callback follows and the spinner
            // stays visible.
            claimPersenter.getclaim(ras.encode(needpostString), ID, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onclaimSuccess(String token, int statusCode) {
        // Extracts the token from the claim reply; it is sent as the second element of params.
        String needToken = JSONUtils.getResultString(token);
        int ID = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject object = new JSONObject();
        List<Object> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<String, Object>();
        //只有收费状态请求 addSharePhoto，其余请求 share
        if (privilege == 2) {//收费 请求方法 addSharePhoto
            // The paid mode uses its own method and sends neither source nor privilege; the two
            // free modes share one method and send both.
            object.put("method", "IContentApi.addSharePhoto");
        } else if (privilege == 0 || privilege == 1) {
            object.put("method", "IContentApi.share");
            map.put("source", "GSAE");
            map.put("privilege", privilege);
        }
        // Sent in every mode, null if the intent had no extra.
        map.put("roleIndexId", focusIndexId);//项目IndexId
        map.put("body", editBenefitsContent.getText().toString());//内容

        // Every slot key is put first, so any slot without an uploaded image keeps null.
        map.put("pic1", null);//图片1
        map.put("pic2", null);//图片2
        map.put("pic3", null);//图片3
        map.put("pic4", null);//图片4
        map.put("pic5", null);//图片5
        map.put("pic6", null);//图片6
        map.put("pic7", null);//图片7
        map.put("pic8", null);//图片8
        map.put("pic9", null);//图片9
        //给路径去加入map
        if (jobGraphs.size() > 0) {
            // Fills slots in jobGraphs order. Example: two keys set pic1 and pic2 and leave pic3
            // to pic9 null.
            for (int i = 0; i < jobGraphs.size(); i++) {
                map.put(pics[i], jobGraphs.get(i));
            }
        }

        // Holders-only and paid amounts are sent as the raw field text, not as numbers; public
        // sends 0.
        if (privilege == 0) {//公开 持有量为0
            map.put("holdAmount", 0);
        } else if (privilege == 1) {//持有者可见 持有量
            map.put("holdAmount", edSetHoldNum.getText().toString());
        } else if (privilege == 2) {//收费 价格
            map.put("amount", edSetIntegralNum.getText().toString());
        }

        String dates = txtNowDate.getText().toString();//发布时间
        // Immediate posts send a null publishAt; scheduled posts send the text shown in
        // txtNowDate.
        if (releaseDate == 0) {
            map.put("publishAt", null);
        } else if (releaseDate == 1) {
            map.put("publishAt", dates);
        }
        // params is positional: the field map first, then the token.
        list.add(map);
        list.add(needToken);
        object.put("params", list);
        object.put("id", ID);
        object.put("jsonrpc", "2.0");
        String needpostString = object.toJSONString();
        Log.i("createDynamic---", needpostString);
        try {
            // Sends the encoded request; the reply arrives in onCreateDynamicSuccess or
            // onErrorMessage.
            createDynamicPersenter.setCreateDynamic(ras.encode(needpostString), ID, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), focusIndexId, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        // Hides the spinner before the base handler deals with the error, so the user can retry.
        avi.setVisibility(View.GONE);
        onBaseErrorMessage(jsonObject, this);
    }

    @Override
    public void onCreateDynamicSuccess(String success, int statusCode) {
        avi.setVisibility(View.GONE);
        String result = JSONUtils.getResultString(success);
        // A null result hides the spinner and keeps the screen open with the form intact.
        if (result != null) {
            showToast("发布成功");
            // Tells subscribers elsewhere in the app to refresh their post lists before this
            // screen closes.
            EventBus.getDefault().post(new MessageEvent("refresh", "refreshDynamic"));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the popup before the activity is torn down, so its window is not left attached
        // to a destroyed activity.
        closePopupWindow();//销毁
        super.onDestroy();
    }
}
