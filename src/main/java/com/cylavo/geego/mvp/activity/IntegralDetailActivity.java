/*
 * Shows the account totals for the id passed in the "focusIndexId" intent extra, plus a paged list
 * of that account's change records. initData sets up the list and load-more, then calls
 * getInteralAccount if the id is present. issueAccountSuccess fills three totals and, when an
 * account came back, requests record page pageNo. Each load-more raises pageNo and asks for the
 * next page, and issueAccountChangeSuccess appends that page to the accumulated list. Both
 * requests build the same JSON-RPC shape and go through the presenter, which calls back into this
 * activity. Both error callbacks undo a failed load-more and hide progress.
 */
package com.cylavo.geego.mvp.activity;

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
import com.cylavo.geego.bean.IntegralRecord;
import com.cylavo.geego.bean.IssueAccount;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.adapter.IntegralRecordAdapter;
import com.cylavo.geego.mvp.presenter.IntegralDetailersenter;
import com.cylavo.geego.mvp.view.IntegralDetaliView;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MathUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralDetailActivity extends BaseActivity  implements IntegralDetaliView {

    @BindView(R.id.img_is_g)
    ImageView imgIsG;
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.txt_integral_nul)
    TextView txtIntegralNul;
    @BindView(R.id.txt_integral_surplus)
    TextView txtIntegralSurplus;
    @BindView(R.id.txt_integral_issued)
    TextView txtIntegralIssued;
    @BindView(R.id.recycler_integral_record)
    RecyclerView recyclerIntegralRecord;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;


    /**
     * Read from the intent. If it is null, initData sends no request at all.
     */
    String focusIndexId=null;
    List<IssueAccount> issueAccountList = new ArrayList<>();
    //发放池子余额
    IssueAccount iss;

    IntegralDetailersenter integralDetailersenter;
    IntegralRecordAdapter integralRecordAdapter;
    //当前页
    int pageNo = 1;
    /**
     * True only while a load-more request is pending; the error callbacks use it to decide whether
     * to undo the pageNo increment.
     */
    boolean isLoadMore = false;
    /**
     * Holds only the most recently parsed page, while integralRecordMoreList gathers every page
     * and is what the adapter is refreshed with.
     */
    List<IntegralRecord> integralRecordList = new ArrayList<>();
    List<IntegralRecord> integralRecordMoreList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected void initData() {
        // Must run before any bound view field is used below.
        ButterKnife.bind(this);

        focusIndexId = getIntent().getStringExtra("focusIndexId");

        integralDetailersenter = new IntegralDetailersenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerIntegralRecord.setLayoutManager(linearLayoutManager);

        integralRecordAdapter = new IntegralRecordAdapter(integralRecordList, this);
        //不可刷新
        refreshLayout.setEnableRefresh(false);
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no account there is no currency to page by, so the footer spinner is
                // stopped at once.
                if(iss==null){
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Example: if the request for page 2 fails, pageNo goes back to 1, so the next
                // pull asks for page 2 again.
                pageNo++;
                isLoadMore = true;
                getInteralRecord(iss.getCurrency());
            }
        });
        recyclerIntegralRecord.setAdapter(integralRecordAdapter);

        //判断是否有信息
        if(focusIndexId!=null){
            //获取积分详情
            getInteralAccount();
        }
    }


    /**
     * 获取发行积分信息
     */
    private void getInteralAccount(){
        // The indicator is hidden again in issueAccountChangeSuccess, in issueAccountSuccess when
        // the result is "[]", or in either error callback.
        avi.setVisibility(View.VISIBLE);
        SharedPreferences preferences = getSharedPreferences(
                "app", Context.MODE_PRIVATE);
        // The same apiId is both the JSON-RPC id and a separate argument to the presenter.
        int apiId = GEEGOConstants.GetApiIdNumber(preferences);
        //积分账户信息
        JSONObject json = new JSONObject();
        json.put("method", "IAccountApi.issueAccountInfo");

        // params is a one-element list holding a map keyed "roleIndexId".
        List list = new ArrayList();
        Map map=new HashMap();
        map.put("roleIndexId",focusIndexId);
        list.add(map);

        json.put("params", list);
        json.put("id", apiId);
        json.put("jsonrpc", "2.0");
        String jsonParam = json.toJSONString();
        // Any exception from encoding or sending is caught and printed; only the presenter
        // callbacks update the screen.
        try {
            //发送加密请求
            integralDetailersenter.getIssueAccountInfo(ras.encode(jsonParam), apiId,
                    getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), focusIndexId,
                    this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取积分记录
     */
    private void getInteralRecord(String curr){
        // Does not touch the indicator, so a load-more relies on the refresh layout's footer for
        // feedback.
        SharedPreferences preferences = getSharedPreferences(
                "app", Context.MODE_PRIVATE);
        int apiId = GEEGOConstants.GetApiIdNumber(preferences);
        //积分账户信息接口集合
        JSONObject json = new JSONObject();
        List list = new ArrayList();
        json.put("method", "IAccountApi.issueAccountChange");
        // Params are positional: the currency, the constant 1, the current pageNo and 10. For
        // example, the second load-more sends currency, 1, 3, 10.
        list.add(curr);
        list.add(1);
        list.add(pageNo);
        list.add(10);

        json.put("params", list);
        json.put("id", apiId);
        json.put("jsonrpc", "2.0");
        String jsonParam = json.toJSONString();
        try {
            //联网请求
            integralDetailersenter.getIssueAccountChange(ras.encode(jsonParam), apiId,
                    getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The back row closes the activity; the binding calls this no-argument form.
     */
    @OnClick(R.id.lin_finish)
    public void onViewClicked() {
        finish();
    }



    @Override
    public void showError(String errorMessage) {
        Log.i("IntegralDetail--",errorMessage);
        // When the failed request was the first record page or the account request, isLoadMore is
        // false and pageNo is left unchanged.
        if(isLoadMore){
            isLoadMore = false;
            pageNo--;
        }
        if(avi!=null){
            avi.setVisibility(View.GONE);
        }
        if(refreshLayout!=null){
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onErrorMessage(JSONObject errorMessage) {
        if(isLoadMore){
            isLoadMore = false;
            pageNo--;
        }
        if(avi!=null){
            avi.setVisibility(View.GONE);
        }
        if(refreshLayout!=null){
            refreshLayout.finishLoadMore();
        }
        // After local cleanup, the JSON error is handed to the base class with this activity as
        // context.
        onBaseErrorMessage(errorMessage, this);
    }

    /**
     * 积分币账户账号信息
     */
    @Override
    public void issueAccountSuccess(String data, int id) {
        String Result = JSONUtils.getResultString(data);
        // A result of exactly "[]" means no account, so the indicator is hidden and no record
        // request follows.
        if(!Result.equals("[]")){
            issueAccountList = JSONObject.parseArray(Result,
                    IssueAccount.class);
            if(issueAccountList.size()>0){
                // Only the first account is used, however many are returned.
                iss = issueAccountList.get(0);
                // Each total shows "--" when its string is null or empty; otherwise the string is
                // parsed as a double and passed to MathUtils.formatLargeNumber.
                if(!TextUtils.isEmpty(iss.getTotalAmount())){
                    txtIntegralNul.setText(MathUtils.formatLargeNumber(Double.parseDouble(iss.getTotalAmount())));
                }else{
                    txtIntegralNul.setText("--");
                }

                if(!TextUtils.isEmpty(iss.getValidAmount())){
                    txtIntegralSurplus.setText(MathUtils.formatLargeNumber(Double.parseDouble(iss.getValidAmount())));
                }else{
                    txtIntegralSurplus.setText("--");
                }
                if(!TextUtils.isEmpty(iss.getTaskOutAmount())){
                    double taskOutAmount = Double.parseDouble(iss.getTaskOutAmount());

                    // A negative value is formatted by its absolute value with "-" added in front.
                    // For example, -1500 formats 1500 and then gets the sign, so formatLargeNumber
                    // only receives non-negative values here.
                    if(taskOutAmount>=0){
                        txtIntegralIssued.setText(MathUtils.formatLargeNumber(taskOutAmount));
                    }else{
                        txtIntegralIssued.setText("-"+MathUtils.formatLargeNumber(Math.abs(taskOutAmount)));
                    }

                }else{
                    txtIntegralIssued.setText("--");
                }


                //获取积分记录
                getInteralRecord(iss.getCurrency());
            }
        }else if(avi!=null){
            avi.setVisibility(View.GONE);
        }
    }

    @Override
    public void issueAccountChangeSuccess(String data, int id) {
        // Cleared first so that a later error does not lower pageNo for a page that already
        // arrived.
        isLoadMore = false;

        // The indicator is hidden here, not in issueAccountSuccess unless there is no account, so it covers both requests.
        avi.setVisibility(View.GONE);
        // Called on every reply, including the first page, which was not a load-more.
        refreshLayout.finishLoadMore();
        String datastr = JSONUtils.getResultString(data);
        if(datastr!=null){
            // getpageDataString pulls the page's entries out of the result. They replace
            // integralRecordList and are appended to integralRecordMoreList, so the adapter gets
            // every page loaded so far.
            integralRecordList = JSONArray.parseArray(JSONUtils.getpageDataString(datastr), IntegralRecord.class);
            integralRecordMoreList.addAll(integralRecordList);
            integralRecordAdapter.refresh(integralRecordMoreList);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
