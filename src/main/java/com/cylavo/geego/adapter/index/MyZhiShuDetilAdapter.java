/*
 * Shows one header row with the user's social index and ranking, taken from a single JSON object.
 * setListData only stores the object and does not notify. The caller must therefore set it before
 * the row is bound, or refresh the adapter afterwards. onCreateViewHolder keeps the inflated view
 * so that getMainView can hand it out.
 */
package com.cylavo.geego.adapter.index;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.base.GeegoBaseActivity;

public class MyZhiShuDetilAdapter extends DelegateAdapter.Adapter<MyZhiShuDetilAdapter.Holder> {
    private Context context;
    private GeegoBaseActivity mApp;
    private LayoutHelper layoutHelper;
    private JSONObject listData;
    private  String SAENumber;
    /**
     * The most recently inflated row. It is null until onCreateViewHolder first runs.
     */
    View mainView;
    public MyZhiShuDetilAdapter(Context context, LayoutHelper layoutHelper, GeegoBaseActivity app) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.mApp=app;
    }
    /**
     * The reference is stored without calling notify; a row that is already bound keeps its old
     * text until it is rebound.
     */
    public void setListData(JSONObject jsonResult) {
        this.listData=jsonResult;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MyZhiShuDetilAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        mainView = LayoutInflater.from(context).inflate(R.layout.activity_zhishuxiangqing_layout, parent, false);
        return new MyZhiShuDetilAdapter.Holder(mainView);

    }
    public View  getMainView(){
        return mainView;
    }
    @Override
    public void onBindViewHolder(MyZhiShuDetilAdapter.Holder holder, final int position) {
        // While no data is set, the row keeps the text from its layout.
        if (listData != null) {
            //设置社交指数
            String socialIndex = listData.getString("socialIndex");
            holder.zhishu.setText(socialIndex);
            //设置用户排名
            String ranking = listData.getString("ranking");
            holder.rank.setText(ranking);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type used by vlayout to pool this adapter's single row separately.
        return 4;
    }

    class Holder extends RecyclerView.ViewHolder {
        //排名
        TextView rank;
        //指数
        TextView zhishu;

        private Holder(View itemView) {
            super(itemView);
            rank=itemView.findViewById(R.id.day_rank);
            zhishu=itemView.findViewById(R.id.day_zhishu);
        }
    }
}
