/*
 * Shows only the transfer title on the shared legacy info layout; the info text stays as the
 * layout defines it.
 */
package com.cylavo.geego.activity.my;

import android.os.Bundle;
import android.widget.TextView;

import com.cylavo.geego.R;
import com.cylavo.geego.base.GeegoBaseActivity;

/**
 * Transfer of points between accounts ("划转").
 */
public class IntegralTurnActivity extends GeegoBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legacy_info);
        ((TextView) findViewById(R.id.title_tv)).setText("划转");
    }
}
