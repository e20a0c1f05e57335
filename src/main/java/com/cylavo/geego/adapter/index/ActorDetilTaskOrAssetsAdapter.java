/*
 * Shows one row in a vlayout list that holds a tab strip above a ViewPager. The pager pages
 * between a task fragment and an assets fragment, both built from the same actor uid. The
 * constructor creates both fragments. The Holder constructor then writes the strip view, the pager
 * view, the pager adapter and the two titles into adapter fields. The first bind wires the strip
 * and pager together once. setJsonObject and setTaskJson pass incoming JSON straight to the
 * matching fragment.
 */
package com.cylavo.geego.adapter.index;

import android.content.Context;
import android.graphics.Color;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.GeegoBaseActivity;
import com.cylavo.geego.control.tablayout.HXLinePagerIndicator;
import com.cylavo.geego.fragment.index.ActorTaskFragment;
import com.cylavo.geego.fragment.index.AssetsFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ActorDetilTaskOrAssetsAdapter extends DelegateAdapter.Adapter<ActorDetilTaskOrAssetsAdapter.Holder>{
    private LayoutHelper layoutHelper;
    private Context context;
    private GeegoBaseActivity mApp;
    private JSONArray jsonArray;
    private JSONArray listData;
    /**
     * Built once in the constructor. The same instances go into fragmentList, and into mFragments
     * on each Holder construction.
     */
    ActorTaskFragment taskFragment;
    AssetsFragment assetsFragment;
    /**任务或资产**/
    public ActorDetilTaskOrAssetsAdapter(Context context, LayoutHelper layoutHelper, GeegoBaseActivity mApp, String actor_uid) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.mApp = mApp;
        jsonArray=new JSONArray();
        // Each fragment gets the actor uid at construction, so the pages are tied to one actor for
        // the adapter's lifetime.
        taskFragment=new ActorTaskFragment(actor_uid);
        assetsFragment=new AssetsFragment(actor_uid);

        // List order sets page order: index 0 is the task fragment and index 1 the assets
        // fragment. Its size of 2 matches mTitles, so getPageTitle never indexes past the titles.
        fragmentList=new ArrayList<>();
        fragmentList.add(taskFragment);
        fragmentList.add(assetsFragment);

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ActorDetilTaskOrAssetsAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Layout params still
        // come from parent.
        View view= LayoutInflater.from(context).inflate(R.layout.actor_detil_task_assets_layout,parent,false);
        Holder holder=new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ActorDetilTaskOrAssetsAdapter.Holder holder, int position) {

        // The pager's tag is a bound-once flag. The first bind sets it and wires everything. Later
        // binds, such as those caused by the JSON setters calling notifyDataSetChanged, skip the
        // block, so the navigator and pager adapter are not rebuilt. mViewPager is set in the
        // Holder constructor, so a holder must exist before this runs.
        if (mViewPager.getTag() == null) {
            mViewPager.setTag(true);
            // Java evaluates arguments left to right. initMagicIndicator therefore sets the
            // offscreen limit and attaches the navigator before initViewPager gives the pager its
            // adapter. bind then lets page scrolls drive the indicator.
            ViewPagerHelper.bind(initMagicIndicator(), initViewPager());// 固定写法
        }

    }

    /**
     * Hands the array to the assets fragment. The rebind this requests does not touch the pager,
     * because of the tag guard in onBindViewHolder.
     */
    public void setJsonObject(JSONArray jsonArray){
        assetsFragment.setAssectJson(jsonArray);
        notifyDataSetChanged();
    }
    /**
     * Same path as setJsonObject, but for the task fragment's object.
     */
    public void setTaskJson(JSONObject jsonObject){
        taskFragment.setJson(jsonObject);
        notifyDataSetChanged();
    }

    /**
     * Uses the ExamplePagerAdapter made in the Holder constructor, so pages come from
     * fragmentList.
     */
    public ViewPager initViewPager() {
        mViewPager.setAdapter(mExamplePagerAdapter);
        return mViewPager;

    }

    /**
     * commonNavigator is only assigned inside initMagicIndicator, so this must not be called
     * before that.
     */
    public void setCommonNavigatorAdJust(boolean bJust) {
        commonNavigator.setAdjustMode(bJust);
    }


    CommonNavigator commonNavigator;
    public MagicIndicator initMagicIndicator() {
        // A limit of 3 is more than the two pages, so once created, both fragments stay attached
        // while the user swipes.
        mViewPager.setOffscreenPageLimit(3);
        commonNavigator = new CommonNavigator(mApp.getBaseContext());

        // Adjust mode makes the two titles share the strip's width instead of scrolling.
        setCommonNavigatorAdJust(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts the two titles filled in the Holder constructor. It is 0 only if mTitles
                // were null.
                return mTitles == null ? 0 : mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTitles[index]);

                // Both branches use 18, so every title has the same size whatever its index.
                if (index == 0) {
                    simplePagerTitleView.setTextSize(18);
                } else {
                    simplePagerTitleView.setTextSize(18);
                }
                // SimplePagerTitleView switches between these normal and selected colors as the
                // page changes.
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#0071EE"));


                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the final parameter captured by the listener, so each title
                        // jumps to its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator indicator = new HXLinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));

                // Different interpolators for the line's start and end edges make it stretch and
                // then catch up while scrolling.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        });
        // magicIndicator was found in the Holder constructor, so this also needs a holder first.
        magicIndicator.setNavigator(commonNavigator);
        setTitleItemWhith(commonNavigator);
        return magicIndicator;
    }

    public void setTitleItemWhith(CommonNavigator commonNavigator) {
    }
    /**
     * Serves pages from fragmentList and titles from mTitles. The fragments are managed through
     * the activity's support FragmentManager.
     */
    public class ExamplePagerAdapter extends FragmentPagerAdapter {
        public ExamplePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }

    MyPagerAdapter mAdapter;
    ExamplePagerAdapter mExamplePagerAdapter;
    ViewPager mViewPager;
    /**
     * Fixed at two slots, filled from string resources in the Holder constructor.
     */
    private String[] mTitles = new String[2];
    /**
     * Filled in the Holder constructor and read by MyPagerAdapter.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    public MagicIndicator magicIndicator;
    List<Fragment> fragmentList;
    /**
     * Its constructor writes shared adapter fields rather than holder fields. Any later holder
     * therefore overwrites magicIndicator, mViewPager and mExamplePagerAdapter.
     */
    class Holder extends RecyclerView.ViewHolder{

        private Holder(View itemView) {
            super(itemView);
            magicIndicator=itemView.findViewById(R.id.tl_7);
            mViewPager=itemView.findViewById(R.id.viewpager);
            // Uses the activity's support FragmentManager, so the page fragments live at activity
            // level.
            mExamplePagerAdapter = new ExamplePagerAdapter(mApp.getSupportFragmentManager());
            mTitles[0] = mApp.getValueString(R.string.L1300);
            mTitles[1] = mApp.getValueString(R.string.L1302);
            // Adds taskFragment at index 0 and assetsFragment at index 1. Each Holder construction
            // appends two more entries.
            for (int i = 0; i < mTitles.length; i++) {
                if(i==0){
                    mFragments.add(taskFragment);
                }else{
                   mFragments.add(assetsFragment);
                }
            }
        }
    }

    /**
     * Same shape as ExamplePagerAdapter, but it reads pages from mFragments.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public int getItemCount() {
        // The whole tab-and-pager block is one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 12. The sibling adapters here return 1 and 4.
        return 12;
    }
}
