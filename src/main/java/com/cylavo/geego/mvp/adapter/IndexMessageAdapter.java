/*
 * Lists messages with a round avatar, content, date and nickname per row. The avatar is not read
 * from the message: randomPortraitIndex derives a number from the member id, and onBindViewHolder
 * turns that number into an image path. Rows share one click listener that reports the position
 * stored in each row's tag during binding, and refresh replaces the list and rebinds all rows.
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
import androidx.core.math.MathUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.bean.Message;
import com.cylavo.geego.listener.CallbackView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.utils.BitMapUtils;

import java.util.List;
import java.util.Random;

public class IndexMessageAdapter extends RecyclerView.Adapter<IndexMessageAdapter.MyViewHolder> implements View.OnClickListener {
    private List<Message> messageList;
    private CallbackView callbackView;
    private OnItemClickListener mListener;
    private Context mContext;

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_message;
        TextView txt_message_content, txt_message_date, txt_nickname;

        MyViewHolder(View itemView) {
            super(itemView);
            img_message = itemView.findViewById(R.id.img_message);
            txt_message_content = itemView.findViewById(R.id.txt_message_content);
            txt_message_date = itemView.findViewById(R.id.txt_message_date);
            txt_nickname = itemView.findViewById(R.id.txt_nickname);
        }
    }

    public IndexMessageAdapter(List<Message> messageList, Context mContext) {
        this.messageList = messageList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_index_message_list, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        // One adapter-wide listener serves every row.
        itemView.setOnClickListener(this);
        return holder;
    }

    /**
     * Random is seeded with the member id's hash, so the same id always yields the same number.
     * nextInt(10)+1 gives 1 to 10, and a null id or any exception leaves the default 8.
     */
    private int randomPortraitIndex(String memberId) {
        int num = 8;
        try {
            if (memberId != null) {
                Random rnd = new Random(memberId.hashCode());
                num = rnd.nextInt(10) + 1;
                num = MathUtils.clamp(num, 1, 10);
            }
        } catch (Exception ex) {
        }
        return num;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (messageList != null || messageList.size() > 0) {
            Message message = messageList.get(position);
            // With index 3 the path is /av/000002/3.jpg, which BitMapUtils turns into an 80 by 80
            // URL before Glide crops it to a circle.
            String portraitUrl = "/av/000002/" + randomPortraitIndex(message.getMemberId()) + ".jpg";
            String imgUrl = BitMapUtils.getImageUrlBitmap(portraitUrl, "80", "80");
            Glide.with(mContext)
                    .load(imgUrl)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.img_message);

            if (message.getContent() != null) {
                holder.txt_message_content.setText(message.getContent());
            }

            // The creation time is preferred, falling back to the update time when it is null.
            if (message.getCreatedAt() != null) {
                holder.txt_message_date.setText(message.getCreatedAt());
            } else if (message.getUpdatedAt() != null) {
                holder.txt_message_date.setText(message.getUpdatedAt());
            }

            if (message.getNickname() != null) {
                holder.txt_nickname.setText(message.getNickname());
            }

            // onClick reads this tag back, so it reflects the position at the time of this bind.
            holder.itemView.setTag(position);
        }
    }

    public void refresh(List<Message> messageList) {
        this.messageList = messageList;
        notifyDataSetChanged();
    }

    public void onPurchaseView(CallbackView callbackView) {
        this.callbackView = callbackView;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return messageList == null ? 0 : messageList.size();
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // The cast relies on the tag set in onBindViewHolder.
            mListener.onItemClick(v, (int) v.getTag());
        }
    }
}
