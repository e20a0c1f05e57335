/*
 * Shows the exchange orders for one benefits id and lets the user submit an exchange with a
 * message and an optional picture. initData wires the presenters and adapter, then requests the
 * order list through networkHttp; onExchangeStateSuccess fills the list or shows the empty view. A
 * row's button opens a dialog whose picture is picked from the gallery, compressed, previewed and
 * uploaded on a worker thread, with the resulting key stored in job on the main thread. Pressing
 * exchange sends a claim, whose result onclaimSuccess passes into an order update;
 * onUpdateBenefitsSuccess then reloads the list. The fields job, uploading and claimAfterUpload
 * belong to the current dialog, and upload callbacks check selectDialog before touching them.
 */
package com.cylavo.geego.mvp.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;
import android.content.Context;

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

/**
 * Acts as the callback target for both presenters (ClaimView, ExchangeView) and for the adapter's
 * item buttons (BenefitsBtnListView).
 */
@SuppressLint("ValidFragment")
public class AdminNotPayFragment extends BaseFragment implements ClaimView, ExchangeView, BenefitsBtnListView {
    @BindView(R.id.recycler_exchange)
    RecyclerView recyclerExchange;
    @BindView(R.id.no_exchange_benefits)
    LinearLayout noExchangeBenefits;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    private PopupWindow pop;
    /**
     * The constructor sets all three ids; they stay null if the no-argument constructor is used.
     * focusIndexId goes to each presenter call, benefitsId is the order-list query id and
     * benefitsType goes to the adapter.
     */
    String focusIndexId = null;
    String benefitsId = null;
    String benefitsType = null;
    ExchangePersenter exchangePersenter;
    ExchangeStateAdapter exchangeStateAdapter;
    /**
     * Replaced on each non-empty load; the dialog reads orderNo from it by the adapter position,
     * so it must hold the same rows the adapter shows.
     */
    List<ExchangeState.PageDataBean> benefitsBeanList = new ArrayList<>();

    ClaimPersenter claimPersenter;
    /**
     * Object key of the uploaded picture with a leading slash, or empty while none has been
     * uploaded; sent as the fourth update parameter.
     */
    String job = "";
    /**
     * True from the start of an upload until its callback runs on the main thread for the same
     * dialog.
     */
    boolean uploading = false;
    /**
     * Set when exchange is pressed during an upload, so the upload callback sends the claim
     * itself.
     */
    boolean claimAfterUpload = false;
    String orderNo = "";
    /**
     * These views belong to the most recently opened dialog and are replaced each time
     * showPopListView runs.
     */
    ImageView img_pic;
    EditText ed_exchange_mes;
    AVLoadingIndicatorView popAvi;
    Dialog selectDialog;

    @SuppressLint("ValidFragment")
    public AdminNotPayFragment(String focusIndexId, String benefitsId, String benefitsType) {
        this.focusIndexId = focusIndexId;
        this.benefitsId = benefitsId;
        this.benefitsType = benefitsType;
    }

    /**
     * With this constructor benefitsId is null, so initData loads nothing.
     */
    public AdminNotPayFragment() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exchange_state;
    }

    @Override
    protected void initData() {
        // Both presenters get this fragment as their view, so responses arrive in the callbacks
        // below.
        exchangePersenter = new ExchangePersenter(this);
        claimPersenter = new ClaimPersenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        //创建线性布局
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //垂直方向
        //给RecyclerView设置布局
        recyclerExchange.setLayoutManager(layoutManager);
        // The adapter starts with this fragment's list instance; later loads pass new data through
        // refresh.
        exchangeStateAdapter = new ExchangeStateAdapter(benefitsBeanList, getActivity(), 2, benefitsType);
        recyclerExchange.setAdapter(exchangeStateAdapter);
        // Registers the fragment for item button clicks, which arrive in onBenefitsClickView with
        // the row position.
        exchangeStateAdapter.onSelectView(this);
        // The list request is only made when an id was passed in, and only then is the spinner
        // shown.
        if (benefitsId != null) {
            avi.setVisibility(View.VISIBLE);
            networkHttp(benefitsId, "IIndexApi2.benefitsOrderList", "");
        }
    }

    /**
     * Builds a JSON-RPC 2.0 request for the named method, encodes it with ras.encode and hands it
     * to the matching presenter with the api id, secret key, version code and MAC address.
     * Exceptions from encoding or sending are printed and not rethrown.
     */
    private void networkHttp(String id, String interfasename, String type) {
        // The same number read from the "app" preferences is used as the JSON-RPC id and passed to
        // the presenter.
        int apiId = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject myjsonObject = new JSONObject();
        List<Object> list = new ArrayList<>();
        myjsonObject.put("method", interfasename);
        switch (interfasename) {
            // For benefitsId "B1" the params become ["B1", 2, 1, 100000].
            case "IIndexApi2.benefitsOrderList":
                list.add(id);
                list.add(2);
                list.add(1);
                list.add(100000);
                myjsonObject.put("params", list);
                break;
            // The claim request carries no "params" key at all.
            case "IGeneralApi.claim":
                break;
        }
        myjsonObject.put("id", apiId);
        myjsonObject.put("jsonrpc", "2.0");
        String s = myjsonObject.toJSONString();
        try {
            switch (interfasename) {
                case "IIndexApi2.benefitsOrderList":
                    exchangePersenter.getExchangeState(ras.encode(s), apiId, getSecretKey(), getVerCode(mContext), getMacAddress(), focusIndexId, getActivity());
                    break;
                case "IGeneralApi.claim":
                    claimPersenter.getclaim(ras.encode(s), apiId, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //异常回调用
    @Override
    public void showError(String msg) {
        // Hides both spinners and closes any open dialog; no message is shown to the user here.
        avi.setVisibility(View.GONE);
        if (popAvi != null) {
            popAvi.setVisibility(View.GONE);
        }
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
    }

    //返回码错误提示
    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        // Same cleanup as showError, after which the base class handles the error object.
        avi.setVisibility(View.GONE);
        if (popAvi != null) {
            popAvi.setVisibility(View.GONE);
        }
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
        onBaseErrorMessage(jsonObject, getActivity());
    }

    //权益状态解析
    @Override
    public void onExchangeStateSuccess(String resultStr, int nonce) {
        // The response is unwrapped by JSONUtils.getResultString before parsing into
        // ExchangeState.
        avi.setVisibility(View.GONE);
        String resultString = JSONUtils.getResultString(resultStr);
        ExchangeState exchangeState = JSON.parseObject(resultString, ExchangeState.class);
        // On an empty page the placeholder replaces the list, while benefitsBeanList keeps its
        // previous rows.
        if (exchangeState.getPageData().size() == 0) {
            noExchangeBenefits.setVisibility(View.VISIBLE);
            recyclerExchange.setVisibility(View.GONE);
        } else {
            noExchangeBenefits.setVisibility(View.GONE);
            recyclerExchange.setVisibility(View.VISIBLE);
            // The field is replaced as well as the adapter data, so later dialog lookups by
            // position match what is shown.
            benefitsBeanList = exchangeState.getPageData();
            exchangeStateAdapter.refresh(exchangeState.getPageData());
        }
    }

    //提交申请成功回调
    @Override
    public void onUpdateBenefitsSuccess(String resultStr, int nonce) {
        // Closes the dialog whatever the result, so a rejected update still ends the dialog.
        if (popAvi != null) {
            popAvi.setVisibility(View.GONE);
        }
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
        String resultString = JSONUtils.getResultString(resultStr);
        // Only the literal result "true" reloads the list; any other value just leaves the dialog
        // closed.
        if (resultString.equals("true")) {
            avi.setVisibility(View.VISIBLE);
            networkHttp(benefitsId, "IIndexApi2.benefitsOrderList", "");
            // Other subscribers to the "refresh" event can reload their own benefits views.
            EventBus.getDefault().post(new MessageEvent("refresh", "refreshBenefits"));
        }
    }

    //提交兑换申请
    @Override
    public void onclaimSuccess(String resultStr, int nonce) {
        // The claim result becomes the fifth update parameter, after the order number, the fixed
        // value 3, the dialog message and job. Example: orderNo "A1", message "ok" and job
        // "/ta/yyMMdd/12345678.800_600.jpeg" give ["A1", 3, "ok",
        // "/ta/yyMMdd/12345678.800_600.jpeg", result].
        String resultString = JSONUtils.getResultString(resultStr);
        int apiId = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject myjsonObject = new JSONObject();
        List<Object> list = new ArrayList<>();
        myjsonObject.put("method", "IIndexApi2.updateBenefitsOrder");
        list.add(orderNo);
        list.add(3);
        // Reads the current dialog's text; a claim is only started from that dialog, so
        // ed_exchange_mes has been set.
        list.add(ed_exchange_mes.getText().toString());
        list.add(job);
        list.add(resultString);
        myjsonObject.put("params", list);
        myjsonObject.put("id", apiId);
        myjsonObject.put("jsonrpc", "2.0");
        String s = myjsonObject.toJSONString();
        try {
            // The response arrives in onUpdateBenefitsSuccess, which closes the dialog.
            exchangePersenter.updateBenefits(ras.encode(s), apiId, getSecretKey(), getVerCode(mContext), getMacAddress(), focusIndexId, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //申请兑换回调
    @Override
    public void onBenefitsClickView(int position) {
        // The position is the adapter row whose exchange button was pressed.
        showPopListView(position);
    }

    //弹窗
    private void showPopListView(int position) {
        // Reset so that an upload or pending claim from an earlier dialog does not carry into this
        // one.
        job = "";
        uploading = false;
        claimAfterUpload = false;
        // A new Dialog each time; upload callbacks compare against this reference and ignore
        // results meant for an older dialog.
        selectDialog = new Dialog(getActivity(), R.style.quick_option_dialog);
        selectDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View inflate = View.inflate(getActivity(), R.layout.pop_exchange_benefits, null);
        ed_exchange_mes = inflate.findViewById(R.id.ed_exchange_mes);
        img_pic = inflate.findViewById(R.id.img_pic);
        ImageView imgClose = inflate.findViewById(R.id.img_close);
        popAvi = inflate.findViewById(R.id.avi);
        Button btnExchange = inflate.findViewById(R.id.btn_exchange);
        Button btnExchangeCancel = inflate.findViewById(R.id.btn_exchange_cancel);

        btnExchangeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDialog.dismiss();
            }
        });
        img_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the permission request and gallery picker; the chosen image later fills
                // img_pic.
                onAddPicClickListener.onAddPicClick();
            }
        });

        btnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderNo is read when the button is pressed, so a reload in between makes the
                // position index the new rows.
                orderNo = benefitsBeanList.get(position).getOrderNo();
                popAvi.setVisibility(View.VISIBLE);
                // While the picture is still uploading the claim is deferred rather than sent with
                // an empty job.
                if (uploading) {
                    // Sent once this dialog's upload reports back, so the update carries its key.
                    claimAfterUpload = true;
                    return;
                }
                networkHttp("", "IGeneralApi.claim", "");
            }
        });
        selectDialog.setContentView(inflate);
        // Touches outside the dialog do not close it.
        selectDialog.setCanceledOnTouchOutside(false);
        setDialogSize(inflate);
        selectDialog.show();
    }

    @Override
    protected void setDialogSize(View view) {
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                int height = view.getHeight();
                int width = view.getWidth();
                int minWidth = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.80); //最小宽度
                int maxHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
                if (width < minWidth || height > maxHeight) {
                    if (width > minWidth) {
                        minWidth = -2;
                    }
                    if (height < maxHeight) {
                        maxHeight = -2;
                    }
                    view.setLayoutParams(new FrameLayout.LayoutParams(minWidth, maxHeight));
                }
            }
        });
    }

    private void takePhoto() throws IOException {
        Intent intent = new Intent();
        // 指定开启系统相机的Action
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        File outputImage = createFileIfNeed("UserIcon.png");

        Uri imageUri;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            imageUri = Uri.fromFile(outputImage);
        } else {
            imageUri = FileProvider.getUriForFile(getActivity(), "com.cylavo.geego.fileprovider", outputImage);
        }


        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // 0表示低质量，1表示高质量
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, 1);
    }

    private File createFileIfNeed(String fileName) throws IOException {
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic";
        File folder = new File(filePath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File targetFile = new File(filePath, fileName);
        if (!targetFile.exists()) {
            targetFile.createNewFile();
        }
        return targetFile;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the camera result; any result code other than 0 (RESULT_CANCELED) is
        // treated as a photo written to the fixed file readpic names.
        if (requestCode == 1 && resultCode != 0) { //相机
            // Without mounted external storage the file cannot be read, so nothing happens.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                return;
            }
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            //图片地址
            Tiny.getInstance().source(readpic()).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                    saveImageToServer(bitmap, outfile);
                }
            });
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) { //相册
            //为空判断
            if (data == null) return;
            // Exceptions while setting up compression are swallowed, so neither preview nor upload
            // happens.
            try {
                Uri uri = data.getData();
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(uri).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                        saveImageToServer(bitmap, outfile);
                    }
                });
            } catch (Exception e) {
            }
        }
    }


    /*
     * 读图片方法
     */
    private String readpic() {
        // The same fixed file that takePhoto asks the camera to write.
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic/UserIcon.png";
        return filePath;
    }

    /**
     * The upload continues in the background after the preview is shown. job changes only once the
     * upload succeeds, and an exchange pressed meanwhile waits for it.
     */
    private void saveImageToServer(Bitmap bitmap, String outfile) {
        // The upload starts first; the preview then loads into the current dialog's img_pic.
        sendUpDataPhotoInSNSHttp(outfile);
        Glide.with(this).load(bitmap).into(img_pic);
    }


    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    public void sendUpDataPhotoInSNSHttp(String picPath) {
        // The results are posted back so that job is written on the main thread.
        final Dialog uploadDialog = selectDialog;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Set on the main thread before the worker starts, so an exchange pressed right after
        // waits for this upload.
        uploading = true;
        job = "";
        new Thread(new Runnable() {
            @Override
            public void run() {
                OSSPlainTextAKSKCredentialProvider ossPlainTextAKSKCredentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
                OSS oss = new OSSClient(mContext, GEEGOConstants.OSS_ENDPOINT, ossPlainTextAKSKCredentialProvider);
                String cTime = DateUtils.getToDay("yyMMdd");//日期
                // Holds width then height of the picture file.
                int[] imageWidthHeight = BitMapUtils.getImageWidthHeight(picPath);
                //图片检查需要检测的
                int imageCheckStatus = 0;
                String compressImage = null;
                // Either side above 4096 is capped at 4095 and the image is rescaled before
                // upload. Example: 5000x3000 becomes 4095x3000.
                if (imageWidthHeight[0] > 4096) {
                    imageCheckStatus = 1;
                    imageWidthHeight[0] = 4095;
                }
                if (imageWidthHeight[1] > 4096) {
                    imageCheckStatus = 1;
                    imageWidthHeight[1] = 4095;
                }
                if (imageCheckStatus > 0) {
                    compressImage = BitMapUtils.compressImage(BitMapUtils.setBitMapWH(BitMapUtils.getBitMBitmap(picPath), imageWidthHeight[0], imageWidthHeight[1]));
                }
                // Key shape "ta/yyMMdd/<MathUtils.RandomNumber(8)>.<width>_<height>.jpeg", using
                // the capped size when rescaled.
                String UploadPath = "ta/" + cTime + "/" + MathUtils.RandomNumber(8) + "." + imageWidthHeight[0] + "_" + imageWidthHeight[1] + ".jpeg";
                // 构造上传请求
                PutObjectRequest request;
                // A rescaled image uploads the path returned by compressImage; otherwise the
                // original file is sent.
                if (imageCheckStatus > 0) {
                    request = new PutObjectRequest("gsae-public", UploadPath, compressImage);
                } else {
                    request = new PutObjectRequest("gsae-public", UploadPath, picPath);
                }
                request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                    }
                });
                // 异步上传
                oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Read later in onclaimSuccess, for this dialog only.
                        final String key = "/" + request.getObjectKey();
                        // The SDK reports on another thread, so job and the flags are only changed
                        // inside this posted runnable.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A result for a dialog that has since been replaced is dropped,
                                // leaving the new dialog's state alone.
                                if (uploadDialog == selectDialog) {
                                    job = key;
                                    uploading = false;
                                    if (claimAfterUpload) {
                                        claimAfterUpload = false;
                                        // Sends the claim that was deferred when exchange was
                                        // pressed during the upload.
                                        networkHttp("", "IGeneralApi.claim", "");
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // Clears uploading for the same dialog only; job stays empty from the
                        // start of the upload.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (uploadDialog == selectDialog) {
                                    uploading = false;
                                    if (claimAfterUpload) {
                                        claimAfterUpload = false;
                                        // A waiting claim is dropped and its spinner hidden; the
                                        // dialog stays open, and pressing exchange again sends the
                                        // claim without a picture.
                                        popAvi.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                        // A failed upload leaves job empty, so no picture is sent.
                        if (clientException != null) {
                            // 本地异常如网络异常等
                            clientException.printStackTrace();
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


    /**
     * Reuses the adapter's listener interface for the dialog's picture view; it asks for storage
     * and camera permissions before opening the gallery.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        @SuppressLint("CheckResult")
        public void onAddPicClick() {
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // True only when every requested permission was granted, in which case
                            // the gallery opens with request code 2.
                            if (aBoolean) {
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);//指向资源位置的URI。
                                startActivityForResult(intent, 2);

                            } else {
                                // Otherwise a short toast is shown and nothing opens.
                                Toast.makeText(getActivity(), "\u672a\u6388\u6743\u6743\u9650\uff0c\u90e8\u5206\u529f\u80fd\u4e0d\u80fd\u4f7f\u7528", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });


        }
    };

    /**
     * Not used by this fragment; the callback does nothing.
     */
    @Override
    public void addOrUpdateBenefitsSuccess(String resultStr, int nonce) {

    }

    /**
     * No action is taken when a row's close button is reported.
     */
    @Override
    public void onCloseBenClickView(int position) {

    }
}
