/*
 * Settings screen that inflates its layout through data binding, closes from the back area, and
 * routes four rows through one click handler. That handler opens profile editing, help or about,
 * or signs out. It compares the tapped view's id with each bound row's id and ignores rapid repeat
 * taps.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cylavo.geego.R;
import com.cylavo.geego.base.AppManager;
import com.cylavo.geego.base.BaseCompatActivity;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.databinding.ActivitySettingBinding;
import com.cylavo.geego.mvp.util.ViewClickBinder;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.KVUtils;

public class SettingActivity extends BaseCompatActivity {

    ActivitySettingBinding dataBinding;

    @Override
    protected void initData() {
        // setContentView here also creates the binding, so dataBinding is set before any row can
        // be tapped.
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        dataBinding.linFinish.setOnClickListener(v->finish());
        ViewClickBinder.bindClick(this::onClickView, dataBinding.layoutEditInfo, dataBinding.layoutHelpAndFeedback, dataBinding.layoutAbout, dataBinding.layoutSignOut);
    }

    private void onClickView(View view) {
        if (ClickHelper.isFastDoubleClick()) return;
        if (dataBinding == null) return;

        final int targetViewId = view.getId();
        if (dataBinding.layoutEditInfo.getId() == targetViewId) {
            startActivity(MyInfoActivity.class);
        } else if (dataBinding.layoutHelpAndFeedback.getId() == targetViewId) {
            startActivity(HelpActivity.class);
        } else if (dataBinding.layoutAbout.getId() == targetViewId) {
            startActivity(AboutActivity.class);
        } else if (dataBinding.layoutSignOut.getId() == targetViewId) {
            // This uses the current secret key, so it must run before SetSpString blanks that key.
            KVUtils.remove("myFllow", getSecretKey());
            // Open screens are finished and the stored values cleared before LoginActivity starts,
            // so the login screen is not stacked on the old ones.
            AppManager.getAppManager().finishAllActivity();
            SetSpString(GEEGOConstants.SECRETKEY, "");
            GEEGOConstants.MyfocusIndexId = null;
            spClear();
            startActivity(LoginActivity.class);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void showError(String errorMsg) {

    }
}
