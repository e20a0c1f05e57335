/*
 * Shows a paged task list in a RecyclerView through a vlayout DelegateAdapter, with
 * pull-to-refresh and load-more, and drives the actions started from that list: claiming rewards,
 * closing tasks, verifying Weibo follow, repost and comment tasks, and building daily share cards.
 * Every server call goes through Service.sendPostHttp tagged with an integer SN code, and the
 * replies come back to upDataUI or NetError, which pick a branch by comparing that code. Most
 * actions take two requests: a claim from ServiceGeneralMethod.getClaim comes first, and its
 * result string is then passed as a parameter to the real task call. Fields such as PageNo,
 * mTaskId, CloseTaskId, isShareTask and the static Weibo flags carry state between the click that
 * starts a chain and the reply that finishes it.
 */
package com.cylavo.geego.fragment.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.adapter.task.PlanetAdapter;
import com.cylavo.geego.base.GEEGOBaseFragment;
import com.cylavo.geego.base.GeegoBaseActivity;
import com.cylavo.geego.baseInterface.onClickLintener;
import com.cylavo.geego.bean.ShareBean;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.control.recyclerview.GsaeClassicsFooter;
import com.cylavo.geego.control.shareView.ShareLoseControlView;
import com.cylavo.geego.control.shareView.ShareWinControlView;
import com.cylavo.geego.control.shareView.shareOnClickListener;
import com.cylavo.geego.dialog.CenterToastWindowDiaLog;
import com.cylavo.geego.dialog.DrawPrizeDiaLog;
import com.cylavo.geego.dialog.PopWindowWeiBoDialog;
import com.cylavo.geego.net.service.Service;
import com.cylavo.geego.net.service.ServiceActivityMethod;
import com.cylavo.geego.net.service.ServiceGeneralMethod;
import com.cylavo.geego.net.service.ServiceTaskMethod;
import com.cylavo.geego.utils.AnimalUtils;
import com.cylavo.geego.utils.DateUtils;
import com.cylavo.geego.utils.LanguageUtils;
import com.cylavo.geego.utils.MathUtils;
import com.cylavo.geego.utils.ScreenShotUtils;
import com.cylavo.geego.utils.ShareUtils;
import com.cylavo.geego.utils.ToastUtils;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Registers itself as both the refresh and the load-more listener in initTaskList, so every list
 * reload, whether from a gesture, onResume or a finished action, ends up in the ListSN branch of
 * upDataUI.
 */
public class TaskFlowFragment extends GEEGOBaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * 开始定义自己的数据字段
     */
    PlanetAdapter planetAdapter;
    /**
     * Read from the "type" argument in onCreate and sent as "type" in every list request; stays
     * null when the fragment has no arguments.
     */
    private String FragmentType;
    DelegateAdapter mDelegateAdapter;
    /**
     * Handed to mDelegateAdapter.setAdapters. It is cleared and refilled on each list response, so
     * afterwards it holds just planetAdapter.
     */
    private List<DelegateAdapter.Adapter> mHelperAdapters;
    /**
     * Made visible when a close starts and hidden again on close success or close failure.
     */
    private View loadingView;
    /**
     * 微信分享需要的字段
     */
    ShareBean shareBean;
    /**
     * 开始定义需要的view
     */
    View inflate;
    /**
     * 开始定义使用的LayoutFlasg
     */
    private boolean isSetTitle;
    /**
     * Number of entries with endState "0" in the last daily result. It is shown as the win count
     * on the win card, used in the win rate, and also passed to the lose card.
     */
    private int shareWinSAE;
    /**
     * Sum of the sumIn values from the last HTTPSUMINSN reply. It is reset to 0 before each sum,
     * and the lose card reads it from this field.
     */
    float everySumIn;
    private float shareSum;
    /**
     * Number of entries in the daily result array; it is the divisor of the win rate.
     */
    private int shareArraySize;
    private long shareEndTime;
    private long shareStartTime;

    /**
     * 开始定义需要的控制器
     */
    ShareWinControlView shareWinControlView;
    ShareLoseControlView loseControlView;

    /**
     * 开始定义需要的网络字段
     */
    private int HTTPEVERYSN = 7;
    private int HTTPSUMINSN = 20;
    private int ListSN = 19;
    private int HTTPSENDTOKEN = 3;
    private int HTTPLINGJIANGSN = 4;
    private int HTTPGoRewardSN = 5;
    private int HTTPSUCCESSFULSHARESN = 6;
    private int TASKSN = 8;
    private int CLOSESN = 9;
    private int CLOSETASKSN = 10;
    private int WEIBOPEOPLESN = 11;
    private int doneWeiBoTaskSN = 12;
    private int doneTokenSN = 13;
    private int WEIBOSHARESN = 14;
    private int WEIBOMESSAGESN = 15;
    private int GetGainRewardByIdSN = 16;
    private int DoneShareSN = 17;
    private int DoneShareTokenSN = 18;

    /**
     * 开始定义TAg
     */
    private String taskReceipt;
    /**
     * Set by a reward click before the claim request and read back when that claim returns under
     * TASKSN.
     */
    private String mTaskId;
    /**
     * Set when the adapter asks to close a task and read when the claim returns under CLOSESN.
     */
    private String CloseTaskId;
    /**
     * Share-task state: -1 idle; 0 right after the daily share click; the next onResume moves it
     * to 1; the onResume after that checks the elapsed time and resets it to -1.
     */
    public int isShareTask = -1;
    private String showShareImageType;
    /**
     * Time of the daily share click in milliseconds, compared in onResume against a 5000 ms
     * threshold.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * One-based page number. Refresh and every reload reset it to 1, load-more increments it, and
     * a failed load-more decrements it again.
     */
    private int PageNo = 1;
    /**
     * Static, so each onCreate replaces it with a handler bound to the latest hosting activity.
     */
    public static SsoHandler mSsoHandler;

    /**
     * 开始定义所需要的服务
     */
    Service service;
    String focusIndexId;
    LinearLayout nullDataView;
    RecyclerView recyclerView;
    TextView everyDayEveryLoseTv;
    /**
     * Static flags read by SelectWeiBoTaskStatus and the dialog's enter button. Type 8 checks a
     * follow, 9 a repost and 10 a comment; any other value does nothing.
     */
    public static boolean isClickWeiBoTask;
    public static int isClickWeiBoTaskType = -1;
    /**
     * Passed to the PlanetAdapter constructor, which runs only for the first list response.
     * Changes made after that do not reach the adapter.
     */
    private String showBotton;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            FragmentType = arguments.getString("type");
        }
        // onCreateView creates another Service, and that later instance is the one used once the
        // view exists.
        service = new Service(this);
        initWebbo();
    }

    private void initWebbo() {
        // 初始化微博AuthInfo并安装SDK
        String REDIRECT_URL = "https://m.app.example/api/my-weibo-bind-callback";
        AuthInfo authInfo = new AuthInfo(getContext(), "YOUR_WEIBO_APP_KEY", REDIRECT_URL, "");
        WbSdk.install(getContext(), authInfo);
        // SDK install runs first, then the handler is built against the hosting activity.
        mSsoHandler = new SsoHandler(getActivity());
    }

    /**
     * Factory: stores the icon type under the "type" key that onCreate reads back.
     */
    public static TaskFlowFragment newInstance(String iconType) {
        Bundle args = new Bundle();
        args.putString("type", iconType);
        TaskFlowFragment fragment = new TaskFlowFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        service = new Service(this);
        // Inflated with no parent, so the root's layout params from XML are not applied against
        // the container.
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.fr_simple_card, null);
        // Has to run before any list reply arrives, because upDataUI uses the recycler adapters,
        // refreshLayout and nullDataView that this sets up.
        initTaskList(inflate);
        return inflate;
    }

    public RefreshLayout refreshLayout;

    /**
     * Wires the refresh layout to this fragment and keeps the empty view hidden until a list reply
     * decides. It then builds the recycler adapters and the Weibo confirmation dialog.
     */
    private void initTaskList(View view) {
        loadingView = view.findViewById(R.id.loading);
        refreshLayout = view.findViewById(R.id.refreshLayout);//刷新布局
        //下拉刷新开启
        refreshLayout.setEnableRefresh(true);
        //设置刷新回调
        refreshLayout.setOnRefreshListener(this);
        //加载更多开启
        refreshLayout.setEnableLoadMore(true);
        //设置加载更多回调
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new WaterDropHeader(getContext()));
        refreshLayout.setRefreshFooter(new GsaeClassicsFooter(getContext()));

        recyclerView = view.findViewById(R.id.recycler);
        nullDataView = view.findViewById(R.id.kong_ll);
        nullDataView.setVisibility(View.GONE);
        // Creates mHelperAdapters and mDelegateAdapter, which the ListSN branch clears and
        // refills.
        setRecyclerHelper();
        /**
         * 微博点击确认的dialog
         */
        initDiaLog();
    }

    public PopWindowWeiBoDialog weiboDiaLog;

    /**
     * The first call creates the dialog and calls hineX; later calls call showX on the existing
     * one instead. Every call rebinds the button texts and the listener. Enter jumps back into the
     * task through planetAdapter, and cancel runs the verification. planetAdapter exists only
     * after the first list reply.
     */
    public void initDiaLog() {
        //设置弹框View
        if (weiboDiaLog == null) {
            weiboDiaLog = new PopWindowWeiBoDialog(getActivity());
            weiboDiaLog.hineX();
        } else {
            weiboDiaLog.showX();
        }
        weiboDiaLog.setEnterViewStr("继续完成");
        weiboDiaLog.setCancleViewStr("已完成");
        weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {
            @Override
            public void enter() {
                //去跳转
                if (isClickWeiBoTaskType == 8) {
                    //去跳
                    planetAdapter.JumpTask8();
                } else if (isClickWeiBoTaskType == 9) {
                    planetAdapter.JumpTask9();
                } else if (isClickWeiBoTaskType == 10) {
                    planetAdapter.JumpTask10();
                }
            }

            @Override
            public void cancel() {
                //验证是否加关注
                SelectWeiBoTaskStatus();
            }
        });
    }

    /**
     * Does nothing unless isClickWeiBoTask is set. Each case fills the URL placeholders ({1}
     * stored token, {2} stored uid or post id, {3} adapter uid) and queries the Weibo API. A
     * positive check toasts the task title and sends the doneTokenSN claim, which upDataUI turns
     * into a doneCallBack. A negative check shows a failure toast. A transport error runs the
     * empty onError, so no toast and no claim happen.
     */
    private void SelectWeiBoTaskStatus() {
        if (isClickWeiBoTask) {
            if (isClickWeiBoTaskType == 8) {
                //验证是否加关注
                String url = GEEGOConstants.WEIBOAPIFOLLOW.replace("{1}", getSPString(GEEGOConstants.WEIBOACESSTOKEN)).replace("{2}", getSPString(GEEGOConstants.WEIBOUID)).replace("{3}", planetAdapter.getUid());
                OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Follow check: succeeds only when source.following is the string "true".
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        JSONObject source = jsonObject.getJSONObject("source");
                        String following = source.getString("following");
                        if (following.equals("true")) {//关注成功
                            // The "%{1}" placeholder in the string resource is replaced with
                            // PlanetAdapter.TempWeiBoTitle.
                            showToastTask(getValueString(R.string.L3808T2).replace("%{1}", PlanetAdapter.TempWeiBoTitle));
                            service.sendPostHttp(doneTokenSN, ServiceGeneralMethod.getClaim(), null);
                        } else {//未关注成功
                            showToastTask(getValueString(R.string.L3808T1));
                        }
                    }
                });
            } else if (isClickWeiBoTaskType == 9) {
                // 验证是否已转发
                String url = GEEGOConstants.WEIBOAPISHARE.replace("{1}", getSPString(GEEGOConstants.WEIBOACESSTOKEN)).replace("{2}", planetAdapter.getWeBoid());
                OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        boolean isForVerfy = VerifyWeiBoShare(response);
                        if (isForVerfy) {//true
                            showToastTask(getValueString(R.string.L3808T2).replace("%{1}", PlanetAdapter.TempWeiBoTitle));
                            service.sendPostHttp(doneTokenSN, ServiceGeneralMethod.getClaim(), null);
                        } else {
                            showToastTask(getValueString(R.string.L3808T1));
                        }
                    }
                });
            } else if (isClickWeiBoTaskType == 10) {
                // Comment check: only the token goes into the URL, and verifyWeiBoMessage matches
                // the comments against the adapter's post id.
                String url = GEEGOConstants.WEIBOAPIMESSAGE.replace("{1}", getSPString(GEEGOConstants.WEIBOACESSTOKEN));
                OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        boolean isVerfy = verifyWeiBoMessage(response);
                        if (isVerfy) {
                            showToastTask(getValueString(R.string.L3808T2).replace("%{1}", PlanetAdapter.TempWeiBoTitle));
                            service.sendPostHttp(doneTokenSN, ServiceGeneralMethod.getClaim(), null);
                        } else {
                            showToastTask(getValueString(R.string.L3808T1));
                        }
                    }
                });

            }
        }
    }

    @Override
    public void onResume() {
        // Reloads page 1 on every resume, before the share-task check below.
        super.onResume();
        PageNo = 1;
        List<Object> param = new ArrayList<>();
        Map<String, String> map = new HashMap();
        map.put("type", FragmentType);
        map.put("focusIndexId", focusIndexId);
        map.put("pageNo", String.valueOf(PageNo));
        map.put("pageNum", "20");
        param.add(map);
        service.sendPostHttp(ListSN, ServiceTaskMethod.getTaskList(), param);
        //分享任务结束验证。跳博用户数据
        if (isShareTask == 0) {
            isShareTask += 1;
            return;
        }
        //进行完任务获取token 判度是否一致！
        if (isShareTask == 1) {
            // Example: startTime 100000 and now 106000 give 6000 > 5000, so the DoneShareTokenSN
            // claim is sent. At 103000 the difference is 3000 and nothing is sent. Either way the
            // state returns to -1.
            long l = System.currentTimeMillis();
            long l1 = l - startTime;
            if (l1 > 5000) {
                service.sendPostHttp(DoneShareTokenSN, ServiceGeneralMethod.getClaim(), null);
            }
            isShareTask = -1;
        }
    }

    /**
     * Shows a centered toast dialog, then calls setBtnOnClickStatus(false) on the adapter, as the
     * other completion paths do.
     */
    private void showToastTask(String str) {
        CenterToastWindowDiaLog centerToastWindowDiaLog = new CenterToastWindowDiaLog(getActivity(), R.layout.window_center_toast_layout);
        centerToastWindowDiaLog.setToastTv(str);
        centerToastWindowDiaLog.show();
        planetAdapter.setBtnOnClickStatus(false);
    }

    /**
     * Returns true when any repost's user.id equals the stored Weibo uid. An empty array returns
     * false. A missing array or field, or a non-String response, throws inside the try and returns
     * false.
     */
    private boolean VerifyWeiBoShare(Object response) {
        try {
            JSONObject jsonObject = JSONObject.parseObject((String) response);
            JSONArray reposts = jsonObject.getJSONArray("reposts");
            for (int i = 0; i < reposts.size(); i++) {
                JSONObject jsonObject1 = reposts.getJSONObject(i);
                JSONObject user = jsonObject1.getJSONObject("user");
                String id = user.getString("id");
                if (id.equals(getSPString(GEEGOConstants.WEIBOUID))) {
                    return true;
                }
            }

        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Returns true when any comment's status.mid equals the adapter's post id. An empty list, or
     * any parse or null failure caught below, gives false.
     */
    private boolean verifyWeiBoMessage(Object response) {
        try {
            JSONObject jsonObject = JSONObject.parseObject((String) response);
            JSONArray comments = jsonObject.getJSONArray("comments");
            for (int i = 0; i < comments.size(); i++) {
                JSONObject jsonObject1 = comments.getJSONObject(i);
                JSONObject status = jsonObject1.getJSONObject("status");
                String mid = status.getString("mid");
                if (mid.equals(planetAdapter.getWeBoid())) {
                    return true;
                }
            }

        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Starts the same claim and doneCallBack chain as a passed verification, but without querying
     * Weibo.
     */
    public void DoneWeiBoTask() {
        service.sendPostHttp(doneTokenSN, ServiceGeneralMethod.getClaim(), null);
    }

    @Override
    public void NetError(int SN, Object errorMessage) {
        super.NetError(SN, errorMessage);
        if (SN == ListSN) {
            nullDataView.setVisibility(View.VISIBLE);
            // On page 1 the refresh ends as failed. On later pages PageNo rolls back, so the next
            // load-more asks for the same page again. Example: page 3 fails, PageNo goes back to
            // 2, and the next swipe asks for 3 again.
            if(PageNo==1){
                refreshLayout.finishRefresh(false);
            }else {
                PageNo--;
                refreshLayout.finishLoadMore(false);
            }
        }
        if (SN == CLOSETASKSN) {
            planetAdapter.setBtnOnClickStatus(false);
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void upDataUI(int SN, Object data) {

        super.upDataUI(SN, data);
        List<Object> param = new ArrayList<>();
        // Share claim result: calls doneCallBack with task id, stored uid and claim, in that
        // order. The reply comes back as DoneShareSN.
        if (DoneShareTokenSN == SN) {
            param.add(planetAdapter.getTaskId());
            param.add(getSPString(GEEGOConstants.WEIBOUID));
            param.add(getResultString(data));
            service.sendPostHttp(DoneShareSN, ServiceTaskMethod.doneCallBack(), param);
        }
        // Share completion reloads page 1 whatever the result says.
        if (DoneShareSN == SN) {
            PageNo = 1;
            Map map = new HashMap();
            map.put("type", FragmentType);
            map.put("focusIndexId", focusIndexId);
            map.put("pageNo", String.valueOf(PageNo));
            map.put("pageNum", "20");
            param.add(map);
            service.sendPostHttp(ListSN, ServiceTaskMethod.getTaskList(), param);
        }
        // Weibo completion reloads the list only when the result is the string "true".
        if (doneWeiBoTaskSN == SN) {
            if (getResultString(data).equals("true")) {
                PageNo = 1;
                Map map = new HashMap();
                map.put("type", FragmentType);
                map.put("focusIndexId", focusIndexId);
                map.put("pageNo", String.valueOf(PageNo));
                map.put("pageNum", "20");
                param.add(map);
                service.sendPostHttp(ListSN, ServiceTaskMethod.getTaskList(), param);
            }
        }
        // Weibo claim result: same doneCallBack parameter order as the share path. It also
        // dismisses the dialog, which initTaskList has created.
        if (doneTokenSN == SN) {
            param.add(planetAdapter.getTaskId());
            param.add(getSPString(GEEGOConstants.WEIBOUID));
            param.add(getResultString(data));
            service.sendPostHttp(doneWeiBoTaskSN, ServiceTaskMethod.doneCallBack(), param);
            planetAdapter.setBtnOnClickStatus(false);
            weiboDiaLog.dismiss();
        }
        // Reward claim result: gainReward gets the task id remembered at click time plus the
        // claim.
        if (TASKSN == SN) {
            param.add(mTaskId);
            param.add(getResultString(data));
            service.sendPostHttp(HTTPGoRewardSN, ServiceTaskMethod.gainReward(), param);
        }
        if (SN == ListSN) {
            // Both adapter lists are cleared and rebuilt on every reply. planetAdapter is created
            // once and reused, but the focus id and listeners are set again each time.
            mHelperAdapters.clear();
            mDelegateAdapter.clear();
            JSONArray resultArray = getResultObject(data).getJSONArray("taskInfoList");
            if (planetAdapter == null) {
                planetAdapter = new PlanetAdapter(getContext(), new LinearLayoutHelper(), (GeegoBaseActivity) getActivity(), showBotton);
                planetAdapter.setFragment(this);
                planetAdapter.setDiaLog(weiboDiaLog);
            }
            /**
             * 设置离心或入心的FocuseId;
             */
            planetAdapter.setFocuseIndexId(focusIndexId);
            // 添加分享数据;
            addShare(planetAdapter);
            //addCLose
            addCloseListener(planetAdapter);
            // Hands the page number along with this page's array. The empty view below follows the
            // adapter's total size, not this page's size.
            planetAdapter.setListData(resultArray, PageNo);
            mHelperAdapters.add(planetAdapter);
            mDelegateAdapter.setAdapters(mHelperAdapters);//组装我们的数据
            planetAdapter.notifyDataSetChanged();
            if (planetAdapter.getListSize() == 0) {
                nullDataView.setVisibility(View.VISIBLE);
            } else {
                nullDataView.setVisibility(View.GONE);
            }
            // Page 1 ends the refresh. A later page that comes back empty marks no more data; for
            // example, page 3 returning [] stops load-more until onRefresh calls
            // setNoMoreData(false).
            if (PageNo == 1) {
                refreshLayout.finishRefresh();
            } else {
                if (resultArray.size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
            planetAdapter.setBtnOnClickStatus(false);
        }
        // Saves the receipt, reloads page 1 through FlashAdapter, then asks for the reward details
        // by receipt.
        if (HTTPGoRewardSN == SN) {
            JSONObject resultObject = getResultObject(data);
            taskReceipt = resultObject.getString("receipt");
            FlashAdapter(data);
            param.add(taskReceipt);
            service.sendPostHttp(GetGainRewardByIdSN, ServiceTaskMethod.getGainRewardById(), param);
        }
        // Reward details are shown in a prize dialog built from the returned array.
        if (GetGainRewardByIdSN == SN) {
            JSONArray resultArray = getResultArray(data);
            DrawPrizeDiaLog drawPrizeDiaLog = new DrawPrizeDiaLog(getContext(), R.layout.draw_prize_dialog_layout, resultArray);
            drawPrizeDiaLog.show();
            drawPrizeDiaLog.setDiaLogData(resultArray);
        }
        if (HTTPEVERYSN == SN) {
            SetSharePushContent(data);
        }
        // Example: sumIn values 1.5 and 2.25 give 3.75. The total is formatted with the "0.00"
        // pattern and shown only if the text view has been set.
        if (HTTPSUMINSN == SN) {
            everySumIn = 0;
            JSONArray resultArray = getResultArray(data);
            for (int i = 0; i < resultArray.size(); i++) {
                JSONObject jsonObject = resultArray.getJSONObject(i);
                Float sumIn = jsonObject.getFloat("sumIn");
                everySumIn += sumIn;
            }
            String s = MathUtils.ForamtTwo(everySumIn, "0.00");
            setEveryLosePush(everySumIn);
            if (everyDayEveryLoseTv != null) {
                everyDayEveryLoseTv.setText(s);
            }
        }
        // Close claim result: closeTask gets the remembered task id plus the claim.
        if (CLOSESN == SN) {
            param.add(CloseTaskId);
            param.add(getResultString(data));
            service.sendPostHttp(CLOSETASKSN, ServiceTaskMethod.closeTask(), param);
        }
        // Like the other reloads, this one goes back to page 1.
        // The loading view stays up when the answer is not "true".
        if (CLOSETASKSN == SN) {
            if (getResultString(data).equals("true")) {
                PageNo = 1;
                Map map = new HashMap();
                map.put("type", FragmentType);
                map.put("focusIndexId", focusIndexId);
                map.put("pageNo", String.valueOf(PageNo));
                map.put("pageNum", "20");
                param.add(map);
                service.sendPostHttp(ListSN, ServiceTaskMethod.getTaskList(), param);
                planetAdapter.setBtnOnClickStatus(false);
                loadingView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Re-registered on each list reply. A close request shows the loading view and remembers the
     * id before sending the claim that the CLOSESN branch continues.
     */
    private void addCloseListener(PlanetAdapter planetAdapter) {
        planetAdapter.setCloseInterFace(new PlanetAdapter.closeInterFace() {
            @Override
            public void closeTask(String taskId) {
                loadingView.setVisibility(View.VISIBLE);
                CloseTaskId = taskId;
                service.sendPostHttp(CLOSESN, ServiceGeneralMethod.getClaim(), null);
            }
        });
    }

    /**
     * Builds the lose card; the card reads the everySumIn field.
     */
    private void setEveryLosePush(float everySumIn) {
        showShareImageType = "1";
        View view = setShareInitShuView();
    }

    /**
     * When no user name is stored, masks the stored phone as its first three characters, "****",
     * and everything from index 7. For example "abcdefghijk" becomes "abc****hijk". The phone must
     * have at least 7 characters, or substring throws.
     */
    private View setShareInitShuView() {
        loseControlView = new ShareLoseControlView(getContext());
        String UserName = getSPString(GEEGOConstants.USERNAME);
        if (UserName.equals("")) {
            String userPhone = getSPString(GEEGOConstants.USERPHONE);
            String substring = userPhone.substring(0, 3);
            String substring1 = userPhone.substring(7, userPhone.length());
            UserName = substring + "****" + substring1;
        }
        String s = MathUtils.ForamtTwo(everySumIn, "0.00");
        // Arguments are the formatted sum, the win count and the display name.
        loseControlView.setContent(s, String.valueOf(shareWinSAE), UserName);
        // The card's share, save and cancel buttons route to this fragment's helpers, with the
        // card's share area and main view.
        loseControlView.setonClickListener(new shareOnClickListener() {
            @Override
            public void Share() {
                shareShare(loseControlView.getShareRl(), loseControlView.getMainView());
            }

            @Override
            public void Save() {
                shareSave(loseControlView.getShareRl());
            }

            @Override
            public void Cancel() {
                shareCancel(loseControlView.getMainView());
            }
        });
        AnimalUtils.setScacleBigToSmailAnimal(loseControlView.getMainView());
        return loseControlView.getMainView();
    }

    /**
     * Reads the daily join records. An empty or null array, any record with a null endState, or no
     * record with endState "0" all fall back to the HTTPSUMINSN sum request. Example: records with
     * endState "0" received 2.5, "1", and "0" received 1.0 give budReceived 3.5 and WinCount 2.
     * These go to the win card, with a rate of 2/3*100 = 66.666... before formatting.
     */
    private void SetSharePushContent(Object data) {
        //解析Array判度是否是赢得
        JSONArray resultArray = getResultArray(data);
        if (resultArray == null || resultArray.size() == 0) {
            service.sendPostHttp(HTTPSUMINSN, ServiceActivityMethod.getBudsByTime(), null);
            return;
        }

        boolean isWin = false;
        shareBean = new ShareBean();
        float budReceived = 0;
        int WinCount = 0;
        for (int i = 0; i < resultArray.size(); i++) {
            JSONObject jsonObject = resultArray.getJSONObject(i);
            String endState = jsonObject.getString("endState");
            // A record that has not ended stops the scan at once, so earlier wins are dropped and
            // the sum request is sent instead.
            if (endState == null) {
                //未结束的;
                service.sendPostHttp(HTTPSUMINSN, ServiceActivityMethod.getBudsByTime(), null);
                return;
            }
            if (endState.equals("0")) {//赢了
                float received = jsonObject.getFloat("received");
                budReceived += received;
                WinCount++;
                isWin = true;
            } else if (endState.equals("1")) {//输了
            }
        }
        if (isWin) {
            /**
             * 设置分享数据;
             */
            showShareImageType = "1";
            setEveryWinPush(budReceived, WinCount, resultArray);
        } else {
            /**
             * 设置参与数据
             * 请求连接所有的数据;
             */
            showShareImageType = "1";
            service.sendPostHttp(HTTPSUMINSN, ServiceActivityMethod.getBudsByTime(), null);
        }
    }

    /**
     * Stores the totals in fields, because setShareInitView reads them from there.
     */
    private void setEveryWinPush(float budReceived, int winCount, JSONArray resultArray) {
        this.shareWinSAE = winCount;
        this.shareSum = budReceived;
        this.shareArraySize = resultArray.size();
        View shareView = setShareInitView();
    }

    private View setShareInitView() {
        shareWinControlView = new ShareWinControlView(getContext());
        shareWinControlView.setSAE(MathUtils.ForamtTwo(shareSum, "0.00"));
        shareWinControlView.setOverCount(String.valueOf(shareWinSAE));
        String UserName = getSP().getString(GEEGOConstants.USERNAME, "");
        if (UserName.equals("")) {
            String userPhone = getSPString(GEEGOConstants.USERPHONE);
            String substring = userPhone.substring(0, 3);
            String substring1 = userPhone.substring(7, userPhone.length());
            UserName = substring + "****" + substring1;
            shareWinControlView.setName(UserName);
        } else {
            shareWinControlView.setName(UserName);
        }
        //算赢得百分比
        float WinRate = ((float) shareWinSAE / shareArraySize) * 100;
        String s1 = MathUtils.ForamtTwo(WinRate, "0.00");
        shareWinControlView.setRate(s1 + "%");
        shareWinControlView.setonClickListener(new shareOnClickListener() {
            @Override
            public void Share() {
                shareShare(shareWinControlView.getShareRl(), shareWinControlView.getMainView());
            }

            @Override
            public void Save() {
                shareSave(shareWinControlView.getShareRl());
            }

            @Override
            public void Cancel() {
                shareCancel(shareWinControlView.getMainView());
            }
        });
        AnimalUtils.setScacleBigToSmailAnimal(shareWinControlView.getMainView());
        return shareWinControlView.getMainView();
    }

    /**
     * Uses the win controller whenever one has been created in this fragment, otherwise the lose
     * controller.
     */
    private void shareSave(View shareRlView) {
        if (shareWinControlView == null) {
            ScreenShotUtils.saveViewBitMap((GeegoBaseActivity) getActivity(), shareRlView, loseControlView);
        } else {
            ScreenShotUtils.saveViewBitMap((GeegoBaseActivity) getActivity(), shareRlView, shareWinControlView);

        }

    }

    /**
     * Snapshots the share area as a bitmap, records shareStartTime and opens the share flow with
     * that image.
     */
    private void shareShare(View shareRlView, View view) {
        Bitmap cacheBitmapFromView = ScreenShotUtils.getCacheBitmapFromView(shareRlView);
        shareStartTime = new Date().getTime();
        ShareUtils.openShare((GeegoBaseActivity) getActivity(), cacheBitmapFromView);
    }

    private void shareCancel(View view) {
    }

    /**
     * Fades the view from opaque to clear over 200 ms, then removes it from MainLL. This happens
     * only when MainLL is a LinearLayout or RelativeLayout; under any other parent the view stays.
     */
    public void setAlphAnimal(final View shareRlView1, final View MainLL) {
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(200);
        shareRlView1.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (MainLL instanceof LinearLayout) {
                    ((LinearLayout) MainLL).removeView(shareRlView1);
                } else if (MainLL instanceof RelativeLayout) {
                    ((RelativeLayout) MainLL).removeView(shareRlView1);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Shows a toast when the result object is null, but reloads page 1 in both cases.
     */
    private void FlashAdapter(Object data) {
        JSONObject resultObject = getResultObject(data);
        if (resultObject == null) {
            ToastUtils.showToast(getContext(), getValueString(R.string.L3810T1));
        }
        PageNo = 1;
        List<Object> param = new ArrayList<>();
        Map<String, String> map = new HashMap();
        map.put("type", FragmentType);
        map.put("focusIndexId", focusIndexId);
        map.put("pageNo", String.valueOf(PageNo));
        map.put("pageNum", "20");
        param.add(map);
        service.sendPostHttp(ListSN, ServiceTaskMethod.getTaskList(), param);
    }

    public void addShare(PlanetAdapter instance) {
        // Click types: "1" starts the daily share check and arms the onResume state; "2" sends a
        // claim under HTTPSENDTOKEN; "3" takes the task id from data and starts the reward claim.
        // Any other type is ignored.
        instance.setOnClickInterface(new onClickLintener() {
            @Override
            public void addOnClick(String type, Object data) {
                if (type.equals("1")) {
                    try {
                        // startTime has to be set before isShareTask is set to 0, because onResume
                        // measures the 5000 ms from it.
                        startTime = System.currentTimeMillis();
                        isShareTask = 0;
                        //请求接口
                        sendgEVERYHttp(HTTPEVERYSN);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type.equals("2")) {
                    //去分享
                    service.sendPostHttp(HTTPSENDTOKEN, ServiceGeneralMethod.getClaim(), null);
                } else if (type.equals("3")) {
                    mTaskId = (String) data;
                    //领奖励
                    service.sendPostHttp(TASKSN, ServiceGeneralMethod.getClaim(), null);
                }
            }


            @Override
            public void addOnClick() {

            }

            // Same reward path as type "3", with the task id passed directly.
            @Override
            public void addOnPrizeClick(String taskId) {
                mTaskId = taskId;
                //领奖励
                service.sendPostHttp(TASKSN, ServiceGeneralMethod.getClaim(), null);
            }
        });
    }

    /**
     * Sends a JSON-RPC 2.0 body calling IActivityApi.getMyJoinBudsByTime directly through OkHttp
     * instead of Service. The request id comes from GetApiIdNumber and is reused in the REQ-SN
     * header after the MAC address. The body goes through ras.encode, and the reply goes through
     * ras.decode before sendMessage tags it HTTPEVERYSN. A transport error is only logged.
     */
    private void sendgEVERYHttp(int SN) throws Exception {
        //获取SN表;
        int mSn = GEEGOConstants.GetApiIdNumber(((GeegoBaseActivity) getActivity()).getSharedPreferences("app", Activity.MODE_PRIVATE));

        String today = DateUtils.getToDay();
        // The date from DateUtils.addDate(today, -1) is sent as both ends of the range.
        String s = DateUtils.addDate(today, -1);
        List parmList = new ArrayList();
        parmList.add(s);
        parmList.add(s);
        JSONObject json = new JSONObject();//先建立json对象
        json.put("method", "IActivityApi.getMyJoinBudsByTime");//一个类型为string的参
        json.put("params", parmList);//添加params。
        json.put("id", mSn);//最后是个整型参数
        json.put("jsonrpc", "2.0");
        String jsonString = json.toJSONString();
        Log.i("i", "发送JSON=" + jsonString + "SNID==" + mSn);
        String encode = ras.encode(jsonString);
        // Headers carry the secret key, a platform string with the app version, the request number
        // and the language flag.
        PostStringBuilder url = OkHttpUtils.postString().addHeader("X-GSAE-AUTH", getSecretKey())//GSAE认证
                .addHeader("X-GSAE-UA", "android" + "/" + getVerName(getContext()) + "/" + "gsae")//平台信息
                .addHeader("REQ-SN", getMacAddress() + "-" + mSn)//请求编号
                .addHeader("X-GSAE-LF", LanguageUtils.getX_GSAE_LF())//语言标示
                .url("https://api.app.example:8443/api/internal/member/");
        url.content(encode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("i", "失败了" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String decode = ras.decode(response);
                            sendMessage(decode, HTTPEVERYSN);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Must run before any list reply, since that branch clears and refills both adapter lists
     * created here.
     */
    private void setRecyclerHelper() {
        //LayoutHelper List
        mHelperAdapters = new ArrayList<>();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity().getBaseContext());//setting manager
        recyclerView.setLayoutManager(layoutManager);
        mDelegateAdapter = new DelegateAdapter(layoutManager, true);//new Delegate
        recyclerView.setAdapter(mDelegateAdapter);//设置适配
    }

    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        // Resets the page to 1 and clears the no-more-data mark that an empty later page may have
        // set.
        PageNo = 1;
        refreshlayout.setNoMoreData(false);
        List<Object> param = new ArrayList<>();
        Map<String, String> map = new HashMap();
        map.put("type", FragmentType);
        map.put("focusIndexId", focusIndexId);
        map.put("pageNo", String.valueOf(PageNo));
        map.put("pageNum", "20");
        param.add(map);
        service.sendPostHttp(ListSN, ServiceTaskMethod.getTaskList(), param);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number advances before the request; NetError takes it back if the request
        // fails.
        PageNo = PageNo + 1;
        List<Object> param = new ArrayList<>();
        Map<String, String> map = new HashMap();
        map.put("type", FragmentType);
        map.put("focusIndexId", focusIndexId);
        map.put("pageNo", String.valueOf(PageNo));
        map.put("pageNum", "20");
        param.add(map);
        service.sendPostHttp(ListSN, ServiceTaskMethod.getTaskList(), param);
    }

    public void isSettitle(boolean isTitle) {
        isSetTitle = isTitle;
    }

    /**
     * Must be called before the first list reply, because only the adapter's constructor receives
     * this value.
     */
    public void isFinishBtnStatus(String s) {
        showBotton = s;
    }
}
