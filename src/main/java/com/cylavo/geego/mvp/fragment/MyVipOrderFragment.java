/*
 * Lists VIP orders page by page for an optional focusIndexId, reusing MyVipPersenter and the
 * MyVipView callbacks with the IgMarketOrderApi.vipOrderList method. Loading starts in onResume
 * rather than initData, so every resume reloads page 1, while load-more at the bottom appends
 * later pages. Tapping an order whose rechargeStatus is "0" opens PayDetailForVipActivity with
 * that order. When the merged list is empty, null_rl replaces the list view.
 */
package com.cylavo.geego.mvp.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.bean.MyVipOrder;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.mvp.activity.MyVipActivity;
import com.cylavo.geego.mvp.activity.PayDetailForVipActivity;
import com.cylavo.geego.mvp.adapter.MyVipOrderListAdapter;
import com.cylavo.geego.mvp.presenter.MyVipPersenter;
import com.cylavo.geego.mvp.view.MyVipView;
import com.cylavo.geego.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyVipOrderFragment extends BaseFragment implements MyVipView {
    @BindView(R.id.recycler_my_vip)
    RecyclerView recyclerMyVip;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.vip_data)
    LinearLayout vipData;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.null_rl)
    RelativeLayout null_rl;
    /**
     * Shared by load-more, onResume and the error callbacks. Errors step it back one page only
     * when it is above 1.
     */
    int pageNo = 1;
    List<MyVipOrder.PageDataBean> myVipLists = new ArrayList<>();
    MyVipOrderListAdapter myVipListAdapter;
    MyVipOrder myVipOrder;
    MyVipPersenter myVipPersenter;
    MyVipOrder.PageDataBean beanSel;
    /**
     * Set by a cast in initData, so the hosting activity must be a MyVipActivity or the cast
     * throws.
     */
    MyVipActivity myVipActivity;
    String focusIndexId;

    public MyVipOrderFragment() {
    }

    /**
     * focusIndexId is held in the field and in the arguments, so an instance rebuilt through the
     * empty constructor sends it too.
     */
    @SuppressLint("ValidFragment")
    public MyVipOrderFragment(String id) {
        this.focusIndexId = id;
        Bundle args = new Bundle();
        args.putString(GEEGOConstants.EXTRA_KEY_FOCUS_INDEX_ID, id);
        setArguments(args);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_vip_order;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // Arguments override the field, so an instance restored through the empty constructor
        // keeps the id.
        if (getArguments() != null) {
            focusIndexId = getArguments().getString(GEEGOConstants.EXTRA_KEY_FOCUS_INDEX_ID);
        }
        myVipActivity = (MyVipActivity) getActivity();
        myVipPersenter = new MyVipPersenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerMyVip.setLayoutManager(linearLayoutManager);
        myVipListAdapter = new MyVipOrderListAdapter(myVipLists, getActivity());
        myVipListAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                handleItemClick(itemView, position);
            }
        });
        recyclerMyVip.setAdapter(myVipListAdapter);
        // Pull-to-refresh is off, and page 1 is reloaded in onResume instead.
        refreshlayout.setEnableRefresh(false);
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // initData sends no first request; onResume loads page 1.
                pageNo++;
                getMyVipList();
            }
        });
    }

    private void getMyVipList() {
        int id = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject root = new JSONObject();
        List params = new ArrayList<>();
        root.put("method", "IgMarketOrderApi.vipOrderList");
        // Params hold a single map rather than positional values. pageNo and pageNum are strings,
        // and focusIndexId is left out when empty, so page 3 with no id sends
        // [{"pageNo":"3","pageNum":"20"}].
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(focusIndexId)) {
            map.put("focusIndexId", focusIndexId);
        }
        map.put("pageNo", pageNo + "");
        map.put("pageNum", "20");
        params.add(map);
        root.put("params", params);
        root.put("id", id);
        root.put("jsonrpc", "2.0");
        String Json = root.toJSONString();
        try {
            myVipPersenter.getMyVipList(ras.encode(Json), id, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleItemClick(View itemView, int position) {
        beanSel = null;
        // The position indexes myVipLists directly, so adapter rows must match this list's order.
        if (myVipLists != null)
            beanSel = myVipLists.get(position);
        // Only a rechargeStatus exactly equal to "0" opens the pay detail, and a null status is
        // ignored. The order is passed as a Serializable under the key "item".
        if (beanSel != null && "0".equals(beanSel.getRechargeStatus())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("item", beanSel);
            startActivity(PayDetailForVipActivity.class, bundle);
        }
    }


    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        // Any failure above page 1 steps back, whether it came from load-more or not; page 1 stays
        // at 1.
        if (pageNo > 1) {
            pageNo--;
        }
        if (avi != null)
            avi.setVisibility(View.GONE);
        if (refreshlayout != null) {
            refreshlayout.finishRefresh();
            refreshlayout.finishLoadMore();
        }

        onBaseErrorMessage(jsonObject, getActivity());
    }

    @Override
    public void onMyVipListSuccess(String Json, int id) {
        if (avi != null)
            avi.setVisibility(View.GONE);
        if (refreshlayout != null) {
            refreshlayout.finishRefresh();
            refreshlayout.finishLoadMore();
        }
        String resultString = JSONUtils.getResultString(Json);
        if (resultString != null) {
            myVipOrder = JSONArray.parseObject(resultString, MyVipOrder.class);
            if (myVipOrder.getPageData() != null) {
                // Page 1 replaces the list and later pages append to it.
                if (pageNo == 1) {
                    myVipLists.clear();
                }
                myVipLists.addAll(myVipOrder.getPageData());
                myVipListAdapter.refresh(myVipLists);
            } else {
                if (pageNo == 1) {
                    if (myVipLists != null) {
                        myVipLists.clear();
                    }
                }
            }
            // The empty check runs after the merge, so a later page with no rows still keeps
            // earlier rows visible.
            if (myVipLists == null || myVipLists.size() == 0) {
                null_rl.setVisibility(View.VISIBLE);
                recyclerMyVip.setVisibility(View.GONE);
            } else {
                null_rl.setVisibility(View.GONE);
                recyclerMyVip.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void showError(String str) {
        // Does the same rollback and loading-state reset as onErrorMessage, but without the base
        // error handling.
        if (pageNo > 1) {
            pageNo--;
        }
        if (avi != null)
            avi.setVisibility(View.GONE);
        if (refreshlayout != null) {
            refreshlayout.finishRefresh();
            refreshlayout.finishLoadMore();
        }
    }

    /**
     * Runs on every resume with pageNo reset to 1. The result replaces
     * the list only when pageNo is 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        avi.setVisibility(View.VISIBLE);
        pageNo = 1;
        getMyVipList();
    }
}
