/*
 * Abstract activity that pairs a ViewPager of subclass-supplied fragments with a MagicIndicator
 * tab bar. onCreate turns the subclass's title array and fragment list into a
 * FragmentPagerAdapter. The subclass then calls initMagicIndicator, which looks up both views and
 * builds and attaches the CommonNavigator, and after that initViewPager, which hands the adapter
 * to the pager. Titles and pages share positions: title i labels page i, tapping title i selects
 * page i, and selecting a page enlarges its title. initViewPager needs mViewPager, which only
 * initMagicIndicator assigns, so the two must be called in that order.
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
import com.cylavo.geego.base.GeegoBaseActivity;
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
 * Activity基础类
 * viewpager的集成
 */
public abstract class BaseActivity2ViewPager extends GeegoBaseActivity {
    /**
     * Pages in display order, built once by initFragment in onCreate and read by the adapter by
     * position.
     */
    public List<Fragment> fragmentList;
    /**
     * Created in initMagicIndicator and null before then, so setCommonNavigatorAdJust and the page
     * listener rely on that call having run.
     */
    private CommonNavigator commonNavigator;
    /**
     * Fixed-size list backed by the array from initTitleStrings; entry i labels page i in both the
     * adapter and the tab bar.
     */
    public List<String> mDataList;
    public MagicIndicator magicIndicator;
    /**
     * Assigned from the layout in initMagicIndicator, not in onCreate.
     */
    public ViewPager mViewPager;
    public ExamplePagerAdapter mExamplePagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only prepares data and the adapter; no views are looked up here, so layout lookup is
        // left to initMagicIndicator.
        initOnCreate();
    }

    public void initOnCreate(){
        // The adapter reads this list with the same positions as fragmentList, so it needs at
        // least as many titles as there are fragments.
        mDataList = Arrays.asList(initTitleStrings());
        fragmentList = initFragment();
        // Uses the activity's own fragment manager; FragmentPagerAdapter calls getItem for a
        // position only when that manager holds no fragment for it yet.
        mExamplePagerAdapter = new ExamplePagerAdapter(getSupportFragmentManager());
    }

    /**
     * @return viewpagr
     * 绑定适配器
     */
    public ViewPager initViewPager(){
        // mViewPager is null until initMagicIndicator has run, so that call must come first.
        mViewPager.setAdapter(mExamplePagerAdapter);
        return mViewPager;
    }

    /**
     * 根据子页面个数填写
     * @return
     */
    public abstract String[] initTitleStrings();

    /**
     * 加载子页面fagement
     * @return
     */
    public abstract List<Fragment> initFragment();
    /**
     * Serves the prebuilt fragments and titles by position; its page count follows fragmentList,
     * while the tab bar's count follows mDataList.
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
            // Returns the instance already in the list rather than creating one, so each position
            // maps to one fixed fragment.
            return fragmentList.get(position);
        }
    }

    /**
     * Navigator 的信息适配，是否充满全屏
     * @param adjust
     */
    public void setCommonNavigatorAdJust(boolean adjust){
        // Acts on the navigator field, so it only works after initMagicIndicator; true spreads the
        // titles across the bar, false keeps each at its own width.
        commonNavigator.setAdjustMode(adjust);
    }

    /**
     * 处理子页面的间距，item之间的间距
     * @param commonNavigator
     */
    public void setTitleItemWhith(CommonNavigator commonNavigator){

    }


    /**
     * The current layout must hold views with ids vp and magic_indicator; the method wires the
     * page listener and the navigator adapter, then returns the indicator with the navigator
     * attached.
     */
    public MagicIndicator initMagicIndicator(){
        mViewPager    =  findViewById(R.id.vp);
        // Keeps up to three pages on each side of the current one alive, so moving among nearby
        // tabs does not tear down their fragments' views.
        mViewPager.setOffscreenPageLimit(3);
        magicIndicator = findViewById(R.id.magic_indicator);

        commonNavigator = new CommonNavigator(BaseActivity2ViewPager.this.getBaseContext());
        setCommonNavigatorAdJust(false);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each branch sets title views 0 to 4 directly: 18 for the selected position and
                // 14 for the other four, so selecting page 2 gives sizes 14, 14, 18, 14, 14.
                // Positions above 4 match no branch, and any exception thrown while resizing ends
                // the branch and is discarded.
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
                // mDataList is set in onCreate, so this count equals the number of titles once the
                // activity is created.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Builds one title view per index; 18 for index 0 matches the pager starting on
                // its first page, and onPageSelected adjusts the sizes after that.
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                if (index==0){
                    simplePagerTitleView.setTextSize(18);
                }else {
                    simplePagerTitleView.setTextSize(14);
                }

                // SimplePagerTitleView switches between these two colors itself as the selection
                // moves; only the text size is handled by the page listener.
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#0071EE"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per view, so tapping title 3 selects page 3, which
                        // fires onPageSelected and resizes the titles.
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
                // dip2px turns each dp value into pixels for the device's screen density.
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // setTitleItemWhith is an empty hook that receives the finished navigator last, so a
        // subclass override can change title spacing after all other setup.
        setTitleItemWhith(commonNavigator);
        return magicIndicator;

    }


}
