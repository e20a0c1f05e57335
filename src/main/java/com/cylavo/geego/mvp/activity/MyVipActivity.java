/*
 * Shows a membership screen with two tabs, 会员 and 订单, each backed by a fragment that receives the
 * focusIndexId intent extra. A MagicIndicator with a CommonNavigator draws the tab titles and an
 * underline. Tapping a title moves the ViewPager, and ViewPager page events are passed back to the
 * indicator. The nav title depends on whether focusIndexId is empty.
 */
package com.cylavo.geego.mvp.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.customview.ScaleTransitionPagerTitleView;
import com.cylavo.geego.mvp.adapter.ViewPageAdapter;
import com.cylavo.geego.mvp.fragment.MyVipFragment;
import com.cylavo.geego.mvp.fragment.MyVipOrderFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyVipActivity extends BaseActivity {
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.lin_data)
    LinearLayout linData;
    List<String> tabTitle = new ArrayList<>();
    /**
     * Null or empty gives the title "我的会员", anything else gives "会员"; the same value goes to both
     * fragments.
     */
    String focusIndexId =null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_vip;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        focusIndexId = getIntent().getStringExtra("focusIndexId");
        initToolBar();
    }

    private void initToolBar() {
        if(TextUtils.isEmpty(focusIndexId)){
            tvNavTitle.setText("我的会员");
        }else{
            tvNavTitle.setText("会员");
        }
        // Titles and fragments are matched by index: 0 is 会员 with MyVipFragment, and 1 is 订单 with
        // MyVipOrderFragment. Reordering one list without the other mislabels the pages. The list
        // is appended to, so it relies on initToolBar running only once, from initData.
        tabTitle.add("会员");
        tabTitle.add("订单");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        List<Fragment> fragmentList =new ArrayList<>();
        fragmentList.add(new MyVipFragment(focusIndexId));
        fragmentList.add(new MyVipOrderFragment(focusIndexId));
        ViewPageAdapter viewPagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), viewPager,fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Sets how many title views the navigator builds, here 2.
                return tabTitle == null ? 0 : tabTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitle.get(position));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                // The normal and selected colors are the same, so color does not mark the current
                // tab; the indicator line does.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                // The lambda captures this title's position, so a tap jumps straight to the
                // matching page.
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(position));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the fixed line width set next: 10dp wide with a 3dp corner
                // radius, converted to pixels for the device density.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 10));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // When moving between tabs, the line's start accelerates and its end decelerates
                // with factor 2.0.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors( Color.parseColor("#333333"));
                return linePagerIndicator;
            }
        });
        // Passes each scroll, selection and scroll-state change of the ViewPager to the indicator
        // so the underline follows swipes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // The navigator gets its titles and line from the adapter set above.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Errors are ignored on this screen.
     */
    @Override
    public void showError(String msg) {

    }

    @OnClick(R.id.lin_finish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
