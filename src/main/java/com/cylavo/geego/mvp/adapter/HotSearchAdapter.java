/*
 * Lists hot search entries, each row showing a round portrait, a name, two counters and a wrapping
 * row of keyword tags. onBindViewHolder fills a row from one HotSearch, formats the counts through
 * setTextViewCountWithFormat and builds a nested tag list in bindTagsWidget. A single adapter-wide
 * click listener is attached to every row in onCreateViewHolder, and onClick reports the position
 * that onBindViewHolder stored in the row's tag. refresh swaps in a new list and rebinds
 * everything.
 */
package com.cylavo.geego.mvp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.cylavo.geego.R;
import com.cylavo.geego.bean.HotSearch;
import com.cylavo.geego.listener.CallbackView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.CounterFormat;
import com.cylavo.geego.utils.MiscUtil;

import java.util.ArrayList;
import java.util.List;

public class HotSearchAdapter extends RecyclerView.Adapter<HotSearchAdapter.MyViewHolder> implements View.OnClickListener {
    private List<HotSearch> hotSearchList;
    private CallbackView callbackView;
    private OnItemClickListener mListener;
    private Context mContext;

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_portrait;
        TextView txt_displayName, txt_follow, txt_support;
        RecyclerView recycler_tags;

        MyViewHolder(View itemView) {
            super(itemView);
            img_portrait = itemView.findViewById(R.id.img_portrait);
            txt_displayName = itemView.findViewById(R.id.txt_displayName);
            txt_follow = itemView.findViewById(R.id.txt_follow);
            txt_support = itemView.findViewById(R.id.txt_support);
            recycler_tags = itemView.findViewById(R.id.recycler_tags);
        }
    }

    public HotSearchAdapter(List<HotSearch> hotSearchList, Context mContext) {
        this.hotSearchList = hotSearchList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hot_search_like, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        // One listener instance serves all rows and tells them apart by the position tag set
        // during binding.
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (hotSearchList != null || hotSearchList.size() > 0) {
            HotSearch hotSearch = hotSearchList.get(position);
            if (hotSearch.getPortrait() != null) {
                String imgUrl = BitMapUtils.getImageUrlBitmap(hotSearch.getPortrait(), "100", "100");
                Glide.with(mContext)
                        .load(imgUrl)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(holder.img_portrait);
            }
            if (hotSearch.getDisplayName() != null) {
                holder.txt_displayName.setText(hotSearch.getDisplayName());
            }
            // Counters are reset to 0 before formatting, so a recycled row does not show the
            // previous entry's count when this one is missing or unparsable.
            holder.txt_follow.setText("0");
            if (hotSearch.getFavorite() != null) {
                setTextViewCountWithFormat(holder.txt_follow, hotSearch.getFavorite());
            }
            holder.txt_support.setText("0");
            if (hotSearch.getIwant() != null) {
                setTextViewCountWithFormat(holder.txt_support, hotSearch.getIwant());
            }

            bindTagsWidget(holder, hotSearch.getKeywords());

            // The tag holds the position as of this bind, and it is what onClick hands to the item
            // listener.
            holder.itemView.setTag(position);
        }
    }

    private void bindTagsWidget(MyViewHolder holder, String keywords) {
        List<String> tagList = new ArrayList<>();
        if (!TextUtils.isEmpty(keywords)) {
            // Keywords are split on the pipe character; the pattern is escaped because the
            // separator is a regular expression.
            List<String> keywordList = MiscUtil.explodeStringTrim(keywords, "\\|");
            if (keywordList != null && !keywordList.isEmpty()) {
                tagList.addAll(keywordList);
            }
        }

        if (tagList.isEmpty()) {
            holder.recycler_tags.setVisibility(View.GONE);
        } else {
            holder.recycler_tags.setVisibility(View.VISIBLE);
            // A fresh tag adapter and layout manager are built on every bind, so nothing from a
            // recycled row's tags carries over.
            FocusSpaceTagsAdapter tagsAdapter = new FocusSpaceTagsAdapter(mContext, tagList);
            // Both scroll directions are disabled so the tags wrap into lines at full height
            // inside the row instead of forming a scrollable list of their own.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            layoutManager.setAlignItems(AlignItems.FLEX_START);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            holder.recycler_tags.setLayoutManager(layoutManager);
            holder.recycler_tags.setAdapter(tagsAdapter);
        }
    }

    private void setTextViewCountWithFormat(TextView textView, String numberText) {
        // Text that is not a whole number throws in parseLong and is ignored, leaving whatever the
        // view already shows, which is 0 after onBindViewHolder's reset.
        try {
            // Values below 100000 are shown as given; from 100000 up they are formatted by
            // CounterFormat.formatWithWan with the 万 unit appended, so 99999 stays 99999 while
            // 120000 is shortened.
            Long number = Long.parseLong(numberText);
            if (number < 100000) {
                textView.setText(numberText);
            } else {
                String numberWan = CounterFormat.formatWithWan(number) + "万";
                textView.setText(numberWan);
            }
        } catch (Exception ex) {
        }
    }

    public void refresh(List<HotSearch> dataList) {
        hotSearchList = dataList;
        notifyDataSetChanged();
    }

    public void onSelectView(CallbackView callbackView) {
        this.callbackView = callbackView;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return hotSearchList == null ? 0 : hotSearchList.size();
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // The cast relies on the tag set in onBindViewHolder, which a row receives before it
            // is shown and tapped.
            mListener.onItemClick(v, (int) v.getTag());
        }
    }
}
