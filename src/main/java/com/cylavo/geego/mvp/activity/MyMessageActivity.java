/*
 * Shows the user's messages page by page with a popup category filter, and reports a message as
 * read when a claim request returns its id. initData sets up the list and sends the first page
 * request. networkHttp builds a JSON-RPC 2.0 body from the current categorySel and pageNO, encodes
 * it with ras and passes it to the message presenter, which answers through onMyMessageSuccess,
 * onErrorMessage or showError. A page is appended to the shared lists array only after the
 * currencies named in its messages have been loaded. After the first list response, one claim
 * request is sent, and onclaimSuccess forwards the returned id to readMessage.
 */
package com.cylavo.geego.mvp.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.cylavo.geego.bean.MyMessage;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.adapter.MyMessageAdapter;
import com.cylavo.geego.mvp.base.UICompat;
import com.cylavo.geego.mvp.presenter.ClaimWithTagPersenter;
import com.cylavo.geego.mvp.presenter.MyMessagePresenter;
import com.cylavo.geego.mvp.view.ClaimWithTagView;
import com.cylavo.geego.mvp.view.MyMessageView;
import com.cylavo.geego.mvp.viewmodel.CurrenciesViewModel;
import com.cylavo.geego.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class MyMessageActivity extends BaseActivity implements MyMessageView, ClaimWithTagView {


    @BindView(R.id.iv_nav_action_more)
    ImageView ivNavActionMore;
    @BindView(R.id.recrycler_view)
    RecyclerView recryclerView;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.lin_null)
    LinearLayout linNull;
    @BindView(R.id.lin_data)
    LinearLayout linData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MyMessagePresenter myMessagePersenter;
    MyMessageAdapter myMessageAdapter;
    List<MyMessage> messageListData = new ArrayList<>();

    /**
     * The adapter is built on this array, and pages are cleared or appended in place and then
     * followed by notifyDataSetChanged. The field is final so the adapter and this activity keep
     * working on the same instance.
     */
    final JSONArray lists = new JSONArray();

    @BindView(R.id.img_is_g)
    ImageView imgIsG;
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;

    /**
     * Category code sent as the first list parameter. "0" is the All entry of the filter popup,
     * and "5", "2" and "4" are its order, system and assets entries.
     */
    String categorySel = "0";
    /**
     * Page number, starting at 1. A result that arrives while it is 1 replaces the list, and a
     * later page is appended to it.
     */
    int pageNO = 1;

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        getIntent();

        claimPersenter = new ClaimWithTagPersenter(this);
        myMessagePersenter = new MyMessagePresenter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recryclerView.setLayoutManager(manager);
        myMessageAdapter = new MyMessageAdapter(lists, this, this);
        recryclerView.setAdapter(myMessageAdapter);

        // Pull-to-refresh is off, so only load-more adds pages, and a filter change is the only
        // way to restart from page 1.
        refreshLayout.setEnableRefresh(false);

        //上滑加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. showError and onErrorMessage
                // step it back if the load fails, so the next swipe asks for the same page again.
                pageNO++;
                networkHttp("", "IUserApi.localMessageList", "");
            }
        });
        avi.setVisibility(View.VISIBLE);
        networkHttp("", "IUserApi.localMessageList", "");
    }


    /**
     * 弹出过滤 PopupWindow
     */
    private void showFilterPopupWindow() {
        PopupWindow filterPopupWindow = UICompat.buildPopupWindow(this, R.layout.pop_menu_message_filter);
        View contentView = filterPopupWindow.getContentView();

        TextView tvAll = contentView.findViewById(R.id.tv_all);
        TextView tvOrder = contentView.findViewById(R.id.tv_order);
        TextView tvSystem = contentView.findViewById(R.id.tv_system);
        TextView tvAssets = contentView.findViewById(R.id.tv_assets);

        // Highlights the entry for the active filter, and any code not listed falls back to All.
        switch (categorySel) {
            case "5":
                tvOrder.setSelected(true);
                break;
            case "2":
                tvSystem.setSelected(true);
                break;
            case "4":
                tvAssets.setSelected(true);
                break;
            default:
                tvAll.setSelected(true);
                break;
        }

        tvAll.setOnClickListener(v -> handleFilterSelected(filterPopupWindow, "0"));
        tvOrder.setOnClickListener(v -> handleFilterSelected(filterPopupWindow, "5"));
        tvSystem.setOnClickListener(v -> handleFilterSelected(filterPopupWindow, "2"));
        tvAssets.setOnClickListener(v -> handleFilterSelected(filterPopupWindow, "4"));

        // The negative offset of 10 dp raises the popup so that it sits slightly over the action
        // icon.
        filterPopupWindow.showAsDropDown(ivNavActionMore, 0, UICompat.dpToPx(this, -10));
    }

    private void handleFilterSelected(PopupWindow popupWindow, String type) {
        if (popupWindow != null) popupWindow.dismiss();
        if (type == null) return;
        // Picking the filter that is already active only closes the popup. A new filter resets to
        // page 1 so that its result replaces the current list.
        if (TextUtils.equals(type, categorySel)) return;
        categorySel = type;
        pageNO = 1;
        avi.setVisibility(View.VISIBLE);
        networkHttp("", "IUserApi.localMessageList", "");
    }

    @Override
    public void showError(String msg) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        // Only a load-more request leaves the layout in the Loading state. It is finished as
        // failed, and pageNO is rolled back without going below 1. For example, a failed request
        // for page 3 leaves pageNO at 2, so the next swipe asks for page 3 again.
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore(false);
            if (pageNO > 1) pageNO--;
        }
        Log.i("MyMessageActivity", msg);
    }





    @OnClick({R.id.lin_finish, R.id.iv_nav_action_more})
    public void onViewClicked(View view) {
        // The back layout closes the screen, and the more icon opens the category filter popup.
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            case R.id.iv_nav_action_more:
                showFilterPopupWindow();
                break;
        }
    }


    @Override
    public void onErrorMessage(com.alibaba.fastjson.JSONObject jsonObject) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        // Applies the same load-more rollback as showError when the server returns an error body.
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore(false);
            if (pageNO > 1) pageNO--;
        }
    }

    @Override
    public void onclaimSuccess(String code, String value, int id) {
        // Nothing is reported once the screen is closing.
        if (isFinishing()) return;

        // 领取返回消息 ID ⇒ 上报已读
        String messageID = JSONUtils.getResultString(value);
        if (!TextUtils.isEmpty(messageID)) {
            networkHttp("", "IUserApi.readMessage", messageID);
        }
    }

    @Override
    public void onReadMessage(String code, int id) {
        // 读取消息成功 ⇒ 不处理
    }


    boolean hasReportReaded = false;
    /**
     * 查询到我的消息
     */
    @Override
    public void onMyMessageSuccess(String msg, int id) {
        // The load-more animation and the loading indicator are stopped first. Every branch below
        // then uses pageNO to decide whether to replace the list or append to it.
        if (refreshLayout != null) refreshLayout.finishLoadMore();
        if (avi != null) avi.setVisibility(View.GONE);

        String data = JSONUtils.getResultString(msg);
        String pageData = JSONUtils.getpageDataString(data);
        // A missing page and an empty page are treated alike. On page 1 the list is cleared and
        // the empty view is shown. On later pages nothing changes.
        if (pageData != null) {
            final JSONArray currentPageData = JSONArray.parseArray(pageData);
            if (currentPageData != null && currentPageData.size() > 0) {
                {
                    // 提前请求数字货币
                    List<String> currencies = new ArrayList<>();
                    try {
                        // Collects params.currency from each message and skips entries that have
                        // no params or no currency. A parse error ends the scan, and the
                        // currencies gathered so far are still loaded.
                        for (int i = 0; i < currentPageData.size(); i++) {
                            JSONObject messageObj = currentPageData.getJSONObject(i);
                            if (null == messageObj) continue;
                            JSONObject params = messageObj.getJSONObject("params");
                            if (null == params) continue;

                            String currency = params.getString("currency"); // 数字货币
                            if (!TextUtils.isEmpty(currency)) currencies.add(currency);
                        }
                    } catch (Exception ignore) {
                    }

                    avi.setVisibility(View.VISIBLE);
                    // The page is added to the list only in onSuccess. onFailure leaves both the
                    // list and the loading indicator as they are.
                    currenciesViewModel().loadCurrencies(currencies, new CurrenciesViewModel.OnCurrenciesCallback() {
                        @Override
                        public void onSuccess() {
                            avi.setVisibility(View.GONE);

                            // pageNO is read when the callback runs, not when the request was
                            // sent.
                            if (pageNO == 1) {
                                lists.clear();
                            }
                            linData.setVisibility(View.VISIBLE);
                            linNull.setVisibility(View.GONE);
                            lists.addAll(currentPageData);
                            myMessageAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(Throwable t) {
                        }
                    });
                }
            } else {
                if (pageNO == 1) {
                    lists.clear();
                    myMessageAdapter.notifyDataSetChanged();
                    linData.setVisibility(View.GONE);
                    linNull.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (pageNO == 1) {
                lists.clear();
                myMessageAdapter.notifyDataSetChanged();
                linData.setVisibility(View.GONE);
                linNull.setVisibility(View.VISIBLE);
            }
        }
        // 首次加载后请求一次领取

        if (!hasReportReaded) {
            hasReportReaded = true;
            getClaimToken();
        }
    }
    ClaimWithTagPersenter claimPersenter;
    private void getClaimToken() {
        // The same id goes into the request body and to the presenter.
        int rid = GEEGOConstants.GetApiIdNumber(getSP());

                    //参数
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        // The claim call carries no params entry, only the method, id and protocol version.
        object.put("method", "IGeneralApi.claim");

        object.put("id", rid);
        object.put("jsonrpc", "2.0");
        String aesOper = object.toJSONString();

        try {
            // If encoding or the presenter call throws, the claim is skipped and only the stack
            // trace is printed.
            String encode = ras.encode(aesOper);
            final String requsetKey = getSecretKey();
            claimPersenter.getclaim("", encode, rid, requsetKey, getVerCode(getBaseContext()), getMacAddress(),this);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发起网络请求
     *
     *
     * @param method 请求方法
     * @param params 请求参数
     */
    private void networkHttp(String focusIndexTag, String method, String params) {
         int rid = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", Context.MODE_PRIVATE));

        //参数
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        List<Object> filed = new ArrayList<>();
        object.put("method", method);
        // The list call sends positional params [category, null, page, 20], which asks for 20
        // messages per page. For example, the system filter on page 3 sends ["2", null, 3, 20].
        switch (method) {
            case "IUserApi.localMessageList":
                filed.add(categorySel);
                filed.add(null);
                filed.add(pageNO);
                filed.add(20);
                object.put("params", filed);
                break;

            // The read call sends the message id as its only param. Any other method gets no
            // params here and is not sent by the switch below.
            case "IUserApi.readMessage":
                filed.add(params);
                object.put("params", filed);
                break;
        }

        object.put("id", rid);
        object.put("jsonrpc", "2.0");
        String aesOper = object.toJSONString();

        try {
            // The body is encoded with ras and sent along with the secret key, the app version
            // code and the MAC address. Any exception is only printed.
            switch (method) {
                case "IUserApi.localMessageList":
                    myMessagePersenter.getMyMessage(ras.encode(aesOper), rid, getSecretKey(),getVerCode(getBaseContext()), getMacAddress(),this);
                    break;

                case "IUserApi.readMessage":
                    myMessagePersenter.readMessage(ras.encode(aesOper), rid, getSecretKey(),getVerCode(getBaseContext()), getMacAddress(),this);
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }
}
