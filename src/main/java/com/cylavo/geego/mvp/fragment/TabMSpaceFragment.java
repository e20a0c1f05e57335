/*
 * Shows one space's header: cover, avatar, name, tags, fan count, index and follow state. It also
 * hosts a child fragment for the space's content. Data comes in two steps: a cached FocusDetail
 * from MMKV is drawn at once, then networkHttp builds JSON-RPC requests that presenters send, and
 * their replies come back through the view callbacks. Those callbacks fill the fields, publish
 * values to the shared view model and repaint. A new space id from the view model's LiveData
 * repeats the cache-then-network cycle, and two AppBar listeners restyle the status bar as the
 * header collapses.
 */
package com.cylavo.geego.mvp.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylavo.geego.R;
import com.cylavo.geego.base.AppCache;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.base.BaseCompatActivity;
import com.cylavo.geego.base.BaseShareFragment;
import com.cylavo.geego.bean.FocusDetail;
import com.cylavo.geego.bean.MyAccount;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.bean.MyLikeList;
import com.cylavo.geego.bean.RoleList;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.customview.CollapsingFitsLayout;
import com.cylavo.geego.customview.NetworkCircleImageView;
import com.cylavo.geego.customview.SharePeopleControlView;
import com.cylavo.geego.dialog.BottomSharesDiaLog;
import com.cylavo.geego.listener.AppBarStateChangeListener;
import com.cylavo.geego.mvp.activity.CreateDynamicActivity;
import com.cylavo.geego.mvp.activity.CreateSpaceSnsActivity;
import com.cylavo.geego.mvp.activity.MyGradeActivity;
import com.cylavo.geego.mvp.adapter.FocusSpaceTagsAdapter;
import com.cylavo.geego.mvp.base.list.TdRecyclerView;
import com.cylavo.geego.mvp.contract.MainContract;
import com.cylavo.geego.mvp.data.MainShareData;
import com.cylavo.geego.mvp.model.ClaimInvokerChain;
import com.cylavo.geego.mvp.model.StatEventAgent;
import com.cylavo.geego.mvp.model.UserModel;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.MainPresenter;
import com.cylavo.geego.mvp.presenter.MyFollowPresenter;
import com.cylavo.geego.mvp.presenter.MyInfoPersenter;
import com.cylavo.geego.mvp.presenter.MyRolePersenter;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.mvp.view.MainView;
import com.cylavo.geego.mvp.view.MyFllowView;
import com.cylavo.geego.mvp.view.MyInfoView;
import com.cylavo.geego.mvp.view.MyRoleView;
import com.cylavo.geego.mvp.viewmodel.CurrenciesViewModel;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.LoggerUtil;
import com.cylavo.geego.utils.MathUtils;
import com.cylavo.geego.utils.MessageEvent;
import com.cylavo.geego.utils.MiscUtil;
import com.cylavo.geego.utils.MyInfoEvent;
import com.cylavo.geego.utils.ScreenShotUtils;
import com.cylavo.geego.utils.StatusBarHeightView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabMSpaceFragment extends BaseShareFragment<MainShareData> implements MainView, ClaimView ,MyInfoView,MyRoleView,MyFllowView {

    /**
     * Tag used both to add the child space fragment and to find it again; the replace call and the
     * lookup must use the same string.
     */
    private static final String TAG_CHILD_SPACE = "tag_child_space";

    @BindView(R.id.img_sensation_heand)
    NetworkCircleImageView imgSensationHeand;
    @BindView(R.id.txt_sensation_name)
    TextView txtSensationName;
    @BindView(R.id.txt_fans)
    TextView txtFans;
    @BindView(R.id.txt_my_name)
    TextView txtMyName;
    @BindView(R.id.img_g)
    ImageView imgG;
    @BindView(R.id.lin_fans)
    LinearLayout linFans;
    @BindView(R.id.lin_zhishu)
    LinearLayout linZhishu;
    @BindView(R.id.txt_zhishu)
    TextView txtZhishu;
    @BindView(R.id.lin_my_left_list)
    LinearLayout linMyLeftList;
    @BindView(R.id.iv_share_focus)
    ImageView ivShareFocus;
    @BindView(R.id.img_sensation_bg)
    ImageView imgSensationBg;
    @BindView(R.id.iv_float_action_add)
    ImageView ivFloatActionAdd;
    @BindView(R.id.lin_zhishu_wrapper)
    LinearLayout linZhishuWrapper;
    @BindView(R.id.layout_fragment_wrapper)
    CollapsingFitsLayout layoutFragmentWrapper;
    @BindView(R.id.my_heand_wrapper)
    FrameLayout myHeandWrapper;
    @BindView(R.id.my_heand)
    ImageView myHeand;
    @BindView(R.id.collaplayout)
    CollapsingToolbarLayout collaplayout;
    @BindView(R.id.txt_bar)
    StatusBarHeightView txt_bar;
    @BindView(R.id.avi)
    AVLoadingIndicatorView loading;
    @BindView(R.id.layout_space_info_group)
    LinearLayout layoutSpaceInfoGroup;
    @BindView(R.id.layout_focus_info_group)
    LinearLayout layoutFocusInfoGroup;
    @BindView(R.id.layout_child_fragment_container)
    FrameLayout layoutChildFragmentContainer;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.txt_focus_update_count)
    TextView txtFocusUpdateCount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.txt_follow)
    TextView txtFollow;
    @BindView(R.id.txt_space_fans)
    TextView txtSpaceFans;
    @BindView(R.id.iv_zhishu)
    ImageView ivZhishu;
    @BindView(R.id.recycler_tags)
    TdRecyclerView recyclerTags;

    /**
     * Holds the two LiveData handlers; initData registers its methods as observers, so it must
     * exist before initData runs.
     */
    final ShareDataCallback shareDataCallback = new ShareDataCallback();
    /**
     * The same list instance is handed to the keywords adapter, so it is changed in place with
     * clear and addAll and then notified, never reassigned.
     */
    final List<String> listDataKeywords = new ArrayList<>();
    FocusSpaceTagsAdapter listAdapterKeywords;
    Dialog selectDialog;
    /**
     * Set in onAttach only when the host activity implements CMainView2, otherwise null; used to
     * open the drawer.
     */
    MainContract.CMainView2 mainView;
    MainPresenter mainPresenter;
    ClaimPersenter claimPersenter;
    MyInfoPersenter myInfoPersenter;
    MyRolePersenter myRolePersenter;
    MyFollowPresenter myFollowPresenter;
    ClaimInvokerChain claimChainModel;
    /**
     * Null until a cached or network detail is parsed, and set back to null by a reply that parses
     * to nothing. setFocusDetail reads it without a null check, so it must be non-null before that
     * is called.
     */
    FocusDetail focusDetailList;  //空间的全部数据
    List<MyAccount> myAccountList = new ArrayList();
    /**
     * Current space id. It is the MMKV cache key, the request parameter, and the value replies are
     * checked against; handleFocusIndexIdChanged replaces it.
     */
    String focusIndexId = null; //指向的事件ID
    /**
     * Space id that onclaimSuccess removes from the favorites when whoClick is "2".
     */
    String adapfocusIndexId = null;
    /**
     * Store named "focusDetail" that maps a space id to the raw JSON result of its detail request.
     */
    MMKV mmkv;
    /**
     * Raw result string of the last isMyFavorite reply; onclaimSuccess removes the favorite on
     * "true", adds it on "false", and sends nothing for any other value.
     */
    String isFollow="";
    MyInfo myInfos;  //我的身份信息
    List<RoleList> roleLists=new ArrayList<>();
    String roleList="";
    /**
     * Set by the follow button to "1"; decides which favorite request onclaimSuccess sends and
     * whether onremoveMyFavorite re-queries the follow state.
     */
    String whoClick="";
    /**
     * Reset to 0 each time setShare opens a dialog; the tab listeners change it and the share
     * callbacks read it.
     */
    private int shareType=0;//0是封面分享，1是链接分享
    /**
     * The in-between AppBar state also counts as expanded; onResume reads this to restore the
     * matching status bar style.
     */
    boolean isAppBarExpanded = true;
    Handler handler=new Handler();

    final UserModel userModel = UserModel.obtain();
    /**
     * Called by the base fragment to set things up. It registers for events, reads the space id,
     * binds the LiveData, creates the presenters, draws any cached detail, then starts the
     * requests. It also installs the refresh and AppBar listeners.
     */
    @Override
    protected void initData() {

        // EventBus throws if the same subscriber registers twice, so any earlier registration is
        // dropped first in case this runs again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
        mmkv = MMKV.mmkvWithID("focusDetail");

        focusIndexId = getFocusIndexId();
        // The id is also written to the shared preferences under "focusIndexId".
        getSPShare().edit().putString("focusIndexId",focusIndexId).apply();
        userModel.refreshData(getContext());
        LoggerUtil.info("focusIndexId: " + focusIndexId);
        LoggerUtil.info("pkg-name: " + mContext.getPackageName());
        // Must run before any setFocusDetail call below, because that method notifies
        // listAdapterKeywords, which is created here.
        initWidget();
        if(shareViewModel()!=null){
            // The old observers for both LiveData are cleared before observing, so a second
            // initData does not leave duplicate callbacks.
            shareViewModel().removeLiveDataObservers(this, shareViewModel().getFocusIndexId(), shareViewModel().getFocusUpdateCount());
            shareViewModel().getFocusIndexId().observe(this, shareDataCallback::handleFocusIndexIdChanged);
            shareViewModel().getFocusUpdateCount().observe(this, shareDataCallback::handleFocusUpdateCountChanged);
        }
        // Each presenter takes this fragment as its view; its replies arrive through the
        // on...Success and error methods below.
        mainPresenter = new MainPresenter(this);
        claimPersenter = new ClaimPersenter(this);
        myInfoPersenter=new MyInfoPersenter(this);
        myRolePersenter=new MyRolePersenter(this);
        myFollowPresenter=new MyFollowPresenter(this);
        claimChainModel = new ClaimInvokerChain();
        // Only pull-to-refresh is used; refresh ends in onFocusIndexSuccess, onErrorMessage or
        // showError.
        refreshLayout.setEnableLoadMore(false);
        // With a space id, cached data is drawn first with true, so no child fragment is created.
        // The detail reply later calls setFocusDetail(false), which creates it.
        if(focusIndexId!=null){
            String data = mmkv.decodeString(focusIndexId, "");
            if (!data.equals("")) {
                focusDetailList = JSON.parseObject(data, FocusDetail.class);
                if (focusDetailList != null) {
                    setFocusDetail(true);
                }
            }
            // Hidden again by onFocusIndexSuccess or by either error callback.
            loading.setVisibility(View.VISIBLE);
            networkHttp(focusIndexId, "IIndexApi.getFocusIndexDetail","");
            networkHttp(focusIndexId,"IIndexApi2.getIndexVip","");
            networkHttp(focusIndexId,"IIndexApi.isMyFavorite","");
        }
        // These three requests do not depend on a space, so they are sent even when focusIndexId
        // is null.
        networkHttp("","IUserApi.getMyInfo","");
        networkHttp("","IUserApi.memberRoleList","");
        networkHttp("","IAccountApi.getMyAccounts","");
        // A refresh repeats the space requests and the account request, but not the user info or
        // role list.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            networkHttp(focusIndexId, "IIndexApi.getFocusIndexDetail","");
            networkHttp(focusIndexId,"IIndexApi2.getIndexVip","");
            networkHttp(focusIndexId,"IIndexApi.isMyFavorite","");
            networkHttp("", "IAccountApi.getMyAccounts","");
        });
        //监听appbar滑动
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            // EXPANDED gives a transparent bar, zero offset and content drawn behind the status
            // bar; COLLAPSED gives a white bar, offset 1 and dark status icons. Any other state
            // only marks the header as expanded. requireActivity throws when the fragment is
            // detached, and the catch discards that.
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
               try {
                   if (state == State.EXPANDED) {
                       //展开
                       isAppBarExpanded = true;
                       txt_bar.setBackgroundColor(getResources().getColor(R.color.transparent));
                       layoutFragmentWrapper.applyOffsetTop(0.0f);
                       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                           // 布局延伸到状态栏
                           requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                           // 透明状态栏
                           requireActivity().getWindow().setStatusBarColor(0);
                       }
                   } else if (state == State.COLLAPSED) {
                       //折叠
                       isAppBarExpanded = false;
                       txt_bar.setBackgroundColor(getResources().getColor(R.color.white));
                       layoutFragmentWrapper.applyOffsetTop(1.0f);
                       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                           Window window = requireActivity().getWindow();
                           window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                           // 设置白色状态栏
                           window.setStatusBarColor(ContextCompat.getColor(getBaseContext(), R.color.white));
                           // 改回状态栏文字深色
                           setDarkStatusIcon(true);
                       }
                   } else {
                       //中间状态
                       isAppBarExpanded = true;
                   }
               }catch (Exception e){
               }
            }
        });
        //处理状态栏滑动指示器
        int statusHeight = getStatusBarHeight();
        // Moves the wrapper's top offset smoothly over the last status-bar height of scrolling. It
        // is skipped when fully expanded, fully collapsed, or when the height is 0; in those cases
        // the state listener has already set 0 or 1.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                try {
                    if (verticalOffset != 0 && Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() && statusHeight > 0) {
                        if (Math.abs(verticalOffset) >= (appBarLayout.getTotalScrollRange() - statusHeight)) {
                            // Example: total range 600, status height 60, offset -570. 570 is at
                            // least 540, so scrollHeight is 30 and rate is 0.5. An offset of -300
                            // is below 540 and gives 0.
                            float scrollHeight = Math.abs(verticalOffset) - (appBarLayout.getTotalScrollRange() - statusHeight);
                            float rate = scrollHeight / ((float) statusHeight);
                            layoutFragmentWrapper.applyOffsetTop(rate);
                        } else {
                            layoutFragmentWrapper.applyOffsetTop(0.0f);
                        }
                    }
                  }catch (Exception e)
                  {   }
                }
        });
    }
//初始化显示关键字的recycleview
    private void initWidget() {

        // Lays the tags out in left-aligned rows that wrap. The layout manager refuses to scroll
        // in both directions, so the list never scrolls itself inside the header.
        listAdapterKeywords = new FocusSpaceTagsAdapter(getActivity(), listDataKeywords);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //主轴为水平方向，起点在左端。
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        //交叉轴起点对齐
        flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);
        //按正常方向换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerTags.setLayoutManager(flexboxLayoutManager);
        recyclerTags.setAdapter(listAdapterKeywords);
    }
    //中间的内容区切换为空间
    private void changeChildFragment() {
        // Does nothing until a detail has been loaded. Each call puts in a fresh
        // TabMChildSpaceFragment. commitAllowingStateLoss lets a reply that arrives after the
        // state is saved still swap it, at the cost of losing that swap on restore.
        if(focusDetailList == null)  return;
        getChildFragmentManager()
                .beginTransaction()
                .replace(layoutChildFragmentContainer.getId(), new TabMChildSpaceFragment(), TAG_CHILD_SPACE)
                .commitAllowingStateLoss();
    }
    //找到承载空间的子Fragment对象
    @Nullable
    public TabMChildSpaceFragment findChildSpaceFragment() {
        // Returns null before the first replace, or if the tagged fragment is of another type.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(TAG_CHILD_SPACE);
        if(fragment instanceof TabMChildSpaceFragment)  return (TabMChildSpaceFragment) fragment;
        return null;
    }

    //空间主图 外部对接
    public Bitmap getFocusIndexAvatarBitmap(){
        // Returns null when the avatar view holds no drawable or a drawable that is not a
        // BitmapDrawable; any exception also yields null.
        Bitmap bitmap = null;
        try {
            final Drawable drawable = imgSensationHeand.getDrawable();
            if(drawable instanceof BitmapDrawable)  bitmap = ((BitmapDrawable)drawable).getBitmap();
        } catch (Exception ignored) {
        }
        return bitmap;
    }

    /**
     * Reads the platform's status_bar_height dimension. It returns 0 below KitKat, when the
     * resource is missing, or on error, and 0 turns off the offset listener in initData.
     */
    private int getStatusBarHeight(){
        int statusBarHeight = 0;
        try {
            int resourceId = getResources().getIdentifier("status_bar_height","dimen","android");
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && resourceId > 0){
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception ignored) {
        }
        return statusBarHeight;
    }

    /**
     * mainView is reset on every attach, so a host that does not implement CMainView2 leaves it
     * null.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mainView = null;
        if(context instanceof MainContract.CMainView2)  mainView = (MainContract.CMainView2) context;
    }

    /**
     * The window belongs to the host activity, so other screens may have changed the status bar;
     * it is set again to match isAppBarExpanded.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            userModel.refreshData(getContext());
            // 回到前台时恢复状态栏样式
            updateStatusBarColor();
        } catch (Exception ignored) { }
    }

    // 根据appbar展开状态设置状态栏样式
    private void updateStatusBarColor() {
        // Repeats the EXPANDED and COLLAPSED styling from the AppBar state listener; the two must
        // be kept the same.
        try {
            if (isAppBarExpanded) {
                txt_bar.setBackgroundColor(getResources().getColor(R.color.transparent));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    requireActivity().getWindow().setStatusBarColor(0);
                }
            } else {
                txt_bar.setBackgroundColor(getResources().getColor(R.color.white));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Window window = requireActivity().getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(ContextCompat.getColor(getBaseContext(), R.color.white));
                    setDarkStatusIcon(true);
                }
            }
        } catch (Exception ignored) { }
    }

    /**
     * Works in two steps. First it builds a JSON-RPC 2.0 body with method, optional params, id and
     * jsonrpc. Then it encodes the body with ras.encode and passes it to the presenter that
     * handles the method, together with apiId, secret key, version code and MAC address. For
     * example, ("42", "IIndexApi.isMyFavorite", "") gives method IIndexApi.isMyFavorite, params
     * ["42"] and the current apiId.
     */
    private void networkHttp(String text, String method,String adap) {//网络
        int apiId = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject ob = new JSONObject();
        List<Object> params=new ArrayList<>();
        ob.put("method", method);
        // Methods without a case here, such as getMyInfo, getMyAccounts, claim and memberRoleList,
        // are sent with no "params" key at all.
        switch (method) {
            case "IIndexApi.isMyFavorite":
            case "IIndexApi.getFocusIndexDetail":
            case "IIndexApi2.getIndexVip":
                params.add(text);
                ob.put("params", params);
                break;
            case "IIndexApi2.indexContribution":
                params.add(text);
                params.add("1");
                params.add("10000");
                ob.put("params", params);
                break;
            case "IUserApi.memberRoleList":
                break;
            case "IIndexApi.getMyFavorite":
                params.add("1");
                params.add("10");
                ob.put("params", params);
                break;
            case "IIndexApi.addMyFavorite":
            case "IIndexApi.removeMyFavorite":
                // The second parameter is the claim result passed on by onclaimSuccess.
                params.add(text);
                params.add(adap);
                ob.put("params", params);
                break;
            case "ITaskApi.getTaskList":
                Map<String,String> mapTask=new HashMap<>();
                mapTask.put("type","1");
                mapTask.put("focusIndexId",text);
                mapTask.put("pageNo","1");
                mapTask.put("pageNum","10000");
                params.add(mapTask);
                ob.put("params", params);
                break;
          default:
              break;
        }
       ob.put("id", apiId);
        ob.put("jsonrpc", "2.0");
        String object = ob.toJSONString();//把json对象转为string类型
        // Exceptions from encoding or from a presenter call are printed and not passed on; no
        // error callback runs for them.
        try {
            switch (method) {
                case "IIndexApi.getFocusIndexDetail"://空间详情
                    mainPresenter.getfocusIndexDetail(ras.encode(object), apiId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IIndexApi.isMyFavorite"://是否已关注
                    mainPresenter.myIsFavorive(ras.encode(object), apiId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IIndexApi2.indexContribution"://空间贡献榜
                    mainPresenter.getContribution(ras.encode(object), apiId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IAccountApi.getMyAccounts"://获取钱包信息
                    mainPresenter.myAccount(ras.encode(object), apiId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IGeneralApi.claim"://获取claim
                    claimPersenter.getclaim(ras.encode(object), apiId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IIndexApi.addMyFavorite"://关注/收藏 某一事件
                    mainPresenter.singleFocus(ras.encode(object), apiId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IIndexApi.removeMyFavorite"://单一取关自己收藏的事件
                    mainPresenter.removeMyFavorite(ras.encode(object), apiId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IUserApi.getMyInfo"://获取本人身份信息
                    myInfoPersenter.getMyInfo(ras.encode(object), apiId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IIndexApi2.getIndexVip"://是否VIP接口
                    mainPresenter.getVipMess(ras.encode(object), apiId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IIndexApi.getMyFavorite"://获取收藏列表
                    myFollowPresenter.getMyFavorite(ras.encode(object), apiId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                case "IUserApi.memberRoleList"://获取全部角色列表
                    myRolePersenter.getRoleList(ras.encode(object), apiId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), getActivity());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_mspace;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    /**
     * A null result is ignored. Otherwise the info is parsed, saved in userModel and AppCache,
     * published to the view model, and drawn as avatar and name.
     */
    @Override
    public void onMyInfoSuccess(String text, int type) {
        final String string = JSONUtils.getResultString(text);
        if(string != null){
            myInfos = JSON.parseObject(string, MyInfo.class);
            userModel.saveMyInfo(string);
            AppCache.obtain().putMyInfo(myInfos);
            if(shareViewModel()!=null){
                shareViewModel().getMyInfos().setValue(myInfos); //设置输出
            }
            if (myInfos.getPortrait() != null) {
                    myHeandWrapper.setBackgroundColor(getResources().getColor(R.color.transparent));
                    // Loads an 80x80 version of the portrait, cropped to a circle.
                    String url = BitMapUtils.getImageUrlBitmap(myInfos.getPortrait(), "80", "80");
                    Glide.with(this).load(url)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    try {
                                        myHeandWrapper.setBackgroundResource(R.drawable.shape_bg_gradient_circle_blue2pink);
                                    }catch (Exception e)
                                    { }
                                    return false;
                                }
                            }).into(myHeand);
                } else {
            // With no portrait, the gradient ring and the app logo are shown.
            myHeandWrapper.setBackgroundResource(R.drawable.shape_bg_gradient_circle_blue2pink);
                    Glide.with(this).load(R.mipmap.geego_logo)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(myHeand);
               }
               if (myInfos.getNickname() != null) {
                txtMyName.setText(myInfos.getNickname());
               } else if(myInfos.getPhoneNumber() != null) {
                // 手机号脱敏显示
                    if(!isPhoneNumber(myInfos.getPhoneNumber()))
                    {
                        return;
                    }else{
                        String phone = myInfos.getPhoneNumber();
                        String string1 = phone.substring(0, 3) + "****" + phone.substring(7);
                        txtMyName.setText(string1);
                    }
            }
        }
    }

    @Override
    public void onMyFavoriteSuccess( String text,int type) {
        // A null or "[]" result publishes null rather than an empty list, so observers of the
        // attention list must handle null.
        final String string = JSONUtils.getResultString(text);
        List<MyLikeList> myLikeLists=null;
        if(string!=null && !string.equals("[]")){
            myLikeLists = JSONArray.parseArray(string,MyLikeList.class);
        }
        if(shareViewModel()!=null){
            shareViewModel().getAttentionList().setValue(myLikeLists);
        }
    }
    //claim接口回调后，根据whoClick请求关注或取关接口
    @Override
    public void onclaimSuccess(final String text, int type) {
        // The claim result is passed on as the second parameter of the favorite request. For "1",
        // the current follow state chooses between remove and add.
        final String string=JSONUtils.getResultString(text);

        switch (whoClick){
            case "1":
                Log.i("whoClick","我走的是1,取消&和关注");
                loading.setVisibility(View.VISIBLE);
                if(isFollow.equals("true")){
                    networkHttp(focusIndexId, "IIndexApi.removeMyFavorite",string);
                }else if(isFollow.equals("false")){
                    networkHttp(focusIndexId, "IIndexApi.addMyFavorite",string);
                }
                break;
            case "2":
                Log.i("whoClick","我走的是2,单个取消");
                networkHttp(adapfocusIndexId, "IIndexApi.removeMyFavorite",string);

                break;
            default:
                break;
        }
    }

    @Override
    public void onContributionSuccess(String text, int type) {
    }

    @Override
    public void onFocusIndexSuccess(final String text, int type) {
        // The loading indicator and refresh end before the id check, so a dropped reply still
        // stops them.
        loading.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        final String string = JSONUtils.getResultString(text);
        // A reply for a space left while it was in flight is dropped, so it is neither cached nor
        // shown under the new id.
        FocusDetail focusDetail = JSON.parseObject(string, FocusDetail.class);
        if (focusDetail != null && !TextUtils.equals(focusDetail.getFocusIndexId(), focusIndexId)) {
            return;
        }
        // The raw result is cached under the current id. initData and handleFocusIndexIdChanged
        // read it back to render before the network replies.
        mmkv.encode(focusIndexId, string);
        // Replaced even when the reply parses to null; later clicks then find no detail and do
        // nothing.
        focusDetailList = focusDetail;
        if (focusDetail != null) { //设置空间页面数据
            setFocusDetail(false);
            // Loads currency data for the space's token; both callbacks are empty, so its result
            // is ignored here.
            currenciesViewModel().loadCurrency(focusDetail.getToken(), new CurrenciesViewModel.OnCurrenciesCallback() {
                @Override
                public void onSuccess() {
                }
                @Override
                public void onFailure(Throwable throwable) {
                }
            });
        }
    }
    /**
     * Full redraw that also replaces the child fragment; focusDetailList must be non-null.
     */
    public void setFocusDetail(){
        setFocusDetail(false);
    }
    /**
     * Reads two digit runs joined by an underscore in the path segment that ends at '?'. It
     * returns true only when both exceed 512; for example 800_600 passes and 1024_512 fails. An
     * empty URL, no match, or a failed parse (which gives 0) returns false.
     */
    private boolean isPortraitBigEnough(String url){
        try {
            if(TextUtils.isEmpty(url))  return false;
            if(!MiscUtil.foundPattern(url, "/[^/]+?([0-9]+)_([0-9]+)[^/]+?\\?"))  return false;
            String group1 = MiscUtil.getRepGroup(url, "/[^/]+?([0-9]+)_([0-9]+)[^/]+?\\?", 1);
            String group2 = MiscUtil.getRepGroup(url, "/[^/]+?([0-9]+)_([0-9]+)[^/]+?\\?", 2);
            if(TextUtils.isEmpty(group1) || TextUtils.isEmpty(group2))  return false;
            int width = MiscUtil.parseInteger(group1, 0);
            int height = MiscUtil.parseInteger(group2, 0);
            if(width > 512 && height > 512)  return true;
        } catch (Exception e) {}
        return false;
    }
    /**
     * Publishes the detail to the view model, then redraws every header widget from
     * focusDetailList, which must be non-null. The child fragment is replaced only when the
     * argument is false: cache draws pass true and network draws pass false.
     */
    public void setFocusDetail(boolean createNewChildFragment) { //根据获取的AR 处理空间页面数据
        if (shareViewModel() != null) {
            shareViewModel().getFocusDetail().setValue(focusDetailList); //设置输出
        }
        String portraitUrl = null;
        if(!TextUtils.isEmpty(focusDetailList.getPortrait()))  portraitUrl = BitMapUtils.getImageUrlBitmap(focusDetailList.getPortrait(), "200", "200");
        Glide.with(this).load(portraitUrl).into(imgSensationHeand);
        // Cover order: the background URL at 700x700, else the portrait at 700x700 if its URL
        // shows it is big enough, else the built-in default.
        if (focusDetailList.getBackgroundUrl() != null) {
           String bgUrl = BitMapUtils.getImageUrlBitmap(String.valueOf(focusDetailList.getBackgroundUrl()), "700", "700");
            Glide.with(this).load(bgUrl).into(imgSensationBg);
        } else if(isPortraitBigEnough(portraitUrl) && !TextUtils.isEmpty(focusDetailList.getPortrait())){
            String bgUrl = BitMapUtils.getImageUrlBitmap(focusDetailList.getPortrait(), "700", "700");
            Glide.with(this).load(bgUrl).into(imgSensationBg);
        } else {
            imgSensationBg.setImageResource(R.mipmap.icon_focus_index_bg_default);
        }
        if (focusDetailList.getDisplayName() != null) {//空间主名字
            txtSensationName.setText(focusDetailList.getDisplayName());
        } else {
            txtSensationName.setText("");
        }
        listDataKeywords.clear();
        String keywords = focusDetailList.getKeywords(); //格式类似:  NBA|音乐|游戏|动漫|科幻|电影|漫威|电竞|明星|曼达洛人
        if(!TextUtils.isEmpty(keywords)){
            // Splits on the vertical bar, so "NBA|音乐|游戏" gives three tags; an empty keyword string
            // leaves the list empty and hides it.
            List<String> keysList = MiscUtil.explodeStringTrim(keywords, "\\|");
            if(keysList != null && !keysList.isEmpty())  listDataKeywords.addAll(keysList);
        }
        listAdapterKeywords.notifyDataSetChanged();
        if(!listDataKeywords.isEmpty())  recyclerTags.setVisibility(View.VISIBLE);
        else recyclerTags.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(focusDetailList.getFavorite())) {// AR 中拿出  收藏人数  关注人数
            // getFavorite must hold plain integer text; MathUtils formats the same number for both
            // fan labels.
            txtFans.setText(MathUtils.toFansNumber(Integer.parseInt(focusDetailList.getFavorite())));
            txtSpaceFans.setText(MathUtils.toFansNumber(Integer.parseInt(focusDetailList.getFavorite())));
        } else {
            txtFans.setText("0");
            txtSpaceFans.setText("0");
        }
        if (TextUtils.equals(focusDetailList.getAuthG(), "true")) {//认证人名字 后面的G 认证
            imgG.setVisibility(View.VISIBLE);
            imgG.setImageResource(R.mipmap.icon_authg_index);
        } else {
            imgG.setVisibility(View.GONE);
        }
        // The index is shown only when graphVisible is "1" and socialIndex is present. A trend
        // starting with "-", for example "-3.2", shows the falling icon. Other trends such as
        // "4.1" keep icon_zhishu, and a null trend shows the level icon.
        if(TextUtils.equals("1", focusDetailList.getGraphVisible()) && focusDetailList.getSocialIndex() != null){//启火值
            linZhishuWrapper.setVisibility(View.VISIBLE);
            txtZhishu.setText(focusDetailList.getSocialIndex());
            ivZhishu.setVisibility(View.VISIBLE);
            ivZhishu.setImageResource(R.mipmap.icon_zhishu);
            if(focusDetailList.getTrendPercent() != null){
                final String trendPercent = focusDetailList.getTrendPercent();
                if(trendPercent.startsWith("-"))  ivZhishu.setImageResource(R.mipmap.icon_zhishu_descend);
            }else{
                ivZhishu.setImageResource(R.mipmap.icon_zhishu_level);
            }
        }else{
            // INVISIBLE rather than GONE, so the index row keeps its space in the layout.
            linZhishuWrapper.setVisibility(View.INVISIBLE);
            txtZhishu.setText("");
            ivZhishu.setVisibility(View.VISIBLE);
            ivZhishu.setImageResource(R.mipmap.icon_zhishu_nil);
        }
        // The same resolveAuthIssued flag also chooses which create screen the add button opens.
        if(focusDetailList.resolveAuthIssued()){
            layoutFocusInfoGroup.setVisibility(View.VISIBLE);
            layoutSpaceInfoGroup.setVisibility(View.GONE);
        }else {
            layoutFocusInfoGroup.setVisibility(View.GONE);
            layoutSpaceInfoGroup.setVisibility(View.VISIBLE);
        }

        if(userModel.currentFocusIndexAsMine())  ivFloatActionAdd.setVisibility(View.VISIBLE);
        else  ivFloatActionAdd.setVisibility(View.GONE);
        if(!createNewChildFragment)  changeChildFragment();
    }
    /**
     * Stores the raw result in isFollow for onclaimSuccess. Only the exact text "true" shows the
     * followed label.
     */
    @Override
    public void onIsFavorive(String text, int type) {
        isFollow=null;
        final String resultString = JSONUtils.getResultString(text);
        if (resultString.equals("true")) {
            txtFollow.setText("已关注");
        } else {
            txtFollow.setText("+ 关注");
        }
        isFollow=resultString;
    }

    @Override
    public void onVipMessSuccess(String text, int type) {
    }

    /**
     * The raw account JSON is kept in the shared preferences under MYACCOUNT, and the parsed list
     * is sent to MyGradeActivity.
     */
    @Override
    public void onMyAccount(String text, int type) {
        final String string = JSONUtils.getResultString(text);
        SharedPreferences.Editor edit = getSP().edit();
        edit.putString(GEEGOConstants.MYACCOUNT, string);
        edit.apply();
        myAccountList = JSONArray.parseArray(string, MyAccount.class);
    }

    @Override
    public void onFollowSuccess(String text, int type) {
        loading.setVisibility(View.GONE);
        final String string = JSONUtils.getResultString(text);
        // After a successful add, the follow state is asked for again, so the button text and
        // isFollow match the server.
        if(string.equals("true")){
            networkHttp(focusIndexId, "IIndexApi.isMyFavorite","");
        }
    }

    @Override
    public void onCurrenciesSuccess(String text, int type) {
    }
    @Override
    public void onremoveMyFavorite(String text, int type) {
        loading.setVisibility(View.GONE);
       final String string= JSONUtils.getResultString(text);
        // Follow state is asked for again only when the removal came from the follow button,
        // whoClick "1".
        if(whoClick.equals("1") && string.equals("true") ){
            networkHttp(focusIndexId, "IIndexApi.isMyFavorite","");
        }
    }

    @Override
    public void onRatesSuccess(String text, int type) {
    }

    @Override
    public void onUpdateSuccess(String text, int type) {
    }
    @Override
    public void onRoleListSuccess(String text, int type) {
        // A "[]" result keeps the previous list, empty at first, instead of replacing it; either
        // way the list is published.
        roleList = JSONUtils.getResultString(text);
        Log.i("roleList",roleList);
        if(!roleList.equals("[]")){
          roleLists= JSONArray.parseArray(roleList,RoleList.class);
        }
        if(shareViewModel()!=null){
            shareViewModel().getRoleLists().setValue(roleLists); //设置输出
        }
      }
    // 错误信息回调
    @Override
    public void onErrorMessage(JSONObject error) {
        // Ends the loading indicator and any refresh, as the success callbacks do, then passes the
        // error to the base handler.
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        onBaseErrorMessage(error, getActivity());
    }

    /**
     * Stops the refresh and loading indicator without passing the message on.
     */
    @Override
    public void showError(String msg) { //错误回调
        if(refreshLayout != null)  refreshLayout.finishRefresh();
        if(loading != null)  loading.setVisibility(View.GONE);
    }

    @OnClick({2131231403, 2131231966, 2131231372, 2131231177, 2131231118, 2131231448, 2131231119, 2131231198,
            2131232059})
    public void onViewClicked(View view) {
        // Most branches return early on a fast double click. Ids that match no case do nothing.
        switch (view.getId()) {
            case R.id.lin_fans://跳转到榜单页面,显示榜单
                if (ClickHelper.isFastDoubleClick()) return;
                if (focusDetailList != null) {
                    Intent intent = new Intent();
                    // myInfos may still be null here if the user info reply has not arrived yet.
                    intent.putExtra("myInfo", myInfos);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("myAccountList", (Serializable) myAccountList);
                    intent.putExtras(bundle);
                    intent.putExtra("holder", focusDetailList.getHolder());
                    intent.putExtra("name",focusDetailList.getDisplayName());
                    intent.putExtra("focusIndexId",focusIndexId);
                    intent.putExtra("symbol",focusDetailList.getToken());
                    intent.setClass(getActivity(), MyGradeActivity.class);
                    startActivity(intent);
                }
                break;
            // This case only applies the double-click check; no action follows.
            case R.id.img_sensation_heand:
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                break;

            case R.id.lin_my_left_list://打开侧滑抽屉
                if (ClickHelper.isFastDoubleClick()) return;
                if (mainView != null) {
                    mainView.openDrawer();
                }
                break;
            case R.id.iv_share_focus:
                if (ClickHelper.isFastDoubleClick()) return;
                // The share is handed to the child fragment with type "1"; the stat event is
                // reported even when there is no detail or child.
                if (focusDetailList != null) {  //调用子页Fragment的截图分享
                    final TabMChildSpaceFragment childSpaceFragment = findChildSpaceFragment();
                    if(childSpaceFragment != null)  childSpaceFragment.setShare("1");
                }
                StatEventAgent.reportEventWithUid(requireContext(), "share", "share006");
                break;
            case R.id.txt_follow:
                if (ClickHelper.isFastDoubleClick()) return;
                // whoClick must be set before the claim request, because onclaimSuccess reads it
                // to decide what to send next.
                whoClick="1";
                networkHttp("","IGeneralApi.claim","");
                break;
            case R.id.iv_float_action_add:
                if (ClickHelper.isFastDoubleClick()) return;
                if (focusDetailList != null) {
                    if (focusDetailList.resolveAuthIssued()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("focusIndexId", focusIndexId);
                        startActivity(CreateDynamicActivity.class, bundle);
                    } else {
                        Intent intent=new Intent(getContext(),CreateSpaceSnsActivity.class);
                        intent.putExtra("focusIndexId",getFocusIndexId());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.lin_zhishu://显示指数说明弹窗
                showZhishuPop();
                break;
        }
    }
    /**
     * Builds a new dialog on every call and keeps it in selectDialog. requestFeature must come
     * before setContentView. Touching outside does not close it, so the cancel button is the way
     * to dismiss it.
     */
    private void showZhishuPop() {
        selectDialog = new Dialog(getActivity(), R.style.quick_option_dialog);
        selectDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(),
                R.layout.dialog_zhishu_tips, null);
        TextView txt_cancel = view.findViewById(R.id.txt_cancel);
        txt_cancel.setOnClickListener(v -> {
                selectDialog.dismiss();
        });
        selectDialog.setContentView(view);
        selectDialog.setCanceledOnTouchOutside(false);
        setDialogSize(view);
        selectDialog.show();
    }
    //弹出分享控制页面
    @SuppressLint("SetTextI18n")
    public void setShare(String clackType){//点击时传递类型,封面和链接分享
        // clackType "1" shares this space and "2" shares the app in general. For "1",
        // focusDetailList must be non-null, because its portrait, name and QR content are read.
        // Each call builds a new dialog and card view and starts on the cover tab.
        BottomSharesDiaLog diaLog = new BottomSharesDiaLog(mContext, R.layout.bottom_shares_layout);
        SharePeopleControlView sharePeopleLittleControlView=new SharePeopleControlView(getBaseContext());
        TextView shareTab = diaLog.findViewById(R.id.txt_share_pic);
        TextView linkTab = diaLog.findViewById(R.id.txt_shere_lianjie);
        ImageView img_link_pic = diaLog.findViewById(R.id.img_link_pic);
        TextView txt_link = diaLog.findViewById(R.id.txt_link);
        Button btn_copy = diaLog.findViewById(R.id.btn_copy);
        diaLog.show();
        shareType=0;
        if(clackType.equals("1")){
            diaLog.visibility();
            // The QR code encodes the same share URL shown in the link tab, at 220x220 with the
            // app icon drawn in.
            Bitmap bitmap = CodeUtils.createImage(buildShareFocusIndexUrl(focusIndexId), 220, 220, BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));
            sharePeopleLittleControlView.setContent(focusDetailList,bitmap);
            diaLog.setShareImageView(sharePeopleLittleControlView.getMainView());
            String portrait = BitMapUtils.getImageUrlBitmap(focusDetailList.getPortrait(), "120", "120");
            Glide.with(this).load(portrait).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img_link_pic);
            txt_link.setText(buildShareFocusIndexUrl(focusIndexId));
        }else {
            diaLog.gone();
        }
        // Copies whatever txt_link shows; only the "1" path sets it to the share URL.
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);//获取剪贴版
                ClipData clipData = ClipData.newPlainText("Label",txt_link.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                showToast("复制成功");
            }
        });
        shareTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareType=0;
                diaLog.goneLink();
                shareTab.setBackgroundResource(R.drawable.shape_bg_gradient_corner2_blue2pink);
                shareTab.setTextColor(getResources().getColor(R.color.white));
                linkTab.setBackgroundResource(R.drawable.card_model_corner_4);
                linkTab.setTextColor(getResources().getColor(R.color.text_primary));
            }
        });
        linkTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareType=1;
                diaLog.gonePic();
                shareTab.setBackgroundResource(R.drawable.card_model_corner_4);
                shareTab.setTextColor(getResources().getColor(R.color.text_primary));
                linkTab.setBackgroundResource(R.drawable.shape_bg_gradient_corner2_blue2pink);
                linkTab.setTextColor(getResources().getColor(R.color.white));
            }
        });
        diaLog.setShareListener(new BottomSharesDiaLog.bottomMenusBtnInterFace() {
            @Override
            public void friends() {
                if(clackType.equals("1")){
                    if(shareType==0){
                        shareWXFirens(ScreenShotUtils.getCacheBitmapFromView(sharePeopleLittleControlView.getShareRl()), "1");
                        diaLog.removeImageView();
                    }else {
                        Bitmap icon=null;
                        try {
                            if(imgSensationHeand.getDrawable()!=null){
                                icon = ((BitmapDrawable)imgSensationHeand.getDrawable()).getBitmap();
                            }
                        }catch (Exception e){
                        }
                        // The title's "%{1}" is replaced with the display name, or with an empty
                        // string when it is null. The icon is null when the avatar is not a BitmapDrawable,
                        // because the cast failure is swallowed.
                        shareKJWXFirens(buildShareFocusIndexUrl(focusIndexId),getValueString(R.string.kongjian_share_title).replace("%{1}",focusDetailList.getDisplayName() != null ? focusDetailList.getDisplayName() : ""),getValueString(R.string.kongjian_share_detail),"1",icon,clackType);
                    }
                }else if(clackType.equals("2")){
                    // General share sends a fixed download page with the general title and detail
                    // and no icon.
                    shareKJWXFirens("https://m.spaceshare.example/data/spa/app-dowload.html",getValueString(R.string.all_share_title),getValueString(R.string.all_share_detail),"1",null,clackType);
                }
            }

            @Override
            public void friednsC() {
                if(clackType.equals("1")){
                    if(shareType==0){
                        shareWXFirens(ScreenShotUtils.getCacheBitmapFromView(sharePeopleLittleControlView.getShareRl()), "2");
                        diaLog.removeImageView();
                    }else {
                        Bitmap icon=null;
                        try {
                            if(imgSensationHeand.getDrawable()!=null){
                                icon = ((BitmapDrawable)imgSensationHeand.getDrawable()).getBitmap();
                            }
                        }catch (Exception e){
                        }
                        shareKJWXFirens(buildShareFocusIndexUrl(focusIndexId),getValueString(R.string.kongjian_share_title).replace("%{1}",focusDetailList.getDisplayName() != null ? focusDetailList.getDisplayName() : ""),getValueString(R.string.kongjian_share_detail),"2",icon,clackType);
                    }

                }else if(clackType.equals("2")){
                    shareKJWXFirens("https://m.spaceshare.example/data/spa/app-dowload.html",getValueString(R.string.all_share_title),getValueString(R.string.all_share_detail),"2",null,clackType);
                }
            }
            @Override
            public void weibo() {
                if(clackType.equals("1")){
                    if(shareType==0){
                        shareWeiBoImage(ScreenShotUtils.getCacheBitmapFromView(sharePeopleLittleControlView.getShareRl()));
                        diaLog.removeImageView();
                    }else {
                        shareWeiBo(getValueString(R.string.kongjian_share_title).replace("%{1}",focusDetailList.getDisplayName() != null ? focusDetailList.getDisplayName() : ""),buildShareFocusIndexUrl(focusIndexId));
                    }
                }else if(clackType.equals("2")){
                    shareWeiBo(getValueString(R.string.all_share_title),"https://m.spaceshare.example/data/spa/app-dowload.html");

                }
            }
            @Override
            public void save() {
                if(getActivity() instanceof  BaseActivity){
                    ScreenShotUtils.saveViewBitMap((BaseActivity) getActivity(),sharePeopleLittleControlView.getShareRl(),sharePeopleLittleControlView);
                }else if(getActivity() instanceof BaseCompatActivity){
                    ScreenShotUtils.saveViewBitMap((BaseCompatActivity) getActivity(),sharePeopleLittleControlView.getShareRl(),sharePeopleLittleControlView);
                }
                diaLog.setAlphAnimal(sharePeopleLittleControlView.getMainView());
            }
            @Override
            public void cancel() {
                diaLog.setAlphAnimal(sharePeopleLittleControlView.getMainView());
            }
        });
    }

    /**
     * Adds the space id to a fixed path and, when the user has an invite code, adds it as a query.
     * For example, id 42 with code AB12 ends in /s/42?_invite_code=AB12.
     */
    private String buildShareFocusIndexUrl(String focusIndexId) {
        String focusIndexUrl = "https://m.spaceshare.example/s/" + focusIndexId;
        if(myInfos != null && !TextUtils.isEmpty(myInfos.getInviteCode()))  focusIndexUrl += "?_invite_code=" + myInfos.getInviteCode();
        return focusIndexUrl;
    }

    //收到修改个人信息事件时,刷新个人信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyInfo(MyInfoEvent event) {
       // Delivered on the main thread; reloads the user info, which redraws the avatar and name.
       networkHttp("","IUserApi.getMyInfo","");
    }
    //收到修改背景事件时,刷新空间数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyBg(MessageEvent event) {
       // Only a MessageEvent with type "modifyBg" and message "true" reloads the space detail;
       // other messages are ignored.
       if(event.getType().equals("modifyBg") && event.getMessage().equals("true")){
           loading.setVisibility(View.VISIBLE);
           networkHttp(focusIndexId, "IIndexApi.getFocusIndexDetail","");
       }
    }
    /**
     * Handlers for the shared view model's LiveData; as an inner class it reads and writes the
     * fragment's fields directly.
     */
    class ShareDataCallback{  //用于容纳ShareData的LiveData的回调
        /**
         * Empty ids are ignored. focusIndexId is set before the requests, so replies for the old
         * space are dropped by the id check in onFocusIndexSuccess. The cached detail is drawn
         * with true, and the detail reply then replaces the child fragment. Exceptions are logged.
         */
        private void handleFocusIndexIdChanged(String newFocusIndexId){
            try {
                if(TextUtils.isEmpty(newFocusIndexId))  return;
                userModel.refreshData(getContext());
                focusIndexId = newFocusIndexId;
                loading.setVisibility(View.VISIBLE);
                String data = mmkv.decodeString(newFocusIndexId, "");
                if (!data.equals("")) {
                    focusDetailList = JSON.parseObject(data, FocusDetail.class);
                    if (focusDetailList != null) {
                        setFocusDetail(true);
                    }
                }
                networkHttp(newFocusIndexId, "IIndexApi.getFocusIndexDetail","");
                networkHttp(newFocusIndexId,"IIndexApi2.getIndexVip","");
                networkHttp(newFocusIndexId,"IIndexApi.isMyFavorite","");
            }catch (Exception e){
              LoggerUtil.x(e);
            }
        }
        /**
         * Example: 0 hides the badge, 5 shows "5", and 150 shows "99+". A null count throws inside
         * the try and is only logged.
         */
        private void handleFocusUpdateCountChanged(Integer count){
            try {
                if(count.intValue() > 0){
                    txtFocusUpdateCount.setVisibility(View.VISIBLE);
                    if(count.intValue() > 99)  txtFocusUpdateCount.setText("99+");
                    else  txtFocusUpdateCount.setText(count + "");
                }else{
                    txtFocusUpdateCount.setVisibility(View.GONE);
                }
            }catch (Exception e){
               LoggerUtil.x(e);
            }
        }
    }
    /**
     * Undoes what initData set up: it unregisters from EventBus, detaches each presenter, clears
     * the claim chain, and empties the handler queue. Errors are logged so that super.onDestroy
     * still runs, which Android requires.
     */
    @Override
    public void onDestroy() {
        try {
            EventBus.getDefault().unregister(this);
            mainView = null;
            if(mainPresenter != null)  mainPresenter.detachView();
            if(claimPersenter != null)  claimPersenter.detachView();
            if(myInfoPersenter != null)  myInfoPersenter.detachView();
            if(myRolePersenter != null)  myRolePersenter.detachView();
            if(myFollowPresenter != null)  myFollowPresenter.detachView();
            if(claimChainModel != null)  claimChainModel.clear();
            if(handler !=null) {
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            LoggerUtil.x(e);
        }
        super.onDestroy();
    }
}
