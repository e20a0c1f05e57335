/*
 * Lists the member's benefit orders with status "0" for the focus index id taken from
 * BaseFragment. The list loads once, lazily, the first time the page is visible. The request is
 * sent by initData if the page is already visible, or else by setUserVisibleHint, and
 * mIsDataInited limits this to one automatic load. Pull-down refresh sends the request again.
 * onBenefitsSuccess replaces the whole list on each response, and the error callbacks stop the
 * spinner.
 */
package com.cylavo.geego.mvp.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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
import com.cylavo.geego.mvp.adapter.MyBenefitsStateAdapter;
import com.cylavo.geego.mvp.presenter.ExchangeBenefitsPersenter;
import com.cylavo.geego.mvp.view.ExchangeBenefitView;
import com.cylavo.geego.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BenefitsConductFragment extends BaseFragment implements ExchangeBenefitView{

    @BindView(R.id.recry_benerfit_conduct)
    RecyclerView recryBenerfitConduct;
    @BindView(R.id.smart_benerfit_conduct)
    SmartRefreshLayout smartBenerfitConduct;
    List<ExchangeBenefits> exchangeBenefitsList = new ArrayList<>();
    MyBenefitsStateAdapter exchangeBenefitsAdapter;
    @BindView(R.id.null_rl)
    RelativeLayout null_rl;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    ExchangeBenefitsPersenter exchangeBenefitsPersenter;
    @BindView(R.id.null_iv)
    ImageView nullIv;
    String focusIndexId;
    /**
     * Set after the first automatic request, so later visibility changes do not repeat it. After
     * that, only pull-down refresh reloads.
     */
    private boolean mIsDataInited;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_benefits_conduct;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        focusIndexId= getFocusIndexId();
        Glide.with(mContext).load(R.mipmap.base_null_icon).into(nullIv);
        exchangeBenefitsPersenter = new ExchangeBenefitsPersenter(this);
        // Covers the case where the page is already visible when its views are created. Otherwise
        // setUserVisibleHint starts the load later.
        if (!mIsDataInited) {
            if (getUserVisibleHint()) {
                avi.setVisibility(View.VISIBLE);
                getExchangeBenefit();
                mIsDataInited = true;
            }
        }
        LinearLayoutManager layoutManagert = new LinearLayoutManager(getActivity());
        layoutManagert.setOrientation(LinearLayoutManager.VERTICAL);
        recryBenerfitConduct.setLayoutManager(layoutManagert);
        exchangeBenefitsAdapter = new MyBenefitsStateAdapter(exchangeBenefitsList, getActivity(), "0");
        recryBenerfitConduct.setAdapter(exchangeBenefitsAdapter);
        smartBenerfitConduct.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getExchangeBenefit();
            }
        });
    }
    /**
     * Sends one JSON-RPC 2.0 memberOrderList request with status "0", page 1 and a page size of
     * 10000, so the orders are asked for on a single page with no paging. Any exception is printed
     * and dropped, leaving the spinner as it was.
     */
    private void getExchangeBenefit() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("app", mContext.MODE_PRIVATE);
        int id = GEEGOConstants.GetApiIdNumber(sharedPreferences);
        JSONObject jsonObject = new JSONObject();
        List list = new ArrayList();
        jsonObject.put("method", "IIndexApi2.memberOrderList");
        HashMap hashMap = new HashMap();
        hashMap.put("focusIndexId", focusIndexId);
        hashMap.put("status","0");// 待使用(不含兑奖成功),1待兑奖,2兑奖成功
        hashMap.put("sortType", "");
        hashMap.put("pageNo", "1");// 页数
        hashMap.put("pageNum", "10000");
        list.add(hashMap);
        jsonObject.put("params", list);
        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");
        String jsonm = jsonObject.toJSONString();
        try {
            exchangeBenefitsPersenter.memberOrderList(ras.encode(jsonm),
                    id, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onBenefitsSuccess(String BenefitsList, int id) {
        avi.setVisibility(View.GONE);
        smartBenerfitConduct.finishRefresh();
        // Parses result, then page data, into a list of ExchangeBenefits. The new list replaces
        // the old one. An empty list shows the placeholder instead of the RecyclerView.
        exchangeBenefitsList = JSONArray.parseArray(JSONUtils.getpageDataString(JSONUtils.getResultString(BenefitsList)), ExchangeBenefits.class);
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
    public void onErrorMessage(JSONObject jsonObject) {
        // A failed request also ends the pull-down animation, so the user can pull again.
        smartBenerfitConduct.finishRefresh();
        if (null != avi) {
            avi.setVisibility(View.GONE);
        }
        onBaseErrorMessage(jsonObject,getActivity());
    }

    @Override
    public void showError(String errorMsg) {
        if (null != avi) {
            avi.setVisibility(View.GONE);

        }
    }
    /**
     * isVisible() is false until the fragment is added with its view shown, so avi and the request
     * are used only once the layout exists. The load runs only if initData has not already started
     * it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isVisible()) {
            if (!mIsDataInited) {
                if (null != avi) {
                    avi.setVisibility(View.VISIBLE);

                }
                getExchangeBenefit();
                mIsDataInited = true;
            }
        }
    }
}
