/*
 * Draws the header row of an actor detail list from two JSON objects. The first object carries the
 * social index, today's trend percentage, the favorite count and the portrait path. The second
 * object carries linked-account info. Each setter replaces its object and rebinds. If the account
 * object is non-empty, the bind shows one layout with per-platform account rows; otherwise it
 * shows another layout. The portrait is loaded into both layouts. Tapping an account row copies
 * the id stored in its tag to the clipboard.
 */
package com.cylavo.geego.adapter.index;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.base.GeegoBaseActivity;

import java.text.DecimalFormat;

public class ActorDetilTopAdapter extends DelegateAdapter.Adapter<ActorDetilTopAdapter.Holder>{
        private LayoutHelper layoutHelper;
        private Context context;
        private GeegoBaseActivity mApp;
        /**
         * The constructor starts both as empty objects, so the size checks in onBindViewHolder
         * work before any data arrives, with no null test.
         */
        private JSONObject jsonObject,GJsonobject;

        /**
         * Replaces the whole object; notifyDataSetChanged makes the single row rebind with it.
         */
        public void setJsonObject(JSONObject jsonObject) {
                this.jsonObject = jsonObject;
                notifyDataSetChanged();
        }

        public void setGJsonObj(  JSONObject gjsonObject){
                this.GJsonobject=gjsonObject;
                notifyDataSetChanged();
        }

        public ActorDetilTopAdapter(Context context, LayoutHelper layoutHelper, GeegoBaseActivity mApp) {
                this.context = context;
                this.layoutHelper = layoutHelper;
                this.mApp = mApp;
                jsonObject=new JSONObject();
                GJsonobject=new JSONObject();
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
                return layoutHelper;
        }

        @Override
        public ActorDetilTopAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view= LayoutInflater.from(context).inflate(R.layout.actor_detil_top_layout,parent,false);
                Holder holder=new Holder(view);
                return holder;
        }

        @Override
        public void onBindViewHolder(ActorDetilTopAdapter.Holder holder, int position) {
                // An empty object means no index data yet. The index views then keep whatever they
                // show already.
                if(jsonObject.size()!=0){
                        String socialIndex=jsonObject.getString("socialIndex");
                        // 今日百分比
                        float trendPercent=jsonObject.getFloat("trendPercent");
                        String portrait=jsonObject.getString("portrait");
                        String favorite=jsonObject.getString("favorite");
                        holder.favorite_tv.setText(favorite);
                        setTrendPercent(holder,trendPercent,socialIndex);
                        setPortrait(holder,portrait);
                }
                // A non-empty account object shows GRl and hides NoGRl. An empty one does the
                // reverse.
                if(GJsonobject.size()!=0){
                        // Any non-empty account object must contain authGInfo as a nested object,
                        // because its fields are read without a null check.
                        JSONObject authInfo=GJsonobject.getJSONObject("authGInfo");
                        String wechatId=authInfo.getString("wechat");

                        String weiboId=authInfo.getString("weiboId");
                        String facebookId=authInfo.getString("facebookId");
                        String twitterId=authInfo.getString("twitterId");
                        setGInfo(holder,wechatId,weiboId,facebookId,twitterId);

                        String keywords=authInfo.getString("keywords");
                        // The label comes from a string resource, followed by a colon and the
                        // keywords. A null keywords value prints as the text "null" under Java
                        // string concatenation.
                        holder.KeyWords_tv.setText(mApp.getResources().getString(R.string.L1361)+":"+keywords);
                        holder.GRl.setVisibility(View.VISIBLE);
                        holder.NoGRl.setVisibility(View.GONE);
                }else{
                        holder.GRl.setVisibility(View.GONE);
                        holder.NoGRl.setVisibility(View.VISIBLE);

                }
        }

        /**
         * Each account row shows only when its id is non-empty, and its tag stores that id for
         * copyId. A row hidden on a later bind keeps its old tag, but GONE views take no clicks.
         */
        private void setGInfo(Holder holder,String wechatId,String weiboId,String faceBookId,String twitterId) {

                if (!TextUtils.isEmpty(wechatId)){
                        holder. wechatLL.setVisibility(View.VISIBLE);
                        holder. wechatLL.setTag(wechatId);
                }else{
                        holder. wechatLL.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(weiboId)){
                        holder.weiboLL.setVisibility(View.VISIBLE);
                        holder.weiboLL.setTag(weiboId);
                }else{
                        holder. weiboLL.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(faceBookId)){
                        holder.faceBookLL.setVisibility(View.VISIBLE);
                        holder.faceBookLL.setTag(faceBookId);
                }else{
                        holder. faceBookLL.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(twitterId)){
                        holder.twitterLL.setVisibility(View.VISIBLE);
                        holder. twitterLL.setTag(twitterId);
                }else{
                        holder. twitterLL.setVisibility(View.GONE);
                }
        }

        private void setPortrait(Holder holder,String portrait) {
                // Each load crops the image to a circle.
                RequestOptions options = RequestOptions.circleCropTransform();
                // The address is a fixed prefix, plus the portrait path read again from
                // jsonObject, plus a size suffix. The same image goes to both head views, so
                // whichever layout is visible has it.
                Glide.with(mApp).load("https://static.example"+jsonObject.getString("portrait")+"!w220h220").apply(options).into(holder.headIv);
                Glide.with(mApp).load("https://static.example"+jsonObject.getString("portrait")+"!w220h220").apply(options).into(holder.noGHeadIv);

        }

        private void setTrendPercent(Holder holder,float trendPercent,String socialIndex) {
                // The ratio is scaled to percent with two decimals. For example, 0.1234 becomes
                // "12.34", and -0.005 becomes "-0.50".
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String  p = decimalFormat.format(trendPercent*100);

                // The sign is tested on the formatted text, not the float. Zero and positives go
                // to the green branch, so 0 shows as "+0.00%".
                if(p.contains("-")){
                        holder.socialIndex_tv.setTextColor(mApp.getResources().getColor(R.color.defult_textcolor_red));
                        holder.trendPercent_tv.setTextColor(mApp.getResources().getColor(R.color.defult_textcolor_red));
                        //- 8.11%
                        String tempP=p.replace("-","");
                        holder.trendPercent_tv.setText("- "+tempP+"%");
                        holder. no_g_baifenbi.setText("- "+tempP+"%");
                        holder. no_g_baifenbi.setTextColor(Color.parseColor("#F35F65"));
                        holder. sae_iv.setBackgroundColor(Color.parseColor("#F35F65"));
                        holder. no_g_index.setText(socialIndex);
                        holder. no_g_index.setTextColor(Color.parseColor("#F35F65"));
                }else{
                        holder.socialIndex_tv.setTextColor(mApp.getResources().getColor(R.color.defult_textcolor_green));
                        holder.trendPercent_tv.setTextColor(mApp.getResources().getColor(R.color.defult_textcolor_green));
                        //+8.11%
                        holder.trendPercent_tv.setText("+"+p+"%");
                        // The same green color is applied to the marker view and the two texts of
                        // the other layout.
                        holder. sae_iv.setBackgroundColor(Color.parseColor("#30DB8B"));
                        holder. no_g_baifenbi.setTextColor(Color.parseColor("#30DB8B"));
                        holder. no_g_index.setTextColor(Color.parseColor("#30DB8B"));
                        holder. no_g_index.setText(socialIndex);
                        holder. no_g_baifenbi.setText("+"+p+"%");
                }
                // Set after both branches; each branch also sets no_g_index.
                holder.socialIndex_tv.setText(socialIndex);
        }

        @Override
        public int getItemCount() {
                // The header is always exactly one row.
                return 1;
        }

        @Override
        public int getItemViewType(int position) {
                // Fixed view type 1. The sibling adapters here return 4 and 12.
                return 1;
        }

        /**
         * One listener serves all four account rows. Which id is copied depends only on the
         * clicked view's tag.
         */
        class   Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

                ImageView headIv,noGHeadIv;
                TextView socialIndex_tv,trendPercent_tv,KeyWords_tv,sae_iv,favorite_tv, no_g_index, no_g_baifenbi;
                LinearLayout wechatLL, weiboLL, faceBookLL, twitterLL;
                RelativeLayout GRl,NoGRl;

                private Holder(View itemView) {
                        super(itemView);

                        headIv=itemView.findViewById(R.id.head_iv);
                        socialIndex_tv=itemView.findViewById(R.id.socialIndex_tv);
                        trendPercent_tv=itemView.findViewById(R.id.trendPercent_tv);
                        KeyWords_tv=itemView.findViewById(R.id.keywords);
                        sae_iv=itemView.findViewById(R.id.sae_iv);
                        favorite_tv=itemView.findViewById(R.id.favorite);
                        wechatLL = itemView.findViewById(R.id.wechat_ll);
                        weiboLL = itemView.findViewById(R.id.weibo_ll);
                        faceBookLL = itemView.findViewById(R.id.facebook_ll);
                        twitterLL = itemView.findViewById(R.id.twitter_ll);
                        noGHeadIv=itemView.findViewById(R.id.no_g_head_iv);
                        no_g_index=itemView.findViewById(R.id.no_g_index);
                        no_g_baifenbi=itemView.findViewById(R.id.no_g_baifenbi);
                        GRl=itemView.findViewById(R.id.g_rl);
                        // Starts with the account layout visible, until a bind decides between GRl
                        // and NoGRl.
                        GRl.setVisibility(View.VISIBLE);
                        NoGRl=itemView.findViewById(R.id.no_g_rl);
                        wechatLL.setOnClickListener(this);
                        weiboLL.setOnClickListener(this);
                        faceBookLL.setOnClickListener(this);
                        twitterLL.setOnClickListener(this);
                }

                @Override public void onClick(View v) {
                        // The tag is null for a row that setGInfo never showed, and copyId then
                        // does nothing.
                        Object tag = v.getTag();
                        copyId(tag);
                }

                private void copyId(Object tag) {
                        if (tag != null) {
                                // Tags are only ever set from String ids in setGInfo.
                                String id = (String)tag;
                                ClipboardManager clipboard = (ClipboardManager) mApp.getSystemService(Context.CLIPBOARD_SERVICE);
                                // Puts the id on the system clipboard as plain text, then confirms
                                // with a long toast.
                                clipboard.setText(id);
                                Toast.makeText(mApp, mApp.getValueString(R.string.L2032), Toast.LENGTH_LONG).show();
                        }
                }

        }
}
