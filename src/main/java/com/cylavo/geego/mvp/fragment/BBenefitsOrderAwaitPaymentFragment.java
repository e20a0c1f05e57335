/*
 * Shows the benefit orders with status 2 for the role in focusIndexId as a vertical list, loaded
 * through ExchangePersenter with a JSON-RPC 2.0 request that networkHttp builds. initData sets up
 * the list and the EventBus subscription, then sends the first request, and onExchangeStateSuccess
 * switches between the list and the empty view. A BenefitsOrderMenuEvent with position 1 opens a
 * popup for choosing the sort order, and picking a different order sends the request again. The
 * fields avi, null_rl and recyclerExchange are filled and cleared by the matching _ViewBinding
 * class.
 */
package com.cylavo.geego.mvp.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.cylavo.geego.utils.JSONUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint({"ValidFragment"})
public class BBenefitsOrderAwaitPaymentFragment extends BaseFragment implements ClaimView, ExchangeView, BenefitsBtnListView {
    private static final String SORT_TYPE_ASC = "1";
    private static final String SORT_TYPE_DESC = "2";
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    ClaimPersenter claimPersenter;
    ExchangePersenter exchangePersenter;
    BBenefitsOrderAwaitAlreadyAdapter exchangeStateAdapter;
    // Sent as roleIndexId; it stays null when the no-argument constructor is used.
    String focusIndexId = null;
    // Anchor for the sort popup; while it is null, showOrderPopupWindow does nothing.
    ImageView ivNavActionMore;
    @BindView(R.id.null_rl)
    RelativeLayout null_rl;
    @BindView(R.id.recycler_rights)
    RecyclerView recyclerExchange;
    // The same list instance is given to the adapter at construction; later data reaches the
    // adapter through refresh.
    List<ExchangeState.PageDataBean> benefitsBeanList = new ArrayList<>();
    // Sent as the status param and also passed to the adapter.
    int orderStatus = 2;
    // "1" means ascending and "2" means descending, matching the asc and desc rows of the popup;
    // it starts at descending.
    String sortType = "2";

    // Leaves focusIndexId and ivNavActionMore null, so requests carry a null roleIndexId and the
    // popup never opens.
    public BBenefitsOrderAwaitPaymentFragment() {
    }

    @SuppressLint({"ValidFragment"})
    public BBenefitsOrderAwaitPaymentFragment(String focusIndexId, ImageView ivNavActionMore) {
        this.focusIndexId = focusIndexId;
        this.ivNavActionMore = ivNavActionMore;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_b_benefits_order_list;
    }

    @Override
    protected void initData() {
        // Unregistering first lets initData run again without EventBus rejecting a second
        // registration of the same subscriber.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        this.exchangePersenter = new ExchangePersenter(this);
        this.claimPersenter = new ClaimPersenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        this.recyclerExchange.setLayoutManager(layoutManager);
        // The fragment is passed as the adapter's BenefitsBtnListView, whose callbacks here are
        // empty.
        this.exchangeStateAdapter = new BBenefitsOrderAwaitAlreadyAdapter(this, this.benefitsBeanList, getActivity(), this.orderStatus);
        this.recyclerExchange.setAdapter(this.exchangeStateAdapter);
        // The indicator stays up until a success or error callback hides it.
        this.avi.setVisibility(View.VISIBLE);
        // Only the method name drives the request; the empty str and url arguments are not read.
        networkHttp("", "IIndexApi2.benefitsOrderList", "");
    }

    // Builds the body {method, params, id, jsonrpc}, where id is the API id read from the "app"
    // shared preferences, then encodes it and passes it to the presenter together with the key,
    // version code and MAC address inherited from the base class.
    private void networkHttp(String str, String method, String url) {
        int apiId = GEEGOConstants.GetApiIdNumber(this.mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject json = new JSONObject();
        List<Object> params = new ArrayList<>();
        json.put("method", method);
        // only the order list request carries params
        char c = 65535;
        if (method.hashCode() == 750238723 && method.equals("IIndexApi2.benefitsOrderList")) {
            c = 0;
        }
        if (c == 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("roleIndexId", this.focusIndexId);
            map.put("status", orderStatus + "");
            map.put("sortType", this.sortType);
            map.put("pageNo", "1");
            // Only page 1 is ever requested, with pageNum 100000; nothing here asks for later
            // pages.
            map.put("pageNum", "100000");
            params.add(map);
            json.put("params", params);
        }
        json.put("id", Integer.valueOf(apiId));
        json.put("jsonrpc", "2.0");
        String strReq = json.toJSONString();
        // Any exception is printed and dropped; in that case no callback runs to hide avi.
        try {
            char c2 = 65535;
            if (method.hashCode() == 750238723 && method.equals("IIndexApi2.benefitsOrderList")) {
                c2 = 0;
            }
            if (c2 == 0) {
                this.exchangePersenter.getExchangeState(ras.encode(strReq), apiId, getSecretKey(), getVerCode(this.mContext), getMacAddress(), this.focusIndexId, getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showOrderPopupWindow() {
        // Needs an attached activity and an anchor view; otherwise the menu event is ignored.
        if (getActivity() != null && this.ivNavActionMore != null) {
            final PopupWindow popupWindow = UICompat.buildPopupWindow(getActivity(), R.layout.pop_menu_task_order);
            View view = popupWindow.getContentView();
            LinearLayout layout_order_asc = view.findViewById(R.id.layout_order_asc);
            ColorfyImageView iv_order_asc = view.findViewById(R.id.iv_order_asc);
            TextView tv_order_asc = view.findViewById(R.id.tv_order_asc);
            LinearLayout layout_order_desc = view.findViewById(R.id.layout_order_desc);
            ColorfyImageView iv_order_desc = view.findViewById(R.id.iv_order_desc);
            TextView tv_order_desc = view.findViewById(R.id.tv_order_desc);
            // Highlights the row for the current order; any value other than "2" marks ascending
            // as selected.
            if ("2".equals(this.sortType)) {
                iv_order_asc.setSelected(false);
                tv_order_asc.setSelected(false);
                iv_order_desc.setSelected(true);
                tv_order_desc.setSelected(true);
            } else {
                iv_order_asc.setSelected(true);
                tv_order_asc.setSelected(true);
                iv_order_desc.setSelected(false);
                tv_order_desc.setSelected(false);
            }
            layout_order_asc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    // Choosing the order already in use only dismisses the popup, without a new
                    // request.
                    if (!"1".equals(BBenefitsOrderAwaitPaymentFragment.this.sortType)) {
                        BBenefitsOrderAwaitPaymentFragment.this.sortType = "1";
                        BBenefitsOrderAwaitPaymentFragment.this.avi.setVisibility(View.VISIBLE);
                        BBenefitsOrderAwaitPaymentFragment.this.networkHttp("", "IIndexApi2.benefitsOrderList", "");
                    }
                }
            });
            layout_order_desc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    if (!"2".equals(BBenefitsOrderAwaitPaymentFragment.this.sortType)) {
                        BBenefitsOrderAwaitPaymentFragment.this.sortType = "2";
                        BBenefitsOrderAwaitPaymentFragment.this.avi.setVisibility(View.VISIBLE);
                        BBenefitsOrderAwaitPaymentFragment.this.networkHttp("", "IIndexApi2.benefitsOrderList", "");
                    }
                }
            });
            // Drops the popup below the anchor, raised by 10 dp.
            popupWindow.showAsDropDown(this.ivNavActionMore, 0, UICompat.dpToPx(getActivity(), -10));
        }
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    public void showError(String errorMsg) {
        // avi is null after the views are unbound, so a late error does not touch a released view.
        AVLoadingIndicatorView aVLoadingIndicatorView = this.avi;
        if (aVLoadingIndicatorView != null) {
            aVLoadingIndicatorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        AVLoadingIndicatorView aVLoadingIndicatorView = this.avi;
        if (aVLoadingIndicatorView != null) {
            aVLoadingIndicatorView.setVisibility(View.GONE);
        }
        // The base class handles the error content after the indicator is hidden.
        onBaseErrorMessage(jsonObject, getActivity());
    }

    @Override
    public void onExchangeStateSuccess(String response, int flag) {
        // A response that arrives after unbind is ignored.
        if (this.avi == null) {
            return;
        }
        this.avi.setVisibility(View.GONE);
        ExchangeState exchangeState = JSON.parseObject(JSONUtils.getResultString(response), ExchangeState.class);
        // An empty pageData shows null_rl and keeps the adapter's old items, which stay hidden.
        if (exchangeState.getPageData().size() == 0) {
            this.null_rl.setVisibility(View.VISIBLE);
            this.recyclerExchange.setVisibility(View.GONE);
            return;
        }
        this.null_rl.setVisibility(View.GONE);
        this.recyclerExchange.setVisibility(View.VISIBLE);
        this.benefitsBeanList = exchangeState.getPageData();
        this.exchangeStateAdapter.refresh(exchangeState.getPageData());
    }

    // The remaining view and list callbacks need no action in this screen.
    @Override
    public void addOrUpdateBenefitsSuccess(String message, int code) {
    }

    @Override
    public void onBenefitsClickView(int position) {
    }

    @Override
    public void onCloseBenClickView(int position) {
    }

    @Override
    public void onUpdateBenefitsSuccess(String message, int code) {
    }

    @Override
    public void onclaimSuccess(String message, int code) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusOfBenefitsOrderMenuEvent(BenefitsOrderMenuEvent event) {
        // Only position 1 opens the sort menu; a null event or any other position is ignored.
        if (event != null && 1 == event.position) {
            showOrderPopupWindow();
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registration in initData so EventBus drops its reference to the fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
