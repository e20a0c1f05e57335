/*
 * Shows and edits a profile page for one focus index, and uploads its portrait, cover and up to
 * five gallery photos. On start it sends two JSON-RPC 2.0 requests, for detail and for photos,
 * through HomePagePersenter; the counter `http` tracks them so the loading indicator hides when
 * both answers are in. Any picture action first sets `photoType`, then goes through a permission
 * check, a bottom popup, a camera or gallery activity, Tiny compression and an upload to OSS on a
 * worker thread. The resulting object keys end up in `headPic`, `backgroundPic` or
 * `updatePicList`. Saving first sends a claim request; only its success callback builds and sends
 * the `IUserApi.updateMyInfo` request, using the claim result and those collected keys.
 */
package com.cylavo.geego.mvp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Selection;
import android.text.Spannable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.FocusDetail;
import com.cylavo.geego.bean.IndexPhotos;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.listener.ListenerSum;
import com.cylavo.geego.mvp.adapter.GridImagesAdapter;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.HomePagePersenter;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.mvp.view.HomePageView;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.DateUtils;
import com.cylavo.geego.utils.FullyGridLayoutManager;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MathUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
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

public class HomePageOgActivity extends BaseActivity implements HomePageView, ListenerSum, ClaimView {
    @BindView(R.id.img_is_g)
    ImageView imgIsG;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.lin_bg)
    LinearLayout linBg;
    @BindView(R.id.img_my_heand)
    ImageView imgMyHeand;
    @BindView(R.id.img_add_bg)
    ImageView imgAddBg;
    @BindView(R.id.recycler_task_photos)
    RecyclerView recyclerTaskPhotos;
    @BindView(R.id.btn_preservation)
    Button btnPreservation;
    @BindView(R.id.certification_label)
    EditText certificationLabel;
    @BindView(R.id.resume)
    EditText resume;
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    HomePagePersenter homePagePersenter;
    ClaimPersenter claimPersenter;
    //宫格图片
    private GridImagesAdapter adapter;
    /**
     * Stays null when the launching intent has no "focusIndexId" extra; then neither load request
     * is sent and the page starts empty.
     */
    String focusIndexId = null;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    //选择图片
    private PopupWindow pop;
    /**
     * Upper bound on grid photos; the gallery picker is opened with the remaining room,
     * maxSelectNum minus selectList.size().
     */
    private int maxSelectNum = 5;
    /**
     * Display entries for the grid, kept index-aligned with updatePicList, which holds the server
     * paths that are joined into the "photo" field on save.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<String> updatePicList = new ArrayList<>();
    FocusDetail focusDetail;
    List<IndexPhotos> indexPhotosList = new ArrayList<>();
    /**
     * Set just before a picker opens ("head", "background" or "photos") and read again when the
     * picture comes back, so it decides which image view is updated and where the uploaded key is
     * stored.
     */
    String photoType = "";
    /**
     * Empty until an upload of that kind succeeds in this session, then "/" plus the OSS object
     * key.
     */
    String headPic = "";
    String backgroundPic = "";
    /**
     * Number of load requests still awaiting a success callback; each of the two loaders
     * increments it and each success handler decrements it.
     */
    int http = 0;
    /**
     * The string "1" switches the page to read-only: save is hidden, the text fields and grid
     * editing are disabled, and the click handlers return early.
     */
    String isReadOnly = null;

    @Override
    protected void initData() {
        // Views must be bound before anything below touches them, including the adapter setup and
        // the read-only changes.
        ButterKnife.bind(this);
        homePagePersenter = new HomePagePersenter(this);
        claimPersenter = new ClaimPersenter(this);
        Intent intent = getIntent();
        focusIndexId = intent.getStringExtra("focusIndexId");
        isReadOnly = intent.getStringExtra("readOnly");
        // getFocusIndex runs first because it is the one that makes the loading indicator visible;
        // getPhotosAnEvents only bumps the counter.
        if (focusIndexId != null) {
            getFocusIndex();
            getPhotosAnEvents();
        }
        initWidget();
        if ("1".equals(isReadOnly)) {
            btnPreservation.setVisibility(View.GONE);
            certificationLabel.setEnabled(false);
            resume.setEnabled(false);
        }
    }

    private void initWidget() {
        // Four columns, laid out vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(HomePageOgActivity.this,
                4, GridLayoutManager.VERTICAL, false);
        recyclerTaskPhotos.setLayoutManager(manager);
        adapter = new GridImagesAdapter(HomePageOgActivity.this, onAddPicClickListener);
        // The adapter receives the activity's own list instances, so later additions to selectList
        // and updatePicList appear after notifyDataSetChanged.
        adapter.setList(selectList, updatePicList);
        adapter.setSelectMax(maxSelectNum);
        adapter.onSelectView(HomePageOgActivity.this);
        if ("1".equals(isReadOnly)) {
            adapter.setEnableAdd(false);
            adapter.setEnableEdit(false);
        }
        recyclerTaskPhotos.setAdapter(adapter);
        // The position indexes selectList, and the preview type follows the entry's picture type;
        // images open a swipeable preview over the whole list, starting at the tapped entry.
        adapter.setOnItemClickListener((position, v) -> {
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getPictureType();
                int mediaType = PictureMimeType.pictureToVideo(pictureType);
                switch (mediaType) {
                    case PictureConfig.TYPE_VIDEO:
                        PictureSelector.create(HomePageOgActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        PictureSelector.create(HomePageOgActivity.this).externalPictureAudio(media.getPath());
                        break;
                    case PictureConfig.TYPE_IMAGE:
                        PictureSelector.create(HomePageOgActivity.this).openGallery(PictureMimeType.ofImage())
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });
    }

    private void getFocusIndex() {
        // Counted before sending, so a fast reply cannot drive the counter to zero while the
        // photos request is still pending.
        http++;
        avi.setVisibility(View.VISIBLE);
        SharedPreferences prefs = getSharedPreferences("app", MODE_PRIVATE);
        // The api id read from the "app" preferences serves as the JSON-RPC id and is passed to
        // the presenter as well.
        int apiID = GEEGOConstants.GetApiIdNumber(prefs);
        //声明json对象获取数据
        JSONObject json = new JSONObject();
        List list = new ArrayList();
        json.put("method", "IIndexApi.getFocusIndexDetail");
        list.add(focusIndexId);
        json.put("params", list);

        json.put("id", apiID);
        json.put("jsonrpc", "2.0");
        String postData = json.toJSONString();
        //发起请求
        try {
            String mCode = getVerCode(getBaseContext());
            // The JSON body is passed through ras.encode and sent along with the secret key,
            // version code and MAC address, which every request in this class includes.
            String encryData = ras.encode(postData);
            homePagePersenter.getfocusIndexDetail(encryData, apiID, getSecretKey(), mCode, getMacAddress(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取相册信息
     */
    private void getPhotosAnEvents() {
        // Shares the indicator that getFocusIndex turned on, and relies on it having done so.
        http++;
        SharedPreferences prefs = getSharedPreferences("app", MODE_PRIVATE);
        int apiID = GEEGOConstants.GetApiIdNumber(prefs);
        //声明json对象获取数据
        JSONObject json = new JSONObject();
        List list = new ArrayList();
        json.put("method", "IIndexApi2.focusIndexPhotos");
        list.add(focusIndexId);
        // The second RPC parameter is sent as the fixed string "5".
        list.add("5");
        json.put("params", list);
        json.put("id", apiID);
        json.put("jsonrpc", "2.0");
        String postData = json.toJSONString();
        //发起请求
        try {
            String mCode = getVerCode(getBaseContext());
            String encryData = ras.encode(postData);
            homePagePersenter.getfocusIndexPhotos(encryData, apiID, getSecretKey(), mCode, getMacAddress(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_page_og;
    }

    @OnClick({R.id.lin_finish, R.id.img_my_heand, R.id.img_add_bg, R.id.btn_preservation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            // Saving is two-step: the claim request goes out with no params, and onclaimSuccess
            // sends the actual profile update.
            case R.id.btn_preservation://保存修改
                if ("1".equals(isReadOnly)) {
                    return;
                }
                avi.setVisibility(View.VISIBLE);
                SharedPreferences prefs = getSharedPreferences("app", MODE_PRIVATE);
                int apiID = GEEGOConstants.GetApiIdNumber(prefs);
                //声明json对象获取数据
                JSONObject json = new JSONObject();
                json.put("method", "IGeneralApi.claim");
                json.put("id", apiID);
                json.put("jsonrpc", "2.0");
                String postData = json.toJSONString();
                //发起请求
                try {
                    String mCode = getVerCode(getBaseContext());
                    String encryData = ras.encode(postData);
                    claimPersenter.getclaim(encryData, apiID, getSecretKey(), mCode, getMacAddress(), this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_my_heand://上传头像
                if ("1".equals(isReadOnly)) {
                    return;
                }
                // Portrait and cover reuse the grid's permission and popup flow; only photoType
                // tells them apart later.
                photoType = "head";
                onAddPicClickListener.onAddPicClick();
                break;
            case R.id.img_add_bg://编辑封面
                if ("1".equals(isReadOnly)) {
                    return;
                }
                photoType = "background";
                onAddPicClickListener.onAddPicClick();
                break;
        }
    }

    @Override
    public void addPic() {
        photoType = "photos";
        onAddPicClickListener.onAddPicClick();
    }

    private GridImagesAdapter.onAddPicClickListener onAddPicClickListener = new GridImagesAdapter.onAddPicClickListener() {
        @SuppressLint("CheckResult")
        @Override
        public void onAddPicClick() {
            RxPermissions rxPermission = new RxPermissions(HomePageOgActivity.this);
            // RxPermissions emits a single Boolean that is true only when both storage and camera
            // permissions are granted; otherwise only a toast is shown and no popup opens.
            rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                showPop();
                            } else {
                                Toast.makeText(HomePageOgActivity.this, "未授权权限，部分功能不能使用"
                                        , Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    };

    /**
     * popupwindow
     */
    private void showPop() {
        View bottomView = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = bottomView.findViewById(R.id.tv_album);
        TextView mCamera = bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = bottomView.findViewById(R.id.tv_cancel);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, giving a full-width sheet at
        // the bottom.
        pop = new PopupWindow(bottomView, -1, -2);
        // A non-null background together with outside-touchable lets a tap outside the sheet
        // dismiss it.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        //弹出时调暗背景
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // Every way of dismissing, whether by button, outside tap or back, ends here, so the
        // window dimming is always undone.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // 设置popWindow的显示和消失动画
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                switch (id) {
                    case R.id.tv_album:
                        // Gallery photos go through PictureSelector with multi-select and
                        // compression; with 3 photos already in the grid the picker allows at most
                        // 5 - 3 = 2 more.
                        if (photoType.equals("photos")) {
                            PictureSelector.create(HomePageOgActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(maxSelectNum - selectList.size())
                                    .minSelectNum(1)
                                    .imageSpanCount(4)
                                    .compress(true)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else if (photoType.equals("head") || photoType.equals("background")) {
                            // Portrait and cover use the system picker; request code 2 routes the
                            // returned Uri to the matching branch in onActivityResult.
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, 2);
                        }
                        break;
                    case R.id.tv_camera:
                        if (photoType.equals("photos")) {
                            // compress(true) is set here as well, because onActivityResult uploads
                            // media.getCompressPath().
                            PictureSelector.create(HomePageOgActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .compress(true)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else if (photoType.equals("head") || photoType.equals("background")) {
                            try {
                                takePhoto();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
                // Runs for every button, including cancel, so the sheet always closes after a
                // choice.
                closePopupWindow();
            }
        };
        mAlbum.setOnClickListener(listener);
        mCamera.setOnClickListener(listener);
        mCancel.setOnClickListener(listener);
    }

    private void takePhoto() throws IOException {
        //调用相机获取头像
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture always goes to the same fixed file, so each new photo overwrites the
        // previous one; readpic must point to this same path.
        File tempFile = createFileIfNeed("UserIcon.png");//存放照相后的图片
        //从文件中创建uri
        Uri uri = null;
        if (Build.VERSION.SDK_INT <= 23) {
            uri = Uri.fromFile(tempFile);
        } else {
            uri = FileProvider.getUriForFile(HomePageOgActivity.this,
                    "com.cylavo.geego.fileprovider", tempFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // Request code 1 makes onActivityResult read and compress the file at readpic().
        startActivityForResult(intent, 1);
    }

    private File createFileIfNeed(String fileName) throws IOException {
        //获取内存卡路径
        String fileSrc = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic";
        File file = new File(fileSrc);
        // Creates the folder and an empty target file up front, so the camera app has an existing
        // file to write into.
        if (!file.exists()) {
            file.mkdirs();
        }
        File picfile = new File(fileSrc, fileName);
        if (!picfile.exists()) {
            picfile.createNewFile();
        }
        return picfile;
    }

    /**
     * 关闭popWindow
     */
    public void closePopupWindow() {
        // Dismissing also fires the dismiss listener, which restores the window alpha before the
        // reference is dropped.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        // Hides the indicator on any failure, whatever the request counter says, before handing
        // the error to the base class.
        avi.setVisibility(View.GONE);
        onBaseErrorMessage(jsonObject, this);
    }

    @Override
    public void sum(int position) {

    }

    @Override
    public void onclaimSuccess(String response, int id) {
        // The claim call's result becomes the second RPC parameter of the update, after the field
        // map.
        String result = JSONUtils.getResultString(response);
        SharedPreferences prefs = getSharedPreferences("app", MODE_PRIVATE);
        int apiID = GEEGOConstants.GetApiIdNumber(prefs);
        //声明json对象获取数据
        JSONObject json = new JSONObject();
        List list = new ArrayList();
        Map map = new HashMap();
        json.put("id", apiID);
        json.put("method", "IUserApi.updateMyInfo");
        // Without a new upload this session, the current portrait from focusDetail is sent again.
        // If getFocusIndex has not succeeded before saving, no portrait is sent.
        if (!headPic.equals("")) {
            map.put("indexPortrait", headPic);
        } else if (focusDetail != null) {
            map.put("indexPortrait", focusDetail.getPortrait());
        }
        // The keywords and intro are read from the edit texts at save time, so unsaved edits are
        // included.
        map.put("keywords", certificationLabel.getText().toString());
        map.put("intro", resume.getText().toString());
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the server paths with commas and no trailing comma: ["/a","/b"] gives "/a,/b", and
        // an empty list gives "".
        for (int i = 0; i < updatePicList.size(); i++) {
            if (i == updatePicList.size() - 1) {
                stringBuilder.append(updatePicList.get(i));
            } else {
                stringBuilder.append(updatePicList.get(i)).append(",");
            }
        }
        map.put("photo", String.valueOf(stringBuilder));
        // Unlike the portrait, the cover has no fallback, so it is sent as an empty string unless
        // a cover was uploaded in this session.
        map.put("backgroundUrl", backgroundPic);
        list.add(map);
        list.add(result);
        json.put("params", list);
        json.put("jsonrpc", "2.0");
        String postData = json.toJSONString();
        //发起请求
        try {
            String mCode = getVerCode(getBaseContext());
            String encryData = ras.encode(postData);
            homePagePersenter.updateInfo(encryData, apiID, getSecretKey(), mCode, getMacAddress(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFocusIndexSuccess(String string, int requestId) {
        // Decrement first; the indicator hides only once the photos reply has also come in.
        http--;
        if (http == 0) {
            avi.setVisibility(View.GONE);
        }
        String resultString = JSONUtils.getResultString(string);
        focusDetail = JSON.parseObject(resultString, FocusDetail.class);
        // The portrait is fetched as an 80 by 80 variant and circle-cropped to match the head
        // image view.
        String bitmapUrl = BitMapUtils.getImageUrlBitmap(focusDetail.getPortrait(), "80", "80");
        RequestOptions myOptions = new RequestOptions()
                .transform(new CircleCrop());
        Glide.with(HomePageOgActivity.this)
                .load(bitmapUrl)
                .apply(myOptions)
                .into(imgMyHeand);
        if (focusDetail.getDisplayName() != null) {
            txtName.setText(focusDetail.getDisplayName());
        } else {
            txtName.setText("");
        }
        if (focusDetail.getKeywords() != null) {
            certificationLabel.setText(focusDetail.getKeywords());
            // After the text is filled in, the cursor is moved to its end so that editing
            // continues after the existing text.
            Spannable spanText = certificationLabel.getText(); //获取edittext的文字
            Selection.setSelection(spanText, focusDetail.getKeywords().length());
        } else {
            certificationLabel.setText("");
        }
        if (focusDetail.getIntro() != null) {
            resume.setText(focusDetail.getIntro());
            Spannable spanText = resume.getText(); //获取edittext的文字
            Selection.setSelection(spanText, focusDetail.getIntro().length());
        } else {
            resume.setText("");
        }
        if (focusDetail.getBackgroundUrl() != null) {
            // The cover is fetched as a 160 by 160 variant; without a cover URL the add-image
            // placeholder is shown instead.
            String bitmapUrls = BitMapUtils.getImageUrlBitmap(String.valueOf(focusDetail.getBackgroundUrl()), "160", "160");
            Glide.with(HomePageOgActivity.this)
                    .load(bitmapUrls)
                    .into(imgAddBg);
        } else {
            Glide.with(HomePageOgActivity.this)
                    .load(R.mipmap.icon_add_tu_new)
                    .into(imgAddBg);
        }
    }

    @Override
    public void onPhotosSuccess(String string, int requestId) {
        http--;
        if (http == 0) {
            avi.setVisibility(View.GONE);
        }
        String resultString = JSONUtils.getResultString(string);
        // The literal "[]" means there are no photos; the lists and the adapter are then left
        // unchanged.
        if (!resultString.equals("[]")) {
            indexPhotosList = JSONArray.parseArray(resultString, IndexPhotos.class);
            for (int i = 0; i < indexPhotosList.size(); i++) {
                // The raw server path goes into updatePicList, which is what save sends, while a
                // 480 by 800 display URL goes into selectList; both lists grow together, so index
                // i matches in each.
                updatePicList.add(indexPhotosList.get(i).getPic());
                String bitmapUrl = BitMapUtils.getImageUrlBitmap(indexPhotosList.get(i).getPic(), "480", "800");
                LocalMedia media = new LocalMedia();
                media.setCompressPath(bitmapUrl);
                media.setCompressed(true);
                media.setWidth(480);
                media.setHeight(480);
                media.setChecked(false);
                media.setCut(false);
                // Built so that the grid treats it like an already-compressed local image, with
                // the display URL used both as the path and as the compress path.
                media.setMimeType(1);
                media.setNum(1);
                media.setPath(bitmapUrl);
                media.setPictureType("image/jpg");
                selectList.add(media);
            }
            // Hides the indicator directly, without checking the request counter.
            avi.setVisibility(View.GONE);
            adapter.setList(selectList, updatePicList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUpdateSuccess(String string, int requestId) {
        avi.setVisibility(View.GONE);
        String resultString = JSONUtils.getResultString(string);
        // Success is shown only when the result is exactly the string "true"; any other result is
        // silent.
        if (resultString.equals("true")) {
            showToast("修改成功");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and the camera return without RESULT_OK, so nothing below runs for
        // them.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                //添加多张图片
                List<LocalMedia> photoSelectedList = PictureSelector.obtainMultipleResult(data);
                // Each selected image is uploaded separately on its own thread; it appears in the
                // grid only when its upload succeeds, not at selection time.
                for (LocalMedia media : photoSelectedList) {
                    sendUpDataPhotoInSNSHttp(media.getCompressPath(), "photos");
                }
            } else if (requestCode == 1 && resultCode != 0) {
                // Skipped when external storage is not mounted, because the captured file lives
                // there.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                    return;
                Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
                // Tiny compresses the captured file into a new file; the callback gets both the
                // bitmap, shown right away, and the output path, which is uploaded.
                Tiny.getInstance().source(readpic()).asFile().withOptions(fileCompressOptions).compress(new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap, String t, Throwable throwable) {
                        saveImageToServer(bitmap, t);
                    }
                });
            } else if (requestCode == 2) {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        try {
                            Uri uri = data.getData();
                            Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
                            // Same compression path as the camera branch, but the source is the
                            // Uri returned by the system picker.
                            Tiny.getInstance().source(uri).asFile().withOptions(fileCompressOptions).compress(new FileWithBitmapCallback() {
                                @Override
                                public void callback(boolean isSuccess, Bitmap bitmap, String t, Throwable throwable) {
                                    saveImageToServer(bitmap, t);
                                }
                            });
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }
    }

    /**
     * Must stay identical to the path built by createFileIfNeed("UserIcon.png"), or the capture
     * will not be found.
     */
    private String readpic() {
        //获取内存卡路径
        String fileSrc = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic/UserIcon.png";
        return fileSrc;
    }

    private void saveImageToServer(Bitmap bitmap, String t) {
        // The button label signals that an upload is running; the upload's success callback sets
        // it back.
        btnPreservation.setText("图片上传中");
        // The local bitmap is shown at once, without waiting for the upload; only the stored key,
        // headPic or backgroundPic, depends on the upload succeeding.
        if (photoType.equals("head")) {
            sendUpDataPhotoInSNSHttp(t, photoType);
            RequestOptions myOptions = new RequestOptions()
                    .transform(new CircleCrop());
            Glide.with(HomePageOgActivity.this)
                    .load(bitmap)
                    .apply(myOptions)
                    .into(imgMyHeand);
        } else if (photoType.equals("background")) {
            sendUpDataPhotoInSNSHttp(t, photoType);
            Glide.with(HomePageOgActivity.this)
                    .load(bitmap)
                    .into(imgAddBg);
        }
    }

    /**
     * 上传图片
     *
     * @param t    本地图片路径
     * @param type 图片类型
     */
    public void sendUpDataPhotoInSNSHttp(String t, final String type) {
        // Each call starts its own thread and its own OSS client, so multi-select uploads run in
        // parallel and can finish in any order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String endpoint = GEEGOConstants.OSS_ENDPOINT;
                OSSCredentialProvider credentialProvider;
                credentialProvider = new OSSPlainTextAKSKCredentialProvider
                        ("YOUR_ACCESS_KEY_ID",
                                "YOUR_ACCESS_KEY_SECRET");
                OSS oss = new OSSClient(HomePageOgActivity.this.getBaseContext(), endpoint, credentialProvider);
                String printMonth = DateUtils.getToDay("yyMMdd");
                // Either side over 4096 is clamped to 4095 and the image is resized and
                // recompressed to a new file; for example 5000x3000 becomes 4095x3000 and is
                // uploaded from compressedPath.
                int[] imageWidthHeight = BitMapUtils.getImageWidthHeight(t);
                boolean isCompress = false;
                if (imageWidthHeight[0] > 4096) {
                    imageWidthHeight[0] = 4095;
                    isCompress = true;
                }
                if (imageWidthHeight[1] > 4096) {
                    imageWidthHeight[1] = 4095;
                    isCompress = true;
                }
                String compressedPath = null;
                if (isCompress) {
                    Bitmap bitMsetBitMap = BitMapUtils.setBitMapWH(BitMapUtils.getBitMBitmap(t), imageWidthHeight[0], imageWidthHeight[1]);
                    compressedPath = BitMapUtils.compressImage(bitMsetBitMap);
                }
                // The object key is "ta/", the yyMMdd date, RandomNumber(8), then
                // ".<width>_<height>.jpeg" using the dimensions after clamping.
                String portrait = "ta/" + printMonth + "/" + MathUtils.RandomNumber(8) + "." + imageWidthHeight[0] + "_"
                        + imageWidthHeight[1] + ".jpeg";
                // 构造上传请求
                PutObjectRequest put = null;
                if (isCompress) {
                    // The arguments are bucket, object key and local file path; the recompressed
                    // file replaces the original only when clamping happened.
                    put = new PutObjectRequest("gsae-public", portrait, compressedPath);
                } else {
                    put = new PutObjectRequest("gsae-public", portrait, t);
                }
                // 异步上传时可以设置进度回调
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    }
                });
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // This callback runs off the UI thread; the lists are changed here, but
                        // the adapter is notified through runOnUiThread.
                        if (type.equals("photos")) {
                            // The stored value is "/" plus the object key, which is the form that
                            // save sends in "photo", "indexPortrait" and "backgroundUrl".
                            String pic = "/" + request.getObjectKey();
                            updatePicList.add(pic);
                            LocalMedia media = new LocalMedia();
                            String bitmapUrl = BitMapUtils.getImageUrlBitmap(pic, "480", "800");
                            media = new LocalMedia();
                            media.setCompressPath(bitmapUrl);
                            media.setCompressed(true);
                            media.setWidth(480);
                            media.setHeight(480);
                            media.setChecked(false);
                            media.setCut(false);
                            media.setMimeType(1);
                            media.setNum(1);
                            media.setPath(bitmapUrl);
                            media.setPictureType("image/jpg");
                            selectList.add(media);
                            adapter.setList(selectList, updatePicList);
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        } else if (type.equals("head")) {
                            headPic = "/" + request.getObjectKey();
                        } else if (type.equals("background")) {
                            backgroundPic = "/" + request.getObjectKey();
                        }
                        // Runs for all three upload types, so the button label is restored after
                        // every successful upload.
                        runOnUiThread(new Runnable() {
                            public void run() {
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

    @Override
    protected void onDestroy() {
        // No activity-specific cleanup is done here.
        super.onDestroy();
    }
}
