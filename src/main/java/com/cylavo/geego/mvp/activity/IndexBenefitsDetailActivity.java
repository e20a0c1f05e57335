/*
 * Shows one benefit's detail page and drives its exchange and paid-upgrade flow. initData reads
 * the benefit id and the upgrade context from the launching Intent and sends a JSON-RPC 2.0
 * request. onBenefitsSuccess parses the reply into benefitsDetail, which fills the views and is
 * later read by the exchange button and by ShareBuilder. When isVip is "1", the exchange button
 * opens a bottom popup whose button chains four steps through the presenter callbacks: claim, then
 * buyVip with the claim result as order number, then getPayUrl, then WechatPay. onWechatPaySucceed
 * closes the popup and clears isVip, so the next tap goes to EditAddressActivity instead.
 */
package com.cylavo.geego.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.BenefitsDetail;
import com.cylavo.geego.bean.WechatPayDetail;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.customview.SquareFrameLayout;
import com.cylavo.geego.dialog.BottomShareDiaLog;
import com.cylavo.geego.mvp.model.StatEventAgent;
import com.cylavo.geego.mvp.presenter.BenefitsPersenter;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.OpenVipPersenter;
import com.cylavo.geego.mvp.util.BenefitsUtil;
import com.cylavo.geego.mvp.util.TextViewStyleCompat;
import com.cylavo.geego.mvp.view.BenefitView;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.mvp.view.OpenVipView;
import com.cylavo.geego.mvp.viewmodel.SaveImageViewModel;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MathUtils;
import com.cylavo.geego.utils.MiscUtil;
import com.cylavo.geego.utils.SpanTextBuilder;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for three presenters at once, and each presenter reports back through its
 * matching callback below. Every request is built the same way: a JSON-RPC 2.0 object with a fresh
 * id, passed through ras.encode together with that id and the base-class key, version code and MAC
 * values.
 */
public class IndexBenefitsDetailActivity extends BaseActivity implements BenefitView, ClaimView, OpenVipView {

    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.img_benefits)
    ImageView imgBenefits;
    @BindView(R.id.txt_benefits_detail)
    TextView txtBenefitsDetail;
    @BindView(R.id.txt_surplus_num)
    TextView txtSurplusNum;
    @BindView(R.id.txt_limit_num)
    TextView txtLimitNum;
    @BindView(R.id.txt_exchange_benefits)
    TextView txtExchangeBenefits;
    @BindView(R.id.txt_do_task)
    TextView txtDoTask;
    @BindView(R.id.txt_benefits_title)
    TextView txt_benefits_title;

    @BindView(R.id.layout_benefits_cover)
    SquareFrameLayout layoutBenefitsCover;
    @BindView(R.id.layout_symbol_price)
    LinearLayout layoutSymbolPrice;
    @BindView(R.id.txt_symbol_name)
    TextView txtSymbolName;
    @BindView(R.id.txt_symbol_price)
    TextView txtSymbolPrice;
    @BindView(R.id.layout_cny_price)
    LinearLayout layoutCnyPrice;
    @BindView(R.id.txt_cny_price)
    TextView txtCnyPrice;
    @BindView(R.id.txt_original_price)
    TextView txtOriginalPrice;
    @BindView(R.id.img_is_g)
    ImageView imgIsG;

    /**
     * Page-level spinner. It is made visible when a detail request starts and hidden by
     * onBenefitsSuccess, showError or onErrorMessage.
     */
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    BenefitsPersenter benefitsPersenter;
    OpenVipPersenter openVipPersenter;

    /**
     * Filled only by onBenefitsSuccess. It stays null until the detail reply arrives, and the
     * exchange button, ShareBuilder and the price views all check for that.
     */
    BenefitsDetail benefitsDetail;
    /**
     * initData replaces these empty defaults with getStringExtra, which yields null for any extra
     * the Intent lacks, so each of these fields may be null afterwards.
     */
    String benefitId = "";
    /**
     * Compared with the literal "1" in onViewClicked to choose between the upgrade popup and the
     * address screen. onWechatPaySucceed sets it to null so the popup is not offered again.
     */
    String isVip = "";
    String vipPrice = "";
    /**
     * focusIndexId is the first param of the buyVip request; focusPortrait and focusDisplayName
     * only feed the popup's header.
     */
    String focusIndexId = "";
    String focusPortrait = "";
    String focusDisplayName = "";

    ClaimPersenter claimPersenter;

    /**
     * Loads share thumbnails; initData binds it to this activity's lifecycle before any share can
     * start.
     */
    SaveImageViewModel saveImageViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_benefits;
    }

    @Override
    protected void initData() {
        // Binding must come before getIndexBenefit, which touches the bound avi view at once.
        ButterKnife.bind(this);
        benefitsPersenter = new BenefitsPersenter(this);
        claimPersenter = new ClaimPersenter(this);
        openVipPersenter = new OpenVipPersenter(this);

        saveImageViewModel = new SaveImageViewModel();
        saveImageViewModel.attachContext(this).bindLifecycle(getLifecycle());

        Intent intent = getIntent();

        benefitId = intent.getStringExtra("benefitId");
        isVip = intent.getStringExtra("isVip");
        vipPrice = intent.getStringExtra("vipPrice");
        focusIndexId = intent.getStringExtra("focusIndexId");
        focusPortrait = intent.getStringExtra("focusPortrait");
        focusDisplayName = intent.getStringExtra("focusDisplayName");

        // Both requests use the same benefit id. Only the detail method reaches a presenter in
        // getIndexBenefit, so onBenefitsSuccess is the reply that fills the page.
        getIndexBenefit(benefitId, "IIndexApi2.indexBenefitsDetail");
        getIndexBenefit(benefitId, "IIndexApi2.checkExchangeAmount");

    }

    /**
     * The second parameter is the RPC method name: it is written into the body as "method" and
     * also picks which presenter call to make.
     */
    private void getIndexBenefit(String benefitId, String iIndexApi2IndexBenefitsDetail) {
        avi.setVisibility(View.VISIBLE);
        // The same number goes both into the body's id and to the presenter as its apiID argument.
        int apiID = GEEGOConstants.GetApiIdNumber(getSP());

        JSONObject jsonObject = new JSONObject();
        List<Object> param = new ArrayList<>();

        jsonObject.put("method", iIndexApi2IndexBenefitsDetail);
        param.add(benefitId);

        jsonObject.put("params", param);
        jsonObject.put("id", apiID);
        jsonObject.put("jsonrpc", "2.0");
        // With benefitId "42" the body carries params ["42"] plus method, id and jsonrpc "2.0".
        String strJson = jsonObject.toJSONString();

        // Exceptions from encoding or the presenter call are printed and not passed on to any
        // callback.
        try {
            switch (iIndexApi2IndexBenefitsDetail) {
                case "IIndexApi2.indexBenefitsDetail":
                    benefitsPersenter.getIndexBenefits(ras.encode(strJson), apiID, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
                    break;
                case "IIndexApi2.checkExchangeAmount":
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Popup state is kept in fields so that closePopupWindow and onVipPayUrlSuccess can reach the
     * views made by the latest showOpenVipPop; each call replaces them.
     */
    PopupWindow pop;
    Button pop_btn_open_vip;
    AVLoadingIndicatorView pay_loding;

    /**
     * Builds and shows the bottom upgrade popup from the Intent extras. Its open button starts the
     * claim, buyVip and getPayUrl chain and stays disabled until closePopupWindow re-enables it.
     */
    @SuppressLint("SetTextI18n")
    private void showOpenVipPop() {

        View view = View.inflate(this, R.layout.pop_open_vip, null);
        LinearLayout lin_finish = view.findViewById(R.id.lin_finish);
        ImageView img_vip_portrait = view.findViewById(R.id.img_vip_portrait);
        TextView txt_vip_name = view.findViewById(R.id.txt_vip_name);
        TextView txt_vip_price = view.findViewById(R.id.txt_vip_price);

        pay_loding = view.findViewById(R.id.pay_loding);

        pop_btn_open_vip = view.findViewById(R.id.pop_btn_open_vip);

        // A price that starts with "0", such as "0.5", goes through getSubStringTwo, and any
        // other, such as "12.5", through getSubString. A null or empty price shows the bare
        // currency sign.
        if (!TextUtils.isEmpty(vipPrice)) {
            if (!vipPrice.startsWith("0")) {
                txt_vip_price.setText("¥" + MathUtils.getSubString(vipPrice));
            } else {
                txt_vip_price.setText("¥" + MathUtils.getSubStringTwo(vipPrice));
            }
        } else {
            txt_vip_price.setText("¥");
        }

        String imageWidth = "140";
        String imageHeight = "140";
        // Passes 140 by 140 as the size arguments; Glide then crops the portrait to a circle.
        String headerImgUrl = BitMapUtils.getImageUrlBitmap(focusPortrait, imageWidth, imageHeight);

        Glide.with(this)
                .load(headerImgUrl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(img_vip_portrait);
        txt_vip_name.setText(focusDisplayName);

        RelativeLayout layout_benefits_tip = view.findViewById(R.id.layout_benefits_tip);
        TextView txt_benefits_tip_desc = view.findViewById(R.id.txt_benefits_tip_desc);
        layout_benefits_tip.setVisibility(View.VISIBLE);
        // replace inserts the display name at the resource's "%{1}" placeholder. String.replace
        // throws on a null replacement, so a null name leaves the tip empty instead.
        if (focusDisplayName != null) {
            txt_benefits_tip_desc.setText(getValueString(R.string.benefits_vip_tip_desc).replace("%{1}", focusDisplayName));
        } else {
            txt_benefits_tip_desc.setText("");
        }

        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background, together with setOutsideTouchable, lets a touch outside
        // the popup dismiss it.
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to half opacity while the popup is up. The dismiss listener
        // restores full opacity, whichever way the popup closes.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1.0f;
            getWindow().setAttributes(lp1);
        });

        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        View.OnClickListener clickHand = v -> {
            switch (v.getId()) {
                case R.id.lin_finish:
                    closePopupWindow();

                    break;

                case R.id.pop_btn_open_vip:

                    // Disabling the button first stops a second tap from starting a second claim
                    // while the chain runs; pay_loding shows progress until the pay URL reply.
                    pop_btn_open_vip.setEnabled(false);
                    pay_loding.setVisibility(View.VISIBLE);

                    // The empty order number is not used, because networkHttp adds no params for
                    // the claim method.
                    networkHttp("IGeneralApi.claim", "");

                    break;

            }
        };

        lin_finish.setOnClickListener(clickHand);
        pop_btn_open_vip.setOnClickListener(clickHand);
    }

    /**
     * Dismisses and drops the popup and re-enables its button, but only while it is still showing.
     * If an outside touch has already closed it, this block does not run.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
            pop_btn_open_vip.setEnabled(true);
        }
    }

    /**
     * Shared request builder for the popup chain. orderNO is used only by buyVip, which sends
     * [focusIndexId, orderNO]; the claim request goes out with no params key.
     */
    private void networkHttp(String method, String orderNO) {

        int apiID = GEEGOConstants.GetApiIdNumber(getSP());

        JSONObject jsonObject = new JSONObject();
        List<Object> param = new ArrayList<>();

        jsonObject.put("method", method);

        switch (method) {
            case "IIndexApi2.buyVip":
                param.add(focusIndexId);
                param.add(orderNO);

                jsonObject.put("params", param);
                break;

        }

        jsonObject.put("id", apiID);
        jsonObject.put("jsonrpc", "2.0");
        String strJson = jsonObject.toJSONString();

        try {
            // Any other method builds a body but sends nothing.
            switch (method) {
                case "IGeneralApi.claim":
                    claimPersenter.getclaim(ras.encode(strJson), apiID, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
                    break;
                case "IIndexApi2.buyVip":
                    openVipPersenter.buyVip(ras.encode(strJson), apiID, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String error) {
        // Logs under a fixed tag; only the page spinner is hidden here.
        Log.i("indexBenefitsActivity", error);
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }

        // Hides the spinner before handing the error object to the base-class handler.
        onBaseErrorMessage(jsonObject, this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBenefitsSuccess(String jsonObject, int apiID) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }

        String resault = JSONUtils.getResultString(jsonObject);
        benefitsDetail = JSON.parseObject(resault, BenefitsDetail.class);

        if (benefitsDetail != null) {

            // The cover shows only for a non-null image that BenefitsUtil does not flag as having
            // no image. Placeholder, fallback and error all use the same colour resource, so a
            // failed load still fills the square area.
            if (benefitsDetail.getImage() != null && !BenefitsUtil.isBenefitsWithoutImage(benefitsDetail.getImage())) {
                layoutBenefitsCover.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.color.color_f6)
                        .fallback(R.color.color_f6)
                        .error(R.color.color_f6);
                // Passes 630 by 630 as the size arguments for the cover URL.
                String r = "630";
                String h = "630";
                String headerImgUrl = BitMapUtils.getImageUrlBitmap(benefitsDetail.getImage(), r, h);
                Glide.with(this)
                        .load(headerImgUrl)
                        .apply(options)
                        .into(imgBenefits);
            } else {
                layoutBenefitsCover.setVisibility(View.GONE);
            }

            if (benefitsDetail.getSubtitle() != null) {
                txtBenefitsDetail.setText(benefitsDetail.getSubtitle());
            }

            if (benefitsDetail.getStock() != null) {
                txtSurplusNum.setText(benefitsDetail.getStock());
            }

            if (benefitsDetail.getLimitAmount() != null) {
                txtLimitNum.setText(benefitsDetail.getLimitAmount());
            }

            if (benefitsDetail.getHoldAmount() != null) {
                String format = MathUtils.getSubString(benefitsDetail.getHoldAmount());
                // For a formatted amount "10" and symbol "abc" the button reads "10 ABC " followed
                // by the fixed label. A null symbol leaves "10" with two spaces before the label.
                String text = format + " " + (benefitsDetail.getSymbol() != null ? benefitsDetail.getSymbol().toUpperCase() : "") + " ";
                txtExchangeBenefits.setText(text + "立即兑换权益");
            }

            if (benefitsDetail.getTitle() != null) {
                txt_benefits_title.setText(benefitsDetail.getTitle());
            }

            String symbolName = benefitsDetail.getSymbol();
            // The price row uses getHoldAmountTrimmed, while the button text above formats
            // getHoldAmount.
            String symbolPrice = benefitsDetail.getHoldAmountTrimmed();

            // Each row here depends on the one above it. The symbol row needs both a symbol and a
            // trimmed amount. Inside it, the CNY row needs a current price, and the struck
            // original price needs a non-empty original that differs from the current one. Each
            // branch that hides a row also hides txtOriginalPrice.
            if (!TextUtils.isEmpty(symbolName) && !TextUtils.isEmpty(symbolPrice)) {
                layoutSymbolPrice.setVisibility(View.VISIBLE);
                txtSymbolPrice.setText("" + symbolPrice);
                txtSymbolName.setText(symbolName.toUpperCase());

                if (!TextUtils.isEmpty(benefitsDetail.getCurrentPrice())) {
                    layoutCnyPrice.setVisibility(View.VISIBLE);

                    String mPrice1 = MathUtils.getSubStringAuto(benefitsDetail.getCurrentPrice());

                    SpanTextBuilder builder = SpanTextBuilder.newInstance();
                    // With true as its second argument, AbsoluteSizeSpan measures 14 in dip, so
                    // the currency sign gets a fixed size apart from the number that follows it.
                    builder.append(mContext.getResources().getString(R.string.symbol_cny)).addSpan(
                            new AbsoluteSizeSpan(14, true));
                    builder.append(mPrice1);

                    txtCnyPrice.setText(builder.create());

                    // TextUtils.equals compares the raw strings, so "10" and "10.00" count as
                    // different and both prices are shown.
                    if (!TextUtils.isEmpty(benefitsDetail.getOriginalPrice()) && !TextUtils.equals(
                            benefitsDetail.getOriginalPrice(), benefitsDetail.getCurrentPrice())) {
                        String originalPrice = MathUtils.getSubStringAuto(benefitsDetail.getOriginalPrice());

                        txtOriginalPrice.setVisibility(View.VISIBLE);
                        txtOriginalPrice.setText(mContext.getResources().getString(R.string.symbol_cny) + originalPrice);

                        TextViewStyleCompat.setTextViewWithThruLine(txtOriginalPrice, true);
                    } else {
                        txtOriginalPrice.setVisibility(View.GONE);
                    }
                } else {
                    layoutCnyPrice.setVisibility(View.GONE);
                    txtOriginalPrice.setVisibility(View.GONE);
                }
            } else {
                layoutSymbolPrice.setVisibility(View.GONE);
                txtOriginalPrice.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onclaimSuccess(String jsonObject, int apiID) {
        String resault = JSONUtils.getResultString(jsonObject);
        networkHttp("IIndexApi2.buyVip", resault);
    }

    @Override
    public void onBuyVipSuccess(String jsonObject, int apiID) {
        String resault = JSONUtils.getResultString(jsonObject);
        if (resault != null) {
            int apiIDPay = GEEGOConstants.GetApiIdNumber(getSP());

            JSONObject jsonObject1 = new JSONObject();
            List<Object> param = new ArrayList<>();

            param.add(resault);
            // The getPayUrl params are, in order, the buyVip result, the integer 2 and a JSON
            // null.
            param.add(2);
            param.add(null);

            jsonObject1.put("method", "IIndexApi2.getPayUrl");
            jsonObject1.put("params", param);
            jsonObject1.put("id", apiIDPay);
            jsonObject1.put("jsonrpc", "2.0");
            String strJson = jsonObject1.toJSONString();
            // Logs the plain request body before it is encoded.
            Log.i("payUrl", strJson);
            try {
                openVipPersenter.getVipPayUrl(ras.encode(strJson), apiIDPay, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onVipPayUrlSuccess(String jsonObject, int apiID) {
        if (pay_loding != null) {
            pay_loding.setVisibility(View.GONE);
        }

        String resault = JSONUtils.getResultString(jsonObject);
        WechatPayDetail wechatPayDetail = JSONArray.parseObject(resault, WechatPayDetail.class);
        WechatPay(wechatPayDetail);
    }

    /**
     * Opens the bottom share dialog. With clackType "1" it shares this benefit through
     * ShareBuilder; with "2" it shares a fixed download page with app-wide strings; any other
     * value makes every button do nothing. The two friend buttons differ only in the "1" or "2"
     * they pass to shareKJWXFirens as its fourth argument.
     */
    private void setShare(String clackType) {
        // ShareBuilder reads benefitsDetail at each call rather than copying it. A share started
        // before the detail reply arrives therefore uses an empty title, an empty description and
        // an empty id.
        final ShareBuilder shareBuilder = new ShareBuilder();

        final BottomShareDiaLog sharDialog;
        sharDialog = new BottomShareDiaLog(mContext, R.layout.bottom_share_layout);
        sharDialog.show();

        sharDialog.setShareListener(new BottomShareDiaLog.bottomMenusBtnInterFace() {

            @Override
            public void friends() {
                if (clackType.equals("1")) {
                    String firstImage = shareBuilder.firstImageUrlInSampleGraph();

                    if (!TextUtils.isEmpty(firstImage)) {
                        // Loads the first image with 200 as the size argument. A null bitmap from
                        // the loader falls back to the app logo, and when there is no usable image
                        // at all the logo is used directly.
                        saveImageViewModel.loadBitmap(firstImage, 200,
                                new SaveImageViewModel.LoadBitmapCallback() {
                                    @Override
                                    public void onSuccess(Bitmap bitmap) {
                                        if (bitmap == null) {
                                            bitmap = BitmapFactory.decodeResource(
                                                    getResources(), R.mipmap.geego_logo);
                                        }
                                        shareKJWXFirens(shareBuilder.buildShareUrl(),
                                                shareBuilder.buildShareTitle(),
                                                shareBuilder.buildShareDesc(),
                                                "1", bitmap, clackType);
                                    }

                                    @Override
                                    public void onFailure(Throwable tr) {
                                    }
                                });
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.geego_logo);

                        shareKJWXFirens(shareBuilder.buildShareUrl(), shareBuilder.buildShareTitle(), shareBuilder.buildShareDesc(), "1", bitmap, clackType);
                    }
                } else if (clackType.equals("2")) {

                    // The download-page share passes a null bitmap.
                    shareKJWXFirens("https://m.shop.example/data/spa/app-dowload.html",
                            mApp.getValueString(R.string.all_share_title), mApp.getValueString(R.string.all_share_detail), "1", null, clackType);
                }
            }

            @Override
            public void friednsC() {
                if (clackType.equals("1")) {
                    String firstImage = shareBuilder.firstImageUrlInSampleGraph();

                    if (!TextUtils.isEmpty(firstImage)) {
                        saveImageViewModel.loadBitmap(firstImage, 200,
                                new SaveImageViewModel.LoadBitmapCallback() {
                                    @Override
                                    public void onSuccess(Bitmap bitmap) {
                                        if (bitmap == null) {
                                            bitmap = BitmapFactory.decodeResource(
                                                    getResources(), R.mipmap.geego_logo);
                                        }
                                        shareKJWXFirens(shareBuilder.buildShareUrl(),
                                                shareBuilder.buildShareTitle(),
                                                shareBuilder.buildShareDesc(),
                                                "2", bitmap, clackType);
                                    }

                                    @Override
                                    public void onFailure(Throwable tr) {
                                    }
                                });
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.geego_logo);

                        shareKJWXFirens(shareBuilder.buildShareUrl(), shareBuilder.buildShareTitle(), shareBuilder.buildShareDesc(), "2", bitmap, clackType);
                    }
                } else if (clackType.equals("2")) {
                    shareKJWXFirens("https://m.shop.example/data/spa/app-dowload.html",
                            mApp.getValueString(R.string.all_share_title), mApp.getValueString(R.string.all_share_detail), "2", null, clackType);
                }
            }

            @Override
            public void weibo() {

                if (clackType.equals("1")) {

                    // shareWeiBo takes the title first and then the URL, the reverse of the
                    // shareKJWXFirens order.
                    shareWeiBo(shareBuilder.buildShareTitle(), shareBuilder.buildShareUrl());
                } else if (clackType.equals("2")) {

                    shareWeiBo(mApp.getValueString(R.string.all_share_title), "https://m.shop.example/data/spa/app-dowload.html");
                }
            }

            @Override
            public void save() {

            }

            @Override
            public void cancel() {

            }
        });
    }


    @OnClick({R.id.lin_finish, R.id.layout_nav_share, R.id.txt_exchange_benefits, R.id.txt_do_task})
    public void onViewClicked(View view) {
        // ClickHelper drops a tap that comes too soon after a previous one, for all four bound
        // views.
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            case R.id.layout_nav_share:
                setShare("1");
                StatEventAgent.reportEventWithUid(this, "share", "share004");
                break;
            case R.id.txt_exchange_benefits:
                // A string "1" opens the upgrade popup. Otherwise the address screen opens, but
                // only once benefitsDetail has loaded, with the symbol, the raw hold amount, the
                // id and the type as a string in the Bundle.
                if ("1".equals(isVip)) {
                    showOpenVipPop();
                } else if (benefitsDetail != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("symbol", benefitsDetail.getSymbol());
                    bundle.putString("holdAmount", benefitsDetail.getHoldAmount());
                    bundle.putString("benefitsId", benefitsDetail.getId());
                    bundle.putString("benefitsType", String.valueOf(benefitsDetail.getType()));

                    startActivity(EditAddressActivity.class, bundle);
                }

                break;
            // The do-task button just closes this screen, the same as the back area.
            case R.id.txt_do_task:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the default EventBus and detaches each presenter, null-checked, before
        // the base onDestroy runs.
        EventBus.getDefault().unregister(this);

        if (benefitsPersenter != null) {
            benefitsPersenter.detachView();
        }

        if (claimPersenter != null) {
            claimPersenter.detachView();
        }

        if (null != openVipPersenter) {
            openVipPersenter.detachView();
        }

        super.onDestroy();
    }

    @Override
    protected void onWechatPaySucceed() {
        closePopupWindow();
        isVip = null;
    }

    /**
     * Builds share content from the current benefitsDetail and returns empty strings when it is
     * null. Java string concatenation turns a null focus index name or title into the text "null"
     * in the share title.
     */
    private class ShareBuilder {
        public String buildShareTitle() {
            if (benefitsDetail != null) {
                return benefitsDetail.getFocusIndexName() + "发布的" + benefitsDetail.getTitle();
            }
            return "";
        }

        public String buildShareDesc() {
            if (benefitsDetail != null) {
                return benefitsDetail.getSubtitle();
            }
            return "";
        }

        public String buildShareUrl() {
            // With id "42" the path /benefit/view/42 is joined to the fixed host by
            // MiscUtil.concatUrlPath. A null detail leaves the path ending in a slash.
            return MiscUtil.concatUrlPath("https://m.shop.example",
                    "/benefit/view/"
                            + (benefitsDetail != null ? benefitsDetail.getId() : ""));
        }

        /**
         * Uses the same image test as the cover in onBenefitsSuccess, so a share thumbnail is
         * offered only when the page shows a cover.
         */
        public String firstImageUrlInSampleGraph() {
            return benefitsDetail != null && benefitsDetail.getImage() != null
                    && !BenefitsUtil.isBenefitsWithoutImage(benefitsDetail.getImage())
                    ? benefitsDetail.getImage() : null;
        }
    }
}
