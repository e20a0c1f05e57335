/*
 * Shows statistics and a contributor table for one focus index, identified by the "focusIndexId"
 * intent extra. initData binds the views, enables JavaScript on three WebViews that each load a
 * local echarts page, and, when an id is present, sends two JSON-RPC requests through
 * FansAdminPersenter. The presenter answers through the FansAdminView callbacks. The statistics
 * callback fills six TextViews and stores per-chart axis strings in fields, then reloads each
 * chart page so that its onPageFinished hook pushes those strings into the page's setData
 * function. The contribution callback either fills the RecyclerView adapter or shows the
 * empty-state card.
 */
package com.cylavo.geego.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.ContriBution;
import com.cylavo.geego.bean.FansAdmin;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.adapter.ContriButionAdapter;
import com.cylavo.geego.mvp.presenter.FansAdminPersenter;
import com.cylavo.geego.mvp.view.FansAdminView;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MathUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class FansAdminActivity extends BaseActivity implements FansAdminView {

    @BindView(R.id.img_is_g)
    ImageView imgIsG;
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.fans_total)
    TextView fansTotal;
    @BindView(R.id.fans_added)
    TextView fansAdded;
    @BindView(R.id.web_total)
    WebView webTotal;
    @BindView(R.id.integral_hold)
    TextView integralHold;
    @BindView(R.id.integral_added)
    TextView integralAdded;
    @BindView(R.id.web_integral)
    WebView webIntegral;
    @BindView(R.id.grant_intergral)
    TextView grantIntergral;
    @BindView(R.id.grand_integral_added)
    TextView grandIntegralAdded;
    @BindView(R.id.web_grand_integral)
    WebView webGrandIntegral;
    @BindView(R.id.recycler_leaguea_table)
    RecyclerView recyclerLeagueaTable;
    @BindView(R.id.card_leaguea_table)
    CardView cardLeagueaTable;
    @BindView(R.id.card_no_league)
    CardView cardNoLeague;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    /**
     * Read from the intent in initData; when it is null no request is sent, so the loading
     * indicator stays hidden and the charts keep their empty data.
     */
    String focusIndexId = null;
    /**
     * Replaced by the parsed response on each statistics result whose body is not "[]"; the
     * initial empty instance is never read before that.
     */
    FansAdmin fansAdmin = new FansAdmin();;
    /**
     * X-axis labels and Y-axis values for the three charts, kept as fields because each
     * onPageFinished hook reads them whenever its page finishes loading, including after reload;
     * they are empty strings until statistics arrive.
     */
    String totalDate = "";
    String totalData = "";
    String integralDate = "";
    String integralData = "";
    String grandDate = "";
    String grandData = "";
    /**
     * The same list instance is handed to ContriButionAdapter below; results reach the table
     * through contriButionAdapter.refresh rather than through this field.
     */
    List<ContriBution.PageDataBean> pageDataBeanList = new ArrayList<>();
    ContriButionAdapter contriButionAdapter;
    FansAdminPersenter fansAdminPersenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans_admin;
    }

    @Override
    protected void initData() {
        // Must run before anything else here, because every @BindView field is null until
        // ButterKnife assigns it.
        ButterKnife.bind(this);
        focusIndexId = getIntent().getStringExtra("focusIndexId");
        fansAdminPersenter = new FansAdminPersenter(this);
        // The three settings calls run before any loadUrl below, so JavaScript is already on when
        // each chart page first loads and calls setData.
        initHardwareAccelerate();
        setGrandSettings();
        setTotalSettings();
        setIntegralSettings();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerLeagueaTable.setLayoutManager(manager);
        contriButionAdapter = new ContriButionAdapter(pageDataBeanList, this);
        recyclerLeagueaTable.setAdapter(contriButionAdapter);
        // Both requests run only with an index id; the indicator shown here is hidden again by
        // whichever callback (success or error) runs.
        if (focusIndexId != null) {
            avi.setVisibility(View.VISIBLE);
            getIndexStatistics();
            getContribution();
        }

        if (webTotal != null) {
            // First load of the chart page, before any data exists, so the hook below first calls
            // setData with two empty quoted strings.
            webTotal.loadUrl("file:///android_asset/web/echarts.html");
            webTotal.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    // This hook fires on the first load and again after every reload in
                    // onIndexStatisticsSuccess, each time pushing the current totalDate/totalData;
                    // the null check covers callbacks arriving after onDestroy has cleared the
                    // field.
                    super.onPageFinished(view, url);
                    if (webTotal != null) {
                        webTotal.loadUrl("javascript:setData(" + "'\"" + totalDate + "\"'" + "," + "'\"" + totalData + "\"'" + ")");
                    }
                }

            });
        }
        if (webIntegral != null) {
            webIntegral.loadUrl("file:///android_asset/web/echarts.html");
            webIntegral.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (webIntegral != null) {
                        // Same injection for the holder chart, reading integralDate and
                        // integralData at the moment the page finishes.
                        webIntegral.loadUrl("javascript:setData(" + "'\"" + integralDate + "\"'" + "," + "'\"" + integralData + "\"'" + ")");
                    }
                }

            });
        }

        if (webGrandIntegral != null) {
            webGrandIntegral.loadUrl("file:///android_asset/web/echarts.html");
            webGrandIntegral.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (webGrandIntegral != null) {
                        // Same injection for the token chart, reading grandDate and grandData.
                        webGrandIntegral.loadUrl("javascript:setData(" + "'\"" + grandDate + "\"'" + "," + "'\"" + grandData + "\"'" + ")");
                    }
                }

            });
        }
    }

    /**
     * Sends the contribution request; the answer arrives in onContributionSuccess or in one of the
     * error callbacks.
     */
    private void getContribution() {
        // The id comes from the "app" shared preferences and goes both into the JSON-RPC body and,
        // as its own argument, to the presenter, which passes it back as mID.
        int id = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", Context.MODE_PRIVATE));
        //组织请求体参数
        JSONObject jsonObject = new JSONObject();
        List<String> objects = new ArrayList<>();

        jsonObject.put("method", "IIndexApi2.indexContribution");
        // Params are positional strings: the focus index id, then "1" and "10000" exactly as sent.
        objects.add(focusIndexId);
        objects.add("1");
        objects.add("10000");
        jsonObject.put("params", objects);
        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");
        String json = jsonObject.toJSONString();

        try {
            // Any exception thrown while building or sending the call is only printed, so no
            // callback follows and the indicator shown in initData stays visible.
            fansAdminPersenter.getContribution(ras.encode(json), id, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the statistics request with the focus index id as its single param; the answer arrives
     * in onIndexStatisticsSuccess.
     */
    private void getIndexStatistics() {
        //获取ID
        int id = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", Context.MODE_PRIVATE));
        //组织请求体参数
        JSONObject jsonObject = new JSONObject();
        List<String> objects = new ArrayList<>();
        jsonObject.put("method", "IIndexApi2.indexStatistics");
        objects.add(focusIndexId);
        jsonObject.put("params", objects);
        jsonObject.put("id", id);
        jsonObject.put("jsonrpc", "2.0");
        String json = jsonObject.toJSONString();

        try {
            fansAdminPersenter.getIndexStatistics(ras.encode(json), id, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.lin_finish)
    public void onViewClicked() {
        // Bound to the back area (lin_finish); closes the screen.
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        // Transport-level errors only hide the indicator; nothing is shown to the user here.
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorMessage(JSONObject errorMsg) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        // Error responses are handed to the base class after the indicator is hidden.
        onBaseErrorMessage(errorMsg, this);
    }

    @Override
    public void onIndexStatisticsSuccess(String success, int mID) {
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        // An empty array result means no statistics, and every view keeps its current content.
        String result = JSONUtils.getResultString(success);
        if (!result.equals("[]")) {
            fansAdmin = JSONArray.parseObject(result, FansAdmin.class);
            if (fansAdmin != null) {
                //fansnum
                if (fansAdmin.getFavorite().getChange() != null) {
                    // Axis strings are stored in the fields first, because the reload below
                    // re-runs onPageFinished, which reads these fields and calls setData again
                    // once the page is ready.
                    totalDate = getSevenDayXAxis(fansAdmin, 1);
                    totalData = getSevenYAxis(fansAdmin, 1);
                    webTotal.loadUrl("javascript:setData(" + "'" + totalDate + "'" + "," + "'" + totalData + "'" + ")");
                    webTotal.reload();
                }
                //积分
                if (fansAdmin.getHolder().getChange() != null) {
                    integralDate = getSevenDayXAxis(fansAdmin, 2);
                    integralData = getSevenYAxis(fansAdmin, 2);
                    webIntegral.loadUrl("javascript:setData(" + "'\"" + integralDate + "\"'" + "," + "'\"" + integralData + "\"'" + ")");
                    webIntegral.reload();
                }
                //粮草
                if (fansAdmin.getToken().getChange() != null) {
                    grandDate = getSevenDayXAxis(fansAdmin, 3);
                    grandData = getSevenYAxis(fansAdmin, 3);
                    webGrandIntegral.loadUrl("javascript:setData(" + "'\"" + grandDate + "\"'" + "," + "'\"" + grandData + "\"'" + ")");
                    webGrandIntegral.reload();
                }
                //粉丝数
                if (fansAdmin.getFavorite().getTotal() != null) {
                    // Totals and changes arrive as strings: a value containing a decimal point
                    // (other than "0") is passed through MathUtils.getSubString, while whole
                    // numbers and "0" are shown as received.
                    if (!fansAdmin.getFavorite().getTotal().equals("0") && fansAdmin.getFavorite().getTotal().contains(".")) {
                        fansTotal.setText(MathUtils.getSubString(fansAdmin.getFavorite().getTotal()));
                    } else {
                        fansTotal.setText(fansAdmin.getFavorite().getTotal());
                    }
                }
                //变化
                if (fansAdmin.getFavorite().getLastAdd() != null) {
                    if (!fansAdmin.getFavorite().getLastAdd().equals("0") && fansAdmin.getFavorite().getLastAdd().contains(".")) {
                        fansAdded.setText(MathUtils.getSubString(fansAdmin.getFavorite().getLastAdd()));
                    } else {
                        fansAdded.setText(fansAdmin.getFavorite().getLastAdd());
                    }
                }
                //积分
                if (fansAdmin.getHolder().getTotal() != null) {
                    if (!fansAdmin.getHolder().getTotal().equals("0") && fansAdmin.getHolder().getTotal().contains(".")) {
                        integralHold.setText(MathUtils.getSubString(fansAdmin.getHolder().getTotal()));
                    } else {
                        integralHold.setText(fansAdmin.getHolder().getTotal());
                    }
                }
                //变化
                if (fansAdmin.getHolder().getLastAdd() != null) {
                    if (!fansAdmin.getHolder().getLastAdd().equals("0") && fansAdmin.getHolder().getLastAdd().contains(".")) {
                        integralAdded.setText(MathUtils.getSubString(fansAdmin.getHolder().getLastAdd()));
                    } else {
                        integralAdded.setText(fansAdmin.getHolder().getLastAdd());
                    }
                }
                //粮草
                if (fansAdmin.getToken().getTotal() != null) {
                    if (!fansAdmin.getToken().getTotal().equals("0") && fansAdmin.getToken().getTotal().contains(".")) {
                        grantIntergral.setText(MathUtils.getSubString(fansAdmin.getToken().getTotal()));
                    } else {
                        grantIntergral.setText(fansAdmin.getToken().getTotal());
                    }
                }
                //变化
                if (fansAdmin.getToken().getLastAdd() != null) {
                    if (!fansAdmin.getToken().getLastAdd().equals("0") && fansAdmin.getToken().getLastAdd().contains(".")) {
                        grandIntegralAdded.setText(MathUtils.getSubString(fansAdmin.getToken().getLastAdd()));
                    } else {
                        grandIntegralAdded.setText(fansAdmin.getToken().getLastAdd());
                    }
                }
            }
        }
    }

    @Override
    public void onContributionSuccess(String success, int mID) {
        // The result body is parsed as one ContriBution object, whose page data decides which of
        // the two cards is visible.
        String result = JSONUtils.getResultString(success);
        ContriBution contriBution = JSON.parseObject(result, ContriBution.class);
        if (avi != null) {
            avi.setVisibility(View.GONE);
        }
        // A null or empty page list shows the "no league" card and hides the table; otherwise the
        // table is shown and the adapter receives the new rows.
        if (contriBution.getPageData() != null && contriBution.getPageData().size() > 0) {
            cardNoLeague.setVisibility(View.GONE);
            cardLeagueaTable.setVisibility(View.VISIBLE);
            contriButionAdapter.refresh(contriBution.getPageData());
        } else {
            cardNoLeague.setVisibility(View.VISIBLE);
            cardLeagueaTable.setVisibility(View.GONE);
        }

    }

    /**
     * The three settings methods apply identical options, each to its own chart WebView.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    private void setTotalSettings() {
        WebSettings localWebSettings = webTotal.getSettings();
        // 支持js脚本allowFileAccess
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setUseWideViewPort(true);
        localWebSettings.setLoadWithOverviewMode(true);
        localWebSettings.setSupportZoom(true);
        // 缩放
        localWebSettings.setBuiltInZoomControls(true);
        localWebSettings.setDisplayZoomControls(false);
        // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even an expired one, before going to the
        // network.
        localWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        localWebSettings.setAllowFileAccess(true);
        localWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        localWebSettings.setLoadsImagesAutomatically(true);
        // 设置默认编码
        localWebSettings.setDefaultTextEncodingName("utf-8");
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void setIntegralSettings() {
        WebSettings localWebSettings = webIntegral.getSettings();
        // 支持js脚本allowFileAccess
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setUseWideViewPort(true);
        localWebSettings.setLoadWithOverviewMode(true);
        localWebSettings.setSupportZoom(true);
        // 缩放
        localWebSettings.setBuiltInZoomControls(true);
        localWebSettings.setDisplayZoomControls(false);
        localWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        localWebSettings.setAllowFileAccess(true);
        localWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        localWebSettings.setLoadsImagesAutomatically(true);
        // 设置默认编码
        localWebSettings.setDefaultTextEncodingName("utf-8");
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void setGrandSettings() {
        WebSettings localWebSettings = webGrandIntegral.getSettings();
        // 支持js脚本allowFileAccess
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setUseWideViewPort(true);
        localWebSettings.setLoadWithOverviewMode(true);
        localWebSettings.setSupportZoom(true);
        // 缩放
        localWebSettings.setBuiltInZoomControls(true);
        localWebSettings.setDisplayZoomControls(false);
        localWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        localWebSettings.setAllowFileAccess(true);
        localWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        localWebSettings.setLoadsImagesAutomatically(true);
        // 设置默认编码
        localWebSettings.setDefaultTextEncodingName("utf-8");
    }

    /**
     * 开启硬件加速
     */
    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is the API level as a string; 11 is the first level that supports
            // FLAG_HARDWARE_ACCELERATED, and a parse failure is only printed.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the comma-separated Y values for one chart: flag 1 reads the favorite series, 2 the
     * holder series and 3 the token series, and any other flag returns "". The list is walked from
     * its last element to its first, so for seven entries v1..v7 the result is
     * "v7,v6,v5,v4,v3,v2,v1", with the separator left off only after the seventh value appended.
     */
    public static String getSevenYAxis(FansAdmin fansAdmin, int flag) {
        int i = 0;
        String result = "";
        if (flag == 1) {
            List<FansAdmin.FavoriteBean.ChangeBeanX> change = fansAdmin.getFavorite().getChange();
            int size = change.size();

            while (size > 0) {
                // Pre-decrement walks indices size-1 down to 0, reversing the series order, and
                // stops when size reaches zero; an empty list gives "".
                String value = String.valueOf(change.get(--size).getValue());
                i++;

                if (7 == i) {
                    result = result + value;
                } else {
                    result = result + value + ",";
                }

            }
        } else if (flag == 2) {
            List<FansAdmin.HolderBean.ChangeBean> change = fansAdmin.getHolder().getChange();
            int size = change.size();

            while (size > 0) {
                String value = String.valueOf(change.get(--size).getValue());
                i++;

                if (7 == i) {
                    result = result + value;
                } else {
                    result = result + value + ",";
                }

            }
        } else if (flag == 3) {
            List<FansAdmin.TokenBean.ChangeBeanXX> change = fansAdmin.getToken().getChange();
            int size = change.size();

            while (size > 0) {
                String value = String.valueOf(change.get(--size).getValue());
                i++;
                if (7 == i) {
                    result = result + value;
                } else {
                    result = result + value + ",";
                }

            }
        }

        return result;
    }

    /**
     * Builds the comma-separated X labels in the same reversed order as getSevenYAxis, so that
     * with matching inputs each label lines up with its value; flags 1, 2 and 3 select the same
     * three series, and any other flag returns "".
     */
    public static String getSevenDayXAxis(FansAdmin admin, int flag) {
        int i = 0;
        String result = "";

        if (flag == 1) {
            List<FansAdmin.FavoriteBean.ChangeBeanX> ChangeXlist = admin.getFavorite().getChange();
            int size = ChangeXlist.size();

            while (size > 0) {
                String time = ChangeXlist.get(--size).getDate();

                // Null or empty dates are skipped and are not counted in i, so the seventh label
                // is the seventh non-empty date.
                if (!TextUtils.isEmpty(time)) {
                    i++;
                    if (7 == i) {
                        // substring(5) drops the first five characters of the date string; a date
                        // shorter than five characters would throw
                        // StringIndexOutOfBoundsException.
                        result = result + time.substring(5);
                    } else {
                        result = result + time.substring(5) + ",";
                    }
                }
            }

        } else if (flag == 2) {
            List<FansAdmin.HolderBean.ChangeBean> lisX = admin.getHolder().getChange();
            int size = lisX.size();

            while (size > 0) {
                String time = lisX.get(--size).getDate();

                if (!TextUtils.isEmpty(time)) {
                    i++;

                    if (7 == i) {
                        result = result + time.substring(5);
                    } else {
                        result = result + time.substring(5) + ",";
                    }
                }

            }

        } else if (flag == 3) {
            List<FansAdmin.TokenBean.ChangeBeanXX> lisX = admin.getToken().getChange();
            int size = lisX.size();

            while (size > 0) {
                String time = lisX.get(--size).getDate();

                if (!TextUtils.isEmpty(time)) {
                    i++;
                    if (7 == i) {
                        result = result + time.substring(5);
                    } else {
                        result = result + time.substring(5) + ",";
                    }
                }
            }
        }

        return result;
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached first so that no late callback writes into views being torn
        // down; each WebView is then destroyed and nulled, which is what the null checks in the
        // onPageFinished hooks rely on.
        if (fansAdminPersenter != null) {
            fansAdminPersenter.detachView();
        }
        if (webGrandIntegral != null) {
            webGrandIntegral.destroy();
            webGrandIntegral = null;
        }
        if (webIntegral != null) {
            webIntegral.destroy();
            webIntegral = null;
        }
        if (webTotal != null) {
            webTotal.destroy();
            webTotal = null;
        }
        super.onDestroy();
    }
}
