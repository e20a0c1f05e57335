/*
 * Lists the user's followed spaces from getMyFavorite and lets each row be unfollowed or followed
 * again without leaving the list. The adapter reports row taps and button presses back here. A row
 * tap switches the focus index, posts a return event and closes the screen. Unfollow and follow
 * first fetch a claim and then send the change with it. Only when the server answers is the id
 * marked in the adapter and that single row redrawn.
 */
package com.cylavo.geego.mvp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.api.ApiEmitter;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.MyLikeList;
import com.cylavo.geego.listener.RemoveMyFavoriteView;
import com.cylavo.geego.mvp.adapter.MyFollowListAdapter;
import com.cylavo.geego.mvp.model.UserModel;
import com.cylavo.geego.mvp.view.MyFollowView;
import com.cylavo.geego.utils.MessageEvent;
import com.wang.avi.AVLoadingIndicatorView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注: the followed spaces. A row switches to that space, its button unfollows or follows
 * again, and the search opens SearchLikeActivity, which closes this screen once a space is picked.
 */
public class MyFollowActivity extends BaseActivity implements MyFollowView, RemoveMyFavoriteView {

    LinearLayout linFinish;
    TextView edSearch;
    RecyclerView recyclerLikeList;
    AVLoadingIndicatorView avi;

    /**
     * Backing list that all three row callbacks read by position; it is replaced by the loaded
     * list once that arrives.
     */
    List<MyLikeList> likeLists = new ArrayList<>();
    MyFollowListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_follow;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // The activity serves both as the context and as the listener for the row buttons.
        adapter = new MyFollowListAdapter(likeLists, this);
        adapter.onSelectView(this);
        adapter.setItemClickListener((view, position) -> {
            MyLikeList like = likeLists.get(position);
            // Switches the current space to the tapped one, then posts its id under "return"
            // before closing, so listeners can follow the change.
            UserModel.obtain(this).switchFocusIndex(like.getId(), like.resolveAuthIssue(), true);
            EventBus.getDefault().post(new MessageEvent("return", like.getId()));
            finish();
        });
        recyclerLikeList.setLayoutManager(new LinearLayoutManager(this));
        recyclerLikeList.setAdapter(adapter);
        avi.setVisibility(View.VISIBLE);
        // Asks for page "1" with up to "100" rows. The indicator hides whether or not a list comes
        // back, and a null list leaves the adapter empty.
        ApiEmitter.obtain(this, this).bindLifecycle(getLifecycle()).getMyFavorite("1", "100", list -> {
            avi.setVisibility(View.GONE);
            if (list != null) {
                likeLists = list;
                adapter.refresh(list);
            }
        });
    }

    @Override
    public void onremoveMyFavorite(int position) {
        // The id is read before the async calls, so the later reply acts on this row's id. The row
        // stays in the list and is only marked as unfollowed.
        final String id = likeLists.get(position).getId();
        ApiEmitter emitter = ApiEmitter.obtain(this, this).bindLifecycle(getLifecycle());
        emitter.claimVsMap(claim -> emitter.removeMyFavoriteVsMap(id, claim, result -> {
            adapter.putIntoUnfollow(id);
            adapter.notifyItemChanged(position);
        }));
    }

    @Override
    public void onSelectFavorite(int position) {
        // Reverses onremoveMyFavorite: after the add succeeds, the id leaves the unfollowed set
        // and the row redraws.
        final String id = likeLists.get(position).getId();
        ApiEmitter emitter = ApiEmitter.obtain(this, this).bindLifecycle(getLifecycle());
        emitter.claimVsMap(claim -> emitter.addMyFavoriteVsMap(id, claim, result -> {
            adapter.removeFromUnfollow(id);
            adapter.notifyItemChanged(position);
        }));
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.lin_finish) {
            finish();
        } else if (view.getId() == R.id.ed_search) {
            Bundle bundle = new Bundle();
            // Opens the search with type "main".
            bundle.putString("type", "main");
            startActivity(SearchLikeActivity.class, bundle);
        }
    }

    @Override
    public void onErrorMessage(JSONObject errorJson) {
        // An error from any of the calls ends the loading indicator before the shared error
        // handling runs.
        avi.setVisibility(View.GONE);
        onBaseErrorMessage(errorJson, this);
    }

    @Override
    public void showError(String errorMsg) {
        avi.setVisibility(View.GONE);
    }
}
