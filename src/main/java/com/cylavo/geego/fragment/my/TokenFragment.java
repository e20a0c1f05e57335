/*
 * Shows one token's details for the symbol passed to newInstance. onCreate reads that symbol back
 * from the arguments and creates the Service. onCreateView builds the view and posts a currencies
 * request right away. upDataUI then takes the reply and fills the symbol, localized name,
 * truncated total, icon and update time from the entry whose symbol matches. That entry is kept in
 * nowJson, and each of the three detail rows opens IssueDetailsActivity with it; taps before a
 * matching reply arrives do nothing.
 */
package com.cylavo.geego.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cylavo.geego.R;
import com.cylavo.geego.activity.my.IssueDetailsActivity;
import com.cylavo.geego.base.GEEGOBaseFragment;
import com.cylavo.geego.constants.LanguageConstants;
import com.cylavo.geego.net.service.Service;
import com.cylavo.geego.net.service.ServiceAccountMethod;

import java.math.BigDecimal;

public class TokenFragment extends GEEGOBaseFragment implements View.OnClickListener {
    String symbol;
    TextView symbolTv;
    TextView NameTv;
    TextView ToTalTv;
    TextView timeTv;
    ImageView headIv;
    Service service;
    /**
     * Serial number sent with the currencies request; upDataUI compares incoming responses against
     * it and handles only the matching one.
     */
    private int currencoesSN=2;
    JSONObject extraInfo;
    /**
     * The currency entry matched in the last reply; it stays null until some entry's symbol equals
     * symbol, and onClick relies on that.
     */
    private JSONObject nowJson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            symbol = arguments.getString("symbol");
        }
        // Created before onCreateView, which posts the first request through it.
        service = new Service(this);
    }

    /**
     * The symbol goes into the fragment arguments under "symbol", the key onCreate reads, so it is
     * still there when the system recreates the fragment.
     */
    public static TokenFragment newInstance(String param) {
        Bundle args = new Bundle();
        args.putString("symbol", param);
        TokenFragment fragment = new TokenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       View  view = inflater.inflate(R.layout.aocial_assets_layout, null);

        setOnClick(view);

        // The views must be looked up before the request is sent, because upDataUI writes straight
        // into these fields.
        initView(view);
        service.sendPostHttp(currencoesSN, ServiceAccountMethod.getCurrencies(), null);
        return view;
    }

    @Override
    public void upDataUI(int sn, Object o) {
        super.upDataUI(sn, o);
        if(currencoesSN==sn){
            JSONArray array = getResultArray(o);

            // Every entry is checked; if several share the symbol, the last one decides nowJson
            // and the shown values, and a null symbol matches nothing.
            for(int i=0;i<array.size();i++){
                JSONObject json = array.getJSONObject(i);
                if(json.getString("symbol").equals(symbol)){
                    nowJson=json;
                    extraInfo = json.getJSONObject("extraInfo");
                    symbolTv.setText(symbol);

                    String name="";

                    // The name key follows the current language: Chinese reads "name", Japanese
                    // "name_ja", and any other language "name_en".
                    if(LanguageConstants.NOWLANGUAGE==LanguageConstants.CHINESE){
                        name = extraInfo.getString("name");
                    }else if(LanguageConstants.NOWLANGUAGE==LanguageConstants.JAPANESE){
                        name = extraInfo.getString("name_ja");
                    }else{
                        name = extraInfo.getString("name_en");
                    }
                    NameTv.setText(getValueString(R.string.L1305T1)+": "+name);
                    // The total is cut, not rounded, to the entry's own scale: 12.3456 with scale
                    // 2 shows 12.34, and -1.239 shows -1.23.
                    BigDecimal total = json.getBigDecimal("total").setScale(json.getInteger("scale"), BigDecimal.ROUND_DOWN);
                    ToTalTv.setText(getValueString(R.string.L1305T2)+" :"+total.toString());
                    String path = "https://s.assets.example"+extraInfo.getString("icon");
                    // The icon path from extraInfo is appended to a fixed host and loaded into
                    // headIv by Glide.
                    Glide.with(this).load(path).into(headIv);
                    String updatedAt = json.getString("updatedAt");
                    timeTv.setText(getValueString(R.string.L1307T2)+": "+updatedAt);
                }
            }
        }
    }

    private void setOnClick(View view) {
        view.findViewById(R.id.baseic_info).setOnClickListener(this);
        view.findViewById(R.id.istribution).setOnClickListener(this);
        view.findViewById(R.id.introduce).setOnClickListener(this);
    }

    private void initView(View view) {
        symbolTv = view.findViewById(R.id.symbol);
        NameTv = view.findViewById(R.id.name);
        ToTalTv = view.findViewById(R.id.total);
        headIv = view.findViewById(R.id.head);
        timeTv = view.findViewById(R.id.time);


    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // No entry has matched yet, so there is nothing to hand to the detail screen.
        if(nowJson==null)return;
        switch (view.getId()) {
            // All three rows send the same entry JSON and differ only in "select", which is "0",
            // "1" or "2".
            case R.id.baseic_info:
                intent.putExtra("json", nowJson.toJSONString());
                intent.putExtra("select", "0");
                showViewParam(IssueDetailsActivity.class,intent);
                break;
            case R.id.istribution:
                intent.putExtra("json", nowJson.toJSONString());
                intent.putExtra("select", "1");
                showViewParam(IssueDetailsActivity.class,intent);
                break;
            case R.id.introduce:
                intent.putExtra("json", nowJson.toJSONString());
                intent.putExtra("select", "2");
                showViewParam(IssueDetailsActivity.class,intent);
                break;
        }
    }
}
