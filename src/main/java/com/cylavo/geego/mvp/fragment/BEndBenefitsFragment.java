/*
 * Shows the benefits of one role index in a vertical list and swaps in an empty-state layout when
 * the server returns no items. initData registers with EventBus, creates both presenters and the
 * adapter, and sends the first list request only when a focus index id was given. The list is
 * fetched again on a "refresh"/"refreshBenefits" message, or when a sort-order popup (opened by a
 * BenefitsOrderMenuEvent) changes the order. networkHttp builds every JSON-RPC request and reads
 * the shared sortType, benefitPosion and ex* fields. A claim success passes its result as the code
 * of an exchange request.
 */
package com.cylavo.geego.mvp.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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
 * Lint's rule that fragments keep only a no-argument constructor is suppressed because the class
 * also takes an index id and an anchor view through its constructor.
 */
@SuppressLint("ValidFragment")
public class BEndBenefitsFragment extends BaseFragment implements BenefitsBtnListView, BenefitsAdminView, ClaimView {
    @BindView(R.id.recycler_rights)
    RecyclerView recyclerRights;
    @BindView(R.id.null_rl)
    RelativeLayout null_rl;
    BBenefitsOpenCloseAdapter benefitsAdapter;
    BenefitsAdminPersenter benefitsAdminPersenter;
    ClaimPersenter claimPersenter;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    Dialog selectDialog;
    /**
     * Index into benefitsBeanList of the benefit being exchanged; its type decides which contact
     * fields go into the exchange request, so it must be a valid position there.
     */
    int benefitPosion;
    ImageView ivNavActionMore;

    /**
     * Starts empty and is handed to the adapter, then replaced by the page data of each non-empty
     * list response.
     */
    List<AdminBenefits.PageDataBean> benefitsBeanList = new ArrayList<>();
    TextView txt_pop_benefits_num;

    /**
     * Exchange form values, all empty by default, read by networkHttp when it builds the exchange
     * request.
     */
    String exNum = "";
    String exName = "";
    String exPhone = "";
    String exWeChat = "";
    String exEmail = "";
    String exchangeNum = "";
    String exAddress = "";
    String benefitsId = "";
    /**
     * Stays null unless the two-argument constructor sets it; while null, initData sends no list
     * request.
     */
    String focusIndexId = null;
    /**
     * Codes sent as the "sortType" list parameter; descending ("2") is the starting order.
     */
    private static final String SORT_TYPE_ASC = "1", SORT_TYPE_DESC = "2";
    String sortType = SORT_TYPE_DESC;

    public BEndBenefitsFragment() {

    }

    @SuppressLint("ValidFragment")
    public BEndBenefitsFragment(String focusIndexId, ImageView orderV) {
        this.focusIndexId = focusIndexId;
        ivNavActionMore = orderV;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Registration lets onRefreshTask and the order-menu handler receive events; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        benefitsAdminPersenter = new BenefitsAdminPersenter(this);
        claimPersenter = new ClaimPersenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerRights.setLayoutManager(linearLayoutManager);
        benefitsAdapter = new BBenefitsOpenCloseAdapter(benefitsBeanList, getActivity(), "1");
        recyclerRights.setAdapter(benefitsAdapter);
        // The fragment listens for the adapter's button clicks, but both callbacks are empty here.
        benefitsAdapter.onSelectView(BEndBenefitsFragment.this);

        if (focusIndexId != null) {
            networkHttp(focusIndexId, "IIndexApi2.indexBenefitsList", "");
        }

    }

    @Override
    public void onBenefitsClickView(int position) {

    }

    @Override
    public void onCloseBenClickView(int position) {

    }

    /**
     * Builds the JSON-RPC request for the given method and sends it encrypted
     * through the matching presenter.
     */
    private void networkHttp(String id, String method, String code) {
        // The id is read from the "app" preferences and used both as the JSON-RPC id and as a
        // presenter argument.
        int apiId = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
        com.alibaba.fastjson.JSONObject hashMap = new com.alibaba.fastjson.JSONObject();
        List<Object> params = new ArrayList<>();
        hashMap.put("method", method);
        switch (method) {
            case "IIndexApi2.exchangeIndexBenefits":
                Map<String, Object> map = new HashMap<>();
                params.add(benefitsId);
                map.put("name", exName);
                map.put("tel", exPhone);
                // Type "1" adds wechat and email, type "0" adds address, and any other type sends
                // only name and tel; e.g. type "0" gives keys name, tel, address.
                if (benefitsBeanList.get(benefitPosion).getType().equals("1")) {
                    map.put("wechat", exWeChat);
                    map.put("email", exEmail);
                } else if (benefitsBeanList.get(benefitPosion).getType().equals("0")) {
                    map.put("address", exAddress);
                }
                // HashMap.toString gives the "{key=value, ...}" form, not JSON, and that text is
                // what goes into the parameter list.
                params.add(map.toString());
                params.add(exNum);
                params.add(code);
                hashMap.put("params", params);
                break;
            case "IIndexApi2.indexBenefitsList":
                HashMap<String, Object> hashMap2 = new HashMap<>();
                hashMap2.put("roleIndexId", id);
                // Fixed status "0", page 1 and a page size of 100000, so a single page holds the
                // whole list in practice.
                hashMap2.put("status", "0");
                hashMap2.put("sortType", sortType);
                hashMap2.put("pageNo", "1");
                hashMap2.put("pageNum", "100000");
                params.add(hashMap2);
                hashMap.put("params", params);
                break;
        }
        // The id and version are added after the method-specific params for every method.
        hashMap.put("id", apiId);
        hashMap.put("jsonrpc", "2.0");
        String json = hashMap.toJSONString();
        try {
            // Only the list and claim methods are encoded and handed to a presenter; their replies
            // come back through onBenefitsListSuccess, onclaimSuccess or onErrorMessage.
            switch (method) {
                case "IIndexApi2.indexBenefitsList":
                    String data = ras.encode(json);
                    benefitsAdminPersenter.getBenefitsList(data, apiId, getSecretKey(), getVerCode(mContext), getMacAddress(), id, getActivity());
                    break;
                case "IGeneralApi.claim":
                    String data1 = ras.encode(json);
                    claimPersenter.getclaim(data1, apiId, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBenefitsListSuccess(String t, int apiId) {
        avi.setVisibility(View.GONE);
        String data2 = JSONUtils.getResultString(t);
        // A null parse result, null page data or an empty page all lead to the same empty-state
        // layout.
        AdminBenefits adminBenefits = JSON.parseObject(data2, AdminBenefits.class);
        if (adminBenefits != null) {
            if (adminBenefits.getPageData() != null) {
                if (adminBenefits.getPageData().size() > 0) {
                    null_rl.setVisibility(View.GONE);
                    recyclerRights.setVisibility(View.VISIBLE);
                    // The field is replaced so benefitPosion indexes the same list the adapter now
                    // shows.
                    benefitsBeanList = adminBenefits.getPageData();
                    benefitsAdapter.refresh(adminBenefits.getPageData());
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

    @Override
    public void onclaimSuccess(String t, int ApiId) {
        // The claim result string becomes the code parameter of the exchange request.
        String data2 = JSONUtils.getResultString(t);
        avi.setVisibility(View.VISIBLE);
        Log.i("whoClick", "领取权益接口");
        networkHttp("", "IIndexApi2.exchangeIndexBenefits", data2);
    }

    @Override
    public void onCloseBenefitSuccess(String stringObjectHashMap, int apiId) {

    }

    @Override
    public void onErrorMessage(com.alibaba.fastjson.JSONObject jsonObject) {
        avi.setVisibility(View.GONE);
        // A selection dialog is dismissed only if one was created.
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
        onBaseErrorMessage(jsonObject, getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_admin_benefits;
    }

    @Override
    public void showError(String errorMsg) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTask(MessageEvent messageEvent) {
        // A reload happens only for type "refresh" with message "refreshBenefits", and it uses the
        // current sortType.
        if (messageEvent.getType().equals("refresh")) {
            if (messageEvent.getMessage().equals("refreshBenefits")) {
                avi.setVisibility(View.VISIBLE);
                networkHttp(focusIndexId, "IIndexApi2.indexBenefitsList", "");
            }
        }
    }

    /**
     * 增加消息订阅 排序
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusOfBenefitsOrderMenuEvent(BenefitsOrderMenuEvent event) {
        // Only menu position 1 opens the sort popup; a null event is ignored.
        if (null != event && 1 == event.position) {
            showOrderPopupWindow();
        }
    }

    private void showOrderPopupWindow() {
        if (getActivity() == null || null == ivNavActionMore) {
            return;
        }
        final PopupWindow popupWindow = UICompat.buildPopupWindow(getActivity(), R.layout.pop_menu_task_order);
        View contentView = popupWindow.getContentView();
        LinearLayout ascOrderLayout = contentView.findViewById(R.id.layout_order_asc);
        ColorfyImageView orderAscV = contentView.findViewById(R.id.iv_order_asc);
        TextView orderAscTitleV = contentView.findViewById(R.id.tv_order_asc);
        LinearLayout descOrderLayout = contentView.findViewById(R.id.layout_order_desc);
        ColorfyImageView orderDescV = contentView.findViewById(R.id.iv_order_desc);
        TextView orderDescTitleV = contentView.findViewById(R.id.tv_order_desc);
        // The selected state of the icon and title marks the order currently in use.
        if (SORT_TYPE_DESC.equals(sortType)) {
            orderAscV.setSelected(false);
            orderAscTitleV.setSelected(false);
            orderDescV.setSelected(true);
            orderDescTitleV.setSelected(true);
        } else {
            orderAscV.setSelected(true);
            orderAscTitleV.setSelected(true);
            orderDescV.setSelected(false);
            orderDescTitleV.setSelected(false);
        }
        ascOrderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Choosing the order already active only closes the popup. Otherwise sortType is
                // set before the request, because networkHttp reads it when building the list
                // parameters.
                if (!SORT_TYPE_ASC.equals(sortType)) {
                    sortType = SORT_TYPE_ASC;
                    avi.setVisibility(View.VISIBLE);
                    networkHttp(focusIndexId, "IIndexApi2.indexBenefitsList", "");
                }
            }
        });
        descOrderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (!SORT_TYPE_DESC.equals(sortType)) {
                    sortType = SORT_TYPE_DESC;
                    avi.setVisibility(View.VISIBLE);
                    networkHttp(focusIndexId, "IIndexApi2.indexBenefitsList", "");
                }
            }
        });

        // The popup opens below the anchor, shifted up by 10 dp.
        popupWindow.showAsDropDown(ivNavActionMore, 0, UICompat.dpToPx(getActivity(), -10));

    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from calling handlers on a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
