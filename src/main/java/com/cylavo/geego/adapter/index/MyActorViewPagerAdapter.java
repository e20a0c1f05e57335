/*
 * Supplies one vlayout row of three equal-width text tabs. Tapping a tab records it as selected,
 * rebinds the row to recolour the tabs, and reports the tab's index to the listener. The selected
 * index lives in the adapter, so it survives rebinding.
 */
package com.cylavo.geego.adapter.index;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cylavo.geego.R;
import com.cylavo.geego.base.GeegoBaseActivity;
import com.cylavo.geego.baseInterface.TabLayoutLintener;

/**
 * The chart's period tabs: 1, 3 and 7 days, reported to the listener as type 0, 1 and 2.
 */
public class MyActorViewPagerAdapter extends DelegateAdapter.Adapter<MyActorViewPagerAdapter.Holder> {
    /**
     * The index into this array is the type passed to the listener.
     */
    private static final String[] TITLES = {"1天", "3天", "7天"};
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Must be set through setLintener before any tab is tapped, because the click handler calls it
     * directly.
     */
    private TabLayoutLintener InterFace;
    private View layoutView;
    /**
     * Index of the highlighted tab. It starts at 0, so the 1-day tab is blue before any tap.
     */
    private int selected;

    public MyActorViewPagerAdapter(Context context, LayoutHelper layoutHelper, GeegoBaseActivity mApp) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    public void setLintener(TabLayoutLintener InterFace) {
        this.InterFace = InterFace;
    }

    public View getLayoutView() {
        return layoutView;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Built in code rather than inflated; its height comes from the row dimension.
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.row)));
        for (int i = 0; i < TITLES.length; i++) {
            // Copied to a final local so that each click lambda captures its own index.
            final int type = i;
            TextView tab = new TextView(context);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                selected = type;
                // Rebinds the row so that onBindViewHolder repaints every tab with the new
                // selection, before the listener is told.
                notifyDataSetChanged();
                InterFace.onClickLintener(type);
            });
            // Width 0 with weight 1 splits the row into three equal parts.
            row.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Kept for getLayoutView; only the most recently created row is held.
        layoutView = row;
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ViewGroup row = (ViewGroup) holder.itemView;
        // Colours a tab blue when its index equals selected, and grey otherwise. With selected 2,
        // tabs 0 and 1 are grey and tab 2 is blue.
        for (int i = 0; i < row.getChildCount(); i++) {
            ((TextView) row.getChildAt(i)).setTextColor(Color.parseColor(i == selected ? "#0071EE" : "#333333"));
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed type, different from the chart adapter's 3, so holders of the two rows are not
        // exchanged.
        return 2;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
