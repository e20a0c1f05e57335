/*
 * Shows followed accounts as RecyclerView rows, each with a circular portrait, a name, a fan
 * count, a badge image and a follow button. How the button looks and what it does depend on a
 * local set of unfollowed ids. Callers change that set with putIntoUnfollow and
 * removeFromUnfollow, and the rows show the change once they are rebound. A row click sends its
 * tagged position to the OnItemClickListener. A follow button click sends its position to the
 * RemoveMyFavoriteView set through onSelectView.
 */
package com.cylavo.geego.mvp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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
import com.cylavo.geego.R;
import com.cylavo.geego.bean.MyLikeList;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.listener.RemoveMyFavoriteView;
import com.cylavo.geego.utils.BitMapUtils;

import java.util.HashMap;
import java.util.List;

public class MyFollowListAdapter extends RecyclerView.Adapter<MyFollowListAdapter.MyViewHolder>
        implements View.OnClickListener {

   private List<MyLikeList> myLikeLists;
   private Context mContext;
   private OnItemClickListener mListener;
   private RemoveMyFavoriteView removeMyFavoriteView;
   /**
    * Each id is stored as both key and value, so the map works as a set. An id that is absent is
    * drawn and handled as followed.
    */
   private final HashMap<String, String> unfollowIdMap = new HashMap<>();

   /**
    * mContext is used for the Glide requests and for loading the follow button's background
    * drawable.
    */
   public MyFollowListAdapter(List<MyLikeList> myLikeLists, Context mContext) {
      this.myLikeLists = myLikeLists;
      this.mContext = mContext;
   }

   /**
    * A null id is ignored. Putting the same id again still leaves one entry. Rows read this set
    * only while binding, so call notifyDataSetChanged or refresh to show the change.
    */
   public void putIntoUnfollow(String targetId) {
      if (targetId != null) {
         unfollowIdMap.put(targetId, targetId);
      }
   }

   public void removeFromUnfollow(String targetId) {
      if (targetId != null) {
         unfollowIdMap.remove(targetId);
      }
   }

   /**
    * A null id counts as followed, so a row without an id shows the followed look.
    */
   public boolean isUnfollow(String targetId) {
      if (targetId == null) return false;
      return unfollowIdMap.containsKey(targetId);
   }

   @NonNull
   @Override
   public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.item_home_my_follow, parent, false);
      MyViewHolder myViewHolder = new MyViewHolder(itemView);
      // One adapter instance listens to every row. onClick tells the rows apart by the Integer tag
      // set at the end of binding.
      itemView.setOnClickListener(this);
      return myViewHolder;
   }

   @Override
   public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int i) {
      if (myLikeLists != null || myLikeLists.size() > 0) {
         final MyLikeList likeList = myLikeLists.get(i);

         if (!this.isUnfollow(likeList.getId())) {  //如果关注了
            holder.txt_follow.setText("已关注");
            holder.txt_follow.setTextColor(Color.parseColor("#CBD1D8"));
            holder.txt_follow.setBackground(null);
         } else {                               //如果没有关注
            holder.txt_follow.setText("关注");
            holder.txt_follow.setTextColor(Color.WHITE);
            holder.txt_follow.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_gradient_corner2_blue2pink));
         }

         // The unfollow state is read again at click time, so a put or remove made after binding
         // decides which callback runs. The position passed is the bound i. removeMyFavoriteView
         // is called without a null check, so onSelectView must be called before any click.
         holder.txt_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             if (!MyFollowListAdapter.this.isUnfollow(likeList.getId())) {  //如果关注了
                removeMyFavoriteView.onremoveMyFavorite(i);
             } else {                               //如果没有关注
                removeMyFavoriteView.onSelectFavorite(i);
             }
            }
         });

         // TextUtils.isEmpty treats null and an empty string alike. Both cases fall back to the
         // bundled logo, and the image is cropped to a circle either way.
         if (!TextUtils.isEmpty(likeList.getPortrait())) {
            String url = BitMapUtils.getImageUrlBitmap(likeList.getPortrait(), "100", "100");
            Glide.with(mContext).load(url)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.img_follow_portrait);
         } else {
            Glide.with(mContext).load(R.mipmap.geego_logo)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.img_follow_portrait);
         }

         // A null name or fan count skips setText, so the view keeps whatever text the reused
         // holder already had.
         if (likeList.getDisplayName() != null) {
            holder.txt_follow_name.setText(likeList.getDisplayName());
         }

         if (likeList.getFavorite() != null) {
            holder.txt_fans.setText(likeList.getFavorite());
         }

         // Only the exact string "true" shows the badge. "false", null or any other value hides
         // it.
         if ("true".equals(likeList.getAuthG())) {
            holder.img_g.setVisibility(View.VISIBLE);
         } else if ("false".equals(likeList.getAuthG())) {
            holder.img_g.setVisibility(View.GONE);
         } else {
            holder.img_g.setVisibility(View.GONE);
         }

         // Boxed as an Integer, which onClick unboxes with an int cast.
         holder.itemView.setTag(i);
      }
   }

   /**
    * Stores the given list itself, not a copy, and rebinds every row. A null list gives zero rows.
    */
   public void refresh(List<MyLikeList> list) {
      this.myLikeLists = list;
      notifyDataSetChanged();
   }

   public void onSelectView(RemoveMyFavoriteView removeMyFavoriteView) {
      this.removeMyFavoriteView = removeMyFavoriteView;
   }

   public void setItemClickListener(OnItemClickListener listener) {
      this.mListener = listener;
   }

   @Override
   public int getItemCount() {
      return myLikeLists == null ? 0 : myLikeLists.size();
   }

   @Override
   public void onClick(View v) {
      // Row clicks are dropped until setItemClickListener provides a listener.
      if (mListener != null) {
         mListener.onItemClick(v, (int) v.getTag());
      }
   }

   static class MyViewHolder extends RecyclerView.ViewHolder {
      ImageView img_follow_portrait, img_g;
      TextView txt_follow_name, txt_follow_fans, txt_fans, txt_follow;

      MyViewHolder(View view) {
         super(view);
         img_follow_portrait = view.findViewById(R.id.img_follow_portrait);
         img_g = view.findViewById(R.id.img_g);
         txt_follow_name = view.findViewById(R.id.txt_follow_name);
         txt_follow_fans = view.findViewById(R.id.txt_follow_fans);
         txt_fans = view.findViewById(R.id.txt_fans);
         txt_follow = view.findViewById(R.id.txt_follow);
      }
   }
}
