/*
 * Binds a growing list of task JSON objects into cards for a vlayout DelegateAdapter, and drives
 * what happens when a card's status button is tapped. Each bind fills the reward line, creator,
 * participant count, issued/total reward, hours left, a type-specific title, text and icon, and a
 * status button. A tap either reports the task id through closeInterFace (when showBotton is
 * non-empty), asks for a reward through onClickLintener (status 2), or starts completing the task.
 * For Weibo tasks of types 8, 9 and 10 it checks the stored authorization, then queries the Weibo
 * API to see whether the follow, repost or comment already exists. It then offers either a claim
 * dialog, which calls the owning fragment's DoneWeiBoTask, or a jump into Weibo. Shared state
 * across these steps is TaskJson, the nowUid/nowWeiboId/nowTaskId values read back through
 * getters, and static flags on TaskFlowFragment.
 */
package com.cylavo.geego.adapter.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.activity.index.GsaePeopleActorDetilActivity;
import com.cylavo.geego.base.GEEGOBaseFragment;
import com.cylavo.geego.base.GeegoBaseActivity;
import com.cylavo.geego.baseInterface.onClickLintener;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.dialog.PopWindowWeiBoDialog;
import com.cylavo.geego.fragment.my.TaskFragment;
import com.cylavo.geego.fragment.task.TaskFlowFragment;
import com.cylavo.geego.utils.MathUtils;
import com.cylavo.geego.utils.ToastUtils;
import com.cylavo.geego.utils.WeiBoPackageUtils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import okhttp3.Call;

public class PlanetAdapter extends DelegateAdapter.Adapter<PlanetAdapter.Holder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private GeegoBaseActivity mApp;
    /**
     * Accumulates every page of task objects handed to setListData; positions in the RecyclerView
     * index straight into it.
     */
    private JSONArray listData;
    private onClickLintener onClickInterface;
    /**
     * Re-entry guard for the status button: the click handler sets it before dispatching, and it
     * is cleared either right after toFinsihTask or by the owner through setBtnOnClickStatus.
     */
    private boolean onClick;
    private String focusIndexId;
    /**
     * Weibo user id of the profile opened by the last type 8 jump; read back through getUid.
     */
    private String nowUid;
    /**
     * Weibo post id opened by the last type 9 or 10 jump; read back through getWeBoid.
     */
    private String nowWeiboId;
    /**
     * Task id of the last jump or claim; the fragments read it through getTaskId when finishing a
     * Weibo task.
     */
    private String nowTaskId;
    /**
     * Only one of these two fragments is expected to be set; dialog callbacks try
     * processingFragment first and fall back to MyTaskFragment when it is null.
     */
    TaskFlowFragment processingFragment;
    TaskFragment MyTaskFragment;
    /**
     * Static, so it holds the card title of the most recently opened jump dialog across every
     * adapter instance.
     */
    public static String TempWeiBoTitle = "";
    private PopWindowWeiBoDialog weiboDiaLog;
    /**
     * A non-empty value puts the adapter in "my task" mode, where button text comes from
     * MyTaskBtnStatus and a tap calls closeInterFace instead of completing the task.
     */
    private String showBotton;
    /**
     * When true, taps are ignored and my-task mode falls back to the ordinary status mapping in
     * BtnType.
     */
    boolean closeClick;
    /**
     * The item whose button was last tapped through toFinsihTask; JumpTask8/9/10 read it, so they
     * depend on toFinsihTask having run first.
     */
    private JSONObject TaskJson;
    closeInterFace closeInterFace;

    public PlanetAdapter(Context context, LayoutHelper layoutHelper, GeegoBaseActivity mApp, String showbotton) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.mApp = mApp;
        listData = new JSONArray();
        showBotton = showbotton;
    }

    /**
     * The cast throws ClassCastException for any fragment that is not a TaskFlowFragment.
     */
    public void setFragment(GEEGOBaseFragment fragment) {
        this.processingFragment = (TaskFlowFragment) fragment;
    }

    public void setMyTaskFragment(GEEGOBaseFragment fragment) {
        this.MyTaskFragment = (TaskFragment) fragment;
    }

    /**
     * position is the page number: page 1 clears the list before appending, any other page
     * appends, e.g. page 1 with 10 items then page 2 with 10 items leaves 20. The whole list is
     * then redrawn.
     */
    public void setListData(JSONArray data, int position) {
        if (position == 1) {
            listData.clear();
        }
        listData.addAll(data);
        notifyDataSetChanged();
    }

    public int getListSize() {
        return listData.size();
    }

    public void setOnClickInterface(onClickLintener onClickInterface) {
        this.onClickInterface = onClickInterface;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the item's layout params come from the
        // RecyclerView while the RecyclerView itself adds the view.
        View v = LayoutInflater.from(context).inflate(R.layout.planet_list_item, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        JSONObject jsonObject = listData.getJSONObject(position);
        // The fire icon appears only for weight strictly above 1000; exactly 1000 hides it.
        if (jsonObject.getIntValue("weight") > 1000) {
            holder.weightFire.setVisibility(View.VISIBLE);
        } else {
            holder.weightFire.setVisibility(View.GONE);
        }
        //设置数据
        String PerReward = jsonObject.getString("perReward");
        String currency = jsonObject.getString("currency");
        // A perReward string containing the full-width question mark, or a missing one, is shown
        // as unknown "+???". Otherwise "#.##" drops trailing zeros, e.g. 2.0 with currency "gsae"
        // becomes "+2 GSAE奖励" and 1.234 becomes "+1.23 GSAE奖励". currency must be present because
        // every branch upper-cases it.
        if (PerReward != null && !PerReward.contains("？")) {
            double perReward = jsonObject.getDouble("perReward");
            // Type 14 always hides the amount, even when perReward is a valid number.
            if (jsonObject.getIntValue("taskType") == 14) {
                holder.addGsae.setText("+???" + " " + currency.toUpperCase() + "奖励");
            } else {
                DecimalFormat df = new DecimalFormat("#.##");
                holder.addGsae.setText("+" + df.format(perReward) + " " + currency.toUpperCase() + "奖励");
            }
        } else {
            holder.addGsae.setText("+???" + " " + currency.toUpperCase() + "奖励");
        }
        String startPeople = jsonObject.getString("createrName");
        holder.startPeople.setText("创建人:" + startPeople);
        String joinPeople = jsonObject.getString("joinedNumber");
        holder.joinPeople.setText(joinPeople);
        //注意发放的是个小数 总计是科学计得数
        String issuedReward = jsonObject.getString("issuedReward");
        // totalReward must be present, since the string is split on the dot.
        String[] split = jsonObject.getString("totalReward").split("\\.");
        String fafang = "";
        if (issuedReward.equals("0E-16")) {
            fafang = "0";
        } else {
            fafang = MathUtils.ForamtTwo(jsonObject.getDouble("issuedReward"), "0.00");
        }
        holder.faFang1.setText(fafang);
        holder.faFang2.setText("/" + split[0]);
        // These two blocks decide the final text of both reward views. Each value is first
        // formatted with "#.##", and if that result still has a fraction it is reformatted with
        // two fixed decimals. E.g. issued 12.5 gives "12.5", which is re-formatted to "12.50";
        // total 1000.0 gives "1000", shown as "/1000". An issued value of 0E-16 rounds to "0".
        double i = jsonObject.getDouble("issuedReward");
        double i2 = jsonObject.getDouble("totalReward");
        DecimalFormat df = new DecimalFormat("#.##");
        String format = df.format(i);
        String format2 = df.format(i2);
        //存在没有小数的就很多坑
        if (format.contains(".")) {
            DecimalFormat dfy = new DecimalFormat("0.00");
            holder.faFang1.setText(dfy.format(i));
        } else {
            holder.faFang1.setText(format);
        }
        if (format2.contains(".")) {
            DecimalFormat dfy = new DecimalFormat("0.00");
            holder.faFang2.setText("/" + dfy.format(i2));
        } else {
            holder.faFang2.setText("/" + format2);
        }
        String time = jsonObject.getString("leftHours");
        holder.time.setText(time);
        // A fresh listener is attached on every bind, so the handler always captures this
        // position's JSON object and holder.
        GoFinsih(holder.statusLL, jsonObject, holder);
        int taskType = jsonObject.getIntValue("taskType");
        // In my-task mode the button label is chosen by MyTaskBtnStatus; otherwise it comes
        // straight from the item's status.
        if (!TextUtils.isEmpty(showBotton)) {
            MyTaskBtnStatus(jsonObject,holder);
        }else{
            BtnType(jsonObject, holder);
        }
        // Types 1 and 12 share collection and types 3 and 4 share zuiQiangDaNao; a type outside
        // 1–14 leaves the title, text and icon untouched.
        switch (taskType) {
            //抢关注
            case 1:
                collection(holder, jsonObject);
                break;
            case 2:
                //申请参与测试
                index(holder, jsonObject);
                break;
            case 3:
                //参与竞猜
                zuiQiangDaNao(holder , jsonObject);
                break;
            case 4:
                zuiQiangDaNao(holder , jsonObject);
                break;
            case 5:
                //每日签到 --登录
                login(holder, jsonObject);
                break;
            case 6:
                //邀请好友
                Sharefriends(holder, jsonObject);
                break;
            case 7:
                //邀请专家点亮
                yaoQingZhuanJia(holder , jsonObject);
                break;
            case 8:
                //抢关注镜象人物
                lookPeople(holder, jsonObject);
                break;
            case 9:
                //抢转发试炼
                zhuanWeiBo(holder, jsonObject);
                break;
            case 10:
                //抢评论镜象事件
                pingLunWeiBo(holder, jsonObject);
                break;
            case 11:
                //抢点赞镜象事件
                zanWeiBo(holder, jsonObject);
                break;
            case 12:
                //抢关注镜象事件
                collection(holder, jsonObject);
                break;
            case 13:
                //转发镜象事件
                ShareIndex(holder, jsonObject);
                break;
            case 14:
                //邀请提现
                ShareWhitDraw(holder, jsonObject);
                break;
        }
    }

    /**
     * In my-task mode, while closeClick is false, every card shows the same enabled L3806T6 button
     * regardless of status; once closeClick is true the status-based labels of BtnType apply.
     */
    private void MyTaskBtnStatus(JSONObject jsonObject,Holder holder){
        if(closeClick){
            BtnType(jsonObject,holder);
        }else{
            holder.statusTv.setText(mApp.getValueString(R.string.L3806T6));
            holder.statusLL.setAlpha(1);
            holder.statusLL.setEnabled(true);
        }
    }

    private void collection(Holder holder, JSONObject jsonObject) {
        holder.typeName.setText(mApp.getValueString(R.string.L3804T1));
        // The "%{1}" placeholder in the resource text is replaced with the focus index name, or
        // removed when the item has none.
        holder.contentTv.setText(mApp.getValueString(R.string.L3805T1).replace("%{1}", getFousIndexName(jsonObject)));
        holder.jiguoLogo.setImageResource(R.drawable.task_shoucang_bule);
    }

    private void index(Holder holder, JSONObject jsonObject) {
        holder.typeName.setText(mApp.getValueString(R.string.L3804T2));
        holder.contentTv.setText(mApp.getValueString(R.string.L3805T2));
        holder.jiguoLogo.setImageResource(R.drawable.task_bet_bule);
    }

    private void Sharefriends(Holder holder, JSONObject jsonObject) {
        holder.typeName.setText(mApp.getValueString(R.string.L3804T3));
        // When perReward is absent, the placeholder is filled with "?" instead of an amount.
        if (jsonObject.getString("perReward") == null) {
            holder.contentTv.setText(mApp.getValueString(R.string.L3805T3).replace("%{1}", "?"));
        } else {
            holder.contentTv.setText(mApp.getValueString(R.string.L3805T3).replace("%{1}", jsonObject.getString("perReward")));
        }
        holder.jiguoLogo.setImageResource(R.drawable.task_yaoqing_bule);
    }

    private void ShareIndex(Holder holder, JSONObject jsonObject) {
        holder.typeName.setText(mApp.getValueString(R.string.L3804T4).replace("%{1}", getFousIndexName(jsonObject)));
        holder.contentTv.setText(mApp.getValueString(R.string.L3805T4));
        holder.jiguoLogo.setImageResource(R.drawable.task_zhuan_bule);
    }

    private void ShareWhitDraw(Holder holder, JSONObject jsonObject) {
        holder.typeName.setText(mApp.getValueString(R.string.L3804T5));
        holder.contentTv.setText(mApp.getValueString(R.string.L3805T5));
        holder.jiguoLogo.setImageResource(R.drawable.task_chongzhi_bule);
    }

    private void lookPeople(Holder holder, JSONObject jsonObject) {
        holder.typeName.setText(mApp.getValueString(R.string.L3804T6).replace("%{1}", getFousIndexName(jsonObject)));
        holder.contentTv.setText(mApp.getValueString(R.string.L3805T6));
        holder.jiguoLogo.setImageResource(R.drawable.task_guanzhu_bule);
    }

    private void zhuanWeiBo(Holder holder, JSONObject jsonObject) {
        holder.typeName.setText(mApp.getValueString(R.string.L3804T7).replace("%{1}", getFousIndexName(jsonObject)));
        holder.contentTv.setText(mApp.getValueString(R.string.L3805T7));
        holder.jiguoLogo.setImageResource(R.drawable.task_zhuan_bule);
    }

    private void pingLunWeiBo(Holder holder, JSONObject jsonObject) {
        holder.typeName.setText(mApp.getValueString(R.string.L3804T8).replace("%{1}", getFousIndexName(jsonObject)));
        holder.contentTv.setText(mApp.getValueString(R.string.L3805T8));
        holder.jiguoLogo.setImageResource(R.drawable.task_ping_bule);
    }

    private void zanWeiBo(Holder holder, JSONObject jsonObject) {
        holder.typeName.setText(mApp.getValueString(R.string.L3804T9).replace("%{1}", getFousIndexName(jsonObject)));
        holder.contentTv.setText(mApp.getValueString(R.string.L3805T9));
        holder.jiguoLogo.setImageResource(R.drawable.task_zan_bule);
    }

    private void login(Holder holder, JSONObject jsonObject) {
        holder.typeName.setText(mApp.getValueString(R.string.L3804T10));
        holder.contentTv.setText(mApp.getValueString(R.string.L3805T10));
        holder.jiguoLogo.setImageResource(R.drawable.task_yaoqing_bule);
    }

    private void zuiQiangDaNao(Holder holder, JSONObject jsonObject) {
        holder.jiguoLogo.setImageResource(R.drawable.task_zhuan_bule);
    }

    private void yaoQingZhuanJia(Holder holder, JSONObject jsonObject) {
        holder.jiguoLogo.setImageResource(R.drawable.task_yaoqing_bule);
    }

    /**
     * Returns an empty string for a null or empty name, so the String.replace calls that use it
     * never receive a null replacement, which would throw.
     */
    private String getFousIndexName(JSONObject jsonObject) {
        String name;
        if (TextUtils.isEmpty(jsonObject.getString("focusIndexName"))) {
            name = "";
        } else {
            name = jsonObject.getString("focusIndexName");
        }
        return name;
    }

    /**
     * Maps status 0–5 to a label and enabled state. Only 1 (go complete) and 2 (claim) leave the
     * button clickable, and 1 also gets the blue background and text colour. 3, 4 and 5 get the
     * grey finished background and text. A status outside 0–5 changes nothing.
     */
    private void BtnType(JSONObject jsonObject, Holder holder) {
        int anInt = jsonObject.getIntValue("status");
        switch (anInt) {
            //待完成 --领取
            case 0:
                holder.statusTv.setText(mApp.getValueString(R.string.L3806T1));
                holder.statusLL.setAlpha(1);
                holder.statusLL.setEnabled(false);
                break;
            case 1:
                //进行中--去完成
                holder.statusTv.setText(mApp.getValueString(R.string.L3806T2));
                holder.statusLL.setAlpha(1);
                holder.statusLL.setEnabled(true);
                holder.statusLL.setBackgroundResource(R.mipmap.task_btn_bg);
                holder.statusTv.setTextColor(Color.parseColor("#0071EE"));
                break;
            case 2:
                //待领取--领取
                holder.statusTv.setText(mApp.getValueString(R.string.L3806T3));
                holder.statusLL.setAlpha(1);
                holder.statusLL.setEnabled(true);
                break;
            case 3:
                //已完成--已完成
                holder.statusTv.setText(mApp.getValueString(R.string.L3806T4));
                holder.statusLL.setBackground(mApp.getResources().getDrawable(R.drawable.shape_finish_bg));
                holder.statusTv.setTextColor(Color.parseColor("#C7C7C7"));
                holder.statusLL.setAlpha(1);
                holder.statusLL.setEnabled(false);
                break;
            case 4:
                //已结束--已结束
                holder.statusTv.setText(mApp.getValueString(R.string.L3806T5));
                holder.statusLL.setAlpha(1);
                holder.statusLL.setEnabled(false);
                holder.statusLL.setBackground(mApp.getResources().getDrawable(R.drawable.shape_finish_bg));
                holder.statusTv.setTextColor(Color.parseColor("#C7C7C7"));
                break;
            case 5:
                //领取完奖励--关闭任务
                holder.statusTv.setText(mApp.getValueString(R.string.L3806T6));
                holder.statusLL.setAlpha(1);
                holder.statusLL.setEnabled(false);
                holder.statusLL.setBackground(mApp.getResources().getDrawable(R.drawable.shape_finish_bg));
                holder.statusTv.setTextColor(Color.parseColor("#C7C7C7"));
                break;
        }
    }

    /**
     * Lets the owner clear or set the re-entry guard, e.g. after a reward request started from
     * addOnPrizeClick has been handled.
     */
    public void setBtnOnClickStatus(boolean status) {
        onClick = status;
    }

    /**
     * Set by the owner to block taps and to switch my-task mode back to status-based labels.
     */
    public void closeClick(boolean closeClick) {
        this.closeClick = closeClick;
    }

    private void GoFinsih(LinearLayout ll, JSONObject jsonObject, Holder holder) {
        String forwardUrl = jsonObject.getString("forwardUrl");
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is dropped while a previous one is still marked in progress or while
                // closing is blocked; the guard is raised before any dispatch, so a second tap on
                // any card in between is ignored.
                VerifyAuth();
                if (onClick) return;
                if(closeClick) return;
                onClick = true;
                // My-task mode needs setCloseInterFace, and the status 2 branch needs
                // setOnClickInterface, since both listeners are called without a null check.
                if (!TextUtils.isEmpty(showBotton)) {
                    String id = jsonObject.getString("taskId");
                    closeInterFace.closeTask(id);
                } else {
                    if (jsonObject.getIntValue("status") == 2) {
                        onClickInterface.addOnPrizeClick(jsonObject.getString("taskId"));
                    } else {
                        toFinsihTask(jsonObject, holder);
                        // Completing a task only opens dialogs or screens, so the guard is cleared
                        // at once here, unlike the close and claim branches, which wait for the
                        // owner.
                        onClick = false;
                    }
                }
            }
        });

    }

    /**
     * Remembers the tapped item in TaskJson for the later JumpTask calls. For Weibo types 8, 9 and
     * 10, VerifyAuth returning true (no stored Weibo uid, or an expired token) shows the
     * authorization dialog; otherwise the task's state is checked against Weibo. Types 12 and 13
     * open the detail activity with the focus index id and the whole item as JSON under "J"; type
     * 13 does nothing without a focus index id.
     */
    private void toFinsihTask(JSONObject jsonObject, Holder holder) {
        String indexId = jsonObject.getString("focusIndexId");
        TaskJson = jsonObject;
        Intent intent = new Intent();
        int taskType = jsonObject.getIntValue("taskType");
        switch (taskType) {
            case 8:
                if (VerifyAuth()) Auth();
                else selectWeiBoTaskStatus(8,jsonObject,holder);
                break;
            case 9:
                if (VerifyAuth()) Auth();
                else selectWeiBoTaskStatus(9,jsonObject,holder);
                break;
            case 10:
                if (VerifyAuth()) Auth();
                else selectWeiBoTaskStatus(10,jsonObject,holder);
                break;
            case 12:
                //抢关注镜象事件
                intent.putExtra("id", indexId);
                intent.putExtra("J", jsonObject.toJSONString());
                mApp.showViewParam(GsaePeopleActorDetilActivity.class, intent);
                break;
            case 13:
                //转发镜象事件
                if (indexId == null) {
                    return;
                }
                intent.putExtra("id", indexId);
                intent.putExtra("J", jsonObject.toJSONString());
                mApp.showViewParam(GsaePeopleActorDetilActivity.class, intent);
                break;
            case 14:
                //邀请提现
                intent.putExtra("json", GEEGOConstants.CurrencyArray.toJSONString());
                break;

        }
    }

    /**
     * Shows the "go to Weibo" prompt with the card title filled into L3815T1 and stores that title
     * in TempWeiBoTitle. Confirming jumps into Weibo, lets the owning fragment rebuild its dialog,
     * then shows the dialog again with L3811T1 text for when the user returns without a comment.
     * Needs setDiaLog and one of the fragment setters beforehand.
     */
    public void JumpTask10Dialog(String Name, Holder holder) {
        TempWeiBoTitle = holder.typeName.getText().toString();
        String style = mApp.getValueString(R.string.L3815T1);
        String setSt = style.replace("%{1}", holder.typeName.getText().toString());
        weiboDiaLog.setWindowContent(setSt);
        weiboDiaLog.setCancleViewStr("取消");
        weiboDiaLog.setEnterViewStr("前往");
        weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {
            @Override
            public void enter() {
                JumpTask10();
                weiboDiaLog.dismiss();
                if(processingFragment == null){
                    MyTaskFragment.initDiaLog();
                }else{
                    processingFragment.initDiaLog();
                }
                weiboDiaLog.show();
                //这里设置标题(再次弹出未发现事件时显示的标题)
                weiboDiaLog.setWindowContent(mApp.getValueString(R.string.L3811T1).replace("%{1}", holder.typeName.getText().toString()));
            }

            @Override
            public void cancel() {
                weiboDiaLog.dismiss();
            }
        });
        weiboDiaLog.show();
    }

    /**
     * Reads TaskJson, so it is only valid after a tap went through toFinsihTask. It records the
     * task and post ids for the getters, then sets the static TaskFlowFragment flags so the
     * fragment knows a type 10 jump is pending when the user comes back from Weibo.
     */
    public void JumpTask10() {
        nowTaskId = TaskJson.getString("taskId");
        String weiboid = TaskJson.getString("weiboId");
        nowWeiboId = weiboid;
        TaskFlowFragment.isClickWeiBoTaskType = 10;
        TaskFlowFragment.isClickWeiBoTask = true;
        WeiBoPackageUtils.jumpToWeiboDetilInfo(mApp, weiboid);
    }

    /**
     * Same flow as the type 10 prompt, except the dialog is dismissed before jumping; confirming
     * opens the repost target post through JumpTask9.
     */
    public void JumpTask9Dialog(String Name, Holder holder) {
        TempWeiBoTitle = holder.typeName.getText().toString();
        String style = mApp.getValueString(R.string.L3815T1);
        String setSt = style.replace("%{1}", holder.typeName.getText().toString());
        weiboDiaLog.setWindowContent(setSt);
        weiboDiaLog.setCancleViewStr("取消");
        weiboDiaLog.setEnterViewStr("前往");
        weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {
            @Override
            public void enter() {
                weiboDiaLog.dismiss();
                JumpTask9();
                if(processingFragment == null){
                    MyTaskFragment.initDiaLog();
                }else{
                    processingFragment.initDiaLog();
                }
                weiboDiaLog.show();
                //这里设置标题(再次弹出未发现事件时显示的标题)
                weiboDiaLog.setWindowContent(mApp.getValueString(R.string.L3811T1).replace("%{1}", holder.typeName.getText().toString()));
            }

            @Override
            public void cancel() {
                weiboDiaLog.dismiss();
            }
        });
        weiboDiaLog.show();
    }

    /**
     * Same bookkeeping as JumpTask10, but it flags type 9 so the returning fragment treats the
     * pending jump as a repost check.
     */
    public void JumpTask9() {
        nowTaskId = TaskJson.getString("taskId");
        String weiboid = TaskJson.getString("weiboId");
        nowWeiboId = weiboid;
        TaskFlowFragment.isClickWeiBoTaskType = 9;
        TaskFlowFragment.isClickWeiBoTask = true;
        WeiBoPackageUtils.jumpToWeiboDetilInfo(mApp, weiboid);
    }

    /**
     * Same prompt flow again, leading to the profile page of the account to follow through
     * JumpTask8.
     */
    public void JumpTask8Dialog(String Name, Holder holder) {
        TempWeiBoTitle = holder.typeName.getText().toString();
        String style = mApp.getValueString(R.string.L3815T1);
        String setSt = style.replace("%{1}", holder.typeName.getText().toString());
        weiboDiaLog.setWindowContent(setSt);
        weiboDiaLog.setCancleViewStr("取消");
        weiboDiaLog.setEnterViewStr("前往");
        weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {
            @Override
            public void enter() {
                weiboDiaLog.dismiss();
                JumpTask8();
                if(processingFragment == null){
                    MyTaskFragment.initDiaLog();
                }else{
                    processingFragment.initDiaLog();
                }
                weiboDiaLog.show();
                //这里设置标题(再次弹出未发现事件时显示的标题)
                weiboDiaLog.setWindowContent(mApp.getValueString(R.string.L3811T1).replace("%{1}", holder.typeName.getText().toString()));
            }

            @Override
            public void cancel() {
                weiboDiaLog.dismiss();
            }
        });
        weiboDiaLog.show();
    }

    /**
     * Type 8 targets a Weibo user rather than a post, so it stores weiboUid in nowUid and opens
     * the profile page; nowWeiboId keeps whatever an earlier jump left.
     */
    public void JumpTask8() {
        String weiboUid = TaskJson.getString("weiboUid");
        nowUid = weiboUid;
        nowTaskId = TaskJson.getString("taskId");
        TaskFlowFragment.isClickWeiBoTaskType = 8;
        TaskFlowFragment.isClickWeiBoTask = true;
        WeiBoPackageUtils.jumpToWeiboProfileInfo(mApp, weiboUid);
    }

    /**
     * Returns true when authorization is needed: no stored Weibo uid, or the current time is past
     * the stored expiry in epoch milliseconds. E.g. a stored expiry of 5000 and a current time of
     * 6000 gives true. A missing expiry defaults to "0", so it counts as expired; a non-numeric
     * stored value makes Long.valueOf throw NumberFormatException.
     */
    private boolean VerifyAuth() {
        if (TextUtils.isEmpty(mApp.getSPString(GEEGOConstants.WEIBOUID))) {
            return true;
        } else {
            boolean verify = System.currentTimeMillis() > Long.valueOf(mApp.getSPString(GEEGOConstants.WEIBOEXPIRESIN, "0"));
            return verify;
        }
    }

    /**
     * Confirming starts Weibo SSO through the static TaskFlowFragment.mSsoHandler, which must
     * already exist. Success stores the token data and closes the dialog, while cancel and failure
     * leave the dialog open. The task itself is not resumed, so the user taps the button again
     * once authorized.
     */
    private void Auth() {
        String style = "完成任务需要先获取 \n微博 授权";
        weiboDiaLog.setWindowContent(style);
        weiboDiaLog.setCancleViewStr("取消");
        weiboDiaLog.setEnterViewStr("打开");
        weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {
            @Override
            public void enter() {
                //获取微博 授权
                TaskFlowFragment.mSsoHandler.authorize(new WbAuthListener() {
                    @Override
                    public void onSuccess(final Oauth2AccessToken oauth2AccessToken) {
                        getWeiBoInfo(oauth2AccessToken);
                        weiboDiaLog.dismiss();
                    }

                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {

                    }
                });
            }

            @Override
            public void cancel() {
                weiboDiaLog.dismiss();
            }
        });
        weiboDiaLog.show();
    }


    /**
     * Picks the Weibo target for each type: the account uid for a follow (8), the post id for a
     * repost (9) or comment (10), plus the task id and focus name used in the dialogs.
     */
    private void selectWeiBoTaskStatus(int taskId, JSONObject jsonObject, Holder holder) {
        switch (taskId) {
            case 8:
                String weiboUid = jsonObject.getString("weiboUid");
                String taskID = jsonObject.getString("taskId");
                String name = jsonObject.getString("focusIndexName");
                SelectWeiBoTaskStatus(8, weiboUid, taskID, name, holder);
                break;
            case 9:
                String weiboId = jsonObject.getString("weiboId");
                String taskID9 = jsonObject.getString("taskId");
                String name9 = jsonObject.getString("focusIndexName");
                SelectWeiBoTaskStatus(9, weiboId, taskID9, name9, holder);
                break;
            case 10:
                String weiboId10 = jsonObject.getString("weiboId");
                String taskID10 = jsonObject.getString("taskId");
                String name10 = jsonObject.getString("focusIndexName");
                SelectWeiBoTaskStatus(10, weiboId10, taskID10, name10, holder);
                break;
        }
    }

    /**
     * Every branch reads the access token stored by getWeiBoInfo; the follow check also needs the
     * user's own uid to compare the two accounts.
     */
    private void SelectWeiBoTaskStatus(int taskId, String weiboIdOrUid, String taskId_, String name, Holder holder) {
        if (taskId == 8) {
            String token = mApp.getSPString(GEEGOConstants.WEIBOACESSTOKEN);
            //我的uid
            String myUid = mApp.getSPString(GEEGOConstants.WEIBOUID);
            //对方微博uid
            sendFollowWeiBoPeopleHttp(token, myUid, weiboIdOrUid, taskId_, name, holder);
        } else if (taskId == 9) {
            String token = mApp.getSPString(GEEGOConstants.WEIBOACESSTOKEN);
            //本条微博id
            sendWeiBoZhuanHttp(token, weiboIdOrUid, taskId_, name, holder);
        } else if (taskId == 10) {
            String token = mApp.getSPString(GEEGOConstants.WEIBOACESSTOKEN);
            //本条微博id
            sendWeiBoMessageHttp(token, weiboIdOrUid, taskId_, name, holder);
        }
    }

    public void sendFollowWeiBoPeopleHttp(String token, String myUid, String uid, String taskId, String name, Holder holder) {
        // The API template's {1}, {2} and {3} slots are filled with the token, the user's own uid
        // and the target uid. Any null argument makes String.replace throw before the request is
        // sent.
        String url = GEEGOConstants.WEIBOAPIFOLLOW.replace("{1}", token).replace("{2}", myUid).replace("{3}", uid);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network or HTTP failures only show the exception text as a toast; no dialog is
                // opened.
                ToastUtils.showToast(context, e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject jsonObject = JSONObject.parseObject(response);
                JSONObject source = jsonObject.getJSONObject("source");
                // The follow state is compared as the string "true", so a missing source object or
                // following field throws inside the callback rather than falling into the jump
                // branch.
                String following = source.getString("following");
                if (following.equals("true")) {
                    String Msg = "任务已完成。您的微博账号已经关注过" + name + "。";
                    weiboDiaLog.setWindowContent(Msg);
                    weiboDiaLog.setCancleViewStr("确认");
                    weiboDiaLog.setEnterViewStr("领奖");
                    weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {
                        @Override
                        public void enter() {
                            // nowTaskId is set before DoneWeiBoTask so the fragment can read the
                            // claimed task through getTaskId.
                            nowTaskId = taskId;
                            if(processingFragment == null){
                                MyTaskFragment.DoneWeiBoTask();
                            }else{
                                processingFragment.DoneWeiBoTask();
                            }
                            weiboDiaLog.dismiss();
                        }

                        @Override
                        public void cancel() {
                            weiboDiaLog.dismiss();
                        }
                    });
                    weiboDiaLog.show();
                } else {
                    // Not yet following, so the user is offered the jump to the target's profile.
                    JumpTask8Dialog(name,holder);
                }
            }
        });
    }

    /**
     * Returns true when any entry in the response's reposts array has a user id equal to the
     * stored Weibo uid. Malformed JSON, a missing reposts array or a missing user raises an
     * exception that is caught and reported as false. E.g. a body without "reposts" yields false,
     * which leads to the jump dialog.
     */
    private boolean VerifyWeiBoShare(Object args) {
        try {
            JSONObject jsonObject = JSONObject.parseObject((String) args);
            JSONArray reposts = jsonObject.getJSONArray("reposts");
            for (int i = 0; i < reposts.size(); i++) {
                JSONObject jsonObject1 = reposts.getJSONObject(i);
                JSONObject user = jsonObject1.getJSONObject("user");
                String myUid = user.getString("id");
                if (myUid.equals(mApp.getSPString(GEEGOConstants.WEIBOUID))) {
                    return true;
                }
            }
        } catch (Exception E) {
            return false;
        }
        return false;
    }

    public void sendWeiBoZhuanHttp(String token, String weiboId, String taskId, String name, Holder holder) {
        // {1} and {2} in the repost template are filled with the token and the post id.
        String url = GEEGOConstants.WEIBOAPISHARE.replace("{1}", token).replace("{2}", weiboId);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(context, e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                boolean share = VerifyWeiBoShare(response);
                if (share) {
                    String Msg = "任务已完成。您的微博账号已经转发过" + name + "。";
                    weiboDiaLog.setWindowContent(Msg);
                    weiboDiaLog.setCancleViewStr("确认");
                    weiboDiaLog.setEnterViewStr("领奖");
                    weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {
                        @Override
                        public void enter() {
                            nowTaskId = taskId;
                            if(processingFragment == null){
                                MyTaskFragment.DoneWeiBoTask();
                            }else{
                                processingFragment.DoneWeiBoTask();
                            }
                            weiboDiaLog.dismiss();
                        }

                        @Override
                        public void cancel() {
                            weiboDiaLog.dismiss();
                        }
                    });
                    weiboDiaLog.show();
                } else {
                    // No repost by this user was found, so the prompt to open the post is shown.
                    JumpTask9Dialog(name, holder);
                }
            }
        });
    }

    public void sendWeiBoMessageHttp(String token, String weiboId, String taskId, String name, Holder holder) {
        // Only the token goes into the comment URL; the match against the post id happens locally
        // in verifyWeiBoMessage.
        String url = GEEGOConstants.WEIBOAPIMESSAGE.replace("{1}", token);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(context, e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                boolean share = verifyWeiBoMessage(response, weiboId);
                if (share) {
                    String Msg = "任务已完成。您的微博账号已经评论过" + name + "。";
                    weiboDiaLog.setWindowContent(Msg);
                    weiboDiaLog.setCancleViewStr("确认");
                    weiboDiaLog.setEnterViewStr("领奖");
                    weiboDiaLog.setInterFace(new PopWindowWeiBoDialog.onClickWindowEnter() {
                        @Override
                        public void enter() {
                            nowTaskId = taskId;
                            if(processingFragment == null){
                                MyTaskFragment.DoneWeiBoTask();
                            }else{
                                processingFragment.DoneWeiBoTask();
                            }
                            weiboDiaLog.dismiss();
                        }

                        @Override
                        public void cancel() {
                            weiboDiaLog.dismiss();
                        }
                    });
                    weiboDiaLog.show();
                } else {
                    JumpTask10Dialog(name, holder);
                }
            }
        });
    }

    /**
     * Returns true when any comment in the response sits on a status whose mid equals the task's
     * post id. A missing comments array or status, or a non-string body, is caught and gives
     * false, so the user is sent to comment.
     */
    private boolean verifyWeiBoMessage(Object args, String weiboId) {
        try {
            JSONObject jsonObject = JSONObject.parseObject((String) args);
            JSONArray comments = jsonObject.getJSONArray("comments");
            for (int i = 0; i < comments.size(); i++) {
                JSONObject jsonObject1 = comments.getJSONObject(i);
                JSONObject status = jsonObject1.getJSONObject("status");
                String mid = status.getString("mid");
                if (mid.equals(weiboId)) return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Stores the uid, access token, refresh token and expiry as strings; VerifyAuth later reads
     * the uid and the expiry, and the status checks read the token.
     */
    private void getWeiBoInfo(Oauth2AccessToken oauth2AccessToken) {
        mApp.SetSpString(GEEGOConstants.WEIBOUID, oauth2AccessToken.getUid());
        mApp.SetSpString(GEEGOConstants.WEIBOACESSTOKEN, oauth2AccessToken.getToken());
        mApp.SetSpString(GEEGOConstants.WEIBOREFRESHTOKEN, oauth2AccessToken.getRefreshToken());
        String time = String.valueOf(oauth2AccessToken.getExpiresTime());
        mApp.SetSpString(GEEGOConstants.WEIBOEXPIRESIN, time);
    }

    private void goGSAEActorDetilActivity(String url) {
        Uri parse = Uri.parse(url);
        String id = parse.getQueryParameter("id");
        String showbet = "0";
        if (url.contains("showBetBox=1")) {
            showbet = "1";
        }
        Intent intent = new Intent();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("focusIndexId", id);
        jsonObject.put("showBetBox", showbet);
        intent.putExtra("J", jsonObject.toJSONString());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every card uses the same layout, so a single constant view type is returned.
        return  1;
    }

    /**
     * Caches the card's views once per inflated item so binding does not repeat findViewById.
     */
    class Holder extends RecyclerView.ViewHolder {
        ImageView weightFire;
        TextView typeName, addGsae, startPeople, contentTv;
        TextView joinPeople, faFang1, faFang2, time;
        ImageView jiguoLogo;
        TextView statusTv;
        LinearLayout twoLL, threeLL, statusLL;

        private Holder(View itemView) {
            super(itemView);
            weightFire = itemView.findViewById(R.id.weight_fire);
            typeName = itemView.findViewById(R.id.guanzhuname);
            addGsae = itemView.findViewById(R.id.sae_num);
            startPeople = itemView.findViewById(R.id.start_people);
            contentTv = itemView.findViewById(R.id.content_tv);
            joinPeople = itemView.findViewById(R.id.people_number);
            faFang1 = itemView.findViewById(R.id.fafang1);
            faFang2 = itemView.findViewById(R.id.fafang2);
            time = itemView.findViewById(R.id.time);
            jiguoLogo = itemView.findViewById(R.id.head_logo);

            statusTv = itemView.findViewById(R.id.status_tv);
            statusLL = itemView.findViewById(R.id.status_ll);

            threeLL = itemView.findViewById(R.id.ll_three);
            twoLL = itemView.findViewById(R.id.two_ll);

        }
    }

    public void setFocuseIndexId(String id) {
        focusIndexId = id;
    }

    /**
     * Null until a type 8 jump has run.
     */
    public String getUid() {
        return nowUid;
    }

    /**
     * Null until a jump or a claim dialog has set it; holds the most recent of the two.
     */
    public String getTaskId() {
        return nowTaskId;
    }

    public String getWeBoid() {
        return nowWeiboId;
    }

    /**
     * Must be set before any tap can reach a dialog path; every prompt reuses and reconfigures
     * this single dialog instance.
     */
    public void setDiaLog(PopWindowWeiBoDialog weiBoDiaLog) {
        this.weiboDiaLog = weiBoDiaLog;
    }

    public void setCloseInterFace(closeInterFace closeInterfacem) {
        this.closeInterFace = closeInterfacem;
    }

    /**
     * Receives the task id of a card tapped in my-task mode.
     */
    public interface closeInterFace {
        void closeTask(String id);
    }
}
