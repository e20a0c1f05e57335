/*
 * Activity base that sets up a fixed layout of a list with a refresh layout and bottom buttons,
 * and leaves the content to subclasses. onCreate finds the views, gives the RecyclerView a
 * VirtualLayoutManager with a DelegateAdapter built on it, creates the Service owned by this
 * activity, and only then calls initDatas followed by initAdapters. Replies can be posted to the
 * main thread with sendMessage and unwrapped with the JSONUtils helpers.
 */
package com.cylavo.geego.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.net.service.Service;
import com.cylavo.geego.utils.JSONUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Legacy screen of one vlayout list under a refresh layout, with a bottom "want" button. Runs
 * initDatas, then initAdapters, which fills mHelperAdapters into mDelegateAdapter.
 */
public abstract class GSAEBaseRecyclerViewActivity extends GeegoBaseActivity {

    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    public DelegateAdapter mDelegateAdapter;
    /**
     * Starts empty; subclasses fill it in initAdapters.
     */
    public List<DelegateAdapter.Adapter> mHelperAdapters = new ArrayList<>();
    public Service service;
    public View buyBtn;
    public RelativeLayout mainRl;
    public TextView WantNumber;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gsae_base_recycler_view);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        buyBtn = findViewById(R.id.buy_btn);
        mainRl = findViewById(R.id.main_rl);
        WantNumber = findViewById(R.id.want_number);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mDelegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(mDelegateAdapter);
        // Created before the init hooks, so initDatas can start requests straight away.
        service = new Service(this);
        initDatas();
        // Runs after initDatas, so the adapters can use whatever it loaded or set up.
        initAdapters();
    }

    public abstract void initAdapters();

    public abstract void initDatas();

    /**
     * Hands a reply to upDataUI on the main thread.
     */
    public void sendMessage(final String json, final int SN) {
        // Posted rather than called directly, so replies from worker threads touch views only on
        // the UI thread.
        handler.post(() -> upDataUI(SN, json));
    }

    public JSONArray getResultArray(Object json) {
        return JSONUtils.getResultArray(json);
    }

    public JSONObject getResultObject(Object json) {
        return JSONUtils.getResultObject(json);
    }

    public String getResultString(Object json) {
        return JSONUtils.getResultString(json);
    }
}
