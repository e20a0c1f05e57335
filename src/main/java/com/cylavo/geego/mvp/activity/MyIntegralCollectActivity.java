/*
 * Lists the user's accounts and opens a detail screen for a tapped account. Setup binds the views,
 * creates the presenter and the adapter over myAccountList, turns off the refresh layout's
 * gestures, shows the spinner and sends one JSON-RPC 2.0 "IAccountApi.getMyAccounts" request. The
 * presenter replies through onMyAccount. That callback caches the extracted result string in
 * preferences under GEEGOConstants.MYACCOUNT, parses it, and passes the accounts' currencies to
 * the currencies view model. The visible list is replaced only after that load reports success,
 * and the error callbacks just hide the spinner.
 */
package com.cylavo.geego.mvp.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
import com.cylavo.geego.bean.MyAccount;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.mvp.adapter.MyIntegralCollectAdapter;
import com.cylavo.geego.mvp.model.CurrenciesConverter;
import com.cylavo.geego.mvp.presenter.MyAccountPersenter;
import com.cylavo.geego.mvp.view.MyAccountView;
import com.cylavo.geego.mvp.viewmodel.CurrenciesViewModel;
import com.cylavo.geego.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralCollectActivity extends BaseActivity implements MyAccountView {

    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.recrycler_integral)
    RecyclerView recryclerIntegral;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.lin_null)
    LinearLayout linNull;
    @BindView(R.id.lin_data)
    LinearLayout linData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    MyAccountPersenter myAccountPersenter;
    /**
     * The adapter receives this list at setup, and onSuccess clears and refills this same object
     * instead of assigning a new one, then notifies the adapter.
     */
    List<MyAccount> myAccountList = new ArrayList<>();
    MyIntegralCollectAdapter myIntegralAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_integral_collect;
    }
    @Override
    protected void initData() {
        // Binding must come first, because the following lines dereference recryclerIntegral,
        // refreshLayout and avi.
        ButterKnife.bind(this);
        myAccountPersenter=new MyAccountPersenter(this);

        LinearLayoutManager LinearLayout = new LinearLayoutManager(this);
        LinearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recryclerIntegral.setLayoutManager(LinearLayout);
        myIntegralAdapter = new MyIntegralCollectAdapter(myAccountList, this);
        myIntegralAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes myAccountList, which holds rows only after the currency
                // load has succeeded.
                handleItemClick(myAccountList.get(position));
            }
        });
        recryclerIntegral.setAdapter(myIntegralAdapter);
        // This screen has no pull-to-refresh and no paging, so the single request at the end of
        // setup is its only load.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        avi.setVisibility(View.VISIBLE);
        // The symbol and validate-code arguments are not read for this method; networkHttp uses
        // only the method name.
        networkHttp("", "IAccountApi.getMyAccounts", "");
    }

    /**
     * Passes the account's currency and id to MyIntegralActivity as the "currency" and
     * "focusIndexId" extras.
     */
    private void handleItemClick(MyAccount myAccount) {
        Bundle bundle = new Bundle();
        bundle.putString("currency", myAccount.getCurrency());
        bundle.putString("focusIndexId", myAccount.getId());
        startActivity(MyIntegralActivity.class, bundle);
    }

    @Override
    public void showError(String message) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.lin_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
        }
    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
    }
    @Override
    public void onMyAccount(String result, int statusCode) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        // The result string is cached before parsing, and MyIntegralOgActivity reads the same
        // MYACCOUNT key at setup to skip its own account request.
        String resStr = JSONUtils.getResultString(result);
        SharedPreferences.Editor edit = getSP().edit();
        edit.putString(GEEGOConstants.MYACCOUNT, resStr);
        edit.apply();
        List<MyAccount> accountList = JSONArray.parseArray(resStr, MyAccount.class);
        // A null or empty array shows the empty-state layout, hides the data layout and leaves the
        // spinner hidden.
        if (accountList != null && accountList.size() > 0) {
            // The spinner is shown again while currencies load and is hidden in onSuccess.
            avi.setVisibility(View.VISIBLE);
            CurrenciesConverter<MyAccount> currenciesConverter = new CurrenciesConverter<>();
            // The converter gets getSymbol, so each account's currency code is what it reads as
            // that account's symbol.
            currenciesViewModel().loadCurrencies(currenciesConverter.convert(accountList, new CurrenciesConverter.CurrencyConverter<MyAccount>() {
                @Override
                public String getSymbol(@NonNull MyAccount myAccount) {
                    return myAccount.getCurrency();
                }
            }), new CurrenciesViewModel.OnCurrenciesCallback() {
                @Override
                public void onSuccess() {
                    avi.setVisibility(View.GONE);
                    // Rows are published only here, after the currency load succeeds; accountList
                    // is the parsed list captured from the enclosing call.
                    myAccountList.clear();
                    myAccountList.addAll(accountList);
                    myIntegralAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Throwable throwable) {
                }
            });
        } else {
            linNull.setVisibility(View.VISIBLE);
            linData.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a body holding method, id and "jsonrpc" but no params, with the id taken from
     * GetApiIdNumber over the "app" preferences. The body goes through ras.encode and is sent with
     * the secret key, version code and MAC address, with this activity as the callback.
     */
    private void networkHttp(String symbol, String method, String validateCode) {
        SharedPreferences sharedPreferences = getSharedPreferences("app", MODE_PRIVATE);
        int id = GEEGOConstants.GetApiIdNumber(sharedPreferences);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method", method);
        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");
        String para = jsonObject.toJSONString();
        try {
            // Only "IAccountApi.getMyAccounts" is dispatched, so any other method name builds a
            // body and sends nothing.
            switch (method) {
                case "IAccountApi.getMyAccounts":
                    myAccountPersenter.myAccount(ras.encode(para),
                            id,
                            getSecretKey(),
                            getVerCode(getBaseContext()),
                            getMacAddress(),
                            this);
                    break;
            }
        } catch (Exception e) {
            // Any exception from encoding or sending is only printed, and no view callback
            // follows.
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
