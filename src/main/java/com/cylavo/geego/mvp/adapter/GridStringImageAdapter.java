/*
 * Shows a grid of image paths plus an optional trailing add tile, and lets the user delete entries
 * in place. getItemCount and isShowAddItem together decide whether a last add cell exists.
 * onBindViewHolder uses that choice to either wire the add tile to the onAddPicClickListener or
 * load an image and wire its delete button. Deletions remove from the list passed to setList and
 * report the new size through the ListenerSum given to onSelectView, which must be set before any
 * delete tap.
 */
package com.cylavo.geego.mvp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cylavo.geego.R;
import com.cylavo.geego.listener.ListenerSum;
import com.cylavo.geego.mvp.base.UICompat;
import com.cylavo.geego.utils.BitMapUtils;

import java.util.ArrayList;
import java.util.List;

public class GridStringImageAdapter extends RecyclerView.Adapter<GridStringImageAdapter.ViewHolder> {
    /**
     * View type for the add tile, while TYPE_PICTURE marks a real image; both types inflate the
     * same layout.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    private GridImageAdapter.onAddPicClickListener mOnAddPicClickListener;
    private List<String> list = new ArrayList<>();
    private Context context;
    /**
     * Upper bound on entries; once the list reaches it, the add tile is dropped.
     */
    private int selectMax = 5;
    private boolean enableEdit;
    public ListenerSum listenerSum;
    private boolean enableAdd;

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;
        TextView tv_duration;

        ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.fiv);
            ll_del = itemView.findViewById(R.id.ll_del);
            tv_duration = itemView.findViewById(R.id.tv_duration);
        }
    }

    public GridStringImageAdapter(Context context, GridImageAdapter.onAddPicClickListener onAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = onAddPicClickListener;
        this.enableEdit = true;
        this.enableAdd = true;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setEnableEdit(boolean enableEdit) {
        this.enableEdit = enableEdit;
    }

    public void setEnableAdd(boolean enableAdd) {
        this.enableAdd = enableAdd;
    }

    public void setList(List<String> list) {
        // Keeps the caller's list object itself, so deletions below shrink that same list; callers
        // must notify the adapter after replacing it.
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // The add tile takes one extra slot only while there is room and adding is enabled: with 3
        // paths and selectMax 5 the count is 4, while with 5 paths it is 5 and there is no add
        // tile.
        if (list.size() < selectMax && this.enableAdd) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_filter_image, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * 创建一个回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private boolean isShowAddItem(int position) {
        // The add tile is the slot right after the last path, so with 3 paths position 3 is the
        // add tile; when the list is full, no position reaches list.size(), so every slot is a
        // picture.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    public void onSelectView(ListenerSum listener) {

        this.listenerSum = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.icon_add_tu_new);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            // The delete handle is hidden on the add tile whatever enableEdit says.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            if (this.enableEdit == true) {
                viewHolder.ll_del.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ll_del.setVisibility(View.INVISIBLE);
            }
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the live adapter position rather than the bound one, since earlier
                    // deletions shift rows without rebinding this holder; NO_POSITION means the
                    // row is already leaving.
                    int removePosition = viewHolder.getAdapterPosition();
                    if (removePosition != RecyclerView.NO_POSITION) {
                        list.remove(removePosition);
                        notifyItemRemoved(removePosition);
                        notifyItemRangeChanged(removePosition, list.size());// 刷是否可添加之后集合size
                        // listenerSum is used without a null check, so onSelectView must have been
                        // called before the first delete tap.
                        listenerSum.sum(list.size());
                        Log.i("delete position:", removePosition + "--->remove after:" + list.size());
                    }
                }
            });
            String path = list.get(position);
            if (path != null) {
                String imgUrl;
                // Paths starting with a slash go through BitMapUtils with a 100dp square converted
                // to pixels; any other string is loaded unchanged.
                if (path.startsWith("/")) {
                    String width = "" + UICompat.dpToPx(context, 100);
                    String height = "" + UICompat.dpToPx(context, 100);
                    imgUrl = BitMapUtils.getImageUrlBitmap(path, width, height);
                } else {
                    imgUrl = path;
                }

                Glide.with(context)
                        .load(imgUrl)
                        .into(viewHolder.mImg);
            } else {
                // Loading a null model still replaces the holder's earlier Glide request, so a
                // recycled view does not keep another row's image.
                Glide.with(context)
                        .load((String) null)
                        .into(viewHolder.mImg);
            }

            // The click listener is attached only if one was set before this bind; setting it
            // later affects just the rows bound afterwards.
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }

    /**
     * 设置点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
