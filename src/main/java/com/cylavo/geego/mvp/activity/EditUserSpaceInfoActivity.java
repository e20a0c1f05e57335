/*
 * Hosts one of five user-space editing screens in a single fragment container, chosen from the
 * "ftag" string extra of the launching intent. initData binds the layout first so the container id
 * is available. It then hands the extra to the tag dispatcher, which replaces whatever fragment
 * the container holds.
 */
package com.cylavo.geego.mvp.activity;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseCompatActivity;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.databinding.ActivityEditUserSpaceInfoBinding;
import com.cylavo.geego.mvp.fragment.uspace.CEditFocusInfoFragment;
import com.cylavo.geego.mvp.fragment.uspace.CEditSpaceBitEventFragment;
import com.cylavo.geego.mvp.fragment.uspace.CEditSpaceEntryFragment;
import com.cylavo.geego.mvp.fragment.uspace.CEditSpaceInfoFragment;
import com.cylavo.geego.mvp.fragment.uspace.CEditSpaceSnsAccountFragment;

public class EditUserSpaceInfoActivity extends BaseCompatActivity {

    public static final String FTAG_EDIT_SPACE = "ftag_edit_space";
    public static final String FTAG_EDIT_BIG_EVENT = "ftag_edit_big_event";
    public static final String FTAG_EDIT_FOCUS = "ftag_edit_focus";
    public static final String FTAG_SNS_ACCOUNT = "ftag_sns_account"; // 账号
    public static final String FTAG_ENTRY = "ftag_entry";
    ActivityEditUserSpaceInfoBinding dataBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user_space_info;
    }

    @Override
    protected void initData() {
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        Intent intent = getIntent();
        String ftag = intent.getStringExtra("ftag");
        changeFragmentByTag(ftag);
    }


    /**
     * Tags are compared as constant.equals(ftag), so a null or unknown extra falls through to the
     * entry screen instead of throwing. In that case the tag is rewritten to FTAG_ENTRY, so the
     * fragment is registered under a known name. Example: a null extra yields
     * CEditSpaceEntryFragment tagged "ftag_entry"; "ftag_edit_focus" yields CEditFocusInfoFragment
     * under that same tag.
     */
    private void changeFragmentByTag(String ftag) {

        BaseFragment fragment;
        if (FTAG_SNS_ACCOUNT.equals(ftag)) {
            fragment = new CEditSpaceSnsAccountFragment();
        } else if (FTAG_EDIT_SPACE.equals(ftag)) {
            fragment = new CEditSpaceInfoFragment();
        }else if (FTAG_EDIT_BIG_EVENT.equals(ftag)) {
            fragment = new CEditSpaceBitEventFragment();
        }else if (FTAG_EDIT_FOCUS.equals(ftag)) {
            fragment = new CEditFocusInfoFragment();
        }else {
            ftag = FTAG_ENTRY;
            fragment = new CEditSpaceEntryFragment();
        }


        getSupportFragmentManager().beginTransaction().replace(dataBinding.layoutFragmentContainer.getId(),
                fragment,ftag)
                .commitAllowingStateLoss();
    }


}
