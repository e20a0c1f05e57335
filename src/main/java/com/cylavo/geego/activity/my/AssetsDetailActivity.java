/*
 * A pass-through screen with no layout. It reads the symbol from the JSON in the "json" extra,
 * opens MyIntegralActivity with it, and finishes itself so Back skips this screen.
 */
package com.cylavo.geego.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.mvp.activity.MyIntegralActivity;

/**
 * Opens the balance and history screen of the currency in the "json" extra.
 */
public class AssetsDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String symbol = JSONObject.parseObject(getIntent().getStringExtra("json")).getString("symbol");
        startActivity(new Intent(this, MyIntegralActivity.class).putExtra(MyIntegralActivity.EXTRA_KEY_CURRENCY, symbol));
        finish();
    }
}
