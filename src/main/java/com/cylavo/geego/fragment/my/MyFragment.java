/*
 * Account page that sends numbered requests through Service and handles each reply in upDataUI by
 * its request code. onResume asks for the profile (1) and the accounts (2). The profile reply
 * sends the member-auth lookup (4), and the accounts reply sends the rate fetch (3), whose reply
 * sums the accounts into the displayed total. Trade types (5) are fetched on each view creation
 * into a shared list. A failed profile request switches the page to a logged-out look and sets
 * GEEGOConstants.ISKeyError, which most click handlers check before opening a screen.
 */
package com.cylavo.geego.fragment.my;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.activity.index.GsaePeopleActorDetilActivity;
import com.cylavo.geego.mvp.activity.LoginActivity;
import com.cylavo.geego.activity.my.GActivity;
import com.cylavo.geego.activity.my.GSuccessActivity;
import com.cylavo.geego.activity.my.InvitationRewardActivity;
import com.cylavo.geego.mvp.activity.MyMessageActivity;
import com.cylavo.geego.mvp.activity.MyInfoActivity;
import com.cylavo.geego.mvp.activity.MyWalletActivity;
import com.cylavo.geego.mvp.activity.SettingActivity;
import com.cylavo.geego.base.GEEGOBaseFragment;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.dialog.BottomMenusLoginDiaLog;
import com.cylavo.geego.net.service.Service;
import com.cylavo.geego.net.service.ServiceAccountMethod;
import com.cylavo.geego.net.service.ServiceOrderMethod;
import com.cylavo.geego.net.service.ServiceUserMethod;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class MyFragment extends GEEGOBaseFragment implements View.OnClickListener {

    private ImageView EdNameIv;

    /**
     * f我的钱包页面里面的金额
     */
    TextView moneyTv;
    /**
     * Last profile object from reply 1; it is sent as JSON to GSuccessActivity from the g_rl
     * click.
     */
    private JSONObject InfoJson;
    TextView nickNameTv;

    TextView userPhone;
    RelativeLayout gMain;

    ImageView gIcon;
    private RelativeLayout guzhiRl;
    /**
     * Set only when reply 4 arrives, and request 4 is sent only after reply 1. Until then it is
     * null, and the wallet screen receives a null "memberId" extra.
     */
    private String memberId;
    Service service;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, null);
        // Created before any request is sent. The Service is given this fragment, and replies come
        // back through upDataUI and NetError keyed by request code.
        service = new Service(this);

        initDatas();
        initView(view);
        // 请求编号 5：所有交易类型
        service.sendPostHttp(5, ServiceOrderMethod.getAllTradeTypes(), null);
        return view;
    }

    /**
     * Account list from reply 2. It is cleared and refilled in place, so the same object stored in
     * GEEGOConstants.WalletJsonArray sees every refresh.
     */
    JSONArray WalletJsonArray;

    private void initDatas() {
        WalletJsonArray = new JSONArray();
    }

    private void initView(View view) {
        view.findViewById(R.id.invitation_rl).setOnClickListener(this);
        view.findViewById(R.id.head_logo_rl).setOnClickListener(this);
        guzhiRl = view.findViewById(R.id.guzhi_rl);
        gMain = view.findViewById(R.id.g_main);
        gMain.setOnClickListener(this);

        nickNameTv = view.findViewById(R.id.name);
        nickNameTv.setOnClickListener(this);
        userPhone = view.findViewById(R.id.phone);

        gIcon = view.findViewById(R.id.g_icon);
        moneyTv = view.findViewById(R.id.money_tv);
        view.findViewById(R.id.wentifankui).setOnClickListener(this);
        view.findViewById(R.id.see_btn).setOnClickListener(this);
        view.findViewById(R.id.setting_btn).setOnClickListener(this);
        view.findViewById(R.id.message_rl).setOnClickListener(this);
        view.findViewById(R.id.g_rl).setOnClickListener(this);
        EdNameIv = view.findViewById(R.id.ed_name_btn);

        EdNameIv.setOnClickListener(this);
        view.findViewById(R.id.wallet_btn).setOnClickListener(this);

    }
    @Override
    public void NetError(int code, Object o) {
        super.NetError(code, o);
        // Only a failure of request 1 (profile) switches the page to the logged-out state; other
        // codes get only the base handling.
        if (code == 1) {
            nickNameTv.setText("请登录");

            EdNameIv.setVisibility(View.GONE);
            userPhone.setText("欢迎来到吉果星球");
            gMain.setVisibility(View.GONE);

            guzhiRl.setVisibility(View.INVISIBLE);
            gIcon.setVisibility(View.GONE);
            // Sets the flag the click handlers test and blanks the stored secret key, so later
            // screens see no key.
            GEEGOConstants.ISKeyError = true;
            SetSpString(GEEGOConstants.SECRETKEY, "");

        }
    }
    @Override
    public void upDataUI(int code, Object o) {
        super.upDataUI(code, o);
        switch (code) {
            case 1:
                //我的信息
                getMyInfoData(o);
                break;
            case 2:
                //我的账户
                getMyAccounts(o);
                break;
            case 3:
                //获得所有的汇率
                getMyWallet(o);
                break;
            case 4:
                // Reply to request 4, sent from getMyInfoData.
                memberId = getResultObject(o).getString("memberId");
                break;
            case 5:
                // Replaces the contents of the shared static list rather than the list itself, so
                // holders of the old reference see the new types.
                GEEGOConstants.TradeTypesArray.clear();
                GEEGOConstants.TradeTypesArray.addAll(getResultArray(o));
                break;
        }
    }

    /**
     * Formatted wallet total, kept so the eye toggle can show it again without recomputing.
     */
    String SAENumberStr;

    private void getMyWallet(Object o) {
        // Handles reply 3. The rates must be stored before addBalance runs, because addBalance
        // reads them from GEEGOConstants.GSAERatesJson.
        GEEGOConstants.GSAERatesJson = getResultObject(o);
        String str = getSPString(GEEGOConstants.MYINFOSEEMONEY, "");
        String addBalance = addBalance(WalletJsonArray);
        if (addBalance != null && !addBalance.equals("0.00")) {
            SAENumberStr = addBalance;
        } else {
            SAENumberStr = String.format("%.2f", 0.00);
        }
        // Only an explicit "false" hides the amount; an empty preference shows it, which matches
        // how the eye toggle treats "".
        if (str.equals("false")) {
            moneyTv.setText("******");
        } else {
            moneyTv.setText(SAENumberStr);
        }
    }

    /**
     * 获取总账户
     *
     * @param o
     */
    private void getMyAccounts(Object o) {
        JSONArray resultArray = getResultArray(o);
        // A null result keeps the previous accounts and skips the rates request, so the total is
        // not recomputed.
        if (resultArray != null) {
            WalletJsonArray.clear();
            WalletJsonArray.addAll(resultArray);
            GEEGOConstants.WalletJsonArray = WalletJsonArray;
            //获得所有的汇率
            service.sendPostHttp(3, ServiceOrderMethod.rates(), null);
        }

    }

    /**
     * 获得我的信息
     * @param o
     */
    String foucusIndexId;
    private void getMyInfoData(Object o) {
        JSONObject resultObject = getResultObject(o);
        // Cached for the g_rl click, which forwards it as JSON.
        InfoJson = resultObject;

        EdNameIv.setVisibility(View.VISIBLE);
        gMain.setVisibility(View.VISIBLE);

        guzhiRl.setVisibility(View.VISIBLE);
        SetSpString(GEEGOConstants.USERNAME, resultObject.getString("nickname"));
        SetSpString(GEEGOConstants.USERPHONE, resultObject.getString("phoneNumber"));

        // A missing nickname shows string resource L1054 instead; the raw value (possibly null) is
        // still saved to preferences above.
        if (resultObject.getString("nickname") == null) {
            nickNameTv.setText(getValueString(R.string.L1054));
        } else {
            nickNameTv.setText(resultObject.getString("nickname"));
        }

        String phone = resultObject.getString("phoneNumber");
        // Masks digits 4 to 7, so "13812345678" becomes "138****5678". A number shorter than 7
        // characters is shown as it is, and a missing one as empty text.
        if (phone == null || phone.length() < 7) {
            userPhone.setText(phone == null ? "" : phone);
        } else {
            userPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
        }
        String isGah = resultObject.getString("authG");
        // Only the exact text "true" for "authG" shows the g badge and g_main; any other value,
        // including a missing field, hides both.
        if (!TextUtils.isEmpty(isGah)&&isGah.equals("true")){
            gIcon.setVisibility(View.VISIBLE);
            gMain.setVisibility(View.VISIBLE);
        }else {
            gIcon.setVisibility(View.GONE);
            gMain.setVisibility(View.GONE);
        }
        foucusIndexId = resultObject.getString("focusIndexId");
        SetSpString(GEEGOConstants.FOCUSINDEXID, foucusIndexId);
        // The focus index id is sent as the single argument of request 4, whose reply supplies
        // memberId.
        List<Object> objectList = new ArrayList<>();
        objectList.add(foucusIndexId);
        service.sendPostHttp(4, ServiceUserMethod.getMemberAuthInfoByFocusIndex(), objectList);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Both requests are sent each time the page resumes, so coming back from another screen
        // refreshes the profile, the accounts and, through reply 2, the rates and total.
        service.sendPostHttp(1, ServiceUserMethod.getMyInfo(), null);
        service.sendPostHttp(2, ServiceAccountMethod.getMyAccounts(), null);
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.head_logo_rl:
                if (GEEGOConstants.ISKeyError) {
                    showView(LoginActivity.class);
                }

                break;
            case R.id.invitation_rl:
                if (GEEGOConstants.ISKeyError) {
                    showView(LoginActivity.class);
                    return;
                }
                showView(InvitationRewardActivity.class);
                break;
            case R.id.name:
                if (GEEGOConstants.ISKeyError) {
                    showView(LoginActivity.class);
                }
                break;
            case R.id.ed_name_btn://修改名字
                intent.putExtra("name", nickNameTv.getText().toString());
                showViewParam(MyInfoActivity.class, intent);
                break;
            case R.id.g_main:
                intent.putExtra("id",foucusIndexId);
                showViewParam(GsaePeopleActorDetilActivity.class,intent);
                break;
            case R.id.wallet_btn:
                if (GEEGOConstants.ISKeyError) {
                    showView(LoginActivity.class);
                    return;
                }
                intent.putExtra("json",WalletJsonArray.toJSONString());
                intent.putExtra("memberId", memberId);
                showViewParam(MyWalletActivity.class, intent);
                break;
            case R.id.g_rl:
                if (GEEGOConstants.ISKeyError) {
                    showView(LoginActivity.class);
                    return;
                }
                // Badge visibility, set from "authG" in getMyInfoData, chooses between the success
                // screen, which gets the profile JSON, and GActivity.
                if (gIcon.getVisibility() == View.VISIBLE) {
                    intent.putExtra("json",InfoJson.toJSONString());
                    showViewParam(GSuccessActivity.class, intent);
                } else {
                    showView(GActivity.class);
                }
                break;
            case R.id.wentifankui://问题反馈
                BottomMenusLoginDiaLog dialog = new BottomMenusLoginDiaLog(getActivity(), R.layout.bottom_menus_one_layout);
                dialog.setMenuStr("email:service@support.example");
                dialog.setBottomInterFace(new BottomMenusLoginDiaLog.bottomMenusBtnInterFace() {
                    @Override
                    public void exit() {
                        sendEmail(MyFragment.this.getContext());
                    }
                });
                dialog.show();
                break;
            case R.id.see_btn://点击了眼睛
                // Toggle: "" or "false" becomes "true" and shows SAENumberStr, while "true"
                // becomes "false" and masks the amount. Before reply 3 arrives, SAENumberStr has
                // not been set yet.
                String str = getSPString(GEEGOConstants.MYINFOSEEMONEY, "");
                if (str.equals("") || str.equals("false")) {
                    SetSpString(GEEGOConstants.MYINFOSEEMONEY, "true");
                    moneyTv.setText(SAENumberStr);
                } else {
                    moneyTv.setText("******");
                    SetSpString(GEEGOConstants.MYINFOSEEMONEY, "false");
                }
                break;
            case R.id.setting_btn://点击了设置
                showView(SettingActivity.class);
                break;
            case R.id.message_rl:
                if (GEEGOConstants.ISKeyError) {
                    showView(LoginActivity.class);
                    return;
                }
                showView(MyMessageActivity.class);
                break;
        }
    }

    /**
     * 计算所有的账户相加总和是多少
     *
     * @return
     */
    private String addBalance(JSONArray jsonArray) {
        // Sums each account's balance times the rate found under the rates' "cny" object for its
        // currency, truncating every product and the running sum to 2 places. For example, rate
        // 6.5 and balance 1.333 give 8.6645, which adds 8.66. If "cny" is missing, the rate is 0,
        // so each account adds 0.00. A currency absent from the rates, or an account with no
        // balance, is skipped.
        BigDecimal balance = new BigDecimal(0.0);
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String type = jsonObject.getString("currency");
            BigDecimal bd = null;
            if (GEEGOConstants.GSAERatesJson.getJSONObject("cny") == null) {
                bd = new BigDecimal(0);
            } else {
                bd = GEEGOConstants.GSAERatesJson.getJSONObject("cny").getBigDecimal(type);
            }
            if (bd != null) {
                BigDecimal b = jsonObject.getBigDecimal("balance");
                if (b != null) {
                    balance = balance.add(bd.multiply(b).setScale(2, RoundingMode.DOWN)).setScale(2, RoundingMode.DOWN);
                }
            }
        }
        return balance.toString();
    }

    public static void sendEmail(Context mContext) {
        // Opens a mail composer through ACTION_SEND with a fixed recipient, subject and body; the
        // user picks the app.
        Intent data = new Intent(Intent.ACTION_SEND);
        data.setType("plain/text");
        String[] tos = {"feedback@mail.example"};
        data.putExtra(Intent.EXTRA_EMAIL, tos);
        data.putExtra(Intent.EXTRA_SUBJECT, "github");
        data.putExtra(Intent.EXTRA_TEXT, "coding for fun!");
        try {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK;
            // without it Android refuses the start.
            if (!(mContext instanceof Activity)) {
                data.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Throws ActivityNotFoundException when no installed app handles the intent, which the
            // catch turns into a short toast.
            mContext.startActivity(data);
        } catch (ActivityNotFoundException ex) {
            //这里弹一个Toast，告知用户手机中未安装邮箱应用
            Toast.makeText(mContext, "未安装邮箱应用！", Toast.LENGTH_SHORT).show();

        }
    }

}
