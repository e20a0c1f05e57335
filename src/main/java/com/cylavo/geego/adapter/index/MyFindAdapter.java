/*
 * Binds one feed entry from a fastjson array into a single vlayout row: a social index line
 * coloured by trend sign, a picture area, optional body text and a timeline time. setListData
 * fills the entry list. setAllJsonArray tells the row where it sits in the full list, so
 * onBindViewHolder can compare its publish day with the entry before it. Pictures appear either as
 * one large view, chosen by the width and height encoded in the file name, or as a grid of up to
 * nine thumbnails. Each shown view keeps its index and source in view tags, which the click
 * listeners read to open the shared ImageWatcherHelper viewer on the row's pictures.
 */
package com.cylavo.geego.adapter.index;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.annotation.Nullable;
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
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cylavo.geego.R;
import com.cylavo.geego.base.GeegoBaseActivity;
import com.cylavo.geego.control.Glide.GlideSimpleLoader;
import com.cylavo.geego.control.ImageView.UserViewInfo;
import com.cylavo.geego.control.TimeLine.TimeLineMarker;
import com.cylavo.geego.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * getItemCount is fixed at 1, so each instance shows exactly one row, always bound from position 0
 * of jsonArray.
 */
public class MyFindAdapter extends DelegateAdapter.Adapter<MyFindAdapter.Holder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private GeegoBaseActivity mApp;
    /** 存放查看的图片 **/
    private ArrayList<UserViewInfo> mThumbViewInfoList =  new ArrayList<>();
    private JSONArray jsonArray;
    JSONArray allJsonArray;
    int nowPos;
    public static Rect basebounds;
    public static int baseW = -1,baseH = -1;
    public static int BaseWidth,BaseHeight;
    public static String baseTine = "";
    private String oldTimeStr;
    /**
     * Maps a grid or single-view index to the ImageView the viewer animates from; it is cleared
     * and refilled on every picture click, so it only holds the views of the last click.
     */
    private final SparseArray<ImageView> mVisiblePictureList = new SparseArray<>();

    public MyFindAdapter(Context context, LayoutHelper layoutHelper,GeegoBaseActivity mApp) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.mApp = mApp;
        jsonArray = new JSONArray();
        // Built once per adapter with an error image for failed loads; the state listener only
        // logs animation progress under the IW tag and does nothing when a state change completes.
        iw = ImageWatcherHelper.with(this.mApp, new GlideSimpleLoader())
                .setErrorImageRes(R.mipmap.error_picture)
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener(){

                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int state) {
                        Log.e("IW", "onStateChangeUpdate [" + position + "][" + uri + "][" + animatedValue + "][" + state + "]");
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int state) {
                    }
                });
    }
    /**
     * With isFirst true the old entries are dropped, otherwise the new ones are appended after
     * them; notifyDataSetChanged then rebinds, though only entry 0 is shown because the item count
     * is fixed at 1.
     */
    public void setListData(JSONArray jsonArray,boolean isFirst) {
        if (isFirst){
            this.jsonArray.clear();
        }
        this.jsonArray.addAll(jsonArray);
        this.notifyDataSetChanged();
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.my_find_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // Keeps RecyclerView from handing this holder to another position, so the view tags and
        // click listeners set below stay tied to this entry.
        holder.setIsRecyclable(false);
        JSONObject json = jsonArray.getJSONObject(position);
        // Stored so getTPublishAt can read the bound position back from the holder.
        holder.timeTv.setTag(position);
        // 指数
        setIndexBody(holder,json);
        // 图片组
        setImages(holder,json);
        // The listeners read the tags only when a picture is clicked, so a view that setImages did
        // not tag for this row ignores clicks.
        setImageOnClick(holder,json.getJSONArray("pics"));
         // 文章正文
         String body = json.getString("body");
         // An empty body collapses the text view entirely instead of leaving blank space.
         if (body.equals("")) {
            holder.body.setVisibility(View.GONE);
         } else {
             holder.body.setText(body);
             holder.body.setVisibility(View.VISIBLE);
         }
        // 时间轴
        holder.timeTv.setText(getTPublishAt(jsonArray, holder));

    }

    /**
     * Shows or hides the day title by comparing this entry's publish date with the previous entry
     * in allJsonArray, and returns this entry's publish time formatted by DateUtils with the
     * pattern HH:mm.
     */
    private String getTPublishAt(JSONArray datas, Holder holder) {
        int position = (int) holder.timeTv.getTag();
        // Clears any marker drawable on the timeline each time the row is bound.
        holder.timeLineMarker.setMarkerDrawable(null);
        // nowPos 0 has no earlier entry and hides the row, so allJsonArray is only read from nowPos 1 on.
        if (nowPos <= 0){
            holder.TitleRl.setVisibility(View.GONE);
        } else {
            JSONObject json1 = allJsonArray.getJSONObject(nowPos);
            // Only the text before the first space of publishAt is compared, so two entries count
            // as the same day when those prefixes match, whatever their times; in that case the
            // title row is shown, otherwise it is hidden.
            String time1 = json1.getString("publishAt").split(" ")[0];
            JSONObject json2 = allJsonArray.getJSONObject(nowPos-1);
            String time2 = json2.getString("publishAt").split(" ")[0];
            if (time1.equals(time2)){
                holder.TitleRl.setVisibility(View.VISIBLE);
            } else {
                holder.TitleRl.setVisibility(View.GONE);
            }
        }

          // The entry read here comes from the timeTv tag set in onBindViewHolder, not from
          // nowPos.
          return  DateUtils.getTimeInterval(datas.getJSONObject(position).getString("publishAt"),context,"HH:mm");

    }

    private void setImageOnClick(final Holder holder, final JSONArray imageArray) {
        // 图片点击事件
        for (int i = 0; i < holder.imageList.size(); i++) {
            ((ImageView)holder.imageList.get(i)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A view without tag_first has not been bound to a picture in this row, so the
                    // click does nothing.
                    if (v.getTag(R.id.tag_first) == null){
                        return;
                    }
                    mVisiblePictureList.clear();
                    List<Uri> uris = new ArrayList<>();
                    // Walks all nine grid views, not just the clicked one, so the viewer can page
                    // through them; the map key is the grid index and uris is filled in the same
                    // order.
                    for (int j= 0; j< holder.imageList.size(); j++) {
                        ImageView imageView = (ImageView) holder.imageList.get(j);
                        if (imageView.getTag(R.id.tag_second) != null) {
                            mVisiblePictureList.put(j,(ImageView)holder.imageList.get(j));
                            // On grid views tag_second already holds the full thumbnail URL;
                            // removing the !w220h220 suffix gives the URL the viewer loads, so
                            // prefix + path + !w220h220 becomes prefix + path.
                            Uri uri = Uri.parse(((String)imageView.getTag(R.id.tag_second)).replace("!w220h220",""));
                            uris.add(uri);
                        }
                    }
                    iw.show((ImageView)v, mVisiblePictureList, uris);
                }
            });
        }
        // Indices 0 to 2 are the three large single-picture views.
        for (int i = 0; i <3; i++){
            getImageOneView(holder,i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag(R.id.tag_first) == null){
                        return;
                    }
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.add(v.getTag(R.id.tag_second));
                    List<View> viewList = new ArrayList<>();
                    viewList.add(v);
                    mVisiblePictureList.clear();
                    mVisiblePictureList.put(0,(ImageView)v);
                    List<Uri> uris = new ArrayList<>();
                    // Single views store the bare path from pics in tag_second, so the host prefix
                    // is added here; in the grid case the prefix is already part of the tag.
                    Uri uri = Uri.parse("https://s.example" + v.getTag(R.id.tag_second));
                    uris.add(uri);
                    iw.show((ImageView)v, mVisiblePictureList, uris);
                }
            });
        }
    }

    /**
     * Assigned in the constructor and shared by every click listener.
     */
    ImageWatcherHelper iw;

    /**
     * Wraps each string of the array in a UserViewInfo, keeping the array order.
     */
    private List<UserViewInfo> setUserViewInfo(JSONArray jsonArray){
        List<UserViewInfo> userViewInfoList = new ArrayList<>();
        for (int i= 0; i<jsonArray.size(); i++){
            UserViewInfo userViewInfo = new UserViewInfo(jsonArray.getString(i));
            userViewInfoList.add(userViewInfo);
        }
        return userViewInfoList;
    }

    /**
     * Formats socialIndex to two decimals and appends trendPercent scaled by 100 as a percentage;
     * the colour and the trend row's visibility follow the sign.
     */
    private void setIndexBody(Holder holder, JSONObject json) {
        String s = json.getString("trendPercent");
        // 社交指数
        if (json.getFloatValue("trendPercent") ==0){
            holder.indexCount.setText(String.format("%.2f",json.getFloatValue("socialIndex")) + " " + 0 + "%");
            holder.indexCount.setTextColor(Color.parseColor("#999999"));
            holder.indexRow.setVisibility(View.INVISIBLE);
        } else {
            // The sign is read from the raw string: without a minus the value gets an explicit
            // plus and green text, so socialIndex 8.5 with trendPercent 0.0123 shows 8.50 +1.23%.
            if (!s.contains("-")) {
                holder.indexCount.setText(String.format("%.2f",json.getFloatValue("socialIndex")) + " " + "+" + (new DecimalFormat("0.00")).format(json.getFloat("trendPercent") * 100) + "%");
                holder.indexCount.setTextColor(Color.parseColor("#30DB8B"));
                holder.indexRow.setVisibility(View.VISIBLE);
            } else {
                // Negative values keep the minus that DecimalFormat prints, so -0.05 shows as
                // -5.00% in red.
                holder.indexCount.setText(String.format("%.2f",json.getFloatValue("socialIndex")) + "  " + (new DecimalFormat("0.00")).format(json.getFloat("trendPercent") * 100) + "%");
                holder.indexCount.setTextColor(Color.parseColor("#DA567B"));
                holder.indexRow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Chooses the picture layout by count: none hides every picture view, one uses a single large
     * view, and two or more use the grid.
     */
    private void setImages(Holder holder, JSONObject json) {
        // 图片组，只有一张时显示单张大图
        JSONArray jsonArray = json.getJSONArray("pics");
        RequestOptions options;
        switch (jsonArray.size()) {
            case 0:
                holder.imageLL.setVisibility(View.GONE);
                holder.imageOne460350.setVisibility(View.GONE);
                holder.imageOne460460.setVisibility(View.GONE);
                holder.imageOne350460.setVisibility(View.GONE);
                break;
            case 1:
                holder.imageLL.setVisibility(View.GONE);
                // 根据文件名中的宽高比选择控件和缩放参数
                options  = new RequestOptions();
                options.placeholder(R.mipmap.carousel_placeholder);
                options.error(R.mipmap.carousel_placeholder);
                ImageView iv = null;
                String url = "";
                // The second dot-separated part of the path is read as two numbers a_b and
                // compared as b/a; for example name.300_600.jpg gives 600/300 = 2.0, which selects
                // the third view and its resize query.
                if (jsonArray.getString(0).split("\\.")[1].contains("_")){
                    String imageString[] = jsonArray.getString(0).split("\\.")[1].split("_");
                    // A ratio of at most 0.66 uses the first view, exactly 1 or anything between
                    // 0.66 and 1.5 uses the square second view, and 1.5 or more uses the third
                    // view, each with its own resize query.
                    if (Float.valueOf(imageString[1]) / Float.valueOf(imageString[0]) <= 0.66f) {
                        iv = GetImage(holder,0);
                        url = jsonArray.getString(0) + "?x-oss-process=image/auto-orient,1/interlace,1/resize,m_lfit,h_350,limit_0/quality,q_70/format,jpg";
                    } else if ((float)Float.valueOf(imageString[1]) / Float.valueOf(imageString[0]) == 1f) {
                        iv = GetImage(holder,1);
                        url = jsonArray.getString(0) + "?x-oss-process=image/auto-orient,1/interlace,1/resize,m_lfit,w_460,h_460,limit_0/quality,q_70/format,jpg";
                    } else if (0.66f < Float.valueOf(imageString[1]) / Float.valueOf(imageString[0]) && Float.valueOf(imageString[1]) / Float.valueOf(imageString[0]) < 1.5f) {
                        iv = GetImage(holder,1);
                        url = jsonArray.getString(0) + "?x-oss-process=image/auto-orient,1/interlace,1/resize,m_lfit,w_460,h_460,limit_0/quality,q_70/format,jpg";
                    } else if (Float.valueOf(imageString[1]) / Float.valueOf(imageString[0]) >= 1.5f) {
                        iv = GetImage(holder,2);
                        url = jsonArray.getString(0) + "?x-oss-process=image/auto-orient,1/interlace,1/resize,m_lfit,w_350,limit_0/quality,q_70/format,jpg";
                    }
                } else {
                    // A path without that part falls back to the first view and is loaded without
                    // a resize query.
                    iv = GetImage(holder,0);
                    url = jsonArray.getString(0);
                }
                // tag_second keeps the unprefixed path for the single-view click listener, and
                // tag_first marks the view as bound.
                iv.setTag(R.id.tag_second,jsonArray.getString(0));
                iv.setTag(R.id.tag_first,0);
                // Both callbacks return false, so Glide itself shows the loaded image or the error
                // drawable.
                Glide.with(mApp).load("https://s.example" + url).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).apply(options).into(iv);
                iv.setVisibility(View.VISIBLE);
                break;
            default:
                // 多张图片时显示图片网格
                holder.imageLL.setVisibility(View.VISIBLE);
                // Called only to hide the three single views; index 4 matches no view, so the null
                // it returns is ignored.
                GetImage(holder,4);
                setImagePis(holder,jsonArray);
                break;
        }
    }

    /**
     * Hides all three large views and returns the one for index 0, 1 or 2, or null for any other
     * index; the caller makes the returned view visible.
     */
    private ImageView GetImage(Holder holder, int i) {
        holder.imageOne460350.setVisibility(View.GONE);
        holder.imageOne460460.setVisibility(View.GONE);
        holder.imageOne350460.setVisibility(View.GONE);
        if (i == 0)
            return holder.imageOne460350;
        else if (i == 1)
            return holder.imageOne460460;
        else if (i == 2)
            return holder.imageOne350460;
        return null;
    }
    /**
     * Same index mapping as GetImage without touching visibility, used when attaching listeners.
     */
    private ImageView getImageOneView(Holder holder, int i){
        if (i == 0)
            return holder.imageOne460350;
        else if (i == 1)
            return holder.imageOne460460;
        else if (i == 2)
            return holder.imageOne350460;
        return null;
    }
    /**
     * Fills the nine grid views from pics in order; views past the number of pictures, or with a
     * null entry, are hidden, so four pics show iv1 to iv4 and hide iv5 to iv9.
     */
    private void setImagePis(Holder holder, JSONArray jsonArray) {
        RequestOptions options = new RequestOptions();
        for (int i = 0; i< holder.imageList.size(); i++){
            // 获取图片控件
            ImageView iv = (ImageView)holder.imageList.get(i);


            if (i >= jsonArray.size()) {
                iv.setVisibility(View.GONE);
            }
            else {
                String url2 = jsonArray.getString(i);
                if (url2 != null){
                    // 加载图片

                    String url = "https://s.example" + url2 + "!w220h220";
                    // Unlike the single view, the grid's tag_second holds the full thumbnail URL,
                    // and tag_first holds the grid index.
                    iv.setTag(R.id.tag_second,url);
                    iv.setTag(R.id.tag_first,i);
                    Glide.with(mApp).load(url).apply(options).into(iv);
                    iv.setVisibility(View.VISIBLE);
                } else {
                    iv.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * 获取 checkView 数组中控件在屏幕上的索引信息
     */
    private List<UserViewInfo> computeBoundsBackward(List<UserViewInfo> thumbViewInfoList ,List<Object> checkViewList) {
        // Entry i is paired with checkViewList entry i, so checkViewList must be at least as long;
        // a null view leaves an empty Rect. Entries are changed in place and the same list is
        // returned.
        for (int i = 0; i < thumbViewInfoList.size(); i++) {
            View thumbView = (View)checkViewList.get(i);
            Rect bounds = new Rect();
            if (thumbView != null) {
                thumbView.getGlobalVisibleRect(bounds);
            }
            thumbViewInfoList.get(i).setBounds(bounds);
            thumbViewInfoList.get(i).setUrl("https://s.example" + thumbViewInfoList.get(i).getUrl());
        }
        return thumbViewInfoList;
    }
    @Override
    public int getItemViewType(int position) {
        // Differs from the 7 returned by MyFindLineAdapter, so RecyclerView keeps holders of the
        // two layouts apart.
        return 8;
    }

    class Holder extends RecyclerView.ViewHolder {
        /**
         * The nine grid views iv1 to iv9 in order; an index here matches the pics index and the
         * tag_first value set in setImagePis.
         */
        List<Object> imageList = new ArrayList<>();
        ImageView imageOne460350, imageOne460460,imageOne350460,indexRow,indexIcon;
        TextView indexCount,body,timeTv;
        LinearLayout imageLL;
        TimeLineMarker timeLineMarker;
        RelativeLayout TitleRl;

        private Holder(final View itemView) {
            super(itemView);
            // 获取所有组成imageLL的控件，放在数组中
                imageList.add(itemView.findViewById(R.id.iv1));
                imageList.add(itemView.findViewById(R.id.iv2));
                imageList.add(itemView.findViewById(R.id.iv3));
                imageList.add(itemView.findViewById(R.id.iv4));
                imageList.add(itemView.findViewById(R.id.iv5));
                imageList.add(itemView.findViewById(R.id.iv6));
                imageList.add(itemView.findViewById(R.id.iv7));
                imageList.add(itemView.findViewById(R.id.iv8));
                imageList.add(itemView.findViewById(R.id.iv9));
            imageOne460350 = itemView.findViewById(R.id.image_one460350);
            imageOne460460 = itemView.findViewById(R.id.image_one460460);
            imageOne350460 = itemView.findViewById(R.id.image_one350460);
            indexRow = itemView.findViewById(R.id.index_row);
            indexCount = itemView.findViewById(R.id.index_count);
            indexIcon = itemView.findViewById(R.id.index_icon);
            body = itemView.findViewById(R.id.body);
            imageLL = itemView.findViewById(R.id.image_ll);
            timeTv = itemView.findViewById(R.id.time_tv);
            timeLineMarker = itemView.findViewById(R.id.item_time_line_mark);
            TitleRl = itemView.findViewById(R.id.title_rl);
            // Stays hidden until getTPublishAt decides whether to show it.
            TitleRl.setVisibility(View.GONE);
        }

    }
    /**
     * Must be called before binding whenever nowPos is 1 or more, since getTPublishAt reads
     * allJsonArray. nowPos is this entry's index in allJsonArray.
     */
    public void setAllJsonArray(JSONArray allJsonArray,int nowPos){
        this.allJsonArray = allJsonArray;
        this.nowPos = nowPos;
    }
    /**
     * Fixed at 1, matching getItemCount.
     */
    public int getDataCount() {
        return 1;
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
