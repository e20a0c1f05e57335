/*
 * Shows a list of role entries as RecyclerView rows, each with a circular avatar, a display name,
 * last-login text and a coloured role label. The host passes the first list and a Context to the
 * constructor, can swap the data later through refresh, and registers an OnItemClickListener to
 * receive taps. Every row view shares this adapter as its click handler. onBindViewHolder writes
 * the row's position into the view tag and onClick reads it back, so a tap reports the position
 * from that row's most recent bind.
 */
package com.cylavo.geego.mvp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.cylavo.geego.bean.RoleList;
import com.cylavo.geego.listener.CallbackView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.DateUtils;

import java.util.List;

public class  RoleListAdapter extends RecyclerView.Adapter<RoleListAdapter.MyViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * Holds the caller's list reference itself, so changes made to that list outside the adapter
     * show on screen only after a notify call such as refresh.
     */
    private List<RoleList> roleLists;
    private OnItemClickListener mListener;//点击事件
    private CallbackView callbackView;//回调的view

    public RoleListAdapter(List<RoleList> roleLists, Context mContext) {
        this.roleLists = roleLists;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_role_list_item, parent, false);
        MyViewHolder mViewHolder = new MyViewHolder(view);
        // One listener instance, this adapter, serves every row; which row was tapped comes from
        // the tag set during binding, not from the holder.
        view.setOnClickListener(this); //设置点击事件
        return mViewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (roleLists != null && roleLists.size() > 0) {
            RoleList roleList = roleLists.get(position);

            //头像
            String portraitUrl = BitMapUtils.getImageUrlBitmap(roleList.getPortrait(), "120", "120");
            // Asks BitMapUtils for a 120 by 120 image URL and crops the result to a circle;
            // loading into the same ImageView of a recycled row replaces the earlier Glide
            // request.
            Glide.with(mContext).load(portraitUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.role_list_head);

            //偶像名称
            holder.txt_star_name.setText(roleList.getDisplayName());

            //最近登录
            if (roleList.getLastLoginAt() != null) {
                // The text is set on both branches so a recycled row never shows the login time of
                // an item bound to it earlier.
                holder.txt_recent_login.setText("上次登录时间:" + DateUtils.getTime(roleList.getLastLoginAt()));
            } else {
                holder.txt_recent_login.setText("");
            }

            // Only Owner, SuperAdmin and Admin set a label and color. Any other role value, or
            // none, clears the label so a recycled row does not keep the previous entry's role.
            switch (roleList.getRole() == null ? "" : roleList.getRole()) {
                case "Owner": //持有人
                    holder.txt_role_name.setText("持有人");
                    holder.txt_role_name.setTextColor(mContext.getResources().getColor(R.color.blue_839c));
                    break;
                case "SuperAdmin": //超级管理员
                    holder.txt_role_name.setTextColor(mContext.getResources().getColor(R.color.blue_839c));
                    holder.txt_role_name.setText("超级管理员");
                    break;
                case "Admin": //管理员
                    holder.txt_role_name.setTextColor(mContext.getResources().getColor(R.color.gray_4740));
                    holder.txt_role_name.setText("管理员");
                    break;
                default:
                    holder.txt_role_name.setText("");
                    break;
            }

            // Stored as an autoboxed Integer; onClick unboxes it with an int cast, which needs
            // this tag to be set on every bind.
            holder.itemView.setTag(position); //将position保存在itemView的Tag中，以便点击时进行获取
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not called until refresh
        // supplies data.
        return roleLists == null ? 0 : roleLists.size();
    }


    @Override
    public void onClick(View v) {
        // Taps made before setItemClickListener are ignored; the field is read at click time, so a
        // listener set later also applies to rows already on screen.
        if (mListener != null) {
            //注意这里使用getTag方法获取position
            mListener.onItemClick(v, (int) v.getTag());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView role_list_head;
        TextView txt_star_name, txt_role_name, txt_recent_login;

        MyViewHolder(View view) {
            super(view);
            role_list_head = view.findViewById(R.id.role_list_head);
            txt_star_name = view.findViewById(R.id.txt_star_name);
            txt_recent_login = view.findViewById(R.id.txt_recent_login);
            txt_role_name = view.findViewById(R.id.txt_role_name);
        }
    }

    /**
     * 刷新方法
     */
    public void refresh(List<RoleList> roleListList) {
        roleLists = roleListList;
        // Rebinds every visible row, which also rewrites each row's position tag.
        notifyDataSetChanged();
    }

    /**
     * 视图回调
     */
    public void onPurchaseView(CallbackView callbackView) {
        this.callbackView = callbackView;
    }

    //设置点击事件监听器
    public void setItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

}
