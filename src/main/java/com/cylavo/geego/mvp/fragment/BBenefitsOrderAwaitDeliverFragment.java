/*
 * Lists the role's benefit orders in one status and lets the user confirm receipt of one of them.
 * initData registers on EventBus and loads the list through networkHttp, and the reply arrives in
 * onExchangeStateSuccess. A menu event opens a sort popup, which reloads the list in the chosen
 * order. Tapping an item opens a dialog where an optional picture is picked, compressed and
 * uploaded on a worker thread; the job, uploading and claimAfterUpload fields link that upload to
 * the confirm button. Confirm sends a claim, whose reply feeds onclaimSuccess, which sends an
 * order update; when that update succeeds the list reloads and a refresh message is posted.
 */
package com.cylavo.geego.mvp.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.bean.ExchangeState;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.listener.BenefitsBtnListView;
import com.cylavo.geego.mvp.adapter.BBenefitsOrderAwaitAlreadyAdapter;
import com.cylavo.geego.mvp.adapter.GridImageAdapter;
import com.cylavo.geego.mvp.base.UICompat;
import com.cylavo.geego.mvp.base.view.ColorfyImageView;
import com.cylavo.geego.mvp.event.BenefitsOrderMenuEvent;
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
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待发货
 */
@SuppressLint("ValidFragment")
public class BBenefitsOrderAwaitDeliverFragment extends BaseFragment implements ClaimView,
        ExchangeView, BenefitsBtnListView {

    /**
     * Codes sent as the sortType parameter. sortType starts at descending, and the popup
     * highlights whichever code is current.
     */
    private static final String SORT_TYPE_ASC = "1";
    private static final String SORT_TYPE_DESC = "2";


    /**
     * Both presenters are created in initData, so no request can be sent before it has run.
     */
    ExchangePersenter exchangePersenter;
    ClaimPersenter claimPersenter;
    /**
     * Sent as roleIndexId in every request; it stays null when the no-argument constructor is
     * used. benefitsId is passed as networkHttp's param argument, which that method does not read.
     */
    String focusIndexId = null;
    String benefitsId = null;

    /**
     * Filled in by the generated ViewBinding class and set back to null when it unbinds.
     */
    @BindView(R.id.recycler_rights)RecyclerView recyclerExchange;
    @BindView(R.id.null_rl) RelativeLayout null_rl;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    /**
     * The adapter's rows; confirm reads the order number from this list by tapped position. Only a
     * non-empty load replaces it, so an empty load leaves the previous rows here.
     */
    List<ExchangeState.PageDataBean> benefitsBeanList = new ArrayList<>();
    BBenefitsOrderAwaitAlreadyAdapter exchangeStateAdapter;

    //pop弹窗 ---------------------------------------------------------
    EditText ed_exchange_mes;
    /**
     * Views of the open confirm dialog, looked up again each time showPopListView builds one, so
     * they always point to the latest dialog.
     */
    ImageView img_pic;
    AVLoadingIndicatorView popAvi;
    /**
     * Besides holding the open dialog, its identity tells upload callbacks whether their dialog is
     * still the current one.
     */
    Dialog selectDialog;

    /**
     * This holds the uploaded picture key: "" at start and when a dialog opens, "/<key>" after an
     * upload succeeds, null after an update succeeds.
     */
    String job = "";//图片
    /**
     * uploading is true from the start of an upload until its result is applied on the main
     * thread; claimAfterUpload records a confirm pressed during that time. Opening a dialog resets
     * both to false.
     */
    boolean uploading = false;
    boolean claimAfterUpload = false;
    String orderNo = "";//订单号
    /**
     * Sent as the status filter and given to the adapter; it stays 0, since no code here assigns
     * it.
     */
    int orderStatus = 0;//订单状态
    String sortType = SORT_TYPE_DESC;

    /**
     * ivNavActionMore anchors the sort popup; with the no-argument constructor it stays null, and
     * the popup is never shown.
     */
    @SuppressLint("ValidFragment")
    public BBenefitsOrderAwaitDeliverFragment(String focusIndexId, ImageView ivNavActionMore) {
        this.focusIndexId = focusIndexId;
        this.ivNavActionMore = ivNavActionMore;
    }

    public BBenefitsOrderAwaitDeliverFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_b_benefits_order_list;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }
    ImageView ivNavActionMore;
    @Override
    protected void initData() {
        // Unregistering first lets initData run again without EventBus rejecting a second
        // registration of the same subscriber.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);

        exchangePersenter = new ExchangePersenter(this);
        claimPersenter = new ClaimPersenter(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerExchange.setLayoutManager(manager);
        //兑换记录适配器
        exchangeStateAdapter = new BBenefitsOrderAwaitAlreadyAdapter(this,benefitsBeanList,getActivity(),orderStatus);
        //设置适配器
        recyclerExchange.setAdapter(exchangeStateAdapter);
        //监听器
        exchangeStateAdapter.onSelectView(this);

        // The spinner stays visible until onExchangeStateSuccess, showError or onErrorMessage
        // hides it.
        avi.setVisibility(View.VISIBLE);
        networkHttp("","IIndexApi2.benefitsOrderList","");//兑换记录
    }

    /**
     * 网络请求
     */
    private void networkHttp(String param, String method, String key) {
        SharedPreferences preferences = mContext.getSharedPreferences("app", Context.MODE_PRIVATE);
        // This number is used both as the JSON-RPC id and as the id handed to the presenter.
        int id = GEEGOConstants.GetApiIdNumber(preferences);

        JSONObject msgJsonObject = new JSONObject();
        List list = new ArrayList();
        msgJsonObject.put("method", method);
        switch (method){
            case "IIndexApi2.benefitsOrderList"://兑换记录
                HashMap hashMap3 = new HashMap();
                hashMap3.put("roleIndexId",focusIndexId);
                hashMap3.put("status",orderStatus+"");
                hashMap3.put("sortType", sortType);
                // The whole list is asked for as page 1 with pageNum 100000, and no later page is
                // ever requested.
                hashMap3.put("pageNo","1");
                hashMap3.put("pageNum","100000");
                list.add(hashMap3);
                msgJsonObject.put("params", list);
                break;
            case "IGeneralApi.claim"://确认兑换-领取物品
                break;

            default:
                break;
        }

        msgJsonObject.put("id", id);
        msgJsonObject.put("jsonrpc", "2.0");

        String mes = msgJsonObject.toJSONString();

        // Maps the method name to a presenter call: list is 0 and claim is 1.
        int n = -1;
        try {
            switch (method){
                case "IIndexApi2.benefitsOrderList"://兑换记录
                    n = 0;
                    break;
                case "IGeneralApi.claim"://确认兑换-领取物品
                    n = 1;
                    break;
            }
            switch (n){
                case 0:
                    exchangePersenter.getExchangeState(ras.encode(mes),id,getSecretKey(),getVerCode(mContext),getMacAddress(),focusIndexId,getActivity());
                    break;
                case 1:
                    claimPersenter.getclaim(ras.encode(mes),id,getSecretKey(),getVerCode(mContext),getMacAddress(),getActivity());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once if the fragment is detached or no anchor was given. The icon and label of
     * the current order are marked selected, and any value other than the descending code
     * highlights ascending. Picking the order already in use only closes the popup; picking the
     * other one stores the new code and reloads.
     */
    private void showOrderPopupWindow(){
        if(getActivity() == null || ivNavActionMore == null){
            return;
        }

        PopupWindow popupWindow = UICompat.buildPopupWindow(getActivity(), R.layout.pop_menu_task_order);
        View contentView = popupWindow.getContentView();
        LinearLayout layoutOrderAsc = contentView.findViewById(R.id.layout_order_asc);
        ColorfyImageView ivOrderAsc = contentView.findViewById(R.id.iv_order_asc);
        TextView tvOrderAsc = contentView.findViewById(R.id.tv_order_asc);
        LinearLayout layoutOrderDesc = contentView.findViewById(R.id.layout_order_desc);
        ColorfyImageView ivOrderDesc = contentView.findViewById(R.id.iv_order_desc);
        TextView tvOrderDesc = contentView.findViewById(R.id.tv_order_desc);
        if(SORT_TYPE_DESC.equals(sortType)){
            ivOrderAsc.setSelected(false);
            tvOrderAsc.setSelected(false);
            ivOrderDesc.setSelected(true);
            tvOrderDesc.setSelected(true);
        }else{
            ivOrderAsc.setSelected(true);
            tvOrderAsc.setSelected(true);
            ivOrderDesc.setSelected(false);
            tvOrderDesc.setSelected(false);
        }

        layoutOrderAsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if(!SORT_TYPE_ASC.equals(sortType)){
                    sortType = SORT_TYPE_ASC;
                    avi.setVisibility(View.VISIBLE);
                    networkHttp("","IIndexApi2.benefitsOrderList","");//兑换记录
                }
            }
        });

        layoutOrderDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if(!SORT_TYPE_DESC.equals(sortType)){
                    sortType = SORT_TYPE_DESC;
                    avi.setVisibility(View.VISIBLE);
                    networkHttp("","IIndexApi2.benefitsOrderList","");//兑换记录
                }
            }
        });

        // A y offset of -10 dp lifts the popup 10 dp up into the anchor's bottom edge.
        popupWindow.showAsDropDown(ivNavActionMore, 0, UICompat.dpToPx(getActivity(), -10));
    }

    //监听EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusOfBenefitsOrderMenuEvent(BenefitsOrderMenuEvent benefitsOrderMenuEvent) {
        // Only position 0 opens the sort menu; null events and every other position are ignored.
        if (null != benefitsOrderMenuEvent && benefitsOrderMenuEvent.position ==0) {
            showOrderPopupWindow();
        }
    }

    @Override
    public void showError(String error) {
        if(avi !=null){
            avi.setVisibility(View.GONE);
        }
        if(popAvi!= null){
            popAvi.setVisibility(View.GONE);
        }
        if(selectDialog!= null){
            selectDialog.dismiss();
        }
    }

    @Override
    public void onErrorMessage(JSONObject msg) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        if(popAvi!= null){
            popAvi.setVisibility(View.GONE);
        }
        if(selectDialog!= null){
            selectDialog.dismiss();
        }
        // The shared base handler deals with the server error body after the views are reset.
        onBaseErrorMessage(msg, getActivity());
    }

    /*
    兑换清单
     */
    @Override
    public void onExchangeStateSuccess(String msg, int code) {
        // avi is null once the view binding has been cleared, so a reply arriving after that is
        // dropped.
        if (avi == null) {
            return;
        }
        avi.setVisibility(View.GONE);
        ExchangeState response = JSON.parseObject(JSONUtils.getResultString(msg), ExchangeState.class);
        // An empty page shows the empty-state layout and hides the list, without touching
        // benefitsBeanList.
        if(response.getPageData().size() == 0){
            null_rl.setVisibility(View.VISIBLE);
            recyclerExchange.setVisibility(View.GONE);
        }else {
            null_rl.setVisibility(View.GONE);
            recyclerExchange.setVisibility(View.VISIBLE);
            // Both the field and the adapter get the same new list, so a position from the adapter
            // matches an index here.
            benefitsBeanList = response.getPageData();
            exchangeStateAdapter.refresh(response.getPageData());
        }

    }

    /*
    修改权益状态
     */
    @Override
    public void onUpdateBenefitsSuccess(String msg, int code) {
        if(popAvi!= null){
            popAvi.setVisibility(View.GONE);
        }
        if(selectDialog!= null){
            selectDialog.dismiss();
        }
        job = null;
        String result = JSONUtils.getResultString(msg);
        if (result.equals("true")) {
            if (avi != null) {
                avi.setVisibility(View.VISIBLE);
            }
            networkHttp(benefitsId,"IIndexApi2.benefitsOrderList","");//兑换记录
            EventBus.getDefault().post(new MessageEvent("refresh", "refreshBenefits")); //发送刷新权益消息
        }
    }

    /*
    确认领取
     */
    @Override
    public void onclaimSuccess(String msg, int code) {
        // Turns a claim reply into an order update with status 3, feedback text from the current
        // dialog, and job as pic. The claim result string s goes in params as a second element
        // after the map.
        String s = JSONUtils.getResultString(msg);

        SharedPreferences preferences = mContext.getSharedPreferences("app", Context.MODE_PRIVATE);
        int id = GEEGOConstants.GetApiIdNumber(preferences);
        JSONObject msgJsonObject = new JSONObject();
        List list = new ArrayList();
        msgJsonObject.put("method", "IIndexApi2.updateBenefitsOrder");

        HashMap hashMap = new HashMap();
        hashMap.put("roleIndexId", focusIndexId);
        hashMap.put("orderNo", orderNo);
        hashMap.put("status", "3");
        hashMap.put("feedback", ed_exchange_mes.getText().toString());
        // Confirm waits for a running upload, so pic carries this dialog's key, or "" when no
        // picture was uploaded.
        hashMap.put("pic", job);
        list.add(hashMap);
        list.add(s);
        msgJsonObject.put("params", list);

        msgJsonObject.put("id", id);
        msgJsonObject.put("jsonrpc", "2.0");
        String mes = msgJsonObject.toJSONString();

        try {
            exchangePersenter.updateBenefits(ras.encode(mes), id, getSecretKey(), getVerCode(mContext), getMacAddress(), focusIndexId, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //点击权益
    @Override
    public void onBenefitsClickView(int position) {
        showPopListView(position);
    }

    @Override
    public void onCloseBenClickView(int position) {

    }

    /**
     * 确认领取弹窗
     */
    private void showPopListView(int position) {
        job = "";
        uploading = false;
        claimAfterUpload = false;
        selectDialog = new Dialog(getActivity(), R.style.quick_option_dialog);
        // The window feature has to be requested before setContentView below, or the platform
        // throws.
        selectDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //填充对话框的布局
        View inflate = View.inflate(getActivity(), R.layout.pop_exchange_benefits, null);

        ed_exchange_mes = inflate.findViewById(R.id.ed_exchange_mes);
        img_pic = inflate.findViewById(R.id.img_pic);
        ImageView img_close = inflate.findViewById(R.id.img_close);
        popAvi = inflate.findViewById(R.id.avi);
        Button btn_exchange = inflate.findViewById(R.id.btn_exchange);
        Button btn_exchange_cancel = inflate.findViewById(R.id.btn_exchange_cancel);

        //设置监听
        btn_exchange_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDialog.dismiss();
            }
        });

        img_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddPicClickListener.onAddPicClick();
            }
        });
        btn_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order number is read when the button is pressed, from the current list at
                // the position the dialog was opened with.
                orderNo = benefitsBeanList.get(position).getOrderNo();
                popAvi.setVisibility(View.VISIBLE);
                // While an upload is running, the claim is put off and the spinner stays on until
                // the upload reports.
                if (uploading) {
                    // Sent once this dialog's upload reports back, so pic carries its key.
                    claimAfterUpload = true;
                    return;
                }
                networkHttp("","IGeneralApi.claim","");//确认兑换-领取物品
            }
        });

        //设置参数和布局
        selectDialog.setContentView(inflate);
        // A touch outside does not close it; cancel, a claim reply or an error does.
        selectDialog.setCanceledOnTouchOutside(false);

        selectDialog.show();
    }

    /**
     * 图片添加监听
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @SuppressLint("CheckResult")
        @Override
        public void onAddPicClick() {
            RxPermissions permissions = new RxPermissions(getActivity());
            permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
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


    /**
     * Starts the camera with request code 1, writing to the shared UserIcon.png file. Up to API 23
     * a file Uri is passed; later versions need a FileProvider content Uri, since handing a file
     * Uri to another app fails there.
     */
    private void takePhoto() throws IOException {
        //动态跳转动作
        Intent intent = new Intent();
        //指定动作，叫系统照相
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        //照相后照片的路径
        Uri imgUri;//指定了目录
        File imgFile = createFileIfNeed("UserIcon.png");
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion <= 23) {
            imgUri = Uri.fromFile(imgFile);
        } else {
            imgUri = FileProvider.getUriForFile(getActivity(), "com.cylavo.geego.fileprovider", imgFile);
        }
        //拍下的照片存到这个地方
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        //开始
        startActivityForResult(intent, 1);
    }

    /**
     * Creates the nbinpic folder under public Pictures and an empty file if missing. An existing
     * file is reused, so each new photo overwrites the last one.
     */
    private File createFileIfNeed(String fileName) throws IOException {
        String fileA = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic";
        File dir = new File(fileA);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(fileA, fileName);//这个地方fillName就是图片的名字，可以自己命名
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the camera. Any resultCode other than RESULT_CANCELED is treated as a
        // taken photo.
        if (requestCode == 1 && resultCode != Activity.RESULT_CANCELED) {
            // Compression only runs when external storage is mounted, reading the same path that
            // takePhoto wrote to.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                //压缩图片
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(readpic()).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                        saveImageToServer(bitmap,outfile);
                    }
                });
            }
        } else if (requestCode == 2) {
            // A pick with no data is ignored.
            if (resultCode == Activity.RESULT_OK && data != null) {

                try {
                    // The picked image's Uri is compressed to a file, and then the same upload
                    // path as the camera is used.
                    Uri photoUri = data.getData();
                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                    Tiny.getInstance().source(photoUri).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                        @Override
                        public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                            saveImageToServer(bitmap,outfile);
                        }
                    });
                } catch (Exception e) {
                }
            }
        }
    }

    //拍照图片文件路径
    private String readpic() {
        // Must match the folder and name that takePhoto passes to createFileIfNeed.
        String fileA = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic/UserIcon.png";
        return fileA;
    }

    /**
     * Starts the upload, then shows the compressed bitmap in the current dialog's picture view.
     */
    private void saveImageToServer(Bitmap bitmap, String outfile) {
        sendUpDataPhotoInSNSHttp(outfile);
        Glide.with(this).load(bitmap).into(img_pic);
    }

    /**
     * Uploads one compressed image and writes its key to job when the upload succeeds. The current
     * dialog is captured as uploadDialog, and results apply only while selectDialog is still that
     * dialog. uploading is set and job cleared before the thread starts, so a confirm pressed
     * meanwhile waits for this result.
     */
    public void sendUpDataPhotoInSNSHttp(final String compressImagePath) {

        // This work runs on a new thread, and asyncPutObject reports on OSS's own callback thread.
        // The results are posted back so that job is written on the main thread.
        final Dialog uploadDialog = selectDialog;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        uploading = true;
        job = "";
        new Thread(new Runnable() {
            @Override
            public void run() {
                String accessKeyId = "YOUR_ACCESS_KEY_ID";
                String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
                OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
                OSS oss = new OSSClient(mContext, GEEGOConstants.OSS_ENDPOINT, credentialProvider);

                // Object keys are grouped by the current day in yyMMdd form.
                String datepath = DateUtils.getToDay("yyMMdd");
                int[] pictureInfo = BitMapUtils.getImageWidthHeight(compressImagePath);
                boolean isSize = false;
                // Each side over 4096 is clamped to 4095 and the image is resized, e.g. 5000x3000
                // becomes 4095x3000. A side of exactly 4096 is kept unchanged.
                if (pictureInfo[0] > 4096) {
                    pictureInfo[0] = 4095;
                    isSize = true;
                }
                if (pictureInfo[1] > 4096) {
                    pictureInfo[1] = 4095;
                    isSize = true;
                }
                String isCompressImagePath = null;
                if (isSize) {
                    isCompressImagePath = BitMapUtils.compressImage(BitMapUtils.setBitMapWH(BitMapUtils.getBitMBitmap(compressImagePath), pictureInfo[0], pictureInfo[1]));
                }

                // The key ends with the uploaded width and height, e.g. a 1200x800 image gives
                // ta/<day>/<RandomNumber(8)>.1200_800.jpeg.
                String objectKey = "ta/" + datepath + "/" + MathUtils.RandomNumber(8) + "." + pictureInfo[0] + "_" + pictureInfo[1] + ".jpeg";
                PutObjectRequest put = null;
                // The resized file is uploaded when a side was clamped; otherwise the compressed
                // file is.
                if (isSize) {
                    put = new PutObjectRequest("gsae-public", objectKey, isCompressImagePath);
                } else {
                    put = new PutObjectRequest("gsae-public", objectKey, compressImagePath);
                }

                // You can set the progress callback during an upload.
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    }
                });
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The key is stored with a leading slash, which is the form the pic
                        // parameter receives.
                        final String key = "/" + request.getObjectKey();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the main thread; if another dialog has opened since,
                                // this result is discarded and job stays "".
                                if (uploadDialog == selectDialog) {
                                    job = key;
                                    uploading = false;
                                    if (claimAfterUpload) {
                                        claimAfterUpload = false;
                                        // A confirm that was held back is sent now, so
                                        // onclaimSuccess finds this key in job.
                                        networkHttp("","IGeneralApi.claim","");
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // On failure job stays "" and a held-back confirm is dropped with
                                // its spinner hidden; pressing confirm again claims with no
                                // picture, since uploading is now false.
                                if (uploadDialog == selectDialog) {
                                    uploading = false;
                                    if (claimAfterUpload) {
                                        claimAfterUpload = false;
                                        popAvi.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                        // Request exception.
                        if (clientExcepion != null) {
                            // Local exception, such as a network exception.
                            clientExcepion.printStackTrace();
                        }
                        if (serviceException != null) {
                            // Service exception.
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
    public void onDestroy() {
        // Balances the registration made in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void addOrUpdateBenefitsSuccess(String msg, int code) {

    }
}
