/*
 * Shows the G-certification title, and a passed line built from the nickname in the "json" extra,
 * on the shared legacy info layout.
 */
package com.cylavo.geego.activity.my;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.GeegoBaseActivity;

/**
 * G certification passed: shows it for the user of the "json" extra (getMyInfo's result).
 */
public class GSuccessActivity extends GeegoBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legacy_info);
        // Parsed as is. A missing nickname prints as "null" in front of the passed text.
        JSONObject info = JSONObject.parseObject(getIntent().getStringExtra("json"));
        ((TextView) findViewById(R.id.title_tv)).setText("G认证");
        ((TextView) findViewById(R.id.info_tv)).setText(info.getString("nickname") + " 已通过G认证");
    }
}
