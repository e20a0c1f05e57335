/*
 * Lets the user redeem a benefit: it collects contact details, picks a quantity and how many
 * points to spend, shows the remaining cash amount and submits the order. initData reads the
 * intent extras. Once the rate for symbol loads, it asks the server for the maximum quantity and
 * loads the account list from cache or the server. onCheckExchangeAmount and currency then seed
 * the quantity, the required points and the point balance. Both text watchers and the four step
 * buttons share payNum, payIntegral, integralNum, available and perPrice, and recompute amount =
 * (payIntegral - integralNum) * perPrice after each change. Paying runs a claim request first, and
 * only its success sends the exchange request whose order number opens PayDetailActivity.
 */
package com.cylavo.geego.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.MyAccount;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.EditAddressPersenter;
import com.cylavo.geego.mvp.presenter.MyAccountPersenter;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.mvp.view.EditAddressView;
import com.cylavo.geego.mvp.view.MyAccountView;
import com.cylavo.geego.mvp.viewmodel.RatesViewModel;
import com.cylavo.geego.utils.InputFilterMinMax;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MathUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each presenter is built with this activity as its view, so the claim, account and exchange
 * responses all come back through the callbacks below.
 */
public class EditAddressActivity extends BaseActivity implements EditAddressView, MyAccountView, ClaimView {


    /**
     * Sends both the maximum-quantity query and the final exchange request; their replies arrive
     * in onCheckExchangeAmount and exchangeIndexBenefits.
     */
    EditAddressPersenter editAddressPersenter;
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.ed_exchange_name)
    EditText edExchangeName;
    @BindView(R.id.ed_exchange_phone)
    EditText edExchangePhone;
    @BindView(R.id.ed_exchange_wechat)
    EditText edExchangeWechat;
    @BindView(R.id.ed_exchange_email)
    EditText edExchangeEmail;
    @BindView(R.id.ed_exchange_address)
    EditText edExchangeAddress;
    @BindView(R.id.txt_num_reduce)
    TextView txtNumReduce;
    @BindView(R.id.edit_exchange_num)
    EditText editExchangeNum;
    @BindView(R.id.txt_num_plus)
    TextView txtNumPlus;
    @BindView(R.id.txt_exchange_num)
    TextView txtExchangeNum;
    @BindView(R.id.txt_a)
    TextView txtA;
    @BindView(R.id.txt_pay_points)
    TextView txtPayPoints;
    @BindView(R.id.txt_integral_reduce)
    TextView txtIntegralReduce;
    @BindView(R.id.edit_integral_num)
    EditText editIntegralNum;
    @BindView(R.id.txt_integral_plus)
    TextView txtIntegralPlus;
    @BindView(R.id.txt_integral_balance)
    TextView txtIntegralBalance;
    @BindView(R.id.txt_amount)
    TextView txtAmount;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    /**
     * Read from the intent in initData. benefitsType "0" needs a delivery address and "1" needs
     * WeChat and email, both when the rows are shown and in the pay checks.
     */
    String benefitsId = null;
    String benefitsType = null;
    /**
     * Maximum quantity as returned by the server. It stays null until onCheckExchangeAmount, and
     * while it is null or not above zero the watchers show "--" instead of an amount.
     */
    String exchangeNum = null;
    String symbol = null;
    /**
     * Points per unit: payIntegral is payNum times this value, e.g. 3 units with "100" give a
     * product of 300.
     */
    String holdAmount = null;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    /**
     * Parsed account list, filled from the cached MYACCOUNT string or from onMyAccount; currency
     * searches it for symbol.
     */
    List<MyAccount> myAccountList = new ArrayList<>();
    MyAccountPersenter myAccountPersenter;
    @BindView(R.id.lin_address)
    LinearLayout linAddress;
    @BindView(R.id.lin_weChat)
    LinearLayout linWeChat;
    @BindView(R.id.lin_email)
    LinearLayout linEmail;
    /**
     * available is the spendable point balance set by currency, payNum the chosen quantity,
     * integralNum the points applied, and payIntegral the required points kept as a string that
     * must parse as an int.
     */
    int available = 0;
    int payNum = 0;
    int integralNum = 0;
    String payIntegral = "0";
    /**
     * Price from the rates callback; until it is set no amount is computed anywhere.
     */
    String perPrice = null;
    ClaimPersenter claimPersenter;
    @BindView(R.id.lin_login_pickup)
    LinearLayout linLoginPickup;
    /**
     * Snapshot of the contact fields, taken when pay passes validation, because onclaimSuccess
     * builds the exchange request later from these copies.
     */
    String exName = "", exPhone = "", exWeChat = "", exEmail = "", exAddress = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    /**
     * Binds views and builds the presenters before anything touches them, then starts the rate
     * load and wires the two watchers.
     */
    @Override
    protected void initData() {
        ButterKnife.bind(this);
        editAddressPersenter = new EditAddressPersenter(this);
        myAccountPersenter = new MyAccountPersenter(this);
        claimPersenter = new ClaimPersenter(this);
        Intent intent = getIntent();
        symbol = intent.getStringExtra("symbol");
        holdAmount = intent.getStringExtra("holdAmount");
        // Set before the watchers are added below, so this initial 0 does not run the points
        // watcher.
        editIntegralNum.setText(integralNum + "");
        benefitsId = intent.getStringExtra("benefitsId");
        benefitsType = intent.getStringExtra("benefitsType");

        // Values other than "0" and "1" leave all three rows as the layout defines them.
        if (benefitsType != null) {
            if (benefitsType.equals("0")) {//实物类型
                linWeChat.setVisibility(View.GONE);
                linEmail.setVisibility(View.GONE);
                linAddress.setVisibility(View.VISIBLE);

            } else if (benefitsType.equals("1")) {//虚拟类型
                linWeChat.setVisibility(View.VISIBLE);
                linEmail.setVisibility(View.VISIBLE);
                linAddress.setVisibility(View.GONE);
            }
        }

        // The loader stays up until a response callback or onErrorMessage hides it.
        avi.setVisibility(View.VISIBLE);
        // Everything that needs the price waits for this callback: the quantity query and the
        // account load start only after perPrice is stored.
        ratesViewModel().loadRates(symbol, new RatesViewModel.OnRatesCallback() {
            @Override
            public void onSuccess(String price) {
                perPrice = price;
                if (benefitsId != null) {
                    getCheckExchangeNum();
                }
                // A cached account list is only parsed here, and currency runs on it once
                // onCheckExchangeAmount arrives. An empty cache triggers the account request
                // instead, whose callback calls currency itself.
                String myAccount = getSPString(GEEGOConstants.MYACCOUNT);
                if (!myAccount.equals("")) {
                    myAccountList = JSONArray.parseArray(myAccount, MyAccount.class);
                } else {
                    getRatesOrMyAccount("IAccountApi.getMyAccounts");
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });

        // Recomputes required points and the amount whenever the quantity text changes. This
        // includes setText calls from the buttons and onCheckExchangeAmount, since setText
        // notifies text watchers.
        editExchangeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                String exchange = s.toString();
                // With no maximum yet, or a maximum of zero, no amount is shown.
                if (exchangeNum != null && Integer.parseInt(exchangeNum) > 0) {
                    // Empty text or "0" is treated as a quantity of zero in the branch below.
                    if (!exchange.equals("") && !exchange.equals("0")) {
                        payNum = Integer.parseInt(exchange);
                        if (holdAmount != null) {
                            // The float product, e.g. "3" times "100" giving "300.0", goes through
                            // MathUtils.getSubString. The result is later parsed with
                            // Integer.parseInt, so it must come back as an integer string.
                            payIntegral = MathUtils.getSubString(String.valueOf(Float.parseFloat(String.valueOf(payNum)) * Float.parseFloat(holdAmount)));
                            txtPayPoints.setText("需要支付积分：" + payIntegral);
                            // The points field is bounded by the smaller of payIntegral and
                            // available: with 300 needed and 120 held, the upper bound becomes
                            // 120. setFilters replaces any earlier filter.
                            if (Integer.parseInt(payIntegral) <= available) {
                                editIntegralNum.setFilters(new InputFilter[]{new InputFilterMinMax("0", payIntegral)});
                            } else {
                                editIntegralNum.setFilters(new InputFilter[]{new InputFilterMinMax("0", String.valueOf(available))});
                            }
                            // When fewer points are now needed than are applied, applied points
                            // drop to the new requirement, so the difference used for the amount
                            // becomes zero rather than negative.
                            if (Integer.parseInt(payIntegral) < integralNum) {
                                integralNum = Integer.parseInt(payIntegral);
                                editIntegralNum.setText(String.valueOf(integralNum));
                            }
                        }
                        if (perPrice != null) {
                            // Cash still owed is the points not covered by applied points, times
                            // the price, e.g. (300 - 120) * 0.5 = 90.0. Above 10000 the text
                            // shrinks from 32sp to 25sp.
                            double amount = ((double) (Integer.parseInt(payIntegral) - integralNum) * Double.parseDouble(perPrice));
                            if (amount > 10000) {
                                txtAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
                            } else {
                                txtAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
                            }
                            // A zero amount is written directly as 0.00; other values go through
                            // MathUtils.saveOneBitTwoCeiling.
                            if (amount == 0.0) {
                                txtAmount.setText("\u00a5" + "0.00");
                            } else {
                                txtAmount.setText("\u00a5" + MathUtils.saveOneBitTwoCeiling(amount));
                            }
                        }
                    } else {
                        // Same recomputation with zero units, except that here the amount is only
                        // updated when holdAmount is known.
                        payNum = 0;
                        if (holdAmount != null) {
                            payIntegral = MathUtils.getSubString(String.valueOf(Float.parseFloat(String.valueOf(payNum)) * Float.parseFloat(holdAmount)));
                            txtPayPoints.setText("需要支付积分：" + payIntegral);
                            if (Integer.parseInt(payIntegral) <= available) {
                                editIntegralNum.setFilters(new InputFilter[]{new InputFilterMinMax("0", payIntegral)});
                            } else {
                                editIntegralNum.setFilters(new InputFilter[]{new InputFilterMinMax("0", String.valueOf(available))});
                            }
                            if (Integer.parseInt(payIntegral) < integralNum) {
                                integralNum = Integer.parseInt(payIntegral);
                                // This filter replaces the one chosen just above, so after a clamp
                                // the upper bound is available.
                                editIntegralNum.setFilters(new InputFilter[]{new InputFilterMinMax("0", String.valueOf(available))});
                                editIntegralNum.setText(String.valueOf(integralNum));
                            }
                            if (perPrice != null) {
                                double amount = ((double) (Integer.parseInt(payIntegral) - integralNum) * Double.parseDouble(perPrice));
                                if (amount > 10000) {
                                    txtAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
                                } else {
                                    txtAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
                                }
                                if (amount == 0.0) {
                                    txtAmount.setText("\u00a5" + "0.00");
                                } else {
                                    txtAmount.setText("\u00a5" + MathUtils.saveOneBitTwoCeiling(amount));
                                }
                            }
                        }
                    }
                } else {
                    txtAmount.setText("--");
                }
            }
        });

        // Recomputes the amount from the applied points. payIntegral is used as last set by the
        // quantity logic and is not recalculated here.
        editIntegralNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                String integral = s.toString();
                if (exchangeNum != null && Integer.parseInt(exchangeNum) > 0) {
                    if (!integral.equals("")) {
                        integralNum = Integer.parseInt(integral);
                        if (perPrice != null) {
                            double amount = ((double) (Integer.parseInt(payIntegral) - integralNum) * Double.parseDouble(perPrice));

                            if (amount > 10000) {
                                txtAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
                            } else {
                                txtAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
                            }

                            if (amount == 0.0) {
                                txtAmount.setText("\u00a5" + "0.00");
                            } else {
                                txtAmount.setText("\u00a5" + MathUtils.saveOneBitTwoCeiling(amount));
                            }
                        }
                    } else {
                        // Clearing the field counts as zero points, so the amount returns to the
                        // full payIntegral times perPrice.
                        integralNum = 0;
                        if (perPrice != null) {
                            double amount = ((double) (Integer.parseInt(payIntegral) - integralNum) * Double.parseDouble(perPrice));

                            if (amount > 10000) {
                                txtAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
                            } else {
                                txtAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
                            }

                            if (amount == 0.0) {
                                txtAmount.setText("\u00a5" + "0.00");
                            } else {
                                txtAmount.setText("\u00a5" + MathUtils.saveOneBitTwoCeiling(amount));
                            }
                        }
                    }
                } else {
                    txtAmount.setText("--");
                }
            }
        });
    }

    /***
     * 查询最多可兑换数
     */
    private void getCheckExchangeNum() {
        // Builds a JSON-RPC 2.0 request for IIndexApi2.checkExchangeAmount with benefitsId as its
        // only parameter. It encodes the request with ras.encode and sends it with the secret key,
        // version code and MAC address. The reply goes to onCheckExchangeAmount; an exception
        // while encoding or sending is only printed.
        avi.setVisibility(View.VISIBLE);
        int apiID = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject obj = new JSONObject();
        List<Object> list = new ArrayList<>();
        obj.put("method", "IIndexApi2.checkExchangeAmount");
        list.add(benefitsId);
        obj.put("params", list);

        obj.put("id", apiID);
        obj.put("jsonrpc", "2.0");
        String parames = obj.toJSONString();
        try {
            editAddressPersenter.checkExchangeAmount(ras.encode(parames), apiID, getSecretKey(), getVerCode(mContext), getMacAddress(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 用户资产
     */
    private void getRatesOrMyAccount(String methods) {
        // Builds a parameterless JSON-RPC request for the given method. Only
        // IAccountApi.getMyAccounts is dispatched; any other name builds the request and sends
        // nothing.
        avi.setVisibility(View.VISIBLE);
        int apiID = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", Context.MODE_PRIVATE));

        JSONObject obj = new JSONObject();
        obj.put("method", methods);
        obj.put("id", apiID);
        obj.put("jsonrpc", "2.0");
        String parames = obj.toJSONString();
        try {
            if (methods.equals("IAccountApi.getMyAccounts")) {
                myAccountPersenter.myAccount(ras.encode(parames), apiID, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("SetTextI18n")
    @OnClick({R.id.lin_finish, R.id.txt_num_reduce, R.id.txt_num_plus, R.id.txt_integral_reduce, R.id.txt_integral_plus, R.id.btn_pay})
    public void onViewClicked(View view) {
        // Each stepper re-enables the opposite direction before moving, and disables itself only
        // when clicked while already at its limit.
        switch (view.getId()) {
            case R.id.lin_finish://完成
                finish();
                break;
            case R.id.txt_num_reduce://减少兑换数
                txtNumPlus.setEnabled(true);
                txtIntegralReduce.setEnabled(true);
                txtIntegralPlus.setEnabled(true);
                // Quantity steps down by one; at zero the click only disables the button.
                if (payNum > 0) {
                    payNum = payNum - 1;
                    if (holdAmount != null) {
                        payIntegral = MathUtils.getSubString(String.valueOf(Float.parseFloat(String.valueOf(payNum)) * Float.parseFloat(holdAmount)));
                        txtPayPoints.setText("需要支付积分：" + payIntegral);
                        if (Integer.parseInt(payIntegral) <= available) {
                            editIntegralNum.setFilters(new InputFilter[]{new InputFilterMinMax("0", payIntegral)});
                        } else {
                            editIntegralNum.setFilters(new InputFilter[]{new InputFilterMinMax("0", String.valueOf(available))});
                        }
                        // Applied points are clamped to the smaller requirement, and the filter
                        // set next replaces the one chosen above with the available bound.
                        if (Integer.parseInt(payIntegral) < integralNum) {
                            integralNum = Integer.parseInt(payIntegral);
                            editIntegralNum.setFilters(new InputFilter[]{new InputFilterMinMax("0", String.valueOf(available))});
                            editIntegralNum.setText(String.valueOf(integralNum));
                        }
                        if (perPrice != null) {
                            double amount = ((double) (Integer.parseInt(payIntegral) - integralNum) * Double.parseDouble(perPrice));
                            if (amount > 10000) {
                                txtAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
                            } else {
                                txtAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
                            }

                            if (amount == 0.0) {
                                txtAmount.setText("\u00a5" + "0.00");
                            } else {
                                txtAmount.setText("\u00a5" + MathUtils.saveOneBitTwoCeiling(amount));
                            }
                        }

                    }
                    // This setText runs the quantity watcher, which repeats the recomputation from
                    // the new text.
                    editExchangeNum.setText(String.valueOf(payNum));
                } else if (payNum == 0) {
                    txtNumReduce.setEnabled(false);
                }
                break;
            case R.id.txt_num_plus://增加兑换数
                txtNumReduce.setEnabled(true);
                txtIntegralReduce.setEnabled(true);
                txtIntegralPlus.setEnabled(true);
                // Nothing happens until exchangeNum is set. The count never exceeds it.
                if (exchangeNum == null) {
                    break;
                }
                // Required points only grow here, so unlike the reduce case applied points are not
                // clamped.
                if (payNum < Integer.parseInt(exchangeNum)) {
                    payNum = payNum + 1;
                    // The watcher fires on this setText before the block below runs, so
                    // payIntegral is computed twice from the same payNum.
                    editExchangeNum.setText(String.valueOf(payNum));
                    if (holdAmount != null) {
                        payIntegral = MathUtils.getSubString(String.valueOf(Float.parseFloat(String.valueOf(payNum)) * Float.parseFloat(holdAmount)));
                        txtPayPoints.setText("需要支付积分：" + payIntegral);
                        if (Integer.parseInt(payIntegral) <= available) {
                            editIntegralNum.setFilters(new InputFilter[]{new InputFilterMinMax("0", payIntegral)});
                        } else {
                            editIntegralNum.setFilters(new InputFilter[]{new InputFilterMinMax("0", String.valueOf(available))});
                        }
                        if (perPrice != null) {
                            double amount = ((double) (Integer.parseInt(payIntegral) - integralNum) * Double.parseDouble(perPrice));
                            if (amount > 10000) {
                                txtAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
                            } else {
                                txtAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
                            }

                            if (amount == 0.0) {
                                txtAmount.setText("\u00a5" + "0.00");
                            } else {
                                txtAmount.setText("\u00a5" + MathUtils.saveOneBitTwoCeiling(amount));
                            }
                        }
                    }
                } else if (payNum == Integer.parseInt(exchangeNum)) {
                    txtNumPlus.setEnabled(false);
                }
                break;
            case R.id.txt_integral_reduce: //减少积分
                txtIntegralPlus.setEnabled(true);
                // Applied points step down by one. The setText also runs the points watcher, which
                // reads integralNum back from the text.
                if (integralNum > 0) {
                    integralNum = integralNum - 1;
                    editIntegralNum.setText(String.valueOf(integralNum));
                    if (perPrice != null) {
                        double amount = ((double) (Integer.parseInt(payIntegral) - integralNum) * Double.parseDouble(perPrice));

                        if (amount > 10000) {
                            txtAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
                        } else {
                            txtAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
                        }

                        if (amount == 0.0) {
                            txtAmount.setText("\u00a5" + "0.00");
                        } else {
                            txtAmount.setText("\u00a5" + MathUtils.saveOneBitTwoCeiling(amount));
                        }
                    }
                } else if (integralNum == 0) {
                    txtIntegralReduce.setEnabled(false);
                }
                break;
            case R.id.txt_integral_plus://增加积分
                txtIntegralReduce.setEnabled(true);
                // Applied points step up only while below both the balance and the requirement;
                // reaching either limit disables the button on the next click.
                if (integralNum < available) {
                    if (integralNum < Integer.parseInt(payIntegral)) {
                        integralNum = integralNum + 1;
                        editIntegralNum.setText(String.valueOf(integralNum));
                        if (perPrice != null) {
                            double amount = ((double) (Integer.parseInt(payIntegral) - integralNum) * Double.parseDouble(perPrice));

                            if (amount > 10000) {
                                txtAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
                            } else {
                                txtAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
                            }

                            if (amount == 0.0) {
                                txtAmount.setText("\u00a5" + "0.00");
                            } else {
                                txtAmount.setText("\u00a5" + MathUtils.saveOneBitTwoCeiling(amount));
                            }
                        }
                    } else {
                        txtIntegralPlus.setEnabled(false);
                    }
                } else {
                    txtIntegralPlus.setEnabled(false);
                }
                break;
            case R.id.btn_pay://立即兑换
                // Checks run in this order and the first empty field wins: name, phone, WeChat and
                // email for type "1", address for type "0", then a non-zero quantity. Only trimmed
                // emptiness is tested; the stored copies below keep the untrimmed text.
                if (TextUtils.isEmpty(edExchangeName.getText().toString().trim())) {
                    showToast("请输入兑换人姓名");
                } else if (TextUtils.isEmpty(edExchangePhone.getText().toString().trim())) {
                    showToast("请输入兑换人手机号");
                } else if (benefitsType.equals("1") && TextUtils.isEmpty(edExchangeWechat.getText().toString().trim())) {
                    showToast("请输入兑换人微信");
                } else if (benefitsType.equals("1") && TextUtils.isEmpty(edExchangeEmail.getText().toString().trim())) {
                    showToast("请输入兑换人邮箱");
                } else if (benefitsType.equals("0") && TextUtils.isEmpty(edExchangeAddress.getText().toString().trim())) {
                    showToast("请输入收货地址");
                } else if (payNum == 0) {
                    showToast("请输入兑换数量");
                } else {
                    exName = edExchangeName.getText().toString();
                    exPhone = edExchangePhone.getText().toString();
                    exWeChat = edExchangeWechat.getText().toString();
                    exEmail = edExchangeEmail.getText().toString();
                    exAddress = edExchangeAddress.getText().toString();
                    // Submission starts with the claim call; the exchange request is sent from
                    // onclaimSuccess.
                    getClam();
                }

                break;

        }
    }

    /***
     * 点击验证图形验证
     */
    private void getClam() {
        // Sends a parameterless IGeneralApi.claim request; its result string becomes the last
        // exchange parameter in onclaimSuccess.
        int apiID = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject obj = new JSONObject();
        obj.put("method", "IGeneralApi.claim");
        obj.put("id", apiID);
        obj.put("jsonrpc", "2.0");
        String parames = obj.toJSONString();
        try {
            avi.setVisibility(View.VISIBLE);
            claimPersenter.getclaim(ras.encode(parames), apiID, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onErrorMessage(JSONObject response) {
        // Hides the loader if the view is bound and leaves handling of the message to
        // onBaseErrorMessage.
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        onBaseErrorMessage(response, this);
    }

    /***
     * 验证成功，兑换
     */
    @Override
    public void onclaimSuccess(String response, int requestId) {
        // The claim result is kept as a string and forwarded unchanged.
        String claim = JSONUtils.getResultString(response);
        int apiID = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject obj = new JSONObject();
        List<Object> list = new ArrayList<>();
        obj.put("id", apiID);
        obj.put("method", "IIndexApi2.exchangeIndexBenefits");
        list.add(benefitsId);
        // Contact details travel as one JSON string: name and tel always, wechat and email for
        // type "1", and address for type "0".
        Map<String, String> map = new HashMap<>();
        map.put("name", exName);
        map.put("tel", exPhone);
        if (benefitsType.equals("1")) {
            map.put("wechat", exWeChat);
            map.put("email", exEmail);
        } else if (benefitsType.equals("0")) {
            map.put("address", exAddress);
        }
        // Parameter order is benefitsId, contact JSON, quantity, applied points, then the claim
        // result.
        list.add(JSON.toJSONString(map));
        list.add(payNum);
        list.add(integralNum);
        list.add(claim);
        obj.put("params", list);

        obj.put("jsonrpc", "2.0");
        String parames = obj.toJSONString();
        Log.i("s1", parames);
        try {
            // The reply arrives in exchangeIndexBenefits below.
            editAddressPersenter.exchangeIndexBenefits(ras.encode(parames), apiID, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void exchangeIndexBenefits(String response, int requestId) {
        // A non-empty result is the order number, handed to PayDetailActivity under "orderNo"
        // before this screen closes. An empty result only hides the loader.
        String orderNo = JSONUtils.getResultString(response);
        avi.setVisibility(View.GONE);
        if (!orderNo.equals("")) {
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNo);
            startActivity(PayDetailActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void onMyAccount(String response, int requestId) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        // The raw result is stored under MYACCOUNT before parsing, so the next opening of this
        // screen reads it from preferences instead of requesting it.
        String userAssets = JSONUtils.getResultString(response);
        SharedPreferences.Editor editor = getSP().edit();
        editor.putString(GEEGOConstants.MYACCOUNT, userAssets);
        editor.apply();
        myAccountList = JSONArray.parseArray(userAssets, MyAccount.class);
        currency();
    }

    public void currency() {
        // Looks up the account whose currency equals symbol, derives the spendable balance and
        // seeds the points field. With a null symbol nothing happens.
        boolean found = false;
        if (symbol != null) {
            for (MyAccount my : myAccountList) {
                if (symbol.equals(my.getCurrency())) {
                    found = true;
                    // Balance minus locked, e.g. 150.5 - 30 = 120.5, passes through
                    // MathUtils.DoubleForamt and must come back as an integer string for parseInt.
                    available = Integer.parseInt(MathUtils.DoubleForamt(Double.parseDouble(my.getBalance()) - Double.parseDouble(my.getLocked())));
                    txtIntegralBalance.setText("积分余额：" + available);
                    // With a positive requirement, the field is filled with the smaller of
                    // requirement and balance; e.g. needing 300 and holding 120 gives 120. A
                    // requirement of zero fixes the field to 0.
                    if (Integer.parseInt(payIntegral) > 0) {
                        if (available > Integer.parseInt(payIntegral)) {
                            integralNum = Integer.parseInt(payIntegral);
                            editIntegralNum.setFilters(new InputFilter[]{new InputFilterMinMax("0", String.valueOf(integralNum))});
                            editIntegralNum.setText(String.valueOf(integralNum));
                        } else {
                            editIntegralNum.setFilters(new InputFilter[]{new InputFilterMinMax("0", String.valueOf(available))});
                            editIntegralNum.setText(String.valueOf(available));
                        }
                    } else {
                        editIntegralNum.setFilters(new InputFilter[]{new InputFilterMinMax("0", "0")});
                        editIntegralNum.setText("0");
                    }

                }
            }
            // Without a matching account, the label still shows available, which keeps its earlier
            // value, 0 at first.
            if (!found) {
                txtIntegralBalance.setText("积分余额：" + available);
            }
        }


    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onCheckExchangeAmount(String response, int requestId) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        // The server result is both shown and used as the upper bound for the quantity field.
        exchangeNum = JSONUtils.getResultString(response);
        txtExchangeNum.setText("最多可兑换" + exchangeNum + " 个");
        if (exchangeNum != null) {
            // A positive maximum starts the quantity at 1. The setText runs the quantity watcher,
            // and payIntegral is then set again directly from holdAmount.
            if (Integer.parseInt(exchangeNum) > 0) {
                payNum = 1;
                editExchangeNum.setText(String.valueOf(payNum));
                payIntegral = MathUtils.getSubString(String.valueOf(Float.parseFloat(String.valueOf(payNum)) * Float.parseFloat(holdAmount)));
                txtPayPoints.setText("需要支付积分：" + payIntegral);
            } else if (exchangeNum != null) {
                editExchangeNum.setText(exchangeNum);
                editIntegralNum.setText(exchangeNum);
                editIntegralNum.setFilters(new InputFilter[]{new InputFilterMinMax("0", "0")});
                txtAmount.setText("--");
                btnPay.setBackgroundColor(getResources().getColor(R.color.gray_ddd));
                btnPay.setEnabled(false);
                showToast("已达到最大可兑换数");
            }
            // currency runs after payIntegral is set, so the points field is seeded against the
            // current requirement. The quantity filter is applied last, after the field was
            // filled.
            currency();
            editExchangeNum.setFilters(new InputFilter[]{new InputFilterMinMax("0", exchangeNum)});
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Rates come from ratesViewModel().loadRates in initData, so this callback has nothing to do.
     */
    @Override
    public void onRatesSuccess(String response, int requestId) {

    }
}
