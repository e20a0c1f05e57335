/*
 * Lets the user fill in and publish a new benefit for the index whose id arrives in the intent
 * extra "focusIndexId". On start it asks the server for that index's VIP settings and its token,
 * then for the token's rate, so that the exchange price the user types can be shown as a token
 * amount. A picture taken with the camera or picked from the album is compressed, previewed and
 * uploaded on a background thread, and the uploaded object's key is kept in job. Publishing takes
 * two server calls: a claim request, whose result is then sent with the form fields in an
 * add-or-update request; on success the screen closes and posts a refresh event.
 */
package com.cylavo.geego.mvp.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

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
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.google.android.material.animation.AnimationUtils;
import com.cylavo.geego.R;
import com.cylavo.geego.api.ApiEmitter;
import com.cylavo.geego.appcompat.api.RetrofitService;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.FocusDetail;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.adapter.GridImageAdapter;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.ExchangePersenter;
import com.cylavo.geego.mvp.presenter.VipSetPersenter;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.mvp.view.ExchangeView;
import com.cylavo.geego.mvp.view.VipSetView;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.DateUtils;
import com.cylavo.geego.utils.EditorInputLengthWatcher;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MathUtils;
import com.cylavo.geego.utils.MessageEvent;
import com.luck.picture.lib.permissions.RxPermissions;
import com.suke.widget.SwitchButton;
import com.wang.avi.AVLoadingIndicatorView;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CreateBenefitsActivity extends BaseActivity implements ExchangeView, ClaimView, VipSetView {


    /**
     * ButterKnife fills these view fields in initData, so they are null before that call and must
     * not be touched earlier.
     */
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.img_is_g)
    ImageView imgIsG;
    @BindView(R.id.txt_online_items)
    TextView txtOnlineItems;
    @BindView(R.id.txt_real)
    TextView txtReal;
    @BindView(R.id.v_bg_online_or_real)
    View vBgOnlineOrReal;
    @BindView(R.id.ed_benefits_name)
    EditText edBenefitsName;
    @BindView(R.id.ed_benefits_num)
    EditText edBenefitsNum;
    @BindView(R.id.ed_per_max_num)
    EditText edPerMaxNum;
    @BindView(R.id.ed_original_price)
    EditText edOriginalPrice;
    @BindView(R.id.ed_current_price)
    EditText edCurrentPrice;
    @BindView(R.id.txt_token_price)
    TextView txtTokenPrice;
    @BindView(R.id.txt_token_symbol)
    TextView txtTokenSymbol;
    @BindView(R.id.img_benefits_pic)
    ImageView imgBenefitsPic;
    @BindView(R.id.edit_benefits_content)
    EditText editBenefitsContent;
    @BindView(R.id.btn_preservation)
    TextView btnPreservation;
    @BindView(R.id.txt_max_leath)
    TextView txtMaxLeath;
    @BindView(R.id.lin_bg)
    LinearLayout linBg;
    @BindView(R.id.layout_vip_limit)
    LinearLayout layoutVipLimit;
    @BindView(R.id.sb_vip_exclusive)
    SwitchButton sbVipExclusive;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    /**
     * The album/camera chooser that is showing now; closePopupWindow sets it back to null so that
     * a second close does nothing.
     */
    private PopupWindow pop;
    /**
     * Benefit kind sent as "type": 1 when the online tab is selected, 0 when the real tab is
     * selected. It starts at 1, which matches the bold online label set in initData.
     */
    int type = 1;
    /**
     * Server path of the last uploaded picture, written as "/" plus the object key. It stays ""
     * until an upload succeeds, and that empty value is what gets published as "image" when no
     * picture was uploaded.
     */
    String job = "";
    ExchangePersenter exchangePersenter;
    ClaimPersenter claimPersenter;
    VipSetPersenter vipSetPersenter;
    /**
     * Index id from the intent; it is the only param of the VIP query, it gates the token lookup
     * and it is sent as "roleIndexId".
     */
    String focusIndexId = null;
    String focusSymbol = "";
    /**
     * Rate text for focusSymbol; onPriceInputChanged does no conversion while this is empty.
     */
    String symbolRate = "";
    PopupWindow popupWindow;
    /**
     * Set only when the server reports a VIP price above zero; its presence decides whether "vip"
     * is included in the publish request.
     */
    String vipPrice;
    /**
     * 1 while the VIP-exclusive switch is on, 0 while it is off; it only matters once
     * onVipMessSuccess has shown the VIP row.
     */
    int vipExclusive = 0;
    /**
     * Layout that BaseActivity inflates for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_benefits;
    }

    /**
     * Setup order matters: views are bound first, then the presenters that report back to this
     * activity are created, then the listeners are attached, and the two network lookups start
     * last because their callbacks write into the bound views.
     */
    @Override
    protected void initData() {
        ButterKnife.bind(this);
        exchangePersenter = new ExchangePersenter(this);
        claimPersenter = new ClaimPersenter(this);
        vipSetPersenter = new VipSetPersenter(this);
        focusIndexId = getIntent().getStringExtra("focusIndexId");
        // Caps the benefit content at 240 characters and reports the length in txtMaxLeath.
        new EditorInputLengthWatcher().addWatcher(editBenefitsContent, txtMaxLeath, 240);
        edCurrentPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recomputes the token amount on every keystroke, so the token price always
                // follows the current price text.
                onPriceInputChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        sbVipExclusive.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked)
                vipExclusive = 1;
            else {
                vipExclusive = 0;
            }
        });
        // Makes the online label bold at start, to match the default type of 1.
        try {
            txtOnlineItems.getPaint().setFakeBoldText(true);
            txtReal.getPaint().setFakeBoldText(false);
        } catch (Exception e) {
        }
        // Both lookups are asynchronous and independent; their results arrive later in
        // onVipMessSuccess and handleResponseRate, in either order.
        getVipMess();
        getSymbol();
    }

    /**
     * Builds a JSON-RPC 2.0 request for IIndexApi2.getIndexVip with focusIndexId as its only
     * param, encodes it with ras and hands it to the VIP presenter. The response comes back in
     * onVipMessSuccess, and failures come back through showError or onErrorMessage.
     */
    private void getVipMess() {
        int id_ = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonObject = new JSONObject();
        List<String> params = new ArrayList<>();
        jsonObject.put("method", "IIndexApi2.getIndexVip");
        params.add(focusIndexId);
        jsonObject.put("params", params);
        jsonObject.put("id", id_);
        jsonObject.put("jsonrpc", "2.0");
        String message = jsonObject.toJSONString();
        try {
            // If encoding fails, only the stack trace is printed, so the VIP row just stays
            // hidden.
            String key = ras.encode(message);
            vipSetPersenter.getVipMess(key, id_, getSecretKey(),
                    getVerCode(mContext), getMacAddress(), focusIndexId, CreateBenefitsActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //获取币种
    private void getSymbol() {
        // The chain goes index detail, then token symbol, then getRates, then handleResponseRate.
        // Without an index id, or when the detail has no token, no rate is ever loaded and prices
        // are never converted.
        if (!TextUtils.isEmpty(focusIndexId)) {
            ApiEmitter.obtain(this, this).getFocusIndexDetail(focusIndexId, new RetrofitService.DataCallback<FocusDetail>() {
                @Override
                public void onComplete(FocusDetail data) {
                    if (data != null && !TextUtils.isEmpty(data.getToken())) {
                        focusSymbol = data.getToken();
                        getRates();
                    }
                }
            });
        }
    }

    /**
     * Asks for the rate of focusSymbol; the rate comes back as text and is stored unparsed.
     */
    private void getRates() {
        if (!TextUtils.isEmpty(focusSymbol)) {
            ApiEmitter.obtain(this, this).getRatesApiVsMap(focusSymbol, new RetrofitService.DataCallback<String>() {
                @Override
                public void onComplete(String vsMap) {
                    handleResponseRate(vsMap);
                }
            });
        }
    }

    /**
     * An empty response leaves symbolRate unset. Otherwise the token price resets to "0" and the
     * symbol is shown in upper case, for example "abc" is shown as "ABC".
     */
    private void handleResponseRate(String vsMap) {
        if (!TextUtils.isEmpty(vsMap)) {
            symbolRate = vsMap;
            txtTokenPrice.setText("0");
            if (focusSymbol != null)
                txtTokenSymbol.setText(focusSymbol.toUpperCase());
        }
    }

    /**
     * 价格输入内容改变
     */
    private void onPriceInputChanged() {
        // Converts the exchange price into a token amount by dividing the price by the rate. For
        // example, a price of 10 with a rate of 4 gives 2.5, which MathUtils formats before it is
        // shown. An empty field counts as 0, and a zero or negative price or rate shows "0". Text
        // that does not parse throws, the exception is swallowed and the previous value stays.
        // Price edits made before the rate arrives are not converted until the next edit.
        try {
            if (!TextUtils.isEmpty(symbolRate)) {
                double assetRate = Double.parseDouble(symbolRate);

                String text = edCurrentPrice.getText().toString();
                double amount = TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text);
                String txtTokenPriceVal = "0";
                //可兑换
                if (amount > 0 && assetRate > 0) {
                    txtTokenPriceVal = MathUtils.ForamtTwoEnterWithCeiling(amount / assetRate, "0");
                }
                if (!TextUtils.isEmpty(txtTokenPriceVal))
                    txtTokenPrice.setText(txtTokenPriceVal);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * 检查有效数字内容
     */
    private boolean checkInputForNumber() {
        // Only the exact trimmed text "0" is rejected here; empty fields were already caught in
        // onViewClicked. The token price check means the rate must have loaded and the price must
        // have produced a value other than "0".
        if ("0".equals(edBenefitsNum.getText().toString().trim())) {
            showToast("请填写正确的权益数量");
            return false;
        }
        if ("0".equals(edPerMaxNum.getText().toString().trim())) {
            showToast("请填写正确的每人最大兑换量");
            return false;
        }
        if ("0".equals(edOriginalPrice.getText().toString().trim())) {
            showToast("请填写正确的权益原价");
            return false;
        }
        if ("0".equals(edCurrentPrice.getText().toString().trim())) {
            showToast("请填写正确的兑换价格");
            return false;
        }
        if ("0".equals(txtTokenPrice.getText().toString().trim())) {
            showToast("请填写正确的兑换价格");
            return false;
        }
        return true;
    }

    /**
     * 移动线上或者现实 背景动画
     */
    private void moveOnlineOrRealBgAnimated(final boolean isReal) {
        // Slides the tab highlight across a distance equal to its own width over 350 ms, easing
        // out. Going to the real tab animates translationX from 0 to the width; going back to
        // online runs from the width to 0. If the view has not been laid out yet, its width is 0
        // and nothing moves.
        try {
            final int mBackBgWidth = vBgOnlineOrReal.getWidth();
            final ValueAnimator objectAnimator = ValueAnimator.ofInt(0, mBackBgWidth);
            objectAnimator.setDuration(350);
            objectAnimator.setRepeatCount(0);
            objectAnimator.setRepeatMode(ValueAnimator.RESTART);
            objectAnimator.setInterpolator(AnimationUtils.DECELERATE_INTERPOLATOR);
            objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        Integer value = (Integer) animation.getAnimatedValue();
                        if (!isReal) {
                            value = mBackBgWidth - value;
                        }
                        vBgOnlineOrReal.setTranslationX(value);
                    } catch (Exception e) {
                    }
                }
            });
            objectAnimator.start();
        } catch (Exception ex) {
        }
    }


    @OnClick({R.id.lin_finish, R.id.txt_online_items, R.id.txt_real, R.id.btn_preservation, R.id.img_benefits_pic})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps, so a double tap on publish cannot send two claim requests.
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            case R.id.txt_online_items:
                // Tapping the tab that is already selected does nothing, which keeps the animation
                // from playing again from the wrong side.
                if (1 == type) {
                    return;
                }
                type = 1;
                //改背景动画
                txtOnlineItems.setTextColor(getResources().getColor(R.color.theme_blue));
                txtReal.setTextColor(getResources().getColor(R.color.text_primary));
                try {
                    txtOnlineItems.getPaint().setFakeBoldText(true);
                    txtReal.getPaint().setFakeBoldText(false);
                } catch (Exception e) {
                }
                moveOnlineOrRealBgAnimated(false);
                break;
            case R.id.txt_real:
                if (type == 0) {
                    return;
                }
                type = 0;
                txtOnlineItems.setTextColor(getResources().getColor(R.color.text_primary));
                txtReal.setTextColor(getResources().getColor(R.color.theme_blue));
                try {
                    txtOnlineItems.getPaint().setFakeBoldText(false);
                    txtReal.getPaint().setFakeBoldText(true);
                } catch (Exception e) {
                }
                moveOnlineOrRealBgAnimated(true);
                break;
            case R.id.btn_preservation:
                // Each required field is checked in form order, and the first empty one shows a
                // toast and stops the publish.
                if (TextUtils.isEmpty(edBenefitsName.getText().toString().trim())) {
                    showToast("请填写权益名称");
                    return;
                }
                if (TextUtils.isEmpty(edBenefitsNum.getText().toString().trim())) {
                    showToast("请填写权益数量");
                    return;
                }
                if (TextUtils.isEmpty(edPerMaxNum.getText().toString().trim())) {
                    showToast("请填写每人最大兑换量");
                    return;
                }
                if (TextUtils.isEmpty(edOriginalPrice.getText().toString().trim())) {
                    showToast("请填写权益原价");
                    return;
                }
                if (TextUtils.isEmpty(edCurrentPrice.getText().toString().trim())) {
                    showToast("请填写兑换价格");
                    return;
                }
                if (TextUtils.isEmpty(txtTokenPrice.getText().toString().trim())) {
                    showToast("请填写兑换价格");
                    return;
                }
                if (TextUtils.isEmpty(editBenefitsContent.getText().toString().trim())) {
                    showToast("请填写权益内容");
                    return;
                }
                if (!checkInputForNumber()) {
                    return;
                }
                // The loading indicator stays visible until addOrUpdateBenefitsSuccess, showError
                // or onErrorMessage hides it.
                avi.setVisibility(View.VISIBLE);
                int id_ = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", Context.MODE_PRIVATE));
                JSONObject jsonObject = new JSONObject();
                // The claim request has no params. Its result value is fed into the add-or-update
                // call made in onclaimSuccess.
                jsonObject.put("method", "IGeneralApi.claim");
                jsonObject.put("id", id_);
                jsonObject.put("jsonrpc", "2.0");
                String message = jsonObject.toJSONString();
                try {
                    String key = ras.encode(message);
                    claimPersenter.getclaim(key, id_, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), CreateBenefitsActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_benefits_pic:
                // Reuses the adapter's add-picture callback type, so a tap on the picture runs the
                // same permission check and chooser.
                onAddPicClickListener.onAddPicClick();
                break;

        }
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @SuppressLint("CheckResult")
        @Override
        public void onAddPicClick() {
            RxPermissions permissions = new RxPermissions(CreateBenefitsActivity.this);

            // RxPermissions emits a single result that is true only when both storage and camera
            // are granted; otherwise only a toast is shown and the chooser never opens.
            permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {

                                showPop();

                            } else {
                                Toast.makeText(CreateBenefitsActivity.this, "未授权权限，部分功能不能使用", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

        }
    };

    /**
     * 打开弹窗
     */
    private void showPop() {
        // Shows a bottom chooser and dims the window to half opacity. The dismiss listener brings
        // the opacity back to full however the popup closes, whether from a button, an outside
        // touch or back.
        View bottomView = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = bottomView.findViewById(R.id.tv_album);
        TextView mCamera = bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = bottomView.findViewById(R.id.tv_cancel);
        pop = new PopupWindow(bottomView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        View.OnClickListener ocl = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Request code 2 marks an album pick, and onActivityResult branches on it.
                    case R.id.tv_album:
                        //相册
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 2);
                        break;
                    case R.id.tv_camera:
                        try {
                            takePhoto();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                }
                // Every button, cancel included, closes the chooser after its action has started.
                closePopupWindow();
            }
        };
        mAlbum.setOnClickListener(ocl);
        mCamera.setOnClickListener(ocl);
        mCancel.setOnClickListener(ocl);

    }

    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    /**
     * 照相获取图片
     */
    private void takePhoto() throws IOException {
        //用于保存调用相机拍照后所生成的文件
        Intent intent = new Intent();
        // The camera writes into one fixed file, Pictures/nbinpic/UserIcon.png, so each photo
        // overwrites the last. Request code 1 marks this capture for onActivityResult.
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        File file = createFileIfNeed("UserIcon.png");

        //跳转到调用系统相机
        Uri uri;
        // Up to API 23 a plain file Uri is used. Later versions need a content Uri from
        // FileProvider, whose authority must match a provider declared for this app.
        if (Build.VERSION.SDK_INT <= 23) {
            uri = Uri.fromFile(file);
        } else {
            //通过FileProvider创建一个content类型的Uri
            uri = FileProvider.getUriForFile(this, "com.cylavo.geego.fileprovider", file);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri); // 设置路径
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); // HIGH QUALITY
        this.startActivityForResult(intent, 1); // 开始拍照


    }

    /**
     * Creates the nbinpic folder under the public Pictures directory and an empty file inside it
     * when they are missing; an existing file is returned as it is, to be overwritten.
     */
    private File createFileIfNeed(String fileName) throws IOException {
        //新建的文件路径
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic";
        File fileDir = new File(path);
        //如果目录不存在
        if (!fileDir.exists()) {
            // mkdirs能够把存储设备的不存在的目录及自身全部创建出来，而mkdir只创建自身，而不创建父目录
            fileDir.mkdirs();
        }
        // The variable now holds the file itself, not the folder.
        fileDir = new File(path, fileName);
        //文件不存在，则创建文件
        if (!fileDir.exists()) {
            fileDir.createNewFile();
        }
        return fileDir;
    }

    /**
     * The two request codes choose the branch: 1 means camera and 2 means album. Both compress the
     * image with Tiny and pass the result to saveImageToServer.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than 0 (RESULT_CANCELED) counts as a capture. The photo is read
        // back from readpic(), which must name the same file that takePhoto gave the camera.
        if (requestCode == 1 && resultCode != 0) {
            // 照相
            boolean sdStatus = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
            if (!sdStatus) {
                return;
            }

            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            // The callback hands on the bitmap and output path whatever isSuccess says.
            Tiny.getInstance().source(readpic()).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
//                    outfile:压缩后路径
//                isSuccess：压缩是否成功
                    saveImageToServer(bitmap, outfile);

                }
            });

        } else if (requestCode == 2 && resultCode == -1 && data != null) {
            //相册
            try {
                Uri uri = data.getData();

                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(uri).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
//                    outfile:压缩后路径
//                isSuccess：压缩是否成功
                        saveImageToServer(bitmap, outfile);

                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Must stay in step with the folder and file name that takePhoto passes to createFileIfNeed.
     */
    private String readpic() {
        return Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/nbinpic/UserIcon.png";
    }

    private void saveImageToServer(Bitmap bitmap, String sourcePath) {
        // Publishing is disabled from the moment a picture is chosen. It is re-enabled when the
        // upload succeeds or fails.
        btnPreservation.setEnabled(false);
        btnPreservation.setText("图片上传中");
        sendUpDataPhotoInSNSHttp(sourcePath);
        // The preview is set from the compressed bitmap while the upload runs on its own thread.
        Glide.with(this).load(bitmap).into(imgBenefitsPic);

    }

    /**
     * Uploads on a new thread. A side longer than 4096 px is clamped to 4095 and the image is
     * resized and recompressed first. The object key is "ta/" plus a yyMMdd date, 8 random digits,
     * and the final size. For example, a 5000×3000 picture is sent at 4095×3000 under a key ending
     * in ".4095_3000.jpeg".
     */
    public void sendUpDataPhotoInSNSHttp(String sourcePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // 明文设置secret的方式建议只在测试时使用
                OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
                OSS oss = new OSSClient(getBaseContext(), GEEGOConstants.OSS_ENDPOINT, credentialProvider);

                String day = DateUtils.getToDay("yyMMdd");
                // 构造上传请求。
                String immediateInputUrl = sourcePath;
                int[] widthHeight = BitMapUtils.getImageWidthHeight(sourcePath);
                // isCompress turns to 1 if either side is over the limit; a side of exactly 4096
                // is left as it is.
                int isCompress = 0;//小于等于4096不压缩 ；大于则压缩
                if (widthHeight[0] > 4096) {
                    widthHeight[0] = 4095;
                    isCompress = 1;
                }

                if (widthHeight[1] > 4096) {
                    widthHeight[1] = 4095;
                    isCompress = 1;
                }

                String compressedPath = null;
                if (isCompress == 1) {
                    Bitmap srcBitma = BitMapUtils.getBitMBitmap(sourcePath);
                    Bitmap setBit = BitMapUtils.setBitMapWH(srcBitma, widthHeight[0], widthHeight[1]);
                    compressedPath = BitMapUtils.compressImage(setBit);
                }

                String Key = "ta/" + day + "/" + MathUtils.RandomNumber(8) + "." + widthHeight[0] + "_" + widthHeight[1] + ".jpeg";
                PutObjectRequest put;
                if (isCompress == 1) {
                    // Both branches use the same bucket and key and differ only in which local
                    // file is sent.
                    put = new PutObjectRequest("gsae-public", Key, compressedPath);
                } else {
                    put = new PutObjectRequest("gsae-public", Key, immediateInputUrl);
                }

                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    }
                });

                // The OSS callbacks run off the main thread, so the button is restored through
                // runOnUiThread. Only success updates job; after a failure, job keeps the previous
                // upload's path or "".
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        job = "";
                        job = "/" + request.getObjectKey();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnPreservation.setEnabled(true);
                                btnPreservation.setText("发布权益");
                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        if (clientException != null) {
                            clientException.printStackTrace();
                        }
                        if (serviceException != null) {
                            Log.e("ErrorCode", serviceException.getErrorCode());
                            Log.e("RequestId", serviceException.getRequestId());
                            Log.e("HostId", serviceException.getHostId());
                            Log.e("RawMessage", serviceException.getRawMessage());
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnPreservation.setEnabled(true);
                                btnPreservation.setText("发布权益");
                            }
                        });
                    }
                });
            }
        }).start();


    }

    /**
     * Hides the loading indicator, if views are bound, and shows the presenter's error text.
     */
    @Override
    public void showError(String errorMsg) {
        if (avi != null)
            avi.setVisibility(View.GONE);
        showToast(errorMsg);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Hides the loading indicator and leaves the server's error object to the shared base
     * handling.
     */
    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        avi.setVisibility(View.GONE);
        onBaseErrorMessage(jsonObject, CreateBenefitsActivity.this);
    }

    /**
     * Part of the view interfaces this screen implements; nothing here reacts to this result.
     */
    @Override
    public void onVipPriceSuccess(String response, int id_) {

    }

    @Override
    public void onExchangeStateSuccess(String response, int id_) {

    }

    /**
     * Second publish step. The claim result string goes along as the second param, after a map of
     * the form fields. "id" is "" and "status" is 1 in every request. "vip" is sent only when
     * onVipMessSuccess stored a positive VIP price. A fresh request id is taken instead of reusing
     * the one passed in.
     */
    @Override
    public void onclaimSuccess(String response, int id_) {

        String uuid = JSONUtils.getResultString(response);
        int id_1 = GEEGOConstants.GetApiIdNumber(getSP());

        JSONObject jsonObject = new JSONObject();
        List<Object> params = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();

        jsonObject.put("method", "IIndexApi2.addOrUpdateIndexBenefits");
        map.put("roleIndexId", focusIndexId);
        map.put("id", "");
        map.put("title", edBenefitsName.getText().toString());
        map.put("subtitle", editBenefitsContent.getText().toString());
        // The uploaded picture path, or "" when no upload has succeeded.
        map.put("image", job);
        map.put("stock", edBenefitsNum.getText().toString());
        map.put("limitAmount", edPerMaxNum.getText().toString());
        map.put("originalPrice", edOriginalPrice.getText().toString());
        map.put("currentPrice", edCurrentPrice.getText().toString());
        map.put("holdAmount", txtTokenPrice.getText().toString());
        if (!TextUtils.isEmpty(vipPrice)) {
            map.put("vip", vipExclusive);
        }
        map.put("type", type);
        map.put("status", 1);
        params.add(map);
        params.add(uuid);
        jsonObject.put("params", params);
        jsonObject.put("id", id_1);
        jsonObject.put("jsonrpc", "2.0");

        String message = jsonObject.toJSONString();
        try {
            String key = ras.encode(message);
            exchangePersenter.updateIndexBenefits(key, id_1, getSecretKey(), getVerCode(mContext), getMacAddress(), focusIndexId, CreateBenefitsActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateBenefitsSuccess(String response, int id_) {

    }

    /**
     * Only a result of "true" closes the screen and posts the refresh event; any other result just
     * hides the indicator and leaves the form as it is.
     */
    @Override
    public void addOrUpdateBenefitsSuccess(String response, int id_) {
        avi.setVisibility(View.GONE);
        String uuid = JSONUtils.getResultString(response);
        if (uuid.equals("true")) {
            finish();
            EventBus.getDefault().post(new MessageEvent("refresh", "refreshBenefits"));
        }
    }

    /**
     * 判断是否开启vip独享
     */
    private boolean isVipPriceOpen(String vipPrice) {
        // True only for text that parses to a number above 0. For example, "0", "-1", "abc" and
        // empty text all give false.
        boolean isOpen = false;
        try {
            if (!TextUtils.isEmpty(vipPrice)) {
                double value = Double.parseDouble(vipPrice);
                isOpen = value > 0;
            }
        } catch (Exception ex) {
        }
        return isOpen;
    }

    /**
     * Shows the VIP-exclusive row only for a positive price; otherwise the row keeps its layout
     * visibility and vipPrice stays null, so "vip" is left out of the publish request.
     */
    @Override
    public void onVipMessSuccess(String response, int id_) {
        avi.setVisibility(View.GONE);
        JSONObject jsonObject = JSONObject.parseObject(response);
        JSONObject result = jsonObject.getJSONObject("result");
        if (result != null) {
            String priceVal = result.getString("price");
            //如果价格为空,说明权益没开启
            if (!TextUtils.isEmpty(priceVal) && isVipPriceOpen(priceVal)) {
                vipPrice = priceVal;
                layoutVipLimit.setVisibility(View.VISIBLE);
            }
        }
    }
}
