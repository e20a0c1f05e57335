/*
 * Edits the signed-in user's profile: name, sex, avatar and the invite code, which can be copied.
 * initData binds the views and asks MyInfoPersenter for the current profile, and onMyInfoSuccess
 * fills the form from the result. Picking an avatar runs a permission request, then a bottom
 * popup, then the camera or gallery, then compression with Tiny, then a background upload to
 * object storage that leaves the uploaded path in job. Saving sends a claim request first.
 * onclaimSuccess then sends updateMyInfo with the nickname, job and sex. onUpdateSuccess posts a
 * MyInfoEvent so other screens can refresh.
 */
package com.cylavo.geego.mvp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.adapter.GridImageAdapter;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.MyInfoPersenter;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.mvp.view.MyInfoView;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.DateUtils;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MathUtils;
import com.cylavo.geego.utils.MyInfoEvent;
import com.luck.picture.lib.permissions.RxPermissions;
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

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

public class MyInfoActivity extends BaseActivity implements MyInfoView, ClaimView {
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.btn_copy)
    Button btnCopy;
    @BindView(R.id.img_my_heand)
    ImageView imgMyHeand;
    @BindView(R.id.layout_edit_email)
    LinearLayout layoutEditEmail;
    @BindView(R.id.btn_preservation)
    TextView btnPreservation;
    @BindView(R.id.btn_reset_password)
    TextView btnResetPassword;
    @BindView(R.id.my_name)
    EditText myName;
    @BindView(R.id.radio_woman)
    RadioButton radioWoman;
    @BindView(R.id.radio_man)
    RadioButton radioMan;
    @BindView(R.id.my_invitation_code)
    TextView myInvitationCode;
    /**
     * Holds the last profile parsed in onMyInfoSuccess and stays null until that succeeds. The
     * save handler reads its portrait to decide whether an avatar already exists.
     */
    MyInfo myInfos;
    private PopupWindow pop;
    /**
     * Portrait path that is sent on save. It starts empty, takes the server portrait in
     * onMyInfoSuccess, and is replaced by "/" plus the object key after an upload succeeds.
     */
    String job = "";
    /**
     * Changes only in the radio click handlers ("0" man, "1" woman). Checking the radios from
     * loaded data does not fire those clicks, so sex stays null until the user taps one, and null
     * is then what goes into the update map.
     */
    String sex = null;
    ClaimPersenter claimPersenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initData() {
        // Binding must come before getMyInfo, which shows the avi view at once and would hit an
        // unbound field otherwise.
        ButterKnife.bind(this);
        myInfoPersenter = new MyInfoPersenter(this);
        claimPersenter = new ClaimPersenter(this);
        getMyInfo();
    }

    MyInfoPersenter myInfoPersenter;

    /*获取个人信息*/
    private void getMyInfo() {
        avi.setVisibility(View.VISIBLE);
        // The same id goes both inside the JSON-RPC body and as a separate presenter argument.
        // Every request in this activity builds it this way from the "app" preferences.
        int id = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", MODE_PRIVATE));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method", "IUserApi.getMyInfo");
        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");
        String jsonString = jsonObject.toJSONString();
        try {
            // The JSON-RPC body is passed through ras.encode before it is handed to the presenter.
            // If encoding or the call throws, the exception is only printed, so the spinner made
            // visible above stays shown.
            myInfoPersenter.getMyInfo(ras.encode(jsonString)
                    , id
                    , getSecretKey()
                    , getVerCode(getBaseContext())
                    , getMacAddress()
                    , this
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showError(String error) {

    }

    /**
     * A single handler serves every bound button. Cases with no network work only navigate, copy
     * to the clipboard or record sex.
     */
    @OnClick({R.id.lin_finish, R.id.btn_copy, R.id.img_my_heand, R.id.layout_edit_email
            , R.id.btn_preservation, R.id.btn_reset_password, R.id.radio_man, R.id.radio_woman})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            case R.id.btn_copy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", myInvitationCode.getText().toString());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                showToast("复制成功");
                break;
            case R.id.img_my_heand:
                // Reuses the adapter-style listener declared below, so the avatar tap follows the
                // same permission, then popup, path.
                onAddPicClickListener.onAddPicClick();
                break;
            case R.id.layout_edit_email:
                startActivity(new Intent(this, EditUserEmailActivity.class));
                break;
            case R.id.btn_preservation:
                // 没有头像时需要先上传头像
                if (myInfos != null && myInfos.getPortrait() != null || !job.equals("")) {
                    if (TextUtils.isEmpty(myName.getText().toString().trim())) {
                        showToast("请输入姓名");
                    } else {
                        // The spinner is not hidden in onclaimSuccess. It stays visible across
                        // both the claim and update requests, until onUpdateSuccess or
                        // onErrorMessage.
                        avi.setVisibility(View.VISIBLE);
                        int id = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", MODE_PRIVATE));
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("method", "IGeneralApi.claim");
                        jsonObject.put("id", id);
                        jsonObject.put("jsonrpc", "2.0");
                        String jsonString = jsonObject.toJSONString();
                        try {
                            // Saving is two-step: this claim call comes first, and only its
                            // success callback sends the actual profile update.
                            claimPersenter.getclaim(ras.encode(jsonString)
                                    , id
                                    , getSecretKey()
                                    , getVerCode(getBaseContext())
                                    , getMacAddress()
                                    , this
                            );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast("请上传头像");
                }
                break;
            case R.id.btn_reset_password:
                startActivity(new Intent(this, EditPasswordActivity.class));
                break;
            case R.id.radio_woman:
                sex = "1";
                break;
            case R.id.radio_man:
                sex = "0";
                break;
        }
    }


    //添加照片
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @SuppressLint("CheckResult")
        @Override
        public void onAddPicClick() {
            RxPermissions rxPermission = new RxPermissions(MyInfoActivity.this);
            rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            ).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (granted) {
                        showPop();
                    } else {
                        Toast.makeText(MyInfoActivity.this, "未授权权限，部分功能不能使用", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    };

    //    按钮下方的弹出菜单
    private void showPop() {
        View bottomView = View.inflate(MyInfoActivity.this, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = bottomView.findViewById(R.id.tv_album);
        TextView mCamera = bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = bottomView.findViewById(R.id.tv_cancel);

        // Full-width popup sized to its content. Outside-touchable plus focusable lets a tap
        // outside or the back key dismiss it, which then runs the dismiss listener below.
        pop = new PopupWindow(bottomView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//要为popWindow设置一个背景才有效
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        //设置屏幕透明度
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup is up. The
        // OnDismissListener restores alpha to 1, so every way of closing the popup must go through
        // dismiss.
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置屏幕透明度恢复
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getWindow().setAttributes(layoutParams);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        // Anchored to the decor view with BOTTOM gravity and zero offsets, so it slides in at the
        // screen's bottom edge using the given animation style.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_album:
                        // A fast double tap returns before closePopupWindow, so the popup stays
                        // open and no second picker is launched.
                        if (ClickHelper.isFastDoubleClick()) {
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // The literal 2 must equal PICK_FROM_GALLERY_REQUEST_CODE, because
                        // onActivityResult matches on that constant.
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
                // Runs for album, camera and cancel alike. Cancel has no case of its own and
                // reaches this line directly.
                closePopupWindow();
            }
        };
        mAlbum.setOnClickListener(listener);
        mCamera.setOnClickListener(listener);
        mCancel.setOnClickListener(listener);

    }

    /**
     * Clearing pop after dismiss makes repeated calls harmless, and the null check also covers
     * calls before any popup was shown.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }


    /**
     * 拍照
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 1;
    /**
     * Request codes that route results in onActivityResult: 1 for the camera, 2 for the gallery.
     */
    private static final int PICK_FROM_GALLERY_REQUEST_CODE = 2;    // 相册

    /**
     * The camera writes straight into the file from createFileIfNeed, and onActivityResult later
     * reads it back through readpic. Each photo overwrites the same UserIcon.png.
     */
    private void takePhoto() throws IOException {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        File saveFile = createFileIfNeed("UserIcon.png");
        // At SDK 23 and below a plain file Uri is handed to the camera app. Above that a content
        // Uri from FileProvider is used with the fixed authority string, which must match the
        // provider the app declares.
        Uri uri = Build.VERSION.SDK_INT <= 23 ? Uri.fromFile(saveFile) :
                FileProvider.getUriForFile(this, "com.cylavo.geego.fileprovider", saveFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }

    /**
     * Creates Pictures/nbinpic and an empty file inside it when they are missing, and returns the
     * existing file otherwise. The path must stay identical to the one readpic builds.
     */
    private File createFileIfNeed(String fileName) throws IOException {
        String dstr = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + "nbinpic";
        File dirFile = new File(dstr);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File file = new File(dstr, fileName);
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照
        if (requestCode == TAKE_PHOTO_REQUEST_CODE && resultCode != Activity.RESULT_CANCELED) {
            // Any camera result other than RESULT_CANCELED continues here, but without mounted
            // external storage the saved photo cannot be read, so the result is dropped.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                return;
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            // Compression reads the path from readpic, which is the same file the camera was told
            // to write. Tiny delivers the compressed file path and bitmap to the callback, which
            // starts the upload.
            Tiny.getInstance().source(readpic()).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                    saveImageToServer(bitmap, outfile);
                }
            });
        } else if (requestCode == PICK_FROM_GALLERY_REQUEST_CODE) { //相册
            // The gallery branch requires RESULT_OK and a non-null Intent, because the picked
            // image Uri comes from data.getData().
            if (resultCode != RESULT_OK) {
                return;
            }
            if (data == null) {
                return;
            }

            try {
                Uri originalImageUri = data.getData();
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                // Same compression flow as the camera branch, but sourced from the picked content
                // Uri instead of a file path.
                Tiny.getInstance().source(originalImageUri).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                        saveImageToServer(bitmap, outfile);
                    }
                });
            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * Rebuilds the createFileIfNeed path without touching the disk: Pictures directory, then
     * "/nbinpic", then "/UserIcon.png".
     */
    private String readpic() {
        String fileName = "UserIcon.png";
        String dstr = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + "nbinpic";
        String fn = "/" + fileName;
        String srcPicPath_ = dstr + fn;
        return srcPicPath_;
    }

    /**
     * Called from the Tiny callback with the compressed output. The button text reports that an
     * upload is running, and only the success path in the upload resets it.
     */
    private void saveImageToServer(Bitmap bitmap, String file_) {
        //保存新头像
        btnPreservation.setText("图片上传中");
        // The upload starts before the preview is drawn. The local bitmap is shown circle-cropped
        // right away, while job still holds the old path until the upload callback replaces it.
        sendUpDataPhotoInSNSHttp(file_);
        Glide.with(MyInfoActivity.this)
                .load(bitmap)
                .apply(bitmapTransform(new CircleCrop()))
                .into(imgMyHeand);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        avi.setVisibility(View.GONE);
        onBaseErrorMessage(jsonObject, this);
    }

    @Override
    public void onclaimSuccess(String s, int TAG) {
        // The claim result string is used as the access token and becomes the second element of
        // params.
        String mAccessToken = JSONUtils.getResultString(s);
        int id = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", MODE_PRIVATE));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("method", "IUserApi.updateMyInfo");
        // params is a two-element list: first the field map with nickname, portrait (job) and sex,
        // then the token. An unchanged avatar sends the path loaded from the server.
        Map map = new HashMap();
        List list = new ArrayList();
        //用户名，头像，性别
        map.put("nickname", myName.getText().toString());
        map.put("portrait", job);
        map.put("sex", sex);
        list.add(map);
        list.add(mAccessToken);
        jsonObject.put("params", list);
        jsonObject.put("jsonrpc", "2.0");
        String jsonString = jsonObject.toJSONString();
        try {
            myInfoPersenter.updateInfo(
                    ras.encode(jsonString)
                    , id
                    , getSecretKey()
                    , getVerCode(getBaseContext())
                    , getMacAddress()
                    , this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMyInfoSuccess(String info, int TAG) {
        avi.setVisibility(View.GONE);
        // A null result leaves the form untouched and myInfos unchanged.
        String mAccessToken = JSONUtils.getResultString(info);
        if (!(mAccessToken == null)) {
            myInfos = JSON.parseObject(mAccessToken, MyInfo.class);
            if (!(myInfos.getPortrait() == null)) {
                job = myInfos.getPortrait();
                // The portrait is turned into a URL through BitMapUtils with width and height
                // "80", then loaded circle-cropped. A missing portrait shows def_head and leaves
                // job as it was.
                String mImgUrl = BitMapUtils.getImageUrlBitmap(myInfos.getPortrait(), 80 + "", 80 + "");
                Glide.with(MyInfoActivity.this)
                        .load(mImgUrl)
                        .apply(bitmapTransform(new CircleCrop()))
                        .into(imgMyHeand);
            } else {
                Glide.with(MyInfoActivity.this)
                        .load(R.mipmap.def_head)
                        .apply(bitmapTransform(new CircleCrop()))
                        .into(imgMyHeand);
            }
            if (!(myInfos.getNickname() == null)) {
                myName.setText(myInfos.getNickname());
                //获取焦点以及焦点位置
                try {
                    // Moves the cursor to the end of the loaded nickname, for example to position
                    // 4 for a four-character name.
                    int position = myInfos.getNickname().length();
                    myName.setSelection(position);
                } catch (Exception e) {
                }
            }
            if (!(myInfos.getSex() == null)) {
                // Sex is compared as a string, so it matches whether the bean holds a number or
                // text. Values other than "0" or "1" leave both radios as they are, while null
                // clears both.
                if (String.valueOf(myInfos.getSex()).equals("0")) {
                    radioMan.setChecked(true);
                } else if (String.valueOf(myInfos.getSex()).equals("1")) {
                    radioWoman.setChecked(true);
                }
            } else {
                radioMan.setChecked(false);
                radioWoman.setChecked(false);
            }
            if (!(myInfos.getInviteCode() == null)) {
                // The invite code is shown upper-cased, so the copy button copies the upper-cased
                // text.
                myInvitationCode.setText(myInfos.getInviteCode().toUpperCase());
            }
        }
    }

    @Override
    public void onUpdateSuccess(String success, int TAG) {
        avi.setVisibility(View.GONE);
        String mAccessToken = JSONUtils.getResultString(success);
        // Only a result of exactly "true" counts as success. Any other value hides the spinner
        // without a toast or event.
        if (mAccessToken.equals("true")) {
            showToast("修改成功");
            String clickCar = myName.getText().toString();
            // Listeners receive the current job path and the name as it is in the field now, not
            // as it was before saving.
            EventBus.getDefault().post(new MyInfoEvent(job, clickCar));
        }
    }

    public void sendUpDataPhotoInSNSHttp(String imgpath) {
        // A new thread and a new OSS client are created for each upload, so a second pick while
        // one is running starts a parallel upload.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String accessKeyId = "YOUR_ACCESS_KEY_ID";
                String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
                OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
                OSS oss = new OSSClient(getBaseContext(), GEEGOConstants.OSS_ENDPOINT, credentialProvider);
                // The date in yyMMdd form becomes a folder segment of the object key, grouping
                // uploads by day.
                String dataformat = DateUtils.getToDay("yyMMdd");
                String mPic = imgpath;
                int mWidth = 0;
                int mHeight = 0;
                boolean mIsThumb = false;
                // Takes the image dimensions from the file so the key can record them and
                // oversized images can be scaled.
                int[] mWH = BitMapUtils.getImageWidthHeight(mPic);
                mWidth = mWH[0];
                mHeight = mWH[1];
                // Only sides greater than 4096 are capped, to 4095. For example, 5000x3000 becomes
                // 4095x3000 with mIsThumb set, while exactly 4096 passes unchanged.
                if (mWidth > 4096) {//判断是否大于服务器最大尺寸
                    mWidth = 4095;
                    mIsThumb = true;
                }
                if (mHeight > 4096) {//判断是否大于服务器最大尺寸
                    mHeight = 4095;
                    mIsThumb = true;
                }
                String thumbImg = null;
                if (mIsThumb) {
                    // When either side was capped, the bitmap is resized to the capped size and
                    // compressed, and the returned path replaces the original file for the upload.
                    thumbImg = BitMapUtils.compressImage(BitMapUtils.setBitMapWH(BitMapUtils.getBitMBitmap(mPic), mWidth, mHeight));
                }
                // The key has the form "ta/<yyMMdd>/<RandomNumber(8)>.<w>_<h>.jpeg" and uses the
                // capped dimensions, for example ".4095_3000.jpeg" for the case above.
                String mObjectname = "ta/" + dataformat + "/" + MathUtils.RandomNumber(8) + "." + mWidth + "_" + mHeight + ".jpeg";
                PutObjectRequest put = null;
                if (mIsThumb) {
                    put = new PutObjectRequest("gsae-public", mObjectname, thumbImg);
                } else
                    put = new PutObjectRequest("gsae-public", mObjectname, mPic);
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    }
                });
                // asyncPutObject returns at once and reports on its own callback thread, which is
                // why UI changes in onSuccess go through runOnUiThread.
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // job becomes "/" plus the object key, set on the main thread where save
                        // reads it. That value passes the save check and is sent as portrait.
                        // Restoring the button text is the only sign that the upload finished.
                        // Failure leaves job and the "uploading" text unchanged.
                        final String key = "/" + request.getObjectKey();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                job = key;
                                btnPreservation.setText("保存修改");
                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            clientExcepion.printStackTrace();
                        }
                        if (serviceException != null) {
                            // 服务异常
                            Log.e("ErrorCode", serviceException.getErrorCode());
                            Log.e("RequestId", serviceException.getRequestId());
                            Log.e("HostId", serviceException.getHostId());
                            Log.e("RawMessage", serviceException.getRawMessage());
                        }
                    }
                });
            }
        }).start();
    }
}
