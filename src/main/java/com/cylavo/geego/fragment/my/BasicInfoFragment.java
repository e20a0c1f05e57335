/*
 * Shows one item's profile from a JSON string handed in through newInstance. The arguments bundle
 * carries the string to onCreate, and onCreateView parses it once initView has bound the widgets.
 * setData then fills them from the top-level object and its nested "extraInfo": a localized name,
 * an icon, the total rounded to "scale" places, the upper-cased symbol and four social-account
 * fields.
 */
package com.cylavo.geego.fragment.my;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cylavo.geego.R;
import com.cylavo.geego.base.GEEGOBaseFragment;
import com.cylavo.geego.constants.LanguageConstants;

public class BasicInfoFragment extends GEEGOBaseFragment implements View.OnClickListener {

    ImageView headIv;
    TextView nameTv;
    TextView totalTv;
    TextView codeTv;
    TextView decimalTv;
    TextView facebookTv;
    TextView twitterTv;
    TextView weiboTv;
    TextView wechatTv;
    /**
     * Raw JSON text taken from the arguments under "params". It is parsed again every time the
     * view is created, so a recreated view shows the same data.
     */
    private String params;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            params = args.getString("params");
        }

    }

    /**
     * Puts the string in the arguments Bundle rather than a constructor, so the framework can
     * restore it when it recreates the fragment.
     */
    public static BasicInfoFragment newInstance(String params) {
        Bundle args = new Bundle();
        args.putString("params", params);
        BasicInfoFragment fragment = new BasicInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.basic_info_layout, null);
        initView(view);
        // Must run after initView, because setData writes into the widget fields that initView
        // assigns.
        setData(JSONObject.parseObject(params));
        return view;
    }

    private void initView(View view){
        ((TextView) view.findViewById(R.id.title)).setText("基本信息");
        view.findViewById(R.id.back).setOnClickListener(this);
        headIv = view.findViewById(R.id.head);
        nameTv = view.findViewById(R.id.name);
        codeTv = view.findViewById(R.id.code);
        totalTv = view.findViewById(R.id.total);
        decimalTv = view.findViewById(R.id.decimal);
        facebookTv = view.findViewById(R.id.facebook);
        twitterTv = view.findViewById(R.id.twitter);
        weiboTv = view.findViewById(R.id.weibo);
        wechatTv = view.findViewById(R.id.wechat);
    }

    private void setData(JSONObject indexInfo) {
        String name = null;
        JSONObject extraInfo = indexInfo.getJSONObject("extraInfo");
        // Chinese reads "name", Japanese reads "name_ja", and every other language value falls
        // back to "name_en".
        if (LanguageConstants.NOWLANGUAGE == LanguageConstants.CHINESE) {
            name = extraInfo.getString("name");
        } else if (LanguageConstants.NOWLANGUAGE == LanguageConstants.JAPANESE) {
            name = extraInfo.getString("name_ja");
        } else  {
            name = extraInfo.getString("name_en");
        }
        nameTv.setText(name);
        Glide.with(this).load("https://s.assets.example"+extraInfo.getString("icon")).into(headIv);
        // Rounds total to "scale" decimal places with BigDecimal rounding mode 1 (ROUND_DOWN),
        // which truncates. For example, total 123.456 with scale 2 shows "123.45".
        totalTv.setText(indexInfo.getBigDecimal("total").setScale(indexInfo.getInteger("scale"),1).toString());
        codeTv.setText(indexInfo.getString("symbol").toUpperCase());
        decimalTv.setText(indexInfo.getString("scale"));
        facebookTv.setText(extraInfo.getString("facebook"));
        twitterTv.setText(extraInfo.getString("twitter"));
        weiboTv.setText(extraInfo.getString("weibo"));
        wechatTv.setText(extraInfo.getString("wechat"));
    }

    /**
     * Only the back view registers this listener, so any click here closes the host activity.
     */
    @Override
    public void onClick(View v) {
        getActivity().finish();
    }
}
