/*
 * Shows a paged list of tasks in a pull-to-refresh RecyclerView and runs the network chains behind
 * each task action: closing a task, claiming a reward, sharing a daily result image, and checking
 * Weibo follow, repost and comment tasks. Most requests go out through Service with a request
 * number, and upDataUI branches on that number. Most actions are therefore two steps: a claim
 * request, then the real task call sent with the claim result, often followed by a page-1 reload
 * of the list. PlanetAdapter is created on the first list response and reports clicks back here
 * through listeners. Task ids and paging state are kept in fields between steps.
 */
package com.cylavo.geego.fragment.my;

import android.content.Context;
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
import com.cylavo.geego.net.service.ServiceWeiBoMethod;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Receives its own refresh and load-more callbacks, so onRefresh and onLoadMore drive paging
 * through the same list request as onResume.
 */
public class TaskFragment extends GEEGOBaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Number of winning entries found for the daily share; set only by setEveryWinPush and shown
     * on both share views.
     */
    private int shareWinSAE;
    PlanetAdapter planetAdapter;

    View inflate;
    private View loadingView;
    public RefreshLayout refreshLayout;
    RecyclerView recyclerView;
    DelegateAdapter mDelegateAdapter;
    private List<DelegateAdapter.Adapter> mHelperAdapters;
    Service service;
    /**
     * Task id saved when a reward is requested, so the TASKSN claim result can be sent with it to
     * gainReward.
     */
    private String mTaskId;
    private String taskReceipt;
    LinearLayout nullDataView;
    private long startTime;
    private long endTime;
    private int shareArraySize;
    private String showShareImageType;

    //判断是否点击了每日推文任务
    public static   int  isClickWeiBoTaskType=-1;
    /**
     * Static, so the Weibo task state is shared by every TaskFragment instance and by the adapter
     * that sets it.
     */
    public static boolean isClickWeiBoTask;
    private long shareStartTime;
    private long shareEndTime;
    private String showBotton;

    TextView everyDayEveryLoseTv;
    /**
     * Running total of sumIn values from the daily-sum response, reset to 0 before each new sum.
     */
    float everySumIn;

    //网络请求参数
    private int HTTPEVERYSN = 7;
    /**
     * Request numbers are all distinct, so in upDataUI at most one branch runs for a given
     * response.
     */
    private int HTTPSUMINSN = 20;
    private int ListSN = 19;
    private int HTTPSENDTOKEN = 3;
    private int HTTPLINGJIANGSN = 4;
    private int HTTPGoRewardSN = 5;
    private int HTTPSUCCESSFULSHARESN = 6;
    private int TASKSN = 8;
    private int CLOSESN = 9;
    private int CLOSETASKSN = 10;

    //微博相关请求参数
    private int WEIBOPEOPLESN = 11;
    private int doneWeiBoTaskSN = 12;
    private int doneTokenSN = 13;
    private int WEIBOSHARESN = 14;
    private int WEIBOMESSAGESN = 15;
    private int GetGainRewardByIdSN = 16;

    /**
     * Id of the task the user asked to close, kept while the CLOSESN claim request is in flight.
     */
    private String CloseTaskId;
    String focusIndexId;
    private String FragmentType;
    ShareBean shareBean;
    public PopWindowWeiBoDialog weiboDiaLog;
    private int DoneShareSN =17;
    private int DoneShareTokenSN =18;
    /**
     * Share tracking: -1 means idle, 0 means a share was just clicked, 1 means one onResume has
     * passed since then.
     */
    public int isShareTask=-1;
    ShareWinControlView shareWinControlView;
    ShareLoseControlView loseControlView;
    private float shareSum;
    /**
     * Page currently requested from the task list; 1 means a full refresh, higher values mean
     * load-more.
     */
    private int PageNo =1;

    public TaskFragment() {
    }

    /**
     * Reads the arguments once. showBotton becomes "1" only when focusIndexId is non-null, type is
     * "1" and no "noMy" value was passed; otherwise it stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();

        if(arguments!=null){
             FragmentType=arguments.getString("type");
            focusIndexId=arguments.getString("focusIndexId");
            String noMy = arguments.getString("noMy");
            if(focusIndexId!=null&&FragmentType.equals("1")&&noMy==null){
                showBotton="1";
            }else{
                showBotton=null;
            }

        }
        service = new Service(this);
    }



    /**
     * Any non-null notshowBotton is stored as "noMy", which makes onCreate leave showBotton null.
     */
    public static TaskFragment newInstance(String type,String focusIndexId,String notshowBotton) {

        Bundle args = new Bundle();
        args.putString("type",type);
        args.putString("focusIndexId",focusIndexId);
        args.putString("noMy",notshowBotton);

        TaskFragment fragment = new TaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fresh Service is built each time the view is created, so responses are routed through
        // the instance belonging to the current view.
        service = new Service(this);
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.fr_simple_card, null);
        initTaskList(inflate);
        return inflate;
    }


    //设置适配器
    private void initTaskList(View view) {
        loadingView = view.findViewById(R.id.loading);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new WaterDropHeader(getContext()));
        refreshLayout.setRefreshFooter(new GsaeClassicsFooter(getContext()));
        recyclerView = view.findViewById(R.id.recycler);
        nullDataView = view.findViewById(R.id.kong_ll);
        nullDataView.setVisibility(View.GONE);

        setRecyclerHelper();

        initDiaLog();

    }

    /**
     * The dialog is created only once and reused when the view is rebuilt. Its button texts and
     * listener are set again on every call. Enter jumps to the task matching isClickWeiBoTaskType
     * 8, 9 or 10; any other value, such as the initial -1, does nothing. Cancel checks the task
     * status.
     */
    public void initDiaLog() {
        if (weiboDiaLog == null) {
            weiboDiaLog = new PopWindowWeiBoDialog(getActivity());
        }
        weiboDiaLog.setEnterViewStr("继续完成");
        weiboDiaLog.setCancleViewStr("已完成");
        weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {
            @Override
            public void enter() {
                 if (isClickWeiBoTaskType==8){
                    planetAdapter.JumpTask8();
                }else if (isClickWeiBoTaskType==9){
                    planetAdapter.JumpTask9();
                } else if (isClickWeiBoTaskType==10){
                    planetAdapter.JumpTask10();
                }
            }

            @Override
            public void cancel() {
                SelectWeiBoTaskStatus();
            }
        });
    }

    /**
     * Runs only when isClickWeiBoTask is set, and picks the check by task type: 8 asks whether the
     * stored user follows planetAdapter.getUid(), 9 fetches reposts of planetAdapter.getWeBoid(),
     * and 10 fetches comments. Each check uses the stored Weibo access token and relies on
     * planetAdapter already having been created by a list response.
     */
    private void SelectWeiBoTaskStatus() {
        if (isClickWeiBoTask){
            if(isClickWeiBoTaskType ==8){
                //查询是否关注微博任务
                service.sendGetHttp(WEIBOPEOPLESN, ServiceWeiBoMethod.sendFollowWeiBoPeopleHttp(getSPString(GEEGOConstants.WEIBOACESSTOKEN),getSPString(GEEGOConstants.WEIBOUID),planetAdapter.getUid()));
            }else if(isClickWeiBoTaskType ==9){

                service.sendGetHttp(WEIBOSHARESN, ServiceWeiBoMethod.sendWeiBoZhuanHttp(getSPString(GEEGOConstants.WEIBOACESSTOKEN),planetAdapter.getWeBoid()));
            }else if(isClickWeiBoTaskType ==10){

                service.sendGetHttp(WEIBOMESSAGESN, ServiceWeiBoMethod.sendWeiBoMessageHttp(getSPString(GEEGOConstants.WEIBOACESSTOKEN)));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 of the list, so changes made while away show up.
        PageNo=1;
        List<Object> list4 = new ArrayList<>();

        Map<String, String> map5 = new HashMap<String, String>();
        map5.put("type", FragmentType);
        map5.put("focusIndexId", focusIndexId);
        map5.put("pageNo",  String.valueOf(PageNo));
        map5.put("pageNum", "20");
        list4.add(map5);
        service.sendPostHttp(ListSN, ServiceTaskMethod.getTaskList(), list4);

        // Two resumes are needed after a share click. The first only moves isShareTask from 0 to
        // 1; the second sends the share claim only if more than 5000 ms passed since the click. A
        // resume at click+6000 ms claims, while one at click+3000 ms does not. Either way the
        // state goes back to -1.
        if(isShareTask==0){
            isShareTask++;
        }else if(isShareTask ==1){
            if(System.currentTimeMillis()-startTime>5000){
                service.sendPostHttp(DoneShareTokenSN, ServiceGeneralMethod.getClaim(), null);
            }
            isShareTask=-1;
        }
    }
    /**
     * Shows a centered toast and re-enables the adapter buttons through
     * setBtnOnClickStatus(false).
     */
    private void showToastTask(String toast) {
        CenterToastWindowDiaLog center2 = new CenterToastWindowDiaLog(getActivity(), R.layout.window_center_toast_layout);
        center2.setToastTv(toast);
        center2.show();
        planetAdapter.setBtnOnClickStatus(false);
    }
    /**
     * Scans the "reposts" array for a user whose id equals the stored Weibo uid. Any parse
     * failure, such as a non-string result or a missing field, counts as not reposted.
     */
    private boolean VerifyWeiBoShare(Object result){
        try{
            JSONArray jsonArray = JSONObject.parseObject(((String) result)).getJSONArray("reposts");
            for (int i = 0; i < jsonArray.size(); i++) {
                if(jsonArray.getJSONObject(i).getJSONObject("user").getString("id").equals(getSPString(GEEGOConstants.WEIBOUID))){
                    return true;
                }
            }
            return false;
        }catch (Exception e){
            return false;
        }
    }
    /**
     * Same scan over "comments", matching each comment's status.mid against the adapter's Weibo
     * id. Parse failures return false.
     */
    private boolean verifyWeiBoMessage(Object result){
        try{
            JSONArray jsonArray = JSONObject.parseObject(((String) result)).getJSONArray("comments");
            for (int i = 0; i < jsonArray.size(); i++) {
                if(jsonArray.getJSONObject(i).getJSONObject("status").getString("mid").equals(planetAdapter.getWeBoid())){
                    return true;
                }
            }
            return false;
        }catch (Exception e){
            return false;
        }
    }

    /**
     * Starts the completion chain: the doneTokenSN claim result is later sent with the task id to
     * doneCallBack.
     */
    public void DoneWeiBoTask(){
        service.sendPostHttp(doneTokenSN, ServiceGeneralMethod.getClaim(), null);
    }

    @Override
    public void NetError(int SN, Object result) {
        super.NetError(SN, result);
        // Only list failures are handled here. The empty view is shown, and a failed load-more
        // undoes the PageNo increment. If page 3 fails, PageNo returns to 2, so the next load-more
        // asks for page 3 again.
        if (SN == ListSN) {
            nullDataView.setVisibility(View.VISIBLE);
            if(PageNo==1){
                refreshLayout.finishRefresh(false);
            }else {
                PageNo--;
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override
    public void upDataUI(int SN, Object result) {
        super.upDataUI(SN, result);
        // One list per response, filled by whichever branch matches SN and passed as that
        // request's parameters.
        List<Object> list = new ArrayList<>();
        // Share claim arrived: sends task id, Weibo uid and claim to doneCallBack; its DoneShareSN
        // result reloads page 1.
        if(DoneShareTokenSN==SN){
            list.add(planetAdapter.getTaskId());
            list.add(getSPString(GEEGOConstants.WEIBOUID));
            list.add(getResultString(result));
            service.sendPostHttp(DoneShareSN, ServiceTaskMethod.doneCallBack(), list);
        }
        if(DoneShareSN==SN){
            PageNo=1;
            Map<String, String> map2 = new HashMap<String, String>();
            map2.put("type", FragmentType);
            map2.put("focusIndexId", focusIndexId);
            map2.put("pageNo", String.valueOf(PageNo));
            map2.put("pageNum", "20");
            list.add(map2);
            service.sendPostHttp(ListSN, ServiceTaskMethod.getTaskList(), list);
        }
        // Comment check and repost check both toast the outcome. On success they start the same
        // claim-then-done chain as a follow check.
        if(WEIBOMESSAGESN ==SN){
            if(verifyWeiBoMessage(result)){
                showToastTask(getValueString(R.string.L3808T2));
                service.sendPostHttp(doneTokenSN, ServiceGeneralMethod.getClaim(), null);
            }else{
                showToastTask(getValueString(R.string.L3808T1));

            }
        }
        if(WEIBOSHARESN ==SN){
            if(VerifyWeiBoShare(result)){
                showToastTask(getValueString(R.string.L3808T2));
                service.sendPostHttp(doneTokenSN, ServiceGeneralMethod.getClaim(), null);
            }else{
                showToastTask(getValueString(R.string.L3808T1));
            }
        }

        // The done call answers with the string "true" on success, and only then is page 1
        // reloaded.
        if (doneWeiBoTaskSN ==SN){
            if(getResultString(result).equals("true")){
                PageNo=1;
                // 成功 刷新
                Map<String, String> map2 = new HashMap<String, String>();
                map2.put("type", FragmentType);
                map2.put("focusIndexId", focusIndexId);
                map2.put("pageNo", String.valueOf(PageNo));
                map2.put("pageNum", "20");
                list.add(map2);
                service.sendPostHttp(ListSN, ServiceTaskMethod.getTaskList(), list);
            }
        }
        // Claim for a Weibo task: sends it with the current task id and uid. The dialog is closed
        // at once, before the done call answers.
        if (doneTokenSN ==SN){
            list.add(planetAdapter.getTaskId());
            list.add(getSPString(GEEGOConstants.WEIBOUID));
            list.add(getResultString(result));
            service.sendPostHttp(doneWeiBoTaskSN, ServiceTaskMethod.doneCallBack() , list);
            //关闭提示
            planetAdapter.setBtnOnClickStatus(false);
            weiboDiaLog.dismiss();

        }


        if (WEIBOPEOPLESN==SN){
            // The follow check reads source.following and passes only when it is the string
            // "true".
            String following = JSONObject.parseObject(((String) result)).getJSONObject("source").getString("following");
            if( following.equals("true")){
                showToastTask(getValueString(R.string.L3808T2));
                //通过doneTokenSN 获取 claim
                service.sendPostHttp(doneTokenSN, ServiceGeneralMethod.getClaim(), null);
            }else {
                showToastTask(getValueString(R.string.L3808T1));
            }
        }

        // Reward claim arrived: sent together with the task id saved by the click listener.
        if(TASKSN==SN){
            list.add(mTaskId);
            list.add(getResultString(result));
            service.sendPostHttp(HTTPGoRewardSN, ServiceTaskMethod.gainReward(), list);
        }

        if (SN == ListSN) {
            // Both adapter lists are emptied and planetAdapter is re-added, so the delegate
            // adapter always holds exactly this one adapter.
            mHelperAdapters.clear();
            mDelegateAdapter.clear();
            com.alibaba.fastjson.JSONObject resultObject = getResultObject(result);
            JSONArray taskInfoList = resultObject.getJSONArray("taskInfoList");

            // The adapter is built only on the first list response and its listeners and dialog
            // attached then. Fields that may change, such as focusIndexId and the click listeners,
            // are set again on every response.
            if (planetAdapter == null) {
                planetAdapter = new PlanetAdapter(getContext(), new LinearLayoutHelper(), (GeegoBaseActivity) getActivity(),showBotton);
                planetAdapter.closeClick(false);
                planetAdapter.setMyTaskFragment(this);
                planetAdapter.setDiaLog(weiboDiaLog);
            }
            planetAdapter.setFocuseIndexId(focusIndexId);
            addShare(planetAdapter);
            //点任务删除
            addCloseListener(planetAdapter);

            // PageNo is passed along so the adapter receives the page number together with the
            // rows.
            planetAdapter.setListData(taskInfoList, PageNo);
            mHelperAdapters.add(planetAdapter);

            mDelegateAdapter.setAdapters(mHelperAdapters);
            planetAdapter.notifyDataSetChanged();

            if (planetAdapter.getListSize() == 0) {
                nullDataView.setVisibility(View.VISIBLE);
            } else {
                nullDataView.setVisibility(View.GONE);
            }
            // Page 1 ends a refresh. A later page that returns no rows marks the footer as having
            // no more data, which onRefresh clears again.
            if(PageNo==1){
                refreshLayout.finishRefresh();
            }else {
                if(taskInfoList.size()==0){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    refreshLayout.finishLoadMore();
                }
            }
            planetAdapter.setBtnOnClickStatus(false);
        }

        // Reward granted: stores the receipt, reloads page 1, then asks for the reward details by
        // receipt to show in the prize dialog.
        if (HTTPGoRewardSN==SN){
            com.alibaba.fastjson.JSONObject resultObject = getResultObject(result);
            taskReceipt = resultObject.getString("receipt");
            FlashAdapter(result);
            //获得任务奖励
            list.add(taskReceipt);
            service.sendPostHttp(GetGainRewardByIdSN, ServiceTaskMethod.getGainRewardById(), list);
        }

        if(GetGainRewardByIdSN ==SN){
            JSONArray json = getResultArray(result);

            DrawPrizeDiaLog center =  new DrawPrizeDiaLog(getContext(),R.layout.draw_prize_dialog_layout,json);
                    center.show();
                    center.setDiaLogData(json);
        }

        // Yesterday's entries arrived from sendgEVERYHttp and decide whether a win or a daily-sum
        // share view is built.
        if (HTTPEVERYSN==SN){
            //1.  发分享  请求网络得到每日转账推文信息
            SetSharePushContent(result);
        }

        //每日转账
        if (HTTPSUMINSN==SN){
            everySumIn=0;
            // Adds each entry's sumIn. For entries of 1.25 and 2.5 the total is 3.75, formatted as
            // "3.75".
            com.alibaba.fastjson.JSONArray jsonArray = getResultArray(result);
            for (int i=0;i<jsonArray.size();i++){
                com.alibaba.fastjson.JSONObject parseObject = jsonArray.getJSONObject(i);
                float aFloat = parseObject.getFloat("sumIn");
                everySumIn+=aFloat;
            }
            String foramtTwo = MathUtils.ForamtTwo(everySumIn, "0.00");

            //生成图片 分享
            setEveryLosePush(everySumIn);
            // The text view is updated only when it has been set.
            if(everyDayEveryLoseTv!=null){
                everyDayEveryLoseTv.setText(foramtTwo);
            }

        }

        // Close claim arrived: close the task saved by the close listener, then reload page 1 on
        // success.
        if(CLOSESN ==SN){
            list.add(CloseTaskId);
            list.add(getResultString(result));
            service.sendPostHttp(CLOSETASKSN, ServiceTaskMethod.closeTask(), list);
        }
        // Close succeeded only when the result string is "true". The reload and hiding the loading
        // view happen only then, so on failure the loading view stays visible.
        if(CLOSETASKSN ==SN){
            String resultString = getResultString(result);
            if(resultString.equals("true")){
                //刷新 adapter
                PageNo=1;
                Map<String, String> map2 = new HashMap<String, String>();
                map2.put("type", FragmentType);
                map2.put("focusIndexId", focusIndexId);
                map2.put("pageNo", String.valueOf(PageNo));
                map2.put("pageNum", "20");
                list.add(map2);
                service.sendPostHttp(ListSN, ServiceTaskMethod.getTaskList(), list);
                //关闭提示
                planetAdapter.setBtnOnClickStatus(false);
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the loading view and saves the id before the claim request, because the CLOSESN
     * response needs CloseTaskId to close the task.
     */
    private void addCloseListener(PlanetAdapter planetAdapter) {
       planetAdapter.setCloseInterFace(new PlanetAdapter.closeInterFace() {
           @Override
           public void closeTask(String id) {
               loadingView.setVisibility(View.VISIBLE);

               CloseTaskId=id;
               service.sendPostHttp(CLOSESN, ServiceGeneralMethod.getClaim(), null);
           }
       });
    }

    private void setEveryLosePush(float entSum) {
              showShareImageType="1";
            setShareInitShuView();
    }

    /**
     * Builds the daily-sum share view. When no user name is stored, a masked phone number is shown
     * instead. Its amount comes from everySumIn, and its count from shareWinSAE.
     */
    private View setShareInitShuView(){
        ShareLoseControlView controlView = new ShareLoseControlView(getContext());
        loseControlView = controlView;
        String userName = getSPString(GEEGOConstants.USERNAME);
        if(userName.equals("")){
            String phoneNum = getSPString(GEEGOConstants.USERPHONE);
            // Masks the phone number by keeping the first three and the last characters from index
            // 7 on: 13812345678 becomes 138****5678. A number shorter than seven characters is
            // shown as it is.
            userName=phoneNum.length() < 7 ? phoneNum : phoneNum.substring(0,3)+"****"+phoneNum.substring(7,phoneNum.length());
        }

        controlView.setContent(MathUtils.ForamtTwo(everySumIn,"0.00"),String.valueOf(shareWinSAE),userName);

        // Share, Save and Cancel act on loseControlView, the field just set to this view, so a
        // later rebuild replaces what they act on.
        controlView.setonClickListener(new shareOnClickListener() {
            @Override
            public void Share() {
                //分享视图     布局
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
        AnimalUtils.setScacleBigToSmailAnimal(controlView.getMainView());
        return controlView.getMainView();
    }
    /**
     * A null or empty array, or any entry without endState, switches to the daily-sum request.
     * Entries with endState "0" are wins whose received amounts are added; "1" entries only count
     * toward the array size. With states "0", "1", "0" and received 2.5 and 1.5, the win total is
     * 4.0 over 2 wins.
     */
    private void SetSharePushContent(Object result) {
        com.alibaba.fastjson.JSONArray resultArray = getResultArray(result);
        if( resultArray==null||resultArray.size()==0){
            service.sendPostHttp(HTTPSUMINSN,ServiceActivityMethod.getBudsByTime(),null);
            return;
        }
        shareBean = new ShareBean();
        boolean isWin=false;
        float tokenFloat=0;
        int tokenInt=0;

        for (int i =0;i<resultArray.size();i++){
            com.alibaba.fastjson.JSONObject jsonObject = resultArray.getJSONObject(i);
            String endState = jsonObject.getString("endState");
            if(endState == null){
                //查询每日转账
                service.sendPostHttp(HTTPSUMINSN,ServiceActivityMethod.getBudsByTime(),null);
                return;
            }else if (endState.equals("0")) {
                isWin=true;
                tokenFloat+=jsonObject.getFloat("received");
                tokenInt++;
            } else if (endState.equals("1")) {
            }
        }

        //有赢的局时生成盈利分享图，否则查询每日转账
        if(isWin){
            showShareImageType="1";
            setEveryWinPush(tokenFloat,tokenInt,resultArray);
        }else {
            showShareImageType="1";

            service.sendPostHttp(HTTPSUMINSN,ServiceActivityMethod.getBudsByTime(),null);
        }

    }

    /**
     * Stores win count, win total and entry count for setShareInitView. The array is non-empty
     * here, because empty arrays return earlier.
     */
    private void setEveryWinPush(float tokenFloat, int tokenInt,com.alibaba.fastjson.JSONArray array) {
           shareWinSAE=tokenInt;
           shareSum=tokenFloat;
           shareArraySize =array.size();
            setShareInitView();
    }

    private View setShareInitView(){
        ShareWinControlView controlView = new ShareWinControlView(getContext());
        shareWinControlView = controlView;
        controlView.setSAE(MathUtils.ForamtTwo(shareSum,"0.00"));
        controlView.setOverCount(String.valueOf(shareWinSAE));
        String userName = getSP().getString(GEEGOConstants.USERNAME, "");
        if(userName.equals("")){
            String phoneNum = getSPString(GEEGOConstants.USERPHONE);
            userName=phoneNum.length() < 7 ? phoneNum : phoneNum.substring(0,3)+"****"+phoneNum.substring(7,phoneNum.length());
            controlView.setName(userName);
        }else {
            controlView.setName(userName);
        }
        // Win rate is wins divided by all entries times 100. For 2 wins out of 3 entries that is
        // 66.666…, shown as "66.67%".
        String foramtTwo = MathUtils.ForamtTwo((float) shareWinSAE / shareArraySize * 100f, "0.00");
        controlView.setRate(foramtTwo+"%");
        controlView.setonClickListener(new shareOnClickListener() {
            @Override
            public void Share() {
              //分享视图     布局
                shareShare(shareWinControlView.getShareRl(),shareWinControlView.getMainView());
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
        AnimalUtils.setScacleBigToSmailAnimal(controlView.getMainView());
        return controlView.getMainView();
    }

    /**
     * Saves the win view once one has been built in this fragment, otherwise the lose view.
     */
    private void shareSave(View shareRlView) {
        if(shareWinControlView==null){
            ScreenShotUtils.saveViewBitMap((GeegoBaseActivity) getActivity(), shareRlView,loseControlView );
        }else{
            ScreenShotUtils.saveViewBitMap((GeegoBaseActivity) getActivity(), shareRlView,shareWinControlView );
        }
    }

    /**
     * Captures the share area as a bitmap before opening the share sheet and records the share
     * start time.
     */
    private void shareShare(View shareRlView, View MainLinView) {
        Bitmap cacheBitmapFromView = ScreenShotUtils.getCacheBitmapFromView(shareRlView);

        shareStartTime = new Date().getTime();

        ShareUtils.openShare((GeegoBaseActivity) getActivity(), cacheBitmapFromView);
    }

    private void shareCancel(View MainLinView) {

    }


    /**
     * Fades the share area from full to no opacity over 200 ms, then removes it from a
     * LinearLayout or RelativeLayout parent; other parent types keep it.
     */
    public void setAlphAnimal(final View shareRlView, final View MainLL) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(200);
        shareRlView.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (MainLL instanceof LinearLayout) {
                    ((LinearLayout) MainLL).removeView(shareRlView);
                } else if (MainLL instanceof RelativeLayout) {
                    ((RelativeLayout) MainLL).removeView(shareRlView);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
    /**
     * A null result only adds a toast; page 1 is reloaded in either case.
     */
    private void FlashAdapter(Object result) {
        com.alibaba.fastjson.JSONObject resultObject = getResultObject(result);
        if(resultObject==null){
            ToastUtils.showToast(getContext(),getValueString(R.string.L3810T1));
        }
        PageNo=1;
        List<Object> list4 = new ArrayList<>();

        Map<String, String> map5 = new HashMap<String, String>();
        map5.put("type", FragmentType);
        map5.put("focusIndexId", focusIndexId);
        map5.put("pageNo",  String.valueOf(PageNo));
        map5.put("pageNum", "20");
        list4.add(map5);
        service.sendPostHttp(ListSN, ServiceTaskMethod.getTaskList(), list4);
    }
    /**
     * Flag "1" starts the daily share and arms isShareTask for onResume, "2" sends a claim, and
     * "3" or a prize click saves the task id and requests the reward claim.
     */
    public void addShare(PlanetAdapter planetAdapter) {
        planetAdapter.setOnClickInterface(new onClickLintener() {
            @Override
            public void addOnClick(String falg, Object data) {
                if (falg.equals("1")) {
                    //分享
                    try {
                        startTime = System.currentTimeMillis();
                        isShareTask=0;
                        sendgEVERYHttp(HTTPEVERYSN);
                        //分享成功是没有回调的  所以到onResume

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (falg.equals("2")) {///领奖
                    service.sendPostHttp(HTTPSENDTOKEN, ServiceGeneralMethod.getClaim(), null);
                } else if (falg.equals("3")){
                    //得到mTaskId  点击
                    mTaskId= (String) data;
                    service.sendPostHttp(TASKSN, ServiceGeneralMethod.getClaim(), null);
                }

            }

            @Override
            public void addOnPrizeClick(String taskId) {
                mTaskId=taskId;
                service.sendPostHttp(TASKSN, ServiceGeneralMethod.getClaim(), null);
            }

            @Override
            public void addOnClick() {

            }
        });
    }

    /**
     * Sent straight through OkHttp rather than Service, as a JSON-RPC 2.0 body whose params are
     * yesterday's date twice. The id from GetApiIdNumber also forms the REQ-SN header with the MAC
     * address.
     */
    private void sendgEVERYHttp(int SN) throws Exception {
        int aNumber = GEEGOConstants.GetApiIdNumber(((GeegoBaseActivity)getActivity()).getSharedPreferences("app", Context.MODE_PRIVATE));
        String aString2=GEEGOConstants.API_URL, aString3= "IActivityApi.getMyJoinBudsByTime";
        String addYesterDateTime = DateUtils.addDate(DateUtils.getToDay(),-1);
        List<Object> list2 = new ArrayList<>();
        list2.add(addYesterDateTime);
        list2.add(addYesterDateTime);
        JSONObject jsonObjectReq = new JSONObject();
        jsonObjectReq.put("method", aString3);
        jsonObjectReq.put("params", list2);
        jsonObjectReq.put("id", aNumber);
        jsonObjectReq.put("jsonrpc", "2.0");
        String jsonString = jsonObjectReq.toJSONString();
        String interNetServiceIP = aString2;
        Log.i("i","发送JSON="+jsonString+"SNID=="+aNumber);
        // The body goes through ras.encode, and the response through ras.decode before it is
        // handed on.
        String jsonStringjiami = ras.encode(jsonString);
        OkHttpUtils.postString().addHeader("X-GSAE-AUTH", getSecretKey()).addHeader("X-GSAE-UA",
                "android/" + getVerName(getContext()) + "/gsae").addHeader("REQ-SN", getMacAddress() + "-" + aNumber).addHeader("X-GSAE-LF", LanguageUtils.getX_GSAE_LF()).url(interNetServiceIP).content(jsonStringjiami).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                //失败
                Log.i("i","失败了"+e);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    String jsonStringjiem = ras.decode(response);
                    // Tagged with HTTPEVERYSN so the decoded response reaches the matching branch
                    // of upDataUI. Request errors are only logged.
                    sendMessage(jsonStringjiem,HTTPEVERYSN);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Must run before any list response, because upDataUI clears and refills mHelperAdapters and
     * mDelegateAdapter.
     */
    private void setRecyclerHelper() {
        mHelperAdapters = new ArrayList<>();
        //创建VirtualLayoutManager对象
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity().getBaseContext());
        recyclerView.setLayoutManager(virtualLayoutManager);
        mDelegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(mDelegateAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging and clears the no-more-data mark left by an empty later page, so load-more
        // works again.
        PageNo=1;
        refreshLayout.setNoMoreData(false);
        List<Object> list4 = new ArrayList<>();

        Map<String, String> map5 = new HashMap<String, String>();
        map5.put("type", FragmentType);
        map5.put("focusIndexId", focusIndexId);
        map5.put("pageNo",  String.valueOf(PageNo));
        map5.put("pageNum", "20");
        list4.add(map5);
        service.sendPostHttp(ListSN, ServiceTaskMethod.getTaskList(), list4);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increments before sending. NetError decrements again if this page fails, keeping PageNo
        // on the last page that loaded.
        PageNo++;
        List<Object> list4 = new ArrayList<>();

        Map<String, String> map5 = new HashMap<String, String>();
        map5.put("type", FragmentType);
        map5.put("focusIndexId", focusIndexId);
        map5.put("pageNo",  String.valueOf(PageNo));
        map5.put("pageNum", "20");
        list4.add(map5);
        service.sendPostHttp(ListSN, ServiceTaskMethod.getTaskList(), list4);
    }
}
