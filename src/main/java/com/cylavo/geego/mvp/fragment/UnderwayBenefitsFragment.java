/*
 * Shows the in-progress benefits of one role index in a vertical list, and lets the user re-sort
 * them or close one. Loading goes through networkHttp, which builds a JSON-RPC 2.0 request and
 * hands it to benefitsAdminPersenter; the reply arrives in onBenefitsListSuccess. Closing runs a
 * confirm dialog, then getClaim, then onclaimSuccess, which sends the status update;
 * onCloseBenefitSuccess reloads the list on a "true" result. sortType, focusIndexId and benefitsId
 * are state shared across these callbacks. EventBus events trigger reloads and open the sort menu.
 */
package com.cylavo.geego.mvp.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.bean.AdminBenefits;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.listener.BenefitsBtnListView;
import com.cylavo.geego.mvp.adapter.BBenefitsOpenCloseAdapter;
import com.cylavo.geego.mvp.base.UICompat;
import com.cylavo.geego.mvp.base.dialog.NtPromptDialog;
import com.cylavo.geego.mvp.base.view.ColorfyImageView;
import com.cylavo.geego.mvp.event.BenefitsOrderMenuEvent;
import com.cylavo.geego.mvp.presenter.BenefitsAdminPersenter;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.view.BenefitsAdminView;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MessageEvent;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 进行中
 */

@SuppressLint("ValidFragment")
public class UnderwayBenefitsFragment extends BaseFragment implements BenefitsBtnListView, BenefitsAdminView, ClaimView {

    /**
     * Sort codes sent as sortType are "1" for ascending and "2" for descending. The popup treats
     * any value other than "2" as ascending.
     */
    static private final String SORT_TYPE_ASC  = "1";
    static private final String SORT_TYPE_DESC = "2";

    @BindView(R.id.recycler_rights)
    RecyclerView      recyclerRights;
    @BindView(R.id.null_rl)
    RelativeLayout    null_rl;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    Dialog                  selectDialog;
    BenefitsAdminPersenter  benefitsAdminPersenter;
    BBenefitsOpenCloseAdapter        benefitsAdapter;
    /**
     * Close taps index positions in this list. onBenefitsListSuccess replaces it with each
     * non-empty result, while the adapter is first built over this initial empty list.
     */
    List<AdminBenefits.PageDataBean> benefitsBeanList = new ArrayList<>();
    ClaimPersenter          claimPersenter;
    /**
     * Set in onCloseBenClickView and read later in onclaimSuccess, so it holds only the most
     * recently chosen benefit.
     */
    String                  benefitsId                = ""; //权益Id

    /**
     * Role index whose benefits are listed. It stays null with the no-argument constructor, and
     * then initData starts no load.
     */
    String    focusIndexId = null;
    /**
     * Toolbar icon that the sort popup anchors to; while it is null, showOrderPopupWindow shows
     * nothing.
     */
    ImageView ivNavActionMore;
    String    sortType     = SORT_TYPE_DESC; // 默认倒排。

    public UnderwayBenefitsFragment() {
    }

    /**
     * The role index and anchor icon are only ever set here, so this constructor is the one that
     * makes loading and the sort menu work.
     */
    @SuppressLint("ValidFragment")
    public UnderwayBenefitsFragment(String roleIndexId, ImageView ivActionMore) {
        focusIndexId = roleIndexId;
        ivNavActionMore = ivActionMore;
    }

    /**
     * Registers with EventBus so refresh and sort-menu events reach this fragment. It creates both
     * presenters with this fragment as their view and attaches the adapter with this fragment as
     * its button listener before the first load.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(UnderwayBenefitsFragment.this);
        benefitsAdminPersenter = new BenefitsAdminPersenter(this);
        claimPersenter = new ClaimPersenter(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerRights.setLayoutManager(manager);
        benefitsAdapter = new BBenefitsOpenCloseAdapter(benefitsBeanList, getActivity(), "0");
        recyclerRights.setAdapter(benefitsAdapter);
        benefitsAdapter.onSelectView(UnderwayBenefitsFragment.this);
        // The spinner is shown here and hidden again by onBenefitsListSuccess, onErrorMessage or
        // showError.
        if (focusIndexId != null) {
            avi.setVisibility(View.VISIBLE);
            networkHttp("IIndexApi2.indexBenefitsList");
        }
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * Builds a JSON-RPC 2.0 request for method, passes its JSON text through ras.encode and sends
     * it through the presenter, along with the request id and device values. Only
     * "IIndexApi2.indexBenefitsList" gets params and a send; any other method builds a request
     * without params and sends nothing. Exceptions are printed and not rethrown.
     */
    private void networkHttp(String method) {
        // The request id comes from the "app" shared preferences and goes both into the JSON and
        // to the presenter call.
        int id = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject jsonObject = new JSONObject();
        List list = new ArrayList();
        jsonObject.put("method", method);
        if ("IIndexApi2.indexBenefitsList".equals(method)) {
            // A single positional param object with status "1", the current sortType, and always
            // page 1 with pageNum 100000; no other page is requested anywhere in this class.
            Map<String, String> map = new HashMap<>();
            map.put("roleIndexId", focusIndexId);
            map.put("status", "1");
            map.put("sortType", sortType);
            map.put("pageNo", "1");
            map.put("pageNum", "100000");
            list.add(map);
            jsonObject.put("params", list);
        }
        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");
        String toJSONString = jsonObject.toJSONString();
        try {
            if ("IIndexApi2.indexBenefitsList".equals(method)) {
                benefitsAdminPersenter.getBenefitsList(ras.encode(toJSONString), id, getSecretKey(), getVerCode(mContext), getMacAddress(), focusIndexId, getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the sort menu with the current order marked selected; with sortType "2", for example,
     * the descending row is selected and the ascending row cleared. Picking the order already in
     * use only dismisses the menu. Picking the other order stores it, shows the spinner and
     * reloads.
     */
    private void showOrderPopupWindow() {
        // Needs an attached activity and an anchor icon; otherwise nothing is shown.
        if (getActivity() != null && ivNavActionMore != null) {
            final PopupWindow popupWindow = UICompat.buildPopupWindow(getActivity(), R.layout.pop_menu_task_order);
            View      layoutRanking = popupWindow.getContentView();
            LinearLayout layoutOrderAsc    = layoutRanking.findViewById(R.id.layout_order_asc);
            ColorfyImageView ivOrderAsc           = layoutRanking.findViewById(R.id.iv_order_asc);
            TextView        tvOrderAsc           = layoutRanking.findViewById(R.id.tv_order_asc);
            LinearLayout    layoutOrderDesc   = layoutRanking.findViewById(R.id.layout_order_desc);
            ColorfyImageView ivOrderDesc          = layoutRanking.findViewById(R.id.iv_order_desc);
            TextView  tvOrderDesc          = layoutRanking.findViewById(R.id.tv_order_desc);
            if (SORT_TYPE_DESC.equals(sortType)) {
                ivOrderAsc.setSelected(false);
                tvOrderAsc.setSelected(false);
                ivOrderDesc.setSelected(true);
                tvOrderDesc.setSelected(true);
            } else {
                ivOrderAsc.setSelected(true);
                tvOrderAsc.setSelected(true);
                ivOrderDesc.setSelected(false);
                tvOrderDesc.setSelected(false);
            }


            layoutOrderAsc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    if (!SORT_TYPE_ASC.equals(sortType)) {
                        sortType = SORT_TYPE_ASC;
                        avi.setVisibility(View.VISIBLE);
                        networkHttp("IIndexApi2.indexBenefitsList");
                    }
                }
            });

            layoutOrderDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    if (!SORT_TYPE_DESC.equals(sortType)) {
                        sortType = SORT_TYPE_DESC;
                        avi.setVisibility(View.VISIBLE);
                        networkHttp("IIndexApi2.indexBenefitsList");
                    }
                }
            });

            // The -10dp vertical offset pulls the menu 10dp up toward the icon.
            popupWindow.showAsDropDown(ivNavActionMore, 0, UICompat.dpToPx(getActivity(), -10));
        }
    }

    /**
     * Records the id of the benefit at position in benefitsBeanList before the dialog opens. Only
     * the OK button starts the close; Cancel leaves benefitsId set until the next choice
     * overwrites it.
     */
    @Override
    public void onCloseBenClickView(final int position) {
        benefitsId = benefitsBeanList.get(position).getId();
        NtPromptDialog.from(getActivity()).setMsg("您是否确定结束该权益？").setMsgGravity(Gravity.CENTER).
                setOkButtonColor(getResources().getColor(R.color.text_anno)).
                setOkButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (avi != null) {
                    avi.setVisibility(View.VISIBLE);
                }
                // Closing begins with a claim request; its reply in onclaimSuccess drives the
                // status update.
                getClaim();
            }
        }).setCancelButton("取消", null).show();
    }

    /**
     * Sends an "IGeneralApi.claim" request without params. Its id is taken from getSP() rather
     * than from the "app" preferences that list loads use.
     */
    private void getClaim() {
        int id = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method", "IGeneralApi.claim");
        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");
        String toJSONString = jsonObject.toJSONString();
        try {
            claimPersenter.getclaim(ras.encode(toJSONString), id, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBenefitsClickView(int position) {
    }

    /**
     * Hides the spinner and any open select dialog, then passes the error JSON to
     * onBaseErrorMessage.
     */
    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        avi.setVisibility(View.GONE);
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
        onBaseErrorMessage(jsonObject, getActivity());
    }

    /**
     * Only hides the spinner; the list and the empty view keep their current state.
     */
    @Override
    public void showError(String errors) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
    }

    /**
     * Sends "IIndexApi2.updateIndexBenefits" with params [map, claim]. The map holds the role
     * index, the benefitsId picked earlier and status 0, and claim is the result string taken from
     * the claim reply. A fresh request id is drawn instead of reusing id.
     */
    @Override
    public void onclaimSuccess(String s, int id) {
        String strClaim = JSONUtils.getResultString(s);
        int idNumber = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonObject = new JSONObject();
        List list = new ArrayList();
        Map<String, Object> map = new HashMap();
        jsonObject.put("method", "IIndexApi2.updateIndexBenefits");
        map.put("roleIndexId", focusIndexId);
        map.put("id", benefitsId);
        map.put("status", 0);
        list.add(map);
        list.add(strClaim);
        jsonObject.put("params", list);
        jsonObject.put("id", idNumber);
        jsonObject.put("jsonrpc", "2.0");
        String toJSONString = jsonObject.toJSONString();
        try {
            benefitsAdminPersenter.updateIndexBenefits(ras.encode(toJSONString), idNumber, getSecretKey(), getVerCode(mContext), getMacAddress(), focusIndexId, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the reply's result into AdminBenefits. A non-empty pageData replaces benefitsBeanList
     * and refreshes the adapter. A null result, null pageData or an empty list shows the empty
     * view and hides the list, leaving the old items unchanged behind it.
     */
    @Override
    public void onBenefitsListSuccess(String json, int id) {
        avi.setVisibility(View.GONE);
        String jsonResult = JSONUtils.getResultString(json);
        AdminBenefits userTaskResult = JSON.parseObject(jsonResult, AdminBenefits.class);
        if (userTaskResult != null) {
            if (userTaskResult.getPageData() != null) {
                if (userTaskResult.getPageData().size() > 0) {
                    null_rl.setVisibility(View.GONE);
                    recyclerRights.setVisibility(View.VISIBLE);
                    benefitsBeanList = userTaskResult.getPageData();
                    benefitsAdapter.refresh(userTaskResult.getPageData());
                } else {
                    null_rl.setVisibility(View.VISIBLE);
                    recyclerRights.setVisibility(View.GONE);
                }
            } else {
                null_rl.setVisibility(View.VISIBLE);
                recyclerRights.setVisibility(View.GONE);
            }
        } else {
            null_rl.setVisibility(View.VISIBLE);
            recyclerRights.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the list only when the result string is exactly "true"; any other result leaves the
     * list as it is.
     */
    @Override
    public void onCloseBenefitSuccess(String json, int id) {
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
        String strClaim = JSONUtils.getResultString(json);
        if (strClaim.equals("true")) {
            networkHttp("IIndexApi2.indexBenefitsList");
        }
    }

    /**
     * Runs on the main thread. Only a "refresh" event whose message is "refreshBenefits" shows the
     * spinner and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTask(MessageEvent messageEvent) {
        if (messageEvent.getType().equals("refresh")) {
            if (messageEvent.getMessage().equals("refreshBenefits")) {
                avi.setVisibility(View.VISIBLE);
                networkHttp("IIndexApi2.indexBenefitsList");
            }
        }
    }

    /**
     * Only an event with position 0 opens the sort menu; this fragment ignores other positions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusOfBenefitsOrderMenuEvent(BenefitsOrderMenuEvent event) {
        if (event!=null && (event.position == 0)) {
            showOrderPopupWindow();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_admin_benefits;
    }

    /**
     * Unregisters from EventBus before the superclass teardown, matching the register call in
     * initData.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(UnderwayBenefitsFragment.this);
        super.onDestroy();
    }
}
