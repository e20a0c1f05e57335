/*
 * Lists the benefits of one focus index and leads the user to exchange or view them, with VIP
 * rules supplied by the parent fragment. The focus index id comes from the fragment arguments, and
 * later from EventBus messages of type focusIndexId; each load sends IIndexApi.indexBenefits
 * through BenefitsListPersenter, and onBenefitsListSuccess switches between the list and one of
 * two empty views. Item buttons open EditAddressActivity and item rows open
 * IndexBenefitsDetailActivity, and for VIP-only items OnBenefitsFragmentEventListener is first
 * asked about VIP state. EventBus registration happens in initData and is undone in onDestroy.
 */
package com.cylavo.geego.mvp.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.AppCache;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.bean.Benefits;
import com.cylavo.geego.bean.FocusDetail;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.listener.BenefitsBtnListView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.mvp.activity.EditAddressActivity;
import com.cylavo.geego.mvp.activity.IndexBenefitsDetailActivity;
import com.cylavo.geego.mvp.adapter.BenefitsAdapter;
import com.cylavo.geego.mvp.contract.MainContract;
import com.cylavo.geego.mvp.model.UserModel;
import com.cylavo.geego.mvp.presenter.BenefitsListPersenter;
import com.cylavo.geego.mvp.presenter.BenefitsPersenter;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.view.BenefitView;
import com.cylavo.geego.mvp.view.BenefitsListView;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MessageEvent;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 权益
 */
@SuppressLint("ValidFragment")
public class BenefitsListFragment extends BaseFragment implements BenefitsBtnListView, BenefitsListView, BenefitView, ClaimView {
    @BindView(R.id.recycler_rights)
    RecyclerView recyclerRights;
    /**
     * Replaced with each non-empty loaded list; both click handlers look up positions here.
     */
    List<Benefits.BenefitsBean> benefitsBeanList = new ArrayList<>();
    BenefitsAdapter benefitsAdapter;

    BenefitsListPersenter benefitsListPersenter;
    BenefitsPersenter benefitsPersenter;
    ClaimPersenter claimPersenter;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.scroll_rights_empty)
    NestedScrollView scrollRightsEmpty;
    Dialog selectDialog;
    /**
     * The host activity when it implements CMainView2, otherwise null; set in onAttach.
     */
    MainContract.CMainView2 mainView;
    /**
     * Stays null when the fragment was built with no argument; loads are then skipped until an id
     * arrives.
     */
    String focusIndexId = null;
    @BindView(R.id.layout_no_rights)
    LinearLayout layoutNoRights;
    /**
     * Guards the single first load shared by initData and setUserVisibleHint.
     */
    private boolean mIsDataInited;
    @BindView(R.id.card_admin_no_rights)
    CardView cardAdminNoRights;
    /**
     * Queried in initData for whether the current focus index is the user's own.
     */
    final UserModel userModel = UserModel.obtain();


    public BenefitsListFragment() {

    }

    /**
     * Stores the id in the arguments Bundle as well as the field, because the system recreates
     * fragments with the no-argument constructor and only the arguments come back; initData reads
     * the id from there.
     */
    @SuppressLint("ValidFragment")
    public BenefitsListFragment(String focusIndexId1) {
        focusIndexId = focusIndexId1;
        Bundle args = new Bundle();
        args.putString(GEEGOConstants.EXTRA_KEY_FOCUS_INDEX_ID, focusIndexId1);
        setArguments(args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reset on each attach, so a host that does not implement CMainView2 leaves it null and
        // onViewClicked then does nothing.
        mainView = null;
        if (context instanceof MainContract.CMainView2) {
            mainView = (MainContract.CMainView2) context;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_benefits;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {


    }

    @Override
    protected void initData() {
        // Arguments take priority over the field, which is what restores the id after recreation.
        if (getArguments() != null) {
            focusIndexId = getArguments().getString(GEEGOConstants.EXTRA_KEY_FOCUS_INDEX_ID);
        }

        // Registered here and removed in onDestroy; onTask receives events from this point on.
        EventBus.getDefault().register(this);
        userModel.refreshData(getContext());
        // Only a parent fragment that implements OnBenefitsFragmentEventListener is used; without
        // one, button taps on VIP-only items do nothing.
        Fragment fragment = getParentFragment();
        if (fragment instanceof OnBenefitsFragmentEventListener) {
            benefitsFragmentEventListener = (OnBenefitsFragmentEventListener) fragment;
        }
        benefitsListPersenter = new BenefitsListPersenter(this);
        benefitsPersenter = new BenefitsPersenter(this);
        claimPersenter = new ClaimPersenter(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置为垂直布局
        recyclerRights.setLayoutManager(manager);
        benefitsAdapter = new BenefitsAdapter(benefitsBeanList, getActivity());
        // When the user model reports the current focus index as the user's own, the adapter's
        // jump button is hidden.
        if (userModel.currentFocusIndexAsMine()) {
            benefitsAdapter.hideJumpButton();
        }
        //设置Adapter
        recyclerRights.setAdapter(benefitsAdapter);
        //条目点击事件
        benefitsAdapter.onSelectView(this);
        // Row taps go to handleItemClick, while button taps reach onBenefitsClickView through
        // onSelectView above.
        benefitsAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                handleItemClick(view, position);
            }
        });

        // First load when the fragment is already visible; the flag is set even without an id, so
        // in that case the list waits for a focusIndexId event.
        if (!mIsDataInited && getUserVisibleHint()) {
            avi.setVisibility(View.VISIBLE);
            if (focusIndexId != null) {
                networkHttp(focusIndexId, "IIndexApi.indexBenefits", "");
            }
            mIsDataInited = true;
        }
    }

    /**
     * Set only in initData, from the parent fragment.
     */
    OnBenefitsFragmentEventListener benefitsFragmentEventListener;

    /**
     * Builds a JSON-RPC 2.0 request with method, id and jsonrpc and dispatches it by method name
     * to the matching presenter, passing the encoded JSON, the id and device details.
     */
    private void networkHttp(String focusIndexId, String method, String value) {
        //获取ApiId
        int id = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
        //组装Base

        JSONObject jsonObject = new JSONObject();
        //组装params
        List<Object> paramsList = new ArrayList<>();
        //method
        jsonObject.put("method", method);
        // Only IIndexApi.indexBenefits gets a params array, holding just the focus index id; other
        // methods are sent without params.
        if ("IIndexApi.indexBenefits".equals(method)) {
            paramsList.add(focusIndexId);
            //将params转为Json
            jsonObject.put("params", paramsList);
        }
        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");
        String responsJson = jsonObject.toJSONString();

        switch (method) {
            case "IIndexApi.indexBenefits":
                // Exceptions from encoding or the call are only printed, so no callback follows.
                try {
                    benefitsListPersenter.getBenefitsList( ras.encode(responsJson), id, getSecretKey(),
                            getVerCode(mContext), getMacAddress(), getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "IGeneralApi.claim":
                try {
                    claimPersenter.getclaim( ras.encode(responsJson), id, getSecretKey(),
                            getVerCode(mContext), getMacAddress(), getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }


    /**
     * 判断自己的角色focusindexId与者传入的是否一致，
     * 一致返回true
     *
     * @param focusIndexId
     * @return
     */
    private boolean roleMatchFocusIndexId(String focusIndexId) {
        // TextUtils.equals treats two nulls as equal, so with no id here and none in the cached
        // info this returns true; with no cached info at all it returns false.
        MyInfo myinfo = AppCache.obtain().getMyInfos();
        return null != myinfo && TextUtils.equals(myinfo.getFocusIndexId(), focusIndexId);
    }

    @OnClick(R.id.layout_no_rights)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_no_rights:
                // A tap that comes right after another is dropped.
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                if (null != mainView) {
                    // Switches the host to tab index 0.
                    mainView.changeTabByIndex(0);
                }
                break;
        }
    }


    @Override
    public void onErrorMessage(JSONObject accountDetail) {
        // Hides the spinner, dismisses the dialog if one is held, and leaves error reporting to
        // the base class.
        avi.setVisibility(View.GONE);
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
        onBaseErrorMessage(accountDetail, getActivity());
    }

    @Override
    public void onBenefitsSuccess(String value, int id) {

    }


    /**
     * Example: for an item whose vip is "1" and a listener that reports the user is not VIP,
     * onBenefitsEventOpenVip is called and nothing opens; if it reports VIP, or the item's vip is
     * anything else, EditAddressActivity opens with the item's symbol, holdAmount, id and type. A
     * VIP-only item with no listener is ignored.
     */
    @Override
    public void onBenefitsClickView(int position) {
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }
        Benefits.BenefitsBean benefitsBean = benefitsBeanList.get(position);
        boolean refuseGoExchangeCenter = false;
        if ("1".equals(benefitsBean.getVip())) {
            if (null == benefitsFragmentEventListener) {
                return;
            }
            refuseGoExchangeCenter = !benefitsFragmentEventListener.onBenefitsEventRequireIsVip();
            if (refuseGoExchangeCenter) {
                benefitsFragmentEventListener.onBenefitsEventOpenVip();
            }
        }
        if (!refuseGoExchangeCenter) {
            Bundle bundle = new Bundle();
            bundle.putString("symbol", benefitsBeanList.get(position).getSymbol());
            bundle.putString("holdAmount", benefitsBeanList.get(position).getHoldAmount());
            bundle.putString("benefitsId", benefitsBeanList.get(position).getId());
            bundle.putString("benefitsType", String.valueOf(benefitsBeanList.get(position).getType()));
            startActivity(EditAddressActivity.class, bundle);
        }
    }

    /**
     * Always opens IndexBenefitsDetailActivity with the item id; only for a VIP-only item and a
     * user the listener reports as not VIP does it add isVip "1", the VIP price and, when a focus
     * detail is returned, its id, portrait and display name.
     */
    public void handleItemClick(View view, int position) {
        if (ClickHelper.isFastDoubleClick()) {
            return;
        }
        Benefits.BenefitsBean benefitsBean = benefitsBeanList.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("benefitId", benefitsBeanList.get(position).getId());
        if ("1".equals(benefitsBean.getVip())) {
            if (null != benefitsFragmentEventListener) {
                if (!benefitsFragmentEventListener.onBenefitsEventRequireIsVip()) {
                    bundle.putString("isVip", "1");
                    bundle.putString("vipPrice", benefitsFragmentEventListener.onBenefitsEventRequireVipPrice());
                    FocusDetail focusDetail = benefitsFragmentEventListener.onBenefitsEventRequireFocusDetail();
                    if (null != focusDetail) {
                        bundle.putString("focusIndexId", focusDetail.getFocusIndexId());
                        bundle.putString("focusPortrait", focusDetail.getPortrait());
                        bundle.putString("focusDisplayName", focusDetail.getDisplayName());
                    }
                }
            }
        }
        startActivity(IndexBenefitsDetailActivity.class, bundle);
    }


    @Override
    public void onCloseBenClickView(int position) {

    }

    @Override
    public void onclaimSuccess(String value, int id) {
        // Reads the result part of the claim reply and hands it to networkHttp as value under the
        // method name IIndexApi2.exchangeIndexBenefits, with an empty focus index id since only
        // indexBenefits puts one in params.
        String message = JSONUtils.getResultString(value);
        avi.setVisibility(View.VISIBLE);
        Log.i("whoClick", "领取权益接口");
        networkHttp("", "IIndexApi2.exchangeIndexBenefits", message);
    }


    @Override
    public void onBenefitsListSuccess(String value, int id) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        // The result part of the reply is parsed as one Benefits object; a null or empty benefits
        // list counts as no benefits.
        Benefits benefits = JSON.parseObject(JSONUtils.getResultString(value), Benefits.class);
        if (benefits.getBenefits() == null || benefits.getBenefits().size() == 0) {
            scrollRightsEmpty.setVisibility(View.VISIBLE);
            // A user whose own focus index is the one shown gets the admin card; anyone else gets
            // the no-rights layout, whose tap switches to tab 0.
            if (roleMatchFocusIndexId(focusIndexId)){
                cardAdminNoRights.setVisibility(View.VISIBLE);
                layoutNoRights.setVisibility(View.GONE);
            }else {
                layoutNoRights.setVisibility(View.VISIBLE);
                cardAdminNoRights.setVisibility(View.GONE);
            }


            recyclerRights.setVisibility(View.GONE);


        } else {

            scrollRightsEmpty.setVisibility(View.GONE);
            layoutNoRights.setVisibility(View.GONE);
            cardAdminNoRights.setVisibility(View.GONE);
            recyclerRights.setVisibility(View.VISIBLE);
            // The field is replaced along with the adapter refresh so positions from clicks match
            // the shown items.
            benefitsBeanList = benefits.getBenefits();
            benefitsAdapter.refresh(benefits.getBenefits());
        }

    }


    /**
     * Runs on the main thread, so views can be changed directly; only events of type focusIndexId
     * matter, and each one replaces the id and reloads even after the first load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTask(MessageEvent messageEvent) {
        String tag = messageEvent.getType();
        if (tag.equals("focusIndexId")) {
            if (avi != null) {
                avi.setVisibility(View.VISIBLE);
            }
            focusIndexId = messageEvent.getMessage();
            networkHttp(focusIndexId, "IIndexApi.indexBenefits", "");
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showError(String errorMsg) {
        // avi may already be null after the views were unbound.
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //不断调用,但mIsDataInited标志不会再变化
        if (isVisibleToUser && isVisible() && !mIsDataInited) {
            avi.setVisibility(View.VISIBLE);
            if (focusIndexId != null) {
                networkHttp(focusIndexId, "IIndexApi.indexBenefits", "");
            }
            mIsDataInited = true;
        }
    }

    /**
     * Implemented by the parent fragment: the Require methods report VIP state, VIP price and
     * focus details, and onBenefitsEventOpenVip is called when a non-VIP user taps the button of a
     * VIP-only item.
     */
    public interface OnBenefitsFragmentEventListener {
        boolean onBenefitsEventRequireIsVip();

        void onBenefitsEventOpenVip();

        String onBenefitsEventRequireVipPrice();

        FocusDetail onBenefitsEventRequireFocusDetail();
    }
}
