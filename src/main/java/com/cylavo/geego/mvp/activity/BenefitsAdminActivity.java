/*
 * Benefit-management screen on TabPagerActivity with two pages and an add action that opens the
 * benefit editor for the current space.
 */
package com.cylavo.geego.mvp.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cylavo.geego.mvp.fragment.BEndBenefitsFragment;
import com.cylavo.geego.mvp.fragment.UnderwayBenefitsFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 权益管理: the space's ongoing and ended benefits; the add icon creates a benefit.
 */
public class BenefitsAdminActivity extends TabPagerActivity {

    @Override
    protected String title() {
        return "权益管理";
    }

    @Override
    protected String[] titles() {
        return new String[]{"进行中", "已结束"};
    }

    @Override
    protected List<Fragment> pages() {
        // Kept in the order of titles(). Both fragments receive the space id and the base class's
        // more-action icon.
        return Arrays.asList(new UnderwayBenefitsFragment(focusIndexId, ivNavActionMore),
                new BEndBenefitsFragment(focusIndexId, ivNavActionMore));
    }

    @Override
    protected void onAdd() {
        Bundle bundle = new Bundle();
        // The space id travels under the key "focusIndexId", so renaming it here also means
        // renaming it where the extras are read.
        bundle.putString("focusIndexId", focusIndexId);
        startActivity(CreateBenefitsActivity.class, bundle);
    }
}
