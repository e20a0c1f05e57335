/*
 * Builds each row in code as a horizontal LinearLayout holding three TextViews and fills them from
 * the GrantAuthor at that position. The mode set by openOrcloe decides whether delete buttons
 * show. refresh swaps in a new list and redraws every row. Delete taps only report a position to
 * the AdminView set through onPurchaseView; the adapter removes nothing itself.
 */
package com.cylavo.geego.mvp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavo.geego.bean.GrantAuthor;
import com.cylavo.geego.listener.AdminView;

import java.util.List;

/**
 * Admins of the space: masked phone number and role; in edit mode (openOrcloe(2)) each row has a
 * delete button that reports its position.
 */
public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.ViewHolder> {
    private List<GrantAuthor> list;
    private final Context context;
    private AdminView adminView;
    /**
     * Starts at 1, so delete buttons stay hidden until edit mode is turned on.
     */
    private int type = 1;

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView phone;
        final TextView role;
        final TextView delete;

        ViewHolder(LinearLayout row, TextView phone, TextView role, TextView delete) {
            super(row);
            this.phone = phone;
            this.role = role;
            this.delete = delete;
        }
    }

    public AccountAdapter(List<GrantAuthor> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void onPurchaseView(AdminView adminView) {
        this.adminView = adminView;
    }

    /**
     * 1 = normal list, 2 = edit mode with delete buttons.
     */
    public void openOrcloe(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void refresh(List<GrantAuthor> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Converts 16 dp to pixels; at a density of 2.0 that is 32 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(pad, pad, pad, pad);
        TextView phone = new TextView(context);
        phone.setTextColor(Color.BLACK);
        // A width of 0 with weight 1 lets the phone number take the remaining space, which pushes
        // role and delete to the end of the row.
        row.addView(phone, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView role = new TextView(context);
        role.setPadding(pad, 0, pad, 0);
        row.addView(role);
        TextView delete = new TextView(context);
        delete.setText("删除");
        delete.setTextColor(Color.RED);
        row.addView(delete);
        return new ViewHolder(row, phone, role, delete);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GrantAuthor author = list.get(position);
        String number = author.getPhoneNumber();
        // Example: "13812345678" shows as "138****5678". A null number, or one of seven characters
        // or fewer, is shown unchanged.
        holder.phone.setText(number != null && number.length() > 7 ? number.substring(0, 3) + "****" + number.substring(7) : number);
        // Any role other than exactly "SuperAdmin", null included, shows as 管理员.
        holder.role.setText("SuperAdmin".equals(author.getRole()) ? "超级管理员" : "管理员");
        holder.delete.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        holder.delete.setOnClickListener(v -> {
            // The position is read at tap time, so it reflects any change since the row was bound.
            if (adminView != null) adminView.onDeleteAdmin(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return list.size();
    }
}
