/*
 * Shows the wallet screen: a total-earnings figure and a paged list of account changes for the
 * account id passed in the launching intent. initData binds the views and sets up the list adapter
 * on the shared moreWalletAccount list. When the id is present, it also sends one total request
 * and one first-page list request through getLegalAccount. Pull-to-refresh and load-more set
 * pageNo and isLoadMore before asking for the list again. The presenter answers through the
 * MyWalletView callbacks, which hide the spinner, close the refresh states, and then append a
 * page, show the empty placeholder, or roll pageNo back after a failed load-more.
 */
package com.cylavo.geego.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.WalletAccount;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.adapter.MyWalletAdapter;
import com.cylavo.geego.mvp.presenter.MyWalletPersenter;
import com.cylavo.geego.mvp.view.MyWalletView;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MathUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包界面
 */
public class MyWalletActivity extends BaseActivity implements MyWalletView {

    @BindView(R.id.img_is_g)
    ImageView imgIsG;
    //返回键
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.txt_StarName)
    TextView txtStarName;
    @BindView(R.id.lin_star)
    LinearLayout linStar;
    //累计收益
    @BindView(R.id.txt_sensation_integral)
    TextView txtSensationIntegral;
    //无数据提示
    @BindView(R.id.lin_null)
    LinearLayout linNull;
    //数据列表
    @BindView(R.id.recrycler_wallet)
    RecyclerView recryclerWallet;
    @BindView(R.id.lin_data)
    LinearLayout linData;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MyWalletPersenter myWalletPersenter;
    MyWalletAdapter myWalletAdapter;


    /**
     * Page of the change list to request next; it starts at 1 and is sent as the first request
     * parameter.
     */
    int pageNo = 1;
    /**
     * True while a load-more request is pending, so the error callbacks know to undo the pageNo
     * increment.
     */
    boolean isLoadMore = false;
    /**
     * Holds only the last page parsed in onLegalAccountSuccess, replaced on each success.
     */
    List<WalletAccount> walletAccountList = new ArrayList<>();
    /**
     * Rows accumulated across pages; the adapter is built on this list and refreshed with it, and
     * it is cleared only when page 1 arrives.
     */
    List<WalletAccount> moreWalletAccount = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // May be null; then neither first request is sent, and the refresh and load-more listeners
        // pass null as the account id.
        String focusIndexId = getIntent().getStringExtra("focusIndexId");
        myWalletPersenter = new MyWalletPersenter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recryclerWallet.setLayoutManager(linearLayoutManager);

        myWalletAdapter = new MyWalletAdapter(moreWalletAccount, this);
        recryclerWallet.setAdapter(myWalletAdapter);


        if (focusIndexId != null) {
            avi.setVisibility(View.VISIBLE);
            //获取钱包总额
            getLegalAccount("IAccountApi.getLegalAccount", focusIndexId);
            //获取钱包变动列表
            getLegalAccount("IAccountApi.getLegalAccountChangeList", focusIndexId);
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onLegalAccountSuccess clear the accumulated rows
                // instead of appending; only the list is reloaded here, not the total.
                pageNo = 1;
                isLoadMore = false;
                getLegalAccount("IAccountApi.getLegalAccountChangeList", focusIndexId);

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; if it fails, showError or onErrorMessage
                // decrement it, e.g. 3 back to 2, so the next pull-up asks for page 3 again.
                pageNo++;
                isLoadMore = true;
                getLegalAccount("IAccountApi.getLegalAccountChangeList", focusIndexId);
            }
        });
    }

    /**
     * Builds a JSON-RPC 2.0 request whose method is the given name and whose id is the number from
     * GetApiIdNumber. It encodes the JSON text with ras.encode and hands it, with that same id,
     * the secret key, version code and MAC address, to the presenter method matching the name. Any
     * other method name builds a request but sends nothing.
     */
    private void getLegalAccount(String method, String accountId) {
        SharedPreferences sp = getSharedPreferences("app", Context.MODE_PRIVATE);
        int apiid = GEEGOConstants.GetApiIdNumber(sp);

        JSONObject jsonRequest = new JSONObject();
        List<Object> params = new ArrayList<Object>();
        jsonRequest.put("method", method);
        // Only the change list carries params: the current pageNo followed by the string "20". The
        // total request has no params key at all.
        if (method.equals("IAccountApi.getLegalAccountChangeList")) {
            params.add(pageNo);
            params.add("20");
            jsonRequest.put("params", params);
        }

        jsonRequest.put("id", apiid);
        jsonRequest.put("jsonrpc", "2.0");
        String jsonRequests = jsonRequest.toJSONString();
        Log.i("我的钱包传参", jsonRequests);
        // Any exception from encoding or dispatch is printed and not rethrown, and no callback is
        // invoked from here.
        try {
            if (method.equals("IAccountApi.getLegalAccount")) {
                myWalletPersenter.getLegalAccountTotal(ras.encode(jsonRequests), apiid, getSecretKey(), getVerCode(getBaseContext())
                        , getMacAddress(), this, accountId);
            } else if (method.equals("IAccountApi.getLegalAccountChangeList")) {
                myWalletPersenter.getLegalAccountChange(ras.encode(jsonRequests), apiid, getSecretKey(), getVerCode(getBaseContext())
                        , getMacAddress(), this, accountId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showError(String result) {
        // The null checks on avi and refreshLayout cover a callback that arrives after unbind has
        // set these fields to null.
        if (isLoadMore) {
            isLoadMore = false;
            pageNo--;
        }
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.lin_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        if (isLoadMore) {
            isLoadMore = false;
            pageNo--;
        }
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        onBaseErrorMessage(jsonObject, this);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onMywalletSuccess(String jsonObject, int capitalType) {
        String resultString = JSONUtils.getResultString(jsonObject);
        if (resultString != null) {
            JSONObject jsonObject1 = JSONObject.parseObject(resultString);
            String sumEarn = jsonObject1.getString("sumEarn");
            if (!TextUtils.isEmpty(sumEarn) && !TextUtils.equals("0.0", sumEarn)) {
                txtSensationIntegral.setText("¥ " + MathUtils.getSubStringTwo(sumEarn));
            } else {
                txtSensationIntegral.setText("¥ " + "0.00");
            }

        }


    }

    @Override
    public void onLegalAccountSuccess(String jsonObject, int capitalType) {
        isLoadMore = false;
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        String resultString = JSONUtils.getResultString(jsonObject);
        if (resultString != null) {
            String pageDataString = JSONUtils.getpageDataString(resultString);
            if (pageDataString != null) {
                // Page 1 replaces the accumulated rows; later pages append to them.
                if (pageNo == 1) {
                    moreWalletAccount.clear();
                }
                walletAccountList = JSONArray.parseArray(pageDataString, WalletAccount.class);
                if (walletAccountList != null && walletAccountList.size() > 0) {
                    moreWalletAccount.addAll(walletAccountList);
                    linData.setVisibility(View.VISIBLE);
                    linNull.setVisibility(View.GONE);
                    myWalletAdapter.refresh(moreWalletAccount);
                } else {
                    // An empty or missing later page keeps the rows already shown; only an empty
                    // first page switches to the lin_null placeholder.
                    if (pageNo == 1) {
                        linData.setVisibility(View.GONE);
                        linNull.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                if (pageNo == 1) {
                    linData.setVisibility(View.GONE);
                    linNull.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (pageNo == 1) {
                linData.setVisibility(View.GONE);
                linNull.setVisibility(View.VISIBLE);
            }
        }

    }
}
