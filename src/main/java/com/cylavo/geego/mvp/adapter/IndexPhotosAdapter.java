/*
 * Shows a list of IndexPhotos as picture rows in a RecyclerView. Each picture is loaded with Glide
 * from the URL that BitMapUtils.getImageUrlBitmap returns for the item's pic with the arguments
 * "200" and "200". onCreateViewHolder makes the adapter itself the click handler of every row.
 * onBindViewHolder stores the row position as the view tag, and onClick reads that tag back to
 * report the tapped position to the listener given to setItemClickListener. refresh swaps in a new
 * list and redraws every row.
 */
package com.cylavo.geego.mvp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cylavo.geego.R;
import com.cylavo.geego.bean.IndexPhotos;
import com.cylavo.geego.listener.CallbackView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.utils.BitMapUtils;

import java.util.List;

public class IndexPhotosAdapter extends RecyclerView.Adapter<IndexPhotosAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * The list is held by reference, and refresh replaces it. A null list gives an item count of
     * zero.
     */
    private List<IndexPhotos> indexPhotosList;
    private Context mContext;

    private OnItemClickListener mListener;
    private CallbackView callbackView;

    public IndexPhotosAdapter(List<IndexPhotos> indexPhotosList, Context activityContext) {
        this.indexPhotosList = indexPhotosList;
        mContext = activityContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_index_photos, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // One listener object serves every row, and it tells rows apart by the position tag that
        // onBindViewHolder sets.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (indexPhotosList != null || indexPhotosList.size() > 0) {
            IndexPhotos indexPhotos = indexPhotosList.get(position);
            // With a null pic no load is started, and the ImageView keeps whatever it held before.
            if (indexPhotos.getPic() != null) {
                String picUrl = indexPhotos.getPic();
                String pic = BitMapUtils.getImageUrlBitmap(picUrl, "200", "200");
                Glide.with(mContext).load(pic).into(holder.img_index_photos);
            }

            // onClick casts this tag to int, so the tag must be set on each bind before the row
            // can be clicked.
            holder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        return indexPhotosList == null ? 0 : indexPhotosList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_index_photos;

        MyViewHolder(View view) {
            super(view);
            img_index_photos = view.findViewById(R.id.img_index_photos);
        }
    }

    public void refresh(List<IndexPhotos> replyListBeans) {
        indexPhotosList = replyListBeans;
        notifyDataSetChanged();
    }

    public void onPurchaseView(CallbackView purchaseView) {
        this.callbackView = purchaseView;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * v is the row root registered in onCreateViewHolder, and its tag is the Integer position from
     * the last bind. Clicks are ignored until a listener is set.
     */
    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(v, (int) v.getTag());
        }
    }

}
