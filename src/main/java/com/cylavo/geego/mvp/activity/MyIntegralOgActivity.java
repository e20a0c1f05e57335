/*
 * Shows the account-change history and available balance for one followed favorite, with paged
 * loading. Setup reads cached accounts from the MYACCOUNT preference, or requests them when
 * nothing is cached, and wires load-more before it requests favorites. The favorites fill a
 * dropdown under lin_star, and the entry at Mpostion becomes focusIndexId. getCurrencys matches
 * focusIndexId to a Currency's symbol, requests changes for that symbol and shows balance minus
 * locked for the matching account. It runs only when currencyList has entries. Load-more raises
 * pageNO, and both error callbacks lower it again when a load-more fails.
 */
package com.cylavo.geego.mvp.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.cylavo.geego.bean.AccountChange;
import com.cylavo.geego.bean.Currency;
import com.cylavo.geego.bean.MyAccount;
import com.cylavo.geego.bean.MyLikeList;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.mvp.adapter.MyIntegralAdapter;
import com.cylavo.geego.mvp.adapter.PopFollowNameAdapter;
import com.cylavo.geego.mvp.presenter.MyAccountPersenter;
import com.cylavo.geego.mvp.presenter.MyFollowPresenter;
import com.cylavo.geego.mvp.presenter.MyIntegralPersenter;
import com.cylavo.geego.mvp.view.MyAccountView;
import com.cylavo.geego.mvp.view.MyFllowView;
import com.cylavo.geego.mvp.view.MyIntegralView;
import com.cylavo.geego.utils.CounterFormat;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MathUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralOgActivity extends BaseActivity implements MyFllowView, MyIntegralView, MyAccountView {

    @BindView(R.id.lin_star)
    LinearLayout linStar;
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.img_is_g)
    ImageView imgIsG;
    @BindView(R.id.txt_sensation_integral)
    TextView txtSensationIntegral;
    @BindView(R.id.txt_StarName)
    TextView txtStarName;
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

    MyFollowPresenter roleListPresenter;
    MyIntegralAdapter myIntegralAdapter;
    MyIntegralPersenter myIntegralPersenter;
    MyAccountPersenter myAccountPersenter;
    PopupWindow popupWindow;
    List<MyLikeList> sensationList = new ArrayList<>();
    List<Currency> currencyList = new ArrayList<>();
    List<MyAccount> myAccountList = new ArrayList<>();
    List<AccountChange> accountChangeList = new ArrayList<>();
    /**
     * The adapter shows moreAccountChangeList, which accumulates pages, while accountChangeList
     * holds only the most recently parsed page.
     */
    List<AccountChange> moreAccountChangeList = new ArrayList<>();

    /**
     * Index into sensationList of the selected favorite; it is kept across favorite reloads, so
     * the same position is selected again (0 on first load).
     */
    int Mpostion = 0;
    /**
     * Stays null until a favorite is selected, and getCurrencys does nothing while it is null.
     */
    String focusIndexId = null;
    /**
     * Page requested from getMyAccountChangePC: 1 replaces the shown list and any higher page
     * appends to it.
     */
    int pageNO = 1;
    /**
     * Last matched currency symbol, reused by each load-more request.
     */
    String symbol = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        roleListPresenter = new MyFollowPresenter(this);
        myIntegralPersenter = new MyIntegralPersenter(this);
        myAccountPersenter = new MyAccountPersenter(this);

        LinearLayoutManager LinearLayout = new LinearLayoutManager(this);
        LinearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recryclerIntegral.setLayoutManager(LinearLayout);
        // The adapter is given the accumulating list, not the per-page one.
        myIntegralAdapter = new MyIntegralAdapter(moreAccountChangeList, this);
        recryclerIntegral.setAdapter(myIntegralAdapter);

        refreshLayout.setEnableRefresh(false);
        String MyAccountStr = getSPString(GEEGOConstants.MYACCOUNT);
        // With a cached string the parsed list is used and no account request is sent, so the
        // balance reflects the last cached response.
        if (!MyAccountStr.equals("")) {
            myAccountList = JSONArray.parseArray(MyAccountStr, MyAccount.class);
        } else {
            networkHttp("", "IAccountApi.getMyAccounts", "");
        }

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshfLayout) {
                // The page is raised before the request; if it fails during loading, the error
                // callbacks lower it again. For example, a failed page 3 returns pageNO to 2, so
                // the next load-more asks for 3 again.
                pageNO = pageNO + 1;
                networkHttp(symbol, "IAccountApi.getMyAccountChangePC", "");
            }
        });
        getMyFollow();
    }

    private void getMyFollow() {
        avi.setVisibility(View.VISIBLE);
        SharedPreferences sharedPreferences = getSharedPreferences("app", MODE_PRIVATE);
        int id = GEEGOConstants.GetApiIdNumber(sharedPreferences);
        JSONObject jsonObject = new JSONObject();
        List<String> params = new ArrayList<>();
        jsonObject.put("method", "IIndexApi.getMyFavorite");

        params.add("1");
        params.add("100");
        jsonObject.put("params", params);
        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");
        String para = jsonObject.toJSONString();
        try {
            roleListPresenter.getMyFavorite(ras.encode(para),
                    id,
                    getSecretKey(),
                    getVerCode(getBaseContext()),
                    getMacAddress(),
                    this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showError(String message) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        // Runs only while a load-more is in progress: it undoes that page step and ends load-more
        // with a failure state.
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
            if (pageNO > 1) {
                pageNO = pageNO - 1;
            }
            refreshLayout.finishLoadMore(false);
        }
        Log.i("myIntegralActivity", message);
    }

    @OnClick({R.id.lin_finish, R.id.lin_star})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            case R.id.lin_star:
                OnMenu();
                break;
        }
    }

    private void OnMenu() {
        // A new popup and a new adapter are built on every tap.
        View contentView = getLayoutInflater().inflate(R.layout.pop_follow_list, null, false);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayoutManager LinearLayout = new LinearLayoutManager(this);
        LinearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerPopList = contentView.findViewById(R.id.recycler_pop_list);
        recyclerPopList.setLayoutManager(LinearLayout);
        // The adapter gets whatever sensationList currently references; onMyFavoriteSuccess
        // assigns a new list, so a popup opened before favorites arrive holds the old one.
        PopFollowNameAdapter popFollowNameAdapter = new PopFollowNameAdapter(sensationList, this);
        recyclerPopList.setAdapter(popFollowNameAdapter);
        popFollowNameAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Mpostion = position;
                popupWindow.dismiss();
                txtStarName.setText(sensationList.get(position).getDisplayName());
                focusIndexId = sensationList.get(position).getId();
                // Resetting to page 1 makes the next change response replace the list instead of
                // appending.
                pageNO = 1;
                if (currencyList != null && currencyList.size() > 0) {
                    getCurrencys();
                }
            }
        });
        popupWindow.showAsDropDown(linStar, 0, 0);

        // Any touch that reaches the content view dismisses the popup and clears the field;
        // returning false leaves the event to normal handling.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
    }


    @Override
    public void onMyFavoriteSuccess(String result, int statusCode) {
        if (currencyList != null && myAccountList != null) {
            if (avi != null) {
                avi.setVisibility(View.GONE);
            }
        }
        String resStr = JSONUtils.getResultString(result);
        sensationList = JSONArray.parseArray(resStr, MyLikeList.class);
        // A null or empty response leaves an empty list and returns before touching the name label
        // or focusIndexId.
        if (sensationList == null || sensationList.isEmpty()) {
            sensationList = new ArrayList<>();
            return;
        }
        txtStarName.setText(sensationList.get(Mpostion).getDisplayName());
        focusIndexId = sensationList.get(Mpostion).getId();
        // Favorites and currencies can arrive in either order; both paths reach getCurrencys only
        // when currencyList is already filled.
        if (currencyList != null && currencyList.size() > 0) {
            getCurrencys();
        }

    }

    @Override
    public void onMyAccountChangeSuccess(String result, int statusCode) {
        if (refreshLayout != null) {
            // The load-more footer is closed on every success, whether or not the page had rows.
            refreshLayout.finishLoadMore();
        }
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        String resStr = JSONUtils.getResultString(result);
        String pageData = JSONUtils.getpageDataString(resStr);
        // A null pageData on page 1 clears the list and shows the empty state, while on later
        // pages the list is left as it was. A non-null but empty array changes nothing on any
        // page.
        if (pageData != null) {
            accountChangeList = JSONArray.parseArray(pageData, AccountChange.class);
            if (accountChangeList != null && accountChangeList.size() > 0) {
                // For example, a page 1 with 20 rows followed by a page 2 with 5 rows leaves 25
                // rows shown.
                if (pageNO == 1) {
                    moreAccountChangeList.clear();
                }
                linData.setVisibility(View.VISIBLE);
                linNull.setVisibility(View.GONE);
                moreAccountChangeList.addAll(accountChangeList);
                myIntegralAdapter.notifyDataSetChanged();
            }
        } else {
            if (pageNO == 1) {
                moreAccountChangeList.clear();
                linData.setVisibility(View.GONE);
                linNull.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onMyInfoSuccess(String result, int statusCode) {

    }

    @Override
    public void onremoveMyFavorite(String result, int statusCode) {

    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
            if (pageNO > 1) {
                pageNO = pageNO - 1;
            }
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onMyAccount(String result, int statusCode) {
        String resStr = JSONUtils.getResultString(result);
        SharedPreferences.Editor edit = getSP().edit();
        // The same key is read at setup, so a later visit uses this response without requesting
        // accounts.
        edit.putString(GEEGOConstants.MYACCOUNT, resStr);
        edit.apply();
        myAccountList = JSONArray.parseArray(resStr, MyAccount.class);
        if (currencyList != null && currencyList.size() > 0) {
            getCurrencys();
        }
    }

    @Override
    public void onCurrenciesSuccess(String result, int statusCode) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a JSON-RPC 2.0 body whose params depend on the method. The change query sends [1,
     * symbol, null, pageNO, 20] and the currencies query sends four nulls then "1" and "10000".
     * getMyAccounts sends no params.
     */
    private void networkHttp(String symbol, String method, String validateCode) {
        SharedPreferences sharedPreferences = getSharedPreferences("app", MODE_PRIVATE);
        int id = GEEGOConstants.GetApiIdNumber(sharedPreferences);
        JSONObject jsonObject = new JSONObject();
        JSONArray params = new JSONArray();
        jsonObject.put("method", method);
        switch (method) {
            case "IAccountApi.getMyAccountChangePC":
                params.add(1);
                params.add(symbol);
                params.add(null);
                params.add(pageNO);
                params.add(20);
                jsonObject.put("params", params);
                break;
            case "IAccountApi.getCurrenciesExcludeExtInfo":
                params.add(null);
                params.add(null);
                params.add(null);
                params.add(null);
                params.add("1");
                params.add("10000");
                jsonObject.put("params", params);
                break;
            default:
        }
        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");
        String para = jsonObject.toJSONString();
        try {
            // The same method string picks the presenter call, and an exception from encoding or
            // sending is only printed.
            switch (method) {
                case "IAccountApi.getMyAccounts":
                    myAccountPersenter.myAccount(ras.encode(para),
                            id,
                            getSecretKey(),
                            getVerCode(getBaseContext()),
                            getMacAddress(),
                            this);
                    break;
                case "IAccountApi.getCurrenciesExcludeExtInfo":
                    myIntegralPersenter.getCurrencies(ras.encode(para),
                            id,
                            getSecretKey(),
                            getVerCode(getBaseContext()),
                            getMacAddress(),
                            this);
                    break;
                case "IAccountApi.getMyAccountChangePC":
                    myIntegralPersenter.getMyAccountChange(ras.encode(para),
                            id,
                            getSecretKey(),
                            getVerCode(getBaseContext()),
                            getMacAddress(),
                            this);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("SetTextI18n")
    public void getCurrencys() {
        // The symbol is reset on each call; if no Currency matches focusIndexId it stays "", which
        // leads to the empty-state branch below.
        symbol = "";
        if (focusIndexId != null) {
            if (currencyList != null) {
                for (Currency currency : currencyList) {
                    if (focusIndexId.equals(currency.getFocusIndexId())) {
                        symbol = currency.getSymbol();
                        // For a match, the spinner is shown and changes for the current pageNO are
                        // requested with that symbol.
                        avi.setVisibility(View.VISIBLE);
                        networkHttp(symbol, "IAccountApi.getMyAccountChangePC", "");
                        // The label is reset first, so a symbol with no matching account shows
                        // "0.00".
                        txtSensationIntegral.setText("0.00");
                        if (myAccountList != null) {
                            for (MyAccount myAccount : myAccountList) {
                                if (symbol.equals(myAccount.getCurrency())) {
                                    // Available amount is balance minus locked, both parsed from
                                    // strings; for example, balance "12.5" and locked "2.5" give
                                    // 10.0, which goes through both formatters before display.
                                    String fmt = MathUtils.DoubleForamt(Double.parseDouble(myAccount.getBalance()) - Double.parseDouble(myAccount.getLocked()));
                                    txtSensationIntegral.setText(CounterFormat.formatDoubleWithFixedTwo(fmt));
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // Only reached when a favorite is selected; with no matching currency, the balance is
            // zeroed and the empty state is shown.
            if (symbol.equals("")) {
                txtSensationIntegral.setText("0.00");
                linNull.setVisibility(View.VISIBLE);
                linData.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 销毁前关闭弹窗
     */
    @Override
    protected void onDestroy() {
        // popupWindow is already null if a touch dismissed it, and then nothing is done here.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }
}
