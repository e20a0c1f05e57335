/*
 * Static helpers behind the base activities and fragments, holding no state apart from the Weibo
 * package name. onErrorMessage maps a server message to a toast by searching it for known error
 * codes, and for the invalid-SecretKey code it can clear the stored key and restart at login. The
 * WeChat paths build SDK requests and send them through GEEGOConstants.WXAPI: web-page and image
 * shares both go through sendToWX, which adds a 120x120 thumbnail and picks the scene, while
 * wechatPay copies the order fields. paidSince supports the fragments' payment check, and
 * shareWeiBo hands text or an image to the Weibo app.
 */
package com.cylavo.geego.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.bean.WechatPayDetail;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.activity.LoginActivity;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.mvp.event.WxPaySucceedEvent;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * The work shared by the base activities and fragments: JSON-RPC error toasts, WeChat share and
 * pay, Weibo share.
 */
final class BaseSupport {

    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    private BaseSupport() {
    }

    /**
     * Toasts the error inside the JSON-RPC error object. -10001 (invalid SecretKey) ends the
     * session and opens login when toLogin is set.
     */
    static void onErrorMessage(JSONObject error, Activity act, boolean toLogin) {
        // A missing error or activity shows nothing.
        if (error == null || act == null) {
            return;
        }
        // String.valueOf turns a missing message into the text "null", which matches no code and
        // is toasted as it is.
        String message = String.valueOf(error.getString("message"));
        String toast = message;
        // Codes are found with contains and tried in this order, so the first listed code present
        // in the message picks the toast; a message with none of them is shown unchanged.
        if (message.contains("-10001")) {
            toast = "SecretKey无效";
            if (toLogin) {
                // The key is emptied first, so getSecretKey returns "" from then on; then every
                // registered activity is finished and login is started from act.
                Prefs.app(act).edit().putString(GEEGOConstants.SECRETKEY, "").apply();
                AppManager.getAppManager().finishAllActivity();
                act.startActivity(new Intent(act, LoginActivity.class));
            }
        } else if (message.contains("-10002")) {
            toast = "禁止该用户登录";
        } else if (message.contains("-10003")) {
            toast = "Token无效";
        } else if (message.contains("-11001")) {
            toast = "无法完成请求";
        } else if (message.contains("-11018")) {
            toast = "邀请用户不存在";
        } else if (message.contains("-10004")) {
            toast = "短信验证码验证失败";
        } else if (message.contains("-11016")) {
            toast = "用户已注册";
        } else if (message.contains("-11017")) {
            toast = "该用户不存在";
        } else if (message.contains("-11074")) {
            toast = "账户或密码错误";
        } else if (message.contains("-11075")) {
            toast = "密码登录失败3次，禁止该用户登录30分钟";
        } else if (message.contains("-11076")) {
            toast = "账号已锁定，稍后再试";
        } else if (message.contains("-11004")) {
            toast = "指数Id不存在";
        } else if (message.contains("-11064")) {
            toast = "信息不存在";
        } else if (message.contains("-11025")) {
            toast = "账户可用余额不足";
        }
        // The toast is shown in every case, including after the redirect to login.
        Toast.makeText(act, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shares a web page to WeChat: scene "1" friends, "2" moments. A null thumb uses the app logo.
     */
    static void shareWebPage(Context context, String url, String title, String desc, String scene,
                             Bitmap thumb, String clackType) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        msg.description = desc;
        // Falls back to the app logo, so a web-page share always carries a thumbnail.
        if (thumb == null) {
            thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.geego_logo);
        }
        // clackType is only added to the transaction prefix: "webpage", then clackType, then the
        // current time.
        sendToWX(msg, thumb, scene, "webpage" + clackType);
    }

    /**
     * Shares a picture to WeChat: scene "1" friends, "2" moments.
     */
    static void shareImage(Bitmap bitmap, String scene) {
        // The shared bitmap also serves as its own thumbnail.
        sendToWX(new WXMediaMessage(new WXImageObject(bitmap)), bitmap, scene, "img");
    }

    private static void sendToWX(WXMediaMessage msg, Bitmap thumb, String scene, String type) {
        if (thumb != null) {
            // Scaled to exactly 120x120 whatever the aspect ratio; a null thumb leaves the message
            // without one.
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type plus the current millisecond count gives each request its own transaction id.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Only "2" selects moments; "1", null or any other value goes to a chat session.
        req.scene = "2".equals(scene) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        GEEGOConstants.WXAPI.sendReq(req);
    }

    static void wechatPay(WechatPayDetail detail) {
        PayReq req = new PayReq();
        req.appId = detail.getAppid();
        req.partnerId = detail.getPartnerid();
        req.prepayId = detail.getPrepayid();
        // The one fixed field; every other field is copied from the order details.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = detail.getNoncestr();
        req.timeStamp = detail.getTimestamp();
        req.sign = detail.getSign();
        GEEGOConstants.WXAPI.sendReq(req);
    }

    /**
     * True when a WeChat payment succeeded after the event that was current when it started.
     */
    static boolean paidSince(WxPaySucceedEvent before) {
        WxPaySucceedEvent now = AppCache.obtain().takeWxPaySucceedEvent();
        // Compared by identity: the same event object as before, or no event at all, means no new
        // success.
        return now != null && now != before;
    }

    /**
     * Shares text (and a picture) through the Weibo app; without it, a toast tells so.
     */
    static void shareWeiBo(Context context, String text, Bitmap image) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WEIBO_PACKAGE)
                .setType(image != null ? "image/*" : "text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // No activity can take the send once the Weibo package is set, so the user gets a toast
        // and nothing starts.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, "请先安装微博", Toast.LENGTH_SHORT).show();
            return;
        }
        if (image != null) {
            // The image is saved to the device's media store to get a content URI to share;
            // insertImage returns null when saving fails.
            String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), image, "share", null);
            if (uri == null) {
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        }
        context.startActivity(intent);
    }

    static boolean isPhoneNumber(String phone) {
        // matches needs the whole string to be 7 to 15 digits: "1234567" passes, "123456" and
        // "+1234567" fail, and null gives false.
        return phone != null && phone.matches("\\d{7,15}");
    }
}
