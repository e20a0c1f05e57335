/*
 * Lists wallet currencies from a JSON array string handed to newInstance. onCreate parses that
 * string once into ListJsonArray, and the inner adapter reads this array directly for both the row
 * count and each row's fields. Each row shows the upper-cased symbol, the balance cut to the
 * entry's scale, and a CNY value worked out from the shared GEEGOConstants rate table. It also
 * shows a circular icon and an optional issuer line. Tapping a row opens AssetsDetailActivity with
 * that entry's JSON.
 */
package com.cylavo.geego.fragment.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.activity.my.AssetsDetailActivity;
import com.cylavo.geego.base.GEEGOBaseFragment;
import com.cylavo.geego.constants.GEEGOConstants;

import java.math.BigDecimal;
import java.util.List;

public class WalletAllListFragment extends GEEGOBaseFragment {
    /**
     * Filled only in onCreate from the "params" argument and read by the adapter; it stays null
     * when the fragment has no arguments.
     */
    private JSONArray ListJsonArray;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            ListJsonArray = JSONArray.parseArray(arguments.getString("params"));
        }
    }

    public static WalletAllListFragment newInstance(String params){
        Bundle args = new Bundle();
        args.putString("params",params);
        WalletAllListFragment fragment = new WalletAllListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.recyclerview_layout,null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        RecyclerView recyclerView=view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerviewAdapter recyclerviewadapter=new RecyclerviewAdapter(getContext(),null);
        recyclerView.setAdapter(recyclerviewadapter);
    }
    /**
     * An inner, non-static class, so it can read ListJsonArray and call the fragment's
     * showViewParam and getActivity.
     */
    public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.ViewHolder>{
        private Context context;
        private List<String> data;

        public RecyclerviewAdapter(Context context,List<String> data){
            this.context=context;
            this.data=data;
        }
        @NonNull
        @Override
        public RecyclerviewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view= LayoutInflater.from(context).inflate(R.layout.wallet_all_list_item,viewGroup,false);
            ViewHolder viewHolder=new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerviewAdapter.ViewHolder viewHolder, int i) {
            // Declared final so the click listener below captures this row's entry.
            final JSONObject jsonObject=ListJsonArray.getJSONObject(i);
            String symbol=jsonObject.getString("symbol");
            viewHolder.currency_name.setText(symbol.toUpperCase());
            String balanceText;
            // Rows without a balance clear both the balance and CNY fields, so a recycled
            // holder does not show an earlier row's values.
            if (jsonObject.getBigDecimal("balance")!=null){
                BigDecimal balance=jsonObject.getBigDecimal("balance");
                // Cut to the entry's scale: balance 3.14159 with scale 4 gives "3.1415".
                balanceText=balance.setScale(jsonObject.getIntValue("scale"),BigDecimal.ROUND_DOWN).toString();
                viewHolder.currency_balance.setText(balanceText);

                // The CNY value is computed from the cut text, not the raw balance, so both shown
                // figures use the same amount.
                viewHolder.currency_cny.setText("折合 "+Conversion(new BigDecimal(balanceText),symbol,jsonObject.getIntValue("scale"))+" 元");
            }else {
                // Both fields are cleared so a recycled holder does not keep an earlier row's
                // figures.
                viewHolder.currency_balance.setText("");
                viewHolder.currency_cny.setText("");
            }

            // Setting a new listener on each bind replaces the old one, so a recycled row opens
            // the entry it now shows.
            viewHolder.ClickRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("json", jsonObject.toJSONString());
                    showViewParam(AssetsDetailActivity.class, intent);
                }
            });

            //头像图片圆角化处理
            RequestOptions myOptions = new RequestOptions().bitmapTransform(new CircleCrop());
            // The launcher icon stands in while the image loads and when the load fails.
            myOptions.placeholder(R.mipmap.ic_launcher);
            myOptions.error(R.mipmap.ic_launcher);

            String faceUri=jsonObject.getString("icon");
            // A top-level "icon" is used first, and extraInfo's "icon" only when it is absent;
            // with neither, no load is started.
            if (faceUri!=null){

                Glide.with(getActivity()).load("https://s.assets.example"+faceUri).apply(myOptions).into(viewHolder.head);
            }else {
                if (jsonObject.getJSONObject("extraInfo")!=null){
                    Glide.with(getActivity()).load("https://s.assets.example"+jsonObject.getJSONObject("extraInfo").getString("icon")).apply(myOptions).into(viewHolder.head);
                }
            }

            String focusIndex=jsonObject.getString("focusIndexDispalyName");
            if (focusIndex ==null){
                // INVISIBLE rather than GONE, so the row keeps the space of the issuer line when
                // there is no issuer.
                viewHolder.currency_create.setVisibility(View.INVISIBLE);
            }else {
                viewHolder.currency_create.setVisibility(View.VISIBLE);
                viewHolder.currency_create.setText("发行者: "+jsonObject.getString("focusIndexDispalyName"));
            }

        }
        /**
         * Multiplies the balance by the symbol's rate in the "cny" table and cuts the result to
         * two decimals. With balance 1.5 and rate 6.789, the product is 10.1835, which gives
         * "10.18". When there is no "cny" table the rate is zero. When the symbol has no rate,
         * nothing is added. Both cases return "0.00".
         */
        private String Conversion(BigDecimal balance,String symbol,int scale){

            BigDecimal bigDecimal=new BigDecimal(0.00);
            BigDecimal one;
            if (GEEGOConstants.GSAERatesJson.getJSONObject("cny")==null){
                one=new BigDecimal(0);
            }else {
                one = GEEGOConstants.GSAERatesJson.getJSONObject("cny").getBigDecimal(symbol);
            }
            if (one!=null){
                bigDecimal=bigDecimal.add(one.multiply(balance));
            }

            return bigDecimal.setScale(2,BigDecimal.ROUND_DOWN).toString();
        }
        @Override
        public int getItemCount() {
            // The count comes from ListJsonArray, the same array onBindViewHolder indexes, so
            // positions always fall inside it.
            return ListJsonArray.size();
        }
        public class ViewHolder extends RecyclerView.ViewHolder{
            RelativeLayout ClickRl;
            TextView currency_balance;
            TextView currency_cny;
            TextView currency_create;
            TextView currency_name;
            ImageView head;
            /**
             * Looks up each row's views once when the row is inflated, so binding does no repeated
             * lookups.
             */
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ClickRl=itemView.findViewById(R.id.main_rl);
                currency_balance=itemView.findViewById(R.id.currency_balance);
                currency_cny=itemView.findViewById(R.id.currency_cny);
                currency_create=itemView.findViewById(R.id.currency_create);
                currency_name=itemView.findViewById(R.id.currency_name);
                head=itemView.findViewById(R.id.head);
            }
        }
    }
}
