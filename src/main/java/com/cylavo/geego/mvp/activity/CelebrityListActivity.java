/*
 * Shows a three-column grid of recommended accounts fetched through CelebrityPersenter, lets the
 * user toggle selections, and on confirm chains two JSON-RPC calls: a claim request through
 * ClaimPersenter whose result feeds a quickFavorite request listing the chosen focusIndexIds.
 * Selection state lives in selectLikeList, which is shared by the adapter callbacks isSelected and
 * onClickItem and by the confirm handlers, while recommendLikeListList backs the grid. After a
 * successful load every recommended entry starts out selected. When quickFavorite returns true,
 * the first selected id becomes the focus index in UserModel, MainActivity is opened with it, and
 * this screen finishes.
 */
package com.cylavo.geego.mvp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.RecommendLikeList;
import com.cylavo.geego.bean.SelectLike;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.customview.BaseLoadingView;
import com.cylavo.geego.listener.CelebrityListDataView;
import com.cylavo.geego.mvp.adapter.CelebrityListAdapter;
import com.cylavo.geego.mvp.model.UserModel;
import com.cylavo.geego.mvp.presenter.CelebrityPersenter;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.view.CelebrityView;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;

public class CelebrityListActivity extends BaseActivity implements CelebrityView, ClaimView, CelebrityListDataView {

    @BindView(R.id.txt_search)
    TextView txtSearch;
    @BindView(R.id.recy_sensation_list)
    RecyclerView recySensationList;
    @BindView(R.id.btn_determine)
    TextView btnDetermine; //确定按钮
    @BindView(R.id.loading)
    BaseLoadingView loading;
    CelebrityPersenter celebrityPersenter;
    ClaimPersenter claimPersenter;

    /**
     * Backing list for the grid; the adapter receives this same list instance, and the positions
     * passed to isSelected and onClickItem index into it.
     */
    final List<RecommendLikeList> recommendLikeListList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_celebrity_list;
    }

    @Override
    protected void initData() {
        // Views must be bound before the adapter setup below and before getindexLike, which
        // touches loading.
        ButterKnife.bind(this);
        celebrityPersenter = new CelebrityPersenter(this);
        claimPersenter = new ClaimPersenter(this);
        GridLayoutManager manager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        recySensationList.setLayoutManager(manager);
        // The activity is handed to the adapter as its CelebrityListDataView, the interface whose
        // isSelected and onClickItem are implemented below.
        celebrityListAdapter = new CelebrityListAdapter(recommendLikeListList, this);
        celebrityListAdapter.onSelectView(this);
        recySensationList.setAdapter(celebrityListAdapter);
        getindexLike();
    }


    /**
     * Builds a JSON-RPC 2.0 body with no params and a request id from
     * GEEGOConstants.GetApiIdNumber, encodes it with ras.encode, and passes it to the presenter
     * with the same id and the client details; the success handler for this call is
     * onindexLikeSuccess.
     */
    private void getindexLike() {
        // The spinner stays up until a success or error callback hides it.
        loading.setVisibility(View.VISIBLE);
        int snid = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method", "IIndexApi2.indexLike");
        jsonObject.put("id", snid);
        jsonObject.put("jsonrpc", "2.0");
        String mJSON = jsonObject.toJSONString();
        try {
            celebrityPersenter.getindexLike(ras.encode(mJSON), snid, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String errorMsg) {
        Log.i("CeleBrityError", errorMsg);
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }


    @Override
    public void onErrorMessage(JSONObject jsObj) {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
        // After the spinner is hidden, the server error object goes to BaseActivity's shared
        // handling.
        onBaseErrorMessage(jsObj, this);
    }

    /**
     * A null result from JSONUtils.getResultString leaves the lists and the button unchanged.
     * Otherwise the grid data is replaced by the parsed RecommendLikeList array (a null parse
     * leaves the grid empty), and selectLikeList is rebuilt from every entry so that all items
     * start selected; then the adapter is refreshed and the confirm button restyled.
     */
    @Override
    public void onindexLikeSuccess(String data, int snid) {
        loading.setVisibility(View.GONE);
        String s4 = JSONUtils.getResultString(data);
        if (s4 != null) {
            recommendLikeListList.clear();
            // Example: a result with three objects yields three grid cells and three SelectLike
            // entries, so the confirm button becomes clickable.
            List array = JSONArray.parseArray(s4, RecommendLikeList.class);
            if (array != null) {
                recommendLikeListList.addAll(array);
            }
            selectLikeList.clear();
            for (RecommendLikeList recommendLikeList : recommendLikeListList) {
                SelectLike selectLike = new SelectLike();
                selectLike.setFocusIndexId(recommendLikeList.getFocusIndexId());
                selectLike.setDisplayName(recommendLikeList.getDisplayName());
                selectLike.setPortrait(recommendLikeList.getPortrait());
                selectLikeList.add(selectLike);
            }
            celebrityListAdapter.refresh(recommendLikeListList);
            updateViewForSelectChange();
        }
    }

    @Override
    public void onquickFavoriteSuccess(String data, int snid) {
        loading.setVisibility(View.GONE);
        String s4 = JSONUtils.getResultString(data);
        if ("true".equals(s4)) {
            // The first entry of selectLikeList is the one used, both for UserModel and as the
            // focusIndexId extra for MainActivity.
            String focusIndexId = selectLikeList.get(0).getFocusIndexId();
            UserModel.obtain(this).switchFocusIndex(focusIndexId, true, true);
            Bundle bundle = new Bundle();
            bundle.putString("focusIndexId", focusIndexId);
            startActivity(MainActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void onclaimSuccess(String data, int snid) {
        String s4 = JSONUtils.getResultString(data);
        // The builder is a field reused across confirms, so it is emptied first; without this, ids
        // from an earlier attempt would be prepended.
        indecies.delete(0, indecies.length());
        // A fresh request id is taken for this call instead of reusing the snid passed in for the
        // claim.
        int snid2 = GEEGOConstants.GetApiIdNumber(getSP());
        for (int i = 0; i < selectLikeList.size(); i++) {
            // The last id gets no trailing comma.
            if (i == selectLikeList.size() - 1) {
                indecies.append(selectLikeList.get(i).getFocusIndexId());
            } else {
                indecies.append(selectLikeList.get(i).getFocusIndexId() + ",");
            }
        }
        List mArray = new ArrayList();
        mArray.add(indecies);
        mArray.add(s4);
        JSONObject mJson = new JSONObject();
        mJson.put("method", "IIndexApi.quickFavorite");
        mJson.put("params", mArray);
        mJson.put("id", snid2);
        mJson.put("jsonrpc", "2.0");
        String mJSON = mJson.toJSONString();
        Log.i("i", "发送JSON=" + mJSON + "SNID==" + snid2);
        try {
            celebrityPersenter.setquickFavorite(ras.encode(mJSON), snid2, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The confirm button takes clicks and gets the solid gradient only while at least one entry is
     * selected; with none it gets the translucent variant and stops taking clicks.
     */
    private void updateViewForSelectChange() {
        if (this.selectLikeList.isEmpty()) {
            this.btnDetermine.setClickable(false);
            this.btnDetermine.setBackground(getResources().getDrawable(R.drawable.shape_bg_gradient_corner_blue2pink_translucent));
        } else {
            this.btnDetermine.setClickable(true);
            this.btnDetermine.setBackground(getResources().getDrawable(R.drawable.shape_bg_gradient_corner_blue2pink));
        }
    }

    /**
     * Current selection, matched against grid items by focusIndexId; entries stay in the order
     * they were added, and that order decides which id onquickFavoriteSuccess uses.
     */
    final List<SelectLike> selectLikeList = new ArrayList<>();
    CelebrityListAdapter celebrityListAdapter;
    /**
     * Scratch buffer for the comma-joined id list sent with quickFavorite.
     */
    StringBuilder indecies = new StringBuilder();

    /**
     * CelebrityListDataView
     */
    @Override
    public boolean isSelected(int position) {
        // Out-of-range positions yield null and therefore false; otherwise a linear scan compares
        // focusIndexIds with TextUtils.equals, so two null ids also count as a match.
        RecommendLikeList item = position >= 0 && position < recommendLikeListList.size() ? recommendLikeListList.get(position) : null;
        if (item != null) {
            for (int i = 0; i < selectLikeList.size(); i++) {
                if (TextUtils.equals(selectLikeList.get(i).getFocusIndexId(), item.getFocusIndexId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * CelebrityListDataView
     */
    @Override
    public void onClickItem(int position) {
        // Toggles the tapped item: if an entry with the same focusIndexId is already selected, the
        // first such entry is removed; otherwise a new SelectLike copying the id, name and
        // portrait is appended.
        RecommendLikeList item = position >= 0 && position < recommendLikeListList.size() ? recommendLikeListList.get(position) : null;
        if (item != null) {
            if (isSelected(position)) {
                for (int i = 0; i < selectLikeList.size(); i++) {
                    if (TextUtils.equals(item.getFocusIndexId(), selectLikeList.get(i).getFocusIndexId())) {
                        selectLikeList.remove(i);
                        break;
                    }
                }
            } else {
                SelectLike selectLike = new SelectLike();
                selectLike.setFocusIndexId(item.getFocusIndexId());
                selectLike.setDisplayName(item.getDisplayName());
                selectLike.setPortrait(item.getPortrait());
                selectLikeList.add(selectLike);
            }
        }
        // The whole grid is redrawn, even for an out-of-range position, because the adapter reads
        // selection state through isSelected.
        celebrityListAdapter.notifyDataSetChanged();
        updateViewForSelectChange();
    }


    @Override
    protected void onDestroy() {
        // Both presenters are detached before teardown; they are created in initData, and the null
        // checks cover destruction before that ran.
        if (celebrityPersenter != null) {
            celebrityPersenter.detachView();
        }
        if (claimPersenter != null) {
            claimPersenter.detachView();
        }
        super.onDestroy();
    }

    @OnClick({R.id.txt_search, R.id.btn_determine, R.id.loading})
    public void onViewClicked(View view) {
        // Handles the three bound views; taps on loading match no case and are ignored.
        switch (view.getId()) {
            case R.id.txt_search:
                // When ClickHelper reports a fast double click, the tap is dropped, so
                // SearchLikeActivity is not started twice.
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", "loginMain");
                startActivity(SearchLikeActivity.class, bundle);
                break;
            case R.id.btn_determine:
                // First step of the confirm flow: a claim request without params goes to
                // ClaimPersenter, and its success continues in onclaimSuccess. With nothing
                // selected, only a toast is shown.
                if (selectLikeList.size() > 0) {
                    loading.setVisibility(View.VISIBLE);
                    int snid = GEEGOConstants.GetApiIdNumber(getSP());
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("method", "IGeneralApi.claim");
                    jsonObject.put("id", snid);
                    jsonObject.put("jsonrpc", "2.0");
                    String mJSON = jsonObject.toJSONString();
                    try {
                        claimPersenter.getclaim(ras.encode(mJSON), snid, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast("请选择红人");
                }
                break;
        }
    }
}
