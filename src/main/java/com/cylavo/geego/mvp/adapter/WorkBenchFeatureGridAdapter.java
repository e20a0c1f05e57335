/*
 * Binds a list of WorkBenchFeature items into a three-column grid. Each cell uses a left, center
 * or right layout chosen by its column, and is filled with the item's icon, name and new-item dot.
 * Taps are reported through the base adapter's area-click notifier.
 */
package com.cylavo.geego.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cylavo.geego.R;
import com.cylavo.geego.mvp.base.list.adapter.BaseListAdapter;
import com.cylavo.geego.mvp.bean.WorkBenchFeature;

import java.util.List;

public class WorkBenchFeatureGridAdapter extends BaseListAdapter<WorkBenchFeature> {

    private static final int VIEW_TYPE_LEFT = 0;
    private static final int VIEW_TYPE_CENTER = 1;
    private static final int VIEW_TYPE_RIGHT = 2;

    public WorkBenchFeatureGridAdapter(Context context, List<WorkBenchFeature> data) {
        super(context, data);
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Gives the column in a three-wide grid. Positions 0, 3 and 6 get the left layout, 4 gets
        // center (4 % 3 = 1) and 5 gets right. The result must stay between 0 and
        // getViewTypeCount() - 1.
        return position % 3;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled view is only handed back for the same view type, so inflation happens only
        // when none exists. A reused view already has the right column layout.
        if (null == convertView) {
            if (getItemViewType(position) == VIEW_TYPE_LEFT) {
                convertView = getLayoutInflater().inflate(R.layout.list_item_work_bench_feature_left, parent, false);
            } else if (VIEW_TYPE_CENTER == getItemViewType(position)) {
                convertView = getLayoutInflater().inflate(R.layout.list_item_work_bench_feature_center, parent, false);
            } else {
                convertView = getLayoutInflater().inflate(R.layout.list_item_work_bench_feature_right, parent, false);
            }
        }

        WorkBenchFeature feature = getItem(position);

        ImageView ivCover = convertView.findViewById(R.id.iv_cover);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        View redDot = convertView.findViewById(R.id.v_red_dot);

        // An iconResId of -1 means no icon. Clearing the bitmap keeps a recycled cell from showing
        // the previous item's image.
        if(-1 != feature.iconResId){
            ivCover.setImageResource(feature.iconResId);
        }else {
            ivCover.setImageBitmap(null);
        }
        tvName.setText(feature.name);
        // Both branches are needed because a recycled view keeps the dot visibility set for its
        // earlier item.
        if(feature.hasNew){
            redDot.setVisibility(View.VISIBLE);
        }else {
            redDot.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind so that it captures the current position rather
        // than the one the view was first bound to.
        convertView.setOnClickListener(v -> notifyAreaClicked(v, position, -1));

        return convertView;
    }
}
