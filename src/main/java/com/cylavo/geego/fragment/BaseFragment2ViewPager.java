/*
 * Abstract fragment that places a ViewPager of child fragments under a MagicIndicator tab bar.
 * onCreate builds the title list, the page list and an adapter on the child fragment manager. Once
 * the fragment's view exists, the subclass passes it to initMagicIndicator, which finds both views
 * and builds and attaches the navigator, and then calls initViewPager to hand over the adapter.
 * Title i, page i and tab i share one position, and the page listener enlarges the title of
 * whichever page becomes selected. Because mViewPager is only assigned in initMagicIndicator,
 * initViewPager must come after it.
 */
package com.cylavo.geego.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.cylavo.geego.R;
import com.cylavo.geego.base.GEEGOBaseFragment;
import com.cylavo.geego.control.tablayout.HXLinePagerIndicator;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * fragment基础类
 * viewpager的集成
 */
public abstract  class BaseFragment2ViewPager extends GEEGOBaseFragment  {
    public MagicIndicator magicIndicator;

    /**
     * Private: subclasses supply titles and pages only through initTitleStrings and initFragment,
     * never by touching these fields.
     */
    private List<String> mDataList;
    private List<Fragment> fragmentList;
    private ExamplePagerAdapter mExamplePagerAdapter;
    private CommonNavigator commonNavigator;
    public ViewPager mViewPager;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Runs in onCreate, before the fragment's view exists, so the titles and pages are ready
        // when initMagicIndicator builds the tabs later; title i labels fragment i.
        mDataList = Arrays.asList(initTitleStrings());
        fragmentList = initFragment();
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the host activity's.
        mExamplePagerAdapter = new ExamplePagerAdapter(getChildFragmentManager());

    }

    /**
     * 配置ViewPager 适配器
     * @return
     */
    public ViewPager initViewPager(){
        // mViewPager is assigned only in initMagicIndicator, so call that first.
        mViewPager.setAdapter(mExamplePagerAdapter);
        return mViewPager;
    }

    /**
     * 设置导航栏是否填满屏幕
     * @param adjust
     */
    public void setCommonNavigatorAdJust(boolean adjust,CommonNavigator commonNavigator){
        // Works on the navigator passed in rather than a field; false keeps titles at their own
        // widths instead of spreading them across the bar.
        commonNavigator.setAdjustMode(adjust);
    }

    /**
     * 处理子页面的间距，item之间的间距
     * @param navigator
     */
    public void setTitleItemWhith(CommonNavigator navigator){

    }

    /**
     * v must be this fragment's inflated view containing ids vp and magic_indicator, and
     * getContext needs the fragment to be attached.
     */
    public MagicIndicator initMagicIndicator(View v){
        mViewPager    =  v.findViewById(R.id.vp);
        // Keeps up to three pages on each side of the current one alive, so nearby child fragments
        // keep their views while swiping.
        mViewPager.setOffscreenPageLimit(3);
        magicIndicator = v.findViewById(R.id.magic_indicator);
        commonNavigator = new CommonNavigator(getContext());
        setCommonNavigatorAdJust(false,commonNavigator);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Sets title views 0 to 4 explicitly, 18 for the selected one and 14 for the rest;
                // selecting page 4, for example, gives 14, 14, 14, 14, 18. Positions above 4
                // change nothing, and any exception thrown while resizing ends that branch and is
                // discarded.
                try {
                    if (position==0) {
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(0)).setTextSize(18);
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(1)).setTextSize(14);
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(2)).setTextSize(14);
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(3)).setTextSize(14);
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(4)).setTextSize(14);
                    }

                    if (position==1) {
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(0)).setTextSize(14);
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(1)).setTextSize(18);
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(2)).setTextSize(14);
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(3)).setTextSize(14);
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(4)).setTextSize(14);
                    }

                    if (position==2) {
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(0)).setTextSize(14);
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(1)).setTextSize(14);
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(2)).setTextSize(18);
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(3)).setTextSize(14);
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(4)).setTextSize(14);
                    }
                    if (position==3) {
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(0)).setTextSize(14);
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(1)).setTextSize(14);
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(2)).setTextSize(14);
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(3)).setTextSize(18);
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(4)).setTextSize(14);
                    }
                    if (position==4) {
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(0)).setTextSize(14);
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(1)).setTextSize(14);
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(2)).setTextSize(14);
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(3)).setTextSize(14);
                        ((SimplePagerTitleView) commonNavigator.getPagerTitleView(4)).setTextSize(18);
                    }

                }catch (Exception e){}
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the titles, not the fragments, so the tab bar and the
                // adapter are sized from different lists.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // One title view per index; only index 0 starts at 18, matching the pager's
                // initial page, and later changes come from onPageSelected.
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                if (index==0){
                    simplePagerTitleView.setTextSize(18);
                }else {
                    simplePagerTitleView.setTextSize(14);
                }
                // Normal and selected colors are swapped by SimplePagerTitleView itself when the
                // selection changes.
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#0071EE"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each view keeps its own final index, so a tap selects the matching page
                        // and triggers the resize in onPageSelected.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator indicator = new HXLinePagerIndicator(context);
                // MODE_EXACTLY, height 6dp, width 30dp and radius 3dp are handed to
                // HXLinePagerIndicator; their visual meaning depends on that class.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Sizes are given in dp and converted to pixels for the current screen density.
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Empty hook called after the navigator is attached, letting a subclass adjust title
        // spacing last.
        setTitleItemWhith(commonNavigator);
        return magicIndicator;

    }

    /**
     * 初始化子页面
     * @return
     */
    public abstract List<Fragment> initFragment();

    /**
     * 设置title 标题
     * @return
     */
    public abstract String[] initTitleStrings();




    /**
     * Looks up pages and titles by the same position; the page count follows fragmentList.
     */
    public class ExamplePagerAdapter extends FragmentPagerAdapter{

        public ExamplePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mDataList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the prebuilt fragment, so a position always maps to the same instance
            // from initFragment.
            return fragmentList.get(position);
        }
    }


}
