/*
 * Shows one VIP order that arrives in the starting intent, requests a payment when the pay button
 * is pressed, and switches to a success panel when a payment-success event arrives. initData binds
 * the views, registers with EventBus and reads the "item" extra, closing the screen if the extra
 * is missing. Pressing pay shows the loading indicator and sends a JSON-RPC getPayUrl request
 * through the presenter. The presenter replies through onPayUrlSuccess or onErrorMessage, and both
 * hide the indicator. onPaySusse runs on the main thread for EventCenter posts and shows the
 * success panel only for FAHUO_PAY_SUCCESS.
 */
package com.cylavo.geego.mvp.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.MyVipOrder;
import com.cylavo.geego.bean.WechatPayDetail;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.presenter.PayDetailPersenter;
import com.cylavo.geego.mvp.view.PaydetaliView;
import com.cylavo.geego.utils.EventCenter;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MathUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayDetailForVipActivity extends BaseActivity implements PaydetaliView {
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.lin_pay_susse)
    LinearLayout linPaySusse;
    @BindView(R.id.txt_order_num)
    TextView txtOrderNum;
    @BindView(R.id.txt_pay_amount)
    TextView txtPayAmount;
    @BindView(R.id.lin_pay)
    LinearLayout lin_pay;
    @BindView(R.id.tv_order_title)
    TextView tv_order_title;
    @BindView(R.id.tv_order_amount)
    TextView tv_order_amount;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.btn_pay)
    TextView btn_pay;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    PayDetailPersenter payDetailPersenter;
    /**
     * This is the order taken from the intent. It is non-null once initData returns normally, and
     * both panel methods and the pay click read it.
     */
    MyVipOrder.PageDataBean orderBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_detail_for_vip;
    }
    String vipPrice;
    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // The activity is registered here and unregistered in onDestroy. onPaySusse receives
        // events only between those two calls.
        EventBus.getDefault().register(this);
        payDetailPersenter = new PayDetailPersenter(this);

        orderBean = (MyVipOrder.PageDataBean) getIntent().getSerializableExtra("item");
        // Without an order there is nothing to show or pay, so the screen closes before any view
        // is filled.
        if (orderBean==null){
            finish();
            return;
        }
        changeLayoutToOrderDetail();

    }


    /**
     * Shows the order panel and hides the success panel. The amount is symbol_cny followed by
     * MathUtils.getSubStringAuto(rechargeCny), or empty text when rechargeCny is null.
     */
    private void changeLayoutToOrderDetail(){
        lin_pay.setVisibility(View.VISIBLE);
        linPaySusse.setVisibility(View.GONE);
        tv_order_title.setText(orderBean.getName()+"的VIP会员");
        if (orderBean.getRechargeCny()!=null) {
            tv_order_amount.setText(getResources().getString(R.string.symbol_cny)+MathUtils.getSubStringAuto(orderBean.getRechargeCny()));
        }else {
            tv_order_amount.setText("");
        }
        tv_order_no.setText(orderBean.getOrderNo());
    }
    /**
     * The reverse of changeLayoutToOrderDetail: hides the order panel and shows the success panel,
     * with the same amount formatting and the same empty-text case for a null rechargeCny.
     */
    private void changeLayoutToPayDetail(){
        lin_pay.setVisibility(View.GONE);
        linPaySusse.setVisibility(View.VISIBLE);
        txtOrderNum.setText(orderBean.getOrderNo());
        if (orderBean.getRechargeCny()!=null) {

            txtPayAmount.setText(getResources().getString(R.string.symbol_cny) + MathUtils.getSubStringAuto(orderBean.getRechargeCny()));
        }else {
            txtPayAmount.setText("");
        }
    }
    /**
     * Builds a JSON-RPC 2.0 body with method IIndexApi2.getPayUrl and params [orderno, 2, null].
     * The id comes from GetApiIdNumber over the "app" preferences. That same id is passed to the
     * presenter next to the body after ras.encode.
     */
    private void getPayUrl(String orderno){
        int id = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app",Context.MODE_PRIVATE));
        JSONObject jsonObject = new JSONObject();
        List<Object> list = new ArrayList<>();
        list.add(orderno);
        list.add(2);//微信
        list.add(null);

        jsonObject.put("method", "IIndexApi2.getPayUrl");
        jsonObject.put("params", list);
        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");
        String ss = jsonObject.toJSONString();
        Log.i("payUrl",ss);
        // Any exception from encoding or from the presenter call is caught and printed, so the
        // click handler always returns normally.
        try {
            payDetailPersenter.getPayUrl(   ras.encode(ss),id,getSecretKey(),getVerCode(getBaseContext()),getMacAddress(),this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String err) {
        // The null check covers a callback that arrives when avi is not bound.
        if (avi!=null) {
            avi.setVisibility(View.GONE);

        }
    }

    @Override
    public void onOredrDetailSuccess(String message, int id) {

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.lin_finish,R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            case R.id.btn_pay:
                // The indicator is shown before the request. onPayUrlSuccess, onErrorMessage,
                // showError and onPaySusse each hide it.
                avi.setVisibility(View.VISIBLE);
                getPayUrl(orderBean.getOrderNo());
                break;
        }
    }

    @Override
    public void onErrorMessage(JSONObject object) {
        if (avi!=null) {
            avi.setVisibility(View.GONE);
        }
        onBaseErrorMessage(object,this);
    }

    @Override
    public void onPayUrlSuccess(String message, int id) {
        if (avi!=null) {
            avi.setVisibility(View.GONE);
        }
     // JSONUtils.getResultString extracts the result part of the response, which is parsed into a
     // WechatPayDetail and passed to WechatPay.
     WechatPayDetail payDetail = JSONArray.parseObject(JSONUtils.getResultString(message), WechatPayDetail.class);
        WechatPay(payDetail);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySusse(EventCenter eventCenter){
        if (avi!=null) {
            avi.setVisibility(View.GONE);

        }

       // Events with any other code only hide the indicator, and only FAHUO_PAY_SUCCESS switches
       // to the success panel.
       if (eventCenter.EventCode.equals(GEEGOConstants.FAHUO_PAY_SUCCESS)){
           changeLayoutToPayDetail();
       }
    }
}
