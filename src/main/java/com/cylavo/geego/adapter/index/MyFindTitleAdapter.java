/*
 * Renders one entry of a day-grouped timeline of social-index items as a single row inside a
 * vlayout DelegateAdapter. The constructor receives the full list and this entry's index in it,
 * while setListData fills a separate array that onBindViewHolder reads. Binding writes the index
 * text and trend arrow, then the publish time with an optional source. It then compares this
 * entry's day label with the previous entry's label in the full list to decide whether the date
 * header is shown. The entry index travels to getTPublishAt through the time view's tag, so
 * binding must set the tag first.
 */
package com.cylavo.geego.adapter.index;

import android.content.Context;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.GeegoBaseActivity;
import com.cylavo.geego.control.ImageView.GsaeZoomImageView;
import com.cylavo.geego.control.TimeLine.TimeLineMarker;
import com.cylavo.geego.utils.DateUtils;
import com.previewlibrary.ZoomMediaLoader;

public class MyFindTitleAdapter extends DelegateAdapter.Adapter<MyFindTitleAdapter.Holder> {
    private Context context;
    private GeegoBaseActivity mApp;
    private LayoutHelper layoutHelper;
    private  JSONArray jsonArray;
    /**
     * The full timeline. Together with nowPos it locates this entry and its predecessor, whose day
     * labels decide header visibility.
     */
    private  JSONArray AllMyJson;
    /**
     * Index of this entry in AllMyJson. Zero means the first entry, whose header is always shown;
     * any other value also reads entry nowPos-1.
     */
    private int nowPos;
    /**
     * Raw publishAt of the most recently bound item. It stays null until the first bind.
     */
    private  String AdapterTime;
    private String ActivityType="";

    public MyFindTitleAdapter(Context context, GeegoBaseActivity mApp, JSONArray AllMyJson,int pos,String TYPE) {
        this.context = context;
        this.mApp = mApp;
        jsonArray = new JSONArray();
        nowPos=pos;
        ActivityType=TYPE;
        this.AllMyJson=AllMyJson;
        // The helper is built before any bind so that onCreateLayoutHelper has something to
        // return. For a nonzero index this reads entries pos and pos-1, so pos must lie inside
        // AllMyJson.
        layoutHelper=getLayoutHelper(this.AllMyJson,nowPos);

        // Registers a GsaeZoomImageView with the shared ZoomMediaLoader singleton each time an
        // adapter is constructed.
        ZoomMediaLoader.getInstance().init(new GsaeZoomImageView());
    }
    /**
     * When i is true the incoming items replace the current ones, otherwise they are appended. For
     * example, 3 held plus 2 passed with false gives 5. The notify call then triggers a rebind.
     */
    public void setListData(JSONArray jsonArray,boolean i) {
        if(i){
            this.jsonArray.clear();
        }
        this.jsonArray.addAll(jsonArray);
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }
    @Override
    public MyFindTitleAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyFindTitleAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.my_find_title_item, parent, false));

    }
    @Override
    public void onBindViewHolder(MyFindTitleAdapter.Holder holder, final int position) {
        // Reads from the adapter's own array, not from AllMyJson. Because getItemCount is 1, only
        // position 0 is ever bound.
        final JSONObject OldjsonObject = jsonArray.getJSONObject(position);

        //给标识赋值
        holder.timeTv.setTag(nowPos);
        setIndexBody(holder, OldjsonObject);
        // Publish time formatted as HH:mm by DateUtils; the same string is reused as the prefix of
        // the source line.
        String newPublishAt=DateUtils.getTimeInterval2(OldjsonObject.getString("publishAt"), context,"HH:mm");
        setSource( OldjsonObject,holder, newPublishAt);

        AdapterTime=OldjsonObject.getString("publishAt");
        // getTPublishAt reads the tag set just above, so the tag must be set before this call.
        String Time =getTPublishAt(AllMyJson,holder);
        holder.timeTv.setText(Time);
    }
    //设置来源
    private void setSource( final JSONObject j_object, Holder holder,  String newPublishAt) {

        // An empty source shows only the time. Otherwise the time is followed by " 来自" and the
        // source name.
        String getSource=j_object.getString("source");
        if(getSource.equals("") ){
            holder.source.setText(newPublishAt);
        }else {
            holder.source.setText(newPublishAt+" 来自"+getSource);
        }
    }

    //获取布局状态
    private LayoutHelper  getLayoutHelper(JSONArray AllData,int index) {
        // Every branch stores a new LinearLayoutHelper in the field and returns it. For a nonzero
        // index, the day labels of entries index and index-1 are compared via
        // DateUtils.getDayInterval.
        if(index==0){
            layoutHelper=new LinearLayoutHelper();
            return layoutHelper;
        }else{
            layoutHelper=new LinearLayoutHelper();
            String time=AllData.getJSONObject(index).getString("publishAt");
            String day= DateUtils.getDayInterval(time,context);
            String UptTime=AllData.getJSONObject(index-1).getString("publishAt");
            String UptDay= DateUtils.getDayInterval(UptTime,context);
            if(!day.equals(UptDay)){
                layoutHelper=new LinearLayoutHelper();
            }
            return layoutHelper;
        }

    }
    /**
     * Returns the day label of the entry at the tagged index and sets the header views. Suppose
     * the labels run today, today, yesterday. Entry 1 hides its time, count and arrow because it
     * matches entry 0, while entry 2 shows them because the day changed.
     */
    private   String  getTPublishAt(JSONArray AllData,Holder holder){
        String Time="";
        // The tag is the Integer set in onBindViewHolder; the cast unboxes it.
        int index=(int)holder.timeTv.getTag();

        if(index==0){
            holder.timeLineMarker.setMarkerDrawable(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.time_point, null));
            holder.TitleRl.setVisibility(View.VISIBLE);
            holder.timeTv.setVisibility(View.VISIBLE);
            holder.indexCount.setVisibility(View.VISIBLE);
            holder.indexRow.setVisibility(View.VISIBLE);
             layoutHelper=new LinearLayoutHelper();
            //获取时间
            JSONObject    j_object  = AllData.getJSONObject(index);
            String TimeStamp=  j_object.getString("publishAt");
            Time =DateUtils.getDayInterval(TimeStamp,context);
        }else{
            holder.timeLineMarker.setMarkerDrawable(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.time_point, null));
            layoutHelper=new LinearLayoutHelper();
            //获取现在的时间
            JSONObject    j_object  = AllData.getJSONObject(index);
            String nowTime=j_object.getString("publishAt");
            String day= DateUtils.getDayInterval(nowTime,context);

            //获取上一个的时间
            JSONObject    UptJObject  = AllData.getJSONObject(index-1);
            String UptTime=UptJObject.getString("publishAt");
            String Uptday= DateUtils.getDayInterval(UptTime,context);

            // Both outcomes set visibility explicitly because a recycled holder may still carry
            // the previous state.
            if(day.equals(Uptday)){
                holder.timeTv.setVisibility(View.GONE);
                holder.indexCount.setVisibility(View.GONE);
                holder.indexRow.setVisibility(View.GONE);
            }else{
                holder.timeLineMarker.setMarkerDrawable(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.time_point, null));
                holder.TitleRl.setVisibility(View.VISIBLE);
                holder.timeTv.setVisibility(View.VISIBLE);
                holder.indexRow.setVisibility(View.VISIBLE);
                holder.indexCount.setVisibility(View.VISIBLE);
                layoutHelper=new LinearLayoutHelper();
            }
            //获取时间
            Time =DateUtils.getDayInterval(nowTime,context);
        }
        return  Time;
    }

    private void  setIndexBody(Holder holder,JSONObject Body){
        // trendPercent is read both as text and as a float. A float of zero gives the flat icon
        // with " 0%" appended. Otherwise a "-" in the text selects the down arrow: "-0.05" is
        // down, "0.12" is up. The socialIndex is shown to two decimals, so 12.3456 becomes 12.35.
        String trendPercent=Body.getString("trendPercent");
        float getTrendPcn=Body.getFloatValue("trendPercent");
        if(getTrendPcn == 0){
            holder.indexCount.setText("社交指数："+(String.format("%.2f", Body.getFloatValue("socialIndex")))+" "+0+"%");
            holder.indexRow.setImageResource(R.mipmap.main_index_ping);
        }else if(!trendPercent.contains("-")){
            holder.indexCount.setText("社交指数："+(String.format("%.2f", Body.getFloatValue("socialIndex"))));
            holder.indexRow.setImageResource(R.mipmap.main_index_up);
        }else{
            holder.indexCount.setText("社交指数："+(String.format("%.2f", Body.getFloatValue("socialIndex"))));
            holder.indexRow.setImageResource(R.mipmap.main_index_down);
        }
    }

    @Override
    public int getItemCount() {
        // Each adapter instance stands for exactly one timeline row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type, distinct from the 4 and 1 returned by the other adapters here, so
        // vlayout does not share holders between them.
        return 10;
    }

    class Holder extends RecyclerView.ViewHolder {
        //时间
        TextView timeTv;
        //标题栏
        RelativeLayout TitleRl;

        //指数
        TextView indexCount;
        //指数上升下写
        ImageView indexRow;
        TimeLineMarker timeLineMarker;
        //内容来源
        TextView source;
        private Holder(View itemView) {
            super(itemView);
            source   = itemView.findViewById(R.id.source);
            //指数上升下写
            indexRow= itemView.findViewById(R.id.index_row);
            //指数
            indexCount  =  itemView.findViewById(R.id.index_count);
            timeTv = itemView.findViewById(R.id.time_tv);
            timeLineMarker = itemView.findViewById(R.id.item_time_line_mark);
            TitleRl = itemView.findViewById(R.id.title_rl);
        }
    }

    /**
     * Raw publishAt of the last bound item, or null if nothing has been bound yet.
     */
    public  String  getAdapterTime(){
        return AdapterTime;

    }

}
