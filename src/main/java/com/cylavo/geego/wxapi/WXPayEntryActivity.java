package com.cylavo.geego.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.cylavo.geego.base.AppCache;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.event.WxPaySucceedEvent;
import com.cylavo.geego.utils.EventCenter;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat starts this with the result of a payment that BaseSupport.wechatPay asked for. A paid
 * result is kept for onWechatPaySucceed (AppCache) and posted as FAHUO_PAY_SUCCESS; a failed or
 * cancelled one only closes it.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent is false when the intent is not a WeChat SDK message. This screen has
        // nothing to show, so it closes.
        if (!GEEGOConstants.WXAPI.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled, only closed.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a pay response with ERR_OK counts. Cancelled or failed payments just close.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Stored before posting, so a screen that subscribes later can still read the success
            // from AppCache.
            AppCache.obtain().putWxPaySucceedEvent(new WxPaySucceedEvent());
            EventBus.getDefault().post(new EventCenter(GEEGOConstants.FAHUO_PAY_SUCCESS));
        }
        // Finishes in every case. This activity never shows UI.
        finish();
    }
}
