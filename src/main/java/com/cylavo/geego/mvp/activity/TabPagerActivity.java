/*
 * Abstract base for screens with a title and a row of tab titles over a pager of fragments.
 * Subclasses supply the title, the tab titles and the fragments. initData looks up the shared
 * views and wires back, more and add, then bindTabs builds the pager and the tab strip and links
 * them. The more icon posts the index of the page on screen, so page fragments can react. The add
 * icon does nothing unless a subclass overrides onAdd.
 */
package com.cylavo.geego.mvp.activity;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.customview.ScaleTransitionPagerTitleView;
import com.cylavo.geego.mvp.adapter.ViewPageAdapter;
import com.cylavo.geego.mvp.event.BenefitsOrderMenuEvent;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Base of the tabbed management and order lists: a MagicIndicator strip over a ViewPager of
 * fragments, as on TaskReviewActivity. The "more" icon posts the menu event of the shown page,
 * which the page at that index answers with its sort popup.
 */
public abstract class TabPagerActivity extends BaseActivity {

    /**
     * Package fields, so subclasses can hide or pass these views; they stay null until initData or
     * a subclass's own binding sets them.
     */
    ImageView ivNavActionMore;
    ImageView ivFloatActionAdd;
    ViewPager homeViewpager;
    MagicIndicator magicIndicator;
    /**
     * Read from the intent before bindTabs, so pages() can hand it to its fragments.
     */
    String focusIndexId;

    protected abstract String title();

    /** Tab titles, in page order. */
    protected abstract String[] titles();

    /**
     * Must return one fragment per title, in the same order; it is called once per bindTabs.
     */
    protected abstract List<Fragment> pages();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_pager;
    }

    @Override
    protected void initData() {
        focusIndexId = getIntent().getStringExtra("focusIndexId");
        ivNavActionMore = findViewById(R.id.iv_nav_action_more);
        ivFloatActionAdd = findViewById(R.id.iv_float_action_add);
        homeViewpager = findViewById(R.id.home_viewpager);
        magicIndicator = findViewById(R.id.magic_indicator);
        ((TextView) findViewById(R.id.txt_title)).setText(title());
        findViewById(R.id.lin_finish).setOnClickListener(v -> finish());
        ivNavActionMore.setOnClickListener(v -> onMore());
        ivFloatActionAdd.setOnClickListener(v -> onAdd());
        // Runs last because it uses the views found above and the focus index id.
        bindTabs();
    }

    protected void bindTabs() {
        final String[] titles = titles();
        // The pager's page count comes from pages() and the strip's from titles(); if they differ,
        // tabs and pages fall out of step.
        homeViewpager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), homeViewpager, pages()));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The strip uses this count to build one title view per index.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setTextSize(18);
                titleView.setNormalColor(Color.parseColor("#333333"));
                // The normal and selected colors match, so color alone never marks the current
                // tab.
                titleView.setSelectedColor(Color.parseColor("#333333"));
                // Each title captures its own index, so tapping the third tab selects page 2.
                titleView.setOnClickListener(v -> homeViewpager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // In this mode the line is drawn at exactly the set width, 10 dp, rather than
                // matching the title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 10));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                linePagerIndicator.setColors(Color.parseColor("#333333"));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the strip's selection and scroll in step with page swipes.
        ViewPagerHelper.bind(magicIndicator, homeViewpager);
    }

    protected void onMore() {
        // Subscribers receive the current page index, for example 1 when the second tab is shown.
        EventBus.getDefault().post(new BenefitsOrderMenuEvent(homeViewpager.getCurrentItem()));
    }

    /**
     * Empty hook for subclasses that use the add icon.
     */
    protected void onAdd() {
    }

    @Override
    public void showError(String errorMsg) {
    }
}
