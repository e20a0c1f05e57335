package com.cylavo.geego.activity.my;

import android.os.Bundle;
import android.widget.TextView;

import com.cylavo.geego.R;
import com.cylavo.geego.base.GeegoBaseActivity;

/**
 * G certification, for a user who does not hold it yet.
 */
public class GActivity extends GeegoBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This plain info layout is shared by several screens; only the title and text differ.
        setContentView(R.layout.activity_legacy_info);
        ((TextView) findViewById(R.id.title_tv)).setText("G认证");
        ((TextView) findViewById(R.id.info_tv)).setText("尚未通过G认证");
    }
}
