/*
 * Shows the benefit orders for one benefits id as a list and opens a result dialog when the user
 * taps a row. initData wires the RecyclerView and adapter. When a benefits id was supplied, it
 * then builds a JSON-RPC body, encodes it and hands it to ExchangePersenter. The ExchangeView
 * callbacks hide the spinner and show either the empty view or the refreshed list. A row tap
 * arrives through BenefitsBtnListView and copies that row's picture and feedback into fields, and
 * showPopListView then reads those fields to build the dialog.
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
import com.cylavo.geego.mvp.adapter.ExchangeStateAdapter;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.ExchangePersenter;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.mvp.view.ExchangeView;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.JSONUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class AlreadyExchangedFragment extends BaseFragment implements ClaimView, ExchangeView, BenefitsBtnListView {

    @BindView(R.id.recycler_exchange)
    RecyclerView recyclerExchange;
    @BindView(R.id.no_exchange_benefits)
    LinearLayout noExchangeBenefits;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    ClaimPersenter claimPersenter;
    ExchangePersenter exchangePersenter;
    ExchangeStateAdapter exchangeStateAdapter;
    String focusIndexId = null;
    String benefitsId = null;
    String benefitsType = null;
    Dialog selectDialog;
    String imgPic, feedBack;
    /**
     * Row taps index into this list, so it is replaced with each non-empty result to match what
     * the adapter shows.
     */
    List<ExchangeState.PageDataBean> benefitsBeanList = new ArrayList<>();

    public AlreadyExchangedFragment() {
    }

    /**
     * The values are kept only in plain fields. A fragment created through the no-argument
     * constructor has all three null and sends no request.
     */
    @SuppressLint("ValidFragment")
    public AlreadyExchangedFragment(String focusIndexId, String benefitsId, String benefitsType) {
        this.focusIndexId = focusIndexId;
        this.benefitsId = benefitsId;
        this.benefitsType = benefitsType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exchange_state;
    }

    @Override
    protected void initData() {
        exchangePersenter = new ExchangePersenter(this);
        claimPersenter = new ClaimPersenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerExchange.setLayoutManager(layoutManager);
        // The adapter first gets this same list instance; later results reach it through refresh.
        exchangeStateAdapter = new ExchangeStateAdapter(benefitsBeanList, getActivity(), 1, benefitsType);
        recyclerExchange.setAdapter(exchangeStateAdapter);
        exchangeStateAdapter.onSelectView(this);
        // Without a benefits id no request is sent and the spinner is not turned on.
        if (benefitsId != null) {
            avi.setVisibility(View.VISIBLE);
            String logMess = "";
            networkHttp(benefitsId, "IIndexApi2.benefitsOrderList", logMess);
        }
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
            case "IIndexApi2.benefitsOrderList":
                // These are positional JSON-RPC params: the benefits id first, then 1, 1 and
                // 100000. The order of the adds is the order sent.
                listArrays.add(params);
                listArrays.add(1);
                listArrays.add(1);
                listArrays.add(100000);
                object.put("params", listArrays);
                break;
        }

        object.put("id", id);
        object.put("jsonrpc", "2.0");
        String requestBody = object.toJSONString();
        try {
            // requestLogTitle picks the presenter. A title that matches neither case builds the
            // body but sends nothing.
            switch (requestLogTitle) {
                case "IIndexApi2.benefitsOrderList":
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


    @Override
    public void showError(String error) {
        avi.setVisibility(View.GONE);
    }

    /**
     * Hides the spinner and leaves reporting the server error to BaseFragment.
     */
    @Override
    public void onErrorMessage(JSONObject error) {
        avi.setVisibility(View.GONE);
        onBaseErrorMessage(error, getActivity());
    }


    @Override
    public void onExchangeStateSuccess(String result, int code) {
        avi.setVisibility(View.GONE);
        // JSONUtils first narrows the raw response to its result part, and FastJSON then maps that
        // onto ExchangeState.
        String SResult = JSONUtils.getResultString(result);
        ExchangeState exchangeState = JSON.parseObject(SResult, ExchangeState.class);
        // An empty page swaps in the empty view. The adapter and benefitsBeanList keep whatever
        // they held before.
        if (exchangeState.getPageData().size() == 0) {
            noExchangeBenefits.setVisibility(View.VISIBLE);
            recyclerExchange.setVisibility(View.GONE);
        } else {
            noExchangeBenefits.setVisibility(View.GONE);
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
        // own text. Non-null values are turned into strings with String.valueOf.
        imgPic = benefitsBeanList.get(position).getPic() == null ? null : String.valueOf(benefitsBeanList.get(position).getPic());
        feedBack = benefitsBeanList.get(position).getFeedback() == null ? null : String.valueOf(benefitsBeanList.get(position).getFeedback());
        showPopListView();
    }

    @Override
    public void onCloseBenClickView(int position) {

    }

    private void showPopListView() {
        // Each call builds a new dialog and replaces the selectDialog reference.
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
            // Builds the thumbnail URL from imgPic with the sizing arguments "220" and "220"
            // before Glide loads it.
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
}
