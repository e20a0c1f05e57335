/*
 * Shows search results as rows that carry only a display name. Tapping a row first calls the
 * registered searchOnShowViewInterFace, then opens GsaePeopleActorDetilActivity through
 * mApp.showViewParam, passing the entry id as "id" and the whole entry JSON as "J". setListData
 * must be called before layout, and setInterFace before any tap.
 */
package com.cylavo.geego.adapter.index;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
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
import com.cylavo.geego.R;
import com.cylavo.geego.activity.index.GsaePeopleActorDetilActivity;
import com.cylavo.geego.base.GeegoBaseActivity;

public class QuotationSearchListAdapter extends DelegateAdapter.Adapter<QuotationSearchListAdapter.Holder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private GeegoBaseActivity mApp;
    private JSONArray listData;
    private searchOnShowViewInterFace interFace;
    public QuotationSearchListAdapter(Context context, LayoutHelper layoutHelper, GeegoBaseActivity mApp) {

        this.context = context;
        this.layoutHelper = layoutHelper;
        this.mApp = mApp;

    }
    /**
     * Called on every row tap before the detail screen is opened.
     */
    public interface searchOnShowViewInterFace{
        void showView();
    }
    public void setInterFace(searchOnShowViewInterFace interFace) {
        this.interFace = interFace;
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
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_seach_item, parent, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Unlike the rank adapter, this one has no null check, so every entry must be a non-null
        // JSON object.
        final JSONObject jsonObject= (JSONObject) listData.get(position);
        final String ss= jsonObject.getString("displayName");
        holder.name.setText(ss);
        holder.groupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before navigation, and a tap with no listener set throws here.
                interFace.showView();
                Intent intent=new Intent();
                intent.putExtra("id",jsonObject.getString("id"));
                intent.putExtra("J",jsonObject.toJSONString());
                mApp.showViewParam(GsaePeopleActorDetilActivity.class,intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        return listData.size();
    }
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
        /**
         * Only name and main_rl are bound, so the other fields stay null.
         */
        private Holder(@NonNull View itemView) {
            super(itemView);
             name = itemView.findViewById(R.id.name);
             groupView=itemView.findViewById(R.id.main_rl);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }
}
