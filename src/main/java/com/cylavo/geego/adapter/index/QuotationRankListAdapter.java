/*
 * Turns each JSON entry of a rank list into a row showing a circle-cropped avatar, display name,
 * social index and a signed trend percentage, while null entries keep their slot but hide the row.
 * A row gets a bet icon when its display name also appears in GEEGOConstants.EVERYDAYRANK. Tapping
 * a row builds a JSON-RPC 2.0 call to IUserApi.getMemberAuthInfoByFocusIndex with the entry id,
 * encodes it through mApp.ras, posts it with auth and language headers, then decodes the reply and
 * reads result.authG. setListData must run before layout, since getItemCount and onBindViewHolder
 * read listData directly.
 */
package com.cylavo.geego.adapter.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.annotation.NonNull;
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
import com.cylavo.geego.base.GeegoBaseActivity;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.utils.LanguageUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class QuotationRankListAdapter extends DelegateAdapter.Adapter<QuotationRankListAdapter.Holder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private GeegoBaseActivity mApp;
    private JSONArray listData;
    /**
     * Each onCreateViewHolder call overwrites this field, so it holds only the most recently
     * inflated row and stays null until the first row is created.
     */
    View inflate;
    public QuotationRankListAdapter(Context context, LayoutHelper layoutHelper, GeegoBaseActivity mApp) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.mApp = mApp;
    }

    public void setListData(JSONArray listData) {
        this.listData = listData;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       inflate = LayoutInflater.from(context).inflate(R.layout.quotation_select_item, parent, false);
        return new Holder(inflate);
    }

    /**
     * Returns the last row view that was inflated, not one tied to a position, and returns null if
     * no row has been created yet.
     */
    public  View getTopMainImageView() {

        return inflate;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A null entry sets INVISIBLE rather than GONE, so the row keeps its height in the list.
        // Views from a recycled holder keep their old content, but it is hidden.
        if(listData.get(position)==null){
            holder.groupView.setVisibility(View.INVISIBLE);
        }else{
            holder.groupView.setVisibility(View.VISIBLE);
            final JSONObject jsonObject= (JSONObject) listData.get(position);
            String portrait =jsonObject.getString("portrait");
            String name =jsonObject.getString("name");
            String socialIndex =jsonObject.getString("socialIndex");
            // trendPercent is a fraction as a numeric string that gets scaled by 100. For example,
            // "-0.0123" loses its minus, becomes 1.23 and shows as "-1.23%", while "0.05" shows as
            // "+5.00%". A missing key gives null here, and a non-numeric value makes
            // Double.valueOf throw.
            String zhangi =jsonObject.getString("trendPercent");
            if(zhangi.contains("-")){
                String ignoreBonita =zhangi.replace("-","");
                 double v =Double.valueOf(ignoreBonita)*100;
                float c= (float) v;
                // The "0.00" pattern always keeps two decimals and rounds with DecimalFormat's
                // default half-even mode. Dividing by 1 leaves the float unchanged.
                DecimalFormat    df   = new DecimalFormat("0.00");//格式化小数

                String s=df.format(c/1);
                holder.zhangdieTv.setText("-"+s+"%");
            }else{
                double v =Double.valueOf(zhangi)*100;
                float c= (float) v;
                DecimalFormat    df   = new DecimalFormat("0.00");//格式化小数

                String s=df.format(c/1);
                holder.zhangdieTv.setText("+"+s+"%");
            }


            holder.zhishu.setText(socialIndex);
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
            // The avatar URL is the fixed host prefix followed directly by portrait, so portrait
            // must already carry its leading path.
            Glide.with(mApp).load("https://static.example"+portrait).apply(options).into(holder.imageView);
            final String ss= jsonObject.getString("displayName");
            holder.name.setText(ss);
            // This runs on every bind because holders are reused, so the bet icon has to be set
            // again for each new name.
            ContrastPeople(ss,holder);

            // The listener captures this position's jsonObject, so a tap always sends the id of
            // the entry that was bound last to this holder.
            holder.groupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendGetMemberAuthInfoByFocusIndexHttp(jsonObject);
                }
            });
        }

    }
    /**
     * Builds and posts the auth-info request for one entry, and it is called only from a row tap.
     */
    public void sendGetMemberAuthInfoByFocusIndexHttp(final JSONObject jsonObject){
        // The same SnId is the JSON-RPC id and the suffix of the REQ-SN header, which keeps the
        // body and the header consistent for one request.
        int SnId=GEEGOConstants.GetApiIdNumber(mApp.getSP());
        // params is a positional list holding the single entry id.
        List cuopooe = new ArrayList();
        final String id=jsonObject.getString("id");
        cuopooe.add(id);
        JSONObject jsob=new JSONObject();
        jsob.put("method", "IUserApi.getMemberAuthInfoByFocusIndex");
        jsob.put("params",cuopooe);
        jsob.put("id", SnId);
        jsob.put("jsonrpc","2.0");
        String jsonString = jsob.toJSONString();
        Log.i("i", "发送JSON=" + jsonString+"SNID=="+SnId);


        try {

            //此时body已经经过加密处理
            String jiamiz = mApp.ras.encode(jsonString);

            OkHttpUtils.postString()
                    .addHeader("X-GSAE-AUTH", mApp.getSecretKey())
                    .addHeader("X-GSAE-UA", "android/" + mApp.getVerName(mApp.getBaseContext()) + "/gsae")
                    .addHeader("REQ-SN", mApp.getMacAddress() + "-" + SnId)
                    .addHeader("X-GSAE-LF", LanguageUtils.getX_GSAE_LF())
                    .url("https://api.example:8443/api/internal/member/")
                    .content(jiamiz)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int requestId) {
                            // Network failures are only logged, and the row shows nothing.
                            Log.i("i", "getTradeList失败了" + e);
                        }

                        @Override
                        public void onResponse(String response, int requestId) {
                            try {
                                // The reply is decoded with the same mApp.ras before parsing. A
                                // missing result or authG leads to a null dereference, which the
                                // catch below handles.
                                JSONObject jsonBody = JSONObject.parseObject(mApp.ras.decode(response));
                                JSONObject result=jsonBody.getJSONObject("result");
                                String auth =result.getString("authG");
                                // authG is compared as the string "true", so any other value,
                                // including "TRUE", takes the else branch.
                                if (auth.equals("true")){
                                    Intent intent=new Intent();
                                    intent.putExtra("J",jsonBody.toJSONString());
                                    intent.putExtra("id",id);
                                }else {
                                    Intent intent=new Intent();
                                    intent.putExtra("J",jsonBody.toJSONString());
                                }
                            } catch (Exception e) {
                                // When decoding or parsing fails, the code falls back to the
                                // original row JSON instead of the server reply.
                                e.printStackTrace();
                                Intent intent=new Intent();
                                intent.putExtra("J",jsonObject.toJSONString());

                            }
                        }


                    });

        } catch (Exception e) {
            // Catches exceptions thrown before the request is queued, such as a failing encode. In
            // that case no request is sent.
            e.printStackTrace();
        }
    }
    /**
     * Scans EVERYDAYRANK in order. Each non-matching entry sets the icon GONE, and the first match
     * sets it VISIBLE and returns. For example, with names [A, B] and ss = B, i=0 hides the icon
     * and i=1 shows it. An empty EVERYDAYRANK leaves the icon's visibility as it was.
     */
    private void ContrastPeople(String ss, @NonNull Holder holder) {
        for(int i=0; i<GEEGOConstants.EVERYDAYRANK.size(); i++){
          String  v=GEEGOConstants.EVERYDAYRANK.getJSONObject(i).getString("displayName");
            if(v!=null&&v.equals(ss)){
                holder.betIcon.setVisibility(View.VISIBLE);
                return;
            }else{
                holder.betIcon.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public int getItemCount() {
        return listData.size();
    }
    /**
     * Only head_iv, main_rl, name, zhishu, zhangdie and bet_icon are looked up, so the other
     * fields stay null. The trend text is set to white once, when the holder is created.
     */
    class Holder extends RecyclerView.ViewHolder{
        public TextView canyuTv;
        public TextView changTv;
        public TextView zhishu;
        public TextView saeTv;
        public TextView name;
        RelativeLayout groupView;
        public TextView zhangdieTv;
        public ImageView imageView;
        public ImageView betIcon;
        private Holder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.head_iv);
            groupView=itemView.findViewById(R.id.main_rl);
            name = itemView.findViewById(R.id.name);
            zhishu= itemView.findViewById(R.id.zhishu);
            zhangdieTv=itemView.findViewById(R.id.zhangdie);
            zhangdieTv.setTextColor(Color.WHITE);
            betIcon=itemView.findViewById(R.id.bet_icon);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every rank row reports type 1, the same as search rows, while the title adapter uses 0.
        return 1;
    }
}
