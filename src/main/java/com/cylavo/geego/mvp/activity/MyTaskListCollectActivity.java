/*
 * Shows the tasks for one person the user follows. On start it hosts a single SuccessTaskFragment
 * in the ViewPager and asks MyFollowPresenter for the user's favorites; the presenter answers
 * through the MyFllowView callbacks. When the list arrives, the entry at Mpostion becomes the
 * selected one: its display name is shown in txtStarName and its id is posted on EventBus as a
 * "MyTaskList" MessageEvent. Tapping lin_star opens a drop-down of the same sensationList, and
 * picking a row updates Mpostion and posts the same event. The load callback and the popup share
 * sensationList and Mpostion.
 */
package com.cylavo.geego.mvp.activity;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.MyLikeList;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.mvp.adapter.PopFollowNameAdapter;
import com.cylavo.geego.mvp.adapter.ViewPageAdapter;
import com.cylavo.geego.mvp.fragment.SuccessTaskFragment;
import com.cylavo.geego.mvp.presenter.MyFollowPresenter;
import com.cylavo.geego.mvp.view.MyFllowView;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MessageEvent;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyTaskListCollectActivity extends BaseActivity implements MyFllowView {
    @BindView(R.id.img_is_g)
    ImageView imgIsG;
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.txt_StarName)
    TextView txtStarName;
    @BindView(R.id.lin_star)
    LinearLayout linStar;
    @BindView(R.id.home_viewpager)
    ViewPager viewpager;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi ;
    // 数据
    MyFollowPresenter roleListPresenter;
    /**
     * Replaced as a whole on each successful load and swapped for an empty list when parsing
     * yields null. It starts empty, so opening the popup before the load finishes shows no rows.
     */
    List<MyLikeList> sensationList = new ArrayList<>();
    /**
     * Index of the selected entry in sensationList. It starts at 0, so the first favorite is
     * picked after loading, and it keeps the popup choice across later loads.
     */
    int Mpostion = 0;
    /**
     * The drop-down most recently opened by OnMenu; the touch handler sets it to null after
     * dismissing it.
     */
    PopupWindow popupWindow;
    String focusIndexId = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_task_list_collect;
    }

    @Override
    public void showError(String msg) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Binding must happen first, because initToolBar uses viewpager and getMyFollow uses avi.
        ButterKnife.bind(this);
        focusIndexId = getIntent().getStringExtra("focusIndexId");
        initToolBar();
        // Created with this activity as its view, so results come back through
        // onMyFavoriteSuccess, onErrorMessage and showError; getMyFollow depends on it existing.
        roleListPresenter = new MyFollowPresenter(this);
        getMyFollow();
    }

    private void initToolBar() {
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new WeakReference<Fragment>(new SuccessTaskFragment()).get());
        ViewPageAdapter adapter = new ViewPageAdapter(getSupportFragmentManager(), viewpager, mFragments);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
    }

    /**
     * 获取我追过的人
     */
    private void getMyFollow() {
        // The spinner stays visible until showError, onErrorMessage or onMyFavoriteSuccess hides
        // it.
        avi.setVisibility(View.VISIBLE);
        SharedPreferences settings = getSharedPreferences("app", MODE_PRIVATE);
        final int id = GEEGOConstants.GetApiIdNumber(settings);
        JSONObject jsonObject = new JSONObject();
        List<String> list = new ArrayList<>();
        // Builds a JSON-RPC 2.0 request for IIndexApi.getMyFavorite with the two string params "1"
        // and "100". The id read from the "app" preferences goes into the body and is also passed
        // to the presenter on its own.
        jsonObject.put("method", "IIndexApi.getMyFavorite");
        list.add("1");
        list.add("100");
        jsonObject.put("params", list);
        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");
        String strJson = jsonObject.toJSONString();
        try {
            // The request text is passed through ras.encode before sending, together with the
            // secret key, version code and MAC address. If an exception is caught here it is only
            // printed, and no callback hides the spinner.
            roleListPresenter.getMyFavorite(ras.encode(strJson), id, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), MyTaskListCollectActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // The presenter is null only when initData never ran.
        if (roleListPresenter != null) {
            roleListPresenter.onDesory();
            roleListPresenter.detachView();
        }
        super.onDestroy();
    }


    @OnClick({R.id.lin_finish, R.id.lin_star})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            case R.id.lin_star:
                OnMenu();
                break;
        }
    }

    private void OnMenu() {
        View view = getLayoutInflater().inflate(R.layout.pop_follow_list, null, false);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_pop_list);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the list object current at this moment; a later load reassigns the
        // field, so an already open popup keeps the old entries.
        PopFollowNameAdapter popAdapter = new PopFollowNameAdapter(sensationList, this);
        recyclerView.setAdapter(popAdapter);
        popAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Mpostion = position;
                popupWindow.dismiss();
                txtStarName.setText(sensationList.get(position).getDisplayName());
                // Posts the same event as a finished load, so subscribers see a popup choice and
                // an initial load in the same way.
                EventBus.getDefault().post(new MessageEvent("MyTaskList", sensationList.get(position).getId()));
            }
        });
        //  把pop关联在linStar下面
        popupWindow.showAsDropDown(linStar, 0, 0);
        // A touch on the popup content dismisses it and clears the field. Returning false lets the
        // view's own touch handling still run.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
    }

    @Override
    public void onErrorMessage(JSONObject jsonObj) {
        avi.setVisibility(View.GONE);
        onBaseErrorMessage(jsonObj, this);
    }

    @Override
    public void onMyFavoriteSuccess(String data, int status) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        sensationList = JSONArray.parseArray(JSONUtils.getResultString(data), MyLikeList.class);
        // 没有关注的人时不选中任何一项
        if (sensationList == null || Mpostion >= sensationList.size()) {
            if (sensationList == null) {
                sensationList = new ArrayList<>();
            }
            return;
        }
        txtStarName.setText(sensationList.get(Mpostion).getDisplayName());
        EventBus.getDefault().post(new MessageEvent("MyTaskList", sensationList.get(Mpostion).getId()));
    }

    @Override
    public void onMyInfoSuccess(String data, int status) {

    }

    @Override
    public void onremoveMyFavorite(String data, int status) {

    }
}
