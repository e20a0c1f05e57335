/*
 * Turns the "json" extra, an array of currency objects, into one tab and one TokenFragment page
 * per symbol, in array order.
 */
package com.cylavo.geego.activity.my;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.cylavo.geego.R;
import com.cylavo.geego.fragment.BaseActivity2ViewPager;
import com.cylavo.geego.fragment.my.TokenFragment;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The held currencies of the "json" extra (an array), one TokenFragment page per symbol.
 */
public class MyTokenActivity extends BaseActivity2ViewPager {

    private List<String> symbols;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legacy_pager);
        ViewPagerHelper.bind(initMagicIndicator(), initViewPager());
    }

    @Override
    public String[] initTitleStrings() {
        // initFragment reads symbols from here, so this method must run before it.
        JSONArray json = JSONArray.parseArray(getIntent().getStringExtra("json"));
        symbols = new ArrayList<>();
        // Duplicate symbols are kept and give two tabs; an empty array gives no pages.
        for (int i = 0; i < json.size(); i++) {
            symbols.add(json.getJSONObject(i).getString("symbol"));
        }
        return symbols.toArray(new String[0]);
    }

    @Override
    public List<Fragment> initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        for (String symbol : symbols) {
            fragments.add(TokenFragment.newInstance(symbol));
        }
        return fragments;
    }
}
