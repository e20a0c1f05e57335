/*
 * Shows the detail screen for one focus index, identified by the "id" intent extra, as a vertical
 * list built from a chain of sub-adapters held in mHelperAdapters and handed to mDelegateAdapter.
 * Startup sends a batch of POST requests, each tagged with a request number (SN). upDataUI and
 * NetError then route each response by that number, and several handlers send follow-up requests,
 * such as claim-token then add-or-remove, or member info then tasks then shares. Shared state
 * includes cached chart-axis strings, the DateTime paging cursor, the isFlash first-load flag and
 * the adapter list, which is re-set on the delegate after every change. The title bar fades in
 * with scrolling, and clicks handle the favourite toggle, the want counter and a share overlay.
 */
package com.cylavo.geego.activity.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.mvp.activity.LoginActivity;
import com.cylavo.geego.adapter.index.ActorDetilTaskOrAssetsAdapter;
import com.cylavo.geego.adapter.index.ActorDetilTopAdapter;
import com.cylavo.geego.adapter.index.MyActorViewPagerAdapter;
import com.cylavo.geego.adapter.index.MyActorWebViewAdapter;
import com.cylavo.geego.adapter.index.MyFindAdapter;
import com.cylavo.geego.adapter.index.MyFindLineAdapter;
import com.cylavo.geego.adapter.index.MyFindTitleAdapter;
import com.cylavo.geego.base.GSAEBaseRecyclerViewActivity;
import com.cylavo.geego.baseInterface.TabLayoutLintener;
import com.cylavo.geego.baseInterface.setNoParamOnClick;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.control.shareView.SharePeopleControlView;
import com.cylavo.geego.dialog.CenterToastWindowDiaLog;
import com.cylavo.geego.net.service.ServiceAccountMethod;
import com.cylavo.geego.net.service.ServiceActivityMethod;
import com.cylavo.geego.net.service.ServiceContentMethod;
import com.cylavo.geego.net.service.ServiceGeneralMethod;
import com.cylavo.geego.net.service.ServiceIndexMethod;
import com.cylavo.geego.net.service.ServiceTaskMethod;
import com.cylavo.geego.net.service.ServiceUserMethod;
import com.cylavo.geego.utils.DateUtils;
import com.cylavo.geego.utils.LanguageUtils;
import com.cylavo.geego.utils.MathUtils;
import com.cylavo.geego.utils.ScreenShotUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.smtt.sdk.WebView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Activity that loads the detail data, turns each network response into adapter data and handles
 * the screen's buttons.
 */
public class GsaePeopleActorDetilActivity extends GSAEBaseRecyclerViewActivity implements View.OnClickListener {
    ActorDetilTopAdapter topAdapter;
    MyActorViewPagerAdapter tabAdapter;
    MyActorWebViewAdapter webViewAdapter;
    ActorDetilTaskOrAssetsAdapter actorDetilTaskOrAssetsAdapter;
    ImageView guanzhuIv;
    LinearLayout bottom_menu;
    ImageView betIcon;
    String focusIndexId;
    JSONObject bottomJson;
    String memberId;
    /**
     * Comma-joined chart axis caches; an empty string means that range has not been fetched yet,
     * which the tab listener uses to choose between fetching and redrawing.
     */
    String sevenDayYAxis = "";
    String sevenDayXAxis = "";
    String threeDayYAxis = "";
    String threeDayXAxis = "";
    String oneDayYAxis = "";
    String oneDayXAxis = "";
    /**
     * Request numbers used to route responses in upDataUI and NetError; each branch compares SN
     * against one of these, so two requests must not share a value unless both handlers should
     * run.
     */
    private int ACTORTHREESN = 4;
    private int ACTORSEVENEESN = 5;
    private int ACTORWEBVIEWSN = 3;
    /**
     * Counts items from the first shares page only; ifGoneFindAdapter uses zero here to drop the
     * section header adapter.
     */
    private int ListCount = 0;
    private int HTTPINDEXSHARESSN = 11;
    private int ACTORINFOSN = 23;
    //判断是否是明星
    private int ByFocusIndexSN = 13;
    private int TASKSN = 14;
    //列出账户
    private int CurrenciesSN = 15;
    private int ShouCangSN = 16;
    private int ShouCangTokenSN = 12;
    //移除收藏
    private int ShouCangRemoveSN = 17;
    private int ShouCangRemoveTokenSN = 21;
    private int ISShouCangSN = 22;
    private int WantByIdSN = 24;
    private int WnatAdd = 25;
    private int HTTPMYINFOSN = 18;
    private int GETINFOSN = 19;
    private int HTTPMONEYSN = 20;
    private boolean isShowBox;
    private RelativeLayout titlebar;
    /**
     * Paging cursor for the shares list: "" for the first page, then the publishAt of the last
     * item received, so each load-more continues after it.
     */
    private String DateTime = "";
    private String PageSize = "20";
    /**
     * True until the first shares batch is shown; it picks refresh-finish versus load-more-finish
     * handling and is passed to each item adapter.
     */
    private boolean isFlash = true;
    private TextView actor_title_tv;
    private JSONObject topJson, topGJson;
    private String SAEMoney;
    /**
     * Parsed from the "J" intent extra; the share callback reads its taskId and the SN 9 handler
     * sends it back with a claim token.
     */
    JSONObject jsonObj;
    MyFindLineAdapter myFindLineAdapter;
    /**
     * Number of want taps in this activity instance; it starts at 0 each time the activity is
     * created and blocks taps after 10.
     */
    private int count = 0;

    @Override
    public void initAdapters() {
        // Adapters render in list order, so top info, chart tabs and web chart come first and
        // later task and moments adapters are appended below them.
        topAdapter = new ActorDetilTopAdapter(getBaseContext(), new LinearLayoutHelper(), this);
        mHelperAdapters.add(topAdapter);
        tabAdapter = new MyActorViewPagerAdapter(getBaseContext(), new LinearLayoutHelper(), this);
        tabAdapter.setLintener(new TabLayoutLintener() {
            @Override
            public void onClickLintener(int type) {
                // Tab 0 only redraws from the startup data; tabs 1 and 2 fetch once and afterwards
                // redraw from the cached strings that their response branches fill.
                switch (type) {
                    case 0:
                        if (!oneDayYAxis.equals("") && !oneDayXAxis.equals("")) {
                            webViewAdapter.switchCharts(oneDayXAxis, oneDayYAxis);
                        }
                        break;
                    case 1:
                        if (threeDayXAxis.equals("") || threeDayYAxis.equals("")) {
                            // The window ends tomorrow and starts 30 days before that; the
                            // ACTORTHREESN branch stores the result and switches the chart.
                            String toDay = DateUtils.getToDay();
                            String str = DateUtils.addDate(toDay, 1);
                            String str2 = DateUtils.addDate(str, -30);
                            sendHttpDayLine(ACTORTHREESN, str2, str);
                        } else {
                            webViewAdapter.switchCharts(threeDayXAxis, threeDayYAxis);
                        }
                        break;
                    case 2:
                        if (sevenDayXAxis.equals("") || sevenDayYAxis.equals("")) {
                            String toDay = DateUtils.getToDay();
                            String str = DateUtils.addDate(toDay, 1);
                            // Same shape with a 70-day window, answered by the ACTORSEVENEESN
                            // branch.
                            String str2 = DateUtils.addDate(str, -70);
                            sendHttpDayLine(ACTORSEVENEESN, str2, str);
                        } else {
                            webViewAdapter.switchCharts(sevenDayXAxis, sevenDayYAxis);
                        }
                        break;
                }
            }
        });
        mHelperAdapters.add(tabAdapter);
        webViewAdapter = new MyActorWebViewAdapter(getBaseContext(), new LinearLayoutHelper(), this);
        mHelperAdapters.add(webViewAdapter);
        // The delegate only sees the list as it is at this call, so every later add or remove is
        // followed by another setAdapters.
        mDelegateAdapter.setAdapters(mHelperAdapters);

        // Sends every startup request. This needs focusIndexId to be set already, since each
        // request carries it.
        sendOnLineHttp();
    }

    private void addRecyclerViewScollListener() {
        // Drives the title bar background alpha from the computed scroll distance.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.i("newState", newState + "");
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.i("disY", "高度====" + getScollYDistance());
                // Alpha ramps linearly over the first 400 px: for example 200 px gives scale 0.5,
                // 255 × 0.5 = 127.5, cast to 127; anything past 400 px is fully opaque.
                if (getScollYDistance() <= 0) {
                    setSystemBarAlpha(0);
                } else if (getScollYDistance() > 0 && getScollYDistance() <= 400) {
                    float scale = (float) getScollYDistance() / 400;
                    float alpha = (255 * scale);
                    setSystemBarAlpha((int) alpha);
                } else {
                    setSystemBarAlpha(255);
                }
            }
        });
    }

    private void setSystemBarAlpha(int alpha) {
        if (titlebar != null) {
            // Mutates the background drawable's alpha directly; the bar stays visible and only its
            // background fades.
            titlebar.getBackground().setAlpha(alpha);
        }
    }

    /**
     * Estimates the vertical scroll offset as position × height of the first visible item minus
     * that item's top, assuming rows of equal height. For example, position 3, height 300 and top
     * −50 give 900 + 50 = 950.
     */
    public int getScollYDistance() {
        int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        Log.i("disY", "position====" + position);
        View firstVisiableChildView = null;
        // When the first visible position is 1, the view at position 2 is measured instead, and 2
        // is used as the multiplier.
        if (position == 1) {
            position = 2;
            firstVisiableChildView = ((LinearLayoutManager) recyclerView.getLayoutManager()).findViewByPosition(position);
        } else {
            firstVisiableChildView = ((LinearLayoutManager) recyclerView.getLayoutManager()).findViewByPosition(position);
        }


        // findViewByPosition returns null when no child is laid out at that position, and
        // getHeight would then throw.
        int itemHeight = firstVisiableChildView.getHeight();
        Log.i("disY", "itemHeight====" + itemHeight);
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    private void sendOnLineHttp() {
        // Chart window for the initial one-day view: from tomorrow minus 10 days up to tomorrow.
        String toDay = DateUtils.getToDay();
        String str = DateUtils.addDate(toDay, 1);
        String str2 = DateUtils.addDate(str, -10);
        sendHttpDayLine(ACTORWEBVIEWSN, str2, str);

        List list = new ArrayList();
        list.add(focusIndexId);
        // Each request carries its own SN, so the responses can arrive in any order; each branch
        // in upDataUI handles only its own piece of the screen.
        service.sendPostHttp(GETINFOSN, ServiceActivityMethod.getLastActBudByFocusId(), list);
        List list2 = new ArrayList();
        list2.add(focusIndexId);
        list2.add(DateUtils.getToDay());
        service.sendPostHttp(ACTORINFOSN, ServiceIndexMethod.getDetailByCaltime(), list2);
        List list1 = new ArrayList();
        list1.add(focusIndexId);
        service.sendPostHttp(ByFocusIndexSN, ServiceUserMethod.getMemberAuthInfoByFocusIndex(), list1);
        List<Object> list3 = new ArrayList<>();
        list3.add(focusIndexId);
        // list3 is reused for the getIWantById request below, since both send only focusIndexId.
        service.sendPostHttp(ISShouCangSN, ServiceIndexMethod.isMyFavorite(), list3);
        // The account list goes through a separate encrypted OkHttp call rather than
        // service.sendPostHttp.
        sendgetMyAccountsHttp(HTTPMONEYSN);
        service.sendPostHttp(WantByIdSN, ServiceIndexMethod.getIWantById(), list3);
    }

    /**
     * Builds a JSON-RPC 2.0 request for IAccountApi.getMyAccounts with no params, encrypts it and
     * posts it with the auth, UA, request-serial and language headers. A decoded reply whose first
     * result entry is present is passed to sendMessage with the given SN.
     */
    public void sendgetMyAccountsHttp(int SN) {
        // The same apiId fills both the JSON-RPC id and the REQ-SN header suffix, so request and
        // serial match.
        int apiId = GEEGOConstants.GetApiIdNumber(getSP());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method", "IAccountApi.getMyAccounts");
        jsonObject.put("params", new String[]{});
        jsonObject.put("id", apiId);
        jsonObject.put("jsonrpc", "2.0");
        String params = jsonObject.toJSONString();
        Log.i("i", "发送JSON=" + params + "SNID==" + apiId);
        try {
            // Any failure while encoding or building the request is caught by the outer empty
            // catch, so no request is sent and nothing is reported.
            String enCode = ras.encode(params);
            OkHttpUtils.postString().addHeader("X-GSAE-AUTH", getSecretKey())
                    .addHeader("X-GSAE-UA", "android/" + getVerName(getBaseContext()) + "/gsae")
                    .addHeader("REQ-SN", getMacAddress() + "-" + apiId)
                    .addHeader("X-GSAE-LF", LanguageUtils.getX_GSAE_LF())
                    .url(GEEGOConstants.API_URL)
                    .content(enCode)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i("i", "getMyAccounts失败了" + e);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // The response body is decrypted with the same ras object before
                                // parsing; a decode or parse failure is only logged.
                                String deCode = ras.decode(response);
                                Log.i("i", "getMyAccounts=" + deCode);
                                // Replies without a first result entry are dropped here and never
                                // reach sendMessage.
                                if (getResultArray(deCode).getJSONObject(0) != null) {
                                    sendMessage(deCode, SN);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.i("i", "keyError=");
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    @Override
    public void NetError(int SN, Object ob) {
        super.NetError(SN, ob);
        if (SN == ByFocusIndexSN) {
            List list1 = new ArrayList();
            list1.add(focusIndexId);
            list1.add(DateTime);
            list1.add(PageSize);
            service.sendPostHttp(HTTPINDEXSHARESSN, ServiceContentMethod.indexShares(), list1);
        }
        if (SN == HTTPINDEXSHARESSN) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void upDataUI(int SN, Object ob) {
        // Every response passes through each if in turn; the branches are not exclusive, so one SN
        // matching two conditions runs both.
        super.upDataUI(SN, ob);

        // SN 9 is the claim token requested by the share callback; it is sent to doneCallBack with
        // the intent's taskId and an empty second argument.
        if (9 == SN) {
            String str = getResultString(ob);
            List list = new ArrayList<>();
            list.add(jsonObj.getString("taskId"));
            list.add("");
            list.add(str);
            service.sendPostHttp(5, ServiceTaskMethod.doneCallBack(), list);
        }
        // Literal 5 has the same value as ACTORSEVENEESN, so a seven-day history response also
        // passes through this logging branch.
        if (5 == SN) {
            Log.d("TAG", ob.toString());
        }

        if (WantByIdSN == SN) {
            String string = getResultString(ob);
            // Shown as "( n ) 人"; the want click handler parses this exact text back, so the
            // format must stay in step with it.
            WantNumber.setText("( " + string + " ) 人");
        }

        // For the "sae" currency, available = balance − locked, floored at 0, and formatted with
        // one decimal place. For example, 12.34 − 2.0 = 10.34 gives "10.3", and a negative result
        // gives "0.0". If several entries match, the last one wins.
        if (HTTPMONEYSN == SN) {
            JSONArray jsonArr = getResultArray(ob);
            for (int j = 0; j < jsonArr.size(); j++) {
                JSONObject obj = jsonArr.getJSONObject(j);
                String caozuo = obj.getString("currency");
                if (caozuo.equals("sae")) {
                    Double balance = obj.getDouble("balance");
                    Double locked = obj.getDouble("locked");
                    Double BlaLocked = balance - locked;
                    if (BlaLocked <= 0) {
                        BlaLocked = 0.0;
                    }
                    Double v1 = BlaLocked;
                    DecimalFormat df = new DecimalFormat("0.0");
                    SAEMoney = df.format(v1);
                }
            }
        }

        if (GETINFOSN == SN) {
            // The local jsonObj shadows the intent field of the same name inside this branch.
            JSONObject jsonObj = getResultObject(ob);
            String displayName = jsonObj.getString("displayName");
            ContrastPeople(displayName, betIcon);
            setTitle(displayName);
            bottomJson = jsonObj;
            if (isShowBox) {
                isShowBox = false;
            }
        }

        if (ISShouCangSN == SN) {
            // The view tag is a Boolean that onClick reads to pick remove or add; it is set in the
            // same step as the icon so the two stay in agreement.
            if (getResultString(ob).equals("true")) {
                guanzhuIv.setImageResource(R.mipmap.actor_guanzhu);
                guanzhuIv.setTag(true);
            } else {
                guanzhuIv.setImageResource(R.mipmap.people_actor_guanzhu);
                guanzhuIv.setTag(false);
            }
        }

        if (ShouCangSN == SN) {
            if (getResultString(ob).equals("true")) {
                guanzhuIv.setImageResource(R.mipmap.actor_guanzhu);
                guanzhuIv.setTag(true);
            } else {
                guanzhuIv.setImageResource(R.mipmap.people_actor_guanzhu);
                guanzhuIv.setTag(false);
            }
        }

        // Second step of adding: the claim token from getClaim is sent with focusIndexId to
        // addMyFavorite, whose reply is handled by the ShouCangSN branch.
        if (ShouCangTokenSN == SN) {
            List list = new ArrayList();
            list.add(focusIndexId);
            list.add(getResultString(ob));
            service.sendPostHttp(ShouCangSN, ServiceIndexMethod.addMyFavorite(), list);
        }

        // Same two-step flow for removal, answered by the ShouCangRemoveSN branch.
        if (ShouCangRemoveTokenSN == SN) {
            List list = new ArrayList();
            list.add(focusIndexId);
            list.add(getResultString(ob));
            service.sendPostHttp(ShouCangRemoveSN, ServiceIndexMethod.removeMyFavorite(), list);
        }

        // Only a "true" reply changes the icon and tag; any other reply leaves the current state
        // as it is.
        if (ShouCangRemoveSN == SN) {
            if (getResultString(ob).equals("true")) {
                guanzhuIv.setImageResource(R.mipmap.people_actor_guanzhu);
                guanzhuIv.setTag(false);
            }
        }

        // Task data goes to the adapter created by the ByFocusIndexSN branch, and then the first
        // shares page is requested, so moments always load after tasks here.
        if (TASKSN == SN) {
            JSONObject jsonObj = getResultObject(ob);
            actorDetilTaskOrAssetsAdapter.setTaskJson(jsonObj);
            List list1 = new ArrayList();
            list1.add(focusIndexId);
            list1.add(DateTime);
            list1.add(PageSize);
            service.sendPostHttp(HTTPINDEXSHARESSN, ServiceContentMethod.indexShares(), list1);
        }

        if (ByFocusIndexSN == SN) {
            //判断是否是明星
            JSONObject jsonObj = getResultObject(ob);
            // Kept so the CurrenciesSN branch can pick out accounts whose memberId matches.
            memberId = jsonObj.getString("memberId");

            topGJson = jsonObj;
            topAdapter.setGJsonObj(jsonObj);
            //列出账户
            service.sendPostHttp(CurrenciesSN, ServiceAccountMethod.getCurrencies(), null);
            // An empty object means no linked member: no task adapter is created and the shares
            // list loads at once. In that case the CurrenciesSN handler skips setJsonObject.
            if (jsonObj.size() == 0) {
                List list1 = new ArrayList();
                list1.add(focusIndexId);
                list1.add(DateTime);
                list1.add(PageSize);
                service.sendPostHttp(HTTPINDEXSHARESSN, ServiceContentMethod.indexShares(), list1);

            } else {
                //查询这个活动
                actorDetilTaskOrAssetsAdapter = new ActorDetilTaskOrAssetsAdapter(getBaseContext(), new LinearLayoutHelper(), this, focusIndexId);
                mHelperAdapters.add(actorDetilTaskOrAssetsAdapter);
                List list = new ArrayList();
                //根据类型分页查询任务列表
                Map map = new HashMap();
                map.put("type", "1");
                map.put("focusIndexId", focusIndexId);
                map.put("pageNo", "1");
                map.put("pageNum", "20");
                list.add(map);
                // Requests page 1 of type-1 tasks for this focus index, 20 per page; the reply is
                // handled by the TASKSN branch.
                service.sendPostHttp(TASKSN, ServiceTaskMethod.getTaskList(), list);

            }
        }

        if (CurrenciesSN == SN) {
            //列出账户
            JSONArray jsonArray = getResultArray(ob);
            JSONArray jsonArray1 = new JSONArray();
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Accounts without a memberId, or with a different one, are skipped; with no match
                // an empty array is passed on.
                String accountID = jsonObject.getString("memberId");
                if (accountID != null && accountID.equals(memberId)) {
                    jsonArray1.add(jsonObject);
                }
            }
            if (actorDetilTaskOrAssetsAdapter != null) {
                actorDetilTaskOrAssetsAdapter.setJsonObject(jsonArray1);
            }
        }

        if (ACTORINFOSN == SN) {
            JSONObject jsonObj = getResultObject(ob);
            actor_title_tv.setText(jsonObj.getString("displayName"));
            ContrastPeople(jsonObj.getString("displayName"), betIcon);
            topJson = jsonObj;
            topAdapter.setJsonObject(jsonObj);
            // Assumes apiDetailContent.data.all exists in the reply; a missing level makes
            // getJSONObject return null and the next call throw.
            JSONArray jsonArr = jsonObj.getJSONObject("apiDetailContent").getJSONObject("data").getJSONArray("all");

            //过滤平台
            JSONArray jsonArray1 = new JSONArray();
            for (int i = 0; i < jsonArr.size(); i++) {
                JSONObject jsonObject = jsonArr.getJSONObject(i);
                String plat_type = jsonObject.getString("plat_type");

                // Keeps only entries whose plat_type is "1", "3" or "4"; plat_type must be
                // present, or equals throws.
                if (plat_type.equals("1") || plat_type.equals("3") || plat_type.equals("4")) {
                    jsonArray1.add(jsonObject);
                }
            }

            // Re-setting the adapter list after the top adapter gets new data makes the delegate
            // rebuild its layout.
            mDelegateAdapter.notifyDataSetChanged();
            mDelegateAdapter.setAdapters(mHelperAdapters);
        }

        if (HTTPINDEXSHARESSN == SN) {
            JSONArray jsonArray = getResultArray(ob);
            if (jsonArray.size() != 0) {
                // An empty page leaves the cursor unchanged, so the next load-more repeats the
                // same request.
                DateTime = jsonArray.getJSONObject(jsonArray.size() - 1).getString("publishAt");
            }
            flashFindAdapter(jsonArray);
            ifGoneFindAdapter(jsonArray.size());
        }
        if (ACTORSEVENEESN == SN) {
            JSONArray jsonArr = getResultArray(ob);
            sevenDayYAxis = getSevenYAxis(jsonArr);
            sevenDayXAxis = getSevenDayXAxis(jsonArr);
            webViewAdapter.switchCharts(sevenDayXAxis, sevenDayYAxis);
        }
        if (ACTORTHREESN == SN) {
            JSONArray jsonArr = getResultArray(ob);
            threeDayYAxis = getThreeDayYAxis(jsonArr);
            threeDayXAxis = getThreeDayXAxis(jsonArr);
            webViewAdapter.switchCharts(threeDayXAxis, threeDayYAxis);
        }
        if (ACTORWEBVIEWSN == SN) {
            JSONArray jsonArr = getResultArray(ob);
            oneDayYAxis = getOneDayList(jsonArr);
            oneDayXAxis = getOneDayXAxis(jsonArr);

            webViewAdapter.setYAxis(oneDayYAxis);
            webViewAdapter.setXAxis(oneDayXAxis);
            mDelegateAdapter.notifyDataSetChanged();
            mDelegateAdapter.setAdapters(mHelperAdapters);
        }
    }

    /**
     * Runs after every shares page, but it only checks ListCount, which only the first page sets.
     * If that page was empty the header line adapter is removed; otherwise its title is set.
     */
    private void ifGoneFindAdapter(int size) {
        if (ListCount == 0) {
            mHelperAdapters.remove(myFindLineAdapter);
        } else {
            myFindLineAdapter.setTiteStr("Moments");
        }
        mDelegateAdapter.setAdapters(mHelperAdapters);
    }

    private void flashFindAdapter(JSONArray jsonArray) {
        // The header line adapter is created once and appended before the first page's item
        // adapters, so it sits above them.
        if (myFindLineAdapter == null) {
            myFindLineAdapter = new MyFindLineAdapter(getBaseContext(), new LinearLayoutHelper(), this);
            mHelperAdapters.add(myFindLineAdapter);
        }

        // The first batch ends the pull-to-refresh and re-enables paging. Later batches end
        // load-more, and an empty later batch marks the list as having no more data.
        if (isFlash) {
            ListCount = ListCount + jsonArray.size();
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        } else {
            if (jsonArray.size() == 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        // Each item adds two adapters, a title adapter and a body adapter, each given a
        // one-element array with that item; a 20-item page adds 40 adapters.
        for (int i = 0; i < jsonArray.size(); i++) {
            MyFindTitleAdapter titleAdapter = new MyFindTitleAdapter(getBaseContext(), this, jsonArray, i, "offset");
            JSONArray array = new JSONArray();
            array.add(jsonArray.getJSONObject(i));
            titleAdapter.setListData(array, isFlash);
            mHelperAdapters.add(titleAdapter);

            MyFindAdapter findAdapter = new MyFindAdapter(getBaseContext(), new LinearLayoutHelper(), this);
            findAdapter.setAllJsonArray(jsonArray, i);
            JSONArray array1 = new JSONArray();
            array1.add(jsonArray.getJSONObject(i));
            findAdapter.setListData(array1, isFlash);
            mHelperAdapters.add(findAdapter);
        }
        mDelegateAdapter.setAdapters(mHelperAdapters);
        // After the first batch, every later call is treated as load-more.
        isFlash = false;
    }

    /**
     * Requests focus history between the two dates; the SN chooses which chart branch in upDataUI
     * handles the reply.
     */
    private void sendHttpDayLine(int SN, String startdate, String enddate) {
        List list = new ArrayList();
        list.add(focusIndexId);
        list.add(startdate);
        list.add(enddate);
        service.sendPostHttp(SN, ServiceIndexMethod.getFocusHistory(), list);
    }

    private void getUpData() {
        Intent intent = getIntent();
        focusIndexId = intent.getStringExtra("id");
        // The bottom menu is hidden when this screen shows the focus index stored in preferences
        // under FOCUSINDEXID, and shown for any other one.
        if (getSPString(GEEGOConstants.FOCUSINDEXID, "").equals(focusIndexId)) {
            bottom_menu.setVisibility(View.GONE);
        } else {
            bottom_menu.setVisibility(View.VISIBLE);
        }

        // parseObject on a missing "J" extra gives no object, and the share callback and SN 9
        // branch both dereference jsonObj.
        jsonObj = JSONObject.parseObject(intent.getStringExtra("J"));
    }

    @Override
    public void initDatas() {
        findViewById(R.id.share_btn).setOnClickListener(this);
        refreshLayout.setEnableLoadMore(true);
        // Each load-more sends the current DateTime cursor with a page size of 20; replies go to
        // the HTTPINDEXSHARESSN branch.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                List list1 = new ArrayList();
                list1.add(focusIndexId);
                list1.add(DateTime);
                list1.add(PageSize);
                service.sendPostHttp(HTTPINDEXSHARESSN, ServiceContentMethod.indexShares(), list1);
            }
        });
        betIcon = findViewById(R.id.bet_icon);
        bottom_menu = findViewById(R.id.bottom_menu);

        // Runs after bottom_menu is found, since getUpData sets its visibility.
        getUpData();

        buyBtn.setOnClickListener(this);
        guanzhuIv = findViewById(R.id.guanzhu_iv);
        guanzhuIv.setOnClickListener(this);
        findViewById(R.id.actor_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actor_title_tv = findViewById(R.id.actor_title_tv);
        titlebar = findViewById(R.id.actor_title_rl);
        // Made visible here; its background alpha is then driven by the scroll listener.
        titlebar.setVisibility(View.VISIBLE);

        addRecyclerViewScollListener();
    }

    private void ContrastPeople(String displayName, ImageView betIcon) {
        // Shows betIcon on the first rank entry whose displayName matches and hides it for earlier
        // mismatches. With an empty rank list the icon's visibility is left as it was.
        for (int i = 0; i < GEEGOConstants.EVERYDAYRANK.size(); i++) {
            String everydayActor = GEEGOConstants.EVERYDAYRANK.getJSONObject(i).getString("displayName");
            if (everydayActor != null && everydayActor.equals(displayName)) {
                betIcon.setVisibility(View.VISIBLE);
                break;
            } else {
                betIcon.setVisibility(View.GONE);
            }
        }
    }

    // Averages the values in groups of 7, newest entries last; a leftover partial group comes first
    private String getSevenYAxis(JSONArray jsonArr) {

        if (jsonArr == null) {
            return "";
        }
        // Values are summed as ints and divided with integer division, so averages are truncated.
        String sevenYAxis = "";
        int total = 0;
        int count1 = 0;
        // Example with 10 entries: remainder 3, so indices 9, 8 and 7 form the first group and
        // their average is emitted, then indices 6 to 0 form one group of 7. The output ends with
        // a trailing comma.
        int remainder = jsonArr.size() % 7;
        for (int size = jsonArr.size(); size > 0; size--) {
            Float socialIndex = jsonArr.getJSONObject(size - 1).getFloat("socialIndex");
            String totalString = MathUtils.ForamtTwo(Float.valueOf(socialIndex), "0");
            // Integer.valueOf needs the formatted text to be a whole number, or it throws
            // NumberFormatException.
            total = total + Integer.valueOf(totalString);
            count1++;
            if (remainder != 0) {
                if (count1 == remainder) {
                    sevenYAxis = sevenYAxis + total / count1 + ",";
                    total = 0;
                    count1 = 0;
                    remainder = 0;
                }
            } else if (size == 1 && count1 != 7) {
                sevenYAxis = sevenYAxis + total / count1 + ",";
            } else if (count1 == 7) {
                sevenYAxis = sevenYAxis + total / 7 + ",";
                total = 0;
                count1 = 0;
            }
        }
        return sevenYAxis;
    }

    private String getSevenDayXAxis(JSONArray jsonArr) {

        if (jsonArr == null) {
            return "";
        }
        String sevenXAxis = "";
        int count1 = 0;
        // Labels follow the same grouping as getSevenYAxis, one label per group, taken from the
        // date of the group's last entry visited, so labels and values line up when built from the
        // same array.
        int size = jsonArr.size() % 7;
        for (int size1 = jsonArr.size(); size1 > 0; size1--) {
            String string = jsonArr.getJSONObject(size1 - 1).getString("calDatetime");
            count1++;
            if (size != 0) {
                if (count1 == size) {
                    // The date is shifted back one day, and the first five characters are dropped
                    // using the original string's length as the end index, which relies on addDate
                    // returning a string of the same length.
                    sevenXAxis = sevenXAxis + DateUtils.addDate(string, -1).substring(5, string.length()) + ",";
                    count1 = 0;
                    size = 0;
                }
            } else if (size1 == 1 && count1 != 7) {
                sevenXAxis = sevenXAxis + DateUtils.addDate(string, -1).substring(5, string.length()) + ",";
            } else if (count1 == 7) {
                sevenXAxis = sevenXAxis + DateUtils.addDate(string, -1).substring(5, string.length()) + ",";
                count1 = 0;
            }
        }
        // Strips the trailing comma; an empty array returns an empty string.
        return sevenXAxis.isEmpty() ? "" : sevenXAxis.substring(0, sevenXAxis.length() - 1);
    }

    // Averages the values in groups of 3, newest entries last; a leftover partial group comes first
    private String getThreeDayYAxis(JSONArray jsonArr) {
        String sevenYAxis = "";
        int total = 0;
        int count1 = 0;
        // Same grouping as getSevenYAxis with groups of 3; for example 7 entries give remainder 1,
        // so index 6 alone comes first, then indices 5 to 3 and 2 to 0.
        int remainder = jsonArr.size() % 3;
        for (int size = jsonArr.size(); size > 0; size--) {
            Float socialIndex = jsonArr.getJSONObject(size - 1).getFloat("socialIndex");
            String totalString = MathUtils.ForamtTwo(Float.valueOf(socialIndex), "0");
            total = total + Integer.valueOf(totalString);
            count1++;
            if (remainder != 0) {
                if (count1 == remainder) {
                    sevenYAxis = sevenYAxis + total / count1 + ",";
                    total = 0;
                    count1 = 0;
                    remainder = 0;
                }
            } else if (size == 1 && count1 != 3) {
                sevenYAxis = sevenYAxis + total / count1 + ",";
            } else if (count1 == 3) {
                sevenYAxis = sevenYAxis + total / 3 + ",";
                total = 0;
                count1 = 0;
            }
        }
        return sevenYAxis;
    }

    private String getThreeDayXAxis(JSONArray jsonArr) {
        String sevenXAxis = "";
        int count1 = 0;
        // Groups match getThreeDayYAxis so each label sits under its averaged value.
        int size1 = jsonArr.size() % 3;
        for (int size = jsonArr.size(); size > 0; size--) {
            String string = jsonArr.getJSONObject(size - 1).getString("calDatetime");
            count1++;
            if (size1 != 0) {
                if (count1 == size1) {
                    sevenXAxis = sevenXAxis + DateUtils.addDate(string, -1).substring(5, string.length()) + ",";
                    count1 = 0;
                    size1 = 0;
                }
            } else if (size == 1 && count1 != 3) {
                sevenXAxis = sevenXAxis + DateUtils.addDate(string, -1).substring(5, string.length()) + ",";
            } else if (count1 == 3) {
                sevenXAxis = sevenXAxis + DateUtils.addDate(string, -1).substring(5, string.length()) + ",";
                count1 = 0;
            }
        }
        return sevenXAxis.isEmpty() ? "" : sevenXAxis.substring(0, sevenXAxis.length() - 1);
    }

    private String getOneDayList(JSONArray jsonArr) {
        if (jsonArr == null) {
            return "";
        }
        String oneArr = "";
        // Walks from the last array element to the first, one formatted value per entry with no
        // averaging.
        for (int i = jsonArr.size(); i > 0; i--) {
            Float socialIndex = jsonArr.getJSONObject(i - 1).getFloat("socialIndex");
            String totalString = MathUtils.ForamtTwo(socialIndex.floatValue(), "0");
            oneArr = oneArr + totalString + ",";
        }
        // A null or empty array returns "".
        return oneArr.isEmpty() ? "" : oneArr.substring(0, oneArr.length() - 1);
    }

    private String getOneDayXAxis(JSONArray jsonArr) {
        String oneArr = "";
        if (jsonArr == null) {
            return "";
        }
        for (int i = jsonArr.size(); i > 0; i--) {
            String string = jsonArr.getJSONObject(i - 1).getString("calDatetime");
            // Same one-day shift and prefix trim as the grouped label builders, one label per
            // entry, in the same order as getOneDayList.
            oneArr = oneArr + DateUtils.addDate(string, -1).substring(5, string.length()) + ",";
        }
        return oneArr.isEmpty() ? "" : oneArr.substring(0, oneArr.length() - 1);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guanzhu_iv:
                if (GEEGOConstants.ISKeyError) {
                    showView(LoginActivity.class);
                    return;
                }
                // The tag is set only by the favourite responses; a tap before the first reply
                // finds no tag and is ignored.
                if (v.getTag() == null) {
                    break;
                }
                // The tag is true when the current state is favourited, so a tap starts removal;
                // otherwise it starts adding. Both begin by fetching a claim token.
                if ((boolean) v.getTag()) {
                    //移除事件
                    service.sendPostHttp(ShouCangRemoveTokenSN, ServiceGeneralMethod.getClaim(), null);
                } else {
                    //收藏事件
                    service.sendPostHttp(ShouCangTokenSN, ServiceGeneralMethod.getClaim(), null);
                }
                break;
            case R.id.xiangmai_btn:
                if (GEEGOConstants.ISKeyError) {
                    showView(LoginActivity.class);
                    return;
                }
                // The limit only counts taps in this activity instance.
                if (count >= 10) {
                    CenterToastWindowDiaLog diaLog = new CenterToastWindowDiaLog(this, R.layout.window_center_toast_layout);
                    diaLog.setToastTv("每天最多点击10次");
                    diaLog.show();
                    return;
                }
                count += 1;
                List<Object> list3 = new ArrayList<>();
                list3.add(focusIndexId);
                list3.add("1");
                service.sendPostHttp(WnatAdd, ServiceIndexMethod.addIWant(), list3);
                String number = WantNumber.getText().toString().trim();
                // The count is updated locally before any server reply: "( 5 ) 人" has its brackets
                // and 人 stripped, parses to 5 and becomes "( 6 ) 人". The text must parse as an
                // int.
                int number1 = Integer.valueOf(number.replace("(", "").replace(")", "").replace("人", "").trim()) + 1;
                WantNumber.setText("( " + number1 + " ) 人");
                break;
            case R.id.share_btn:
                // Captures the tab area as a cached bitmap and the chart web view as a full
                // snapshot; both go to the share view.
                View actorWebView = tabAdapter.getLayoutView();
                WebView webView = (WebView) webViewAdapter.getAdapterView();
                Bitmap actorTabShot = ScreenShotUtils.getCacheBitmapFromView(actorWebView);
                Bitmap mWebViewshot = ScreenShotUtils.getFullWebViewSnapshot(webView, getBaseContext());
                SharePeopleControlView peopleControlView = new SharePeopleControlView(getBaseContext(), this, topJson, topGJson, actorTabShot, mWebViewshot, actor_title_tv.getText().toString());
                peopleControlView.setActivityView(mainRl);
                setAnimal(peopleControlView.getMainView());
                // The share overlay is added on top of mainRl at full size, with a scale-in
                // animation.
                mainRl.addView(peopleControlView.getMainView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                peopleControlView.setShareInterFace(new setNoParamOnClick() {
                    @Override
                    public void onClick() {
                        // After a share, a claim token is requested as SN 9 only when the intent's
                        // taskId is non-empty; that branch then reports task completion.
                        if (!jsonObj.getString("taskId").equals("")) {
                            service.sendPostHttp(9, ServiceGeneralMethod.getClaim(), null);
                        }
                    }
                });
                break;
        }
    }

    private void setAnimal(View childAt) {
        // Scales from 1.5× down to normal size around the view's centre over 200 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        childAt.startAnimation(scaleAnimation);
    }


}
