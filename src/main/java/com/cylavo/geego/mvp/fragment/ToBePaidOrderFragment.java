/*
 * Shows the member's orders with status "2" as one list fetched in a single request. initData gets
 * the focus index id, sends the request, then sets up the RecyclerView with MyBenefitsStateAdapter
 * and registers itself for the adapter's button clicks; pull-to-refresh repeats the same request.
 * The presenter answers through ExchangeBenefitView, and onBenefitsSuccess switches between the
 * list and the empty view. A tap on an order opens PayDetailActivity with that order's number
 * taken from exchangeBenefitsList.
 */
package com.cylavo.geego.mvp.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.bean.ExchangeBenefits;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.listener.BenefitsBtnListView;
import com.cylavo.geego.mvp.activity.PayDetailActivity;
import com.cylavo.geego.mvp.adapter.MyBenefitsStateAdapter;
import com.cylavo.geego.mvp.presenter.ExchangeBenefitsPersenter;
import com.cylavo.geego.mvp.view.ExchangeBenefitView;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToBePaidOrderFragment extends BaseFragment implements ExchangeBenefitView, BenefitsBtnListView {
    @BindView(R.id.recry_benerfit_conduct)
    RecyclerView recryBenerfitConduct;
    @BindView(R.id.null_iv)
    ImageView nullIv;
    @BindView(R.id.null_rl)
    RelativeLayout null_rl;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.smart_benerfit_conduct)
    SmartRefreshLayout smartBenerfitConduct;


    ExchangeBenefitsPersenter exchangeBenefitsPersenter;
    MyBenefitsStateAdapter exchangeBenefitsAdapter;
    private boolean mIsDataInited;
    /**
     * Replaced by each successful response and read by onBenefitsClickView, so a tapped position
     * is looked up in the latest parsed list.
     */
    List<ExchangeBenefits> exchangeBenefitsList = new ArrayList<>();
    String focusIndexId;

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_benefits_paid;
    }

    @Override
    protected void initData() {
        focusIndexId = getFocusIndexId();
        // The empty-state image is loaded into nullIv once; it is seen only when null_rl is made
        // visible.
        Glide.with(mContext).load(R.mipmap.base_null_icon).into(nullIv);
        exchangeBenefitsPersenter = new ExchangeBenefitsPersenter(this);
        avi.setVisibility(View.VISIBLE);
        getExchangeBenefit();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recryBenerfitConduct.setLayoutManager(manager);
        exchangeBenefitsAdapter = new MyBenefitsStateAdapter(exchangeBenefitsList, getActivity(), "2");
        recryBenerfitConduct.setAdapter(exchangeBenefitsAdapter);
        // Registers this fragment as the BenefitsBtnListView, so the adapter's button taps reach
        // onBenefitsClickView and onCloseBenClickView.
        exchangeBenefitsAdapter.onSelectView(this);

        // Load more is off because the request asks for page 1 with a page size of 10000, taking
        // the whole list at once.
        smartBenerfitConduct.setEnableLoadMore(false);//是否启用上拉加载功能
        smartBenerfitConduct.setOnRefreshListener(refreshLayout -> {
            getExchangeBenefit();
        });
    }

    /**
     * Builds a JSON-RPC 2.0 body calling "IIndexApi2.memberOrderList" with a single params map and
     * takes the api id from the "app" preferences. It passes the encoded body with the
     * getSecretKey, getVerCode and getMacAddress values to the presenter; errors while encoding or
     * calling are printed and swallowed.
     */
    private void getExchangeBenefit() {
        SharedPreferences preferences = mContext.getSharedPreferences("app", Context.MODE_PRIVATE);
        int apIdNumber = GEEGOConstants.GetApiIdNumber(preferences);
        JSONObject jsonObject = new JSONObject();
        List parms = new ArrayList();
        jsonObject.put("method", "IIndexApi2.memberOrderList");//订单列表
        Map<String, Object> params = new HashMap<>();
        params.put("focusIndexId", focusIndexId);//身份索引ID
        params.put("status", "2");//订单状态
        params.put("sortType", "");//排序类型
        params.put("pageNo", "1");//当前页
        params.put("pageNum", "10000");//当页数量
        parms.add(params);
        jsonObject.put("params", parms);
        jsonObject.put("id", apIdNumber);
        jsonObject.put("jsonrpc", "2.0");
        String jsons = jsonObject.toJSONString();
        try {
            exchangeBenefitsPersenter.memberOrderList(ras.encode(jsons), apIdNumber, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        // Ends the pull-to-refresh animation so a failed refresh stops spinning.
        smartBenerfitConduct.finishRefresh();//结束刷新
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        onBaseErrorMessage(jsonObject, getActivity());

    }


    @Override
    public void onBenefitsSuccess(String result, int id) {
        avi.setVisibility(View.GONE);
        smartBenerfitConduct.finishRefresh();//结束刷新

        // The order array is taken from the result's pageData and parsed into ExchangeBenefits
        // objects.
        String resultString = JSONUtils.getResultString(result);
        String pageDataString = JSONUtils.getpageDataString(resultString);
        exchangeBenefitsList = JSONArray.parseArray(pageDataString, ExchangeBenefits.class);
        // Zero orders show the empty view; otherwise the list is shown again and the adapter is
        // refreshed with the newly parsed objects.
        if (exchangeBenefitsList.size() == 0) {
            null_rl.setVisibility(View.VISIBLE);
            recryBenerfitConduct.setVisibility(View.GONE);
        } else {
            null_rl.setVisibility(View.GONE);
            recryBenerfitConduct.setVisibility(View.VISIBLE);
            exchangeBenefitsAdapter.refresh(exchangeBenefitsList);
        }

    }


    @Override
    public void showError(String message) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBenefitsClickView(int position) {
        // Fast repeated taps are ignored, so a double tap opens the payment screen once.
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }
        String orderNo = exchangeBenefitsList.get(position).getOrderNo();
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        startActivity(PayDetailActivity.class, bundle);
    }

    @Override
    public void onCloseBenClickView(int position) {

    }
}
