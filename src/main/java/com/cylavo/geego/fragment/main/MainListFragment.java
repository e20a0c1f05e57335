/*
 * Shows one feed type as a paged list with pull-to-refresh and load-more, all fed by request 1 and
 * handled in flashGeeGo1. Paging works with a cursor taken from the last item's publishAt: an
 * empty cursor plus isFlash means the reply replaces the list, while otherwise it extends it. An
 * item click starts a chain: request 2 fetches a claim, its reply sends request 3 to add the
 * clicked flowId as a favorite, and that reply reloads from the first page. An empty-state view
 * shows either a login prompt or a callback prompt, chosen by GEEGOConstants.ISKeyError.
 */
package com.cylavo.geego.fragment.main;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSONArray;
import com.cylavo.geego.R;
import com.cylavo.geego.mvp.activity.LoginActivity;
import com.cylavo.geego.adapter.main.GeeGoListAdapter;
import com.cylavo.geego.base.GEEGOBaseFragment;
import com.cylavo.geego.base.GeegoBaseActivity;
import com.cylavo.geego.baseInterface.setNoParamOnClick;
import com.cylavo.geego.baseInterface.setParamOnClick;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.control.recyclerview.GsaeClassicsFooter;
import com.cylavo.geego.net.service.Service;
import com.cylavo.geego.net.service.ServiceContentMethod;
import com.cylavo.geego.net.service.ServiceGeneralMethod;
import com.cylavo.geego.net.service.ServiceIndexMethod;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainListFragment extends GEEGOBaseFragment implements OnRefreshListener, OnLoadMoreListener {
    RefreshLayout refreshLayout1;
    /**
     * True while a first-page reload is in flight; flashGeeGo1 reads it to choose between
     * replacing and appending rows and between the two spinners, then clears it.
     */
    private boolean isFlash = false;
    private List<DelegateAdapter.Adapter> mHelperAdapters1 = new ArrayList<>();
    GeeGoListAdapter geeGoListAdapter1;
    /**
     * Paging cursor holding the publishAt of the last item received; an empty string requests the
     * first page.
     */
    String DateTime1 = "";
    /**
     * Read from the "params" argument in onCreate, which runs before initView passes it to
     * GeeGoListAdapter.
     */
    private String Type;
    LinearLayout nullView;
    /**
     * Item id saved by the adapter click and kept until the claim reply for request 2 arrives.
     */
    private String flowId;
    Service service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Type = arguments.getString("params");
        }
        service = new Service(this);
    }

    public MainListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores param1 under "params", the key onCreate reads back into Type.
     */
    public static MainListFragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString("params", param1);
        MainListFragment fragment = new MainListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView();
        service = new Service(this);
        nullView = view.findViewById(R.id.kong_ll);
        return view;
    }

    /**
     * Invoked when the go-login view is tapped in the non-ISKeyError layout; if it is null, the
     * tap does nothing.
     */
    setNoParamOnClick setNoParamOnClick;

    public void setonClickInterFace(setNoParamOnClick setNoParamOnClick) {
        this.setNoParamOnClick = setNoParamOnClick;
    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.main_sns_recyclerview_layout, null);
        View goLogin = view.findViewById(R.id.go_login);
        TextView loginTS = view.findViewById(R.id.login_text);
        TextView goTS = view.findViewById(R.id.go_login_text);

        // When ISKeyError is set, tapping opens LoginActivity; otherwise the tap goes to the
        // callback from setonClickInterFace.
        if (GEEGOConstants.ISKeyError) {
            loginTS.setText(getValueString(R.string.L1340T1));
            goTS.setText(getValueString(R.string.L1340T2));
            goLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showView(LoginActivity.class);
                }
            });
        } else {
            loginTS.setText(getValueString(R.string.L1340T3) + '\n' + getValueString(R.string.L1340T4));
            goTS.setText(getValueString(R.string.L1340T5));
            goLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (setNoParamOnClick != null) {
                        setNoParamOnClick.onClick();
                    }
                }
            });
        }
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        geeGoListAdapter1 = new GeeGoListAdapter(getContext(), new LinearLayoutHelper(), ((GeegoBaseActivity) getActivity()), Type);
        // An item click saves its id and asks for a claim; upDataUI case 2 continues the chain.
        geeGoListAdapter1.setAdapterOnclick(new setParamOnClick() {
            @Override
            public void onClick(Object param) {
                flowId = (String) param;
                service.sendPostHttp(2, ServiceGeneralMethod.getClaim(), null);
            }
        });
        mHelperAdapters1.add(geeGoListAdapter1);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity().getBaseContext());
        DelegateAdapter mDelegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mDelegateAdapter);
        // The delegate adapter holds only geeGoListAdapter1.
        mDelegateAdapter.setAdapters(mHelperAdapters1);

        refreshLayout1 = view.findViewById(R.id.refreshLayout);
        refreshLayout1.setRefreshHeader(new WaterDropHeader(getContext()));
        refreshLayout1.setRefreshFooter(new GsaeClassicsFooter(getActivity().getBaseContext()));
        refreshLayout1.setEnableRefresh(true);
        refreshLayout1.setOnRefreshListener(this);
        refreshLayout1.setOnLoadMoreListener(this);
        return view;
    }

    @Override
    public void upDataUI(int SN, Object result) {
        super.upDataUI(SN, result);
        switch (SN) {
            case 1:
                flashGeeGo1(result, geeGoListAdapter1);
                break;
            case 2:
                // Request 3 sends the saved flowId first and the claim string from request 2's
                // reply second.
                List<Object> list = new ArrayList<>();
                list.add(flowId);
                list.add(getResultString(result));
                service.sendPostHttp(3, ServiceIndexMethod.addMyFavorite(), list);
                break;
            case 3:
                // After a favorite is added, the feed reloads from the first page and its rows are
                // replaced.
                isFlash = true;
                DateTime1 = "";
                sendHttp(Type, DateTime1);
                break;
        }
    }

    @Override
    public void NetError(int SN, Object err) {
        super.NetError(SN, err);
        // Only feed-load failures change the view; both spinners are stopped because the failed
        // request may have been a refresh or a load-more.
        if (SN == 1) {
            nullView.setVisibility(View.VISIBLE);
            refreshLayout1.finishRefresh();
            refreshLayout1.finishLoadMore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the current cursor. On first show it is empty and loads page one; after paging, it
        // requests the page after the last item loaded.
        sendHttp(Type, DateTime1);
    }

    /***
     * 動態
     * type: 動態類型
     * dateTime: 分頁的日期時間，空為第一頁
     * pageSize: 10
     */
    private void sendHttp(String Type, String dataTime) {
        List<Object> list = new ArrayList<>();
        Map<String, String> findQuotation = new HashMap<>();
        findQuotation.put("type", Type);
        findQuotation.put("dateTime", dataTime);
        findQuotation.put("pageSize", "10");
        list.add(findQuotation);
        service.sendPostHttp(1, ServiceContentMethod.getExplore(), list);
    }

    private void flashGeeGo1(Object result, GeeGoListAdapter geeGoListAdapter) {
        JSONArray geeGoArray = getResultArray(result);
        if (geeGoArray != null) {
            if (geeGoArray.size() != 0) {
                // The cursor moves to the last item's publishAt: a page whose last item has
                // publishAt T makes the next load-more send dateTime T. An empty page leaves the
                // cursor unchanged.
                DateTime1 = geeGoArray.getJSONObject(geeGoArray.size() - 1).getString("publishAt");
            }
        }
        // isFlash tells the adapter whether this page replaces its rows or extends them.
        geeGoListAdapter.setGeGooArray(geeGoArray, isFlash);
        geeGoListAdapter.notifyDataSetChanged();
        // A refresh clears the no-more-data state so load-more works again; a load-more that
        // returns no items marks the end of the feed.
        if (isFlash) {
            isFlash = false;
            refreshLayout1.finishRefresh();
            refreshLayout1.setNoMoreData(false);
        } else {
            if (geeGoArray.size() == 0) {
                refreshLayout1.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout1.finishLoadMore();
            }
        }
        // The empty view follows the adapter's total row count, not this page's size, so an empty
        // later page keeps earlier rows visible.
        if (geeGoListAdapter.getJsonArraySize() == 0) {
            nullView.setVisibility(View.VISIBLE);
        } else {
            nullView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {

        // Resetting the cursor and setting isFlash make the reply replace the whole list.
        isFlash = true;
        DateTime1 = "";
        sendHttp(Type, DateTime1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        sendHttp(Type, DateTime1);
    }

}
