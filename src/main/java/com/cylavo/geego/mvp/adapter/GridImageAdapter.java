/*
 * Shows a list of LocalMedia as thumbnails. getItemCount and onBindViewHolder share one rule:
 * index list.size() is the add cell. Deleting goes through the protected remove and add taps go
 * through the protected onAddClick, so a subclass can keep parallel data in step or send the tap
 * elsewhere. The protected flags enableAdd and enableEdit switch off the add cell and the delete
 * buttons. Every listener is optional and checked for null.
 */
package com.cylavo.geego.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cylavo.geego.R;
import com.cylavo.geego.listener.ListenerSum;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures with a trailing "add" cell, shown while fewer than selectMax are held.
 * A picture's delete button removes it and reports the count left to listenerSum.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private final Context context;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The add cell disappears once this many pictures are held.
     */
    private int selectMax = 9;
    protected boolean enableAdd = true;
    protected boolean enableEdit = true;
    public ListenerSum listenerSum;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImg;
        final LinearLayout ll_del;

        ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.fiv);
            ll_del = itemView.findViewById(R.id.ll_del);
        }
    }

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    /**
     * The list is kept by reference; the caller refreshes after changing it.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void onSelectView(ListenerSum listener) {
        this.listenerSum = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: with selectMax 9 and enableAdd on, 4 pictures give 5 items; 9 pictures give 9,
        // and the add cell is gone.
        return list.size() < selectMax && enableAdd ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Reached only when getItemCount added the extra cell.
        if (position == list.size()) {
            holder.mImg.setImageResource(R.mipmap.icon_add_tu_new);
            holder.mImg.setOnClickListener(v -> onAddClick());
            // INVISIBLE rather than GONE keeps the add cell laid out the same as a picture cell.
            holder.ll_del.setVisibility(View.INVISIBLE);
            // Holders are reused, so a listener left by an earlier bind is cleared here; picture
            // cells clear mImg's listener for the same reason.
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.mImg.setOnClickListener(null);
        holder.mImg.setClickable(false);
        holder.ll_del.setVisibility(enableEdit ? View.VISIBLE : View.INVISIBLE);
        holder.ll_del.setOnClickListener(v -> {
            // Read at tap time because earlier removals shift the indexes; NO_POSITION means the
            // row is already leaving, and the tap is ignored.
            int removePosition = holder.getAdapterPosition();
            if (removePosition != RecyclerView.NO_POSITION) {
                remove(removePosition);
                notifyItemRemoved(removePosition);
                // Rebinds the rows after the removed one so that their stored positions and the
                // add cell are updated.
                notifyItemRangeChanged(removePosition, list.size());
                // Reports the pictures that are left, not counting the add cell.
                if (listenerSum != null) listenerSum.sum(list.size());
            }
        });
        LocalMedia media = list.get(position);
        // The compressed file is used when its path is non-empty; otherwise the original path is
        // used.
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        Glide.with(context).load(path).into(holder.mImg);
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
        });
    }

    protected void onAddClick() {
        if (mOnAddPicClickListener != null) mOnAddPicClickListener.onAddPicClick();
    }

    protected void remove(int position) {
        list.remove(position);
    }
}
