/*
 * Lists per-platform scores as rows. Each element of a JSON array becomes one row showing a
 * platform name and its score. The plat_type code in each element picks a localized name from
 * string resources. setListData only stores the array, so the caller must trigger a refresh. The
 * view inflated last is kept for getMainView.
 */
package com.cylavo.geego.adapter.index;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.GeegoBaseActivity;
import com.cylavo.geego.baseInterface.TabLayoutLintener;

import java.util.List;

public class MyActorFenAdapter extends DelegateAdapter.Adapter<MyActorFenAdapter.Holder>{
    private LayoutHelper layoutHelper;
    private Context context;
    private GeegoBaseActivity mApp;
    private JSONArray listData;
    List<String> titleList;
    /**积分**/
    public MyActorFenAdapter(Context context, LayoutHelper layoutHelper, GeegoBaseActivity mApp ) {
        this.context=context;
        this.layoutHelper=layoutHelper;
        this.mApp=mApp;

    }
    /**
     * Resolves the id through the activity's resources. The text therefore follows the app's
     * current locale.
     */
    private String getValueString(int id){
        return mApp.getResources().getString(id);
    }

    TabLayoutLintener InterFace;
    /**
     * Only stores the listener; nothing in this adapter calls it.
     */
    public void setLintener(TabLayoutLintener InterFace){
        this.InterFace=InterFace;
    }

    /**
     * No notifyDataSetChanged here. The caller must refresh after setting the array.
     */
    public void setListData(JSONArray jsonArray) {
        this.listData = jsonArray;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Overwritten by each onCreateViewHolder call. getMainView returns the most recently inflated
     * row, or null before any row exists.
     */
    View mainView;
    @Override
    public MyActorFenAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        mainView= LayoutInflater.from(context).inflate(R.layout.activity_detil_defen_layout,parent,false);

        Holder holder=new Holder(mainView);

        return holder;
    }

    public View getMainView(){
        return mainView;
    }

    @Override
    public void onBindViewHolder(MyActorFenAdapter.Holder holder, int position) {
        if(listData!=null){
            // position indexes the array directly; getItemCount keeps it in range.
            JSONObject json=listData.getJSONObject(position);
            String plat_type=json.getString("plat_type");
            // plat_type must be non-null, since equals is called on it. Codes other than "1", "3"
            // and "4" leave the name empty.
            String titleName="";
            if(plat_type.equals("1")){
                titleName=getValueString(R.string.L1194);
            }else if(plat_type.equals("3")){
                titleName=getValueString(R.string.L1197);
            }
            else if(plat_type.equals("4")){
                titleName=getValueString(R.string.L1196);
            }
            holder.platName.setText(titleName);

            // The score is shown exactly as stored in the JSON, with no formatting.
            String score=json.getString("plat_score");
            holder.defenTv.setText(score);
        }
    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows, so onBindViewHolder is never reached without data.
        return listData==null?0:listData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 4. The sibling adapters here return 1 and 12.
        return 4;
    }

    class  Holder extends RecyclerView.ViewHolder{

        TextView platName,defenTv;
        RelativeLayout relativeLayout;
        private Holder(View itemView) {
            super(itemView);
            platName=itemView.findViewById(R.id.plat_name);
            defenTv=itemView.findViewById(R.id.defen_tv);
            LinearLayout linearLayout=itemView.findViewById(R.id.zhishutop_LL);
            relativeLayout=itemView.findViewById(R.id.dengfen_rl);
        }
    }
}
