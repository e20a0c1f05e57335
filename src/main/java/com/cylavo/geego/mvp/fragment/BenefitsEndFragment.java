/*
 * Shows the member's finished benefit exchanges as a pull-to-refresh list, and a popup with
 * feedback text and picture when an item's button is tapped. getExchangeBenefit builds a JSON-RPC
 * call to IIndexApi2.memberOrderList and hands it to ExchangeBenefitsPersenter, which reports back
 * through onBenefitsSuccess, onErrorMessage or showError. The first load happens once, from
 * initData or setUserVisibleHint, whichever first sees the fragment visible; after that, loads
 * come from pulling to refresh. exchangeBenefitsList holds the last parsed result, and item
 * positions index into it.
 */
package com.cylavo.geego.mvp.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.bean.ExchangeBenefits;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.listener.BenefitsBtnListView;
import com.cylavo.geego.mvp.adapter.MyBenefitsStateAdapter;
import com.cylavo.geego.mvp.presenter.ExchangeBenefitsPersenter;
import com.cylavo.geego.mvp.view.ExchangeBenefitView;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//兑现已结束
public class BenefitsEndFragment extends BaseFragment implements ExchangeBenefitView, BenefitsBtnListView {
    @BindView(R.id.recry_benerfit_conduct)
    RecyclerView recryBenerfitConduct;
    @BindView(R.id.smart_benerfit_conduct)
    SmartRefreshLayout smartBenerfitConduct;
    /**
     * Created anew on every item tap by showPopListView; the close button dismisses the one held
     * here.
     */
    Dialog selectDialog;
    MyBenefitsStateAdapter exchangeEndAdapter;
    /**
     * Replaced on every successful non-empty load rather than filled; onBenefitsClickView reads
     * positions from it, so it must hold the same items the adapter was last given.
     */
    List<ExchangeBenefits> exchangeBenefitsList = new ArrayList<>();
    ExchangeBenefitsPersenter exchangeBenefitsPersenter;
    @BindView(R.id.null_rl)
    RelativeLayout null_rl;
    /**
     * Set from the tapped item just before showPopListView reads them.
     */
    String feedBack, imgPic;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.null_iv)
    ImageView nullIv;
    /**
     * Guards the one-time first load shared by initData and setUserVisibleHint.
     */
    private boolean mIsDataInited;
    /**
     * Read once in initData and sent with every request; a refresh does not read it again.
     */
    String focusIndexId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_benefits_end;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        //获取全局focusId
        focusIndexId = getFocusIndexId();
        //缺省图
        Glide.with(mContext).load(R.mipmap.base_null_icon).into(nullIv);
        // The presenter must exist before getExchangeBenefit runs just below, since the request
        // goes through it.
        exchangeBenefitsPersenter = new ExchangeBenefitsPersenter(this);

        // Covers the case where the fragment was already marked visible before its view existed:
        // setUserVisibleHint(true) arrives first, isVisible() is still false so it skips loading,
        // and this check then performs the load.
        if (!mIsDataInited && getUserVisibleHint()) {
            avi.setVisibility(View.VISIBLE);
            getExchangeBenefit();
            mIsDataInited = true;
        }
        //设置布局管理
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置为垂直布局
        recryBenerfitConduct.setLayoutManager(manager);
        // Later results reach the adapter through refresh rather than through this list reference.
        exchangeEndAdapter = new MyBenefitsStateAdapter(exchangeBenefitsList, getActivity(), "1");
        exchangeEndAdapter.onSelectView(this);
        //设置Adapter
        recryBenerfitConduct.setAdapter(exchangeEndAdapter);
        // The whole list comes in one request, so only pull-down refresh is enabled.
        smartBenerfitConduct.setEnableLoadMore(false);
        smartBenerfitConduct.setOnRefreshListener(new OnRefreshListener() { //刷新监听
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) { //下拉刷新
                getExchangeBenefit();
            }
        });
    }

    /**
     * Builds a JSON-RPC 2.0 request with method, a one-element params array holding the filter
     * map, id and jsonrpc, then passes the encoded JSON string with the id and device details to
     * the presenter.
     */
    private void getExchangeBenefit() {
        //获取ApiId
        int id = GEEGOConstants.GetApiIdNumber(mContext.getSharedPreferences("app", Context.MODE_PRIVATE));
        //组装Base
        JSONObject jsonObject = new JSONObject();
        //组装params
        List<Object> paramsList = new ArrayList<>();
        //method
        jsonObject.put("method", "IIndexApi2.memberOrderList");
        //params
        Map<String, Object> mapParam = new HashMap<>();
        mapParam.put("focusIndexId", focusIndexId);
        //状态
        mapParam.put("status", "1");
        // sortType is sent empty; pageNo "1" with pageNum "10000" asks for a single page, and with
        // load-more disabled no further page is requested.
        mapParam.put("sortType", "");
        //页码
        mapParam.put("pageNo", "1");
        mapParam.put("pageNum", "10000");
        //将params转为Json
        paramsList.add(mapParam);
        jsonObject.put("params", paramsList);
        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");
        String responsJson = jsonObject.toJSONString();

        // If encoding or the call throws, the exception is only printed and no callback follows.
        try {
            exchangeBenefitsPersenter.memberOrderList(ras.encode(responsJson), id, getSecretKey(),
                    getVerCode(mContext), getMacAddress(), getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorMessage(JSONObject accountDetail) {
        // Hides the spinner and leaves reporting of the error object to the base class.
        avi.setVisibility(View.GONE);
        onBaseErrorMessage(accountDetail, getActivity());
    }

    @Override
    public void onBenefitsSuccess(String value, int id) {
        avi.setVisibility(View.GONE);
        // Ends the pull-to-refresh animation; also called when the load came from first display.
        smartBenerfitConduct.finishRefresh();
        // The reply is unwrapped in two steps, first its result part, then the pageData inside it,
        // which is parsed as an array of ExchangeBenefits.
        exchangeBenefitsList = JSONArray.parseArray(JSONUtils.getpageDataString(JSONUtils.getResultString(value)), ExchangeBenefits.class);
        Log.i("exchangeBenefitsList", String.valueOf(exchangeBenefitsList.size()));
        // An empty result shows the placeholder and hides the list without calling refresh on the
        // adapter.
        if (exchangeBenefitsList.size() == 0) {
            null_rl.setVisibility(View.VISIBLE);
            recryBenerfitConduct.setVisibility(View.GONE);

        } else {
            null_rl.setVisibility(View.GONE);
            recryBenerfitConduct.setVisibility(View.VISIBLE);
            exchangeEndAdapter.refresh(exchangeBenefitsList);
        }
    }

    @Override
    public void showError(String errorMsg) {
        // avi can be null if the error arrives after unbind has cleared the views.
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
            getExchangeBenefit();
            mIsDataInited = true;
        }
    }

    @Override
    public void onBenefitsClickView(int position) {
        // String.valueOf turns a null picture into the text "null", which showPopListView checks
        // for along with real null.
        imgPic = String.valueOf(exchangeBenefitsList.get(position).getPic());
        Log.i("imgPic", imgPic);
        feedBack = exchangeBenefitsList.get(position).getFeedback();
        showPopListView();
    }

    @Override
    public void onCloseBenClickView(int position) {

    }

    private void showPopListView() {
        selectDialog = new Dialog(getActivity(), R.style.quick_option_dialog);
        // The title feature has to be requested before setContentView adds content to the window.
        selectDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        View popView = View.inflate(getActivity(), R.layout.dialog_exchange_result, null);
        final TextView txtFeedback = popView.findViewById(R.id.txt_feedback);
        final ImageView imPic = popView.findViewById(R.id.img_pic);
        final ImageView imFinish = popView.findViewById(R.id.img_finish);
        // Without feedback the text view keeps whatever text the layout gives it.
        if (feedBack != null) {
            txtFeedback.setText(feedBack);
        }
        // For example a null pic becomes "null" in onBenefitsClickView and the picture view is
        // hidden; otherwise the URL built from the pic with the 220 by 220 arguments is loaded
        // into it.
        if (imgPic != null && !imgPic.equals("null")) {
            //后去图片BitMap
            String bitmapUrl = BitMapUtils.getImageUrlBitmap(imgPic, "220", "220");
            Glide.with(mContext).load(bitmapUrl).into(imPic);
            imPic.setVisibility(View.VISIBLE);
        } else {
            imPic.setVisibility(View.GONE);
        }

        imPic.setOnClickListener(view1 -> {
            String originUrl = BitMapUtils.getImageUrlBitmap(imgPic, "700", "700");
        });
        // Touches outside are ignored, so this close image is the on-screen way to dismiss the
        // dialog.
        imFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDialog.dismiss();
            }
        });
        selectDialog.setContentView(popView);
        selectDialog.setCanceledOnTouchOutside(false);
        selectDialog.show();

    }
}
