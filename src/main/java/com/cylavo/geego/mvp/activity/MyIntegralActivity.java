/*
 * Shows the balance and paged transaction history of one currency account, chosen by a currency
 * symbol passed in the launching Intent. initData reads cached account data from shared
 * preferences and fills the summary from it. When no accounts are cached, it first requests the
 * account list and continues from onMyAccount. The history is requested page by page through
 * networkHttp, which builds a JSON-RPC 2.0 body, encodes it, and hands it to a presenter that
 * calls back into this activity. pageNO is shared state: load-more advances it, a failure rolls it
 * back, and the success callback uses it to decide between replacing and appending rows.
 */
package com.cylavo.geego.mvp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cylavo.geego.R;
import com.cylavo.geego.api.ApiEmitter;
import com.cylavo.geego.appcompat.api.RetrofitService;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.AccountChange;
import com.cylavo.geego.bean.FocusDetail;
import com.cylavo.geego.bean.MyAccount;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.customview.RoundImageView;
import com.cylavo.geego.mvp.adapter.MyIntegralAdapter;
import com.cylavo.geego.mvp.presenter.MyAccountPersenter;
import com.cylavo.geego.mvp.presenter.MyIntegralPersenter;
import com.cylavo.geego.mvp.view.MyAccountView;
import com.cylavo.geego.mvp.view.MyIntegralView;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MathUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralActivity extends BaseActivity implements MyIntegralView, MyAccountView {
    @BindView(R.id.img_is_g)
    ImageView imgIsG;
    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.layout_integral_summary)
    RelativeLayout layoutIntegralSummary;

    @BindView(R.id.img_sensation_heand)
    RoundImageView imgSensationHeand;
    @BindView(R.id.txt_integral_balance)
    TextView txtIntegralBalance;
    @BindView(R.id.tv_symbol)
    TextView tvSymbol;
    @BindView(R.id.recrycler_integral)
    RecyclerView recryclerIntegral;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.lin_null)
    LinearLayout linNull;
    @BindView(R.id.lin_data)
    LinearLayout linData;

    MyAccountPersenter myAccountPersenter;
    MyIntegralPersenter myIntegralPersenter;

    /**
     * Accounts parsed from the cache or from the network. It may become null when parseArray gets
     * empty input, which is why readers check for null.
     */
    List<MyAccount> myAccountList = new ArrayList<>();

    /**
     * Rows shown by the adapter. The list is filled in place and then notifyDataSetChanged is
     * called, rather than a new list being handed to the adapter.
     */
    List<AccountChange> accountChangeList = new ArrayList<>();
    MyIntegralAdapter myIntegralAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page most recently requested, counted from 1. Pull-to-refresh is disabled, so it only moves
     * up through load-more and back down after an error.
     */
    int pageNO = 1;
    public static final String EXTRA_KEY_CURRENCY = "currency";
    /**
     * Currency code from the Intent extra; a missing or empty value closes the screen in initData.
     */
    String symbol = "";
    String focusIndexId = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        symbol = intent.getStringExtra(EXTRA_KEY_CURRENCY);

        // The extra takes priority. The inherited getFocusIndexId is only the fallback, and an
        // empty result simply skips the portrait request in loadIntegralSummary.
        focusIndexId = intent.getStringExtra("focusIndexId");
        if (TextUtils.isEmpty(focusIndexId)) {
            focusIndexId = getFocusIndexId();
        }
        // This check comes before any presenter or view setup, so the early return leaves those
        // fields null. Nothing else may run against them on this path.
        if (TextUtils.isEmpty(symbol)) {
            finish();
            return;
        }
        myAccountPersenter = new MyAccountPersenter(this);
        myIntegralPersenter = new MyIntegralPersenter(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recryclerIntegral.setLayoutManager(mLayoutManager);

        myIntegralAdapter = new MyIntegralAdapter(accountChangeList, this);
        recryclerIntegral.setAdapter(myIntegralAdapter);

        refreshLayout.setEnableRefresh(false);
        // Each scroll to the bottom asks for the next page. For example, with pageNO at 1 the
        // first load-more requests page 2.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNO++;
                networkHttp(symbol, "IAccountApi.getMyAccountChangePC", "");
            }
        });
        // Accounts cached by an earlier onMyAccount are reused, so the summary can appear without
        // waiting for the account request.
        String myAccount = getSPString(GEEGOConstants.MYACCOUNT);
        if (!myAccount.equals("")) {
            myAccountList = JSONArray.parseArray(myAccount, MyAccount.class);
        }
        // The spinner shows and the summary stays invisible until loadIntegralSummary runs on one
        // of the two paths below.
        avi.setVisibility(View.VISIBLE);
        layoutIntegralSummary.setVisibility(View.INVISIBLE);
        if (myAccountList == null || myAccountList.isEmpty()) {
            networkHttp("", "IAccountApi.getMyAccounts", "");
        } else {
            loadIntegralSummary();
            networkHttp(symbol, "IAccountApi.getMyAccountChangePC", "");
        }


    }

    /**
     * Fills the header for the current symbol: the title and label use the upper-cased symbol, and
     * the balance comes from the first account whose currency equals the symbol exactly. That
     * comparison is case-sensitive, so an account stored as "USDT" does not match a symbol "usdt".
     * When no account matches, the balance text is left unchanged.
     */
    private void loadIntegralSummary() {
        layoutIntegralSummary.setVisibility(View.VISIBLE);
        tvNavTitle.setText("我的" + symbol.toUpperCase());
        tvSymbol.setText(symbol.toUpperCase());
        MyAccount myAccount = null;
        if (myAccountList != null) {
            for (MyAccount _account : myAccountList) {
                if (TextUtils.equals(_account.getCurrency(), symbol)) {
                    myAccount = _account;
                    break;
                }
            }
        }
        if (myAccount != null) {
            txtIntegralBalance.setText(MathUtils.getSubStringTwo(myAccount.getBalance()));
        }
        if (!TextUtils.isEmpty(focusIndexId)) {
            // The portrait is fetched separately by focus index id. When the detail has no
            // portrait, headerUrl stays null and that null is what Glide receives.
            ApiEmitter.obtain(this, this).getFocusIndexDetail(focusIndexId, new RetrofitService.DataCallback<FocusDetail>() {
                @Override
                public void onComplete(FocusDetail data) {
                    String headerUrl = null;
                    if (!TextUtils.isEmpty(data.getPortrait())) {
                        // The portrait reference is turned into an image URL with both size
                        // arguments set to "200".
                        headerUrl = BitMapUtils.getImageUrlBitmap(data.getPortrait(), "200", "200");
                    }
                    Glide.with(MyIntegralActivity.this)
                            .load(headerUrl)
                            .into(imgSensationHeand);
                }
            });
        }
    }

    /**
     * A failed request hides the spinner and ends the load-more animation as failed. Undoing the
     * increment lets the next scroll retry the same page; for example, page 3 fails, pageNO
     * returns to 2, and the next load-more asks for 3 again. Page 1 is never decremented.
     */
    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(false);
        }
        if (pageNO > 1) {
            pageNO--;
        }
    }

    /**
     * Answer to the getMyAccounts request made when nothing was cached. The result is saved to
     * preferences for later launches, the summary is filled, and then the first history page is
     * requested, so the history always follows the account list on this path.
     */
    @Override
    public void onMyAccount(String str, int id) {
        String resultString = JSONUtils.getResultString(str);

        SharedPreferences.Editor editor = getSP().edit();
        editor.putString(GEEGOConstants.MYACCOUNT, resultString);
        editor.apply();
        myAccountList = JSONArray.parseArray(resultString, MyAccount.class);
        loadIntegralSummary();
        networkHttp(symbol, "IAccountApi.getMyAccountChangePC", "");
    }

    @Override
    public void onCurrenciesSuccess(String str, int id) {

    }

    /**
     * A page with at least one row replaces the list when pageNO is 1 and otherwise appends to it.
     * When page data is missing on page 1, the list is emptied and the empty-state layout is
     * shown. When page data is missing on a later page, or a page arrives empty, the rows and
     * visible layout stay as they were.
     */
    @Override
    public void onMyAccountChangeSuccess(String str, int id) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        String resultString = JSONUtils.getResultString(str);
        String pageDataString = JSONUtils.getpageDataString(resultString);
        if (pageDataString != null) {
            List<AccountChange> accountChangeList_T = JSONArray.parseArray(pageDataString, AccountChange.class);
            if (accountChangeList_T != null && accountChangeList_T.size() > 0) {
                if (pageNO == 1) {
                    accountChangeList.clear();
                }

                linData.setVisibility(View.VISIBLE);
                linNull.setVisibility(View.GONE);
                accountChangeList.addAll(accountChangeList_T);
                myIntegralAdapter.notifyDataSetChanged();
            }
        } else {
            if (pageNO == 1) {
                accountChangeList.clear();
                myIntegralAdapter.notifyDataSetChanged();
                linData.setVisibility(View.GONE);
                linNull.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only the back area is handled; every other id falls through without effect.
     */
    @OnClick({R.id.lin_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                this.finish();
                break;
            default:
                break;
        }
    }


    /**
     * Builds a JSON-RPC 2.0 request, encodes it with the inherited ras encoder, and routes it to
     * the presenter that owns the method. The request id comes from GEEGOConstants.GetApiIdNumber
     * over the "app" preferences and is passed both in the body and to the presenter.
     * getMyAccounts is sent without a params entry.
     */
    private void networkHttp(String currency, String method, String jsonStr) {
        int id = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", MODE_PRIVATE));
        JSONObject jsonObject = new JSONObject();
        List<Object> list = new ArrayList<>();
        jsonObject.put("method", method);

        switch (method) {
            case "IAccountApi.getMyAccountChangePC":
                // Positional params for the history call are 1, the currency, null, the current
                // page and a page size of 20, in that order. For example, the second page of
                // "usdt" sends [1,"usdt",null,2,20].
                list.add(1);
                list.add(currency);
                list.add(null);
                list.add(pageNO);
                list.add(20);
                jsonObject.put("params", list);
                break;
            default:
                break;
        }

        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");

        String joString = jsonObject.toJSONString();

        try {
            switch (method) {
                case "IAccountApi.getMyAccountChangePC":
                    myIntegralPersenter.getMyAccountChange(ras.encode(joString),
                            id, getSecretKey(), getVerCode(getBaseContext()),
                            getMacAddress(), this
                    );
                    break;
                case "IAccountApi.getMyAccounts":
                    myAccountPersenter.myAccount(ras.encode(joString),
                            id, getSecretKey(), getVerCode(getBaseContext()),
                            getMacAddress(), this
                    );
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hides the spinner and logs the message under the "myIntegralActivity" tag. It does not roll
     * back pageNO the way onErrorMessage does.
     */
    @Override
    public void showError(String msg) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        Log.i("myIntegralActivity", msg);
    }

}
