/*
 * Lists ranked people from a JSON array. Each row shows an avatar, name, index, signed trend
 * percent and a 1-based rank, and the first three ranks get a highlighted badge. Tapping a row
 * opens GsaePeopleActorDetilActivity with the item's id and its JSON. ContrastPeople shows a bet
 * icon for names found in the shared GEEGOConstants.EVERYDAYRANK list. A separate method posts an
 * encoded JSON-RPC 2.0 auth query and opens the same detail screen when result.authG is "true".
 */
package com.cylavo.geego.adapter.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.activity.index.GsaePeopleActorDetilActivity;
import com.cylavo.geego.base.GeegoBaseActivity;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.utils.LanguageUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class QuotationRankLisNumbertAdapter extends DelegateAdapter.Adapter<QuotationRankLisNumbertAdapter.Holder>{
    private Context context;
    private GeegoBaseActivity mApp;
    private LayoutHelper layoutHelper;
    /**
     * getItemCount calls size() on this array, so it must be set before the adapter is laid out.
     */
    private JSONArray listData;

    public QuotationRankLisNumbertAdapter(Context context, LayoutHelper layoutHelper, GeegoBaseActivity app) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.mApp=app;
    }
    /**
     * Stores the reference without notifying; the caller refreshes the adapter.
     */
    public void setListData(JSONArray listData) {
        this.listData=listData;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public QuotationRankLisNumbertAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuotationRankLisNumbertAdapter.Holder(   LayoutInflater.from(context).inflate(R.layout.quotation_select_item_number, parent, false));
    }

    @Override
    public void onBindViewHolder(QuotationRankLisNumbertAdapter.Holder holder, final int position) {
        // A null element keeps its row INVISIBLE, which hides the row while keeping its space in
        // the layout.
        if (listData.get(position) == null) {
            holder.groupView.setVisibility(View.INVISIBLE);
        } else {
            holder.groupView.setVisibility(View.VISIBLE);
            //头像
            final JSONObject jsonObject = (JSONObject) listData.get(position);
            String   s_img  =  jsonObject.getString("portrait");
            String   s_name  =  jsonObject.getString("name");
            String  zhishu = jsonObject.getString("socialIndex");
            // trendPercent is a fraction shown as a percentage with pattern 0.00. For example,
            // "-0.0312" has its "-" removed, becomes 3.12, and shows "-3.12%" on red. "0.05" shows
            // "+5.00%" on green, and "0" shows "+0.00%" on green.
            final   String getzhangdie =jsonObject.getString("trendPercent");
            if (getzhangdie.contains("-")) {
                double m_ddzhangdiefu = Double.valueOf(getzhangdie.replace("-", ""));
                float ddzhangdiefu = (float) (100 * m_ddzhangdiefu);
                DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化小数
                String zhangdie_Float = decimalFormat.format(ddzhangdiefu);


                holder.zhangdieTv.setText("-" + zhangdie_Float + "%");
                holder.zhangdieTv.setBackground(mApp.getResources().getDrawable(R.drawable.shape_red_layout));
            } else {
                double m_ddzhangdiefu = Double.valueOf(getzhangdie);
                float ddzhangdiefu = (float) (100 * m_ddzhangdiefu);
                DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化小数
                String zhangdie_Float = decimalFormat.format(ddzhangdiefu);
                holder.zhangdieTv.setText("+" + zhangdie_Float + "%");
                holder.zhangdieTv.setBackground(mApp.getResources().getDrawable(R.drawable.shape_green_layout));
            }
            RelativeLayout.LayoutParams layoutParams =  (RelativeLayout.LayoutParams) holder.groupView.getLayoutParams();
            // Positions 0 to 2 get white text over the badge image. Later rows get grey text and
            // the badge is cleared and hidden, which undoes the badge on recycled rows.
            if(position<3){
                holder.posTv.setTextColor(Color.WHITE);
                holder.numberBackgroudIv.setVisibility(View.VISIBLE);
                holder.numberBackgroudIv.setBackgroundResource(R.mipmap.index_number_bg);
            }else{
                holder.posTv.setTextColor(Color.parseColor("#999999"));
                holder.numberBackgroudIv.setBackground(null);
                holder.numberBackgroudIv.setVisibility(View.INVISIBLE);
            }
            // Rank is shown 1-based: position 0 displays "1".
            holder.posTv.setText(""+(position + 1));
            holder.zhishu.setText(zhishu);
            RequestOptions optionsglide =RequestOptions.bitmapTransform(new CircleCrop());
            // The portrait path is appended to the image host, and the loaded image is
            // circle-cropped into the avatar view.
            Glide.with(mApp)
                    .load("https://s.app-host.example" + s_img)
                    .apply(optionsglide).into(holder.imageView);

            final String   m_name  =  jsonObject.getString("displayName");
            holder.name.setText(m_name);
            // Matches displayName against today's ranking to toggle the bet icon.
            ContrastPeople(m_name,holder);
            // The listener captures this row's JSON. A rebind installs a new listener, so a
            // recycled row opens the item it currently shows.
            holder.groupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("id", jsonObject.getString("id"));
                    intent.putExtra("J", jsonObject.toJSONString());
                    mApp.showViewParam(GsaePeopleActorDetilActivity.class, intent);
                }
            });
        }
    }


    class Holder extends RecyclerView.ViewHolder {
        public TextView changTv;//涨跌率
        public TextView saeTv;//sae价格
        public ImageView imageView;//人物头像
        RelativeLayout shotRl;//子布局
        RelativeLayout  groupView;//点击事件
        public TextView name;//人物名称
        public TextView zhishu;//人物指数
        public TextView zhangdieTv;//涨跌率
        public ImageView  betIcon;
        public TextView posTv;
        public ImageView numberBackgroudIv;

        private Holder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.head_iv);
            shotRl = itemView.findViewById(R.id.shot_rl);
            groupView=itemView.findViewById(R.id.main_rl);
            name=itemView.findViewById(R.id.name);
            zhishu=itemView.findViewById(R.id.zhishu);
            RelativeLayout.LayoutParams layoutParams  = (RelativeLayout.LayoutParams) zhishu.getLayoutParams();
            zhangdieTv=itemView.findViewById(R.id.zhangdie);
            zhangdieTv.setTextColor(Color.WHITE);
            betIcon=itemView.findViewById(R.id.bet_icon);
            posTv = itemView.findViewById(R.id.pos);
            numberBackgroudIv = itemView.findViewById(R.id.pos_backgroud);
        }
    }
    /**
     * Builds a JSON-RPC 2.0 request whose params are the item's id and whose id comes from
     * GEEGOConstants.GetApiIdNumber. The body is encoded by mApp.ras before posting, and the reply
     * is decoded with the same object before parsing. Headers carry the secret key, a client
     * string with the app version, a request serial of MAC address plus request id, and a language
     * flag.
     */
    public void sendGetMemberAuthInfoByFocusIndexHttp(final JSONObject jsonObject) {
        int SNID = 0;
        SNID = GEEGOConstants.GetApiIdNumber(mApp.getSP());
        List list = new ArrayList();
        final String indexId= jsonObject.getString("id");
        list.add(indexId);
        JSONObject content = new JSONObject();
        content.put("method", "IUserApi.getMemberAuthInfoByFocusIndex");
        content.put("params", list);
        content.put("id", SNID);
        content.put("jsonrpc", "2.0");
        final String mag = content.toJSONString();
        Log.i("i", "发送JSON=" + mag + "SNID==" + SNID);
        try {
            final int finalSNID = SNID;
            String mag1 = mApp.ras.encode(mag);
            PostStringBuilder string = OkHttpUtils.postString()
                    .addHeader("X-GSAE-AUTH", mApp.getSecretKey())
                    .addHeader("X-GSAE-UA", "android/" + mApp.getVerName(mApp.getBaseContext()) + "/gsae")
                    .addHeader("REQ-SN", mApp.getMacAddress() + "-" + finalSNID)
                    .addHeader("X-GSAE-LF", LanguageUtils.getX_GSAE_LF())
                    .url("https://api.app-host.example:8443/api/internal/member/");
            string.content(mag1)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i("i", "getTradeList失败了" + e);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Decode or parse failures, including a missing result or authG, are
                            // caught and logged here.
                            try {
                                String   reply=mApp.ras.decode(response);
                                JSONObject a= JSONObject.parseObject(reply);
                                JSONObject J = a.getJSONObject("result");
                                String authG=J.getString("authG");
                                // Only the exact string "true" opens the detail screen. In that
                                // case J carries the whole decoded reply rather than the item's
                                // JSON.
                                if(authG.equals("true")){
                                    Intent intent = new Intent();
                                    intent.putExtra("id", indexId);
                                    intent.putExtra("J", a.toJSONString());
                                    mApp.showViewParam(GsaePeopleActorDetilActivity.class, intent);
                                }else{
                                    Intent intent = new Intent();
                                    intent.putExtra("J", a.toJSONString());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Intent intent = new Intent();
                                intent.putExtra("J", jsonObject.toJSONString());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //判断今日排名用户是否有打赏图标
    private  void   ContrastPeople(String m_name,Holder holder){
        // Scans EVERYDAYRANK for a displayName equal to m_name. Each non-matching entry sets the
        // icon to GONE; a match sets it to VISIBLE and stops. When the list is empty the loop body
        // never runs, and the icon keeps whatever visibility it had.
        for(int i=0;i<GEEGOConstants.EVERYDAYRANK.size();i++){
            String   Mname  =  GEEGOConstants.EVERYDAYRANK.getJSONObject(i).getString("displayName");
            if(Mname!=null){
                if(  Mname.equals(m_name)  ){
                    holder.betIcon.setVisibility(View.VISIBLE);
                    break;
                }
            }
            holder.betIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // One row per element, null elements included.
        return listData.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Fixed view type, so all of this adapter's rows share one holder pool.
        return 1;
    }
}
