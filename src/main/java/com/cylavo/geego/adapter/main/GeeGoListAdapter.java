/*
 * Binds a list of JSON feed entries to rows of a vlayout DelegateAdapter, one view type per row.
 * Callers fill the backing array through setGeGooArray. onBindViewHolder then reads the object at
 * each position and fills the author header, index trend, body text, time and source line,
 * pictures and the follow button. Pictures are shown either in one of three single sized views or
 * in a nine-slot grid. Every picture tap opens the shared ImageWatcherHelper viewer, using the
 * tags that setImages and setImagePis left on the views. Row taps open the detail activity with
 * the entry's JSON. Follow taps go to the callback supplied by setAdapterOnclick.
 */
package com.cylavo.geego.adapter.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.activity.index.GsaePeopleActorDetilActivity;
import com.cylavo.geego.mvp.activity.LoginActivity;
import com.cylavo.geego.base.GeegoBaseActivity;
import com.cylavo.geego.baseInterface.setParamOnClick;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.control.Glide.GlideSimpleLoader;
import com.cylavo.geego.control.ImageView.ImageViewWrapper;
import com.cylavo.geego.control.ImageView.UserViewInfo;
import com.cylavo.geego.net.service.Service;
import com.cylavo.geego.utils.DateUtils;
import com.cylavo.geego.utils.LanguageUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The layout helper is supplied by the caller and returned unchanged to vlayout. Item count,
 * positions and bound content all come from jsonArray.
 */
public class GeeGoListAdapter extends DelegateAdapter.Adapter<GeeGoListAdapter.Holder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private GeegoBaseActivity mApp;
    Service service;
    private String type;
    /**
     * Sole backing data. getItemCount and both size getters read it, and bind positions index
     * straight into it.
     */
    private JSONArray jsonArray ;
    private JSONArray listData;
    /**
     * A single viewer is built in the constructor and shared by every row. Each tap passes it the
     * views and URIs to show.
     */
    ImageWatcherHelper iw;
    /**
     * Stays null until setAdapterOnclick is called. The follow listener calls it without a check
     * once the login test passes.
     */
    setParamOnClick setNoParamOnClick ;
    /**
     * Scratch map from slot index to ImageView, shared by all rows. Each tap handler clears it and
     * refills it before showing the viewer.
     */
    private final SparseArray<ImageView> mVisiblePictureList = new SparseArray<>();

    /**
     * The adapter starts with an empty array. The viewer uses Glide through GlideSimpleLoader and
     * falls back to error_picture. Only onStateChangeUpdate does anything: it logs position, uri,
     * animation value and state.
     */
    public GeeGoListAdapter(Context context, final LayoutHelper layoutHelper, GeegoBaseActivity mApp, String type) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.mApp = mApp;
        this.type =type;
        jsonArray = new JSONArray();
        service = new Service(mApp);
        iw = ImageWatcherHelper.with(mApp, new GlideSimpleLoader())
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int state) {
                        Log.e("IW", "onStateChangeUpdate [" + position + "][" + uri + "][" + animatedValue + "][" + state + "]");
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int state) {
                    }
        });
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.geego_list_item , parent ,false));
    }

    /**
     * With clear true the content is replaced; with clear false it is appended, so 10 items plus 5
     * gives 15. The RecyclerView is not notified here, so the caller has to trigger the refresh.
     */
    public void setGeGooArray(JSONArray tJsonArray,boolean clear){
        if(clear){
            jsonArray.clear();
        }
        jsonArray.addAll(tJsonArray);
    }

    public int getJsonArraySize(){
        return jsonArray.size();
    }

    public int getGeegoArraySize(){
        return jsonArray.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder ,final int p) {

        // Marking the holder non-recyclable keeps it tied to the row it was bound for. Image tags,
        // visibilities and listeners set below are therefore not carried over to another entry.
        holder.setIsRecyclable(false);

        JSONObject object = jsonArray.getJSONObject(p);

        // The row click handler reads the entry back from this tag, not from the bound parameter.
        holder.onclickRl.setTag(object);

        setIndexBody(holder,object);

        setOnClickItem(holder,object);

        setImages(holder,object);

        // This must run after setImages, because the handlers decide what to show from the
        // tag_first and tag_second values set there.
        setImageOnClick(holder,object.getJSONArray("pics"));

        IfGoneGPuls(holder,object);
        // An empty body hides the text view so no blank gap is left. Any other value is shown as
        // is.
        if(object.getString("body").equals("")){
            holder.body.setVisibility(View.GONE);
        }else{
            holder.body.setVisibility(View.VISIBLE);
            holder.body.setText(object.getString("body"));
        }


        // The publishAt value is turned into interval text by DateUtils with the yyyy-MM-dd
        // pattern. setSource may then add the source after it.
        setSource(object,holder, DateUtils.getTimeInterval(object.getString("publishAt"),context,"yyyy-MM-dd"));

        holder.name.setText(object.getString("displayName"));

        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        options.placeholder(R.mipmap.user_def_icon);
        options.error(R.mipmap.user_def_icon);

        // The avatar path is appended to the image host with the "!w220h220" suffix,
        // circle-cropped, and shown as user_def_icon while loading or on error.
        Glide.with(mApp).load("https://img.portal.example"+object.getString("portrait")+"!w220h220").apply(options).into(holder.headIv);

        // The id is captured as final so the click listener below can use it after binding.
        final String focusIndexId=object.getString("focusIndexId");
        holder.flow_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果登录了,就执行点击事件
                if (mApp.getSPString(GEEGOConstants.SECRETKEY).equals("")) {
                    mApp.showView(LoginActivity.class);
                    return;
                }
                setNoParamOnClick.onClick(focusIndexId);
            }
        });
        // Type "2" always shows the followed style (is_like_btn, grey text). Otherwise favorite
        // "1" shows that style, and any other value shows like_btn with blue text.
        if(type.equals("2")){
            holder.flow_btn.setBackgroundResource(R.mipmap.is_like_btn);
            holder.flow_tv.setText(mApp.getValueString(R.string.L3003T2));
            holder.flow_tv.setTextColor(Color.parseColor("#B3B3B3"));
        }else{
            if(object.getString("favorite").equals("1")){
                holder.flow_btn.setBackgroundResource(R.mipmap.is_like_btn);
                holder.flow_tv.setText(mApp.getValueString(R.string.L3003T2));
                holder.flow_tv.setTextColor(Color.parseColor("#B3B3B3"));
            }else {
                holder.flow_btn.setBackgroundResource(R.mipmap.like_btn);
                holder.flow_tv.setText(mApp.getValueString(R.string.L3001T1));
                holder.flow_tv.setTextColor(Color.parseColor("#1569F0"));
            }
        }

    }

    public void setAdapterOnclick(setParamOnClick setNoParamOnClick){
            this.setNoParamOnClick= setNoParamOnClick;
    }

    /**
     * The badge is visible only when authG is the exact string "true"; every other value hides it.
     */
    private void IfGoneGPuls(Holder holder ,JSONObject jsonObject) {
        if(jsonObject.getString("authG").equals("true")){
            holder.gplus.setVisibility(View.VISIBLE);
        }else{
            holder.gplus.setVisibility(View.GONE);
        }
    }

    /**
     * s is the time text. With a non-empty source, the localized template has its "%{1}"
     * placeholder replaced by the source and is appended after a space. With a null or empty
     * source, only the time text is set.
     */
    private void setSource(JSONObject object,Holder holder,String s) {
        String source =  object.getString("source");
        if(source == null || source.equals("")){
            holder.source.setText(s);
        }else{
            holder.source.setText(s+" "+mApp.getValueString(R.string.L3004T1).replace("%{1}",source));
        }
    }

    /**
     * The layout is chosen by picture count: 0 hides every picture view, 1 uses one of the three
     * single views, and 2 or more uses the grid.
     */
    private void setImages(Holder holder , JSONObject object) {
        JSONArray images =  object.getJSONArray("pics");
        switch (images.size()){
            case 0:
                holder.imageLL.setVisibility(View.GONE);
                holder.imageOne460350.setVisibility(View.GONE);
                holder.imageOne460460.setVisibility(View.GONE);
                holder.imageOne350460.setVisibility(View.GONE);
                break;
            case 1:

                ImageView getImageOne = null;

                holder.imageLL.setVisibility(View.GONE);

                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.carousel_placeholder);
                options.error(R.mipmap.carousel_placeholder);

                String url = "";
                // The size hint is read from the second dot-separated segment of the path, split
                // on "_" with a = str[1] and b = str[0]. For "abc.400_200.jpg", a/b = 200/400 =
                // 0.5.
                if(images.getString(0).split("\\.")[1].contains("_")){
                    String str [] = images.getString(0).split("\\.")[1].split("_");
                    float a =  Float.valueOf(str[1]);
                    float b =  Float.valueOf(str[0]);
                    //   a/b <=0.66
                    if(a/b<=0.66f){
                        url =images.getString(0)+"?x-oss-process=image/auto-orient,1/interlace,1/resize,m_lfit,h_350,limit_0/quality,q_70/format,jpg";

                        getImageOne = GetImage(holder,0);
                    }
                    //   a/b == 1
                    else if(Float.valueOf(str[1])/Float.valueOf(str[0]) == 1){
                        url =images.getString(0)+"?x-oss-process=image/auto-orient,1/interlace,1/resize,m_lfit,w_460,h_460,limit_0/quality,q_70/format,jpg";
                        getImageOne = GetImage(holder,1);
                    }
                    // 0.66 < a/b < 1.5
                    else if(0.66f<Float.valueOf(str[1])/Float.valueOf(str[0]) && Float.valueOf(str[1])/Float.valueOf(str[0])< 1.5f){
                        url =images.getString(0)+"?x-oss-process=image/auto-orient,1/interlace,1/resize,m_lfit,w_460,h_460,limit_0/quality,q_70/format,jpg";
                        getImageOne = GetImage(holder,1);
                    }
                    // a/b >= 1.5
                    else if(Float.valueOf(str[1])/Float.valueOf(str[0])>=1.5f){
                        url =images.getString(0)+"?x-oss-process=image/auto-orient,1/interlace,1/resize,m_lfit,w_350,limit_0/quality,q_70/format,jpg";
                        getImageOne = GetImage(holder,2);
                    }
                }else{
                    // A path without "_" carries no size hint, so it is loaded without processing
                    // parameters into view 0.
                    url = images.getString( 0);
                    getImageOne =  GetImage(holder,0);
                }

                // tag_second holds the bare path, without the host. The single-view tap handler
                // adds the host itself. tag_first only has to be non-null for the tap to act.
                getImageOne.setTag(R.id.tag_second,images.getString(0));
                getImageOne.setTag(R.id.tag_first,0);
                // The host prefix is added here to the path plus any resize query chosen above.
                Glide.with(mApp).load("https://img.portal.example" + url).apply(options).into(getImageOne);
                getImageOne.setVisibility(View.VISIBLE);
                break;
            default:
                holder.imageLL.setVisibility(View.VISIBLE);
                // The argument 4 matches no single view. The call only hides all three single
                // views before the grid is filled, and its null result is ignored.
                GetImage(holder,4);
                setImagePis(holder,images);
                break;
        }
    }

    /**
     * All three single views are hidden first. Then the view for 0, 1 or 2 is returned, or null
     * for any other value, and the caller makes it visible.
     */
    private ImageView GetImage(Holder holder, int p) {
        holder.imageOne460350.setVisibility(View.GONE);
        holder.imageOne460460.setVisibility(View.GONE);
        holder.imageOne350460.setVisibility(View.GONE);
        ImageView getImageOne = null;
        if(p==0){
            getImageOne = holder.imageOne460350;
        }else if(p==1){
            getImageOne = holder.imageOne460460;
        }else if(p==2){
            getImageOne = holder.imageOne350460;
        }
        return getImageOne;
    }

    /**
     * Uses the same 0 to 2 mapping as GetImage but leaves visibility alone. It is used only to
     * attach listeners.
     */
    private ImageView getImageOneView(Holder holder ,int p){
        ImageView getImageOne = null;
        if(p==0){
            getImageOne = holder.imageOne460350;
        }else if(p==1){
            getImageOne = holder.imageOne460460;
        }else if(p==2){
            getImageOne = holder.imageOne350460;
        }
        return getImageOne;
    }

    private void setImageOnClick(final Holder holder, final JSONArray images) {

        // Each grid slot gets a handler that opens the viewer on every tagged grid slot of this
        // row, not only the one tapped.
        for(int i =0 ; i<holder.imageList.size() ; i++){
            ((ImageView)holder.imageList.get(i)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A null tag_first means the view was never given a picture in a bind, so the
                    // tap is ignored.
                    if(v.getTag(R.id.tag_first)==null){
                        return;
                    }
                    mVisiblePictureList.clear();
                    List<Uri> dp1 = new ArrayList<>();
                    // Slots whose tag_second is set are keyed by their slot index. Their URIs lose
                    // the "!w220h220" suffix so the viewer loads the full image. With pictures in
                    // slots 0 to 2, the map gets keys 0, 1 and 2 and the list gets three URIs in
                    // that order.
                    for(int i = 0 ; i < holder.imageList.size() ;i++){
                        ImageView imageView = (ImageView) holder.imageList.get(i);
                        if(imageView.getTag(R.id.tag_second) != null){
                            mVisiblePictureList.put(i,(ImageView) holder.imageList.get(i));
                            dp1.add(Uri.parse(((String)imageView.getTag(R.id.tag_second)).replace("!w220h220","")));
                        }
                    }
                    iw.show((ImageView)v, mVisiblePictureList, dp1);
                }
            });
        }

        // Three passes cover exactly the three single sized views.
        for(int i =0 ; i<3 ; i++){
            getImageOneView(holder,i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(v.getTag(R.id.tag_first)==null){
                        return;
                    }
                    mVisiblePictureList.clear();
                    List<Uri> dp1 = new ArrayList<>();
                    mVisiblePictureList.put(0,(ImageView)v);
                    // Single views store the bare path in tag_second, so the host is added here;
                    // grid tags already contain it.
                    dp1.add(Uri.parse("https://img.portal.example"+(String)v.getTag(R.id.tag_second)));
                    iw.show((ImageView) v, mVisiblePictureList, dp1);
                }
            });
        }
    }

    /**
     * Wraps each path string of the array in a UserViewInfo, keeping the array's order.
     */
    private List<UserViewInfo> setUserViewInfo(JSONArray objects) {
        List<UserViewInfo>  userViewInfoList = new ArrayList<>();

        for(int i = 0 ; i <objects.size() ; i++){
            userViewInfoList.add(new UserViewInfo(objects.getString(i)));
        }

        return userViewInfoList;
    }

    /**
     * Pairs each info with the view at the same index, so tImageViews must be at least as long as
     * tSendUserInfos. A null view leaves an empty Rect. Each stored URL gets the host prepended.
     */
    private List<UserViewInfo> computeBoundsBackward(List<UserViewInfo> tSendUserInfos ,List<Object> tImageViews) {
        //  遍历所有图片，计算其在屏幕中的坐标范围
        for (int i = 0; i < tSendUserInfos.size(); i++) {
            View itemView = (View)tImageViews.get(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                final ImageView photoImageView = (ImageView) itemView;
                photoImageView.getGlobalVisibleRect(bounds);
            }
            tSendUserInfos.get(i).setBounds(bounds);
            tSendUserInfos.get(i).setUrl("https://img.portal.example"+tSendUserInfos.get(i).getUrl());
        }
        return tSendUserInfos;
    }

    /**
     * Walks all nine slots. For example, four pictures show slots 0 to 3 and hide slots 4 to 8. A
     * null path also hides its slot. Shown slots store the full thumbnail URL in tag_second and
     * their index in tag_first.
     */
    private void setImagePis(Holder holder , JSONArray object) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.carousel_placeholder);
            for (int i = 0; i < holder.imageList.size(); i++) {
                ImageView imageView1 = (ImageView) holder.imageList.get(i);
                if (i >= object.size()) {
                    imageView1.setVisibility(View.GONE);
                } else {
                    String s1 = object.getString(i);
                    if (s1 != null) {
                        String u = "https://img.portal.example" + s1 + "!w220h220";
                        imageView1.setTag(R.id.tag_second, u);
                        imageView1.setTag(R.id.tag_first, i);
                        Glide.with(mApp).load(u).apply(options).into(imageView1);
                        imageView1.setVisibility(View.VISIBLE);
                    } else {
                        imageView1.setVisibility(View.GONE);
                    }
                }
            }

    }

    /**
     * The handler reads the entry from the row's tag. It passes focusIndexId as "id" and the whole
     * object's JSON string as "J" to GsaePeopleActorDetilActivity.
     */
    private void setOnClickItem(final Holder holder, final JSONObject object) {

        holder.onclickRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                JSONObject j = (JSONObject) v.getTag();
                Intent intent = new Intent();
                intent.putExtra("id",j.getString("focusIndexId"));
                intent.putExtra("J",j.toJSONString());
                mApp.showViewParam(GsaePeopleActorDetilActivity.class , intent);

            }
        });

    }
    /**
     * @Description:检测会员认证
     */
    public void sendGetMemberAuthInfoByFocusIndexHttp(final JSONObject jsonObject) {
        // The same number is used as the JSON-RPC id and in the REQ-SN header, so the body and the
        // header carry a matching sequence value.
        final int snId = GEEGOConstants.GetApiIdNumber(mApp.getSP());

        List param = new ArrayList();

        final String indexId = jsonObject.getString("focusIndexId");
        // The single JSON-RPC parameter is the entry's focusIndexId.
        param.add(indexId);
        JSONObject postBody = new JSONObject();
        postBody.put("method", "IUserApi.getMemberAuthInfoByFocusIndex");
        postBody.put("params", param);
        postBody.put("id", snId);
        postBody.put("jsonrpc", "2.0");
        String JsonParam = postBody.toJSONString();
        Log.i("i", "发送JSON=" + JsonParam+"SNID=="+snId);
        try {
            // The plain JSON-RPC body is encoded with mApp.ras before sending. A failure here or
            // while building the request is caught by the outer catch, and nothing is sent.
            String ciphertext = mApp.ras.encode(JsonParam);

            // The headers carry the secret key, an "android/<version>/gsae" agent string, the MAC
            // address joined to snId, and the language flag from LanguageUtils.
            OkHttpUtils.postString()

                    .addHeader("X-GSAE-AUTH", mApp.getSecretKey())
                    .addHeader("X-GSAE-UA", "android" + "/" + mApp.getVerName(mApp.getBaseContext()) + "/" + "gsae")
                    .addHeader("REQ-SN", mApp.getMacAddress() + "-" + snId)
                    .addHeader("X-GSAE-LF", LanguageUtils.getX_GSAE_LF())
                    .url("https://api.portal.example:8443/api/internal/member/")
                    .content(ciphertext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i("i", "getTradeList失败了" + e);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // The reply is decoded with the same ras object, then parsed.
                                // result.authG equal to "true" decides whether the id is added to
                                // the Intent extras.
                                JSONObject reply = JSONObject.parseObject(mApp.ras.decode(response));
                                if (reply.getJSONObject("result").getString("authG").equals("true")) {
                                    Intent i = new Intent();
                                i.putExtra("id",indexId);
                                i.putExtra("J", reply.toJSONString());
                                }else{
                                    Intent i = new Intent();
                                    i.putExtra("J", reply.toJSONString());
                                }
                            } catch (Exception e) {
                                // If decoding, parsing or reading result fails, the Intent is
                                // built from the request entry's JSON instead.
                                e.printStackTrace();
                                Intent i = new Intent();
                                i.putExtra("J", jsonObject.toJSONString());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The icon follows trendPercent, while the text is always the localized label plus socialIndex
     * with two decimals in the default locale; 7.5 shows as "7.50".
     */
    private void setIndexBody(Holder holder, JSONObject object) {

        String trendPercent =  object.getString("trendPercent");

        // The numeric zero test runs before the "-" test. A value of "-0" therefore shows the flat
        // icon, not the down icon.
        if(object.getFloatValue("trendPercent") == 0f){
            holder.indexIv.setImageResource(R.mipmap.main_index_ping);
            String index = String.format("%.2f", object.getFloatValue("socialIndex"));
            holder.indexNumber.setText(mApp.getValueString(R.string.L3004T2)+": "+index);
        }else if(trendPercent.contains("-")){
            holder.indexIv.setImageResource(R.mipmap.main_index_down);
            String index = String.format("%.2f", object.getFloatValue("socialIndex"));
            holder.indexNumber.setText(mApp.getValueString(R.string.L3004T2)+": "+index);
        }else{
            holder.indexIv.setImageResource(R.mipmap.main_index_up);
            String index = String.format("%.2f", object.getFloatValue("socialIndex"));
            holder.indexNumber.setText(mApp.getValueString(R.string.L3004T2)+": "+index);
        }

    }

    @Override
    public int getItemCount() {
        return jsonArray.size();
    }

    @Override
    public int getItemViewType(int p) {
        // Every row uses the same layout, so one constant type is returned.
        return  1  ;
    }

    /**
     * Looks up every child view once per inflated row.
     */
    class Holder extends RecyclerView.ViewHolder{

        ImageView headIv , indexIv;
        TextView name;
        TextView source;
        TextView body;
        TextView indexNumber;
        ImageView indexRow;
        TextView indexCount;
        ImageView indexIcon,gplus;
        RelativeLayout onclickRl;
        /**
         * Holds the nine grid slots iv1 to iv9 in order, so a list index equals the picture index
         * in "pics". Entries are stored as Object and cast to ImageView wherever they are used.
         */
        List<Object> imageList = new ArrayList<>();
        LinearLayout imageLL;
        ImageViewWrapper imageOne;
        ImageView imageOne460350;
        ImageView imageOne460460;
        ImageView imageOne350460;
        RelativeLayout flow_btn;
        TextView flow_tv;

        private Holder(View itemView) {
            super(itemView);
            headIv=itemView.findViewById(R.id.head);
            source=itemView.findViewById(R.id.source);
            name=itemView.findViewById(R.id.name);
            body=itemView.findViewById(R.id.content);
            indexRow=itemView.findViewById(R.id.index_row);
            indexCount=itemView.findViewById(R.id.index_count);
            indexIcon=itemView.findViewById(R.id.index_icon);
            onclickRl = itemView.findViewById(R.id.onclick_rl);


            imageLL = itemView.findViewById(R.id.image_ll);
            imageOne = itemView.findViewById(R.id.image_one);
            imageOne460350 = itemView.findViewById(R.id.image_one460350);
            imageOne460460 = itemView.findViewById(R.id.image_one460460);
            imageOne350460 = itemView.findViewById(R.id.image_one350460);

            imageList.add((ImageView)itemView.findViewById(R.id.iv1));
            imageList.add((ImageView)itemView.findViewById(R.id.iv2));
            imageList.add((ImageView)itemView.findViewById(R.id.iv3));
            imageList.add((ImageView)itemView.findViewById(R.id.iv4));
            imageList.add((ImageView)itemView.findViewById(R.id.iv5));
            imageList.add((ImageView)itemView.findViewById(R.id.iv6));
            imageList.add((ImageView)itemView.findViewById(R.id.iv7));
            imageList.add((ImageView)itemView.findViewById(R.id.iv8));
            imageList.add((ImageView)itemView.findViewById(R.id.iv9));


            indexNumber=itemView.findViewById(R.id.index_number);

            indexIv = itemView.findViewById(R.id.index_iv);

            gplus = itemView.findViewById(R.id.g_plus);

            flow_btn = itemView.findViewById(R.id.flow_btn);
            flow_tv = itemView.findViewById(R.id.flow_tv);

        }
    }


}
