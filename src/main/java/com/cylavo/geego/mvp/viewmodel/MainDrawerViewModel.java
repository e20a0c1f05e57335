/*
 * Runs the main screen's navigation drawer. It shows a list of role entries and a list of followed
 * entries in one RecyclerView, handles clicks on them, and reloads both lists from the server
 * after the drawer opens. ApiExecutor chains two requests, roles first and then favorites, and
 * then does one of two things. With a callback, it hands the raw lists to
 * preloadRolelistAndMyFavoriteForVerify to check the current focus index. Otherwise it filters and
 * reorders the lists into the adapters, but only while the drawer is open. onCreate must run
 * before openDrawer because it creates the adapters; shareData is optional and each use checks it
 * for null.
 */
package com.cylavo.geego.mvp.viewmodel;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.api.ApiEmitter;
import com.cylavo.geego.appcompat.api.RetrofitService;
import com.cylavo.geego.bean.FocusIndexUpdate;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.bean.MyLikeList;
import com.cylavo.geego.bean.RoleList;
import com.cylavo.geego.databinding.ActivityMainBinding;
import com.cylavo.geego.mvp.activity.EditUserSpaceInfoActivity;
import com.cylavo.geego.mvp.activity.IntegralIssueActivity;
import com.cylavo.geego.mvp.activity.MyMessageActivity;
import com.cylavo.geego.mvp.activity.SearchLikeActivity;
import com.cylavo.geego.mvp.activity.SettingActivity;
import com.cylavo.geego.mvp.adapter.DrawerFavoriteListAdapter;
import com.cylavo.geego.mvp.adapter.DrawerMRoleListAdapter;
import com.cylavo.geego.mvp.base.compat.BaseDataBindingViewModel;
import com.cylavo.geego.mvp.base.list.recycler.HybridRecyclerAdapter;
import com.cylavo.geego.mvp.base.listener.OnItemAreaClickListener;
import com.cylavo.geego.mvp.data.MainShareData;
import com.cylavo.geego.mvp.dialog.CustomPromptDialog;
import com.cylavo.geego.mvp.dialog.DrawerFocusEditDialog;
import com.cylavo.geego.mvp.dialog.DrawerFocusOptionDialog;
import com.cylavo.geego.mvp.event.MainFocusIndexVerifyEvent;
import com.cylavo.geego.mvp.model.FocusIndexUpdateModel;
import com.cylavo.geego.mvp.model.StatEventAgent;
import com.cylavo.geego.mvp.model.UserModel;
import com.cylavo.geego.mvp.util.ViewClickBinder;
import com.cylavo.geego.utils.LoggerUtil;
import com.cylavo.geego.utils.MessageEvent;
import com.cylavo.geego.utils.MiscUtil;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainDrawerViewModel extends BaseDataBindingViewModel<ActivityMainBinding> {

    /**
     * Set only through attachShareData and may stay null, so every write of the update count or
     * read of MyInfo is guarded.
     */
    MainShareData shareData;

    DrawerMRoleListAdapter drawerRoleListAdapter;
    DrawerFavoriteListAdapter drawerFavoriteListAdapter;
    HybridRecyclerAdapter hybridRecyclerAdapter;

    /**
     * Backing lists are handed to the adapters once and then cleared and refilled in place, so the
     * adapters always hold the same instances; replacing the reference would detach them.
     */
    final List<MyLikeList> drawerFavoriteListData = new ArrayList<>();
    final List<RoleList> drawerRoleListData = new ArrayList<>();

    /**
     * Tracks per-entry last-update times; its updateCount() is pushed into shareData each time the
     * set of pending updates may have changed.
     */
    final FocusIndexUpdateModel focusIndexUpdateModel = FocusIndexUpdateModel.instance();

    /**
     * Created on the constructing thread's looper; it is used only to delay the list reload after
     * the drawer opens.
     */
    final Handler handler = new Handler();
    final UserModel userModel = UserModel.obtain();

    /**
     * Returns this so it can be chained right after construction.
     */
    public MainDrawerViewModel attachShareData(MainShareData shareData) {
        this.shareData = shareData;
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ActivityMainBinding binding = requireDataBinding();

        // 我的关注
        drawerFavoriteListData.clear();
        // Clearing before wrapping makes a repeated onCreate start from an empty list rather than
        // stale entries.
        drawerFavoriteListAdapter = new DrawerFavoriteListAdapter(getContext(), drawerFavoriteListData);
        drawerFavoriteListAdapter.attachUserModel(userModel);
        drawerFavoriteListAdapter.setOnItemAreaClickListener(new OnItemAreaClickListener() {
            @Override
            public void onItemAreaClick(View view, int itemPosition, int areaId) {
                try {
                    // Positions outside the current list, for example after a reload shrank it,
                    // are ignored instead of reaching the handler.
                    if (itemPosition >= 0 && itemPosition < drawerFavoriteListData.size()) {
                        MyLikeList itemData = drawerFavoriteListData.get(itemPosition);
                        handleDrawerFavoriteItemClicked(itemData, areaId);
                    }
                } catch (Exception e) {
                    LoggerUtil.x(e);
                }
            }
        });

        drawerRoleListData.clear();
        drawerRoleListAdapter = new DrawerMRoleListAdapter(getContext(), drawerRoleListData);
        drawerRoleListAdapter.attachUserModel(userModel);
        drawerRoleListAdapter.setOnItemAreaClickListener(new OnItemAreaClickListener() {
            @Override
            public void onItemAreaClick(View view, int itemPosition, int areaId) {
                try {
                    // An out-of-range position throws here, and the catch below logs it, so a
                    // stale click never reaches the handler.
                    RoleList itemData = drawerRoleListData.get(itemPosition);
                    handleDrawerRoleItemClicked(itemData, areaId);
                } catch (Exception e) {
                    LoggerUtil.x(e);
                }
            }
        });

        // Both adapters feed the single drawer RecyclerView through the hybrid adapter, with a
        // vertical linear layout.
        hybridRecyclerAdapter = new HybridRecyclerAdapter(getContext(), drawerRoleListAdapter, drawerFavoriteListAdapter);
        LinearLayoutManager listLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.drawerRecyclerView.setLayoutManager(listLayoutManager);
        binding.drawerRecyclerView.setAdapter(hybridRecyclerAdapter);

        // Locking closed blocks swipe gestures only; openDrawer and closeDrawer calls in code
        // still work.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Routes clicks on these six views to onViewClicked, which tells them apart by view id.
        ViewClickBinder.bindClick(this::onViewClicked,
                binding.navView, binding.menuDrawerSearch, binding.layoutDrawerOpenSpace, binding.layoutDrawerMyMsg,
                binding.layoutDrawerOpenServer, binding.layoutDrawerSetting
        );

    }

    /**
     * Opens the drawer at once and redraws it with the data already held. It then sets the
     * visibility of the two action entries from the refreshed MyInfo and schedules a server reload
     * 700 ms later.
     */
    public void openDrawer() {
        requireDataBinding().drawerLayout.openDrawer(GravityCompat.START);
        userModel.refreshData(getContext());
        drawerRoleListAdapter.notifyDataSetChanged();
        drawerFavoriteListAdapter.notifyDataSetChanged();

        final ActivityMainBinding binding = requireDataBinding();
        // Both entries start hidden and stay hidden when MyInfo is null. The open-space entry
        // shows when the focus index id is null or empty. The server entry shows for any
        // auth-issue value other than "0", including null.
        binding.layoutDrawerOpenSpace.setVisibility(View.GONE);
        binding.layoutDrawerOpenServer.setVisibility(View.GONE);
        if (userModel.myInfo() != null) {
            if (TextUtils.isEmpty(userModel.myInfo().getFocusIndexId())) {
                binding.layoutDrawerOpenSpace.setVisibility(View.VISIBLE);
            }
            if (!"0".equals(userModel.myInfo().getAuthIssue())) {
                binding.layoutDrawerOpenServer.setVisibility(View.VISIBLE);
            }
        }

        // The delayed task checks isFinishing first so no request starts for a closing screen. An
        // executor with no callback writes its results into the drawer lists only if the drawer is
        // still open when they arrive.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isFinishing()) {
                        return;
                    }
                    new ApiExecutor().getRoleListAndMyFavorite();
                } catch (Exception e) {
                    LoggerUtil.x(e);
                }
            }
        }, 700);
    }

    /**
     * Fetches roles and favorites without touching the drawer lists: the callback path hands the
     * raw responses to onPreloadRolelistAndMyFavoriteResponse. Both the start and the response
     * re-check isFinishing.
     */
    public void preloadRolelistAndMyFavoriteForVerify() {

        try {
            if (isFinishing()) {
                return;
            }
            userModel.refreshData(getContext());
            new ApiExecutor(new ApiCallback() {
                @Override
                public void onCallback(List<RoleList> roleList, List<MyLikeList> myFavoriteList) {
                    try {
                        if (isFinishing()) {
                            return;
                        }
                        onPreloadRolelistAndMyFavoriteResponse(roleList, myFavoriteList);
                    } catch (Exception e) {

                    }
                }
            }).getRoleListAndMyFavorite();
        } catch (Exception e) {
            LoggerUtil.x(e);
        }
    }

    /**
     * Looks for the current focus index in the roles first and then in the favorites, and the
     * first match wins. A role match calls switchRole with that role's details, and a favorite
     * match calls switchFocusIndex with its resolved auth issue. The verify event is posted only
     * if something matched. For example, id X found only among favorites leads to
     * switchFocusIndex(X, …) and then the event.
     */
    private void onPreloadRolelistAndMyFavoriteResponse(List<RoleList> roleList, List<MyLikeList> myFavoriteList) {

        String focusIndexId = userModel.currentFocusIndexId();
        boolean inFavoriteList = false;

        if (null != roleList) {
            for (RoleList info : roleList) {
                if (TextUtils.equals(focusIndexId, info.getFocusIndexId())) {
                    userModel.switchRole(focusIndexId, info.getRole(), info.getPortrait(), info.getDisplayName());
                    inFavoriteList = true;
                    break;
                }
            }
        }

        if (!inFavoriteList) {
            for (MyLikeList info : myFavoriteList) {
                if (TextUtils.equals(focusIndexId, info.getId())) {
                    userModel.switchFocusIndex(focusIndexId, info.resolveAuthIssue());
                    inFavoriteList = true;
                    break;
                }
            }
        }

        if (inFavoriteList) {
            EventBus.getDefault().post(new MainFocusIndexVerifyEvent());
        }
    }

    /**
     * Area 101 makes the role the active entry; area 102 opens the edit dialog. Other area ids do
     * nothing.
     */
    private void handleDrawerRoleItemClicked(RoleList itemData, int areaId) {
        if (101 == areaId) {
            // When clearUpdate reports a change, the new pending count is published so observers
            // of shareData see the update marker drop.
            if (focusIndexUpdateModel.clearUpdate(itemData.getFocusIndexId())) {
                if (null != shareData) {
                    shareData.getFocusUpdateCount().setValue(focusIndexUpdateModel.updateCount());
                }
            }
            UserModel.obtain(requireContext()).switchRole(itemData.getFocusIndexId(), itemData.getRole(), itemData.getPortrait(), itemData.getDisplayName());
            requireDataBinding().drawerLayout.closeDrawer(GravityCompat.START);
            // Subscribers receive a "return" MessageEvent that carries the selected focus index
            // id.
            EventBus.getDefault().post(new MessageEvent("return", itemData.getFocusIndexId()));
        } else if (102 == areaId) {
            // The cancel callback is empty. Only action 1 acts: it closes the drawer and then
            // opens the role editor.
            DrawerFocusEditDialog.from(getContext())
                    .setCancelCallback(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setActionListener(new DrawerFocusEditDialog.OnActionListener() {
                        @Override
                        public void onAction(int action) {
                            if (1 == action) {
                                ActivityMainBinding binding = requireDataBinding();
                                binding.drawerLayout.closeDrawer(GravityCompat.START);
                                editFocusIndexInfo(itemData);
                            }
                        }
                    }).show();
        }
    }

    /**
     * Opens the editor in edit-focus mode and passes this role's focus index id. The MyLikeList
     * overload uses a different ftag and passes no id. Both report the same stat event.
     */
    private void editFocusIndexInfo(RoleList itemData) {
        Intent intent = new Intent(requireContext(), EditUserSpaceInfoActivity.class);
        intent.putExtra("ftag", "ftag_edit_focus");
        intent.putExtra("focusIndexId", itemData.getFocusIndexId());
        requireContext().startActivity(intent);
        StatEventAgent.reportEvent(requireContext(), "space", "space006");//点击编辑个人名片
    }

    /**
     * Area 101 makes the followed entry active and area 102 opens the edit dialog. Area 103 opens
     * an option dialog whose action 1 asks to unfollow and action 2 copies a share link.
     */
    private void handleDrawerFavoriteItemClicked(MyLikeList itemData, int areaId) {
        if (101 == areaId) {
            if (focusIndexUpdateModel.clearUpdate(itemData.getId())) {
                if (null != shareData) {
                    shareData.getFocusUpdateCount().setValue(focusIndexUpdateModel.updateCount());
                }
            }
            UserModel.obtain(requireContext()).switchFocusIndex(itemData.getId(), itemData.resolveAuthIssue());
            requireDataBinding().drawerLayout.closeDrawer(GravityCompat.START);
            EventBus.getDefault().post(new MessageEvent("return", itemData.getId()));
        } else if (102 == areaId) {
            DrawerFocusEditDialog.from(getContext())
                    .setCancelCallback(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setActionListener(new DrawerFocusEditDialog.OnActionListener() {
                        @Override
                        public void onAction(int action) {
                            if (action == 1) {
                                ActivityMainBinding binding = requireDataBinding();
                                binding.drawerLayout.closeDrawer(GravityCompat.START);
                                editFocusIndexInfo(itemData);
                            }
                        }
                    }).show();
        } else if (103 == areaId) {
            DrawerFocusOptionDialog.from(requireContext())
                    .setCancelCallback(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).setActionListener(new DrawerFocusOptionDialog.OnActionListener() {
                        @Override
                        public void onAction(int action) {
                            if (1 == action) {
                                showCancelFollowDialog(itemData);
                            } else if (2 == action) {
                                shareFocusIndex(itemData);
                            }
                        }
                    }).show();
        }
    }

    private void editFocusIndexInfo(MyLikeList itemData) {
        Intent intent = new Intent(getContext(), EditUserSpaceInfoActivity.class);
        intent.putExtra("ftag", "ftag_edit_space");
        requireContext().startActivity(intent);
        StatEventAgent.reportEvent(requireContext(), "space", "space006");//点击编辑个人名片
    }

    // 分享关注
    private void shareFocusIndex(MyLikeList itemData) {

        // The link is built and copied only when the id is non-empty, by joining "s/" plus the id
        // onto the fixed share base; the stat event is reported in either case.
        String shareId = itemData.getId();
        if (!TextUtils.isEmpty(shareId)) {
            String shareUrl = MiscUtil.concatUrlPath("https://m.share.example", "s/" + shareId);
            if (!TextUtils.isEmpty(shareUrl)) {
                MiscUtil.copyToClipboard(getContext(), shareUrl);
                ToastUtils.show("链接复制成功，快去分享吧~");
            }
        }
        StatEventAgent.reportEventWithUid(requireContext(), "share", "share003");//点击分享名片
    }

    private void showCancelFollowDialog(MyLikeList itemData) {

        // The left button confirms and starts the unfollow chain. The right button has a null
        // listener, so it only dismisses.
        CustomPromptDialog.from(getContext())
                .setPromptTitle("确定取消关注" + itemData.getDisplayName() + "?")
                .setLeftCallback("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getClaimForCancelFollow(itemData);
                    }
                }).setRightCallback("取消", null)
                .show();
    }

    /**
     * Unfollowing takes two requests. The claim response string is fetched first and passed
     * unchanged as the claim status to the removal call.
     */
    private void getClaimForCancelFollow(MyLikeList itemData) {
        ApiEmitter.obtain(getContext(), this)
                .claimVsMap(new RetrofitService.DataCallback<String>() {
                    @Override
                    public void onComplete(String response) {
                        doCancelFollow(itemData, response);
                    }
                });
    }

    private void doCancelFollow(MyLikeList itemData, String claimStatus) {
        ApiEmitter.obtain(getContext(), this)
                .removeMyFavoriteVsMap(itemData.getId(), claimStatus, new RetrofitService.DataCallback<String>() {
                    @Override
                    public void onComplete(String response) {
                        onResponseForCancelFollow(response);
                    }
                });
    }

    /**
     * Only a literal "true" response triggers a reload. That reload has no callback, so the drawer
     * lists change only if the drawer is open.
     */
    private void onResponseForCancelFollow(String response) {
        if ("true".equals(response)) {
            new ApiExecutor().getRoleListAndMyFavorite();
        }
    }

    public void onViewClicked(View view) {
        // Uses the nullable dataBinding() so a click after the view is torn down returns quietly
        // instead of failing.
        ActivityMainBinding binding = dataBinding();
        if (null == binding) {
            return;
        }
        int viewId = view.getId();
        // A click on the navigation header is received and ignored on purpose.
        if (binding.navView.getId() == viewId) {
            // 点击导航头部不做处理
        } else if (binding.menuDrawerSearch.getId() == viewId) {
            requireDataBinding().drawerLayout.closeDrawer(GravityCompat.START);
            Intent intent = new Intent(requireContext(), SearchLikeActivity.class);
            intent.putExtra("type", "main");
            requireContext().startActivity(intent);
        } else if (binding.layoutDrawerMyMsg.getId() == viewId) {
            requireDataBinding().drawerLayout.closeDrawer(GravityCompat.START);
            // Clears the locally stored unread count in the shared MyInfo and hides the
            // new-message dot before opening the messages screen.
            if (null != shareData) {
                MyInfo myInfo = shareData.getMyInfos().getValue();
                if (null != myInfo) {
                    myInfo.setLocalMessageUnreadNum(null);
                }
            }
            binding.vHasNewMsg.setVisibility(View.GONE);
            Intent intent = new Intent(requireContext(), MyMessageActivity.class);
            requireActivity().startActivity(intent);
        } else if (binding.layoutDrawerOpenServer.getId() == viewId) {
            requireDataBinding().drawerLayout.closeDrawer(GravityCompat.START);
            Intent intent = new Intent(requireContext(), IntegralIssueActivity.class);
            requireActivity().startActivity(intent);
            StatEventAgent.reportEvent(requireContext(), "issue", "issue001");//点击申请认证按钮
        } else if (binding.layoutDrawerSetting.getId() == viewId) {
            requireDataBinding().drawerLayout.closeDrawer(GravityCompat.START);
            Intent intent = new Intent(requireContext(), SettingActivity.class);
            requireActivity().startActivity(intent);
        } else if (binding.layoutDrawerOpenSpace.getId() == viewId) {
            requireDataBinding().drawerLayout.closeDrawer(GravityCompat.START);
            Intent intent = new Intent(requireContext(), EditUserSpaceInfoActivity.class);
            requireActivity().startActivity(intent);
            StatEventAgent.reportEvent(requireContext(), "space", "space001");//点击开通我的空间
        }
    }

    @Override
    public void onErrorMessage(JSONObject data) {

    }

    @Override
    public void showError(String errorMessage) {

    }

    /**
     * One instance serves one fetch and holds both responses between the two chained requests.
     * Without a callback it updates the drawer; with one it only reports the raw lists.
     */
    class ApiExecutor {

        List<RoleList> roleListResponse;
        List<MyLikeList> favoriteListRresponse;

        ApiCallback apiCallback;

        public ApiExecutor() {
        }

        public ApiExecutor(ApiCallback apiCallback) {
            this.apiCallback = apiCallback;
        }

        public void getRoleListAndMyFavorite() {
            getRoleList();
        }

        private void getRoleList() {
            ApiEmitter.obtain(getContext(), MainDrawerViewModel.this)
                    .getRoleList(new RetrofitService.DataCallback<List<RoleList>>() {
                        @Override
                        public void onComplete(List<RoleList> response) {
                            onRoleListResponse(response);
                        }
                    });
        }

        /**
         * If the binding is gone, the chain stops here: favorites are never requested and neither
         * the callback nor the drawer update runs.
         */
        private void onRoleListResponse(List<RoleList> response) {
            ActivityMainBinding binding = dataBinding();
            if (null == binding) {
                return;
            }
            roleListResponse = response;
            getMyFavorite();
        }

        private void getMyFavorite() {
            ApiEmitter.obtain(getContext(), MainDrawerViewModel.this)
                    .getMyFavorite("1", "100", new RetrofitService.DataCallback<List<MyLikeList>>() {
                        @Override
                        public void onComplete(List<MyLikeList> response) {
                            onMyFavoriteResponse(response);
                        }
                    });
        }

        private void onMyFavoriteResponse(List<MyLikeList> response) {
            ActivityMainBinding binding = dataBinding();
            if (null == binding) {
                return;
            }
            favoriteListRresponse = response;
            onResponseRoleListAndMyFavorite();
        }

        /**
         * Removes from the favorites every entry whose id equals some role's focus index id,
         * changing the response list in place. The index advances only when nothing was removed,
         * because remove shifts later items left. For example, favorites [A,B,C] with roles [B]
         * become [A,C]. It does nothing unless both lists are non-null.
         */
        private void filterResponse() { // 保证我的关注列表，不会包含已创建或默认就隶属的

            if (null == roleListResponse || null == favoriteListRresponse) {
                return;
            }

            for (int idx = 0; idx < favoriteListRresponse.size(); ) {
                MyLikeList likeList = favoriteListRresponse.get(idx);

                boolean contains = false;

                for (RoleList roleList : roleListResponse) {
                    if (TextUtils.equals(roleList.getFocusIndexId(), likeList.getId())) {
                        contains = true;
                        break;
                    }
                }

                if (contains) {
                    favoriteListRresponse.remove(idx);
                } else {
                    idx++;
                }
            }

        }

        /**
         * Moves the first favorite that userModel reports as its own to index 0 and stops, so at
         * most one item moves. For example, [A,B,C] with B as its own becomes [B,A,C].
         */
        private void resortResponse() { // 我的关注列表重排序：将满足 focusIndexAsMine 的一项移到第一位

            if (null == favoriteListRresponse) {
                return;
            }

            for (int idx = 0; idx < favoriteListRresponse.size(); ) {
                MyLikeList likeList = favoriteListRresponse.get(idx);
                if (userModel.focusIndexAsMine(likeList.getId())) {
                    favoriteListRresponse.remove(idx);
                    favoriteListRresponse.add(0, likeList);
                    break;
                } else {
                    idx++;
                }
            }
        }

        /**
         * Callback mode returns the unfiltered responses and skips every drawer update. In drawer
         * mode, results arriving after the drawer closed are dropped.
         */
        private void onResponseRoleListAndMyFavorite() {

            if (null != apiCallback) {
                apiCallback.onCallback(roleListResponse, favoriteListRresponse);
                return;
            }

            ActivityMainBinding binding = requireDataBinding();

            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                // Filtering runs before reordering and before the update conversion. That way
                // entries already listed as roles are not counted twice in the update model.
                filterResponse();
                resortResponse();

                focusIndexUpdateModel.update(new FocusUpdateConverter().convert(favoriteListRresponse, roleListResponse));

                if (null != shareData) {
                    shareData.getFocusUpdateCount().setValue(focusIndexUpdateModel.updateCount());
                }

                // Each list is cleared and refilled in place and its adapter notified; a null
                // response leaves that list empty.
                drawerRoleListData.clear();
                if (null != roleListResponse) {
                    drawerRoleListData.addAll(roleListResponse);
                }
                drawerRoleListAdapter.notifyDataSetChanged();
                drawerFavoriteListData.clear();
                if (null != favoriteListRresponse) {
                    drawerFavoriteListData.addAll(favoriteListRresponse);
                }
                drawerFavoriteListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds one update record per non-null item, favorites first and then roles, using each
     * item's id and last-update time. A null list contributes nothing, so two null lists give an
     * empty result.
     */
    static class FocusUpdateConverter {

        List<FocusIndexUpdate> convert(List<MyLikeList> favoriteList, List<RoleList> roleList) {
            List<FocusIndexUpdate> targetList = new ArrayList<>();

            if (null != favoriteList) {
                for (MyLikeList item : favoriteList) {
                    if (null != item) {
                        targetList.add(new FocusIndexUpdate().setFocusIndexId(item.getId()).setLastUpdatedAt(item.getLastUpdatedAt()));
                    }
                }
            }
            if (null != roleList) {
                for (RoleList item : roleList) {
                    if (null != item) {
                        targetList.add(new FocusIndexUpdate().setFocusIndexId(item.getFocusIndexId()).setLastUpdatedAt(item.getLastUpdatedAt()));
                    }
                }
            }
            return targetList;
        }
    }

    /**
     * Receives the role and favorite responses exactly as the server returned them; either one may
     * be null.
     */
    interface ApiCallback {
        void onCallback(List<RoleList> roleList, List<MyLikeList> myFavoriteList);
    }
}
