/*
 * Builds the index screen: a tab strip and a pager with five IndexListFragment pages, linked
 * through the base class's magic indicator helpers. A search button opens SearchActivity. The
 * titles from initTitleStrings and the pages from initFragment pair up by position, so the two
 * arrays must stay the same length and order.
 */
package com.cylavo.geego.fragment.index;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cylavo.geego.R;
import com.cylavo.geego.activity.index.SearchActivity;
import com.cylavo.geego.fragment.BaseFragment2ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class IndexFragment extends BaseFragment2ViewPager implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_index,null);
        v.findViewById(R.id.search_btn).setOnClickListener(this);
        // initMagicIndicator and initViewPager come from the base class. Binding them makes pager
        // swipes move the tab indicator and tab taps switch pages.
        ViewPagerHelper.bind(initMagicIndicator(v),initViewPager());
        return v;
    }

    @Override
    public void setCommonNavigatorAdJust(boolean adjust, CommonNavigator navigator) {
        // Ignores the adjust flag the caller asks for and always passes false to the base setup.
        super.setCommonNavigatorAdJust(false,navigator);
    }

    @Override
    public void setTitleItemWhith(CommonNavigator commonNavigator) {
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Puts a divider between titles, but not at either end, whose drawn width is the x43
        // dimension.
        titleContainer.setDividerDrawable(new ColorDrawable()
        {
            @Override
            public int getIntrinsicWidth()
            {
                return (int) getResources().getDimension(R.dimen.x43);
            }
        });
    }

    @Override
    public String[] initTitleStrings() {
        // Position i here titles page i from initFragment.
        return new String[]{
                getValueString(R.string.L1046),
                getValueString(R.string.L1047ITN_STAR),
                getValueString(R.string.L1047CN_STAR),
                getValueString(R.string.L1047BC_CYCLE),
                getValueString(R.string.L1047BC_TYPE),
        };
    }

    @Override
    public List<Fragment> initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        // The first page gets two parameters and the other four get three, which makes
        // IndexListFragment call a different request for it.
        fragmentList.add(new IndexListFragment().newInstance(new String[]{"1","30"}));
        fragmentList.add(new IndexListFragment().newInstance(new String[]{"ITN_STAR","1","100"}));
        fragmentList.add(new IndexListFragment().newInstance(new String[]{"CN_STAR","1","100"}));
        fragmentList.add(new IndexListFragment().newInstance(new String[]{"BC_CYCLE","1","100"}));
        fragmentList.add(new IndexListFragment().newInstance(new String[]{"BC_TYPE","1","100"}));
        return fragmentList;
    }

    @Override
    public void onClick(View v) {
        // Only the search button is registered with this listener, so any click here opens search.
        showView(SearchActivity.class);
    }
}
