/*
 * Shows a pull-to-refresh list of quotation rows that subclasses fill through three hooks:
 * sendHttpNetWork issues the request, and initTitleAdapter and initContentAdapter supply the
 * adapters. onCreateView builds the views and the vlayout delegate adapter, runs the hooks, then
 * sends the first request. A reply reaches upDataUI as a JSON string, and its "result" array is
 * sorted on a worker thread. The sorted array is posted to a Handler, which refills the shared
 * jsonArray, appends the rows to SearchActivity.SearchAllData and re-installs mHelperAdapters.
 * NetError and the handler both end the refresh spinner.
 */
package com.cylavo.geego.fragment.index;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.activity.index.SearchActivity;
import com.cylavo.geego.adapter.index.QuotationRankListAdapter;
import com.cylavo.geego.base.GEEGOBaseFragment;
import com.cylavo.geego.utils.SmallToBigSortUtils;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @describe 自选
 */
public abstract class QuotationBaseFragment extends GEEGOBaseFragment {
    /**
     * Hold the adapters returned by the subclass hooks; this class never places them in
     * mHelperAdapters itself.
     */
    private DelegateAdapter.Adapter mTitleAdapter;
    private DelegateAdapter.Adapter mContentListAdapter;
    /**
     * Given to mDelegateAdapter each time a sorted reply arrives; initView creates it empty, so
     * whatever the subclasses add is what gets shown.
     */
    public List<DelegateAdapter.Adapter> mHelperAdapters;
    public  DelegateAdapter mDelegateAdapter;
    /**
     * The handler clears and refills this same instance rather than replacing it, so anything
     * holding a reference to it sees the new rows.
     */
    public JSONArray jsonArray;
    //自选信息空控件
    public View kongView;
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    QuotationRankListAdapter adapter;
    private int requestNumber;
    public abstract void sendHttpNetWork();
    public  abstract DelegateAdapter.Adapter initContentAdapter();
    public abstract DelegateAdapter.Adapter initTitleAdapter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before initRecyclerHelper, which uses recyclerView. The delegate
        // adapter exists before the subclass adapter hooks run, and the first request goes out
        // last; any exception from it is printed so the view is still returned.
        View view = inflater.inflate(R.layout.fragment_quotation_myselect,null);
        initView(view);
        initRecyclerHelper();
        initAdapter();
        try {
            sendHttp();
        }catch (Exception e){
            e.printStackTrace();
        }
        return  view;
    }
    public void initView(View view){
        kongView = view.findViewById(R.id.kong_ll);
        recyclerView = view.findViewById(R.id.recycler);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new WaterDropHeader(getContext()));
        // Pull-to-refresh repeats the same request; the spinner is stopped in the handler or in
        // NetError.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                try {
                    sendHttp();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        mHelperAdapters = new ArrayList<>();
        jsonArray = new JSONArray();
    }
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
    private void initAdapter() {
        mTitleAdapter = initTitleAdapter();
        mContentListAdapter = initContentAdapter();
    }

    @Override
    public void NetError(int SN, Object err) {
        super.NetError(SN, err);
        // A failed request shows the empty view and stops the spinner, leaving any earlier rows in
        // place.
        kongView.setVisibility(View.VISIBLE);
        refreshLayout.finishRefresh();
    }

    @Override
    public void upDataUI(int SN, Object reply) {
        super.upDataUI(SN, reply);
        // The reply is expected to be a JSON string holding a "result" array; a missing array
        // leaves result null, and it is then treated as empty.
        String a = (String)reply;
        Log.i("i","自选结果="+a);
        JSONObject jsonObject = JSONObject.parseObject(a);
        JSONArray result = jsonObject.getJSONArray("result");
        // A null or empty result shows the empty view at once, before sorting starts.
        if(result == null || result.size() ==0){
            kongView.setVisibility(View.VISIBLE);
        }else {
            kongView.setVisibility(View.GONE);
        }
        // Sorting runs off the calling thread, and the result is posted with what = 1 to handler,
        // which does all view and list updates.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONArray  sort =  sort(result,"ranking");
                Message message = new Message();
                message.what=1;
                message.obj = sort;
                handler.sendMessage(message);
            }
        }).start();


    }

    /**
     * 按 sortId 从小到大排序
     * @param jsonArray
     * @return
     */
    public JSONArray sort(JSONArray jsonArray,String sortId) {
        if(jsonArray==null){
            return new JSONArray();
        }
        List<JSONObject> list = new ArrayList<JSONObject>();
        for(int i = 0;i < jsonArray.size();i++){
            list.add((JSONObject)jsonArray.get(i));
        }
        //升序排列
        Collections.sort(list, new SmallToBigSortUtils(sortId));
        jsonArray.clear();
        for(int i = 0;i < list.size();i++){
            jsonArray.add(list.get(i));
        }
        return jsonArray;
    }

    /**
     * Built with no looper argument, so it runs on the looper of the thread that constructs the
     * fragment. Only what = 1 is handled. The sorted rows replace jsonArray's contents and are
     * appended, not substituted, to SearchActivity.SearchAllData, before the adapters are
     * re-installed and the spinner stops.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what ==1){
                JSONArray sort = (JSONArray) msg.obj;
                jsonArray.clear();
                jsonArray.addAll(sort);
                SearchActivity.SearchAllData.addAll(sort);
                mDelegateAdapter.setAdapters(mHelperAdapters);
                refreshLayout.finishRefresh();

            }
        }
    };
   private void sendHttp(){
        sendHttpNetWork();
    }
    private void initRecyclerHelper() {
        //1.初始化helper管理器
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity().getBaseContext());
        recyclerView.setLayoutManager(layoutManager);

        //2.初始化适配器管理器，通过delegateAdapter将Adapter添加到RecyclerView中
        mDelegateAdapter = new DelegateAdapter(layoutManager,true);
        recyclerView.setAdapter(mDelegateAdapter);
    }
}
