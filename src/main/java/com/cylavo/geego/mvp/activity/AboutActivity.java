/*
 * Shows the app's about screen. It binds the layout, wires the back row to close the screen, and
 * fills text views with the app version, a host name taken from a fixed URL, and two string
 * resources whose placeholder token "%{1}" is replaced by "@".
 */
package com.cylavo.geego.mvp.activity;

import android.net.Uri;

import androidx.databinding.DataBindingUtil;

import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseCompatActivity;
import com.cylavo.geego.databinding.ActivityAboutBinding;
import com.cylavo.geego.utils.MiscUtil;

public class AboutActivity extends BaseCompatActivity  {
    ActivityAboutBinding dataBinding;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        dataBinding= DataBindingUtil.setContentView(this,getLayoutId());
        dataBinding.linFinish.setOnClickListener(view -> finish());
        dataBinding.tvVernameName.setText(MiscUtil.getVersionName(this));
        try {
            Uri officalUrl = Uri.parse("https://m.official-site.example");
            String appOfficialUrl = null;
            if(officalUrl != null) appOfficialUrl = officalUrl.getHost();
            if(appOfficialUrl != null) dataBinding.tvAppOfficialUrl.setText(appOfficialUrl.replace("m.","www."));
        } catch (Exception e) {
        }
        dataBinding.tvWeiboName.setText(getResources().getString(R.string.about_app_weibo_name).replace("%{1}","@"));
        dataBinding.tvEmail.setText(getResources().getString(R.string.about_app_email).replace("%{1}","@"));
    }


    @Override
    public void showError(String errorMsg) {

    }


}
