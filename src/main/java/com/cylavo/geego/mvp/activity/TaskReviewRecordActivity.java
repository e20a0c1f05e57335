/*
 * Shows a two-tab screen of review records, with the passed records on the first tab and the
 * rejected records on the second. initData binds the views, reads focusIndexId and taskId from the
 * launching intent and then calls initToolBar. initToolBar builds one accept-record fragment and
 * one reject-record fragment from those ids and places them in a ViewPager. A MagicIndicator title
 * bar, driven by a CommonNavigator whose adapter reads tabTitle, follows the pager's scrolling and
 * selection. Tapping a title switches the page, and the close button finishes the activity.
 */
package com.cylavo.geego.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.customview.ScaleTransitionPagerTitleView;
import com.cylavo.geego.mvp.adapter.ViewPageAdapter;
import com.cylavo.geego.mvp.fragment.TaskReviewRecordAcceptFragment;
import com.cylavo.geego.mvp.fragment.TaskReviewRecordRejectFragment;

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

/**
 * 审核记录（已通过 / 已驳回）
 */
public class TaskReviewRecordActivity extends BaseActivity {


    @BindView(R.id.home_viewpager)
    ViewPager homeViewpager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Both ids come from intent extras and are handed unchanged to both fragments; either is null
     * when the launcher did not put that extra.
     */
    String focusIndexId;
    String taskId;
    /**
     * Title order must match the fragment order in initToolBar, because tapping the title at index
     * i moves the pager to page i.
     */
    List<String> tabTitle = new ArrayList<>();
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_review_record;
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    protected void initData() {
        // Binding has to happen before initToolBar, which dereferences homeViewpager and
        // magicIndicator; calling it later would leave those fields null.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        focusIndexId = intent.getStringExtra("focusIndexId");
        taskId = intent.getStringExtra("taskId");
        initToolBar();
    }

    private void initToolBar() {
        // Index 0 is the passed tab and index 1 the rejected tab, matching the accept fragment and
        // then the reject fragment added below.
        tabTitle.add("已通过");
        tabTitle.add("已驳回");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        List<Fragment> fragementList = new ArrayList<>();
        fragementList.add(new TaskReviewRecordAcceptFragment(focusIndexId,taskId));
        fragementList.add(new TaskReviewRecordRejectFragment(focusIndexId,taskId));
        // The adapter receives the fragment list in the same order as tabTitle, so page 0 holds
        // the accept records and page 1 the reject records.
        ViewPageAdapter viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), homeViewpager, fragementList);
        homeViewpager.setAdapter(viewPageAdapter);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // tabTitle is created at declaration, so after the two adds above the count is 2;
                // the null branch returns 0 tabs.
                return tabTitle == null ? 0 : tabTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitle.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                // The normal and selected colors are identical, so the selected tab is not marked
                // by text color.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each title captures its own final index, so tapping the second title
                        // calls setCurrentItem(1).
                        homeViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set on the next line (10dp,
                // converted to pixels) instead of using the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                // The start edge accelerates and the end edge decelerates with factor 2.0, so the
                // two ends of the line move at different speeds during a swipe.
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#333333"));
                return indicator;
            }
        });

        // Forwards each pager scroll, selection and scroll-state callback to the indicator so the
        // underline tracks the swipe.
        homeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // The pager opens on the passed tab before the navigator is attached.
        homeViewpager.setCurrentItem(0);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, homeViewpager);
    }

    @OnClick({R.id.lin_finish})
    public void onViewClicked(View view) {
        // lin_finish is the only handled id, and tapping it closes the screen.
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
