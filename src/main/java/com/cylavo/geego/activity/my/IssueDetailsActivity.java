/*
 * Builds three pages from the same "json" extra in a tabbed pager, then jumps to the page named by
 * the "select" extra.
 */
package com.cylavo.geego.activity.my;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cylavo.geego.R;
import com.cylavo.geego.fragment.BaseActivity2ViewPager;
import com.cylavo.geego.fragment.my.BasicInfoFragment;
import com.cylavo.geego.fragment.my.DistributionFragment;
import com.cylavo.geego.fragment.my.IntroFragment;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.Arrays;
import java.util.List;

/**
 * A currency's issue details: basic info, distribution and intro pages of the "json" extra,
 * opened on the page of the "select" extra ("0" to "2").
 */
public class IssueDetailsActivity extends BaseActivity2ViewPager {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legacy_pager);
        ViewPagerHelper.bind(initMagicIndicator(), initViewPager());
        // Runs after the pager is created and bound. parseInt throws NumberFormatException when
        // "select" is missing or not a number; "2" opens the intro page.
        mViewPager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("select")));
    }

    @Override
    public String[] initTitleStrings() {
        // Titles match the fragments of initFragment by index: basic info, distribution, intro.
        return new String[]{"基本信息", "分配", "简介"};
    }

    @Override
    public List<Fragment> initFragment() {
        String json = getIntent().getStringExtra("json");
        return Arrays.asList(BasicInfoFragment.newInstance(json), DistributionFragment.newInstance(json),
                IntroFragment.newInstance(json));
    }
}
