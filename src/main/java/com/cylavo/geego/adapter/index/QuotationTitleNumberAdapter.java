/*
 * Supplies one fixed header row inflated from quotation_title_item_number and binds no data to it.
 * The item count is always 1 whether or not setListData has been called, and the row shows
 * whatever the layout defines.
 */
package com.cylavo.geego.adapter.index;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.fastjson.JSONArray;
import com.cylavo.geego.R;
import com.cylavo.geego.base.GeegoBaseActivity;

public class QuotationTitleNumberAdapter extends DelegateAdapter.Adapter<QuotationTitleNumberAdapter.Holder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private GeegoBaseActivity mApp;
    private JSONArray listData;
    View inflate;
    public QuotationTitleNumberAdapter(Context context, LayoutHelper layoutHelper, GeegoBaseActivity mApp) {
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
       inflate = LayoutInflater.from(context).inflate(R.layout.quotation_title_item_number, parent, false);
        return new Holder(inflate);
    }



    /**
     * Nothing is bound, so the header shows exactly what the layout inflates.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
    }

    /**
     * Always exactly one row, independent of listData, which may still be null.
     */
    @Override
    public int getItemCount() {
        return 1;
    }
    class Holder extends RecyclerView.ViewHolder{
        RelativeLayout shotRl;
        /**
         * Looks up only short_rl and does nothing else with it here.
         */
        private Holder(@NonNull View itemView) {
            super(itemView);
            shotRl=itemView.findViewById(R.id.short_rl);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 keeps this header apart from the rank and search rows, which both report 1.
        return 0;
    }

}
