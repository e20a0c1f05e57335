/*
 * Shows a single header row with a title in a vlayout list, and the title can be set before or
 * after the row view exists.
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
import com.cylavo.geego.R;
import com.cylavo.geego.base.GeegoBaseActivity;

public class MyFindLineAdapter extends DelegateAdapter.Adapter<MyFindLineAdapter.Holder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private GeegoBaseActivity mApp;
    private TextView titleView;
    private String titleStr;

    public MyFindLineAdapter(Context context, LayoutHelper layoutHelper,GeegoBaseActivity mApp) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.mApp = mApp;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.my_find_line_layout, parent, false);
        // Keeps the last inflated title view so setTiteStr can update it directly, and applies any
        // title stored before inflation.
        titleView = v.findViewById(R.id.title);
        titleView.setText(titleStr);
        return new Holder(v);
    }

    /**
     * Nothing to bind here: the title is set at creation and by setTiteStr.
     */
    @Override
    public void onBindViewHolder(Holder holder, int position) {

    }
    /**
     * Updates the live view when one exists, and always stores the text for views created later.
     */
    public void setTiteStr(String title) {
        if (titleView !=null){
            titleView.setText(title);
        }
        this.titleStr = title;
    }

    @Override
    public int getItemViewType(int position) {
        // Differs from MyFindAdapter's 8, so the two layouts don't share holders.
        return 7;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    class Holder extends RecyclerView.ViewHolder{

        private Holder(View v){
            super(v);
        }

    }
}
