/*
 * Lists benefit orders with status 1 for one role id, and lets the user flip the sort order and
 * open a result dialog per row. initData registers with EventBus, wires the RecyclerView and sends
 * the first list request. networkHttp builds a JSON-RPC body from focusIndexId, orderStatus and
 * sortType, encodes it and hands it to ExchangePersenter. Its ExchangeView callbacks hide the
 * spinner and show either the empty view or the refreshed list. A BenefitsOrderMenuEvent with
 * position 2 opens the sort popup under ivNavActionMore, and picking the other order stores it in
 * sortType and reloads.
 */
package com.cylavo.geego.mvp.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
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
import com.bumptech.glide.Glide;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.bean.ExchangeState;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.listener.BenefitsBtnListView;
import com.cylavo.geego.mvp.adapter.BBenefitsOrderAwaitAlreadyAdapter;
import com.cylavo.geego.mvp.base.UICompat;
import com.cylavo.geego.mvp.base.view.ColorfyImageView;
import com.cylavo.geego.mvp.event.BenefitsOrderMenuEvent;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.ExchangePersenter;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.mvp.view.ExchangeView;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.JSONUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class BBenefitsOrderAlreadyFragment extends BaseFragment implements ClaimView, ExchangeView, BenefitsBtnListView {
    /**
     * These are the values sent as sortType in the request; comparisons use equals on these
     * constants.
     */
    private static final String SORT_TYPE_ASC  = "1";// 正序
    private static final String SORT_TYPE_DESC = "2";// 倒序

    @BindView(R.id.recycler_rights)
    RecyclerView                    recyclerExchange;
    @BindView(R.id.null_rl)
    RelativeLayout                  null_rl;
    @BindView(R.id.avi)
    AVLoadingIndicatorView          avi;

    ClaimPersenter                  claimPersenter;
    ExchangePersenter               exchangePersenter;
    BBenefitsOrderAwaitAlreadyAdapter exchangeStateAdapter;
    String                          focusIndexId      = null;
    Dialog                          selectDialog;
    String                          imgPic, feedBack;
    List<ExchangeState.PageDataBean> benefitsBeanList = new ArrayList<>();
    /**
     * Sent as the status parameter and also given to the adapter; nothing in this class changes
     * it.
     */
    int                             orderStatus       = 1;
    /**
     * Only the popup's two options change it, and each change triggers a reload.
     */
    String                          sortType          = SORT_TYPE_DESC;// 排序方式(默认倒序)
    ImageView                       ivNavActionMore;// 菜单按钮(用来显示popupWindow)

    public BBenefitsOrderAlreadyFragment() {
    }

    /**
     * With the no-argument constructor both fields stay null, and showOrderPopupWindow then
     * returns without showing anything.
     */
    @SuppressLint("ValidFragment")
    public BBenefitsOrderAlreadyFragment(String focusIndexId, ImageView ivNavActionMore) {
        this.focusIndexId = focusIndexId;
        this.ivNavActionMore = ivNavActionMore;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_b_benefits_order_list;
    }

    @Override
    protected void initData() {
        // Unregistering first lets initData run again without error, because EventBus throws when
        // an already registered subscriber registers again, while unregistering one that is not
        // registered only logs.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);

        exchangePersenter = new ExchangePersenter(this);
        claimPersenter = new ClaimPersenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerExchange.setLayoutManager(layoutManager);
        exchangeStateAdapter = new BBenefitsOrderAwaitAlreadyAdapter(this, benefitsBeanList, getActivity(), orderStatus);
        recyclerExchange.setAdapter(exchangeStateAdapter);
        exchangeStateAdapter.onSelectView(this);
        // The spinner is shown before the first request and hidden by whichever callback answers.
        avi.setVisibility(View.VISIBLE);
        networkHttp("", "IIndexApi2.benefitsOrderList", "");
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    private void networkHttp(String params, String requestLogTitle, String logMess) {
        // The same id is written into the body and also passed to the presenter next to it.
        int id = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject object = new JSONObject();
        List<Object> listArrays = new ArrayList<>();
        object.put("method", requestLogTitle);
        switch (requestLogTitle) {
            case "IIndexApi2.benefitsOrderList":// 权益列表
                // The list request sends this one map as its only positional parameter. All values
                // are strings, so orderStatus 1 goes out as "1" and the default sortType as "2".
                Map<String, String> mapBenefitsListNeed = new HashMap<>();
                mapBenefitsListNeed.put("roleIndexId", focusIndexId);
                mapBenefitsListNeed.put("status", String.valueOf(orderStatus));
                mapBenefitsListNeed.put("sortType", sortType);
                mapBenefitsListNeed.put("pageNo", "1");
                mapBenefitsListNeed.put("pageNum", "100000");
                listArrays.add(mapBenefitsListNeed);
                object.put("params", listArrays);
                break;
        }

        object.put("id", id);
        object.put("jsonrpc", "2.0");
        String requestBody = object.toJSONString();
        try {
            switch (requestLogTitle) {
                // requestLogTitle picks the presenter. A title that matches neither case builds
                // the body but sends nothing.
                case "IIndexApi2.benefitsOrderList":// 权益列表
                    exchangePersenter.getExchangeState(ras.encode(requestBody), id, getSecretKey(), getVerCode(mContext), getMacAddress(), focusIndexId, getActivity());
                    break;
                case "IGeneralApi.claim":
                    claimPersenter.getclaim(ras.encode(requestBody), id, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showOrderPopupWindow() {
        // Needs both an attached activity and the anchor view; without either, the popup is
        // skipped.
        if (getActivity() == null || ivNavActionMore == null)
            return;

        PopupWindow popup = UICompat.buildPopupWindow(getActivity(), R.layout.pop_menu_task_order);
        View contentView = popup.getContentView();
        LinearLayout layoutOrderAsc = contentView.findViewById(R.id.layout_order_asc);
        ColorfyImageView ivOrderAsc = contentView.findViewById(R.id.iv_order_asc);
        TextView tvOrderAsc = contentView.findViewById(R.id.tv_order_asc);

        LinearLayout layoutOrderDesc = contentView.findViewById(R.id.layout_order_desc);
        ColorfyImageView ivOrderDesc = contentView.findViewById(R.id.iv_order_desc);
        TextView tvOrderDesc = contentView.findViewById(R.id.tv_order_desc);

        // Marks the current order as selected so the popup shows which one is active. Any sortType
        // other than "2" counts as ascending here.
        if (SORT_TYPE_DESC.equals(sortType)) {// 降序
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
                popup.dismiss();
                // Picking the order already in force only closes the popup. Otherwise the new
                // order is stored before networkHttp reads it, and a fresh request is sent.
                if (!SORT_TYPE_ASC.equals(sortType)) {
                    sortType = SORT_TYPE_ASC;// 升序排列

                    avi.setVisibility(View.VISIBLE);
                    networkHttp("", "IIndexApi2.benefitsOrderList", "");
                }
            }
        });
        layoutOrderDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                // Same rule as the ascending option: a change of order stores "2" and reloads, and
                // a repeat pick only dismisses.
                if (!SORT_TYPE_DESC.equals(sortType)) {
                    sortType = SORT_TYPE_DESC;// 降序排列

                    avi.setVisibility(View.VISIBLE);
                    networkHttp("", "IIndexApi2.benefitsOrderList", "");
                }
            }
        });

        // The popup is anchored below the menu button and lifted by 10 dp, converted to pixels for
        // the current screen.
        popup.showAsDropDown(ivNavActionMore, 0, UICompat.dpToPx(getActivity(), -10));
    }


    @Override
    public void showError(String error) {
        // Views may already be unbound when a late callback arrives, so each is null-checked. An
        // open result dialog is closed too.
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
    }

    @Override
    public void onErrorMessage(JSONObject error) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
        onBaseErrorMessage(error, getActivity());
    }


    @Override
    public void onExchangeStateSuccess(String result, int code) {
        // After unbind the ButterKnife fields are null, so a response that arrives then is
        // dropped.
        if (avi == null) {
            return;
        }
        avi.setVisibility(View.GONE);
        String SResult = JSONUtils.getResultString(result);
        ExchangeState exchangeState = JSON.parseObject(SResult, ExchangeState.class);
        // An empty page swaps in null_rl. The adapter and benefitsBeanList keep whatever they held
        // before.
        if (exchangeState.getPageData().size() == 0) {
            null_rl.setVisibility(View.VISIBLE);
            recyclerExchange.setVisibility(View.GONE);
        } else {
            null_rl.setVisibility(View.GONE);
            recyclerExchange.setVisibility(View.VISIBLE);
            benefitsBeanList = exchangeState.getPageData();
            exchangeStateAdapter.refresh(exchangeState.getPageData());
        }
    }


    @Override
    public void onclaimSuccess(String result, int code) {

    }

    @Override
    public void addOrUpdateBenefitsSuccess(String result, int code) {

    }

    @Override
    public void onUpdateBenefitsSuccess(String result, int code) {

    }


    @Override
    public void onBenefitsClickView(int position) {
        // A null pic or feedback stays null, so the dialog hides the image or keeps the layout's
        // own text.
        imgPic = benefitsBeanList.get(position).getPic() == null ? null : String.valueOf(benefitsBeanList.get(position).getPic());
        feedBack = benefitsBeanList.get(position).getFeedback() == null ? null : String.valueOf(benefitsBeanList.get(position).getFeedback());
        showPopListView();
    }

    @Override
    public void onCloseBenClickView(int position) {

    }

    private void showPopListView() {
        selectDialog = new Dialog(getActivity(), R.style.quick_option_dialog);
        // requestFeature must run before setContentView below, or Android rejects it.
        selectDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(), R.layout.dialog_exchange_result, null);
        TextView txtFeedback = view.findViewById(R.id.txt_feedback);
        ImageView imgPicView = view.findViewById(R.id.img_pic);
        ImageView imgFinish = view.findViewById(R.id.img_finish);

        if (feedBack != null) {
            txtFeedback.setText(feedBack);
        }
        if (imgPic != null) {
            String imgUrl = BitMapUtils.getImageUrlBitmap(imgPic, "220", "220");
            Glide.with(mContext).load(imgUrl).into(imgPicView);
            imgPicView.setVisibility(View.VISIBLE);
        } else {
            imgPicView.setVisibility(View.GONE);
        }

        imgPicView.setOnClickListener(v -> {
            // 图片点击事件
            BitMapUtils.getImageUrlBitmap(imgPic, "700", "700");
        });
        imgFinish.setOnClickListener(v -> {
            selectDialog.dismiss();
        });

        selectDialog.setContentView(view);
        // Touching outside does not close the dialog; img_finish dismisses it.
        selectDialog.setCanceledOnTouchOutside(false);
        selectDialog.show();
    }

    /**
     * Delivered on the main thread, so the popup can be built here directly. Events with any
     * position other than 2 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusOfBenefitsOrderMenuEvent(BenefitsOrderMenuEvent event) {
        if (event == null)
            return;

        if (2 == event.position) {
            showOrderPopupWindow();
        }
    }

    @Override
    public void onDestroy() {
        // Balances the register in initData, so the destroyed fragment no longer receives menu
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
