/*
 * Shows a paged list of VIP entries and lets the user buy one from a bottom popup. Every request
 * is a JSON-RPC 2.0 object, encoded through ras and passed to a presenter along with the secret
 * key, version code and MAC address. Results come back through the MyVipView, ClaimView and
 * OpenVipView callbacks. Buying chains three calls: the popup button sends IGeneralApi.claim,
 * whose result becomes the trade number for IIndexApi2.buyVip on the selected row, and that result
 * feeds IIndexApi2.getPayUrl, whose parsed WechatPayDetail goes to the hosting BaseActivity. The
 * load-more listener and the callbacks share pageNo and isLoadMore, so a failed page can be rolled
 * back.
 */
package com.cylavo.geego.mvp.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.bean.MyVipList;
import com.cylavo.geego.bean.WechatPayDetail;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.mvp.activity.VipIntroduceActivity;
import com.cylavo.geego.mvp.adapter.MyVipListAdapter;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.MyVipPersenter;
import com.cylavo.geego.mvp.presenter.OpenVipPersenter;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.mvp.view.MyVipView;
import com.cylavo.geego.mvp.view.OpenVipView;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.LoggerUtil;
import com.cylavo.geego.utils.MathUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class MyVipFragment extends BaseFragment implements MyVipView, ClaimView, OpenVipView {
    @BindView(R.id.recycler_my_vip)
    RecyclerView recyclerMyVip;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.vip_data)
    LinearLayout vipData;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.txt_vip_introduce)
    TextView txtVipIntroduce;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    /**
     * One-based page number sent with each list request. Load-more raises it before sending, and
     * the error callbacks lower it again while isLoadMore is set.
     */
    int pageNo = 1;
    /**
     * True only while a load-more request is in flight. The error callbacks use it to undo the
     * page increment, so a failed page 3 sets pageNo back to 2.
     */
    boolean isLoadMore = false;
    /**
     * Backing list shared with the adapter. Page 1 clears it before adding, and later pages append
     * to it.
     */
    List<MyVipList.PageDataBean> myVipLists = new ArrayList<>();
    MyVipListAdapter myVipListAdapter;
    MyVipList myVipList;
    MyVipPersenter myVipPersenter;
    ClaimPersenter claimPersenter;
    OpenVipPersenter openVipPersenter;
    /**
     * The popup, its spinner and its button are set again each time showOpenVipPop builds a popup,
     * and the payment callbacks use them afterwards.
     */
    PopupWindow pop;
    AVLoadingIndicatorView pay_loding;
    Button pop_btn_open_vip;
    /**
     * Row chosen in handleItemClick. The buyVip request takes its focusIndexId from here.
     */
    MyVipList.PageDataBean beanSel;
    /**
     * Optional filter, sent as the first list parameter, or null when it is empty.
     */
    String focusIndexId;

    /**
     * The system recreates fragments through this empty constructor; initData then takes
     * focusIndexId from the arguments.
     */
    public MyVipFragment() {
    }

    /**
     * The id is held in the field and in the arguments, so a recreated instance comes back with it.
     */
    @SuppressLint("ValidFragment")
    public MyVipFragment(String id) {
        this.focusIndexId = id;
        Bundle args = new Bundle();
        args.putString(GEEGOConstants.EXTRA_KEY_FOCUS_INDEX_ID, id);
        setArguments(args);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_vip;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // Arguments override the field, so an instance restored through the empty constructor
        // still gets its id.
        if (getArguments() != null) {
            focusIndexId = getArguments().getString(GEEGOConstants.EXTRA_KEY_FOCUS_INDEX_ID);
        }
        // All three presenters take this fragment as their view, and onDestroy detaches them.
        myVipPersenter = new MyVipPersenter(this);
        claimPersenter = new ClaimPersenter(this);
        openVipPersenter = new OpenVipPersenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerMyVip.setLayoutManager(linearLayoutManager);
        myVipListAdapter = new MyVipListAdapter(myVipLists, getActivity());
        myVipListAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                handleItemClick(itemView, position);
            }
        });
        recyclerMyVip.setAdapter(myVipListAdapter);
        // Pull-to-refresh is off, so loading more at the bottom is the only way to page forward.
        refreshlayout.setEnableRefresh(false);
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is incremented before the request, and isLoadMore lets the failure
                // callbacks undo it.
                pageNo++;
                isLoadMore = true;
                getMyVipList();
            }
        });
        // The spinner stays visible until onMyVipListSuccess, onErrorMessage or showError hides
        // it.
        avi.setVisibility(View.VISIBLE);
        getMyVipList();
    }

    private void getMyVipList() {
        // The request id is read from the "app" preferences and goes both into the body and to the
        // presenter.
        int id = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject root = new JSONObject();
        List params = new ArrayList<>();
        root.put("method", "IIndexApi2.getMyVipList");
        // Params are positional: [focusIndexId or null, pageNo, "20"]. For example, page 2 with no
        // id sends [null, 2, "20"], with the page as a number and the size as a string.
        if (!TextUtils.isEmpty(focusIndexId)) {
            params.add(focusIndexId);
        } else {
            params.add(null);
        }
        params.add(pageNo);
        params.add("20");
        root.put("params", params);
        root.put("id", id);
        root.put("jsonrpc", "2.0");
        String Json = root.toJSONString();
        try {
            // Exceptions from encoding or the call are printed and swallowed, so no view callback
            // runs for them.
            myVipPersenter.getMyVipList(ras.encode(Json), id, getSecretKey(), getVerCode(mContext), getMacAddress(), getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleItemClick(View itemView, int position) {
        beanSel = null;
        // The position indexes myVipLists directly, so adapter rows must stay in the same order as
        // this list.
        if (myVipLists != null)
            beanSel = myVipLists.get(position);
        if (beanSel != null) {
            showOpenVipPop();
        }

    }

    @SuppressLint("SetTextI18n")
    private void showOpenVipPop() {
        View view = View.inflate(getActivity(), R.layout.pop_open_vip, null);
        LinearLayout linFinish = view.findViewById(R.id.lin_finish);
        ImageView imgVipPortrait = view.findViewById(R.id.img_vip_portrait);
        TextView txtVipName = view.findViewById(R.id.txt_vip_name);
        TextView txtVipPrice = view.findViewById(R.id.txt_vip_price);
        pay_loding = view.findViewById(R.id.pay_loding);
        pop_btn_open_vip = view.findViewById(R.id.pop_btn_open_vip);
        // A price that does not start with "0" is formatted by MathUtils.getSubString, and one
        // that does is formatted by getSubStringTwo. An empty price shows only the currency sign.
        String price = beanSel.getPrice();
        if (!TextUtils.isEmpty(price)) {
            if (!price.startsWith("0")) {
                txtVipPrice.setText("¥" + MathUtils.getSubString(price));
            } else {
                txtVipPrice.setText("¥" + MathUtils.getSubStringTwo(price));
            }
        } else {
            txtVipPrice.setText("¥");
        }

        // The portrait is requested at 140 by 140 and cropped to a circle by Glide.
        String bitmapUrl = BitMapUtils.getImageUrlBitmap(beanSel.getPortrait(), "140", "140");
        Glide.with(this).load(bitmapUrl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imgVipPortrait);
        txtVipName.setText(beanSel.getName());
        RelativeLayout layout_benefits_tip = view.findViewById(R.id.layout_benefits_tip);
        layout_benefits_tip.setVisibility(View.GONE);
        // A new PopupWindow is built on every call, and pop always refers to the latest one.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//添加背景，点击外面才会消失
        pop.setOutsideTouchable(true);//点击外部可消除
        pop.setFocusable(true);//设置可获得焦点，为了响应back

        //弹出时窗口变暗
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the activity to half opacity. The dismiss listener restores alpha 1 however the
        // popup closes, whether by an outside touch, back or closePopupWindow.
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);
        pop.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getActivity().getWindow().getAttributes();
            lp1.alpha = 1f;
            getActivity().getWindow().setAttributes(lp1);
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);

        pop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        View.OnClickListener onClickListener = (v) -> {
            switch (v.getId()) {
                case R.id.pop_btn_open_vip:
                    // Disabling the button and showing pay_loding block repeat taps during the
                    // claim, buyVip and getPayUrl chain. closePopupWindow enables the button
                    // again.
                    pop_btn_open_vip.setEnabled(false);
                    pay_loding.setVisibility(View.VISIBLE);
                    // The claim is sent with an empty tradeNo, which networkHttp does not use for
                    // this method.
                    networkHttp("IGeneralApi.claim", "");
                    break;
                case R.id.lin_finish:
                    closePopupWindow();
                    break;
            }
        };
        linFinish.setOnClickListener(onClickListener);
        pop_btn_open_vip.setOnClickListener(onClickListener);
    }

    /**
     * Does nothing unless a popup is showing. It clears pop, so a second call is a no-op.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
            pop_btn_open_vip.setEnabled(true);
        }
    }

    /**
     * Builds the JSON-RPC body for the given method. Only claim and buyVip are sent; any other
     * method builds a body that goes nowhere.
     */
    private void networkHttp(String method, String tradeNo) {
        int id = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject root = new JSONObject();
        List params = new ArrayList<>();
        root.put("method", method);
        switch (method) {
            // Claim requests carry no "params" key at all.
            case "IGeneralApi.claim":
                break;
            case "IIndexApi2.buyVip":
                // buyVip params are [selected focusIndexId or null, tradeNo returned by the
                // claim].
                params.add(beanSel != null ? beanSel.getFocusIndexId() : null);
                params.add(tradeNo);
                root.put("params", params);
                break;
        }
        root.put("id", id);
        root.put("jsonrpc", "2.0");
        String Json = root.toJSONString();
        try {
            switch (method) {
                case "IGeneralApi.claim":
                    claimPersenter.getclaim(ras.encode(Json), id, getSecretKey(), getVerCode(getActivity()), getMacAddress(), getActivity());
                    break;
                case "IIndexApi2.buyVip":
                    openVipPersenter.buyVip(ras.encode(Json), id, getSecretKey(), getVerCode(getActivity()), getMacAddress(), getActivity());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        // Only a failed load-more rolls the page back; a failed first load leaves pageNo at 1.
        if (isLoadMore) {
            isLoadMore = false;
            pageNo--;
        }
        if (avi != null)
            avi.setVisibility(View.GONE);
        if (refreshlayout != null) {
            refreshlayout.finishRefresh();
            refreshlayout.finishLoadMore();
        }

        // The base class handles the server error after the local loading state is reset.
        onBaseErrorMessage(jsonObject, getActivity());
    }

    @Override
    public void onMyVipListSuccess(String Json, int id) {
        // Cleared on success so that a later error does not roll back a page that loaded.
        isLoadMore = false;
        if (avi != null)
            avi.setVisibility(View.GONE);
        if (refreshlayout != null) {
            refreshlayout.finishRefresh();
            refreshlayout.finishLoadMore();
        }
        // If there is no result string, nothing changes beyond stopping the loading indicators.
        String resultString = JSONUtils.getResultString(Json);
        if (resultString != null) {
            myVipList = JSONArray.parseObject(resultString, MyVipList.class);
            // Total is compared as the exact string "0". In that case the no-data layout is shown,
            // and this method never hides it again.
            if (!myVipList.getTotal().equals("0")) {
                if (myVipList.getPageData() != null) {
                    // Page 1 replaces the list and later pages append to it, so page 2 of 20 rows
                    // gives 40 rows.
                    if (pageNo == 1) {
                        myVipLists.clear();
                    }
                    myVipLists.addAll(myVipList.getPageData());
                    myVipListAdapter.refresh(myVipLists);
                } else {
                    if (pageNo == 1) {
                        if (myVipLists != null) {
                            myVipLists.clear();
                        }
                    }
                }
            } else {
                linNoData.setVisibility(View.VISIBLE);
            }


        }
    }

    @Override
    public void onclaimSuccess(String Json, int id) {
        String resultString = JSONUtils.getResultString(Json);
        // The claim result, which may be null, is passed straight on as the buyVip trade number.
        networkHttp("IIndexApi2.buyVip", resultString);
    }

    @Override
    public void onBuyVipSuccess(String json, int id) {
        String resultString = JSONUtils.getResultString(json);
        // With no buyVip result, the chain stops here and getPayUrl is not requested.
        if (resultString != null) {
            int ids = GEEGOConstants.GetApiIdNumber(getSP());
            JSONObject rootObj = new JSONObject();
            List paramList = new ArrayList<>();
            // getPayUrl params are positional: [buyVip result, 2, null].
            paramList.add(resultString);
            paramList.add(2);
            paramList.add(null);
            rootObj.put("method", "IIndexApi2.getPayUrl");
            rootObj.put("params", paramList);
            rootObj.put("id", ids);
            rootObj.put("jsonrpc", "2.0");
            String t = rootObj.toJSONString();
            // Logs the request body before encoding, under the tag "payUrl".
            Log.i("payUrl", t);
            try {
                openVipPersenter.getVipPayUrl(ras.encode(t), ids, getSecretKey(), getVerCode(getActivity()), getMacAddress(), getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onVipPayUrlSuccess(String json, int id) {
        // The payment spinner is hidden once the pay URL arrives, before the result is parsed.
        if (pay_loding != null)
            pay_loding.setVisibility(View.GONE);
        String resultString = JSONUtils.getResultString(json);
        WechatPayDetail wechatPay = JSONArray.parseObject(resultString, WechatPayDetail.class);
        // Payment starts only when the host is a BaseActivity; with any other host the parsed
        // detail is dropped.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).WechatPay(wechatPay);
        }
    }

    @Override
    public void showError(String str) {
        // Does the same loading-state reset as onErrorMessage, but without the base error
        // handling.
        if (isLoadMore) {
            isLoadMore = false;
            pageNo--;
        }
        if (avi != null)
            avi.setVisibility(View.GONE);
        if (refreshlayout != null) {
            refreshlayout.finishRefresh();
            refreshlayout.finishLoadMore();
        }
    }


    @OnClick(R.id.txt_vip_introduce)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_vip_introduce:
                startActivity(VipIntroduceActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Each presenter that was created is detached. Any exception is logged, and
        // super.onDestroy still runs.
        try {
            if (myVipPersenter != null) {
                myVipPersenter.detachView();
            }

            if (claimPersenter != null) {
                claimPersenter.detachView();
            }

            if (openVipPersenter != null) {
                openVipPersenter.detachView();
            }
        } catch (Exception e) {
            LoggerUtil.x(e);
        }
        super.onDestroy();
    }


}
