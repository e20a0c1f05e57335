/*
 * Lists account change records as RecyclerView rows, each showing a type label, a signed amount
 * and a creation date. A single switch in onBindViewHolder turns the op type code into a string
 * resource, a plus or minus sign and a matching colour for the amount. Each row view is tagged
 * with its position. The one View.OnClickListener attached to every row forwards that position to
 * the OnItemClickListener set through setItemClickListener. onPurchaseView stores a CallbackView
 * on the adapter.
 */
package com.cylavo.geego.mvp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavo.geego.R;
import com.cylavo.geego.bean.AccountChange;
import com.cylavo.geego.listener.CallbackView;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.utils.MathUtils;

import java.util.List;

public class MyIntegralAdapter extends RecyclerView.Adapter<MyIntegralAdapter.MyViewHolder>
        implements View.OnClickListener {

   /**
    * Held by reference to the caller's list. getItemCount returns zero while it is null.
    */
   private List<AccountChange> accountChangeList;
   private Context mContext;
   private OnItemClickListener mListener;
   private CallbackView callbackView;

   /**
    * mContext is used only to reach Resources for the amount colours.
    */
   public MyIntegralAdapter(List<AccountChange> accountChangeList, Context mContext) {
      this.accountChangeList = accountChangeList;
      this.mContext = mContext;
   }

   @NonNull
   @Override
   public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.item_integral_record, parent, false);
      MyViewHolder myViewHolder = new MyViewHolder(itemView);
      // The adapter is the click listener for every row. It learns which row was clicked from the
      // tag set at the end of onBindViewHolder.
      itemView.setOnClickListener(this);
      return myViewHolder;
   }

   /**
    * SetTextI18n is suppressed because the amount text is built by string concatenation with a
    * sign.
    */
   @SuppressLint("SetTextI18n")
   @Override
   public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int i) {
      // Every row is filled from the record at this position. The type and amount views are
      // cleared first.
      if (accountChangeList != null || accountChangeList.size() > 0) {
         // getItemCount returns the list size, so i indexes a real record.
         final AccountChange accountChange = accountChangeList.get(i);
         // Holders are recycled. Without this clearing, a record whose code matches no case would
         // show the previous row's label and amount.
         holder.txt_recovery_type.setText("");
         holder.txt_recovery_num.setText("");

         // A null op type skips the switch. The type and amount views then stay empty.
         if (accountChange.getOpType() != null) {
            // The match is exact string equality on the code. Only the listed values match. Any
            // other value leaves the type and amount views empty.
            switch (accountChange.getOpType()) {
               // Each case pairs code n with the string L1603Tn and ties the sign to the colour:
               // "+" goes with green_27c3 and "-" with red_ffda. For code "1", the label is
               // L1603T1 and the amount reads "+" followed by what MathUtils.getSubStringTwo
               // returns for getAmount().
               case "1":
                  holder.txt_recovery_type.setText(R.string.L1603T1);
                  holder.txt_recovery_num.setText("+"+ MathUtils.getSubStringTwo(accountChange.getAmount()));
                  // The colour is set inside every case because a reused holder keeps the colour
                  // of the row it showed before. When no case matches, the old colour stays, but
                  // the text is empty.
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                  break;
               // Codes "2", "3" and "5" are minus entries in red_ffda. The sign comes from the
               // code alone, so the amount text is printed after it unchanged.
               case "2":
                  holder.txt_recovery_type.setText(R.string.L1603T2);
                  holder.txt_recovery_num.setText("-"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.red_ffda));
                  break;
               case "3":
                  holder.txt_recovery_type.setText(R.string.L1603T3);
                  holder.txt_recovery_num.setText("-"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.red_ffda));
                  break;
               // Codes "4" and "6" through "11" all take the plus sign and green_27c3.
               case "4":
                  holder.txt_recovery_type.setText(R.string.L1603T4);
                  holder.txt_recovery_num.setText("+"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                  break;
               case "5":
                  holder.txt_recovery_type.setText(R.string.L1603T5);
                  holder.txt_recovery_num.setText("-"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.red_ffda));
                  break;
               case "6":
                  holder.txt_recovery_type.setText(R.string.L1603T6);
                  holder.txt_recovery_num.setText("+"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                  break;
               case "7":
                  holder.txt_recovery_type.setText(R.string.L1603T7);
                  holder.txt_recovery_num.setText("+"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                  break;
               case "8":
                  holder.txt_recovery_type.setText(R.string.L1603T8);
                  holder.txt_recovery_num.setText("+"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                  break;
               case "9":
                  holder.txt_recovery_type.setText(R.string.L1603T9);
                  holder.txt_recovery_num.setText("+"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                  break;
               case "10":
                  holder.txt_recovery_type.setText(R.string.L1603T10);
                  holder.txt_recovery_num.setText("+"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                  break;
               case "11":
                  holder.txt_recovery_type.setText(R.string.L1603T11);
                  holder.txt_recovery_num.setText("+"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                  break;
               // Codes "12" to "16" alternate: "12" minus, "13" plus, "14" minus, "15" plus, "16"
               // minus. Neighbouring codes do not share a sign, so check each case on its own when
               // adding a code.
               case "12":
                  holder.txt_recovery_type.setText(R.string.L1603T12);
                  holder.txt_recovery_num.setText("-"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.red_ffda));
                  break;
               case "13":
                  holder.txt_recovery_type.setText(R.string.L1603T13);
                  holder.txt_recovery_num.setText("+"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                  break;
               case "14":
                  holder.txt_recovery_type.setText(R.string.L1603T14);
                  holder.txt_recovery_num.setText("-"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.red_ffda));
                  break;
               case "15":
                  holder.txt_recovery_type.setText(R.string.L1603T15);
                  holder.txt_recovery_num.setText("+"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                  break;
               case "16":
                  holder.txt_recovery_type.setText(R.string.L1603T16);
                  holder.txt_recovery_num.setText("-"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.red_ffda));
                  break;
               // There is no case for "17", so a record with that code keeps the type and amount
               // views empty after the clearing above.
               case "18":
                  holder.txt_recovery_type.setText(R.string.L1603T18);
                  holder.txt_recovery_num.setText("-"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.red_ffda));
                  break;
               // From "18" to "35", the plus sign and green_27c3 go to 19, 22, 24, 26, 28, 31, 34
               // and 35. Every other code in that range is a minus in red_ffda.
               case "19":
                  holder.txt_recovery_type.setText(R.string.L1603T19);
                  holder.txt_recovery_num.setText("+"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                  break;
               case "20":
                  holder.txt_recovery_type.setText(R.string.L1603T20);
                  holder.txt_recovery_num.setText("-"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.red_ffda));
                  break;
               case "21":
                  holder.txt_recovery_type.setText(R.string.L1603T21);
                  holder.txt_recovery_num.setText("-"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.red_ffda));
                  break;
               case "22":
                  holder.txt_recovery_type.setText(R.string.L1603T22);
                  holder.txt_recovery_num.setText("+"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                  break;
               case "23":
                  holder.txt_recovery_type.setText(R.string.L1603T23);
                  holder.txt_recovery_num.setText("-"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.red_ffda));
                  break;
               case "24":
                  holder.txt_recovery_type.setText(R.string.L1603T24);
                  holder.txt_recovery_num.setText("+"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                  break;
               case "25":
                  holder.txt_recovery_type.setText(R.string.L1603T25);
                  holder.txt_recovery_num.setText("-"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.red_ffda));
                  break;
               case "26":
                  holder.txt_recovery_type.setText(R.string.L1603T26);
                  holder.txt_recovery_num.setText("+"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                  break;
               case "27":
                  holder.txt_recovery_type.setText(R.string.L1603T27);
                  holder.txt_recovery_num.setText("-"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.red_ffda));
                  break;
               case "28":
                  holder.txt_recovery_type.setText(R.string.L1603T28);
                  holder.txt_recovery_num.setText("+"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                  break;
               case "29":
                  holder.txt_recovery_type.setText(R.string.L1603T29);
                  holder.txt_recovery_num.setText("-"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.red_ffda));
                  break;
               case "30":
                  holder.txt_recovery_type.setText(R.string.L1603T30);
                  holder.txt_recovery_num.setText("-"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.red_ffda));
                  break;
               case "31":
                  holder.txt_recovery_type.setText(R.string.L1603T31);
                  holder.txt_recovery_num.setText("+"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                  break;
               case "32":
                  holder.txt_recovery_type.setText(R.string.L1603T32);
                  holder.txt_recovery_num.setText("-"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.red_ffda));
                  break;
               case "33":
                  holder.txt_recovery_type.setText(R.string.L1603T33);
                  holder.txt_recovery_num.setText("-"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.red_ffda));
                  break;
               case "34":
                  holder.txt_recovery_type.setText(R.string.L1603T34);
                  holder.txt_recovery_num.setText("+"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                  break;
               // "35" is the highest code handled. The switch has no default branch, so any larger
               // code changes nothing.
               case "35":
                  holder.txt_recovery_type.setText(R.string.L1603T35);
                  holder.txt_recovery_num.setText("+"+MathUtils.getSubStringTwo(accountChange.getAmount()));
                  holder.txt_recovery_num.setTextColor(mContext.getResources().getColor(R.color.green_27c3));
                  break;
            }
         }
         // The date is set outside the op type check, so it still shows when the type and amount
         // are empty. It is the getCreatedAt() text, unformatted.
         holder.txt_recovery_date.setText(accountChange.getCreatedAt());

         // Boxed as an Integer, which onClick casts back with (int) to recover this position.
         holder.itemView.setTag(i);
      }
   }

   /**
    * Stores the callback and replaces any earlier one.
    */
   public void onPurchaseView(CallbackView callbackView) {
      this.callbackView = callbackView;
   }

   public void setItemClickListener(OnItemClickListener listener) {
      this.mListener = listener;
   }

   @Override
   public int getItemCount() {
      return accountChangeList == null ? 0 : accountChangeList.size();
   }

   @Override
   public void onClick(View v) {
      // Clicks are ignored until an item listener is set. The position reported is the one tagged
      // at this row's last bind.
      if (mListener != null) {
         mListener.onItemClick(v, (int) v.getTag());
      }
   }

   /**
    * Looks up the three text views once per inflated row, so binding needs no findViewById calls.
    */
   static class MyViewHolder extends RecyclerView.ViewHolder {
      TextView txt_recovery_type, txt_recovery_num, txt_recovery_date;

      MyViewHolder(View view) {
         super(view);

         txt_recovery_type = view.findViewById(R.id.txt_recovery_type);
         txt_recovery_num = view.findViewById(R.id.txt_recovery_num);
         txt_recovery_date = view.findViewById(R.id.txt_recovery_date);
      }
   }
}
