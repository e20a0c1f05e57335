/*
 * Renders a task summary card for one focus index: total issued rewards, task count, participant
 * count, and the first task's description, icon, creator and per-task reward. setJson may run
 * before or after onCreateView. An early call parks the JSON in mJson, and onCreateView replays it
 * once the widgets exist. Until data is drawn, the kong_ll placeholder shows and the content
 * layout stays invisible. Tapping the root view opens MyTaskListActivity with the focus index id,
 * and the first task's taskType picks one small helper that sets its description text and icon.
 */
package com.cylavo.geego.fragment.index;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.mvp.activity.MyTaskListActivity;
import com.cylavo.geego.base.GEEGOBaseFragment;
import com.cylavo.geego.constants.GEEGOConstants;

import java.math.BigDecimal;

@SuppressLint("ValidFragment")
public class ActorTaskFragment extends GEEGOBaseFragment {

    /**
     * Holds JSON passed to setJson while no view existed; onCreateView renders it and then clears
     * it.
     */
    private JSONObject mJson;
    /**
     * Root view, null until onCreateView runs; setJson uses it as the sign that the widgets can be
     * looked up.
     */
    View v;
    LinearLayout contentLL;
    LinearLayout kong_ll;
    /**
     * Read back from the arguments in onCreate, so it survives recreation through the no-argument
     * constructor.
     */
    String focusIndexId;

    /**
     * Needed so the framework can recreate the fragment; focusIndexId is then restored from the
     * arguments, if any were set.
     */
    public ActorTaskFragment() {
    }

    /**
     * Only the index id is kept, also in the arguments so that a recreated instance has it; it is
     * forwarded to TaskActivity when the card is tapped.
     */
    public ActorTaskFragment(String focusIndexId) {
        this.focusIndexId = focusIndexId;
        Bundle args = new Bundle();
        args.putString(GEEGOConstants.EXTRA_KEY_FOCUS_INDEX_ID, focusIndexId);
        setArguments(args);
    }

    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // With no arguments (no-argument constructor, no setArguments) focusIndexId stays null,
        // and the tap handler passes a null extra.
        if (getArguments() != null) {
            focusIndexId = getArguments().getString(GEEGOConstants.EXTRA_KEY_FOCUS_INDEX_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the returned view is attached to the container by the
        // framework, not here.
        v = inflater.inflate(R.layout.task_layout, null);
        contentLL = v.findViewById(R.id.content_ll);
        // INVISIBLE rather than GONE keeps the content's space in the layout while the placeholder
        // is shown.
        contentLL.setVisibility(View.INVISIBLE);
        kong_ll = v.findViewById(R.id.kong_ll);
        kong_ll.setVisibility(View.VISIBLE);

        v.findViewById(R.id.number_rl).setBackgroundColor(Color.rgb(240, 248, 255));
        v.findViewById(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Uses the literal key "focusIndexId" rather than EXTRA_KEY_FOCUS_INDEX_ID, so the
                // receiving activity must read this literal key.
                intent.putExtra("focusIndexId",focusIndexId);
                showViewParam(MyTaskListActivity.class,intent);
            }
        });
        // Replays JSON that arrived before the view existed; nulling it afterwards stops a later
        // onCreateView from drawing the same data again.
        if (mJson != null) {
            setJson(mJson);
            mJson = null;
        }
        return v;
    }

    public void setJson(JSONObject objectStr) {
        // Called before onCreateView: the data is only stored, and rendering waits for
        // onCreateView.
        if (v == null) {
            mJson = objectStr;
            if (kong_ll != null) {
                kong_ll.setVisibility(View.VISIBLE);
                contentLL.setVisibility(View.INVISIBLE);
            }
            return;
        }
        // Data is now drawn, so the placeholder is removed entirely and the content shown.
        kong_ll.setVisibility(View.GONE);
        contentLL.setVisibility(View.VISIBLE);
        RelativeLayout task_rl = v.findViewById(R.id.task_rl);
        TextView task_sum = v.findViewById(R.id.task_sum);
        String taskNum = objectStr.getString("taskNum");
        String joinedNum = objectStr.getString("joinedNum");

        String unit = "";
        // Amounts strictly above this threshold are shown in thousands with a "K" suffix.
        BigDecimal b = new BigDecimal(1000);
        BigDecimal issuedRewards = objectStr.getBigDecimal("issuedRewards");
        BigDecimal issuedRewardsCount;
        // compareTo returns 1 only when strictly greater, so exactly 1000 takes the else branch
        // and shows "1000"; issuedRewards is expected to be present in the JSON.
        if (issuedRewards.compareTo(b) == 1) { // -1表示小于，0是等于，1是大于。
            unit = "K";
            // Example: 12345.678 divided by 1000 at scale 2, rounded down, gives 12.34, shown as
            // "12.34K".
            issuedRewardsCount = issuedRewards.divide(b, 2, BigDecimal.ROUND_DOWN);
        } else {
            // Truncates rather than rounds: 999.999 becomes 999.99, and 500 becomes 500.00.
            issuedRewardsCount = issuedRewards.setScale(2, BigDecimal.ROUND_DOWN);
        }
        // Whole values lose their ".00": 500.00 shows "500", and 2000 becomes 2.00 and then "2K";
        // 12.30 does not contain ".00", so it keeps "12.30".
        if (issuedRewardsCount.toString().contains(".00")) {
            task_sum.setText(issuedRewardsCount.toString().split("\\.")[0] + unit);
        } else {
            task_sum.setText(issuedRewardsCount.toString() + unit);
        }

        TextView task_count = v.findViewById(R.id.task_count);
        task_count.setText(taskNum);

        TextView task_people = v.findViewById(R.id.task_people);
        task_people.setText(joinedNum);

        ImageView task_status = v.findViewById(R.id.task_status);
        TextView task_desc = v.findViewById(R.id.task_name);
        TextView bi_tv = v.findViewById(R.id.bi_tv);
        TextView create_tv = v.findViewById(R.id.create_name);
        // Only the first entry is displayed. An empty list hides the task row with INVISIBLE, so
        // the counts above keep their positions.
        JSONArray taskInfoList = objectStr.getJSONArray("taskInfoList");
        if (taskInfoList.size() != 0) {
            task_rl.setVisibility(View.VISIBLE);
            JSONObject taskObj = taskInfoList.getJSONObject(0);
            create_tv.setText(getValueString(R.string.L3807T1) + ": " + taskObj.getString("createrName"));
            // getIntValue yields 0 when the key is absent, and 0 matches no case, so the
            // description and icon keep whatever they showed before. Types 1 and 12 share
            // collection, and 3 and 13 share ShareIndex.
            int taskType = taskObj.getIntValue("taskType");
            switch (taskType) {
                case 1:
                    collection(task_status, task_desc);
                    break;
                case 2:
                    index(task_status, task_desc);
                    break;
                case 3:
                    ShareIndex(task_status, task_desc, taskObj);
                    break;
                case 4:
                    zuiQiangDaNao(task_status, task_desc);
                    break;
                case 5:
                    login(task_status, task_desc);
                    break;
                case 6:
                    Sharefriends(task_status, task_desc);
                    break;
                case 7:
                    yaoQingZhuanJia(task_status, task_desc);
                    break;
                case 8:
                    lookPeople(task_status, task_desc, taskObj);
                    break;
                case 9:
                    zhuanWeiBo(task_status, task_desc, taskObj);
                    break;
                case 10:
                    pingLunWeiBo(task_status, task_desc, taskObj);
                    break;
                case 11:
                    zanWeiBo(task_status, task_desc, taskObj);
                    break;
                case 12:
                    collection(task_status, task_desc);
                    break;
                case 13:
                    ShareIndex(task_status, task_desc, taskObj);
                    break;
                case 14:
                    ShareWhitDraw(task_status, task_desc);
                    break;
            }
            // Reward is truncated to two decimals and followed by the upper-cased currency, e.g.
            // perReward 0.5 with currency "coin" shows "0.50 COIN".
            bi_tv.setText(taskObj.getBigDecimal("perReward").setScale(2, BigDecimal.ROUND_DOWN).toString() + " " + taskObj.getString("currency").toUpperCase());
        } else {
            task_rl.setVisibility(View.INVISIBLE);
        }
    }

    // 按任务状态设置按钮文字和样式，状态 1、2 可点击
    private void BtnType(LinearLayout task_bt, TextView tv_type, JSONObject taskObj) {
        // Statuses 0, 3, 4 and 5 render a grey, disabled button on the finish background, and 1
        // and 2 use the button image. Any other status changes nothing, leaving the button as it
        // was. Alpha is reset to 1 in every handled case.
        switch (taskObj.getIntValue("status")) {
            case 0:
                tv_type.setText(getValueString(R.string.L3806T1));
                task_bt.setBackground(getResources().getDrawable(R.drawable.shape_finish_bg));
                tv_type.setTextColor(Color.parseColor("#C7C7C7"));
                task_bt.setAlpha(1.0f);
                task_bt.setEnabled(false);
                break;
            case 1:
                tv_type.setText(getValueString(R.string.L3806T2));
                tv_type.setTextColor(Color.WHITE);
                task_bt.setBackgroundResource(R.mipmap.task_btn_bg);
                task_bt.setAlpha(1.0f);
                task_bt.setEnabled(true);
                break;
            case 2:
                tv_type.setText(getValueString(R.string.L3806T3));
                tv_type.setTextColor(Color.WHITE);
                task_bt.setBackgroundResource(R.mipmap.task_btn_bg);
                task_bt.setAlpha(1.0f);
                task_bt.setEnabled(true);
                break;
            case 3:
                tv_type.setText(getValueString(R.string.L3806T4));
                task_bt.setBackground(getResources().getDrawable(R.drawable.shape_finish_bg));
                tv_type.setTextColor(Color.parseColor("#C7C7C7"));
                task_bt.setAlpha(1.0f);
                task_bt.setEnabled(false);
                break;
            case 4:
                tv_type.setText(getValueString(R.string.L3806T5));
                task_bt.setBackground(getResources().getDrawable(R.drawable.shape_finish_bg));
                tv_type.setTextColor(Color.parseColor("#C7C7C7"));
                task_bt.setAlpha(1.0f);
                task_bt.setEnabled(false);
                break;
            case 5:
                tv_type.setText(getValueString(R.string.L3806T6));
                task_bt.setBackground(getResources().getDrawable(R.drawable.shape_finish_bg));
                tv_type.setTextColor(Color.parseColor("#C7C7C7"));
                task_bt.setAlpha(1.0f);
                task_bt.setEnabled(false);
                break;
        }
    }

    private void collection(ImageView task_status, TextView task_desc) {//收藏
        task_desc.setText(getValueString(R.string.L3804T1));
        task_status.setImageResource(R.drawable.task_shoucang_bule);
    }

    private void index(ImageView task_status, TextView task_desc) {//下注
        task_desc.setText(getValueString(R.string.L3804T2));
        task_status.setImageResource(R.drawable.task_bet_bule);
    }

    private void Sharefriends(ImageView task_status, TextView task_desc) {//分享给好友
        task_desc.setText(getValueString(R.string.L3804T3));
        task_status.setImageResource(R.drawable.task_yaoqing_bule);
    }

    private void ShareIndex(ImageView task_status, TextView task_desc, JSONObject taskObj) {//分享关注的指数
        // The "%{1}" placeholder in the localized string is replaced with the task's createrName;
        // lookPeople, zhuanWeiBo, pingLunWeiBo and zanWeiBo follow the same pattern.
        task_desc.setText(getValueString(R.string.L3804T4).replace("%{1}", getFousIndexName(taskObj)));
        task_status.setImageResource(R.drawable.task_zhuan_bule);
    }

    private void ShareWhitDraw(ImageView task_status, TextView task_desc) {//登陆后充值
        task_desc.setText(getValueString(R.string.L3804T5));
        task_status.setImageResource(R.drawable.task_chongzhi_bule);
    }

    private void lookPeople(ImageView task_status, TextView task_desc, JSONObject taskObj) {//查看关注指数的动向
        task_desc.setText(getValueString(R.string.L3804T6).replace("%{1}", getFousIndexName(taskObj)));
        task_status.setImageResource(R.drawable.task_guanzhu_bule);
    }

    private void zhuanWeiBo(ImageView task_status, TextView task_desc, JSONObject taskObj) {//转发关注的指数动向
        task_desc.setText(getValueString(R.string.L3804T7).replace("%{1}", getFousIndexName(taskObj)));
        task_status.setImageResource(R.drawable.task_zhuan_bule);
    }

    private void pingLunWeiBo(ImageView task_status, TextView task_desc, JSONObject taskObj) {//评论关注的指数动向
        task_desc.setText(getValueString(R.string.L3804T8).replace("%{1}", getFousIndexName(taskObj)));
        task_status.setImageResource(R.drawable.task_ping_bule);
    }

    private void zanWeiBo(ImageView task_status, TextView task_desc, JSONObject taskObj) {//赞关注的指数动向
        task_desc.setText(getValueString(R.string.L3804T9).replace("%{1}", getFousIndexName(taskObj)));
        task_status.setImageResource(R.drawable.task_zan_bule);
    }

    /**
     * Sets only the text; the status icon keeps its previous image.
     */
    private void login(ImageView task_status, TextView task_desc) {//登陆
        task_desc.setText(getValueString(R.string.L3804T10));
    }

    /**
     * Sets only the icon; the description keeps its previous text, and yaoQingZhuanJia behaves the
     * same way.
     */
    private void zuiQiangDaNao(ImageView task_status, TextView task_desc) {
        task_status.setImageResource(R.drawable.task_yaoqing_bule);
    }

    private void yaoQingZhuanJia(ImageView task_status, TextView task_desc) {
        task_status.setImageResource(R.drawable.task_yaoqing_bule);
    }

    /**
     * Returns createrName, or an empty string when it is missing or empty, so the String.replace
     * calls above never receive a null replacement, which would throw.
     */
    private String getFousIndexName(JSONObject object) {
        String name = "";
        if (!TextUtils.isEmpty(object.getString("createrName"))) {
            name = object.getString("createrName");
        }
        return name;
    }

    /**
     * Maps a task type to an icon drawable and returns null for any type outside 1–13, including
     * 14. Some of its choices differ from those made in setJson, e.g. type 1 gets
     * task_guanzhu_bule here but task_shoucang_bule via collection.
     */
    private Drawable getTypeBitMap(int type) {
        Drawable btMap = null;
        switch (type) {
            case 1:
                btMap = getResources().getDrawable(R.drawable.task_guanzhu_bule);
                break;
            case 2:
                btMap = getResources().getDrawable(R.drawable.task_bet_bule);
                //下注
                break;
            case 3:
                btMap = getResources().getDrawable(R.drawable.task_zhuan_bule);
                //分享指数
                break;
            case 4://最强达脑
                btMap = getResources().getDrawable(R.drawable.task_bet_bule);
                break;
            case 5:
                btMap = getResources().getDrawable(R.drawable.task_guanzhu_bule);
                //登入
                break;
            case 6:
                btMap = getResources().getDrawable(R.drawable.task_yaoqing_bule);
                //邀请好友
                break;
            case 7:
                btMap = getResources().getDrawable(R.drawable.task_yaoqing_bule);
                //邀请关注专家
                break;
            case 8:
                btMap = getResources().getDrawable(R.drawable.task_guanzhu_bule);
                //查关注
                break;
            case 9:
                btMap = getResources().getDrawable(R.drawable.task_zhuan_bule);
                //转发微博
                break;
            case 10:
                btMap = getResources().getDrawable(R.drawable.task_ping_bule);
                //评论
                break;
            case 11:
                btMap = getResources().getDrawable(R.drawable.task_zan_bule);
                //赞
                break;
            case 12:
                btMap = getResources().getDrawable(R.drawable.task_guanzhu_bule);
                //收藏
                break;
            case 13:
                btMap = getResources().getDrawable(R.drawable.task_zhuan_bule);
                //分享指数
                break;
        }
        return btMap;
    }
}
