/*
 * Loads and submits a space's points-issue application. initData shows the loading indicator and
 * fetches the prepared record, sending "roleIndexId" only when a space id came in.
 * onPrepareAuthSuccess fills the form from that record. submit checks the two required names,
 * collects the form into a string map and sends it with callWithClaim, and onPutPrepareAuthSuccess
 * closes the screen on "true". The social fields rely on three parallel sequences matched by
 * index: the edit views, SOCIAL_KEYS and the getters read on load.
 */
package com.cylavo.geego.mvp.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.api.ApiUtils;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.PrepareAuth;
import com.cylavo.geego.mvp.base.list.TdRecyclerView;
import com.cylavo.geego.mvp.view.IntergralIssueView;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

/**
 * 认证信息: the application to issue the space's own points. It loads what was prepared before
 * (getPrepareAuth, for the space of "focusIndexId" or, without it, the user's own), and submits the
 * points name, the space name and intro, the issue price and the social accounts with
 * putPrepareAuth.
 */
public class IntegralIssueActivity extends BaseActivity implements IntergralIssueView {

    // Bound by IntegralIssueActivity_ViewBinding.
    LinearLayout linFinish, linIssuePattern, linWeibo, linDouyin, linKuaishou, linBilibili, linXiaohongshu, linFacebook,
            linTwitter, linLinkedin, linIns, linOpenCollect, linOpenClose, layoutIntegralSetting, linFaxingNum,
            linIssuePriceSetting, lin_info_setting, lin_connect_setting, lin_monitor_setting, linFaxing;
    TextView txtIssuePattern, tvNavTitle, txtShareMes, btnCopy, txtSocialIndex, btnMonitor, btnMonitorStats, txtTagsTip,
            txtMaxLeath, editFaxingNum, txtAuthStart;
    EditText editWeiboConnect, editDouyinConnect, editKuaishouConnect, editBilibiliConnect, editXiaohongshuConnect,
            editFacebookConnect, editTwitterConnect, editLinkedinConnect, editInsConnect, editIntegralName, myName,
            txtIntroduce, editIntegralPrice;
    ImageView imgMyHeand, imgOpenClose;
    FrameLayout layoutTags;
    TdRecyclerView recyclerTags;
    Button btnIntegralIssue;
    AVLoadingIndicatorView avi;

    /**
     * Space id from the intent. Null or empty means no request carries roleIndexId.
     */
    String focusIndexId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_issue;
    }

    @Override
    protected void initData() {
        // Must run before any view field is touched, since the fields are null until bound.
        ButterKnife.bind(this);
        tvNavTitle.setText(R.string.lbl_layout_auth_info);
        focusIndexId = getIntent().getStringExtra("focusIndexId");
        // Stays shown until onPrepareAuthSuccess or showError hides it.
        avi.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(focusIndexId)) {
            // Without a space id the map is left out. requestId is always 0, since this screen
            // makes one request of each kind.
            ServerCalls.call(this, ApiUtils.getPrepareAuthApi, r -> onPrepareAuthSuccess(r, 0));
        } else {
            HashMap<String, String> kvMap = new HashMap<>();
            kvMap.put("roleIndexId", focusIndexId);
            ServerCalls.call(this, ApiUtils.getPrepareAuthApi, r -> onPrepareAuthSuccess(r, 0), kvMap);
        }
    }

    /**
     * Index i here must match SOCIAL_KEYS[i] and the i-th getter in onPrepareAuthSuccess.
     * Instagram comes before LinkedIn in all three, unlike in the field declarations.
     */
    private EditText[] socialEdits() {
        return new EditText[]{editWeiboConnect, editDouyinConnect, editKuaishouConnect, editBilibiliConnect,
                editXiaohongshuConnect, editFacebookConnect, editTwitterConnect, editInsConnect, editLinkedinConnect};
    }

    /**
     * Nine keys, one per edit in socialEdits(). submit reads SOCIAL_KEYS[i] for each edit, so a
     * shorter array would throw.
     */
    private static final String[] SOCIAL_KEYS = {"weiboUrl", "douyinUrl", "kuaishouUrl", "bilibiliUrl",
            "xiaohongshuUrl", "facebookUrl", "twitterUrl", "instagramUrl", "linkedinUrl"};

    /**
     * Null becomes "", so a missing server value clears the field instead of showing "null"; a
     * number prints through String.valueOf, so 12.5 becomes "12.5".
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    @Override
    public void onPrepareAuthSuccess(String result, int requestId) {
        // Hidden first so that a null record still removes the indicator.
        avi.setVisibility(View.GONE);
        PrepareAuth auth = JSONObject.parseObject(JSONUtils.getResultString(result), PrepareAuth.class);
        // With no record the form keeps its empty state.
        if (auth == null) {
            return;
        }
        editIntegralName.setText(text(auth.getSymbol()));
        myName.setText(text(auth.getGroupName()));
        txtIntroduce.setText(text(auth.getGroupIntroduction()));
        editIntegralPrice.setText(text(auth.getIssueMaxPrice()));
        editFaxingNum.setText(text(auth.getIssueTokenAmount()));
        Object[] urls = {auth.getWeiboUrl(), auth.getDouyinUrl(), auth.getKuaishouUrl(), auth.getBilibiliUrl(),
                auth.getXiaohongshuUrl(), auth.getFacebookUrl(), auth.getTwitterUrl(), auth.getInstagramUrl(), auth.getLinkedinUrl()};
        EditText[] edits = socialEdits();
        // Relies on urls and edits having the same length and order.
        for (int i = 0; i < edits.length; i++) {
            edits[i].setText(text(urls[i]));
        }
    }

    private void submit() {
        String symbol = editIntegralName.getText().toString().trim();
        // Both trimmed names must be non-empty, so a name of only spaces counts as empty.
        if (TextUtils.isEmpty(symbol) || TextUtils.isEmpty(myName.getText().toString().trim())) {
            showToast("请填写积分名称和空间名称");
            return;
        }
        HashMap<String, String> kvMap = new HashMap<>();
        // roleIndexId is added only when a space id is present, as on load.
        if (!TextUtils.isEmpty(focusIndexId)) {
            kvMap.put("roleIndexId", focusIndexId);
        }
        kvMap.put("symbol", symbol);
        kvMap.put("groupName", myName.getText().toString().trim());
        // The introduction and price are sent untrimmed, unlike the names and social links, and an
        // empty price goes as "".
        kvMap.put("groupIntroduction", txtIntroduce.getText().toString());
        kvMap.put("issueMaxPrice", editIntegralPrice.getText().toString());
        EditText[] edits = socialEdits();
        for (int i = 0; i < edits.length; i++) {
            kvMap.put(SOCIAL_KEYS[i], edits[i].getText().toString().trim());
        }
        avi.setVisibility(View.VISIBLE);
        // Blocked until showError runs from the response or the error path.
        btnIntegralIssue.setClickable(false);
        ServerCalls.callWithClaim(this, ApiUtils.putPrepareAuthApi, r -> onPutPrepareAuthSuccess(r, 0), kvMap);
    }

    @Override
    public void onPutPrepareAuthSuccess(String result, int requestId) {
        // Clears the loading indicator and re-enables the button before deciding; only the string
        // "true" closes the screen.
        showError("");
        if ("true".equals(JSONUtils.getResultString(result))) {
            showToast("提交成功");
            finish();
        } else {
            showToast("提交失败");
        }
    }

    public void onViewClicked(View view) {
        // Fast double taps are dropped for every case, including the back row.
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            case R.id.lin_open_collect:
                // Toggles the collapsible section between visible and gone.
                linOpenClose.setVisibility(linOpenClose.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_copy:
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("share", txtShareMes.getText()));
                showToast("已复制");
                break;
            case R.id.btn_integral_issue:
                submit();
                break;
            default:
        }
    }

    @Override
    public void onErrorMessage(JSONObject msg) {
        // Resets the loading indicator and the button, then hands the message to the shared
        // handler.
        showError("");
        onBaseErrorMessage(msg, this);
    }

    @Override
    public void showError(String errorMsg) {
        avi.setVisibility(View.GONE);
        btnIntegralIssue.setClickable(true);
    }
}
