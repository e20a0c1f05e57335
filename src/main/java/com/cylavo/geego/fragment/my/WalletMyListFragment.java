/*
 * Lists currency entries from a JSON array string handed to newInstance. onCreate parses that
 * string into ListJsonArray, which the inner adapter reads for both the count and each row. Each
 * row shows the upper-cased symbol, total, supplyLeft and their difference, each cut to the
 * entry's scale. It also shows a CNY value of supplyLeft based on the GEEGOConstants rate table,
 * plus a circular icon. Every row has a button that opens IntegralTurnActivity with no row data
 * attached.
 */
package com.cylavo.geego.fragment.my;

import android.content.Context;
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
import com.cylavo.geego.activity.my.IntegralTurnActivity;
import com.cylavo.geego.base.GEEGOBaseFragment;
import com.cylavo.geego.constants.GEEGOConstants;

import java.math.BigDecimal;
import java.util.List;

public class WalletMyListFragment extends GEEGOBaseFragment {
    /**
     * Parsed only in onCreate from the "params" argument; it stays null when the fragment has no
     * arguments.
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

    public static WalletMyListFragment newInstance(String params){
        Bundle args = new Bundle();
        args.putString("params",params);
        WalletMyListFragment fragment = new WalletMyListFragment();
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
     * Inner class, so it can read ListJsonArray and call the fragment's getActivity and showView.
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
            View view= LayoutInflater.from(context).inflate(R.layout.wallet_my_list_item,viewGroup,false);
            ViewHolder viewHolder=new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerviewAdapter.ViewHolder viewHolder, int i) {
            JSONObject jsonObject=ListJsonArray.getJSONObject(i);
            String symbol=jsonObject.getString("symbol");
            viewHolder.currency_name.setText(symbol.toUpperCase());

            // total and supplyLeft are read with no null check, so each entry must carry both.
            BigDecimal allDecimal=jsonObject.getBigDecimal("total");
            viewHolder.total.setText(allDecimal.setScale(jsonObject.getIntValue("scale"),BigDecimal.ROUND_DOWN).toString());

            BigDecimal supplyLeftTv=jsonObject.getBigDecimal("supplyLeft");
            viewHolder.supplyLeft.setText(supplyLeftTv.setScale(jsonObject.getIntValue("scale"),BigDecimal.ROUND_DOWN).toString());

            // The difference is taken from the raw values and then cut. With total 10.001,
            // supplyLeft 4.009 and scale 2, it shows 5.99, while the two cut figures shown above
            // are 10.00 and 4.00.
            BigDecimal huazhuanTv=jsonObject.getBigDecimal("total").subtract(jsonObject.getBigDecimal("supplyLeft"));
            viewHolder.huazhuan_tv.setText(huazhuanTv.setScale(jsonObject.getIntValue("scale"),BigDecimal.ROUND_DOWN).toString());

            // Converts the supplyLeft text set just above, so the cut amount is used, and this has
            // to run after that setText.
            viewHolder.conversion.setText("折合:"+Conversion(new BigDecimal(viewHolder.supplyLeft.getText().toString()),jsonObject.getString("symbol"),jsonObject.getIntValue("scale"))+"元");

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


        }
        /**
         * Multiplies the amount by the symbol's rate in the "cny" table and cuts the result to two
         * decimals. With 2 and rate 0.125, the product is 0.25, which gives "0.25". If the table
         * or the symbol's rate is missing, it returns "0.00".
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
            // The count comes from ListJsonArray, the array onBindViewHolder indexes.
            return ListJsonArray.size();
        }
        public class ViewHolder extends RecyclerView.ViewHolder{
            TextView currency_name;
            TextView total;
            TextView supplyLeft;
            TextView conversion;
            TextView huazhuan_tv;
            ImageView head;
            RelativeLayout huazhuanBtn;
            public ViewHolder(@NonNull View view) {
                super(view);
                currency_name=view.findViewById(R.id.currency_name);
                total=view.findViewById(R.id.total);
                supplyLeft=view.findViewById(R.id.supplyLeft);
                conversion=view.findViewById(R.id.conversion);
                huazhuan_tv=view.findViewById(R.id.huazhuan_tv);
                head=view.findViewById(R.id.head);
                huazhuanBtn=view.findViewById(R.id.huazhuan_btn);
                // Set once per holder instead of per bind, because it passes no row data: every
                // row's button opens the same screen.
                huazhuanBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showView(IntegralTurnActivity.class);
                    }
                });
            }
        }
    }
}
