/*
 * Lists a benefit's orders that are still open for exchange and lets the user exchange one.
 * initData loads the list through ExchangePersenter. Tapping a row opens a dialog where a picked
 * picture is compressed with Tiny and uploaded to OSS on a background thread, which stores the
 * object key in job. Pressing exchange sends IGeneralApi.claim through ClaimPersenter, whose
 * result goes with the order number, message and job into IIndexApi2.updateBenefitsOrder. A true
 * reply reloads the list and posts an EventBus refresh. The fields job, uploading,
 * claimAfterUpload and orderNo carry state between these steps, and selectDialog decides whether
 * an upload result still applies.
 */
package com.cylavo.geego.mvp.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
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
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.bean.ExchangeState;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.listener.BenefitsBtnListView;
import com.cylavo.geego.mvp.adapter.ExchangeStateAdapter;
import com.cylavo.geego.mvp.adapter.GridImageAdapter;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.ExchangePersenter;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.mvp.view.ExchangeView;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.DateUtils;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MathUtils;
import com.cylavo.geego.utils.MessageEvent;
import com.luck.picture.lib.permissions.RxPermissions;
import com.wang.avi.AVLoadingIndicatorView;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class NotExchangedFragment extends BaseFragment implements ClaimView, ExchangeView, BenefitsBtnListView {
    /**
     * Filled only by the three-argument constructor. When benefitsId is null, initData loads
     * nothing. focusIndexId goes with every presenter call, and benefitsType is handed to the
     * adapter.
     */
    String focusIndexId = null, benefitsId = null, benefitsType = null;;
    @BindView(R.id.recycler_exchange)
    RecyclerView recyclerExchange;
    @BindView(R.id.no_exchange_benefits)
    LinearLayout noExchangeBenefits;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    /**
     * Both presenters are created in initData before any request is sent, because networkHttp and
     * onclaimSuccess call them directly. Their replies come back through the ClaimView and
     * ExchangeView callbacks below.
     */
    ExchangePersenter exchangePersenter;
    ClaimPersenter claimPersenter;
    /**
     * Replaced on each non-empty load by the page data that is also passed to the adapter's
     * refresh. A row position from the adapter is used as an index into this list when exchange is
     * pressed.
     */
    List<ExchangeState.PageDataBean> benefitsBeanList = new ArrayList<>();
    ExchangeStateAdapter exchangeStateAdapter;
    Dialog selectDialog;
    /**
     * These dialog views are reassigned every time a dialog opens and stay null until the first
     * one does, hence the null checks in showError and onErrorMessage.
     */
    EditText ed_exchange_mes;
    AVLoadingIndicatorView popAvi;
    ImageView img_pic;
    /**
     * Holds the uploaded object key with a leading slash. It is empty while no upload has finished
     * for the current dialog, and it is sent as the fourth parameter of updateBenefitsOrder.
     */
    String job = "";
    /**
     * uploading is true from the start of an upload until its result is posted back.
     * claimAfterUpload records an exchange press made during that time, so the claim is sent once
     * the upload ends.
     */
    boolean uploading = false;
    boolean claimAfterUpload = false;
    /**
     * Set when exchange is pressed and read later in onclaimSuccess, so it must still name the
     * order the user chose.
     */
    String orderNo = "";
    public NotExchangedFragment() {
    }

    @SuppressLint("ValidFragment")
    public NotExchangedFragment(String focusIndexId, String benefitsId, String benefitsType) {
        this.focusIndexId = focusIndexId;
        this.benefitsId = benefitsId;
        this.benefitsType = benefitsType;
    }

    @Override
    protected void initData() {
        exchangePersenter = new ExchangePersenter(this);
        claimPersenter = new ClaimPersenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerExchange.setLayoutManager(linearLayoutManager);
        // The adapter starts on the same list object. onSelectView(this) routes its row and close
        // clicks to onBenefitsClickView and onCloseBenClickView.
        exchangeStateAdapter = new ExchangeStateAdapter(benefitsBeanList,getActivity(),0,benefitsType);
        recyclerExchange.setAdapter(exchangeStateAdapter);
        exchangeStateAdapter.onSelectView(this);
        // The full-screen indicator stays visible until onExchangeStateSuccess, showError or
        // onErrorMessage hides it.
        if (benefitsId != null) {
            avi.setVisibility(View.VISIBLE);
            networkHttp(benefitsId, "IIndexApi2.benefitsOrderList", "");
        }

    }

    /**
     * Builds a JSON-RPC 2.0 object with method, params, id and jsonrpc, then sends it encoded with
     * ras.encode. The id comes from GEEGOConstants.GetApiIdNumber on the "app" preferences. For
     * example, key "B1" gives method IIndexApi2.benefitsOrderList with params ["B1",0,1,100000].
     */
    private void networkHttp(String key, String METHOD, String businessId) {
        int id = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject param = new JSONObject();
        List<Object> params = new ArrayList<Object>();
        param.put("method", METHOD);
        // Only the order-list method adds a params entry. An IGeneralApi.claim request is sent
        // with method, id and jsonrpc only.
        switch (METHOD) {
            case "IIndexApi2.benefitsOrderList":
                params.add(key);
                params.add(0);
                params.add(1);
                params.add(100000);
                param.put("params", params);
                break;
        }
        param.put("id", id);
        param.put("jsonrpc", "2.0");
        String data = param.toJSONString();
        try {
            // The same id is passed next to the encoded data, together with the secret key,
            // version code and MAC address. A method name matching neither case sends nothing.
            switch (METHOD) {
                case "IIndexApi2.benefitsOrderList":
                    exchangePersenter.getExchangeState(ras.encode(data), id, getSecretKey(), getVerCode(mContext), getMacAddress(), focusIndexId, getActivity());
                    break;
                case "IGeneralApi.claim":
                    claimPersenter.getclaim(ras.encode(data), id, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exchange_state;
    }

    /**
     * Hides both loading indicators and closes the open dialog. The null checks cover the case
     * where no dialog has been opened yet.
     */
    @Override
    public void showError(String error) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        if (popAvi != null) {
            popAvi.setVisibility(View.GONE);
        }

        if (selectDialog != null) {
            selectDialog.dismiss();
        }

    }

    /**
     * Unlike showError, avi is used here without a null check. After the cleanup, the reply is
     * handed to onBaseErrorMessage.
     */
    @Override
    public void onErrorMessage(JSONObject result) {
        avi.setVisibility(View.GONE);

        if (popAvi != null) {
            popAvi.setVisibility(View.GONE);
        }

        if (selectDialog != null) {
            selectDialog.dismiss();
        }
        onBaseErrorMessage(result, getActivity());
    }

    /**
     * JSONUtils.getResultString takes the result part of the raw reply, and fastjson maps it onto
     * ExchangeState. An empty page shows the no-exchange placeholder instead of the list.
     */
    @Override
    public void onExchangeStateSuccess(String s, int code) {
        avi.setVisibility(View.GONE);
        String json = JSONUtils.getResultString(s);
        ExchangeState exchangeState = JSON.parseObject(json, ExchangeState.class);
        if (exchangeState.getPageData().size() == 0) {
            noExchangeBenefits.setVisibility(View.VISIBLE);
            recyclerExchange.setVisibility(View.GONE);
        } else {
            noExchangeBenefits.setVisibility(View.GONE);
            recyclerExchange.setVisibility(View.VISIBLE);
            benefitsBeanList = exchangeState.getPageData();
            exchangeStateAdapter.refresh(exchangeState.getPageData());
        }
    }

    /**
     * The dialog closes on any reply. Only a result of exactly "true" reloads the list and posts a
     * "refresh"/"refreshBenefits" MessageEvent for EventBus subscribers.
     */
    @Override
    public void onUpdateBenefitsSuccess(String s, int code) {

        if (popAvi != null) {
            popAvi.setVisibility(View.GONE);
        }
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
        String json = JSONUtils.getResultString(s);
        if (json.equals("true")) {
            avi.setVisibility(View.VISIBLE);
            networkHttp(benefitsId, "IIndexApi2.benefitsOrderList", "");
            EventBus.getDefault().post(new MessageEvent("refresh", "refreshBenefits"));
        }

    }

    /**
     * Second step of an exchange: the claim's result string is sent as the fifth parameter of
     * updateBenefitsOrder. For example, orderNo "A1", message "hi" and job "/ta/k.jpeg" give
     * params ["A1",3,"hi","/ta/k.jpeg",result]. The message is read from the current dialog's edit
     * field.
     */
    @Override
    public void onclaimSuccess(String s, int code) {
        String json = JSONUtils.getResultString(s);
        int id = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject param = new JSONObject();
        List<Object> params = new ArrayList<Object>();
        param.put("method", "IIndexApi2.updateBenefitsOrder");
        params.add(orderNo);
        params.add(3);
        params.add(ed_exchange_mes.getText().toString());
        params.add(job);
        params.add(json);
        param.put("params", params);
        param.put("id", id);
        param.put("jsonrpc", "2.0");
        String data = param.toJSONString();
        try {
            exchangePersenter.updateBenefits(ras.encode(data), id, getSecretKey(), getVerCode(mContext), getMacAddress(), focusIndexId, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addOrUpdateBenefitsSuccess(String s, int code) {

    }

    /**
     * Asks for storage and camera permission. If both are granted, it opens the gallery picker
     * with request code 2, which onActivityResult handles. If either is refused, it shows a toast
     * and picks nothing.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @SuppressLint("CheckResult")
        @Override
        public void onAddPicClick() {
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(intent, 2);
                            } else {
                                Toast.makeText(getActivity(), "未授权权限，部分功能不能使用", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
        }
    };

    @Override
    public void onBenefitsClickView(int posion) {
        showPopListView(posion);
    }

    @Override
    public void onCloseBenClickView(int posion) {

    }

    /**
     * Resets job, uploading and claimAfterUpload so nothing from an earlier dialog carries over.
     * The new Dialog replaces selectDialog, and pending upload callbacks compare against it to
     * drop results that belong to an older dialog.
     */
    private void showPopListView(final int posion) {
        job = "";
        uploading = false;
        claimAfterUpload = false;
        selectDialog = new Dialog(getActivity(), R.style.quick_option_dialog);
        Window window = selectDialog.getWindow();
        // requestFeature has to run before setContentView, otherwise Android throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(), R.layout.pop_exchange_benefits,
                null);
        ed_exchange_mes = view.findViewById(R.id.ed_exchange_mes);
        img_pic = view.findViewById(R.id.img_pic);
        ImageView img_close = view.findViewById(R.id.img_close);
        popAvi = view.findViewById(R.id.avi);
        Button btn_exchange = view.findViewById(R.id.btn_exchange);
        Button btn_exchange_cancel = view.findViewById(R.id.btn_exchange_cancel);
        btn_exchange_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDialog.dismiss();
            }
        });
        // Tapping the picture starts the permission and gallery flow. The compressed picture is
        // later shown in this same img_pic.
        img_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddPicClickListener.onAddPicClick();
            }
        });

        // The order is taken from benefitsBeanList at the tapped position and the dialog spinner
        // is shown. The claim is then sent now, or deferred while an upload is still running.
        btn_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderNo = benefitsBeanList.get(posion).getOrderNo();
                popAvi.setVisibility(View.VISIBLE);
                if (uploading) {
                    // Sent once this dialog's upload reports back, so the update carries its key.
                    claimAfterUpload = true;
                    return;
                }
                // With no upload running, job is either the finished key or empty, meaning no
                // picture was chosen or the upload failed, and the update is sent with that value.
                networkHttp("", "IGeneralApi.claim", "");

            }
        });
        selectDialog.setContentView(view);
        selectDialog.setCanceledOnTouchOutside(false);
        selectDialog.show();
    }

    /**
     * Starts the camera with request code 1, writing to UserIcon.png under the public Pictures
     * directory in nbinpic. API 23 and below get a file Uri; newer versions get a content Uri from
     * FileProvider with the app's authority.
     */
    private void takePhoto() throws IOException {

        Intent intent = new Intent();
        //指定开启系统相机的Action
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        //根据文件地址创建文件
        File file = createFileIfNeed("UserIcon.png");

        Uri uri = null;
        //7.0及以上通过FileProvider创建成含位图信息和存储位置信息的uri
        if (Build.VERSION.SDK_INT <= 23) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(getActivity(), "com.cylavo.geego.fileprovider", file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, 1);
    }

    /**
     * Creates the folder and an empty file only when they are absent. The results of mkdirs and
     * createNewFile are not checked, and an existing file is reused, so each capture writes to the
     * same path.
     */
    private File createFileIfNeed(String fileName) throws IOException {
        String fileDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic";
        File dir = new File(fileDirectory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(fileDirectory, fileName);
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    /**
     * Code 1 compresses the fixed camera file from readpic, but only when external storage is
     * mounted. Code 2 compresses the Uri picked in the gallery. Both hand the compressed bitmap
     * and output path to saveImageToServer.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode != Activity.RESULT_CANCELED) {
            // 如果SD卡不存在或无法使用，则无法把照片保存到SD卡
            String state = Environment.getExternalStorageState();
            if (!state.equals(Environment.MEDIA_MOUNTED)) {
                return;
            }
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(readpic()).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                    saveImageToServer(bitmap, outfile);
                }
            });
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK && null != data) {
            // Any exception while starting the gallery compression is caught and dropped, so
            // nothing is uploaded and the picture does not change.
            try {
                Uri originalUri = data.getData();
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(originalUri).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                        saveImageToServer(bitmap, outfile);
                    }
                });

            } catch (Exception e) {

            }
        }
    }

    /**
     * 拍照图片的保存路径
     */
    private String readpic() {
        // Same location that createFileIfNeed("UserIcon.png") creates for the camera output.
        String file1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic/UserIcon.png";
        return file1;
    }

    /**
     * The upload starts before the preview is drawn. Both refer to the dialog that is open when
     * compression finishes.
     */
    private void saveImageToServer(Bitmap bitmap, String outfile) {
        sendUpDataPhotoInSNSHttp(outfile);
        Glide.with(this).load(bitmap).into(img_pic);
    }

    public void sendUpDataPhotoInSNSHttp(final String outfile) {

        // The upload runs off the main thread; its results are posted back so that job is written on
        // the main thread, and an exchange pressed before then waits for them.
        final Dialog uploadDialog = selectDialog;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Set before the thread starts, so an exchange pressed while the upload runs is deferred.
        // job is cleared so that an earlier key is never sent with a new picture.
        uploading = true;
        job = "";
        new Thread(new Runnable() {
            @Override
            public void run() {

                String accessKeyId = "YOUR_ACCESS_KEY_ID";
                String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
                String endpoint = GEEGOConstants.OSS_ENDPOINT;
// 创建OSSClient实例。
                OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
                // The OSS client is built per upload from the plain-text key pair and the endpoint
                // in GEEGOConstants.
                OSS oss = new OSSClient(mContext, endpoint, credentialProvider);
                String toDay = DateUtils.getToDay("yyMMdd");
                String objectName = "";
                // A side above 4096 is clamped to 4095, and the image is rescaled with BitMapUtils
                // and recompressed to a new path. For example, 5000x3000 becomes 4095x3000 with b
                // true, while a side of exactly 4096 is kept.
                int[] wh = BitMapUtils.getImageWidthHeight(outfile);
                boolean b = false;

                if (wh[0] > 4096) {
                    wh[0] = 4095;
                    b = true;
                }
                if (wh[1] > 4096) {
                    wh[1] = 4095;
                    b = true;
                }
                Bitmap bitMBitmap = null;
                String path = null;
                if (b) {
                    bitMBitmap = BitMapUtils.getBitMBitmap(outfile);
                    bitMBitmap = BitMapUtils.setBitMapWH(bitMBitmap, wh[0], wh[1]);
                    path = BitMapUtils.compressImage(bitMBitmap);

                }
                // The object name encodes the day, eight characters from MathUtils.RandomNumber
                // and the final size. For a 4095x3000 upload it ends in ".4095_3000.jpeg".
                objectName = "ta/" + toDay + "/" + MathUtils.RandomNumber(8) + "." + wh[0] + "_" + wh[1] +
                        ".jpeg";
// 上传Object。
                PutObjectRequest put = null;
                // Uploads the resized file when clamping happened, otherwise the compressed file
                // from Tiny.
                if (b) {
                    put = new PutObjectRequest("gsae-public", objectName, path);
                } else {
                    put = new PutObjectRequest("gsae-public", objectName, outfile);
                }
// 设置该属性可以返回图片的上传进度。
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    }
                });
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The key gets a leading slash: object "ta/d/x.jpeg" becomes job
                        // "/ta/d/x.jpeg".
                        final String key = "/" + request.getObjectKey();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Applied only while the dialog that started this upload is still
                                // current. A reopened dialog has already reset these fields.
                                if (uploadDialog == selectDialog) {
                                    job = key;
                                    uploading = false;
                                    if (claimAfterUpload) {
                                        claimAfterUpload = false;
                                        // The exchange that was pressed during the upload is sent
                                        // now, and its update carries this key.
                                        networkHttp("", "IGeneralApi.claim", "");
                                    }
                                }
                            }
                        });
                    }

                    // A failed upload leaves job empty, so no picture is sent.
                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A pending exchange is dropped, not sent. Hiding the spinner lets
                                // the user press exchange again, which then claims without a
                                // picture.
                                if (uploadDialog == selectDialog) {
                                    uploading = false;
                                    if (claimAfterUpload) {
                                        claimAfterUpload = false;
                                        popAvi.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
// 请求异常。
                        if (clientExcepion != null) {
// 本地异常，如网络异常等。
                            clientExcepion.printStackTrace();
                        }
                        // Details are logged on the OSS callback thread after the main-thread post
                        // has been queued.
                        if (serviceException != null) {
// 服务异常。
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
