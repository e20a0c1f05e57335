/*
 * Search screen for choosing a focus index: it shows saved search history and a hot list, sends a
 * search request to the server on every text change, and acts on a tap in any of the three lists.
 * Requests go through SearchLikePersenter, whose replies arrive in onSearchLikeSuccess and
 * onHotSearchSuccess and replace the lists the adapters show. A tap switches the focus index in
 * UserModel. Then, depending on the intent's "type" extra, it either posts an EventBus message or
 * starts MainActivity, and finishes this screen along with MyFollowActivity or
 * CelebrityListActivity.
 */
package com.cylavo.geego.mvp.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.cylavo.geego.R;
import com.cylavo.geego.base.AppManager;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.HotSearch;
import com.cylavo.geego.bean.SearchLike;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.mvp.adapter.FocusSearchHistoryListAdapter;
import com.cylavo.geego.mvp.adapter.HotSearchAdapter;
import com.cylavo.geego.mvp.adapter.SearchLikeListAdapter;
import com.cylavo.geego.mvp.base.list.TdRecyclerView;
import com.cylavo.geego.mvp.model.FocusSearchHistoryModel;
import com.cylavo.geego.mvp.model.UserModel;
import com.cylavo.geego.mvp.presenter.SearchLikePersenter;
import com.cylavo.geego.mvp.view.SearchLikeView;
import com.cylavo.geego.pojo.FocusSearchBean;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchLikeActivity extends BaseActivity implements SearchLikeView {
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    @BindView(R.id.layout_history)
    RelativeLayout layoutHistory;
    @BindView(R.id.iv_clear_history)
    ImageView ivClearHistory;
    @BindView(R.id.recycler_history)
    TdRecyclerView recyclerHistory;
    @BindView(R.id.recycler_search)
    RecyclerView recyclerSearch;
    @BindView(R.id.no_search_result_tv)
    LinearLayout noSearchResultTv;
    @BindView(R.id.recycler_hot)
    RecyclerView recyclerHot;
    @BindView(R.id.lin_recommend)
    LinearLayout linRecommend;

    private SearchLikeListAdapter searchLikeListAdapter;
    private HotSearchAdapter hotSearchAdapter;
    /**
     * Replaced by each hot-search reply; the hot item click handler reads this field at tap time,
     * so positions match the list last handed to the adapter.
     */
    private List<HotSearch> hotSearchList = new ArrayList<>();
    /**
     * Reassigned in onSearchLikeSuccess and cleared in place when the box empties; the result
     * click handler reads it by position.
     */
    private List<SearchLike> searchLikes = new ArrayList<>();
    private SearchLikePersenter searchLikePersenter;
    private FocusSearchHistoryModel focusSearchHistoryModel;
    private FocusSearchHistoryListAdapter searchHistoryListAdapter;
    /**
     * Loaded from FocusSearchHistoryModel at start; the history adapter and the history click
     * handler both work on this one list.
     */
    private List<FocusSearchBean> searchHistoryListData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_like;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // The "type" extra chooses what a tap does: "main" and "loginMain" navigate away, and any
        // other value only switches the focus index.
        String type = getIntent().getStringExtra("type");
        searchLikePersenter = new SearchLikePersenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSearch.setLayoutManager(linearLayoutManager);
        searchLikeListAdapter = new SearchLikeListAdapter(searchLikes, this);
        recyclerSearch.setAdapter(searchLikeListAdapter);

        //初始化历史记录
        focusSearchHistoryModel = new FocusSearchHistoryModel(getSP());
        searchHistoryListData.clear();
        searchHistoryListData.addAll(focusSearchHistoryModel.get());
        searchHistoryListAdapter = new FocusSearchHistoryListAdapter(this, searchHistoryListData);
        // Flexbox lays history entries out in rows that wrap, packed toward the start edge.
        FlexboxLayoutManager mFlexBoxLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW);
        mFlexBoxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mFlexBoxLayoutManager.setAlignItems(AlignItems.FLEX_START);
        recyclerHistory.setLayoutManager(mFlexBoxLayoutManager);
        recyclerHistory.setAdapter(searchHistoryListAdapter);
        // History taps are not debounced and do not add to history; only entries with a non-empty
        // focus index id act, and any exception in this handler is caught and ignored.
        recyclerHistory.setOnItemClickListener((parent, view, position) -> {
            try {
                FocusSearchBean focusSearchBean = searchHistoryListData.get(position);
                if (!TextUtils.isEmpty(focusSearchBean.getFocusIndexId())) {
                    //选择我的关注艺人
                    //更新模型
                    UserModel.obtain(getBaseContext()).switchFocusIndex(focusSearchBean.getFocusIndexId(), true);
                    // For "main", the chosen id goes back as a "return" MessageEvent, and
                    // MyFollowActivity and this screen are finished.
                    if(type.equals("main")){
                        EventBus.getDefault().post(new MessageEvent("return", focusSearchBean.getFocusIndexId()));
                        AppManager.getAppManager().finishActivity(MyFollowActivity.class);
                        SearchLikeActivity.this.finish();
                    }else if(type.equals("loginMain")){
                        Bundle bundle = new Bundle();
                        bundle.putString("focusIndexId", focusSearchBean.getFocusIndexId());
                        bundle.putString("myFavorite", "");
                        startActivity(MainActivity.class, bundle);
                        AppManager.getAppManager().finishActivity(CelebrityListActivity.class);
                        SearchLikeActivity.this.finish();
                    }
                }
            } catch (Exception e) {}
        });
        // The history panel is shown only when stored history has at least one entry at start.
        if (searchHistoryListData.size() > 0) {
            layoutHistory.setVisibility(View.VISIBLE);
        } else {
            layoutHistory.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerHot.setLayoutManager(linearLayoutManager1);
        hotSearchAdapter = new HotSearchAdapter(hotSearchList, this);
        recyclerHot.setAdapter(hotSearchAdapter);
        //热门搜索点击事件
        hotSearchAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // ClickHelper.isFastDoubleClick screens out a second tap that comes close after
                // the first, so the focus switch and navigation run once.
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                } else {
                    UserModel.obtain().switchFocusIndex(hotSearchList.get(position).getFocusIndexId(), true);
                    if(type.equals("main")){
                        EventBus.getDefault().post(new MessageEvent("return", hotSearchList.get(position).getFocusIndexId()));
                        AppManager.getAppManager().finishActivity(MyFollowActivity.class);
                        SearchLikeActivity.this.finish();
                    }else if(type.equals("loginMain")){
                        Bundle bundle = new Bundle();
                        bundle.putString("focusIndexId", hotSearchList.get(position).getFocusIndexId());
                        bundle.putString("myFavorite", "");
                        startActivity(MainActivity.class, bundle);
                        AppManager.getAppManager().finishActivity(CelebrityListActivity.class);
                        SearchLikeActivity.this.finish();
                    }
                }
            }
        });
        searchLikeListAdapter.setItemClickListener((view, i) -> {
            if (ClickHelper.isFastDoubleClick()) {
                return;
            }
            SearchLike searchLike = searchLikes.get(i);
            String searchContent;
            // The box text is what gets saved to history, and the result's display name is used
            // only when the box is empty; for example, typing "ab" and tapping a result saves
            // "ab", not the result's name.
            if (TextUtils.isEmpty(edSearch.getText().toString())) {
                searchContent = searchLike.getDisplayName();
            } else {
                searchContent = edSearch.getText().toString();
            }

            UserModel.obtain().switchFocusIndex(searchLike.getFocusIndexId(), true);
            // History is written before navigation, so the entry is stored even though this screen
            // then finishes.
            focusSearchHistoryModel.put(new FocusSearchBean().setFocusIndexId(searchLike.getFocusIndexId()).setDisplayName(searchContent));
            if(type.equals("main")){
                EventBus.getDefault().post(new MessageEvent("return", searchLike.getFocusIndexId()));
                AppManager.getAppManager().finishActivity(MyFollowActivity.class);
                SearchLikeActivity.this.finish();
            }else if(type.equals("loginMain")){
                // Unlike the history and hot lists, this path starts MainActivity with an empty
                // bundle, so no focus index id is passed as an extra.
                startActivity(MainActivity.class,new Bundle());
                AppManager.getAppManager().finishActivity(CelebrityListActivity.class);
                SearchLikeActivity.this.finish();
            }
        });
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change to the text sends a new search, one request per keystroke; replies
                // land in onSearchLikeSuccess.
                if (!s.toString().equals("")) {
                    linRecommend.setVisibility(View.GONE);
                    recyclerSearch.setVisibility(View.VISIBLE);
                    // SNID is sent both as the JSON-RPC id and as a separate argument to the
                    // presenter.
                    int SNID = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", MODE_PRIVATE));
                    // params is a one-element array holding the whole current text; for example,
                    // typing "ab" sends params ["ab"].
                    List<Object> param = new ArrayList<>();
                    param.add(s.toString());
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("method", "IIndexApi.searchFocusIndex");
                    jsonObject.put("params", param);
                    jsonObject.put("id", SNID);
                    jsonObject.put("jsonrpc", "2.0");
                    String json = jsonObject.toJSONString();
                    Log.i("i", "发送JSON=" + json + "SNID==" + SNID);
                    String a;
                    try {
                        // The request JSON is encoded with ras before sending; any failure there
                        // or in the presenter call is printed and that search is dropped.
                        a = ras.encode(json);
                        searchLikePersenter.getSearchLike(a, SNID, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), SearchLikeActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Emptying the box hides results, brings back the recommendation panel and
                    // clears the result list in place.
                    recyclerSearch.setVisibility(View.GONE);
                    linRecommend.setVisibility(View.VISIBLE);
                    searchLikes.clear();
                    searchLikeListAdapter.refresh(searchLikes);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The hot list is requested once, after every adapter and listener is set up, so its reply
        // has an adapter to refresh.
        getHotSearch();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that comes before initData created the presenter.
        if (searchLikePersenter != null) {
            searchLikePersenter.detachView();
        }
        super.onDestroy();
    }

    @OnClick({R.id.txt_cancel, R.id.iv_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                finish();
                break;
            case R.id.iv_clear_history:
                // Clears the stored history and the list the adapter was built from, then hides
                // the panel; it is not shown again until history is loaded on a later start.
                focusSearchHistoryModel.clear();
                searchHistoryListData.clear();
                searchHistoryListAdapter.notifyDataSetChanged();
                layoutHistory.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        // Errors from both requests go to the base activity's shared handler.
        onBaseErrorMessage(jsonObject, this);
    }

    @Override
    public void onSearchLikeSuccess(String data, int sendCode) {
        // An empty JSON array result, "[]", shows the no-result view; anything else is parsed as
        // SearchLike objects and replaces searchLikes.
        String resultString = JSONUtils.getResultString(data);
        if (!resultString.equals("[]")) {
            recyclerSearch.setVisibility(View.VISIBLE);
            noSearchResultTv.setVisibility(View.GONE);
            // Assigning the new list to the field keeps the click handler in step, since it reads
            // searchLikes by position.
            searchLikes = JSONArray.parseArray(resultString, SearchLike.class);
            searchLikeListAdapter.refresh(searchLikes);
        } else {
            recyclerSearch.setVisibility(View.GONE);
            noSearchResultTv.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showError(String content) {

    }

    /**
     * 获取热门标签
     */
    private void getHotSearch() {
        // Uses the same JSON-RPC 2.0 framing as the search request, but with no params field.
        int SNID = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", MODE_PRIVATE));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method", "IIndexApi2.hotSearchIndex");
        jsonObject.put("id", SNID);
        jsonObject.put("jsonrpc", "2.0");
        String json = jsonObject.toJSONString();
        Log.i("i", "发送JSON=" + json + "SNID==" + SNID);
        String a;
        try {
            a = ras.encode(json);
            searchLikePersenter.getHotSearch(a, SNID, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), SearchLikeActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHotSearchSuccess(String data, int sendCode) {
        String resultString = JSONUtils.getResultString(data);
        // A null or empty-array result keeps whatever hot list is already showing.
        if(resultString!=null &&!resultString.equals("[]")){
            hotSearchList = JSONArray.parseArray(resultString, HotSearch.class);
            hotSearchAdapter.refresh(hotSearchList);
        }
    }


}
