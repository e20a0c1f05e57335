/*
 * Gives fragments a view that survives detach and re-attach, a one-time setup step, and a hook for
 * a finished WeChat payment. onCreateView inflates and binds the layout only on its first call;
 * later calls remove the same view from its old parent and return it. onViewCreated runs
 * initToolbar and initData once, guarded by initialized. WechatPay records the pay-success event
 * that is current at that moment and sets payPending, and onResume compares it with the current
 * one through BaseSupport.paidSince before calling onWechatPaySucceed. The remaining helpers use
 * mContext, which is set in onAttach, so they need the fragment to be attached.
 */
package com.cylavo.geego.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.bean.WechatPayDetail;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.mvp.event.WxPaySucceedEvent;
import com.cylavo.geego.utils.MiscUtil;
import com.cylavo.geego.utils.Rsa;
import com.cylavo.geego.utils.UDIDUtils;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens' fragments: inflates getLayoutId() into view, binds it with ButterKnife,
 * then calls initToolbar() and initData().
 */
public abstract class BaseFragment extends Fragment {

    /** Placeholder: the project has no Mixpanel project token. */
    private static final String MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN";

    /**
     * Held for the fragment's lifetime rather than per view, which is what lets onCreateView hand
     * back the same tree.
     */
    protected View view;
    protected Context mContext;
    protected Rsa ras = new Rsa(GEEGOConstants.RSA_PUBLIC_KEY, GEEGOConstants.RSA_PRIVATE_KEY);
    protected BaseFragment baseFragment = this;
    private Unbinder unbinder;
    /**
     * Set on the first onViewCreated and never reset, so setup never repeats for this instance.
     */
    private boolean initialized;
    /**
     * Set by WechatPay and cleared once onResume sees a newer success event; payBefore holds the
     * event that was current when the payment started, possibly null.
     */
    private boolean payPending;
    private WxPaySucceedEvent payBefore;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A detached fragment (a tab switched away) gets its view back, so initData runs once per instance.
        if (view == null) {
            view = inflater.inflate(getLayoutId(), container, false);
            // Binding happens once, matching the single unbind in onDestroy.
            unbinder = ButterKnife.bind(this, view);
        } else if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!initialized) {
            initialized = true;
            // Receives the savedInstanceState of the first view creation only; later view
            // creations pass nothing to these hooks.
            initToolbar(savedInstanceState);
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: payBefore is event A; if a different event B is current when the fragment
        // resumes, paidSince returns true and the hook fires once, because payPending is cleared
        // first. If the current event is still A, or there is none, the flag stays set and later
        // resumes check again.
        if (payPending && BaseSupport.paidSince(payBefore)) {
            payPending = false;
            onWechatPaySucceed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens in onDestroy, not onDestroyView, because the view is reused across
        // view destructions; unbinder is null if no view was ever created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initToolbar(Bundle savedInstanceState);

    protected abstract void initData();

    /**
     * Empty by default; override to react to a successful payment.
     */
    protected void onWechatPaySucceed() {
    }

    /**
     * Keeps a dialog's content at least 80% of the screen wide and no higher than the screen.
     */
    protected void setDialogSize(View dialogView) {
        // The listener stays on the view and checks again on every layout pass.
        dialogView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            DisplayMetrics dm = v.getResources().getDisplayMetrics();
            // Example: a 1080x1920 screen gives minWidth 864; a 600x500 view gets params 864 wide
            // and -2 (wrap content) high, and a view 2000 high is capped at 1920.
            int minWidth = (int) (dm.widthPixels * 0.80);
            // After the new params are laid out, the width is at least 864 and the height at most
            // the screen, so the condition fails and the resize does not repeat.
            if (v.getWidth() < minWidth || v.getHeight() > dm.heightPixels) {
                v.setLayoutParams(new FrameLayout.LayoutParams(v.getWidth() < minWidth ? minWidth : -2,
                        v.getHeight() > dm.heightPixels ? dm.heightPixels : -2));
            }
        });
    }

    public void onBaseErrorMessage(JSONObject errorJson, Activity activity) {
        // Always passes toLogin true, so an invalid SecretKey sends the user to LoginActivity.
        BaseSupport.onErrorMessage(errorJson, activity, true);
    }

    protected Context getBaseContext() {
        // Null before onAttach.
        return mContext;
    }

    protected String getSecretKey() {
        return getSP().getString(GEEGOConstants.SECRETKEY, "");
    }

    protected String getVerCode(Context context) {
        return String.valueOf(MiscUtil.getVersionCode(context));
    }

    protected String getMacAddress() {
        return UDIDUtils.getUniquePsuedoID(mContext);
    }

    public SharedPreferences getSP() {
        return Prefs.app(mContext);
    }

    public String getSPString(String key) {
        // A missing key reads as an empty string.
        return getSPString(key, "");
    }

    public String getSPString(String key, String defValue) {
        return getSP().getString(key, defValue);
    }

    public void SetSpString(String key, String value) {
        getSP().edit().putString(key, value).apply();
    }

    protected String getFocusIndexId() {
        return getSPString(GEEGOConstants.FOCUSINDEXID);
    }

    public String getValueString(@StringRes int id) {
        return mContext.getResources().getString(id);
    }

    public void showToast(String msg) {
        // Null or empty messages are dropped silently; showLongToast has no such check.
        if (TextUtils.isEmpty(msg)) return;
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }

    public boolean isPhoneNumber(String phone) {
        return BaseSupport.isPhoneNumber(phone);
    }

    protected boolean isActivityFinishing() {
        // Also true when the fragment is detached, so callbacks that arrive after the fragment
        // left can stop early.
        return getActivity() == null || getActivity().isFinishing();
    }

    protected boolean isAtLeastResumed() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void shareKJWXFirens(String url, String title, String desc, String scene, Bitmap thumb, String clackType) {
        BaseSupport.shareWebPage(mContext, url, title, desc, scene, thumb, clackType);
    }

    public void shareWXFirens(Bitmap bitmap, String scene) {
        BaseSupport.shareImage(bitmap, scene);
    }

    public void shareWeiBo(String title, String url) {
        // Sent as one text: the title, a space, then the URL.
        BaseSupport.shareWeiBo(mContext, title + " " + url, null);
    }

    public void shareWeiBoImage(Bitmap bitmap) {
        // Image only: shareWeiBo saves the bitmap to the media store and attaches its URI.
        BaseSupport.shareWeiBo(mContext, null, bitmap);
    }

    /**
     * Starts the WeChat payment; onWechatPaySucceed follows on the next resume after it succeeded.
     */
    public void WechatPay(WechatPayDetail detail) {
        // Captured before the request is sent, so any success recorded afterwards is a different
        // object.
        payBefore = AppCache.obtain().takeWxPaySucceedEvent();
        payPending = true;
        BaseSupport.wechatPay(detail);
    }

    public MixpanelAPI getMixPanel() {
        // Uses the same constant token on every call.
        return MixpanelAPI.getInstance(mContext, MIXPANEL_TOKEN, false);
    }

    public org.json.JSONObject getMixPanelJson(String action, String status, String taskId) {
        org.json.JSONObject props = new org.json.JSONObject();
        try {
            // org.json drops a key whose value is null, so a null taskId leaves that key out; on
            // JSONException the keys already put are kept.
            props.put("action", action).put("status", status).put("taskId", taskId);
        } catch (org.json.JSONException ignored) {
        }
        return props;
    }
}
