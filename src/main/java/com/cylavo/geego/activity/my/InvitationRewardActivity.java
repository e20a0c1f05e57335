/*
 * Sets the title, then asks the server for the user's info. When the reply arrives through
 * upDataUI, it fills the info text with the invite code and the invite count.
 */
package com.cylavo.geego.activity.my;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.GeegoBaseActivity;
import com.cylavo.geego.net.service.Service;
import com.cylavo.geego.net.service.ServiceUserMethod;
import com.cylavo.geego.utils.JSONUtils;

/**
 * Invitation rewards: the user's invite code and how many friends it brought.
 */
public class InvitationRewardActivity extends GeegoBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legacy_info);
        ((TextView) findViewById(R.id.title_tv)).setText(getValueString(R.string.L1603T11));
        // Request number 1. upDataUI ignores the number, so any reply delivered to this screen is
        // read as getMyInfo's result.
        new Service(this).sendPostHttp(1, ServiceUserMethod.getMyInfo(), null);
    }

    @Override
    public void upDataUI(int SN, Object result) {
        JSONObject info = JSONUtils.getResultObject(result);
        ((TextView) findViewById(R.id.info_tv)).setText("邀请码: " + info.getString("inviteCode") + "\n已邀请: " + info.getString("invitedNum"));
    }
}
