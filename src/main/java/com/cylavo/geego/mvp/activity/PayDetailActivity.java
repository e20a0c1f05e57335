/*
 * Shows one benefits order, looked up by the "orderNo" intent extra, and lets the user pay for it
 * or share a link to it. initData binds views, registers with EventBus, creates the presenter and,
 * when an order number is present, shows the spinner and requests the order detail. Each request
 * is a JSON-RPC 2.0 object, encoded with ras.encode and sent through PayDetailPersenter; the
 * presenter answers through the PaydetaliView callbacks, and each of them hides the spinner. A
 * status of "0" fills the payment form, and any other status shows the success panel. A
 * FAHUO_PAY_SUCCESS event requests the detail again, so the screen redraws from fresh server data.
 */
package com.cylavo.geego.mvp.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.OrderDetail;
import com.cylavo.geego.bean.WechatPayDetail;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.dialog.BottomShareDiaLog;
import com.cylavo.geego.mvp.presenter.PayDetailPersenter;
import com.cylavo.geego.mvp.util.BenefitsUtil;
import com.cylavo.geego.mvp.view.PaydetaliView;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.EventCenter;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MathUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PaydetaliView so the presenter can deliver order-detail, pay-URL and error results
 * back to this screen.
 */
public class PayDetailActivity extends BaseActivity implements PaydetaliView {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_benefits_detail)
    Button btnBenefitsDetail;
    @BindView(R.id.img_benefits_pic)
    ImageView imgBenefitsPic;
    @BindView(R.id.txt_a)
    TextView txtA;
    @BindView(R.id.txt_benefits_title)
    TextView txtBenefitsTitle;
    @BindView(R.id.txt_amount)
    TextView txtAmount;
    @BindView(R.id.layout_spend_amount)
    RelativeLayout layoutSpendAmount;
    @BindView(R.id.txt_recharge_cny)
    TextView txtRechargeCny;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.lin_pay)
    LinearLayout linPay;
    @BindView(R.id.lin_pay_susse)
    LinearLayout linPaySusse;
    @BindView(R.id.txt_symbol_name)
    TextView txtSymbolName;
    @BindView(R.id.txt_symbol_price)
    TextView txtSymbolPrice;
    @BindView(R.id.txt_exhang_num)
    TextView txtExhangNum;
    @BindView(R.id.txt_order_number)
    TextView txtOrderNumber;
    @BindView(R.id.img_wechat_pay)
    ImageView imgWechatPay;
    @BindView(R.id.rel_wechat_pay)
    RelativeLayout relWechatPay;
    @BindView(R.id.img_wechat_daifu)
    ImageView imgWechatDaifu;
    @BindView(R.id.rel_wechat_daifu)
    RelativeLayout relWechatDaifu;
    @BindView(R.id.txt_spend_amount)
    TextView txtSpendAmount;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.txt_order_num)
    TextView txtOrderNum;
    @BindView(R.id.txt_pay_amount)
    TextView txtPayAmount;

    /**
     * Starts as an empty instance so it is non-null before the first detail arrives;
     * onOredrDetailSuccess replaces it with the parsed response, which can be null.
     */
    OrderDetail orderDetail=new OrderDetail();
    /**
     * Holds the most recently parsed remark JSON; it is overwritten on each detail response whose
     * remark passes JSONUtils.isJSON2.
     */
    JSONObject jsonObject;
    /**
     * Created in initData; every request on this screen goes through it, with this activity as the
     * callback target.
     */
    PayDetailPersenter payDetailPersenter;
    /**
     * Read once from the intent; it is reused for detail reloads, the pay-URL request and the
     * share link.
     */
    String orderNo;

    /**
     * 0 selects the rel_wechat_pay row and 1 selects the rel_wechat_daifu row; btn_pay branches on
     * it, and the default 0 means the pay-URL path runs unless the other row is tapped.
     */
    int paymentType=0;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.rel_address)
    LinearLayout relAddress;
    @BindView(R.id.txt_email)
    TextView txtEmail;
    @BindView(R.id.rel_email)
    LinearLayout relEmail;
    @BindView(R.id.txt_wechat)
    TextView txtWechat;
    @BindView(R.id.rel_wechat)
    LinearLayout relWechat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_detail;
    }

    @Override
    protected void initData() {
        // Binding must come first because every later step touches bound views; the registration
        // is paired with unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        payDetailPersenter=new PayDetailPersenter(PayDetailActivity.this);

        orderNo=getIntent().getStringExtra("orderNo");
        // Without the extra, no request is made and the views keep their layout defaults.
        if(orderNo!=null){
            avi.setVisibility(View.VISIBLE);
            getOrderDetail(orderNo);
        }

    }

    /**
     * Builds an object with method "IIndexApi2.benefitsOrderDetail", params [orderNo], an id taken
     * from the "app" preferences and jsonrpc "2.0". For orderNo "A1" the params serialize as
     * ["A1"]. The same id is passed alongside the encoded body.
     */
    private void getOrderDetail(String orderNo) {

        int idNumber = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject jsonObject=new JSONObject();
        List listsub=new ArrayList();
        listsub.add(orderNo);
        jsonObject.put("method", "IIndexApi2.benefitsOrderDetail");
        jsonObject.put("params", listsub);
        jsonObject.put("id", idNumber);
        jsonObject.put("jsonrpc", "2.0");
        String str=jsonObject.toJSONString();
        // Any exception from encoding or sending is only printed, so no callback runs and the
        // spinner that the caller made visible stays shown.
        try{
            payDetailPersenter.getOrderDetail(ras.encode(str), idNumber, getSecretKey(),getVerCode(getBaseContext()),getMacAddress(),  this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Same envelope as getOrderDetail, but with method "IIndexApi2.getPayUrl" and three positional
     * params. For orderNo "A1" they serialize as ["A1",2,null], with the null element kept in the
     * array.
     */
    private void getPayUrl(String orderNo) {

        int idNumber = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject jsonObject=new JSONObject();
        List listsub=new ArrayList();
        listsub.add(orderNo);
        listsub.add(2);
        listsub.add(null);
        jsonObject.put("method", "IIndexApi2.getPayUrl");
        jsonObject.put("params", listsub);
        jsonObject.put("id", idNumber);
        jsonObject.put("jsonrpc", "2.0");
        String str=jsonObject.toJSONString();
        // Logs the request in plain form, before it is encoded.
        Log.i("payUrl",str);

        try{
            // As in getOrderDetail, a thrown exception leaves the spinner visible, because no
            // callback will hide it.
            payDetailPersenter.getPayUrl(ras.encode(str), idNumber, getSecretKey(),getVerCode(getBaseContext()),getMacAddress(), this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Only hides the spinner; the page keeps whatever it last showed.
     */
    @Override
    public void showError(String error) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further EventBus deliveries to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Single click handler for the five bound views, dispatched on view id.
     */
    @OnClick({R.id.btn_benefits_detail, R.id.btn_pay,R.id.lin_finish,R.id.rel_wechat_pay,R.id.rel_wechat_daifu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_wechat_pay:
                // Selecting a row sets paymentType and swaps the two check icons, so exactly one
                // icon shows as selected.
                paymentType=0;
                Glide.with(this).load(R.mipmap.icon_unchecked).into(imgWechatDaifu);
                Glide.with(this).load(R.mipmap.icon_select_new).into(imgWechatPay);
                break;
            case R.id.rel_wechat_daifu:
                paymentType=1;
                Glide.with(this).load(R.mipmap.icon_unchecked).into(imgWechatPay);
                Glide.with(this).load(R.mipmap.icon_select_new).into(imgWechatDaifu);
                break;
            case R.id.lin_finish:
                finish();
                break;
            // Closes the screen, the same as lin_finish.
            case R.id.btn_benefits_detail:
                finish();

                break;
            case R.id.btn_pay:
                // Type 0 shows the spinner and requests a pay URL, whose response arrives in
                // onPayUrlSuccess; type 1 opens the share dialog with clackType "1". No other
                // value is ever assigned.
                if(paymentType==0){
                    avi.setVisibility(View.VISIBLE);
                    getPayUrl(orderNo);
                }else if(paymentType==1){

                    setShare("1");
                }

                break;
        }
    }

    /**
     * Opens the bottom share dialog with the twitter row hidden. Only friends and friednsC act;
     * both build the link by appending orderNo to the fixed share prefix and pass clackType
     * through to shareKJWXFirens.
     */
    private void setShare(String clackType) {
        BottomShareDiaLog dialog = new BottomShareDiaLog(mContext, R.layout.bottom_share_layout);
            final LinearLayout twitterll = dialog.findViewById(R.id.twitter_ll);
            twitterll.setVisibility(View.GONE);
        dialog.show();

        dialog.setShareListener(new BottomShareDiaLog.bottomMenusBtnInterFace() {

            @Override
            public void weibo() {

            }

            @Override
            public void friends() {

                String image=orderDetail.getBenefitsElement().getImage();
                Bitmap mbitmap=null;
                if(imgBenefitsPic.getDrawable()!=null){
                    if (imgBenefitsPic.getDrawable() instanceof BitmapDrawable) {
                        BitmapDrawable bd = (BitmapDrawable) imgBenefitsPic.getDrawable();
                        mbitmap= bd.getBitmap();
                    }
                }
                // Shares with type "1" and a null bitmap.
                shareKJWXFirens("https://m.benefits.example/pay/benefit-share-"+orderNo, mApp.getValueString(R.string.pay_share_title), mApp.getValueString(R.string.pay_share_detail), "1", null,clackType);

            }

            @Override
            public void friednsC() {
                // Uses the bitmap behind imgBenefitsPic only when its drawable is a
                // BitmapDrawable; any other drawable, or none, leaves it null.
                Bitmap mbitmap=null;
                if(imgBenefitsPic.getDrawable()!=null){
                    if (imgBenefitsPic.getDrawable() instanceof BitmapDrawable) {
                        BitmapDrawable bd = (BitmapDrawable) imgBenefitsPic.getDrawable();
                        mbitmap= bd.getBitmap();
                    }
                }
                // Shares with type "2" and the bitmap found above, which may be null.
                shareKJWXFirens("https://m.benefits.example/pay/benefit-share-"+orderNo, mApp.getValueString(R.string.pay_share_title), mApp.getValueString(R.string.pay_share_detail), "2", mbitmap,clackType);

            }

            @Override
            public void cancel() {

            }

            @Override
            public void save() {

            }
        });
    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        // Hides the spinner, then passes the error payload to the shared base handler.
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        onBaseErrorMessage(jsonObject, this);
    }

    /**
     * 详情返回成功
     */
    @Override
    public void onOredrDetailSuccess(String mResult, int mId) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        // A null result leaves the screen unchanged. A null parsed order or a null status also
        // skips every view update.
        String result = JSONUtils.getResultString(mResult);
        if (result != null) {
            orderDetail = JSONArray.parseObject(result, OrderDetail.class);
            if(orderDetail!=null&&orderDetail.getStatus()!=null){
                // "0" is the awaiting-payment state (per the inline note); it shows the pay form
                // and card and hides the success panel.
                if(orderDetail.getStatus().equals("0")){//0 :待付款
                    txtTitle.setText("确认支付");
                    linPay.setVisibility(View.VISIBLE);
                    cardView.setVisibility(View.VISIBLE);
                    linPaySusse.setVisibility(View.GONE);

                    // Benefits type "0" shows the address row and fills address, name and tel from
                    // the remark JSON. Type "1" shows the email and wechat rows and fills name,
                    // tel, email and wechat. The remark is parsed only when JSONUtils.isJSON2
                    // accepts it, and a missing key leaves its text view unchanged.
                    if(orderDetail.getBenefitsElement()!=null){
                        if(orderDetail.getBenefitsElement().getType()!=null){
                            if(orderDetail.getBenefitsElement().getType().equals("0")){
                                relAddress.setVisibility(View.VISIBLE);
                                if (orderDetail.getRemark() != null) {
                                    if (JSONUtils.isJSON2(orderDetail.getRemark())) {
                                        jsonObject = JSONObject.parseObject(orderDetail.getRemark());
                                        String address=jsonObject.getString("address");
                                        if(address!=null){
                                            txtAddress.setText(address);
                                        }
                                        String name=jsonObject.getString("name");
                                        if(name!=null){
                                            txtName.setText(name);
                                        }
                                        String phone=jsonObject.getString("tel");
                                        if(phone!=null){
                                            txtPhone.setText(phone);
                                        }
                                    }
                                }
                            }else  if(orderDetail.getBenefitsElement().getType().equals("1")){
                                relEmail.setVisibility(View.VISIBLE);
                                relWechat.setVisibility(View.VISIBLE);
                                if (orderDetail.getRemark() != null) {
                                    if (JSONUtils.isJSON2(orderDetail.getRemark())) {
                                        jsonObject = JSONObject.parseObject(orderDetail.getRemark());
                                        String name=jsonObject.getString("name");
                                        if(name!=null){
                                            txtName.setText(name);
                                        }
                                        String phone=jsonObject.getString("tel");
                                        if(phone!=null){
                                            txtPhone.setText(phone);
                                        }
                                        String email=jsonObject.getString("email");
                                        if(email!=null){
                                            txtEmail.setText(email);
                                        }
                                        String wechat=jsonObject.getString("wechat");
                                        if(wechat!=null){
                                            txtWechat.setText(wechat);
                                        }

                                    }
                                }
                            }
                        }
                        if(orderDetail.getBenefitsElement().getTitle()!=null){
                            txtBenefitsTitle.setText(orderDetail.getBenefitsElement().getTitle());
                        }
                        // The image is shown only when its URL is non-null, BenefitsUtil does not
                        // flag it, and it contains ".jpg", ".png" or ".jpeg". The URL is passed
                        // through BitMapUtils with "500","500" before Glide loads it; otherwise
                        // the view is hidden.
                        if(orderDetail.getBenefitsElement().getImage()!=null&&!BenefitsUtil.isBenefitsWithoutImage(orderDetail.getBenefitsElement().getImage())){
                            if(orderDetail.getBenefitsElement().getImage().contains(".jpg")||orderDetail.getBenefitsElement().getImage().contains(".png")||orderDetail.getBenefitsElement().getImage().contains(".jpeg")){
                                String defaultImage = BitMapUtils.getImageUrlBitmap(orderDetail.getBenefitsElement().getImage(), "500", "500");
                                imgBenefitsPic.setVisibility(View.VISIBLE);
                                Glide.with(this).load(defaultImage).into(imgBenefitsPic);
                            }else{
                                imgBenefitsPic.setVisibility(View.GONE);
                            }
                        }else{
                            imgBenefitsPic.setVisibility(View.GONE);
                        }

                        // Both price labels show rechargeCny formatted by getSubStringTwo with a
                        // "¥" prefix. They are set only when amount is non-null.
                        if(orderDetail.getAmount()!=null){
                            txtAmount.setText("¥"+ MathUtils.getSubStringTwo(orderDetail.getRechargeCny()));
                            txtRechargeCny.setText("¥"+ MathUtils.getSubStringTwo(orderDetail.getRechargeCny()));
                        }
                        if(orderDetail.getSpendAmount()!=null){
                            String spendAmount=MathUtils.getSubString(orderDetail.getSpendAmount());
                            // The spend row is made visible only when the formatted value is
                            // non-empty and not exactly "0"; in other cases its layout visibility
                            // is left as it is.
                            if(!TextUtils.isEmpty(spendAmount)&&!"0".equals(spendAmount)){
                                layoutSpendAmount.setVisibility(View.VISIBLE);
                                txtSpendAmount.setText(spendAmount);
                            }

                        }
                        if(orderDetail.getOrderNo()!=null){
                            txtOrderNumber.setText(orderDetail.getOrderNo());
                        }
                        if(orderDetail.getAmount()!=null){
                            // Quantity is shown with an "x" prefix before the formatted amount.
                            txtExhangNum.setText("x"+MathUtils.getSubString(orderDetail.getAmount()));
                        }
                        if(orderDetail.getPrice()!=null){
                            txtSymbolPrice.setText(MathUtils.getSubString(orderDetail.getPrice()));
                        }
                        if(orderDetail.getBenefitsElement()!=null){
                            if(!TextUtils.isEmpty(orderDetail.getBenefitsElement().getSymbol()))
                            {
                                // The symbol is upper-cased for display, so "abc" shows as "ABC";
                                // an empty or null symbol leaves the label unchanged.
                                txtSymbolName.setText(orderDetail.getBenefitsElement().getSymbol().toUpperCase());
                            }
                        }
                    }
                }else{
                    // Any non-null status other than "0" shows the success panel with the order
                    // number and the recharge amount. Here the amount is formatted with
                    // getSubString, not getSubStringTwo.
                    txtTitle.setText("支付成功");
                    linPay.setVisibility(View.GONE);
                    cardView.setVisibility(View.GONE);
                    linPaySusse.setVisibility(View.VISIBLE);

                    if(orderDetail.getOrderNo()!=null){
                        txtOrderNum.setText(orderDetail.getOrderNo());
                    }

                    if(orderDetail.getAmount()!=null){
                        txtPayAmount.setText("¥"+ MathUtils.getSubString(orderDetail.getRechargeCny()));
                    }

                }


            }

        }

    }

    @Override
    public void onPayUrlSuccess( String mResult, int mId) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        // The extracted result is parsed into WechatPayDetail and handed to WechatPay as it is.
        String result = JSONUtils.getResultString(mResult);
        WechatPayDetail wechatPayDetail= JSONArray.parseObject(result, WechatPayDetail.class);
        WechatPay(wechatPayDetail);

    }

    /**
     * Runs on the main thread because it touches views. Only FAHUO_PAY_SUCCESS is handled: it
     * shows the spinner and reloads the detail for the same orderNo, so a status change redraws
     * the screen; any other event code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySusse(EventCenter eventCenter) {
        if(eventCenter.EventCode.equals(GEEGOConstants.FAHUO_PAY_SUCCESS)){
            avi.setVisibility(View.VISIBLE);
            getOrderDetail(orderNo);
        }
    }
}
