/*
 * Shows one of three email-editing screens in a single fragment container, picked from the "ftag"
 * string extra of the launching intent. initData must set the content view through data binding
 * first, because the fragment transaction targets the container view held by that binding. A
 * request for the SMS-code screen is used as given. Any other tag, including null, is replaced by
 * a choice based on whether the cached user info already holds an email.
 */
package com.cylavo.geego.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.cylavo.geego.R;
import com.cylavo.geego.base.AppCache;
import com.cylavo.geego.base.BaseCompatActivity;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.databinding.ActivityEditUserEmailBinding;
import com.cylavo.geego.mvp.fragment.editmail.CEditEmailAlreadyFragment;
import com.cylavo.geego.mvp.fragment.editmail.CEditEmailEntryFragment;
import com.cylavo.geego.mvp.fragment.editmail.CEditEmailSmsCodeFragment;

public class EditUserEmailActivity extends BaseCompatActivity {


    public static final String FTAG_SMS_CODE = "ftag_sms_code";
    public static final String FTAG_BIND_ENTRY = "ftag_bind_entry";
    public static final String FTAG_BIND_ALREADY = "ftag_bind_already";
    ActivityEditUserEmailBinding dataBinding;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user_email;
    }

    @Override
    protected void initData() {
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        Intent intent = getIntent();
        String ftag = intent.getStringExtra("ftag");
        changeFragmentByTag(ftag);
    }


    /**
     * If no cached user info exists, the activity finishes without adding a fragment. Example: the
     * extra "ftag_bind_entry" with an email already stored still ends on
     * CEditEmailAlreadyFragment, tagged FTAG_BIND_ALREADY.
     */
    private void changeFragmentByTag(String ftag) {
        BaseFragment fragment;
        if (FTAG_SMS_CODE.equals(ftag)) {
            fragment = new CEditEmailSmsCodeFragment();
        } else {

            MyInfo myInfos = AppCache.obtain().getMyInfos();
            if (myInfos == null) {
                finish();
                return;
            }
            if (TextUtils.isEmpty(myInfos.getEmail())) {
                ftag = FTAG_BIND_ENTRY;
                fragment = new CEditEmailEntryFragment();
            } else {
                ftag = FTAG_BIND_ALREADY;
                fragment = new CEditEmailAlreadyFragment();
            }
        }

        // commitAllowingStateLoss lets the replace go through even after the activity's state was
        // saved; such a transaction can be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(dataBinding.layoutFragmentContainer.getId(),
                fragment,ftag)
                .commitAllowingStateLoss();
    }


}
