/*
 * Hosts a two-tab pager of MainListFragment feeds, bound to the magic indicator, plus a button
 * that opens CreateDynamicActivity. Replies from a single Service are routed by tag: tag 3 is the
 * launch-screen request sent once in onCreateView, and tag 5 is the user-info request repeated on
 * every resume. The launch-screen reply is stored with SetSpString and its image is pre-downloaded
 * through Glide. The user-info reply decides whether the post button is visible.
 */
package com.cylavo.geego.fragment.main;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cylavo.geego.R;
import com.cylavo.geego.mvp.activity.CreateDynamicActivity;
import com.cylavo.geego.baseInterface.setNoParamOnClick;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.fragment.BaseFragment2ViewPager;
import com.cylavo.geego.net.service.Service;
import com.cylavo.geego.net.service.ServiceBannerMethod;
import com.cylavo.geego.net.service.ServiceUserMethod;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class MainFragment extends BaseFragment2ViewPager implements View.OnClickListener {

    View SNSBtn;
    RelativeLayout mainRl;


    /**
     * Created in onCreateView and reused in onResume, which always runs later, so it is set by the
     * time the resume request is sent.
     */
    Service service;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, null);
        ViewPagerHelper.bind(initMagicIndicator(view), initViewPager());
        SNSBtn = view.findViewById(R.id.sns_btn);
        SNSBtn.setOnClickListener(this);
        mainRl = view.findViewById(R.id.main_rl);
        service = new Service(this);
        // Launch-screen request; the empty list means it carries no parameters.
        service.sendPostHttp(3, ServiceBannerMethod.getLanuchScreen(), new ArrayList<>());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume so the post button keeps following the current user's authG flag.
        service.sendPostHttp(5, ServiceUserMethod.getMyInfo(), null);
    }

    /**
     * downloadOnly fetches the file into Glide's cache without displaying it; the callback is
     * empty, so the cached copy is the only effect.
     */
    private void downLoadOpenImage(String imageUrl) {
        Glide.with(this).load(imageUrl)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {

                    }
                });
    }

    @Override
    public void upDataUI(int SN, Object result) {
        super.upDataUI(SN, result);
        switch (SN) {
            case 3:
                // A null result object leaves the stored launch-screen values as they were. The
                // image path is prefixed with a fixed host, both for storage and for the
                // pre-download; jumpTo and waitSecond are stored as strings.
                JSONObject resultObject = getResultObject(result);
                if(resultObject == null){
                    return;
                }
                SetSpString(GEEGOConstants.APPOPENVIEW_IMAGEURL, "https://images.example" + resultObject.getString("imageUrl"));
                downLoadOpenImage("https://images.example" + resultObject.getString("imageUrl"));
                SetSpString(GEEGOConstants.APPOPENVIEW_JUMPTO, resultObject.getString("jumpTo"));
                SetSpString(GEEGOConstants.APPOPENVIEW_WAIT, resultObject.getString("waitSecond"));
                break;
            case 5:
                // The post button shows only when authG is exactly the string "true"; a missing
                // value or any other text hides it.
                String accObject = getResultObject(result).getString("authG");
                if (accObject == null) {
                    SNSBtn.setVisibility(View.GONE);
                } else {
                    if (accObject.equals("true")) {
                        SNSBtn.setVisibility(View.VISIBLE);
                    } else {
                        SNSBtn.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public String[] initTitleStrings() {
        return new String[]{getValueString(R.string.L3001T1), getValueString(R.string.L3001T2)};
    }

    @Override
    public List<Fragment> initFragment() {
        List<Fragment> list = new ArrayList<>();
        MainListFragment mainL = new MainListFragment();
        MainListFragment myStentFragment = mainL.newInstance("2");
        list.add(myStentFragment);
        MainListFragment mainListFragment = new MainListFragment();
        MainListFragment squareFragment = mainListFragment.newInstance("1");
        list.add(squareFragment);
        //设置依登入接口
        myStentFragment.setonClickInterFace(new setNoParamOnClick() {
            @Override
            public void onClick() {
                mViewPager.setCurrentItem(1);
            }
        });
        return list;

    }

    @Override
    public void onClick(View v) {
        showView(CreateDynamicActivity.class);
    }
}
