/*
 * Shows, page by page, the social posts of the role named by the "focusIndexId" intent extra, and
 * opens the post-creation screen. initData binds the views, registers on EventBus and connects the
 * adapter to moreDynamicLists. getDynamic builds a JSON-RPC 2.0 request for
 * IContentApi.getSharesList, encodes it with ras and passes it to DynamicAdminPersenter, which
 * answers through onDynamicSuccess, showError or onErrorMessage. The shared pageNo decides whether
 * a reply replaces or extends the list: pull-to-refresh and a "refreshDynamic" event reset it to
 * 1, and load-more increments it.
 */
package com.cylavo.geego.mvp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.cylavo.geego.bean.AdminDynamicList;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.adapter.AdminDynamicAdapter;
import com.cylavo.geego.mvp.presenter.DynamicAdminPersenter;
import com.cylavo.geego.mvp.view.DynamicAdminView;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述 管理中心-社交动态
 */
public class DynamicAdminActivity extends BaseActivity implements DynamicAdminView {
    @BindView(R.id.lin_data)
    LinearLayout linData;
    @BindView(R.id.null_rl)
    RelativeLayout nullRl;
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    //创建动态
    @BindView(R.id.lin_create_dynamic)
    LinearLayout linCreateDynamic;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_dynamic)
    RecyclerView recyclerDynamic;
    /**
     * Role whose posts are listed; when the extra is absent it stays null and initData sends no
     * request.
     */
    String focusIndexId = null;
    /**
     * 1 means the next reply replaces the list; any larger value makes the reply append and sends
     * a dateTime cursor.
     */
    int pageNo = 1;
    AdminDynamicAdapter adminDynamicAdapter;
    /**
     * adminDynamicLists holds only the latest reply, while moreDynamicLists is the accumulated
     * list the adapter displays, so it is changed in place and never reassigned.
     */
    List<AdminDynamicList> adminDynamicLists = new ArrayList<>();
    List<AdminDynamicList> moreDynamicLists = new ArrayList<>();
    DynamicAdminPersenter dynamicAdminPersenter;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_admin;
    }

    @Override
    protected void initData() {
        // Binding must come before any use of the @BindView fields below.
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        focusIndexId = getIntent().getStringExtra("focusIndexId");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerDynamic.setLayoutManager(linearLayoutManager);
        adminDynamicAdapter = new AdminDynamicAdapter(moreDynamicLists, this);
        recyclerDynamic.setAdapter(adminDynamicAdapter);

        dynamicAdminPersenter = new DynamicAdminPersenter(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                getDynamic();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page counter is raised before the request is sent; the cursor itself comes
                // from the last loaded item, not from pageNo.
                pageNo++;
                getDynamic();
            }
        });
        // The spinner is shown only for this first load; pull gestures use the refresh layout's
        // own indicators.
        if (focusIndexId != null) {
            avi.setVisibility(View.VISIBLE);
            getDynamic();
        }
    }

    private void getDynamic() {
        // The same key becomes the JSON-RPC id and is also passed to the presenter alongside the
        // encoded body.
        int key = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", MODE_PRIVATE));
        JSONObject jsonObject = new JSONObject();
        List<Object> params = new ArrayList<>();
        jsonObject.put("method", "IContentApi.getSharesList");
        Map<String, Object> param = new HashMap<>();

        param.put("roleIndexId", focusIndexId);
        param.put("status", "0");
        // Cursor paging: after a first page of 10 posts, load-more sends the createdAt of post 10
        // as dateTime. With an empty list no dateTime is sent, so the request is the same as for
        // the first page.
        if (pageNo != 1 && moreDynamicLists.size() > 0) {
            param.put("dateTime", moreDynamicLists.get(moreDynamicLists.size() - 1).getCreatedAt());
        }
        // Page size is sent as the string "10", like status "0" above.
        param.put("pageSize", "10");
        params.add(param);
        jsonObject.put("params", params);
        jsonObject.put("id", key);
        jsonObject.put("jsonrpc", "2.0");
        String str = jsonObject.toJSONString();
        try {
            // Exceptions from encoding or sending are printed and not rethrown, so no callback
            // runs for that attempt.
            dynamicAdminPersenter.getDynamic(ras.encode(str), key, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), focusIndexId, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //社交动态
    @Override
    public void onDynamicSuccess(String data, int id) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            // Both finish calls run whichever gesture started the request, so a single handler can
            // stop either indicator.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        String result = JSONUtils.getResultString(data);
        if (result != null) {
            // An empty JSON array on page 1 shows the empty view; on later pages it leaves the
            // current list as it is.
            if (!result.equals("[]")) {
                adminDynamicLists = JSONArray.parseArray(result, AdminDynamicList.class);
                if (adminDynamicLists.size() > 0) {
                    // Clearing only for page 1 makes refresh replace the list and load-more extend
                    // it.
                    if (pageNo == 1) {
                        moreDynamicLists.clear();
                    }
                    linData.setVisibility(View.VISIBLE);
                    nullRl.setVisibility(View.GONE);
                    moreDynamicLists.addAll(adminDynamicLists);

                    // A full refresh notification is needed because the adapter holds
                    // moreDynamicLists itself, which was just changed in place.
                    adminDynamicAdapter.notifyDataSetChanged();
                }
            } else {
                if (pageNo == 1) {
                    linData.setVisibility(View.GONE);
                    nullRl.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A missing result is treated like an empty array: the empty view appears only for the
            // first page.
            if (pageNo == 1) {
                linData.setVisibility(View.GONE);
                nullRl.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void showError(String errorMessage) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @OnClick({R.id.lin_finish, R.id.iv_float_action_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                this.finish();
                break;
            case R.id.iv_float_action_add:
                //创建动态
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The creation screen gets the same role id this list was loaded for.
                bundle.putString("focusIndexId", focusIndexId);
                startActivity(CreateDynamicActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDynamic(MessageEvent event) {
        // Only events of type "refresh" carrying the message "refreshDynamic" reload the first
        // page; all others are ignored.
        if (event.getType().equals("refresh")) {
            String message = event.getMessage();
            if (message.equals("refreshDynamic")) {
                avi.setVisibility(View.VISIBLE);
                pageNo = 1;
                getDynamic();
            }
        }
    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        avi.setVisibility(View.GONE);
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // After stopping the indicators, handling of the error payload is left to the base
        // activity.
        onBaseErrorMessage(jsonObject, this);
    }

}
