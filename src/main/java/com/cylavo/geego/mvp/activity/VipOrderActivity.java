/*
 * Shows VIP order statistics: a chart drawn in a WebView from a local HTML asset, and a paged list
 * of orders for the chart point that is selected. Startup waits 500 ms through MyHandler, then
 * configures the WebView and requests the statistics. Success fills chartListData, selects the
 * last point, redraws the chart and requests the order list for that point's key. Taps on the
 * chart come back from page JavaScript through MyJsInterface, are posted to the handler and reload
 * the list. paramType and chartBeanSel are state shared by both requests and by the header labels.
 */
package com.cylavo.geego.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseCompatActivity;
import com.cylavo.geego.bean.VipOrderListBean;
import com.cylavo.geego.bean.VipStaticBean;
import com.cylavo.geego.bean.js.HostJsInterface;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.databinding.ActivityVipOrderBinding;
import com.cylavo.geego.mvp.adapter.BVipOrderListAdapter;
import com.cylavo.geego.mvp.base.UICompat;
import com.cylavo.geego.mvp.base.list.NpRecyclerView;
import com.cylavo.geego.mvp.presenter.VipOrderStaticPresenter;
import com.cylavo.geego.mvp.view.VipOrderStaticView;
import com.cylavo.geego.utils.VipStaticChartUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipOrderActivity extends BaseCompatActivity implements VipOrderStaticView {
    /**
     * Message codes handled by MyHandler: one for the delayed startup step and one for a chart
     * point chosen in the page.
     */
    private static final int MSG_initWebviewAndFetchData = 101;
    private static final int MSG_onChartSelect = 102;

    /**
     * Sent as the "type" request parameter and as the third argument of the page's setData. "1"
     * selects monthly buckets and "0" daily ones.
     */
    private static final String TYPE_MONTH = "1";
    private static final String TYPE_DAY = "0";

    /**
     * Reformat a parsed chart key into its two-digit month or day for the header labels.
     */
    DateFormat orderMonthFormat;
    DateFormat orderDayFormat;
    /**
     * Pattern of chart keys and order createdAt values; used both to parse them and to format
     * computed end times.
     */
    DateFormat apiDateFormat;
    Handler handler;
    ActivityVipOrderBinding dataBinding;
    VipOrderStaticPresenter vipOrderStaticPresenter;
    /**
     * Read from the launching intent; sent as roleIndexId in both requests and also passed to the
     * presenter.
     */
    String focusIndexId;
    /**
     * Starts as monthly and changes only through the type popup.
     */
    String paramType = TYPE_MONTH;
    BVipOrderListAdapter listAdapter;
    List<VipOrderListBean.VipOrderBean> listData;

    /**
     * Increases on each list request. onVipOrderListSuccess drops any response whose reqIndex
     * differs, so only the newest request updates the list. Example: a tap sends request 4, and a
     * second tap sends 5 before 4 answers; the reply to 4 is ignored.
     */
    int orderListReqIndex = 0;
    List<VipStaticBean.ChartBean> chartListData = new ArrayList<>();
    /**
     * Chart point whose key bounds the list request; null when the statistics result is empty,
     * which stops the list from being requested.
     */
    VipStaticBean.ChartBean chartBeanSel = null;

    HostJsInterface hostJsInterface;
    /**
     * Axis strings built by VipStaticChartUtil and passed to the page; reset to "" when there are
     * no chart rows.
     */
    String xData = "";
    String yData = "";
    /**
     * The first statistics result loads the HTML asset; later results push data into the page
     * already loaded.
     */
    boolean isWebViewLoaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_order;
    }

    @Override
    protected void initData() {
        // Inflates the layout, sets it as the content view and returns the binding through which
        // every view below is reached.
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        focusIndexId = getIntent().getStringExtra("focusIndexId");

        handler = new MyHandler();
        orderMonthFormat = new SimpleDateFormat("MM");
        orderDayFormat = new SimpleDateFormat("dd");
        apiDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        vipOrderStaticPresenter = new VipOrderStaticPresenter(this);
        listData = new ArrayList<>();
        // The adapter receives listData, which onVipOrderListSuccess later clears or extends
        // before calling notifyDataSetChanged.
        listAdapter = new BVipOrderListAdapter(this, listData);
        dataBinding.recyclerView.setAdapter(listAdapter);
        dataBinding.linFinish.setOnClickListener((View v)->{
            finish();
        });
        dataBinding.layoutInflateCharts.layoutChartsSpinner.setOnClickListener((View v)->{
            showOrderPopupWindow();
        });

        // 下一页
        dataBinding.recyclerView.enableNextPage();
        // Reaching the list end requests a further page. Its end time is the createdAt of the last
        // loaded row (see calcRequestEndTime).
        dataBinding.recyclerView.setOnNextPageListener(new NpRecyclerView.OnNextPageListener() {
            @Override
            public void onNextPage(RecyclerView recyclerView) {
                dataBinding.avi.setVisibility(View.VISIBLE);
                getVipOrderList(true);
            }
        });

        // Progress shows and both containers stay hidden until the first replies. The chart
        // container appears in onVipStaticSuccess and the list container in onVipOrderListSuccess.
        dataBinding.avi.setVisibility(View.VISIBLE);
        dataBinding.layoutInflateCharts.layoutChartsContainer.setVisibility(View.INVISIBLE);
        dataBinding.layoutDataContainer.setVisibility(View.INVISIBLE);
        // The handler drops this message if the activity is finishing by then, and onDestroy
        // removes it if still pending.
        handler.sendEmptyMessageDelayed(MSG_initWebviewAndFetchData, 500);
    }


    /**
     * The WebView client must be set before getVipStatic, because that request's reply loads the
     * page, and onPageFinished is what feeds data into it.
     */
    private void initWebviewAndFetchData() {
        setSettings();
        getVipStatic();
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void setSettings() {
        WebView webview = dataBinding.layoutInflateCharts.webview;

        WebSettings webSettings = webview.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        //支持viewport
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //设置支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件

        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

        // webview 设置
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                try {
                    if (xData == null || yData == null)
                        return;

                    webview.loadUrl("javascript:setData('"+xData+"','"+yData+"','"
                            +(TYPE_MONTH.equals(paramType) ? TYPE_MONTH : "0")
                            +"')");
                }
                catch (Exception e){
                }
            }
        });

        // HostJsInterface wraps a MyJsInterface. Page JavaScript reaches it under the name
        // "geegojsi", and the actions it forwards arrive in MyJsInterface.onCallback.
        hostJsInterface = new HostJsInterface(new MyJsInterface());
        webview.addJavascriptInterface(hostJsInterface, "geegojsi");
    }


    /**
     * Builds a JSON-RPC 2.0 body for IIndexApi2.getVipStatic with a single params object {type,
     * roleIndexId}. The body is passed through ras.encode and handed to the presenter with the api
     * id, secret key, version code and MAC address. The reply comes back in onVipStaticSuccess or
     * onErrorMessage; a thrown exception is only printed.
     */
    private void getVipStatic() {
        // Read from the "app" SharedPreferences; the same number is the JSON-RPC id and a separate
        // presenter argument.
        int api_id = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject jo = new JSONObject();
        List<Map> _params = new ArrayList<>();
        jo.put("method", "IIndexApi2.getVipStatic");

        HashMap<String, Object> _param = new HashMap<>();
        _param.put("type", paramType);
        _param.put("roleIndexId", focusIndexId);
        _params.add(_param);
        jo.put("params", _params);
        jo.put("id", api_id);
        jo.put("jsonrpc", "2.0");
        String _data = jo.toJSONString();
        try {
            vipOrderStaticPresenter.getVipStatic(ras.encode(_data), api_id, getSecretKey(), getVerCode(mContext),
                    getMacAddress(), focusIndexId, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 获取流水记录
     */
    private void getVipOrderList(boolean next_page) {

        int api_id = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", Context.MODE_PRIVATE));
        JSONObject jo = new JSONObject();
        List<Map> _params = new ArrayList<>();
        jo.put("method", "IIndexApi2.getVipOrderList");

        // With no selected chart point, both times are empty strings.
        String startTime = calcRequestStartTime();
        String endTime = calcRequestEndTime(next_page);

        HashMap<String, Object> _param = new HashMap<>();
        _param.put("roleIndexId", focusIndexId);
        _param.put("startTime", startTime);
        _param.put("endTime", endTime);
        _param.put("pageSize", 20);
        _params.add(_param);
        jo.put("params", _params);
        jo.put("id", api_id);
        jo.put("jsonrpc", "2.0");
        String _data = jo.toJSONString();
        try {
            // Incremented before the call so the presenter returns this index with its reply. It
            // is incremented even if the call then throws.
            orderListReqIndex++;
            vipOrderStaticPresenter.getVipOrderList(orderListReqIndex, next_page,
                    ras.encode(_data), api_id, getSecretKey(),
                    getVerCode(mContext), getMacAddress(), focusIndexId, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The start of the window is the selected key, unchanged.
     */
    private String calcRequestStartTime() {
        return chartBeanSel != null ? chartBeanSel.getKey() : "";
    }

    /**
     * For a first page, the end is the key moved forward one month or one day, so the window [key,
     * key+1) covers the whole period. Example: a monthly key at 00:00:00 on the first of a month
     * gives the first of the next month at 00:00:00. For later pages, the end is the createdAt of
     * the last loaded row. If parsing fails, or the list is empty on a later page, end_time stays
     * the raw key, since that is assigned first.
     */
    private String calcRequestEndTime(boolean next_page) {
        String end_time = "";
        try {
            if (chartBeanSel != null) {
                end_time = chartBeanSel.getKey();
                if (!next_page) {
                    // end_time需要+1后，时间段才包括自己
                    if (TYPE_MONTH.equals(paramType)) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(apiDateFormat.parse(end_time));
                        calendar.add(Calendar.MONTH, 1);
                        end_time = apiDateFormat.format(calendar.getTime());
                    } else {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(apiDateFormat.parse(end_time));
                        calendar.add(Calendar.DATE, 1);
                        end_time = apiDateFormat.format(calendar.getTime());
                    }
                } else {
                    VipOrderListBean.VipOrderBean row = null;
                    if (listData.size() > 0) {
                        row = listData.get(listData.size() - 1);
                    }
                    if (row != null) {
                        end_time = row.getCreatedAt();
                    }
                }
            }
        } catch (Exception e) {
        }
        return end_time;
    }


    /**
     * Replaces the chart rows and selects the last row by default. Then it recomputes the axis
     * strings and draws them. Null or empty rows clear the selection and set both axes to "".
     */
    private void inflateVipStaticData(List<VipStaticBean.ChartBean> rows) {
        chartListData.clear();
        if (rows != null) {
            chartListData.addAll(rows);
        }

        chartBeanSel = null;
        if (chartListData.size() > 0) {
            chartBeanSel = chartListData.get(chartListData.size() - 1);
        }

        // 绘制图表
        WebView webview = dataBinding.layoutInflateCharts.webview;

        xData = "";
        yData = "";
        if (chartListData.size() > 0) {
            xData = VipStaticChartUtil.getXAxis(chartListData);
            yData = VipStaticChartUtil.getYAxis(chartListData);
        }

        // The first time, only the asset is loaded; onPageFinished calls setData once the page is
        // ready.
        if (!isWebViewLoaded) {
            isWebViewLoaded = true;
            webview.loadUrl("file:///android_asset/web/echarts_rsp.html");
        } else {
            // Later, setData is called in the page that is already loaded, then reload fires
            // onPageFinished, which calls setData again with the same values.
            webview.loadUrl("javascript:setData('" + xData + "','" + yData + "','" +
                    (TYPE_MONTH.equals(paramType) ? TYPE_MONTH : "0") +
                    "')");
            webview.reload();
        }
    }


    /**
     * Popup offering month and day. Picking a type other than the current one updates the label,
     * shows progress and requests the statistics again; picking the current type only dismisses
     * it.
     */
    private void showOrderPopupWindow() {
        PopupWindow popupWindow = UICompat.buildPopupWindow(this, R.layout.pop_menu_vip_orders_type);
        View contentView = popupWindow.getContentView();
        LinearLayout layout_type_month = contentView.findViewById(R.id.layout_type_month);
        LinearLayout layout_type_day = contentView.findViewById(R.id.layout_type_day);
        layout_type_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (!TYPE_MONTH.equals(paramType)) {
                    paramType = TYPE_MONTH;

                    dataBinding.layoutInflateCharts.tvChartsType.setText("月度");

                    dataBinding.avi.setVisibility(View.VISIBLE);
                    getVipStatic();
                }
            }
        });
        layout_type_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (!TYPE_DAY.equals(paramType)) {
                    paramType = TYPE_DAY;

                    dataBinding.layoutInflateCharts.tvChartsType.setText("日度");

                    dataBinding.avi.setVisibility(View.VISIBLE);
                    getVipStatic();
                }
            }
        });
        // Anchored under the spinner and moved up 10 dp, converted to pixels for this screen.
        popupWindow.showAsDropDown(dataBinding.layoutInflateCharts.layoutChartsSpinner, 0, UICompat.dpToPx(this, -10));
    }



    @Override
    public void showError(String messages) {
    }

    @Override
    protected void onDestroy() {
        // Removes a pending startup or chart-select message, so none runs after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onErrorMessage(JSONObject jo) {
        // Hides progress; the error itself is handled by the base class's onBaseErrorMessage.
        dataBinding.avi.setVisibility(View.GONE);
        onBaseErrorMessage(jo, this);
    }

    @Override
    public void onVipStaticSuccess(String data, int reqIndex) {
        // The chart container is shown in both branches. An empty or missing result still goes
        // through inflateVipStaticData, with null, to clear the chart.
        VipStaticBean vipStaticBean = JSON.parseObject(data, VipStaticBean.class);
        if (vipStaticBean != null && vipStaticBean.getResult() != null &&
                vipStaticBean.getResult().size() > 0) {
            dataBinding.layoutInflateCharts.layoutChartsContainer.setVisibility(View.VISIBLE);
            inflateVipStaticData(vipStaticBean.getResult());
        }
        else {
            dataBinding.layoutInflateCharts.layoutChartsContainer.setVisibility(View.VISIBLE);
            inflateVipStaticData(null);
        }

        // Progress stays visible while the list loads and is hidden in onVipOrderListSuccess; with
        // no point selected, nothing more follows and it is hidden here.
        if (chartBeanSel != null)
            getVipOrderList(false);
        else
            dataBinding.avi.setVisibility(View.GONE);
    }

    @Override
    public void onVipOrderListSuccess(String data, int apiId, int reqIndex, boolean next_page) {
        // Stale reply from a superseded request; ignored without touching progress or views.
        if (orderListReqIndex != reqIndex)
            return;

        dataBinding.avi.setVisibility(View.GONE);
        dataBinding.layoutDataContainer.setVisibility(View.VISIBLE);
        dataBinding.recyclerView.notifyNextPageComplete();

        // A first-page reply replaces the rows; a next-page reply appends to them.
        if (!next_page)
            listData.clear();

        VipOrderListBean vipOrderListBean = JSON.parseObject(data, VipOrderListBean.class);
        boolean existNextPage = false;
        // Any non-empty page, even one shorter than pageSize, keeps paging on. Example: 20 rows
        // enable paging, and a following reply with 0 rows reaches notifyNextPageTips.
        if (vipOrderListBean != null && vipOrderListBean.getResult() != null &&
                vipOrderListBean.getResult().size() > 0) {
            listData.addAll(vipOrderListBean.getResult());
            existNextPage = true;
        }

        listAdapter.notifyDataSetChanged();

        // With no rows at all, the list is hidden and the empty layout is shown instead.
        if (listData.size() > 0) {
            dataBinding.recyclerView.setVisibility(View.VISIBLE);
            dataBinding.layoutEmpty.setVisibility(View.GONE);

            if (existNextPage) {
                dataBinding.recyclerView.setHasNextPage(true);
            } else {
                dataBinding.recyclerView.notifyNextPageTips();
            }
        } else {
            dataBinding.recyclerView.setVisibility(View.GONE);
            dataBinding.layoutEmpty.setVisibility(View.VISIBLE);
        }


        // Month mode shows only the month label; day mode shows month and day, both taken from the
        // selected key. A parse failure leaves the labels as they were, but the amount is still
        // set.
        if (chartBeanSel != null) {
            try {
                if (TYPE_MONTH.equals(paramType)) {
                    dataBinding.tvMonth.setVisibility(View.VISIBLE);
                    dataBinding.tvLabelMonth.setVisibility(View.VISIBLE);
                    dataBinding.tvDay.setVisibility(View.GONE);
                    dataBinding.tvLabelDay.setVisibility(View.GONE);

                    String value = orderMonthFormat.format(apiDateFormat.parse(chartBeanSel.getKey()));
                    dataBinding.tvMonth.setText(formatMonthOrDay(value));
                } else {
                    dataBinding.tvMonth.setVisibility(View.VISIBLE);
                    dataBinding.tvLabelMonth.setVisibility(View.VISIBLE);
                    dataBinding.tvDay.setVisibility(View.VISIBLE);
                    dataBinding.tvLabelDay.setVisibility(View.VISIBLE);

                    String value = orderMonthFormat.format(apiDateFormat.parse(chartBeanSel.getKey()));
                    dataBinding.tvMonth.setText(formatMonthOrDay(value));
                    value = orderDayFormat.format(apiDateFormat.parse(chartBeanSel.getKey()));
                    dataBinding.tvDay.setText(formatMonthOrDay(value));
                }
            }
            catch (Exception e) {
            }
            // Amount is the currency symbol string followed by the selected point's value.
            dataBinding.tvAmount.setText(getResources().getString(R.string.symbol_cny) + chartBeanSel.getValue());
        }
    }

    /**
     * Strips one leading zero: "04" becomes "4", "10" stays "10", and null is returned unchanged.
     */
    private String formatMonthOrDay(String srcValue){
        if (srcValue != null && srcValue.startsWith("0")) {
            srcValue = srcValue.substring(1);
        }
        return srcValue;
    }


    /**
     * Created in initData, so it runs on that thread's looper. Calls posted by page JavaScript
     * therefore touch views on that thread rather than on the caller's.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            try {
                // Messages arriving after the activity starts finishing are ignored.
                if (isFinishing()) {
                    return;
                }

                switch (msg.what) {
                    case MSG_initWebviewAndFetchData:
                        initWebviewAndFetchData();
                        break;
                    case MSG_onChartSelect:
                        // msg.obj is the index string sent by the page. A non-numeric string
                        // throws and is swallowed by the catch below, and an index outside
                        // chartListData is ignored. Example: "3" with 5 rows selects row 3 and
                        // reloads its first page.
                        String indexStr = (String) msg.obj;
                        if (!TextUtils.isEmpty(indexStr)) {
                            int index = Integer.parseInt(indexStr);
                            if (chartListData != null &&
                                    index >= 0 && index < chartListData.size()) {
                                chartBeanSel = chartListData.get(index);
                                dataBinding.avi.setVisibility(View.VISIBLE);

                                getVipOrderList(false);
                            }
                        }

                        break;
                }
            }
            catch (Exception e) {
            }
        }
    }

    /**
     * Handles only the "onChartSelect" action. Its data goes to the handler as a message instead
     * of being processed on the calling thread.
     */
    public class MyJsInterface implements HostJsInterface.Callback {

        @Override
        public void onCallback(String action, String data) {
            if (isFinishing()) {
                return;
            }

            if ("onChartSelect".equals(action) && handler != null) {
                Message msg = Message.obtain(handler, MSG_onChartSelect);
                msg.obj = data;
                handler.sendMessage(msg);
            }
        }
    }

}
