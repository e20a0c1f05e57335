/*
 * Shows one list of index quotations: a sticky title row above the item rows, both added to the
 * base class's mHelperAdapters. The string array given to newInstance comes back from the
 * arguments in onCreate. sendHttpNetWork then posts it as request 1 to one of two endpoints,
 * depending on how many strings it holds. Rows are drawn from the inherited jsonArray.
 */
package com.cylavo.geego.fragment.index;

import android.os.Bundle;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.alibaba.fastjson.JSONArray;
import com.cylavo.geego.adapter.index.QuotationRankLisNumbertAdapter;
import com.cylavo.geego.adapter.index.QuotationTitleNumberAdapter;
import com.cylavo.geego.base.GeegoBaseActivity;
import com.cylavo.geego.net.service.Service;
import com.cylavo.geego.net.service.ServiceIndexMethod;

import java.util.ArrayList;
import java.util.List;

public class IndexListFragment extends QuotationBaseFragment {


    QuotationTitleNumberAdapter titleAdapter;

    QuotationRankLisNumbertAdapter adapter;

    /**
     * Request parameters from the arguments; they stay null if the fragment was created without
     * arguments.
     */
    String[] params;

    Service service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle!=null)
            params = bundle.getStringArray("params");
        service = new Service(this);
    }


    /**
     * Store the parameters in the arguments so they are still there when the fragment is
     * recreated.
     */
    public static IndexListFragment newInstance(String[] params) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("params",params);
        IndexListFragment mFragment = new IndexListFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public DelegateAdapter.Adapter initContentAdapter() {
        adapter = new QuotationRankLisNumbertAdapter(getActivity().getBaseContext(),new LinearLayoutHelper(), (GeegoBaseActivity) getActivity());
        // Hands the adapter the inherited jsonArray, the same array getAdapterData returns.
        adapter.setListData(jsonArray);
        mHelperAdapters.add(adapter);
        return adapter;
    }

    /**
     * 初始化固定title
     */
    @Override
    public DelegateAdapter.Adapter initTitleAdapter() {
        titleAdapter = new QuotationTitleNumberAdapter(getActivity().getBaseContext(),new StickyLayoutHelper(), (GeegoBaseActivity) getActivity());
        mHelperAdapters.add(titleAdapter);
        return titleAdapter;
    }

    public JSONArray getAdapterData(){
        return jsonArray;
    }


    @Override
    public void sendHttpNetWork() {
        // Three strings, such as {"ITN_STAR","1","100"}, post to getFocusByGroup. Any other count,
        // such as {"1","30"}, posts to getMyFavorite. Both send the strings unchanged and in
        // order.
        if (params.length==3){
            List<Object> param = new ArrayList<>();
            for(int i=0;i<params.length;i++){
                param.add(params[i]);
            }
            service.sendPostHttp(1, ServiceIndexMethod.getFocusByGroup(),param);
        }else{
            List<Object> param = new ArrayList<>();
            for(int i=0;i<params.length;i++){
                param.add(params[i]);
            }
            service.sendPostHttp(1,ServiceIndexMethod.getMyFavorite(),param);
        }
    }
}
