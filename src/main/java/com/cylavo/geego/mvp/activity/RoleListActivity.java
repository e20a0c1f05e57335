/*
 * Lists the user's roles for selection, filters them by display name as the user types, and
 * switches to the tapped role before opening MainActivity. The list comes from the "roleList"
 * intent extra as JSON when present; otherwise it is fetched with IUserApi.memberRoleList and
 * delivered to onRoleListSuccess. The skip action either just closes the screen when the "click"
 * extra is "main", or chains getMyInfo, then getMyFavorite, and opens CelebrityListActivity when
 * the favourites result is "[]" or MainActivity after storing the first favourite's id. roleLists
 * holds the full list and roleListSearch the current matches, and item clicks index into whichever
 * one is shown.
 */
package com.cylavo.geego.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.MyLikeList;
import com.cylavo.geego.bean.RoleList;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.customview.BaseLoadingView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.mvp.adapter.RoleListAdapter;
import com.cylavo.geego.mvp.model.UserModel;
import com.cylavo.geego.mvp.presenter.MyFollowPresenter;
import com.cylavo.geego.mvp.presenter.MyRolePersenter;
import com.cylavo.geego.mvp.view.MyFllowView;
import com.cylavo.geego.mvp.view.MyRoleView;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;

//角色选择页面
public class RoleListActivity extends BaseActivity implements MyFllowView, MyRoleView {

    /**
     * Serves the getMyFavorite and getMyInfo requests of the skip path.
     */
    MyFollowPresenter roleListPresenter;
    MyRolePersenter myRolePersenter;
    RoleListAdapter roleListAdapter;
    /**
     * Full role list; null until parsed from the extra or loaded from the server, which the search
     * watcher checks for.
     */
    List<RoleList> roleLists;
    /**
     * Matches for the current non-empty search text; empty when no search is active or nothing
     * matches.
     */
    List<RoleList> roleListSearch = new ArrayList<>();
    @BindView(R.id.loading)
    BaseLoadingView loading;
    @BindView(R.id.txt_skip)
    TextView txtSkip;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.recycler_role_list)
    RecyclerView recyclerRoleList;
    String roleList = null;
    String type = "";
    /**
     * When this is "main", skip simply closes the screen.
     */
    String click = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_role_list;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        myRolePersenter = new MyRolePersenter(this);
        //修改页面整体布局为垂直
        final LinearLayoutManager managerFav = new LinearLayoutManager(this);
        managerFav.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerRoleList.setLayoutManager(managerFav);
        roleListPresenter = new MyFollowPresenter(this);
        Intent intent = getIntent();
        roleList = intent.getStringExtra("roleList");
        type = intent.getStringExtra("type");
        click = intent.getStringExtra("click");

        //获取数据加载数据
        roleListAdapter = new RoleListAdapter(roleLists, this);
        recyclerRoleList.setAdapter(roleListAdapter);

        if (roleList != null) {
            // The extra is parsed as a JSON array of RoleList, so two entries give a two-row list
            // with no network call.
            roleLists = JSONArray.parseArray(roleList, RoleList.class);
            roleListAdapter.refresh(roleLists);
        } else {
            // The spinner stays until onRoleListSuccess, showError or onErrorMessage hides it.
            loading.setVisibility(View.VISIBLE);
            int id = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", Context.MODE_PRIVATE));
            JSONObject object = new JSONObject();
            object.put("method", "IUserApi.memberRoleList");
            object.put("id", id);
            object.put("jsonrpc", "2.0");
            String json = object.toJSONString();
            try {

                String auth = ras.encode(json);
                myRolePersenter.getRoleList(auth, id, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);

            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        roleListAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                // 搜索时列表显示的是搜索结果
                List<RoleList> shown = roleListSearch.isEmpty() ? roleLists : roleListSearch;
                RoleList role = shown.get(position);

                //切换到所选角色
                UserModel.obtain(RoleListActivity.this).switchRole(role.getFocusIndexId(), role.getRole(), role.getPortrait(), role.getDisplayName());

                // The role is switched through UserModel first, and this screen is finished so
                // back does not return to it.
                startActivity(MainActivity.class);
                finish();
            }
        });

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Text typed before the list has arrived is ignored.
                if (roleLists == null) {
                    return;
                }
                if (!s.toString().equals("")) {
                    roleListSearch.clear();
                    for (RoleList roleList : roleLists) {
                        // Case-sensitive substring match on the display name: "an" matches "Jane"
                        // but not "ANNA".
                        if (roleList.getDisplayName().contains(s)) {
                            roleListSearch.add(roleList);
                        }
                    }
                    // Both branches refresh with roleListSearch, so no matches clears the visible
                    // list.
                    if (roleListSearch.size() > 0) {
                        roleListAdapter.refresh(roleListSearch);
                    } else {
                        roleListSearch.clear();
                        roleListAdapter.refresh(roleListSearch);
                    }

                } else {
                    // Clearing the text restores the full list and empties roleListSearch, so
                    // clicks index the full list again.
                    roleListSearch.clear();
                    roleListAdapter.refresh(roleLists);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getMyLikeList() {
        // Sends IIndexApi.getMyFavorite with params ["1","100"]; the reply goes to
        // onMyFavoriteSuccess.
        SharedPreferences preferences = getSharedPreferences("app", Context.MODE_PRIVATE);
        int id = GEEGOConstants.GetApiIdNumber(preferences);
        List<String> objects = new ArrayList<>();
        objects.add("1");
        objects.add("100");
        JSONObject object = new JSONObject();
        object.put("method", "IIndexApi.getMyFavorite");
        object.put("params", objects);
        object.put("id", id);
        object.put("jsonrpc", "2.0");
        String json = object.toJSONString();
        try {

            String auth = ras.encode(json);
            roleListPresenter.getMyFavorite(auth, id, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);

        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    @Override
    public void showError(String errorMsg) {
        Log.e("RoleListActivityerror", errorMsg);
        // loading is bound by ButterKnife in initData; the null check covers callbacks that arrive
        // when it is unbound.
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorMessage(JSONObject response) {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
        // After hiding the spinner, message handling is left to the base class.
        onBaseErrorMessage(response, this);
    }

    @Override
    public void onRoleListSuccess(String result, int id) {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
        // Replaces roleLists with the server result; a search filter already typed is not
        // reapplied until the text changes again.
        roleList = JSONUtils.getResultString(result);
        roleLists = JSONArray.parseArray(roleList, RoleList.class);
        roleListAdapter.refresh(roleLists);

    }

    @Override
    public void onremoveMyFavorite(String result, int id) {

    }

    @Override
    public void onMyFavoriteSuccess(String result, int id) {
        loading.setVisibility(View.GONE);
        String mainDatas = JSONUtils.getResultString(result);
        // Exact comparison with "[]": an empty favourites list sends the user to the celebrity
        // list.
        if (mainDatas.equals("[]")) {
            startActivity(CelebrityListActivity.class);
            finish();
        } else {
            //有关注的人时保存第一个的 id 并进入主页
            List<MyLikeList> mainData = JSONArray.parseArray(mainDatas, MyLikeList.class);
            // Only the first favourite's id is stored under "focusIndexId" in getSP(); apply
            // writes it asynchronously before MainActivity opens.
            String focusIndexId = mainData.get(0).getId();
            SharedPreferences.Editor edit = getSP().edit();
            edit.putString("focusIndexId", focusIndexId);
            edit.apply();
            startActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void onMyInfoSuccess(String result, int id) {
        // When result.authG1 is "0", the reply's focusIndexId is put into the static
        // GEEGOConstants.MyfocusIndexId; the favourites request follows in both cases.
        JSONObject object = JSONObject.parseObject(result);
        JSONObject data = object.getJSONObject("result");
        if (data.getString("authG1").equals("0")) {
            GEEGOConstants.MyfocusIndexId = data.getString("focusIndexId");
        }
        getMyLikeList();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.txt_skip)
    public void onViewClicked() {
        // A null click extra or any value other than "main" runs the info and favourites chain.
        if (click != null && click.equals("main")) {
            finish();
        } else {

            loading.setVisibility(View.VISIBLE);
            int id = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", Context.MODE_PRIVATE));

            JSONObject object = new JSONObject();
            // The reply goes to onMyInfoSuccess, which then calls getMyLikeList.
            object.put("method", "IUserApi.getMyInfo");
            object.put("id", id);
            object.put("jsonrpc", "2.0");
            String json = object.toJSONString();
            try {

                String auth = ras.encode(json);
                roleListPresenter.getMyInfo(auth, id, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);

            } catch (Exception e) {
                e.printStackTrace();

            }
        }

    }
}
