/*
 * Shows a review screen with two tabs in a ViewPager, paired with a MagicIndicator tab strip. It
 * reads focusIndexId and taskId from the launching intent and hands them to both tab fragments,
 * along with the three header TextViews and the more icon, so the fragments can fill the shared
 * header themselves. initData binds the views and then calls initToolBar, which builds the titles,
 * fragments and navigator. Tapping the more icon posts a TaskReviewMenuEvent on the default
 * EventBus, but only while the first tab is showing.
 */
package com.cylavo.geego.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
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
import com.cylavo.geego.mvp.event.TaskReviewMenuEvent;
import com.cylavo.geego.mvp.fragment.TaskReviewAlreadyFragment;
import com.cylavo.geego.mvp.fragment.TaskReviewAwaitFragment;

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

import org.greenrobot.eventbus.EventBus;

public class TaskReviewActivity extends BaseActivity {


    @BindView(R.id.img_is_g)
    ImageView imgIsG;
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.txt_integral_issued)
    TextView txtIntegralIssued;
    @BindView(R.id.txt_task_total)
    TextView txtTaskTotal;
    @BindView(R.id.txt_participant)
    TextView txtParticipant;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.home_viewpager)
    ViewPager homeViewpager;
    @BindView(R.id.iv_nav_action_more)
    ImageView ivNavActionMore;
    /**
     * Both come from the intent in initData and are null when the launcher did not supply them;
     * they are passed straight to the fragments.
     */
    String focusIndexId;
    String taskId;
    /**
     * Tab titles in page order. Its size sets the navigator's tab count and must match the two
     * fragments, since one index picks both a title and a page.
     */
    List<String> tabTitle = new ArrayList<>();


    @Override
    protected void initData() {
        // Must run before initToolBar, which passes the bound header views into the fragment
        // constructors; binding later would hand the fragments null views.
        ButterKnife.bind(this);
        Intent taskIntent = getIntent();
        focusIndexId = taskIntent.getStringExtra("focusIndexId");
        taskId = taskIntent.getStringExtra("taskId");
        initToolBar();
    }

    private void initToolBar() {
        tabTitle.add("待审核");
        tabTitle.add("已审核");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        List<Fragment> viewPagerFragments = new ArrayList<>();
        // List order fixes the page index: TaskReviewAwaitFragment is page 0 and
        // TaskReviewAlreadyFragment is page 1, and the more icon reacts only on page 0.
        viewPagerFragments.add(new TaskReviewAwaitFragment(focusIndexId, taskId, txtTaskTotal, txtIntegralIssued,
                txtParticipant, ivNavActionMore));
        viewPagerFragments.add(new TaskReviewAlreadyFragment(focusIndexId, taskId, txtTaskTotal, txtIntegralIssued,
                txtParticipant, ivNavActionMore));
        ViewPageAdapter viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), homeViewpager,
                viewPagerFragments);
        this.homeViewpager.setAdapter(viewPageAdapter);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 for a null list, giving an empty tab strip instead of an exception.
                return tabTitle == null ? 0 : tabTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(tabTitle.get(index));
                titleView.setTextSize(18);
                // Normal and selected colours are identical, so colour alone does not mark the
                // selected tab.
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#333333"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tab captures its own final index, so tapping the second title moves
                        // the pager to page 1.
                        homeViewpager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 10dp width set below, not at the
                // title's width, with 3dp rounded ends. As the line slides, its start edge
                // accelerates and its end edge decelerates with factor 2.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 10));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(Color.parseColor("#333333"));
                return linePagerIndicator;
            }
        });

        homeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                magicIndicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
            }
        });
        // Opens on page 0, the only tab the more icon acts on.
        homeViewpager.setCurrentItem(0);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, homeViewpager);


    }

    @OnClick({R.id.lin_finish, R.id.iv_nav_action_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            case R.id.iv_nav_action_more:
                // Only page 0 posts, so the event always carries index 0; on page 1 the tap does
                // nothing.
                if (homeViewpager.getCurrentItem() == 0){
                    EventBus.getDefault().post(new TaskReviewMenuEvent(homeViewpager.getCurrentItem()));
                }
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_review;
    }

    /**
     * Errors reported to this screen are ignored.
     */
    @Override
    public void showError(String errorMsg) {

    }
}
